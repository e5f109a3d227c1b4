/*
 * Defines one GraphQL mutation for the Apollo runtime that takes a single required input object
 * and reads back whether a growth plan release was released. A caller builds the operation through
 * the constructor or Builder, which wraps the input in Variables; the runtime sends QUERY_DOCUMENT
 * with those variables and hands the JSON reply to parse. Parsing goes through Data.Mapper, which
 * reads the createGrowthPlanRelease object and delegates its __typename and isReleased fields to
 * CreateGrowthPlanRelease.Mapper. Data and CreateGrowthPlanRelease are immutable value holders
 * that cache their toString and hashCode results in transient volatile fields.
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
import com.obviro.library.api.type.CreateGrowthPlanReleaseInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

/**
 * Both the wrapped and the unwrapped result type are Data, so the runtime's response needs no
 * conversion step.
 */
public final class CreatedGrowthPlanReleaseMutation
        implements Mutation<CreatedGrowthPlanReleaseMutation.Data, CreatedGrowthPlanReleaseMutation.Data, CreatedGrowthPlanReleaseMutation.Variables> {
    /**
     * Fixed identifier handed back unchanged by operationId().
     */
    public static final String OPERATION_ID = "cd6804cf0c94c844bc4d7a1672e5aac5edd220c2ac29e8a76bb52b17d09ed3a3";

    /**
     * Minified once at class load. The selection set here must stay in step with the
     * $responseFields arrays below, because the mappers read the reply by those field names; a
     * field added only here would never be read.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation CreatedGrowthPlanReleaseMutation($input:CreateGrowthPlanReleaseInput!) {\n"
                    + "  createGrowthPlanRelease(input:$input) {\n"
                    + "    __typename\n"
                    + "    isReleased\n"
                    + "  }\n"
                    + "}");

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "CreatedGrowthPlanReleaseMutation";
        }
    };

    /**
     * Built once in the constructor from a non-null input and never replaced.
     */
    private final CreatedGrowthPlanReleaseMutation.Variables variables;

    /**
     * Fails with the message "input == null" before any Variables object exists, so variables()
     * never returns a wrapper around null.
     */
    public CreatedGrowthPlanReleaseMutation(CreateGrowthPlanReleaseInput input) {
        Utils.checkNotNull(input, "input == null");
        variables = new CreatedGrowthPlanReleaseMutation.Variables(input);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public CreatedGrowthPlanReleaseMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<CreatedGrowthPlanReleaseMutation.Data> responseFieldMapper() {
        // A fresh mapper on each call; it carries its own nested mapper for the
        // createGrowthPlanRelease object.
        return new CreatedGrowthPlanReleaseMutation.Data.Mapper();
    }

    @Override
    public CreatedGrowthPlanReleaseMutation.Data wrapData(CreatedGrowthPlanReleaseMutation.Data data) {
        return data;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<CreatedGrowthPlanReleaseMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
            throws IOException {
        // Reads the reply from source and maps its data section through responseFieldMapper(),
        // using the given adapters for any custom scalars.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<CreatedGrowthPlanReleaseMutation.Data> parse(BufferedSource source)
            throws IOException {
        // The reply selects only a String and a Boolean, so the default adapters are enough for
        // this document.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * input may be set any number of times; only the last value counts, and it is checked for null
     * twice, here in build() and again in the constructor.
     */
    public static final class Builder {
        private CreateGrowthPlanReleaseInput input;

        Builder() {
        }

        public Builder input(CreateGrowthPlanReleaseInput input) {
            this.input = input;
            return this;
        }

        public CreatedGrowthPlanReleaseMutation build() {
            Utils.checkNotNull(input, "input == null");
            return new CreatedGrowthPlanReleaseMutation(input);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * One object field whose "input" argument is a variable reference rather than a literal:
         * the map {kind: Variable, variableName: input} tells the runtime to take the value from
         * Variables.valueMap under the key "input". The true flag marks the field optional, so a
         * reply with null here yields Data with a null createGrowthPlanRelease.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("createGrowthPlanRelease", "createGrowthPlanRelease", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "input")
                                .build())
                        .build(),
                        true, Collections.<ResponseField.Condition>emptyList())
        };

        final CreateGrowthPlanRelease createGrowthPlanRelease;

        public Data(CreateGrowthPlanRelease createGrowthPlanRelease) {
            this.createGrowthPlanRelease = createGrowthPlanRelease;
        }

        public CreateGrowthPlanRelease createGrowthPlanRelease() {
            return this.createGrowthPlanRelease;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null nested object is written as a null marshaller, so serialising Data
                    // round-trips the null case.
                    writer.writeObject($responseFields[0], createGrowthPlanRelease != null ? createGrowthPlanRelease.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built lazily; concurrent first calls may each build the string, but they produce
            // equal values, so whichever write lands is fine.
            if ($toString == null) {
                $toString = "Data{"
                        + "createGrowthPlanRelease=" + createGrowthPlanRelease
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreatedGrowthPlanReleaseMutation.Data) {
                CreatedGrowthPlanReleaseMutation.Data that = (CreatedGrowthPlanReleaseMutation.Data) o;
                // Null-aware comparison: two Data objects both holding null are equal.
                return ((this.createGrowthPlanRelease == null) ? (that.createGrowthPlanRelease == null) : this.createGrowthPlanRelease.equals(that.createGrowthPlanRelease));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hash is (1 * 1000003) XOR the child hash; with a null child that gives 1000003. The
            // flag, not a zero hash, marks the cached value as valid, since a computed hash can
            // itself be 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (createGrowthPlanRelease == null) ? 0 : createGrowthPlanRelease.hashCode();
                $hash = h;
                $hashCodeMemoized = true;
            }
            return $hash;
        }

        private transient volatile String $toString;

        private transient volatile int $hash;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Copies the reference to the nested object, which is immutable, so sharing it between the
         * old Data and the new builder is harmless.
         */
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.createGrowthPlanRelease = createGrowthPlanRelease;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private CreateGrowthPlanRelease createGrowthPlanRelease;

            Builder() {
            }

            public Builder createGrowthPlanRelease(CreateGrowthPlanRelease createGrowthPlanRelease) {
                this.createGrowthPlanRelease = createGrowthPlanRelease;
                return this;
            }

            /**
             * Edits a copy of the current nested object, or starts from an empty builder when none
             * is set. An empty builder has a null __typename, so the mutator must set it or
             * build() fails.
             */
            public Builder createGrowthPlanRelease(Mutator<CreateGrowthPlanRelease.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                CreateGrowthPlanRelease.Builder builder = this.createGrowthPlanRelease != null ? this.createGrowthPlanRelease.toBuilder() : CreateGrowthPlanRelease.builder();
                mutator.accept(builder);
                this.createGrowthPlanRelease = builder.build();
                return this;
            }

            public CreatedGrowthPlanReleaseMutation.Data build() {
                return new CreatedGrowthPlanReleaseMutation.Data(createGrowthPlanRelease);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<CreatedGrowthPlanReleaseMutation.Data> {
            /**
             * Created once per Data.Mapper and reused for every nested object it maps.
             */
            final CreateGrowthPlanRelease.Mapper createGrowthPlanReleaseFieldMapper = new CreateGrowthPlanRelease.Mapper();

            @Override
            public CreatedGrowthPlanReleaseMutation.Data map(ResponseReader reader) {
                // The nested mapper reads __typename and isReleased from the object's own reader,
                // not from the top-level one.
                final CreateGrowthPlanRelease createGrowthPlanRelease = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateGrowthPlanRelease>() {
                    @Override
                    public CreateGrowthPlanRelease read(ResponseReader reader) {
                        return createGrowthPlanReleaseFieldMapper.map(reader);
                    }
                });
                return new CreatedGrowthPlanReleaseMutation.Data(createGrowthPlanRelease);
            }
        }
    }

    public static class CreateGrowthPlanRelease {
        /**
         * Both fields are marked non-optional, matching the checks in the constructor.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isReleased", "isReleased", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final boolean isReleased;

        public CreateGrowthPlanRelease(String __typename, boolean isReleased) {
            // __typename must be present; isReleased is a primitive, so it can never be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.isReleased = isReleased;
        }

        public String __typename() {
            return this.__typename;
        }

        public boolean isReleased() {
            return this.isReleased;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeBoolean($responseFields[1], isReleased);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "CreateGrowthPlanRelease{"
                        + "__typename=" + __typename + ", "
                        + "isReleased=" + isReleased
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreateGrowthPlanRelease) {
                CreateGrowthPlanRelease that = (CreateGrowthPlanRelease) o;
                // Calling equals on __typename directly relies on the constructor having rejected
                // null.
                return this.__typename.equals(that.__typename)
                        && this.isReleased == that.isReleased;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash folds the fields in declaration order: ((1 * 1000003) XOR typenameHash) *
            // 1000003 XOR booleanHash, where Boolean gives 1231 for true and 1237 for false.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(isReleased).hashCode();
                $hash = h;
                $hashCodeMemoized = true;
            }
            return $hash;
        }

        private transient volatile String $toString;

        private transient volatile int $hash;

        private transient volatile boolean $hashCodeMemoized;

        public Builder toBuilder() {
            // Goes through the setters, so the copy starts with exactly the current field values.
            return new Builder().__typename(__typename).isReleased(isReleased);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            /**
             * Stays false unless set, so a builder used without isReleased(...) builds an
             * unreleased value.
             */
            private boolean isReleased;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder isReleased(boolean isReleased) {
                this.isReleased = isReleased;
                return this;
            }

            public CreateGrowthPlanRelease build() {
                // Same null check as the constructor, made early so the failure points at the
                // builder.
                Utils.checkNotNull(__typename, "__typename == null");
                return new CreateGrowthPlanRelease(__typename, isReleased);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<CreateGrowthPlanRelease> {
            @Override
            public CreateGrowthPlanRelease map(ResponseReader reader) {
                // A missing or null __typename in the reply makes the constructor below throw
                // instead of producing a partial object.
                final String __typename = reader.readString($responseFields[0]);
                final boolean isReleased = reader.readBoolean($responseFields[1]);
                return new CreateGrowthPlanRelease(__typename, isReleased);
            }
        }
    }

    /**
     * Carries the single operation variable in two forms: the typed input() accessor and the
     * name-keyed valueMap the runtime uses to resolve the "input" reference in the field
     * arguments.
     */
    public static final class Variables extends Operation.Variables {
        private final CreateGrowthPlanReleaseInput input;

        /**
         * LinkedHashMap keeps variables in insertion order; transient leaves the map out of Java
         * serialisation, and callers only ever see the unmodifiable view returned by valueMap().
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(CreateGrowthPlanReleaseInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        public CreateGrowthPlanReleaseInput input() {
            return input;
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the input object under the name "input", the variable name declared
                    // in QUERY_DOCUMENT; the input's own marshaller supplies its nested fields.
                    writer.writeObject("input", input.marshaller());
                }
            };
        }
    }
}
