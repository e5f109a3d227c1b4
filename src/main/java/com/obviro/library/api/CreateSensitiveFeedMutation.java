/*
 * Describes one GraphQL mutation that sends a single required CreateSensitiveFeedInput and reads
 * back an object holding __typename and a non-optional success flag. A caller creates the
 * operation through the constructor or Builder, which wraps the input in Variables; the client
 * then takes the document text, operation id and variables, and the Variables marshaller writes
 * the input under the key "input". When a response comes back, parse hands the body to
 * SimpleOperationResponseParser, which walks it through Data.Mapper and then
 * CreateSensitiveFeed.Mapper to produce an immutable Data tree. Both result classes can be rebuilt
 * through their builders and written back out by their marshallers, using the same $responseFields
 * tables the mappers read.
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
import com.obviro.library.api.type.CreateSensitiveFeedInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class CreateSensitiveFeedMutation implements Mutation<CreateSensitiveFeedMutation.Data, CreateSensitiveFeedMutation.Data, CreateSensitiveFeedMutation.Variables> {
  /**
   * Fixed value returned unchanged by operationId() alongside the document text.
   */
  public static final String OPERATION_ID = "b5000c5a89ebcca385adf1c8909653f162d6d5a93dffb96d09b5130628ba8b12";

  /**
   * Minified once at class load; the fields selected here must stay in step with
   * Data.$responseFields and CreateSensitiveFeed.$responseFields, since the mappers read only the
   * fields those tables name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateSensitiveFeedMutation($input: CreateSensitiveFeedInput!) {\n"
        + "  createSensitiveFeed(input: $input) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared instance returned by name(); its text matches the operation name inside
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateSensitiveFeedMutation";
    }
  };

  private final CreateSensitiveFeedMutation.Variables variables;

  /**
   * The check runs before Variables is built, so a null input fails here with the message "input
   * == null" and no operation object is created.
   */
  public CreateSensitiveFeedMutation(CreateSensitiveFeedInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateSensitiveFeedMutation.Variables(input);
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
   * Data is both the raw and the wrapped result type, so it is returned as is with no conversion.
   */
  @Override
  public CreateSensitiveFeedMutation.Data wrapData(CreateSensitiveFeedMutation.Data data) {
    return data;
  }

  @Override
  public CreateSensitiveFeedMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call; each one holds only its own nested CreateSensitiveFeed
   * mapper.
   */
  @Override
  public ResponseFieldMapper<CreateSensitiveFeedMutation.Data> responseFieldMapper() {
    return new CreateSensitiveFeedMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser reads the response body from source and maps its data through
   * responseFieldMapper(); custom scalars would go through scalarTypeAdapters, though this
   * operation reads only strings and booleans.
   */
  @Override
  public Response<CreateSensitiveFeedMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Same as the two-argument form, using the default scalar adapters.
   */
  @Override
  public Response<CreateSensitiveFeedMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable alternative to the constructor: input may be set several times and the last value
   * wins, while build() rejects an input that was never set or was set to null.
   */
  public static final class Builder {
    private CreateSensitiveFeedInput input;

    Builder() {
    }

    public Builder input(CreateSensitiveFeedInput input) {
      this.input = input;
      return this;
    }

    public CreateSensitiveFeedMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateSensitiveFeedMutation(input);
    }
  }

  /**
   * Holds the one operation variable both as a typed field and in valueMap under the key "input",
   * which has to match the $input name declared in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final CreateSensitiveFeedInput input;

    /**
     * Filled once in the constructor and marked transient, so it is left out of Java
     * serialisation; valueMap() hands out only a read-only view of it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CreateSensitiveFeedInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CreateSensitiveFeedInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the input as a nested object under "input" using the input's own marshaller; a null
     * input is written as null rather than skipped.
     */
    @Override
    public InputFieldMarshaller marshaller() {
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
     * Describes the one top-level field: response and field name, an argument map saying the input
     * argument takes the variable named input, optional set to true so a null object is accepted,
     * and no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createSensitiveFeed", "createSensitiveFeed", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response holds null for this field.
     */
    final CreateSensitiveFeed createSensitiveFeed;

    /**
     * These three caches stay valid for the object's whole life because every data field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateSensitiveFeed createSensitiveFeed) {
      this.createSensitiveFeed = createSensitiveFeed;
    }

    public CreateSensitiveFeed createSensitiveFeed() {
      return this.createSensitiveFeed;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], createSensitiveFeed != null ? createSensitiveFeed.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and then reused; if two threads race here, both build the same
      // text, so either result is correct.
      if ($toString == null) {
        $toString = "Data{"
          + "createSensitiveFeed=" + createSensitiveFeed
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
        // Two Data objects are equal when both hold null or when their nested objects are equal.
        return ((this.createSensitiveFeed == null) ? (that.createSensitiveFeed == null) : this.createSensitiveFeed.equals(that.createSensitiveFeed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null createSensitiveFeed, h = 1 * 1000003 ^ 0 = 1000003. The hash
      // is stored before the flag is set, so a thread that sees the volatile flag as true also
      // sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createSensitiveFeed == null) ? 0 : createSensitiveFeed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .createSensitiveFeed(this.createSensitiveFeed);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateSensitiveFeed createSensitiveFeed;

      Builder() {
      }

      public Builder createSensitiveFeed(CreateSensitiveFeed createSensitiveFeed) {
        this.createSensitiveFeed = createSensitiveFeed;
        return this;
      }

      /**
       * Edits the current nested value instead of replacing it: it starts from a builder copy of
       * it (or an empty builder when none is set), lets the mutator change that copy, then
       * rebuilds, so build() fails if __typename is still unset afterwards.
       */
      public Builder createSensitiveFeed(Mutator<CreateSensitiveFeed.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateSensitiveFeed.Builder builder = this.createSensitiveFeed != null ? this.createSensitiveFeed.toBuilder() : CreateSensitiveFeed.builder();
        mutator.accept(builder);
        this.createSensitiveFeed = builder.build();
        return this;
      }

      public Data build() {
        return new Data(createSensitiveFeed);
      }
    }

    /**
     * Used during parsing; readObject locates the createSensitiveFeed object and hands it to the
     * nested mapper, whose result becomes the Data's only field.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateSensitiveFeed.Mapper createSensitiveFeedFieldMapper = new CreateSensitiveFeed.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final CreateSensitiveFeed createSensitiveFeed = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateSensitiveFeed>() {
          @Override
          public CreateSensitiveFeed read(ResponseReader reader) {
            return createSensitiveFeedFieldMapper.map(reader);
          }
        });
        return new Data(createSensitiveFeed);
      }
    }
  }

  public static class CreateSensitiveFeed {
    /**
     * Both entries are marked non-optional; their order fixes the indices the Mapper reads by and
     * the order in which marshaller() writes them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateSensitiveFeed(String __typename, boolean success) {
      // __typename must be present or construction fails; success is a primitive, so it always
      // holds true or false.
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
        $toString = "CreateSensitiveFeed{"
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
      if (o instanceof CreateSensitiveFeed) {
        CreateSensitiveFeed that = (CreateSensitiveFeed) o;
        // __typename cannot be null after construction, so it is compared without a null guard.
        return this.__typename.equals(that.__typename)
         && this.success == that.success;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: h = (1 * 1000003) ^ __typename.hashCode(), then multiplied by 1000003
        // again and XORed with 1231 when success is true or 1237 when it is false.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(success).hashCode();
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
       * success defaults to false if it was never set, while a missing __typename fails the check
       * with "__typename == null".
       */
      public CreateSensitiveFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateSensitiveFeed(__typename, success);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateSensitiveFeed> {
      @Override
      public CreateSensitiveFeed map(ResponseReader reader) {
        // Reads by the same table indices that marshaller() writes, and passes both values to the
        // constructor, which enforces the __typename check.
        final String __typename = reader.readString($responseFields[0]);
        final boolean success = reader.readBoolean($responseFields[1]);
        return new CreateSensitiveFeed(__typename, success);
      }
    }
  }
}
