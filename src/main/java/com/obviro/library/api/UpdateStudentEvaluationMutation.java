/*
 * Builds a GraphQL mutation that sends one required UpdateEvaluationValueInput value to the
 * updateEvaluationValue root field and reads back a __typename plus a nullable res flag. The
 * constructor or Builder wraps the input in Variables, which Variables.marshaller() writes under
 * the key "input" for the request that carries QUERY_DOCUMENT. The reply goes through parse() into
 * SimpleOperationResponseParser, which calls Data.Mapper, and that delegates the nested object to
 * UpdateEvaluationValue.Mapper. Data and UpdateEvaluationValue are immutable, cache their toString
 * and hashCode, and each offers toBuilder() for making altered copies.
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
import com.obviro.library.api.type.UpdateEvaluationValueInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateStudentEvaluationMutation implements Mutation<UpdateStudentEvaluationMutation.Data, UpdateStudentEvaluationMutation.Data, UpdateStudentEvaluationMutation.Variables> {
  // Constant returned by operationId(), shared by every instance since it does not depend on the
  // input.
  public static final String OPERATION_ID = "407eec146b8966827205ba7b1e378d3aab92fc069c1def7ad69a2ba44f65e1d9";

  // The operation is named UpdateStudentEvaluationMutation while the root field it calls is
  // updateEvaluationValue; Data.$responseFields must use the root field name, not the operation
  // name.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateStudentEvaluationMutation($input:UpdateEvaluationValueInput!) {\n"
        + "  updateEvaluationValue(input:$input) {\n"
        + "    __typename\n"
        + "    res\n"
        + "  }\n"
        + "}"
  );

  // Must return the name written after the mutation keyword in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateStudentEvaluationMutation";
    }
  };

  private final UpdateStudentEvaluationMutation.Variables variables;

  // Rejects a null input with "input == null" before Variables is created, so a mutation built
  // here always holds an input.
  public UpdateStudentEvaluationMutation(UpdateEvaluationValueInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateStudentEvaluationMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Returns its argument unchanged, since Data serves as both the parsed and the wrapped type.
  @Override
  public UpdateStudentEvaluationMutation.Data wrapData(UpdateStudentEvaluationMutation.Data data) {
    return data;
  }

  @Override
  public UpdateStudentEvaluationMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateStudentEvaluationMutation.Data> responseFieldMapper() {
    // Each call creates a new Mapper; the nested field mapper lives inside it.
    return new UpdateStudentEvaluationMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateStudentEvaluationMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON reply from source and maps it to Data through responseFieldMapper(), with the
    // supplied adapters for custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateStudentEvaluationMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT; res is a plain boolean and __typename a string, so no
    // custom adapter is needed.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // input() may be set more than once, the last call winning; build() fails if it was never set.
  public static final class Builder {
    private UpdateEvaluationValueInput input;

    Builder() {
    }

    public Builder input(UpdateEvaluationValueInput input) {
      this.input = input;
      return this;
    }

    public UpdateStudentEvaluationMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateStudentEvaluationMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final UpdateEvaluationValueInput input;

    /**
     * LinkedHashMap with one entry, keyed "input"; marked transient so Java serialisation skips
     * it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UpdateEvaluationValueInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UpdateEvaluationValueInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps valueMap in an unmodifiable view; the input value inside is the same object that was
      // passed in.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "input" must equal the variable name declared in QUERY_DOCUMENT; the input's
          // own marshaller writes its fields.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map passes variable $input as the argument input; the true flag makes the root
     * field optional, so a null updateEvaluationValue in the reply is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateEvaluationValue", "updateEvaluationValue", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateEvaluationValue updateEvaluationValue;

    /**
     * Lazily filled caches; final value fields keep them valid once set.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateEvaluationValue updateEvaluationValue) {
      this.updateEvaluationValue = updateEvaluationValue;
    }

    public UpdateEvaluationValue updateEvaluationValue() {
      return this.updateEvaluationValue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], updateEvaluationValue != null ? updateEvaluationValue.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateEvaluationValue=" + updateEvaluationValue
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
        return ((this.updateEvaluationValue == null) ? (that.updateEvaluationValue == null) : this.updateEvaluationValue.equals(that.updateEvaluationValue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with updateEvaluationValue null, h = 1 * 1000003 ^ 0 = 1000003. The memo
        // flag is separate because 0 is a possible real hash.
        int h = 1;
        h *= 1000003;
        h ^= (updateEvaluationValue == null) ? 0 : updateEvaluationValue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.updateEvaluationValue = this.updateEvaluationValue;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateEvaluationValue updateEvaluationValue;

      Builder() {
      }

      public Builder updateEvaluationValue(UpdateEvaluationValue updateEvaluationValue) {
        this.updateEvaluationValue = updateEvaluationValue;
        return this;
      }

      /**
       * Starts from a copy of the current nested value, or an empty builder when it is null,
       * applies the mutator and rebuilds, so UpdateEvaluationValue.build() still enforces a
       * non-null __typename.
       */
      public Builder updateEvaluationValue(Mutator<UpdateEvaluationValue.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdateEvaluationValue.Builder builder = this.updateEvaluationValue != null ? this.updateEvaluationValue.toBuilder() : UpdateEvaluationValue.builder();
        mutator.accept(builder);
        this.updateEvaluationValue = builder.build();
        return this;
      }

      public Data build() {
        return new Data(updateEvaluationValue);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateStudentEvaluationMutation.UpdateEvaluationValue.Mapper updateEvaluationValueFieldMapper = new UpdateStudentEvaluationMutation.UpdateEvaluationValue.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader forwards the nested JSON object to
        // updateEvaluationValueFieldMapper, which is created once per Mapper.
        final UpdateEvaluationValue updateEvaluationValue = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateEvaluationValue>() {
          @Override
          public UpdateEvaluationValue read(ResponseReader reader) {
            return updateEvaluationValueFieldMapper.map(reader);
          }
        });
        return new Data(updateEvaluationValue);
      }
    }
  }

  public static class UpdateEvaluationValue {
    /**
     * Indexes are relied on by marshaller() and Mapper.map(): 0 is __typename (non-optional) and 1
     * is res (optional).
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

    public UpdateEvaluationValue(String __typename, Boolean res) {
      // Construction fails on a null __typename; res may be null.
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
          // Same index order as the reads in Mapper.map().
          writer.writeBoolean($responseFields[1], res);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateEvaluationValue{"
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
      if (o instanceof UpdateEvaluationValue) {
        UpdateEvaluationValue that = (UpdateEvaluationValue) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.res == null) ? (that.res == null) : this.res.equals(that.res));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in with a multiply by 1000003 and an XOR, int overflow wrapping.
        // With res = FALSE, whose hash is 1237, the result is (1000003 ^ h(__typename)) * 1000003
        // ^ 1237.
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (res == null) ? 0 : res.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.res = this.res;
      return builder;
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
       * Only __typename is required; res may remain null.
       */
      public UpdateEvaluationValue build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateEvaluationValue(__typename, res);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateEvaluationValue> {
      @Override
      public UpdateEvaluationValue map(ResponseReader reader) {
        // __typename is declared non-optional and the constructor rejects null as well; res passes
        // through as read, including null.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean res = reader.readBoolean($responseFields[1]);
        return new UpdateEvaluationValue(__typename, res);
      }
    }
  }
}
