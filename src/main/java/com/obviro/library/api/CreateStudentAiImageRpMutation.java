/*
 * Describes one GraphQL mutation that sends a single required CreateStudentAiImageRpInput and
 * reads back an object holding __typename and an optional success flag. The constructor or Builder
 * wraps the input in Variables, from which the client gets the variable map and a marshaller that
 * writes the input under "input". parse sends the response body through
 * SimpleOperationResponseParser, which applies Data.Mapper and then CreateStudentAiImageRp.Mapper
 * to build an immutable Data tree. Unlike a primitive flag, success here is a Boolean, so null,
 * equality, hashing and builders all carry a third "no value" state through the whole chain.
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
import com.obviro.library.api.type.CreateStudentAiImageRpInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class CreateStudentAiImageRpMutation implements Mutation<CreateStudentAiImageRpMutation.Data, CreateStudentAiImageRpMutation.Data, CreateStudentAiImageRpMutation.Variables> {
  /**
   * Fixed value returned unchanged by operationId() together with the document text.
   */
  public static final String OPERATION_ID = "0d92e8a9e2e758e706807c92dc83834927341727f7475d321b04fa1b7c9accb5";

  /**
   * Minified once at class load; each field selected here must have a matching entry in the
   * $responseFields tables, since the mappers read only what those tables list.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateStudentAiImageRpMutation($input: CreateStudentAiImageRpInput!) {\n"
        + "  createStudentAiImageRp(input: $input) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateStudentAiImageRpMutation";
    }
  };

  private final CreateStudentAiImageRpMutation.Variables variables;

  /**
   * A null input fails here with "input == null" before any Variables object is created.
   */
  public CreateStudentAiImageRpMutation(CreateStudentAiImageRpInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateStudentAiImageRpMutation.Variables(input);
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
   * Raw and wrapped result share the Data type, so the value passes through untouched.
   */
  @Override
  public CreateStudentAiImageRpMutation.Data wrapData(CreateStudentAiImageRpMutation.Data data) {
    return data;
  }

  @Override
  public CreateStudentAiImageRpMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateStudentAiImageRpMutation.Data> responseFieldMapper() {
    return new CreateStudentAiImageRpMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser reads the body from source and maps its data through responseFieldMapper();
   * scalarTypeAdapters only matters for custom scalars, and this operation reads just a string and
   * a boolean.
   */
  @Override
  public Response<CreateStudentAiImageRpMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Delegates to the two-argument form with the default scalar adapters.
   */
  @Override
  public Response<CreateStudentAiImageRpMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable alternative to the constructor; the last input set wins, and build() rejects a missing
   * or null input.
   */
  public static final class Builder {
    private CreateStudentAiImageRpInput input;

    Builder() {
    }

    public Builder input(CreateStudentAiImageRpInput input) {
      this.input = input;
      return this;
    }

    public CreateStudentAiImageRpMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateStudentAiImageRpMutation(input);
    }
  }

  /**
   * Keeps the one variable as a typed field and in valueMap under "input", the same name as the
   * $input variable in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final CreateStudentAiImageRpInput input;

    /**
     * Filled once in the constructor and transient, so it is not part of Java serialisation;
     * valueMap() returns only a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CreateStudentAiImageRpInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CreateStudentAiImageRpInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the input as a nested object under "input" through the input's own marshaller; a null
     * input is written as null.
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
     * The single top-level field takes its input argument from the variable named input, is marked
     * optional so a null object is allowed, and has no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createStudentAiImageRp", "createStudentAiImageRp", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateStudentAiImageRp createStudentAiImageRp;

    /**
     * Safe-to-keep caches are avoided in wording: these three hold derived values that stay
     * correct for the object's life because every data field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateStudentAiImageRp createStudentAiImageRp) {
      this.createStudentAiImageRp = createStudentAiImageRp;
    }

    public CreateStudentAiImageRp createStudentAiImageRp() {
      return this.createStudentAiImageRp;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], createStudentAiImageRp != null ? createStudentAiImageRp.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; concurrent first calls each build identical
      // text.
      if ($toString == null) {
        $toString = "Data{"
          + "createStudentAiImageRp=" + createStudentAiImageRp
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
        // Equal when both nested objects are null or when they are equal to each other.
        return ((this.createStudentAiImageRp == null) ? (that.createStudentAiImageRp == null) : this.createStudentAiImageRp.equals(that.createStudentAiImageRp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null createStudentAiImageRp, h = 1 * 1000003 ^ 0 = 1000003. The
      // hash is written before the volatile flag, so any thread that reads the flag as true also
      // reads the finished hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createStudentAiImageRp == null) ? 0 : createStudentAiImageRp.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .createStudentAiImageRp(this.createStudentAiImageRp);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateStudentAiImageRp createStudentAiImageRp;

      Builder() {
      }

      public Builder createStudentAiImageRp(CreateStudentAiImageRp createStudentAiImageRp) {
        this.createStudentAiImageRp = createStudentAiImageRp;
        return this;
      }

      /**
       * Edits rather than replaces: starts from a builder copy of the current value (or an empty
       * builder when none is set), applies the mutator, then rebuilds, so a still-missing
       * __typename makes build() fail.
       */
      public Builder createStudentAiImageRp(Mutator<CreateStudentAiImageRp.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateStudentAiImageRp.Builder builder = this.createStudentAiImageRp != null ? this.createStudentAiImageRp.toBuilder() : CreateStudentAiImageRp.builder();
        mutator.accept(builder);
        this.createStudentAiImageRp = builder.build();
        return this;
      }

      public Data build() {
        return new Data(createStudentAiImageRp);
      }
    }

    /**
     * Used during parsing; readObject finds the createStudentAiImageRp object and passes it to the
     * nested mapper, whose result becomes the Data's only field.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateStudentAiImageRp.Mapper createStudentAiImageRpFieldMapper = new CreateStudentAiImageRp.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final CreateStudentAiImageRp createStudentAiImageRp = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateStudentAiImageRp>() {
          @Override
          public CreateStudentAiImageRp read(ResponseReader reader) {
            return createStudentAiImageRpFieldMapper.map(reader);
          }
        });
        return new Data(createStudentAiImageRp);
      }
    }
  }

  public static class CreateStudentAiImageRp {
    /**
     * __typename is required, but success is marked optional, so a response may leave it null; the
     * order here fixes the Mapper's read indices and the marshaller's write order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Three states: true, false, or null when the response gave no value.
     */
    final Boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a null success is stored as is.
     */
    public CreateStudentAiImageRp(String __typename, Boolean success) {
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
          writer.writeString($responseFields[0], __typename);
          // A null success is passed straight to writeBoolean, so it is written out as null
          // instead of being dropped.
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateStudentAiImageRp{"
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
      if (o instanceof CreateStudentAiImageRp) {
        CreateStudentAiImageRp that = (CreateStudentAiImageRp) o;
        // __typename is non-null by construction and compared directly, while success needs a null
        // guard because it may be null.
        return this.__typename.equals(that.__typename)
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003, then XORed with 0
        // for a null success, 1231 for true or 1237 for false.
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

      /**
       * success stays null when never set; only a missing __typename fails with "__typename ==
       * null".
       */
      public CreateStudentAiImageRp build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateStudentAiImageRp(__typename, success);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateStudentAiImageRp> {
      @Override
      public CreateStudentAiImageRp map(ResponseReader reader) {
        // Reads by the same indices that marshaller() writes; readBoolean may give null here,
        // which the Boolean field keeps.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new CreateStudentAiImageRp(__typename, success);
      }
    }
  }
}
