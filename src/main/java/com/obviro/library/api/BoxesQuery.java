/*
 * Defines a GraphQL query that fetches one boxes object for a required clazzId and an optional
 * kindergartenId, and maps the JSON response into immutable value objects. A caller builds the
 * query with BoxesQuery.builder() or the constructor, which freezes the arguments into Variables.
 * The client sends QUERY_DOCUMENT together with the output of Variables.marshaller(). It then
 * hands a ResponseReader to Data.Mapper, which descends through Boxes.Mapper into one mapper per
 * child object. Each value class keeps a static $responseFields array whose index order its
 * marshaller and its Mapper share, and each offers a Builder, toBuilder() for copy-and-change, and
 * cached toString and hashCode.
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
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert.
 * Once built, an instance does not change, because its only field is final and Variables holds
 * only final fields plus a map filled in its constructor.
 */
public final class BoxesQuery implements Query<BoxesQuery.Data, BoxesQuery.Data, BoxesQuery.Variables> {
    /**
     * A fixed literal returned by operationId(). It is not derived from QUERY_DOCUMENT at runtime,
     * so it stays the same if the query text changes.
     */
    public static final String OPERATION_ID = "560cf0e992ef4d3b5e4c1fbd056463f6cf2daa079c1383be58bf177d9b4fd2e6";

    /**
     * Minified once, when the class is initialised. clazzId is declared ID! (required) and
     * kindergartenId is declared ID (nullable). The field names and argument lists written here
     * line up with the ResponseField arrays below, because the mappers find response values by
     * those names. For example, sensitiveFeeds.dotCount passes both variables again, and the
     * argument map in SensitiveFeeds.$responseFields mirrors that.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query BoxesQuery($clazzId:ID!, $kindergartenId:ID) {\n"
                    + "  boxes(clazzId:$clazzId, kindergartenId:$kindergartenId) {\n"
                    + "    __typename\n"
                    + "    feedBox {\n"
                    + "      __typename\n"
                    + "      dotCount\n"
                    + "    }\n"
                    + "    activityBox {\n"
                    + "      __typename\n"
                    + "      dotCount\n"
                    + "    }\n"
                    + "    evaluationBox {\n"
                    + "      __typename\n"
                    + "      dotCount\n"
                    + "    }\n"
                    + "    growthPlanReleaseBox {\n"
                    + "      __typename\n"
                    + "      dotCount\n"
                    + "    }\n"
                    + "    albumBox {\n"
                    + "      __typename\n"
                    + "      href\n"
                    + "      reachedCount\n"
                    + "    }\n"
                    + "    coEducationBox {\n"
                    + "      __typename\n"
                    + "      dotCount\n"
                    + "    }\n"
                    + "    sensitiveFeeds {\n"
                    + "      __typename\n"
                    + "      dotCount(kindergartenId:$kindergartenId, clazzId:$clazzId)\n"
                    + "    }\n"
                    + "  }\n"
                    + "}");

    /**
     * A single anonymous instance serves every BoxesQuery, since name() returns the same string
     * each time.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "BoxesQuery";
        }
    };

    /**
     * Assigned once in the constructor. It carries the raw arguments as well as the value map and
     * marshaller sent with the request.
     */
    private final BoxesQuery.Variables variables;

