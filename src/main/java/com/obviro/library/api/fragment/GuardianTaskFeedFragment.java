/*
 * Holds one GuardianTaskFeed result from a GraphQL response as immutable values built on Apollo
 * Android's response API. Each Mapper reads fields from a ResponseReader into the outer object and
 * its nested types, and each marshaller writes the same values back through a ResponseWriter. Both
 * directions look fields up by position in the class's static $responseFields array, so that
 * array, map and marshal must list fields in one order, and that order follows the selection text
 * in FRAGMENT_DEFINITION. Builders and toBuilder create or copy instances, and mutator overloads
 * let a callback adjust a nested value's builder. Every value class rejects a null __typename when
 * constructed and caches its toString and hashCode after first use.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.TaskTypeEnum;
import com.obviro.library.api.type.VisibleTypeEnum;

import java.util.Collections;
import java.util.List;

/**
 * Outer value for one feed entry. It implements GraphqlFragment so Apollo can treat it as a
 * fragment result. Every field except __typename may be null, because $responseFields marks each
 * of the others optional.
 */
public class GuardianTaskFeedFragment implements GraphqlFragment {
  /**
   * Field descriptors in the order the marshaller writes them and the Mapper reads them: index 0
   * is __typename, 1 is id, and so on up to 16 for visibleType. The fourth argument is the
   * optional flag, and only __typename passes false. Adding, removing or reordering an entry
   * shifts every later index, so marshal and map must change with it or values land in the wrong
   * fields.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("audio", "audio", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("video", "video", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isRead", "isRead", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("student", "student", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("teacherTask", "teacherTask", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("guardian", "guardian", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("personalLike", "personalLike", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("likeList", "likeList", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("commentList", "commentList", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("albumPageStyle", "albumPageStyle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("sensitiveWords", "sensitiveWords", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * GraphQL text of the fragment. Its nested selections map onto the nested classes: images
   * becomes Image, video.image becomes Image1, and albumPageStyle.images becomes Image2, so three
   * classes carry like fields. Each nested block asks for __typename, which matches the non-null
   * __typename every nested constructor demands. A field added here needs a matching descriptor,
   * field, accessor, builder setter, marshal step and map step.
   */
  public static final String FRAGMENT_DEFINITION = "fragment GuardianTaskFeedFragment on GuardianTaskFeed {\n"
      + "  __typename\n"
      + "  id\n"
      + "  content\n"
      + "  images {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    width\n"
      + "    height\n"
      + "    rotation\n"
      + "  }\n"
      + "  audio {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    duration\n"
      + "  }\n"
      + "  video {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    duration\n"
      + "    image {\n"
      + "      __typename\n"
      + "      id\n"
      + "      rotation\n"
      + "      url\n"
      + "      height\n"
      + "      width\n"
      + "    }\n"
      + "  }\n"
      + "  isRead\n"
      + "  student {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    avatarUrl\n"
      + "  }\n"
      + "  teacherTask {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "    taskType\n"
      + "    teacher {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "  guardian {\n"
      + "    __typename\n"
      + "    role\n"
      + "    phone\n"
      + "  }\n"
      + "  happenedAt\n"
      + "  personalLike {\n"
      + "    __typename\n"
      + "    isLiked\n"
      + "    likeId\n"
      + "  }\n"
      + "  likeList {\n"
      + "    __typename\n"
      + "    id\n"
      + "    creatorId\n"
      + "    creatorName\n"
      + "  }\n"
      + "  commentList {\n"
      + "    __typename\n"
      + "    id\n"
      + "    content\n"
      + "    creatorId\n"
      + "    createdAt\n"
      + "    creatorName\n"
      + "    creatorAvatar\n"
      + "    targetName\n"
      + "  }\n"
      + "  albumPageStyle {\n"
      + "    __typename\n"
      + "    id\n"
      + "    uri\n"
      + "    images {\n"
      + "      __typename\n"
      + "      id\n"
      + "      url\n"
      + "      width\n"
      + "      height\n"
      + "      rotation\n"
      + "    }\n"
      + "  }\n"
      + "  sensitiveWords\n"
      + "  visibleType\n"
      + "}";

  /**
   * Always set, because the constructor rejects null. That lets equals and hashCode call its
   * methods without a null test.
   */
  final String __typename;

  /**
   * Declared as the ID custom scalar in $responseFields but held as a String. The Mapper assigns
   * readCustomType's result to String, and marshal hands it back through writeCustom.
   */
  final String id;

  final String content;

  /**
   * Elements are Image values from the top-level images selection. The list may be null, since the
   * field is optional.
   */
  final List<Image> images;

  final Audio audio;

  final Video video;

  /**
   * A boxed Boolean, so an absent value stays null and equals and hashCode can tell it apart from
   * false.
   */
  final Boolean isRead;

  final Student student;

  final TeacherTask teacherTask;

  final Guardian guardian;

  /**
   * Kept as the raw response string. Nothing in this class parses it into a time.
   */
  final String happenedAt;

  final PersonalLike personalLike;

  final List<LikeList> likeList;

  final List<CommentList> commentList;

  final AlbumPageStyle albumPageStyle;

  /**
   * Plain strings, read and written item by item with readString and writeString instead of
   * through a nested mapper.
   */
  final List<String> sensitiveWords;

  /**
   * Held as an enum but carried as a string. The Mapper converts the string it reads, and the
   * marshaller writes rawValue(), so both directions depend on the enum's raw values.
   */
  final VisibleTypeEnum visibleType;

  /**
   * Cache for toString. Volatile makes a string written by one thread visible to others. Two
   * threads may both build it at once, but every input field is final, so they produce equal
   * strings and the race only wastes work.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true. Zero is a legal hash result, so the
   * flag, not the value, records whether the hash has been computed.
   */
  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written; hashCode relies on that order.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked. Every other argument, null included, is stored as passed, and
   * lists keep the same references the caller gave, without copying. The Mapper, Builder.build and
   * any direct caller all pass through this check, so no instance exists with a null __typename.
   */
  public GuardianTaskFeedFragment(String __typename, String id, String content, List<Image> images, Audio audio, Video video, Boolean isRead, Student student, TeacherTask teacherTask, Guardian guardian, String happenedAt, PersonalLike personalLike, List<LikeList> likeList, List<CommentList> commentList, AlbumPageStyle albumPageStyle, List<String> sensitiveWords, VisibleTypeEnum visibleType) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.content = content;
    this.images = images;
    this.audio = audio;
    this.video = video;
    this.isRead = isRead;
    this.student = student;
    this.teacherTask = teacherTask;
    this.guardian = guardian;
    this.happenedAt = happenedAt;
    this.personalLike = personalLike;
    this.likeList = likeList;
    this.commentList = commentList;
    this.albumPageStyle = albumPageStyle;
    this.sensitiveWords = sensitiveWords;
    this.visibleType = visibleType;
  }

