/*
 * Defines the client-side GraphQL mutation that deletes an inspiration collection. The constructor
 * or Builder takes a DeleteCollectionInput and stores it in Variables, which is marshalled next to
 * the minified QUERY_DOCUMENT. parse passes the JSON reply to SimpleOperationResponseParser. That
 * parser uses responseFieldMapper, so Data.Mapper reads the deleteInspirationCollection object and
 * delegates its __typename and success fields to DeleteInspirationCollection.Mapper. The
 * marshallers write the same fields back through the shared $responseFields arrays, so those
 * arrays fix the index of each field for reading and writing alike. Built values do not change,
 * and each caches its toString and hashCode.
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
import com.obviro.library.api.type.DeleteCollectionInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class DeleteInspirationCollectionMutation implements Mutation<DeleteInspirationCollectionMutation.Data, DeleteInspirationCollectionMutation.Data, DeleteInspirationCollectionMutation.Variables> {
  /**
   * Opaque constant returned by operationId(); every instance of this mutation reports the same
   * value.
   */
  public static final String OPERATION_ID = "c9a2186c99290bae942ea63f4f866dcd0463d117e71d12623752a5c3f595c7be";

  /**
   * Built and minified once at class load. The $input variable it declares is bound by the
   * argument map in Data.$responseFields, and its selection of __typename and success is what
   * DeleteInspirationCollection reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteInspirationCollectionMutation($input: DeleteCollectionInput!) {\n"
        + "  deleteInspirationCollection(input: $input) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared name object; its value matches the mutation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteInspirationCollectionMutation";
    }
  };

  private final DeleteInspirationCollectionMutation.Variables variables;

  /**
   * Rejects a null input at once, so Variables never holds a null DeleteCollectionInput when built
   * through this constructor or the Builder.
   */
  public DeleteInspirationCollectionMutation(DeleteCollectionInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteInspirationCollectionMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Raw and wrapped data types are both Data, so the parsed value passes through unchanged.
   */
  @Override
  public DeleteInspirationCollectionMutation.Data wrapData(DeleteInspirationCollectionMutation.Data data) {
    return data;
  }

  @Override
  public DeleteInspirationCollectionMutation.Variables variables() {
    return variables;
  }

  /**
   * Each call returns a fresh Data.Mapper, which the response parser uses for the top-level
   * object.
   */
  @Override
  public ResponseFieldMapper<DeleteInspirationCollectionMutation.Data> responseFieldMapper() {
    return new DeleteInspirationCollectionMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteInspirationCollectionMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Parses with ScalarTypeAdapters.DEFAULT; callers with custom scalar adapters use the
   * two-argument overload.
   */
  @Override
  public Response<DeleteInspirationCollectionMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the input before building. build() applies the same null check as the constructor, so
   * calling it without input(...) throws.
   */
  public static final class Builder {
    private DeleteCollectionInput input;

    Builder() {
    }

    public Builder input(DeleteCollectionInput input) {
      this.input = input;
      return this;
    }

    public DeleteInspirationCollectionMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteInspirationCollectionMutation(input);
    }
  }

  /**
   * Keeps the input as a field for marshaller() and in valueMap under the key "input", which must
   * match the $input variable name in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final DeleteCollectionInput input;

    /**
     * Filled once in the constructor and exposed only through the unmodifiable view that
     * valueMap() returns.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DeleteCollectionInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public DeleteCollectionInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The input type writes its own fields through its marshaller, nested under the "input"
          // key.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single nullable object field (the true flag) whose input argument is bound to the $input
     * variable (kind Variable). The marshaller and Mapper both address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteInspirationCollection", "deleteInspirationCollection", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no deleteInspirationCollection object; equals and hashCode
     * compare it in a null-aware way.
     */
    final DeleteInspirationCollection deleteInspirationCollection;

    /**
     * Lazily filled caches for toString and hashCode. They are volatile so other threads see the
     * stored values, and a race only recomputes identical results because the fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteInspirationCollection deleteInspirationCollection) {
      this.deleteInspirationCollection = deleteInspirationCollection;
    }

    public DeleteInspirationCollection deleteInspirationCollection() {
      return this.deleteInspirationCollection;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], deleteInspirationCollection != null ? deleteInspirationCollection.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteInspirationCollection=" + deleteInspirationCollection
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
        return ((this.deleteInspirationCollection == null) ? (that.deleteInspirationCollection == null) : this.deleteInspirationCollection.equals(that.deleteInspirationCollection));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteInspirationCollection == null) ? 0 : deleteInspirationCollection.hashCode();
        $hashCode = h;
        // The flag is set after $hashCode is written, so a reader that sees true also sees the
        // hash. With a null field the result is 1 * 1000003 ^ 0 = 1000003.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Starts a new builder from this value's field; the original Data is not modified.
     */
    public Builder toBuilder() {
      return new Builder()
        .deleteInspirationCollection(this.deleteInspirationCollection);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private DeleteInspirationCollection deleteInspirationCollection;

      Builder() {
      }

      public Builder deleteInspirationCollection(DeleteInspirationCollection deleteInspirationCollection) {
        this.deleteInspirationCollection = deleteInspirationCollection;
        return this;
      }

      /**
       * Starts from a copy of the existing nested object or, when none is set, from an empty
       * builder. It applies the mutator, then rebuilds and stores the result. The rebuild throws
       * if __typename was never supplied.
       */
      public Builder deleteInspirationCollection(Mutator<DeleteInspirationCollection.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeleteInspirationCollection.Builder builder = this.deleteInspirationCollection != null ? this.deleteInspirationCollection.toBuilder() : DeleteInspirationCollection.builder();
        mutator.accept(builder);
        this.deleteInspirationCollection = builder.build();
        return this;
      }

      public Data build() {
        return new Data(deleteInspirationCollection);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final DeleteInspirationCollection.Mapper deleteInspirationCollectionFieldMapper = new DeleteInspirationCollection.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject supplies a nested reader for the deleteInspirationCollection object, and the
        // reused field mapper turns it into the value object.
        final DeleteInspirationCollection deleteInspirationCollection = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteInspirationCollection>() {
          @Override
          public DeleteInspirationCollection read(ResponseReader reader) {
            return deleteInspirationCollectionFieldMapper.map(reader);
          }
        });
        return new Data(deleteInspirationCollection);
      }
    }
  }

  public static class DeleteInspirationCollection {
    /**
     * Index 0 is __typename and index 1 is success, as used by the marshaller and Mapper. Unlike
     * res in the comment mutation, success is declared non-optional (false).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Primitive because success is declared non-optional. It cannot hold null, so equals compares
     * it with == and hashCode boxes it.
     */
    final boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteInspirationCollection(String __typename, boolean success) {
      // A null __typename, from a parsed response or a builder, is rejected here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean success() {
      return this.success;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteInspirationCollection{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof DeleteInspirationCollection) {
        DeleteInspirationCollection that = (DeleteInspirationCollection) o;
        // __typename is known to be non-null from the constructor, so it is compared directly with
        // equals.
        return this.__typename.equals(that.__typename)
         && this.success == that.success;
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
        // Boolean hash codes are 1231 for true and 1237 for false, so two values that differ only
        // in success hash differently.
        h ^= Boolean.valueOf(success).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies both fields into a fresh builder; this instance stays unchanged.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .success(this.success);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * Defaults to false when success(...) is never called. build() checks only __typename, so an
       * unset flag is built as false.
       */
      private boolean success;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder success(boolean success) {
        this.success = success;
        return this;
      }

      /**
       * Only __typename is validated; the primitive success always has a value.
       */
      public DeleteInspirationCollection build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteInspirationCollection(__typename, success);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteInspirationCollection> {
      @Override
      public DeleteInspirationCollection map(ResponseReader reader) {
        // Reads the fields in $responseFields order and passes them straight to the constructor,
        // which rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final boolean success = reader.readBoolean($responseFields[1]);
        return new DeleteInspirationCollection(__typename, success);
      }
    }
  }
}
