/*
 * Builds a GraphQL mutation that deletes an image and decodes the server's reply into immutable
 * value objects, using the Apollo client runtime. A caller supplies a DeleteImageInput through the
 * constructor or Builder, and Variables exposes it as the single variable "input". On parse,
 * SimpleOperationResponseParser calls responseFieldMapper(), and Data.Mapper, DeleteImage.Mapper
 * and DeletedImage.Mapper read the nested JSON objects in that order. The marshallers walk the
 * same structure back out, field by field, using the same $responseFields definitions. Each value
 * class lazily caches its toString and hashCode results in transient volatile fields.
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
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.DeleteImageInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData below can return
 * its argument unchanged.
 */
public final class DeleteImageMutation implements Mutation<DeleteImageMutation.Data, DeleteImageMutation.Data, DeleteImageMutation.Variables> {
  /**
   * Fixed constant returned by operationId(); nothing here derives it from QUERY_DOCUMENT, so the
   * two values are maintained independently.
   */
  public static final String OPERATION_ID = "be22c0d1d15acf3a1e57d0b8e76e64234e28a7616754de88a629c3b3753ebbe0";

  /**
   * Minified once at class load. The selected fields, including __typename at each object level,
   * must line up with the $responseFields arrays below, because the mappers read exactly the
   * fields those arrays declare.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteImageMutation($input:DeleteImageInput!) {\n"
        + "  deleteImage(input:$input) {\n"
        + "    __typename\n"
        + "    deletedImage {\n"
        + "      __typename\n"
        + "      id\n"
        + "      rotation\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared anonymous instance; name() always returns the same object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteImageMutation";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same instance on
   * every call.
   */
  private final DeleteImageMutation.Variables variables;

  /**
   * Null input is rejected here, before Variables is created, so Variables.marshaller() can later
   * call input.marshaller() without a null check.
   */
  public DeleteImageMutation(DeleteImageInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteImageMutation.Variables(input);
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
  public DeleteImageMutation.Data wrapData(DeleteImageMutation.Data data) {
    return data;
  }

  @Override
  public DeleteImageMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteImageMutation.Data> responseFieldMapper() {
    // A new mapper is built on each call, and with it a fresh chain of nested mappers.
    return new DeleteImageMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON reply from source and maps it through responseFieldMapper(); the adapters are
    // what convert the custom ID scalar in DeletedImage.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT for callers that register no custom adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Data from deletion image operation
   */
  public static class Data implements Operation.Data {
    /**
     * One top-level field, deleteImage, whose "input" argument is bound to the operation variable
     * named "input" (kind "Variable"). The true flag marks the field as optional, so a null result
     * is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteImage", "deleteImage", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the server returns no deleteImage object; every use below guards against
     * that.
     */
    final DeleteImage deleteImage;

    /**
     * Built on first call to toString(); volatile makes the cached string visible across threads,
     * and a race only recomputes an identical value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Records that $hashCode has been filled in, so later calls skip the computation.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteImage deleteImage) {
      this.deleteImage = deleteImage;
    }

    public DeleteImage deleteImage() {
      return this.deleteImage;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null deleteImage is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], deleteImage != null ? deleteImage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteImage=" + deleteImage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof Data) {
        Data that = (Data) obj;
        // Null-safe comparison: two Data objects with null deleteImage are equal.
        return ((this.deleteImage == null) ? (that.deleteImage == null) : this.deleteImage.equals(that.deleteImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null deleteImage, h = 1000003 ^ 0 = 1000003, which is stored and flagged
      // as memoized.
      if (!$hashCodeMemoized) {
        int h = $hashCode;
        if (h == 0) {
          h = 1000003;
          h ^= (deleteImage == null) ? 0 : deleteImage.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
      .deleteImage(deleteImage);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private DeleteImage deleteImage;

      Builder() {
      }

      public Builder deleteImage(DeleteImage deleteImage) {
        this.deleteImage = deleteImage;
        return this;
      }

      /**
       * Starts from a copy of the current value, or from an empty builder if there is none, lets
       * the mutator edit it, then rebuilds. DeleteImage.Builder.build() throws if the mutator
       * leaves __typename unset.
       */
      public Builder deleteImage(Mutator<DeleteImage.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeleteImage.Builder builder = this.deleteImage != null ? this.deleteImage.toBuilder() : DeleteImage.builder();
        mutator.accept(builder);
        this.deleteImage = builder.build();
        return this;
      }

      public Data build() {
        return new Data(deleteImage);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused for every readObject callback below.
       */
      final DeleteImageMutation.DeleteImage.Mapper deleteImageFieldMapper = new DeleteImageMutation.DeleteImage.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback delegates the nested object to DeleteImage.Mapper; the resulting value may
        // be null, which the Data constructor accepts.
        final DeleteImage deleteImage = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteImage>() {
          @Override
          public DeleteImage read(ResponseReader reader) {
            return deleteImageFieldMapper.map(reader);
          }
        });
        return new Data(deleteImage);
      }
    }
  }

