/*
 * Defines a GraphQL query, run through the Apollo client library, that fetches one page of
 * messages. A caller sets up to six optional inputs on the Builder: page sizes, cursors, a clazzId
 * filter and a start id. These are held as Input values in Variables, which sends only the inputs
 * that were set. On a response, parse hands the source to SimpleOperationResponseParser;
 * Data.Mapper then descends through Messages.Mapper into PageInfo.Mapper and Edge.Mapper, and each
 * edge's message fields go to MessageFragment.Mapper. Every response type is immutable, caches
 * toString and hashCode, is edited through toBuilder, and writes back out with the same
 * $responseFields its Mapper reads.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.fragment.MessageFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Ties the query text, the variables and the root response mapper together. Data is both the
 * parsed type and the wrapped type in the type parameters, which is why wrapData can return its
 * argument unchanged.
 */
public final class MessageListQuery implements com.apollographql.apollo.api.Query<MessageListQuery.Data, MessageListQuery.Data, MessageListQuery.Variables> {
    /**
     * Opaque identifier returned by operationId(). Nothing in this class derives it from
     * QUERY_DOCUMENT or checks the two against each other, so editing the query text leaves this
     * value as it is.
     */
    public static final String OPERATION_ID = "d5fcea87d889523b69287e6308da7d0576ce07a55d2a4a85e0e038b8b69067b1";

    /**
     * Minified once, at class load. The field names requested here must stay in step with the
     * $responseFields arrays below: Messages reads __typename, pageInfo and edges; PageInfo reads
     * __typename and hasNextPage; each edge's other fields are read by MessageFragment.Mapper
     * through the fragment spread. The variable $startId is passed to the server argument
     * startingId, the one place where a variable and its argument differ in name.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query MessageListQuery($first:Int, $after:String, $last:Int, $before:String, $clazzId:ID, $startId:ID) {\n"
                    + "  messages(first:$first, after:$after, last:$last, before:$before, clazzId:$clazzId, startingId:$startId) {\n"
                    + "    __typename\n"
                    + "    pageInfo {\n"
                    + "      __typename\n"
                    + "      hasNextPage\n"
                    + "    }\n"
                    + "    edges {\n"
                    + "      __typename\n"
                    + "      ... MessageFragment\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment MessageFragment on MessageEdge {\n"
                    + "  __typename\n"
                    + "  cursor\n"
                    + "  node {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    content\n"
                    + "    createdAt\n"
                    + "    avatarUrl\n"
                    + "    feedId\n"
                    + "    feedType\n"
                    + "    creatorName\n"
                    + "    isDeleted\n"
                    + "    type\n"
                    + "    preview {\n"
                    + "      __typename\n"
                    + "      content\n"
                    + "      type\n"
                    + "    }\n"
                    + "  }\n"
                    + "}");

    /**
     * One shared anonymous instance, so every MessageListQuery reports the same name whatever its
     * variables are.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "MessageListQuery";
        }
    };

    /**
     * Set once in the constructor and never replaced, so a query object keeps the same variables
     * for its whole lifetime.
     */
    private final MessageListQuery.Variables variables;

