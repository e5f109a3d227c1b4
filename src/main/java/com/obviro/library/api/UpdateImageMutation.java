/*
 * Describes one GraphQL mutation that sends an UpdateImageInput and reads back the changed image's
 * id, rotation and url. The outer class holds the fixed query text, identifier and name, and
 * Variables wraps the single input so Apollo can serialize it. On the way back, parse hands the
 * response body to SimpleOperationResponseParser, which uses responseFieldMapper. Data.Mapper
 * reads the updateImage object, UpdateImage.Mapper reads updatedImage, and UpdatedImage.Mapper
 * reads the scalar fields. Each response type is immutable, has a Builder for building by hand,
 * and has a marshaller that writes its fields back out in the order they were read.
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
import com.obviro.library.api.type.UpdateImageInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateImageMutation implements Mutation<UpdateImageMutation.Data, UpdateImageMutation.Data, UpdateImageMutation.Variables> {
  // Fixed identifier returned by operationId(). Nothing here derives it from QUERY_DOCUMENT, so
  // editing the query text leaves this value unchanged.
  public static final String OPERATION_ID = "0ad48b6ce2953c03814edade93dcf38e7b50892de15141804cd6a9035076ef97";

  // The query text is minified once, at class load. The fields it selects under updateImage and
  // updatedImage must match the $responseFields tables below, because the mappers read by those
  // tables and not by this text.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateImageMutation($input:UpdateImageInput!) {\n"
        + "  updateImage(input:$input) {\n"
        + "    __typename\n"
        + "    updatedImage {\n"
        + "      __typename\n"
        + "      id\n"
        + "      rotation\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // A single shared instance is returned by name(), so every UpdateImageMutation reports the same
  // operation name.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateImageMutation";
    }
  };

  private final UpdateImageMutation.Variables variables;

  // Rejects a null input up front. As a result, Variables holds a non-null input whenever it is
  // built through this constructor or through Builder.build().
  public UpdateImageMutation(UpdateImageInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateImageMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data is also the wrapped type in this Mutation's type parameters, so the parsed data is
  // returned as it is.
  @Override
  public UpdateImageMutation.Data wrapData(UpdateImageMutation.Data data) {
    return data;
  }

  @Override
  public UpdateImageMutation.Variables variables() {
    return variables;
  }

  // Returns a new Data.Mapper on each call. That mapper is the entry point that
  // SimpleOperationResponseParser drives when parse runs.
  @Override
  public ResponseFieldMapper<UpdateImageMutation.Data> responseFieldMapper() {
    return new UpdateImageMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Reads the response body from source and turns its data section into Data through
  // responseFieldMapper. The scalarTypeAdapters convert custom scalars such as the ID fields.
  @Override
  public Response<UpdateImageMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Convenience overload that uses ScalarTypeAdapters.DEFAULT, for callers with no adapters of
  // their own.
  @Override
  public Response<UpdateImageMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Collects the input before building. Input may be set or replaced any number of times, and only
  // build() checks it.
  public static final class Builder {
    private UpdateImageInput input;

    Builder() {
    }

    public Builder input(UpdateImageInput input) {
      this.input = input;
      return this;
    }

    /**
     * Rejects a null input here as well as in the constructor, so a builder whose input was never
     * set cannot yield a mutation.
     */
    public UpdateImageMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateImageMutation(input);
    }
  }

  // Carries the operation's only variable twice: as a field, and as a valueMap entry keyed
  // "input". That key is the same name the updateImage argument in Data.$responseFields points to.
  public static final class Variables extends Operation.Variables {
    private final UpdateImageInput input;

    /**
     * Transient and insertion-ordered. It is filled once in the constructor and exposed only
     * through an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UpdateImageInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UpdateImageInput input() {
      return input;
    }

    /**
     * Callers get a read-only view, so the variable entry cannot be replaced after the mutation is
     * built.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the input under the key "input", matching the $input variable in QUERY_DOCUMENT.
      // The input's own marshaller writes its inner fields.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  // Root of the response. It holds the updateImage result, which may be null because its response
  // field is marked optional.
  public static class Data implements Operation.Data {
    /**
     * One entry per selected field, addressed by position; the marshaller and Mapper both use
     * index 0. The argument map records input as a reference to the variable named input rather
     * than as a literal value. The true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateImage", "updateImage", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateImage updateImage;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache derived values. They are transient so they
     * are not serialized, and volatile so a value cached by one thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateImage updateImage) {
      this.updateImage = updateImage;
    }

    public UpdateImage updateImage() {
      return this.updateImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when updateImage is absent; otherwise the nested marshaller writes its
          // fields.
          writer.writeObject($responseFields[0], updateImage != null ? updateImage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached. The only field is final, so the cached text keeps
      // matching the object.
      if ($toString == null) {
        $toString = "Data{"
          + "updateImage=" + updateImage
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
        return ((this.updateImage == null) ? (that.updateImage == null) : this.updateImage.equals(that.updateImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached. $hashCode is stored before the flag is set, so any thread that
      // sees the flag as true also sees the stored value. Example: with updateImage null, h = 1 *
      // 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateImage == null) ? 0 : updateImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current field into a fresh Builder and leaves this Data unchanged.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.updateImage = this.updateImage;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateImage updateImage;

      Builder() {
      }

      public Builder updateImage(UpdateImage updateImage) {
        this.updateImage = updateImage;
        return this;
      }

      /**
       * Edits the nested result without the caller rebuilding it by hand. It starts from a copy of
       * the current updateImage, or from an empty builder if none is set, lets the mutator change
       * it, then rebuilds. When it starts empty, the mutator must set __typename, or build()
       * fails.
       */
      public Builder updateImage(Mutator<UpdateImage.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdateImage.Builder builder = this.updateImage != null ? this.updateImage.toBuilder() : UpdateImage.builder();
        mutator.accept(builder);
        this.updateImage = builder.build();
        return this;
      }

      /**
       * There is no null check here, because a Data without updateImage is allowed.
       */
      public Data build() {
        return new Data(updateImage);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is created with this Mapper and reused on every read.
       */
      final UpdateImageMutation.UpdateImage.Mapper updateImageFieldMapper = new UpdateImageMutation.UpdateImage.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader hands the nested object's reader to the shared
        // UpdateImage.Mapper.
        final UpdateImage updateImage = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateImage>() {
          @Override
          public UpdateImage read(ResponseReader reader) {
            return updateImageFieldMapper.map(reader);
          }
        });
        return new Data(updateImage);
      }
    }
  }

  // Payload of the updateImage field, with a required __typename and an optional updatedImage.
  public static class UpdateImage {
    /**
     * Index 0 is __typename, which is required (false). Index 1 is updatedImage, which is optional
     * (true). The marshaller and Mapper address fields by these indexes, so reordering this table
     * means changing both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("updatedImage", "updatedImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final UpdatedImage updatedImage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename must be non-null. Mapper passes whatever it read straight to this constructor, so
     * this check is what rejects a response without a type name.
     */
    public UpdateImage(String __typename, UpdatedImage updatedImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.updatedImage = updatedImage;
    }

    public String __typename() {
      return this.__typename;
    }

    public UpdatedImage updatedImage() {
      return this.updatedImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in table order, __typename first, mirroring the order in which
          // Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], updatedImage != null ? updatedImage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateImage{"
          + "__typename=" + __typename + ", "
          + "updatedImage=" + updatedImage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateImage) {
        UpdateImage that = (UpdateImage) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.updatedImage == null) ? (that.updatedImage == null) : this.updatedImage.equals(that.updatedImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same scheme as Data: multiply by 1000003, then XOR in each field's hash in turn,
      // with null counting as 0; int overflow wraps silently. Example: after the first field, h =
      // 1000003 ^ typenameHash. That value is then multiplied by 1000003 and XORed with the
      // updatedImage hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (updatedImage == null) ? 0 : updatedImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.updatedImage = this.updatedImage;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private UpdatedImage updatedImage;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder updatedImage(UpdatedImage updatedImage) {
        this.updatedImage = updatedImage;
        return this;
      }

      /**
       * Works like Data.Builder's mutator overload: it copies the current updatedImage or starts
       * empty. When it starts empty, the mutator must set both __typename and id, or the nested
       * build() fails.
       */
      public Builder updatedImage(Mutator<UpdatedImage.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdatedImage.Builder builder = this.updatedImage != null ? this.updatedImage.toBuilder() : UpdatedImage.builder();
        mutator.accept(builder);
        this.updatedImage = builder.build();
        return this;
      }

      /**
       * Checks __typename before the constructor does, so a missing type name fails at the
       * builder.
       */
      public UpdateImage build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateImage(__typename, updatedImage);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateImage> {
      final UpdateImageMutation.UpdatedImage.Mapper updatedImageFieldMapper = new UpdateImageMutation.UpdatedImage.Mapper();

      @Override
      public UpdateImage map(ResponseReader reader) {
        // Reads in table order. A null __typename here makes the constructor below fail.
        final String __typename = reader.readString($responseFields[0]);
        final UpdatedImage updatedImage = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UpdatedImage>() {
          @Override
          public UpdatedImage read(ResponseReader reader) {
            return updatedImageFieldMapper.map(reader);
          }
        });
        return new UpdateImage(__typename, updatedImage);
      }
    }
  }

  // The changed image. __typename and id are required, while rotation and url may be null.
  public static class UpdatedImage {
    /**
     * id is read and written as the custom ID scalar, while rotation is a plain Int. The false
     * flags on __typename and id match the non-null checks in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Integer rotation;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both required fields are checked. rotation and url pass through unchanged, even when null.
     */
    public UpdatedImage(String __typename, String id, Integer rotation, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.rotation = rotation;
      this.url = url;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, and index 1 is the
          // entry built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], rotation);
          writer.writeString($responseFields[3], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatedImage{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "rotation=" + rotation + ", "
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
      if (o instanceof UpdatedImage) {
        UpdatedImage that = (UpdatedImage) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.rotation == null) ? (that.rotation == null) : this.rotation.equals(that.rotation))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds of multiply-by-1000003, then XOR, in the order __typename, id, rotation, url.
      // A null rotation or url adds 0 in its round, but its multiply still shifts the running
      // value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (rotation == null) ? 0 : rotation.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.rotation = this.rotation;
      builder.url = this.url;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Integer rotation;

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

      public Builder rotation(Integer rotation) {
        this.rotation = rotation;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      /**
       * Both required fields are checked here. rotation and url stay null unless they were set.
       */
      public UpdatedImage build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new UpdatedImage(__typename, id, rotation, url);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdatedImage> {
      @Override
      public UpdatedImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar is converted through the reader's scalar adapters, using the same cast as
        // the marshaller.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer rotation = reader.readInt($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        return new UpdatedImage(__typename, id, rotation, url);
      }
    }
  }
}
