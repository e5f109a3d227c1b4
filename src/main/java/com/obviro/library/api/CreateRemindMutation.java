/*
 * Builds a GraphQL mutation that sends one CreateRemindInput and reads back a createRemind
 * payload, which may hold a remind (expiration and SMS count), an error (code and message), both
 * or neither. The Apollo client sends QUERY_DOCUMENT with variables(), then parse hands the body
 * to SimpleOperationResponseParser, which uses responseFieldMapper(). Data.Mapper reads
 * createRemind through CreateRemind.Mapper, which reads its children through Remind.Mapper and
 * Error.Mapper, each taking fields in its $responseFields order. Each response class is immutable,
 * caches its toString and hashCode in transient volatile fields, and has a marshaller that writes
 * fields back in that same order, plus a Builder for edited copies.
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
import com.obviro.library.api.type.CreateRemindInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class CreateRemindMutation implements Mutation<CreateRemindMutation.Data, CreateRemindMutation.Data, CreateRemindMutation.Variables> {
  /**
   * Returned unchanged by operationId(); as a static constant it is the same for every instance,
   * whatever input it carries.
   */
  public static final String OPERATION_ID = "e002f577b0ab040c5977ccb184487af0dac5f167d9358e8d8250ca9319707e88";

  /**
   * Minified once when the class loads. The field names here must match the names in each nested
   * $responseFields array, because the mappers read the response by those names. The variable is
   * declared non-null (CreateRemindInput!), which the constructor enforces.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateRemindMutation($input:CreateRemindInput!) {\n"
      + "  createRemind(input:$input) {\n"
      + "    __typename\n"
      + "    remind {\n"
      + "      __typename\n"
      + "      remindExpiration\n"
      + "      smsCount\n"
      + "    }\n"
      + "    error {\n"
      + "      __typename\n"
      + "      code\n"
      + "      message\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * One shared anonymous instance; its name matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateRemindMutation";
    }
  };

  /**
   * Set once in the constructor, so each mutation object is bound to exactly one input for its
   * whole life.
   */
  private final CreateRemindMutation.Variables variables;

  /**
   * Null input is rejected here because Variables does no check of its own, and its marshaller
   * would fail later on input.marshaller().
   */
  public CreateRemindMutation(CreateRemindInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateRemindMutation.Variables(input);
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
  public CreateRemindMutation.Data wrapData(CreateRemindMutation.Data data) {
    return data;
  }

  @Override
  public CreateRemindMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateRemindMutation.Data> responseFieldMapper() {
    // A new mapper is returned on each call. Its child mappers are created along with it, so one
    // parse shares nothing with another.
    return new CreateRemindMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static CreateRemindMutation.Builder builder() {
    return new Builder();
  }

  @Override
  public Response<CreateRemindMutation.Data> parse(
      BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the JSON body and passes it through responseFieldMapper(), so the
    // response tree is built by Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Parses the response body into a {@link Response} using the default scalar type adapters.
   */
  @Override
  public Response<CreateRemindMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Error payload from the server, with every field required. A response whose error carries a
   * null message fails in the constructor rather than producing a partial object.
   */
  public static class Error {
    /**
     * Accessed by index in marshaller and Mapper: 0 is __typename, 1 is code, 2 is message.
     * Reordering these entries would mix up the values on both the read and the write paths.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int code;

    final String message;

    /**
     * Throws for a null __typename or message. Code is a primitive int, so it has no null case.
     */
    public Error(String __typename, int code, String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.message = Utils.checkNotNull(message, "message == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int code() {
      return this.code;
    }

    public String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order that Mapper reads, so a marshalled Error maps back to
          // an equal one.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], code);
          writer.writeString($responseFields[2], message);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily on first call and cached. Two threads may both build it, but the fields are
      // final, so each builds the same text.
      if ($toString == null) {
        $toString = "Error{"
          + "__typename=" + __typename + ", "
          + "code=" + code + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Error) {
        Error that = (Error) o;
        // __typename takes part in equality, so payloads with the same code and message but a
        // different reported type are not equal.
        return this.__typename.equals(that.__typename)
         && this.code == that.code
         && this.message.equals(that.message);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached. Each step multiplies by 1000003 and then XORs in the next field,
      // and int overflow wraps silently. With code 7, the step that reads h ^= code flips only the
      // low bits that 7 sets. $hashCode is written before the volatile flag, so a thread that sees
      // the flag as true also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= code;
        h *= 1000003;
        h ^= message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all three fields into a fresh Builder, so the caller can change one field and build a
     * new Error while this one stays unchanged.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .code(this.code)
        .message(this.message);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * Left at 0 if code(int) is never called. build() cannot tell an unset code from a real 0.
       */
      private int code;

      private String message;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder code(int code) {
        this.code = code;
        return this;
      }

      public Builder message(String message) {
        this.message = message;
        return this;
      }

      public Error build() {
        // Checked here so the failure comes from build(). The constructor repeats the same checks.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(message, "message == null");
        return new Error(__typename, code, message);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        // Reads fields in index order. If the reader returns null for __typename or message, the
        // Error constructor throws and the parse fails.
        final String __typename = reader.readString($responseFields[0]);
        final int code = reader.readInt($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        return new Error(__typename, code, message);
      }
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;
  }

  /**
   * Remind payload with a type name and two required int values. Only __typename can be
   * null-checked, since the counts are primitives.
   */
  public static class Remind {
    /**
     * Same index contract as Error: 0 is __typename, 1 is remindExpiration, 2 is smsCount, shared
     * by marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("remindExpiration", "remindExpiration", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("smsCount", "smsCount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int remindExpiration;

    final int smsCount;

    /**
     * Only __typename is checked. remindExpiration and smsCount accept any int, including negative
     * values and 0.
     */
    public Remind(String __typename, int remindExpiration, int smsCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.remindExpiration = remindExpiration;
      this.smsCount = smsCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public int remindExpiration() {
      return this.remindExpiration;
    }

    public int smsCount() {
      return this.smsCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], remindExpiration);
          writer.writeInt($responseFields[2], smsCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Remind{"
          + "__typename=" + __typename + ", "
          + "remindExpiration=" + remindExpiration + ", "
          + "smsCount=" + smsCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Remind) {
        Remind that = (Remind) o;
        return this.__typename.equals(that.__typename)
         && this.remindExpiration == that.remindExpiration
         && this.smsCount == that.smsCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as Error.hashCode, over the two ints instead of a message
      // string.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= remindExpiration;
        h *= 1000003;
        h ^= smsCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .remindExpiration(this.remindExpiration)
        .smsCount(this.smsCount);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * An unset remindExpiration or smsCount builds as 0 without complaint.
       */
      private int remindExpiration;

      private int smsCount;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder remindExpiration(int remindExpiration) {
        this.remindExpiration = remindExpiration;
        return this;
      }

      public Builder smsCount(int smsCount) {
        this.smsCount = smsCount;
        return this;
      }

      public Remind build() {
        // Only __typename is required. For example, builder().__typename("Remind").build() gives a
        // Remind with both counts at 0.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Remind(__typename, remindExpiration, smsCount);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Remind> {
      @Override
      public Remind map(ResponseReader reader) {
        // Reads the three fields in index order. Only a null __typename makes the constructor
        // throw.
        final String __typename = reader.readString($responseFields[0]);
        final int remindExpiration = reader.readInt($responseFields[1]);
        final int smsCount = reader.readInt($responseFields[2]);
        return new Remind(__typename, remindExpiration, smsCount);
      }
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;
  }

  /**
   * Result object of the mutation. The remind and error fields are both marked optional (true) in
   * $responseFields, so callers must check each for null before use.
   */
  public static class CreateRemind {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("remind", "remind", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Remind remind;

    final Error error;

    /**
     * Only __typename is required. remind and error are stored as given, null included.
     */
    public CreateRemind(String __typename, Remind remind, Error error) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.remind = remind;
      this.error = error;
    }

    public String __typename() {
      return this.__typename;
    }

    public Remind remind() {
      return this.remind;
    }

    public Error error() {
      return this.error;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null child is written as a null object rather than skipped, so the output keeps both
          // keys.
          writer.writeObject($responseFields[1], remind != null ? remind.marshaller() : null);
          writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateRemind{"
          + "__typename=" + __typename + ", "
          + "remind=" + remind + ", "
          + "error=" + error
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateRemind) {
        CreateRemind that = (CreateRemind) o;
        // Compares children with a null check first, so two instances that both lack an error can
        // still be equal.
        return this.__typename.equals(that.__typename)
         && (this.remind == null ? that.remind == null : this.remind.equals(that.remind))
         && (this.error == null ? that.error == null : this.error.equals(that.error));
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
        // An absent child adds 0 to the hash, which matches the way equals treats two nulls as
        // equal.
        h ^= (remind == null) ? 0 : remind.hashCode();
        h *= 1000003;
        h ^= (error == null) ? 0 : error.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .remind(this.remind)
        .error(this.error);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Remind remind;

      private Error error;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder remind(Remind remind) {
        this.remind = remind;
        return this;
      }

      public Builder error(Error error) {
        this.error = error;
        return this;
      }

      /**
       * Edits the current Remind through its toBuilder copy, or starts from an empty builder if
       * there is none. The child's build() still runs its checks, so builder().remind(b ->
       * b.smsCount(3)) throws, because __typename was never set.
       */
      @SuppressWarnings({"NullableProblems", "ConstantConditions"})
      public Builder remind(Mutator<Remind.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Remind.Builder remind$builder = this.remind != null ? this.remind.toBuilder() : Remind.builder();
        mutator.accept(remind$builder);
        this.remind = remind$builder.build();
        return this;
      }

      /**
       * Same edit-or-create pattern for Error. Starting from empty, the mutator must set both
       * __typename and message, or Error.Builder.build() throws.
       */
      @SuppressWarnings({"NullableProblems", "ConstantConditions"})
      public Builder error(Mutator<Error.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Error.Builder error$builder = this.error != null ? this.error.toBuilder() : Error.builder();
        mutator.accept(error$builder);
        this.error = error$builder.build();
        return this;
      }

      public CreateRemind build() {
        // Only __typename is checked. remind and error may both stay null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateRemind(__typename, remind, error);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateRemind> {
      /**
       * The child mappers are created once per CreateRemind.Mapper and reused for every nested
       * object this mapper reads.
       */
      final Remind.Mapper remindFieldMapper = new Remind.Mapper();

      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public CreateRemind map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The anonymous ObjectReader hands the nested reader to the Remind mapper. The null-check
        // on __typename happens inside the Remind constructor.
        final Remind remind = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Remind>() {
          @Override
          public Remind read(ResponseReader reader) {
            return remindFieldMapper.map(reader);
          }
        });
        final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
          @Override
          public Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        return new CreateRemind(__typename, remind, error);
      }
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;
  }

  /**
   * Root of the response. Its single field createRemind is optional, so a response without it
   * yields Data with createRemind null.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map records that createRemind's input argument refers to the operation
     * variable named input. This is the same key that Variables puts in its valueMap.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("createRemind", "createRemind", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
         .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateRemind createRemind;

    /**
     * No null check here, unlike the nested types, because createRemind is optional.
     */
    public Data(CreateRemind createRemind) {
      this.createRemind = createRemind;
    }

    public CreateRemind createRemind() {
      return this.createRemind;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], createRemind != null ? createRemind.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createRemind=" + createRemind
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
        return (this.createRemind == null ? that.createRemind == null : this.createRemind.equals(that.createRemind));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same cached multiply-and-XOR hash, with an absent createRemind contributing 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createRemind == null) ? 0 : createRemind.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .createRemind(this.createRemind);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateRemind createRemind;

      Builder() {
      }

      public Builder createRemind(CreateRemind createRemind) {
        this.createRemind = createRemind;
        return this;
      }

      @SuppressWarnings({"NullableProblems", "ConstantConditions"})
      public Builder createRemind(Mutator<CreateRemind.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateRemind.Builder createRemind$builder = this.createRemind != null ? this.createRemind.toBuilder() : CreateRemind.builder();
        mutator.accept(createRemind$builder);
        this.createRemind = createRemind$builder.build();
        return this;
      }

      /**
       * Performs no validation, so an empty Builder gives Data with createRemind null.
       */
      public CreateRemindMutation.Data build() {
        return new CreateRemindMutation.Data(createRemind);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateRemindMutation.Data> {
      final CreateRemind.Mapper createRemindFieldMapper = new CreateRemind.Mapper();

      @Override
      public CreateRemindMutation.Data map(ResponseReader reader) {
        // Delegates the nested object to the CreateRemind mapper that was created with this
        // Mapper.
        final CreateRemind createRemind = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateRemind>() {
          @Override
          public CreateRemind read(ResponseReader reader) {
            return createRemindFieldMapper.map(reader);
          }
        });
        return new CreateRemindMutation.Data(createRemind);
      }
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;
  }

  /**
   * Holds the one variable twice: as a typed field for input() and the marshaller, and as a map
   * entry for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order. It is marked transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final CreateRemindInput input;

    /**
     * Package-private and does no null check. Both the outer constructor and Builder.build()
     * reject null input before reaching here.
     */
    Variables(CreateRemindInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CreateRemindInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the map, so callers cannot add to or change the variables of
      // this mutation.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input under the key "input", the variable name declared in QUERY_DOCUMENT,
          // and delegates its fields to CreateRemindInput's own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Fluent alternative to the constructor. Calling input more than once keeps only the last value.
   */
  public static final class Builder {
    private CreateRemindInput input;

    Builder() {
    }

    public Builder input(CreateRemindInput input) {
      this.input = input;
      return this;
    }

    public CreateRemindMutation build() {
      // Throws if input was never set, before any mutation object is built.
      Utils.checkNotNull(input, "input == null");
      return new CreateRemindMutation(input);
    }
  }
}
