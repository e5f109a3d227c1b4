/*
 * Holds one GraphQL fragment result as immutable Java values and converts it to and from the
 * Apollo response format. Mapper reads a ResponseReader field by field in the order of each type's
 * $responseFields array, building the nested Student, Creator, Audio, Image and Video objects
 * through their own mappers, and Video's mapper in turn builds an Image1. marshaller() walks the
 * same arrays to write the values back out through a ResponseWriter. Each class's field array,
 * marshaller, mapper and constructor must stay aligned by index, because both directions address
 * fields by position. Builders, toBuilder() and the Mutator-taking setters produce changed copies,
 * while equals, hashCode and toString work by value and cache their results per instance.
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
import com.obviro.library.api.type.CustomType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable value for the fragment's top-level selection; only __typename is required, every other
 * field may be null, matching the optional flags in $responseFields.
 */
public class ClazzFeedFragment implements GraphqlFragment {
  /**
   * GraphQL text of the fragment, for use when the fragment is sent to the server; its selections
   * decide the Java shape, e.g. the nested image under video selects width, height, rotation in
   * that order and maps to Image1, while the images list selects rotation, width, height and maps
   * to Image.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment ClazzFeedFragment on GuardianActivityFeed {\n"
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
          + "}";

  /**
   * Field descriptors indexed 0 to 8; the marshaller and Mapper both address them by position, so
   * reordering this array without changing both breaks reading and writing. The fourth argument is
   * the optional flag: only __typename is marked required here.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.emptyList()),
      ResponseField.forBoolean("showHappenedAt", "showHappenedAt", null, true, Collections.emptyList()),
      ResponseField.forObject("student", "student", null, true, Collections.emptyList()),
      ResponseField.forObject("creator", "creator", null, true, Collections.emptyList()),
      ResponseField.forObject("audio", "audio", null, true, Collections.emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.emptyList()),
      ResponseField.forObject("video", "video", null, true, Collections.emptyList())
  };

  final String __typename;

  final String title;

  final String content;

  final Boolean showHappenedAt;

  final Student student;

  final Creator creator;

  final Audio audio;

  /**
   * Holds the list reference as passed in, so a list built elsewhere stays shared with this
   * object; null means the field was absent or null in the response.
   */
  final List<Image> images;

  final Video video;

  /**
   * Lazily built toString text; transient keeps it out of serialized form and volatile lets other
   * threads see the cached string once written.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, meaningful only after $hashCodeMemoized is set; a zero here alone does not mean
   * "not computed" because a real hash can be zero.
   */
  private transient volatile int $hashCode;

  /**
   * Separate flag so a computed hash of 0 is still recognised as cached; concurrent first calls
   * may both compute, but they store the same value.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Rejects a null __typename with a NullPointerException carrying the given message; every other
   * argument is stored unchecked, null included.
   */
  public ClazzFeedFragment(String __typename, String title, String content, Boolean showHappenedAt,
      Student student, Creator creator, Audio audio, List<Image> images, Video video) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = title;
    this.content = content;
    this.showHappenedAt = showHappenedAt;
    this.student = student;
    this.creator = creator;
    this.audio = audio;
    this.images = images;
    this.video = video;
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

  /**
   * Returns a marshaller bound to this instance; nothing is written until the caller's writer
   * invokes marshal, and it then writes the nine fields in $responseFields order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString(ClazzFeedFragment.$responseFields[0], ClazzFeedFragment.this.__typename);
        writer.writeString(ClazzFeedFragment.$responseFields[1], ClazzFeedFragment.this.title);
        writer.writeString(ClazzFeedFragment.$responseFields[2], ClazzFeedFragment.this.content);
        writer.writeBoolean(ClazzFeedFragment.$responseFields[3], ClazzFeedFragment.this.showHappenedAt);
        // A null nested object is passed on as a null marshaller, so the writer records the
        // optional field as null instead of failing on a dereference.
        writer.writeObject(ClazzFeedFragment.$responseFields[4], (ClazzFeedFragment.this.student != null) ? ClazzFeedFragment.this.student.marshaller() : null);
        writer.writeObject(ClazzFeedFragment.$responseFields[5], (ClazzFeedFragment.this.creator != null) ? ClazzFeedFragment.this.creator.marshaller() : null);
        writer.writeObject(ClazzFeedFragment.$responseFields[6], (ClazzFeedFragment.this.audio != null) ? ClazzFeedFragment.this.audio.marshaller() : null);
        // The list writer runs only for the items of this.images; each element is dereferenced to
        // get its marshaller, so every element must be non-null when marshalling.
        writer.writeList(ClazzFeedFragment.$responseFields[7], ClazzFeedFragment.this.images, new ResponseWriter.ListWriter() {
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The raw List handed in by the writer is cast back to Image elements; the cast is
            // unchecked and relies on the writer passing the same list given above.
            for (ClazzFeedFragment.Image $item : (List<ClazzFeedFragment.Image>) items)
              listItemWriter.writeObject($item.marshaller());
          }
        });
        writer.writeObject(ClazzFeedFragment.$responseFields[8], (ClazzFeedFragment.this.video != null) ? ClazzFeedFragment.this.video.marshaller() : null);
      }
    };
  }

  /**
   * Builds the description once and then reuses it; nested objects contribute their own cached
   * toString text.
   */
  public String toString() {
    if (this.$toString == null)
      this.$toString = "ClazzFeedFragment{__typename=" + this.__typename + ", title=" + this.title + ", content=" + this.content + ", showHappenedAt=" + this.showHappenedAt + ", student=" + this.student + ", creator=" + this.creator + ", audio=" + this.audio + ", images=" + this.images + ", video=" + this.video + "}";
    return this.$toString;
  }

