/*
 * Builds a GraphQL mutation that deletes one media item and parses the reply describing what was
 * deleted. A caller supplies a DeleteBySingleInput, either to the constructor or through Builder.
 * Variables holds that input and serializes it under the name "input", and the minified
 * QUERY_DOCUMENT is the text sent to the server. A reply is parsed by handing Data.Mapper to
 * SimpleOperationResponseParser, which walks down the response through DeleteBySingle.Mapper,
 * DeletedMedia.Mapper, Fragments.Mapper and finally MediaFragment.Mapper. Each response class is
 * an immutable value with a builder, a toBuilder copy, lazily cached toString and hashCode, and a
 * marshaller that writes its fields back in the order its mapper reads them.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.obviro.library.api.type.DeleteBySingleInput;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

/**
 * Data serves as both the raw and the wrapped data type, so wrapData has nothing to convert.
 */
public final class DeleteMediaMutation implements Mutation<DeleteMediaMutation.Data, DeleteMediaMutation.Data, DeleteMediaMutation.Variables> {
  public static final String OPERATION_ID = "73894da4fedb0802985f9807ff56d620d50eefb08b406015cc9aa8eeafcde0b8";

  /**
   * The document is minified once, when the class loads. The mutation body spreads MediaFragment,
   * and MediaFragment spreads ImageFragment and VideoFragment, so all three fragment definitions
   * must stay in this string or the server cannot resolve the spreads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteMediaMutation($input:DeleteBySingleInput!) {\n"
        + "  deleteBySingle(input:$input) {\n"
        + "    __typename\n"
        + "    deletedMedia {\n"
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

  /**
   * A single shared instance is returned by name(), and its value matches the operation name
   * declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteMediaMutation";
    }
  };

  /**
   * Set once in the constructor and never null afterwards, because a null input is rejected before
   * this is assigned.
   */
  private final DeleteMediaMutation.Variables variables;

