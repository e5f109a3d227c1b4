/*
 * Defines a GraphQL query, run through the Apollo runtime, that fetches the point-activity guide
 * popup for one class id and turns the reply into immutable value objects. The query holds a
 * Variables object built from a non-null clazzId, and Variables writes that id out as the ID
 * custom scalar. To read a reply, parse hands the source to SimpleOperationResponseParser, which
 * uses Data.Mapper, and Data.Mapper passes the nested object to PointActivityGuidePopup.Mapper.
 * Data and PointActivityGuidePopup each have a static field table that both their mapper and their
 * marshaller index, so reading and writing use the same names and positions. Builders create or
 * copy these objects, and their build methods check the required fields.
 */
package com.obviro.library.api;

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
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

/**
 * Data is used as both the raw and the wrapped data type, which is why wrapData can return its
 * argument unchanged.
 */
public final class PointActivityGuidePopupQuery implements Query<PointActivityGuidePopupQuery.Data, PointActivityGuidePopupQuery.Data, PointActivityGuidePopupQuery.Variables> {
    /**
     * Constant returned by operationId, alongside the query text that queryDocument returns.
     */
    public static final String OPERATION_ID = "3469216ee7379fa048ff0e661ac56e410cfa9d6dbd042656bed86138c21c94ca";
    /**
     * Assigned only once, in the static block below, to the minified query text.
     */
    public static final String QUERY_DOCUMENT;
    /**
     * The name returned here is the same string used as the operation name in the query text.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "PointActivityGuidePopupQuery";
        }
    };
    /**
     * The query's only per-instance state; it is final and set once in the constructor.
     */
    private final Variables variables;

