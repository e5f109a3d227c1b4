/*
 * Builds a GraphQL mutation that sends one required UpdateStudentAiImageRpInput value and reads
 * back an object holding a __typename and a nullable success flag. A caller creates the mutation
 * through the constructor or Builder, which wraps the input in Variables; the Apollo client sends
 * QUERY_DOCUMENT and serialises the variables through Variables.marshaller(). On reply, parse()
 * hands the JSON to SimpleOperationResponseParser, which drives Data.Mapper, which in turn hands
 * the nested object to UpdateStudentAiImageRp.Mapper. Data and UpdateStudentAiImageRp are
 * immutable value objects that cache their toString and hashCode and can be written back out
 * through their marshallers.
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
import com.obviro.library.api.type.UpdateStudentAiImageRpInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateStudentAiImageRpMutation implements Mutation<UpdateStudentAiImageRpMutation.Data, UpdateStudentAiImageRpMutation.Data, UpdateStudentAiImageRpMutation.Variables> {
  // Constant returned by operationId(); every instance shares it because nothing in it depends on
  // the input.
  public static final String OPERATION_ID = "eeeb30156681a896a969a3b8688205b819c403c21057dc1996221a94a7d2f4bb";

  // Minified once at class load. The names selected here (updateStudentAiImageRp, __typename,
  // success) must match the names in the two $responseFields arrays, or the mappers will not find
  // them in the reply.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateStudentAiImageRpMutation($input:UpdateStudentAiImageRpInput!) {\n"
        + "  updateStudentAiImageRp(input:$input) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  // Returns the same name that follows the mutation keyword in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateStudentAiImageRpMutation";
    }
  };

  private final UpdateStudentAiImageRpMutation.Variables variables;

  // A null input fails here with the message "input == null", so a mutation built through this
  // constructor always carries a non-null input.
  public UpdateStudentAiImageRpMutation(UpdateStudentAiImageRpInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateStudentAiImageRpMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Identity: the generic parameters make Data both the parsed type and the wrapped type, so no
  // conversion is needed.
  @Override
  public UpdateStudentAiImageRpMutation.Data wrapData(UpdateStudentAiImageRpMutation.Data data) {
    return data;
  }

  @Override
  public UpdateStudentAiImageRpMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateStudentAiImageRpMutation.Data> responseFieldMapper() {
    // Returns a fresh Mapper on each call; that Mapper keeps one nested mapper for the
    // updateStudentAiImageRp object.
    return new UpdateStudentAiImageRpMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateStudentAiImageRpMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // SimpleOperationResponseParser reads the JSON reply from source and builds Data through
    // responseFieldMapper(), using the given adapters for any custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateStudentAiImageRpMutation.Data> parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT; the selected fields are only a string and a
    // boolean, so no custom adapter is involved.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Fluent alternative to the constructor: input() may be called repeatedly and the last value
  // wins; build() rejects a missing input before the constructor checks it again.
  public static final class Builder {
    private UpdateStudentAiImageRpInput input;

    Builder() {
    }

    public Builder input(UpdateStudentAiImageRpInput input) {
      this.input = input;
      return this;
    }

    public UpdateStudentAiImageRpMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateStudentAiImageRpMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final UpdateStudentAiImageRpInput input;

    /**
     * Holds the single "input" entry in insertion order; transient keeps the map out of Java
     * serialisation while the input field itself is kept.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UpdateStudentAiImageRpInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UpdateStudentAiImageRpInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over valueMap, so callers cannot add or remove variables; the input object
      // inside is the same instance, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input under the key "input", matching $input in QUERY_DOCUMENT; the input's
          // own marshaller writes its inner fields.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one root field: its arguments map binds the argument input to the operation
     * variable named "input", and the true flag marks the field optional, so a null value in the
     * reply yields a Data whose field is null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateStudentAiImageRp", "updateStudentAiImageRp", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateStudentAiImageRp updateStudentAiImageRp;

    /**
     * The three cached values are filled lazily; since every value field is final, a cached result
     * never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateStudentAiImageRp updateStudentAiImageRp) {
      this.updateStudentAiImageRp = updateStudentAiImageRp;
    }

    public UpdateStudentAiImageRp updateStudentAiImageRp() {
      return this.updateStudentAiImageRp;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], updateStudentAiImageRp != null ? updateStudentAiImageRp.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateStudentAiImageRp=" + updateStudentAiImageRp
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
        return ((this.updateStudentAiImageRp == null) ? (that.updateStudentAiImageRp == null) : this.updateStudentAiImageRp.equals(that.updateStudentAiImageRp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null field the result is 1 * 1000003 ^ 0 = 1000003; otherwise the nested hash is
        // XORed into 1000003. The separate flag, not a zero check, marks the cache as filled,
        // since a real hash may be 0.
        int h = 1;
        h *= 1000003;
        h ^= (updateStudentAiImageRp == null) ? 0 : updateStudentAiImageRp.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.updateStudentAiImageRp = this.updateStudentAiImageRp;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateStudentAiImageRp updateStudentAiImageRp;

      Builder() {
      }

      public Builder updateStudentAiImageRp(UpdateStudentAiImageRp updateStudentAiImageRp) {
        this.updateStudentAiImageRp = updateStudentAiImageRp;
        return this;
      }

      /**
       * Edits the nested object rather than replacing it: starts from a builder copy of the
       * current value, or an empty builder if there is none, lets the mutator change it, then
       * rebuilds, so the nested build() check on __typename still applies.
       */
      public Builder updateStudentAiImageRp(Mutator<UpdateStudentAiImageRp.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdateStudentAiImageRp.Builder builder = this.updateStudentAiImageRp != null ? this.updateStudentAiImageRp.toBuilder() : UpdateStudentAiImageRp.builder();
        mutator.accept(builder);
        this.updateStudentAiImageRp = builder.build();
        return this;
      }

      public Data build() {
        return new Data(updateStudentAiImageRp);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateStudentAiImageRpMutation.UpdateStudentAiImageRp.Mapper updateStudentAiImageRpFieldMapper = new UpdateStudentAiImageRpMutation.UpdateStudentAiImageRp.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader passes the nested JSON object to this ObjectReader, which delegates to the
        // single nested Mapper held by this Mapper.
        final UpdateStudentAiImageRp updateStudentAiImageRp = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateStudentAiImageRp>() {
          @Override
          public UpdateStudentAiImageRp read(ResponseReader reader) {
            return updateStudentAiImageRpFieldMapper.map(reader);
          }
        });
        return new Data(updateStudentAiImageRp);
      }
    }
  }

  public static class UpdateStudentAiImageRp {
    /**
     * Order matters: marshaller() and Mapper.map() address these entries by index, 0 for
     * __typename and 1 for success. __typename is declared non-optional, success optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateStudentAiImageRp(String __typename, Boolean success) {
      // __typename must be non-null or construction fails; success is stored as given and may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean success() {
      return this.success;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in the same index order that Mapper.map() reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateStudentAiImageRp{"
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
      if (o instanceof UpdateStudentAiImageRp) {
        UpdateStudentAiImageRp that = (UpdateStudentAiImageRp) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and XORing its hash, with int overflow
        // wrapping. For success = TRUE, whose hash is 1231, the result is (1000003 ^
        // h(__typename)) * 1000003 ^ 1231.
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.success = this.success;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Boolean success;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder success(Boolean success) {
        this.success = success;
        return this;
      }

      /**
       * Fails if __typename was never set; success may stay null.
       */
      public UpdateStudentAiImageRp build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateStudentAiImageRp(__typename, success);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateStudentAiImageRp> {
      @Override
      public UpdateStudentAiImageRp map(ResponseReader reader) {
        // __typename is declared non-optional and the constructor also rejects null; success is
        // passed through even when null.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new UpdateStudentAiImageRp(__typename, success);
      }
    }
  }
}
