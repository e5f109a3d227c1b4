/*
 * Holds one CompanionFeed record of a GraphQL response with its nested student, creator, audio,
 * list of images, video (with its own image), companion (with its own image) and child, each as a
 * nested class with final fields. Reading goes through each class's Mapper, which pulls fields
 * from a ResponseReader in the index order of that class's static $responseFields array and hands
 * nested objects to child mappers. Writing goes through marshaller(), which emits the same fields
 * at the same indices. Builders, reached through builder() or toBuilder(), assemble new instances,
 * and every class caches its toString and hashCode after first use.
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

import java.util.Collections;
import java.util.List;

/**
 * Top-level value produced by Mapper.map. After construction only __typename is guaranteed
 * non-null; every other field may be null, matching the optional flag of its ResponseField.
 */
public class CompanionFeedFragment implements GraphqlFragment {
  /**
   * Field descriptors at indices 0 to 10, in the order __typename, title, content, showHappenedAt,
   * student, creator, audio, images, video, companion, child. Mapper.map and marshaller() both
   * address fields by these indices, so inserting or reordering an entry shifts every later index
   * in both places. The fourth factory argument is the optional flag: it is false only for
   * __typename and true for the rest.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("showHappenedAt", "showHappenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("student", "student", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("creator", "creator", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("audio", "audio", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("video", "video", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("companion", "companion", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("child", "child", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * GraphQL text of the fragment on type CompanionFeed. Its top-level and nested selections list
   * the same fields in the same order as the $responseFields arrays here and in the nested
   * classes. A field added in one place must also be added to the other and to the matching
   * constructor, mapper and marshaller.
   */
  public static final String FRAGMENT_DEFINITION = "fragment CompanionFeedFragment on CompanionFeed {\n"
      + "  __typename\n"
      + "  title\n"
      + "  content\n"
      + "  showHappenedAt\n"
      + "  student {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "  creator {\n"
      + "    __typename\n"
      + "    avatarUrl\n"
      + "    name\n"
      + "  }\n"
      + "  audio {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    duration\n"
      + "  }\n"
      + "  images {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    rotation\n"
      + "    width\n"
      + "    height\n"
      + "  }\n"
      + "  video {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    duration\n"
      + "    image {\n"
      + "      __typename\n"
      + "      id\n"
      + "      url\n"
      + "      width\n"
      + "      height\n"
      + "      rotation\n"
      + "    }\n"
      + "  }\n"
      + "  companion {\n"
      + "    __typename\n"
      + "    id\n"
      + "    backgroundColor\n"
      + "    content\n"
      + "    h5Url\n"
      + "    image {\n"
      + "      __typename\n"
      + "      id\n"
      + "      url\n"
      + "      width\n"
      + "      height\n"
      + "      rotation\n"
      + "    }\n"
      + "    title\n"
      + "  }\n"
      + "  child {\n"
      + "    __typename\n"
      + "    avatarUrl\n"
      + "    name\n"
      + "    role\n"
      + "  }\n"
      + "}";

  /**
   * Never null: the constructor rejects null, and equals and hashCode call methods on this field
   * without a null check.
   */
  final String __typename;

  final String title;

  final String content;

  /**
   * Boxed so an absent value stays null instead of defaulting to false; equals treats null, TRUE
   * and FALSE as three distinct values.
   */
  final Boolean showHappenedAt;

  final Student student;

  final Creator creator;

  final Audio audio;

  /**
   * Holds the list passed to the constructor by reference; no copy is made here, and equals treats
   * null (field absent) as different from an empty list.
   */
  final List<Image> images;

  final Video video;

  final Companion companion;

  final Child child;

  /**
   * Cached result of toString, null until the first call; it stays valid for the object's lifetime
   * because the fields it is built from are final.
   */
  private transient volatile String $toString;

  /**
   * Cached hash. It is only meaningful once $hashCodeMemoized is true, because 0 is also a legal
   * hash value and cannot serve as the "not yet computed" marker.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is written. Because both fields are volatile, a thread that sees true also
   * sees the stored hash. Two threads may still both compute the hash, which only repeats work.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Takes every field positionally in $responseFields order. Mapper.map and Builder.build are the
   * two callers in this class, and both pass the arguments in that order.
   */
  public CompanionFeedFragment(String __typename, String title, String content, Boolean showHappenedAt, Student student, Creator creator, Audio audio, List<Image> images, Video video, Companion companion, Child child) {
    // Rejects a null type name, so a response missing __typename fails here rather than later in
    // equals or hashCode. All other arguments are stored as given, including null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = title;
    this.content = content;
    this.showHappenedAt = showHappenedAt;
    this.student = student;
    this.creator = creator;
    this.audio = audio;
    this.images = images;
    this.video = video;
    this.companion = companion;
    this.child = child;
  }

  public String __typename() {
    return this.__typename;
  }

  public String title() {
    return this.title;
  }

  public String content() {
    return this.content;
  }

  public Boolean showHappenedAt() {
    return this.showHappenedAt;
  }

  public Student student() {
    return this.student;
  }

  public Creator creator() {
    return this.creator;
  }

  public Audio audio() {
    return this.audio;
  }

  public List<Image> images() {
    return this.images;
  }

  public Video video() {
    return this.video;
  }

  public Companion companion() {
    return this.companion;
  }

  public Child child() {
    return this.child;
  }

  /**
   * Returns a marshaller that, when run, writes each field to the ResponseWriter at the same index
   * Mapper.map reads it from, so the written shape matches what the mapper consumes.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], title);
        writer.writeString($responseFields[2], content);
        writer.writeBoolean($responseFields[3], showHappenedAt);
        // Null sub-objects are written as null instead of having marshaller() called on them. A
        // present sub-object delegates to its own marshaller, which recurses into its nested
        // objects, such as the image inside Video.
        writer.writeObject($responseFields[4], student != null ? student.marshaller() : null);
        writer.writeObject($responseFields[5], creator != null ? creator.marshaller() : null);
        writer.writeObject($responseFields[6], audio != null ? audio.marshaller() : null);
        // The list is written through a ListWriter callback that receives the items and emits each
        // one as an object.
        writer.writeList($responseFields[7], images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              // Elements are written in list order. Each one is cast back to Image, because the
              // raw List parameter exposes only Object items, and is then written through its own
              // Image marshaller.
              listItemWriter.writeObject(((Image) $item).marshaller());
            }
          }
        });
        writer.writeObject($responseFields[8], video != null ? video.marshaller() : null);
        writer.writeObject($responseFields[9], companion != null ? companion.marshaller() : null);
        writer.writeObject($responseFields[10], child != null ? child.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Builds the string once from all eleven fields. Nested objects contribute their own cached
    // toString output, so the first call on a deep object formats the whole tree and later calls
    // return the stored string.
    if ($toString == null) {
      $toString = "CompanionFeedFragment{"
        + "__typename=" + __typename + ", "
        + "title=" + title + ", "
        + "content=" + content + ", "
        + "showHappenedAt=" + showHappenedAt + ", "
        + "student=" + student + ", "
        + "creator=" + creator + ", "
        + "audio=" + audio + ", "
        + "images=" + images + ", "
        + "video=" + video + ", "
        + "companion=" + companion + ", "
        + "child=" + child
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // The identity shortcut skips all field comparisons.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to the final return false.
    if (o instanceof CompanionFeedFragment) {
      CompanionFeedFragment that = (CompanionFeedFragment) o;
      // Every nullable field uses the same pattern: two nulls count as equal, a single null does
      // not, and otherwise the field's own equals decides. For example, title null against title
      // "" gives false. Nested objects compare recursively, and the images lists compare element
      // by element under List.equals.
      return this.__typename.equals(that.__typename)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
       && ((this.showHappenedAt == null) ? (that.showHappenedAt == null) : this.showHappenedAt.equals(that.showHappenedAt))
       && ((this.student == null) ? (that.student == null) : this.student.equals(that.student))
       && ((this.creator == null) ? (that.creator == null) : this.creator.equals(that.creator))
       && ((this.audio == null) ? (that.audio == null) : this.audio.equals(that.audio))
       && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
       && ((this.video == null) ? (that.video == null) : this.video.equals(that.video))
       && ((this.companion == null) ? (that.companion == null) : this.companion.equals(that.companion))
       && ((this.child == null) ? (that.child == null) : this.child.equals(that.child));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once per instance. Starting from 1, each field is folded in by multiplying the
    // running value by 1000003 and XOR-ing in the field's hash, or 0 for null. int overflow wraps
    // silently; only consistency with equals matters.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Worked start: with __typename "A" (hash 65), h becomes 1 * 1000003 = 1000003, then 1000003
      // ^ 65 = 999938.
      h ^= __typename.hashCode();
      h *= 1000003;
      // The multiplication runs even when a field is null, so each field keeps its own position in
      // the fold. A value moved from title to content therefore generally changes the result.
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      // Boolean hashes are 1231 for TRUE and 1237 for FALSE, and null adds 0, so the three states
      // of showHappenedAt give three different contributions.
      h ^= (showHappenedAt == null) ? 0 : showHappenedAt.hashCode();
      h *= 1000003;
      h ^= (student == null) ? 0 : student.hashCode();
      h *= 1000003;
      h ^= (creator == null) ? 0 : creator.hashCode();
      h *= 1000003;
      h ^= (audio == null) ? 0 : audio.hashCode();
      h *= 1000003;
      h ^= (images == null) ? 0 : images.hashCode();
      h *= 1000003;
      h ^= (video == null) ? 0 : video.hashCode();
      h *= 1000003;
      h ^= (companion == null) ? 0 : companion.hashCode();
      h *= 1000003;
      h ^= (child == null) ? 0 : child.hashCode();
      // The hash is stored before the flag is raised. If these two writes were reversed, another
      // thread could see the flag and read a stale 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field into a fresh Builder. Nested objects and the images list are passed by
   * reference, so the copy shares them with this instance.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .title(this.title)
      .content(this.content)
      .showHappenedAt(this.showHappenedAt)
      .student(this.student)
      .creator(this.creator)
      .audio(this.audio)
      .images(this.images)
      .video(this.video)
      .companion(this.companion)
      .child(this.child);
  }

  /**
   * Starts an empty builder; build() rejects it until __typename is set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable staging area for a CompanionFeedFragment. Each setter overwrites one field and returns
   * the same builder for chaining, and nothing is validated until build().
   */
  public static final class Builder {
    private String __typename;

    private String title;

    private String content;

    private Boolean showHappenedAt;

    private Student student;

    private Creator creator;

    private Audio audio;

    private List<Image> images;

    private Video video;

    private Companion companion;

    private Child child;

    /**
     * Package-private, so code outside the package obtains a builder only through builder() or
     * toBuilder().
     */
    Builder() {
    }

    public Builder __typename(String __typename) {
      this.__typename = __typename;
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

    public Builder showHappenedAt(Boolean showHappenedAt) {
      this.showHappenedAt = showHappenedAt;
      return this;
    }

    public Builder student(Student student) {
      this.student = student;
      return this;
    }

    /**
     * Edits the student instead of replacing it. It starts from the current student's toBuilder(),
     * or from an empty Student builder when none is set, lets the mutator change it, then
     * rebuilds. For example, with no student set, a mutator that only sets id fails in
     * Student.Builder.build because __typename is still null. With an existing student, the same
     * mutator keeps its __typename and changes only id.
     */
    public Builder student(Mutator<Student.Builder> mutator) {
      // A null mutator is rejected before any state changes.
      Utils.checkNotNull(mutator, "mutator == null");
      Student.Builder builder = this.student != null ? this.student.toBuilder() : Student.builder();
      mutator.accept(builder);
      // The field is replaced only after build() succeeds, so a failing build leaves the previous
      // student in place.
      this.student = builder.build();
      return this;
    }

    public Builder creator(Creator creator) {
      this.creator = creator;
      return this;
    }

    public Builder creator(Mutator<Creator.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // Same edit-and-rebuild pattern as student(Mutator), applied to the creator; an empty start
      // needs __typename from the mutator.
      Creator.Builder builder = this.creator != null ? this.creator.toBuilder() : Creator.builder();
      mutator.accept(builder);
      this.creator = builder.build();
      return this;
    }

    public Builder audio(Audio audio) {
      this.audio = audio;
      return this;
    }

    public Builder audio(Mutator<Audio.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // Same edit-and-rebuild pattern for audio, seeded from the current Audio when present.
      Audio.Builder builder = this.audio != null ? this.audio.toBuilder() : Audio.builder();
      mutator.accept(builder);
      this.audio = builder.build();
      return this;
    }

    /**
     * The list has no mutator overload; the whole list is replaced by reference.
     */
    public Builder images(List<Image> images) {
      this.images = images;
      return this;
    }

    public Builder video(Video video) {
      this.video = video;
      return this;
    }

    public Builder video(Mutator<Video.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // Same edit-and-rebuild pattern for the video. The rebuilt Video keeps the current nested
      // image unless the mutator changes it.
      Video.Builder builder = this.video != null ? this.video.toBuilder() : Video.builder();
      mutator.accept(builder);
      this.video = builder.build();
      return this;
    }

    public Builder companion(Companion companion) {
      this.companion = companion;
      return this;
    }

    public Builder companion(Mutator<Companion.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // Same edit-and-rebuild pattern for the companion, including its nested Image2.
      Companion.Builder builder = this.companion != null ? this.companion.toBuilder() : Companion.builder();
      mutator.accept(builder);
      this.companion = builder.build();
      return this;
    }

    public Builder child(Child child) {
      this.child = child;
      return this;
    }

    public Builder child(Mutator<Child.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // Same edit-and-rebuild pattern for the child.
      Child.Builder builder = this.child != null ? this.child.toBuilder() : Child.builder();
      mutator.accept(builder);
      this.child = builder.build();
      return this;
    }

    public CompanionFeedFragment build() {
      // Repeats the constructor's __typename check with the same message, so an unset type name
      // fails at build(). Every other field may be null.
      Utils.checkNotNull(__typename, "__typename == null");
      return new CompanionFeedFragment(__typename, title, content, showHappenedAt, student, creator, audio, images, video, companion, child);
    }
  }

  /**
   * Maps one CompanionFeed response object. It reads scalar fields directly and delegates each
   * nested object, and each element of images, to a child mapper held in a field.
   */
  public static final class Mapper implements ResponseFieldMapper<CompanionFeedFragment> {
    /**
     * Child mappers are created once per Mapper and reused for every map call; none of them keeps
     * per-call state.
     */
    final Student.Mapper studentFieldMapper = new Student.Mapper();

    final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

    final Audio.Mapper audioFieldMapper = new Audio.Mapper();

    /**
     * A single Image.Mapper serves every element of the images list.
     */
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final Video.Mapper videoFieldMapper = new Video.Mapper();

    /**
     * Companion.Mapper carries its own Image2.Mapper, so even the mapper two levels deep is
     * created only once per outer Mapper.
     */
    final Companion.Mapper companionFieldMapper = new Companion.Mapper();

    final Child.Mapper childFieldMapper = new Child.Mapper();

    @Override
    public CompanionFeedFragment map(ResponseReader reader) {
      // Reads happen in $responseFields index order, the same order the marshaller writes. A
      // missing __typename comes back null and is rejected by the constructor at the end of map.
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      final String content = reader.readString($responseFields[2]);
      // readBoolean yields a Boolean, so an absent value stays null.
      final Boolean showHappenedAt = reader.readBoolean($responseFields[3]);
      // The anonymous ObjectReader receives a reader positioned on the student object and hands it
      // to studentFieldMapper. The same pattern repeats for creator, audio, video, companion and
      // child.
      final Student student = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Student>() {
        @Override
        public Student read(ResponseReader reader) {
          return studentFieldMapper.map(reader);
        }
      });
      final Creator creator = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Creator>() {
        @Override
        public Creator read(ResponseReader reader) {
          return creatorFieldMapper.map(reader);
        }
      });
      final Audio audio = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Audio>() {
        @Override
        public Audio read(ResponseReader reader) {
          return audioFieldMapper.map(reader);
        }
      });
      // The list reader is called once per element. Each element is read as an object and mapped
      // by the shared imageFieldMapper, giving a List<Image> in response order.
      final List<Image> images = reader.readList($responseFields[7], new ResponseReader.ListReader<Image>() {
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
      final Video video = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Video>() {
        @Override
        public Video read(ResponseReader reader) {
          return videoFieldMapper.map(reader);
        }
      });
      final Companion companion = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Companion>() {
        @Override
        public Companion read(ResponseReader reader) {
          return companionFieldMapper.map(reader);
        }
      });
      final Child child = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Child>() {
        @Override
        public Child read(ResponseReader reader) {
          return childFieldMapper.map(reader);
        }
      });
      // All fields are gathered before the constructor runs, so a failing nested read or a null
      // __typename aborts without producing a partial object.
      return new CompanionFeedFragment(__typename, title, content, showHappenedAt, student, creator, audio, images, video, companion, child);
    }
  }

  /**
   * Selection { __typename id } of the student field. id is read and written as CustomType.ID but
   * held as a String.
   */
  public static class Student {
    /**
     * Index 1 is built with forCustomType, which is why map and marshal cast it to
     * ResponseField.CustomTypeField. Moving id to another index would break those casts.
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

    public Student(String __typename, String id) {
      // Same non-null rule for __typename as the outer class; id may be null.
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
          // id goes through the custom-type path rather than writeString, matching its
          // forCustomType descriptor.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Student{"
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
      if (o instanceof Student) {
        Student that = (Student) o;
        // __typename is compared directly because the constructor guarantees it is non-null; only
        // id needs the null-aware check.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-step fold. For __typename "A" and a null id, h is 999938 after the first field, is
      // then multiplied by 1000003 with int wrap-around, and is XOR-ed with 0.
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

    /**
     * Carries both fields over, so toBuilder().build() gives a Student equal to this one.
     */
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

      /**
       * Fails on a missing __typename. This happens when a builder from builder() is used without
       * setting it, for example through CompanionFeedFragment.Builder.student(Mutator).
       */
      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id);
      }
    }

    /**
     * Stateless mapper: each call reads the two fields and constructs a new Student.
     */
    public static final class Mapper implements ResponseFieldMapper<Student> {
      @Override
      public Student map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value read for CustomType.ID is stored as a String, so the reader's result for that
        // type has to be a String for this assignment to succeed.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Student(__typename, id);
      }
    }
  }

  /**
   * Selection { __typename avatarUrl name } of the creator field. All values are plain strings, so
   * no custom-type handling is involved.
   */
  public static class Creator {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String avatarUrl;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; avatarUrl and name may be null.
     */
    public Creator(String __typename, String avatarUrl, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.avatarUrl = avatarUrl;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], avatarUrl);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Creator{"
          + "__typename=" + __typename + ", "
          + "avatarUrl=" + avatarUrl + ", "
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
      if (o instanceof Creator) {
        Creator that = (Creator) o;
        // Compares the fields in declaration order. A Creator never equals a Child, even with
        // equal avatarUrl and name, because the instanceof test requires Creator.
        return this.__typename.equals(that.__typename)
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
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
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .avatarUrl(this.avatarUrl)
        .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String avatarUrl;

      private String name;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Creator build() {
        // The only validation in this builder; avatarUrl and name may stay null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator(__typename, avatarUrl, name);
      }
    }

    /**
     * Reads the three strings in index order and builds the Creator; a null __typename throws from
     * the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String avatarUrl = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Creator(__typename, avatarUrl, name);
      }
    }
  }

  /**
   * Selection { __typename id url duration } of the audio field.
   */
  public static class Audio {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * Boxed so absence stays null; no unit or range is enforced here.
     */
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
          // writeInt takes the boxed value, so a null duration is passed through rather than
          // unboxed.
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
        // Integer.hashCode is the value itself. A duration of 30 XORs 30 into h, while null and 0
        // both XOR 0, even though equals still tells null and 0 apart.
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
     * Reads id through the custom-type path and duration as an Integer, then builds the Audio.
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
   * Element type of the images list, with selection { __typename id url rotation width height }.
   * Here rotation precedes width and height, unlike Image1 and Image2, so its index layout differs
   * from theirs.
   */
  public static class Image {
    /**
     * Indices: 0 __typename, 1 id, 2 url, 3 rotation, 4 width, 5 height. The marshaller and Mapper
     * use exactly these indices.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final Integer rotation;

    /**
     * Read with readDouble; null means the response omitted the value.
     */
    final Double width;

    final Double height;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(String __typename, String id, String url, Integer rotation, Double width, Double height) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
      this.rotation = rotation;
      this.width = width;
      this.height = height;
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

    public Integer rotation() {
      return this.rotation;
    }

    public Double width() {
      return this.width;
    }

    public Double height() {
      return this.height;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeInt($responseFields[3], rotation);
          writer.writeDouble($responseFields[4], width);
          writer.writeDouble($responseFields[5], height);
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
          + "rotation=" + rotation + ", "
          + "width=" + width + ", "
          + "height=" + height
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
        // Double.equals compares bit patterns, so a width of 0.0 is not equal to -0.0 while two
        // NaN widths are equal. This matches Double.hashCode, which keeps equals and hashCode
        // consistent.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.rotation == null) ? (that.rotation == null) : this.rotation.equals(that.rotation))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height));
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
        h ^= (rotation == null) ? 0 : rotation.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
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
        .rotation(this.rotation)
        .width(this.width)
        .height(this.height);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private Integer rotation;

      private Double width;

      private Double height;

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

      public Builder rotation(Integer rotation) {
        this.rotation = rotation;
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

      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, id, url, rotation, width, height);
      }
    }

    /**
     * Stateless; called once per list element by the outer Mapper's list reader.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        // In this class index 3 is rotation; Image1 and Image2 read width at index 3 instead.
        final Integer rotation = reader.readInt($responseFields[3]);
        final Double width = reader.readDouble($responseFields[4]);
        final Double height = reader.readDouble($responseFields[5]);
        return new Image(__typename, id, url, rotation, width, height);
      }
    }
  }

  /**
   * Selection of the video field, including a nested image whose fields follow Image1's order.
   */
  public static class Video {
    /**
     * Index 4 is an object field, read and written through Image1's mapper and marshaller.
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
     * Typed Image1, not Image, so the video's image and the list images are separate types and
     * never compare equal to each other.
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
          // A null image is written as null; otherwise Image1's marshaller writes its six fields.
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
        // The nested image is compared with Image1.equals, so two videos with equal scalars but
        // images of different rotation are unequal.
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
        // Image1.hashCode is itself cached, so folding it in here costs little after the image's
        // first computation.
        h ^= (image == null) ? 0 : image.hashCode();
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
       * Edits the nested image by rebuilding it. It starts from the current image's toBuilder(),
       * or from an empty Image1 builder, applies the mutator and stores the result. On an empty
       * start the mutator must set __typename, or Image1.Builder.build throws.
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
       * Created once per Video.Mapper, which the outer Mapper also creates once, so one
       * Image1.Mapper serves every video read through that outer Mapper.
       */
      final Image1.Mapper image1FieldMapper = new Image1.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Integer duration = reader.readInt($responseFields[3]);
        // The nested reader reads the image object's fields in Image1's index order.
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
   * Image object nested under video, with selection { __typename id url width height rotation }.
   * It has the same shape as Image2 but is a distinct class.
   */
  public static class Image1 {
    /**
     * Index order: 0 __typename, 1 id, 2 url, 3 width, 4 height, 5 rotation, following the video
     * image selection.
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
     * Parameter order follows the index order, so width and height come before rotation, unlike in
     * Image's constructor.
     */
    public Image1(String __typename, String id, String url, Double width, Double height, Integer rotation) {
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
        $toString = "Image1{"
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
      // The instanceof Image1 test means an Image2 holding identical values is not equal to this
      // object.
      if (o instanceof Image1) {
        Image1 that = (Image1) o;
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

      public Image1 build() {
        // Fails when __typename is unset, including inside Video.Builder.image(Mutator) on an
        // empty start.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image1(__typename, id, url, width, height, rotation);
      }
    }

    /**
     * Stateless; invoked by Video.Mapper for the image object.
     */
    public static final class Mapper implements ResponseFieldMapper<Image1> {
      @Override
      public Image1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Double width = reader.readDouble($responseFields[3]);
        final Double height = reader.readDouble($responseFields[4]);
        final Integer rotation = reader.readInt($responseFields[5]);
        return new Image1(__typename, id, url, width, height, rotation);
      }
    }
  }

  /**
   * Selection of the companion field: after __typename come id, backgroundColor, content, h5Url, a
   * nested image and title, in that order.
   */
  public static class Companion {
    /**
     * Index 5 is the nested image object and index 6 is title. Here title comes after the image,
     * whereas the outer fragment lists title second.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("backgroundColor", "backgroundColor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("h5Url", "h5Url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String backgroundColor;

    final String content;

    final String h5Url;

    /**
     * Typed Image2, kept separate from Image1 and Image even though Image2 has the same fields as
     * Image1.
     */
    final Image2 image;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Companion(String __typename, String id, String backgroundColor, String content, String h5Url, Image2 image, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.backgroundColor = backgroundColor;
      this.content = content;
      this.h5Url = h5Url;
      this.image = image;
      this.title = title;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String backgroundColor() {
      return this.backgroundColor;
    }

    public String content() {
      return this.content;
    }

    public String h5Url() {
      return this.h5Url;
    }

    public Image2 image() {
      return this.image;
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
          writer.writeString($responseFields[2], backgroundColor);
          writer.writeString($responseFields[3], content);
          writer.writeString($responseFields[4], h5Url);
          // The image is written between h5Url and title to keep index order; a null image is
          // written as null.
          writer.writeObject($responseFields[5], image != null ? image.marshaller() : null);
          writer.writeString($responseFields[6], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Companion{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "backgroundColor=" + backgroundColor + ", "
          + "content=" + content + ", "
          + "h5Url=" + h5Url + ", "
          + "image=" + image + ", "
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
      if (o instanceof Companion) {
        Companion that = (Companion) o;
        // Seven-field comparison; the nested image is compared with Image2.equals.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.backgroundColor == null) ? (that.backgroundColor == null) : this.backgroundColor.equals(that.backgroundColor))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.h5Url == null) ? (that.h5Url == null) : this.h5Url.equals(that.h5Url))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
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
        h ^= (backgroundColor == null) ? 0 : backgroundColor.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (h5Url == null) ? 0 : h5Url.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .backgroundColor(this.backgroundColor)
        .content(this.content)
        .h5Url(this.h5Url)
        .image(this.image)
        .title(this.title);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String backgroundColor;

      private String content;

      private String h5Url;

      private Image2 image;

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

      public Builder backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder h5Url(String h5Url) {
        this.h5Url = h5Url;
        return this;
      }

      public Builder image(Image2 image) {
        this.image = image;
        return this;
      }

      /**
       * Same rebuild pattern as Video.Builder.image(Mutator), producing an Image2.
       */
      public Builder image(Mutator<Image2.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image2.Builder builder = this.image != null ? this.image.toBuilder() : Image2.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Companion build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Companion(__typename, id, backgroundColor, content, h5Url, image, title);
      }
    }

    /**
     * Holds one Image2.Mapper that is reused for every companion this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Companion> {
      final Image2.Mapper image2FieldMapper = new Image2.Mapper();

      @Override
      public Companion map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String backgroundColor = reader.readString($responseFields[2]);
        final String content = reader.readString($responseFields[3]);
        final String h5Url = reader.readString($responseFields[4]);
        final Image2 image = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Image2>() {
          @Override
          public Image2 read(ResponseReader reader) {
            return image2FieldMapper.map(reader);
          }
        });
        // title is read after the nested image because index 6 follows index 5; the reading order
        // mirrors the marshaller.
        final String title = reader.readString($responseFields[6]);
        return new Companion(__typename, id, backgroundColor, content, h5Url, image, title);
      }
    }
  }

  /**
   * Image object nested under companion. Its layout is identical to Image1: __typename, id, url,
   * width, height, rotation.
   */
  public static class Image2 {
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
        // Same comparison rules as Image1, including Double.equals for width and height.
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
     * Stateless; invoked by Companion.Mapper for the companion's image object.
     */
    public static final class Mapper implements ResponseFieldMapper<Image2> {
      @Override
      public Image2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Double width = reader.readDouble($responseFields[3]);
        final Double height = reader.readDouble($responseFields[4]);
        final Integer rotation = reader.readInt($responseFields[5]);
        return new Image2(__typename, id, url, width, height, rotation);
      }
    }
  }

  /**
   * Selection { __typename avatarUrl name role } of the child field; all four values are strings.
   */
  public static class Child {
    /**
     * Four plain string descriptors with no custom type, so map and marshal need no cast.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String avatarUrl;

    final String name;

    final String role;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Child(String __typename, String avatarUrl, String name, String role) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.avatarUrl = avatarUrl;
      this.name = name;
      this.role = role;
    }

    public String __typename() {
      return this.__typename;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public String name() {
      return this.name;
    }

    public String role() {
      return this.role;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], avatarUrl);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], role);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child{"
          + "__typename=" + __typename + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "name=" + name + ", "
          + "role=" + role
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child) {
        Child that = (Child) o;
        // A Child never equals a Creator with the same avatarUrl and name, because the types
        // differ and Child also compares role.
        return this.__typename.equals(that.__typename)
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.role == null) ? (that.role == null) : this.role.equals(that.role));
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
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        // role is folded in last. With all three optional fields null, the hash depends only on
        // __typename and the three multiplications.
        h ^= (role == null) ? 0 : role.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .avatarUrl(this.avatarUrl)
        .name(this.name)
        .role(this.role);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String avatarUrl;

      private String name;

      private String role;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder role(String role) {
        this.role = role;
        return this;
      }

      /**
       * The only validation in this builder; avatarUrl, name and role may all stay null.
       */
      public Child build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Child(__typename, avatarUrl, name, role);
      }
    }

    /**
     * Stateless; reads the four strings in index order and builds the Child.
     */
    public static final class Mapper implements ResponseFieldMapper<Child> {
      @Override
      public Child map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String avatarUrl = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String role = reader.readString($responseFields[3]);
        return new Child(__typename, avatarUrl, name, role);
      }
    }
  }
}
