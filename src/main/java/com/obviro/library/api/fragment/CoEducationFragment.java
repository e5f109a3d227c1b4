/*
 * Holds one CoEducation record from a GraphQL response as an immutable value and converts it to
 * and from the response format. The Mapper reads each field through a ResponseReader in the order
 * of $responseFields and passes the values to the constructor. The marshaller writes the same
 * fields back through a ResponseWriter. Builder and toBuilder produce modified copies. The nested
 * Teacher class repeats this pattern for the teacher sub-object, and the outer Mapper and
 * marshaller call into it. Both classes cache their toString and hashCode results on first use,
 * which works because every data field is final.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CoEducationEnum;
import com.obviro.library.api.type.CustomType;

import java.util.Collections;

public class CoEducationFragment implements GraphqlFragment {
  /**
   * Query text for the fragment. Its field selection and the nested teacher selection must stay in
   * step with $responseFields here and in Teacher, because the reader and writer only handle the
   * fields listed in those arrays.
   */
  public static final String FRAGMENT_DEFINITION = "fragment CoEducationFragment on CoEducation {\n"
      + "  __typename\n"
      + "  id\n"
      + "  originId\n"
      + "  title\n"
      + "  content\n"
      + "  description\n"
      + "  isFinished\n"
      + "  finishedText\n"
      + "  type\n"
      + "  hasImage\n"
      + "  hasVideo\n"
      + "  dotCount\n"
      + "  createdAt\n"
      + "  teacher {\n"
      + "    __typename\n"
      + "    nickname\n"
      + "  }\n"
      + "}";

  /**
   * Each entry gives the response name, the field name, no arguments, whether the value may be
   * null, and no conditions. The marshaller and Mapper address entries by position, so index 8
   * must stay the type field and index 13 the teacher object. Inserting or reordering an entry
   * shifts every later index in both places. The type field is declared as a plain string, and the
   * Mapper converts it to CoEducationEnum.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    , ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    , ResponseField.forCustomType("originId", "originId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    , ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    , ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList())
    , ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    , ResponseField.forBoolean("isFinished", "isFinished", null, true, Collections.<ResponseField.Condition>emptyList())
    , ResponseField.forString("finishedText", "finishedText", null, true, Collections.<ResponseField.Condition>emptyList())
    , ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    , ResponseField.forBoolean("hasImage", "hasImage", null, false, Collections.<ResponseField.Condition>emptyList())
    , ResponseField.forBoolean("hasVideo", "hasVideo", null, false, Collections.<ResponseField.Condition>emptyList())
    , ResponseField.forInt("dotCount", "dotCount", null, false, Collections.<ResponseField.Condition>emptyList())
    , ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList())
    , ResponseField.forObject("teacher", "teacher", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final String originId;

  final String title;

  final String content;

  final String description;

  final Boolean isFinished;

  final String finishedText;

  /**
   * Kept as the enum here; on the wire it travels as the enum's rawValue string.
   */
  final CoEducationEnum type;

  /**
   * Primitive, so an absent value cannot be represented; the Builder leaves it false unless it is
   * set.
   */
  final boolean hasImage;

  final boolean hasVideo;

  final int dotCount;

  final String createdAt;

  final Teacher teacher;

  /**
   * Lazily filled cache for toString. It is transient so it is not serialized, and volatile so a
   * value written by one thread is visible to others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Separates an unfilled cache from a real hash of 0, which a zero check on $hashCode alone could
   * not do.
   */
  private transient volatile boolean $hashCodeMemoized;

  public CoEducationFragment(String __typename, String id, String originId, String title,
      String content, String description, Boolean isFinished, String finishedText,
      CoEducationEnum type, boolean hasImage, boolean hasVideo, int dotCount, String createdAt,
      Teacher teacher) {
    // Only the three fields declared non-null in $responseFields are checked here. The other
    // fields accept null, and equals, hashCode and toString handle that case explicitly.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.originId = Utils.checkNotNull(originId, "originId == null");
    this.title = title;
    this.content = content;
    this.description = description;
    this.isFinished = isFinished;
    this.finishedText = finishedText;
    this.type = type;
    this.hasImage = hasImage;
    this.hasVideo = hasVideo;
    this.dotCount = dotCount;
    this.createdAt = createdAt;
    this.teacher = teacher;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String originId() {
    return this.originId;
  }

  public String title() {
    return this.title;
  }

  public String content() {
    return this.content;
  }

  public String description() {
    return this.description;
  }

  public Boolean isFinished() {
    return this.isFinished;
  }

  public String finishedText() {
    return this.finishedText;
  }

  public CoEducationEnum type() {
    return this.type;
  }

  public boolean hasImage() {
    return this.hasImage;
  }

  public boolean hasVideo() {
    return this.hasVideo;
  }

  public int dotCount() {
    return this.dotCount;
  }

  public String createdAt() {
    return this.createdAt;
  }

  public Teacher teacher() {
    return this.teacher;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // A new marshaller is created on each call. It reads this object's final fields, so it writes
    // the same values every time.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Each write uses the entry at the same index the Mapper reads from, keeping output and
        // input symmetric.
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], originId);
        writer.writeString($responseFields[3], title);
        writer.writeString($responseFields[4], content);
        writer.writeString($responseFields[5], description);
        writer.writeBoolean($responseFields[6], isFinished);
        writer.writeString($responseFields[7], finishedText);
        // Writes the enum's raw string; a null type writes a null type field.
        writer.writeString($responseFields[8], type != null ? type.rawValue() : null);
        writer.writeBoolean($responseFields[9], hasImage);
        writer.writeBoolean($responseFields[10], hasVideo);
        writer.writeInt($responseFields[11], dotCount);
        writer.writeString($responseFields[12], createdAt);
        // Writing the nested object is delegated to Teacher's own marshaller; a null teacher
        // writes a null object.
        writer.writeObject($responseFields[13], teacher != null ? teacher.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built once and then reused. If two threads race here, both build the same string from the
    // final fields, so it does not matter which assignment is kept.
    if ($toString == null) {
      $toString = "CoEducationFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "originId=" + originId + ", "
        + "title=" + title + ", "
        + "content=" + content + ", "
        + "description=" + description + ", "
        + "isFinished=" + isFinished + ", "
        + "finishedText=" + finishedText + ", "
        + "type=" + type + ", "
        + "hasImage=" + hasImage + ", "
        + "hasVideo=" + hasVideo + ", "
        + "dotCount=" + dotCount + ", "
        + "createdAt=" + createdAt + ", "
        + "teacher=" + teacher
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoEducationFragment) {
      CoEducationFragment that = (CoEducationFragment) o;
      // Required fields are compared directly because the constructor rejects null for them.
      // Optional fields use a null-aware comparison, so two nulls count as equal. Primitives are
      // compared with ==.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.originId.equals(that.originId)
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.content == null ? that.content == null : this.content.equals(that.content))
       && (this.description == null ? that.description == null : this.description.equals(that.description))
       && (this.isFinished == null ? that.isFinished == null : this.isFinished.equals(that.isFinished))
       && (this.finishedText == null ? that.finishedText == null : this.finishedText.equals(that.finishedText))
       && (this.type == null ? that.type == null : this.type.equals(that.type))
       && this.hasImage == that.hasImage
       && this.hasVideo == that.hasVideo
       && this.dotCount == that.dotCount
       && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt))
       && (this.teacher == null ? that.teacher == null : this.teacher.equals(that.teacher));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once; a concurrent first call only repeats the same arithmetic and stores the same
    // value.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and then XORs in one field's hash, and int overflow wraps
      // silently. For example, the first multiply turns 1 into 1000003 before __typename is mixed
      // in. A null optional field contributes 0. dotCount is mixed in as its own value, so a
      // dotCount of 0 leaves h unchanged at that step.
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.originId.hashCode();
      h *= 1000003;
      h ^= (this.title == null) ? 0 : this.title.hashCode();
      h *= 1000003;
      h ^= (this.content == null) ? 0 : this.content.hashCode();
      h *= 1000003;
      h ^= (this.description == null) ? 0 : this.description.hashCode();
      h *= 1000003;
      h ^= (this.isFinished == null) ? 0 : this.isFinished.hashCode();
      h *= 1000003;
      h ^= (this.finishedText == null) ? 0 : this.finishedText.hashCode();
      h *= 1000003;
      h ^= (this.type == null) ? 0 : this.type.hashCode();
      h *= 1000003;
      // Boxing gives the standard Boolean hash of 1231 for true and 1237 for false, consistent
      // with how the nullable isFinished is hashed.
      h ^= Boolean.valueOf(this.hasImage).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.hasVideo).hashCode();
      h *= 1000003;
      h ^= this.dotCount;
      h *= 1000003;
      h ^= (this.createdAt == null) ? 0 : this.createdAt.hashCode();
      h *= 1000003;
      h ^= (this.teacher == null) ? 0 : this.teacher.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field into a fresh Builder so a caller can change some of them and build a new
   * instance; this object itself stays unchanged.
   */
  public CoEducationFragment.Builder toBuilder() {
    return new CoEducationFragment.Builder().__typename(this.__typename)
      .id(this.id)
      .originId(this.originId)
      .title(this.title)
      .content(this.content)
      .description(this.description)
      .isFinished(this.isFinished)
      .finishedText(this.finishedText)
      .type(this.type)
      .hasImage(this.hasImage)
      .hasVideo(this.hasVideo)
      .dotCount(this.dotCount)
      .createdAt(this.createdAt)
      .teacher(this.teacher);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable counterpart of the fragment. Unset primitives default to false and 0, and unset
   * references to null.
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String originId;

    private String title;

    private String content;

    private String description;

    private Boolean isFinished;

    private String finishedText;

    private CoEducationEnum type;

    private boolean hasImage;

    private boolean hasVideo;

    private int dotCount;

    private String createdAt;

    private Teacher teacher;

    Builder() {
    }

    public CoEducationFragment.Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public CoEducationFragment.Builder id(String id) {
      this.id = id;
      return this;
    }

    public CoEducationFragment.Builder originId(String originId) {
      this.originId = originId;
      return this;
    }

    public CoEducationFragment.Builder title(String title) {
      this.title = title;
      return this;
    }

    public CoEducationFragment.Builder content(String content) {
      this.content = content;
      return this;
    }

    public CoEducationFragment.Builder description(String description) {
      this.description = description;
      return this;
    }

    public CoEducationFragment.Builder isFinished(Boolean isFinished) {
      this.isFinished = isFinished;
      return this;
    }

    public CoEducationFragment.Builder finishedText(String finishedText) {
      this.finishedText = finishedText;
      return this;
    }

    public CoEducationFragment.Builder type(CoEducationEnum type) {
      this.type = type;
      return this;
    }

    public CoEducationFragment.Builder hasImage(boolean hasImage) {
      this.hasImage = hasImage;
      return this;
    }

    public CoEducationFragment.Builder hasVideo(boolean hasVideo) {
      this.hasVideo = hasVideo;
      return this;
    }

    public CoEducationFragment.Builder dotCount(int dotCount) {
      this.dotCount = dotCount;
      return this;
    }

    public CoEducationFragment.Builder createdAt(String createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    public CoEducationFragment.Builder teacher(Teacher teacher) {
      this.teacher = teacher;
      return this;
    }

    /**
     * Edits the nested teacher rather than replacing it. It starts from a builder of the current
     * teacher, or an empty builder if there is none, lets the mutator change it, then builds. With
     * no prior teacher, the mutator must set __typename or Teacher.Builder.build rejects it.
     */
    public CoEducationFragment.Builder teacher(Mutator<Teacher.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Teacher.Builder builder = this.teacher != null ? this.teacher.toBuilder() : Teacher.builder();
      mutator.accept(builder);
      this.teacher = builder.build();
      return this;
    }

    /**
     * Checks the required fields before constructing, with the same messages the constructor would
     * give, so the failure surfaces at build time.
     */
    public CoEducationFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(originId, "originId == null");
      return new CoEducationFragment(__typename, id, originId, title, content, description, isFinished, finishedText, type, hasImage, hasVideo, dotCount, createdAt, teacher);
    }
  }

  /**
   * Turns a ResponseReader positioned on a CoEducation object into a fragment instance.
   */
  public static final class Mapper implements ResponseFieldMapper<CoEducationFragment> {
    /**
     * One Teacher mapper is created per Mapper and reused for every nested read.
     */
    final Teacher.Mapper teacherFieldMapper = new Teacher.Mapper();

    @Override
    public CoEducationFragment map(ResponseReader reader) {
      // A null __typename, id or originId from the reader is not checked here; the constructor
      // rejects it afterwards.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String originId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final String content = reader.readString($responseFields[4]);
      final String description = reader.readString($responseFields[5]);
      final Boolean isFinished = reader.readBoolean($responseFields[6]);
      final String finishedText = reader.readString($responseFields[7]);
      final String typeStr = reader.readString($responseFields[8]);
      // Converts through safeValueOf only when a string is present, so an absent type stays null
      // instead of reaching the enum lookup.
      final CoEducationEnum type = typeStr != null ? CoEducationEnum.safeValueOf(typeStr) : null;
      // readBoolean returns a Boolean that is unboxed into a primitive here. A null value
      // therefore throws NullPointerException: a response with hasImage null fails the whole
      // mapping. The same applies to hasVideo and to dotCount via readInt.
      final boolean hasImage = reader.readBoolean($responseFields[9]);
      final boolean hasVideo = reader.readBoolean($responseFields[10]);
      final int dotCount = reader.readInt($responseFields[11]);
      final String createdAt = reader.readString($responseFields[12]);
      // The reader gives this callback a reader scoped to the nested object, and the callback
      // delegates to the shared Teacher mapper.
      final Teacher teacher = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<Teacher>() {
        @Override
        public Teacher read(ResponseReader reader) {
          return teacherFieldMapper.map(reader);
        }
      });
      return new CoEducationFragment(__typename, id, originId, title, content, description, isFinished, finishedText, type, hasImage, hasVideo, dotCount, createdAt, teacher);
    }
  }

  /**
   * Value class for the teacher sub-object, using the same caching, equality, builder and mapping
   * pattern as the outer class with two fields.
   */
  public static class Teacher {
    /**
     * Index 0 is the required __typename and index 1 the optional nickname; the marshaller and
     * Mapper below depend on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Teacher(String __typename, String nickname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nickname = nickname;
    }

    public String __typename() {
      return this.__typename;
    }

    public String nickname() {
      return this.nickname;
    }

    /**
     * Called from the outer marshaller to write this object's two fields into the nested writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], nickname);
        }
      };
    }

    @Override
    public String toString() {
      // Cached after the first call, like the outer toString, with the same harmless race between
      // threads.
      if ($toString == null) {
        $toString = "Teacher{"
          + "__typename=" + __typename + ", "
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
        // Two teachers are equal when their __typename values are equal and their nicknames are
        // equal or both null.
        return this.__typename.equals(that.__typename)
         && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-and-XOR scheme as the outer hashCode. A null nickname contributes 0, so
        // the result is (1000003 ^ typenameHash) * 1000003 in wrapping int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.nickname == null) ? 0 : this.nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Teacher.Builder toBuilder() {
      // Copies both fields so a changed copy can be built; the teacher(Mutator) method in the
      // outer Builder relies on this.
      return new Teacher.Builder().__typename(this.__typename)
        .nickname(this.nickname);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String nickname;

      Builder() {
      }

      public Teacher.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Teacher.Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      /**
       * Rejects a missing __typename; nickname may stay null.
       */
      public Teacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Teacher(__typename, nickname);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Teacher> {
      @Override
      public Teacher map(ResponseReader reader) {
        // Reads both fields in array order and relies on the constructor to reject a null
        // __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String nickname = reader.readString($responseFields[1]);
        return new Teacher(__typename, nickname);
      }
    }
  }
}
