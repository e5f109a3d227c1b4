/*
 * Defines an Apollo GraphQL mutation that sends one required ChargeCoinsInput variable and reads
 * back an object holding its __typename and a non-null boolean res. The outer class supplies the
 * minified query text, operation id and name. Variables serializes the input under the key
 * "input", and parse routes the response through SimpleOperationResponseParser into Data.Mapper
 * and then ChargeCoins.Mapper. Data and ChargeCoins keep final fields, cache toString and hashCode
 * after first use, and can be copied through their Builders.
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
import com.obviro.library.api.type.ChargeCoinsInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class ChargeCoinsMutation implements Mutation<ChargeCoinsMutation.Data, ChargeCoinsMutation.Data, ChargeCoinsMutation.Variables> {
  /**
   * operationId() returns this fixed identifier for the query text below, so the two must change
   * together.
   */
  public static final String OPERATION_ID = "3f69ebab9c1a9485440f625529a7945ee9e1cbd6fbdb74008cb5534f6e531265";

  /**
   * The selected fields __typename and res must match the ChargeCoins.$responseFields table, which
   * drives both reading and writing.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation ChargeCoinsMutation($input: ChargeCoinsInput!) {\n"
        + "  chargeCoins(input: $input) {\n"
        + "    __typename\n"
        + "    res\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ChargeCoinsMutation";
    }
  };

  private final ChargeCoinsMutation.Variables variables;

  /**
   * A null input is rejected here, as it is in Builder.build(), before Variables is created.
   */
  public ChargeCoinsMutation(ChargeCoinsInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new ChargeCoinsMutation.Variables(input);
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
  public ChargeCoinsMutation.Data wrapData(ChargeCoinsMutation.Data data) {
    // The raw and wrapped result types are both Data, so the value passes through as it is.
    return data;
  }

  @Override
  public ChargeCoinsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ChargeCoinsMutation.Data> responseFieldMapper() {
    return new ChargeCoinsMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ChargeCoinsMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parsing is handed to Apollo's SimpleOperationResponseParser, which uses
    // responseFieldMapper() to build the Data. The one-argument overload below supplies
    // ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ChargeCoinsMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ChargeCoinsInput input;

    Builder() {
    }

    public Builder input(ChargeCoinsInput input) {
      this.input = input;
      return this;
    }

    public ChargeCoinsMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new ChargeCoinsMutation(input);
    }
  }

  /**
   * Holds the single variable as a typed field and as a read-only, insertion-ordered map keyed
   * "input", which matches the $input name in the query.
   */
  public static final class Variables extends Operation.Variables {
    private final ChargeCoinsInput input;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(ChargeCoinsInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public ChargeCoinsInput input() {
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
          // The input writes its own fields through its marshaller, nested under the "input" key.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The chargeCoins field's input argument is bound to the operation variable named input, and
     * the true flag lets the field be null in a response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("chargeCoins", "chargeCoins", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ChargeCoins chargeCoins;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ChargeCoins chargeCoins) {
      this.chargeCoins = chargeCoins;
    }

    public ChargeCoins chargeCoins() {
      return this.chargeCoins;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null chargeCoins is written as a null object, without calling a marshaller.
          writer.writeObject($responseFields[0], chargeCoins != null ? chargeCoins.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "chargeCoins=" + chargeCoins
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
        return ((this.chargeCoins == null) ? (that.chargeCoins == null) : this.chargeCoins.equals(that.chargeCoins));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (chargeCoins == null) ? 0 : chargeCoins.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .chargeCoins(this.chargeCoins);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ChargeCoins chargeCoins;

      Builder() {
      }

      public Builder chargeCoins(ChargeCoins chargeCoins) {
        this.chargeCoins = chargeCoins;
        return this;
      }

      public Builder chargeCoins(Mutator<ChargeCoins.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // The Mutator edits a copy of the current value, or a fresh builder when there is none. A
        // fresh builder fails on build() unless the mutator sets __typename.
        ChargeCoins.Builder builder = this.chargeCoins != null ? this.chargeCoins.toBuilder() : ChargeCoins.builder();
        mutator.accept(builder);
        this.chargeCoins = builder.build();
        return this;
      }

      public Data build() {
        return new Data(chargeCoins);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ChargeCoins.Mapper chargeCoinsFieldMapper = new ChargeCoins.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final ChargeCoins chargeCoins = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ChargeCoins>() {
          @Override
          public ChargeCoins read(ResponseReader reader) {
            return chargeCoinsFieldMapper.map(reader);
          }
        });
        return new Data(chargeCoins);
      }
    }
  }

  public static class ChargeCoins {
    /**
     * __typename and res are both marked non-optional (false), so the mapper expects both in every
     * response object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("res", "res", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive boolean, so a freshly created Builder that never calls res(...) builds an object
     * with res false.
     */
    final boolean res;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Fails through Utils.checkNotNull when __typename is null. res needs no check because it is
     * primitive.
     */
    public ChargeCoins(String __typename, boolean res) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.res = res;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean res() {
      return this.res;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written after __typename, following the order of the $responseFields table.
          writer.writeBoolean($responseFields[1], res);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ChargeCoins{"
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
      if (o instanceof ChargeCoins) {
        ChargeCoins that = (ChargeCoins) o;
        // __typename is compared with equals and res with ==, which is the right test for a
        // primitive boolean.
        return this.__typename.equals(that.__typename)
         && this.res == that.res;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h = 1000003 XOR the __typename hash, then multiplied by 1000003 (wrapping
      // on overflow), then XOR-ed with 1231 for true or 1237 for false (Boolean.hashCode), then
      // cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Boxing only to reuse Boolean's fixed hash values, so true and false always add distinct
        // bits.
        h ^= Boolean.valueOf(res).hashCode();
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

      private boolean res;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder res(boolean res) {
        this.res = res;
        return this;
      }

      public ChargeCoins build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ChargeCoins(__typename, res);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ChargeCoins> {
      @Override
      public ChargeCoins map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean returns the primitive, matching the non-optional field. __typename is then
        // null-checked by the constructor.
        final boolean res = reader.readBoolean($responseFields[1]);
        return new ChargeCoins(__typename, res);
      }
    }
  }
}
