/*
 * Describes one GraphQL query that fetches a single habit clock by ID and turns the JSON response
 * into immutable value objects. The response covers the clock's images, its video with a cover
 * image, its teacher, and two aliased student lists. A caller builds HabitClockQuery with an id,
 * and Variables keeps that id and writes it as an ID custom scalar. parse hands the response
 * source to SimpleOperationResponseParser, which walks Data.Mapper and then HabitClock.Mapper, and
 * that mapper hands each nested object and list element to its own Mapper. Each value class keeps
 * a static $responseFields array whose order its marshaller and Mapper share, and offers a Builder
 * plus toBuilder for making changed copies.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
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
import com.obviro.library.api.type.HabitClockSelfVisibleTypeEnum;
import com.obviro.library.api.type.VisibleTypeEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The response type and the wrapped data type are both Data, so wrapData has nothing to convert.
 * Variables carries the one required argument, the habit clock id.
 */
public final class HabitClockQuery implements Query<HabitClockQuery.Data, HabitClockQuery.Data, HabitClockQuery.Variables> {
  /**
   * Fixed identifier returned by operationId. Nothing in this class derives it from
   * QUERY_DOCUMENT, so editing the query text here does not change it.
   */
  public static final String OPERATION_ID = "ee7de7250387636fe1ea9f8fcccde726b4f4105fd00dba1c39520892523e7584";

  /**
   * Minified once, when the class is initialized, and returned as is by queryDocument. The
   * selection set must stay in step with the $responseFields arrays below, because each selected
   * field has an entry there under the same response name. The aliases finishedStudents and
   * unfinishedStudents read the same students field, with finished set to true and to false.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query HabitClockQuery($id:ID!) {\n"
        + "  habitClock(id:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    content\n"
        + "    description\n"
        + "    targetDays\n"
        + "    endDate\n"
        + "    createdAt\n"
        + "    rawBeginDate\n"
        + "    rawEndDate\n"
        + "    shareUrl\n"
        + "    images {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      width\n"
        + "      height\n"
        + "      rotation\n"
        + "    }\n"
        + "    video {\n"
        + "      __typename\n"
        + "      id\n"
        + "      rotation\n"
        + "      url\n"
        + "      duration\n"
        + "      image {\n"
        + "        __typename\n"
        + "        id\n"
        + "        rotation\n"
        + "        height\n"
        + "        width\n"
        + "        url\n"
        + "      }\n"
        + "    }\n"
        + "    teacher {\n"
        + "      __typename\n"
        + "      id\n"
        + "      nickname\n"
        + "    }\n"
        + "    visibleType\n"
        + "    visibleStudentsCount\n"
        + "    selfVisibleType\n"
        + "    finishedStudents:students(finished: true) {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    unfinishedStudents:students(finished: false) {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One anonymous instance shared by every query object; its name() always returns the same fixed
   * operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "HabitClockQuery";
    }
  };

  /**
   * Created once in the constructor and never replaced, so variables() returns the same object for
   * the whole life of the query.
   */
  private final HabitClockQuery.Variables variables;

  /**
   * A null id fails at once through Utils.checkNotNull, so a query object never exists without its
   * required ID variable.
   */
  public HabitClockQuery(@NotNull String id) {
    // Checked here as well as in Builder.build, because this constructor can also be called
    // directly.
    Utils.checkNotNull(id, "id == null");
    variables = new HabitClockQuery.Variables(id);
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
  public HabitClockQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call. That mapper holds a HabitClock.Mapper, which in turn
   * holds the mappers for its nested objects and list elements.
   */
  @Override
  public ResponseFieldMapper<HabitClockQuery.Data> responseFieldMapper() {
    return new HabitClockQuery.Data.Mapper();
  }

  /**
   * Data already is the wrapped type of this operation, so the value passes through unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All JSON reading goes to SimpleOperationResponseParser. It gets this operation, which supplies
   * responseFieldMapper, and the given adapters, which decode custom scalars such as ID.
   */
  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Same as the two-argument parse, but with ScalarTypeAdapters.DEFAULT as the scalar adapters.
   */
  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * An alternative to the constructor; the Builder puts off the null check on id until build.
   */
  public static HabitClockQuery.Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for the one argument. It can be reused, because each build passes the current
   * id into a new query.
   */
  public static final class Builder {
    /**
     * Starts out null despite the annotation, and build fails through checkNotNull with the
     * message "id == null" if id was never set.
     */
    private @NotNull String id;

    Builder() {
    }

    /**
     * No check happens here, so a null is accepted and only rejected later by build.
     */
    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public HabitClockQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new HabitClockQuery(id);
    }
  }

  /**
   * Keeps the variables in two forms: the typed id field, and valueMap keyed by the variable name
   * that QUERY_DOCUMENT declares as $id.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered and marked transient, so Java serialization leaves it out. Only the
     * constructor fills it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String id;

    /**
     * Package-private. Instances come from HabitClockQuery's constructor, which has already
     * checked id for null.
     */
    Variables(@NotNull String id) {
      this.id = id;
      // The key "id" must match both the $id variable in QUERY_DOCUMENT and the variableName in
      // Data's argument map. Otherwise the field argument would not resolve to this value.
      this.valueMap.put("id", id);
    }

