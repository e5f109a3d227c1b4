/*
 * Describes one GraphQL mutation that sends a single required input object and reads back an
 * object holding a type name and a boolean result. A caller creates the operation through the
 * constructor or builder(), which wraps the input in Variables; the Apollo client sends
 * QUERY_DOCUMENT and writes the variables with Variables.marshaller(). The client reads the reply
 * through parse(), which walks Data.Mapper and then ConfirmPointStrategyPopup.Mapper. Data and
 * ConfirmPointStrategyPopup keep their fields final and cache their toString and hashCode results,
 * and Builder plus toBuilder() are the way to derive changed copies.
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
import com.obviro.library.api.type.ConfirmPointStrategyPopupInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class ConfirmPointStrategyPopupMutation implements Mutation<ConfirmPointStrategyPopupMutation.Data, ConfirmPointStrategyPopupMutation.Data, ConfirmPointStrategyPopupMutation.Variables> {
  public static final String OPERATION_ID = "06c320446167d26355ee6f9da42ca200a2f902e85d67e9f88b6db538891f8ec9";

  /**
   * The text is minified once when the class loads; its selection of __typename and res must stay
   * in step with ConfirmPointStrategyPopup.$responseFields, and the variable name must match the
   * "input" key used by Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation ConfirmPointStrategyPopup($input:ConfirmPointStrategyPopupInput!) {\n"
          + "  confirmPointStrategyPopup(input:$input) {\n"
          + "    __typename\n"
          + "    res\n"
          + "  }\n"
          + "}"
  );

  /**
   * One shared anonymous instance that name() returns for every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ConfirmPointStrategyPopup";
    }
  };

  /**
   * Built once by the constructor and returned unchanged by variables() each time the operation
   * runs.
   */
  private final ConfirmPointStrategyPopupMutation.Variables variables;

  /**
   * A null input is rejected here, which lets Variables.marshaller() call input.marshaller()
   * without its own null check.
   */
  public ConfirmPointStrategyPopupMutation(ConfirmPointStrategyPopupInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new ConfirmPointStrategyPopupMutation.Variables(input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ConfirmPointStrategyPopupMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ConfirmPointStrategyPopupMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; the mapper also creates the nested mapper it needs.
    return new ConfirmPointStrategyPopupMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the JSON reply from source and builds Data with
    // responseFieldMapper(), using the given adapters for any custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Falls back to the default adapters; the response fields here are only a String and a
    // Boolean.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public ConfirmPointStrategyPopupMutation.Data wrapData(ConfirmPointStrategyPopupMutation.Data data) {
    // Data is both the raw and the wrapped result type, so no conversion is needed.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * The single field passes its "input" argument as a reference to the variable named "input";
     * the true flag marks the field as optional, so it may come back null.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forObject("confirmPointStrategyPopup", "confirmPointStrategyPopup", new UnmodifiableMapBuilder<String, Object>(1)
                    .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "input")
                    .build())
            .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no object for the optional field.
     */
    final ConfirmPointStrategyPopup confirmPointStrategyPopup;

    /**
     * The three cached values are transient, so serialization skips them, and volatile, so other
     * threads see them once set; if two threads race, both compute the same value.
     */
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public Data(ConfirmPointStrategyPopup confirmPointStrategyPopup) {
      this.confirmPointStrategyPopup = confirmPointStrategyPopup;
    }

    /**
     * ポイント戦略確認POPUP
     */
    public ConfirmPointStrategyPopup confirmPointStrategyPopup() {
      return this.confirmPointStrategyPopup;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null when the object is absent; otherwise the nested marshaller
          // writes its own fields.
          writer.writeObject($responseFields[0], confirmPointStrategyPopup != null ? confirmPointStrategyPopup.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
            + "confirmPointStrategyPopup=" + confirmPointStrategyPopup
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
        // Compares in a null-safe way, so two Data values that both lack the object are equal.
        return (this.confirmPointStrategyPopup == null) ? (that.confirmPointStrategyPopup == null) : this.confirmPointStrategyPopup.equals(that.confirmPointStrategyPopup);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and multiplies by 1000003 before mixing in the field; with a null field the
        // result is 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (confirmPointStrategyPopup == null) ? 0 : confirmPointStrategyPopup.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .confirmPointStrategyPopup(this.confirmPointStrategyPopup);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ConfirmPointStrategyPopup confirmPointStrategyPopup;

      Builder() {
      }

      public Builder confirmPointStrategyPopup(ConfirmPointStrategyPopup confirmPointStrategyPopup) {
        this.confirmPointStrategyPopup = confirmPointStrategyPopup;
        return this;
      }

      /**
       * Edits a copy of the current object, or a fresh builder when none is set; the fresh
       * builder's build() throws unless the mutator sets __typename.
       */
      public Builder confirmPointStrategyPopup(Mutator<ConfirmPointStrategyPopup.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        ConfirmPointStrategyPopup.Builder builder = this.confirmPointStrategyPopup != null ? this.confirmPointStrategyPopup.toBuilder() : ConfirmPointStrategyPopup.builder();
        mutator.accept(builder);
        this.confirmPointStrategyPopup = builder.build();
        return this;
      }

      public Data build() {
        return new Data(confirmPointStrategyPopup);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused by every map call.
       */
      final ConfirmPointStrategyPopup.Mapper confirmPointStrategyPopupFieldMapper = new ConfirmPointStrategyPopup.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The field reader hands the nested JSON object to the nested mapper; the result can be
        // null because the field is optional.
        final ConfirmPointStrategyPopup confirmPointStrategyPopup = reader.<ConfirmPointStrategyPopup>readObject($responseFields[0], new ResponseReader.ObjectReader<ConfirmPointStrategyPopup>() {
          @Override
          public ConfirmPointStrategyPopup read(ResponseReader reader) {
            return confirmPointStrategyPopupFieldMapper.map(reader);
          }
        });
        return new Data(confirmPointStrategyPopup);
      }
    }
  }

  public static class ConfirmPointStrategyPopup {
    /**
     * Both fields are declared non-null, and the marshaller and Mapper address them by index, so
     * this order must be kept.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("res", "res", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * As a primitive it cannot be null; a Builder that never sets it yields false.
     */
    final boolean res;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public ConfirmPointStrategyPopup(String __typename, boolean res) {
      // Fails at construction with "__typename == null", so later methods can use __typename
      // without null checks.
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
          writer.writeBoolean($responseFields[1], res);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ConfirmPointStrategyPopup{"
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
      if (o instanceof ConfirmPointStrategyPopup) {
        ConfirmPointStrategyPopup that = (ConfirmPointStrategyPopup) o;
        // __typename is never null because the constructor checked it, so it is compared directly.
        return this.__typename.equals(that.__typename)
         && this.res == that.res;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes both fields in declaration order; Boolean.valueOf(res).hashCode() is 1231 for true
        // and 1237 for false, so res changes the last step by XOR with one of those values.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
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

      /**
       * Stays false unless res() is called.
       */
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

      public ConfirmPointStrategyPopup build() {
        // Checked again here so a missing __typename fails at build time with the same message the
        // constructor uses.
        Utils.checkNotNull(__typename, "__typename == null");
        return new ConfirmPointStrategyPopup(__typename, res);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ConfirmPointStrategyPopup> {
      @Override
      public ConfirmPointStrategyPopup map(ResponseReader reader) {
        // Reads by index, matching positions 0 and 1 in $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final boolean res = reader.readBoolean($responseFields[1]);
        return new ConfirmPointStrategyPopup(__typename, res);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Holds only the "input" entry; LinkedHashMap keeps insertion order, and transient leaves it
     * out of serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final ConfirmPointStrategyPopupInput input;

    Variables(ConfirmPointStrategyPopupInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public ConfirmPointStrategyPopupInput input() {
      return this.input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or replace variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "input" must equal the variable name declared in QUERY_DOCUMENT.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Stays null until input() is called, so build() throws if it is never set.
     */
    private ConfirmPointStrategyPopupInput input;

    Builder() {
    }

    public Builder input(ConfirmPointStrategyPopupInput input) {
      this.input = input;
      return this;
    }

    public ConfirmPointStrategyPopupMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new ConfirmPointStrategyPopupMutation(input);
    }
  }
}
