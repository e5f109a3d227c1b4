/*
 * Wraps the revokeAccountCancellation GraphQL mutation for the Apollo client, taking one required
 * RevokeAccountCancellationInput and reporting back a typename and a success flag. The constructor
 * or Builder stores the input in Variables, whose marshaller sends it as the "input" variable that
 * QUERY_DOCUMENT declares. A response goes through parse to the library parser, then Data.Mapper
 * reads the possibly-null result object and delegates its two fields to
 * RevokeAccountCancellation.Mapper. The resulting values are immutable; their builders and
 * toBuilder methods make changed copies, and their string and hash values are computed once and
 * cached.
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
import com.obviro.library.api.type.RevokeAccountCancellationInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class RevokeAccountCancellationMutation implements Mutation<RevokeAccountCancellationMutation.Data, RevokeAccountCancellationMutation.Data, RevokeAccountCancellationMutation.Variables> {
    /**
     * Handed out as-is by operationId(); it is not recomputed when QUERY_DOCUMENT changes.
     */
    public static final String OPERATION_ID = "b7732a052c612de2e2ab63069d8d219b9c12033a0fe51b7d2cfc52cf67893483";

    /**
     * Minified at class load. The variable name $input must stay in step with the "input" entry in
     * Variables.valueMap and with variableName in Data.$responseFields, and the two selected
     * fields are exactly the ones RevokeAccountCancellation maps.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation RevokeAccountCancellationMutation($input:RevokeAccountCancellationInput!) {\n"
                    + "  revokeAccountCancellation(input:$input) {\n"
                    + "    __typename\n"
                    + "    success\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Returned by name(); the string equals the operation name in the query text.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "RevokeAccountCancellationMutation";
        }
    };

    private final RevokeAccountCancellationMutation.Variables variables;

    public RevokeAccountCancellationMutation(RevokeAccountCancellationInput input) {
        // Rejecting null here keeps Variables from ever holding a null input, which its marshaller
        // would dereference.
        com.apollographql.apollo.api.internal.Utils.checkNotNull(input, "input == null");
        variables = new RevokeAccountCancellationMutation.Variables(input);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public RevokeAccountCancellationMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<RevokeAccountCancellationMutation.Data> responseFieldMapper() {
        // Each call yields a fresh mapper; since the nested mapper holds no state, separate parses
        // share nothing.
        return new RevokeAccountCancellationMutation.Data.Mapper();
    }

    /**
     * Builder path to the same object; its build() repeats the input null check.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }


    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The library parser reads the response with the mapper from responseFieldMapper() and
        // then applies wrapData.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        // Falls back to the default scalar adapters, enough for the string and boolean fields this
        // query selects.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public Data wrapData(Data data) {
        // Raw and wrapped data share the Data type, so nothing is converted.
        return data;
    }

    public static class Data implements Operation.Data {
        /**
         * Single entry for revokeAccountCancellation: its argument "input" is bound to the
         * operation variable "input", and the true flag makes the result nullable, so a response
         * without the object still produces a Data.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("revokeAccountCancellation", "revokeAccountCancellation", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "input")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final RevokeAccountCancellationMutation.RevokeAccountCancellation revokeAccountCancellation;

        /**
         * Lazily filled caches; final data fields mean a racing recomputation stores an identical
         * value.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(RevokeAccountCancellationMutation.RevokeAccountCancellation revokeAccountCancellation) {
            this.revokeAccountCancellation = revokeAccountCancellation;
        }

        public RevokeAccountCancellationMutation.RevokeAccountCancellation revokeAccountCancellation() {
            return this.revokeAccountCancellation;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes null for a missing child; otherwise delegates to the child's own
                    // marshaller.
                    writer.writeObject($responseFields[0], revokeAccountCancellation != null ? revokeAccountCancellation.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Computed on first call and kept, since the only field is final.
            if ($toString == null) {
                $toString = "Data{"
                        + "revokeAccountCancellation=" + revokeAccountCancellation
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RevokeAccountCancellationMutation.Data) {
                RevokeAccountCancellationMutation.Data that = (RevokeAccountCancellationMutation.Data) o;
                // Null-aware comparison: two null children count as equal, and a null never equals
                // a non-null child.
                return ((this.revokeAccountCancellation == null) ? (that.revokeAccountCancellation == null) : this.revokeAccountCancellation.equals(that.revokeAccountCancellation));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // One round of multiply-by-1000003 then XOR; a null child contributes 0, giving
                // 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (revokeAccountCancellation == null) ? 0 : revokeAccountCancellation.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            // The new builder starts with this child, so the original Data is never modified.
            return new Builder()
                    .revokeAccountCancellation(revokeAccountCancellation);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private RevokeAccountCancellationMutation.RevokeAccountCancellation revokeAccountCancellation;

            Builder() {
            }

            public Builder revokeAccountCancellation(RevokeAccountCancellationMutation.RevokeAccountCancellation revokeAccountCancellation) {
                this.revokeAccountCancellation = revokeAccountCancellation;
                return this;
            }

            /**
             * Starts from a copy of the current child when there is one, otherwise from a blank
             * builder, lets the mutator adjust it, and stores the rebuilt result. From a blank
             * builder the mutator has to supply __typename, or build() fails its null check.
             */
            public Builder revokeAccountCancellation(Mutator<RevokeAccountCancellationMutation.RevokeAccountCancellation.Builder> mutator) {
                com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
                RevokeAccountCancellationMutation.RevokeAccountCancellation.Builder builder = this.revokeAccountCancellation != null ? this.revokeAccountCancellation.toBuilder() : RevokeAccountCancellationMutation.RevokeAccountCancellation.builder();
                mutator.accept(builder);
                this.revokeAccountCancellation = builder.build();
                return this;
            }

            public RevokeAccountCancellationMutation.Data build() {
                // No check on the child, so a Data with no result can be built.
                return new RevokeAccountCancellationMutation.Data(revokeAccountCancellation);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<RevokeAccountCancellationMutation.Data> {
            /**
             * One nested mapper per Data.Mapper, reused across reads.
             */
            final RevokeAccountCancellationMutation.RevokeAccountCancellation.Mapper revokeAccountCancellationFieldMapper = new RevokeAccountCancellationMutation.RevokeAccountCancellation.Mapper();

            @Override
            public RevokeAccountCancellationMutation.Data map(ResponseReader reader) {
                // The anonymous ObjectReader forwards the nested reader to
                // revokeAccountCancellationFieldMapper; the returned value, possibly null, becomes
                // the child.
                final RevokeAccountCancellationMutation.RevokeAccountCancellation revokeAccountCancellation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RevokeAccountCancellationMutation.RevokeAccountCancellation>() {
                    @Override
                    public RevokeAccountCancellationMutation.RevokeAccountCancellation read(ResponseReader reader) {
                        return revokeAccountCancellationFieldMapper.map(reader);
                    }
                });
                return new RevokeAccountCancellationMutation.Data(revokeAccountCancellation);
            }
        }
    }

    public static class RevokeAccountCancellation {
        /**
         * Index 0 is __typename and index 1 is success; the marshaller and Mapper rely on this
         * order, and both fields are non-null in the schema description.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        final boolean success;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public RevokeAccountCancellation(String __typename, boolean success) {
            // Rejects a null typename at construction, which equals and hashCode depend on.
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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
                    // Field order mirrors $responseFields.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeBoolean($responseFields[1], success);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "RevokeAccountCancellation{"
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
            if (o instanceof RevokeAccountCancellationMutation.RevokeAccountCancellation) {
                RevokeAccountCancellationMutation.RevokeAccountCancellation that = (RevokeAccountCancellationMutation.RevokeAccountCancellation) o;
                // __typename is guaranteed non-null by the constructor, so equals is called on it
                // without a guard.
                return this.__typename.equals(that.__typename)
                        && this.success == that.success;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Two rounds, one per field: with typename hash t and success false the result is
            // ((1000003 ^ t) * 1000003) ^ 1237, since Boolean.hashCode gives 1237 for false and
            // 1231 for true; int overflow simply wraps.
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

        public Builder toBuilder() {
            // Carries both current values into the builder, so a mutator only has to set what
            // changes.
            return new Builder()
                    .__typename(__typename)
                    .success(success);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            /**
             * false unless success(...) is called.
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

            public RevokeAccountCancellationMutation.RevokeAccountCancellation build() {
                // Only __typename is checked; the primitive success always has a value.
                com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
                return new RevokeAccountCancellationMutation.RevokeAccountCancellation(__typename, success);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<RevokeAccountCancellationMutation.RevokeAccountCancellation> {
            @Override
            public RevokeAccountCancellationMutation.RevokeAccountCancellation map(ResponseReader reader) {
                // Read in the declared field order; a null typename in the response is rejected by
                // the constructor.
                final String __typename = reader.readString($responseFields[0]);
                final boolean success = reader.readBoolean($responseFields[1]);
                return new RevokeAccountCancellationMutation.RevokeAccountCancellation(__typename, success);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        private final RevokeAccountCancellationInput input;

        /**
         * Holds exactly one entry, "input", kept in insertion order by the LinkedHashMap.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private; only the mutation constructor calls it, after its null check on input.
         */
        Variables(RevokeAccountCancellationInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        public RevokeAccountCancellationInput input() {
            return input;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Wrapped so callers cannot modify the variables, though the view tracks the backing
            // map.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Serializes the input under "input", the name QUERY_DOCUMENT uses for $input.
                    writer.writeObject("input", input.marshaller());
                }
            };
        }
    }

    public static final class Builder {
        private RevokeAccountCancellationInput input;

        Builder() {
        }

        public Builder input(RevokeAccountCancellationInput input) {
            this.input = input;
            return this;
        }

        public RevokeAccountCancellationMutation build() {
            // Repeats the constructor's null check, so forgetting input(...) fails here.
            com.apollographql.apollo.api.internal.Utils.checkNotNull(input, "input == null");
            return new RevokeAccountCancellationMutation(input);
        }
    }
}