    public @NotNull String id() {
      return id;
    }

    /**
     * Returns a read-only view of the map, so callers can read the variables but cannot add to or
     * change them.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variable as custom scalar CustomType.ID rather than as a plain string, so
     * whatever adapter is set up for ID is used when the request is encoded.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  /**
   * Root of the response. It wraps the single habitClock field, which is null whenever the
   * response carries no habit clock for it.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("habitClock", "habitClock", new UnmodifiableMapBuilder<String, Object>(1)
      .put("id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "id")
      .build())
      .build(), true, Collections.<Condition>emptyList())
    };

    final @Nullable HabitClock habitClock;

    /**
     * Cached toString text, built on the first call and reused afterwards. That is valid for the
     * object's whole life because every field it prints is final and refers to an immutable value.
     */
    private transient volatile String $toString;

    /**
     * Read only after $hashCodeMemoized is true. The value is written before the flag, and both
     * are volatile, so a thread that sees the flag set also sees the value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable HabitClock habitClock) {
      this.habitClock = habitClock;
    }

    public @Nullable HabitClock habitClock() {
      return this.habitClock;
    }

    /**
     * Writes habitClock back through the same field definition that Mapper reads. When there is no
     * habit clock it passes a null marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], habitClock != null ? habitClock.marshaller() : null);
        }
      };
    }

    /**
     * Two threads may both find the cache null and build the string. The results are equal, so the
     * race only repeats work.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "habitClock=" + habitClock
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when both habitClock values are null or the two are equal. The
     * null branch avoids calling equals on a null reference.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.habitClock == null) ? (that.habitClock == null) : this.habitClock.equals(that.habitClock));
      }
      return false;
    }

    /**
     * Starts at 1, multiplies by 1000003, then XORs in the field's hash. With habitClock null that
     * gives 1 * 1000003 ^ 0 = 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (habitClock == null) ? 0 : habitClock.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current state into a new builder, so a changed Data can be built without touching
     * this one.
     */
    public Builder toBuilder() {
      return new Builder().habitClock(this.habitClock);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable. Both habitClock setters replace the stored value, and build checks nothing, so a
     * Data with a null habitClock can be built.
     */
    public static final class Builder {
      private @Nullable HabitClock habitClock;

      Builder() {
      }

      public Builder habitClock(@Nullable HabitClock habitClock) {
        this.habitClock = habitClock;
        return this;
      }

      /**
       * Edits the nested habit clock in place. It starts from a builder of the current value, or
       * from an empty builder when none is set. It lets the mutator change that builder and stores
       * the rebuilt result. Starting from an empty builder, HabitClock.build fails unless the
       * mutator sets all seven required fields.
       */
      public Builder habitClock(@NotNull Mutator<HabitClock.Builder> mutator) {
        // A null mutator is rejected before any builder is made, so the stored habitClock stays as
        // it was.
        Utils.checkNotNull(mutator, "mutator == null");
        HabitClock.Builder builder = this.habitClock != null ? this.habitClock.toBuilder() : HabitClock.builder();
        mutator.accept(builder);
        this.habitClock = builder.build();
        return this;
      }

      public Data build() {
        return new Data(habitClock);
      }
    }

    /**
     * Reads the root object. One HabitClock.Mapper is created per Data.Mapper and reused for every
     * read it makes.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final HabitClock.Mapper habitClockFieldMapper = new HabitClock.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner ObjectReader maps the nested JSON object through habitClockFieldMapper, and
        // the result becomes the only field of the new Data.
        final HabitClock habitClock = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<HabitClock>() {
          @Override
          public HabitClock read(ResponseReader reader) {
            return habitClockFieldMapper.map(reader);
          }
        });
        return new Data(habitClock);
      }
    }
  }

  /**
   * Immutable value for the habitClock selection. Seven reference fields are required and checked
   * in the constructor, and the others may be null. targetDays and visibleStudentsCount are plain
   * ints.
   */
  @SuppressWarnings("unused")
  public static class HabitClock {
    /**
     * Marshaller and Mapper both address fields by position in this array. Inserting or moving an
     * entry therefore means updating every index in both. The last two entries share the field
     * name students and differ only in their finished argument; their response names are the
     * aliases used in QUERY_DOCUMENT. visibleType and selfVisibleType are declared as strings
     * because they travel as raw text, and Mapper turns them into enums.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<Condition>emptyList()),
      ResponseField.forInt("targetDays", "targetDays", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("endDate", "endDate", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("rawBeginDate", "rawBeginDate", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("rawEndDate", "rawEndDate", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("shareUrl", "shareUrl", null, true, Collections.<Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("video", "video", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("teacher", "teacher", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("visibleType", "visibleType", null, false, Collections.<Condition>emptyList()),
      ResponseField.forInt("visibleStudentsCount", "visibleStudentsCount", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("selfVisibleType", "selfVisibleType", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("finishedStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
      .put("finished", true)
      .build(), true, Collections.<Condition>emptyList()),
      ResponseField.forList("unfinishedStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
      .put("finished", false)
      .build(), true, Collections.<Condition>emptyList())
    };

    /**
     * The concrete GraphQL type name from the response. equals compares it like any other field.
     */
    final @NotNull String __typename;

    /**
     * ID custom scalar, carried as a String in Java. Mapper reads it through readCustomType and
     * casts the result.
     */
    final @NotNull String id;

    final @Nullable String title;

    final @Nullable String content;

    final @Nullable String description;

    /**
     * A primitive, so it becomes 0 when a Builder never sets it; build does not check it.
     */
    final int targetDays;

    final @NotNull String endDate;

    final @Nullable String createdAt;

    final @NotNull String rawBeginDate;

    final @NotNull String rawEndDate;

    final @Nullable String shareUrl;

    final @Nullable List<Image> images;

    final @Nullable Video video;

    final @Nullable Teacher teacher;

    /**
     * Enum converted from the raw string in Mapper. The marshaller writes it back with rawValue(),
     * the same form Mapper reads.
     */
    final @NotNull VisibleTypeEnum visibleType;

    final int visibleStudentsCount;

    final @NotNull HabitClockSelfVisibleTypeEnum selfVisibleType;

    /**
     * Filled from the finishedStudents alias. unfinishedStudents is a separate alias over the same
     * students field.
     */
    final @Nullable List<FinishedStudent> finishedStudents;

    final @Nullable List<UnfinishedStudent> unfinishedStudents;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public HabitClock(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable String content, @Nullable String description, int targetDays, @NotNull String endDate,
        @Nullable String createdAt, @NotNull String rawBeginDate, @NotNull String rawEndDate,
        @Nullable String shareUrl, @Nullable List<Image> images, @Nullable Video video,
        @Nullable Teacher teacher, @NotNull VisibleTypeEnum visibleType, int visibleStudentsCount,
        @NotNull HabitClockSelfVisibleTypeEnum selfVisibleType,
        @Nullable List<FinishedStudent> finishedStudents,
        @Nullable List<UnfinishedStudent> unfinishedStudents) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.content = content;
      this.description = description;
      this.targetDays = targetDays;
      this.endDate = Utils.checkNotNull(endDate, "endDate == null");
      this.createdAt = createdAt;
      this.rawBeginDate = Utils.checkNotNull(rawBeginDate, "rawBeginDate == null");
      this.rawEndDate = Utils.checkNotNull(rawEndDate, "rawEndDate == null");
      this.shareUrl = shareUrl;
      this.images = images;
      this.video = video;
      this.teacher = teacher;
      this.visibleType = Utils.checkNotNull(visibleType, "visibleType == null");
      this.visibleStudentsCount = visibleStudentsCount;
      this.selfVisibleType = Utils.checkNotNull(selfVisibleType, "selfVisibleType == null");
      this.finishedStudents = finishedStudents;
      this.unfinishedStudents = unfinishedStudents;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String content() {
      return this.content;
    }

    public @Nullable String description() {
      return this.description;
    }

    public int targetDays() {
      return this.targetDays;
    }

    public @NotNull String endDate() {
      return this.endDate;
    }

    public @Nullable String createdAt() {
      return this.createdAt;
    }

    public @NotNull String rawBeginDate() {
      return this.rawBeginDate;
    }

    public @NotNull String rawEndDate() {
      return this.rawEndDate;
    }

    public @Nullable String shareUrl() {
      return this.shareUrl;
    }

    public @Nullable List<Image> images() {
      return this.images;
    }

    public @Nullable Video video() {
      return this.video;
    }

    public @Nullable Teacher teacher() {
      return this.teacher;
    }

    public @NotNull VisibleTypeEnum visibleType() {
      return this.visibleType;
    }

    public int visibleStudentsCount() {
      return this.visibleStudentsCount;
    }

    public @NotNull HabitClockSelfVisibleTypeEnum selfVisibleType() {
      return this.selfVisibleType;
    }

    public @Nullable List<FinishedStudent> finishedStudents() {
      return this.finishedStudents;
    }

    public @Nullable List<UnfinishedStudent> unfinishedStudents() {
      return this.unfinishedStudents;
    }

    /**
     * Writes the fields in $responseFields order. The ID goes through writeCustom with a cast to
     * CustomTypeField, which holds because entry 1 was created by forCustomType.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], content);
          writer.writeString($responseFields[4], description);
          writer.writeInt($responseFields[5], targetDays);
          writer.writeString($responseFields[6], endDate);
          writer.writeString($responseFields[7], createdAt);
          writer.writeString($responseFields[8], rawBeginDate);
          writer.writeString($responseFields[9], rawEndDate);
          writer.writeString($responseFields[10], shareUrl);
          // Each image in the list is written as a nested object through its own marshaller.
          writer.writeList($responseFields[11], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Image) item).marshaller());
              }
            }
          });
          // video and teacher are optional, so a null value is passed through as a null marshaller
          // instead of calling a method on it.
          writer.writeObject($responseFields[12], video != null ? video.marshaller() : null);
          writer.writeObject($responseFields[13], teacher != null ? teacher.marshaller() : null);
          // Enums are written as their raw string values, the form in which they appear in the
          // response.
          writer.writeString($responseFields[14], visibleType.rawValue());
          writer.writeInt($responseFields[15], visibleStudentsCount);
          writer.writeString($responseFields[16], selfVisibleType.rawValue());
          // Both student lists write each element through that element's marshaller, under their
          // own alias entries 17 and 18.
          writer.writeList($responseFields[17], finishedStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((FinishedStudent) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[18], unfinishedStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((UnfinishedStudent) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Covers every field, showing nested objects and lists through their own toString. It is
     * cached in the same way as Data's.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HabitClock{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "content=" + content + ", "
          + "description=" + description + ", "
          + "targetDays=" + targetDays + ", "
          + "endDate=" + endDate + ", "
          + "createdAt=" + createdAt + ", "
          + "rawBeginDate=" + rawBeginDate + ", "
          + "rawEndDate=" + rawEndDate + ", "
          + "shareUrl=" + shareUrl + ", "
          + "images=" + images + ", "
          + "video=" + video + ", "
          + "teacher=" + teacher + ", "
          + "visibleType=" + visibleType + ", "
          + "visibleStudentsCount=" + visibleStudentsCount + ", "
          + "selfVisibleType=" + selfVisibleType + ", "
          + "finishedStudents=" + finishedStudents + ", "
          + "unfinishedStudents=" + unfinishedStudents
          + "}";
      }
      return $toString;
    }

    /**
     * Required fields are compared directly because the constructor guarantees they are non-null.
     * Optional fields use the null-safe pattern, and ints compare with ==. Lists compare with
     * List.equals, so both element order and element equality count.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HabitClock) {
        HabitClock that = (HabitClock) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && this.targetDays == that.targetDays
         && this.endDate.equals(that.endDate)
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && this.rawBeginDate.equals(that.rawBeginDate)
         && this.rawEndDate.equals(that.rawEndDate)
         && ((this.shareUrl == null) ? (that.shareUrl == null) : this.shareUrl.equals(that.shareUrl))
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
         && ((this.video == null) ? (that.video == null) : this.video.equals(that.video))
         && ((this.teacher == null) ? (that.teacher == null) : this.teacher.equals(that.teacher))
         && this.visibleType.equals(that.visibleType)
         && this.visibleStudentsCount == that.visibleStudentsCount
         && this.selfVisibleType.equals(that.selfVisibleType)
         && ((this.finishedStudents == null) ? (that.finishedStudents == null) : this.finishedStudents.equals(that.finishedStudents))
         && ((this.unfinishedStudents == null) ? (that.unfinishedStudents == null) : this.unfinishedStudents.equals(that.unfinishedStudents));
      }
      return false;
    }

    /**
     * The same multiply-then-XOR chain runs over all 19 fields in declaration order. A null
     * optional field adds 0, and the two int fields are XORed in unchanged. The first step is 1 *
     * 1000003 = 1000003 XOR __typename.hashCode(); after that each multiply wraps on int overflow.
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
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        // The int goes in unchanged; with targetDays 21 this step is simply h ^ 21.
        h ^= targetDays;
        h *= 1000003;
        h ^= endDate.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= rawBeginDate.hashCode();
        h *= 1000003;
        h ^= rawEndDate.hashCode();
        h *= 1000003;
        h ^= (shareUrl == null) ? 0 : shareUrl.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        h *= 1000003;
        h ^= (video == null) ? 0 : video.hashCode();
        h *= 1000003;
        h ^= (teacher == null) ? 0 : teacher.hashCode();
        h *= 1000003;
        h ^= visibleType.hashCode();
        h *= 1000003;
        h ^= visibleStudentsCount;
        h *= 1000003;
        h ^= selfVisibleType.hashCode();
        h *= 1000003;
        h ^= (finishedStudents == null) ? 0 : finishedStudents.hashCode();
        h *= 1000003;
        h ^= (unfinishedStudents == null) ? 0 : unfinishedStudents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder shares the same list and nested object references. The list mutators build
     * fresh lists, so edits made through them do not reach this object.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .title(this.title)
        .content(this.content)
        .description(this.description)
        .targetDays(this.targetDays)
        .endDate(this.endDate)
        .createdAt(this.createdAt)
        .rawBeginDate(this.rawBeginDate)
        .rawEndDate(this.rawEndDate)
        .shareUrl(this.shareUrl)
        .images(this.images)
        .video(this.video)
        .teacher(this.teacher)
        .visibleType(this.visibleType)
        .visibleStudentsCount(this.visibleStudentsCount)
        .selfVisibleType(this.selfVisibleType)
        .finishedStudents(this.finishedStudents)
        .unfinishedStudents(this.unfinishedStudents);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Every field starts at its Java default: null for references and 0 for the two ints. build
     * checks only the seven required references.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String id;

      private @Nullable String title;

      private @Nullable String content;

      private @Nullable String description;

      private int targetDays;

      private @NotNull String endDate;

      private @Nullable String createdAt;

      private @NotNull String rawBeginDate;

      private @NotNull String rawEndDate;

      private @Nullable String shareUrl;

      private @Nullable List<Image> images;

      private @Nullable Video video;

      private @Nullable Teacher teacher;

      private @NotNull VisibleTypeEnum visibleType;

      private int visibleStudentsCount;

      private @NotNull HabitClockSelfVisibleTypeEnum selfVisibleType;

      private @Nullable List<FinishedStudent> finishedStudents;

      private @Nullable List<UnfinishedStudent> unfinishedStudents;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder title(@Nullable String title) {
        this.title = title;
        return this;
      }

      public Builder content(@Nullable String content) {
        this.content = content;
        return this;
      }

      public Builder description(@Nullable String description) {
        this.description = description;
        return this;
      }

      public Builder targetDays(int targetDays) {
        this.targetDays = targetDays;
        return this;
      }

      public Builder endDate(@NotNull String endDate) {
        this.endDate = endDate;
        return this;
      }

      public Builder createdAt(@Nullable String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder rawBeginDate(@NotNull String rawBeginDate) {
        this.rawBeginDate = rawBeginDate;
        return this;
      }

      public Builder rawEndDate(@NotNull String rawEndDate) {
        this.rawEndDate = rawEndDate;
        return this;
      }

      public Builder shareUrl(@Nullable String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
      }

      public Builder images(@Nullable List<Image> images) {
        this.images = images;
        return this;
      }

      public Builder video(@Nullable Video video) {
        this.video = video;
        return this;
      }

      public Builder teacher(@Nullable Teacher teacher) {
        this.teacher = teacher;
        return this;
      }

      public Builder visibleType(@NotNull VisibleTypeEnum visibleType) {
        this.visibleType = visibleType;
        return this;
      }

      public Builder visibleStudentsCount(int visibleStudentsCount) {
        this.visibleStudentsCount = visibleStudentsCount;
        return this;
      }

      public Builder selfVisibleType(@NotNull HabitClockSelfVisibleTypeEnum selfVisibleType) {
        this.selfVisibleType = selfVisibleType;
        return this;
      }

      public Builder finishedStudents(@Nullable List<FinishedStudent> finishedStudents) {
        this.finishedStudents = finishedStudents;
        return this;
      }

      public Builder unfinishedStudents(@Nullable List<UnfinishedStudent> unfinishedStudents) {
        this.unfinishedStudents = unfinishedStudents;
        return this;
      }

      /**
       * Turns the current images into builders, lets the mutator edit that list, then builds each
       * one back into a new ArrayList. Null entries stay null in both directions. When images was
       * null the mutator gets an empty list, so afterwards images is an empty list rather than
       * null if nothing was added.
       */
      public Builder images(@NotNull Mutator<List<Image.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Image.Builder> builders = new ArrayList<>();
        // Skipped when no list is set yet; this is how the null case ends up as an empty list.
        if (this.images != null) {
          for (Image item : this.images) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        // The mutator may add, remove, reorder or edit builders. An Image builder left without
        // __typename, id or url makes its build below fail.
        mutator.accept(builders);
        List<Image> list = new ArrayList<>();
        for (Image.Builder item : builders) {
          list.add(item != null ? item.build() : null);
        }
        // Replaces the reference, so a list passed earlier to images(List) is not modified.
        this.images = list;
        return this;
      }

      /**
       * Starts from the current video or from an empty builder. Video.build requires __typename,
       * id, url and image, so a mutator working on an empty builder must set all four.
       */
      public Builder video(@NotNull Mutator<Video.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Video.Builder builder = this.video != null ? this.video.toBuilder() : Video.builder();
        mutator.accept(builder);
        this.video = builder.build();
        return this;
      }

      /**
       * Same pattern as video; an empty Teacher builder needs __typename and id from the mutator.
       */
      public Builder teacher(@NotNull Mutator<Teacher.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Teacher.Builder builder = this.teacher != null ? this.teacher.toBuilder() : Teacher.builder();
        mutator.accept(builder);
        this.teacher = builder.build();
        return this;
      }

      /**
       * Same round trip as the images mutator, applied to the finished list. Null elements are
       * kept, and a null list becomes an empty one.
       */
      public Builder finishedStudents(@NotNull Mutator<List<FinishedStudent.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<FinishedStudent.Builder> builders = new ArrayList<>();
        if (this.finishedStudents != null) {
          for (FinishedStudent item : this.finishedStudents) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<FinishedStudent> list = new ArrayList<>();
        for (FinishedStudent.Builder item : builders) {
          list.add(item != null ? item.build() : null);
        }
        this.finishedStudents = list;
        return this;
      }

      /**
       * Same round trip again for the unfinished list, which is stored independently of
       * finishedStudents.
       */
      public Builder unfinishedStudents(@NotNull Mutator<List<UnfinishedStudent.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<UnfinishedStudent.Builder> builders = new ArrayList<>();
        if (this.unfinishedStudents != null) {
          for (UnfinishedStudent item : this.unfinishedStudents) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<UnfinishedStudent> list = new ArrayList<>();
        for (UnfinishedStudent.Builder item : builders) {
          list.add(item != null ? item.build() : null);
        }
        this.unfinishedStudents = list;
        return this;
      }

      /**
       * Checks the seven required references, each named in its failure message; the constructor
       * then checks the same values again.
       */
      public HabitClock build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(endDate, "endDate == null");
        Utils.checkNotNull(rawBeginDate, "rawBeginDate == null");
        Utils.checkNotNull(rawEndDate, "rawEndDate == null");
        Utils.checkNotNull(visibleType, "visibleType == null");
        Utils.checkNotNull(selfVisibleType, "selfVisibleType == null");
        return new HabitClock(__typename, id, title, content, description, targetDays, endDate, createdAt, rawBeginDate, rawEndDate, shareUrl, images, video, teacher, visibleType, visibleStudentsCount, selfVisibleType, finishedStudents, unfinishedStudents);
      }
    }

    /**
     * Holds one mapper per nested type. Each is created once and reused for every object and list
     * element this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<HabitClock> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      final Video.Mapper videoFieldMapper = new Video.Mapper();

      final Teacher.Mapper teacherFieldMapper = new Teacher.Mapper();

      final FinishedStudent.Mapper finishedStudentFieldMapper = new FinishedStudent.Mapper();

      final UnfinishedStudent.Mapper unfinishedStudentFieldMapper = new UnfinishedStudent.Mapper();

      /**
       * Reads every field in $responseFields order and builds the value only at the end. The
       * constructor's null checks are therefore where a missing required field gets reported.
       */
      @Override
      public HabitClock map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID is read as a custom scalar and cast to String, so the cast fails if the ID
        // adapter in use returns anything else.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String content = reader.readString($responseFields[3]);
        final String description = reader.readString($responseFields[4]);
        final int targetDays = reader.readInt($responseFields[5]);
        final String endDate = reader.readString($responseFields[6]);
        final String createdAt = reader.readString($responseFields[7]);
        final String rawBeginDate = reader.readString($responseFields[8]);
        final String rawEndDate = reader.readString($responseFields[9]);
        final String shareUrl = reader.readString($responseFields[10]);
        // Each list item is read as an object and mapped by the shared imageFieldMapper.
        final List<Image> images = reader.readList($responseFields[11], new ResponseReader.ListReader<Image>() {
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
        final Video video = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Video>() {
          @Override
          public Video read(ResponseReader reader) {
            return videoFieldMapper.map(reader);
          }
        });
        final Teacher teacher = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<Teacher>() {
          @Override
          public Teacher read(ResponseReader reader) {
            return teacherFieldMapper.map(reader);
          }
        });
        final String visibleType = reader.readString($responseFields[14]);
        // Converts the raw string with safeValueOf. If the string is null the enum stays null, and
        // the constructor then rejects it.
        final VisibleTypeEnum visibleType1 = visibleType != null ? VisibleTypeEnum.safeValueOf(visibleType) : null;
        final int visibleStudentsCount = reader.readInt($responseFields[15]);
        final String selfVisibleType = reader.readString($responseFields[16]);
        // Same conversion for selfVisibleType, into HabitClockSelfVisibleTypeEnum; a null raw
        // value is again rejected by the constructor.
        final HabitClockSelfVisibleTypeEnum selfVisibleType1 = selfVisibleType != null ? HabitClockSelfVisibleTypeEnum.safeValueOf(selfVisibleType) : null;
        // Each of the two student lists uses its own mapper, although both read only __typename
        // and id.
        final List<FinishedStudent> finishedStudents = reader.readList($responseFields[17], new ResponseReader.ListReader<FinishedStudent>() {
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
        final List<UnfinishedStudent> unfinishedStudents = reader.readList($responseFields[18], new ResponseReader.ListReader<UnfinishedStudent>() {
          @Override
          public UnfinishedStudent read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<UnfinishedStudent>() {
              @Override
              public UnfinishedStudent read(ResponseReader reader) {
                return unfinishedStudentFieldMapper.map(reader);
              }
            });
          }
        });
        // Passes visibleType1 and selfVisibleType1, the enum forms; the raw strings are not kept.
        return new HabitClock(__typename, id, title, content, description, targetDays, endDate, createdAt, rawBeginDate, rawEndDate, shareUrl, images, video, teacher, visibleType1, visibleStudentsCount, selfVisibleType1, finishedStudents, unfinishedStudents);
      }
    }
  }