  /**
   * Deleted image object
   */
  public static class DeletedImage {
    /**
     * Indices are fixed: [0] __typename, [1] id, [2] rotation, [3] url. The marshaller and the
     * Mapper both address fields by these positions. All four fields are declared non-null, and id
     * is the custom ID scalar.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final int rotation;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeletedImage(String __typename, String id, int rotation, String url) {
      // Every reference field must be non-null, and construction fails otherwise. Because rotation
      // is a primitive, it always has a value.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.rotation = rotation;
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public int rotation() {
      return this.rotation;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which is what
          // forCustomType produced at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], rotation);
          writer.writeString($responseFields[3], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeletedImage{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "rotation=" + rotation + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof DeletedImage) {
        DeletedImage that = (DeletedImage) obj;
        // No null checks are needed here because the constructor guarantees the three reference
        // fields are non-null.
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id))
         && (this.rotation == that.rotation)
         && (this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = $hashCode;
        if (h == 0) {
          // Each field is mixed in by multiplying the running value by 1000003 and then XOR-ing
          // the field's hash. rotation is XOR-ed in as its raw int value.
          h = 1000003;
          h ^= __typename.hashCode();
          h *= 1000003;
          h ^= id.hashCode();
          h *= 1000003;
          h ^= rotation;
          h *= 1000003;
          h ^= url.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
      .__typename(__typename)
      .id(id)
      .rotation(rotation)
      .url(url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      /**
       * Defaults to 0 if never set, and build() does not check it, unlike the three reference
       * fields.
       */
      private int rotation;

      private String url;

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

      public Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      /**
       * These checks repeat the constructor's, so a missing field is reported by build() with the
       * same message.
       */
      public DeletedImage build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new DeletedImage(__typename, id, rotation, url);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeletedImage> {
      @Override
      public DeletedImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast selects the custom-type read, so the ID value passes through the registered
        // scalar adapters rather than being read as a plain string.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final int rotation = reader.readInt($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        return new DeletedImage(__typename, id, rotation, url);
      }
    }
  }

  /**
   * Result of the deleteImage mutation
   */
  public static class DeleteImage {
    /**
     * [0] is the required __typename and [1] is the optional deletedImage object. The null
     * arguments map means neither field takes arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("deletedImage", "deletedImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final DeletedImage deletedImage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteImage(String __typename, DeletedImage deletedImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Unlike __typename, deletedImage is not checked and may be null when the server returns
      // none.
      this.deletedImage = deletedImage;
    }

    public String __typename() {
      return this.__typename;
    }

    public DeletedImage deletedImage() {
      return this.deletedImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Mirrors Data's marshaller: a null nested object is written as null.
          writer.writeObject($responseFields[1], deletedImage != null ? deletedImage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteImage{"
          + "__typename=" + __typename + ", "
          + "deletedImage=" + deletedImage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof DeleteImage) {
        DeleteImage that = (DeleteImage) obj;
        return (this.__typename.equals(that.__typename))
         && ((this.deletedImage == null) ? (that.deletedImage == null) : this.deletedImage.equals(that.deletedImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = $hashCode;
        if (h == 0) {
          h = 1000003;
          h ^= __typename.hashCode();
          h *= 1000003;
          // Example: with __typename "T" and a null deletedImage, h = ((1000003 ^ "T".hashCode())
          // * 1000003) ^ 0.
          h ^= (deletedImage == null) ? 0 : deletedImage.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
      .__typename(__typename)
      .deletedImage(deletedImage);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private DeletedImage deletedImage;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder deletedImage(DeletedImage deletedImage) {
        this.deletedImage = deletedImage;
        return this;
      }

      /**
       * Same copy, edit and rebuild pattern as Data.Builder. DeletedImage.Builder.build() throws
       * if __typename, id or url is still null after the mutator runs.
       */
      public Builder deletedImage(Mutator<DeletedImage.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeletedImage.Builder builder = this.deletedImage != null ? this.deletedImage.toBuilder() : DeletedImage.builder();
        mutator.accept(builder);
        this.deletedImage = builder.build();
        return this;
      }

      /**
       * Only __typename is required; deletedImage may stay null.
       */
      public DeleteImage build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteImage(__typename, deletedImage);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteImage> {
      /**
       * Created once per Mapper and reused for each nested read.
       */
      final DeleteImageMutation.DeletedImage.Mapper deletedImageFieldMapper = new DeleteImageMutation.DeletedImage.Mapper();

      @Override
      public DeleteImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final DeletedImage deletedImage = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<DeletedImage>() {
          @Override
          public DeletedImage read(ResponseReader reader) {
            return deletedImageFieldMapper.map(reader);
          }
        });
        return new DeleteImage(__typename, deletedImage);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final DeleteImageInput input;

    /**
     * Insertion-ordered map holding a single entry, "input". It is transient, so it is not
     * serialized along with the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DeleteImageInput input) {
      this.input = input;
      // The key matches the variableName "input" used in Data.$responseFields and the $input
      // variable declared in QUERY_DOCUMENT.
      this.valueMap.put("input", input);
    }

    public DeleteImageInput input() {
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
          // When the mutation is sent, the input object is written under the same "input" key.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Setters can be called repeatedly, and the last value wins. build() fails if input was never
   * set, before any mutation is created.
   */
  public static final class Builder {
    private DeleteImageInput input;

    Builder() {
    }

    public Builder input(DeleteImageInput input) {
      this.input = input;
      return this;
    }

    public DeleteImageMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteImageMutation(input);
    }
  }
}
