/*
 * Holds one GraphQL GuardianActivityFeed result as immutable value objects: the top level has
 * optional content and title and nests Audio, Video (which requires an Image), a list of Image1,
 * Creator and Child. Mapper reads each field from a ResponseReader in the order of the static
 * $responseFields array and hands nested objects to each type's own Mapper. marshaller() writes
 * the same fields in the same order to a ResponseWriter. Every type checks its required fields in
 * its constructor, caches toString and hashCode on first use, and offers Builder and toBuilder for
 * edited copies, including Mutator overloads that edit nested builders in place.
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
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GuardianFeedFragment implements GraphqlFragment {
  /**
   * Query text for this fragment. Its nested selections line up with the Audio, Video with its
   * Image, Image1, Creator and Child types below, and the top-level selection lines up with
   * $responseFields.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment GuardianFeedFragment on GuardianActivityFeed {\n"
          + "  __typename\n"
          + "  content\n"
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
          + "    image {\n"
          + "      __typename\n"
          + "      id\n"
          + "      url\n"
          + "      rotation\n"
          + "      width\n"
          + "      height\n"
          + "      rotation\n"
          + "    }\n"
          + "  }\n"
          + "  images {\n"
          + "    __typename\n"
          + "    id\n"
          + "    url\n"
          + "    width\n"
          + "    height\n"
          + "    rotation\n"
          + "  }\n"
          + "  creator {\n"
          + "    __typename\n"
          + "    name\n"
          + "    avatarUrl\n"
          + "  }\n"
          + "  child {\n"
          + "    __typename\n"
          + "    id\n"
          + "    name\n"
          + "    avatarUrl\n"
          + "    role\n"
          + "  }\n"
          + "  title\n"
          + "}";

  /**
   * Field descriptors shared by marshaller() and Mapper, which both address them by position: 0
   * __typename, 1 content, 2 audio, 3 video, 4 images, 5 creator, 6 child, 7 title. The fourth
   * argument is the optional flag, so only __typename is non-nullable here. Reordering entries
   * without updating both index users would pair values with the wrong field names.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("audio", "audio", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("video", "video", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("creator", "creator", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("child", "child", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Always non-null: the constructor rejects null, and so does Builder.build().
   */
  final String __typename;

  final String content;

  final Audio audio;

  final Video video;

  /**
   * Stored by reference as passed in, not copied. Lists built through the images Mutator overload
   * may contain null entries.
   */
  final List<Image1> images;

  final Creator creator;

  final Child child;

  final String title;

  /**
   * Lazily built description. It stays null until the first toString() call and is then reused,
   * because every field it reads is final.
   */
  private transient volatile String $toString;

  /**
   * Cached result of hashCode(). It is only meaningful once $hashCodeMemoized is true, because 0
   * is itself a possible hash value and cannot mark "not yet computed".
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is stored, so a thread that sees true also sees the stored hash through
   * the volatile write order.
   */
  private transient volatile boolean $hashCodeMemoized;

  public GuardianFeedFragment(@NotNull String __typename, @Nullable String content,
      @Nullable Audio audio, @Nullable Video video, @Nullable List<Image1> images,
      @Nullable Creator creator, @Nullable Child child, @Nullable String title) {
    // The message text "__typename == null" identifies which required field was missing when
    // Mapper or a Builder passes null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.content = content;
    this.audio = audio;
    this.video = video;
    this.images = images;
    this.creator = creator;
    this.child = child;
    this.title = title;
  }

  @NotNull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public String content() {
    return this.content;
  }

  @Nullable
  public Audio audio() {
    return this.audio;
  }

  @Nullable
  public Video video() {
    return this.video;
  }

  @Nullable
  public List<Image1> images() {
    return this.images;
  }

  @Nullable
  public Creator creator() {
    return this.creator;
  }

  @Nullable
  public Child child() {
    return this.child;
  }

  @Nullable
  public String title() {
    return this.title;
  }

  @NotNull
  public ResponseFieldMarshaller marshaller() {
    // Each call returns a new marshaller that captures this instance's final fields, so it can be
    // kept and run later with the same output.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], content);
        // A null nested object is passed as a null marshaller, so the writer records the field as
        // null instead of calling into a missing object.
        writer.writeObject($responseFields[2], audio != null ? audio.marshaller() : null);
        writer.writeObject($responseFields[3], video != null ? video.marshaller() : null);
        // Each element is written through its own marshaller as one list item, keeping the list
        // order.
        writer.writeList($responseFields[4], images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The ListWriter callback receives a raw List, so items are iterated with a raw
            // Iterator and cast back to Image1 one by one.
            for (Iterator i = items.iterator(); i.hasNext();) {
              Image1 $item = (Image1) i.next();
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeObject($responseFields[5], creator != null ? creator.marshaller() : null);
        writer.writeObject($responseFields[6], child != null ? child.marshaller() : null);
        writer.writeString($responseFields[7], title);
      }
    };
  }

  @Override
  public String toString() {
    // The string is built once from all eight fields in declaration order. Nested objects
    // contribute their own cached toString() text, giving output like
    // GuardianFeedFragment{__typename=..., audio=Audio{...}, ...}.
    if ($toString == null) {
      $toString = "GuardianFeedFragment{"
        + "__typename=" + __typename + ", "
        + "content=" + content + ", "
        + "audio=" + audio + ", "
        + "video=" + video + ", "
        + "images=" + images + ", "
        + "creator=" + creator + ", "
        + "child=" + child + ", "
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
    if (o instanceof GuardianFeedFragment) {
      GuardianFeedFragment that = (GuardianFeedFragment) o;
      // __typename is compared directly because the constructor makes it non-null. Every nullable
      // field counts as equal when both sides are null or when equals() holds, so nested objects
      // and the images list are compared by value.
      return this.__typename.equals(that.__typename)
       && (this.content == null ? that.content == null : this.content.equals(that.content))
       && (this.audio == null ? that.audio == null : this.audio.equals(that.audio))
       && (this.video == null ? that.video == null : this.video.equals(that.video))
       && (this.images == null ? that.images == null : this.images.equals(that.images))
       && (this.creator == null ? that.creator == null : this.creator.equals(that.creator))
       && (this.child == null ? that.child == null : this.child.equals(that.child))
       && (this.title == null ? that.title == null : this.title.equals(that.title));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hash mixing: start from 1, then for each field in declaration order multiply by 1000003 and
    // XOR in the field's hash, with 0 for null. For example, with __typename "A" (hash 65), the
    // first step gives 1 * 1000003 = 1000003, then 1000003 ^ 65 = 999938. Int overflow in later
    // multiplications simply wraps.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (audio == null) ? 0 : audio.hashCode();
      h *= 1000003;
      h ^= (video == null) ? 0 : video.hashCode();
      h *= 1000003;
      h ^= (images == null) ? 0 : images.hashCode();
      h *= 1000003;
      h ^= (creator == null) ? 0 : creator.hashCode();
      h *= 1000003;
      h ^= (child == null) ? 0 : child.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      // The hash is stored before the flag is set. A reader that sees the flag true then reads a
      // complete value, and two threads computing at once arrive at the same number.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field reference into a new Builder. The images list is handed over as the same
   * reference, not copied, until a later images(...) call on the builder replaces it.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .content(this.content)
      .audio(this.audio)
      .video(this.video)
      .images(this.images)
      .creator(this.creator)
      .child(this.child)
      .title(this.title);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable staging area for a GuardianFeedFragment. Setters only store values, and all validation
   * waits until build().
   */
  public static final class Builder {
    private String __typename;

    private String content;

    private Audio audio;

    private Video video;

    private List<Image1> images;

    private Creator creator;

    private Child child;

    private String title;

    /**
     * Package-private constructor, so outside code obtains builders through builder() or
     * toBuilder().
     */
    Builder() {
    }

    public Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder content(@Nullable String content) {
      this.content = content;
      return this;
    }

    public Builder audio(@Nullable Audio audio) {
      this.audio = audio;
      return this;
    }

    public Builder video(@Nullable Video video) {
      this.video = video;
      return this;
    }

    public Builder images(@Nullable List<Image1> images) {
      this.images = images;
      return this;
    }

    public Builder creator(@Nullable Creator creator) {
      this.creator = creator;
      return this;
    }

    public Builder child(@Nullable Child child) {
      this.child = child;
      return this;
    }

    public Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }

    /**
     * Edits the nested audio in place. It starts from a builder of the current value, or an empty
     * one when audio is null, lets the mutator change it, and stores the rebuilt result. From an
     * empty builder the mutator must set __typename, id and url, or Audio.Builder.build() rejects
     * them.
     */
    public Builder audio(@NotNull Mutator<Audio.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // Starting from toBuilder() keeps fields the mutator does not touch, so changing only the
      // url keeps the existing id and duration.
      Audio.Builder builder = this.audio != null ? this.audio.toBuilder() : Audio.builder();
      mutator.accept(builder);
      this.audio = builder.build();
      return this;
    }

    public Builder video(@NotNull Mutator<Video.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Video.Builder builder = this.video != null ? this.video.toBuilder() : Video.builder();
      mutator.accept(builder);
      this.video = builder.build();
      return this;
    }

    /**
     * Edits the image list through builders. Each current Image1 becomes an Image1.Builder, the
     * mutator may change, add, remove or reorder entries, and each entry is then built back into a
     * fresh ArrayList.
     */
    public Builder images(@NotNull Mutator<List<Image1.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // With images null the mutator receives an empty list. For example, adding one configured
      // builder leaves images as a one-element list, not null.
      List<Image1.Builder> builder = new ArrayList<>();
      if (this.images != null) {
        for (Image1 _v : this.images) {
          // Null elements stay null rather than becoming builders, so their positions survive the
          // round trip.
          builder.add(_v != null ? _v.toBuilder() : null);
        }
      }
      mutator.accept(builder);
      // A new list is built instead of writing into the previous one, so a list passed earlier
      // through images(List) is left as it was.
      List<Image1> copy = new ArrayList<>();
      for (Image1.Builder _v : builder) {
        // Each non-null builder is built here, so an entry missing __typename, id or url is
        // rejected during this call rather than at the outer build().
        copy.add(_v != null ? _v.build() : null);
      }
      this.images = copy;
      return this;
    }

    /**
     * Same pattern as the audio overload. An absent creator starts from an empty Creator.Builder,
     * which needs only __typename to build.
     */
    public Builder creator(@NotNull Mutator<Creator.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Creator.Builder builder = this.creator != null ? this.creator.toBuilder() : Creator.builder();
      mutator.accept(builder);
      this.creator = builder.build();
      return this;
    }

    /**
     * Same pattern as the audio overload. An absent child starts from an empty Child.Builder,
     * which needs __typename and id before it can build.
     */
    public Builder child(@NotNull Mutator<Child.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Child.Builder builder = this.child != null ? this.child.toBuilder() : Child.builder();
      mutator.accept(builder);
      this.child = builder.build();
      return this;
    }

    /**
     * Only __typename is checked. Every other field may still be null, and nested objects were
     * already validated when they were built.
     */
    public GuardianFeedFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new GuardianFeedFragment(__typename, content, audio, video, images, creator, child, title);
    }
  }

  /**
   * Turns a response into a GuardianFeedFragment. The nested mappers are created once per Mapper
   * instance and reused for every map() call and every list element.
   */
  public static final class Mapper implements ResponseFieldMapper<GuardianFeedFragment> {
    final Audio.Mapper audioFieldMapper = new Audio.Mapper();

    final Video.Mapper videoFieldMapper = new Video.Mapper();

    final Image1.Mapper image1FieldMapper = new Image1.Mapper();

    final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

    final Child.Mapper childFieldMapper = new Child.Mapper();

    @Override
    public GuardianFeedFragment map(ResponseReader reader) {
      // Fields are read in $responseFields order, one index per field, matching the order
      // marshaller() writes them.
      final String __typename = reader.readString($responseFields[0]);
      final String content = reader.readString($responseFields[1]);
      // The reader calls back into audioFieldMapper for the nested object, and that mapper reads
      // with Audio's own $responseFields.
      final Audio audio = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Audio>() {
        @Override
        public Audio read(ResponseReader reader) {
          return audioFieldMapper.map(reader);
        }
      });
      final Video video = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Video>() {
        @Override
        public Video read(ResponseReader reader) {
          return videoFieldMapper.map(reader);
        }
      });
      // The list reader runs once per list element, and each element is read as an object through
      // image1FieldMapper. The images selection therefore becomes Image1 values, not Image values.
      final List<Image1> images = reader.readList($responseFields[4], new ResponseReader.ListReader<Image1>() {
        @Override
        public Image1 read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Image1>() {
            @Override
            public Image1 read(ResponseReader reader) {
              return image1FieldMapper.map(reader);
            }
          });
        }
      });
      final Creator creator = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Creator>() {
        @Override
        public Creator read(ResponseReader reader) {
          return creatorFieldMapper.map(reader);
        }
      });
      final Child child = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Child>() {
        @Override
        public Child read(ResponseReader reader) {
          return childFieldMapper.map(reader);
        }
      });
      final String title = reader.readString($responseFields[7]);
      // A null __typename from the reader is rejected here by the constructor's check. All other
      // top-level values may be null.
      return new GuardianFeedFragment(__typename, content, audio, video, images, creator, child, title);
    }
  }

  /**
   * The audio selection. id, url and __typename are required, and duration is an optional Integer,
   * so a missing duration is kept as null rather than 0.
   */
  public static class Audio {
    /**
     * Position order is 0 __typename, 1 id, 2 url, 3 duration. id is declared as the custom scalar
     * CustomType.ID, so it is read and written through the custom-type calls.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final Integer duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Three required arguments are checked, in the order __typename, id, url. duration is stored
     * as given.
     */
    public Audio(@NotNull String __typename, @NotNull String id, @NotNull String url,
        @Nullable Integer duration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.duration = duration;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String url() {
      return this.url;
    }

    @Nullable
    public Integer duration() {
      return this.duration;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The array is typed as plain ResponseField, so the id entry is cast to CustomTypeField
          // before writeCustom can use it.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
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
        // The three required fields are compared directly without null guards. Only duration needs
        // the both-null case.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && (this.duration == null ? that.duration == null : this.duration.equals(that.duration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003 and XOR mixing as the outer type, over four fields. A null
      // duration adds 0 after its multiply step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields, so build() on the result without changes gives an instance equal to
     * this one.
     */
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

      public Builder duration(@Nullable Integer duration) {
        this.duration = duration;
        return this;
      }

      /**
       * Checks the three required fields before construction. The constructor repeats the same
       * checks, so direct construction is covered as well.
       */
      public Audio build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Audio(__typename, id, url, duration);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Audio> {
      @Override
      public Audio map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The custom-type read returns Object, so the value is cast to String, the type the id
        // field holds.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Integer duration = reader.readInt($responseFields[3]);
        return new Audio(__typename, id, url, duration);
      }
    }
  }

  /**
   * The video selection. Every field is required, including the nested Image, so a Video never
   * holds a null image.
   */
  public static class Video {
    /**
     * Index 3 is an object field marked non-optional (false), unlike the optional objects at the
     * top level.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final Image image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Video(@NotNull String __typename, @NotNull String id, @NotNull String url,
        @NotNull Image image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      // Because image is checked non-null here, marshaller(), equals() and hashCode() call methods
      // on it without a null branch.
      this.image = Utils.checkNotNull(image, "image == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String url() {
      return this.url;
    }

    @NotNull
    public Image image() {
      return this.image;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          // The image's own marshaller writes its fields nested under the "image" response name.
          writer.writeObject($responseFields[3], image.marshaller());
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
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && this.image.equals(that.image);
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= image.hashCode();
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
        .image(this.image);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private Image image;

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

      public Builder image(@NotNull Image image) {
        this.image = image;
        return this;
      }

      /**
       * Edits the required image in place. Without a current image, the mutator must supply
       * __typename, id and url, or Image.Builder.build() rejects them. Width, height and rotation
       * fall back to 0 if the mutator leaves them unset.
       */
      public Builder image(@NotNull Mutator<Image.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image.Builder builder = this.image != null ? this.image.toBuilder() : Image.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      public Video build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        // Unlike the outer builder, all four Video fields are checked here, image included.
        Utils.checkNotNull(image, "image == null");
        return new Video(__typename, id, url, image);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Video> {
      /**
       * Created once per Video.Mapper and reused for each nested image read.
       */
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        // The callback maps the nested object with Image's field order: rotation, then width, then
        // height.
        final Image image = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        // If the reader yields null for any of the four fields, this constructor call rejects it.
        return new Video(__typename, id, url, image);
      }
    }
  }

  /**
   * Image nested under video. It has the same fields as Image1 but in a different position order,
   * so each type must be read and written with its own $responseFields.
   */
  public static class Image {
    /**
     * Position order is 0 __typename, 1 id, 2 url, 3 rotation, 4 width, 5 height. All six are
     * non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * Primitive field, so it can never be null. An unset builder value becomes 0.
     */
    final int rotation;

    final double width;

    final double height;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(@NotNull String __typename, @NotNull String id, @NotNull String url, int rotation,
        double width, double height) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.rotation = rotation;
      this.width = width;
      this.height = height;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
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

    @NotNull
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
        // Doubles are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ. This
        // matches Double.hashCode in hashCode(), keeping equal objects with equal hashes.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && this.rotation == that.rotation
         && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width)
         && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height);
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        // An int's own value serves as its hash, so rotation is XORed in directly. For example, 90
        // flips exactly the bits set in 90.
        h ^= rotation;
        h *= 1000003;
        // Boxing to use Double.hashCode gives a hash based on the same bits that equals()
        // compares.
        h ^= Double.valueOf(width).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(height).hashCode();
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

    /**
     * The primitive fields start at 0 and 0.0, so build() succeeds even if rotation, width and
     * height were never set.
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
       * Only the three String fields can be checked. The primitives always hold a number, possibly
       * the 0 default.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Image(__typename, id, url, rotation, width, height);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        // readInt returns a boxed Integer, which is unboxed here into the primitive field.
        final int rotation = reader.readInt($responseFields[3]);
        final double width = reader.readDouble($responseFields[4]);
        final double height = reader.readDouble($responseFields[5]);
        // Values are passed in this type's own order (rotation, width, height), which is not
        // Image1's order.
        return new Image(__typename, id, url, rotation, width, height);
      }
    }
  }

  /**
   * Element type of the top-level images list. It carries the same data as Image, but lays out
   * width, height, rotation in that order at positions 3, 4, 5.
   */
  public static class Image1 {
    /**
     * Index order here is width 3, height 4, rotation 5. marshaller() and Mapper follow it, and
     * Image's indices must not be reused for this type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final double width;

    final double height;

    final int rotation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image1(@NotNull String __typename, @NotNull String id, @NotNull String url, double width,
        double height, int rotation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.width = width;
      this.height = height;
      this.rotation = rotation;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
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

    @NotNull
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
      if (o instanceof Image1) {
        Image1 that = (Image1) o;
        // Same rules as Image.equals: bitwise double comparison, plain int comparison for
        // rotation, and direct equals() on the required Strings.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width)
         && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)
         && this.rotation == that.rotation;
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        // Width and height are mixed in before rotation, matching this type's field order. The
        // same values as an Image therefore generally hash differently.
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
       * Only the String fields are checked. Unset width, height and rotation build as 0.0, 0.0 and
       * 0.
       */
      public Image1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Image1(__typename, id, url, width, height, rotation);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Image1> {
      @Override
      public Image1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        // Position 3 is read as a double here, whereas Image reads position 3 as an int rotation.
        final double width = reader.readDouble($responseFields[3]);
        final double height = reader.readDouble($responseFields[4]);
        final int rotation = reader.readInt($responseFields[5]);
        return new Image1(__typename, id, url, width, height, rotation);
      }
    }
  }

  /**
   * Creator of the feed entry. Only __typename is required. name and avatarUrl may be null, and
   * this type has no id.
   */
  public static class Creator {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * name and avatarUrl are stored without checks, so both accessors may return null.
     */
    public Creator(@NotNull String __typename, @Nullable String name, @Nullable String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.avatarUrl = avatarUrl;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String avatarUrl() {
      return this.avatarUrl;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Creator{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Creator) {
        Creator that = (Creator) o;
        // Both optional Strings use the null-aware comparison, so two creators with only
        // __typename set are equal when their typenames match.
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl));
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
        .name(this.name)
        .avatarUrl(this.avatarUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

      private String avatarUrl;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      /**
       * Only __typename is required, so builder().__typename("X").build() gives a creator with a
       * null name and a null avatarUrl.
       */
      public Creator build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator(__typename, name, avatarUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String avatarUrl = reader.readString($responseFields[2]);
        return new Creator(__typename, name, avatarUrl);
      }
    }
  }

  /**
   * Child linked to the feed entry. __typename and id are required, and name, avatarUrl and role
   * are optional Strings.
   */
  public static class Child {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    final String role;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Child(@NotNull String __typename, @NotNull String id, @Nullable String name,
        @Nullable String avatarUrl, @Nullable String role) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // id is the only required field besides __typename. The three optional Strings are kept as
      // given, including null.
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.role = role;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String avatarUrl() {
      return this.avatarUrl;
    }

    @Nullable
    public String role() {
      return this.role;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is written through the custom-scalar path because position 1 is declared with
          // CustomType.ID, matching how Mapper reads it.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
          writer.writeString($responseFields[4], role);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl + ", "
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
        // Required fields are compared directly. The three optional ones are equal when both are
        // null or when equals() holds.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl))
         && (this.role == null ? that.role == null : this.role.equals(that.role));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (role == null) ? 0 : role.hashCode();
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
        .avatarUrl(this.avatarUrl)
        .role(this.role);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String avatarUrl;

      private String role;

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

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder role(@Nullable String role) {
        this.role = role;
        return this;
      }

      /**
       * Checks __typename, then id. A child builder made through the outer Mutator overload must
       * set both before this call succeeds.
       */
      public Child build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Child(__typename, id, name, avatarUrl, role);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Child> {
      @Override
      public Child map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Custom scalar read, cast to String. A null id from the reader is rejected by the
        // constructor on the next lines.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        final String role = reader.readString($responseFields[4]);
        return new Child(__typename, id, name, avatarUrl, role);
      }
    }
  }
}
