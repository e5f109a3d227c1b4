/*
 * Holds one guardian habit feed entry from a GraphQL response as an immutable value, with nested
 * Media, Audio, Child and Creator objects. Each Mapper turns a ResponseReader into an instance by
 * reading fields by index from its $responseFields table. Each marshaller() writes the same fields
 * back through a ResponseWriter using the same indexes, so a table, its mapper and its marshaller
 * must change together. Builders and toBuilder() give copy-and-modify access, and Mutator
 * overloads rebuild a nested object from its current values. Every class checks on construction
 * that __typename is non-null, and caches its toString and hashCode in volatile fields.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fields are final and set once in the constructor. The medias list is stored as given, not
 * copied, so it is shared with whoever passed it in.
 */
public class GuardianHabitFeedFragment implements GraphqlFragment {
  /**
   * One descriptor per selected field. The Mapper and marshaller address entries by index, so
   * reordering the array without updating both breaks reading and writing. Only __typename is
   * marked non-optional (false); the other nine entries are optional (true).
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isRead", "isRead", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("medias", "medias", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("audio", "audio", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("child", "child", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("creator", "creator", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("finishedNumber", "finishedNumber", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * GraphQL text of the fragment on type HabitClockGuardianFeed; its top-level selections match
   * $responseFields one for one. The medias selection spreads MediaFragment, so any document that
   * includes this definition must also include the MediaFragment definition.
   */
  public static final String FRAGMENT_DEFINITION = "fragment GuardianHabitFeedFragment on HabitClockGuardianFeed {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  content\n"
      + "  isRead\n"
      + "  medias {\n"
      + "    __typename\n"
      + "    ... MediaFragment\n"
      + "  }\n"
      + "  audio {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "    duration\n"
      + "  }\n"
      + "  child {\n"
      + "    __typename\n"
      + "    avatarUrl\n"
      + "    name\n"
      + "    role\n"
      + "  }\n"
      + "  creator {\n"
      + "    __typename\n"
      + "    avatarUrl\n"
      + "    name\n"
      + "  }\n"
      + "  finishedNumber\n"
      + "}";

  /**
   * Never null, because the constructor rejects null. This is why equals and hashCode use it
   * without null checks.
   */
  final String __typename;

  /**
   * Read and written through the custom-type path with CustomType.ID, but held here as a String.
   */
  final String id;

  final String title;

  final String content;

  /**
   * Boxed, so an absent isRead stays null instead of becoming false.
   */
  final Boolean isRead;

  /**
   * Each element carries its own __typename plus the MediaFragment spread.
   */
  final List<Media> medias;

  final Audio audio;

  final Child child;

  final Creator creator;

  /**
   * Boxed Integer, so a null value stays null and is never turned into zero.
   */
  final Integer finishedNumber;

  /**
   * Cached toString result. It is transient, so it is left out of serialization, and volatile, so
   * a string built by one thread is visible to others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Written only after $hashCode is stored. Because both fields are volatile, a thread that reads
   * true here also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked; every other argument may be null, matching the optional flags in
   * $responseFields.
   */
  public GuardianHabitFeedFragment(String __typename, String id, String title, String content, Boolean isRead, List<Media> medias, Audio audio, Child child, Creator creator, Integer finishedNumber) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.title = title;
    this.content = content;
    this.isRead = isRead;
    this.medias = medias;
    this.audio = audio;
    this.child = child;
    this.creator = creator;
    this.finishedNumber = finishedNumber;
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

  public String content() {
    return this.content;
  }

  public Boolean isRead() {
    return this.isRead;
  }

  public List<Media> medias() {
    return this.medias;
  }

  public Audio audio() {
    return this.audio;
  }

  public Child child() {
    return this.child;
  }

  public Creator creator() {
    return this.creator;
  }

  public Integer finishedNumber() {
    return this.finishedNumber;
  }

