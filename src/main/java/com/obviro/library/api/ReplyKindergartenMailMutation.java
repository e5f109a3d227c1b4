/*
 * Wraps one GraphQL mutation, revokeAccountCancellation's sibling replyKindergartenMail, for the
 * Apollo client: it holds the required ReplyMailInput as its single variable, supplies the query
 * text and operation name, and turns a response into a Data value. On the way out, Variables
 * writes the input under the key "input" that the query's $input placeholder reads. On the way
 * back, parse hands the body to the library parser, which reads through Data.Mapper and then
 * ReplyKindergartenMail.Mapper into immutable values. Data holds the result object, which may be
 * null and carries only __typename and a success flag. Each value type also offers a marshaller to
 * write itself back out, builders for copying with changes, and lazily cached toString and
 * hashCode.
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
import com.obviro.library.api.type.ReplyMailInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class ReplyKindergartenMailMutation implements Mutation<ReplyKindergartenMailMutation.Data, ReplyKindergartenMailMutation.Data, ReplyKindergartenMailMutation.Variables> {
    /**
     * Returned unchanged by operationId(); nothing in this class derives it from the query text,
     * so editing QUERY_DOCUMENT does not update it.
     */
    public static final String OPERATION_ID = "c8e1b6c8cf0b1ed6f17690a8ac1ed0df653e2b1261d48ac906b3e483d801f9d1";

    /**
     * Minified once when the class loads. The $input placeholder here, the "input" key in
     * Variables.valueMap and the variableName in Data.$responseFields must name the same variable;
     * renaming only one of them breaks variable binding. The selected fields __typename and
     * success are the two that ReplyKindergartenMail reads.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation ReplyKindergartenMailMutation($input :ReplyMailInput!) {\n"
                    + "  replyKindergartenMail(input:$input) {\n"
                    + "    __typename\n"
                    + "    success\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Single shared instance returned by name(); its string matches the operation name written in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "ReplyKindergartenMailMutation";
        }
    };

    private final ReplyKindergartenMailMutation.Variables variables;

    /**
     * The null check makes a missing input fail at construction rather than later, when
     * Variables.marshaller() calls input.marshaller().
     */
    public ReplyKindergartenMailMutation(ReplyMailInput input) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(input, "input == null");
        variables = new ReplyKindergartenMailMutation.Variables(input);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ReplyKindergartenMailMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<ReplyKindergartenMailMutation.Data> responseFieldMapper() {
        // A new mapper per call; its only state is a nested mapper that keeps nothing between
        // reads.
        return new ReplyKindergartenMailMutation.Data.Mapper();
    }

    /**
     * Alternative to the constructor; Builder.build() applies the same null check on input.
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
        // The library parser reads the body with the mapper from responseFieldMapper() and passes
        // the result through wrapData to produce the Data.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        // Uses the default scalar adapters, which cover the string and boolean fields selected
        // here.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public Data wrapData(Data data) {
        // Data is both the raw and the wrapped type of this Mutation, so the value is returned as
        // it is.
        return data;
    }

    public static class Data implements Operation.Data {
        /**
         * Describes the replyKindergartenMail field: the argument map tells the library to fill
         * argument "input" from the variable named "input", and the true flag marks the result as
         * nullable, which is why Data accepts a null child.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("replyKindergartenMail", "replyKindergartenMail", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "input")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final ReplyKindergartenMailMutation.ReplyKindergartenMail replyKindergartenMail;

        /**
         * The three cache fields are filled on first use; because the data fields are final, two
         * threads racing to fill them compute the same value.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(ReplyKindergartenMailMutation.ReplyKindergartenMail replyKindergartenMail) {
            this.replyKindergartenMail = replyKindergartenMail;
        }

        public ReplyKindergartenMailMutation.ReplyKindergartenMail replyKindergartenMail() {
            return this.replyKindergartenMail;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null child is written as a null object instead of calling its marshaller.
                    writer.writeObject($responseFields[0], replyKindergartenMail != null ? replyKindergartenMail.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built once and reused, which is sound only because the field never changes after
            // construction.
            if ($toString == null) {
                $toString = "Data{"
                        + "replyKindergartenMail=" + replyKindergartenMail
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ReplyKindergartenMailMutation.Data) {
                ReplyKindergartenMailMutation.Data that = (ReplyKindergartenMailMutation.Data) o;
                // Equal when both children are null or both are non-null and equal.
                return ((this.replyKindergartenMail == null) ? (that.replyKindergartenMail == null) : this.replyKindergartenMail.equals(that.replyKindergartenMail));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // h starts at 1, is multiplied by 1000003 and XORed with the child's hash; with a null
            // child the result is 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (replyKindergartenMail == null) ? 0 : replyKindergartenMail.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            // Preloads a builder with this child, so changes produce a new Data and leave this one
            // as it is.
            return new Builder()
                    .replyKindergartenMail(replyKindergartenMail);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private ReplyKindergartenMailMutation.ReplyKindergartenMail replyKindergartenMail;

            Builder() {
            }

            public Builder replyKindergartenMail(ReplyKindergartenMailMutation.ReplyKindergartenMail replyKindergartenMail) {
                this.replyKindergartenMail = replyKindergartenMail;
                return this;
            }

            /**
             * Edits the nested result instead of replacing it: starts from the current child's
             * toBuilder() or an empty builder, lets the mutator change it, then stores the rebuilt
             * value. With no current child, the mutator must set __typename or build() fails its
             * null check.
             */
            public Builder replyKindergartenMail(Mutator<ReplyKindergartenMailMutation.ReplyKindergartenMail.Builder> mutator) {
                com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
                ReplyKindergartenMailMutation.ReplyKindergartenMail.Builder builder = this.replyKindergartenMail != null ? this.replyKindergartenMail.toBuilder() : ReplyKindergartenMailMutation.ReplyKindergartenMail.builder();
                mutator.accept(builder);
                this.replyKindergartenMail = builder.build();
                return this;
            }

            public ReplyKindergartenMailMutation.Data build() {
                // The child may still be null here; no check is made.
                return new ReplyKindergartenMailMutation.Data(replyKindergartenMail);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<ReplyKindergartenMailMutation.Data> {
            /**
             * Created once per Data.Mapper and reused for each read.
             */
            final ReplyKindergartenMailMutation.ReplyKindergartenMail.Mapper replyKindergartenMailFieldMapper = new ReplyKindergartenMailMutation.ReplyKindergartenMail.Mapper();

            @Override
            public ReplyKindergartenMailMutation.Data map(ResponseReader reader) {
                // readObject hands the nested object's reader to replyKindergartenMailFieldMapper;
                // whatever comes back, null included, becomes the Data child.
                final ReplyKindergartenMailMutation.ReplyKindergartenMail replyKindergartenMail = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ReplyKindergartenMailMutation.ReplyKindergartenMail>() {
                    @Override
                    public ReplyKindergartenMailMutation.ReplyKindergartenMail read(ResponseReader reader) {
                        return replyKindergartenMailFieldMapper.map(reader);
                    }
                });
                return new ReplyKindergartenMailMutation.Data(replyKindergartenMail);
            }
        }
    }

    public static class ReplyKindergartenMail {
        /**
         * Order matters: the marshaller and Mapper use index 0 for __typename and 1 for success.
         * Both fields are declared non-null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())};

        final String __typename;

        final boolean success;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public ReplyKindergartenMail(String __typename, boolean success) {
            // A missing __typename fails here, which lets equals and hashCode use it without null
            // tests.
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
                    // Writes both fields in $responseFields order.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeBoolean($responseFields[1], success);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ReplyKindergartenMail{"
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
            if (o instanceof ReplyKindergartenMailMutation.ReplyKindergartenMail) {
                ReplyKindergartenMailMutation.ReplyKindergartenMail that = (ReplyKindergartenMailMutation.ReplyKindergartenMail) o;
                // __typename cannot be null after construction, so it is compared directly.
                return this.__typename.equals(that.__typename)
                        && this.success == that.success;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Same scheme as Data.hashCode with one round per field; Boolean.hashCode gives
                // 1231 for true and 1237 for false, so with typename hash t and success true the
                // result is ((1000003 ^ t) * 1000003) ^ 1231 in int arithmetic, where the
                // multiplication may wrap.
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(success).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            // Copies both fields, so a mutator starting from an existing result keeps __typename
            // unless it changes it.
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
             * Stays false when never set.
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

            public ReplyKindergartenMailMutation.ReplyKindergartenMail build() {
                // Fails when __typename was never set; success needs no check since a primitive
                // always holds a value.
                com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
                return new ReplyKindergartenMailMutation.ReplyKindergartenMail(__typename, success);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<ReplyKindergartenMailMutation.ReplyKindergartenMail> {
            @Override
            public ReplyKindergartenMailMutation.ReplyKindergartenMail map(ResponseReader reader) {
                // Reads in $responseFields order; a null typename from the response fails in the
                // constructor.
                final String __typename = reader.readString($responseFields[0]);
                final boolean success = reader.readBoolean($responseFields[1]);
                return new ReplyKindergartenMailMutation.ReplyKindergartenMail(__typename, success);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        private final ReplyMailInput input;

        /**
         * A LinkedHashMap keeps insertion order; only the single "input" entry is ever put in it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private and reached only from the mutation constructor, which has already
         * rejected a null input.
         */
        Variables(ReplyMailInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        public ReplyMailInput input() {
            return input;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view: callers cannot add or remove variables, but it reflects the backing
            // map.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the input object under the name "input" that $input in QUERY_DOCUMENT
                    // refers to.
                    writer.writeObject("input", input.marshaller());
                }
            };
        }
    }

    public static final class Builder {
        private ReplyMailInput input;

        Builder() {
        }

        public Builder input(ReplyMailInput input) {
            this.input = input;
            return this;
        }

        public ReplyKindergartenMailMutation build() {
            // Same null check as the constructor, so an unset input fails at build time.
            com.apollographql.apollo.api.internal.Utils.checkNotNull(input, "input == null");
            return new ReplyKindergartenMailMutation(input);
        }
    }
}
