/*
 * Describes one GraphQL mutation for the Apollo client: the query text, the operation name and id,
 * the single non-null input variable, and the code that turns a JSON response into typed objects.
 * A caller builds the operation through the constructor or Builder, and both reject a null input.
 * The client sends queryDocument() along with what the Variables marshaller writes, then hands the
 * reply to parse(). Parsing runs through Data.Mapper, which reads the nullable
 * updateStudentIdPhoto object and passes it to UpdateStudentIdPhoto.Mapper for its two string
 * fields. The response classes are immutable, cache their toString and hashCode in volatile
 * fields, and can be copied and altered through toBuilder().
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
import com.obviro.library.api.type.UpdateStudentIDPhotoInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class UpdateStudentIdPhotoMutation implements Mutation<UpdateStudentIdPhotoMutation.Data, UpdateStudentIdPhotoMutation.Data, UpdateStudentIdPhotoMutation.Variables> {
  public static final String OPERATION_ID = "c64d52d1a19c8763cdde9f848e69f357cc4495b729f34808e9bca8984c0e3bec";

  /**
   * Minified once at class load, so every queryDocument() call returns the same compact string.
   * The text declares $input as non-null, which matches the checks in the constructor and in
   * Builder.build().
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateStudentIdPhotoMutation($input:UpdateStudentIDPhotoInput!) {\n"
        + "  updateStudentIdPhoto(input:$input) {\n"
        + "    __typename\n"
        + "    idPhotoUrl\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance whose name() matches the operation name in the mutation header of
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateStudentIdPhotoMutation";
    }
  };

  private final UpdateStudentIdPhotoMutation.Variables variables;

  /**
   * The null check runs before Variables is built, so Variables.marshaller() can call
   * input.marshaller() without testing for null.
   */
  public UpdateStudentIdPhotoMutation(UpdateStudentIDPhotoInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateStudentIdPhotoMutation.Variables(input);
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
  public UpdateStudentIdPhotoMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateStudentIdPhotoMutation.Data> responseFieldMapper() {
    // Returns a new Mapper on each call. Its only field is a child mapper that has no fields of
    // its own, so no parse state carries over between calls.
    return new UpdateStudentIdPhotoMutation.Data.Mapper();
  }

  @Override
  public UpdateStudentIdPhotoMutation.Data wrapData(UpdateStudentIdPhotoMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateStudentIdPhotoMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Delegates to the library parser, which builds Data from the JSON through this operation's
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateStudentIdPhotoMutation.Data> parse(BufferedSource source) throws
      IOException {
    // Uses the default adapters. This response holds only strings, so no custom scalar adapter is
    // involved.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field. Its argument map ties the input argument to the operation
     * variable named input, and the true flag marks the object as optional, so a null result is
     * accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateStudentIdPhoto", "updateStudentIdPhoto", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto updateStudentIdPhoto;

    /**
     * Lazily cached values. They are transient, so they stay out of any serialized form, and
     * volatile, so a value written by one thread is visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and can't mean "not yet computed". It is
     * written after $hashCode, so a thread that reads true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto updateStudentIdPhoto) {
      this.updateStudentIdPhoto = updateStudentIdPhoto;
    }

    public UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto updateStudentIdPhoto() {
      return this.updateStudentIdPhoto;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when the field is absent; otherwise the nested object's own
          // marshaller writes its fields.
          writer.writeObject($responseFields[0], updateStudentIdPhoto != null ? updateStudentIdPhoto.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built at most a few times. The field is final, so threads that race here produce equal
      // strings, and a repeated build only costs time.
      if ($toString == null) {
        $toString = "Data{"
          + "updateStudentIdPhoto=" + updateStudentIdPhoto
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateStudentIdPhotoMutation.Data) {
        UpdateStudentIdPhotoMutation.Data that = (UpdateStudentIdPhotoMutation.Data) o;
        return ((this.updateStudentIdPhoto == null) ? (that.updateStudentIdPhoto == null) : this.updateStudentIdPhoto.equals(that.updateStudentIdPhoto));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with updateStudentIdPhoto null, h = 1 * 1000003 ^ 0 = 1000003, the same
      // hash as any other Data whose field is null, which matches equals().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateStudentIdPhoto == null) ? 0 : updateStudentIdPhoto.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().updateStudentIdPhoto(this.updateStudentIdPhoto);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto updateStudentIdPhoto;

      Builder() {
      }

      public Builder updateStudentIdPhoto(UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto updateStudentIdPhoto) {
        this.updateStudentIdPhoto = updateStudentIdPhoto;
        return this;
      }

      public Builder updateStudentIdPhoto(Mutator<UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Edits a copy of the current nested object, or a blank builder when none is set. With a
        // blank builder the mutator must set __typename, or build() below fails its null check.
        UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto.Builder builder = this.updateStudentIdPhoto != null ? this.updateStudentIdPhoto.toBuilder() : UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto.builder();
        mutator.accept(builder);
        this.updateStudentIdPhoto = builder.build();
        return this;
      }

      public UpdateStudentIdPhotoMutation.Data build() {
        return new UpdateStudentIdPhotoMutation.Data(updateStudentIdPhoto);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateStudentIdPhotoMutation.Data> {
      final UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto.Mapper updateStudentIdPhotoFieldMapper = new UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto.Mapper();

      @Override
      public UpdateStudentIdPhotoMutation.Data map(ResponseReader reader) {
        // The nested object is read through the shared child mapper. The result may be null,
        // because the field is declared optional.
        final UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto updateStudentIdPhoto = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto>() {
          @Override
          public UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto read(ResponseReader reader) {
            return updateStudentIdPhotoFieldMapper.map(reader);
          }
        });
        return new UpdateStudentIdPhotoMutation.Data(updateStudentIdPhoto);
      }
    }
  }

  public static class UpdateStudentIdPhoto {
    /**
     * The order matters: marshaller() and Mapper.map() both index this array. Index 0 holds
     * __typename, marked required, and index 1 holds idPhotoUrl, marked optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("idPhotoUrl", "idPhotoUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String idPhotoUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateStudentIdPhoto(String __typename, String idPhotoUrl) {
      // __typename must be present, matching its non-optional response field, while idPhotoUrl may
      // be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.idPhotoUrl = idPhotoUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String idPhotoUrl() {
      return this.idPhotoUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], idPhotoUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateStudentIdPhoto{"
          + "__typename=" + __typename + ", "
          + "idPhotoUrl=" + idPhotoUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto) {
        UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto that = (UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto) o;
        // __typename needs no null guard because the constructor rejects null; idPhotoUrl is
        // compared in a null-safe way.
        return this.__typename.equals(that.__typename)
         && ((this.idPhotoUrl == null) ? (that.idPhotoUrl == null) : this.idPhotoUrl.equals(that.idPhotoUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with idPhotoUrl null, h = ((1 * 1000003) ^ __typename.hashCode()) *
      // 1000003 ^ 0, so only the type name changes the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (idPhotoUrl == null) ? 0 : idPhotoUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .idPhotoUrl(this.idPhotoUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String idPhotoUrl;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder idPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
        return this;
      }

      public UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto build() {
        // Checked here as well as in the constructor, so a builder that never received __typename
        // fails at build() with the same message.
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto(__typename, idPhotoUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto> {
      @Override
      public UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto map(ResponseReader reader) {
        // Reads the fields in the order of $responseFields. A null __typename in the response
        // makes the constructor below fail instead of producing a partial object.
        final String __typename = reader.readString($responseFields[0]);
        final String idPhotoUrl = reader.readString($responseFields[1]);
        return new UpdateStudentIdPhotoMutation.UpdateStudentIdPhoto(__typename, idPhotoUrl);
      }
    }
  }

  public static final class Builder {
    private UpdateStudentIDPhotoInput input;

    Builder() {
    }

    /**
     * Accepts null; the check is left to build().
     */
    public Builder input(UpdateStudentIDPhotoInput input) {
      this.input = input;
      return this;
    }

    public UpdateStudentIdPhotoMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateStudentIdPhotoMutation(input);
    }
  }

  /**
   * Holds the single operation variable both as a typed field and in valueMap under the key input,
   * the name used by the query and by the field argument map.
   */
  public static final class Variables extends Operation.Variables {
    private final UpdateStudentIDPhotoInput input;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UpdateStudentIDPhotoInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UpdateStudentIDPhotoInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers can't change the variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
         @Override
         public void marshal(InputFieldWriter writer) throws IOException {
           // input is non-null here, because the outer constructor checks it before creating
           // Variables, and that is the only place shown that calls this constructor.
           writer.writeObject("input", input.marshaller());
         }
      };
    }
  }
}