  /**
   * Element of the images list. All three reference fields are required, and width and height are
   * doubles.
   */
  @SuppressWarnings("unused")
  public static class Image {
    /**
     * Width comes before height here, the reverse of Image1, so the indices in this class's
     * marshaller and Mapper follow this array and not Image1's.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, false, Collections.<Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String url;

    final double width;

    final double height;

    final int rotation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename, id and url must be non-null; the numbers are stored as given.
     */
    public Image(@NotNull String __typename, @NotNull String id, @NotNull String url, double width,
        double height, int rotation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.width = width;
      this.height = height;
      this.rotation = rotation;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String url() {
      return this.url;
    }

    public double width() {
      return this.width;
    }

    public double height() {
      return this.height;
    }

    public int rotation() {
      return this.rotation;
    }

    /**
     * Writes the six fields by index; width and height go out through writeDouble, rotation
     * through writeInt.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeDouble($responseFields[3], width);
          writer.writeDouble($responseFields[4], height);
          writer.writeInt($responseFields[5], rotation);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "width=" + width + ", "
          + "height=" + height + ", "
          + "rotation=" + rotation
          + "}";
      }
      return $toString;
    }

    /**
     * Doubles compare by doubleToLongBits, so NaN equals NaN and 0.0 differs from -0.0. This keeps
     * equals consistent with Double.hashCode in hashCode.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width)
         && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)
         && this.rotation == that.rotation;
      }
      return false;
    }

    /**
     * Double.valueOf(width).hashCode() folds the 64 bits of the double into an int. For 1.0 the
     * bits are 0x3FF0000000000000, and their high half XOR their low half gives 1072693248.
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
        h ^= url.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(width).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(height).hashCode();
        h *= 1000003;
        h ^= rotation;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all six values into a new builder, so changing one field keeps the others.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url)
        .width(this.width)
        .height(this.height)
        .rotation(this.rotation);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * width, height and rotation stay 0 if never set; build checks only the three strings.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String id;

      private @NotNull String url;

      private double width;

      private double height;

      private int rotation;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      public Builder width(double width) {
        this.width = width;
        return this;
      }

      public Builder height(double height) {
        this.height = height;
        return this;
      }

      public Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      /**
       * Fails on the first missing string, in the order __typename, id, url.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Image(__typename, id, url, width, height, rotation);
      }
    }

    /**
     * Reads the six fields by index in $responseFields order and hands them to the checking
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final double width = reader.readDouble($responseFields[3]);
        final double height = reader.readDouble($responseFields[4]);
        final int rotation = reader.readInt($responseFields[5]);
        return new Image(__typename, id, url, width, height, rotation);
      }
    }
  }

  /**
   * The optional video of a habit clock. Its cover image is required, so every Video carries an
   * Image1.
   */
  @SuppressWarnings("unused")
  public static class Video {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("image", "image", null, false, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final int rotation;

    final @NotNull String url;

    final int duration;

    final @NotNull Image1 image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Four references are checked, image among them, so a Video never holds a null image.
     */
    public Video(@NotNull String __typename, @NotNull String id, int rotation, @NotNull String url,
        int duration, @NotNull Image1 image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.rotation = rotation;
      this.url = Utils.checkNotNull(url, "url == null");
      this.duration = duration;
      this.image = Utils.checkNotNull(image, "image == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public int rotation() {
      return this.rotation;
    }

    public @NotNull String url() {
      return this.url;
    }

    public int duration() {
      return this.duration;
    }

    public @NotNull Image1 image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], rotation);
          writer.writeString($responseFields[3], url);
          writer.writeInt($responseFields[4], duration);
          // The constructor guarantees image is non-null, so its marshaller is called without the
          // null check HabitClock uses for its optional objects.
          writer.writeObject($responseFields[5], image.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "rotation=" + rotation + ", "
          + "url=" + url + ", "
          + "duration=" + duration + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    /**
     * image compares through Image1.equals, so two videos differ if their cover images differ in
     * any field.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        Video that = (Video) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.rotation == that.rotation
         && this.url.equals(that.url)
         && this.duration == that.duration
         && this.image.equals(that.image);
      }
      return false;
    }

    /**
     * Chains six fields. rotation and duration are XORed in as plain ints, and image adds its own
     * memoized hash.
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
        h ^= rotation;
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= duration;
        h *= 1000003;
        h ^= image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder shares this video's Image1; the image mutator replaces it with a rebuilt
     * copy rather than changing it.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .rotation(this.rotation)
        .url(this.url)
        .duration(this.duration)
        .image(this.image);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String id;

      private int rotation;

      private @NotNull String url;

      private int duration;

      private @NotNull Image1 image;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      public Builder duration(int duration) {
        this.duration = duration;
        return this;
      }

      public Builder image(@NotNull Image1 image) {
        this.image = image;
        return this;
      }

      /**
       * Starts from the current image or from an empty Image1 builder; an empty builder then needs
       * __typename, id and url from the mutator.
       */
      public Builder image(@NotNull Mutator<Image1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image1.Builder builder = this.image != null ? this.image.toBuilder() : Image1.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      /**
       * Four required references; rotation and duration default to 0 when unset.
       */
      public Video build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        Utils.checkNotNull(image, "image == null");
        return new Video(__typename, id, rotation, url, duration, image);
      }
    }

    /**
     * Owns an Image1.Mapper for the nested image, created once per Video.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Video> {
      final Image1.Mapper image1FieldMapper = new Image1.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final int rotation = reader.readInt($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        final int duration = reader.readInt($responseFields[4]);
        // The nested cover image is read through image1FieldMapper before the Video is built.
        final Image1 image = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Image1>() {
          @Override
          public Image1 read(ResponseReader reader) {
            return image1FieldMapper.map(reader);
          }
        });
        return new Video(__typename, id, rotation, url, duration, image);
      }
    }
  }

  /**
   * Cover image nested in Video. It holds the same kind of data as Image but is a distinct type
   * with its own field order: rotation, height, width, url.
   */
  @SuppressWarnings("unused")
  public static class Image1 {
    /**
     * This order drives the indices in the marshaller and Mapper below, and height comes before
     * width, the reverse of Image.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final int rotation;

    final double height;

    final double width;

    final @NotNull String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image1(@NotNull String __typename, @NotNull String id, int rotation, double height,
        double width, @NotNull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.rotation = rotation;
      this.height = height;
      this.width = width;
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public int rotation() {
      return this.rotation;
    }

    public double height() {
      return this.height;
    }

    public double width() {
      return this.width;
    }

    public @NotNull String url() {
      return this.url;
    }

    /**
     * Writes rotation as an int and height and width as doubles, at the positions given by
     * $responseFields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], rotation);
          writer.writeDouble($responseFields[3], height);
          writer.writeDouble($responseFields[4], width);
          writer.writeString($responseFields[5], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "rotation=" + rotation + ", "
          + "height=" + height + ", "
          + "width=" + width + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Doubles compare by their bit patterns here too, so NaN matches NaN and 0.0 does not match
      // -0.0.
      if (o instanceof Image1) {
        Image1 that = (Image1) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.rotation == that.rotation
         && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)
         && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width)
         && this.url.equals(that.url);
      }
      return false;
    }

    /**
     * Same chain as Image, but in this class's own field order, so an Image1 and an Image with
     * equal values need not hash alike.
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
        h ^= rotation;
        h *= 1000003;
        h ^= Double.valueOf(height).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(width).hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .rotation(this.rotation)
        .height(this.height)
        .width(this.width)
        .url(this.url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String id;

      private int rotation;

      private double height;

      private double width;

      private @NotNull String url;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      public Builder height(double height) {
        this.height = height;
        return this;
      }

      public Builder width(double width) {
        this.width = width;
        return this;
      }

      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      /**
       * Only the three strings are checked; rotation, height and width may be left at 0.
       */
      public Image1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Image1(__typename, id, rotation, height, width, url);
      }
    }

    /**
     * Reads the six fields in this class's order, height before width.
     */
    public static final class Mapper implements ResponseFieldMapper<Image1> {
      @Override
      public Image1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final int rotation = reader.readInt($responseFields[2]);
        final double height = reader.readDouble($responseFields[3]);
        final double width = reader.readDouble($responseFields[4]);
        final String url = reader.readString($responseFields[5]);
        return new Image1(__typename, id, rotation, height, width, url);
      }
    }
  }