  /**
   * Accessors return stored values directly. Nullable fields may return null, and list accessors
   * hand back the same list object the instance holds.
   */
  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String content() {
    return this.content;
  }

  public List<Image> images() {
    return this.images;
  }

  public Audio audio() {
    return this.audio;
  }

  public Video video() {
    return this.video;
  }

  public Boolean isRead() {
    return this.isRead;
  }

  public Student student() {
    return this.student;
  }

  public TeacherTask teacherTask() {
    return this.teacherTask;
  }

  public Guardian guardian() {
    return this.guardian;
  }

  public String happenedAt() {
    return this.happenedAt;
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

  public AlbumPageStyle albumPageStyle() {
    return this.albumPageStyle;
  }

  public List<String> sensitiveWords() {
    return this.sensitiveWords;
  }

  public VisibleTypeEnum visibleType() {
    return this.visibleType;
  }

  /**
   * Builds a new anonymous marshaller on each call. It captures this instance's fields and writes
   * them in $responseFields index order. Nested objects delegate to their own marshaller, so
   * writing recurses down through Video to Image1 and through AlbumPageStyle to Image2.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Position 0 is the non-optional __typename, which the constructor guarantees is non-null.
        writer.writeString($responseFields[0], __typename);
        // writeCustom takes a CustomTypeField, and entry 1 was built with forCustomType, so the
        // cast holds. Turning that entry into a plain forString would make this cast fail at
        // runtime.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], content);
        // The ListWriter receives the items of images. Each element is cast to Image, so the list
        // may hold only Image values, and each one is written through its own marshaller as a list
        // item.
        writer.writeList($responseFields[3], images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((Image) $item).marshaller());
            }
          }
        });
        // An absent nested object is written as null instead of calling marshaller() on null. The
        // same guard follows for video, student, teacherTask, guardian, personalLike and
        // albumPageStyle.
        writer.writeObject($responseFields[4], audio != null ? audio.marshaller() : null);
        writer.writeObject($responseFields[5], video != null ? video.marshaller() : null);
        // isRead is a Boolean that may be null, and it goes straight to the writer.
        writer.writeBoolean($responseFields[6], isRead);
        writer.writeObject($responseFields[7], student != null ? student.marshaller() : null);
        writer.writeObject($responseFields[8], teacherTask != null ? teacherTask.marshaller() : null);
        writer.writeObject($responseFields[9], guardian != null ? guardian.marshaller() : null);
        writer.writeString($responseFields[10], happenedAt);
        writer.writeObject($responseFields[11], personalLike != null ? personalLike.marshaller() : null);
        // Same list pattern as images, casting each element to LikeList and writing it with that
        // item's marshaller.
        writer.writeList($responseFields[12], likeList, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((LikeList) $item).marshaller());
            }
          }
        });
        // Same pattern again, with each element cast to CommentList.
        writer.writeList($responseFields[13], commentList, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((CommentList) $item).marshaller());
            }
          }
        });
        writer.writeObject($responseFields[14], albumPageStyle != null ? albumPageStyle.marshaller() : null);
        // Strings need no nested marshaller, so each item goes through writeString on the item
        // writer.
        writer.writeList($responseFields[15], sensitiveWords, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeString(((String) $item));
            }
          }
        });
        // The enum goes out as the string from rawValue(). A null enum writes null without calling
        // rawValue().
        writer.writeString($responseFields[16], visibleType != null ? visibleType.rawValue() : null);
      }
    };
  }

  /**
   * Built on first call and cached in $toString. Nested values appear through their own toString,
   * which are cached the same way, and lists print through List.toString, which calls each
   * element's toString.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "GuardianTaskFeedFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "content=" + content + ", "
        + "images=" + images + ", "
        + "audio=" + audio + ", "
        + "video=" + video + ", "
        + "isRead=" + isRead + ", "
        + "student=" + student + ", "
        + "teacherTask=" + teacherTask + ", "
        + "guardian=" + guardian + ", "
        + "happenedAt=" + happenedAt + ", "
        + "personalLike=" + personalLike + ", "
        + "likeList=" + likeList + ", "
        + "commentList=" + commentList + ", "
        + "albumPageStyle=" + albumPageStyle + ", "
        + "sensitiveWords=" + sensitiveWords + ", "
        + "visibleType=" + visibleType
        + "}";
    }
    return $toString;
  }

  /**
   * Value equality over all seventeen fields. instanceof is false for null and for any other type,
   * so those cases return false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GuardianTaskFeedFragment) {
      GuardianTaskFeedFragment that = (GuardianTaskFeedFragment) o;
      // Both __typename values are non-null by construction, so only the other fields need the
      // null-aware form, where two nulls count as equal and null never equals a value. Lists
      // compare with List.equals, which needs equal elements in the same order, and nested values
      // compare with their own field-by-field equals.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
       && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
       && ((this.audio == null) ? (that.audio == null) : this.audio.equals(that.audio))
       && ((this.video == null) ? (that.video == null) : this.video.equals(that.video))
       && ((this.isRead == null) ? (that.isRead == null) : this.isRead.equals(that.isRead))
       && ((this.student == null) ? (that.student == null) : this.student.equals(that.student))
       && ((this.teacherTask == null) ? (that.teacherTask == null) : this.teacherTask.equals(that.teacherTask))
       && ((this.guardian == null) ? (that.guardian == null) : this.guardian.equals(that.guardian))
       && ((this.happenedAt == null) ? (that.happenedAt == null) : this.happenedAt.equals(that.happenedAt))
       && ((this.personalLike == null) ? (that.personalLike == null) : this.personalLike.equals(that.personalLike))
       && ((this.likeList == null) ? (that.likeList == null) : this.likeList.equals(that.likeList))
       && ((this.commentList == null) ? (that.commentList == null) : this.commentList.equals(that.commentList))
       && ((this.albumPageStyle == null) ? (that.albumPageStyle == null) : this.albumPageStyle.equals(that.albumPageStyle))
       && ((this.sensitiveWords == null) ? (that.sensitiveWords == null) : this.sensitiveWords.equals(that.sensitiveWords))
       && ((this.visibleType == null) ? (that.visibleType == null) : this.visibleType.equals(that.visibleType));
    }
    return false;
  }

  /**
   * Computes once and then caches. Starting from 1, each field step multiplies h by 1000003 and
   * XORs in that field's hash, using 0 for a null field. Java int multiplication wraps past the
   * int range, so overflow is expected and still gives a stable result.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Trace: after the first multiply h is 1000003, and XOR with the __typename hash t gives
      // 1000003 ^ t. The next multiply already exceeds the int range (1000003 * 1000003 is
      // 1000006000009) and wraps. A null id then XORs 0, which leaves the product unchanged.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (images == null) ? 0 : images.hashCode();
      h *= 1000003;
      h ^= (audio == null) ? 0 : audio.hashCode();
      h *= 1000003;
      h ^= (video == null) ? 0 : video.hashCode();
      h *= 1000003;
      h ^= (isRead == null) ? 0 : isRead.hashCode();
      h *= 1000003;
      h ^= (student == null) ? 0 : student.hashCode();
      h *= 1000003;
      h ^= (teacherTask == null) ? 0 : teacherTask.hashCode();
      h *= 1000003;
      h ^= (guardian == null) ? 0 : guardian.hashCode();
      h *= 1000003;
      h ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
      h *= 1000003;
      h ^= (personalLike == null) ? 0 : personalLike.hashCode();
      h *= 1000003;
      h ^= (likeList == null) ? 0 : likeList.hashCode();
      h *= 1000003;
      h ^= (commentList == null) ? 0 : commentList.hashCode();
      h *= 1000003;
      h ^= (albumPageStyle == null) ? 0 : albumPageStyle.hashCode();
      h *= 1000003;
      h ^= (sensitiveWords == null) ? 0 : sensitiveWords.hashCode();
      h *= 1000003;
      h ^= (visibleType == null) ? 0 : visibleType.hashCode();
      // $hashCode is stored before the flag is set. Both are volatile, so a thread that reads the
      // flag as true also sees the stored hash. With these two lines swapped, a reader could see
      // true and return the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field into a new Builder. Nested objects and lists are shared by reference, not
   * duplicated. Setting fields on the builder leaves this instance unchanged, because its own
   * fields are final.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .content(this.content)
      .images(this.images)
      .audio(this.audio)
      .video(this.video)
      .isRead(this.isRead)
      .student(this.student)
      .teacherTask(this.teacherTask)
      .guardian(this.guardian)
      .happenedAt(this.happenedAt)
      .personalLike(this.personalLike)
      .likeList(this.likeList)
      .commentList(this.commentList)
      .albumPageStyle(this.albumPageStyle)
      .sensitiveWords(this.sensitiveWords)
      .visibleType(this.visibleType);
  }

  /**
   * Starts an empty builder with every field null. build() then needs __typename set first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable staging area with no checks until build(). Setters store values as given and return
   * this for chaining. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String content;

    private List<Image> images;

    private Audio audio;

    private Video video;

    private Boolean isRead;

    private Student student;

    private TeacherTask teacherTask;

    private Guardian guardian;

    private String happenedAt;

    private PersonalLike personalLike;

    private List<LikeList> likeList;

    private List<CommentList> commentList;

    private AlbumPageStyle albumPageStyle;

    private List<String> sensitiveWords;

    private VisibleTypeEnum visibleType;

    /**
     * Package-private, so code outside this package gets builders only through builder() or
     * toBuilder().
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

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder images(List<Image> images) {
      this.images = images;
      return this;
    }

    /**
     * Replaces the audio value outright; null is allowed and clears it.
     */
    public Builder audio(Audio audio) {
      this.audio = audio;
      return this;
    }

    /**
     * Edits audio through its builder. It starts from a copy of the current audio when one is set,
     * or from an empty builder otherwise, lets the mutator change it, then builds. With no prior
     * audio the builder has no __typename, so the mutator must set one or build() rejects the
     * result.
     */
    public Builder audio(Mutator<Audio.Builder> mutator) {
      // The mutator must be non-null, and that is checked before any builder is made.
      Utils.checkNotNull(mutator, "mutator == null");
      Audio.Builder builder = this.audio != null ? this.audio.toBuilder() : Audio.builder();
      mutator.accept(builder);
      // The built value replaces the field, so a later audio(Audio) call or another mutator call
      // starts from this result.
      this.audio = builder.build();
      return this;
    }

    public Builder video(Video video) {
      this.video = video;
      return this;
    }

    /**
     * Same copy, mutate and rebuild pattern for video. toBuilder carries the nested Image1 over
     * unless the mutator replaces it.
     */
    public Builder video(Mutator<Video.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Video.Builder builder = this.video != null ? this.video.toBuilder() : Video.builder();
      mutator.accept(builder);
      this.video = builder.build();
      return this;
    }

    public Builder isRead(Boolean isRead) {
      this.isRead = isRead;
      return this;
    }

    public Builder student(Student student) {
      this.student = student;
      return this;
    }

    /**
     * Same pattern for student. A fresh Student builder has no __typename, so the mutator must
     * supply one when no student was set.
     */
    public Builder student(Mutator<Student.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Student.Builder builder = this.student != null ? this.student.toBuilder() : Student.builder();
      mutator.accept(builder);
      this.student = builder.build();
      return this;
    }

    public Builder teacherTask(TeacherTask teacherTask) {
      this.teacherTask = teacherTask;
      return this;
    }

    /**
     * Same pattern for teacherTask. Its nested Teacher is shared by reference through toBuilder
     * unless the mutator changes it.
     */
    public Builder teacherTask(Mutator<TeacherTask.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      TeacherTask.Builder builder = this.teacherTask != null ? this.teacherTask.toBuilder() : TeacherTask.builder();
      mutator.accept(builder);
      this.teacherTask = builder.build();
      return this;
    }

    public Builder guardian(Guardian guardian) {
      this.guardian = guardian;
      return this;
    }

    /**
     * Same pattern for guardian, whose builder has only __typename, role and phone.
     */
    public Builder guardian(Mutator<Guardian.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Guardian.Builder builder = this.guardian != null ? this.guardian.toBuilder() : Guardian.builder();
      mutator.accept(builder);
      this.guardian = builder.build();
      return this;
    }

    public Builder happenedAt(String happenedAt) {
      this.happenedAt = happenedAt;
      return this;
    }

    public Builder personalLike(PersonalLike personalLike) {
      this.personalLike = personalLike;
      return this;
    }

    /**
     * Same pattern for personalLike. A fresh builder starts with isLiked false, the primitive
     * default, unless the mutator sets it.
     */
    public Builder personalLike(Mutator<PersonalLike.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      PersonalLike.Builder builder = this.personalLike != null ? this.personalLike.toBuilder() : PersonalLike.builder();
      mutator.accept(builder);
      this.personalLike = builder.build();
      return this;
    }

    /**
     * Lists have no mutator overload. The list is stored exactly as given, and null is allowed.
     */
    public Builder likeList(List<LikeList> likeList) {
      this.likeList = likeList;
      return this;
    }

    public Builder commentList(List<CommentList> commentList) {
      this.commentList = commentList;
      return this;
    }

    public Builder albumPageStyle(AlbumPageStyle albumPageStyle) {
      this.albumPageStyle = albumPageStyle;
      return this;
    }

    /**
     * Same pattern for albumPageStyle. Its images list is shared by reference through toBuilder.
     */
    public Builder albumPageStyle(Mutator<AlbumPageStyle.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      AlbumPageStyle.Builder builder = this.albumPageStyle != null ? this.albumPageStyle.toBuilder() : AlbumPageStyle.builder();
      mutator.accept(builder);
      this.albumPageStyle = builder.build();
      return this;
    }

    public Builder sensitiveWords(List<String> sensitiveWords) {
      this.sensitiveWords = sensitiveWords;
      return this;
    }

    public Builder visibleType(VisibleTypeEnum visibleType) {
      this.visibleType = visibleType;
      return this;
    }

    /**
     * Checks __typename here, and the constructor checks it again. Any other field left unset
     * comes out null.
     */
    public GuardianTaskFeedFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new GuardianTaskFeedFragment(__typename, id, content, images, audio, video, isRead, student, teacherTask, guardian, happenedAt, personalLike, likeList, commentList, albumPageStyle, sensitiveWords, visibleType);
    }
  }

  /**
   * Turns one response object into a GuardianTaskFeedFragment. It holds one mapper per nested
   * object type and reuses them on every call; the shown mappers keep only final references to
   * other mappers, so no state carries from one call to the next.
   */
  public static final class Mapper implements ResponseFieldMapper<GuardianTaskFeedFragment> {
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final Audio.Mapper audioFieldMapper = new Audio.Mapper();

    final Video.Mapper videoFieldMapper = new Video.Mapper();

    final Student.Mapper studentFieldMapper = new Student.Mapper();

    final TeacherTask.Mapper teacherTaskFieldMapper = new TeacherTask.Mapper();

    final Guardian.Mapper guardianFieldMapper = new Guardian.Mapper();

    final PersonalLike.Mapper personalLikeFieldMapper = new PersonalLike.Mapper();

    final LikeList.Mapper likeListFieldMapper = new LikeList.Mapper();

    final CommentList.Mapper commentListFieldMapper = new CommentList.Mapper();

    final AlbumPageStyle.Mapper albumPageStyleFieldMapper = new AlbumPageStyle.Mapper();

    /**
     * Reads the fields in $responseFields order and passes them to the constructor, which rejects
     * a null __typename. Nested objects and list items are read through callbacks that run the
     * matching nested mapper on the reader for that object.
     */
    @Override
    public GuardianTaskFeedFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // ID is read as a custom type through the CustomTypeField cast, and the result is taken as a
      // String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String content = reader.readString($responseFields[2]);
      // Two levels of callback. The ListReader runs once per list item, and its ObjectReader maps
      // that item's fields with imageFieldMapper, giving one Image per element in response order.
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
      // The ObjectReader delegates to audioFieldMapper, which builds the Audio from the nested
      // reader.
      final Audio audio = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Audio>() {
        @Override
        public Audio read(ResponseReader reader) {
          return audioFieldMapper.map(reader);
        }
      });
      // Video reading recurses: videoFieldMapper in turn reads the video's image through its own
      // Image1 mapper.
      final Video video = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Video>() {
        @Override
        public Video read(ResponseReader reader) {
          return videoFieldMapper.map(reader);
        }
      });
      // Optional Boolean, kept boxed so a missing value stays null.
      final Boolean isRead = reader.readBoolean($responseFields[6]);
      final Student student = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Student>() {
        @Override
        public Student read(ResponseReader reader) {
          return studentFieldMapper.map(reader);
        }
      });
      final TeacherTask teacherTask = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<TeacherTask>() {
        @Override
        public TeacherTask read(ResponseReader reader) {
          return teacherTaskFieldMapper.map(reader);
        }
      });
      final Guardian guardian = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Guardian>() {
        @Override
        public Guardian read(ResponseReader reader) {
          return guardianFieldMapper.map(reader);
        }
      });
      // Read as a plain string and stored without conversion.
      final String happenedAt = reader.readString($responseFields[10]);
      final PersonalLike personalLike = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<PersonalLike>() {
        @Override
        public PersonalLike read(ResponseReader reader) {
          return personalLikeFieldMapper.map(reader);
        }
      });
      final List<LikeList> likeList = reader.readList($responseFields[12], new ResponseReader.ListReader<LikeList>() {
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
      final List<CommentList> commentList = reader.readList($responseFields[13], new ResponseReader.ListReader<CommentList>() {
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
      final AlbumPageStyle albumPageStyle = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<AlbumPageStyle>() {
        @Override
        public AlbumPageStyle read(ResponseReader reader) {
          return albumPageStyleFieldMapper.map(reader);
        }
      });
      // Scalar list, so each item is read as a string with no nested mapper.
      final List<String> sensitiveWords = reader.readList($responseFields[15], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // visibleType arrives as a string and is converted here. A null string skips the conversion
      // and leaves the enum null, so safeValueOf is only called with a non-null value.
      final String visibleTypeStr = reader.readString($responseFields[16]);
      final VisibleTypeEnum visibleType;
      if (visibleTypeStr != null) {
        visibleType = VisibleTypeEnum.safeValueOf(visibleTypeStr);
      } else {
        visibleType = null;
      }
      // Arguments are positional, and several share the String type. A swap such as content with
      // happenedAt would still compile, so this order must match the constructor's parameter list.
      return new GuardianTaskFeedFragment(__typename, id, content, images, audio, video, isRead, student, teacherTask, guardian, happenedAt, personalLike, likeList, commentList, albumPageStyle, sensitiveWords, visibleType);
    }
  }

  /**
   * Value for one element of the top-level images list. It holds id, url, width and height as
   * Doubles, and rotation as an Integer, with the same caching and value-equality scheme as the
   * outer class.
   */
  public static class Image {
    /**
     * Indices 0 to 5 are __typename, id, url, width, height and rotation; marshal and map use
     * these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final Double width;

    final Double height;

    final Integer rotation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename. The numeric fields are boxed, so each may be null.
     */
    public Image(String __typename, String id, String url, Double width, Double height, Integer rotation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
      this.width = width;
      this.height = height;
      this.rotation = rotation;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public Double width() {
      return this.width;
    }

    public Double height() {
      return this.height;
    }

    public Integer rotation() {
      return this.rotation;
    }

    /**
     * Writes the six fields in index order. width and height go through writeDouble and rotation
     * through writeInt, matching the descriptor types.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof Image means an Image1 or Image2 with the same values never equals an Image,
      // because they are separate classes. Doubles compare with Double.equals, which counts NaN
      // equal to NaN and 0.0 unequal to -0.0.
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.rotation == null) ? (that.rotation == null) : this.rotation.equals(that.rotation));
      }
      return false;
    }

    /**
     * Same multiply-and-XOR scheme over six fields. Double.hashCode is derived from the value's
     * bits, so it agrees with the Double.equals used above.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (rotation == null) ? 0 : rotation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all six fields into a new builder, leaving this Image untouched.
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

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private Double width;

      private Double height;

      private Integer rotation;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder width(Double width) {
        this.width = width;
        return this;
      }

      public Builder height(Double height) {
        this.height = height;
        return this;
      }

      public Builder rotation(Integer rotation) {
        this.rotation = rotation;
        return this;
      }

      /**
       * Rejects a missing __typename before the constructor's own check.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, id, url, width, height, rotation);
      }
    }

    /**
     * Reads the six fields by index and constructs the Image. No nested mappers are needed.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Double width = reader.readDouble($responseFields[3]);
        final Double height = reader.readDouble($responseFields[4]);
        final Integer rotation = reader.readInt($responseFields[5]);
        return new Image(__typename, id, url, width, height, rotation);
      }
    }
  }

  /**
   * Value for the audio object, with a url and an Integer duration besides __typename and id.
   */
  public static class Audio {
    /**
     * Indices 0 to 3 are __typename, id, url and duration, used by both marshal and map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final Integer duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Audio(String __typename, String id, String url, Integer duration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
      this.duration = duration;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public Integer duration() {
      return this.duration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          // duration is optional, and a null Integer is passed through to writeInt.
          writer.writeInt($responseFields[3], duration);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Audio{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "duration=" + duration
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Audio) {
        Audio that = (Audio) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        // The last field step. With a null duration, h stays equal to the preceding product.
        h ^= (duration == null) ? 0 : duration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url)
        .duration(this.duration);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private Integer duration;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder duration(Integer duration) {
        this.duration = duration;
        return this;
      }

      public Audio build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Audio(__typename, id, url, duration);
      }
    }

    /**
     * Reads the four fields by index. The ID again goes through the CustomTypeField cast.
     */
    public static final class Mapper implements ResponseFieldMapper<Audio> {
      @Override
      public Audio map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Integer duration = reader.readInt($responseFields[3]);
        return new Audio(__typename, id, url, duration);
      }
    }
  }

  /**
   * Value for the video object. Besides its own url and duration it holds an Image1 for the
   * video's image selection, so writing, reading, equality and hashing all recurse into it.
   */
  public static class Video {
    /**
     * Index 4 is the nested image object, read with readObject and written with writeObject.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final Integer duration;

    /**
     * Typed Image1, not Image, because the video's image selection lists its fields in a different
     * order.
     */
    final Image1 image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Video(String __typename, String id, String url, Integer duration, Image1 image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
      this.duration = duration;
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public Integer duration() {
      return this.duration;
    }

    public Image1 image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeInt($responseFields[3], duration);
          // A null image is written as null; otherwise the Image1 writes its own six fields.
          writer.writeObject($responseFields[4], image != null ? image.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "duration=" + duration + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        Video that = (Video) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        // The nested Image1 contributes its cached hash, or 0 when absent.
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shares the Image1 reference with the new builder. The image mutator overload below rebuilds
     * it when edits are needed.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url)
        .duration(this.duration)
        .image(this.image);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private Integer duration;

      private Image1 image;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder duration(Integer duration) {
        this.duration = duration;
        return this;
      }

      public Builder image(Image1 image) {
        this.image = image;
        return this;
      }

      /**
       * Copy, mutate and rebuild for the nested image. A fresh Image1 builder lacks __typename, so
       * the mutator must set it when no image was present.
       */
      public Builder image(Mutator<Image1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image1.Builder builder = this.image != null ? this.image.toBuilder() : Image1.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      public Video build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Video(__typename, id, url, duration, image);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Video> {
      /**
       * Created once per Video.Mapper, so mapping many videos reuses the same Image1 mapper.
       */
      final Image1.Mapper image1FieldMapper = new Image1.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Integer duration = reader.readInt($responseFields[3]);
        // The nested ObjectReader hands the image's own reader to image1FieldMapper.
        final Image1 image = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Image1>() {
          @Override
          public Image1 read(ResponseReader reader) {
            return image1FieldMapper.map(reader);
          }
        });
        return new Video(__typename, id, url, duration, image);
      }
    }
  }

  /**
   * Value for the image inside a video. Its fields match Image's, but their order is id, rotation,
   * url, height, width, following the video image selection in FRAGMENT_DEFINITION.
   */
  public static class Image1 {
    /**
     * Indices: 2 is rotation, 3 url, 4 height, 5 width. Code copied from Image would read the
     * wrong types at these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Integer rotation;

    final String url;

    final Double height;

    final Double width;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow this class's own order, rotation before url and height before width. The
     * Mapper and Builder.build pass them that way.
     */
    public Image1(String __typename, String id, Integer rotation, String url, Double height, Double width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.rotation = rotation;
      this.url = url;
      this.height = height;
      this.width = width;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Integer rotation() {
      return this.rotation;
    }

    public String url() {
      return this.url;
    }

    public Double height() {
      return this.height;
    }

    public Double width() {
      return this.width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // rotation is written at position 2 here, where Image writes url.
          writer.writeInt($responseFields[2], rotation);
          writer.writeString($responseFields[3], url);
          writer.writeDouble($responseFields[4], height);
          writer.writeDouble($responseFields[5], width);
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
          + "url=" + url + ", "
          + "height=" + height + ", "
          + "width=" + width
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image1) {
        Image1 that = (Image1) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.rotation == null) ? (that.rotation == null) : this.rotation.equals(that.rotation))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (rotation == null) ? 0 : rotation.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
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
        .url(this.url)
        .height(this.height)
        .width(this.width);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Integer rotation;

      private String url;

      private Double height;

      private Double width;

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

      public Builder rotation(Integer rotation) {
        this.rotation = rotation;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder height(Double height) {
        this.height = height;
        return this;
      }

      public Builder width(Double width) {
        this.width = width;
        return this;
      }

      public Image1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // Same positional order as the constructor.
        return new Image1(__typename, id, rotation, url, height, width);
      }
    }

    /**
     * Reads by this class's indices, with rotation as an Integer before url and the two Doubles
     * last.
     */
    public static final class Mapper implements ResponseFieldMapper<Image1> {
      @Override
      public Image1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer rotation = reader.readInt($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        final Double height = reader.readDouble($responseFields[4]);
        final Double width = reader.readDouble($responseFields[5]);
        return new Image1(__typename, id, rotation, url, height, width);
      }
    }
  }

  /**
   * Value for the student object: id, name and avatarUrl, all optional apart from __typename.
   */
  public static class Student {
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

    public Student(String __typename, String id, String name, String avatarUrl) {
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
        $toString = "Student{"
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
      if (o instanceof Student) {
        Student that = (Student) o;
        // Equal only when all four fields match, with two nulls counted as equal.
        return this.__typename.equals(that.__typename)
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
        h ^= __typename.hashCode();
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
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .avatarUrl(this.avatarUrl);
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

      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id, name, avatarUrl);
      }
    }

    /**
     * Reads the four fields by index; name and avatarUrl are plain strings.
     */
    public static final class Mapper implements ResponseFieldMapper<Student> {
      @Override
      public Student map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new Student(__typename, id, name, avatarUrl);
      }
    }
  }

  /**
   * Value for the teacherTask object. taskType is held as a TaskTypeEnum, and teacher is a nested
   * Teacher with only __typename and id.
   */
  public static class TeacherTask {
    /**
     * taskType is described as a string field. The enum conversion happens in Mapper and marshal,
     * not in the descriptor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("taskType", "taskType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("teacher", "teacher", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    /**
     * Enum form of the string at index 3, or null when absent.
     */
    final TaskTypeEnum taskType;

    final Teacher teacher;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TeacherTask(String __typename, String id, String title, TaskTypeEnum taskType, Teacher teacher) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.taskType = taskType;
      this.teacher = teacher;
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

    public TaskTypeEnum taskType() {
      return this.taskType;
    }

    public Teacher teacher() {
      return this.teacher;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          // The enum goes out as rawValue(), and null writes null.
          writer.writeString($responseFields[3], taskType != null ? taskType.rawValue() : null);
          writer.writeObject($responseFields[4], teacher != null ? teacher.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TeacherTask{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "taskType=" + taskType + ", "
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
      if (o instanceof TeacherTask) {
        TeacherTask that = (TeacherTask) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.taskType == null) ? (that.taskType == null) : this.taskType.equals(that.taskType))
         && ((this.teacher == null) ? (that.teacher == null) : this.teacher.equals(that.teacher));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (taskType == null) ? 0 : taskType.hashCode();
        h *= 1000003;
        h ^= (teacher == null) ? 0 : teacher.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .title(this.title)
        .taskType(this.taskType)
        .teacher(this.teacher);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private TaskTypeEnum taskType;

      private Teacher teacher;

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

      public Builder taskType(TaskTypeEnum taskType) {
        this.taskType = taskType;
        return this;
      }

      public Builder teacher(Teacher teacher) {
        this.teacher = teacher;
        return this;
      }

      /**
       * Copy, mutate and rebuild for the nested Teacher. A fresh Teacher builder has no
       * __typename, so the mutator must set it.
       */
      public Builder teacher(Mutator<Teacher.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Teacher.Builder builder = this.teacher != null ? this.teacher.toBuilder() : Teacher.builder();
        mutator.accept(builder);
        this.teacher = builder.build();
        return this;
      }

      public TeacherTask build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new TeacherTask(__typename, id, title, taskType, teacher);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherTask> {
      /**
       * Created once per TeacherTask.Mapper and reused for each teacher read.
       */
      final Teacher.Mapper teacherFieldMapper = new Teacher.Mapper();

      @Override
      public TeacherTask map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // As with visibleType in the outer Mapper, the string is converted only when it is
        // non-null.
        final String taskTypeStr = reader.readString($responseFields[3]);
        final TaskTypeEnum taskType;
        if (taskTypeStr != null) {
          taskType = TaskTypeEnum.safeValueOf(taskTypeStr);
        } else {
          taskType = null;
        }
        final Teacher teacher = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Teacher>() {
          @Override
          public Teacher read(ResponseReader reader) {
            return teacherFieldMapper.map(reader);
          }
        });
        return new TeacherTask(__typename, id, title, taskType, teacher);
      }
    }
  }

  /**
   * Value for a task's teacher, holding only __typename and id.
   */
  public static class Teacher {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Teacher(String __typename, String id) {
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
        $toString = "Teacher{"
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
      if (o instanceof Teacher) {
        Teacher that = (Teacher) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With two fields the hash is ((1000003 ^ t) * 1000003) ^ i, where t and i are the hashes of
      // __typename and id. A null id gives i = 0, so the result is just the wrapped product.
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

      public Teacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Teacher(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Teacher> {
      @Override
      public Teacher map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Teacher(__typename, id);
      }
    }
  }

  /**
   * Value for the guardian object. The selection has no id, so two guardians are equal only when
   * __typename, role and phone all match.
   */
  public static class Guardian {
    /**
     * Indices 0 to 2 are __typename, role and phone, all read and written as plain strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String role;

    final String phone;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Guardian(String __typename, String role, String phone) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.role = role;
      this.phone = phone;
    }

    public String __typename() {
      return this.__typename;
    }

    public String role() {
      return this.role;
    }

    public String phone() {
      return this.phone;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], role);
          // phone is optional, and null is written as null.
          writer.writeString($responseFields[2], phone);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Guardian{"
          + "__typename=" + __typename + ", "
          + "role=" + role + ", "
          + "phone=" + phone
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Guardian) {
        Guardian that = (Guardian) o;
        return this.__typename.equals(that.__typename)
         && ((this.role == null) ? (that.role == null) : this.role.equals(that.role))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone));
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
        h ^= (role == null) ? 0 : role.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .role(this.role)
        .phone(this.phone);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String role;

      private String phone;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder role(String role) {
        this.role = role;
        return this;
      }

      public Builder phone(String phone) {
        this.phone = phone;
        return this;
      }

      public Guardian build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Guardian(__typename, role, phone);
      }
    }

    /**
     * Reads the three string fields by index.
     */
    public static final class Mapper implements ResponseFieldMapper<Guardian> {
      @Override
      public Guardian map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String role = reader.readString($responseFields[1]);
        final String phone = reader.readString($responseFields[2]);
        return new Guardian(__typename, role, phone);
      }
    }
  }

  /**
   * Value for the personalLike object. It holds a non-optional isLiked flag and an optional
   * likeId.
   */
  public static class PersonalLike {
    /**
     * isLiked passes false as the optional flag, the only field in this document other than
     * __typename to do so. likeId is an ID custom type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLiked", "isLiked", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("likeId", "likeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive boolean, so it is never null. Equality and hashing treat it differently from the
     * boxed fields elsewhere.
     */
    final boolean isLiked;

    final String likeId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PersonalLike(String __typename, boolean isLiked, String likeId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isLiked = isLiked;
      this.likeId = likeId;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean isLiked() {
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
          // isLiked is boxed automatically for writeBoolean.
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
        // isLiked is primitive, so it is compared with == instead of the null-aware form.
        return this.__typename.equals(that.__typename)
         && this.isLiked == that.isLiked
         && ((this.likeId == null) ? (that.likeId == null) : this.likeId.equals(that.likeId));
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
        // Boxed for hashing. Boolean.hashCode gives 1231 for true and 1237 for false, so the two
        // states give different hashes for otherwise equal values.
        h ^= Boolean.valueOf(isLiked).hashCode();
        h *= 1000003;
        h ^= (likeId == null) ? 0 : likeId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .isLiked(this.isLiked)
        .likeId(this.likeId);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * Defaults to false, so a builder that never calls isLiked builds an unliked value.
       */
      private boolean isLiked;

      private String likeId;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isLiked(boolean isLiked) {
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
        // readBoolean returns a Boolean that is unboxed into the primitive. The field is declared
        // non-optional, and a null here would throw NullPointerException at this assignment.
        final boolean isLiked = reader.readBoolean($responseFields[1]);
        final String likeId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }
  }

  /**
   * Value for one likeList entry: an id, a creatorId and a creatorName.
   */
  public static class LikeList {
    /**
     * Both id and creatorId are ID custom types, so both go through readCustomType and
     * writeCustom.
     */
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
        return this.__typename.equals(that.__typename)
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
        h ^= __typename.hashCode();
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
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .creatorId(this.creatorId)
        .creatorName(this.creatorName);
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

    public static final class Mapper implements ResponseFieldMapper<LikeList> {
      @Override
      public LikeList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // creatorId goes through the same CustomTypeField cast as id.
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String creatorName = reader.readString($responseFields[3]);
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }
  }

  /**
   * Value for one commentList entry. It has eight fields: the id and creatorId as IDs, and the
   * rest as plain strings.
   */
  public static class CommentList {
    /**
     * Indices: 1 id and 3 creatorId are custom ID types, and 2 and 4 to 7 are strings. Marshal and
     * map must use the matching read and write call at each index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorAvatar", "creatorAvatar", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("targetName", "targetName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String content;

    final String creatorId;

    final String createdAt;

    final String creatorName;

    final String creatorAvatar;

    final String targetName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CommentList(String __typename, String id, String content, String creatorId, String createdAt, String creatorName, String creatorAvatar, String targetName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.content = content;
      this.creatorId = creatorId;
      this.createdAt = createdAt;
      this.creatorName = creatorName;
      this.creatorAvatar = creatorAvatar;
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

    public String createdAt() {
      return this.createdAt;
    }

    public String creatorName() {
      return this.creatorName;
    }

    public String creatorAvatar() {
      return this.creatorAvatar;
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
          // createdAt stays a raw string, like happenedAt in the outer class.
          writer.writeString($responseFields[4], createdAt);
          writer.writeString($responseFields[5], creatorName);
          writer.writeString($responseFields[6], creatorAvatar);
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
          + "createdAt=" + createdAt + ", "
          + "creatorName=" + creatorName + ", "
          + "creatorAvatar=" + creatorAvatar + ", "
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
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.creatorId == null) ? (that.creatorId == null) : this.creatorId.equals(that.creatorId))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.creatorName == null) ? (that.creatorName == null) : this.creatorName.equals(that.creatorName))
         && ((this.creatorAvatar == null) ? (that.creatorAvatar == null) : this.creatorAvatar.equals(that.creatorAvatar))
         && ((this.targetName == null) ? (that.targetName == null) : this.targetName.equals(that.targetName));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (creatorId == null) ? 0 : creatorId.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (creatorName == null) ? 0 : creatorName.hashCode();
        h *= 1000003;
        h ^= (creatorAvatar == null) ? 0 : creatorAvatar.hashCode();
        h *= 1000003;
        h ^= (targetName == null) ? 0 : targetName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .content(this.content)
        .creatorId(this.creatorId)
        .createdAt(this.createdAt)
        .creatorName(this.creatorName)
        .creatorAvatar(this.creatorAvatar)
        .targetName(this.targetName);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String content;

      private String creatorId;

      private String createdAt;

      private String creatorName;

      private String creatorAvatar;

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

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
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

      public Builder targetName(String targetName) {
        this.targetName = targetName;
        return this;
      }

      public CommentList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CommentList(__typename, id, content, creatorId, createdAt, creatorName, creatorAvatar, targetName);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CommentList> {
      @Override
      public CommentList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        // Index 3 is the second custom ID field, so it needs the cast as well.
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String createdAt = reader.readString($responseFields[4]);
        final String creatorName = reader.readString($responseFields[5]);
        final String creatorAvatar = reader.readString($responseFields[6]);
        final String targetName = reader.readString($responseFields[7]);
        return new CommentList(__typename, id, content, creatorId, createdAt, creatorName, creatorAvatar, targetName);
      }
    }
  }

  /**
   * Value for albumPageStyle. It holds an id, a uri string and its own list of Image2 values, read
   * and written with the same two-level list pattern as the outer images.
   */
  public static class AlbumPageStyle {
    /**
     * Index 3 is a list of objects, handled with writeList and readList.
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

    final List<Image2> images;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AlbumPageStyle(String __typename, String id, String uri, List<Image2> images) {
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

    public List<Image2> images() {
      return this.images;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], uri);
          // Each element is cast to Image2, so the list may hold only Image2 values.
          writer.writeList($responseFields[3], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((Image2) $item).marshaller());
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
        // The images lists compare with List.equals, which calls each Image2's equals in order.
        return this.__typename.equals(that.__typename)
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
        h ^= __typename.hashCode();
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
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .uri(this.uri)
        .images(this.images);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String uri;

      private List<Image2> images;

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

      public Builder images(List<Image2> images) {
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
       * Created once per AlbumPageStyle.Mapper and reused for every image element.
       */
      final Image2.Mapper image2FieldMapper = new Image2.Mapper();

      @Override
      public AlbumPageStyle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        // The ListReader runs per item, and the inner ObjectReader maps each item with
        // image2FieldMapper.
        final List<Image2> images = reader.readList($responseFields[3], new ResponseReader.ListReader<Image2>() {
          @Override
          public Image2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Image2>() {
              @Override
              public Image2 read(ResponseReader reader) {
                return image2FieldMapper.map(reader);
              }
            });
          }
        });
        return new AlbumPageStyle(__typename, id, uri, images);
      }
    }
  }

  /**
   * Value for one image in albumPageStyle.images. Its layout matches Image, but being a separate
   * class it never equals an Image.
   */
  public static class Image2 {
    /**
     * Same index order as Image: __typename, id, url, width, height, rotation.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final Double width;

    final Double height;

    final Integer rotation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image2(String __typename, String id, String url, Double width, Double height, Integer rotation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
      this.width = width;
      this.height = height;
      this.rotation = rotation;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public Double width() {
      return this.width;
    }

    public Double height() {
      return this.height;
    }

    public Integer rotation() {
      return this.rotation;
    }

    /**
     * Writes the six fields in index order, with Doubles for width and height and an Integer for
     * rotation.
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
        $toString = "Image2{"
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image2) {
        Image2 that = (Image2) o;
        // Double fields compare with Double.equals, which counts NaN equal to itself and 0.0
        // unequal to -0.0.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.rotation == null) ? (that.rotation == null) : this.rotation.equals(that.rotation));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (rotation == null) ? 0 : rotation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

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

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private Double width;

      private Double height;

      private Integer rotation;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder width(Double width) {
        this.width = width;
        return this;
      }

      public Builder height(Double height) {
        this.height = height;
        return this;
      }

      public Builder rotation(Integer rotation) {
        this.rotation = rotation;
        return this;
      }

      public Image2 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image2(__typename, id, url, width, height, rotation);
      }
    }

    /**
     * Reads the six fields by index. No nested mapper is needed at this depth.
     */
    public static final class Mapper implements ResponseFieldMapper<Image2> {
      @Override
      public Image2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Double width = reader.readDouble($responseFields[3]);
        final Double height = reader.readDouble($responseFields[4]);
        // rotation is read as an Integer, and a missing value stays null.
        final Integer rotation = reader.readInt($responseFields[5]);
        return new Image2(__typename, id, url, width, height, rotation);
      }
    }
  }
}
