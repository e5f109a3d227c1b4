/*
 * Defines a GraphQL mutation that sends one required input object and reads back an object holding
 * __typename, an optional clientMutationId and an optional success flag. Callers build the
 * operation from an input, either directly or through Builder. Variables keeps that input both as
 * a field and in a name-keyed map, and writes it out through its marshaller. On a response, parse
 * hands the source to Apollo's response parser, which uses Data.Mapper, and that mapper delegates
 * the nested object to DeleteStudentAiSearchFaceRp.Mapper. Data and the nested class are
 * immutable, compute toString and hashCode lazily, and can be copied into builders to make edited
 * copies.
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
import com.obviro.library.api.type.DeleteStudentAiSearchFaceRpInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class DeleteStudentAiSearchFaceRpMutation implements Mutation<DeleteStudentAiSearchFaceRpMutation.Data, DeleteStudentAiSearchFaceRpMutation.Data, DeleteStudentAiSearchFaceRpMutation.Variables> {
  public static final String OPERATION_ID = "70cad912f04455e9de3a664b2ebd84d95f4f7dd4f6907dbfd41fc64dbda81ad6";

  /**
   * Minified once at class load, so queryDocument() returns the same string on every call. The
   * three fields requested here must match the three entries that
   * DeleteStudentAiSearchFaceRp.Mapper reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteStudentAiSearchFaceRp($input:DeleteStudentAiSearchFaceRpInput!) {\n"
        + "  deleteStudentAiSearchFaceRp(input:$input) {\n"
        + "    __typename\n"
        + "    clientMutationId\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared instance returned by name(); its name matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteStudentAiSearchFaceRp";
    }
  };

  private final DeleteStudentAiSearchFaceRpMutation.Variables variables;

  /**
   * Rejects a null input up front, so Variables and its marshaller can dereference input without
   * checking again.
   */
  public DeleteStudentAiSearchFaceRpMutation(DeleteStudentAiSearchFaceRpInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteStudentAiSearchFaceRpMutation.Variables(input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeleteStudentAiSearchFaceRpMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteStudentAiSearchFaceRpMutation.Data> responseFieldMapper() {
    // A new mapper is made on each call; it holds only a nested mapper instance and no
    // per-response state.
    return new DeleteStudentAiSearchFaceRpMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteStudentAiSearchFaceRpMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Apollo's parser reads the response and maps its data with the mapper from
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DeleteStudentAiSearchFaceRpMutation.Data> parse(BufferedSource source) throws
      IOException {
    // Uses the default scalar adapters, since the response fields here are only strings and
    // booleans.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is also the wrapped type in the Mutation signature, so it is returned unchanged.
    return data;
  }

  public static final class Builder {
    private DeleteStudentAiSearchFaceRpInput input;

    Builder() {
    }

    public Builder input(DeleteStudentAiSearchFaceRpInput input) {
      this.input = input;
      return this;
    }

    /**
     * Checks input before construction, so calling build() without input(...) throws instead of
     * producing an operation with no variables.
     */
    public DeleteStudentAiSearchFaceRpMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteStudentAiSearchFaceRpMutation(input);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single response field. It is nullable (true) and passes the operation variable
     * named input as its input argument, matching deleteStudentAiSearchFaceRp(input:$input) in
     * QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteStudentAiSearchFaceRp", "deleteStudentAiSearchFaceRp", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final DeleteStudentAiSearchFaceRp deleteStudentAiSearchFaceRp;

    /**
     * Lazy caches: transient keeps them out of the serialized form, and volatile lets other
     * threads see a value once it is stored.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteStudentAiSearchFaceRp deleteStudentAiSearchFaceRp) {
      this.deleteStudentAiSearchFaceRp = deleteStudentAiSearchFaceRp;
    }

    public DeleteStudentAiSearchFaceRp deleteStudentAiSearchFaceRp() {
      return this.deleteStudentAiSearchFaceRp;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], deleteStudentAiSearchFaceRp != null ? deleteStudentAiSearchFaceRp.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused after that; because the field is final, a second
      // concurrent build produces an equal string.
      if ($toString == null) {
        $toString = "Data{"
          + "deleteStudentAiSearchFaceRp=" + deleteStudentAiSearchFaceRp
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
        return ((this.deleteStudentAiSearchFaceRp == null) ? (that.deleteStudentAiSearchFaceRp == null) : this.deleteStudentAiSearchFaceRp.equals(that.deleteStudentAiSearchFaceRp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null field the result is 1 * 1000003 ^ 0 = 1000003; otherwise it is 1000003 XOR
        // the nested object's hash.
        h *= 1000003;
        h ^= (deleteStudentAiSearchFaceRp == null) ? 0 : deleteStudentAiSearchFaceRp.hashCode();
        // The value is stored before the flag is set, so a thread that sees the flag as true also
        // sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shares the current nested object by reference; it is immutable, and the mutator overload
     * builds a new one, so later builder edits cannot change this Data.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.deleteStudentAiSearchFaceRp = deleteStudentAiSearchFaceRp;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private DeleteStudentAiSearchFaceRp deleteStudentAiSearchFaceRp;

      Builder() {
      }

      public Builder deleteStudentAiSearchFaceRp(DeleteStudentAiSearchFaceRp deleteStudentAiSearchFaceRp) {
        this.deleteStudentAiSearchFaceRp = deleteStudentAiSearchFaceRp;
        return this;
      }

      /**
       * Edits the nested object rather than replacing it outright. It starts from a copy of the
       * current value, or from an empty builder when none is set, applies the mutator, then
       * rebuilds. On an empty builder the mutator must set __typename, or build() throws.
       */
      public Builder deleteStudentAiSearchFaceRp(Mutator<DeleteStudentAiSearchFaceRp.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeleteStudentAiSearchFaceRp.Builder builder = this.deleteStudentAiSearchFaceRp != null ? this.deleteStudentAiSearchFaceRp.toBuilder() : DeleteStudentAiSearchFaceRp.builder();
        mutator.accept(builder);
        this.deleteStudentAiSearchFaceRp = builder.build();
        return this;
      }

      public DeleteStudentAiSearchFaceRpMutation.Data build() {
        return new DeleteStudentAiSearchFaceRpMutation.Data(deleteStudentAiSearchFaceRp);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteStudentAiSearchFaceRpMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read.
       */
      final DeleteStudentAiSearchFaceRp.Mapper deleteStudentAiSearchFaceRpFieldMapper = new DeleteStudentAiSearchFaceRp.Mapper();

      @Override
      public DeleteStudentAiSearchFaceRpMutation.Data map(ResponseReader reader) {
        // Reads the field described by $responseFields[0]; the inner reader hands the nested
        // object's fields to the nested mapper.
        final DeleteStudentAiSearchFaceRp deleteStudentAiSearchFaceRp = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteStudentAiSearchFaceRp>() {
          @Override
          public DeleteStudentAiSearchFaceRp read(ResponseReader reader) {
            return deleteStudentAiSearchFaceRpFieldMapper.map(reader);
          }
        });
        return new DeleteStudentAiSearchFaceRpMutation.Data(deleteStudentAiSearchFaceRp);
      }
    }
  }

  public static class DeleteStudentAiSearchFaceRp {
    /**
     * Order matters: the mapper reads and the marshaller writes by these indices, 0 for
     * __typename, 1 for clientMutationId and 2 for success. Only __typename is non-nullable
     * (false).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clientMutationId", "clientMutationId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String clientMutationId;

    final Boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteStudentAiSearchFaceRp(String __typename, String clientMutationId,
        Boolean success) {
      // __typename is the one required value, so a response that lacks it makes the Mapper's
      // constructor call throw.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clientMutationId = clientMutationId;
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    public String clientMutationId() {
      return this.clientMutationId;
    }

    public Boolean success() {
      return this.success;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], clientMutationId);
          writer.writeBoolean($responseFields[2], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteStudentAiSearchFaceRp{"
          + "__typename=" + __typename + ", "
          + "clientMutationId=" + clientMutationId + ", "
          + "success=" + success
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteStudentAiSearchFaceRp) {
        DeleteStudentAiSearchFaceRp that = (DeleteStudentAiSearchFaceRp) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other two comparisons tolerate null.
        return this.__typename.equals(that.__typename)
         && ((this.clientMutationId == null) ? (that.clientMutationId == null) : this.clientMutationId.equals(that.clientMutationId))
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each step multiplies by 1000003 and then XORs in the next field, so field order changes
        // the result. A null field contributes 0, and Boolean hashes are 1231 for true and 1237
        // for false.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (clientMutationId == null) ? 0 : clientMutationId.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all three values, so calling build() on the result recreates an equal object.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .clientMutationId(clientMutationId)
        .success(success);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String clientMutationId;

      private Boolean success;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder clientMutationId(String clientMutationId) {
        this.clientMutationId = clientMutationId;
        return this;
      }

      public Builder success(Boolean success) {
        this.success = success;
        return this;
      }

      public DeleteStudentAiSearchFaceRp build() {
        // Checked here so that a missing __typename fails at build time with this message.
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteStudentAiSearchFaceRp(__typename, clientMutationId, success);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteStudentAiSearchFaceRp> {
      @Override
      public DeleteStudentAiSearchFaceRp map(ResponseReader reader) {
        // Reads in the same index order as $responseFields; clientMutationId and success may come
        // back null.
        final String __typename = reader.readString($responseFields[0]);
        final String clientMutationId = reader.readString($responseFields[1]);
        final Boolean success = reader.readBoolean($responseFields[2]);
        return new DeleteStudentAiSearchFaceRp(__typename, clientMutationId, success);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final DeleteStudentAiSearchFaceRpInput input;

    /**
     * Insertion-ordered map keyed by the variable name used in QUERY_DOCUMENT; transient, so it is
     * not serialized with the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DeleteStudentAiSearchFaceRpInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public DeleteStudentAiSearchFaceRpInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables; it holds the single
      // entry set in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input under the name input. When built through the mutation constructor,
          // input has already been null-checked, so its marshaller is called directly.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }
}