    /**
     * A null clazzId is rejected here, before it is wrapped, so the Variables built by this
     * constructor always hold a non-null id.
     */
    public PointActivityGuidePopupQuery(String clazzId) {
        Utils.checkNotNull(clazzId, "clazzId == null");
        this.variables = new Variables(clazzId);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public Data wrapData(Data data) {
        return data;
    }

    public Variables variables() {
        return this.variables;
    }

    /**
     * Each call returns a fresh Data.Mapper, and each of those creates its own nested popup
     * mapper.
     */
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
     * The parser reads the JSON and builds Data through this query's responseFieldMapper;
     * scalarTypeAdapters supplies the conversions for custom scalars such as ID.
     */
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT when the caller gives no adapters.
     */
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    static {
        // The fields selected here have to match the names in
        // PointActivityGuidePopup.$responseFields, because the mapper reads the reply by those
        // names.
        StringBuilder sb = new StringBuilder();
        sb.append("query PointActivityGuidePopupQuery($clazzId:ID!) {\n");
        sb.append("  pointActivityGuidePopup(clazzId:$clazzId) {\n");
        sb.append("    __typename\n");
        sb.append("    isVisible\n");
        sb.append("    numberOfQualifiedStudents\n");
        sb.append("  }\n");
        sb.append("}");
        QUERY_DOCUMENT = QueryDocumentMinifier.minify(sb.toString());
    }

    /**
     * Holds the single clazzId variable in two forms: the field that the marshaller writes, and a
     * map returned by valueMap.
     */
    public static final class Variables extends Operation.Variables {
        private final String clazzId;
        /**
         * The map is transient, so it is left out of Java serialization; LinkedHashMap keeps
         * entries in the order they were put.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(String clazzId) {
            this.clazzId = clazzId;
            // The map is filled once, here, so valueMap never has to rebuild it.
            this.valueMap.put("clazzId", clazzId);
        }

        public String clazzId() {
            return this.clazzId;
        }

        /**
         * Returns a read-only view: callers cannot add to or change the variables through it.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The id is written as the ID custom type rather than a plain string, so the
                    // scalar adapters in use decide how it is written.
                    writer.writeCustom("clazzId", CustomType.ID, Variables.this.clazzId);
                }
            };
        }
    }

    /**
     * Top-level result of the query, holding exactly one required popup object.
     */
    public static class Data implements Operation.Data {
        /**
         * Single-entry field table. The clazzId argument is given as a reference to the variable
         * named clazzId (kind Variable), not as a literal. The false flag marks the field as not
         * optional, and the empty list means it has no conditions.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("pointActivityGuidePopup", "pointActivityGuidePopup", new UnmodifiableMapBuilder(1).put("clazzId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "clazzId").build()).build(), false, Collections.emptyList())};
        final PointActivityGuidePopup pointActivityGuidePopup;
        /**
         * These caches are volatile so a value written by one thread is seen by others; two
         * threads may both compute it, but they get equal results because the fields are final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(PointActivityGuidePopup pointActivityGuidePopup) {
            // A null popup is rejected, so pointActivityGuidePopup() never returns null.
            this.pointActivityGuidePopup = Utils.checkNotNull(pointActivityGuidePopup, "pointActivityGuidePopup == null");
        }

        public PointActivityGuidePopup pointActivityGuidePopup() {
            return this.pointActivityGuidePopup;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Delegates to the popup's own marshaller, under the same field entry that the
                    // mapper reads.
                    writer.writeObject(Data.$responseFields[0], Data.this.pointActivityGuidePopup.marshaller());
                }
            };
        }

        public String toString() {
            // The string is built on the first call only; because every field is final, the cached
            // text stays correct.
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{");
                sb.append("pointActivityGuidePopup=");
                sb.append(this.pointActivityGuidePopup);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        /**
         * Two Data objects are equal only when their popups are equal.
         */
        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                if (!this.pointActivityGuidePopup.equals(((Data) o).pointActivityGuidePopup)) {
                    z = false;
                }
                return z;
            }
            return false;
        }

        public int hashCode() {
            // A separate flag is needed because 0 can be a genuine hash value, so the cached
            // number alone cannot show whether it was computed.
            if (!this.$hashCodeMemoized) {
                this.$hashCode = 1000003 ^ this.pointActivityGuidePopup.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public Builder toBuilder() {
            Builder builder = new Builder();
            // The builder shares the same popup instance; no copy of it is made.
            builder.pointActivityGuidePopup = this.pointActivityGuidePopup;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private PointActivityGuidePopup pointActivityGuidePopup;

            Builder() {
            }

            public Builder pointActivityGuidePopup(PointActivityGuidePopup pointActivityGuidePopup) {
                this.pointActivityGuidePopup = pointActivityGuidePopup;
                return this;
            }

            /**
             * Starts from a builder copied from the current popup, or from an empty one if none is
             * set, applies the mutator, then rebuilds. The nested build fails if __typename was
             * never set.
             */
            public Builder pointActivityGuidePopup(Mutator<PointActivityGuidePopup.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                PointActivityGuidePopup.Builder pointActivityGuidePopupBuilder = this.pointActivityGuidePopup != null ? this.pointActivityGuidePopup.toBuilder() : PointActivityGuidePopup.builder();
                mutator.accept(pointActivityGuidePopupBuilder);
                this.pointActivityGuidePopup = pointActivityGuidePopupBuilder.build();
                return this;
            }

            public PointActivityGuidePopupQuery.Data build() {
                // build refuses to create Data without a popup, matching the constructor's check.
                Utils.checkNotNull(this.pointActivityGuidePopup, "pointActivityGuidePopup == null");
                return new PointActivityGuidePopupQuery.Data(this.pointActivityGuidePopup);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One nested mapper is created per Data.Mapper and reused on every map call.
             */
            final PointActivityGuidePopup.Mapper pointActivityGuidePopupFieldMapper = new PointActivityGuidePopup.Mapper();

            public Data map(ResponseReader reader) {
                // readObject gives the ObjectReader a reader placed on the nested object. If the
                // reply has no object there, the null reaches Data's constructor and fails its
                // checkNotNull.
                return new Data(reader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<PointActivityGuidePopup>() {
                    public PointActivityGuidePopup read(ResponseReader reader) {
                        return Mapper.this.pointActivityGuidePopupFieldMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * The popup's three scalar fields: the GraphQL type name, a visibility flag and a student
     * count.
     */
    public static class PointActivityGuidePopup {
        /**
         * Field order 0, 1, 2 is shared by the marshaller and by Mapper.map, so reordering this
         * table changes what both of them read and write.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("isVisible", "isVisible", null, false, Collections.emptyList()), ResponseField.forInt("numberOfQualifiedStudents", "numberOfQualifiedStudents", null, false, Collections.emptyList())};
        final int numberOfQualifiedStudents;
        final String __typename;
        final boolean isVisible;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename needs a null check, since the other two are primitives.
         */
        public PointActivityGuidePopup(String __typename, boolean isVisible, int numberOfQualifiedStudents) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.isVisible = isVisible;
            this.numberOfQualifiedStudents = numberOfQualifiedStudents;
        }

        public String __typename() {
            return this.__typename;
        }

        public boolean isVisible() {
            return this.isVisible;
        }

        public int numberOfQualifiedStudents() {
            return this.numberOfQualifiedStudents;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(PointActivityGuidePopup.$responseFields[0], PointActivityGuidePopup.this.__typename);
                    writer.writeBoolean(PointActivityGuidePopup.$responseFields[1], PointActivityGuidePopup.this.isVisible);
                    writer.writeInt(PointActivityGuidePopup.$responseFields[2], PointActivityGuidePopup.this.numberOfQualifiedStudents);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("PointActivityGuidePopup{");
                sb.append("__typename=");
                sb.append(this.__typename);
                sb.append(", ");
                sb.append("isVisible=");
                sb.append(this.isVisible);
                sb.append(", ");
                sb.append("numberOfQualifiedStudents=");
                sb.append(this.numberOfQualifiedStudents);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (o instanceof PointActivityGuidePopup) {
                PointActivityGuidePopup that = (PointActivityGuidePopup) o;
                // Equal only when all three fields match; __typename is compared with equals and
                // the primitives with !=.
                if (!this.__typename.equals(that.__typename) || this.isVisible != that.isVisible || this.numberOfQualifiedStudents != that.numberOfQualifiedStudents) {
                    z = false;
                }
                return z;
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Computed as h = ((t ^ 1000003) * 1000003 ^ b) * 1000003 ^ n. Here t is the
                // string hash, b is 1231 for true or 1237 for false, and n is the count. int
                // arithmetic wraps silently on overflow.
                this.$hashCode = ((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.isVisible).hashCode()) * 1000003) ^ this.numberOfQualifiedStudents;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Copies all three values, so building straight away gives an object equal to this one.
         */
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.__typename = this.__typename;
            builder.isVisible = this.isVisible;
            builder.numberOfQualifiedStudents = this.numberOfQualifiedStudents;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Unset fields fall back to Java defaults: isVisible is false and
         * numberOfQualifiedStudents is 0. __typename has no default, so build fails until it is
         * set.
         */
        public static final class Builder {
            private String __typename;
            private boolean isVisible;
            private int numberOfQualifiedStudents;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder isVisible(boolean isVisible) {
                this.isVisible = isVisible;
                return this;
            }

            public Builder numberOfQualifiedStudents(int numberOfQualifiedStudents) {
                this.numberOfQualifiedStudents = numberOfQualifiedStudents;
                return this;
            }

            public PointActivityGuidePopup build() {
                Utils.checkNotNull(this.__typename, "__typename == null");
                return new PointActivityGuidePopup(this.__typename, this.isVisible, this.numberOfQualifiedStudents);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<PointActivityGuidePopup> {
            public PointActivityGuidePopup map(ResponseReader reader) {
                // The fields are read in table order. readBoolean and readInt return boxed values,
                // so if the reader returns null for either, unboxing throws a
                // NullPointerException.
                return new PointActivityGuidePopup(reader.readString(PointActivityGuidePopup.$responseFields[0]), reader.readBoolean(PointActivityGuidePopup.$responseFields[1]).booleanValue(), reader.readInt(PointActivityGuidePopup.$responseFields[2]).intValue());
            }
        }
    }

    /**
     * Fluent builder for the query; clazzId must be set before build.
     */
    public static final class Builder {
        private String clazzId;

        Builder() {
        }

        public Builder clazzId(String clazzId) {
            this.clazzId = clazzId;
            return this;
        }

        /**
         * build checks clazzId up front, and the constructor it calls checks it again.
         */
        public PointActivityGuidePopupQuery build() {
            Utils.checkNotNull(this.clazzId, "clazzId == null");
            return new PointActivityGuidePopupQuery(this.clazzId);
        }
    }
}
