/*
 * Defines a single GraphQL query for a cursor-paginated list of point gifts, along with typed
 * models for its result. Callers set up paging arguments through Builder, which wraps them in
 * Variables. The Apollo runtime sends QUERY_DOCUMENT together with those variables, then parses
 * the JSON reply through parse(). Parsing runs Data.Mapper, which descends into PointGifts,
 * PageInfo, Edge and Node by position in each class's $responseFields array. Each model is
 * immutable, with null checks on required fields. Each model also offers a builder, a toBuilder
 * copy, a marshaller that writes it back as response fields, and memoized hashCode and toString.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Data is used both as the raw operation data and as the wrapped result type, so wrapData needs no
 * conversion and returns its argument.
 */
public final class PointGiftsQuery
        implements Query<PointGiftsQuery.Data, PointGiftsQuery.Data, PointGiftsQuery.Variables> {
    /**
     * Fixed identifier returned by operationId(); it is the same for every instance, whatever the
     * variables.
     */
    public static final String OPERATION_ID = "e258282f634367fb12fec07efddc5a271b2944ccdac9abe17558b93ee3afb58b";
    /**
     * Minified once when the class loads. Every selected field here has a matching entry in the
     * $responseFields array of the nested class for that level. Adding, removing or reordering a
     * field means changing that array, the Mapper and the marshaller together, because they
     * address fields by index.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query PointGiftsQuery($first:Int, $after:String, $last:Int, $before:String) {\n" +
            "  pointGifts(first:$first, after:$after, last:$last, before:$before) {\n" +
            "    __typename\n" +
            "    pageInfo {\n" +
            "      __typename\n" +
            "      hasNextPage\n" +
            "    }\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      cursor\n" +
            "      node {\n" +
            "        __typename\n" +
            "        imageUrl\n" +
            "        name\n" +
            "        originalPrice\n" +
            "        redirectUrl\n" +
            "        requiredCoins\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}"
    );
    /**
     * Returned by name(); one shared instance for all queries of this type.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "PointGiftsQuery";
        }
    };

    private final Variables variables;

    /**
     * These checks reject a null Input wrapper, not a null value inside it. To leave an argument
     * out, pass Input.absent(), which is what Builder uses by default.
     */
    public PointGiftsQuery(Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before) {
        Utils.checkNotNull(first, "first == null");
        Utils.checkNotNull(after, "after == null");
        Utils.checkNotNull(last, "last == null");
        Utils.checkNotNull(before, "before == null");
        variables = new Variables(first, after, last, before);
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public Variables variables() {
        return variables;
    }

    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Delegates to the library parser, which reads the JSON reply and builds Data through
     * responseFieldMapper(), meaning Data.Mapper.
     */
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * The default adapters are sufficient because the selection uses only built-in String, Int,
     * Float and Boolean fields, with no custom scalar.
     */
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Identity, because the operation's raw data type and its wrapped type are the same Data
     * class.
     */
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Every argument starts out absent, so a bare builder().build() sends a query with no
     * variables at all.
     */
    public static final class Builder {
        private Input<Integer> first = Input.absent();
        private Input<String> after = Input.absent();
        private Input<Integer> last = Input.absent();
        private Input<String> before = Input.absent();

        Builder() {
        }

        /**
         * Input.fromNullable marks the input as defined even when the value is null. Passing null
         * here therefore sends an explicit null for the variable, unlike never calling this
         * setter.
         */
        public Builder first(Integer first) {
            this.first = Input.fromNullable(first);
            return this;
        }

        public Builder after(String after) {
            this.after = Input.fromNullable(after);
            return this;
        }

        public Builder last(Integer last) {
            this.last = Input.fromNullable(last);
            return this;
        }

        public Builder before(String before) {
            this.before = Input.fromNullable(before);
            return this;
        }

        /**
         * Takes a ready-made Input, for example Input.absent() to clear an earlier setting. A null
         * wrapper is rejected straight away.
         */
        public Builder firstInput(Input<Integer> input) {
            this.first = Utils.checkNotNull(input, "first == null");
            return this;
        }

        public Builder afterInput(Input<String> input) {
            this.after = Utils.checkNotNull(input, "after == null");
            return this;
        }

        public Builder lastInput(Input<Integer> input) {
            this.last = Utils.checkNotNull(input, "last == null");
            return this;
        }

        public Builder beforeInput(Input<String> input) {
            this.before = Utils.checkNotNull(input, "before == null");
            return this;
        }

        /**
         * The query constructor repeats the non-null checks on each Input; the builder's fields
         * can never be null, because each setter either wraps the value or checks it.
         */
        public PointGiftsQuery build() {
            return new PointGiftsQuery(this.first, this.after, this.last, this.before);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The single root field is marked optional (true). Its arguments map ties each of the four
         * arguments to the operation variable with the same name, so their values come from
         * Variables.valueMap at runtime.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("pointGifts", "pointGifts", new UnmodifiableMapBuilder(4).put("first", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "first").build()).put("after", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "after").build()).put("last", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "last").build()).put("before", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "before").build()).build(), true, Collections.emptyList())};
        /**
         * These three fields cache hashCode and toString. Because every data field is final, a
         * cached value is computed from the same state that a fresh computation would see.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final PointGifts pointGifts;

        public static final class Builder {
            private PointGifts pointGifts;

            Builder() {
            }

            public Builder pointGifts(PointGifts pointGifts) {
                this.pointGifts = pointGifts;
                return this;
            }

            /**
             * Edits the current value in place: it starts from a copy of the existing PointGifts
             * if one is set, or from an empty builder otherwise. The mutator's changes are then
             * rebuilt into a new immutable PointGifts. If required fields are still unset, build()
             * throws.
             */
            public Builder pointGifts(Mutator<PointGifts.Builder> mutator) {
                PointGifts.Builder builder;
                Utils.checkNotNull(mutator, "mutator == null");
                PointGifts current = this.pointGifts;
                if (current != null) {
                    builder = current.toBuilder();
                } else {
                    builder = PointGifts.builder();
                }
                mutator.accept(builder);
                this.pointGifts = builder.build();
                return this;
            }

            public Data build() {
                return new Data(this.pointGifts);
            }
        }

        public Data(PointGifts pointGifts) {
            this.pointGifts = pointGifts;
        }

        public PointGifts pointGifts() {
            return this.pointGifts;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    PointGifts current = Data.this.pointGifts;
                    // When pointGifts is absent, a null marshaller is passed so that the field is
                    // written as null, not skipped.
                    responseWriter.writeObject($responseFields[0], current != null ? Data.this.pointGifts.marshaller() : null);
                }
            };
        }

        public String toString() {
            // Built on the first call and reused afterwards. The nested pointGifts string comes
            // from that object's own cached toString.
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{pointGifts=");
                sb.append(this.pointGifts);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                PointGifts own = this.pointGifts;
                PointGifts other = data.pointGifts;
                // Two Data objects that both lack pointGifts are equal; if only one of them lacks
                // it, they are not.
                return own == null ? other == null : own.equals(other);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                PointGifts current = this.pointGifts;
                // For example, with pointGifts null the result is 1000003 ^ 0 = 1000003. Otherwise
                // the nested hash is XORed into that constant.
                this.$hashCode = 1000003 ^ (current == null ? 0 : current.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * The builder shares the same PointGifts reference. This needs no copy, because PointGifts
         * is immutable.
         */
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.pointGifts = this.pointGifts;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final PointGifts.Mapper pointGiftsFieldMapper = new PointGifts.Mapper();

            public Data map(ResponseReader responseReader) {
                // Reads the optional root object. The nested reader is only used when the object
                // is present; otherwise Data gets a null pointGifts.
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<PointGifts>() {
                    public PointGifts read(ResponseReader responseReader) {
                        return Mapper.this.pointGiftsFieldMapper.map(responseReader);
                    }
                }));
            }
        }
    }

    public static class PointGifts {
        /**
         * Index order here is what the Mapper and marshaller use: 0 is __typename, 1 is pageInfo
         * (required), 2 is edges (an optional list).
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()), ResponseField.forList("edges", "edges", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String __typename;
        final List<Edge> edges;
        final PageInfo pageInfo;

        public static final class Builder {
            private String __typename;
            private List<Edge> edges;
            private PageInfo pageInfo;

            Builder() {
            }

            public Builder __typename(String typename) {
                this.__typename = typename;
                return this;
            }

            public Builder pageInfo(PageInfo pageInfo) {
                this.pageInfo = pageInfo;
                return this;
            }

            /**
             * Stores the given list as it is, without copying it.
             */
            public Builder edges(List<Edge> list) {
                this.edges = list;
                return this;
            }

            public Builder pageInfo(Mutator<PageInfo.Builder> mutator) {
                PageInfo.Builder builder;
                Utils.checkNotNull(mutator, "mutator == null");
                PageInfo current = this.pageInfo;
                if (current != null) {
                    builder = current.toBuilder();
                } else {
                    builder = PageInfo.builder();
                }
                mutator.accept(builder);
                this.pageInfo = builder.build();
                return this;
            }

            /**
             * Converts each existing edge into a builder, keeping null entries as null. The
             * mutator then edits the list, and each builder is rebuilt. For example, edges [e1,
             * null], after a mutator that appends b2, become [e1', null, e2]. When edges was null,
             * the mutator starts from an empty list, so the result is a non-null list. An added
             * builder without __typename or cursor makes build() throw.
             */
            public Builder edges(Mutator<List<Edge.Builder>> mutator) {
                Edge.Builder builder;
                Utils.checkNotNull(mutator, "mutator == null");
                List builders = new ArrayList();
                List<Edge> list = this.edges;
                if (list != null) {
                    for (Edge edge : list) {
                        if (edge != null) {
                            builder = edge.toBuilder();
                        } else {
                            builder = null;
                        }
                        builders.add(builder);
                    }
                }
                mutator.accept(builders);
                List built = new ArrayList();
                Iterator it = builders.iterator();
                while (it.hasNext()) {
                    Edge.Builder edgeBuilder = (Edge.Builder) it.next();
                    built.add(edgeBuilder != null ? edgeBuilder.build() : null);
                }
                this.edges = built;
                return this;
            }

            /**
             * Edges may stay null. Only __typename and pageInfo must be present, as the
             * constructor also enforces.
             */
            public PointGifts build() {
                Utils.checkNotNull(this.__typename, "__typename == null");
                Utils.checkNotNull(this.pageInfo, "pageInfo == null");
                return new PointGifts(this.__typename, this.pageInfo, this.edges);
            }
        }

        /**
         * Edges is optional in the response, so a null list is kept as null rather than being
         * turned into an empty one.
         */
        public PointGifts(String typename, PageInfo pageInfo, List<Edge> list) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
            this.edges = list;
        }

        public String __typename() {
            return this.__typename;
        }

        public PageInfo pageInfo() {
            return this.pageInfo;
        }

        public List<Edge> edges() {
            return this.edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], PointGifts.this.__typename);
                    // The constructor guarantees that pageInfo is non-null, so no null check is
                    // needed before marshalling it.
                    responseWriter.writeObject($responseFields[1], PointGifts.this.pageInfo.marshaller());
                    // The list, which may be null, is handed to the writer. Each item is written
                    // as an object, and a null edge is written through a null marshaller, so the
                    // list keeps its length and the positions of its null entries.
                    responseWriter.writeList($responseFields[2], PointGifts.this.edges, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Edge edge : (List<Edge>) list) {
                                listItemWriter.writeObject(edge != null ? edge.marshaller() : null);
                            }
                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("PointGifts{__typename=");
                sb.append(this.__typename);
                sb.append(", pageInfo=");
                sb.append(this.pageInfo);
                sb.append(", edges=");
                sb.append(this.edges);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PointGifts) {
                PointGifts pointGifts = (PointGifts) obj;
                // __typename and pageInfo are compared directly because the constructor rejects
                // null for both. Only edges needs the null-aware comparison.
                if (!this.__typename.equals(pointGifts.__typename) || !this.pageInfo.equals(pointGifts.pageInfo)) {
                    return false;
                }
                List<Edge> list = this.edges;
                List<Edge> otherList = pointGifts.edges;
                if (list == null ? otherList == null : list.equals(otherList)) {
                    return true;
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds the fields in declaration order: ((h(__typename) ^ 1000003) * 1000003 ^
                // h(pageInfo)) * 1000003, then XORs in the hash of the list, or 0 when edges is
                // null.
                int hashCode = (((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.pageInfo.hashCode()) * 1000003;
                List<Edge> list = this.edges;
                this.$hashCode = hashCode ^ (list == null ? 0 : list.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.__typename = this.__typename;
            builder.pageInfo = this.pageInfo;
            builder.edges = this.edges;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Mapper implements ResponseFieldMapper<PointGifts> {
            final Edge.Mapper edgeFieldMapper = new Edge.Mapper();
            final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

            /**
             * Arguments are read in constructor order: __typename, then the pageInfo object, then
             * the edges list. A missing __typename or pageInfo surfaces as the constructor's null
             * check failing.
             */
            public PointGifts map(ResponseReader responseReader) {
                return new PointGifts(responseReader.readString(PointGifts.$responseFields[0]), responseReader.readObject(PointGifts.$responseFields[1], new ResponseReader.ObjectReader<PageInfo>() {
                    public PageInfo read(ResponseReader responseReader) {
                        return Mapper.this.pageInfoFieldMapper.map(responseReader);
                    }
                }), responseReader.readList(PointGifts.$responseFields[2], new ResponseReader.ListReader<Edge>() {
                    // Each list item is read as an object through Edge.Mapper. A null item in the
                    // JSON array becomes a null element in the edges list.
                    public Edge read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
                            public Edge read(ResponseReader responseReader) {
                                return Mapper.this.edgeFieldMapper.map(responseReader);
                            }
                        });
                    }
                }));
            }
        }
    }

    public static class Edge {
        /**
         * __typename and cursor are required strings; node is optional, so an edge may be present
         * without its node.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("cursor", "cursor", null, false, Collections.emptyList()), ResponseField.forObject("node", "node", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String __typename;
        final String cursor;
        final Node node;

        public static final class Builder {
            private String __typename;
            private String cursor;
            private Node node;

            Builder() {
            }

            public Builder __typename(String typename) {
                this.__typename = typename;
                return this;
            }

            public Builder cursor(String cursor) {
                this.cursor = cursor;
                return this;
            }

            public Builder node(Node node) {
                this.node = node;
                return this;
            }

            public Builder node(Mutator<Node.Builder> mutator) {
                Node.Builder builder;
                Utils.checkNotNull(mutator, "mutator == null");
                Node current = this.node;
                if (current != null) {
                    builder = current.toBuilder();
                } else {
                    builder = Node.builder();
                }
                mutator.accept(builder);
                this.node = builder.build();
                return this;
            }

            /**
             * Node may be left unset; only __typename and cursor are checked.
             */
            public Edge build() {
                Utils.checkNotNull(this.__typename, "__typename == null");
                Utils.checkNotNull(this.cursor, "cursor == null");
                return new Edge(this.__typename, this.cursor, this.node);
            }
        }

        /**
         * Cursor is required, and a null here throws immediately. Node stays nullable.
         */
        public Edge(String typename, String cursor, Node node) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.cursor = Utils.checkNotNull(cursor, "cursor == null");
            this.node = node;
        }

        public String __typename() {
            return this.__typename;
        }

        public String cursor() {
            return this.cursor;
        }

        public Node node() {
            return this.node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], Edge.this.__typename);
                    responseWriter.writeString($responseFields[1], Edge.this.cursor);
                    // A null marshaller makes the writer emit node as null when the edge has none.
                    ResponseFieldMarshaller nodeMarshaller = null;
                    ResponseField responseField = $responseFields[2];
                    if (Edge.this.node != null) {
                        nodeMarshaller = Edge.this.node.marshaller();
                    }
                    responseWriter.writeObject(responseField, nodeMarshaller);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Edge{__typename=");
                sb.append(this.__typename);
                sb.append(", cursor=");
                sb.append(this.cursor);
                sb.append(", node=");
                sb.append(this.node);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Edge) {
                Edge edge = (Edge) obj;
                // Typename and cursor are compared directly because they are never null; node uses
                // the null-aware comparison.
                if (!this.__typename.equals(edge.__typename) || !this.cursor.equals(edge.cursor)) {
                    return false;
                }
                Node own = this.node;
                Node other = edge.node;
                if (own == null ? other == null : own.equals(other)) {
                    return true;
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same folding scheme as PointGifts: typename, then cursor, then the node's hash,
                // or 0 when node is absent.
                int hashCode = (((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.cursor.hashCode()) * 1000003;
                Node current = this.node;
                this.$hashCode = hashCode ^ (current == null ? 0 : current.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.__typename = this.__typename;
            builder.cursor = this.cursor;
            builder.node = this.node;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Mapper implements ResponseFieldMapper<Edge> {
            final Node.Mapper nodeFieldMapper = new Node.Mapper();

            public Edge map(ResponseReader responseReader) {
                // Reads __typename, cursor, then node by index. The node reader only runs when the
                // node object is present.
                return new Edge(responseReader.readString(Edge.$responseFields[0]), responseReader.readString(Edge.$responseFields[1]), responseReader.readObject(Edge.$responseFields[2], new ResponseReader.ObjectReader<Node>() {
                    public Node read(ResponseReader responseReader) {
                        return Mapper.this.nodeFieldMapper.map(responseReader);
                    }
                }));
            }
        }
    }

    public static class Node {
        /**
         * All six fields are required. originalPrice is read as a Float (a Java double) and
         * requiredCoins as an Int.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forDouble("originalPrice", "originalPrice", null, false, Collections.emptyList()), ResponseField.forString("redirectUrl", "redirectUrl", null, false, Collections.emptyList()), ResponseField.forInt("requiredCoins", "requiredCoins", null, false, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String __typename;
        final String imageUrl;
        final String name;
        final double originalPrice;
        final String redirectUrl;
        final int requiredCoins;

        public static final class Builder {
            private String __typename;
            private String imageUrl;
            private String name;
            /**
             * These two are primitives, so they default to 0.0 and 0 when their setters are never
             * called. build() cannot detect that they are missing.
             */
            private double originalPrice;
            private String redirectUrl;
            private int requiredCoins;

            Builder() {
            }

            public Builder __typename(String typename) {
                this.__typename = typename;
                return this;
            }

            public Builder imageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder originalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
                return this;
            }

            public Builder redirectUrl(String redirectUrl) {
                this.redirectUrl = redirectUrl;
                return this;
            }

            public Builder requiredCoins(int requiredCoins) {
                this.requiredCoins = requiredCoins;
                return this;
            }

            /**
             * Only the four string fields are checked; the numeric fields cannot be null.
             */
            public Node build() {
                Utils.checkNotNull(this.__typename, "__typename == null");
                Utils.checkNotNull(this.imageUrl, "imageUrl == null");
                Utils.checkNotNull(this.name, "name == null");
                Utils.checkNotNull(this.redirectUrl, "redirectUrl == null");
                Node node = new Node(this.__typename, this.imageUrl, this.name, this.originalPrice, this.redirectUrl, this.requiredCoins);
                return node;
            }
        }

        /**
         * Each string is checked here, so a Node built by the Mapper from a reply with a missing
         * string field fails at construction.
         */
        public Node(String typename, String imageUrl, String name, double originalPrice, String redirectUrl, int requiredCoins) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.imageUrl = Utils.checkNotNull(imageUrl, "imageUrl == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.originalPrice = originalPrice;
            this.redirectUrl = Utils.checkNotNull(redirectUrl, "redirectUrl == null");
            this.requiredCoins = requiredCoins;
        }

        public String __typename() {
            return this.__typename;
        }

        public String imageUrl() {
            return this.imageUrl;
        }

        public String name() {
            return this.name;
        }

        public double originalPrice() {
            return this.originalPrice;
        }

        public String redirectUrl() {
            return this.redirectUrl;
        }

        public int requiredCoins() {
            return this.requiredCoins;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], Node.this.__typename);
                    responseWriter.writeString($responseFields[1], Node.this.imageUrl);
                    responseWriter.writeString($responseFields[2], Node.this.name);
                    // Written as a double, matching the forDouble entry at index 3.
                    responseWriter.writeDouble($responseFields[3], Node.this.originalPrice);
                    responseWriter.writeString($responseFields[4], Node.this.redirectUrl);
                    responseWriter.writeInt($responseFields[5], Node.this.requiredCoins);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Node{__typename=");
                sb.append(this.__typename);
                sb.append(", imageUrl=");
                sb.append(this.imageUrl);
                sb.append(", name=");
                sb.append(this.name);
                sb.append(", originalPrice=");
                sb.append(this.originalPrice);
                sb.append(", redirectUrl=");
                sb.append(this.redirectUrl);
                sb.append(", requiredCoins=");
                sb.append(this.requiredCoins);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Node) {
                Node node = (Node) obj;
                // Prices are compared through doubleToLongBits, so NaN equals NaN, while 0.0 and
                // -0.0 are different. This matches Double.hashCode, which is used in hashCode.
                if (this.__typename.equals(node.__typename) && this.imageUrl.equals(node.imageUrl) && this.name.equals(node.name) && Double.doubleToLongBits(this.originalPrice) == Double.doubleToLongBits(node.originalPrice) && this.redirectUrl.equals(node.redirectUrl) && this.requiredCoins == node.requiredCoins) {
                    return true;
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds the six fields in declaration order, mixing each field's hash with
                // 1000003. requiredCoins is XORed in as its plain int value.
                this.$hashCode = ((((((((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.imageUrl.hashCode()) * 1000003) ^ this.name.hashCode()) * 1000003) ^ Double.valueOf(this.originalPrice).hashCode()) * 1000003) ^ this.redirectUrl.hashCode()) * 1000003) ^ this.requiredCoins;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.__typename = this.__typename;
            builder.imageUrl = this.imageUrl;
            builder.name = this.name;
            builder.originalPrice = this.originalPrice;
            builder.redirectUrl = this.redirectUrl;
            builder.requiredCoins = this.requiredCoins;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Mapper implements ResponseFieldMapper<Node> {
            public Node map(ResponseReader responseReader) {
                // Reads the six fields by index in the same order as $responseFields and the
                // constructor parameters. Swapping two entries in the array would feed the values
                // to the wrong parameters.
                Node node = new Node(responseReader.readString(Node.$responseFields[0]), responseReader.readString(Node.$responseFields[1]), responseReader.readString(Node.$responseFields[2]), responseReader.readDouble(Node.$responseFields[3]), responseReader.readString(Node.$responseFields[4]), responseReader.readInt(Node.$responseFields[5]));
                return node;
            }
        }
    }

    public static class PageInfo {
        /**
         * Index 0 is __typename and index 1 is hasNextPage; both are required.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String __typename;
        final boolean hasNextPage;

        public static final class Builder {
            private String __typename;
            private boolean hasNextPage;

            Builder() {
            }

            public Builder __typename(String typename) {
                this.__typename = typename;
                return this;
            }

            /**
             * Defaults to false if it is never set.
             */
            public Builder hasNextPage(boolean hasNextPage) {
                this.hasNextPage = hasNextPage;
                return this;
            }

            public PageInfo build() {
                Utils.checkNotNull(this.__typename, "__typename == null");
                PageInfo pageInfo = new PageInfo(this.__typename, this.hasNextPage);
                return pageInfo;
            }
        }

        public PageInfo(String typename, boolean hasNextPage) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.hasNextPage = hasNextPage;
        }

        public String __typename() {
            return this.__typename;
        }

        public boolean hasNextPage() {
            return this.hasNextPage;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], PageInfo.this.__typename);
                    responseWriter.writeBoolean($responseFields[1], PageInfo.this.hasNextPage);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("PageInfo{__typename=");
                sb.append(this.__typename);
                sb.append(", hasNextPage=");
                sb.append(this.hasNextPage);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PageInfo) {
                PageInfo pageInfo = (PageInfo) obj;
                if (this.__typename.equals(pageInfo.__typename) && this.hasNextPage == pageInfo.hasNextPage) {
                    return true;
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Boolean.hashCode gives 1231 for true and 1237 for false. For example, with true
                // the result is ((h ^ 1000003) * 1000003) ^ 1231, where h is the hash of
                // __typename.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.hasNextPage).hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.__typename = this.__typename;
            builder.hasNextPage = this.hasNextPage;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Mapper implements ResponseFieldMapper<PageInfo> {
            public PageInfo map(ResponseReader responseReader) {
                // Reads __typename, then hasNextPage, by their index in $responseFields.
                PageInfo pageInfo = new PageInfo(responseReader.readString(PageInfo.$responseFields[0]), responseReader.readBoolean(PageInfo.$responseFields[1]));
                return pageInfo;
            }
        }
    }

    /**
     * Holds the four paging inputs. Each input is either absent, and then left out of the request
     * entirely, or defined with a value that may be null.
     */
    public static final class Variables extends Operation.Variables {
        private final Input<String> after;
        private final Input<String> before;
        private final Input<Integer> first;
        private final Input<Integer> last;
        /**
         * A LinkedHashMap keeps the entries in the order first, after, last, before. It is filled
         * once in the constructor and not serialized with the object.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        /**
         * Only defined inputs are entered in the map. For example, builder().first(10).build()
         * yields {first=10}, and the other three are missing from both the map and the marshalled
         * output. first(null) yields {first=null}.
         */
        Variables(Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before) {
            this.first = first;
            this.after = after;
            this.last = last;
            this.before = before;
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
        }

        public Input<Integer> first() {
            return this.first;
        }

        public Input<String> after() {
            return this.after;
        }

        public Input<Integer> last() {
            return this.last;
        }

        public Input<String> before() {
            return this.before;
        }

        /**
         * Returns a read-only view, so callers cannot add or remove variables after construction.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Writes the same defined inputs as valueMap, in the same order. A defined input with a
         * null value is written as an explicit null.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    if (Variables.this.first.defined) {
                        inputFieldWriter.writeInt("first", (Integer) Variables.this.first.value);
                    }
                    if (Variables.this.after.defined) {
                        inputFieldWriter.writeString("after", (String) Variables.this.after.value);
                    }
                    if (Variables.this.last.defined) {
                        inputFieldWriter.writeInt("last", (Integer) Variables.this.last.value);
                    }
                    if (Variables.this.before.defined) {
                        inputFieldWriter.writeString("before", (String) Variables.this.before.value);
                    }
                }
            };
        }
    }
}