  /**
   * Teacher selection with a required __typename and id and an optional nickname.
   */
  @SuppressWarnings("unused")
  public static class Teacher {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * nickname is stored without a check because the schema entry marks it optional.
     */
    public Teacher(@NotNull String __typename, @NotNull String id, @Nullable String nickname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.nickname = nickname;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String nickname() {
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
        // nickname uses the null-safe comparison; the two required strings compare directly.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
      }
      return false;
    }

    /**
     * With nickname null the last step XORs in 0, so the hash depends only on __typename and id.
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
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .nickname(this.nickname);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String id;

      private @Nullable String nickname;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder nickname(@Nullable String nickname) {
        this.nickname = nickname;
        return this;
      }

      /**
       * Only __typename and id are checked; a missing nickname is allowed.
       */
      public Teacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Teacher(__typename, id, nickname);
      }
    }

    /**
     * Reads the three fields in order and builds through the checking constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Teacher> {
      @Override
      public Teacher map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String nickname = reader.readString($responseFields[2]);
        return new Teacher(__typename, id, nickname);
      }
    }
  }

  /**
   * Element of the finishedStudents alias. Unlike the other types here, its id is optional, so
   * both the field and the builder accept null.
   */
  @SuppressWarnings("unused")
  public static class FinishedStudent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a null id is stored as given.
     */
    public FinishedStudent(@NotNull String __typename, @Nullable String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeCustom gets id even when it is null, since the field is optional.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FinishedStudent{"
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
      // Compares only with FinishedStudent instances; id uses the null-safe comparison.
      if (o instanceof FinishedStudent) {
        FinishedStudent that = (FinishedStudent) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    /**
     * With id null the hash is (1 * 1000003 ^ __typename.hashCode()) * 1000003 ^ 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String id;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      /**
       * Checks only __typename, so a student without an id can be built.
       */
      public FinishedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new FinishedStudent(__typename, id);
      }
    }

    /**
     * Reads __typename and then the optional ID, casting the ID to String.
     */
    public static final class Mapper implements ResponseFieldMapper<FinishedStudent> {
      @Override
      public FinishedStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new FinishedStudent(__typename, id);
      }
    }
  }

  /**
   * Same shape as FinishedStudent but read from the unfinishedStudents alias. Being its own type,
   * it keeps the two lists from being interchangeable in Java even though their fields match.
   */
  @SuppressWarnings("unused")
  public static class UnfinishedStudent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a null id is kept.
     */
    public UnfinishedStudent(@NotNull String __typename, @Nullable String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The optional id is written even when null, through the custom-type entry at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UnfinishedStudent{"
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
      // Only UnfinishedStudent instances can match, so an UnfinishedStudent never equals a
      // FinishedStudent with the same fields.
      if (o instanceof UnfinishedStudent) {
        UnfinishedStudent that = (UnfinishedStudent) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    /**
     * Same two-step chain as FinishedStudent. Equal field values give equal hashes across the two
     * classes even though equals returns false, which the hashCode contract allows.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String id;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      /**
       * Checks only __typename; id may remain null.
       */
      public UnfinishedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UnfinishedStudent(__typename, id);
      }
    }

    /**
     * Reads the two fields in $responseFields order, casting the ID custom scalar to String.
     */
    public static final class Mapper implements ResponseFieldMapper<UnfinishedStudent> {
      @Override
      public UnfinishedStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new UnfinishedStudent(__typename, id);
      }
    }
  }
}
