/*
 * Describes a GraphQL mutation that sends one required PublishEvaluationInput as the variable
 * input and reads back publishEvaluation with its __typename and an optional Boolean res. A caller
 * creates it through the constructor or through Builder, and both reject a null input. The input
 * is kept in Variables, which exposes it both as a name-to-value map and as a marshaller that
 * writes it under the key input. parse hands the response body and this operation to
 * SimpleOperationResponseParser, which gets Data.Mapper from responseFieldMapper. Data.Mapper
 * reads the publishEvaluation object and hands it to PublishEvaluation.Mapper. The nested classes
 * are immutable values with builders, cached toString and hashCode, and marshallers that write
 * them back out.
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
import com.obviro.library.api.type.PublishEvaluationInput;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class PublishEvaluationMutation implements Mutation<PublishEvaluationMutation.Data, PublishEvaluationMutation.Data, PublishEvaluationMutation.Variables> {
    public static final String OPERATION_ID = "5547ddf044d2e4c49ef44e1660375b2695a1a9b1fd9c17c823f64d9c29e55075";

    /**
     * Declares $input as a non-null PublishEvaluationInput and passes it on as the input argument.
     * The argument map in Data.$responseFields and the key used by Variables both refer to this
     * same name, input.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation PublishEvaluationMutation($input:PublishEvaluationInput!) {\n"
                    + "  publishEvaluation(input:$input) {\n"
                    + "    __typename\n"
                    + "    res\n"
                    + "  }\n"
                    + "}"
    );

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "PublishEvaluationMutation";
        }
    };

    /**
     * Set once in the constructor and never replaced. variables() returns it to whoever sends the
     * mutation.
     */
    private final PublishEvaluationMutation.Variables variables;

    public PublishEvaluationMutation(@NotNull PublishEvaluationInput input) {
        // Fails during construction when input is null, so variables always holds a non-null
        // input.
        com.apollographql.apollo.api.internal.Utils.checkNotNull(input, "input == null");
        variables = new PublishEvaluationMutation.Variables(input);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public PublishEvaluationMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<PublishEvaluationMutation.Data> responseFieldMapper() {
        return new PublishEvaluationMutation.Data.Mapper();
    }

    @Override
    public PublishEvaluationMutation.Data wrapData(PublishEvaluationMutation.Data data) {
        return data;
    }

    public static PublishEvaluationMutation.Builder builder() {
        return new PublishEvaluationMutation.Builder();
    }

    public static final class Builder {
        private @NotNull
        PublishEvaluationInput input;

        Builder() {
        }

        public PublishEvaluationMutation.Builder input(@NotNull PublishEvaluationInput input) {
            this.input = input;
            return this;
        }

        public PublishEvaluationMutation build() {
            // Checks input before calling the constructor, which repeats the same check. A Builder
            // whose input was never set therefore fails with the message input == null.
            com.apollographql.apollo.api.internal.Utils.checkNotNull(input, "input == null");
            return new PublishEvaluationMutation(input);
        }
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Reads a full response body. The parser reaches Data.Mapper through this operation, and
     * scalarTypeAdapters controls how custom scalar values are converted.
     */
    @Override
    public Response<PublishEvaluationMutation.Data> parse(final BufferedSource source,
                                                          final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, PublishEvaluationMutation.this, scalarTypeAdapters);
    }

    /**
     * Uses the default adapters, which is enough because the result holds only a String and a
     * Boolean.
     */
    @Override
    public Response<Data> parse(final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Result object of the mutation. __typename is required, and res is a nullable Boolean, so a
     * response without res maps to null rather than false.
     */
    public static class PublishEvaluation {
        /**
         * Index 0 is __typename (required, false) and index 1 is res (optional, true). The Mapper
         * and marshaller use these indexes in this order.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("res", "res", null, true, Collections.emptyList())
        };

        final @NotNull
        String __typename;

        final @Nullable
        Boolean res;

        public PublishEvaluation(@NotNull String __typename, @Nullable Boolean res) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.res = res;
        }

        public @NotNull
        String __typename() {
            return this.__typename;
        }

        public @Nullable
        Boolean res() {
            return this.res;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // writeBoolean receives the Boolean object itself, so a null res is written
                    // out as a null value.
                    writer.writeBoolean($responseFields[1], res);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "PublishEvaluation{"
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
            if (o instanceof PublishEvaluation) {
                PublishEvaluation that = (PublishEvaluation) o;
                // __typename is never null after construction, so it is compared directly. res is
                // compared in a null-aware way, so two null values count as equal.
                return this.__typename.equals(that.__typename)
                        && ((this.res == null) ? (that.res == null) : this.res.equals(that.res));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With res null, the last step XORs in 0, so the hash is (1000003 ^ hash(__typename))
            // * 1000003. The separate flag is kept because that result can be 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (res == null) ? 0 : res.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.__typename = __typename;
            builder.res = res;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private @NotNull
            String __typename;

            private @Nullable
            Boolean res;

            Builder() {
            }

            /**
             * <p>(Required)</p>
             */
            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder res(@Nullable Boolean res) {
                this.res = res;
                return this;
            }

            /**
             * Only __typename is checked here; res may stay null.
             */
            public PublishEvaluation build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new PublishEvaluation(__typename, res);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<PublishEvaluation> {
            @Override
            public PublishEvaluation map(ResponseReader reader) {
                // A missing or null __typename makes the constructor throw, while a null res is
                // accepted.
                final String __typename = reader.readString($responseFields[0]);
                final Boolean res = reader.readBoolean($responseFields[1]);
                return new PublishEvaluation(__typename, res);
            }
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;
    }

    /**
     * Holds the single operation variable. The map keeps insertion order and is marked transient,
     * and its only entry is added by the constructor.
     */
    public static final class Variables extends Operation.Variables {
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final com.obviro.library.api.type.PublishEvaluationInput input;

        Variables(@NotNull com.obviro.library.api.type.PublishEvaluationInput input) {
            this.input = input;
            // The key input has to match $input in QUERY_DOCUMENT, because this map is how
            // Operation.Variables exposes the variable values.
            this.valueMap.put("input", input);
        }

        public @NotNull
        PublishEvaluationInput input() {
            return input;
        }

        public @NotNull
        Map<String, Object> valueMap() {
            // Returns a read-only view: callers cannot change it, but it shows the same entries as
            // the backing map.
            return Collections.unmodifiableMap(valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the input object under the variable name input, leaving its fields to
                    // the input type's own marshaller.
                    writer.writeObject("input", input.marshaller());
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The argument map says that publishEvaluation takes an argument input whose value is the
         * operation variable named input, mirroring publishEvaluation(input:$input). The field is
         * optional (true), so Data can hold null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("publishEvaluation", "publishEvaluation", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "input")
                                .build())
                        .build(), true, Collections.emptyList())
        };

        final @Nullable PublishEvaluation publishEvaluation;

        public Data(@Nullable PublishEvaluation publishEvaluation) {
            this.publishEvaluation = publishEvaluation;
        }

        public @Nullable
        PublishEvaluation publishEvaluation() {
            return this.publishEvaluation;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null result is written as a null field, so the key is still present when
                    // the value is written back.
                    writer.writeObject($responseFields[0], publishEvaluation != null ? publishEvaluation.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "publishEvaluation=" + publishEvaluation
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
                // Two Data values are equal when both results are null or when the results
                // themselves are equal.
                return ((this.publishEvaluation == null) ? (that.publishEvaluation == null) : this.publishEvaluation.equals(that.publishEvaluation));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: with publishEvaluation null, h = 1 * 1000003 ^ 0 = 1000003, and that value
            // is returned on every later call.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (publishEvaluation == null) ? 0 : publishEvaluation.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.publishEvaluation = publishEvaluation;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            @Nullable
            private PublishEvaluation publishEvaluation;

            Builder() {
            }

            public Builder publishEvaluation(@Nullable PublishEvaluation publishEvaluation) {
                this.publishEvaluation = publishEvaluation;
                return this;
            }

            /**
             * Starts from the current result's builder, or from a blank one when none is set,
             * applies the mutator, and rebuilds. From a blank start the mutator must set
             * __typename, otherwise PublishEvaluation.Builder.build fails.
             */
            public Builder publishEvaluation(final @NotNull Mutator<PublishEvaluation.Builder> publishEvaluationMutator) {
                Utils.checkNotNull(publishEvaluationMutator, "mutator == null");
                PublishEvaluation.Builder builder = this.publishEvaluation != null ? this.publishEvaluation.toBuilder() : PublishEvaluation.builder();
                publishEvaluationMutator.accept(builder);
                this.publishEvaluation = builder.build();
                return this;
            }

            public Data build() {
                return new Data(publishEvaluation);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final PublishEvaluation.Mapper publishEvaluationFieldMapper = new PublishEvaluation.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject passes a nested reader to PublishEvaluation.Mapper. The result may be
                // null because the field is declared optional.
                final PublishEvaluation publishEvaluation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PublishEvaluation>() {
                    @Override
                    public PublishEvaluation read(ResponseReader reader) {
                        return publishEvaluationFieldMapper.map(reader);
                    }
                });
                return new Data(publishEvaluation);
            }
        }

        /**
         * These cache fields are transient, so Java serialization skips them. They are volatile,
         * so once one thread writes them, other threads calling toString or hashCode see the
         * value.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;
    }
}
