/*
 * Defines a GraphQL query that fetches one teacher task by ID, with an optional boolean flag, and
 * turns the JSON response into immutable value objects. Variables carries the required id and an
 * Input flag that is sent only when defined. parse hands the body to the shared response parser,
 * which calls Data.Mapper, then TeacherTask.Mapper, and from there one mapper per nested object or
 * list element. Each value class keeps a $responseFields array whose order its marshaller writes
 * and its mapper reads by index. All value classes cache toString and hashCode after their first
 * call and offer builders for changed copies.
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
import com.obviro.library.api.fragment.MediaFragment;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.VisibleTypeEnum;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TeacherTaskQuery implements Query<TeacherTaskQuery.Data, TeacherTaskQuery.Data, TeacherTaskQuery.Variables> {
  // Opaque identifier that operationId() returns unchanged; nothing here ties it to QUERY_DOCUMENT
  // at run time.
  public static final String OPERATION_ID = "f48b96834823b0a4888002af2823011da314c6954a7370f435694e3c00c0fc50";

  // Minified once, when the class loads. students is selected twice, under the aliases
  // finishedStudent and unFinishedStudents, with different status arguments, because one selection
  // can carry only one argument value. medias is selected only through MediaFragment, which
  // spreads ImageFragment and VideoFragment, so all three fragment definitions have to stay in
  // this text.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TeacherTaskQuery($id:ID!, $isGrowthPlanReleaseTaskId:Boolean) {\n"
        + "  teacherTask(id:$id, isGrowthPlanReleaseTaskId:$isGrowthPlanReleaseTaskId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    description\n"
        + "    content\n"
        + "    createdAt\n"
        + "    shareUrl\n"
        + "    visibleType\n"
        + "    linkUrl\n"
        + "    linkTitle\n"
        + "    linkImageUrl\n"
        + "    textRequired\n"
        + "    imageRequired\n"
        + "    audioRequired\n"
        + "    videoRequired\n"
        + "    teacher {\n"
        + "      __typename\n"
        + "      id\n"
        + "      nickname\n"
        + "    }\n"
        + "    subject {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "    }\n"
        + "    kindergartenLibrary {\n"
        + "      __typename\n"
        + "      subjectUrl\n"
        + "    }\n"
        + "    growthPlanTaskTag {\n"
        + "      __typename\n"
        + "      name\n"
        + "    }\n"
        + "    growthPlanReleaseTask {\n"
        + "      __typename\n"
        + "      extraInfo\n"
        + "      extraInfoLink\n"
        + "      extraInfoLinkText\n"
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
        + "    finishedStudent:students(status: FINISHED) {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "    unFinishedStudents:students(status: UNFINISHED) {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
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

  // Shared anonymous OperationName whose name() is always "TeacherTaskQuery".
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TeacherTaskQuery";
    }
  };

  private final TeacherTaskQuery.Variables variables;

  // Both arguments must be non-null; an unset flag is passed as Input.absent(), not as null.
  // Builder.build() supplies absent by default, so callers going through the builder never hit the
  // second check.
  public TeacherTaskQuery(String id, Input<Boolean> isGrowthPlanReleaseTaskId) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(isGrowthPlanReleaseTaskId, "isGrowthPlanReleaseTaskId == null");
    variables = new TeacherTaskQuery.Variables(id, isGrowthPlanReleaseTaskId);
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
  public TeacherTaskQuery.Data wrapData(TeacherTaskQuery.Data data) {
    return data;
  }

  @Override
  public TeacherTaskQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TeacherTaskQuery.Data> responseFieldMapper() {
    // Each call creates a new Data.Mapper, which creates its own TeacherTask.Mapper and, through
    // it, all nested mappers.
    return new TeacherTaskQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Reads the response body and builds the Response with the shared parser, which calls back into
  // responseFieldMapper(). The overload below uses the default scalar adapters, so ID values go
  // through the default conversion unless adapters are passed here.
  @Override
  public Response<TeacherTaskQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TeacherTaskQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Mutable helper. id starts null and must be set before build(); the flag starts absent and may
  // be left that way.
  public static final class Builder {
    private String id;

    /**
     * Defaults to absent, so unless one of the two setters is called the flag is left out of the
     * request variables entirely.
     */
    private Input<Boolean> isGrowthPlanReleaseTaskId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Wraps the plain value with Input.fromNullable, which marks the input as defined even for
     * null. Example: isGrowthPlanReleaseTaskId(null) sends an explicit null for the flag, while
     * never calling a setter sends no flag at all.
     */
    public Builder isGrowthPlanReleaseTaskId(Boolean isGrowthPlanReleaseTaskId) {
      this.isGrowthPlanReleaseTaskId = Input.fromNullable(isGrowthPlanReleaseTaskId);
      return this;
    }

    /**
     * Takes a ready-made Input, for example Input.absent() to undo an earlier call. A null Input
     * itself is rejected immediately rather than at build time.
     */
    public Builder isGrowthPlanReleaseTaskIdInput(Input<Boolean> isGrowthPlanReleaseTaskId) {
      this.isGrowthPlanReleaseTaskId = Utils.checkNotNull(isGrowthPlanReleaseTaskId, "isGrowthPlanReleaseTaskId == null");
      return this;
    }

    /**
     * Checks only id. The flag is always a non-null Input here because of the field default and
     * the setter checks.
     */
    public TeacherTaskQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new TeacherTaskQuery(id, isGrowthPlanReleaseTaskId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String id;

    private final Input<Boolean> isGrowthPlanReleaseTaskId;

    /**
     * Insertion-ordered, so id always comes first. It is transient, so serialization skips it, and
     * it is exposed only through an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, Input<Boolean> isGrowthPlanReleaseTaskId) {
      this.id = id;
      this.isGrowthPlanReleaseTaskId = isGrowthPlanReleaseTaskId;
      this.valueMap.put("id", id);
      // Only a defined flag becomes a map entry. Example: absent gives {id=...};
      // fromNullable(true) gives {id=..., isGrowthPlanReleaseTaskId=true}; fromNullable(null)
      // gives the key with a null value.
      if (isGrowthPlanReleaseTaskId.defined) {
        this.valueMap.put("isGrowthPlanReleaseTaskId", isGrowthPlanReleaseTaskId.value);
      }
    }

    public String id() {
      return id;
    }

    public Input<Boolean> isGrowthPlanReleaseTaskId() {
      return isGrowthPlanReleaseTaskId;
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
          // id goes through the scalar adapter for CustomType.ID. The flag is guarded by the same
          // defined test as the constructor, so valueMap() and the written variables always list
          // the same keys.
          writer.writeCustom("id", CustomType.ID, id);
          if (isGrowthPlanReleaseTaskId.defined) {
            writer.writeBoolean("isGrowthPlanReleaseTaskId", isGrowthPlanReleaseTaskId.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Root field teacherTask takes two arguments, each bound to the variable of the same name
     * rather than a literal. The true flag lets the response carry null here, which leaves
     * Data.teacherTask null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("teacherTask", "teacherTask", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .put("isGrowthPlanReleaseTaskId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "isGrowthPlanReleaseTaskId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final TeacherTask teacherTask;

    private transient volatile String $toString;

    /**
     * hashCode is cached here once $hashCodeMemoized is set. The flag is kept apart because 0
     * could itself be a computed hash.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(TeacherTask teacherTask) {
      this.teacherTask = teacherTask;
    }

    public TeacherTask teacherTask() {
      return this.teacherTask;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null teacherTask is written as an explicit null, keeping the field present in the
          // output.
          writer.writeObject($responseFields[0], teacherTask != null ? teacherTask.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once, on first call, and reused. A race between threads can only build the same text
      // twice.
      if ($toString == null) {
        $toString = "Data{"
          + "teacherTask=" + teacherTask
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
        return ((this.teacherTask == null) ? (that.teacherTask == null) : this.teacherTask.equals(that.teacherTask));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example for a null teacherTask: h = 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
      // That value is stored, and later calls return it without recomputing.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (teacherTask == null) ? 0 : teacherTask.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.teacherTask = this.teacherTask;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private TeacherTask teacherTask;

      Builder() {
      }

      public Builder teacherTask(TeacherTask teacherTask) {
        this.teacherTask = teacherTask;
        return this;
      }

      /**
       * Starts from a copy of the current task, or from an empty builder if none is set, applies
       * the mutator, then rebuilds. From an empty builder the mutator must set __typename and id,
       * because TeacherTask.Builder.build() throws on either being null.
       */
      public Builder teacherTask(Mutator<TeacherTask.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        TeacherTask.Builder builder = this.teacherTask != null ? this.teacherTask.toBuilder() : TeacherTask.builder();
        mutator.accept(builder);
        this.teacherTask = builder.build();
        return this;
      }

      public Data build() {
        return new Data(teacherTask);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final TeacherTaskQuery.TeacherTask.Mapper teacherTaskFieldMapper = new TeacherTaskQuery.TeacherTask.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // A null teacherTask in the response makes readObject return null without invoking the
        // TeacherTask mapper.
        final TeacherTask teacherTask = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TeacherTask>() {
          @Override
          public TeacherTask read(ResponseReader reader) {
            return teacherTaskFieldMapper.map(reader);
          }
        });
        return new Data(teacherTask);
      }
    }
  }

  public static class TeacherTask {
    /**
     * One descriptor per selected field, in the order of QUERY_DOCUMENT. The marshaller and Mapper
     * address them by index 0 to 23, so adding a field means shifting every later index in both.
     * Only __typename and id are marked non-optional. The two student entries share the field name
     * students but differ in response name and status argument, which keeps their values apart.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shareUrl", "shareUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("linkUrl", "linkUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("linkTitle", "linkTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("linkImageUrl", "linkImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("textRequired", "textRequired", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("imageRequired", "imageRequired", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("audioRequired", "audioRequired", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("videoRequired", "videoRequired", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("teacher", "teacher", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("subject", "subject", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("kindergartenLibrary", "kindergartenLibrary", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("growthPlanTaskTag", "growthPlanTaskTag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("growthPlanReleaseTask", "growthPlanReleaseTask", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("albumPageStyle", "albumPageStyle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("finishedStudent", "students", new UnmodifiableMapBuilder<String, Object>(1)
          .put("status", "FINISHED")
          .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("unFinishedStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
          .put("status", "UNFINISHED")
          .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("medias", "medias", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null once constructed; both the constructor and Builder.build() enforce this.
     */
    final String __typename;

    /**
     * Never null once constructed. It is read and written as the ID custom scalar, but held here
     * as a String.
     */
    final String id;

    final String title;

    final String description;

    final String content;

    final String createdAt;

    final String shareUrl;

    /**
     * Held as the enum although the response carries a string. Mapper converts the string on the
     * way in, and the marshaller writes rawValue() on the way out.
     */
    final VisibleTypeEnum visibleType;

    final String linkUrl;

    final String linkTitle;

    final String linkImageUrl;

    /**
     * Boxed Booleans, so each of the four required flags can be true, false or null when the
     * response omits or nulls it.
     */
    final Boolean textRequired;

    final Boolean imageRequired;

    final Boolean audioRequired;

    final Boolean videoRequired;

    final Teacher teacher;

    final Subject subject;

    final KindergartenLibrary kindergartenLibrary;

    final GrowthPlanTaskTag growthPlanTaskTag;

    final GrowthPlanReleaseTask growthPlanReleaseTask;

    final AlbumPageStyle albumPageStyle;

    /**
     * The list read under the alias finishedStudent, that is students with status FINISHED. It is
     * null when the response had null.
     */
    final List<FinishedStudent> finishedStudent;

    /**
     * The list read under the alias unFinishedStudents, that is students with status UNFINISHED,
     * kept apart from finishedStudent by its own element type.
     */
    final List<UnFinishedStudent> unFinishedStudents;

    /**
     * Elements are Media wrappers, each holding a MediaFragment that may be null when the
     * element's type is neither Image nor Video.
     */
    final List<Media> medias;

    /**
     * Filled on first toString call. Volatile so other threads see the cached text; transient so
     * serialization skips it.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked. Every other argument is stored as given, including the
     * lists, whose references are kept rather than copied.
     */
    public TeacherTask(String __typename, String id, String title, String description, String content, String createdAt, String shareUrl, VisibleTypeEnum visibleType, String linkUrl, String linkTitle, String linkImageUrl, Boolean textRequired, Boolean imageRequired, Boolean audioRequired, Boolean videoRequired, Teacher teacher, Subject subject, KindergartenLibrary kindergartenLibrary, GrowthPlanTaskTag growthPlanTaskTag, GrowthPlanReleaseTask growthPlanReleaseTask, AlbumPageStyle albumPageStyle, List<FinishedStudent> finishedStudent, List<UnFinishedStudent> unFinishedStudents, List<Media> medias) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.description = description;
      this.content = content;
      this.createdAt = createdAt;
      this.shareUrl = shareUrl;
      this.visibleType = visibleType;
      this.linkUrl = linkUrl;
      this.linkTitle = linkTitle;
      this.linkImageUrl = linkImageUrl;
      this.textRequired = textRequired;
      this.imageRequired = imageRequired;
      this.audioRequired = audioRequired;
      this.videoRequired = videoRequired;
      this.teacher = teacher;
      this.subject = subject;
      this.kindergartenLibrary = kindergartenLibrary;
      this.growthPlanTaskTag = growthPlanTaskTag;
      this.growthPlanReleaseTask = growthPlanReleaseTask;
      this.albumPageStyle = albumPageStyle;
      this.finishedStudent = finishedStudent;
      this.unFinishedStudents = unFinishedStudents;
      this.medias = medias;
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

    public String description() {
      return this.description;
    }

    public String content() {
      return this.content;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public String shareUrl() {
      return this.shareUrl;
    }

    public VisibleTypeEnum visibleType() {
      return this.visibleType;
    }

    public String linkUrl() {
      return this.linkUrl;
    }

    public String linkTitle() {
      return this.linkTitle;
    }

    public String linkImageUrl() {
      return this.linkImageUrl;
    }

    public Boolean textRequired() {
      return this.textRequired;
    }

    public Boolean imageRequired() {
      return this.imageRequired;
    }

    public Boolean audioRequired() {
      return this.audioRequired;
    }

    public Boolean videoRequired() {
      return this.videoRequired;
    }

    public Teacher teacher() {
      return this.teacher;
    }

    public Subject subject() {
      return this.subject;
    }

    public KindergartenLibrary kindergartenLibrary() {
      return this.kindergartenLibrary;
    }

    public GrowthPlanTaskTag growthPlanTaskTag() {
      return this.growthPlanTaskTag;
    }

    public GrowthPlanReleaseTask growthPlanReleaseTask() {
      return this.growthPlanReleaseTask;
    }

    public AlbumPageStyle albumPageStyle() {
      return this.albumPageStyle;
    }

    public List<FinishedStudent> finishedStudent() {
      return this.finishedStudent;
    }

    public List<UnFinishedStudent> unFinishedStudents() {
      return this.unFinishedStudents;
    }

    public List<Media> medias() {
      return this.medias;
    }

    /**
     * Writes every field back in $responseFields order. Nested objects are passed as their own
     * marshaller or as null. Lists use a ListWriter that marshals each element and writes null for
     * a null element.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which is what
          // forCustomType produced for index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], description);
          writer.writeString($responseFields[4], content);
          writer.writeString($responseFields[5], createdAt);
          writer.writeString($responseFields[6], shareUrl);
          // The enum goes out as its rawValue() string, matching the string field type the mapper
          // reads it as; a null enum writes null.
          writer.writeString($responseFields[7], visibleType != null ? visibleType.rawValue() : null);
          writer.writeString($responseFields[8], linkUrl);
          writer.writeString($responseFields[9], linkTitle);
          writer.writeString($responseFields[10], linkImageUrl);
          writer.writeBoolean($responseFields[11], textRequired);
          writer.writeBoolean($responseFields[12], imageRequired);
          writer.writeBoolean($responseFields[13], audioRequired);
          writer.writeBoolean($responseFields[14], videoRequired);
          writer.writeObject($responseFields[15], teacher != null ? teacher.marshaller() : null);
          writer.writeObject($responseFields[16], subject != null ? subject.marshaller() : null);
          writer.writeObject($responseFields[17], kindergartenLibrary != null ? kindergartenLibrary.marshaller() : null);
          writer.writeObject($responseFields[18], growthPlanTaskTag != null ? growthPlanTaskTag.marshaller() : null);
          writer.writeObject($responseFields[19], growthPlanReleaseTask != null ? growthPlanReleaseTask.marshaller() : null);
          writer.writeObject($responseFields[20], albumPageStyle != null ? albumPageStyle.marshaller() : null);
          // items is the raw finishedStudent list, so each element is cast back to FinishedStudent
          // before its marshaller is taken.
          writer.writeList($responseFields[21], finishedStudent, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((FinishedStudent) item).marshaller() : null);
              }
            }
          });
          // Same pattern for the UNFINISHED list, cast to UnFinishedStudent.
          writer.writeList($responseFields[22], unFinishedStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((UnFinishedStudent) item).marshaller() : null);
              }
            }
          });
          // Each Media element's marshaller writes __typename and then its fragment's fields into
          // that element's object.
          writer.writeList($responseFields[23], medias, new ResponseWriter.ListWriter() {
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

    @Override
    public String toString() {
      if ($toString == null) {
        // Concatenates all 24 fields once. Nested objects and lists add their own toString, which
        // for the nested classes here is cached too.
        $toString = "TeacherTask{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt + ", "
          + "shareUrl=" + shareUrl + ", "
          + "visibleType=" + visibleType + ", "
          + "linkUrl=" + linkUrl + ", "
          + "linkTitle=" + linkTitle + ", "
          + "linkImageUrl=" + linkImageUrl + ", "
          + "textRequired=" + textRequired + ", "
          + "imageRequired=" + imageRequired + ", "
          + "audioRequired=" + audioRequired + ", "
          + "videoRequired=" + videoRequired + ", "
          + "teacher=" + teacher + ", "
          + "subject=" + subject + ", "
          + "kindergartenLibrary=" + kindergartenLibrary + ", "
          + "growthPlanTaskTag=" + growthPlanTaskTag + ", "
          + "growthPlanReleaseTask=" + growthPlanReleaseTask + ", "
          + "albumPageStyle=" + albumPageStyle + ", "
          + "finishedStudent=" + finishedStudent + ", "
          + "unFinishedStudents=" + unFinishedStudents + ", "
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
      if (o instanceof TeacherTask) {
        TeacherTask that = (TeacherTask) o;
        // Compares all 24 fields with null-safe equals. Lists compare element by element through
        // List.equals, which in turn uses the nested classes' equals.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.shareUrl == null) ? (that.shareUrl == null) : this.shareUrl.equals(that.shareUrl))
         && ((this.visibleType == null) ? (that.visibleType == null) : this.visibleType.equals(that.visibleType))
         && ((this.linkUrl == null) ? (that.linkUrl == null) : this.linkUrl.equals(that.linkUrl))
         && ((this.linkTitle == null) ? (that.linkTitle == null) : this.linkTitle.equals(that.linkTitle))
         && ((this.linkImageUrl == null) ? (that.linkImageUrl == null) : this.linkImageUrl.equals(that.linkImageUrl))
         && ((this.textRequired == null) ? (that.textRequired == null) : this.textRequired.equals(that.textRequired))
         && ((this.imageRequired == null) ? (that.imageRequired == null) : this.imageRequired.equals(that.imageRequired))
         && ((this.audioRequired == null) ? (that.audioRequired == null) : this.audioRequired.equals(that.audioRequired))
         && ((this.videoRequired == null) ? (that.videoRequired == null) : this.videoRequired.equals(that.videoRequired))
         && ((this.teacher == null) ? (that.teacher == null) : this.teacher.equals(that.teacher))
         && ((this.subject == null) ? (that.subject == null) : this.subject.equals(that.subject))
         && ((this.kindergartenLibrary == null) ? (that.kindergartenLibrary == null) : this.kindergartenLibrary.equals(that.kindergartenLibrary))
         && ((this.growthPlanTaskTag == null) ? (that.growthPlanTaskTag == null) : this.growthPlanTaskTag.equals(that.growthPlanTaskTag))
         && ((this.growthPlanReleaseTask == null) ? (that.growthPlanReleaseTask == null) : this.growthPlanReleaseTask.equals(that.growthPlanReleaseTask))
         && ((this.albumPageStyle == null) ? (that.albumPageStyle == null) : this.albumPageStyle.equals(that.albumPageStyle))
         && ((this.finishedStudent == null) ? (that.finishedStudent == null) : this.finishedStudent.equals(that.finishedStudent))
         && ((this.unFinishedStudents == null) ? (that.unFinishedStudents == null) : this.unFinishedStudents.equals(that.unFinishedStudents))
         && ((this.medias == null) ? (that.medias == null) : this.medias.equals(that.medias));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the 24 fields in declaration order: start at 1, then for each field multiply by
      // 1000003 and XOR its hash, using 0 for null, with int overflow wrapping. A Boolean flag
      // adds 1231 for true or 1237 for false. Computed once, then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (shareUrl == null) ? 0 : shareUrl.hashCode();
        h *= 1000003;
        h ^= (visibleType == null) ? 0 : visibleType.hashCode();
        h *= 1000003;
        h ^= (linkUrl == null) ? 0 : linkUrl.hashCode();
        h *= 1000003;
        h ^= (linkTitle == null) ? 0 : linkTitle.hashCode();
        h *= 1000003;
        h ^= (linkImageUrl == null) ? 0 : linkImageUrl.hashCode();
        h *= 1000003;
        h ^= (textRequired == null) ? 0 : textRequired.hashCode();
        h *= 1000003;
        h ^= (imageRequired == null) ? 0 : imageRequired.hashCode();
        h *= 1000003;
        h ^= (audioRequired == null) ? 0 : audioRequired.hashCode();
        h *= 1000003;
        h ^= (videoRequired == null) ? 0 : videoRequired.hashCode();
        h *= 1000003;
        h ^= (teacher == null) ? 0 : teacher.hashCode();
        h *= 1000003;
        h ^= (subject == null) ? 0 : subject.hashCode();
        h *= 1000003;
        h ^= (kindergartenLibrary == null) ? 0 : kindergartenLibrary.hashCode();
        h *= 1000003;
        h ^= (growthPlanTaskTag == null) ? 0 : growthPlanTaskTag.hashCode();
        h *= 1000003;
        h ^= (growthPlanReleaseTask == null) ? 0 : growthPlanReleaseTask.hashCode();
        h *= 1000003;
        h ^= (albumPageStyle == null) ? 0 : albumPageStyle.hashCode();
        h *= 1000003;
        h ^= (finishedStudent == null) ? 0 : finishedStudent.hashCode();
        h *= 1000003;
        h ^= (unFinishedStudents == null) ? 0 : unFinishedStudents.hashCode();
        h *= 1000003;
        h ^= (medias == null) ? 0 : medias.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field reference into a new builder, so calling build() on it right away gives a
     * TeacherTask equal to this one. Lists and nested objects are shared, not copied.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.title = this.title;
      builder.description = this.description;
      builder.content = this.content;
      builder.createdAt = this.createdAt;
      builder.shareUrl = this.shareUrl;
      builder.visibleType = this.visibleType;
      builder.linkUrl = this.linkUrl;
      builder.linkTitle = this.linkTitle;
      builder.linkImageUrl = this.linkImageUrl;
      builder.textRequired = this.textRequired;
      builder.imageRequired = this.imageRequired;
      builder.audioRequired = this.audioRequired;
      builder.videoRequired = this.videoRequired;
      builder.teacher = this.teacher;
      builder.subject = this.subject;
      builder.kindergartenLibrary = this.kindergartenLibrary;
      builder.growthPlanTaskTag = this.growthPlanTaskTag;
      builder.growthPlanReleaseTask = this.growthPlanReleaseTask;
      builder.albumPageStyle = this.albumPageStyle;
      builder.finishedStudent = this.finishedStudent;
      builder.unFinishedStudents = this.unFinishedStudents;
      builder.medias = this.medias;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * All fields start null. build() fails unless __typename and id have been set, either directly
     * or through toBuilder().
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private String description;

      private String content;

      private String createdAt;

      private String shareUrl;

      private VisibleTypeEnum visibleType;

      private String linkUrl;

      private String linkTitle;

      private String linkImageUrl;

      private Boolean textRequired;

      private Boolean imageRequired;

      private Boolean audioRequired;

      private Boolean videoRequired;

      private Teacher teacher;

      private Subject subject;

      private KindergartenLibrary kindergartenLibrary;

      private GrowthPlanTaskTag growthPlanTaskTag;

      private GrowthPlanReleaseTask growthPlanReleaseTask;

      private AlbumPageStyle albumPageStyle;

      private List<FinishedStudent> finishedStudent;

      private List<UnFinishedStudent> unFinishedStudents;

      private List<Media> medias;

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

      public Builder description(String description) {
        this.description = description;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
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

      public Builder linkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
      }

      public Builder linkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
        return this;
      }

      public Builder linkImageUrl(String linkImageUrl) {
        this.linkImageUrl = linkImageUrl;
        return this;
      }

      public Builder textRequired(Boolean textRequired) {
        this.textRequired = textRequired;
        return this;
      }

      public Builder imageRequired(Boolean imageRequired) {
        this.imageRequired = imageRequired;
        return this;
      }

      public Builder audioRequired(Boolean audioRequired) {
        this.audioRequired = audioRequired;
        return this;
      }

      public Builder videoRequired(Boolean videoRequired) {
        this.videoRequired = videoRequired;
        return this;
      }

      public Builder teacher(Teacher teacher) {
        this.teacher = teacher;
        return this;
      }

      /**
       * Rebuilds the nested teacher from a copy of the current one or from scratch. From scratch
       * the mutator must set __typename, since Teacher.Builder.build() requires it; id and
       * nickname may stay null.
       */
      public Builder teacher(Mutator<Teacher.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Teacher.Builder builder = this.teacher != null ? this.teacher.toBuilder() : Teacher.builder();
        mutator.accept(builder);
        this.teacher = builder.build();
        return this;
      }

      public Builder subject(Subject subject) {
        this.subject = subject;
        return this;
      }

      /**
       * Same copy, mutate and rebuild pattern for subject. Subject.Builder.build() needs only
       * __typename.
       */
      public Builder subject(Mutator<Subject.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Subject.Builder builder = this.subject != null ? this.subject.toBuilder() : Subject.builder();
        mutator.accept(builder);
        this.subject = builder.build();
        return this;
      }

      public Builder kindergartenLibrary(KindergartenLibrary kindergartenLibrary) {
        this.kindergartenLibrary = kindergartenLibrary;
        return this;
      }

      /**
       * Rebuilds kindergartenLibrary through its builder. A mutator that starts from scratch and
       * never sets __typename makes build() throw, and this builder keeps its old value.
       */
      public Builder kindergartenLibrary(Mutator<KindergartenLibrary.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        KindergartenLibrary.Builder builder = this.kindergartenLibrary != null ? this.kindergartenLibrary.toBuilder() : KindergartenLibrary.builder();
        mutator.accept(builder);
        this.kindergartenLibrary = builder.build();
        return this;
      }

      public Builder growthPlanTaskTag(GrowthPlanTaskTag growthPlanTaskTag) {
        this.growthPlanTaskTag = growthPlanTaskTag;
        return this;
      }

      /**
       * Copy, mutate and rebuild for the tag. Only __typename is required by
       * GrowthPlanTaskTag.Builder.build().
       */
      public Builder growthPlanTaskTag(Mutator<GrowthPlanTaskTag.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GrowthPlanTaskTag.Builder builder = this.growthPlanTaskTag != null ? this.growthPlanTaskTag.toBuilder() : GrowthPlanTaskTag.builder();
        mutator.accept(builder);
        this.growthPlanTaskTag = builder.build();
        return this;
      }

      public Builder growthPlanReleaseTask(GrowthPlanReleaseTask growthPlanReleaseTask) {
        this.growthPlanReleaseTask = growthPlanReleaseTask;
        return this;
      }

      /**
       * Copy, mutate and rebuild for the release task. Its three extra-info strings may all stay
       * null.
       */
      public Builder growthPlanReleaseTask(Mutator<GrowthPlanReleaseTask.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GrowthPlanReleaseTask.Builder builder = this.growthPlanReleaseTask != null ? this.growthPlanReleaseTask.toBuilder() : GrowthPlanReleaseTask.builder();
        mutator.accept(builder);
        this.growthPlanReleaseTask = builder.build();
        return this;
      }

      public Builder albumPageStyle(AlbumPageStyle albumPageStyle) {
        this.albumPageStyle = albumPageStyle;
        return this;
      }

      /**
       * Copy, mutate and rebuild for albumPageStyle. Its images list is carried over by reference
       * when starting from the current value.
       */
      public Builder albumPageStyle(Mutator<AlbumPageStyle.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        AlbumPageStyle.Builder builder = this.albumPageStyle != null ? this.albumPageStyle.toBuilder() : AlbumPageStyle.builder();
        mutator.accept(builder);
        this.albumPageStyle = builder.build();
        return this;
      }

      /**
       * The lists have no mutator form and are replaced whole by these setters.
       */
      public Builder finishedStudent(List<FinishedStudent> finishedStudent) {
        this.finishedStudent = finishedStudent;
        return this;
      }

      public Builder unFinishedStudents(List<UnFinishedStudent> unFinishedStudents) {
        this.unFinishedStudents = unFinishedStudents;
        return this;
      }

      public Builder medias(List<Media> medias) {
        this.medias = medias;
        return this;
      }

      /**
       * Enforces the same two non-null rules as the constructor before delegating to it.
       */
      public TeacherTask build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new TeacherTask(__typename, id, title, description, content, createdAt, shareUrl, visibleType, linkUrl, linkTitle, linkImageUrl, textRequired, imageRequired, audioRequired, videoRequired, teacher, subject, kindergartenLibrary, growthPlanTaskTag, growthPlanReleaseTask, albumPageStyle, finishedStudent, unFinishedStudents, medias);
      }
    }

    /**
     * Holds one mapper per nested type. They are created with this Mapper and reused for every
     * object or list element it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherTask> {
      final TeacherTaskQuery.Teacher.Mapper teacherFieldMapper = new TeacherTaskQuery.Teacher.Mapper();

      final TeacherTaskQuery.Subject.Mapper subjectFieldMapper = new TeacherTaskQuery.Subject.Mapper();

      final TeacherTaskQuery.KindergartenLibrary.Mapper kindergartenLibraryFieldMapper = new TeacherTaskQuery.KindergartenLibrary.Mapper();

      final TeacherTaskQuery.GrowthPlanTaskTag.Mapper growthPlanTaskTagFieldMapper = new TeacherTaskQuery.GrowthPlanTaskTag.Mapper();

      final TeacherTaskQuery.GrowthPlanReleaseTask.Mapper growthPlanReleaseTaskFieldMapper = new TeacherTaskQuery.GrowthPlanReleaseTask.Mapper();

      final TeacherTaskQuery.AlbumPageStyle.Mapper albumPageStyleFieldMapper = new TeacherTaskQuery.AlbumPageStyle.Mapper();

      final TeacherTaskQuery.FinishedStudent.Mapper finishedStudentFieldMapper = new TeacherTaskQuery.FinishedStudent.Mapper();

      final TeacherTaskQuery.UnFinishedStudent.Mapper unFinishedStudentFieldMapper = new TeacherTaskQuery.UnFinishedStudent.Mapper();

      final TeacherTaskQuery.Media.Mapper mediaFieldMapper = new TeacherTaskQuery.Media.Mapper();

      @Override
      public TeacherTask map(ResponseReader reader) {
        // Reads fields in the same index order the marshaller writes them.
        final String __typename = reader.readString($responseFields[0]);
        // The value passes through the scalar adapter for CustomType.ID; the cast gives
        // readCustomType the CustomTypeField it expects.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final String content = reader.readString($responseFields[4]);
        final String createdAt = reader.readString($responseFields[5]);
        final String shareUrl = reader.readString($responseFields[6]);
        final String visibleTypeStr = reader.readString($responseFields[7]);
        // Converts only a non-null string; a null visibleType in the response stays null and never
        // reaches safeValueOf.
        final VisibleTypeEnum visibleType = visibleTypeStr != null ? VisibleTypeEnum.safeValueOf(visibleTypeStr) : null;
        final String linkUrl = reader.readString($responseFields[8]);
        final String linkTitle = reader.readString($responseFields[9]);
        final String linkImageUrl = reader.readString($responseFields[10]);
        final Boolean textRequired = reader.readBoolean($responseFields[11]);
        final Boolean imageRequired = reader.readBoolean($responseFields[12]);
        final Boolean audioRequired = reader.readBoolean($responseFields[13]);
        final Boolean videoRequired = reader.readBoolean($responseFields[14]);
        // Each nested object is read by its own mapper through readObject, which returns null when
        // the response holds null for that field.
        final Teacher teacher = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<Teacher>() {
          @Override
          public Teacher read(ResponseReader reader) {
            return teacherFieldMapper.map(reader);
          }
        });
        final Subject subject = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<Subject>() {
          @Override
          public Subject read(ResponseReader reader) {
            return subjectFieldMapper.map(reader);
          }
        });
        final KindergartenLibrary kindergartenLibrary = reader.readObject($responseFields[17], new ResponseReader.ObjectReader<KindergartenLibrary>() {
          @Override
          public KindergartenLibrary read(ResponseReader reader) {
            return kindergartenLibraryFieldMapper.map(reader);
          }
        });
        final GrowthPlanTaskTag growthPlanTaskTag = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<GrowthPlanTaskTag>() {
          @Override
          public GrowthPlanTaskTag read(ResponseReader reader) {
            return growthPlanTaskTagFieldMapper.map(reader);
          }
        });
        final GrowthPlanReleaseTask growthPlanReleaseTask = reader.readObject($responseFields[19], new ResponseReader.ObjectReader<GrowthPlanReleaseTask>() {
          @Override
          public GrowthPlanReleaseTask read(ResponseReader reader) {
            return growthPlanReleaseTaskFieldMapper.map(reader);
          }
        });
        final AlbumPageStyle albumPageStyle = reader.readObject($responseFields[20], new ResponseReader.ObjectReader<AlbumPageStyle>() {
          @Override
          public AlbumPageStyle read(ResponseReader reader) {
            return albumPageStyleFieldMapper.map(reader);
          }
        });
        // readList calls the ListReader once per element, and each element is then read as an
        // object with the FinishedStudent mapper. A null list in the response gives a null list
        // here.
        final List<FinishedStudent> finishedStudent = reader.readList($responseFields[21], new ResponseReader.ListReader<FinishedStudent>() {
              @Override
              public FinishedStudent read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<FinishedStudent>() {
                  @Override
                  public FinishedStudent read(ResponseReader reader) {
                    return finishedStudentFieldMapper.map(reader);
                  }
                });
              }
            });
        // The UNFINISHED students come from their own aliased entry at index 22, so the two lists
        // never mix even though both are the students field.
        final List<UnFinishedStudent> unFinishedStudents = reader.readList($responseFields[22], new ResponseReader.ListReader<UnFinishedStudent>() {
              @Override
              public UnFinishedStudent read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<UnFinishedStudent>() {
                  @Override
                  public UnFinishedStudent read(ResponseReader reader) {
                    return unFinishedStudentFieldMapper.map(reader);
                  }
                });
              }
            });
        // Each media element goes through Media.Mapper, which reads __typename and then lets the
        // MediaFragment mapper read the Image or Video fields from the same element.
        final List<Media> medias = reader.readList($responseFields[23], new ResponseReader.ListReader<Media>() {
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
        // Arguments follow the constructor's parameter order, which is the same as the field order
        // in $responseFields.
        return new TeacherTask(__typename, id, title, description, content, createdAt, shareUrl, visibleType, linkUrl, linkTitle, linkImageUrl, textRequired, imageRequired, audioRequired, videoRequired, teacher, subject, kindergartenLibrary, growthPlanTaskTag, growthPlanReleaseTask, albumPageStyle, finishedStudent, unFinishedStudents, medias);
      }
    }
  }

  // The teacher nested inside a task, a separate class from TeacherQuery.Teacher. Only __typename
  // is required here; id and nickname may be null.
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
     * Only __typename is checked, matching its non-optional descriptor; id and nickname are stored
     * as given.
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

    /**
     * Writes the three fields in descriptor order. id needs the CustomTypeField cast to go through
     * the ID scalar adapter.
     */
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
      // Three-field fold: (((1000003 ^ hash(__typename)) * 1000003 ^ hash(id)) * 1000003) ^
      // hash(nickname), with null contributing 0. The result is cached after the first call.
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

      /**
       * Fails only when __typename is missing; a builder with just __typename set builds a Teacher
       * with null id and nickname.
       */
      public Teacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Teacher(__typename, id, nickname);
      }
    }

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

  // The subject of a task. It has the same shape as the nested Teacher but carries name instead of
  // nickname; only __typename is required.
  public static class Subject {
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

    /**
     * Requires __typename; id and name may be null when the response omits them.
     */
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
     * Writes __typename, id and name in index order; id goes through the ID custom scalar.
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

    @Override
    public int hashCode() {
      // Folds __typename, id and name in that order. Swapping the fields would change the hash, so
      // the order must stay in step with equals only in content, not position.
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
       * Only __typename is enforced before building.
       */
      public Subject build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Subject(__typename, id, name);
      }
    }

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

  // Carries a single optional subjectUrl besides the required __typename.
  public static class KindergartenLibrary {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subjectUrl", "subjectUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String subjectUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename; subjectUrl is stored even when null.
     */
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

    /**
     * Two writes, in descriptor order: __typename, then subjectUrl.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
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
      // Two-field fold: ((1000003 ^ hash(__typename)) * 1000003) ^ hash(subjectUrl). A null
      // subjectUrl contributes 0, so the hash then reduces to (1000003 ^ hash(__typename)) *
      // 1000003.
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

      /**
       * Builds after checking only __typename.
       */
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

  // Holds the tag of a task: a required __typename and an optional name.
  public static class GrowthPlanTaskTag {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * name may be null; only __typename is checked.
     */
    public GrowthPlanTaskTag(String __typename, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    /**
     * Writes __typename and then name, matching indices 0 and 1.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GrowthPlanTaskTag{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof GrowthPlanTaskTag) {
        GrowthPlanTaskTag that = (GrowthPlanTaskTag) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds __typename and name with the same 1000003 scheme; a null name XORs in 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.name = this.name;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * Throws on a missing __typename; a missing name is allowed.
       */
      public GrowthPlanTaskTag build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GrowthPlanTaskTag(__typename, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GrowthPlanTaskTag> {
      @Override
      public GrowthPlanTaskTag map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new GrowthPlanTaskTag(__typename, name);
      }
    }
  }

  // Holds the release task's three optional extra-info strings plus the required __typename.
  public static class GrowthPlanReleaseTask {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("extraInfo", "extraInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("extraInfoLink", "extraInfoLink", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("extraInfoLinkText", "extraInfoLinkText", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String extraInfo;

    final String extraInfoLink;

    final String extraInfoLinkText;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; any of the three extra-info strings may be null.
     */
    public GrowthPlanReleaseTask(String __typename, String extraInfo, String extraInfoLink, String extraInfoLinkText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.extraInfo = extraInfo;
      this.extraInfoLink = extraInfoLink;
      this.extraInfoLinkText = extraInfoLinkText;
    }

    public String __typename() {
      return this.__typename;
    }

    public String extraInfo() {
      return this.extraInfo;
    }

    public String extraInfoLink() {
      return this.extraInfoLink;
    }

    public String extraInfoLinkText() {
      return this.extraInfoLinkText;
    }

    /**
     * Writes the four strings in index order 0 to 3.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], extraInfo);
          writer.writeString($responseFields[2], extraInfoLink);
          writer.writeString($responseFields[3], extraInfoLinkText);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GrowthPlanReleaseTask{"
          + "__typename=" + __typename + ", "
          + "extraInfo=" + extraInfo + ", "
          + "extraInfoLink=" + extraInfoLink + ", "
          + "extraInfoLinkText=" + extraInfoLinkText
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GrowthPlanReleaseTask) {
        GrowthPlanReleaseTask that = (GrowthPlanReleaseTask) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.extraInfo == null) ? (that.extraInfo == null) : this.extraInfo.equals(that.extraInfo))
         && ((this.extraInfoLink == null) ? (that.extraInfoLink == null) : this.extraInfoLink.equals(that.extraInfoLink))
         && ((this.extraInfoLinkText == null) ? (that.extraInfoLinkText == null) : this.extraInfoLinkText.equals(that.extraInfoLinkText));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds four fields in order, multiplying by 1000003 before each XOR, so equal instances
      // always give the same cached hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (extraInfo == null) ? 0 : extraInfo.hashCode();
        h *= 1000003;
        h ^= (extraInfoLink == null) ? 0 : extraInfoLink.hashCode();
        h *= 1000003;
        h ^= (extraInfoLinkText == null) ? 0 : extraInfoLinkText.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.extraInfo = this.extraInfo;
      builder.extraInfoLink = this.extraInfoLink;
      builder.extraInfoLinkText = this.extraInfoLinkText;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String extraInfo;

      private String extraInfoLink;

      private String extraInfoLinkText;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder extraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
      }

      public Builder extraInfoLink(String extraInfoLink) {
        this.extraInfoLink = extraInfoLink;
        return this;
      }

      public Builder extraInfoLinkText(String extraInfoLinkText) {
        this.extraInfoLinkText = extraInfoLinkText;
        return this;
      }

      /**
       * Only __typename is enforced; the three extra-info values pass through as set.
       */
      public GrowthPlanReleaseTask build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GrowthPlanReleaseTask(__typename, extraInfo, extraInfoLink, extraInfoLinkText);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GrowthPlanReleaseTask> {
      @Override
      public GrowthPlanReleaseTask map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String extraInfo = reader.readString($responseFields[1]);
        final String extraInfoLink = reader.readString($responseFields[2]);
        final String extraInfoLinkText = reader.readString($responseFields[3]);
        return new GrowthPlanReleaseTask(__typename, extraInfo, extraInfoLink, extraInfoLinkText);
      }
    }
  }

  // The page style of an album. It has an optional id and uri and a nested list of Image entries.
  public static class AlbumPageStyle {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String uri;

    final List<Image> images;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename. The images list is stored by reference and may be null.
     */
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

    /**
     * Writes three scalars, then the images list, marshalling each Image or writing null for a
     * null element.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], uri);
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
      // Folds four fields; images contributes List.hashCode, which depends on each Image's cached
      // hash and on the order of the elements.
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

      /**
       * Checks __typename only; an unset images list stays null.
       */
      public AlbumPageStyle build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new AlbumPageStyle(__typename, id, uri, images);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AlbumPageStyle> {
      /**
       * Created once per AlbumPageStyle.Mapper and reused for every image element.
       */
      final TeacherTaskQuery.Image.Mapper imageFieldMapper = new TeacherTaskQuery.Image.Mapper();

      @Override
      public AlbumPageStyle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        // Each list element is read as an object with the Image mapper. A null list in the
        // response gives a null images list.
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

  // One image of a page style, with an optional url and an optional rotation.
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    /**
     * Boxed Integer, so a missing rotation is kept as null rather than becoming 0.
     */
    final Integer rotation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename; url and rotation are stored as given.
     */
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
          // writeInt takes the boxed value, so a null rotation is written as null.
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

    @Override
    public int hashCode() {
      // Integer.hashCode is the value itself, so the last step XORs in the rotation directly.
      // Example: a rotation of 90 XORs in 90, while a null rotation XORs in 0.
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

      /**
       * Only __typename is checked before building.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, url, rotation);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        // readInt yields a boxed Integer, which is null when the response has no rotation.
        final Integer rotation = reader.readInt($responseFields[2]);
        return new Image(__typename, url, rotation);
      }
    }
  }

  // A student listed under the FINISHED alias. Its fields match UnFinishedStudent, but it is a
  // distinct type.
  public static class FinishedStudent {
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
     * Requires __typename; id, name and avatarUrl may be null.
     */
    public FinishedStudent(String __typename, String id, String name, String avatarUrl) {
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

    /**
     * Writes the four fields in index order; id goes through the ID scalar adapter.
     */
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
        $toString = "FinishedStudent{"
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
      // The instanceof test means a FinishedStudent never equals an UnFinishedStudent, even when
      // every field value is the same.
      if (o instanceof FinishedStudent) {
        FinishedStudent that = (FinishedStudent) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds four fields with the 1000003 multiply-then-XOR scheme and caches the result on first
      // call.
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

      /**
       * Builds after checking __typename only.
       */
      public FinishedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new FinishedStudent(__typename, id, name, avatarUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<FinishedStudent> {
      @Override
      public FinishedStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new FinishedStudent(__typename, id, name, avatarUrl);
      }
    }
  }

  // A student listed under the UNFINISHED alias. It has the same fields as FinishedStudent, kept
  // as its own type so the two lists cannot be mixed.
  public static class UnFinishedStudent {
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
     * Requires __typename; the other three values may be null.
     */
    public UnFinishedStudent(String __typename, String id, String name, String avatarUrl) {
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

    /**
     * Writes __typename, id, name and avatarUrl in that order.
     */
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
        $toString = "UnFinishedStudent{"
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
      // Only another UnFinishedStudent can compare equal; the comparison is null-safe per field.
      if (o instanceof UnFinishedStudent) {
        UnFinishedStudent that = (UnFinishedStudent) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same four-field fold as FinishedStudent. Equal field values give equal hashes across the
      // two types, although equals still tells them apart.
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

      /**
       * Throws on a missing __typename; everything else is optional.
       */
      public UnFinishedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UnFinishedStudent(__typename, id, name, avatarUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UnFinishedStudent> {
      @Override
      public UnFinishedStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new UnFinishedStudent(__typename, id, name, avatarUrl);
      }
    }
  }

  // One element of medias. It holds the element's __typename and a Fragments wrapper through which
  // the Image or Video fields are reached.
  public static class Media {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required. An element whose type matches neither Image nor Video still gets a
     * non-null Fragments, with a null mediaFragment inside it.
     */
    public Media(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          // __typename is written first, then the fragment marshaller adds its own fields to the
          // same element object.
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
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.fragments == null) ? (that.fragments == null) : this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field fold over __typename and fragments, cached after the first call.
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
       * Both __typename and fragments must be set, matching the constructor's checks.
       */
      public Media build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Media(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Media> {
      /**
       * Reads from the same reader as the element, so the fragment sees this element's fields
       * rather than a nested object.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Media map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Media(__typename, fragments);
      }
    }

    /**
     * Holds the one fragment spread on a media element. It may be null when the type condition
     * fails.
     */
    public static class Fragments {
      final MediaFragment mediaFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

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
            // A null fragment writes nothing, so only __typename appears for an element of another
            // type.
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

        public Fragments build() {
          return new Fragments(mediaFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition lists Image and Video. The reader runs the MediaFragment mapper only
         * when the element's __typename is one of those, and yields null otherwise.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"Image", "Video"})))
        };

        final MediaFragment.Mapper mediaFragmentFieldMapper = new MediaFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The mapper is created once with this Fragments.Mapper and reused for every media
          // element it reads.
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
