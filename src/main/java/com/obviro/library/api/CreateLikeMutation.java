/*
 * Defines one GraphQL mutation for the Apollo client: it sends a CreateLikeInput and reads back
 * the created like's id, creator id and creator name. The outer class holds the query text,
 * identifier and name, and Variables writes the input under the key "input". Data wraps the
 * optional createLike result, CreateLike wraps the optional like, and Like holds four scalar
 * fields. Parsing runs Data.Mapper, then CreateLike.Mapper, then Like.Mapper, each reading by
 * position from its own $responseFields array, while the marshallers write the same positions back
 * in the same order.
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
import com.obviro.library.api.type.CreateLikeInput;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

/**
 * The data type is used for both the raw and the wrapped result, so wrapData passes data through
 * unchanged.
 */
public final class CreateLikeMutation implements Mutation<CreateLikeMutation.Data, CreateLikeMutation.Data, CreateLikeMutation.Variables> {
  /**
   * Fixed identifier that operationId() returns; it belongs to this exact QUERY_DOCUMENT and must
   * change with it.
   */
  public static final String OPERATION_ID = "005c655500cf4aef4a83dd54b85b5b3db2d4c957a0793033f504ebd3e857c4fb";

  /**
   * Built and minified once when the class loads; the selected fields must line up with the
   * $responseFields arrays of Data, CreateLike and Like.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateLikeMutation($input: CreateLikeInput!) {\n"
        + "  createLike(input: $input) {\n"
        + "    __typename\n"
        + "    like {\n"
        + "      __typename\n"
        + "      id\n"
        + "      creatorId\n"
        + "      creatorName\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateLikeMutation";
    }
  };

  /**
   * Assigned once in the constructor, so every call to variables() yields the same object.
   */
  private final CreateLikeMutation.Variables variables;

  /**
   * A null input is rejected here, so the input held by Variables is never null for a mutation
   * built this way.
   */
  public CreateLikeMutation(CreateLikeInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateLikeMutation.Variables(input);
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
  public CreateLikeMutation.Data wrapData(CreateLikeMutation.Data data) {
    return data;
  }

  @Override
  public CreateLikeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateLikeMutation.Data> responseFieldMapper() {
    // Each call creates a new mapper, which in turn creates its own CreateLike mapper.
    return new CreateLikeMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Hands the source to the library parser, which reads the JSON envelope and calls Data.Mapper;
   * the id is converted through scalarTypeAdapters.
   */
  @Override
  public Response<CreateLikeMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateLikeMutation.Data> parse(final BufferedSource source) throws IOException {
    // Falls back to the library's default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CreateLikeInput input;

    Builder() {
    }

    public Builder input(CreateLikeInput input) {
      this.input = input;
      return this;
    }

    /**
     * Repeats the constructor's null check, so calling build() before input() throws.
     */
    public CreateLikeMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateLikeMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final CreateLikeInput input;

    /**
     * Transient, insertion-ordered map with a single "input" entry, built in the constructor and
     * exposed only as a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CreateLikeInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CreateLikeInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // The view is unmodifiable, so the variables cannot be changed after the mutation is built.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input type's marshaller; a null input is written as an explicit null
          // under "input".
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The nested map binds the field's input argument to the $input variable; the true flag marks
     * createLike as optional in the response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createLike", "createLike", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateLike createLike;

    /**
     * The volatile caches are filled on first use; concurrent callers may compute twice but store
     * identical results, since all fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateLike createLike) {
      this.createLike = createLike;
    }

    public CreateLike createLike() {
      return this.createLike;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes createLike through its own marshaller, or writes null when the result is
          // absent.
          writer.writeObject($responseFields[0], createLike != null ? createLike.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createLike=" + createLike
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
        // Two Data objects holding null are equal; otherwise equality defers to CreateLike.equals.
        return ((this.createLike == null) ? (that.createLike == null) : this.createLike.equals(that.createLike));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Single-field case: a null createLike gives 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createLike == null) ? 0 : createLike.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .createLike(this.createLike);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateLike createLike;

      Builder() {
      }

      public Builder createLike(CreateLike createLike) {
        this.createLike = createLike;
        return this;
      }

      /**
       * Copies the current createLike into a builder, or starts an empty one, lets the mutator
       * change it, and stores the rebuilt value. When it starts empty, __typename must be set by
       * the mutator, or build() throws.
       */
      public Builder createLike(Mutator<CreateLike.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateLike.Builder builder = this.createLike != null ? this.createLike.toBuilder() : CreateLike.builder();
        mutator.accept(builder);
        this.createLike = builder.build();
        return this;
      }

      /**
       * No check is made, since createLike may legitimately be null.
       */
      public Data build() {
        return new Data(createLike);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateLike.Mapper createLikeFieldMapper = new CreateLike.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The child mapper is reused across reads; the nested object's fields are read by
        // CreateLike.Mapper.
        final CreateLike createLike = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateLike>() {
          @Override
          public CreateLike read(ResponseReader reader) {
            return createLikeFieldMapper.map(reader);
          }
        });
        return new Data(createLike);
      }
    }
  }

