/*
 * Defines one Apollo GraphQL read operation. It fetches the weekly plans for a topic, each with
 * its inspiration collections and their inspirations, and turns the JSON reply into nested
 * immutable value objects. A caller supplies a topic id, a class id and an optional includeCustom
 * flag, either through the constructor or the Builder; Variables keeps them and writes them out
 * when the request is sent. When the reply arrives, parse hands the stream to Apollo's response
 * parser, which calls Data.Mapper. Each Mapper reads its own $responseFields by index and hands
 * nested objects to the next level's Mapper, down to Metadata, which reads an
 * InspirationUnionFragment. Every value class can marshal itself back through the same field
 * tables, caches its toString and hashCode, and has a Builder whose Mutator overloads edit nested
 * lists and objects.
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
import com.obviro.library.api.fragment.InspirationUnionFragment;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.InspirationTypeEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * 获取主题下的周灵感信息
 */
@SuppressWarnings("all")
public final class InspirationWeeklyPlansQuery implements Query<InspirationWeeklyPlansQuery.Data, InspirationWeeklyPlansQuery.Data, InspirationWeeklyPlansQuery.Variables> {
    /**
     * Opaque id returned by operationId(). Nothing in this class derives it from QUERY_DOCUMENT,
     * so editing the query text leaves this value unchanged.
     */
    public static final String OPERATION_ID = "c6c27b86db9a0847ed362ff96c21e71036c075857f0a40ad7115d72a332eb6f4";

    /**
     * Query text sent to the server, minified once when the class loads. It declares three
     * variables: topicId and clazzId as required IDs, and includeCustom as an optional Boolean.
     * topicId feeds inspirationWeeklyPlans, includeCustom feeds inspirationCollections, and
     * clazzId is used only by hasSelect. The fragments at the end list the fields for each member
     * of InspirationUnion. The field tables in the nested classes must match the selection sets
     * here, because each Mapper reads exactly the response names its table lists.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query InspirationWeeklyPlans($topicId : ID!, $clazzId : ID!, $includeCustom : Boolean) {\n"
                    + "  inspirationWeeklyPlans(topicId: $topicId) {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    title\n"
                    + "    week\n"
                    + "    inspirationCollections(includeCustom : $includeCustom) {\n"
                    + "      __typename\n"
                    + "      id\n"
                    + "      title\n"
                    + "      type\n"
                    + "      isCustom\n"
                    + "      publishNum\n"
                    + "      inspirations {\n"
                    + "        __typename\n"
                    + "        id\n"
                    + "        hasSelect(clazzId : $clazzId)\n"
                    + "        metadata {\n"
                    + "          __typename\n"
                    + "          ... InspirationUnionFragment\n"
                    + "        }\n"
                    + "      }\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment InspirationUnionFragment on InspirationUnion {\n"
                    + "  __typename\n"
                    + "  ... InspirationNotice\n"
                    + "  ... InspirationTask\n"
                    + "  ... InspirationActivity\n"
                    + "  ... InspirationShare\n"
                    + "}\n"
                    + "fragment InspirationNotice on Notice {\n"
                    + "  __typename\n"
                    + "  tag\n"
                    + "  title\n"
                    + "  content\n"
                    + "  linkUrl\n"
                    + "  linkImgUrl\n"
                    + "  linkTitle\n"
                    + "}\n"
                    + "fragment InspirationTask on Task {\n"
                    + "  __typename\n"
                    + "  title\n"
                    + "  content\n"
                    + "  guardianAdvice\n"
                    + "  recommendContent\n"
                    + "  linkUrl\n"
                    + "  linkImgUrl\n"
                    + "  linkTitle\n"
                    + "}\n"
                    + "fragment InspirationActivity on Activity {\n"
                    + "  __typename\n"
                    + "  title\n"
                    + "  content\n"
                    + "  guardianAdvice\n"
                    + "  photoAdvice\n"
                    + "  recommendContent\n"
                    + "}\n"
                    + "fragment InspirationShare on Share {\n"
                    + "  __typename\n"
                    + "  tag\n"
                    + "  title\n"
                    + "  content\n"
                    + "  linkUrl\n"
                    + "  linkTitle\n"
                    + "  linkImgUrl\n"
                    + "}"
    );

    /**
     * Operation name given to Apollo. It matches the name after the query keyword in
     * QUERY_DOCUMENT, and every instance shares this one object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "InspirationWeeklyPlans";
        }
    };

    /**
     * Built once in the constructor and returned unchanged by every variables() call, so the
     * variables of a query instance can't change after creation.
     */
    private final InspirationWeeklyPlansQuery.Variables variables;

