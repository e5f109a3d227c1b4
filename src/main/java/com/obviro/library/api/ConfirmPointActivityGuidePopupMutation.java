/*
 * Defines one GraphQL mutation for the Apollo client: it sends a single required
 * ConfirmPointActivityGuidePopupInput and reads back an object holding a __typename string and a
 * boolean res. A caller builds the operation with the constructor or Builder, which wraps the
 * input in Variables; the client serializes Variables through its marshaller and sends
 * QUERY_DOCUMENT with them. Parsing goes through SimpleOperationResponseParser, which drives
 * Data.Mapper, which hands the nested object to ConfirmPointActivityGuidePopup.Mapper. The result
 * classes are immutable, cache toString and hashCode on first use, and offer Builders and
 * toBuilder for making changed copies.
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
import com.obviro.library.api.type.ConfirmPointActivityGuidePopupInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class ConfirmPointActivityGuidePopupMutation implements Mutation<ConfirmPointActivityGuidePopupMutation.Data, ConfirmPointActivityGuidePopupMutation.Data, ConfirmPointActivityGuidePopupMutation.Variables> {
    /**
     * Returned unchanged by operationId() as this operation's identifier, alongside the full text
     * in QUERY_DOCUMENT.
     */
    public static final String OPERATION_ID = "d32c35509167f5a6e626f6f5c92786bbe844b9f6009821b00560c3993e4230cf";

    /**
     * Minified once when the class loads, so each request sends compact text; the "!" makes $input
     * required, which is why the constructor and Builder.build reject a null input, and the
     * selected fields __typename and res are exactly the two that ConfirmPointActivityGuidePopup
     * reads.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation ConfirmPointActivityGuidePopupMutation($input:ConfirmPointActivityGuidePopupInput!) {\n" +
                    "  confirmPointActivityGuidePopup(input:$input) {\n" +
                    "    __typename\n" +
                    "    res\n" +
                    "  }\n" +
                    "}"
    );

    /**
     * The name returned here is the same as the operation name written inside QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ConfirmPointActivityGuidePopupMutation";
        }
    };

    private final ConfirmPointActivityGuidePopupMutation.Variables variables;

    public ConfirmPointActivityGuidePopupMutation(ConfirmPointActivityGuidePopupInput input) {
        // Rejecting null here means Variables.marshaller can call input.marshaller() without a
        // null check.
        Utils.checkNotNull(input, "input == null");
        variables = new ConfirmPointActivityGuidePopupMutation.Variables(input);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ConfirmPointActivityGuidePopupMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<ConfirmPointActivityGuidePopupMutation.Data> responseFieldMapper() {
        // A fresh mapper per call; Data.Mapper keeps only a nested mapper and no per-response
        // state, so creating one is cheap.
        return new ConfirmPointActivityGuidePopupMutation.Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Reads the response body from source and builds Data with this operation's
        // responseFieldMapper, using the given adapters for scalar values.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        // Default adapters are enough here because this operation reads only String and Boolean
        // fields.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public Data wrapData(Data data) {
        // Returned as-is because this operation declares the same Data type as both its data and
        // its wrapped result.
        return data;
    }

    public static class Data implements Operation.Data {
        /**
         * Describes the single top-level field: its "input" argument is bound to the operation
         * variable named "input", true marks it nullable, and it has no conditions; marshaller and
         * Mapper both refer to it by index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject(
                        "confirmPointActivityGuidePopup",
                        "confirmPointActivityGuidePopup",
                        new UnmodifiableMapBuilder<String, Object>(1)
                                .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "input")
                                        .build())
                                .build(),
                        true,
                        Collections.<ResponseField.Condition>emptyList()
                )
        };

        /**
         * Can be null, since the field descriptor above declares it nullable.
         */
        final ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup confirmPointActivityGuidePopup;

        /**
         * Cache for toString; transient keeps it out of Java serialization and volatile makes the
         * cached value visible across threads. Two threads racing may both build the string, but
         * they build the same text because the field is final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because 0 is a valid hash and cannot mark "not yet computed".
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup confirmPointActivityGuidePopup) {
            this.confirmPointActivityGuidePopup = confirmPointActivityGuidePopup;
        }

        public ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup confirmPointActivityGuidePopup() {
            return this.confirmPointActivityGuidePopup;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes a null object when the nested value is absent instead of calling
                    // marshaller() on null.
                    writer.writeObject($responseFields[0], confirmPointActivityGuidePopup != null ? confirmPointActivityGuidePopup.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "confirmPointActivityGuidePopup=" + confirmPointActivityGuidePopup
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ConfirmPointActivityGuidePopupMutation.Data) {
                ConfirmPointActivityGuidePopupMutation.Data that = (ConfirmPointActivityGuidePopupMutation.Data) o;
                // Null-safe comparison: two Data values with null nested objects are equal.
                return ((this.confirmPointActivityGuidePopup == null) ? (that.confirmPointActivityGuidePopup == null) : this.confirmPointActivityGuidePopup.equals(that.confirmPointActivityGuidePopup));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Example: with a null nested object, h becomes 1 * 1000003 ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (confirmPointActivityGuidePopup == null) ? 0 : confirmPointActivityGuidePopup.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            Builder builder = new Builder();
            // Shares the nested object rather than copying it, which works because that object is
            // immutable.
            builder.confirmPointActivityGuidePopup = confirmPointActivityGuidePopup;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup confirmPointActivityGuidePopup;

            Builder() {
            }

            public Builder confirmPointActivityGuidePopup(ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup confirmPointActivityGuidePopup) {
                this.confirmPointActivityGuidePopup = confirmPointActivityGuidePopup;
                return this;
            }

            /**
             * {@link Mutator} implementation to set nullable fields for a builder.
             * @param mutator implementation of the mutator.
             * @return value for chaining.
             */
            public ConfirmPointActivityGuidePopupMutation.Data.Builder confirmPointActivityGuidePopup(final Mutator<ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup.Builder> mutator) {
                // Starts from a builder of the current nested value, or a blank one when none is
                // set, lets the mutator edit it, then rebuilds it. With a blank builder the
                // mutator must set __typename, or build() throws.
                Utils.checkNotNull(mutator, "mutator == null");
                ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup.Builder builder =
                        this.confirmPointActivityGuidePopup != null ? this.confirmPointActivityGuidePopup.toBuilder() :
                                ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup.builder();
                mutator.accept(builder);
                this.confirmPointActivityGuidePopup = builder.build();
                return this;
            }

            public ConfirmPointActivityGuidePopupMutation.Data build() {
                return new ConfirmPointActivityGuidePopupMutation.Data(confirmPointActivityGuidePopup);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<ConfirmPointActivityGuidePopupMutation.Data> {
            final ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup.Mapper confirmPointActivityGuidePopupFieldMapper = new ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup.Mapper();

            @Override
            public ConfirmPointActivityGuidePopupMutation.Data map(ResponseReader reader) {
                // Reads the nested object through the descriptor at index 0 and passes its fields
                // to the shared nested mapper.
                final ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup confirmPointActivityGuidePopup = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup>() {
                    @Override
                    public ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup read(ResponseReader reader) {
                        return confirmPointActivityGuidePopupFieldMapper.map(reader);
                    }
                });
                return new ConfirmPointActivityGuidePopupMutation.Data(confirmPointActivityGuidePopup);
            }
        }
    }

    public static class ConfirmPointActivityGuidePopup {
        /**
         * Both fields are declared non-null; index 0 is __typename and index 1 is res, and
         * marshaller and Mapper both use these indexes.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("res", "res", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final boolean res;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public ConfirmPointActivityGuidePopup(String __typename,
                                              boolean res) {
            // __typename is required, so construction fails fast with this message if it is null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.res = res;
        }

        public String __typename() {
            return this.__typename;
        }

        public boolean res() {
            return this.res;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeBoolean($responseFields[1], res);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ConfirmPointActivityGuidePopup{"
                        + "__typename=" + __typename + ", "
                        + "res=" + res
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup) {
                ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup that = (ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup) o;
                // __typename can be dereferenced directly because the constructor guarantees it is
                // non-null.
                return this.__typename.equals(that.__typename)
                        && this.res == that.res;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Example: h = 1000003, then XOR with __typename.hashCode(), multiply by 1000003
                // with int overflow wrapping silently, then XOR with 1231 when res is true or 1237
                // when it is false.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(res).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            // Copies both fields into a new builder, so editing the builder leaves this instance
            // unchanged.
            return new Builder()
                    .__typename(this.__typename)
                    .res(this.res);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            /**
             * Stays false if res(...) is never called before build().
             */
            private boolean res;

            Builder() {
            }

            public ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup.Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup.Builder res(boolean res) {
                this.res = res;
                return this;
            }

            public ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup build() {
                // Fails here when __typename was never set on the builder; res needs no check
                // since a primitive cannot be null.
                Utils.checkNotNull(__typename, "__typename == null");
                return new ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup(__typename, res);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup> {
            @Override
            public ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup map(ResponseReader reader) {
                // Reads fields with the same descriptors and in the same order that marshaller
                // writes them.
                final String __typename = reader.readString($responseFields[0]);
                final boolean res = reader.readBoolean($responseFields[1]);
                return new ConfirmPointActivityGuidePopupMutation.ConfirmPointActivityGuidePopup(__typename, res);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        private final ConfirmPointActivityGuidePopupInput input;

        /**
         * Holds the one "input" entry in insertion order; transient keeps it out of Java
         * serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(ConfirmPointActivityGuidePopupInput input) {
            this.input = input;
            // The map key must match the variable name $input used in QUERY_DOCUMENT.
            this.valueMap.put("input", input);
        }

        public ConfirmPointActivityGuidePopupInput input() {
            return this.input;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot add or replace variables.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the input as a nested object through its own marshaller; input cannot
                    // be null here because every construction path checks it first.
                    writer.writeObject("input", input.marshaller());
                }
            };
        }
    }

    public static final class Builder {
        private ConfirmPointActivityGuidePopupInput input;

        Builder() {
        }

        public ConfirmPointActivityGuidePopupMutation.Builder input(ConfirmPointActivityGuidePopupInput input) {
            // No check here: a null or missing input is accepted until build().
            this.input = input;
            return this;
        }

        public ConfirmPointActivityGuidePopupMutation build() {
            // Gives the same error as the constructor when input was never set, before any
            // operation is created.
            Utils.checkNotNull(input, "input == null");
            return new ConfirmPointActivityGuidePopupMutation(input);
        }
    }
}
