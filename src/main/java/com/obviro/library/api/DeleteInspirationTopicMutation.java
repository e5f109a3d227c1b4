/*
 * Describes one GraphQL mutation that sends a DeleteTopicInput and reads back an object carrying a
 * __typename and a non-null success flag. Callers create it through the constructor or Builder
 * with a non-null input, which is wrapped once in Variables and marshalled under the single
 * variable name input. operationId and queryDocument expose fixed text for the Apollo runtime.
 * parse hands the response to the library parser, which walks it with Data.Mapper and, for the
 * nested object, DeleteInspirationTopic.Mapper. Data and DeleteInspirationTopic are immutable
 * values with cached toString and hashCode, and their marshallers write fields back in the order
 * of their $responseFields arrays.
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
import com.obviro.library.api.type.DeleteTopicInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class DeleteInspirationTopicMutation implements Mutation<DeleteInspirationTopicMutation.Data, DeleteInspirationTopicMutation.Data, DeleteInspirationTopicMutation.Variables> {
  /**
   * Opaque constant returned unchanged by operationId(). Nothing in this class derives it from
   * QUERY_DOCUMENT, so editing the query text leaves this value as it is.
   */
  public static final String OPERATION_ID = "f6b1b761ae0c4af3fb80af9c036df8a23e8b5a44e4db852a0e8b1addf17b3dcf";

  /**
   * Minified once when the class loads. The selection asks for __typename and success, matching
   * the two entries of DeleteInspirationTopic.$responseFields, so a field added here also needs an
   * entry and a read step there.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteInspirationTopicMutation($input: DeleteTopicInput!) {\n"
        + "  deleteInspirationTopic(input: $input) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, so name() returns the same object on every call. Its string matches
   * the operation name written in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteInspirationTopicMutation";
    }
  };

  private final DeleteInspirationTopicMutation.Variables variables;

  /**
   * Rejects a null input here, so a Variables built through this path always starts with a
   * non-null value.
   */
  public DeleteInspirationTopicMutation(DeleteTopicInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteInspirationTopicMutation.Variables(input);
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
   * Data serves as both the raw and the wrapped result type, so the parsed value passes through
   * unchanged.
   */
  @Override
  public DeleteInspirationTopicMutation.Data wrapData(DeleteInspirationTopicMutation.Data data) {
    return data;
  }

  @Override
  public DeleteInspirationTopicMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteInspirationTopicMutation.Data> responseFieldMapper() {
    // A new mapper on each call. The mapper holds only a nested mapper and keeps no per-response
    // state.
    return new DeleteInspirationTopicMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteInspirationTopicMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the buffered response using the mapper from responseFieldMapper()
    // and the given adapters for any custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DeleteInspirationTopicMutation.Data> parse(final BufferedSource source) throws IOException {
    // Uses the default adapters; every field in this response is a plain String or Boolean.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds input as null until it is set, and build() applies the same null check as the
   * constructor, so a mutation cannot be built without input.
   */
  public static final class Builder {
    private DeleteTopicInput input;

    Builder() {
    }

    public Builder input(DeleteTopicInput input) {
      this.input = input;
      return this;
    }

    public DeleteInspirationTopicMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteInspirationTopicMutation(input);
    }
  }

  /**
   * The input is kept both as a field and in valueMap under the key input. That key is the
   * variable name declared in the document and referenced by the field arguments in
   * Data.$responseFields.
   */
  public static final class Variables extends Operation.Variables {
    private final DeleteTopicInput input;

    /**
     * Insertion-ordered and transient. Callers only see it through an unmodifiable view, so it
     * cannot change after construction.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DeleteTopicInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public DeleteTopicInput input() {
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
          // Writes the input through its own marshaller. The null branch would write an explicit
          // null for the variable.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry for deleteInspirationTopic. Its argument map binds the argument input to the
     * variable named input, and the true flag marks the field as optional, so Data may hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteInspirationTopic", "deleteInspirationTopic", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final DeleteInspirationTopic deleteInspirationTopic;

    /**
     * Lazy caches. They are volatile so a value written by one thread is visible to others, and a
     * race only recomputes the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteInspirationTopic deleteInspirationTopic) {
      this.deleteInspirationTopic = deleteInspirationTopic;
    }

    public DeleteInspirationTopic deleteInspirationTopic() {
      return this.deleteInspirationTopic;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is absent, null is written for the field and no nested
          // marshaller is created.
          writer.writeObject($responseFields[0], deleteInspirationTopic != null ? deleteInspirationTopic.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Caching is sound because the only field is final, so the string cannot go stale.
      if ($toString == null) {
        $toString = "Data{"
          + "deleteInspirationTopic=" + deleteInspirationTopic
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
        return ((this.deleteInspirationTopic == null) ? (that.deleteInspirationTopic == null) : this.deleteInspirationTopic.equals(that.deleteInspirationTopic));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null field, h = 1 * 1000003 ^ 0 = 1000003. $hashCode is written before the
      // volatile flag, so a thread that sees the flag also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteInspirationTopic == null) ? 0 : deleteInspirationTopic.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .deleteInspirationTopic(this.deleteInspirationTopic);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private DeleteInspirationTopic deleteInspirationTopic;

      Builder() {
      }

      public Builder deleteInspirationTopic(DeleteInspirationTopic deleteInspirationTopic) {
        this.deleteInspirationTopic = deleteInspirationTopic;
        return this;
      }

      /**
       * Edits a copy: it starts from the current value's toBuilder() or an empty builder, applies
       * the mutator, then rebuilds. When starting empty, the mutator must set __typename or
       * build() fails.
       */
      public Builder deleteInspirationTopic(Mutator<DeleteInspirationTopic.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeleteInspirationTopic.Builder builder = this.deleteInspirationTopic != null ? this.deleteInspirationTopic.toBuilder() : DeleteInspirationTopic.builder();
        mutator.accept(builder);
        this.deleteInspirationTopic = builder.build();
        return this;
      }

      public Data build() {
        return new Data(deleteInspirationTopic);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final DeleteInspirationTopic.Mapper deleteInspirationTopicFieldMapper = new DeleteInspirationTopic.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the optional object field and delegates its inner fields to the shared nested
        // mapper.
        final DeleteInspirationTopic deleteInspirationTopic = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteInspirationTopic>() {
          @Override
          public DeleteInspirationTopic read(ResponseReader reader) {
            return deleteInspirationTopicFieldMapper.map(reader);
          }
        });
        return new Data(deleteInspirationTopic);
      }
    }
  }

  public static class DeleteInspirationTopic {
    /**
     * Both fields are declared non-optional. The array order fixes the order used in Mapper reads
     * and marshaller writes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive, so it can never be null. If the Builder never sets it, it defaults to false.
     */
    final boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteInspirationTopic(String __typename, boolean success) {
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
        $toString = "DeleteInspirationTopic{"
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
      if (o instanceof DeleteInspirationTopic) {
        DeleteInspirationTopic that = (DeleteInspirationTopic) o;
        return this.__typename.equals(that.__typename)
         && this.success == that.success;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Boolean hashes are 1231 for true and 1237 for false, so the result is ((1000003 ^
        // typename hash) * 1000003) xor 1231 or 1237. Values that differ only in success therefore
        // hash differently.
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

      public DeleteInspirationTopic build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteInspirationTopic(__typename, success);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteInspirationTopic> {
      @Override
      public DeleteInspirationTopic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader's Boolean is unboxed into the primitive. This relies on the field being
        // declared non-optional, because a null value has no representation here.
        final boolean success = reader.readBoolean($responseFields[1]);
        return new DeleteInspirationTopic(__typename, success);
      }
    }
  }
}
