/*
 * Sends the confirmClazzPointUpgradePopup mutation through Apollo GraphQL and reads back whether
 * it succeeded. A caller builds the operation with a non-null ConfirmClazzPointUpgradePopupInput,
 * either through the constructor or through Builder. The input is held in Variables, whose
 * marshaller writes it as the operation variable input. On reply, parse() hands the body to
 * SimpleOperationResponseParser, which drives Data.Mapper, and that mapper reads the nested
 * ConfirmClazzPointUpgradePopup through its own Mapper. Data and the popup object are immutable
 * values with lazily cached toString and hashCode, and each has a builder for making altered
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
import com.obviro.library.api.type.ConfirmClazzPointUpgradePopupInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class ConfirmClazzPointUpgradeMutation implements Mutation<ConfirmClazzPointUpgradeMutation.Data, ConfirmClazzPointUpgradeMutation.Data, ConfirmClazzPointUpgradeMutation.Variables> {
  public static final String OPERATION_ID = "bfc28c5e01670f58d0813f5b5c68184004ca71fe281ba12ae139cd732cab6cbd";

  /**
   * The text is minified once, at class load, and queryDocument() returns this same string for
   * every instance. It must stay in step with the $responseFields arrays below, because the
   * mappers read exactly the fields that are selected here.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation ConfirmClazzPointUpgradeMutation($input: ConfirmClazzPointUpgradePopupInput!) {\n"
        + "  confirmClazzPointUpgradePopup(input: $input) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance serves every operation of this class, and its name must match the
   * operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ConfirmClazzPointUpgradeMutation";
    }
  };

  private final ConfirmClazzPointUpgradeMutation.Variables variables;

  /**
   * A null input is rejected up front, so Variables always holds a non-null value before any
   * request is built.
   */
  public ConfirmClazzPointUpgradeMutation(ConfirmClazzPointUpgradePopupInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new ConfirmClazzPointUpgradeMutation.Variables(input);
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
   * Data is already the type that callers receive, so it is returned without wrapping.
   */
  @Override
  public ConfirmClazzPointUpgradeMutation.Data wrapData(ConfirmClazzPointUpgradeMutation.Data data) {
    return data;
  }

  @Override
  public ConfirmClazzPointUpgradeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ConfirmClazzPointUpgradeMutation.Data> responseFieldMapper() {
    return new ConfirmClazzPointUpgradeMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the response JSON from source and maps its data section through responseFieldMapper(),
   * using the given adapters for custom scalars.
   */
  @Override
  public Response<ConfirmClazzPointUpgradeMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Same parse, but with ScalarTypeAdapters.DEFAULT as the adapters.
   */
  @Override
  public Response<ConfirmClazzPointUpgradeMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * input() accepts null, so build() repeats the null check, and a missing input fails here rather
   * than when the request is sent.
   */
  public static final class Builder {
    private ConfirmClazzPointUpgradePopupInput input;

    Builder() {
    }

    public Builder input(ConfirmClazzPointUpgradePopupInput input) {
      this.input = input;
      return this;
    }

    public ConfirmClazzPointUpgradeMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new ConfirmClazzPointUpgradeMutation(input);
    }
  }

  /**
   * Holds the single operation variable. valueMap stores it under the key input, keeps insertion
   * order and is transient, so Java serialization skips it; valueMap() hands out a read-only view.
   */
  public static final class Variables extends Operation.Variables {
    private final ConfirmClazzPointUpgradePopupInput input;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(ConfirmClazzPointUpgradePopupInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public ConfirmClazzPointUpgradePopupInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller, which writes the input object as variable input using
      // the input type's own marshaller.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field, which is optional (the true flag). Its input argument is
     * recorded as kind Variable bound to the operation variable named input, so the argument can
     * be resolved against Variables.valueMap().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("confirmClazzPointUpgradePopup", "confirmClazzPointUpgradePopup", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * This field is null when the response holds no object for it, which the optional descriptor
     * allows.
     */
    final ConfirmClazzPointUpgradePopup confirmClazzPointUpgradePopup;

    /**
     * The string and hash caches are filled on first use; because every field is final, a cached
     * value never goes stale. Volatile makes a value stored by one thread visible to the others,
     * and a race between threads only repeats the same computation.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ConfirmClazzPointUpgradePopup confirmClazzPointUpgradePopup) {
      this.confirmClazzPointUpgradePopup = confirmClazzPointUpgradePopup;
    }

    public ConfirmClazzPointUpgradePopup confirmClazzPointUpgradePopup() {
      return this.confirmClazzPointUpgradePopup;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], confirmClazzPointUpgradePopup != null ? confirmClazzPointUpgradePopup.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "confirmClazzPointUpgradePopup=" + confirmClazzPointUpgradePopup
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
        return ((this.confirmClazzPointUpgradePopup == null) ? (that.confirmClazzPointUpgradePopup == null) : this.confirmClazzPointUpgradePopup.equals(that.confirmClazzPointUpgradePopup));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null popup, h = 1 × 1000003 = 1000003, and XOR with 0 leaves it at
      // 1000003. The flag is written after $hashCode, so a reader that sees the flag set also sees
      // the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (confirmClazzPointUpgradePopup == null) ? 0 : confirmClazzPointUpgradePopup.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .confirmClazzPointUpgradePopup(this.confirmClazzPointUpgradePopup);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ConfirmClazzPointUpgradePopup confirmClazzPointUpgradePopup;

      Builder() {
      }

      public Builder confirmClazzPointUpgradePopup(ConfirmClazzPointUpgradePopup confirmClazzPointUpgradePopup) {
        this.confirmClazzPointUpgradePopup = confirmClazzPointUpgradePopup;
        return this;
      }

      /**
       * Edits a copy of the current value: it starts from the current popup's builder when one is
       * set, or from a blank builder otherwise, applies the mutator and rebuilds. The rebuild
       * fails if the mutator leaves __typename unset.
       */
      public Builder confirmClazzPointUpgradePopup(Mutator<ConfirmClazzPointUpgradePopup.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        ConfirmClazzPointUpgradePopup.Builder builder = this.confirmClazzPointUpgradePopup != null ? this.confirmClazzPointUpgradePopup.toBuilder() : ConfirmClazzPointUpgradePopup.builder();
        mutator.accept(builder);
        this.confirmClazzPointUpgradePopup = builder.build();
        return this;
      }

      public Data build() {
        return new Data(confirmClazzPointUpgradePopup);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The nested mapper is created once per Mapper and reused for each read.
       */
      final ConfirmClazzPointUpgradePopup.Mapper confirmClazzPointUpgradePopupFieldMapper = new ConfirmClazzPointUpgradePopup.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the inner reader only when the response holds an object for this field;
        // otherwise the popup stays null.
        final ConfirmClazzPointUpgradePopup confirmClazzPointUpgradePopup = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ConfirmClazzPointUpgradePopup>() {
          @Override
          public ConfirmClazzPointUpgradePopup read(ResponseReader reader) {
            return confirmClazzPointUpgradePopupFieldMapper.map(reader);
          }
        });
        return new Data(confirmClazzPointUpgradePopup);
      }
    }
  }

  public static class ConfirmClazzPointUpgradePopup {
    /**
     * __typename is required (the false flag) and success is optional, which is why only
     * __typename is null-checked in the constructor and in build().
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

    public ConfirmClazzPointUpgradePopup(String __typename, Boolean success) {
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
          // Fields are written in the same order as $responseFields: __typename first, then
          // success.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ConfirmClazzPointUpgradePopup{"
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
      if (o instanceof ConfirmClazzPointUpgradePopup) {
        ConfirmClazzPointUpgradePopup that = (ConfirmClazzPointUpgradePopup) o;
        return this.__typename.equals(that.__typename)
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h starts at 1000003 and is XORed with the hash of __typename. It is then
      // multiplied by 1000003 again, wrapping on int overflow, and XORed with the hash of success:
      // 1231 for true, 1237 for false, or 0 when null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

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

      public ConfirmClazzPointUpgradePopup build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ConfirmClazzPointUpgradePopup(__typename, success);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ConfirmClazzPointUpgradePopup> {
      @Override
      public ConfirmClazzPointUpgradePopup map(ResponseReader reader) {
        // Each field is read through its descriptor. A missing __typename makes the constructor
        // throw, while a missing success simply gives null.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new ConfirmClazzPointUpgradePopup(__typename, success);
      }
    }
  }
}