  /**
   * Returns a marshaller that captures this instance's fields. Scalars are written directly at
   * their table index; nested objects delegate to their own marshallers.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast is needed because writeCustom takes a CustomTypeField, and entry 1 was built
        // with forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], content);
        writer.writeBoolean($responseFields[4], isRead);
        // Each list item is written as an object through that element's own marshaller, so the
        // Media fields and its fragment fields both end up inside that item.
        writer.writeList($responseFields[5], medias, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              // Raw list items are cast back to Media; an element of any other type fails here
              // with a ClassCastException.
              listItemWriter.writeObject(((Media) $item).marshaller());
            }
          }
        });
        // A null nested object is passed to the writer as a null marshaller, so marshaller() is
        // never called on null.
        writer.writeObject($responseFields[6], audio != null ? audio.marshaller() : null);
        writer.writeObject($responseFields[7], child != null ? child.marshaller() : null);
        writer.writeObject($responseFields[8], creator != null ? creator.marshaller() : null);
        writer.writeInt($responseFields[9], finishedNumber);
      }
    };
  }

  @Override
  public String toString() {
    // Built on the first call and reused afterwards. Two threads racing here may each build the
    // string, and the last write is kept.
    if ($toString == null) {
      // Null fields print as the word null through string concatenation; for example, a missing
      // title gives "title=null". Nested objects appear through their own toString.
      $toString = "GuardianHabitFeedFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "content=" + content + ", "
        + "isRead=" + isRead + ", "
        + "medias=" + medias + ", "
        + "audio=" + audio + ", "
        + "child=" + child + ", "
        + "creator=" + creator + ", "
        + "finishedNumber=" + finishedNumber
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof also rejects null, so equals(null) returns false.
    if (o instanceof GuardianHabitFeedFragment) {
      GuardianHabitFeedFragment that = (GuardianHabitFeedFragment) o;
      // __typename is compared directly because both sides are non-null. Each other field counts
      // as equal when both values are null or when equals holds. medias therefore compares the
      // lists element by element through Media.equals.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
       && ((this.isRead == null) ? (that.isRead == null) : this.isRead.equals(that.isRead))
       && ((this.medias == null) ? (that.medias == null) : this.medias.equals(that.medias))
       && ((this.audio == null) ? (that.audio == null) : this.audio.equals(that.audio))
       && ((this.child == null) ? (that.child == null) : this.child.equals(that.child))
       && ((this.creator == null) ? (that.creator == null) : this.creator.equals(that.creator))
       && ((this.finishedNumber == null) ? (that.finishedNumber == null) : this.finishedNumber.equals(that.finishedNumber));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and memoized. $hashCode is written before the flag, so a reader that sees the
    // flag set reads the finished value.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each field step multiplies by 1000003 and then XORs in that field's hash, so field order
      // matters. Starting from h = 1, the first step gives 1000003 before __typename is mixed in.
      // Int overflow wraps silently.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      // A null field mixes in 0 but the multiply still runs. So a null id and an id whose hash is
      // 0 give the same result.
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (isRead == null) ? 0 : isRead.hashCode();
      h *= 1000003;
      h ^= (medias == null) ? 0 : medias.hashCode();
      h *= 1000003;
      h ^= (audio == null) ? 0 : audio.hashCode();
      h *= 1000003;
      h ^= (child == null) ? 0 : child.hashCode();
      h *= 1000003;
      h ^= (creator == null) ? 0 : creator.hashCode();
      h *= 1000003;
      h ^= (finishedNumber == null) ? 0 : finishedNumber.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field into a new Builder, so a modified copy can be built without touching this
   * instance. Nested objects and the medias list are shared, not copied.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .title(this.title)
      .content(this.content)
      .isRead(this.isRead)
      .medias(this.medias)
      .audio(this.audio)
      .child(this.child)
      .creator(this.creator)
      .finishedNumber(this.finishedNumber);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects values through chained setters; nothing is checked until build().
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String title;

    private String content;

    private Boolean isRead;

    private List<Media> medias;

    private Audio audio;

    private Child child;

    private Creator creator;

    private Integer finishedNumber;

    /**
     * Package-private, so code outside the package gets builders only from builder() or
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

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder isRead(Boolean isRead) {
      this.isRead = isRead;
      return this;
    }

    /**
     * Stores the list as given, so the built object holds this same list.
     */
    public Builder medias(List<Media> medias) {
      this.medias = medias;
      return this;
    }

    public Builder audio(Audio audio) {
      this.audio = audio;
      return this;
    }

