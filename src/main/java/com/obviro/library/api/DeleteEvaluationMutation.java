/*
 * Defines one GraphQL mutation for the Apollo client. The constructor, or the outer Builder, wraps
 * a required DeleteEvaluationInput in Variables, whose marshaller writes it as the $input variable
 * of QUERY_DOCUMENT. A reply goes through parse to SimpleOperationResponseParser with this
 * operation. Data.Mapper then reads the optional deleteEvaluation object and hands its two fields
 * to DeleteEvaluation.Mapper. Data and DeleteEvaluation are immutable values with builders and a
 * ResponseFieldMarshaller for writing them back out, and each caches its toString and hashCode
 * results on first use.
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
import com.obviro.library.api.type.DeleteEvaluationInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class DeleteEvaluationMutation implements Mutation<DeleteEvaluationMutation.Data, DeleteEvaluationMutation.Data, DeleteEvaluationMutation.Variables> {
  /**
   * Fixed identifier that operationId() returns unchanged; nothing in this class derives it from
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "a8d7678eb495e9bc18976a62011c905aa1039c247855f55f4c411799d325a63a";

  /**
   * Minified once at class load. The selection set asks for __typename and res, the same two
   * fields that DeleteEvaluation.$responseFields reads and writes, so a change to one must be
   * matched in the other.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteEvaluationMutation($input:DeleteEvaluationInput!) {\n"
        + "  deleteEvaluation(input:$input) {\n"
        + "    __typename\n"
        + "    res\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteEvaluationMutation";
    }
  };

  private final DeleteEvaluationMutation.Variables variables;

  /**
   * Rejects a null input up front, so Variables.marshaller can call input.marshaller() without a
   * check of its own.
   */
  public DeleteEvaluationMutation(DeleteEvaluationInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteEvaluationMutation.Variables(input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeleteEvaluationMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteEvaluationMutation.Data> responseFieldMapper() {
    // A fresh mapper on each call; it holds only a nested field mapper, so no response state is
    // carried between parses.
    return new DeleteEvaluationMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteEvaluationMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Both parse overloads end here; the parser builds Data using this operation's
    // responseFieldMapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DeleteEvaluationMutation.Data> parse(BufferedSource source) throws
      IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public DeleteEvaluationMutation.Data wrapData(DeleteEvaluationMutation.Data data) {
    // Data is both the parsed type and the wrapped type of this Mutation, so no conversion is
    // needed.
    return data;
  }

  public static class DeleteEvaluation {
    /**
     * Order matters: index 0 is the non-null __typename and index 1 is the optional res flag, and
     * both marshaller and Mapper address the fields by these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("res", "res", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean res;

    /**
     * __typename must be non-null, because equals and hashCode dereference it without a check; res
     * may be null when the server sends no value.
     */
    public DeleteEvaluation(String __typename, Boolean res) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.res = res;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean res() {
      return this.res;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], res);
        }
      };
    }

    @Override
    public String toString() {
      // Cached on first call, and because both fields are final the cached text never goes stale.
      // Two threads may both build it, which only repeats work.
      if ($toString == null) {
        $toString = "DeleteEvaluation{"
          + "__typename=" + __typename + ", "
          + "res=" + res
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteEvaluation) {
        DeleteEvaluation that = (DeleteEvaluation) o;
        // __typename is compared directly because the constructor guarantees it is non-null; res
        // uses a null-safe comparison, so two null results count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.res == null) ? (that.res == null) : this.res.equals(that.res));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once by multiplying by 1000003 and then XOR-ing in each field's hash. In the last
      // step a TRUE res contributes 1231, FALSE 1237 and null 0. $hashCode is written before the
      // volatile flag, so a thread that sees the flag set also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (res == null) ? 0 : res.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Copies both fields into a new builder, so edits made through it leave this instance
     * unchanged.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .res(res);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Boolean res;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder res(Boolean res) {
        this.res = res;
        return this;
      }

      /**
       * A builder left without __typename fails here; res may stay null.
       */
      public DeleteEvaluation build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteEvaluation(__typename, res);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteEvaluation> {
      @Override
      public DeleteEvaluation map(ResponseReader reader) {
        // If the reader returns a null __typename, it reaches the constructor and fails the
        // non-null check there.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean res = reader.readBoolean($responseFields[1]);
        return new DeleteEvaluation(__typename, res);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map tells the response reader and writer that deleteEvaluation takes its input
     * argument from the $input variable. The true flag marks the field as optional, so it may be
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteEvaluation", "deleteEvaluation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no deleteEvaluation object.
     */
    final DeleteEvaluationMutation.DeleteEvaluation deleteEvaluation;

    public Data(DeleteEvaluationMutation.DeleteEvaluation deleteEvaluation) {
      this.deleteEvaluation = deleteEvaluation;
    }

    public DeleteEvaluationMutation.DeleteEvaluation deleteEvaluation() {
      return this.deleteEvaluation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when deleteEvaluation is absent, rather than calling marshaller()
          // on null.
          writer.writeObject($responseFields[0], deleteEvaluation != null ? deleteEvaluation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteEvaluation=" + deleteEvaluation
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
        return ((this.deleteEvaluation == null) ? (that.deleteEvaluation == null) : this.deleteEvaluation.equals(that.deleteEvaluation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null field the result is 1 * 1000003 ^ 0 = 1000003.
        h ^= (deleteEvaluation == null) ? 0 : deleteEvaluation.hashCode();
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
        .deleteEvaluation(deleteEvaluation);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private DeleteEvaluationMutation.DeleteEvaluation deleteEvaluation;

      Builder() {
      }

      public Builder deleteEvaluation(DeleteEvaluationMutation.DeleteEvaluation deleteEvaluation) {
        this.deleteEvaluation = deleteEvaluation;
        return this;
      }

      public Builder deleteEvaluation(Mutator<DeleteEvaluation.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from a copy of the current value when one is set, otherwise from an empty
        // builder. In the empty case the mutator must set __typename, or build() below fails.
        DeleteEvaluation.Builder builder = this.deleteEvaluation != null ? this.deleteEvaluation.toBuilder() : DeleteEvaluation.builder();
        mutator.accept(builder);
        this.deleteEvaluation = builder.build();
        return this;
      }

      public Data build() {
        return new Data(deleteEvaluation);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each nested object it reads.
       */
      final DeleteEvaluation.Mapper deleteEvaluationFieldMapper = new DeleteEvaluation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Hands the nested object's fields to deleteEvaluationFieldMapper; the result may be null
        // because the field is declared optional.
        final DeleteEvaluationMutation.DeleteEvaluation deleteEvaluation = reader.<DeleteEvaluationMutation.DeleteEvaluation>readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteEvaluationMutation.DeleteEvaluation>() {
          @Override
          public DeleteEvaluationMutation.DeleteEvaluation read(ResponseReader reader) {
            return deleteEvaluationFieldMapper.map(reader);
          }
        });
        return new Data(deleteEvaluation);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final DeleteEvaluationInput input;

    /**
     * Insertion-ordered map that valueMap() exposes read-only; it is transient, so Java
     * serialization skips it while input is kept.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DeleteEvaluationInput input) {
      this.input = input;
      // The key must match the $input variable name in QUERY_DOCUMENT and the variableName in
      // Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public DeleteEvaluationInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the internal map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Depends on input being non-null, which the outer constructor enforces; the Variables
          // constructor does not check it.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static final class Builder {
    private DeleteEvaluationInput input;

    Builder() {
    }

    /**
     * Accepts null; the check waits until build().
     */
    public Builder input(DeleteEvaluationInput input) {
      this.input = input;
      return this;
    }

    public DeleteEvaluationMutation build() {
      Utils.checkNotNull(input, "input == null");
      // The constructor repeats the null check, so both ways of building the mutation reject a
      // missing input.
      return new DeleteEvaluationMutation(input);
    }
  }
}