  /**
   * Value equality over all nine fields; any other type, including a subclass-unrelated object or
   * null, yields false from the instanceof check.
   */
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof ClazzFeedFragment) {
      ClazzFeedFragment that = (ClazzFeedFragment) o;
      // __typename is compared directly because the constructor guarantees it is non-null; each
      // optional field counts as equal when both sides are null or when equals holds, and images
      // uses List.equals, so element order matters.
      return (this.__typename.equals(that.__typename) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.content == null) ? (that.content == null) : this.content.equals(that.content)) && ((this.showHappenedAt == null) ? (that.showHappenedAt == null) : this.showHappenedAt
          .equals(that.showHappenedAt)) && ((this.student == null) ? (that.student == null) : this.student
          .equals(that.student)) && ((this.creator == null) ? (that.creator == null) : this.creator
          .equals(that.creator)) && ((this.audio == null) ? (that.audio == null) : this.audio
          .equals(that.audio)) && ((this.images == null) ? (that.images == null) : this.images
          .equals(that.images)) && ((this.video == null) ? (that.video == null) : this.video
          .equals(that.video)));
    }
    return false;
  }

  /**
   * Folds each field into h by multiplying by 1000003 and XOR-ing the field hash, with null
   * contributing 0; the int arithmetic wraps on overflow. Example: the first step gives 1 *
   * 1000003 = 1000003, then XOR with the __typename hash; a true showHappenedAt later contributes
   * Boolean's 1231 and false contributes 1237.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      // Multiplying before each XOR makes the result depend on field order, so swapped title and
      // content values give different hashes.
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (this.title == null) ? 0 : this.title.hashCode();
      h *= 1000003;
      h ^= (this.content == null) ? 0 : this.content.hashCode();
      h *= 1000003;
      h ^= (this.showHappenedAt == null) ? 0 : this.showHappenedAt.hashCode();
      h *= 1000003;
      h ^= (this.student == null) ? 0 : this.student.hashCode();
      h *= 1000003;
      h ^= (this.creator == null) ? 0 : this.creator.hashCode();
      h *= 1000003;
      h ^= (this.audio == null) ? 0 : this.audio.hashCode();
      h *= 1000003;
      h ^= (this.images == null) ? 0 : this.images.hashCode();
      h *= 1000003;
      h ^= (this.video == null) ? 0 : this.video.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  /**
   * Copies every field into a fresh Builder; nested objects and the images list are shared by
   * reference rather than rebuilt, so only later setter calls change what the copy holds.
   */
  public Builder toBuilder() {
    Builder builder = new Builder();
    builder.__typename = this.__typename;
    builder.title = this.title;
    builder.content = this.content;
    builder.showHappenedAt = this.showHappenedAt;
    builder.student = this.student;
    builder.creator = this.creator;
    builder.audio = this.audio;
    builder.images = this.images;
    builder.video = this.video;
    return builder;
  }

  /**
   * Starts from an empty Builder in which every field is null; build() then requires at least
   * __typename to be set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Turns one response object into a ClazzFeedFragment; a Mapper instance can be reused for many
   * reads because its only state is the nested mappers.
   */
  public static final class Mapper implements ResponseFieldMapper<ClazzFeedFragment> {
    /**
     * One nested mapper per child type, created once with this Mapper and reused for every nested
     * object it reads, including each list element.
     */
    final ClazzFeedFragment.Student.Mapper studentFieldMapper = new ClazzFeedFragment.Student.Mapper();

    final ClazzFeedFragment.Creator.Mapper creatorFieldMapper = new ClazzFeedFragment.Creator.Mapper();

    final ClazzFeedFragment.Audio.Mapper audioFieldMapper = new ClazzFeedFragment.Audio.Mapper();

    final ClazzFeedFragment.Image.Mapper imageFieldMapper = new ClazzFeedFragment.Image.Mapper();

    final ClazzFeedFragment.Video.Mapper videoFieldMapper = new ClazzFeedFragment.Video.Mapper();

    public ClazzFeedFragment map(ResponseReader reader) {
      // Reads proceed in $responseFields order, the same order the marshaller writes; a missing
      // __typename reaches the constructor as null and raises a NullPointerException there.
      String __typename = reader.readString($responseFields[0]);
      String title = reader.readString(ClazzFeedFragment.$responseFields[1]);
      String content = reader.readString(ClazzFeedFragment.$responseFields[2]);
      Boolean showHappenedAt = reader.readBoolean(ClazzFeedFragment.$responseFields[3]);
      // The object reader is invoked only when the response holds a value for student; otherwise
      // the optional field comes back null and the nested mapper is never called.
      ClazzFeedFragment.Student student = reader.readObject(ClazzFeedFragment.$responseFields[4], new ResponseReader.ObjectReader<ClazzFeedFragment.Student>() {
        public ClazzFeedFragment.Student read(ResponseReader reader) {
          return ClazzFeedFragment.Mapper.this.studentFieldMapper.map(reader);
        }
      });
      ClazzFeedFragment.Creator creator = reader.readObject(ClazzFeedFragment.$responseFields[5], new ResponseReader.ObjectReader<ClazzFeedFragment.Creator>() {
        public ClazzFeedFragment.Creator read(ResponseReader reader) {
          return ClazzFeedFragment.Mapper.this.creatorFieldMapper.map(reader);
        }
      });
      ClazzFeedFragment.Audio audio = reader.readObject(ClazzFeedFragment.$responseFields[6], new ResponseReader.ObjectReader<ClazzFeedFragment.Audio>() {
        public ClazzFeedFragment.Audio read(ResponseReader reader) {
          return ClazzFeedFragment.Mapper.this.audioFieldMapper.map(reader);
        }
      });
      // Each list element is read through listItemReader.readObject and handed to the shared Image
      // mapper, so the resulting list keeps the response order of the images.
      List<ClazzFeedFragment.Image> images = reader.readList(ClazzFeedFragment.$responseFields[7], new ResponseReader.ListReader<ClazzFeedFragment.Image>() {
        public ClazzFeedFragment.Image read(ResponseReader.ListItemReader listItemReader) {
          return (ClazzFeedFragment.Image) listItemReader.readObject(new ResponseReader.ObjectReader<ClazzFeedFragment.Image>() {
            public ClazzFeedFragment.Image read(ResponseReader reader) {
              return ClazzFeedFragment.Mapper.this.imageFieldMapper.map(reader);
            }
          });
        }
      });
      ClazzFeedFragment.Video video = reader.readObject(ClazzFeedFragment.$responseFields[8], new ResponseReader.ObjectReader<ClazzFeedFragment.Video>() {
        public ClazzFeedFragment.Video read(ResponseReader reader) {
          return ClazzFeedFragment.Mapper.this.videoFieldMapper.map(reader);
        }
      });
      // Argument order must match the constructor's parameter order exactly; all nine values are
      // passed through unchanged.
      return new ClazzFeedFragment(__typename, title, content, showHappenedAt, student, creator, audio, images, video);
    }
  }

  /**
   * Value type for the image nested under video; unlike the top-level fragment, every one of its
   * fields is required.
   */
  public static class Image1 {
    /**
     * Index 0 to 5 in the order width, height, rotation, which differs from Image's rotation-first
     * order; the marshaller and Mapper below rely on this exact order.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.emptyList()),
        ResponseField.forDouble("width", "width", null, false, Collections.emptyList()),
        ResponseField.forDouble("height", "height", null, false, Collections.emptyList()),
        ResponseField.forInt("rotation", "rotation", null, false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * Stored as primitive double, so a missing value cannot be represented once constructed; the
     * Mapper unboxes the reader's Double before it gets here.
     */
    final double width;

    final double height;

    final int rotation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The three String fields are checked for null with named messages; the numeric parameters are
     * primitives and need no check.
     */
    public Image1(String __typename, String id, String url, double width,
        double height, int rotation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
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
     * Writes the six fields in $responseFields order; primitives are boxed by the writer calls, so
     * none of them is ever written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(ClazzFeedFragment.Image1.$responseFields[0], ClazzFeedFragment.Image1.this.__typename);
          // id is declared with forCustomType, so the descriptor is cast to CustomTypeField to let
          // the writer apply the ID custom type mapping.
          writer.writeCustom((ResponseField.CustomTypeField)ClazzFeedFragment.Image1.$responseFields[1], ClazzFeedFragment.Image1.this.id);
          writer.writeString(ClazzFeedFragment.Image1.$responseFields[2], ClazzFeedFragment.Image1.this.url);
          writer.writeDouble(ClazzFeedFragment.Image1.$responseFields[3], ClazzFeedFragment.Image1.this.width);
          writer.writeDouble(ClazzFeedFragment.Image1.$responseFields[4], ClazzFeedFragment.Image1.this.height);
          writer.writeInt(ClazzFeedFragment.Image1.$responseFields[5], ClazzFeedFragment.Image1.this.rotation);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Image1{__typename=" + this.__typename + ", id=" + this.id + ", url=" + this.url + ", width=" + this.width + ", height=" + this.height + ", rotation=" + this.rotation + "}";
      return this.$toString;
    }

    /**
     * Value equality over all six fields; instanceof keeps non-Image1 arguments and null out.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Image1) {
        Image1 that = (Image1) o;
        // Doubles are compared through doubleToLongBits, so NaN equals NaN while 0.0 and -0.0
        // differ, which keeps equals consistent with Double.hashCode used below.
        return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.url
            .equals(that.url) && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width) && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height) && this.rotation == that.rotation);
      }
      return false;
    }

    /**
     * Same multiply-then-XOR scheme as the outer class; Double.valueOf(x).hashCode() folds the
     * 64-bit pattern into 32 bits, so a width of 0.0 contributes 0.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.width).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.height).hashCode();
        h *= 1000003;
        // An int's own value is its hash, so rotation is XOR-ed in directly; a rotation of 90
        // flips exactly the bits of 90 in h.
        h ^= this.rotation;
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    /**
     * Primitive fields are copied by value and strings by reference; the Builder can then be
     * changed without touching this instance.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.url = this.url;
      builder.width = this.width;
      builder.height = this.height;
      builder.rotation = this.rotation;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Builds an Image1 from one nested response object; it keeps no state, so one instance serves
     * every read.
     */
    public static final class Mapper implements ResponseFieldMapper<Image1> {
      public ClazzFeedFragment.Image1 map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        String url = reader.readString(ClazzFeedFragment.Image1.$responseFields[2]);
        // readDouble returns a boxed Double that is unboxed immediately; if the response lacks
        // width, the doubleValue call throws a NullPointerException before any Image1 is built.
        double width = reader.<Double>readDouble(ClazzFeedFragment.Image1.$responseFields[3]).doubleValue();
        double height = reader.<Double>readDouble(ClazzFeedFragment.Image1.$responseFields[4]).doubleValue();
        // Same unboxing rule for rotation: a null Integer from the reader fails here rather than
        // defaulting to 0.
        int rotation = reader.readInt(ClazzFeedFragment.Image1.$responseFields[5]).intValue();
        return new ClazzFeedFragment.Image1(__typename, id, url, width, height, rotation);
      }
    }

    /**
     * Mutable staging area for an Image1; its package-private constructor means outside code
     * obtains it only through builder() or toBuilder().
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private double width;

      private double height;

      private int rotation;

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
       * Only the three Strings are checked; numeric fields never set keep Java's defaults, e.g.
       * setting just __typename, id and url builds an Image1 with width 0.0, height 0.0 and
       * rotation 0.
       */
      public ClazzFeedFragment.Image1 build() {
        Utils.checkNotNull(this.__typename, "__typename == null");
        Utils.checkNotNull(this.id, "id == null");
        Utils.checkNotNull(this.url, "url == null");
        return new ClazzFeedFragment.Image1(this.__typename, this.id, this.url, this.width, this.height, this.rotation);
      }
    }
  }

  /**
   * Value type for the video object; all five fields are required, including its nested Image1.
   */
  public static class Video {
    /**
     * Index 0 to 4; image at index 4 is a required object, unlike the optional objects of the
     * outer fragment.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.emptyList()),
        ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()),
        ResponseField.forObject("image", "image", null, false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final int duration;

    /**
     * Never null after construction, which lets marshaller, equals and hashCode call its methods
     * without null checks.
     */
    final Image1 image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename, id, url and image for null; duration is a primitive int and cannot be
     * null here.
     */
    public Video(String __typename, String id, String url, int duration,
        Image1 image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.duration = duration;
      // A response whose video carries a null image fails at this check, so a Video cannot exist
      // without its image.
      this.image = Utils.checkNotNull(image, "image == null");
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

    public int duration() {
      return this.duration;
    }

    public Image1 image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(ClazzFeedFragment.Video.$responseFields[0], ClazzFeedFragment.Video.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField)ClazzFeedFragment.Video.$responseFields[1], ClazzFeedFragment.Video.this.id);
          writer.writeString(ClazzFeedFragment.Video.$responseFields[2], ClazzFeedFragment.Video.this.url);
          writer.writeInt(ClazzFeedFragment.Video.$responseFields[3], ClazzFeedFragment.Video.this.duration);
          // image is dereferenced without a null test, which relies on the constructor's check
          // above.
          writer.writeObject(ClazzFeedFragment.Video.$responseFields[4], ClazzFeedFragment.Video.this.image.marshaller());
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Video{__typename=" + this.__typename + ", id=" + this.id + ", url=" + this.url + ", duration=" + this.duration + ", image=" + this.image + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Video) {
        Video that = (Video) o;
        // image.equals delegates to Image1's field-by-field equality, so two videos with equal but
        // separately built images compare equal.
        return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.url
            .equals(that.url) && this.duration == that.duration && this.image.equals(that.image));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        // duration's int value is XOR-ed in as its own hash, e.g. a duration of 30 flips the bits
        // of 30.
        h ^= this.duration;
        h *= 1000003;
        h ^= this.image.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.url = this.url;
      builder.duration = this.duration;
      builder.image = this.image;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Reads one video object, delegating the nested image to a single Image1 mapper kept for the
     * life of this Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Video> {
      /**
       * Created once per Video.Mapper, so every nested image read reuses the same stateless
       * Image1.Mapper.
       */
      final ClazzFeedFragment.Image1.Mapper videoImageFieldMapper = new ClazzFeedFragment.Image1.Mapper();

      public ClazzFeedFragment.Video map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        String url = reader.readString(ClazzFeedFragment.Video.$responseFields[2]);
        // duration is required, so the boxed Integer is unboxed at once; a missing value throws a
        // NullPointerException here.
        int duration = reader.readInt(ClazzFeedFragment.Video.$responseFields[3]).intValue();
        // If the response holds null for image, readObject returns null and the Video constructor
        // then rejects it.
        ClazzFeedFragment.Image1 image = reader.readObject(ClazzFeedFragment.Video.$responseFields[4], new ResponseReader.ObjectReader<ClazzFeedFragment.Image1>() {
          public ClazzFeedFragment.Image1 read(ResponseReader reader) {
            return ClazzFeedFragment.Video.Mapper.this.videoImageFieldMapper.map(reader);
          }
        });
        // Argument order matches the constructor's parameter order; the Image1 is passed as read,
        // not copied.
        return new ClazzFeedFragment.Video(__typename, id, url, duration, image);
      }
    }

    /**
     * Mutable staging area for a Video; build() enforces the same four non-null rules as the
     * constructor.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private int duration;

      private ClazzFeedFragment.Image1 image;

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

      public Builder duration(int duration) {
        this.duration = duration;
        return this;
      }

      public Builder image(ClazzFeedFragment.Image1 image) {
        this.image = image;
        return this;
      }

      /**
       * Edits the nested image in place through a Mutator: an existing image is opened with
       * toBuilder(), otherwise a blank Image1 builder is used; the edited builder is built
       * straight away, so its null checks run during this call.
       */
      public Builder image(Mutator<ClazzFeedFragment.Image1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starting from toBuilder() keeps the image's current values, so the mutator only needs to
        // set the fields it changes.
        ClazzFeedFragment.Image1.Builder builder = (this.image != null) ? this.image.toBuilder() : ClazzFeedFragment.Image1.builder();
        mutator.accept(builder);
        // build() throws if the mutator leaves __typename, id or url null, and in that case
        // this.image keeps its previous value.
        this.image = builder.build();
        return this;
      }

      /**
       * duration is not checked because an int that was never set is simply 0.
       */
      public ClazzFeedFragment.Video build() {
        Utils.checkNotNull(this.__typename, "__typename == null");
        Utils.checkNotNull(this.id, "id == null");
        Utils.checkNotNull(this.url, "url == null");
        Utils.checkNotNull(this.image, "image == null");
        return new ClazzFeedFragment.Video(this.__typename, this.id, this.url, this.duration, this.image);
      }
    }
  }

  /**
   * Value type for each element of the top-level images list; all six fields are required.
   */
  public static class Image {
    /**
     * Index 0 to 5 in the order rotation, width, height, matching the images selection in the
     * fragment text and differing from Image1's order.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.emptyList()),
        ResponseField.forInt("rotation", "rotation", null, false, Collections.emptyList()),
        ResponseField.forDouble("width", "width", null, false, Collections.emptyList()),
        ResponseField.forDouble("height", "height", null, false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final int rotation;

    final double width;

    final double height;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameter order is rotation, width, height, so mixing up Image and Image1 constructors would
     * silently swap values of compatible types.
     */
    public Image(String __typename, String id, String url, int rotation, double width,
        double height) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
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

    public int rotation() {
      return this.rotation;
    }

    public double width() {
      return this.width;
    }

    public double height() {
      return this.height;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(ClazzFeedFragment.Image.$responseFields[0], ClazzFeedFragment.Image.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField)ClazzFeedFragment.Image.$responseFields[1], ClazzFeedFragment.Image.this.id);
          writer.writeString(ClazzFeedFragment.Image.$responseFields[2], ClazzFeedFragment.Image.this.url);
          writer.writeInt(ClazzFeedFragment.Image.$responseFields[3], ClazzFeedFragment.Image.this.rotation);
          writer.writeDouble(ClazzFeedFragment.Image.$responseFields[4], ClazzFeedFragment.Image.this.width);
          writer.writeDouble(ClazzFeedFragment.Image.$responseFields[5], ClazzFeedFragment.Image.this.height);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Image{__typename=" + this.__typename + ", id=" + this.id + ", url=" + this.url + ", rotation=" + this.rotation + ", width=" + this.width + ", height=" + this.height + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Image) {
        Image that = (Image) o;
        // rotation is compared with ==, the doubles through doubleToLongBits, so NaN sizes compare
        // equal to each other and signed zeros do not.
        return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.url
            .equals(that.url) && this.rotation == that.rotation && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width) && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        // Here rotation is folded in before the two doubles, so an Image and an Image1 with
        // identical values generally hash differently.
        h ^= this.rotation;
        h *= 1000003;
        h ^= Double.valueOf(this.width).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.height).hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.url = this.url;
      builder.rotation = this.rotation;
      builder.width = this.width;
      builder.height = this.height;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Reads one element of the images list; stateless, so the outer Mapper keeps a single instance
     * for all elements.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      public ClazzFeedFragment.Image map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        String url = reader.readString(ClazzFeedFragment.Image.$responseFields[2]);
        // rotation is read fourth, from index 3, and unboxed at once; a null from the reader
        // throws a NullPointerException.
        int rotation = reader.readInt(ClazzFeedFragment.Image.$responseFields[3]).intValue();
        double width = reader.<Double>readDouble(ClazzFeedFragment.Image.$responseFields[4]).doubleValue();
        double height = reader.<Double>readDouble(ClazzFeedFragment.Image.$responseFields[5]).doubleValue();
        return new ClazzFeedFragment.Image(__typename, id, url, rotation, width, height);
      }
    }

    /**
     * Mutable staging area for an Image; used by the outer Builder's images mutator, which builds
     * one of these per list element.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private int rotation;

      private double width;

      private double height;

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

      public Builder rotation(int rotation) {
        this.rotation = rotation;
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

      /**
       * As with Image1, unset numeric fields default to 0 and 0.0; only the Strings are required.
       */
      public ClazzFeedFragment.Image build() {
        Utils.checkNotNull(this.__typename, "__typename == null");
        Utils.checkNotNull(this.id, "id == null");
        Utils.checkNotNull(this.url, "url == null");
        return new ClazzFeedFragment.Image(this.__typename, this.id, this.url, this.rotation, this.width, this.height);
      }
    }
  }

  /**
   * Value type for the audio object; __typename, id and url are required while duration may be
   * null.
   */
  public static class Audio {
    /**
     * duration at index 3 is the only optional field here, which is why it is held as Integer
     * rather than int.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.emptyList()),
        ResponseField.forInt("duration", "duration", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * Boxed so that an absent duration stays null instead of turning into 0.
     */
    final Integer duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Audio(String __typename, String id, String url, Integer duration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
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
        public void marshal(ResponseWriter writer) {
          writer.writeString(ClazzFeedFragment.Audio.$responseFields[0], ClazzFeedFragment.Audio.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField)ClazzFeedFragment.Audio.$responseFields[1], ClazzFeedFragment.Audio.this.id);
          writer.writeString(ClazzFeedFragment.Audio.$responseFields[2], ClazzFeedFragment.Audio.this.url);
          // writeInt takes the boxed Integer, so a null duration is written as null without
          // unboxing.
          writer.writeInt(ClazzFeedFragment.Audio.$responseFields[3], ClazzFeedFragment.Audio.this.duration);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Audio{__typename=" + this.__typename + ", id=" + this.id + ", url=" + this.url + ", duration=" + this.duration + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Audio) {
        Audio that = (Audio)o;
        // duration is compared null-safely because it is the one field the constructor does not
        // check.
        return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.url
          .equals(that.url) && ((this.duration == null) ? (that.duration == null) : this.duration
          .equals(that.duration)));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        // A null duration contributes 0, the same as a duration of 0, so both hash alike while
        // equals still tells them apart.
        h ^= (this.duration == null) ? 0 : this.duration.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.url = this.url;
      builder.duration = this.duration;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Mapper implements ResponseFieldMapper<Audio> {
      public ClazzFeedFragment.Audio map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        String url = reader.readString(ClazzFeedFragment.Audio.$responseFields[2]);
        // No intValue() call here, so a missing duration stays null instead of throwing as
        // required ints do in the other mappers.
        Integer duration = reader.readInt(ClazzFeedFragment.Audio.$responseFields[3]);
        return new ClazzFeedFragment.Audio(__typename, id, url, duration);
      }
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

      /**
       * duration may be left unset and is then passed as null.
       */
      public ClazzFeedFragment.Audio build() {
        Utils.checkNotNull(this.__typename, "__typename == null");
        Utils.checkNotNull(this.id, "id == null");
        Utils.checkNotNull(this.url, "url == null");
        return new ClazzFeedFragment.Audio(this.__typename, this.id, this.url, this.duration);
      }
    }
  }

  /**
   * Value type for the creator object; only __typename is required, avatarUrl and name may be
   * null.
   */
  public static class Creator {
    /**
     * Three plain String fields; indexes 1 and 2 are optional, so the reader may hand back null
     * for either.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String avatarUrl;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a null avatarUrl or name is kept as is.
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
        public void marshal(ResponseWriter writer) {
          writer.writeString(ClazzFeedFragment.Creator.$responseFields[0], ClazzFeedFragment.Creator.this.__typename);
          writer.writeString(ClazzFeedFragment.Creator.$responseFields[1], ClazzFeedFragment.Creator.this.avatarUrl);
          writer.writeString(ClazzFeedFragment.Creator.$responseFields[2], ClazzFeedFragment.Creator.this.name);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Creator{__typename=" + this.__typename + ", avatarUrl=" + this.avatarUrl + ", name=" + this.name + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Creator) {
        Creator that = (Creator)o;
        // Both optional strings are compared null-safely, so two creators with null names and
        // equal other fields are equal.
        return (this.__typename.equals(that.__typename) && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl
          .equals(that.avatarUrl)) && ((this.name == null) ? (that.name == null) : this.name
          .equals(that.name)));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.avatarUrl == null) ? 0 : this.avatarUrl.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.avatarUrl = this.avatarUrl;
      builder.name = this.name;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Mapper implements ResponseFieldMapper<Creator> {
      public ClazzFeedFragment.Creator map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String avatarUrl = reader.readString(ClazzFeedFragment.Creator.$responseFields[1]);
        String name = reader.readString(ClazzFeedFragment.Creator.$responseFields[2]);
        return new ClazzFeedFragment.Creator(__typename, avatarUrl, name);
      }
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

      /**
       * Building with only __typename set is allowed and yields a creator with null avatarUrl and
       * name.
       */
      public ClazzFeedFragment.Creator build() {
        Utils.checkNotNull(this.__typename, "__typename == null");
        return new ClazzFeedFragment.Creator(this.__typename, this.avatarUrl, this.name);
      }
    }
  }

  /**
   * Value type for the student object; holds just the required __typename and an optional id.
   */
  public static class Student {
    /**
     * id is an optional custom ID field, unlike the required ids of the media types.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Student(String __typename, String id) {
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
        public void marshal(ResponseWriter writer) {
          writer.writeString(ClazzFeedFragment.Student.$responseFields[0], ClazzFeedFragment.Student.this.__typename);
          // id may be null here; it is passed to writeCustom as is, without a null test.
          writer.writeCustom((ResponseField.CustomTypeField)ClazzFeedFragment.Student.$responseFields[1], ClazzFeedFragment.Student.this.id);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Student{__typename=" + this.__typename + ", id=" + this.id + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Student) {
        Student that = (Student)o;
        // id is compared null-safely since the constructor leaves it unchecked.
        return (this.__typename.equals(that.__typename) && ((this.id == null) ? (that.id == null) : this.id
          .equals(that.id)));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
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

    public static final class Mapper implements ResponseFieldMapper<Student> {
      public ClazzFeedFragment.Student map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        // A null id from the reader passes straight into the constructor, which accepts it.
        String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new ClazzFeedFragment.Student(__typename, id);
      }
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
       * Only __typename must be set; an unset id produces a student with a null id.
       */
      public ClazzFeedFragment.Student build() {
        Utils.checkNotNull(this.__typename, "__typename == null");
        return new ClazzFeedFragment.Student(this.__typename, this.id);
      }
    }
  }

  /**
   * Mutable staging area for the top-level fragment; plain setters store values as given, while
   * the Mutator overloads edit nested objects through their own builders.
   */
  public static final class Builder {
    private String __typename;

    private String title;

    private String content;

    private Boolean showHappenedAt;

    private ClazzFeedFragment.Student student;

    private ClazzFeedFragment.Creator creator;

    private ClazzFeedFragment.Audio audio;

    private List<ClazzFeedFragment.Image> images;

    private ClazzFeedFragment.Video video;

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

    public Builder student(ClazzFeedFragment.Student student) {
      this.student = student;
      return this;
    }

    public Builder creator(ClazzFeedFragment.Creator creator) {
      this.creator = creator;
      return this;
    }

    public Builder audio(ClazzFeedFragment.Audio audio) {
      this.audio = audio;
      return this;
    }

    public Builder images(List<ClazzFeedFragment.Image> images) {
      this.images = images;
      return this;
    }

    public Builder video(ClazzFeedFragment.Video video) {
      this.video = video;
      return this;
    }

    /**
     * Opens the current student with toBuilder(), or a blank builder when there is none, lets the
     * mutator edit it, then builds it at once; build() throws if __typename ends up null, leaving
     * this.student unchanged.
     */
    public Builder student(Mutator<ClazzFeedFragment.Student.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // Choosing toBuilder() for an existing student means the mutator sees and keeps its current
      // id unless it overwrites it.
      ClazzFeedFragment.Student.Builder builder = (this.student != null) ? this.student.toBuilder() : ClazzFeedFragment.Student.builder();
      mutator.accept(builder);
      this.student = builder.build();
      return this;
    }

    public Builder creator(Mutator<ClazzFeedFragment.Creator.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      ClazzFeedFragment.Creator.Builder builder = (this.creator != null) ? this.creator.toBuilder() : ClazzFeedFragment.Creator.builder();
      mutator.accept(builder);
      this.creator = builder.build();
      return this;
    }

    public Builder audio(Mutator<ClazzFeedFragment.Audio.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      ClazzFeedFragment.Audio.Builder builder = (this.audio != null) ? this.audio.toBuilder() : ClazzFeedFragment.Audio.builder();
      mutator.accept(builder);
      this.audio = builder.build();
      return this;
    }

    /**
     * Rebuilds the whole images list: each existing Image becomes a builder, the mutator may edit,
     * add or remove builders, and each one is built into a fresh list. Example: with images null
     * and a mutator that adds two builders, images becomes a new two-element list.
     */
    public Builder images(Mutator<List<ClazzFeedFragment.Image.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<ClazzFeedFragment.Image.Builder> builders = new ArrayList<ClazzFeedFragment.Image.Builder>();
      // A null images list yields an empty builder list, so the result below is an empty list
      // rather than null even if the mutator adds nothing.
      if (this.images != null)
        for (ClazzFeedFragment.Image item : this.images) {
          // Null elements stay as null builders so list positions are preserved through the
          // mutator.
          builders.add((item != null) ? item.toBuilder() : null);
        }
      // The mutator receives the ArrayList itself, so it can reorder, insert or remove entries as
      // well as change them.
      mutator.accept(builders);
      List<ClazzFeedFragment.Image> results = new ArrayList<ClazzFeedFragment.Image>();
      // Null builders become null elements again; any non-null builder missing __typename, id or
      // url throws here, and this.images is then left unchanged.
      for (ClazzFeedFragment.Image.Builder builder : builders)
        results.add((builder != null) ? builder.build() : null);
      // Always a new ArrayList, so the previous list reference, possibly shared with an existing
      // fragment via toBuilder(), is not modified.
      this.images = results;
      return this;
    }

    public Builder video(Mutator<ClazzFeedFragment.Video.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      ClazzFeedFragment.Video.Builder builder = (this.video != null) ? this.video.toBuilder() : ClazzFeedFragment.Video.builder();
      mutator.accept(builder);
      this.video = builder.build();
      return this;
    }

    /**
     * Only __typename is enforced; every optional field, nested object and the images list is
     * passed on exactly as stored, null included.
     */
    public ClazzFeedFragment build() {
      Utils.checkNotNull(this.__typename, "__typename == null");
      return new ClazzFeedFragment(this.__typename, this.title, this.content, this.showHappenedAt, this.student, this.creator, this.audio, this.images, this.video);
    }
  }
}