    /**
     * All three arguments must be non-null. To leave includeCustom out of the request, pass
     * Input.absent() rather than null; the Builder uses that as its default.
     */
    public InspirationWeeklyPlansQuery(String topicId, String clazzId,
                                       Input<Boolean> includeCustom) {
        Utils.checkNotNull(topicId, "topicId == null");
        Utils.checkNotNull(clazzId, "clazzId == null");
        Utils.checkNotNull(includeCustom, "includeCustom == null");
        // Variables copies the references and builds its value map here, so the map reflects
        // whether includeCustom was defined at this moment.
        variables = new InspirationWeeklyPlansQuery.Variables(topicId, clazzId, includeCustom);
    }

    /**
     * The same minified text is shared by every instance; only the variables differ between
     * queries.
     */
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public InspirationWeeklyPlansQuery.Variables variables() {
        return variables;
    }

    /**
     * Returns a new root mapper on each call. The response parser uses it as the entry point that
     * builds Data, and through it every nested object, from the reply.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * Alternative to the constructor. Its build() checks the two ids and defaults includeCustom to
     * absent.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Delegates to Apollo's SimpleOperationResponseParser and passes this operation, so the parser
     * can obtain responseFieldMapper(). The given scalar adapters decide how CustomType.ID values,
     * such as Inspiration.id, are decoded.
     */
    @Override
    public Response<Data> parse(final BufferedSource source,
                                final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Convenience overload that uses ScalarTypeAdapters.DEFAULT. It suits callers that have
     * registered no custom scalar adapters.
     */
    @Override
    public Response<Data> parse(final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Returns the fixed OPERATION_ID whatever the variables are.
     */
    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Data is both the parsed type and the wrapped type in the Query signature, so wrapping
     * returns its argument unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Keeps the operation's variables in two forms: typed fields for the accessors and the
     * marshaller, and an insertion-ordered map for valueMap(). Both are filled in the constructor
     * and never changed afterwards.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * A LinkedHashMap keeps topicId, clazzId and includeCustom in the order the constructor
         * puts them, which is also the order the marshaller writes them.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final String topicId;

        private final String clazzId;

        private final Input<Boolean> includeCustom;

        /**
         * Package-private, so instances come from the query's constructor, which has already
         * rejected null arguments. includeCustom goes into the map only when it is defined.
         * Input.absent() therefore leaves two entries, while a defined Input adds a third, even
         * when the value it holds is null.
         */
        Variables(String topicId, String clazzId, Input<Boolean> includeCustom) {
            this.topicId = topicId;
            this.clazzId = clazzId;
            this.includeCustom = includeCustom;
            this.valueMap.put("topicId", topicId);
            this.valueMap.put("clazzId", clazzId);
            if (includeCustom.defined) {
                this.valueMap.put("includeCustom", includeCustom.value);
            }
        }

        public String topicId() {
            return topicId;
        }

        public String clazzId() {
            return clazzId;
        }

        public Input<Boolean> includeCustom() {
            return includeCustom;
        }

        /**
         * Returns a read-only view on each call, so callers can't add or remove variables through
         * it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the variables in the same order as valueMap. topicId and clazzId go through
         * writeCustom with CustomType.ID, matching their ID! declarations in the query, so the
         * configured scalar adapter formats them. includeCustom is written only when defined,
         * mirroring the constructor's map logic.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("topicId", CustomType.ID, topicId);
                    writer.writeCustom("clazzId", CustomType.ID, clazzId);
                    if (includeCustom.defined) {
                        writer.writeBoolean("includeCustom", includeCustom.value);
                    }
                }
            };
        }
    }

    /**
     * Root of the reply: the list found under inspirationWeeklyPlans. The list may be null because
     * its field entry is marked optional; equals, hashCode and toString all allow for that.
     */
    public static class Data implements Operation.Data {
        /**
         * The single field entry. Its argument map binds the topicId argument of
         * inspirationWeeklyPlans to the operation variable of the same name, as the query text
         * does. The true flag marks the field as nullable.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("inspirationWeeklyPlans", "inspirationWeeklyPlans", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("topicId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "topicId")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Set once in the constructor and stored as given. The constructor assigns the caller's
         * list directly without copying it.
         */
        final List<InspirationWeeklyPlan> inspirationWeeklyPlans;

        /**
         * Lazily filled caches for toString and hashCode. They are volatile and written without
         * locking, so two threads may both compute a value, but both derive it from the same final
         * field.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag lets a computed hash of zero still count as cached. Without it, a hash
         * of zero would be recomputed on every call.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(List<InspirationWeeklyPlan> inspirationWeeklyPlans) {
            this.inspirationWeeklyPlans = inspirationWeeklyPlans;
        }

        public List<InspirationWeeklyPlan> inspirationWeeklyPlans() {
            return this.inspirationWeeklyPlans;
        }

        /**
         * Writes the list back through the same field entry that reading uses. Each item supplies
         * its own marshaller, so writing recurses level by level down to Metadata.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList($responseFields[0], inspirationWeeklyPlans, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((InspirationWeeklyPlan) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Built on first call and reused afterwards. A later change made through the stored list
         * reference would not show in the cached string.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "inspirationWeeklyPlans=" + inspirationWeeklyPlans
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares only the list, with a null check, because the list is the only data field.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.inspirationWeeklyPlans == null) ? (that.inspirationWeeklyPlans == null)
                        : this.inspirationWeeklyPlans.equals(that.inspirationWeeklyPlans));
            }
            return false;
        }

        /**
         * Worked example: h starts at 1, becomes 1000003 after the multiply, and is then XORed
         * with the list's hash, so a null list gives exactly 1000003. The nested classes repeat
         * this multiply-then-XOR step once for each field, in declaration order.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (inspirationWeeklyPlans == null) ? 0 : inspirationWeeklyPlans.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Root mapper. It holds one InspirationWeeklyPlan.Mapper and reuses it for every list
         * element instead of creating a new one each time.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final InspirationWeeklyPlan.Mapper inspirationWeeklyPlanFieldMapper = new InspirationWeeklyPlan.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readList walks the JSON array and calls this list reader once per element. Each
                // element is read as an object and passed to the shared plan mapper.
                final List<InspirationWeeklyPlan> inspirationWeeklyPlans = reader.readList($responseFields[0], new ResponseReader.ListReader<InspirationWeeklyPlan>() {
                    @Override
                    public InspirationWeeklyPlan read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<InspirationWeeklyPlan>() {
                            @Override
                            public InspirationWeeklyPlan read(ResponseReader reader) {
                                return inspirationWeeklyPlanFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The list is stored as readList returned it; no null checks apply at this level.
                return new Data(inspirationWeeklyPlans);
            }
        }

        /**
         * Seeds a builder with the current list. The builder holds the same list object, not a
         * copy.
         */
        public Builder toBuilder() {
            return new Builder().inspirationWeeklyPlans(this.inspirationWeeklyPlans);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private List<InspirationWeeklyPlan> inspirationWeeklyPlans;

            Builder() {
            }

            public Builder inspirationWeeklyPlans(List<InspirationWeeklyPlan> inspirationWeeklyPlans) {
                this.inspirationWeeklyPlans = inspirationWeeklyPlans;
                return this;
            }

            /**
             * Edits the plans through their builders. Each existing plan becomes its builder and
             * nulls stay null; the mutator may then change, add or remove entries, and every
             * builder is rebuilt into a plan. A null list starts as an empty builder list, so a
             * mutator that adds nothing leaves an empty list rather than null. Each rebuild runs
             * the plan's checks, so any added builder needs __typename, id and title set.
             */
            public Builder inspirationWeeklyPlans(Mutator<List<InspirationWeeklyPlan.Builder>> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                List<InspirationWeeklyPlan.Builder> inspirationWeeklyPlanBuilders = new ArrayList<>();
                if (this.inspirationWeeklyPlans != null) {
                    for (InspirationWeeklyPlan item : this.inspirationWeeklyPlans) {
                        inspirationWeeklyPlanBuilders.add(item != null ? item.toBuilder() : null);
                    }
                }
                mutator.accept(inspirationWeeklyPlanBuilders);
                List<InspirationWeeklyPlan> inspirationWeeklyPlanItems = new ArrayList<>();
                for (InspirationWeeklyPlan.Builder item : inspirationWeeklyPlanBuilders) {
                    inspirationWeeklyPlanItems.add(item != null ? item.build() : null);
                }
                this.inspirationWeeklyPlans = inspirationWeeklyPlanItems;
                return this;
            }

            /**
             * No checks here, because a null list is valid for this optional field.
             */
            public Data build() {
                return new Data(inspirationWeeklyPlans);
            }
        }
    }

    /**
     * 周灵感对象
     */
    public static class InspirationWeeklyPlan {
        /**
         * The index order here is what the marshaller and Mapper rely on, since both address
         * fields by position 0 to 4. __typename, id, title and week are required.
         * inspirationCollections is nullable and takes the includeCustom variable as its argument.
         * id is declared as a plain string here, unlike Inspiration.id, which is a custom ID type.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("week", "week", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("inspirationCollections", "inspirationCollections", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("includeCustom", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "includeCustom")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String title;

        /**
         * A primitive, so the object always holds a number; a Builder that never sets it yields 0.
         */
        final int week;

        /**
         * Nullable list, stored as given and never copied by this class.
         */
        final List<InspirationCollection> inspirationCollections;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename, id or title, with a message naming the field. week and the
         * collection list are taken as given.
         */
        public InspirationWeeklyPlan(String __typename, String id, String title,
                                     int week, List<InspirationCollection> inspirationCollections) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.title = Utils.checkNotNull(title, "title == null");
            this.week = week;
            this.inspirationCollections = inspirationCollections;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String title() {
            return this.title;
        }

        public int week() {
            return this.week;
        }

        public List<InspirationCollection> inspirationCollections() {
            return this.inspirationCollections;
        }

        /**
         * Writes the five fields in table order: week through writeInt, and the collections
         * through a list writer that asks each element for its own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], id);
                    writer.writeString($responseFields[2], title);
                    writer.writeInt($responseFields[3], week);
                    writer.writeList($responseFields[4], inspirationCollections, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((InspirationCollection) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Cached after the first call, like the other value classes. The nested list prints
         * through its elements' own toString.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "InspirationWeeklyPlan{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "title=" + title + ", "
                        + "week=" + week + ", "
                        + "inspirationCollections=" + inspirationCollections
                        + "}";
            }
            return $toString;
        }

        /**
         * Calls equals directly on the three strings, because the constructor guarantees they are
         * non-null. week is compared with ==, and only the list needs a null check.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof InspirationWeeklyPlan) {
                InspirationWeeklyPlan that = (InspirationWeeklyPlan) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.title.equals(that.title)
                        && this.week == that.week
                        && ((this.inspirationCollections == null) ? (that.inspirationCollections == null)
                        : this.inspirationCollections.equals(that.inspirationCollections));
            }
            return false;
        }

        /**
         * Uses the same scheme as Data over five fields. week is XORed in without a hash call, so
         * a week of 3, binary 11, flips the two lowest bits of the product that precedes it.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= title.hashCode();
                h *= 1000003;
                h ^= week;
                h *= 1000003;
                h ^= (inspirationCollections == null) ? 0 : inspirationCollections.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the four scalars first and then the collection list, each through its table entry.
         * One InspirationCollection.Mapper is shared by all elements. If the reader returns null
         * for a required string, the constructor's checks reject it.
         */
        public static final class Mapper implements ResponseFieldMapper<InspirationWeeklyPlan> {
            final InspirationCollection.Mapper inspirationCollectionFieldMapper = new InspirationCollection.Mapper();

            @Override
            public InspirationWeeklyPlan map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readString($responseFields[1]);
                final String title = reader.readString($responseFields[2]);
                // The result is stored in an int, so the value read here must be present for the
                // assignment to succeed.
                final int week = reader.readInt($responseFields[3]);
                final List<InspirationCollection> inspirationCollections = reader.readList($responseFields[4], new ResponseReader.ListReader<InspirationCollection>() {
                    @Override
                    public InspirationCollection read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<InspirationCollection>() {
                            @Override
                            public InspirationCollection read(ResponseReader reader) {
                                return inspirationCollectionFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Arguments follow constructor order, which differs from nothing in the table;
                // changing the field order means updating the table, the marshaller and this call
                // together.
                return new InspirationWeeklyPlan(__typename, id, title, week, inspirationCollections);
            }
        }

        /**
         * Copies every field into a new builder. The collection list is passed by reference.
         */
        public Builder toBuilder() {
            return new Builder().__typename(this.__typename)
                    .id(this.id)
                    .title(this.title)
                    .week(this.week)
                    .inspirationCollections(this.inspirationCollections);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private String id;

            private String title;

            private int week;

            private List<InspirationCollection> inspirationCollections;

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

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Builder week(int week) {
                this.week = week;
                return this;
            }

            public Builder inspirationCollections(List<InspirationCollection> inspirationCollections) {
                this.inspirationCollections = inspirationCollections;
                return this;
            }

            /**
             * The list handed to the mutator is a new ArrayList owned by this call, so the mutator
             * may resize it freely. The stored collection list is replaced with the rebuilt one,
             * never modified in place. Every non-null builder is rebuilt with the collection's
             * null checks.
             */
            public Builder inspirationCollections(Mutator<List<InspirationCollection.Builder>> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                List<InspirationCollection.Builder> inspirationCollectionBuilders = new ArrayList<>();
                if (this.inspirationCollections != null) {
                    for (InspirationCollection item : this.inspirationCollections) {
                        inspirationCollectionBuilders.add(item != null ? item.toBuilder() : null);
                    }
                }
                mutator.accept(inspirationCollectionBuilders);
                List<InspirationCollection> inspirationCollectionItems = new ArrayList<>();
                for (InspirationCollection.Builder item : inspirationCollectionBuilders) {
                    inspirationCollectionItems.add(item != null ? item.build() : null);
                }
                this.inspirationCollections = inspirationCollectionItems;
                return this;
            }

            /**
             * Checks the three strings before the constructor does, so a missing value fails with
             * the field's own message here. week is 0 unless set.
             */
            public InspirationWeeklyPlan build() {
                return new InspirationWeeklyPlan(Utils.checkNotNull(__typename, "__typename == null"),
                        Utils.checkNotNull(id, "id == null"),
                        Utils.checkNotNull(title, "title == null"),
                        week, inspirationCollections);
            }
        }
    }

    /**
     * 灵感集合
     */
    public static class InspirationCollection {
        /**
         * Seven entries, which the marshaller and Mapper both address as indexes 0 to 6. type
         * travels as a string and is converted to InspirationTypeEnum in the Mapper. isCustom and
         * publishNum are required primitives, and inspirations is a nullable list that takes no
         * arguments.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isCustom", "isCustom", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("publishNum", "publishNum", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("inspirations", "inspirations", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String title;

        /**
         * Enum form of the type string; the constructor guarantees it is non-null.
         */
        final InspirationTypeEnum type;

        final boolean isCustom;

        /**
         * Primitive int, required in the field table; the Builder default is 0.
         */
        final int publishNum;

        final List<Inspiration> inspirations;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Requires __typename, id, title and type. The two primitives and the inspirations list
         * are stored as given, and a null list is allowed.
         */
        public InspirationCollection(String __typename, String id, String title,
                                     InspirationTypeEnum type, boolean isCustom, int publishNum,
                                     List<Inspiration> inspirations) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.title = Utils.checkNotNull(title, "title == null");
            this.type = Utils.checkNotNull(type, "type == null");
            this.isCustom = isCustom;
            this.publishNum = publishNum;
            this.inspirations = inspirations;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String title() {
            return this.title;
        }

        public InspirationTypeEnum type() {
            return this.type;
        }

        public boolean isCustom() {
            return this.isCustom;
        }

        public int publishNum() {
            return this.publishNum;
        }

        public List<Inspiration> inspirations() {
            return this.inspirations;
        }

        /**
         * type is converted back to its string with rawValue(), the reverse of the safeValueOf
         * step in the Mapper. The other fields are written in table order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], id);
                    writer.writeString($responseFields[2], title);
                    writer.writeString($responseFields[3], type.rawValue());
                    writer.writeBoolean($responseFields[4], isCustom);
                    writer.writeInt($responseFields[5], publishNum);
                    writer.writeList($responseFields[6], inspirations, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((Inspiration) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "InspirationCollection{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "title=" + title + ", "
                        + "type=" + type + ", "
                        + "isCustom=" + isCustom + ", "
                        + "publishNum=" + publishNum + ", "
                        + "inspirations=" + inspirations
                        + "}";
            }
            return $toString;
        }

        /**
         * type is compared with equals after the constructor has ensured it is non-null. The
         * primitives use ==, and only inspirations needs a null check.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof InspirationCollection) {
                InspirationCollection that = (InspirationCollection) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.title.equals(that.title)
                        && this.type.equals(that.type)
                        && this.isCustom == that.isCustom
                        && this.publishNum == that.publishNum
                        && ((this.inspirations == null) ? (that.inspirations == null)
                        : this.inspirations.equals(that.inspirations));
            }
            return false;
        }

        /**
         * isCustom is hashed through Boolean.hashCode, which gives 1231 for true and 1237 for
         * false. publishNum is XORed in directly. The steps follow the field declaration order.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= title.hashCode();
                h *= 1000003;
                h ^= type.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(isCustom).hashCode();
                h *= 1000003;
                h ^= publishNum;
                h *= 1000003;
                h ^= (inspirations == null) ? 0 : inspirations.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the six scalar fields in table order and then the inspirations list. Every list
         * element goes through the single shared Inspiration.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<InspirationCollection> {
            final Inspiration.Mapper inspirationFieldMapper = new Inspiration.Mapper();

            @Override
            public InspirationCollection map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readString($responseFields[1]);
                final String title = reader.readString($responseFields[2]);
                // type is read as a raw string and turned into the enum with safeValueOf. A null
                // string gives a null type, which the constructor then rejects.
                final String typeStr = reader.readString($responseFields[3]);
                final InspirationTypeEnum type = typeStr != null ? InspirationTypeEnum.safeValueOf(typeStr) : null;
                final boolean isCustom = reader.readBoolean($responseFields[4]);
                final int publishNum = reader.readInt($responseFields[5]);
                final List<Inspiration> inspirations = reader.readList($responseFields[6], new ResponseReader.ListReader<Inspiration>() {
                    @Override
                    public Inspiration read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Inspiration>() {
                            @Override
                            public Inspiration read(ResponseReader reader) {
                                return inspirationFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Argument order matches the constructor signature, not the names; the two ints
                // and booleans have distinct types, so a swap would not compile except between
                // same-typed strings.
                return new InspirationCollection(__typename, id, title, type, isCustom, publishNum, inspirations);
            }
        }

        /**
         * Copies every field into a new builder; the inspirations list is shared, not copied.
         */
        public Builder toBuilder() {
            return new Builder().__typename(this.__typename)
                    .id(this.id)
                    .title(this.title)
                    .type(this.type)
                    .isCustom(this.isCustom)
                    .publishNum(this.publishNum)
                    .inspirations(this.inspirations);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private String id;

            private String title;

            private InspirationTypeEnum type;

            private boolean isCustom;

            private int publishNum;

            private List<Inspiration> inspirations;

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

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Builder type(InspirationTypeEnum type) {
                this.type = type;
                return this;
            }

            public Builder isCustom(boolean isCustom) {
                this.isCustom = isCustom;
                return this;
            }

            public Builder publishNum(int publishNum) {
                this.publishNum = publishNum;
                return this;
            }

            public Builder inspirations(List<Inspiration> inspirations) {
                this.inspirations = inspirations;
                return this;
            }

            /**
             * Rebuilds each Inspiration through its builder, so every element passes the
             * __typename and id checks again. null entries in the mutated list stay null, and a
             * null starting list gives the mutator an empty list.
             */
            public Builder inspirations(Mutator<List<Inspiration.Builder>> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                List<Inspiration.Builder> inspirationBuilders = new ArrayList<>();
                if (this.inspirations != null) {
                    for (Inspiration item : this.inspirations) {
                        inspirationBuilders.add(item != null ? item.toBuilder() : null);
                    }
                }
                mutator.accept(inspirationBuilders);
                List<Inspiration> inspirationItems = new ArrayList<>();
                for (Inspiration.Builder item : inspirationBuilders) {
                    inspirationItems.add(item != null ? item.build() : null);
                }
                this.inspirations = inspirationItems;
                return this;
            }

            /**
             * Checks the four required references. isCustom defaults to false and publishNum to 0
             * when never set.
             */
            public InspirationCollection build() {
                return new InspirationCollection(Utils.checkNotNull(__typename, "__typename == null"),
                        Utils.checkNotNull(id, "id == null"),
                        Utils.checkNotNull(title, "title == null"),
                        Utils.checkNotNull(type, "type == null"),
                        isCustom, publishNum, inspirations);
            }
        }
    }

    /**
     * hasSelect takes the clazzId variable as its argument, which is the only place clazzId
     * reaches the query. id is declared with CustomType.ID, so it is read and written through the
     * scalar adapter rather than as a plain string. metadata is a nullable object.
     */
    public static class Inspiration {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("hasSelect", "hasSelect", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "clazzId")
                                .build())
                        .build(), false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        /**
         * Value of hasSelect for the class named by the clazzId variable.
         */
        final boolean hasSelect;

        /**
         * Nullable; when present it carries the union fragment for this inspiration.
         */
        final Metadata metadata;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Requires __typename and id. hasSelect is a primitive, and metadata may be null.
         */
        public Inspiration(String __typename, String id, boolean hasSelect,
                           Metadata metadata) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.hasSelect = hasSelect;
            this.metadata = metadata;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        /**
         * 是否被选择
         */
        public boolean hasSelect() {
            return this.hasSelect;
        }

        public Metadata metadata() {
            return this.metadata;
        }

        /**
         * The id entry is cast to CustomTypeField so the writer can apply the ID scalar type. A
         * null metadata is written as null; otherwise its own marshaller writes it.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeBoolean($responseFields[2], hasSelect);
                    writer.writeObject($responseFields[3], metadata != null ? metadata.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Inspiration{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "hasSelect=" + hasSelect + ", "
                        + "metadata=" + metadata
                        + "}";
            }
            return $toString;
        }

        /**
         * The constructor guarantees __typename and id are non-null, so only metadata needs a null
         * check here.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Inspiration) {
                Inspiration that = (Inspiration) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.hasSelect == that.hasSelect
                        && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
            }
            return false;
        }

        /**
         * hasSelect contributes 1231 or 1237 through Boolean.hashCode, and a null metadata
         * contributes 0 at the last XOR step.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(hasSelect).hashCode();
                h *= 1000003;
                h ^= (metadata == null) ? 0 : metadata.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads __typename, the custom-typed id, hasSelect and then metadata through readObject
         * with the shared Metadata.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Inspiration> {
            final Metadata.Mapper metadataFieldMapper = new Metadata.Mapper();

            @Override
            public Inspiration map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The cast must match the forCustomType entry at index 1. If that entry became
                // forString, this cast would fail at run time.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final boolean hasSelect = reader.readBoolean($responseFields[2]);
                // The object reader runs only when the reader supplies a metadata object to read;
                // the resulting Metadata is stored as returned.
                final Metadata metadata = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Metadata>() {
                    @Override
                    public Metadata read(ResponseReader reader) {
                        return metadataFieldMapper.map(reader);
                    }
                });
                return new Inspiration(__typename, id, hasSelect, metadata);
            }
        }

        /**
         * Copies all four fields. metadata is shared by reference, which is fine because Metadata
         * has only final fields.
         */
        public Builder toBuilder() {
            return new Builder().__typename(this.__typename)
                    .id(this.id)
                    .hasSelect(this.hasSelect)
                    .metadata(this.metadata);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private String id;

            private boolean hasSelect;

            private Metadata metadata;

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

            /**
             * 是否被选择
             */
            public Builder hasSelect(boolean hasSelect) {
                this.hasSelect = hasSelect;
                return this;
            }

            public Builder metadata(Metadata metadata) {
                this.metadata = metadata;
                return this;
            }

            /**
             * With no metadata set yet, the mutator starts from an empty Metadata builder.
             * Metadata.build requires __typename and fragments, so in that case the mutator must
             * set both or this call throws.
             */
            public Builder metadata(Mutator<Metadata.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Metadata.Builder metadataBuilder = this.metadata != null ? this.metadata.toBuilder() : Metadata.builder();
                mutator.accept(metadataBuilder);
                this.metadata = metadataBuilder.build();
                return this;
            }

            /**
             * Checks __typename and id; hasSelect defaults to false and metadata may stay null.
             */
            public Inspiration build() {
                return new Inspiration(Utils.checkNotNull(__typename, "__typename == null"),
                        Utils.checkNotNull(id, "id == null"),
                        hasSelect, metadata);
            }
        }
    }

    /**
     * 内容
     */
    public static class Metadata {
        /**
         * Only __typename is a regular field here. The union's fields come from Fragments, which
         * Metadata.Mapper reads from the same reader.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * Wrapper around the union fragment. The constructor rejects null, so it is always
         * present.
         */
        private final Metadata.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; a Metadata can't exist without its fragment.
         */
        public Metadata(String __typename, Metadata.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Metadata.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename first and then lets the fragment write its fields into the same
         * object. The union members' fields therefore sit beside __typename rather than in a
         * nested object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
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
                $toString = "Metadata{"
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
            if (o instanceof Metadata) {
                Metadata that = (Metadata) o;
                // Both fields are non-null by construction, so they are compared with plain
                // equals.
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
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
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds the parsed InspirationUnionFragment for one metadata object. It gets its own
         * marshaller, equals, hashCode and Builder, so the fragment can be replaced through a
         * Mutator.
         */
        public static class Fragments {
            final InspirationUnionFragment inspirationUnionFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(InspirationUnionFragment inspirationUnionFragment) {
                this.inspirationUnionFragment = Utils.checkNotNull(inspirationUnionFragment, "inspirationUnionFragment == null");
            }

            public InspirationUnionFragment inspirationUnionFragment() {
                return this.inspirationUnionFragment;
            }

            /**
             * writeFragment adds the fragment's fields to the object currently being written
             * instead of opening a new one.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(inspirationUnionFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "inspirationUnionFragment=" + inspirationUnionFragment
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
                    // The fragment is non-null by construction, so equality reduces to the
                    // fragment's own equals.
                    return this.inspirationUnionFragment.equals(that.inspirationUnionFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Single-field case of the shared scheme: 1000003 XOR the fragment's hash.
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= inspirationUnionFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public Metadata.Fragments.Builder toBuilder() {
                return new Metadata.Fragments.Builder().inspirationUnionFragment(this.inspirationUnionFragment);
            }

            public static Metadata.Fragments.Builder builder() {
                return new Metadata.Fragments.Builder();
            }

            public static final class Builder {
                private InspirationUnionFragment inspirationUnionFragment;

                Builder() {
                }

                public Metadata.Fragments.Builder inspirationUnionFragment(
                        InspirationUnionFragment inspirationUnionFragment) {
                    this.inspirationUnionFragment = inspirationUnionFragment;
                    return this;
                }

                /**
                 * Checks the fragment with its own message before the Fragments constructor checks
                 * it again.
                 */
                public Metadata.Fragments build() {
                    return new Metadata.Fragments(Utils.checkNotNull(inspirationUnionFragment, "inspirationUnionFragment == null"));
                }
            }

            /**
             * Reads the fragment at the same JSON level as Metadata, using its own one-entry
             * table.
             */
            public static final class Mapper implements ResponseFieldMapper<Metadata.Fragments> {
                /**
                 * forFragment on __typename with a type condition listing Task, Activity, Notice
                 * and Share. These are the same four types the query's union fragment spreads
                 * into.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"Task","Activity","Notice","Share"})))
                };

                final InspirationUnionFragment.Mapper inspirationUnionFragmentFieldMapper = new InspirationUnionFragment.Mapper();

                @Override
                public Metadata.Fragments map(ResponseReader reader) {
                    // If the reader returns null here, the Fragments constructor rejects it, so a
                    // metadata object always ends up with a fragment or fails.
                    final InspirationUnionFragment inspirationUnionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<InspirationUnionFragment>() {
                        @Override
                        public InspirationUnionFragment read(ResponseReader reader) {
                            return inspirationUnionFragmentFieldMapper.map(reader);
                        }
                    });
                    return new Metadata.Fragments(inspirationUnionFragment);
                }
            }
        }

        /**
         * Reads __typename and then passes the same reader to the fragments mapper. The fragment's
         * fields live at the same level of the JSON object, not under a nested key.
         */
        public static final class Mapper implements ResponseFieldMapper<Metadata> {
            final Metadata.Fragments.Mapper fragmentsFieldMapper = new Metadata.Fragments.Mapper();

            @Override
            public Metadata map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Must follow the __typename read above, because both use this same reader and the
                // fragment entry is keyed on __typename.
                final Metadata.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Metadata(__typename, fragments);
            }
        }

        /**
         * Copies __typename and the Fragments object by reference into a new builder.
         */
        public Builder toBuilder() {
            return new Builder().__typename(this.__typename)
                    .fragments(this.fragments);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private Metadata.Fragments fragments;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder fragments(Metadata.Fragments fragments) {
                this.fragments = fragments;
                return this;
            }

            /**
             * With no fragments set yet, the mutator starts from an empty Fragments builder. Its
             * build() rejects a missing fragment, so the mutator must set one.
             */
            public Builder fragments(Mutator<Metadata.Fragments.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Metadata.Fragments.Builder fragmentsBuilder = this.fragments != null ? this.fragments.toBuilder() : Metadata.Fragments.builder();
                mutator.accept(fragmentsBuilder);
                this.fragments = fragmentsBuilder.build();
                return this;
            }

            /**
             * Both fields are required; a missing one fails here with the field's own message.
             */
            public Metadata build() {
                return new Metadata(Utils.checkNotNull(__typename, "__typename == null"),
                        Utils.checkNotNull(fragments, "fragments == null"));
            }
        }
    }

    /**
     * Builds the query. topicId and clazzId start null and must be set before build().
     * includeCustom starts as Input.absent(), so it stays out of the request unless one of its
     * setters is called.
     */
    public static final class Builder {
        private String topicId;

        private String clazzId;

        private Input<Boolean> includeCustom = Input.absent();

        Builder() {
        }

        public Builder topicId(String topicId) {
            this.topicId = topicId;
            return this;
        }

        public Builder clazzId(String clazzId) {
            this.clazzId = clazzId;
            return this;
        }

        /**
         * Wraps a plain Boolean with Input.fromNullable; this replaces the absent default.
         */
        public Builder includeCustom(Boolean includeCustom) {
            this.includeCustom = Input.fromNullable(includeCustom);
            return this;
        }

        /**
         * Takes an Input as given, which lets a caller restore Input.absent(). A null Input is
         * rejected immediately.
         */
        public Builder includeCustomInput(Input<Boolean> includeCustom) {
            this.includeCustom = Utils.checkNotNull(includeCustom, "includeCustom == null");
            return this;
        }

        /**
         * Checks the two required ids with their own messages; the constructor then checks all
         * three arguments again.
         */
        public InspirationWeeklyPlansQuery build() {
            Utils.checkNotNull(topicId, "topicId == null");
            Utils.checkNotNull(clazzId, "clazzId == null");
            return new InspirationWeeklyPlansQuery(topicId, clazzId, includeCustom);
        }
    }
}
