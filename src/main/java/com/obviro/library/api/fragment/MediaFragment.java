/*
 * Holds one object of the media union as its `__typename` plus a nested Fragments value that
 * carries an image fragment, a video fragment, or neither. Parsing runs through Mapper, which
 * reads `__typename` and then hands the same reader to Fragments.Mapper, so both fragment spreads
 * are read from the same object level rather than from a child object. Writing runs the other way:
 * marshaller writes `__typename` and then lets Fragments write whichever fragments are present
 * into the same writer. Instances come from the constructor, the mappers or the builders, and each
 * caches its string form and hash once computed.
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

import java.util.Arrays;
import java.util.Collections;

public class MediaFragment implements GraphqlFragment {
  /**
   * Index 0 is read by Mapper and written by marshaller, so both must agree on this order. The
   * false argument marks `__typename` as a required, non-optional field.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Query text for this fragment. The two spreads correspond to the two members of Fragments, and
   * `__typename` is the value the reader matches against their type conditions.
   */
  public static final String FRAGMENT_DEFINITION = "fragment MediaFragment on MediaUnion {\n"
      + "  __typename\n"
      + "  ... ImageFragment\n"
      + "  ... VideoFragment\n"
      + "}";

  final String __typename;

  final Fragments fragments;

  /**
   * Filled on the first toString call and reused afterwards; the fields it is built from are
   * final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after `$hashCode` is stored, and both fields are volatile, so a thread that sees true
   * also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public MediaFragment(String __typename, Fragments fragments) {
    // Both arguments are required; a null makes checkNotNull throw NullPointerException, so Mapper
    // fails when a response carries no `__typename`.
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
        // Fragments writes into the same writer, not into a nested object, mirroring how Mapper
        // reads them from the same reader.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "MediaFragment{"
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
    if (o instanceof MediaFragment) {
      MediaFragment that = (MediaFragment) o;
      // Both fields are non-null because of the constructor checks, so equals is called on them
      // directly without null guards.
      return this.__typename.equals(that.__typename)
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash,
      // with int overflow wrapping. After the first step h is 1000003, before the `__typename`
      // hash is mixed in. The result is stored and reused on later calls.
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

  /**
   * Copies the field references into a new Builder, so a changed copy can be built without
   * altering this instance.
   */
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
     * Starts from a builder seeded with the current Fragments, or an empty one if none is set. It
     * lets the mutator change that builder and then stores the rebuilt result.
     */
    public Builder fragments(Mutator<Fragments.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
      mutator.accept(builder);
      this.fragments = builder.build();
      return this;
    }

    /**
     * A builder missing either field throws here, before the constructor is reached.
     */
    public MediaFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(fragments, "fragments == null");
      return new MediaFragment(__typename, fragments);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<MediaFragment> {
    final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

    @Override
    public MediaFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Reads the fragment spreads from the same reader, after `__typename` has been read.
      final Fragments fragments = fragmentsFieldMapper.map(reader);
      return new MediaFragment(__typename, fragments);
    }
  }

  /**
   * Either member may be null, and both stay null when the object matches neither type condition.
   */
  public static class Fragments {
    final ImageFragment imageFragment;

    final VideoFragment videoFragment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(ImageFragment imageFragment, VideoFragment videoFragment) {
      this.imageFragment = imageFragment;
      this.videoFragment = videoFragment;
    }

    public ImageFragment imageFragment() {
      return this.imageFragment;
    }

    public VideoFragment videoFragment() {
      return this.videoFragment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Null members are skipped, so a Fragments with both members null writes nothing.
          if (imageFragment != null) {
            writer.writeFragment(imageFragment.marshaller());
          }
          if (videoFragment != null) {
            writer.writeFragment(videoFragment.marshaller());
          }
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "imageFragment=" + imageFragment + ", "
          + "videoFragment=" + videoFragment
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
        // Neither member is required, so both are compared null-safely.
        return ((this.imageFragment == null) ? (that.imageFragment == null) : this.imageFragment.equals(that.imageFragment))
         && ((this.videoFragment == null) ? (that.videoFragment == null) : this.videoFragment.equals(that.videoFragment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null member contributes 0 to the hash, which keeps hashCode consistent with equals
        // treating two nulls as equal.
        h ^= (imageFragment == null) ? 0 : imageFragment.hashCode();
        h *= 1000003;
        h ^= (videoFragment == null) ? 0 : videoFragment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .imageFragment(this.imageFragment)
        .videoFragment(this.videoFragment);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ImageFragment imageFragment;

      private VideoFragment videoFragment;

      Builder() {
      }

      public Builder imageFragment(ImageFragment imageFragment) {
        this.imageFragment = imageFragment;
        return this;
      }

      public Builder videoFragment(VideoFragment videoFragment) {
        this.videoFragment = videoFragment;
        return this;
      }

      public Fragments build() {
        return new Fragments(imageFragment, videoFragment);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      /**
       * Both entries use `__typename` as the key and differ only in their type condition. The
       * reader compares each condition with the object's `__typename` and calls the ObjectReader
       * only on a match; otherwise the result is null.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
          ResponseField.Condition.typeCondition(new String[] {"Image"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
          ResponseField.Condition.typeCondition(new String[] {"Video"})))
      };

      final ImageFragment.Mapper imageFragmentFieldMapper = new ImageFragment.Mapper();

      final VideoFragment.Mapper videoFragmentFieldMapper = new VideoFragment.Mapper();

      @Override
      public Fragments map(ResponseReader reader) {
        final ImageFragment imageFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ImageFragment>() {
          @Override
          public ImageFragment read(ResponseReader reader) {
            return imageFragmentFieldMapper.map(reader);
          }
        });
        final VideoFragment videoFragment = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<VideoFragment>() {
          @Override
          public VideoFragment read(ResponseReader reader) {
            return videoFragmentFieldMapper.map(reader);
          }
        });
        return new Fragments(imageFragment, videoFragment);
      }
    }
  }
}