    /**
     * Hands the mutator a builder seeded from the current audio, or an empty builder when audio is
     * unset, then stores the result of build(). When starting from empty, the mutator must set
     * __typename or Audio.Builder.build() fails.
     */
    public Builder audio(Mutator<Audio.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Audio.Builder builder = this.audio != null ? this.audio.toBuilder() : Audio.builder();
      mutator.accept(builder);
      // The stored Audio is a new object; any previous Audio is left unchanged.
      this.audio = builder.build();
      return this;
    }

    public Builder child(Child child) {
      this.child = child;
      return this;
    }

    /**
     * Same pattern as the audio overload: the builder is seeded from the current child or created
     * fresh. With a fresh builder, the mutator must supply __typename.
     */
    public Builder child(Mutator<Child.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Child.Builder builder = this.child != null ? this.child.toBuilder() : Child.builder();
      mutator.accept(builder);
      this.child = builder.build();
      return this;
    }

    public Builder creator(Creator creator) {
      this.creator = creator;
      return this;
    }

    /**
     * Same pattern for creator; a fresh Creator.Builder needs __typename from the mutator before
     * build() succeeds.
     */
    public Builder creator(Mutator<Creator.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Creator.Builder builder = this.creator != null ? this.creator.toBuilder() : Creator.builder();
      mutator.accept(builder);
      this.creator = builder.build();
      return this;
    }

    public Builder finishedNumber(Integer finishedNumber) {
      this.finishedNumber = finishedNumber;
      return this;
    }