    /**
     * Each argument must be a non-null Input. To leave a variable out, pass Input.absent() rather
     * than null; a null argument makes the matching checkNotNull throw before Variables is built.
     */
    public MessageListQuery(@NotNull com.apollographql.apollo.api.Input<Integer> first, @NotNull com.apollographql.apollo.api.Input<String> after, @NotNull com.apollographql.apollo.api.Input<Integer> last, @NotNull com.apollographql.apollo.api.Input<String> before, @NotNull com.apollographql.apollo.api.Input<String> clazzId, @NotNull com.apollographql.apollo.api.Input<String> startId) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(first, "first == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(after, "after == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(last, "last == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(before, "before == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(clazzId, "clazzId == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(startId, "startId == null");
        variables = new MessageListQuery.Variables(first, after, last, before, clazzId, startId);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public MessageListQuery.Variables variables() {
        return variables;
    }

    /**
     * Returns a fresh Data.Mapper on each call. The mapper's only fields are its sub-mappers, so
     * it carries no state from one response to the next.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMapper<MessageListQuery.Data> responseFieldMapper() {
        return new MessageListQuery.Data.Mapper();
    }

    /**
     * The usual way to create a query. The Builder starts every input as absent, so only the
     * setters that are actually called end up in the request.
     */
    public static MessageListQuery.Builder builder() {
        return new MessageListQuery.Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Parsing is handed to the library's SimpleOperationResponseParser with this query as the
     * operation. The scalarTypeAdapters argument controls how custom scalars such as ID are
     * converted while reading.
     */
    @Override
    public Response<Data> parse(@NotNull BufferedSource source,
                                @NotNull ScalarTypeAdapters scalarTypeAdapters
    ) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Convenience overload that parses with ScalarTypeAdapters.DEFAULT, with no adapters
     * registered by the caller for custom scalars.
     */
    @Override
    public Response<Data> parse(@NotNull BufferedSource source
    ) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * The parsed type and the wrapped type are both Data here, so the value passes through
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    public MessageListQuery.Data wrapData(MessageListQuery.Data data) {
        return data;
    }

    /**
     * Each setter overwrites its field and returns the same builder, so later calls win. For
     * example, first(10).first(20) sends first = 20.
     */
    public static final class Builder {
        /**
         * All six inputs start as Input.absent(), which leaves the variable out of the request
         * entirely. That is different from sending it as null.
         */
        private com.apollographql.apollo.api.Input<Integer> first = com.apollographql.apollo.api.Input.absent();

        private com.apollographql.apollo.api.Input<String> after = com.apollographql.apollo.api.Input.absent();

        private com.apollographql.apollo.api.Input<Integer> last = com.apollographql.apollo.api.Input.absent();

        private com.apollographql.apollo.api.Input<String> before = com.apollographql.apollo.api.Input.absent();

        private com.apollographql.apollo.api.Input<String> clazzId = com.apollographql.apollo.api.Input.absent();

        private com.apollographql.apollo.api.Input<String> startId = com.apollographql.apollo.api.Input.absent();

        Builder() {
        }

        /**
         * Wraps the value with Input.fromNullable, so passing null still marks the variable as
         * defined and sends an explicit null. For example, first(null) puts a "first" key mapped
         * to null into Variables.valueMap(), while a first that is never set leaves no "first" key
         * at all.
         */
        public MessageListQuery.Builder first(@Nullable Integer first) {
            this.first = com.apollographql.apollo.api.Input.fromNullable(first);
            return this;
        }

        public MessageListQuery.Builder after(@Nullable String after) {
            this.after = com.apollographql.apollo.api.Input.fromNullable(after);
            return this;
        }

        public MessageListQuery.Builder last(@Nullable Integer last) {
            this.last = com.apollographql.apollo.api.Input.fromNullable(last);
            return this;
        }

        public MessageListQuery.Builder before(@Nullable String before) {
            this.before = com.apollographql.apollo.api.Input.fromNullable(before);
            return this;
        }

        public MessageListQuery.Builder clazzId(@Nullable String clazzId) {
            this.clazzId = com.apollographql.apollo.api.Input.fromNullable(clazzId);
            return this;
        }

        public MessageListQuery.Builder startId(@Nullable String startId) {
            this.startId = com.apollographql.apollo.api.Input.fromNullable(startId);
            return this;
        }

        /**
         * The Input-taking variants store the given Input as it is. This is the way to put a
         * variable back to Input.absent() after a plain setter has marked it defined. Only a null
         * Input object is rejected.
         */
        public MessageListQuery.Builder firstInput(@NotNull com.apollographql.apollo.api.Input<Integer> first) {
            this.first = com.apollographql.apollo.api.internal.Utils.checkNotNull(first, "first == null");
            return this;
        }

        public MessageListQuery.Builder afterInput(@NotNull com.apollographql.apollo.api.Input<String> after) {
            this.after = com.apollographql.apollo.api.internal.Utils.checkNotNull(after, "after == null");
            return this;
        }

        public MessageListQuery.Builder lastInput(@NotNull com.apollographql.apollo.api.Input<Integer> last) {
            this.last = com.apollographql.apollo.api.internal.Utils.checkNotNull(last, "last == null");
            return this;
        }

        public MessageListQuery.Builder beforeInput(@NotNull com.apollographql.apollo.api.Input<String> before) {
            this.before = com.apollographql.apollo.api.internal.Utils.checkNotNull(before, "before == null");
            return this;
        }

        public MessageListQuery.Builder clazzIdInput(@NotNull com.apollographql.apollo.api.Input<String> clazzId) {
            this.clazzId = com.apollographql.apollo.api.internal.Utils.checkNotNull(clazzId, "clazzId == null");
            return this;
        }

        public MessageListQuery.Builder startIdInput(@NotNull com.apollographql.apollo.api.Input<String> startId) {
            this.startId = com.apollographql.apollo.api.internal.Utils.checkNotNull(startId, "startId == null");
            return this;
        }

        /**
         * No input is required, so builder().build() yields a query whose variable map is empty
         * and whose request sends no variables.
         */
        public MessageListQuery build() {
            return new MessageListQuery(first, after, last, before, clazzId, startId);
        }
    }

    /**
     * Immutable snapshot of the six inputs. The constructor copies each defined input into
     * valueMap once, and marshaller() checks the same defined flags again when writing, so both
     * views list the same variables in the same order.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        private final com.apollographql.apollo.api.Input<Integer> first;

        private final com.apollographql.apollo.api.Input<String> after;

        private final com.apollographql.apollo.api.Input<Integer> last;

        private final com.apollographql.apollo.api.Input<String> before;

        private final com.apollographql.apollo.api.Input<String> clazzId;

        private final com.apollographql.apollo.api.Input<String> startId;

        /**
         * LinkedHashMap keeps insertion order, which the constructor fixes as first, after, last,
         * before, clazzId, startId. The transient modifier keeps the map out of Java
         * serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(com.apollographql.apollo.api.Input<Integer> first,
                  com.apollographql.apollo.api.Input<String> after,
                  com.apollographql.apollo.api.Input<Integer> last,
                  com.apollographql.apollo.api.Input<String> before,
                  com.apollographql.apollo.api.Input<String> clazzId,
                  com.apollographql.apollo.api.Input<String> startId) {
            this.first = first;
            this.after = after;
            this.last = last;
            this.before = before;
            this.clazzId = clazzId;
            this.startId = startId;
            // Only defined inputs get a key, and the stored value itself may be null. With
            // first(20) and clazzId("c1") set and the rest untouched, the map becomes {first=20,
            // clazzId=c1}, in that order.
            if (first.defined) {
                this.valueMap.put("first", first.value);
            }
            if (after.defined) {
                this.valueMap.put("after", after.value);
            }
            if (last.defined) {
                this.valueMap.put("last", last.value);
            }
            if (before.defined) {
                this.valueMap.put("before", before.value);
            }
            if (clazzId.defined) {
                this.valueMap.put("clazzId", clazzId.value);
            }
            if (startId.defined) {
                this.valueMap.put("startId", startId.value);
            }
        }

        public com.apollographql.apollo.api.Input<Integer> first() {
            return first;
        }

        public com.apollographql.apollo.api.Input<String> after() {
            return after;
        }

        public com.apollographql.apollo.api.Input<Integer> last() {
            return last;
        }

        public com.apollographql.apollo.api.Input<String> before() {
            return before;
        }

        public com.apollographql.apollo.api.Input<String> clazzId() {
            return clazzId;
        }

        public com.apollographql.apollo.api.Input<String> startId() {
            return startId;
        }

        /**
         * Read-only view over the internal map, so callers cannot add or remove variables; the
         * constructor is the only code that writes to it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Builds a new marshaller on each call, reading the final Input fields. The writes follow
         * the same order as valueMap, and each typed write sends the Input's value, which is null
         * when the input was defined from a null.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    if (first.defined) {
                        writer.writeInt("first", first.value);
                    }
                    if (after.defined) {
                        writer.writeString("after", after.value);
                    }
                    if (last.defined) {
                        writer.writeInt("last", last.value);
                    }
                    if (before.defined) {
                        writer.writeString("before", before.value);
                    }
                    // clazzId and startId are declared as ID in the query, so they go through
                    // writeCustom with CustomType.ID and the scalar adapters, not writeString as
                    // after and before do.
                    if (clazzId.defined) {
                        writer.writeCustom("clazzId", CustomType.ID, clazzId.value != null ? clazzId.value : null);
                    }
                    if (startId.defined) {
                        writer.writeCustom("startId", CustomType.ID, startId.value != null ? startId.value : null);
                    }
                }
            };
        }
    }

    /**
     * Root of the response, holding the single top-level messages object; that object is null when
     * the server returns none.
     */
    public static class Data implements Operation.Data {
        /**
         * The single entry describing the messages field. Its argument map fills each server
         * argument from a query variable by name, so startingId is filled from the startId
         * variable. The true flag marks the field as nullable. Both the Mapper and the marshaller
         * read this entry at index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("messages", "messages", new UnmodifiableMapBuilder<String, Object>(6)
                        .put("first", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "first")
                                .build())
                        .put("after", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "after")
                                .build())
                        .put("last", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "last")
                                .build())
                        .put("before", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "before")
                                .build())
                        .put("clazzId", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "clazzId")
                                .build())
                        .put("startingId", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "startId")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * May be null; equals and hashCode handle the null case explicitly rather than
         * dereferencing it.
         */
        final Messages messages;

        /**
         * Caches the string built on the first toString() call. It is volatile so that a cached
         * value stored by one thread is visible to the others.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Set only after $hashCode has been stored, so a thread that sees true through this
         * volatile flag also sees the finished hash. Swapping the two writes would let a reader
         * return the default 0 too early.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable Messages messages) {
            this.messages = messages;
        }

        public @Nullable
        Messages messages() {
            return this.messages;
        }

        @Override
        public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Passes null instead of a marshaller when messages is null, so the field is
                    // written with no object.
                    writer.writeObject($responseFields[0], messages != null ? messages.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built lazily and then cached. Two threads may both build it on first use, in which
            // case both store equal strings built from the same final fields.
            if ($toString == null) {
                $toString = "Data{"
                        + "messages=" + messages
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
                // Null-aware comparison: two Data objects are equal when neither has messages, or
                // when their Messages objects are equal.
                return ((this.messages == null) ? (that.messages == null) : this.messages.equals(that.messages));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same field as equals, so equal objects hash alike. With messages == null,
            // the result is (1 * 1000003) ^ 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (messages == null) ? 0 : messages.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies the messages reference into a new builder; later changes to the builder never
         * alter this Data.
         */
        public MessageListQuery.Data.Builder toBuilder() {
            return new MessageListQuery.Data.Builder().messages(this.messages);
        }

        public static MessageListQuery.Data.Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private @Nullable
            Messages messages;

            Builder() {
            }

            public MessageListQuery.Data.Builder messages(@Nullable Messages messages) {
                this.messages = messages;
                return this;
            }

            /**
             * Starts from a builder of the current messages, or an empty one if there are none,
             * lets the mutator change it, then builds. Starting from an empty builder, the build
             * fails unless the mutator sets both __typename and pageInfo.
             */
            public MessageListQuery.Data.Builder messages(@Nullable Mutator<Messages.Builder> messagesBuilderMutator) {
                com.apollographql.apollo.api.internal.Utils.checkNotNull(messagesBuilderMutator, "mutator == null");
                Messages.Builder messagesBuilder = this.messages != null ? this.messages.toBuilder() : Messages.builder();
                messagesBuilderMutator.accept(messagesBuilder);
                this.messages = messagesBuilder.build();
                return this;
            }

            /**
             * Performs no checks, because messages is allowed to be null.
             */
            public MessageListQuery.Data build() {
                return new MessageListQuery.Data(messages);
            }
        }

        /**
         * Keeps a single Messages.Mapper, created once per Data.Mapper and reused on every call to
         * map.
         */
        public static final class Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<MessageListQuery.Data> {
            final Messages.Mapper messagesFieldMapper = new Messages.Mapper();

            @Override
            public MessageListQuery.Data map(ResponseReader reader) {
                // Reads the object found under $responseFields[0] through the nested Messages
                // mapper. A null result is passed on as is, which the Data constructor accepts.
                final Messages messages = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Messages>() {
                    @Override
                    public Messages read(ResponseReader reader) {
                        return messagesFieldMapper.map(reader);
                    }
                });
                return new MessageListQuery.Data(messages);
            }
        }
    }

    /**
     * One element of the edges list: its own __typename plus the MessageFragment data, both read
     * from the same JSON object.
     */
    public static class Edge {
        /**
         * Lists only __typename; every other edge field arrives through Fragments, which reads
         * from this same object rather than from a nested one.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull
        String __typename;

        /**
         * Never null, because both the constructor and Builder.build reject null.
         */
        private final MessageListQuery.Edge.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required. checkNotNull rejects a null argument with the given
         * message, so a mapper that produces no fragments fails here instead of yielding a
         * half-filled edge.
         */
        public Edge(@NotNull String __typename, @NotNull MessageListQuery.Edge.Fragments fragments) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
        }

        public @NotNull
        String __typename() {
            return this.__typename;
        }

        public @NotNull
        MessageListQuery.Edge.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then lets the fragments marshaller write into the same writer. The
         * fragment's fields therefore land in this edge's object, not under a key of their own.
         */
        public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Edge{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Edge) {
                Edge that = (Edge) o;
                // No null checks are needed, because the constructor guarantees both fields are
                // non-null.
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds in each field by multiplying by 1000003 and then XOR-ing, so h = ((1 *
            // 1000003) ^ __typename.hashCode()) * 1000003 ^ fragments.hashCode(). Any int overflow
            // wraps around as usual.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public MessageListQuery.Edge.Builder toBuilder() {
            return new MessageListQuery.Edge.Builder()
                    .__typename(this.__typename)
                    .fragments(this.fragments);
        }

        public static MessageListQuery.Edge.Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private @NotNull
            String __typename;

            private @NotNull
            MessageListQuery.Edge.Fragments fragments;

            Builder() {
            }

            public MessageListQuery.Edge.Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public MessageListQuery.Edge.Builder fragments(@NotNull MessageListQuery.Edge.Fragments fragments) {
                this.fragments = fragments;
                return this;
            }

            /**
             * Starts from the current fragments or from an empty Fragments builder. On an empty
             * builder, Fragments.build() throws unless the mutator sets messageFragment.
             */
            public MessageListQuery.Edge.Builder fragments(@NotNull Mutator<MessageListQuery.Edge.Fragments.Builder> fragmentsBuilderMutator) {
                com.apollographql.apollo.api.internal.Utils.checkNotNull(fragmentsBuilderMutator, "mutator == null");
                MessageListQuery.Edge.Fragments.Builder fragmentsBuilder = this.fragments != null ? this.fragments.toBuilder() : MessageListQuery.Edge.Fragments.builder();
                fragmentsBuilderMutator.accept(fragmentsBuilder);
                this.fragments = fragmentsBuilder.build();
                return this;
            }

            /**
             * Checks both fields with the same messages the Edge constructor uses, before any
             * object is created.
             */
            public MessageListQuery.Edge build() {
                com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
                com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
                return new MessageListQuery.Edge(__typename, fragments);
            }
        }

        /**
         * Reads __typename first, then runs the fragments mapper on the same reader, so both work
         * over one edge object.
         */
        public static final class Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<MessageListQuery.Edge> {
            final MessageListQuery.Edge.Fragments.Mapper fragmentsFieldMapper = new MessageListQuery.Edge.Fragments.Mapper();

            @Override
            public MessageListQuery.Edge map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Passes the reader as it is rather than a nested one, which is why
                // Fragments.Mapper can read the MessageEdge fields directly.
                final MessageListQuery.Edge.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new MessageListQuery.Edge(__typename, fragments);
            }
        }

        /**
         * Holds the typed fragment views of an edge. The query spreads only MessageFragment, so
         * this class has exactly one.
         */
        public static class Fragments {
            final @NotNull
            MessageFragment messageFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull MessageFragment messageFragment) {
                this.messageFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(messageFragment, "messageFragment == null");
            }

            public @NotNull
            MessageFragment messageFragment() {
                return this.messageFragment;
            }

            public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
                return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment writes the fragment's fields through the enclosing writer,
                        // so they merge into the edge object.
                        writer.writeFragment(messageFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "messageFragment=" + messageFragment
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.messageFragment.equals(that.messageFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= messageFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public MessageListQuery.Edge.Fragments.Builder toBuilder() {
                return new MessageListQuery.Edge.Fragments.Builder()
                        .messageFragment(this.messageFragment);
            }

            public static MessageListQuery.Edge.Fragments.Builder builder() {
                return new Builder();
            }

            public static final class Builder {
                private @NotNull
                MessageFragment messageFragment;

                Builder() {
                }

                public MessageListQuery.Edge.Fragments.Builder messageFragment(@NotNull MessageFragment messageFragment) {
                    this.messageFragment = messageFragment;
                    return this;
                }

                public MessageListQuery.Edge.Fragments build() {
                    com.apollographql.apollo.api.internal.Utils.checkNotNull(messageFragment, "messageFragment == null");
                    return new MessageListQuery.Edge.Fragments(messageFragment);
                }
            }

            /**
             * Reads MessageFragment through a fragment entry that carries a type condition. The
             * result goes straight to the Fragments constructor.
             */
            public static final class Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<MessageListQuery.Edge.Fragments> {
                /**
                 * A fragment entry keyed on __typename with a type condition on MessageEdge. The
                 * reader uses it to decide whether the MessageFragment fields apply to the current
                 * object.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"MessageEdge"})))
                };

                final MessageFragment.Mapper messageFragmentFieldMapper = new MessageFragment.Mapper();

                @Override
                public MessageListQuery.Edge.Fragments map(ResponseReader reader) {
                    // If readFragment yields null, the Fragments constructor rejects it, so
                    // mapping such an edge fails rather than producing an edge without message
                    // data.
                    final MessageFragment messageFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MessageFragment>() {
                        @Override
                        public MessageFragment read(ResponseReader reader) {
                            return messageFragmentFieldMapper.map(reader);
                        }
                    });
                    return new MessageListQuery.Edge.Fragments(messageFragment);
                }
            }
        }
    }

    /**
     * Paging state of one result page, holding only hasNextPage. The cursor for a follow-up after
     * or before request comes from each edge's MessageFragment, whose selection includes cursor.
     */
    public static class PageInfo {
        /**
         * Index 0 is __typename and index 1 is hasNextPage. The marshaller and the Mapper both use
         * these positions, so reordering the array means updating both.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull
        String __typename;

        final boolean hasNextPage;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public PageInfo(@NotNull String __typename, boolean hasNextPage) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.hasNextPage = hasNextPage;
        }

        public @NotNull
        String __typename() {
            return this.__typename;
        }

        public boolean hasNextPage() {
            return this.hasNextPage;
        }

        public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeBoolean($responseFields[1], hasNextPage);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "PageInfo{"
                        + "__typename=" + __typename + ", "
                        + "hasNextPage=" + hasNextPage
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PageInfo) {
                PageInfo that = (PageInfo) o;
                return this.__typename.equals(that.__typename)
                        && this.hasNextPage == that.hasNextPage;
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
                // Boolean.hashCode gives 1231 for true and 1237 for false. For example, when more
                // pages follow, the last step is h ^ 1231.
                h ^= Boolean.valueOf(hasNextPage).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public MessageListQuery.PageInfo.Builder toBuilder() {
            return new MessageListQuery.PageInfo.Builder()
                    .__typename(this.__typename)
                    .hasNextPage(this.hasNextPage);
        }

        public static MessageListQuery.PageInfo.Builder builder() {
            return new Builder();
        }

        /**
         * hasNextPage is a primitive that defaults to false, so build() succeeds without it being
         * set; only __typename is checked.
         */
        public static final class Builder {
            private @NotNull
            String __typename;

            private boolean hasNextPage;

            Builder() {
            }

            public MessageListQuery.PageInfo.Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public MessageListQuery.PageInfo.Builder hasNextPage(boolean hasNextPage) {
                this.hasNextPage = hasNextPage;
                return this;
            }

            public MessageListQuery.PageInfo build() {
                com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
                return new MessageListQuery.PageInfo(__typename, hasNextPage);
            }
        }

        public static final class Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<MessageListQuery.PageInfo> {
            @Override
            public MessageListQuery.PageInfo map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The field entry is declared non-nullable, and the reader's result is unboxed
                // straight into the primitive.
                final boolean hasNextPage = reader.readBoolean($responseFields[1]);
                return new MessageListQuery.PageInfo(__typename, hasNextPage);
            }
        }
    }

    /**
     * The messages connection: a required __typename and pageInfo, plus a nullable list of edges.
     * The Builder allows individual null items in that list.
     */
    public static class Messages {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull
        String __typename;

        final @NotNull
        MessageListQuery.PageInfo pageInfo;

        /**
         * Stored as given, without copying, so it is the same List object the Mapper or Builder
         * produced.
         */
        final @Nullable
        List<Edge> edges;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Messages(@NotNull String __typename,
                        @NotNull MessageListQuery.PageInfo pageInfo, @Nullable List<MessageListQuery.Edge> edges) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.pageInfo = com.apollographql.apollo.api.internal.Utils.checkNotNull(pageInfo, "pageInfo == null");
            this.edges = edges;
        }

        public @NotNull
        String __typename() {
            return this.__typename;
        }

        public @NotNull
        MessageListQuery.PageInfo pageInfo() {
            return this.pageInfo;
        }

        public @Nullable
        List<Edge> edges() {
            return this.edges;
        }

        public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeObject($responseFields[1], pageInfo.marshaller());
                    // writeList receives the list and a callback that turns each item into its
                    // Edge marshaller. The items arrive untyped, hence the cast to Edge.
                    writer.writeList($responseFields[2], edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((Edge) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Messages{"
                        + "__typename=" + __typename + ", "
                        + "pageInfo=" + pageInfo + ", "
                        + "edges=" + edges
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Messages) {
                Messages that = (Messages) o;
                // __typename and pageInfo are compared directly because they are never null. edges
                // uses a null-aware comparison, so a null list and an empty list are not equal.
                return this.__typename.equals(that.__typename)
                        && this.pageInfo.equals(that.pageInfo)
                        && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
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
                h ^= pageInfo.hashCode();
                h *= 1000003;
                h ^= (edges == null) ? 0 : edges.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Passes the same edges list reference, so the builder and this Messages share one List
         * until edges is replaced.
         */
        public MessageListQuery.Messages.Builder toBuilder() {
            return new MessageListQuery.Messages.Builder()
                    .__typename(this.__typename)
                    .pageInfo(this.pageInfo)
                    .edges(this.edges);
        }

        public static MessageListQuery.Messages.Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private @NotNull
            String __typename;

            private @NotNull
            MessageListQuery.PageInfo pageInfo;

            private @Nullable
            List<Edge> edges;

            Builder() {
            }

            public MessageListQuery.Messages.Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public MessageListQuery.Messages.Builder pageInfo(@NotNull MessageListQuery.PageInfo pageInfo) {
                this.pageInfo = pageInfo;
                return this;
            }

            public MessageListQuery.Messages.Builder pageInfo(@NotNull Mutator<MessageListQuery.PageInfo.Builder> pageInfoBuilderMutator) {
                com.apollographql.apollo.api.internal.Utils.checkNotNull(pageInfoBuilderMutator, "mutator == null");
                MessageListQuery.PageInfo.Builder pageInfoBuilder = this.pageInfo != null ? this.pageInfo.toBuilder() : MessageListQuery.PageInfo.builder();
                pageInfoBuilderMutator.accept(pageInfoBuilder);
                this.pageInfo = pageInfoBuilder.build();
                return this;
            }

            public MessageListQuery.Messages.Builder edges(@Nullable List<MessageListQuery.Edge> edges) {
                this.edges = edges;
                return this;
            }

            /**
             * Turns each current edge into a builder, keeping null items as null, and lets the
             * mutator edit, add or remove builders. It then builds every non-null builder into a
             * new list. With two edges and a mutator that removes index 0, the result holds one
             * freshly built Edge. If no edges are set, the mutator starts with an empty list. A
             * builder added without __typename or fragments makes Edge.build throw.
             */
            public MessageListQuery.Messages.Builder edges(@Nullable Mutator<List<Edge.Builder>> edgesBuilderMutator) {
                com.apollographql.apollo.api.internal.Utils.checkNotNull(edgesBuilderMutator, "mutator == null");
                List<Edge.Builder> edgesBuilder = this.edges != null ? new ArrayList<>(this.edges.size()) : new ArrayList<Edge.Builder>();
                if (this.edges != null) {
                    for (Edge item : this.edges) {
                        edgesBuilder.add(item != null ? item.toBuilder() : null);
                    }
                }
                edgesBuilderMutator.accept(edgesBuilder);
                List<Edge> edgesNext = new ArrayList<>(edgesBuilder.size());
                for (Edge.Builder item : edgesBuilder) {
                    edgesNext.add(item != null ? item.build() : null);
                }
                this.edges = edgesNext;
                return this;
            }

            /**
             * edges may stay null; only __typename and pageInfo are required.
             */
            public MessageListQuery.Messages build() {
                com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
                com.apollographql.apollo.api.internal.Utils.checkNotNull(pageInfo, "pageInfo == null");
                return new MessageListQuery.Messages(__typename, pageInfo, edges);
            }
        }

        /**
         * Both sub-mappers are created once per Messages.Mapper and reused for the page info and
         * for every edge.
         */
        public static final class Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<MessageListQuery.Messages> {
            final MessageListQuery.PageInfo.Mapper pageInfoFieldMapper = new MessageListQuery.PageInfo.Mapper();

            final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

            @Override
            public MessageListQuery.Messages map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // pageInfo is read as a nested object by the shared page-info mapper; the Messages
                // constructor then rejects a null result.
                final MessageListQuery.PageInfo pageInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<MessageListQuery.PageInfo>() {
                    @Override
                    public MessageListQuery.PageInfo read(ResponseReader reader) {
                        return pageInfoFieldMapper.map(reader);
                    }
                });
                // readList calls this ListReader once per element. Each element is read as an
                // object and mapped by the shared edgeFieldMapper.
                final List<Edge> edges = reader.readList($responseFields[2], new ResponseReader.ListReader<Edge>() {
                    @Override
                    public Edge read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
                            @Override
                            public Edge read(ResponseReader reader) {
                                return edgeFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new MessageListQuery.Messages(__typename, pageInfo, edges);
            }
        }
    }
}
