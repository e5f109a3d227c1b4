/*
 * Models the Inspiration fragment: a root object with an id, a type enum, a required age range, a
 * selection flag and count, and optional nested media, library, album-style and teacher objects,
 * plus a metadata object that embeds InspirationUnionFragment. Each nested type pairs a
 * $responseFields table with a Mapper that reads a response into immutable objects and a
 * marshaller that writes them back field by field. Parent mappers and marshallers call the child
 * type's own. Builders, including Mutator overloads that rebuild one nested object, give the
 * copy-and-edit path. Two fields take their argument from the operation variables kindergartenId
 * and clazzId.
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
import com.obviro.library.api.type.InspirationTypeEnum;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class InspirationFragment implements GraphqlFragment {
  /**
   * Root descriptor table, indexes 0 to 13 in declaration order, shared by the marshaller and the
   * Mapper. The boolean after the arguments is false for __typename, age, kindergartenSelect and
   * selectedCount. These are the fields this class either refuses as null or holds as primitives.
   * The argument maps on kindergartenSelect and lastUsedTeacher use kind Variable, so the argument
   * value comes from the named operation variable rather than a literal.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("age", "age", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("kindergartenSelect", "kindergartenSelect", new UnmodifiableMapBuilder<String, Object>(1)
        .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "kindergartenId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("video", "video", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("kindergartenLibrary", "kindergartenLibrary", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("selectedCount", "selectedCount", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("albumPageStyleIntro", "albumPageStyleIntro", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("albumPageStyle", "albumPageStyle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("source", "source", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("lastUsedTeacher", "lastUsedTeacher", new UnmodifiableMapBuilder<String, Object>(1)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Fragment text sent with queries. Its top-level selections match $responseFields one for one,
   * and each nested selection matches the table of the inner class that holds it. It uses
   * $kindergartenId and $clazzId, so any operation that includes it must declare both variables.
   * It also spreads InspirationUnionFragment, whose definition has to be sent along with it.
   */
  public static final String FRAGMENT_DEFINITION = "fragment InspirationFragment on Inspiration {\n"
      + "  __typename\n"
      + "  id\n"
      + "  metadata {\n"
      + "    __typename\n"
      + "    ... InspirationUnionFragment\n"
      + "  }\n"
      + "  type\n"
      + "  age {\n"
      + "    __typename\n"
      + "    startMonth\n"
      + "    endMonth\n"
      + "  }\n"
      + "  kindergartenSelect(kindergartenId:$kindergartenId)\n"
      + "  images {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    width\n"
      + "    height\n"
      + "    rotation\n"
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
      + "  kindergartenLibrary {\n"
      + "    __typename\n"
      + "    subjectUrl\n"
      + "    creator {\n"
      + "      __typename\n"
      + "      name\n"
      + "    }\n"
      + "  }\n"
      + "  selectedCount\n"
      + "  albumPageStyleIntro {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "  albumPageStyle {\n"
      + "    __typename\n"
      + "    id\n"
      + "    uri\n"
      + "    images {\n"
      + "      __typename\n"
      + "      url\n"
      + "      rotation\n"
      + "    }\n"
      + "  }\n"
      + "  source\n"
      + "  lastUsedTeacher(clazzId:$clazzId) {\n"
      + "    __typename\n"
      + "    name\n"
      + "    nickname\n"
      + "  }\n"
      + "}";

  final String __typename;

  final String id;

  /**
   * Nullable, but when present it always carries a Fragments holder, since Metadata rejects a null
   * one.
   */
  final Metadata metadata;

  /**
   * Parsed by the Mapper from the response string and written back through rawValue(). It is null
   * when the response had no value.
   */
  final InspirationTypeEnum type;

  /**
   * The one nested object that is required. The constructor, build(), equals and hashCode all rely
   * on it being non-null.
   */
  final Age age;

  /**
   * Primitive, so it is false in any Builder where it was never set.
   */
  final boolean kindergartenSelect;

  /**
   * Kept as the very list reference passed in; the constructor does not copy it. The cached hash
   * and string reflect its contents at the time they were first computed.
   */
  final List<Image> images;

  final Video video;

  final KindergartenLibrary kindergartenLibrary;

  /**
   * Primitive like kindergartenSelect, so an unset Builder yields 0.
   */
  final int selectedCount;

  final AlbumPageStyleIntro albumPageStyleIntro;

  final AlbumPageStyle albumPageStyle;

  final String source;

  final LastUsedTeacher lastUsedTeacher;

  /**
   * Lazily filled caches for toString and hashCode. Because every field is final, one computation
   * is reused, and volatile makes the cached value visible across threads.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and age are checked. Every other reference may be null, and the two primitives
   * take whatever the caller passes, including a negative selectedCount.
   */
  public InspirationFragment(String __typename, String id, Metadata metadata, InspirationTypeEnum type, Age age, boolean kindergartenSelect, List<Image> images, Video video, KindergartenLibrary kindergartenLibrary, int selectedCount, AlbumPageStyleIntro albumPageStyleIntro, AlbumPageStyle albumPageStyle, String source, LastUsedTeacher lastUsedTeacher) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.metadata = metadata;
    this.type = type;
    this.age = Utils.checkNotNull(age, "age == null");
    this.kindergartenSelect = kindergartenSelect;
    this.images = images;
    this.video = video;
    this.kindergartenLibrary = kindergartenLibrary;
    this.selectedCount = selectedCount;
    this.albumPageStyleIntro = albumPageStyleIntro;
    this.albumPageStyle = albumPageStyle;
    this.source = source;
    this.lastUsedTeacher = lastUsedTeacher;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public Metadata metadata() {
    return this.metadata;
  }

  public InspirationTypeEnum type() {
    return this.type;
  }

  public Age age() {
    return this.age;
  }

  public boolean kindergartenSelect() {
    return this.kindergartenSelect;
  }

  public List<Image> images() {
    return this.images;
  }

  public Video video() {
    return this.video;
  }

  public KindergartenLibrary kindergartenLibrary() {
    return this.kindergartenLibrary;
  }

  public int selectedCount() {
    return this.selectedCount;
  }

  public AlbumPageStyleIntro albumPageStyleIntro() {
    return this.albumPageStyleIntro;
  }

  public AlbumPageStyle albumPageStyle() {
    return this.albumPageStyle;
  }

  public String source() {
    return this.source;
  }

  public LastUsedTeacher lastUsedTeacher() {
    return this.lastUsedTeacher;
  }

  /**
   * Returns a callback rather than writing at once, so no field is read until marshal runs. Fields
   * go out by table index. Each nested object hands over its own marshaller, or null when the
   * field is absent.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast is needed because writeCustom takes a CustomTypeField, which is what
        // forCustomType built at index 1. The id goes through the ID custom type rather than as a
        // plain string.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeObject($responseFields[2], metadata != null ? metadata.marshaller() : null);
        // The enum goes out as its rawValue() string, the same form the Mapper parses, so a
        // read-then-write round trip keeps the response's spelling.
        writer.writeString($responseFields[3], type != null ? type.rawValue() : null);
        writer.writeObject($responseFields[4], age != null ? age.marshaller() : null);
        // Written from the primitive, so false is sent even when the value was never set through a
        // Builder.
        writer.writeBoolean($responseFields[5], kindergartenSelect);
        // Walks the stored list and casts each item back to Image before asking for its
        // marshaller. A null item fails at the marshaller() call, and an item of another type
        // fails at the cast.
        writer.writeList($responseFields[6], images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((Image) $item).marshaller());
            }
          }
        });
        writer.writeObject($responseFields[7], video != null ? video.marshaller() : null);
        writer.writeObject($responseFields[8], kindergartenLibrary != null ? kindergartenLibrary.marshaller() : null);
        // Like kindergartenSelect, always written as a number, 0 when it was never set.
        writer.writeInt($responseFields[9], selectedCount);
        writer.writeObject($responseFields[10], albumPageStyleIntro != null ? albumPageStyleIntro.marshaller() : null);
        writer.writeObject($responseFields[11], albumPageStyle != null ? albumPageStyle.marshaller() : null);
        writer.writeString($responseFields[12], source);
        // The teacher object is written without its clazzId argument; that argument lives only in
        // the descriptor.
        writer.writeObject($responseFields[13], lastUsedTeacher != null ? lastUsedTeacher.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built once and cached. Nested objects contribute their own cached toString, so the first
    // call walks the whole tree.
    if ($toString == null) {
      $toString = "InspirationFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "metadata=" + metadata + ", "
        + "type=" + type + ", "
        + "age=" + age + ", "
        + "kindergartenSelect=" + kindergartenSelect + ", "
        + "images=" + images + ", "
        + "video=" + video + ", "
        + "kindergartenLibrary=" + kindergartenLibrary + ", "
        + "selectedCount=" + selectedCount + ", "
        + "albumPageStyleIntro=" + albumPageStyleIntro + ", "
        + "albumPageStyle=" + albumPageStyle + ", "
        + "source=" + source + ", "
        + "lastUsedTeacher=" + lastUsedTeacher
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InspirationFragment) {
      InspirationFragment that = (InspirationFragment) o;
      // __typename and age are compared directly because the constructor forbids null for both.
      // Primitives use ==, and every other field treats two nulls as equal. Nested objects and the
      // images list compare by value through their own equals.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata))
       && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
       && this.age.equals(that.age)
       && this.kindergartenSelect == that.kindergartenSelect
       && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
       && ((this.video == null) ? (that.video == null) : this.video.equals(that.video))
       && ((this.kindergartenLibrary == null) ? (that.kindergartenLibrary == null) : this.kindergartenLibrary.equals(that.kindergartenLibrary))
       && this.selectedCount == that.selectedCount
       && ((this.albumPageStyleIntro == null) ? (that.albumPageStyleIntro == null) : this.albumPageStyleIntro.equals(that.albumPageStyleIntro))
       && ((this.albumPageStyle == null) ? (that.albumPageStyle == null) : this.albumPageStyle.equals(that.albumPageStyle))
       && ((this.source == null) ? (that.source == null) : this.source.equals(that.source))
       && ((this.lastUsedTeacher == null) ? (that.lastUsedTeacher == null) : this.lastUsedTeacher.equals(that.lastUsedTeacher));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each of the fourteen fields in declaration order, multiplies by 1000003
    // then XORs in that field's hash, letting int overflow wrap. An absent field adds 0 but still
    // takes its multiply, so moving a value to another field changes the result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (metadata == null) ? 0 : metadata.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : type.hashCode();
      h *= 1000003;
      h ^= age.hashCode();
      h *= 1000003;
      // Boolean.hashCode is 1231 for true and 1237 for false, so the flag always changes the
      // running value.
      h ^= Boolean.valueOf(kindergartenSelect).hashCode();
      h *= 1000003;
      h ^= (images == null) ? 0 : images.hashCode();
      h *= 1000003;
      h ^= (video == null) ? 0 : video.hashCode();
      h *= 1000003;
      h ^= (kindergartenLibrary == null) ? 0 : kindergartenLibrary.hashCode();
      h *= 1000003;
      // The int goes in as its own hash. For example, selectedCount 5 flips the low three bits of
      // the running value by 5 before the next multiply.
      h ^= selectedCount;
      h *= 1000003;
      h ^= (albumPageStyleIntro == null) ? 0 : albumPageStyleIntro.hashCode();
      h *= 1000003;
      h ^= (albumPageStyle == null) ? 0 : albumPageStyle.hashCode();
      h *= 1000003;
      h ^= (source == null) ? 0 : source.hashCode();
      h *= 1000003;
      h ^= (lastUsedTeacher == null) ? 0 : lastUsedTeacher.hashCode();
      // Hash before flag. If the flag were set first, another thread could see it true and return
      // the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Passes the nested objects and the images list to the new Builder as they are rather than
   * copying them. The nested objects have only final fields, but the list is the same instance.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .metadata(this.metadata)
      .type(this.type)
      .age(this.age)
      .kindergartenSelect(this.kindergartenSelect)
      .images(this.images)
      .video(this.video)
      .kindergartenLibrary(this.kindergartenLibrary)
      .selectedCount(this.selectedCount)
      .albumPageStyleIntro(this.albumPageStyleIntro)
      .albumPageStyle(this.albumPageStyle)
      .source(this.source)
      .lastUsedTeacher(this.lastUsedTeacher);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable staging area with no checks until build(). Setters overwrite and return the builder
   * for chaining, and the two primitives start at false and 0.
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private Metadata metadata;

    private InspirationTypeEnum type;

    private Age age;

    private boolean kindergartenSelect;

    private List<Image> images;

    private Video video;

    private KindergartenLibrary kindergartenLibrary;

    private int selectedCount;

    private AlbumPageStyleIntro albumPageStyleIntro;

    private AlbumPageStyle albumPageStyle;

    private String source;

    private LastUsedTeacher lastUsedTeacher;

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

    public Builder metadata(Metadata metadata) {
      this.metadata = metadata;
      return this;
    }

    /**
     * Rebuilds metadata in one step. It starts from a builder of the current value, or an empty
     * one when none is set, lets the mutator change it, and builds it at once. Because build()
     * runs here, Metadata's checks apply at this call: from an empty start, a mutator that sets no
     * __typename or fragments is rejected.
     */
    public Builder metadata(Mutator<Metadata.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Metadata.Builder builder = this.metadata != null ? this.metadata.toBuilder() : Metadata.builder();
      mutator.accept(builder);
      this.metadata = builder.build();
      return this;
    }

    public Builder type(InspirationTypeEnum type) {
      this.type = type;
      return this;
    }

    public Builder age(Age age) {
      this.age = age;
      return this;
    }

    /**
     * Example: with no age set, a mutator that only calls endMonth(36) leaves __typename null, so
     * Age's build() rejects it here rather than at the outer build(). With an age of 12 to 24
     * already set, the same mutator yields 12 to 36.
     */
    public Builder age(Mutator<Age.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Age.Builder builder = this.age != null ? this.age.toBuilder() : Age.builder();
      mutator.accept(builder);
      this.age = builder.build();
      return this;
    }

    public Builder kindergartenSelect(boolean kindergartenSelect) {
      this.kindergartenSelect = kindergartenSelect;
      return this;
    }

    public Builder images(List<Image> images) {
      this.images = images;
      return this;
    }

    public Builder video(Video video) {
      this.video = video;
      return this;
    }

    /**
     * Same pattern for video. The result's cover image can itself be edited through
     * Video.Builder's own image(Mutator).
     */
    public Builder video(Mutator<Video.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Video.Builder builder = this.video != null ? this.video.toBuilder() : Video.builder();
      mutator.accept(builder);
      this.video = builder.build();
      return this;
    }

    public Builder kindergartenLibrary(KindergartenLibrary kindergartenLibrary) {
      this.kindergartenLibrary = kindergartenLibrary;
      return this;
    }

    /**
     * Rebuilds kindergartenLibrary through its builder. The creator inside can be reached with the
     * nested builder's creator(Mutator).
     */
    public Builder kindergartenLibrary(Mutator<KindergartenLibrary.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      KindergartenLibrary.Builder builder = this.kindergartenLibrary != null ? this.kindergartenLibrary.toBuilder() : KindergartenLibrary.builder();
      mutator.accept(builder);
      this.kindergartenLibrary = builder.build();
      return this;
    }

    public Builder selectedCount(int selectedCount) {
      this.selectedCount = selectedCount;
      return this;
    }

    public Builder albumPageStyleIntro(AlbumPageStyleIntro albumPageStyleIntro) {
      this.albumPageStyleIntro = albumPageStyleIntro;
      return this;
    }

    /**
     * Rebuilds albumPageStyleIntro; an empty start needs __typename from the mutator.
     */
    public Builder albumPageStyleIntro(Mutator<AlbumPageStyleIntro.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      AlbumPageStyleIntro.Builder builder = this.albumPageStyleIntro != null ? this.albumPageStyleIntro.toBuilder() : AlbumPageStyleIntro.builder();
      mutator.accept(builder);
      this.albumPageStyleIntro = builder.build();
      return this;
    }

    public Builder albumPageStyle(AlbumPageStyle albumPageStyle) {
      this.albumPageStyle = albumPageStyle;
      return this;
    }

    /**
     * Replaces albumPageStyle with a rebuilt copy. The previous instance is left unchanged because
     * toBuilder copies its fields into a new builder. Its images list is carried over by
     * reference.
     */
    public Builder albumPageStyle(Mutator<AlbumPageStyle.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      AlbumPageStyle.Builder builder = this.albumPageStyle != null ? this.albumPageStyle.toBuilder() : AlbumPageStyle.builder();
      mutator.accept(builder);
      this.albumPageStyle = builder.build();
      return this;
    }

    public Builder source(String source) {
      this.source = source;
      return this;
    }

    public Builder lastUsedTeacher(LastUsedTeacher lastUsedTeacher) {
      this.lastUsedTeacher = lastUsedTeacher;
      return this;
    }

    /**
     * Rebuilds lastUsedTeacher; the name and nickname set by the mutator may stay null.
     */
    public Builder lastUsedTeacher(Mutator<LastUsedTeacher.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      LastUsedTeacher.Builder builder = this.lastUsedTeacher != null ? this.lastUsedTeacher.toBuilder() : LastUsedTeacher.builder();
      mutator.accept(builder);
      this.lastUsedTeacher = builder.build();
      return this;
    }

    /**
     * Repeats the constructor's two null checks before constructing, so a Builder missing
     * __typename or age fails with the same messages. No other field is required: an unset id,
     * type or list simply stays null.
     */
    public InspirationFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(age, "age == null");
      return new InspirationFragment(__typename, id, metadata, type, age, kindergartenSelect, images, video, kindergartenLibrary, selectedCount, albumPageStyleIntro, albumPageStyle, source, lastUsedTeacher);
    }
  }

  /**
   * Holds one child mapper per nested type. Each is created with the Mapper and reused on every
   * map call, so reading many responses does not create new child mappers.
   */
  public static final class Mapper implements ResponseFieldMapper<InspirationFragment> {
    final Metadata.Mapper metadataFieldMapper = new Metadata.Mapper();

    final Age.Mapper ageFieldMapper = new Age.Mapper();

    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final Video.Mapper videoFieldMapper = new Video.Mapper();

    final KindergartenLibrary.Mapper kindergartenLibraryFieldMapper = new KindergartenLibrary.Mapper();

    final AlbumPageStyleIntro.Mapper albumPageStyleIntroFieldMapper = new AlbumPageStyleIntro.Mapper();

    final AlbumPageStyle.Mapper albumPageStyleFieldMapper = new AlbumPageStyle.Mapper();

    final LastUsedTeacher.Mapper lastUsedTeacherFieldMapper = new LastUsedTeacher.Mapper();

    @Override
    public InspirationFragment map(ResponseReader reader) {
      // Reads one field at a time through the root descriptors. Nested objects go to ObjectReader
      // callbacks that pass the reader for that object on to the matching child mapper.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final Metadata metadata = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Metadata>() {
        @Override
        public Metadata read(ResponseReader reader) {
          return metadataFieldMapper.map(reader);
        }
      });
      // The enum is looked up only when a string came back. A missing value stays null instead of
      // reaching safeValueOf.
      final String typeStr = reader.readString($responseFields[3]);
      final InspirationTypeEnum type;
      if (typeStr != null) {
        type = InspirationTypeEnum.safeValueOf(typeStr);
      } else {
        type = null;
      }
      // Age is required, so if the reader gives null here, the constructor at the end rejects the
      // whole fragment.
      final Age age = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Age>() {
        @Override
        public Age read(ResponseReader reader) {
          return ageFieldMapper.map(reader);
        }
      });
      // readBoolean returns a Boolean that is unboxed into the primitive, so the response must
      // carry a value for this non-optional field.
      final boolean kindergartenSelect = reader.readBoolean($responseFields[5]);
      // Each list element is read as an object and mapped by the shared Image mapper, keeping the
      // order of the response.
      final List<Image> images = reader.readList($responseFields[6], new ResponseReader.ListReader<Image>() {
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
      final Video video = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Video>() {
        @Override
        public Video read(ResponseReader reader) {
          return videoFieldMapper.map(reader);
        }
      });
      final KindergartenLibrary kindergartenLibrary = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<KindergartenLibrary>() {
        @Override
        public KindergartenLibrary read(ResponseReader reader) {
          return kindergartenLibraryFieldMapper.map(reader);
        }
      });
      // Unboxed the same way as kindergartenSelect, so a missing selectedCount cannot be
      // represented.
      final int selectedCount = reader.readInt($responseFields[9]);
      final AlbumPageStyleIntro albumPageStyleIntro = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<AlbumPageStyleIntro>() {
        @Override
        public AlbumPageStyleIntro read(ResponseReader reader) {
          return albumPageStyleIntroFieldMapper.map(reader);
        }
      });
      final AlbumPageStyle albumPageStyle = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<AlbumPageStyle>() {
        @Override
        public AlbumPageStyle read(ResponseReader reader) {
          return albumPageStyleFieldMapper.map(reader);
        }
      });
      final String source = reader.readString($responseFields[12]);
      // The teacher object comes back for the clazzId given in the operation variables and is
      // mapped by the reused teacher mapper.
      final LastUsedTeacher lastUsedTeacher = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<LastUsedTeacher>() {
        @Override
        public LastUsedTeacher read(ResponseReader reader) {
          return lastUsedTeacherFieldMapper.map(reader);
        }
      });
      // The immutable result is built only after every field has been read. The constructor then
      // checks __typename and age.
      return new InspirationFragment(__typename, id, metadata, type, age, kindergartenSelect, images, video, kindergartenLibrary, selectedCount, albumPageStyleIntro, albumPageStyle, source, lastUsedTeacher);
    }
  }

  /**
   * Wraps the metadata object: its own __typename plus a Fragments holder that reads
   * InspirationUnionFragment from the same object. Both parts are required.
   */
  public static class Metadata {
    /**
     * Lists only __typename. The fragment's fields are not declared here; Fragments.Mapper reads
     * them from the same reader.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are checked, unlike most nested classes, where only __typename is.
     */
    public Metadata(String __typename, Fragments fragments) {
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
          // Writes into the same writer after the type name, so the fragment's fields land at this
          // object's level rather than under a new key.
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
        // Both fields are compared directly; the constructor guarantees neither is null.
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

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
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
       * From an empty start, the Fragments builder holds no union fragment, so the mutator must
       * set one or build() rejects it.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public Metadata build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Metadata(__typename, fragments);
      }
    }

    /**
     * Reads __typename and then passes the very same reader to the Fragments mapper, because the
     * fragment's fields live on this object, not in a child.
     */
    public static final class Mapper implements ResponseFieldMapper<Metadata> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Metadata map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Metadata(__typename, fragments);
      }
    }

    /**
     * Holder for the fragment spread on metadata. Its single spread, InspirationUnionFragment,
     * must be present.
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

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Hands the union fragment's marshaller to the writer as a fragment rather than as a
            // named field.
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
          return this.inspirationUnionFragment.equals(that.inspirationUnionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= inspirationUnionFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .inspirationUnionFragment(this.inspirationUnionFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private InspirationUnionFragment inspirationUnionFragment;

        Builder() {
        }

        public Builder inspirationUnionFragment(InspirationUnionFragment inspirationUnionFragment) {
          this.inspirationUnionFragment = inspirationUnionFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(inspirationUnionFragment, "inspirationUnionFragment == null");
          return new Fragments(inspirationUnionFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Its single entry is a fragment descriptor keyed on __typename with a type condition
         * listing Task, Activity, Notice and Share, so the fragment is read only for those object
         * types.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"Task", "Activity", "Notice", "Share"})))
        };

        final InspirationUnionFragment.Mapper inspirationUnionFragmentFieldMapper = new InspirationUnionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The value goes straight to the Fragments constructor, which rejects null, so a
          // metadata object that yields no fragment here fails the whole read.
          final InspirationUnionFragment inspirationUnionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<InspirationUnionFragment>() {
            @Override
            public InspirationUnionFragment read(ResponseReader reader) {
              return inspirationUnionFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(inspirationUnionFragment);
        }
      }
    }
  }

  /**
   * Month range with two required int bounds. No check orders them, so a startMonth above endMonth
   * is accepted as given.
   */
  public static class Age {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("startMonth", "startMonth", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("endMonth", "endMonth", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int startMonth;

    final int endMonth;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Age(String __typename, int startMonth, int endMonth) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.startMonth = startMonth;
      this.endMonth = endMonth;
    }

    public String __typename() {
      return this.__typename;
    }

    public int startMonth() {
      return this.startMonth;
    }

    public int endMonth() {
      return this.endMonth;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], startMonth);
          writer.writeInt($responseFields[2], endMonth);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Age{"
          + "__typename=" + __typename + ", "
          + "startMonth=" + startMonth + ", "
          + "endMonth=" + endMonth
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Age) {
        Age that = (Age) o;
        return this.__typename.equals(that.__typename)
         && this.startMonth == that.startMonth
         && this.endMonth == that.endMonth;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: for a __typename hash t, startMonth 12 and endMonth 36, the value is ((1*1000003
      // ^ t)*1000003 ^ 12)*1000003 ^ 36, with each multiply wrapping in int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= startMonth;
        h *= 1000003;
        h ^= endMonth;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .startMonth(this.startMonth)
        .endMonth(this.endMonth);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private int startMonth;

      private int endMonth;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder startMonth(int startMonth) {
        this.startMonth = startMonth;
        return this;
      }

      public Builder endMonth(int endMonth) {
        this.endMonth = endMonth;
        return this;
      }

      public Age build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Age(__typename, startMonth, endMonth);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Age> {
      @Override
      public Age map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt yields an Integer that is unboxed into these int locals, so both months must be
        // present in the response.
        final int startMonth = reader.readInt($responseFields[1]);
        final int endMonth = reader.readInt($responseFields[2]);
        return new Age(__typename, startMonth, endMonth);
      }
    }
  }

  /**
   * One entry of the root images list. id, url, size and rotation may each be null, which is why
   * the boxed Double and Integer types are used.
   */
  public static class Image {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          // writeDouble and writeInt take the boxed values, so a null width or rotation is passed
          // on as null.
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
      if (o instanceof Image) {
        Image that = (Image) o;
        // Double.equals compares bit patterns, so here 0.0 and -0.0 differ while NaN equals NaN.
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
        // Double.hashCode folds both halves of the 64-bit pattern, which keeps it consistent with
        // the equals above.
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

      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, id, url, width, height, rotation);
      }
    }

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
   * Video object with an optional cover image typed as Image1. Image1 has the same selection as
   * Image but is a separate class.
   */
  public static class Video {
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
          // The cover image is written through its own marshaller only when present.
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
       * An empty start needs __typename from the mutator, or Image1's build() rejects it.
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
       * Keeps one Image1 mapper for the cover image, reused across map calls.
       */
      final Image1.Mapper image1FieldMapper = new Image1.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        // Duration is optional, so it stays an Integer and may be null, unlike Age's int months.
        final Integer duration = reader.readInt($responseFields[3]);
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
   * Cover image of a video. Its fields and handling match Image, but the two types are not
   * interchangeable: an Image1 never equals an Image, because equals checks instanceof Image1.
   */
  public static class Image1 {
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
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image1(__typename, id, url, width, height, rotation);
      }
    }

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
   * Library entry with an optional subject URL and an optional creator object.
   */
  public static class KindergartenLibrary {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subjectUrl", "subjectUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("creator", "creator", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String subjectUrl;

    final Creator creator;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public KindergartenLibrary(String __typename, String subjectUrl, Creator creator) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subjectUrl = subjectUrl;
      this.creator = creator;
    }

    public String __typename() {
      return this.__typename;
    }

    public String subjectUrl() {
      return this.subjectUrl;
    }

    public Creator creator() {
      return this.creator;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], subjectUrl);
          // The creator is written through its own marshaller, or as null when absent.
          writer.writeObject($responseFields[2], creator != null ? creator.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "KindergartenLibrary{"
          + "__typename=" + __typename + ", "
          + "subjectUrl=" + subjectUrl + ", "
          + "creator=" + creator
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
        return this.__typename.equals(that.__typename)
         && ((this.subjectUrl == null) ? (that.subjectUrl == null) : this.subjectUrl.equals(that.subjectUrl))
         && ((this.creator == null) ? (that.creator == null) : this.creator.equals(that.creator));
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
        h ^= (subjectUrl == null) ? 0 : subjectUrl.hashCode();
        h *= 1000003;
        h ^= (creator == null) ? 0 : creator.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .subjectUrl(this.subjectUrl)
        .creator(this.creator);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String subjectUrl;

      private Creator creator;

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

      public Builder creator(Creator creator) {
        this.creator = creator;
        return this;
      }

      /**
       * From an empty start, the mutator must set the creator's __typename for build() to succeed.
       */
      public Builder creator(Mutator<Creator.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Creator.Builder builder = this.creator != null ? this.creator.toBuilder() : Creator.builder();
        mutator.accept(builder);
        this.creator = builder.build();
        return this;
      }

      public KindergartenLibrary build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new KindergartenLibrary(__typename, subjectUrl, creator);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<KindergartenLibrary> {
      final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

      @Override
      public KindergartenLibrary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String subjectUrl = reader.readString($responseFields[1]);
        // The creator is mapped by the reused Creator mapper when the response has one.
        final Creator creator = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Creator>() {
          @Override
          public Creator read(ResponseReader reader) {
            return creatorFieldMapper.map(reader);
          }
        });
        return new KindergartenLibrary(__typename, subjectUrl, creator);
      }
    }
  }

  /**
   * Creator of a library entry: a required type name and a nullable name.
   */
  public static class Creator {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Creator(String __typename, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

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
        $toString = "Creator{"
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
      if (o instanceof Creator) {
        Creator that = (Creator) o;
        return this.__typename.equals(that.__typename)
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
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .name(this.name);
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

      public Creator build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator(__typename, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Creator(__typename, name);
      }
    }
  }

  /**
   * Holds only an optional url next to the required type name.
   */
  public static class AlbumPageStyleIntro {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AlbumPageStyleIntro(String __typename, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AlbumPageStyleIntro{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof AlbumPageStyleIntro) {
        AlbumPageStyleIntro that = (AlbumPageStyleIntro) o;
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .url(this.url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String url;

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

      public AlbumPageStyleIntro build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new AlbumPageStyleIntro(__typename, url);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AlbumPageStyleIntro> {
      @Override
      public AlbumPageStyleIntro map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new AlbumPageStyleIntro(__typename, url);
      }
    }
  }

  /**
   * Album page style with id, uri and a list of Image2 entries. The list and its elements follow
   * the same rules as the root images list.
   */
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

    final List<Image2> images;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The images list is stored as passed, without a copy.
     */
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
          // Each element is cast to Image2 before its marshaller is used, so a null element fails
          // at the marshaller() call.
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
      final Image2.Mapper image2FieldMapper = new Image2.Mapper();

      @Override
      public AlbumPageStyle map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String uri = reader.readString($responseFields[2]);
        // Elements are read in response order and mapped by the reused Image2 mapper.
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
   * Smaller image selection used by AlbumPageStyle, with no id, width or height; only url and
   * rotation may be null.
   */
  public static class Image2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    final Integer rotation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image2(String __typename, String url, Integer rotation) {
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
          writer.writeInt($responseFields[2], rotation);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image2{"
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
      if (o instanceof Image2) {
        Image2 that = (Image2) o;
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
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
        h ^= (url == null) ? 0 : url.hashCode();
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
        .url(this.url)
        .rotation(this.rotation);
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

      public Image2 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image2(__typename, url, rotation);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Image2> {
      @Override
      public Image2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final Integer rotation = reader.readInt($responseFields[2]);
        return new Image2(__typename, url, rotation);
      }
    }
  }

  /**
   * Result of the lastUsedTeacher field, which the root table fills using the clazzId operation
   * variable. name and nickname may each be null.
   */
  public static class LastUsedTeacher {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LastUsedTeacher(String __typename, String name, String nickname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.nickname = nickname;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String nickname() {
      return this.nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], nickname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LastUsedTeacher{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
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
      if (o instanceof LastUsedTeacher) {
        LastUsedTeacher that = (LastUsedTeacher) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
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
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .name(this.name)
        .nickname(this.nickname);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

      private String nickname;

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

      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      /**
       * Only __typename is required before the teacher is built.
       */
      public LastUsedTeacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new LastUsedTeacher(__typename, name, nickname);
      }
    }

    /**
     * Reads the three fields by index; the constructor rejects a missing __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<LastUsedTeacher> {
      @Override
      public LastUsedTeacher map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String nickname = reader.readString($responseFields[2]);
        return new LastUsedTeacher(__typename, name, nickname);
      }
    }
  }
}
