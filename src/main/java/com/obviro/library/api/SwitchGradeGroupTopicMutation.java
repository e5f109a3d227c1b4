/*
 * Defines one GraphQL mutation that sends a single required SwitchGradeGroupTopicInput and reads
 * back an optional object holding __typename and a success flag. A caller creates the operation,
 * directly or through Builder, and the input is wrapped in Variables, whose marshaller writes it
 * under the name "input". On a reply, parse hands the JSON to SimpleOperationResponseParser, which
 * drives Data.Mapper. Data.Mapper in turn passes the nested object to
 * SwitchGradeGroupTopic.Mapper. Data and SwitchGradeGroupTopic are immutable values with builders,
 * cached toString and hashCode, and marshallers that write fields in the order their
 * $responseFields arrays list them.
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
import com.obviro.library.api.type.SwitchGradeGroupTopicInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SwitchGradeGroupTopicMutation implements Mutation<SwitchGradeGroupTopicMutation.Data, SwitchGradeGroupTopicMutation.Data, SwitchGradeGroupTopicMutation.Variables> {
  // Returned as is by operationId() for every instance; nothing derives it from QUERY_DOCUMENT at
  // run time, so editing the query text leaves this value unchanged.
  public static final String OPERATION_ID = "55a2920ebb1738e2f230a4cede40b8ce7815a0c72b87f1bc88786ee86f9cab7e";

  // Minified once when the class loads; the text declares $input as non-null (the trailing !),
  // which matches the null check in the constructor.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SwitchGradeGroupTopicMutation($input:SwitchGradeGroupTopicInput!) {\n"
        + "  switchGradeGroupTopic(input:$input) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  // Single shared instance; name() returns the same literal that follows the mutation keyword in
  // QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SwitchGradeGroupTopicMutation";
    }
  };

  private final SwitchGradeGroupTopicMutation.Variables variables;

  // Rejects a null input before Variables is built, so an instance created here always carries a
  // non-null input.
  public SwitchGradeGroupTopicMutation(SwitchGradeGroupTopicInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new SwitchGradeGroupTopicMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Returns its argument unchanged, because this operation uses Data both as the parsed type and
  // as the type handed back to callers.
  @Override
  public SwitchGradeGroupTopicMutation.Data wrapData(SwitchGradeGroupTopicMutation.Data data) {
    return data;
  }

  @Override
  public SwitchGradeGroupTopicMutation.Variables variables() {
    return variables;
  }

  // Builds a fresh Data.Mapper on each call, and each mapper creates its own nested
  // SwitchGradeGroupTopic.Mapper.
  @Override
  public ResponseFieldMapper<SwitchGradeGroupTopicMutation.Data> responseFieldMapper() {
    return new SwitchGradeGroupTopicMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Hands the whole read to SimpleOperationResponseParser, which uses this operation's
  // responseFieldMapper to turn the JSON into Data.
  @Override
  public Response<SwitchGradeGroupTopicMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Uses the default adapters; the response holds only String and Boolean fields, which are
  // built-in scalars.
  @Override
  public Response<SwitchGradeGroupTopicMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Mutable helper in which a later input call replaces an earlier one; build fails if input is
  // still null.
  public static final class Builder {
    private SwitchGradeGroupTopicInput input;

    Builder() {
    }

    public Builder input(SwitchGradeGroupTopicInput input) {
      this.input = input;
      return this;
    }

    public SwitchGradeGroupTopicMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new SwitchGradeGroupTopicMutation(input);
    }
  }

  // Holds the single operation variable twice: as a typed field, and under the key "input" in an
  // insertion-ordered map returned by valueMap().
  public static final class Variables extends Operation.Variables {
    private final SwitchGradeGroupTopicInput input;

    /**
     * Filled once in the constructor and handed out only through an unmodifiable view, so callers
     * cannot add or remove entries.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(SwitchGradeGroupTopicInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public SwitchGradeGroupTopicInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the input through its own marshaller under the "input" key, the same name that
     * QUERY_DOCUMENT declares as $input.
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
     * Single entry for the root field; its argument map binds the "input" argument to the
     * operation variable named input, and the true flag marks the field as optional, so Data may
     * hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("switchGradeGroupTopic", "switchGradeGroupTopic", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SwitchGradeGroupTopic switchGradeGroupTopic;

    /**
     * The cached strings and hashes stay valid because the only field is final. Volatile lets a
     * value computed by one thread be seen by others, and a race between threads only computes the
     * same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SwitchGradeGroupTopic switchGradeGroupTopic) {
      this.switchGradeGroupTopic = switchGradeGroupTopic;
    }

    public SwitchGradeGroupTopic switchGradeGroupTopic() {
      return this.switchGradeGroupTopic;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], switchGradeGroupTopic != null ? switchGradeGroupTopic.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "switchGradeGroupTopic=" + switchGradeGroupTopic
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
        return ((this.switchGradeGroupTopic == null) ? (that.switchGradeGroupTopic == null) : this.switchGradeGroupTopic.equals(that.switchGradeGroupTopic));
      }
      return false;
    }

    /**
     * Starts at 1, multiplies by 1000003, then XORs in the child's hash; with a null child the
     * result is 1 * 1000003 ^ 0 = 1000003. $hashCode is written before the flag is set, so a
     * thread that sees the flag also sees the value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (switchGradeGroupTopic == null) ? 0 : switchGradeGroupTopic.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.switchGradeGroupTopic = this.switchGradeGroupTopic;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private SwitchGradeGroupTopic switchGradeGroupTopic;

      Builder() {
      }

      public Builder switchGradeGroupTopic(SwitchGradeGroupTopic switchGradeGroupTopic) {
        this.switchGradeGroupTopic = switchGradeGroupTopic;
        return this;
      }

      /**
       * Edits the nested object by starting from a copy of the current one, or from an empty
       * builder, letting the mutator change it, and then rebuilding it. Starting from an empty
       * builder, the mutator must set __typename or build() fails.
       */
      public Builder switchGradeGroupTopic(Mutator<SwitchGradeGroupTopic.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        SwitchGradeGroupTopic.Builder builder = this.switchGradeGroupTopic != null ? this.switchGradeGroupTopic.toBuilder() : SwitchGradeGroupTopic.builder();
        mutator.accept(builder);
        this.switchGradeGroupTopic = builder.build();
        return this;
      }

      public Data build() {
        return new Data(switchGradeGroupTopic);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SwitchGradeGroupTopicMutation.SwitchGradeGroupTopic.Mapper switchGradeGroupTopicFieldMapper = new SwitchGradeGroupTopicMutation.SwitchGradeGroupTopic.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Decoding of the nested object goes to the field mapper held by this Mapper; whatever
        // comes back, including null, is placed into Data unchanged.
        final SwitchGradeGroupTopic switchGradeGroupTopic = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SwitchGradeGroupTopic>() {
          @Override
          public SwitchGradeGroupTopic read(ResponseReader reader) {
            return switchGradeGroupTopicFieldMapper.map(reader);
          }
        });
        return new Data(switchGradeGroupTopic);
      }
    }
  }

  public static class SwitchGradeGroupTopic {
    /**
     * Both fields are marked non-optional; their index order here is the order in which marshaller
     * writes them and Mapper reads them.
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

    /**
     * __typename must be non-null or construction fails; success is a primitive, so it has no null
     * state.
     */
    public SwitchGradeGroupTopic(String __typename, boolean success) {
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
        $toString = "SwitchGradeGroupTopic{"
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
      if (o instanceof SwitchGradeGroupTopic) {
        SwitchGradeGroupTopic that = (SwitchGradeGroupTopic) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && (this.success == that.success);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes in __typename and then success with the same multiply-and-XOR steps. Boolean hashes
      // are 1231 for true and 1237 for false, so two objects that differ only in success get
      // different hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(success).hashCode();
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

      public SwitchGradeGroupTopic build() {
        // Also checked here, so a builder that never had __typename set fails at build and never
        // yields a half-filled object.
        Utils.checkNotNull(__typename, "__typename == null");
        return new SwitchGradeGroupTopic(__typename, success);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SwitchGradeGroupTopic> {
      @Override
      public SwitchGradeGroupTopic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean gives a boxed Boolean that is unboxed for the constructor, so a null success
        // raises a NullPointerException; a null __typename fails the constructor's check instead.
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new SwitchGradeGroupTopic(__typename, success);
      }
    }
  }
}