    /**
     * Both arguments must be non-null. clazzId must be set because the query declares it ID!.
     * kindergartenId is an Input wrapper whose own state, absent or defined (possibly holding
     * null), decides whether the variable is sent at all. Pass Input.absent() to omit it; passing
     * null fails this check.
     */
    public BoxesQuery(String clazzId, Input<String> kindergartenId) {
        Utils.checkNotNull(clazzId, "clazzId == null");
        Utils.checkNotNull(kindergartenId, "kindergartenId == null");
        variables = new BoxesQuery.Variables(clazzId, kindergartenId);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public BoxesQuery.Data wrapData(BoxesQuery.Data data) {
        return data;
    }

    @Override
    public BoxesQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
            throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Returns a Builder with clazzId unset and kindergartenId absent. build() fails until clazzId
     * is given.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * A mutable holder for the two arguments. build() validates them and passes them to the
     * constructor, so calling build() twice yields two separate queries with the same arguments.
     */
    public static final class Builder {
        private String clazzId;

        /**
         * Starts as absent, so a query built without touching kindergartenId sends no
         * kindergartenId variable, rather than an explicit null.
         */
        private Input<String> kindergartenId = Input.absent();

        Builder() {

        }

        public Builder clazzId(String clazzId) {
            this.clazzId = clazzId;
            return this;
        }

        /**
         * Wraps the plain String with Input.fromNullable, which marks the input as defined, so a
         * value such as "k1" is sent as the kindergartenId variable. Use kindergartenIdInput to
         * make the variable absent again.
         */
        public Builder kindergartenId(String kindergartenId) {
            this.kindergartenId = Input.fromNullable(kindergartenId);
            return this;
        }

        /**
         * Takes a ready-made Input, so a caller can pass Input.absent() to drop the variable. A
         * null Input is rejected here, not later in build().
         */
        public Builder kindergartenIdInput(Input<String> kindergartenId) {
            this.kindergartenId = Utils.checkNotNull(kindergartenId, "kindergartenId == null");
            return this;
        }

        /**
         * Only clazzId needs a check. kindergartenId is never null: it starts as absent, and both
         * of its setters store a non-null Input.
         */
        public BoxesQuery build() {
            Utils.checkNotNull(clazzId, "clazzId == null");
            return new BoxesQuery(clazzId, kindergartenId);
        }
    }

    /**
     * A frozen copy of the query arguments, exposed two ways: valueMap() as a plain map and
     * marshaller() for writing the JSON variables object. Both leave kindergartenId out when its
     * Input is absent.
     */
    public static final class Variables extends Operation.Variables {
        private final String clazzId;

        private final Input<String> kindergartenId;

        /**
         * Insertion-ordered, so clazzId always precedes kindergartenId when the map is iterated.
         * Being transient, it is skipped by Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Fills valueMap eagerly. With clazzId "c1" and Input.absent(), the map is {clazzId=c1}.
         * With a defined Input holding "k2", it is {clazzId=c1, kindergartenId=k2}. A defined
         * Input holding null still adds the kindergartenId key, with a null value.
         */
        Variables(String clazzId, Input<String> kindergartenId) {
            this.clazzId = clazzId;
            this.kindergartenId = kindergartenId;
            this.valueMap.put("clazzId", clazzId);
            if (kindergartenId.defined) {
                this.valueMap.put("kindergartenId", kindergartenId.value);
            }
        }

        public String clazzId() {
            return clazzId;
        }

        public Input<String> kindergartenId() {
            return kindergartenId;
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
                    writer.writeCustom("clazzId", CustomType.ID, clazzId);
                    // Whether the variable is written depends on the Input, not on its value. An
                    // absent Input writes nothing. A defined Input writes its value, and that
                    // value may be null.
                    if (kindergartenId.defined) {
                        writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId.value != null ? kindergartenId.value : null);
                    }
                }
            };
        }
    }

    /**
     * The root of the response: the single boxes field, which may be null. Its fields are final,
     * and it caches its toString and hashCode on first use.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the boxes field. Its response name and field name are both boxes. Its
         * arguments clazzId and kindergartenId are given as variable references (kind Variable
         * plus variableName), so they resolve against Variables when the request is made. The flag
         * true marks the field optional. Index 0 is read by the Mapper and written by the
         * marshaller.
         */
        static final ResponseField[] $responseFields = { ResponseField.forObject("boxes", "boxes",
                new UnmodifiableMapBuilder<String, Object>(2).put("clazzId",
                        new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "clazzId")
                                .build())
                        .put("kindergartenId",
                                new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
                                        .put("variableName", "kindergartenId").build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList()) };

        /**
         * May be null because the field is optional. Every use below checks for null first.
         */
        final Boxes boxes;

        /**
         * Cache for toString(). It is volatile so a value stored by one thread is visible to the
         * others. Two threads that make the first call at the same time may both build the string,
         * but they store equal text.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * $hashCode alone cannot mean "not yet computed", because 0 is a legitimate hash. This
         * flag records that the cached value is set. hashCode() stores $hashCode before the flag,
         * so a reader that sees the flag as true also sees the stored hash.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(Boxes boxes) {
            this.boxes = boxes;
        }

        public Boxes boxes() {
            return this.boxes;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Delegates to the marshaller of boxes, or writes a null object when boxes is
                    // null.
                    writer.writeObject($responseFields[0], boxes != null ? boxes.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards. The cached text stays correct because
            // boxes is final and Boxes has only final fields.
            if ($toString == null) {
                $toString = "Data{" + "boxes=" + boxes + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Two Data objects match when both boxes are null or when Boxes.equals says they are
            // equal. instanceof also returns false for a null argument.
            if (o instanceof Data) {
                Data that = (Data) o;
                return (this.boxes == null) ? (that.boxes == null) : this.boxes.equals(that.boxes);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the one field in by multiplying by 1000003 and then XOR-ing in the field's
            // hash. With boxes null: h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (boxes == null) ? 0 : boxes.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            // The new Builder receives the same Boxes reference; it is shared rather than copied,
            // and its fields cannot change.
            return new Builder().boxes(this.boxes);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private Boxes boxes;

            Builder() {

            }

            public Builder boxes(Boxes boxes) {
                this.boxes = boxes;
                return this;
            }

            /**
             * Changes boxes by rebuilding it. The method starts from a Builder seeded from the
             * current boxes, or an empty one if there is none, lets the mutator change it, and
             * stores the rebuilt value. If the mutator leaves __typename or sensitiveFeeds unset
             * on an empty builder, Boxes.Builder.build() fails at this point.
             */
            public Builder boxes(Mutator<Boxes.Builder> boxesMutator) {
                Utils.checkNotNull(boxesMutator, "mutator == null");
                Boxes.Builder builder = this.boxes != null ? this.boxes.toBuilder() : Boxes.builder();
                boxesMutator.accept(builder);
                this.boxes = builder.build();
                return this;
            }

            /**
             * No checks are made, because Data allows boxes to be null.
             */
            public Data build() {
                return new Data(boxes);
            }
        }

        /**
         * Turns the reader's view of the response data into Data. It keeps one Boxes.Mapper and
         * reuses it on every call.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final Boxes.Mapper boxesFieldMapper = new Boxes.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // Reads the field at index 0. When the reader supplies an object, the nested Boxes
                // mapper builds it from the reader it is given for that object.
                final Boxes boxes = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Boxes>() {
                    @Override
                    public Boxes read(ResponseReader reader) {
                        return boxesFieldMapper.map(reader);
                    }
                });
                return new Data(boxes);
            }
        }
    }

    /**
     * Holds the seven child objects returned under boxes, plus __typename. __typename and
     * sensitiveFeeds are required; the constructor and Builder.build() both check them. The other
     * six children may be null.
     */
    public static class Boxes {
        /**
         * The index order is the layout shared by the marshaller and the Mapper: 0 __typename, 1
         * feedBox, 2 activityBox, 3 evaluationBox, 4 growthPlanReleaseBox, 5 albumBox, 6
         * coEducationBox, 7 sensitiveFeeds. The boolean is true (optional) for indexes 1 to 6 and
         * false for 0 and 7. Moving an entry without updating the indexes used below would pair
         * values with the wrong fields.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("feedBox", "feedBox", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("activityBox", "activityBox", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("evaluationBox", "evaluationBox", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("growthPlanReleaseBox", "growthPlanReleaseBox", null, true,
                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("albumBox", "albumBox", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("coEducationBox", "coEducationBox", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("sensitiveFeeds", "sensitiveFeeds", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        final FeedBox feedBox;

        final ActivityBox activityBox;

        final EvaluationBox evaluationBox;

        final GrowthPlanReleaseBox growthPlanReleaseBox;

        final AlbumBox albumBox;

        final CoEducationBox coEducationBox;

        final SensitiveFeeds sensitiveFeeds;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename or a null sensitiveFeeds at construction, so every Boxes
         * instance has both. The six other children are stored as given, null included.
         */
        public Boxes(String __typename, FeedBox feedBox, ActivityBox activityBox,
                     EvaluationBox evaluationBox, GrowthPlanReleaseBox growthPlanReleaseBox, AlbumBox albumBox,
                     CoEducationBox coEducationBox, SensitiveFeeds sensitiveFeeds) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.feedBox = feedBox;
            this.activityBox = activityBox;
            this.evaluationBox = evaluationBox;
            this.growthPlanReleaseBox = growthPlanReleaseBox;
            this.albumBox = albumBox;
            this.coEducationBox = coEducationBox;
            this.sensitiveFeeds = Utils.checkNotNull(sensitiveFeeds, "sensitiveFeeds == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public FeedBox feedBox() {
            return this.feedBox;
        }

        public ActivityBox activityBox() {
            return this.activityBox;
        }

        public EvaluationBox evaluationBox() {
            return this.evaluationBox;
        }

        public GrowthPlanReleaseBox growthPlanReleaseBox() {
            return this.growthPlanReleaseBox;
        }

        public AlbumBox albumBox() {
            return this.albumBox;
        }

        public CoEducationBox coEducationBox() {
            return this.coEducationBox;
        }

        public SensitiveFeeds sensitiveFeeds() {
            return this.sensitiveFeeds;
        }

        public ResponseFieldMarshaller marshaller() {
            // Each call returns a new marshaller bound to this instance. It writes the fields in
            // index order and writes null for each missing optional child. sensitiveFeeds is
            // written without a null check; the constructor guarantees it is present.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeObject($responseFields[1], feedBox != null ? feedBox.marshaller() : null);
                    writer.writeObject($responseFields[2], activityBox != null ? activityBox.marshaller() : null);
                    writer.writeObject($responseFields[3], evaluationBox != null ? evaluationBox.marshaller() : null);
                    writer.writeObject($responseFields[4], growthPlanReleaseBox != null ? growthPlanReleaseBox.marshaller() : null);
                    writer.writeObject($responseFields[5], albumBox != null ? albumBox.marshaller() : null);
                    writer.writeObject($responseFields[6], coEducationBox != null ? coEducationBox.marshaller() : null);
                    writer.writeObject($responseFields[7], sensitiveFeeds.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // Built once and cached. Each child contributes its own cached toString text, or
                // "null" when it is absent.
                $toString = "Boxes{" + "__typename=" + __typename + ", " + "feedBox=" + feedBox + ", " + "activityBox=" + activityBox + ", "
                        + "evaluationBox=" + evaluationBox + ", " + "growthPlanReleaseBox=" + growthPlanReleaseBox + ", " + "albumBox=" + albumBox
                        + ", " + "coEducationBox=" + coEducationBox + ", " + "sensitiveFeeds=" + sensitiveFeeds + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Boxes) {
                Boxes that = (Boxes) o;
                // __typename and sensitiveFeeds are compared directly, since neither can be null.
                // Each optional child uses a null-aware test, so two Boxes that both lack feedBox
                // still match on that field.
                return this.__typename.equals(that.__typename) && ((this.feedBox == null) ? (that.feedBox == null) : this.feedBox.equals(that.feedBox))
                        && ((this.activityBox == null) ? (that.activityBox == null) : this.activityBox.equals(that.activityBox))
                        && ((this.evaluationBox == null) ? (that.evaluationBox == null) : this.evaluationBox.equals(that.evaluationBox))
                        && ((this.growthPlanReleaseBox == null) ? (that.growthPlanReleaseBox == null)
                                : this.growthPlanReleaseBox.equals(that.growthPlanReleaseBox))
                        && ((this.albumBox == null) ? (that.albumBox == null) : this.albumBox.equals(that.albumBox))
                        && ((this.coEducationBox == null) ? (that.coEducationBox == null) : this.coEducationBox.equals(that.coEducationBox))
                        && this.sensitiveFeeds.equals(that.sensitiveFeeds);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Folds the eight fields in declaration order, multiplying by 1000003 before each
                // XOR, so swapping two children's values changes the result. A missing optional
                // child contributes 0. Overflow wraps around as Java int arithmetic defines, so
                // the same fields always produce the same hash.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (feedBox == null) ? 0 : feedBox.hashCode();
                h *= 1000003;
                h ^= (activityBox == null) ? 0 : activityBox.hashCode();
                h *= 1000003;
                h ^= (evaluationBox == null) ? 0 : evaluationBox.hashCode();
                h *= 1000003;
                h ^= (growthPlanReleaseBox == null) ? 0 : growthPlanReleaseBox.hashCode();
                h *= 1000003;
                h ^= (albumBox == null) ? 0 : albumBox.hashCode();
                h *= 1000003;
                h ^= (coEducationBox == null) ? 0 : coEducationBox.hashCode();
                h *= 1000003;
                h ^= sensitiveFeeds.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            // Seeds a new Builder with every current field, nulls included. Calling build() on it
            // without changes gives a Boxes equal to this one.
            return new Builder().__typename(this.__typename).feedBox(this.feedBox).activityBox(this.activityBox).evaluationBox(this.evaluationBox)
                    .growthPlanReleaseBox(this.growthPlanReleaseBox).albumBox(this.albumBox).coEducationBox(this.coEducationBox)
                    .sensitiveFeeds(this.sensitiveFeeds);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * The mutable counterpart of Boxes. Every setter accepts null; only build() enforces the
         * two required fields.
         */
        public static final class Builder {
            private String __typename;

            private FeedBox feedBox;

            private ActivityBox activityBox;

            private EvaluationBox evaluationBox;

            private GrowthPlanReleaseBox growthPlanReleaseBox;

            private AlbumBox albumBox;

            private CoEducationBox coEducationBox;

            private SensitiveFeeds sensitiveFeeds;

            Builder() {

            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder feedBox(FeedBox feedBox) {
                this.feedBox = feedBox;
                return this;
            }

            public Builder activityBox(ActivityBox activityBox) {
                this.activityBox = activityBox;
                return this;
            }

            public Builder evaluationBox(EvaluationBox evaluationBox) {
                this.evaluationBox = evaluationBox;
                return this;
            }

            public Builder growthPlanReleaseBox(GrowthPlanReleaseBox growthPlanReleaseBox) {
                this.growthPlanReleaseBox = growthPlanReleaseBox;
                return this;
            }

            public Builder albumBox(AlbumBox albumBox) {
                this.albumBox = albumBox;
                return this;
            }

            public Builder coEducationBox(CoEducationBox coEducationBox) {
                this.coEducationBox = coEducationBox;
                return this;
            }

            public Builder sensitiveFeeds(SensitiveFeeds sensitiveFeeds) {
                this.sensitiveFeeds = sensitiveFeeds;
                return this;
            }

            /**
             * Edits the existing feedBox when one is set, otherwise starts from an empty
             * FeedBox.Builder, and the rebuilt value replaces the field. On an empty builder, the
             * mutator must set __typename, or FeedBox.Builder.build() fails.
             */
            public Builder feedBox(Mutator<FeedBox.Builder> feedBoxMutator) {
                Utils.checkNotNull(feedBoxMutator, "mutator == null");
                FeedBox.Builder builder = this.feedBox != null ? this.feedBox.toBuilder() : FeedBox.builder();
                feedBoxMutator.accept(builder);
                this.feedBox = builder.build();
                return this;
            }

            /**
             * The same copy-edit-rebuild steps as the feedBox variant, applied to activityBox. A
             * null mutator is refused before anything is changed.
             */
            public Builder activityBox(Mutator<ActivityBox.Builder> activityBoxMutator) {
                Utils.checkNotNull(activityBoxMutator, "mutator == null");
                ActivityBox.Builder builder = this.activityBox != null ? this.activityBox.toBuilder() : ActivityBox.builder();
                activityBoxMutator.accept(builder);
                this.activityBox = builder.build();
                return this;
            }

            /**
             * The same pattern for evaluationBox. The previous evaluationBox instance is left
             * untouched; only this Builder's field is replaced.
             */
            public Builder evaluationBox(Mutator<EvaluationBox.Builder> evaluationBoxMutator) {
                Utils.checkNotNull(evaluationBoxMutator, "mutator == null");
                EvaluationBox.Builder builder = this.evaluationBox != null ? this.evaluationBox.toBuilder() : EvaluationBox.builder();
                evaluationBoxMutator.accept(builder);
                this.evaluationBox = builder.build();
                return this;
            }

            /**
             * The same pattern for growthPlanReleaseBox. A fresh GrowthPlanReleaseBox.Builder
             * starts with dotCount 0 and __typename unset.
             */
            public Builder growthPlanReleaseBox(Mutator<GrowthPlanReleaseBox.Builder> growthPlanReleaseBoxMutator) {
                Utils.checkNotNull(growthPlanReleaseBoxMutator, "mutator == null");
                GrowthPlanReleaseBox.Builder builder = this.growthPlanReleaseBox != null ? this.growthPlanReleaseBox.toBuilder()
                        : GrowthPlanReleaseBox.builder();
                growthPlanReleaseBoxMutator.accept(builder);
                this.growthPlanReleaseBox = builder.build();
                return this;
            }

            /**
             * The same pattern for albumBox. On a fresh builder, href stays null and reachedCount
             * stays 0 unless the mutator sets them.
             */
            public Builder albumBox(Mutator<AlbumBox.Builder> albumBoxMutator) {
                Utils.checkNotNull(albumBoxMutator, "mutator == null");
                AlbumBox.Builder builder = this.albumBox != null ? this.albumBox.toBuilder() : AlbumBox.builder();
                albumBoxMutator.accept(builder);
                this.albumBox = builder.build();
                return this;
            }

            /**
             * The same pattern for coEducationBox. The nested build() runs right away, so a
             * missing __typename fails here rather than in the outer build().
             */
            public Builder coEducationBox(Mutator<CoEducationBox.Builder> coEducationBoxMutator) {
                Utils.checkNotNull(coEducationBoxMutator, "mutator == null");
                CoEducationBox.Builder builder = this.coEducationBox != null ? this.coEducationBox.toBuilder() : CoEducationBox.builder();
                coEducationBoxMutator.accept(builder);
                this.coEducationBox = builder.build();
                return this;
            }

            /**
             * For the required sensitiveFeeds field, this is one way to create the value in place.
             * The mutator must set __typename when no sensitiveFeeds existed yet.
             */
            public Builder sensitiveFeeds(Mutator<SensitiveFeeds.Builder> sensitiveFeedsMutator) {
                Utils.checkNotNull(sensitiveFeedsMutator, "mutator == null");
                SensitiveFeeds.Builder builder = this.sensitiveFeeds != null ? this.sensitiveFeeds.toBuilder() : SensitiveFeeds.builder();
                sensitiveFeedsMutator.accept(builder);
                this.sensitiveFeeds = builder.build();
                return this;
            }

            /**
             * Checks the two required fields before construction, and the constructor checks them
             * again. A Boxes never holds null in either field, whichever path created it.
             */
            public Boxes build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(sensitiveFeeds, "sensitiveFeeds == null");
                return new Boxes(__typename, feedBox, activityBox, evaluationBox, growthPlanReleaseBox, albumBox, coEducationBox, sensitiveFeeds);
            }
        }

        /**
         * Builds Boxes from the reader. It keeps one mapper per child type as fields, so the
         * nested mappers are created once per Boxes.Mapper rather than on every read.
         */
        public static final class Mapper implements ResponseFieldMapper<Boxes> {
            final FeedBox.Mapper feedBoxFieldMapper = new FeedBox.Mapper();

            final ActivityBox.Mapper activityBoxFieldMapper = new ActivityBox.Mapper();

            final EvaluationBox.Mapper evaluationBoxFieldMapper = new EvaluationBox.Mapper();

            final GrowthPlanReleaseBox.Mapper growthPlanReleaseBoxFieldMapper = new GrowthPlanReleaseBox.Mapper();

            final AlbumBox.Mapper albumBoxFieldMapper = new AlbumBox.Mapper();

            final CoEducationBox.Mapper coEducationBoxFieldMapper = new CoEducationBox.Mapper();

            final SensitiveFeeds.Mapper sensitiveFeedsFieldMapper = new SensitiveFeeds.Mapper();

            @Override
            public Boxes map(ResponseReader reader) {
                // The reads follow the index order of $responseFields. Each read finds its value
                // by the response name recorded in that entry.
                final String __typename = reader.readString($responseFields[0]);
                // The anonymous ObjectReader runs only when the reader has an object for feedBox,
                // and it hands that nested reader to the shared FeedBox mapper.
                final FeedBox feedBox = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<FeedBox>() {
                    @Override
                    public FeedBox read(ResponseReader reader) {
                        return feedBoxFieldMapper.map(reader);
                    }
                });
                final ActivityBox activityBox = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<ActivityBox>() {
                    @Override
                    public ActivityBox read(ResponseReader reader) {
                        return activityBoxFieldMapper.map(reader);
                    }
                });
                final EvaluationBox evaluationBox = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<EvaluationBox>() {
                    @Override
                    public EvaluationBox read(ResponseReader reader) {
                        return evaluationBoxFieldMapper.map(reader);
                    }
                });
                final GrowthPlanReleaseBox growthPlanReleaseBox = reader.readObject($responseFields[4],
                        new ResponseReader.ObjectReader<GrowthPlanReleaseBox>() {
                            @Override
                            public GrowthPlanReleaseBox read(ResponseReader reader) {
                                return growthPlanReleaseBoxFieldMapper.map(reader);
                            }
                        });
                final AlbumBox albumBox = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<AlbumBox>() {
                    @Override
                    public AlbumBox read(ResponseReader reader) {
                        return albumBoxFieldMapper.map(reader);
                    }
                });
                final CoEducationBox coEducationBox = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<CoEducationBox>() {
                    @Override
                    public CoEducationBox read(ResponseReader reader) {
                        return coEducationBoxFieldMapper.map(reader);
                    }
                });
                // sensitiveFeeds is declared non-optional. If the reader still produced null here,
                // the Boxes constructor below would reject it.
                final SensitiveFeeds sensitiveFeeds = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<SensitiveFeeds>() {
                    @Override
                    public SensitiveFeeds read(ResponseReader reader) {
                        return sensitiveFeedsFieldMapper.map(reader);
                    }
                });
                // The constructor checks __typename and sensitiveFeeds again, so missing required
                // data shows up as a failure here, never as a Boxes with null in those fields.
                return new Boxes(__typename, feedBox, activityBox, evaluationBox, growthPlanReleaseBox, albumBox, coEducationBox, sensitiveFeeds);
            }
        }
    }

    /**
     * A leaf object carrying __typename and a required integer dotCount. Its marshaller and Mapper
     * both use index 0 for __typename and index 1 for dotCount.
     */
    public static class FeedBox {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("dotCount", "dotCount", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * A primitive int, so it cannot hold null. A Builder that never sets it produces 0.
         */
        final int dotCount;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; any int, including negatives and 0, is accepted for
         * dotCount.
         */
        public FeedBox(String __typename, int dotCount) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.dotCount = dotCount;
        }

        public String __typename() {
            return this.__typename;
        }

        public int dotCount() {
            return this.dotCount;
        }

        public ResponseFieldMarshaller marshaller() {
            // A new marshaller bound to this instance. It writes __typename first and then
            // dotCount, matching the array indexes.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], dotCount);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "FeedBox{" + "__typename=" + __typename + ", " + "dotCount=" + dotCount + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FeedBox) {
                FeedBox that = (FeedBox) o;
                // __typename is never null after construction, so it is compared with equals
                // directly. dotCount is compared by value.
                return this.__typename.equals(that.__typename) && this.dotCount == that.dotCount;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked form: for a __typename hash t and dotCount 3, h = ((1000003 ^ t) * 1000003) ^
            // 3, with int overflow wrapping. The result is cached after the first call.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= dotCount;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            // Copies both fields into a new Builder, so build() on it returns a FeedBox equal to
            // this one.
            return new Builder().__typename(this.__typename).dotCount(this.dotCount);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private int dotCount;

            Builder() {

            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder dotCount(int dotCount) {
                this.dotCount = dotCount;
                return this;
            }

            /**
             * dotCount needs no check, because a primitive always has a value.
             */
            public FeedBox build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new FeedBox(__typename, dotCount);
            }
        }

        /**
         * Has no fields of its own. It reads __typename and then dotCount, and the FeedBox
         * constructor rejects a null __typename.
         */
        public static final class Mapper implements ResponseFieldMapper<FeedBox> {
            @Override
            public FeedBox map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Stored as a primitive int; $responseFields marks dotCount as non-optional.
                final int dotCount = reader.readInt($responseFields[1]);
                return new FeedBox(__typename, dotCount);
            }
        }
    }

    /**
     * Same shape as FeedBox: a required __typename and an int dotCount, at indexes 0 and 1 of its
     * own $responseFields.
     */
    public static class ActivityBox {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("dotCount", "dotCount", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        final int dotCount;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Stores dotCount as given; only a null __typename is refused.
         */
        public ActivityBox(String __typename, int dotCount) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.dotCount = dotCount;
        }

        public String __typename() {
            return this.__typename;
        }

        public int dotCount() {
            return this.dotCount;
        }

        public ResponseFieldMarshaller marshaller() {
            // Writes the two fields in index order. The marshaller reads this instance's final
            // fields whenever it runs.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], dotCount);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ActivityBox{" + "__typename=" + __typename + ", " + "dotCount=" + dotCount + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ActivityBox) {
                ActivityBox that = (ActivityBox) o;
                // Equality needs an identical __typename string and the same dotCount.
                return this.__typename.equals(that.__typename) && this.dotCount == that.dotCount;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The same 1000003 multiply-and-XOR over __typename and then dotCount.
            // $hashCodeMemoized tells an unset cache apart from a computed 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= dotCount;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder().__typename(this.__typename).dotCount(this.dotCount);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private int dotCount;

            Builder() {

            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder dotCount(int dotCount) {
                this.dotCount = dotCount;
                return this;
            }

            /**
             * Fails on a missing __typename; an untouched dotCount builds as 0.
             */
            public ActivityBox build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new ActivityBox(__typename, dotCount);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<ActivityBox> {
            @Override
            public ActivityBox map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final int dotCount = reader.readInt($responseFields[1]);
                return new ActivityBox(__typename, dotCount);
            }
        }
    }

    /**
     * Same shape as FeedBox, used for the evaluationBox slot, index 3 of Boxes.$responseFields.
     */
    public static class EvaluationBox {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("dotCount", "dotCount", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        final int dotCount;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * A null __typename is rejected at construction, which is why equals and hashCode can call
         * it without null checks.
         */
        public EvaluationBox(String __typename, int dotCount) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.dotCount = dotCount;
        }

        public String __typename() {
            return this.__typename;
        }

        public int dotCount() {
            return this.dotCount;
        }

        public ResponseFieldMarshaller marshaller() {
            // Writes __typename and dotCount through the indexes shared with the Mapper.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], dotCount);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "EvaluationBox{" + "__typename=" + __typename + ", " + "dotCount=" + dotCount + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof EvaluationBox) {
                EvaluationBox that = (EvaluationBox) o;
                return this.__typename.equals(that.__typename) && this.dotCount == that.dotCount;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once: h starts at 1 and takes in __typename and dotCount, each after a
            // multiply by 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= dotCount;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder().__typename(this.__typename).dotCount(this.dotCount);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private int dotCount;

            Builder() {

            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder dotCount(int dotCount) {
                this.dotCount = dotCount;
                return this;
            }

            /**
             * dotCount keeps its int default of 0 if never set; __typename must be set.
             */
            public EvaluationBox build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new EvaluationBox(__typename, dotCount);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<EvaluationBox> {
            @Override
            public EvaluationBox map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final int dotCount = reader.readInt($responseFields[1]);
                return new EvaluationBox(__typename, dotCount);
            }
        }
    }

    /**
     * Same shape as FeedBox, used for the growthPlanReleaseBox slot, index 4 of
     * Boxes.$responseFields.
     */
    public static class GrowthPlanReleaseBox {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("dotCount", "dotCount", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        final int dotCount;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Refuses a null __typename; dotCount may be any int.
         */
        public GrowthPlanReleaseBox(String __typename, int dotCount) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.dotCount = dotCount;
        }

        public String __typename() {
            return this.__typename;
        }

        public int dotCount() {
            return this.dotCount;
        }

        public ResponseFieldMarshaller marshaller() {
            // Writes the fields in the order fixed by $responseFields.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], dotCount);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "GrowthPlanReleaseBox{" + "__typename=" + __typename + ", " + "dotCount=" + dotCount + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // instanceof rules out null and other classes before the two fields are compared.
            if (o instanceof GrowthPlanReleaseBox) {
                GrowthPlanReleaseBox that = (GrowthPlanReleaseBox) o;
                return this.__typename.equals(that.__typename) && this.dotCount == that.dotCount;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked form: with __typename hash t and dotCount 0, h = (1000003 ^ t) * 1000003,
            // since XOR with 0 changes nothing.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= dotCount;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder().__typename(this.__typename).dotCount(this.dotCount);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private int dotCount;

            Builder() {

            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder dotCount(int dotCount) {
                this.dotCount = dotCount;
                return this;
            }

            /**
             * The single check covers the only reference field; dotCount is a primitive.
             */
            public GrowthPlanReleaseBox build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new GrowthPlanReleaseBox(__typename, dotCount);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<GrowthPlanReleaseBox> {
            @Override
            public GrowthPlanReleaseBox map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final int dotCount = reader.readInt($responseFields[1]);
                return new GrowthPlanReleaseBox(__typename, dotCount);
            }
        }
    }

    /**
     * The album child has a nullable href and a required int reachedCount alongside __typename. It
     * is the only child without dotCount.
     */
    public static class AlbumBox {
        /**
         * Index 0 is __typename (required), index 1 is href (optional true), and index 2 is
         * reachedCount (required int). The marshaller and Mapper use these same three indexes.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("reachedCount", "reachedCount", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        /**
         * May be null, because the field is optional; equals, hashCode and toString all allow for
         * that.
         */
        final String href;

        final int reachedCount;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked. href is stored as given, null included.
         */
        public AlbumBox(String __typename, String href, int reachedCount) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.href = href;
            this.reachedCount = reachedCount;
        }

        public String __typename() {
            return this.__typename;
        }

        public String href() {
            return this.href;
        }

        public int reachedCount() {
            return this.reachedCount;
        }

        public ResponseFieldMarshaller marshaller() {
            // Writes __typename, then href (a null is written as is), then reachedCount.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], href);
                    writer.writeInt($responseFields[2], reachedCount);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AlbumBox{" + "__typename=" + __typename + ", " + "href=" + href + ", " + "reachedCount=" + reachedCount + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AlbumBox) {
                AlbumBox that = (AlbumBox) o;
                // href uses a null-aware test, so two AlbumBox objects that both lack href can
                // still be equal when their other fields match.
                return this.__typename.equals(that.__typename) && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
                        && this.reachedCount == that.reachedCount;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Three fields are folded in order, and a null href adds 0. With __typename hash t,
            // href null and reachedCount 2: h = ((((1000003 ^ t) * 1000003) ^ 0) * 1000003) ^ 2.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (href == null) ? 0 : href.hashCode();
                h *= 1000003;
                h ^= reachedCount;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            // Carries all three fields, null href included, into a new Builder.
            return new Builder().__typename(this.__typename).href(this.href).reachedCount(this.reachedCount);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private String href;

            private int reachedCount;

            Builder() {

            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder href(String href) {
                this.href = href;
                return this;
            }

            public Builder reachedCount(int reachedCount) {
                this.reachedCount = reachedCount;
                return this;
            }

            /**
             * Only __typename is enforced; href may stay null and reachedCount defaults to 0.
             */
            public AlbumBox build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new AlbumBox(__typename, href, reachedCount);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<AlbumBox> {
            @Override
            public AlbumBox map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String href = reader.readString($responseFields[1]);
                final int reachedCount = reader.readInt($responseFields[2]);
                return new AlbumBox(__typename, href, reachedCount);
            }
        }
    }

    /**
     * Same shape as FeedBox, used for the coEducationBox slot, index 6 of Boxes.$responseFields.
     */
    public static class CoEducationBox {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("dotCount", "dotCount", null, false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        final int dotCount;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * The __typename check here is what lets equals and hashCode use it without guarding for
         * null.
         */
        public CoEducationBox(String __typename, int dotCount) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.dotCount = dotCount;
        }

        public String __typename() {
            return this.__typename;
        }

        public int dotCount() {
            return this.dotCount;
        }

        public ResponseFieldMarshaller marshaller() {
            // Writes the two fields through the indexes that the Mapper reads.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], dotCount);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "CoEducationBox{" + "__typename=" + __typename + ", " + "dotCount=" + dotCount + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CoEducationBox) {
                CoEducationBox that = (CoEducationBox) o;
                return this.__typename.equals(that.__typename) && this.dotCount == that.dotCount;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The same two-field 1000003 fold. It is computed on the first call and cached in
            // $hashCode.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= dotCount;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder().__typename(this.__typename).dotCount(this.dotCount);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private int dotCount;

            Builder() {

            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder dotCount(int dotCount) {
                this.dotCount = dotCount;
                return this;
            }

            /**
             * Fails on a missing __typename; dotCount needs no check.
             */
            public CoEducationBox build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new CoEducationBox(__typename, dotCount);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<CoEducationBox> {
            @Override
            public CoEducationBox map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final int dotCount = reader.readInt($responseFields[1]);
                return new CoEducationBox(__typename, dotCount);
            }
        }
    }

    /**
     * Unlike its siblings, this object's dotCount field takes arguments. Boxes also requires it to
     * be present rather than optional.
     */
    public static class SensitiveFeeds {
        /**
         * The dotCount entry carries an argument map that binds kindergartenId and clazzId to the
         * query variables of the same names. This matches the arguments written on
         * sensitiveFeeds.dotCount in QUERY_DOCUMENT, and the entries follow the order in which the
         * document lists them.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("dotCount", "dotCount",
                        new UnmodifiableMapBuilder<String, Object>(2).put("kindergartenId",
                                new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "kindergartenId")
                                        .build())
                                .put("clazzId",
                                        new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "clazzId")
                                                .build())
                                .build(),
                        false, Collections.<ResponseField.Condition>emptyList()) };

        final String __typename;

        final int dotCount;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename. Together with the required check in Boxes, every Boxes
         * therefore carries a complete SensitiveFeeds.
         */
        public SensitiveFeeds(String __typename, int dotCount) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.dotCount = dotCount;
        }

        public String __typename() {
            return this.__typename;
        }

        public int dotCount() {
            return this.dotCount;
        }

        public ResponseFieldMarshaller marshaller() {
            // Writes only __typename and the count. The field arguments live in $responseFields,
            // not in the marshalled values.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], dotCount);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "SensitiveFeeds{" + "__typename=" + __typename + ", " + "dotCount=" + dotCount + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SensitiveFeeds) {
                SensitiveFeeds that = (SensitiveFeeds) o;
                // Matches on __typename and dotCount alone; the arguments are not part of the
                // object and play no role in equality.
                return this.__typename.equals(that.__typename) && this.dotCount == that.dotCount;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The same cached two-field fold used by the other children, starting from h = 1 and
            // multiplying by 1000003 before each XOR.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= dotCount;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder().__typename(this.__typename).dotCount(this.dotCount);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private int dotCount;

            Builder() {

            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder dotCount(int dotCount) {
                this.dotCount = dotCount;
                return this;
            }

            /**
             * Ensures __typename is set before construction; an unset dotCount builds as 0.
             */
            public SensitiveFeeds build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new SensitiveFeeds(__typename, dotCount);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<SensitiveFeeds> {
            @Override
            public SensitiveFeeds map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final int dotCount = reader.readInt($responseFields[1]);
                return new SensitiveFeeds(__typename, dotCount);
            }
        }
    }
}
