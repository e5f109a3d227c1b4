/*
 * Describes one GraphQL read operation for the Apollo runtime: FeedQuery fetches a single activity
 * by its id, along with its nested subject, teacher, likes, comments, student lists, labels, album
 * page style and media. A caller builds a FeedQuery from an id, either through the constructor or
 * through FeedQuery.Builder, and the runtime sends QUERY_DOCUMENT with the values from Variables.
 * Apollo then calls parse or responseFieldMapper, which hands a ResponseReader to Data.Mapper;
 * that mapper calls Activity.Mapper, which calls the mapper of each nested type in turn, so the
 * response tree becomes a tree of immutable value objects. Each value type keeps a static
 * $responseFields array, and its marshaller and Mapper both address fields by position in that
 * array, so the three must stay in the same order. Every value type also caches its toString and
 * hashCode in volatile fields, and offers toBuilder and builder for making changed copies.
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
import com.obviro.library.api.fragment.MediaFragment;
import com.obviro.library.api.type.ActivityAiSearchStatusEnum;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.VisibleTypeEnum;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * The raw List parameters in the anonymous ListWriter implementations and the casts of each list
 * item back to its element type are what trigger the unchecked and rawtypes warnings that this
 * annotation silences for the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FeedQuery implements Query<FeedQuery.Data, FeedQuery.Data, FeedQuery.Variables> {
  // Returned unchanged by operationId(). Nothing in this class derives it from QUERY_DOCUMENT, so
  // editing the query text leaves this value as it is.
  public static final String OPERATION_ID = "8d11af1d19c0be3865ea529d922e5eddf0cbc7cf4b30b6563953aeeabbcbb477";

  // Built once when the class is initialized, by passing the multi-line text through
  // QueryDocumentMinifier, so every request reuses the same compact string. The document spreads
  // MediaFragment, which in turn spreads ImageFragment and VideoFragment, so all three fragment
  // definitions must stay in the text or the document would refer to undefined fragments. The
  // three aliased students selections (allStusents, collectStudents, unCollectStudents) request
  // the same field with different status arguments, and their alias names must match the response
  // names in Activity.$responseFields.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query FeedQuery($id:ID!) {\n"
        + "  activity(id:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    feedId\n"
        + "    title\n"
        + "    content\n"
        + "    happenedAt\n"
        + "    shareUrl\n"
        + "    visibleType\n"
        + "    subject {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "    }\n"
        + "    teacher {\n"
        + "      __typename\n"
        + "      id\n"
        + "      nickname\n"
        + "    }\n"
        + "    personalLike {\n"
        + "      __typename\n"
        + "      isLiked\n"
        + "      likeId\n"
        + "    }\n"
        + "    likeList {\n"
        + "      __typename\n"
        + "      id\n"
        + "      creatorId\n"
        + "      creatorName\n"
        + "    }\n"
        + "    commentList {\n"
        + "      __typename\n"
        + "      id\n"
        + "      content\n"
        + "      creatorId\n"
        + "      creatorName\n"
        + "      creatorAvatar\n"
        + "      createdAt\n"
        + "      targetName\n"
        + "    }\n"
        + "    allStusents:students {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "    collectStudents:students(status: COLLECTED) {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "    unCollectStudents:students(status: UNCOLLECTED) {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    aiSearchStatus\n"
        + "    aiSearchFaceStudentsCount\n"
        + "    kindergartenLibrary {\n"
        + "      __typename\n"
        + "      subjectUrl\n"
        + "    }\n"
        + "    labelValues {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title\n"
        + "    }\n"
        + "    albumPageStyle {\n"
        + "      __typename\n"
        + "      id\n"
        + "      uri\n"
        + "      images {\n"
        + "        __typename\n"
        + "        url\n"
        + "        rotation\n"
        + "      }\n"
        + "    }\n"
        + "    medias {\n"
        + "      __typename\n"
        + "      ... MediaFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment MediaFragment on MediaUnion {\n"
        + "  __typename\n"
        + "  ... ImageFragment\n"
        + "  ... VideoFragment\n"
        + "}\n"
        + "fragment ImageFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  rotation\n"
        + "  url\n"
        + "  width\n"
        + "  height\n"
        + "  students {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}\n"
        + "fragment VideoFragment on Video {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  rotation\n"
        + "  duration\n"
        + "  students {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  image {\n"
        + "    __typename\n"
        + "    id\n"
        + "    rotation\n"
        + "    url\n"
        + "    width\n"
        + "    height\n"
        + "  }\n"
        + "}"
  );

  // One shared anonymous instance returned by name(). Its name matches the operation name written
  // after the query keyword in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FeedQuery";
    }
  };

  // Holds the single id argument. It is set once in the constructor and is never null, because the
  // constructor rejects a null id first.
  private final FeedQuery.Variables variables;

  // The id is required because the query declares $id as ID!, a non-null variable; a null id fails
  // here before any Variables object exists.
  public FeedQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    // Wraps the id in a Variables instance, which also records it in the value map that the
    // runtime reads when sending the request.
    variables = new FeedQuery.Variables(id);
  }

  // Lets the runtime identify the operation by this fixed identifier instead of by the document
  // text.
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data serves as both the raw data type and the wrapped result type of this Query, so the
  // identity mapping is all that is needed.
  @Override
  public FeedQuery.Data wrapData(FeedQuery.Data data) {
    return data;
  }

  @Override
  public FeedQuery.Variables variables() {
    return variables;
  }

  // A fresh Data.Mapper per call. That mapper builds its nested Activity.Mapper in a field
  // initializer, so each call gets its own mapper tree.
  @Override
  public ResponseFieldMapper<FeedQuery.Data> responseFieldMapper() {
    return new FeedQuery.Data.Mapper();
  }

  // Starts an empty FeedQuery.Builder; build() fails unless id(...) was called with a non-null
  // value first.
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Reads a whole JSON response from the source through SimpleOperationResponseParser, which uses
  // this operation's mapper to produce Data, with the given adapters deciding how custom scalars
  // such as ID are decoded.
  @Override
  public Response<FeedQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<FeedQuery.Data> parse(BufferedSource source) throws IOException {
    // Convenience overload that supplies the library's default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Mutable holder for the one query argument. Calling id(...) again overwrites the earlier value,
  // and build() checks it before handing it to the FeedQuery constructor, which checks it a second
  // time.
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public FeedQuery build() {
      // Rejecting a null id here gives the builder's caller the same failure as a direct
      // constructor call, before any query object is made.
      Utils.checkNotNull(id, "id == null");
      return new FeedQuery(id);
    }
  }

  // The operation's input values. The id is kept in two forms: as a typed field that marshaller()
  // writes, and as an entry in valueMap for callers that read variables by name.
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * A LinkedHashMap keeps the insertion order of the variables. It is transient, so it is left
     * out of Java serialization, and it is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id) {
      this.id = id;
      // The key "id" must match the $id variable name in QUERY_DOCUMENT and the variableName in
      // Data.$responseFields, or the activity argument would not resolve.
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables through the returned
      // map.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Produces a new marshaller on each call; it captures the id field and writes nothing else.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar rather than as a plain string, so any adapter
          // registered for CustomType.ID controls how the value is encoded.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  // Root of the response tree: the object that holds whatever the top-level activity field
  // returned, possibly nothing.
  public static class Data implements Operation.Data {
    /**
     * One entry, for activity. Its argument map sets the id argument to {kind: Variable,
     * variableName: id}, which marks it as a reference to the operation variable named id rather
     * than a literal value. The true flag marks the field as optional, which is why the activity
     * field below may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("activity", "activity", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returned no activity for the requested id.
     */
    final Activity activity;

    /**
     * Caches of toString and hashCode results. Volatile makes a value written by one thread
     * visible to others; if two threads race, each computes the same result, so whichever write
     * lands last is still correct. Transient leaves them out of Java serialization.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Activity activity) {
      this.activity = activity;
    }

    public Activity activity() {
      return this.activity;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null to the writer when there is no activity, so an absent activity is written
          // as null rather than skipped.
          writer.writeObject($responseFields[0], activity != null ? activity.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused; the only field is final, so the cached text is computed
      // from the same reference each time. With no activity it reads "Data{activity=null}".
      if ($toString == null) {
        $toString = "Data{"
          + "activity=" + activity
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
        // Two Data objects are equal when both activities are null or when the activities are
        // equal by Activity.equals; identity is checked first as a shortcut.
        return ((this.activity == null) ? (that.activity == null) : this.activity.equals(that.activity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set, and both are volatile, so a thread that sees
      // the flag as true also sees the stored hash. Worked example with a null activity: h = 1 *
      // 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (activity == null) ? 0 : activity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder points to the same Activity object, so building from it unchanged gives a
     * Data equal to this one.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.activity = this.activity;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Has no required fields, so build() always succeeds, even with a null activity.
     */
    public static final class Builder {
      private Activity activity;

      Builder() {
      }

      public Builder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      /**
       * Edits the nested activity in place: it starts from a builder copied from the current
       * activity, or from an empty one if there is none, lets the mutator change it, then
       * rebuilds. When it starts empty, the mutator must set __typename and id, or
       * Activity.Builder.build() fails.
       */
      public Builder activity(Mutator<Activity.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Copying the existing value keeps any fields the mutator does not touch.
        Activity.Builder builder = this.activity != null ? this.activity.toBuilder() : Activity.builder();
        mutator.accept(builder);
        this.activity = builder.build();
        return this;
      }

      public Data build() {
        return new Data(activity);
      }
    }

    /**
     * Turns the reader's top-level object into Data. The nested activity mapper is made once per
     * Data.Mapper and reused for each read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final FeedQuery.Activity.Mapper activityFieldMapper = new FeedQuery.Activity.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes a reader scoped to the activity object into the callback. The library
        // decides whether to call the callback at all when the field is null in the response.
        final Activity activity = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Activity>() {
          @Override
          public Activity read(ResponseReader reader) {
            return activityFieldMapper.map(reader);
          }
        });
        return new Data(activity);
      }
    }
  }

  // Holds the fields the query selects on activity. Scalar and enum values are stored directly;
  // each nested selection has its own class below, and lists hold those classes.
  public static class Activity {
    /**
     * The positions in this array are fixed: index 0 is __typename, 1 id, 2 feedId, and so on up
     * to 21 medias. Both marshaller() and Mapper.map reach fields only by these indexes, so
     * inserting or reordering an entry means updating both. Entries 13 to 15 all have the field
     * name students and differ only in response name and status argument; the response name is the
     * key the reader and writer use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("feedId", "feedId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shareUrl", "shareUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("subject", "subject", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("teacher", "teacher", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("personalLike", "personalLike", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("likeList", "likeList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("commentList", "commentList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("allStusents", "students", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("collectStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
          .put("status", "COLLECTED")
          .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("unCollectStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
          .put("status", "UNCOLLECTED")
          .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("aiSearchStatus", "aiSearchStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("aiSearchFaceStudentsCount", "aiSearchFaceStudentsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("kindergartenLibrary", "kindergartenLibrary", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("labelValues", "labelValues", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("albumPageStyle", "albumPageStyle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("medias", "medias", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Only __typename and id are marked non-optional in $responseFields; the constructor enforces
     * that both are non-null, and every other field may be null.
     */
    final String __typename;

    final String id;

    final String feedId;

    final String title;

    final String content;

    final String happenedAt;

    final String shareUrl;

    /**
     * Travels as a plain string (forString at index 7) and is turned into the enum only in
     * Mapper.map; marshaller() turns it back through rawValue().
     */
    final VisibleTypeEnum visibleType;

    final Subject subject;

    final Teacher teacher;

    final PersonalLike personalLike;

    final List<LikeList> likeList;

    final List<CommentList> commentList;

    /**
     * Every student returned by the plain students field, with no status argument; each entry
     * carries id, name and avatarUrl.
     */
    final List<AllStusent> allStusents;

    /**
     * The students field called with status COLLECTED, under the alias collectStudents.
     */
    final List<CollectStudent> collectStudents;

    /**
     * The students field called with status UNCOLLECTED. The query selects only id here, so
     * UnCollectStudent holds no name or avatar.
     */
    final List<UnCollectStudent> unCollectStudents;

    final ActivityAiSearchStatusEnum aiSearchStatus;

    /**
     * Boxed, so that a missing count stays null instead of becoming zero.
     */
    final Integer aiSearchFaceStudentsCount;

    final KindergartenLibrary kindergartenLibrary;

    final List<LabelValue> labelValues;

    final AlbumPageStyle albumPageStyle;

    /**
     * Each element wraps a MediaFragment read through a type condition, and does not store media
     * fields directly.
     */
    final List<Media> medias;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Takes all 22 fields in $responseFields order. Lists and nested objects are stored as given,
     * not duplicated, so the caller keeps the same list references.
     */
    public Activity(String __typename, String id, String feedId, String title, String content, String happenedAt, String shareUrl, VisibleTypeEnum visibleType, Subject subject, Teacher teacher, PersonalLike personalLike, List<LikeList> likeList, List<CommentList> commentList, List<AllStusent> allStusents, List<CollectStudent> collectStudents, List<UnCollectStudent> unCollectStudents, ActivityAiSearchStatusEnum aiSearchStatus, Integer aiSearchFaceStudentsCount, KindergartenLibrary kindergartenLibrary, List<LabelValue> labelValues, AlbumPageStyle albumPageStyle, List<Media> medias) {
      // __typename and id are checked because they are the two non-optional fields of this
      // selection; a response missing either fails here while it is being mapped.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // The remaining fields are optional in the query and are stored as they come, nulls
      // included.
      this.feedId = feedId;
      this.title = title;
      this.content = content;
      this.happenedAt = happenedAt;
      this.shareUrl = shareUrl;
      this.visibleType = visibleType;
      this.subject = subject;
      this.teacher = teacher;
      this.personalLike = personalLike;
      this.likeList = likeList;
      this.commentList = commentList;
      this.allStusents = allStusents;
      this.collectStudents = collectStudents;
      this.unCollectStudents = unCollectStudents;
      this.aiSearchStatus = aiSearchStatus;
      this.aiSearchFaceStudentsCount = aiSearchFaceStudentsCount;
      this.kindergartenLibrary = kindergartenLibrary;
      this.labelValues = labelValues;
      this.albumPageStyle = albumPageStyle;
      this.medias = medias;
    }

    /**
     * The accessors return the stored references as they are, so a list returned here is the same
     * object that was passed to the constructor or mapper.
     */
    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String feedId() {
      return this.feedId;
    }

    public String title() {
      return this.title;
    }

    public String content() {
      return this.content;
    }

    public String happenedAt() {
      return this.happenedAt;
    }

    public String shareUrl() {
      return this.shareUrl;
    }

    public VisibleTypeEnum visibleType() {
      return this.visibleType;
    }

    public Subject subject() {
      return this.subject;
    }

    public Teacher teacher() {
      return this.teacher;
    }

    public PersonalLike personalLike() {
      return this.personalLike;
    }

    public List<LikeList> likeList() {
      return this.likeList;
    }

    public List<CommentList> commentList() {
      return this.commentList;
    }

    public List<AllStusent> allStusents() {
      return this.allStusents;
    }

    public List<CollectStudent> collectStudents() {
      return this.collectStudents;
    }

    public List<UnCollectStudent> unCollectStudents() {
      return this.unCollectStudents;
    }

    public ActivityAiSearchStatusEnum aiSearchStatus() {
      return this.aiSearchStatus;
    }

    public Integer aiSearchFaceStudentsCount() {
      return this.aiSearchFaceStudentsCount;
    }

    public KindergartenLibrary kindergartenLibrary() {
      return this.kindergartenLibrary;
    }

    public List<LabelValue> labelValues() {
      return this.labelValues;
    }

    public AlbumPageStyle albumPageStyle() {
      return this.albumPageStyle;
    }

    public List<Media> medias() {
      return this.medias;
    }

    /**
     * Writes the object back out field by field in $responseFields order. Nested objects are
     * delegated to their own marshallers, and null nested values are passed as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id and feedId are ID custom scalars, so their entries must be cast to CustomTypeField
          // before writeCustom can pick the scalar adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], feedId);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], content);
          writer.writeString($responseFields[5], happenedAt);
          writer.writeString($responseFields[6], shareUrl);
          // Enums are written as their raw string form so that the wire value matches what the
          // mapper reads at index 7.
          writer.writeString($responseFields[7], visibleType != null ? visibleType.rawValue() : null);
          // Each nested object supplies its own marshaller; a null subject is written as null
          // instead of calling marshaller() on it.
          writer.writeObject($responseFields[8], subject != null ? subject.marshaller() : null);
          writer.writeObject($responseFields[9], teacher != null ? teacher.marshaller() : null);
          writer.writeObject($responseFields[10], personalLike != null ? personalLike.marshaller() : null);
          // The ListWriter runs over the items and writes each one through its own marshaller. A
          // null element inside the list is written as a null item, so the list keeps its length
          // and order.
          writer.writeList($responseFields[11], likeList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((LikeList) item).marshaller() : null);
              }
            }
          });
          writer.writeList($responseFields[12], commentList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((CommentList) item).marshaller() : null);
              }
            }
          });
          // Written under the response name allStusents, which is the alias that the query and
          // Mapper use for this students selection.
          writer.writeList($responseFields[13], allStusents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((AllStusent) item).marshaller() : null);
              }
            }
          });
          // collectStudents and unCollectStudents reuse the same loop shape with their own element
          // types; the cast in each loop must match the list's element class or it throws
          // ClassCastException.
          writer.writeList($responseFields[14], collectStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((CollectStudent) item).marshaller() : null);
              }
            }
          });
          writer.writeList($responseFields[15], unCollectStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((UnCollectStudent) item).marshaller() : null);
              }
            }
          });
          // Same enum-to-string step as visibleType, at index 16.
          writer.writeString($responseFields[16], aiSearchStatus != null ? aiSearchStatus.rawValue() : null);
          // Takes the boxed Integer directly, so a null count is passed through as null.
          writer.writeInt($responseFields[17], aiSearchFaceStudentsCount);
          writer.writeObject($responseFields[18], kindergartenLibrary != null ? kindergartenLibrary.marshaller() : null);
          writer.writeList($responseFields[19], labelValues, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((LabelValue) item).marshaller() : null);
              }
            }
          });
          writer.writeObject($responseFields[20], albumPageStyle != null ? albumPageStyle.marshaller() : null);
          // Each Media delegates to Media.marshaller, which writes its __typename and then its
          // fragment fields into the same object.
          writer.writeList($responseFields[21], medias, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Media) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    /**
     * Built once on first call. It includes nested objects and lists through their own toString,
     * so the first call walks the whole activity tree.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Activity{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "feedId=" + feedId + ", "
          + "title=" + title + ", "
          + "content=" + content + ", "
          + "happenedAt=" + happenedAt + ", "
          + "shareUrl=" + shareUrl + ", "
          + "visibleType=" + visibleType + ", "
          + "subject=" + subject + ", "
          + "teacher=" + teacher + ", "
          + "personalLike=" + personalLike + ", "
          + "likeList=" + likeList + ", "
          + "commentList=" + commentList + ", "
          + "allStusents=" + allStusents + ", "
          + "collectStudents=" + collectStudents + ", "
          + "unCollectStudents=" + unCollectStudents + ", "
          + "aiSearchStatus=" + aiSearchStatus + ", "
          + "aiSearchFaceStudentsCount=" + aiSearchFaceStudentsCount + ", "
          + "kindergartenLibrary=" + kindergartenLibrary + ", "
          + "labelValues=" + labelValues + ", "
          + "albumPageStyle=" + albumPageStyle + ", "
          + "medias=" + medias
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Activity) {
        Activity that = (Activity) o;
        // Compares all 22 fields with null-aware equality, __typename included, so two activities
        // that differ only in __typename are unequal. Lists compare by List.equals, element by
        // element, in order.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.feedId == null) ? (that.feedId == null) : this.feedId.equals(that.feedId))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.happenedAt == null) ? (that.happenedAt == null) : this.happenedAt.equals(that.happenedAt))
         && ((this.shareUrl == null) ? (that.shareUrl == null) : this.shareUrl.equals(that.shareUrl))
         && ((this.visibleType == null) ? (that.visibleType == null) : this.visibleType.equals(that.visibleType))
         && ((this.subject == null) ? (that.subject == null) : this.subject.equals(that.subject))
         && ((this.teacher == null) ? (that.teacher == null) : this.teacher.equals(that.teacher))
         && ((this.personalLike == null) ? (that.personalLike == null) : this.personalLike.equals(that.personalLike))
         && ((this.likeList == null) ? (that.likeList == null) : this.likeList.equals(that.likeList))
         && ((this.commentList == null) ? (that.commentList == null) : this.commentList.equals(that.commentList))
         && ((this.allStusents == null) ? (that.allStusents == null) : this.allStusents.equals(that.allStusents))
         && ((this.collectStudents == null) ? (that.collectStudents == null) : this.collectStudents.equals(that.collectStudents))
         && ((this.unCollectStudents == null) ? (that.unCollectStudents == null) : this.unCollectStudents.equals(that.unCollectStudents))
         && ((this.aiSearchStatus == null) ? (that.aiSearchStatus == null) : this.aiSearchStatus.equals(that.aiSearchStatus))
         && ((this.aiSearchFaceStudentsCount == null) ? (that.aiSearchFaceStudentsCount == null) : this.aiSearchFaceStudentsCount.equals(that.aiSearchFaceStudentsCount))
         && ((this.kindergartenLibrary == null) ? (that.kindergartenLibrary == null) : this.kindergartenLibrary.equals(that.kindergartenLibrary))
         && ((this.labelValues == null) ? (that.labelValues == null) : this.labelValues.equals(that.labelValues))
         && ((this.albumPageStyle == null) ? (that.albumPageStyle == null) : this.albumPageStyle.equals(that.albumPageStyle))
         && ((this.medias == null) ? (that.medias == null) : this.medias.equals(that.medias));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes fields in declaration order: for each field, multiply by 1000003, then XOR in that
      // field's hash, or 0 for null. int multiplication wraps on overflow, which is harmless
      // because the value is only a hash. Reordering the steps changes the hash, but it stays
      // consistent with equals as long as every compared field is included.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (feedId == null) ? 0 : feedId.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
        h *= 1000003;
        h ^= (shareUrl == null) ? 0 : shareUrl.hashCode();
        h *= 1000003;
        h ^= (visibleType == null) ? 0 : visibleType.hashCode();
        h *= 1000003;
        h ^= (subject == null) ? 0 : subject.hashCode();
        h *= 1000003;
        h ^= (teacher == null) ? 0 : teacher.hashCode();
        h *= 1000003;
        h ^= (personalLike == null) ? 0 : personalLike.hashCode();
        h *= 1000003;
        h ^= (likeList == null) ? 0 : likeList.hashCode();
        h *= 1000003;
        h ^= (commentList == null) ? 0 : commentList.hashCode();
        h *= 1000003;
        h ^= (allStusents == null) ? 0 : allStusents.hashCode();
        h *= 1000003;
        h ^= (collectStudents == null) ? 0 : collectStudents.hashCode();
        h *= 1000003;
        h ^= (unCollectStudents == null) ? 0 : unCollectStudents.hashCode();
        h *= 1000003;
        h ^= (aiSearchStatus == null) ? 0 : aiSearchStatus.hashCode();
        h *= 1000003;
        h ^= (aiSearchFaceStudentsCount == null) ? 0 : aiSearchFaceStudentsCount.hashCode();
        h *= 1000003;
        h ^= (kindergartenLibrary == null) ? 0 : kindergartenLibrary.hashCode();
        h *= 1000003;
        h ^= (labelValues == null) ? 0 : labelValues.hashCode();
        h *= 1000003;
        h ^= (albumPageStyle == null) ? 0 : albumPageStyle.hashCode();
        h *= 1000003;
        h ^= (medias == null) ? 0 : medias.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field reference into a new builder. The lists and nested objects are shared
     * with this instance, not duplicated.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.feedId = this.feedId;
      builder.title = this.title;
      builder.content = this.content;
      builder.happenedAt = this.happenedAt;
      builder.shareUrl = this.shareUrl;
      builder.visibleType = this.visibleType;
      builder.subject = this.subject;
      builder.teacher = this.teacher;
      builder.personalLike = this.personalLike;
      builder.likeList = this.likeList;
      builder.commentList = this.commentList;
      builder.allStusents = this.allStusents;
      builder.collectStudents = this.collectStudents;
      builder.unCollectStudents = this.unCollectStudents;
      builder.aiSearchStatus = this.aiSearchStatus;
      builder.aiSearchFaceStudentsCount = this.aiSearchFaceStudentsCount;
      builder.kindergartenLibrary = this.kindergartenLibrary;
      builder.labelValues = this.labelValues;
      builder.albumPageStyle = this.albumPageStyle;
      builder.medias = this.medias;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable staging area for an Activity. Setters may be called in any order and any number of
     * times, and only build() enforces the two required fields.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String feedId;

      private String title;

      private String content;

      private String happenedAt;

      private String shareUrl;

      private VisibleTypeEnum visibleType;

      private Subject subject;

      private Teacher teacher;

      private PersonalLike personalLike;

      private List<LikeList> likeList;

      private List<CommentList> commentList;

      private List<AllStusent> allStusents;

      private List<CollectStudent> collectStudents;

      private List<UnCollectStudent> unCollectStudents;

      private ActivityAiSearchStatusEnum aiSearchStatus;

      private Integer aiSearchFaceStudentsCount;

      private KindergartenLibrary kindergartenLibrary;

      private List<LabelValue> labelValues;

      private AlbumPageStyle albumPageStyle;

      private List<Media> medias;

      /**
       * Package-private, so code outside this package obtains a builder through Activity.builder()
       * or toBuilder().
       */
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

      public Builder feedId(String feedId) {
        this.feedId = feedId;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder happenedAt(String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      public Builder shareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
      }

      public Builder visibleType(VisibleTypeEnum visibleType) {
        this.visibleType = visibleType;
        return this;
      }

      public Builder subject(Subject subject) {
        this.subject = subject;
        return this;
      }

      /**
       * Starts from the current subject's copy if there is one, otherwise from an empty Subject
       * builder, so on the empty path the mutator must set __typename or Subject.Builder.build()
       * fails.
       */
      public Builder subject(Mutator<Subject.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Subject.Builder builder = this.subject != null ? this.subject.toBuilder() : Subject.builder();
        mutator.accept(builder);
        this.subject = builder.build();
        return this;
      }

      public Builder teacher(Teacher teacher) {
        this.teacher = teacher;
        return this;
      }

      /**
       * The same copy, mutate and rebuild pattern for teacher; personalLike, kindergartenLibrary
       * and albumPageStyle below follow it too.
       */
      public Builder teacher(Mutator<Teacher.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Teacher.Builder builder = this.teacher != null ? this.teacher.toBuilder() : Teacher.builder();
        mutator.accept(builder);
        this.teacher = builder.build();
        return this;
      }

      public Builder personalLike(PersonalLike personalLike) {
        this.personalLike = personalLike;
        return this;
      }

      public Builder personalLike(Mutator<PersonalLike.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PersonalLike.Builder builder = this.personalLike != null ? this.personalLike.toBuilder() : PersonalLike.builder();
        mutator.accept(builder);
        this.personalLike = builder.build();
        return this;
      }

      /**
       * List fields have no mutator overload; the whole list is replaced, and the list passed in
       * is stored as given.
       */
      public Builder likeList(List<LikeList> likeList) {
        this.likeList = likeList;
        return this;
      }

      public Builder commentList(List<CommentList> commentList) {
        this.commentList = commentList;
        return this;
      }

      public Builder allStusents(List<AllStusent> allStusents) {
        this.allStusents = allStusents;
        return this;
      }

      public Builder collectStudents(List<CollectStudent> collectStudents) {
        this.collectStudents = collectStudents;
        return this;
      }

      public Builder unCollectStudents(List<UnCollectStudent> unCollectStudents) {
        this.unCollectStudents = unCollectStudents;
        return this;
      }

      public Builder aiSearchStatus(ActivityAiSearchStatusEnum aiSearchStatus) {
        this.aiSearchStatus = aiSearchStatus;
        return this;
      }

      public Builder aiSearchFaceStudentsCount(Integer aiSearchFaceStudentsCount) {
        this.aiSearchFaceStudentsCount = aiSearchFaceStudentsCount;
        return this;
      }

      public Builder kindergartenLibrary(KindergartenLibrary kindergartenLibrary) {
        this.kindergartenLibrary = kindergartenLibrary;
        return this;
      }

      public Builder kindergartenLibrary(Mutator<KindergartenLibrary.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        KindergartenLibrary.Builder builder = this.kindergartenLibrary != null ? this.kindergartenLibrary.toBuilder() : KindergartenLibrary.builder();
        mutator.accept(builder);
        this.kindergartenLibrary = builder.build();
        return this;
      }

      public Builder labelValues(List<LabelValue> labelValues) {
        this.labelValues = labelValues;
        return this;
      }

      public Builder albumPageStyle(AlbumPageStyle albumPageStyle) {
        this.albumPageStyle = albumPageStyle;
        return this;
      }

      public Builder albumPageStyle(Mutator<AlbumPageStyle.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        AlbumPageStyle.Builder builder = this.albumPageStyle != null ? this.albumPageStyle.toBuilder() : AlbumPageStyle.builder();
        mutator.accept(builder);
        this.albumPageStyle = builder.build();
        return this;
      }

      public Builder medias(List<Media> medias) {
        this.medias = medias;
        return this;
      }

      /**
       * Checks the two required fields here, so that the error comes from the builder, then passes
       * everything to the constructor, which checks them again.
       */
      public Activity build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Activity(__typename, id, feedId, title, content, happenedAt, shareUrl, visibleType, subject, teacher, personalLike, likeList, commentList, allStusents, collectStudents, unCollectStudents, aiSearchStatus, aiSearchFaceStudentsCount, kindergartenLibrary, labelValues, albumPageStyle, medias);
      }
    }

    /**
     * Holds one mapper per nested object or list element type. Each is created once when the
     * Activity.Mapper is made and reused for every read.
     */
    public static final class Mapper implements ResponseFieldMapper<Activity> {
      final FeedQuery.Subject.Mapper subjectFieldMapper = new FeedQuery.Subject.Mapper();

      final FeedQuery.Teacher.Mapper teacherFieldMapper = new FeedQuery.Teacher.Mapper();

      final FeedQuery.PersonalLike.Mapper personalLikeFieldMapper = new FeedQuery.PersonalLike.Mapper();

      final FeedQuery.LikeList.Mapper likeListFieldMapper = new FeedQuery.LikeList.Mapper();

      final FeedQuery.CommentList.Mapper commentListFieldMapper = new FeedQuery.CommentList.Mapper();

      final FeedQuery.AllStusent.Mapper allStusentFieldMapper = new FeedQuery.AllStusent.Mapper();

      final FeedQuery.CollectStudent.Mapper collectStudentFieldMapper = new FeedQuery.CollectStudent.Mapper();

      final FeedQuery.UnCollectStudent.Mapper unCollectStudentFieldMapper = new FeedQuery.UnCollectStudent.Mapper();

      final FeedQuery.KindergartenLibrary.Mapper kindergartenLibraryFieldMapper = new FeedQuery.KindergartenLibrary.Mapper();

      final FeedQuery.LabelValue.Mapper labelValueFieldMapper = new FeedQuery.LabelValue.Mapper();

      final FeedQuery.AlbumPageStyle.Mapper albumPageStyleFieldMapper = new FeedQuery.AlbumPageStyle.Mapper();

      final FeedQuery.Media.Mapper mediaFieldMapper = new FeedQuery.Media.Mapper();

      @Override
      public Activity map(ResponseReader reader) {
        // Reads proceed in $responseFields order, index 0 to 21. Each index must point at the
        // entry whose type matches the read call: readString for string entries, readCustomType
        // for CustomTypeField entries, readInt for the int entry.
        final String __typename = reader.readString($responseFields[0]);
        // The cast is needed because readCustomType takes a CustomTypeField; the registered
        // adapter for CustomType.ID produces the String stored in id.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String feedId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String content = reader.readString($responseFields[4]);
        final String happenedAt = reader.readString($responseFields[5]);
        final String shareUrl = reader.readString($responseFields[6]);
        final String visibleTypeStr = reader.readString($responseFields[7]);
        // A null string stays null. Otherwise the enum's safeValueOf chooses the constant, so how
        // an unrecognized string is handled is decided in VisibleTypeEnum.
        final VisibleTypeEnum visibleType = visibleTypeStr != null ? VisibleTypeEnum.safeValueOf(visibleTypeStr) : null;
        // The anonymous ObjectReader adapts the shared subject mapper to the reader's callback
        // shape. The teacher, personalLike, kindergartenLibrary and albumPageStyle reads below
        // follow the same pattern.
        final Subject subject = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Subject>() {
          @Override
          public Subject read(ResponseReader reader) {
            return subjectFieldMapper.map(reader);
          }
        });
        final Teacher teacher = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Teacher>() {
          @Override
          public Teacher read(ResponseReader reader) {
            return teacherFieldMapper.map(reader);
          }
        });
        final PersonalLike personalLike = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<PersonalLike>() {
          @Override
          public PersonalLike read(ResponseReader reader) {
            return personalLikeFieldMapper.map(reader);
          }
        });
        // Two nested callbacks: the ListReader handles one list item, and the inner ObjectReader
        // gives the element mapper a reader scoped to that item's object.
        final List<LikeList> likeList = reader.readList($responseFields[11], new ResponseReader.ListReader<LikeList>() {
              @Override
              public LikeList read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<LikeList>() {
                  @Override
                  public LikeList read(ResponseReader reader) {
                    return likeListFieldMapper.map(reader);
                  }
                });
              }
            });
        final List<CommentList> commentList = reader.readList($responseFields[12], new ResponseReader.ListReader<CommentList>() {
              @Override
              public CommentList read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<CommentList>() {
                  @Override
                  public CommentList read(ResponseReader reader) {
                    return commentListFieldMapper.map(reader);
                  }
                });
              }
            });
        // Read under the alias allStusents, at index 13, which has no arguments; the next two
        // lists use the COLLECTED and UNCOLLECTED entries at 14 and 15.
        final List<AllStusent> allStusents = reader.readList($responseFields[13], new ResponseReader.ListReader<AllStusent>() {
              @Override
              public AllStusent read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<AllStusent>() {
                  @Override
                  public AllStusent read(ResponseReader reader) {
                    return allStusentFieldMapper.map(reader);
                  }
                });
              }
            });
        final List<CollectStudent> collectStudents = reader.readList($responseFields[14], new ResponseReader.ListReader<CollectStudent>() {
              @Override
              public CollectStudent read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<CollectStudent>() {
                  @Override
                  public CollectStudent read(ResponseReader reader) {
                    return collectStudentFieldMapper.map(reader);
                  }
                });
              }
            });
        final List<UnCollectStudent> unCollectStudents = reader.readList($responseFields[15], new ResponseReader.ListReader<UnCollectStudent>() {
              @Override
              public UnCollectStudent read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<UnCollectStudent>() {
                  @Override
                  public UnCollectStudent read(ResponseReader reader) {
                    return unCollectStudentFieldMapper.map(reader);
                  }
                });
              }
            });
        final String aiSearchStatusStr = reader.readString($responseFields[16]);
        // Same conversion as visibleType: null stays null, and any other string goes through the
        // enum's lookup.
        final ActivityAiSearchStatusEnum aiSearchStatus = aiSearchStatusStr != null ? ActivityAiSearchStatusEnum.safeValueOf(aiSearchStatusStr) : null;
        // readInt returns a boxed Integer, so a null count in the response stays null.
        final Integer aiSearchFaceStudentsCount = reader.readInt($responseFields[17]);
        final KindergartenLibrary kindergartenLibrary = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<KindergartenLibrary>() {
          @Override
          public KindergartenLibrary read(ResponseReader reader) {
            return kindergartenLibraryFieldMapper.map(reader);
          }
        });
        final List<LabelValue> labelValues = reader.readList($responseFields[19], new ResponseReader.ListReader<LabelValue>() {
              @Override
              public LabelValue read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<LabelValue>() {
                  @Override
                  public LabelValue read(ResponseReader reader) {
                    return labelValueFieldMapper.map(reader);
                  }
                });
              }
            });
        final AlbumPageStyle albumPageStyle = reader.readObject($responseFields[20], new ResponseReader.ObjectReader<AlbumPageStyle>() {
          @Override
          public AlbumPageStyle read(ResponseReader reader) {
            return albumPageStyleFieldMapper.map(reader);
          }
        });
        // Each media item is mapped by Media.Mapper, which reads __typename and then the fragment
        // from the same item reader.
        final List<Media> medias = reader.readList($responseFields[21], new ResponseReader.ListReader<Media>() {
              @Override
              public Media read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Media>() {
                  @Override
                  public Media read(ResponseReader reader) {
                    return mediaFieldMapper.map(reader);
                  }
                });
              }
            });
        // The constructor's null checks on __typename and id apply here too, so mapping fails if
        // the response left out either one.
        return new Activity(__typename, id, feedId, title, content, happenedAt, shareUrl, visibleType, subject, teacher, personalLike, likeList, commentList, allStusents, collectStudents, unCollectStudents, aiSearchStatus, aiSearchFaceStudentsCount, kindergartenLibrary, labelValues, albumPageStyle, medias);
      }
    }
  }

  // The nested subject selection, with an optional id and name beside the required __typename.
  public static class Subject {
    /**
     * Unlike Activity, id here is optional (the true flag), so the constructor checks only
     * __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Subject(String __typename, String id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    /**
     * Writes fields in the same index order that Mapper reads them, index 1 through the ID
     * adapter.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Subject{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Subject) {
        Subject that = (Subject) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    /**
     * Same multiply-and-XOR mixing as Activity. For example, with id and name both null: h = ((1 *
     * 1000003 ^ T) * 1000003 ^ 0) * 1000003 ^ 0, where T is the hash of __typename.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the three field references into a new builder, so building from it unchanged gives an
     * equal Subject.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * __typename is the only field the builder requires; id and name may stay null.
       */
      public Subject build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Subject(__typename, id, name);
      }
    }

    /**
     * Stateless, because Subject has no nested selections. It reads by index and builds in a
     * single step.
     */
    public static final class Mapper implements ResponseFieldMapper<Subject> {
      @Override
      public Subject map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Subject(__typename, id, name);
      }
    }
  }

  // The nested teacher selection. It matches Subject in shape, but its third field is nickname.
  public static class Teacher {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; a teacher with no id or nickname is accepted.
     */
    public Teacher(String __typename, String id, String nickname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.nickname = nickname;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String nickname() {
      return this.nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], nickname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Teacher{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Teacher) {
        Teacher that = (Teacher) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.nickname = this.nickname;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String nickname;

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

      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      public Teacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Teacher(__typename, id, nickname);
      }
    }

    /**
     * Reads index 1 through the ID custom type adapter and index 2 as a plain string.
     */
    public static final class Mapper implements ResponseFieldMapper<Teacher> {
      @Override
      public Teacher map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String nickname = reader.readString($responseFields[2]);
        return new Teacher(__typename, id, nickname);
      }
    }
  }

  // The current viewer's like state for the activity, as the names suggest. The code itself only
  // stores a nullable flag and a like id.
  public static class PersonalLike {
    /**
     * isLiked uses forBoolean, so the reader and writer must use readBoolean and writeBoolean at
     * index 1; likeId is an ID custom scalar at index 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLiked", "isLiked", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("likeId", "likeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed Boolean, so that false and absent remain different states: null, Boolean.FALSE and
     * Boolean.TRUE.
     */
    final Boolean isLiked;

    final String likeId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PersonalLike(String __typename, Boolean isLiked, String likeId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isLiked = isLiked;
      this.likeId = likeId;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean isLiked() {
      return this.isLiked;
    }

    public String likeId() {
      return this.likeId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The boxed value is passed as is, so a null isLiked is written as null rather than
          // false.
          writer.writeBoolean($responseFields[1], isLiked);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], likeId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PersonalLike{"
          + "__typename=" + __typename + ", "
          + "isLiked=" + isLiked + ", "
          + "likeId=" + likeId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PersonalLike) {
        PersonalLike that = (PersonalLike) o;
        // Boolean fields compare with Boolean.equals, so null equals only null.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.isLiked == null) ? (that.isLiked == null) : this.isLiked.equals(that.isLiked))
         && ((this.likeId == null) ? (that.likeId == null) : this.likeId.equals(that.likeId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (isLiked == null) ? 0 : isLiked.hashCode();
        h *= 1000003;
        h ^= (likeId == null) ? 0 : likeId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.isLiked = this.isLiked;
      builder.likeId = this.likeId;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Boolean isLiked;

      private String likeId;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isLiked(Boolean isLiked) {
        this.isLiked = isLiked;
        return this;
      }

      public Builder likeId(String likeId) {
        this.likeId = likeId;
        return this;
      }

      public PersonalLike build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PersonalLike> {
      @Override
      public PersonalLike map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the flag as a boxed Boolean; no default is put in place of a missing value.
        final Boolean isLiked = reader.readBoolean($responseFields[1]);
        final String likeId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }
  }

  // One entry of the activity's like list, holding the like id and its creator's id and name.
  // Instances are list elements built by Activity.Mapper.
  public static class LikeList {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String creatorId;

    final String creatorName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, so an entry with every other field null is still accepted.
     */
    public LikeList(String __typename, String id, String creatorId, String creatorName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.creatorId = creatorId;
      this.creatorName = creatorName;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String creatorId() {
      return this.creatorId;
    }

    public String creatorName() {
      return this.creatorName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], creatorId);
          writer.writeString($responseFields[3], creatorName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LikeList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "creatorId=" + creatorId + ", "
          + "creatorName=" + creatorName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LikeList) {
        LikeList that = (LikeList) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.creatorId == null) ? (that.creatorId == null) : this.creatorId.equals(that.creatorId))
         && ((this.creatorName == null) ? (that.creatorName == null) : this.creatorName.equals(that.creatorName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (creatorId == null) ? 0 : creatorId.hashCode();
        h *= 1000003;
        h ^= (creatorName == null) ? 0 : creatorName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.creatorId = this.creatorId;
      builder.creatorName = this.creatorName;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String creatorId;

      private String creatorName;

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

      public Builder creatorId(String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public LikeList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }

    /**
     * Reads id and creatorId through the ID adapter (indexes 1 and 2) and creatorName as a string
     * (index 3).
     */
    public static final class Mapper implements ResponseFieldMapper<LikeList> {
      @Override
      public LikeList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String creatorName = reader.readString($responseFields[3]);
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }
  }

  // One comment on the activity, with its text, creator details, creation time and targetName, all
  // kept as strings.
  public static class CommentList {
    /**
     * createdAt is declared as a plain string here, so no date parsing happens in this class; any
     * conversion is left to callers.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorAvatar", "creatorAvatar", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("targetName", "targetName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String content;

    final String creatorId;

    final String creatorName;

    final String creatorAvatar;

    final String createdAt;

    final String targetName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores eight fields; only __typename is required.
     */
    public CommentList(String __typename, String id, String content, String creatorId, String creatorName, String creatorAvatar, String createdAt, String targetName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.content = content;
      this.creatorId = creatorId;
      this.creatorName = creatorName;
      this.creatorAvatar = creatorAvatar;
      this.createdAt = createdAt;
      this.targetName = targetName;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String content() {
      return this.content;
    }

    public String creatorId() {
      return this.creatorId;
    }

    public String creatorName() {
      return this.creatorName;
    }

    public String creatorAvatar() {
      return this.creatorAvatar;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public String targetName() {
      return this.targetName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], content);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], creatorId);
          writer.writeString($responseFields[4], creatorName);
          writer.writeString($responseFields[5], creatorAvatar);
          writer.writeString($responseFields[6], createdAt);
          writer.writeString($responseFields[7], targetName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CommentList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "content=" + content + ", "
          + "creatorId=" + creatorId + ", "
          + "creatorName=" + creatorName + ", "
          + "creatorAvatar=" + creatorAvatar + ", "
          + "createdAt=" + createdAt + ", "
          + "targetName=" + targetName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CommentList) {
        CommentList that = (CommentList) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.creatorId == null) ? (that.creatorId == null) : this.creatorId.equals(that.creatorId))
         && ((this.creatorName == null) ? (that.creatorName == null) : this.creatorName.equals(that.creatorName))
         && ((this.creatorAvatar == null) ? (that.creatorAvatar == null) : this.creatorAvatar.equals(that.creatorAvatar))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.targetName == null) ? (that.targetName == null) : this.targetName.equals(that.targetName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (creatorId == null) ? 0 : creatorId.hashCode();
        h *= 1000003;
        h ^= (creatorName == null) ? 0 : creatorName.hashCode();
        h *= 1000003;
        h ^= (creatorAvatar == null) ? 0 : creatorAvatar.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (targetName == null) ? 0 : targetName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.content = this.content;
      builder.creatorId = this.creatorId;
      builder.creatorName = this.creatorName;
      builder.creatorAvatar = this.creatorAvatar;
      builder.createdAt = this.createdAt;
      builder.targetName = this.targetName;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String content;

      private String creatorId;

      private String creatorName;

      private String creatorAvatar;

      private String createdAt;

      private String targetName;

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

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder creatorId(String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder creatorAvatar(String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder targetName(String targetName) {
        this.targetName = targetName;
        return this;
      }

      public CommentList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CommentList(__typename, id, content, creatorId, creatorName, creatorAvatar, createdAt, targetName);
      }
    }

    /**
     * Eight reads in index order. id and creatorId go through the ID adapter, and the others are
     * plain strings.
     */
    public static final class Mapper implements ResponseFieldMapper<CommentList> {
      @Override
      public CommentList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String creatorName = reader.readString($responseFields[4]);
        final String creatorAvatar = reader.readString($responseFields[5]);
        final String createdAt = reader.readString($responseFields[6]);
        final String targetName = reader.readString($responseFields[7]);
        return new CommentList(__typename, id, content, creatorId, creatorName, creatorAvatar, createdAt, targetName);
      }
    }
  }

  // An element of the allStusents list, the students field with no status argument, holding id,
  // name and avatarUrl.
  public static class AllStusent {
    /**
     * These entries describe the fields inside each list element; the alias that selects this list
     * lives in Activity.$responseFields at index 13.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same shape as CollectStudent, but it is a separate type, so equals between an AllStusent and
     * a CollectStudent with the same values returns false.
     */
    public AllStusent(String __typename, String id, String name, String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AllStusent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AllStusent) {
        AllStusent that = (AllStusent) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      builder.avatarUrl = this.avatarUrl;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String avatarUrl;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public AllStusent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new AllStusent(__typename, id, name, avatarUrl);
      }
    }

    /**
     * Reads the four fields of one list element from the item reader that Activity.Mapper
     * provides.
     */
    public static final class Mapper implements ResponseFieldMapper<AllStusent> {
      @Override
      public AllStusent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new AllStusent(__typename, id, name, avatarUrl);
      }
    }
  }

  // An element of the collectStudents list, the students field called with status COLLECTED.
  public static class CollectStudent {
    /**
     * Selects the same four fields as AllStusent, matching the collectStudents block of
     * QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CollectStudent(String __typename, String id, String name, String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CollectStudent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof check rejects AllStusent objects even when their field values match.
      if (o instanceof CollectStudent) {
        CollectStudent that = (CollectStudent) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      builder.avatarUrl = this.avatarUrl;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String avatarUrl;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public CollectStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CollectStudent(__typename, id, name, avatarUrl);
      }
    }

    /**
     * Stateless; a single instance reads every element of the list in turn.
     */
    public static final class Mapper implements ResponseFieldMapper<CollectStudent> {
      @Override
      public CollectStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new CollectStudent(__typename, id, name, avatarUrl);
      }
    }
  }

  // An element of the unCollectStudents list. The query asks for only id on these, so there is no
  // name or avatar.
  public static class UnCollectStudent {
    /**
     * Only two entries, so marshaller and Mapper stop at index 1; adding a field means adding it
     * to the query block, to this array, and to both of them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UnCollectStudent(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UnCollectStudent{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UnCollectStudent) {
        UnCollectStudent that = (UnCollectStudent) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    /**
     * Two mixing steps. With a null id: h = (1 * 1000003 ^ T) * 1000003 ^ 0, where T is the hash
     * of __typename.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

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

      public UnCollectStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UnCollectStudent(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UnCollectStudent> {
      @Override
      public UnCollectStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // A null id is accepted; only a missing __typename fails in the constructor.
        return new UnCollectStudent(__typename, id);
      }
    }
  }

  // The activity's kindergartenLibrary object, of which the query selects only subjectUrl.
  public static class KindergartenLibrary {
    /**
     * subjectUrl is read and written as a plain string, not as a custom scalar, so no adapter
     * applies to it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subjectUrl", "subjectUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String subjectUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public KindergartenLibrary(String __typename, String subjectUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subjectUrl = subjectUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String subjectUrl() {
      return this.subjectUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the optional subjectUrl even when it is null, passing null to the writer.
          writer.writeString($responseFields[1], subjectUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "KindergartenLibrary{"
          + "__typename=" + __typename + ", "
          + "subjectUrl=" + subjectUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof KindergartenLibrary) {
        KindergartenLibrary that = (KindergartenLibrary) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.subjectUrl == null) ? (that.subjectUrl == null) : this.subjectUrl.equals(that.subjectUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (subjectUrl == null) ? 0 : subjectUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.subjectUrl = this.subjectUrl;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String subjectUrl;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder subjectUrl(String subjectUrl) {
        this.subjectUrl = subjectUrl;
        return this;
      }

      public KindergartenLibrary build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new KindergartenLibrary(__typename, subjectUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<KindergartenLibrary> {
      @Override
      public KindergartenLibrary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String subjectUrl = reader.readString($responseFields[1]);
        return new KindergartenLibrary(__typename, subjectUrl);
      }
    }
  }

  // One label on the activity, holding an id and a title.
  public static class LabelValue {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LabelValue(String __typename, String id, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LabelValue{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LabelValue) {
        LabelValue that = (LabelValue) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.title = this.title;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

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

      public LabelValue build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new LabelValue(__typename, id, title);
      }
    }

    /**
     * Builds one LabelValue per list item; a null title or id is kept as null.
     */
    public static final class Mapper implements ResponseFieldMapper<LabelValue> {
      @Override
      public LabelValue map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new LabelValue(__typename, id, title);
      }
    }
  }

  // The activity's album page style: an id, a uri and its own list of images, each holding a url
  // and a rotation.
  public static class AlbumPageStyle {
    /**
     * images at index 3 is a list of objects, so it needs a ListWriter when writing and a
     * ListReader when reading, as Activity's lists do.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String uri;

    /**
     * Elements are FeedQuery.Image, the small url-and-rotation type below, and not the
     * ImageFragment used by media.
     */
    final List<Image> images;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AlbumPageStyle(String __typename, String id, String uri, List<Image> images) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.uri = uri;
      this.images = images;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String uri() {
      return this.uri;
    }

    public List<Image> images() {
      return this.images;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], uri);
          // Writes each image through Image.marshaller; a null element is written as a null item.
          writer.writeList($responseFields[3], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Image) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AlbumPageStyle{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "uri=" + uri + ", "
          + "images=" + images
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlbumPageStyle) {
        AlbumPageStyle that = (AlbumPageStyle) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder shares this instance's images list, so the list is not duplicated.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.uri = this.uri;
      builder.images = this.images;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String uri;

      private List<Image> images;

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

      public Builder uri(String uri) {
        this.uri = uri;
        return this;
      }

      public Builder images(List<Image> images) {
        this.images = images;
        return this;
      }

      public AlbumPageStyle build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new AlbumPageStyle(__typename, id, uri, images);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AlbumPageStyle> {
      /**
       * Created once per AlbumPageStyle.Mapper and reused for every image in every style this
       * mapper reads.
       */
      final FeedQuery.Image.Mapper imageFieldMapper = new FeedQuery.Image.Mapper();

      @Override
      public AlbumPageStyle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        // The outer callback handles one list position, and the inner one scopes the reader to
        // that image object before Image.Mapper reads it.
        final List<Image> images = reader.readList($responseFields[3], new ResponseReader.ListReader<Image>() {
              @Override
              public Image read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
                  @Override
                  public Image read(ResponseReader reader) {
                    return imageFieldMapper.map(reader);
                  }
                });
              }
            });
        return new AlbumPageStyle(__typename, id, uri, images);
      }
    }
  }

  // An image inside albumPageStyle, selecting only url and rotation, as in the images block of
  // QUERY_DOCUMENT.
  public static class Image {
    /**
     * rotation is declared with forInt, so it must be paired with readInt and writeInt at index 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    /**
     * Boxed, so an absent rotation stays null rather than 0.
     */
    final Integer rotation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(String __typename, String url, Integer rotation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.rotation = rotation;
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public Integer rotation() {
      return this.rotation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          // Writes the boxed rotation; null passes through as null.
          writer.writeInt($responseFields[2], rotation);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "rotation=" + rotation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.rotation == null) ? (that.rotation == null) : this.rotation.equals(that.rotation));
      }
      return false;
    }

    /**
     * Integer.hashCode is the value itself, so a rotation of 90 adds 90 in the last XOR step: h =
     * ((1 * 1000003 ^ T) * 1000003 ^ U) * 1000003 ^ 90, with T and U the hashes of __typename and
     * url.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (rotation == null) ? 0 : rotation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.url = this.url;
      builder.rotation = this.rotation;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String url;

      private Integer rotation;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder rotation(Integer rotation) {
        this.rotation = rotation;
        return this;
      }

      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, url, rotation);
      }
    }

    /**
     * Three reads in index order, building the Image directly.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final Integer rotation = reader.readInt($responseFields[2]);
        return new Image(__typename, url, rotation);
      }
    }
  }

  // One element of medias. It stores no media fields of its own; its data sits in MediaFragment,
  // reached through fragments().
  public static class Media {
    /**
     * Only __typename is listed; the fragment's fields are declared by Fragments.Mapper and
     * MediaFragment, not here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null once constructed; the mediaFragment inside it may still be null.
     */
    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Media(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Unlike the other nested types, Media also requires its fragments holder, so the builder
      // and constructor both reject a null one.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller writes into the same writer, so the fragment's fields end up
          // at the same level as __typename instead of under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Media{"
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
      if (o instanceof Media) {
        Media that = (Media) o;
        // Compares __typename and the Fragments holder, which in turn compares the MediaFragment
        // values.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.fragments == null) ? (that.fragments == null) : this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (fragments == null) ? 0 : fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.fragments = this.fragments;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Both __typename and fragments must be set before building; either one missing makes
       * build() fail.
       */
      public Media build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Media(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Media> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Media map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is handed to the fragments mapper after __typename is read, so the
        // fragment reads from this media object and not from a nested one.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Media(__typename, fragments);
      }
    }

    /**
     * Holds the named fragments spread on a media item; here that is only MediaFragment.
     */
    public static class Fragments {
      final MediaFragment mediaFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * No null check, so a media item whose type did not match the fragment's condition can still
       * be held with a null mediaFragment.
       */
      public Fragments(MediaFragment mediaFragment) {
        this.mediaFragment = mediaFragment;
      }

      public MediaFragment mediaFragment() {
        return this.mediaFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Nothing is written when the fragment is absent, so the media object then carries
            // only its __typename.
            if (mediaFragment != null) {
              writer.writeFragment(mediaFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "mediaFragment=" + mediaFragment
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
          return ((this.mediaFragment == null) ? (that.mediaFragment == null) : this.mediaFragment.equals(that.mediaFragment));
        }
        return false;
      }

      /**
       * With a null mediaFragment: h = 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (mediaFragment == null) ? 0 : mediaFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.mediaFragment = this.mediaFragment;
        return builder;
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private MediaFragment mediaFragment;

        Builder() {
        }

        public Builder mediaFragment(MediaFragment mediaFragment) {
          this.mediaFragment = mediaFragment;
          return this;
        }

        /**
         * No checks, so a Fragments with a null mediaFragment can be built.
         */
        public Fragments build() {
          return new Fragments(mediaFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry whose condition lists Image and Video as the concrete types, matching
         * the two fragments that MediaFragment spreads in QUERY_DOCUMENT.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"Image", "Video"})))
        };

        /**
         * Created once per Fragments.Mapper and reused for every media item.
         */
        final MediaFragment.Mapper mediaFragmentFieldMapper = new MediaFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment applies the Image and Video type condition before handing the same
          // object's reader to MediaFragment.Mapper; whatever it returns, possibly null, is stored
          // in the holder.
          final MediaFragment mediaFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MediaFragment>() {
            @Override
            public MediaFragment read(ResponseReader reader) {
              return mediaFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(mediaFragment);
        }
      }
    }
  }
}
