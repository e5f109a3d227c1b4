/*
 * Defines a single GraphQL mutation for the Apollo client. A required DeleteEvaluationValuesInput,
 * given to the constructor or to the outer Builder, is stored in Variables and written out as the
 * $input variable of QUERY_DOCUMENT. On reply, parse passes the source and this operation to
 * SimpleOperationResponseParser. Data.Mapper then reads the optional deleteEvaluationValues object
 * and lets DeleteEvaluationValues.Mapper read its __typename and result fields. Both response
 * types are immutable, offer builders and marshallers for writing them back, and cache their
 * toString and hashCode on first use.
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
import com.obviro.library.api.type.DeleteEvaluationValuesInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class DeleteEvaluationValuesMutation implements Mutation<DeleteEvaluationValuesMutation.Data, DeleteEvaluationValuesMutation.Data, DeleteEvaluationValuesMutation.Variables> {
  /**
   * Constant identifier handed back unchanged by operationId(); this class does not compute it
   * from the query text.
   */
  public static final String OPERATION_ID = "3b4b3a18b2f5b05754bf32c6a2b8a296cce97a95e0b29a6e86aaa55ec0ba177c";

  /**
   * Minified once when the class loads. The selected fields __typename and result must stay in
   * step with DeleteEvaluationValues.$responseFields, which reads and writes exactly those two.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteEvaluationValuesMutation($input:DeleteEvaluationValuesInput!) {\n"
        + "  deleteEvaluationValues(input:$input) {\n"
        + "    __typename\n"
        + "    result\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteEvaluationValuesMutation";
    }
  };

  private final DeleteEvaluationValuesMutation.Variables variables;

  /**
   * Fails on a null input here, which is what lets Variables.marshaller call input.marshaller()
   * without guarding it.
   */
  public DeleteEvaluationValuesMutation(DeleteEvaluationValuesInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteEvaluationValuesMutation.Variables(input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeleteEvaluationValuesMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteEvaluationValuesMutation.Data> responseFieldMapper() {
    // Each call returns a new mapper; it keeps only a nested field mapper, so nothing from one
    // parse leaks into the next.
    return new DeleteEvaluationValuesMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteEvaluationValuesMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Both parse overloads arrive here, and the parser uses this operation's responseFieldMapper
    // to produce Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DeleteEvaluationValuesMutation.Data> parse(BufferedSource source) throws
      IOException {
    // Supplies ScalarTypeAdapters.DEFAULT when no adapters are given.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public DeleteEvaluationValuesMutation.Data wrapData(DeleteEvaluationValuesMutation.Data data) {
    // The parsed type and the wrapped type are both Data, so the value passes through unchanged.
    return data;
  }

  public static class DeleteEvaluationValues {
    /**
     * Index 0 is the required __typename and index 1 the optional result flag; marshaller and
     * Mapper refer to the fields only by these positions, so reordering the array breaks both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("result", "result", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean result;

    /**
     * The non-null check on __typename protects equals and hashCode, which use it without testing
     * for null; result stays nullable for replies that omit a value.
     */
    public DeleteEvaluationValues(String __typename, Boolean result) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.result = result;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean result() {
      return this.result;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], result);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily and kept, which stays correct because the fields are final. A race between
      // threads only builds the same string twice.
      if ($toString == null) {
        $toString = "DeleteEvaluationValues{"
          + "__typename=" + __typename + ", "
          + "result=" + result
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteEvaluationValues) {
        DeleteEvaluationValues that = (DeleteEvaluationValues) o;
        // Only result needs the null-safe branch: two null results are equal, while __typename is
        // known to be non-null from the constructor.
        return this.__typename.equals(that.__typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes each field in by multiplying by 1000003 and XOR-ing its hash, and does it only once.
      // As the final step, TRUE adds 1231, FALSE 1237 and a null result 0. Setting $hashCode
      // before the volatile flag means any thread that reads the flag as true also reads the
      // finished value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A new builder seeded with both fields; changing it does not alter this object.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .result(result);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Boolean result;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder result(Boolean result) {
        this.result = result;
        return this;
      }

      /**
       * Fails when __typename was never set; result is allowed to remain null.
       */
      public DeleteEvaluationValues build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteEvaluationValues(__typename, result);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteEvaluationValues> {
      @Override
      public DeleteEvaluationValues map(ResponseReader reader) {
        // A null __typename from the reader is not caught here but by the constructor's check.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean result = reader.readBoolean($responseFields[1]);
        return new DeleteEvaluationValues(__typename, result);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's input argument to the $input variable for the response
     * reader and writer. The true flag declares deleteEvaluationValues optional, so it may be
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteEvaluationValues", "deleteEvaluationValues", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null whenever the response has no deleteEvaluationValues object.
     */
    final DeleteEvaluationValuesMutation.DeleteEvaluationValues deleteEvaluationValues;

    public Data(DeleteEvaluationValuesMutation.DeleteEvaluationValues deleteEvaluationValues) {
      this.deleteEvaluationValues = deleteEvaluationValues;
    }

    public DeleteEvaluationValuesMutation.DeleteEvaluationValues deleteEvaluationValues(
        ) {
      return this.deleteEvaluationValues;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Guards the null case by writing a null object, so marshaller() is never invoked on a
          // missing value.
          writer.writeObject($responseFields[0], deleteEvaluationValues != null ? deleteEvaluationValues.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteEvaluationValues=" + deleteEvaluationValues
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
        // Equal when both lack deleteEvaluationValues or when the nested values are equal.
        return ((this.deleteEvaluationValues == null) ? (that.deleteEvaluationValues == null) : this.deleteEvaluationValues.equals(that.deleteEvaluationValues));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // If the field is null, the hash is 1 * 1000003 ^ 0 = 1000003.
        h ^= (deleteEvaluationValues == null) ? 0 : deleteEvaluationValues.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new Builder()
        .deleteEvaluationValues(deleteEvaluationValues);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private DeleteEvaluationValuesMutation.DeleteEvaluationValues deleteEvaluationValues;

      Builder() {
      }

      public Builder deleteEvaluationValues(DeleteEvaluationValuesMutation.DeleteEvaluationValues deleteEvaluationValues) {
        this.deleteEvaluationValues = deleteEvaluationValues;
        return this;
      }

      public Builder deleteEvaluationValues(Mutator<DeleteEvaluationValues.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Copies the existing value into a builder when there is one, or else starts empty. From
        // an empty start the mutator has to provide __typename, or build() fails on the next step.
        DeleteEvaluationValues.Builder builder = this.deleteEvaluationValues != null ? this.deleteEvaluationValues.toBuilder() : DeleteEvaluationValues.builder();
        mutator.accept(builder);
        this.deleteEvaluationValues = builder.build();
        return this;
      }

      public Data build() {
        return new Data(deleteEvaluationValues);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper per Data.Mapper, shared across every object it reads.
       */
      final DeleteEvaluationValues.Mapper deleteEvaluationValuesFieldMapper = new DeleteEvaluationValues.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object's fields are read by deleteEvaluationValuesFieldMapper; the outcome
        // can be null because the field is optional.
        final DeleteEvaluationValuesMutation.DeleteEvaluationValues deleteEvaluationValues = reader.<DeleteEvaluationValuesMutation.DeleteEvaluationValues>readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteEvaluationValuesMutation.DeleteEvaluationValues>() {
          @Override
          public DeleteEvaluationValuesMutation.DeleteEvaluationValues read(ResponseReader reader) {
            return deleteEvaluationValuesFieldMapper.map(reader);
          }
        });
        return new Data(deleteEvaluationValues);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final DeleteEvaluationValuesInput input;

    /**
     * Keeps insertion order for valueMap(); marked transient, so Java serialization leaves it out
     * and keeps only input.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DeleteEvaluationValuesInput input) {
      this.input = input;
      // This key has to agree with the $input variable in QUERY_DOCUMENT and with variableName in
      // Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public DeleteEvaluationValuesInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get an unmodifiable view backed by the internal map rather than a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Assumes input is non-null, as guaranteed by the outer constructor; this class's own
          // constructor does no such check.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static final class Builder {
    private DeleteEvaluationValuesInput input;

    Builder() {
    }

    /**
     * Null is accepted here and only rejected when build() runs.
     */
    public Builder input(DeleteEvaluationValuesInput input) {
      this.input = input;
      return this;
    }

    public DeleteEvaluationValuesMutation build() {
      Utils.checkNotNull(input, "input == null");
      // The check is repeated in the constructor, so the builder path and the direct path both
      // refuse a missing input.
      return new DeleteEvaluationValuesMutation(input);
    }
  }
}
