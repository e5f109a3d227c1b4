/*
 * Defines a GraphQL mutation for the Apollo client. It sends one required
 * UpdateEvaluationFinishedInput as the $input variable and reads back an optional
 * updateEvaluationFinished object holding __typename and a nullable boolean res. A caller builds
 * the operation from the input, which Variables stores and marshals under the key "input". On a
 * reply, parse hands the JSON to SimpleOperationResponseParser, which uses Data.Mapper and then
 * UpdateEvaluationFinished.Mapper to read fields in the order their $responseFields arrays list
 * them. Data and UpdateEvaluationFinished are immutable value types with builders, and their
 * marshallers write the same fields back out in that order.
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
import com.obviro.library.api.type.UpdateEvaluationFinishedInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class UpdateEvaluationFinishedMutation implements Mutation<UpdateEvaluationFinishedMutation.Data, UpdateEvaluationFinishedMutation.Data, UpdateEvaluationFinishedMutation.Variables> {
  /**
   * Returned by operationId(), so a client can name the operation by this identifier instead of
   * sending the document text.
   */
  public static final String OPERATION_ID = "981390d730a16ecc06f95760d474c5ba7582cd369a91b8e994560bee92e01984";

  /**
   * Minified once when the class loads. The selected fields (__typename, res) match the
   * $responseFields arrays the mappers read, so changing one side needs the other changed too.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateEvaluationFinishedMutation($input:UpdateEvaluationFinishedInput!) {\n"
        + "  updateEvaluationFinished(input:$input) {\n"
        + "    __typename\n"
        + "    res\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateEvaluationFinishedMutation";
    }
  };

  private final UpdateEvaluationFinishedMutation.Variables variables;

  /**
   * The null check runs before Variables is built, which is why Variables.marshaller calls
   * input.marshaller() without a guard of its own.
   */
  public UpdateEvaluationFinishedMutation(UpdateEvaluationFinishedInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateEvaluationFinishedMutation.Variables(input);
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
  public UpdateEvaluationFinishedMutation.Data wrapData(UpdateEvaluationFinishedMutation.Data data) {
    return data;
  }

  @Override
  public UpdateEvaluationFinishedMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateEvaluationFinishedMutation.Data> responseFieldMapper() {
    return new UpdateEvaluationFinishedMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Response<UpdateEvaluationFinishedMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser drives responseFieldMapper() over the JSON in source and wraps the resulting Data
    // in a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateEvaluationFinishedMutation.Data> parse(BufferedSource source)
      throws IOException {
    // Delegates with ScalarTypeAdapters.DEFAULT; this response holds only a string and a boolean.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    private UpdateEvaluationFinishedInput input;

    Builder() {
    }

    public Builder input(UpdateEvaluationFinishedInput input) {
      this.input = input;
      return this;
    }

    /**
     * The input setter accepts null, so the check happens here, and the mutation constructor
     * repeats it.
     */
    public UpdateEvaluationFinishedMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateEvaluationFinishedMutation(input);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry: the field takes its input argument from the operation variable named input,
     * and the true flag marks the object as optional, so Data may hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateEvaluationFinished", "updateEvaluationFinished", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateEvaluationFinished updateEvaluationFinished;

    /**
     * Cached toString text; the field is final, so once computed the text never changes.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that sees true through this volatile flag also sees the
     * stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateEvaluationFinished updateEvaluationFinished) {
      this.updateEvaluationFinished = updateEvaluationFinished;
    }

    public UpdateEvaluationFinished updateEvaluationFinished() {
      return this.updateEvaluationFinished;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null instead of invoking a nested marshaller.
          writer.writeObject($responseFields[0], updateEvaluationFinished != null ? updateEvaluationFinished.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateEvaluationFinished=" + updateEvaluationFinished
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateEvaluationFinishedMutation.Data) {
        UpdateEvaluationFinishedMutation.Data that = (UpdateEvaluationFinishedMutation.Data) o;
        return (this.updateEvaluationFinished == null) ? (that.updateEvaluationFinished == null) : this.updateEvaluationFinished.equals(that.updateEvaluationFinished);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null field this yields 1 * 1000003 ^ 0 = 1000003; otherwise the nested object's
        // hash is XORed into 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (updateEvaluationFinished == null) ? 0 : updateEvaluationFinished.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .updateEvaluationFinished(this.updateEvaluationFinished);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateEvaluationFinished updateEvaluationFinished;

      Builder() {
      }

      public Builder updateEvaluationFinished(UpdateEvaluationFinished updateEvaluationFinished) {
        this.updateEvaluationFinished = updateEvaluationFinished;
        return this;
      }

      /**
       * Edits a copy of the current nested object, or a fresh builder when it is null. Starting
       * fresh, the mutator must set __typename, or the nested build() fails its null check.
       */
      public Builder updateEvaluationFinished(Mutator<UpdateEvaluationFinished.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdateEvaluationFinished.Builder builder = this.updateEvaluationFinished != null ? this.updateEvaluationFinished.toBuilder() : UpdateEvaluationFinished.builder();
        mutator.accept(builder);
        this.updateEvaluationFinished = builder.build();
        return this;
      }

      public UpdateEvaluationFinishedMutation.Data build() {
        return new UpdateEvaluationFinishedMutation.Data(updateEvaluationFinished);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateEvaluationFinishedMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read it performs.
       */
      final UpdateEvaluationFinished.Mapper updateEvaluationFinishedFieldMapper = new UpdateEvaluationFinished.Mapper();

      @Override
      public UpdateEvaluationFinishedMutation.Data map(ResponseReader reader) {
        // Hands the nested object's reader to the UpdateEvaluationFinished mapper using the
        // optional field definition from $responseFields.
        final UpdateEvaluationFinished updateEvaluationFinished = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateEvaluationFinished>() {
          @Override
          public UpdateEvaluationFinished read(ResponseReader reader) {
            return updateEvaluationFinishedFieldMapper.map(reader);
          }
        });
        return new UpdateEvaluationFinishedMutation.Data(updateEvaluationFinished);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final UpdateEvaluationFinishedInput input;

    /**
     * Holds only the "input" entry in insertion order; transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UpdateEvaluationFinishedInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UpdateEvaluationFinishedInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the stored entry cannot be replaced through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Relies on input being non-null, which the mutation constructor enforces before
          // creating Variables.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class UpdateEvaluationFinished {
    /**
     * __typename is declared required (false) and res optional (true). Both the marshaller and the
     * Mapper index this array by position, so the order matters.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("res", "res", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean res;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateEvaluationFinished(String __typename, Boolean res) {
      // Rejects a missing type name, matching its required declaration; res may stay null.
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
      if ($toString == null) {
        $toString = "UpdateEvaluationFinished{"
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
      if (o instanceof UpdateEvaluationFinished) {
        UpdateEvaluationFinished that = (UpdateEvaluationFinished) o;
        // __typename is never null after construction, so equals is called on it directly, while
        // res is compared in a null-aware way.
        return (this.__typename.equals(that.__typename))
         && ((this.res == null) ? (that.res == null) : this.res.equals(that.res));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: __typename "A" (hash 65) and res TRUE (hash 1231) give 1000003 ^ 65 = 999938.
        // That is multiplied by 1000003 with int overflow wrapping, then XORed with 1231.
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

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .res(this.res);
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

      public UpdateEvaluationFinished build() {
        // __typename has no default, so a builder never given one fails here.
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateEvaluationFinished(__typename, res);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateEvaluationFinished> {
      @Override
      public UpdateEvaluationFinished map(ResponseReader reader) {
        // Reads in array order, __typename then res. A null __typename makes the constructor's
        // null check fail, while a null res is kept.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean res = reader.readBoolean($responseFields[1]);
        return new UpdateEvaluationFinished(__typename, res);
      }
    }
  }
}