  public static class CreateLike {
    /**
     * Index 0 is the required __typename and index 1 the optional like; the marshaller and mapper
     * depend on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("like", "like", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Like like;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Enforces a non-null __typename, which equals and hashCode rely on.
     */
    public CreateLike(String __typename, Like like) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.like = like;
    }

    public String __typename() {
      return this.__typename;
    }

    public Like like() {
      return this.like;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Same field order as $responseFields, with an explicit null for an absent like.
          writer.writeObject($responseFields[1], like != null ? like.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateLike{"
          + "__typename=" + __typename + ", "
          + "like=" + like
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateLike) {
        CreateLike that = (CreateLike) o;
        // Compares __typename directly and like with a null-aware check.
        return this.__typename.equals(that.__typename)
         && ((this.like == null) ? (that.like == null) : this.like.equals(that.like));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two rounds of multiply-then-XOR: h = (1000003 ^ T) * 1000003 ^ L, where L is 0 for a
        // null like; int overflow wraps.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (like == null) ? 0 : like.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .like(this.like);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Like like;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder like(Like like) {
        this.like = like;
        return this;
      }

      /**
       * Copy-edit-rebuild on the nested like; an empty starting builder needs __typename from the
       * mutator, or Like.build() throws.
       */
      public Builder like(Mutator<Like.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Like.Builder builder = this.like != null ? this.like.toBuilder() : Like.builder();
        mutator.accept(builder);
        this.like = builder.build();
        return this;
      }

      /**
       * Throws if __typename was never supplied; like is optional.
       */
      public CreateLike build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateLike(__typename, like);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateLike> {
      final Like.Mapper likeFieldMapper = new Like.Mapper();

      @Override
      public CreateLike map(ResponseReader reader) {
        // A null __typename in the response makes the constructor throw, so the mapping fails
        // rather than yielding a partial object.
        final String __typename = reader.readString($responseFields[0]);
        final Like like = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Like>() {
          @Override
          public Like read(ResponseReader reader) {
            return likeFieldMapper.map(reader);
          }
        });
        return new CreateLike(__typename, like);
      }
    }
  }

  public static class Like {
    /**
     * Only __typename is required; id uses the ID custom type, and creatorId and creatorName are
     * plain optional strings. The four positions are used by index in marshal and map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorId", "creatorId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String creatorId;

    final String creatorName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked; the other three fields may be null.
     */
    public Like(String __typename, String id, String creatorId, String creatorName) {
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
          // The cast matches writeCustom's parameter type, because index 1 was created with
          // forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], creatorId);
          writer.writeString($responseFields[3], creatorName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Like{"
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
      if (o instanceof Like) {
        Like that = (Like) o;
        // All four fields take part, so two likes with the same id but different creatorName are
        // not equal; two null values in one field match.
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
        // Four rounds of h = h * 1000003 ^ fieldHash, starting from 1, with 0 for each null field;
        // for example, all three optional fields null gives ((1000003 ^ T) * 1000003) * 1000003 *
        // 1000003 with wraparound, where T is the hash of __typename.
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

    /**
     * Copies every field, so toBuilder().build() yields an object equal to the original.
     */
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

      /**
       * Only __typename is checked; id, creatorId and creatorName are passed through as they are,
       * nulls included.
       */
      public Like build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Like(__typename, id, creatorId, creatorName);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Like> {
      @Override
      public Like map(ResponseReader reader) {
        // Reads the four fields in array order; id passes through the ID custom type adapter, and
        // the constructor rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String creatorId = reader.readString($responseFields[2]);
        final String creatorName = reader.readString($responseFields[3]);
        return new Like(__typename, id, creatorId, creatorName);
      }
    }
  }
}