    /**
     * Fails when __typename was never set; every other field may stay null.
     */
    public GuardianHabitFeedFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new GuardianHabitFeedFragment(__typename, id, title, content, isRead, medias, audio, child, creator, finishedNumber);
    }
  }

  /**
   * Turns one response object into an instance. The four nested mappers are created once per
   * Mapper and reused on every call to map.
   */
  public static final class Mapper implements ResponseFieldMapper<GuardianHabitFeedFragment> {
    final Media.Mapper mediaFieldMapper = new Media.Mapper();

    final Audio.Mapper audioFieldMapper = new Audio.Mapper();

    final Child.Mapper childFieldMapper = new Child.Mapper();

    final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

    @Override
    public GuardianHabitFeedFragment map(ResponseReader reader) {
      // Values are read by index into the outer $responseFields, so each index must match the
      // table entry and the marshaller's use of it.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String content = reader.readString($responseFields[3]);
      final Boolean isRead = reader.readBoolean($responseFields[4]);
      // Each list element is read as an object and mapped by the shared Media mapper. That mapper
      // also reads the spread MediaFragment from the same element.
      final List<Media> medias = reader.readList($responseFields[5], new ResponseReader.ListReader<Media>() {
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
      // Each nested object is read through an ObjectReader callback that passes the sub-reader to
      // the matching nested mapper.
      final Audio audio = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Audio>() {
        @Override
        public Audio read(ResponseReader reader) {
          return audioFieldMapper.map(reader);
        }
      });
      final Child child = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Child>() {
        @Override
        public Child read(ResponseReader reader) {
          return childFieldMapper.map(reader);
        }
      });
      final Creator creator = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Creator>() {
        @Override
        public Creator read(ResponseReader reader) {
          return creatorFieldMapper.map(reader);
        }
      });
      final Integer finishedNumber = reader.readInt($responseFields[9]);
      // All ten values are gathered before the single constructor call. A null __typename from the
      // reader therefore makes the whole entry fail instead of producing a partial object.
      return new GuardianHabitFeedFragment(__typename, id, title, content, isRead, medias, audio, child, creator, finishedNumber);
    }
  }

  /**
   * One medias element: its own __typename plus a Fragments holder carrying MediaFragment data
   * read from the same response object.
   */
  public static class Media {
    /**
     * Lists only __typename; the fragment's own fields are handled through Fragments.Mapper and
     * MediaFragment.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null, because both the constructor and Builder.build() reject a missing value.
     */
    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so a Media cannot exist without its MediaFragment data.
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

    /**
     * Writes __typename, then lets Fragments write the MediaFragment fields into the same writer.
     * The fragment fields therefore sit beside __typename in one object instead of under a
     * separate key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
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
        // Both fields are non-null by construction, so no null checks are needed.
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
        // In closed form, h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, with int
        // overflow wrapping.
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
       * Rebuilds fragments from the current value or from an empty Fragments.Builder. In the empty
       * case the mutator must set mediaFragment or build() fails.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Checks both fields before constructing, so each missing value fails here with its own
       * message.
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
        // The same reader is passed on, not a sub-reader, because the fragment's fields sit on the
        // same response object as __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Media(__typename, fragments);
      }
    }

    /**
     * Holds the fragment spreads of a Media element; here that is only MediaFragment, which is
     * required.
     */
    public static class Fragments {
      final MediaFragment mediaFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(MediaFragment mediaFragment) {
        this.mediaFragment = Utils.checkNotNull(mediaFragment, "mediaFragment == null");
      }

      public MediaFragment mediaFragment() {
        return this.mediaFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment writes the fragment's fields into the current object rather than
            // adding a named field.
            writer.writeFragment(mediaFragment.marshaller());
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
          // Equality and hashing depend only on mediaFragment, so they rely on MediaFragment's own
          // equals and hashCode.
          return this.mediaFragment.equals(that.mediaFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // The result is h = 1000003 ^ mediaFragment.hashCode(); for example, a fragment hash of
          // 0 gives 1000003.
          h ^= mediaFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .mediaFragment(this.mediaFragment);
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
          Utils.checkNotNull(mediaFragment, "mediaFragment == null");
          return new Fragments(mediaFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment descriptor whose type condition lists Image and Video, the types the
         * MediaFragment spread is tied to.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"Image", "Video"})))
        };

        final MediaFragment.Mapper mediaFragmentFieldMapper = new MediaFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The reader given to the callback is passed to the MediaFragment mapper, which is
          // created once per Fragments.Mapper.
          final MediaFragment mediaFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MediaFragment>() {
            @Override
            public MediaFragment read(ResponseReader reader) {
              return mediaFragmentFieldMapper.map(reader);
            }
          });
          // The Fragments constructor rejects null, so a null result from readFragment stops
          // mapping of this element with an error.
          return new Fragments(mediaFragment);
        }
      }
    }
  }

  /**
   * The audio object: id, url and duration beside the required __typename.
   */
  public static class Audio {
    /**
     * The marshaller and Mapper below both use indexes 0 to 3; only __typename is non-optional.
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

    /**
     * Boxed, so a missing duration stays null instead of 0.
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
          // Custom-type write for id, the same path the outer class uses for its own id.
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
        // Nullable fields compare equal when both are null or when equals holds; __typename needs
        // no null check because it is never null.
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
        // For an Audio with every optional field null, only the multiplications apply after
        // __typename: h = (1000003 ^ t) * 1000003 * 1000003 * 1000003, where t is the __typename
        // hash, with wrapping.
        h ^= (duration == null) ? 0 : duration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Seeds a builder with all four fields; the outer Builder's audio Mutator overload starts from
     * this.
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
       * Fails on a missing __typename; id, url and duration may stay null.
       */
      public Audio build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Audio(__typename, id, url, duration);
      }
    }

    /**
     * Holds no state; reads the four fields by table index from the reader for the audio object.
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
   * The child object: avatarUrl, name and role as optional strings beside __typename.
   */
  public static class Child {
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

    /**
     * All four values are plain strings, so each goes through writeString at its table index.
     */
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
        h ^= (role == null) ? 0 : role.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The outer Builder's child Mutator overload starts from the values copied here.
     */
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

      public Child build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Child(__typename, avatarUrl, name, role);
      }
    }

    /**
     * Reads __typename, avatarUrl, name and role by table index; a null __typename makes the
     * constructor fail.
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

  /**
   * The creator object: the same avatarUrl and name as Child, but without role.
   */
  public static class Creator {
    /**
     * Three entries, used by index 0 to 2 in the marshaller and Mapper; only __typename is
     * non-optional.
     */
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
        // With both optional fields null, h = (1000003 ^ t) * 1000003 * 1000003, where t is the
        // __typename hash.
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The outer Builder's creator Mutator overload starts from the values copied here.
     */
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

      /**
       * Only __typename is required; avatarUrl and name may stay null.
       */
      public Creator build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator(__typename, avatarUrl, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String avatarUrl = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // Builds the Creator from the three values just read; the constructor rejects a null
        // __typename.
        return new Creator(__typename, avatarUrl, name);
      }
    }
  }
}