  /**
   * The null check runs before Variables is built, so a null input fails here rather than later
   * during marshalling.
   */
  public DeleteMediaMutation(DeleteBySingleInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteMediaMutation.Variables(input);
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
  public DeleteMediaMutation.Data wrapData(DeleteMediaMutation.Data data) {
    return data;
  }

  @Override
  public DeleteMediaMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A new mapper is built on each call, and each mapper creates its child mappers as fields.
   */
  @Override
  public ResponseFieldMapper<DeleteMediaMutation.Data> responseFieldMapper() {
    return new DeleteMediaMutation.Data.Mapper();
  }

  @Override
  public Response<DeleteMediaMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters, so no custom scalar mappings take part in this overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<DeleteMediaMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the response body and builds Data through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calling input more than once keeps only the last value, and build applies the same null check
   * as the constructor.
   */
  public static final class Builder {
    private DeleteBySingleInput input;

    Builder() {
    }

    public DeleteMediaMutation.Builder input(DeleteBySingleInput input) {
      this.input = input;
      return this;
    }

    /**
     * Fails with the message "input == null" if input was never set or was set to null.
     */
    public DeleteMediaMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteMediaMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final DeleteBySingleInput input;

    /**
     * Transient and built in the constructor with exactly one entry. LinkedHashMap keeps the
     * insertion order when the map is read.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DeleteBySingleInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public DeleteBySingleInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "input" must match the $input variable declared in QUERY_DOCUMENT. The value
          // is serialized by the input object's own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares deleteBySingle with its input argument bound to the operation variable "input"
     * rather than to a literal value. The true flag marks the field optional, so Data can hold
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteBySingle", "deleteBySingle", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, because the field is declared optional.
     */
    final DeleteBySingle deleteBySingle;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is legal and could not otherwise be
     * told apart from "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteBySingle deleteBySingle) {
      this.deleteBySingle = deleteBySingle;
    }

    public DeleteBySingle deleteBySingle() {
      return this.deleteBySingle;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as a null object instead of calling a marshaller on null.
          writer.writeObject($responseFields[0], deleteBySingle != null ? deleteBySingle.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily. Concurrent callers may each build the string, but they get equal results
      // because the fields are final.
      if ($toString == null) {
        $toString = "Data{"
          + "deleteBySingle=" + deleteBySingle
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
        return (this.deleteBySingle == null) ? (that.deleteBySingle == null) : this.deleteBySingle.equals(that.deleteBySingle);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With deleteBySingle null, h = 1 * 1000003 ^ 0 = 1000003. Otherwise the payload's hash is
      // XORed in after the multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteBySingle == null) ? 0 : deleteBySingle.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public DeleteMediaMutation.Data.Builder toBuilder() {
      // Copies the reference, so the new builder starts from the same immutable payload.
      return new DeleteMediaMutation.Data.Builder().deleteBySingle(deleteBySingle);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private DeleteBySingle deleteBySingle;

      Builder() {
      }

      public DeleteMediaMutation.Data.Builder deleteBySingle(DeleteBySingle deleteBySingle) {
        this.deleteBySingle = deleteBySingle;
        return this;
      }

      /**
       * Starts from a copy of the current payload, or from an empty builder when none is set,
       * applies the mutator, then rebuilds. With no payload set, the mutator must supply
       * __typename, or DeleteBySingle.Builder.build fails.
       */
      public DeleteMediaMutation.Data.Builder deleteBySingle(Mutator<DeleteBySingle.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeleteBySingle.Builder builder = this.deleteBySingle != null ? this.deleteBySingle.toBuilder() : DeleteBySingle.builder();
        mutator.accept(builder);
        this.deleteBySingle = builder.build();
        return this;
      }

      public DeleteMediaMutation.Data build() {
        return new DeleteMediaMutation.Data(deleteBySingle);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteMediaMutation.Data> {
      final DeleteBySingle.Mapper deleteBySingleFieldMapper = new DeleteBySingle.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested ObjectReader receives a reader scoped to the deleteBySingle object, and this
        // mapper delegates to the child mapper it holds.
        final DeleteBySingle deleteBySingle = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteBySingle>() {
          @Override
          public DeleteBySingle read(ResponseReader reader) {
            return deleteBySingleFieldMapper.map(reader);
          }
        });
        return new Data(deleteBySingle);
      }
    }
  }

  /**
   * Payload of the delete call: a required type name and an optional deleted-media object.
   */
  public static class DeleteBySingle {
    /**
     * The order here sets the write order in marshaller. __typename is required (false), while
     * deletedMedia is optional (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("deletedMedia", "deletedMedia", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final DeletedMedia deletedMedia;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteBySingle(String __typename, DeletedMedia deletedMedia) {
      // A response lacking __typename fails here, whether it comes from the mapper or from a
      // direct call.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.deletedMedia = deletedMedia;
    }

    public String __typename() {
      return this.__typename;
    }

    public DeletedMedia deletedMedia() {
      return this.deletedMedia;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same order as $responseFields, with a null deletedMedia written as a
          // null object.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], deletedMedia != null ? deletedMedia.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteBySingle{"
          + "__typename=" + __typename + ", "
          + "deletedMedia=" + deletedMedia
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteBySingle) {
        DeleteBySingle that = (DeleteBySingle) o;
        // Since __typename is never null after construction, it is compared directly, while
        // deletedMedia gets a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.deletedMedia == null) ? (that.deletedMedia == null) : this.deletedMedia.equals(that.deletedMedia));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XORing its hash, with 0
      // standing in for a null deletedMedia.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (deletedMedia == null) ? 0 : deletedMedia.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public DeleteMediaMutation.DeleteBySingle.Builder toBuilder() {
      return new DeleteMediaMutation.DeleteBySingle.Builder().__typename(__typename).deletedMedia(deletedMedia);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private DeletedMedia deletedMedia;

      Builder() {
      }

      public DeleteMediaMutation.DeleteBySingle.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public DeleteMediaMutation.DeleteBySingle.Builder deletedMedia(DeletedMedia deletedMedia) {
        this.deletedMedia = deletedMedia;
        return this;
      }

      public DeleteMediaMutation.DeleteBySingle.Builder deletedMedia(Mutator<DeletedMedia.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // The same copy-or-create pattern as Data.Builder. An empty start means the mutator must
        // set both __typename and fragments before DeletedMedia.Builder.build succeeds.
        DeletedMedia.Builder builder = this.deletedMedia != null ? this.deletedMedia.toBuilder() : DeletedMedia.builder();
        mutator.accept(builder);
        this.deletedMedia = builder.build();
        return this;
      }

      public DeleteMediaMutation.DeleteBySingle build() {
        // deletedMedia may remain null, but __typename must be set.
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteBySingle(__typename, deletedMedia);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteMediaMutation.DeleteBySingle> {
      final DeletedMedia.Mapper deletedMediaFieldMapper = new DeletedMedia.Mapper();

      @Override
      public DeleteBySingle map(ResponseReader reader) {
        // If __typename is absent, the null reaches the constructor, and its check rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final DeletedMedia deletedMedia = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<DeletedMedia>() {
          @Override
          public DeletedMedia read(ResponseReader reader) {
            return deletedMediaFieldMapper.map(reader);
          }
        });
        return new DeleteBySingle(__typename, deletedMedia);
      }
    }
  }

  /**
   * The deleted item as a union value. Apart from __typename, all its data lives in the
   * MediaFragment held by Fragments.
   */
  public static class DeletedMedia {
    /**
     * Only __typename is listed here, because the fragment's fields are read from the same object
     * by Fragments.Mapper, not as a child field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required. The constructor and the builder both reject null.
     */
    private final DeletedMedia.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeletedMedia(String __typename, DeletedMedia.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public DeletedMedia.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields are written into the same writer as __typename, so they land on the
          // same object rather than under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeletedMedia{"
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
      if (o instanceof DeletedMedia) {
        DeletedMedia that = (DeletedMedia) o;
        // Both fields are non-null after construction, so equals is called on them directly.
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
        // Both hashes are folded in with the same multiply-then-XOR steps used by the other
        // response classes.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public DeleteMediaMutation.DeletedMedia.Builder toBuilder() {
      return new DeleteMediaMutation.DeletedMedia.Builder().__typename(__typename).fragments(fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private DeletedMedia.Fragments fragments;

      Builder() {
      }

      public DeleteMediaMutation.DeletedMedia.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public DeleteMediaMutation.DeletedMedia.Builder fragments(DeletedMedia.Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public DeleteMediaMutation.DeletedMedia.Builder fragments(Mutator<DeletedMedia.Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Copies the current fragments when set, otherwise starts empty. The mutator must then
        // supply a MediaFragment, or Fragments.Builder.build fails.
        DeletedMedia.Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : DeletedMedia.Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public DeleteMediaMutation.DeletedMedia build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // Both fields are required here, matching the constructor's checks.
        Utils.checkNotNull(fragments, "fragments == null");
        return new DeletedMedia(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteMediaMutation.DeletedMedia> {
      final DeletedMedia.Fragments.Mapper fragmentsFieldMapper = new DeletedMedia.Fragments.Mapper();

      @Override
      public DeletedMedia map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reuses the same reader instead of calling readObject, because spread fragment fields sit
        // on the same JSON object as __typename.
        final DeletedMedia.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new DeletedMedia(__typename, fragments);
      }
    }

    /**
     * Holds the single fragment spread on this object. MediaFragment is required, so every
     * DeletedMedia carries one.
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
            // The fragment's own marshaller writes its fields, and writeFragment merges them into
            // the current object.
            final ResponseFieldMarshaller $mediaFragmentFieldMarshaller = mediaFragment.marshaller();
            writer.writeFragment($mediaFragmentFieldMarshaller);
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
          // mediaFragment is never null after construction, so no null guard is needed.
          return this.mediaFragment.equals(that.mediaFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Same fold as the outer classes, starting from 1 with one field.
          h ^= mediaFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public DeleteMediaMutation.DeletedMedia.Fragments.Builder toBuilder() {
        return new DeleteMediaMutation.DeletedMedia.Fragments.Builder().mediaFragment(mediaFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private MediaFragment mediaFragment;

        Builder() {
        }

        public DeleteMediaMutation.DeletedMedia.Fragments.Builder mediaFragment(MediaFragment mediaFragment) {
          this.mediaFragment = mediaFragment;
          return this;
        }

        /**
         * Rejects a missing fragment before construction, with the same message the constructor
         * uses.
         */
        public DeleteMediaMutation.DeletedMedia.Fragments build() {
          Utils.checkNotNull(mediaFragment, "mediaFragment == null");
          return new Fragments(mediaFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<DeleteMediaMutation.DeletedMedia.Fragments> {
        /**
         * The type condition limits this fragment spread to objects whose __typename is Image or
         * Video.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {"Image", "Video"})
          }))
        };

        final MediaFragment.Mapper mediaFragmentFieldMapper = new MediaFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The mapped result goes to the Fragments constructor, which rejects null, so a response
          // must yield a MediaFragment for mapping to succeed.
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
