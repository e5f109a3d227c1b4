/*
 * Runs one GraphQL mutation that creates collections from a single input object and turns the
 * server's JSON reply into immutable Java objects. The outer class holds the query text, the
 * operation name and a Variables object wrapping the input. Parsing goes from parse() through the
 * operation's Data.Mapper, then CreateMultiCollections.Mapper, then the image and video mappers.
 * Each one reads its fields by index from a static $responseFields array whose order follows the
 * selection in QUERY_DOCUMENT. Every response class has a marshaller that writes the same fields
 * in the same order, lazily cached toString and hashCode, and a Builder with toBuilder for making
 * changed copies.
 */
package com.obviro.library.api;

import static com.apollographql.apollo.api.internal.Utils.checkNotNull;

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
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.type.CreateMultiCollectionsInput;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class CreateMultiCollectionsMutation implements Mutation<CreateMultiCollectionsMutation.Data, CreateMultiCollectionsMutation.Data, CreateMultiCollectionsMutation.Variables> {
  /**
   * Opaque constant that only operationId() returns; nothing here derives it from QUERY_DOCUMENT,
   * so editing the document text leaves this value as it is.
   */
  public static final String OPERATION_ID = "b10e839670fefc56118832ffd4f8c08cb58216aef12a61a05e72f8a83a57d8b4";

  /**
   * Minified once, at class initialization. The selection order in this text is what the nested
   * $responseFields arrays copy: the image reads __typename, id, rotation, url at indices 0 to 3,
   * and the video reads __typename, id, url at 0 to 2. Adding or moving a field here means
   * updating those arrays and every index used in the mappers and marshallers.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateMultiCollectionsMutation($input:CreateMultiCollectionsInput!) {\n"
        + "  createMultiCollections(input:$input) {\n"
        + "    __typename\n"
        + "    createdCollectionsImage {\n"
        + "      __typename\n"
        + "      id\n"
        + "      rotation\n"
        + "      url\n"
        + "    }\n"
        + "    createdCollectionsVideo {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance; the name it returns is the same as the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateMultiCollectionsMutation";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables(), so every call sees the same
   * valueMap.
   */
  private final CreateMultiCollectionsMutation.Variables variables;

  /**
   * A null input is rejected here before it is wrapped, so Variables and its marshaller can use
   * input without checking it again.
   */
  public CreateMultiCollectionsMutation(CreateMultiCollectionsInput input) {
    checkNotNull(input, "input == null");
    variables = new CreateMultiCollectionsMutation.Variables(input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateMultiCollectionsMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call; a mapper keeps only its child mappers and no per-response
   * state.
   */
  @Override
  public ResponseFieldMapper<CreateMultiCollectionsMutation.Data> responseFieldMapper() {
    return new CreateMultiCollectionsMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Hands this operation to the shared parser, which can then reach the mapper from
   * responseFieldMapper() and the variables needed to read the reply.
   */
  @Override
  public Response<CreateMultiCollectionsMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses the default scalar adapters. Values of the CustomType.ID scalar must still come out as
   * String, because the mappers cast them to String directly.
   */
  @Override
  public Response<CreateMultiCollectionsMutation.Data> parse(final BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data serves as both the raw and the wrapped type parameter, so no conversion is needed and the
   * same object is returned.
   */
  @Override
  public CreateMultiCollectionsMutation.Data wrapData(CreateMultiCollectionsMutation.Data data) {
    return data;
  }

  /**
   * Immutable video record inside the mutation result, with three required string fields that are
   * checked for null when it is built.
   */
  public static class CreatedCollectionsVideo {
    /**
     * Index order is fixed: 0 __typename, 1 id (ID custom scalar), 2 url. The Mapper and the
     * marshaller both use these positions, and all three fields are marked non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * These three transient volatile fields cache the results of toString and hashCode. Two
     * threads may race to fill them, but both compute the same value from final fields, so the
     * outcome is unchanged.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three fields are required, so no instance ever holds a null, and equals and hashCode can
     * call methods on the fields without null checks.
     */
    public CreatedCollectionsVideo(String __typename, String id,
        String url) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.id = checkNotNull(id, "id == null");
      this.url = checkNotNull(url, "url == null");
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

    /**
     * Writes back the fields the Mapper reads, at the same indices, so a marshalled record can be
     * mapped back into an equal record.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and kept; the fields are final, so the cached text never goes
      // stale.
      if ($toString == null) {
        $toString = "CreatedCollectionsVideo{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof CreatedCollectionsVideo) {
        CreatedCollectionsVideo that = (CreatedCollectionsVideo) o;
        // Needs no null guards, because the constructor rejected nulls in all three fields.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Standard multiply-xor mix with prime 1000003 over each field in declaration order. The
      // first step turns h = 1 into 1000003 before the __typename hash is mixed in, so reordering
      // fields changes every hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field into a new Builder, so a caller can change one value and build a new
     * record while this one stays unchanged.
     */
    public CreatedCollectionsVideo.Builder toBuilder() {
      return new CreatedCollectionsVideo.Builder().__typename(this.__typename)
          .id(this.id)
          .url(this.url);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable and not shared between threads; its fields stay null until set, and nothing is
     * checked until build().
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      Builder() {
      }

      public CreatedCollectionsVideo.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public CreatedCollectionsVideo.Builder id(String id) {
        this.id = id;
        return this;
      }

      public CreatedCollectionsVideo.Builder url(String url) {
        this.url = url;
        return this;
      }

      /**
       * Checks the required fields before the constructor runs, so an unset field fails with its
       * own message.
       */
      public CreatedCollectionsVideo build() {
        checkNotNull(__typename, "__typename == null");
        checkNotNull(id, "id == null");
        checkNotNull(url, "url == null");
        return new CreatedCollectionsVideo(__typename, id, url);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreatedCollectionsVideo> {
      @Override
      public CreatedCollectionsVideo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar is read through the custom-type path, and its adapter must yield a String
        // or this cast throws ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new CreatedCollectionsVideo(__typename, id, url);
      }
    }
  }

  /**
   * Immutable image record inside the mutation result; it has the same shape as the video record
   * plus an int rotation.
   */
  public static class CreatedCollectionsImage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * A primitive, so it cannot be null and needs no check; its value comes from readInt in the
     * Mapper and goes out through writeInt in the marshaller.
     */
    final int rotation;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreatedCollectionsImage(String __typename, String id, int rotation,
        String url) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.id = checkNotNull(id, "id == null");
      this.rotation = rotation;
      this.url = checkNotNull(url, "url == null");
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
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Index 2 is rotation here, unlike the video record, where index 2 is url; the two
          // arrays are not interchangeable.
          writer.writeInt($responseFields[2], rotation);
          writer.writeString($responseFields[3], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreatedCollectionsImage{"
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
      if (o instanceof CreatedCollectionsImage) {
        CreatedCollectionsImage that = (CreatedCollectionsImage) o;
        // rotation is compared with == because it is a primitive; the strings are known to be
        // non-null and use equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.rotation == that.rotation
         && this.url.equals(that.url);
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
        // The int is mixed in as is, with no hashCode call. For example, rotation 90 flips exactly
        // the bits of 90 in the running value after the multiply.
        h ^= rotation;
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public CreatedCollectionsImage.Builder toBuilder() {
      return new CreatedCollectionsImage.Builder().__typename(this.__typename)
          .id(this.id)
          .rotation(this.rotation)
          .url(this.url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      /**
       * Defaults to 0 when rotation(int) is never called, and build() does not treat it as
       * missing.
       */
      private int rotation;

      private String url;

      Builder() {
      }

      public CreatedCollectionsImage.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public CreatedCollectionsImage.Builder id(String id) {
        this.id = id;
        return this;
      }

      public CreatedCollectionsImage.Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      public CreatedCollectionsImage.Builder url(String url) {
        this.url = url;
        return this;
      }

      /**
       * Only the three reference fields are checked; an unset rotation silently builds with 0.
       */
      public CreatedCollectionsImage build() {
        checkNotNull(__typename, "__typename == null");
        checkNotNull(id, "id == null");
        checkNotNull(url, "url == null");
        return new CreatedCollectionsImage(__typename, id, rotation, url);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreatedCollectionsImage> {
      @Override
      public CreatedCollectionsImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // readInt returns a primitive, so the schema's non-optional flag on rotation is what keeps
        // the server from sending a null here.
        final int rotation = reader.readInt($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        return new CreatedCollectionsImage(__typename, id, rotation, url);
      }
    }
  }

  /**
   * Payload of the createMultiCollections field: a required __typename plus an image record and a
   * video record, either of which may be absent.
   */
  public static class CreateMultiCollections {
    /**
     * The true flag marks both child objects as optional, so a response may leave out either one
     * or send null for it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("createdCollectionsImage", "createdCollectionsImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("createdCollectionsVideo", "createdCollectionsVideo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final CreateMultiCollectionsMutation.CreatedCollectionsImage createdCollectionsImage;

    final CreateMultiCollectionsMutation.CreatedCollectionsVideo createdCollectionsVideo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateMultiCollections(String __typename,
        CreateMultiCollectionsMutation.CreatedCollectionsImage createdCollectionsImage,
        CreateMultiCollectionsMutation.CreatedCollectionsVideo createdCollectionsVideo) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      // The two children are stored without checks, so callers of the getters must be ready for
      // null.
      this.createdCollectionsImage = createdCollectionsImage;
      this.createdCollectionsVideo = createdCollectionsVideo;
    }

    public String __typename() {
      return this.__typename;
    }

    public CreateMultiCollectionsMutation.CreatedCollectionsImage createdCollectionsImage(
        ) {
      return this.createdCollectionsImage;
    }

    public CreateMultiCollectionsMutation.CreatedCollectionsVideo createdCollectionsVideo(
        ) {
      return this.createdCollectionsVideo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null child is written as a null object rather than skipped, which keeps the field
          // present in the written output.
          writer.writeObject($responseFields[1], createdCollectionsImage != null ? createdCollectionsImage.marshaller() : null);
          writer.writeObject($responseFields[2], createdCollectionsVideo != null ? createdCollectionsVideo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateMultiCollections{"
          + "__typename=" + __typename + ", "
          + "createdCollectionsImage=" + createdCollectionsImage + ", "
          + "createdCollectionsVideo=" + createdCollectionsVideo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateMultiCollections) {
        CreateMultiCollections that = (CreateMultiCollections) o;
        // Unlike __typename, both children may be null: two nulls count as equal, and a null never
        // equals a present value.
        return this.__typename.equals(that.__typename)
         && (this.createdCollectionsImage == null ? that.createdCollectionsImage == null : this.createdCollectionsImage.equals(that.createdCollectionsImage))
         && (this.createdCollectionsVideo == null ? that.createdCollectionsVideo == null : this.createdCollectionsVideo.equals(that.createdCollectionsVideo));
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
        // A missing child adds 0 after the multiply. For example, when both children are null, h
        // is just __typename's contribution multiplied by 1000003 twice, once before each child.
        h ^= (createdCollectionsImage == null) ? 0 : createdCollectionsImage.hashCode();
        h *= 1000003;
        h ^= (createdCollectionsVideo == null) ? 0 : createdCollectionsVideo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public CreateMultiCollections.Builder toBuilder() {
      return new CreateMultiCollections.Builder().__typename(this.__typename)
          .createdCollectionsImage(this.createdCollectionsImage)
          .createdCollectionsVideo(this.createdCollectionsVideo);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private CreateMultiCollectionsMutation.CreatedCollectionsImage createdCollectionsImage;

      private CreateMultiCollectionsMutation.CreatedCollectionsVideo createdCollectionsVideo;

      Builder() {
      }

      public CreateMultiCollections.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public CreateMultiCollections.Builder createdCollectionsImage(
          CreateMultiCollectionsMutation.CreatedCollectionsImage createdCollectionsImage) {
        this.createdCollectionsImage = createdCollectionsImage;
        return this;
      }

      public CreateMultiCollections.Builder createdCollectionsVideo(
          CreateMultiCollectionsMutation.CreatedCollectionsVideo createdCollectionsVideo) {
        this.createdCollectionsVideo = createdCollectionsVideo;
        return this;
      }

      /**
       * Edits the nested image in place on this builder. It starts from a copy of the current
       * image or from an empty builder, applies the mutator, then rebuilds. If the image was
       * unset, the mutator must set __typename, id and url or the inner build() throws.
       */
      public CreateMultiCollections.Builder createdCollectionsImage(
          Mutator<CreateMultiCollectionsMutation.CreatedCollectionsImage.Builder> mutator) {
        checkNotNull(mutator, "mutator == null");
        CreateMultiCollectionsMutation.CreatedCollectionsImage.Builder builder = this.createdCollectionsImage != null ? this.createdCollectionsImage.toBuilder() : CreateMultiCollectionsMutation.CreatedCollectionsImage.builder();
        mutator.accept(builder);
        this.createdCollectionsImage = builder.build();
        return this;
      }

      /**
       * Same copy, mutate and rebuild steps as the image variant above, applied to the video child
       * with its three required fields.
       */
      public CreateMultiCollections.Builder createdCollectionsVideo(
          Mutator<CreateMultiCollectionsMutation.CreatedCollectionsVideo.Builder> mutator) {
        checkNotNull(mutator, "mutator == null");
        CreateMultiCollectionsMutation.CreatedCollectionsVideo.Builder builder = this.createdCollectionsVideo != null ? this.createdCollectionsVideo.toBuilder() : CreateMultiCollectionsMutation.CreatedCollectionsVideo.builder();
        mutator.accept(builder);
        this.createdCollectionsVideo = builder.build();
        return this;
      }

      /**
       * Only __typename is required; both children may stay null.
       */
      public CreateMultiCollections build() {
        checkNotNull(__typename, "__typename == null");
        return new CreateMultiCollections(__typename, createdCollectionsImage, createdCollectionsVideo);
      }
    }

    /**
     * The child mappers are created once per Mapper and reused for each nested object it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateMultiCollections> {
      final CreateMultiCollectionsMutation.CreatedCollectionsImage.Mapper createdCollectionsImageFieldMapper = new CreateMultiCollectionsMutation.CreatedCollectionsImage.Mapper();

      final CreateMultiCollectionsMutation.CreatedCollectionsVideo.Mapper createdCollectionsVideoFieldMapper = new CreateMultiCollectionsMutation.CreatedCollectionsVideo.Mapper();

      @Override
      public CreateMultiCollections map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested reader runs the image mapper on the sub-object of field index 1; a null value
        // comes back as null, which the constructor accepts because the field is optional.
        final CreateMultiCollectionsMutation.CreatedCollectionsImage createdCollectionsImage = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CreateMultiCollectionsMutation.CreatedCollectionsImage>() {
          @Override
          public CreateMultiCollectionsMutation.CreatedCollectionsImage read(ResponseReader reader) {
            return createdCollectionsImageFieldMapper.map(reader);
          }
        });
        final CreateMultiCollectionsMutation.CreatedCollectionsVideo createdCollectionsVideo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<CreateMultiCollectionsMutation.CreatedCollectionsVideo>() {
          @Override
          public CreateMultiCollectionsMutation.CreatedCollectionsVideo read(ResponseReader reader) {
            return createdCollectionsVideoFieldMapper.map(reader);
          }
        });
        return new CreateMultiCollections(__typename, createdCollectionsImage, createdCollectionsVideo);
      }
    }
  }

  /**
   * Root of the parsed reply, holding the single top-level createMultiCollections field, which may
   * be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map marks the field's input argument as a reference to the operation variable
     * named input rather than a literal value. That variable is resolved from Variables.valueMap,
     * whose key must match this name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createMultiCollections", "createMultiCollections", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateMultiCollectionsMutation.CreateMultiCollections createMultiCollections;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateMultiCollectionsMutation.CreateMultiCollections createMultiCollections
        ) {
      // Not checked for null, because the root field is declared optional in $responseFields.
      this.createMultiCollections = createMultiCollections;
    }

    public CreateMultiCollectionsMutation.CreateMultiCollections createMultiCollections(
        ) {
      return this.createMultiCollections;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes a null marshaller when the payload is absent, in the same way the payload class
          // writes its missing children.
          writer.writeObject($responseFields[0], createMultiCollections != null ? createMultiCollections.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createMultiCollections=" + createMultiCollections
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
        // Only one field takes part, so two Data objects with no payload are equal.
        return (this.createMultiCollections == null ? that.createMultiCollections == null : this.createMultiCollections.equals(that.createMultiCollections));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // For a Data with no payload, h = 1 * 1000003 ^ 0, which gives 1000003.
        h ^= (createMultiCollections == null) ? 0 : createMultiCollections.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public CreateMultiCollectionsMutation.Data.Builder toBuilder() {
      return new CreateMultiCollectionsMutation.Data.Builder().createMultiCollections(this.createMultiCollections);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateMultiCollectionsMutation.CreateMultiCollections createMultiCollections;

      Builder() {
      }

      public CreateMultiCollectionsMutation.Data.Builder createMultiCollections(
          CreateMultiCollectionsMutation.CreateMultiCollections createMultiCollections) {
        this.createMultiCollections = createMultiCollections;
        return this;
      }

      /**
       * Builds or edits the payload through its own builder; the only field this needs is the
       * payload's __typename, either copied in by toBuilder or set by the mutator.
       */
      public CreateMultiCollectionsMutation.Data.Builder createMultiCollections(
          Mutator<CreateMultiCollectionsMutation.CreateMultiCollections.Builder> mutator) {
        checkNotNull(mutator, "mutator == null");
        CreateMultiCollectionsMutation.CreateMultiCollections.Builder builder = this.createMultiCollections != null ? this.createMultiCollections.toBuilder() : CreateMultiCollectionsMutation.CreateMultiCollections.builder();
        mutator.accept(builder);
        this.createMultiCollections = builder.build();
        return this;
      }

      /**
       * Has no required fields, so a builder that was never touched gives a Data with a null
       * payload.
       */
      public CreateMultiCollectionsMutation.Data build() {
        return new CreateMultiCollectionsMutation.Data(createMultiCollections);
      }
    }

    /**
     * Entry point used by responseFieldMapper(); it hands the payload object to the nested
     * CreateMultiCollections mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateMultiCollectionsMutation.Data> {
      final CreateMultiCollectionsMutation.CreateMultiCollections.Mapper createMultiCollectionsFieldMapper = new CreateMultiCollectionsMutation.CreateMultiCollections.Mapper();

      @Override
      public CreateMultiCollectionsMutation.Data map(ResponseReader reader) {
        final CreateMultiCollectionsMutation.CreateMultiCollections createMultiCollections = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateMultiCollectionsMutation.CreateMultiCollections>() {
          @Override
          public CreateMultiCollectionsMutation.CreateMultiCollections read(ResponseReader reader) {
            return createMultiCollectionsFieldMapper.map(reader);
          }
        });
        return new CreateMultiCollectionsMutation.Data(createMultiCollections);
      }
    }
  }

  /**
   * Holds the single required input variable in two forms: as a name-to-value map and through a
   * marshaller that writes it out.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order; being transient, it is left out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final CreateMultiCollectionsInput input;

    Variables(CreateMultiCollectionsInput input) {
      this.input = input;
      // The key must be the same string as variableName in Data's argument map, so the field's
      // argument can find its value.
      this.valueMap.put("input", input);
    }

    public CreateMultiCollectionsInput input() {
      return this.input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables, although the view
      // still reflects this map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the object under the name input, as declared in QUERY_DOCUMENT, and leaves its
          // inner fields to the input object's own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Fluent alternative to the constructor; input stays null until set.
   */
  public static final class Builder {
    private CreateMultiCollectionsInput input;

    Builder() {
    }

    public CreateMultiCollectionsMutation.Builder input(CreateMultiCollectionsInput input) {
      this.input = input;
      return this;
    }

    public CreateMultiCollectionsMutation build() {
      // Rejects a missing input here, and the constructor repeats the same check, so both ways of
      // creating the mutation fail the same way.
      checkNotNull(input, "input == null");
      return new CreateMultiCollectionsMutation(input);
    }
  }
}
