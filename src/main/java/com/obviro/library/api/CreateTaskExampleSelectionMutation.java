/*
 * Defines a GraphQL mutation that sends one required CreateTaskExampleSelectionInput and reads
 * back one object holding __typename and a boolean success. Callers create it through the
 * constructor or Builder, and both reject a null input and wrap it in Variables. The Apollo client
 * sends queryDocument(), name() and operationId(), and serialises the input through
 * Variables.marshaller(). It turns the reply into Data through parse() and responseFieldMapper(),
 * and Data.Mapper hands the nested object to CreateTaskExampleSelection.Mapper. Each static
 * $responseFields array is read by index from both a Mapper and a marshaller, so its order is
 * shared state that both sides rely on.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.type.CreateTaskExampleSelectionInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings("all")
public final class CreateTaskExampleSelectionMutation implements Mutation<CreateTaskExampleSelectionMutation.Data, CreateTaskExampleSelectionMutation.Data, CreateTaskExampleSelectionMutation.Variables> {
    /**
     * Returned unchanged by operationId(); it is a fixed string and is not computed from
     * QUERY_DOCUMENT here, so editing the document text does not update it.
     */
    public static final String OPERATION_ID = "b0b0030ee5e76304444bad6c6a21cc2d17f46a19f7919ffb443fcdb360d10555";

    /**
     * Minified once at class initialisation; $input is declared non-null (!), matching the null
     * checks in the constructor and Builder, and the selected fields must stay in step with
     * CreateTaskExampleSelection.$responseFields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation CreateTaskExampleSelectionMutation($input:CreateTaskExampleSelectionInput!) {\n" +
                    "  createTaskExampleSelection(input:$input) {\n" +
                    "    __typename\n" +
                    "    success\n" +
                    "  }\n" +
                    "}"
    );

    /**
     * Single shared instance returned by name(); its string matches the operation name written in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "CreateTaskExampleSelectionMutation";
        }
    };

    private final CreateTaskExampleSelectionMutation.Variables variables;

    /**
     * A null input throws before Variables is created, so every instance carries a non-null input
     * that Variables.marshaller() can dereference.
     */
    public CreateTaskExampleSelectionMutation(CreateTaskExampleSelectionInput input) {
        Utils.checkNotNull(input, "input == null");
        variables = new CreateTaskExampleSelectionMutation.Variables(input);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public CreateTaskExampleSelectionMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<CreateTaskExampleSelectionMutation.Data> responseFieldMapper() {
        return new CreateTaskExampleSelectionMutation.Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<CreateTaskExampleSelectionMutation.Data> parse(final BufferedSource source,
            final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The library parser drives responseFieldMapper() to build Data from the JSON, using the
        // given adapters for any custom scalars.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<CreateTaskExampleSelectionMutation.Data> parse(final BufferedSource source) throws IOException {
        // The response selection holds only String and Boolean fields, so the default adapters are
        // enough for it.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Data is both the parsed and the wrapped type, so no conversion is needed.
     */
    @Override
    public Data wrapData(CreateTaskExampleSelectionMutation.Data data) {
        return data;
    }

    public static class CreateTaskExampleSelection {
        /**
         * Index 0 is __typename and index 1 is success, both non-optional; marshaller() and Mapper
         * both address them by index, so reordering breaks reading and writing together.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final boolean success;

        /**
         * Lazily filled caches; volatile lets other threads see a written value, and a race only
         * recomputes the same result because the fields are final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Kept apart from $hashCode because a computed hash can itself be 0, so 0 cannot mean "not
         * yet computed".
         */
        private transient volatile boolean $hashCodeMemoized;

        public CreateTaskExampleSelection(
                String __typename,
                boolean success) {
            // __typename must be non-null; success is a primitive and has no null case.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.success = success;
        }

        public String __typename() {
            return this.__typename;
        }

        public boolean success() {
            return this.success;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], CreateTaskExampleSelection.this.__typename);
                    writer.writeBoolean($responseFields[1], CreateTaskExampleSelection.this.success);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "CreateTaskExampleSelection{"
                        + "__typename=" + __typename + ", "
                        + "success=" + success
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreateTaskExampleSelection) {
                CreateTaskExampleSelection that = (CreateTaskExampleSelection) o;
                // __typename is non-null by construction, so it can be dereferenced here without a
                // null check.
                return (this.__typename.equals(that.__typename))
                        && (this.success == that.success);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: h starts at 1, times 1000003 gives 1000003, XOR the __typename hash, times
            // 1000003 again, then XOR 1231 for true or 1237 for false.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(success).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies both fields into a fresh builder so a caller can change one and build() a
         * modified copy without touching this instance.
         */
        public CreateTaskExampleSelection.Builder toBuilder() {
            return new CreateTaskExampleSelection.Builder()
                    .__typename(this.__typename)
                    .success(this.success);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            /**
             * Stays false if success() is never called, so build() then yields success=false.
             */
            private boolean success;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder success(boolean success) {
                this.success = success;
                return this;
            }

            public CreateTaskExampleSelection build() {
                // Repeats the constructor's check so a builder without __typename fails at
                // build().
                Utils.checkNotNull(__typename, "__typename == null");
                return new CreateTaskExampleSelection(__typename, success);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<CreateTaskExampleSelection> {
            @Override
            public CreateTaskExampleSelection map(ResponseReader reader) {
                // Fields are read in $responseFields order; a null __typename fails in the
                // constructor.
                final String __typename = reader.readString($responseFields[0]);
                final boolean success = reader.readBoolean($responseFields[1]);
                return new CreateTaskExampleSelection(__typename, success);
            }
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Nullable object field (true) whose "input" argument is bound to the operation variable
         * named input through the kind/variableName map.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("createTaskExampleSelection", "createTaskExampleSelection", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "input")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * May be null, because the field is declared optional and the constructor does not check
         * it.
         */
        final CreateTaskExampleSelectionMutation.CreateTaskExampleSelection createTaskExampleSelection;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(CreateTaskExampleSelectionMutation.CreateTaskExampleSelection createTaskExampleSelection) {
            this.createTaskExampleSelection = createTaskExampleSelection;
        }

        public CreateTaskExampleSelectionMutation.CreateTaskExampleSelection createTaskExampleSelection() {
            return this.createTaskExampleSelection;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null nested object is written as null instead of calling its marshaller.
                    writer.writeObject($responseFields[0], Data.this.createTaskExampleSelection != null ? Data.this.createTaskExampleSelection.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "createTaskExampleSelection=" + createTaskExampleSelection
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe comparison: two Data instances that both hold null are equal.
                return (this.createTaskExampleSelection == null ? that.createTaskExampleSelection == null : this.createTaskExampleSelection.equals(that.createTaskExampleSelection));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // A null field contributes 0, so the hash is then just 1000003.
                h ^= (createTaskExampleSelection == null) ? 0 : createTaskExampleSelection.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Data.Builder toBuilder() {
            return new Data.Builder()
                    .createTaskExampleSelection(this.createTaskExampleSelection);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private CreateTaskExampleSelectionMutation.CreateTaskExampleSelection createTaskExampleSelection;

            Builder() {
            }

            public Builder createTaskExampleSelection(CreateTaskExampleSelectionMutation.CreateTaskExampleSelection createTaskExampleSelection) {
                this.createTaskExampleSelection = createTaskExampleSelection;
                return this;
            }

            public Builder createTaskExampleSelection(Mutator<CreateTaskExampleSelectionMutation.CreateTaskExampleSelection.Builder> builderMutator) {
                Utils.checkNotNull(builderMutator, "mutator == null");
                // Starts from a copy of the current value when one is set, otherwise from an empty
                // builder; starting empty without setting __typename makes build() fail.
                CreateTaskExampleSelectionMutation.CreateTaskExampleSelection.Builder builder = this.createTaskExampleSelection != null ? this.createTaskExampleSelection.toBuilder() : CreateTaskExampleSelectionMutation.CreateTaskExampleSelection.builder();
                builderMutator.accept(builder);
                this.createTaskExampleSelection = builder.build();
                return this;
            }

            public CreateTaskExampleSelectionMutation.Data build() {
                // No check here, so Data can be built with a null createTaskExampleSelection.
                return new CreateTaskExampleSelectionMutation.Data(createTaskExampleSelection);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One nested mapper is created per Data.Mapper and reused on every map() call.
             */
            final CreateTaskExampleSelectionMutation.CreateTaskExampleSelection.Mapper createTaskExampleSelectionFieldMapper = new CreateTaskExampleSelectionMutation.CreateTaskExampleSelection.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The nested object is read through a callback that delegates to the shared field
                // mapper.
                final CreateTaskExampleSelectionMutation.CreateTaskExampleSelection createTaskExampleSelection = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateTaskExampleSelectionMutation.CreateTaskExampleSelection>() {
                    @Override
                    public CreateTaskExampleSelectionMutation.CreateTaskExampleSelection read(ResponseReader reader) {
                        return createTaskExampleSelectionFieldMapper.map(reader);
                    }
                });
                return new Data(createTaskExampleSelection);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * Transient and insertion-ordered; it only ever holds the single "input" entry.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final CreateTaskExampleSelectionInput input;

        Variables(CreateTaskExampleSelectionInput input) {
            this.input = input;
            // Keyed by the variable name the query document declares as $input.
            this.valueMap.put("input", input);
        }

        public CreateTaskExampleSelectionInput input() {
            return this.input;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view, so callers cannot add or replace variables through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written under "input" to match the document's variable, and the input's own
                    // marshaller writes its nested fields.
                    writer.writeObject("input", input.marshaller());
                }
            };
        }
    }

    public static final class Builder {
        private CreateTaskExampleSelectionInput input;

        Builder() {
        }

        public Builder input(CreateTaskExampleSelectionInput input) {
            this.input = input;
            return this;
        }

        public CreateTaskExampleSelectionMutation build() {
            // A builder that never set input fails here before the constructor's own check runs.
            Utils.checkNotNull(input, "input == null");
            return new CreateTaskExampleSelectionMutation(input);
        }
    }
}
