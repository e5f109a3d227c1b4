/*
 * Defines a GraphQL mutation for the Apollo client runtime: it holds the query text, an operation
 * id and a Variables object wrapping one required RecoverSensitiveFeedInput, and it turns a JSON
 * response into a tree of immutable value objects. Parsing runs from parse through
 * SimpleOperationResponseParser, which asks responseFieldMapper for a Data.Mapper. That mapper
 * reads the nullable recoverSensitiveFeed object through RecoverSensitiveFeed.Mapper, which in
 * turn reads the nullable recoveredFeed through RecoveredFeed.Mapper. Each of the three response
 * classes pairs a static $responseFields array with a Mapper that reads and a marshaller that
 * writes the same fields by the same indexes. Builders and toBuilder let callers copy or edit
 * these objects under the same null rules as their constructors.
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
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.RecoverSensitiveFeedInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class RecoverSensitiveFeedMutation
        implements Mutation<RecoverSensitiveFeedMutation.Data, RecoverSensitiveFeedMutation.Data, RecoverSensitiveFeedMutation.Variables> {
    /**
     * Opaque identifier handed out by operationId(); nothing in this class derives it from
     * QUERY_DOCUMENT or checks it against that text.
     */
    public static final String OPERATION_ID = "fda9d996689aad81b137b4ed746f9964b6dcbb99363f073a5c7fcdbb9cdead1d";

    /**
     * Minified once when the class loads. The selection set (recoverSensitiveFeed, then
     * recoveredFeed with id and sensitiveWords, plus __typename at each level) must match the
     * $responseFields arrays below, because the mappers read exactly those keys.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation RecoverSensitiveFeedMutation($input :RecoverSensitiveFeedInput!) {\n"
                    + "  recoverSensitiveFeed(input:$input) {\n"
                    + "    __typename\n"
                    + "    recoveredFeed {\n"
                    + "      __typename\n"
                    + "      id\n"
                    + "      sensitiveWords\n"
                    + "    }\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Single shared instance returned by name(); its string matches the operation name written in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "RecoverSensitiveFeedMutation";
        }
    };

    /**
     * Built once in the constructor and never replaced, so every call to variables() returns the
     * same instance.
     */
    private final RecoverSensitiveFeedMutation.Variables variables;

    /**
     * Rejecting a null input here lets Variables.marshaller call input.marshaller() without its
     * own check.
     */
    public RecoverSensitiveFeedMutation(RecoverSensitiveFeedInput input) {
        Utils.checkNotNull(input, "input == null");
        variables = new RecoverSensitiveFeedMutation.Variables(input);
    }

    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override public RecoverSensitiveFeedMutation.Variables variables() {
        return variables;
    }

    /**
     * Returns a fresh Data.Mapper on each call, and each mapper builds its own chain of child
     * mappers.
     */
    @Override public ResponseFieldMapper<RecoverSensitiveFeedMutation.Data> responseFieldMapper() {
        return new RecoverSensitiveFeedMutation.Data.Mapper();
    }

    /**
     * Builder alternative to the constructor; its build applies the same null check on input.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Delegates the whole read: the parser reads the response from source, builds Data through
     * this operation's responseFieldMapper, and uses scalarTypeAdapters to decode custom scalars
     * such as the ID field of RecoveredFeed.
     */
    @Override public Response<RecoverSensitiveFeedMutation.Data> parse(BufferedSource source,
                                                               ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Convenience overload for callers without custom adapters; it passes
     * ScalarTypeAdapters.DEFAULT.
     */
    @Override public Response<RecoverSensitiveFeedMutation.Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Both Data type parameters of Mutation are the same class, so the parsed object is returned
     * unchanged.
     */
    @Override
    public RecoverSensitiveFeedMutation.Data wrapData(RecoverSensitiveFeedMutation.Data data) {
        return data;
    }

    /**
     * Immutable value for the recoveredFeed object: its __typename, an id read as the custom ID
     * scalar, and a non-null list of sensitive word strings.
     */
    public static class RecoveredFeed {
        /**
         * The marshaller and Mapper address these as [0], [1] and [2], so the order here must not
         * change. All three are declared non-nullable (the false argument), which matches the null
         * checks in the constructor.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forList("sensitiveWords", "sensitiveWords", null, false, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final List<String> sensitiveWords;

        /**
         * Lazily filled caches for hashCode and toString. They are transient so Java serialization
         * skips them, and volatile so a value stored by one thread is visible to others.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public RecoveredFeed(
                String __typename,
                String id,
                List<String> sensitiveWords
        ) {
            // These checks guarantee every instance has all three fields set, which lets equals
            // and hashCode dereference the fields without null guards.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.sensitiveWords = Utils.checkNotNull(sensitiveWords, "sensitiveWords == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public List<String> sensitiveWords() {
            return this.sensitiveWords;
        }

        /**
         * Writes the three fields back by the same indexes the Mapper reads. The id goes through
         * writeCustom so the ID scalar adapter converts it, and the list is written item by item
         * through the ListWriter callback.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], __typename);
                    responseWriter.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    responseWriter.writeList($responseFields[2], sensitiveWords, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // Each element is written as a plain string; an empty list makes no
                            // item writes.
                            for (String sensitiveWord : (List<String>) list) {
                                listItemWriter.writeString(sensitiveWord);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards; the list is rendered with its own
            // toString.
            if ($toString == null) {
                $toString = "RecoveredFeed{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "sensitiveWords=" + sensitiveWords
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RecoveredFeed) {
                RecoveredFeed that = (RecoveredFeed) o;
                // Plain equals on each field is enough because the constructor forbids nulls;
                // List.equals compares element by element and in order.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.sensitiveWords.equals(that.sensitiveWords);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Starting from h = 1, each field multiplies by 1000003 and then XORs in its hash,
            // giving ((((1000003 ^ a) * 1000003) ^ b) * 1000003) ^ c, with int overflow wrapping
            // silently.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= sensitiveWords.hashCode();
                // The hash is stored before the flag, so a thread that sees the volatile flag as
                // true also sees the stored hash.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies all three fields into a new Builder, so edits made through it leave this instance
         * untouched. The list reference itself is passed along, not copied.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .sensitiveWords(this.sensitiveWords);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Mutable builder whose setters accept null; build rejects any field left unset, with the
         * same messages the constructor uses.
         */
        public static final class Builder {
            private String __typename;

            private String id;

            private List<String> sensitiveWords;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(String id) {
                this.id = id;
                return this;
            }

            public Builder sensitiveWords(List<String> sensitiveWords) {
                this.sensitiveWords = sensitiveWords;
                return this;
            }

            public RecoveredFeed build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                Utils.checkNotNull(sensitiveWords, "sensitiveWords == null");
                return new RecoveredFeed(__typename, id, sensitiveWords);
            }
        }

        /**
         * Reads the fields by the same indexes as $responseFields. The id comes from
         * readCustomType and is cast to String, so the ID adapter in use must yield a String.
         */
        public static final class Mapper implements ResponseFieldMapper<RecoveredFeed> {
            @Override
            public RecoveredFeed map(ResponseReader responseReader) {
                final String __typename = responseReader.readString($responseFields[0]);
                final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                // Each list item is read as a plain string through the ListItemReader callback.
                final List<String> sensitiveWords = responseReader.readList($responseFields[2],
                        new ResponseReader.ListReader<String>() {
                            @Override
                            public String read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readString();
                            }
                        });
                // The constructor null-checks all three values, so a null in any of these response
                // fields fails here instead of producing a partial object.
                return new RecoveredFeed(__typename, id, sensitiveWords);
            }
        }
    }

    /**
     * Immutable wrapper for the mutation's payload: a required __typename and a recoveredFeed that
     * may be null. The feed is declared nullable with true in $responseFields and is not checked
     * in the constructor.
     */
    public static class RecoverSensitiveFeed {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("recoveredFeed", "recoveredFeed", null, true, Collections.emptyList())
        };

        final String __typename;

        /**
         * May be null; equals, hashCode, toString and marshaller each handle that case.
         */
        final RecoveredFeed recoveredFeed;

        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public RecoverSensitiveFeed(
                String __typename,
                RecoveredFeed recoveredFeed) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.recoveredFeed = recoveredFeed;
        }

        public String __typename() {
            return this.__typename;
        }

        public RecoveredFeed recoveredFeed() {
            return this.recoveredFeed;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], __typename);
                    // A null recoveredFeed is written as a null object instead of calling its
                    // marshaller.
                    responseWriter.writeObject($responseFields[1], recoveredFeed != null ? recoveredFeed.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "RecoverSensitiveFeed{"
                        + "__typename=" + __typename + ", "
                        + "recoveredFeed=" + recoveredFeed
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RecoverSensitiveFeed) {
                RecoverSensitiveFeed that = (RecoverSensitiveFeed) o;
                // Null-safe comparison: two wrappers with the same __typename whose feeds are both
                // null are equal.
                return this.__typename.equals(that.__typename)
                        && (this.recoveredFeed == null ? that.recoveredFeed == null : this.recoveredFeed.equals(that.recoveredFeed));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                // A null feed contributes 0 to the hash, which keeps hashCode consistent with
                // equals treating two nulls as equal.
                h ^= (recoveredFeed == null) ? 0 : recoveredFeed.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .recoveredFeed(this.recoveredFeed);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private RecoveredFeed recoveredFeed;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder recoveredFeed(RecoveredFeed recoveredFeed) {
                this.recoveredFeed = recoveredFeed;
                return this;
            }

            /**
             * Edits the nested feed instead of replacing it. It starts from a copy of the current
             * feed through toBuilder, or from an empty builder when none is set, lets the mutator
             * change it, then rebuilds. If the mutator leaves a required feed field unset, build
             * throws before the assignment and this builder keeps its previous feed.
             */
            public Builder recoveredFeed(Mutator<RecoveredFeed.Builder> recoveredFeedMutator) {
                Utils.checkNotNull(recoveredFeedMutator, "mutator == null");
                RecoveredFeed.Builder builder = this.recoveredFeed != null ? this.recoveredFeed.toBuilder() :
                        RecoveredFeed.builder();
                recoveredFeedMutator.accept(builder);
                this.recoveredFeed = builder.build();
                return this;
            }

            /**
             * Only __typename is required; recoveredFeed may stay null.
             */
            public RecoverSensitiveFeed build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new RecoverSensitiveFeed(__typename, recoveredFeed);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<RecoverSensitiveFeed> {
            /**
             * The child mapper is created once per Mapper and reused for each read.
             */
            final RecoveredFeed.Mapper recoveredFeedFieldMapper = new RecoveredFeed.Mapper();

            @Override
            public RecoverSensitiveFeed map(ResponseReader responseReader) {
                final String __typename = responseReader.readString($responseFields[0]);
                // The nested object is passed to recoveredFeedFieldMapper through an ObjectReader
                // callback. The result may be null, since this field is declared nullable.
                final RecoveredFeed recoveredFeed = responseReader.readObject($responseFields[1], new ResponseReader.ObjectReader<RecoveredFeed>() {
                    @Override
                    public RecoveredFeed read(ResponseReader responseReader) {
                        return recoveredFeedFieldMapper.map(responseReader);
                    }
                });
                return new RecoverSensitiveFeed(__typename, recoveredFeed);
            }
        }
    }

    /**
     * Root result of the mutation; its single field, recoverSensitiveFeed, may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map records that the field's input argument is bound to the operation
         * variable named "input". That name matches $input in QUERY_DOCUMENT and the key Variables
         * puts in its valueMap.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("recoverSensitiveFeed", "recoverSensitiveFeed",
                        new UnmodifiableMapBuilder<String, Object>(1)
                                .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "input")
                                        .build())
                                .build(), true, Collections.emptyList())
        };

        final RecoverSensitiveFeed recoverSensitiveFeed;

        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        /**
         * No null check, so a Data with no payload is valid.
         */
        public Data(RecoverSensitiveFeed recoverSensitiveFeed) {
            this.recoverSensitiveFeed = recoverSensitiveFeed;
        }

        public RecoverSensitiveFeed recoverSensitiveFeed() {
            return this.recoverSensitiveFeed;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeObject($responseFields[0], recoverSensitiveFeed != null ? recoverSensitiveFeed.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "recoverSensitiveFeed="+ recoverSensitiveFeed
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
                return (this.recoverSensitiveFeed == null ? that.recoverSensitiveFeed == null : this.recoverSensitiveFeed.equals(that.recoverSensitiveFeed));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Same scheme as the nested classes with one field: h = 1000003 ^ payload hash.
                // When the payload is null, h is exactly 1000003, because 1 * 1000003 ^ 0 leaves
                // it unchanged.
                h ^= (recoverSensitiveFeed == null) ? 0 : recoverSensitiveFeed.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder().recoverSensitiveFeed(this.recoverSensitiveFeed);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private RecoverSensitiveFeed recoverSensitiveFeed;

            Builder() {
            }

            public Builder recoverSensitiveFeed(RecoverSensitiveFeed recoverSensitiveFeed) {
                this.recoverSensitiveFeed = recoverSensitiveFeed;
                return this;
            }

            /**
             * Same copy, mutate and rebuild pattern as RecoverSensitiveFeed.Builder. When no
             * payload was set yet, the mutator must set __typename, or build fails and the old
             * value stays.
             */
            public Builder recoverSensitiveFeed(Mutator<RecoverSensitiveFeed.Builder> recoverSensitiveFeedMutator) {
                Utils.checkNotNull(recoverSensitiveFeedMutator, "mutator == null");
                RecoverSensitiveFeed.Builder builder = this.recoverSensitiveFeed != null ? this.recoverSensitiveFeed.toBuilder() :
                        RecoverSensitiveFeed.builder();
                recoverSensitiveFeedMutator.accept(builder);
                this.recoverSensitiveFeed = builder.build();
                return this;
            }

            /**
             * No checks here, so building with the payload unset yields a Data whose payload is
             * null.
             */
            public Data build() {
                return new Data(recoverSensitiveFeed);
            }
        }

        /**
         * Used by responseFieldMapper() at the root. It reads the single root field and passes the
         * nested object to RecoverSensitiveFeed.Mapper, which in turn hands recoveredFeed to
         * RecoveredFeed.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final RecoverSensitiveFeed.Mapper recoverSensitiveFeedFieldMapper = new RecoverSensitiveFeed.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                final RecoverSensitiveFeed recoverSensitiveFeed = responseReader.readObject($responseFields[0], new ResponseReader.ObjectReader<RecoverSensitiveFeed>() {
                    @Override
                    public RecoverSensitiveFeed read(ResponseReader responseReader) {
                        return recoverSensitiveFeedFieldMapper.map(responseReader);
                    }
                });
                return new Data(recoverSensitiveFeed);
            }
        }
    }

    /**
     * Holds the single operation variable both as a typed field and in an insertion-ordered map.
     * valueMap exposes that map read-only, and marshaller writes the input under the same "input"
     * key the document declares.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Transient, so Java serialization skips this map, which only repeats the input field
         * under its variable name.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final RecoverSensitiveFeedInput input;

        /**
         * Called from the mutation's constructor, which has already rejected a null input, so the
         * input stored here is not null when it comes from there.
         */
        Variables(RecoverSensitiveFeedInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        public RecoverSensitiveFeedInput input() {
            return input;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns an unmodifiable view, so callers cannot add or remove entries and the map
            // stays in step with the input field.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the input under its variable name, using the input type's own
                    // marshaller for the nested fields.
                    writer.writeObject("input", input.marshaller());
                }
            };
        }
    }

    /**
     * Fluent alternative to the mutation's constructor. The input may be set or replaced any
     * number of times and is checked only when build runs.
     */
    public static final class Builder {
        private RecoverSensitiveFeedInput input;

        Builder() {
        }

        public Builder input(RecoverSensitiveFeedInput input) {
            this.input = input;
            return this;
        }

        public RecoverSensitiveFeedMutation build() {
            Utils.checkNotNull(input, "input == null");
            return new RecoverSensitiveFeedMutation(input);
        }
    }
}
