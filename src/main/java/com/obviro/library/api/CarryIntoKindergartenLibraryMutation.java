/*
 * Defines an Apollo GraphQL mutation that sends one required CarryIntoKindergartenLibraryInput
 * variable and reads back an object with its __typename and an optional list of errors, each
 * holding __typename, code and message. The outer class supplies the minified query text, the
 * operation id and the name, and wraps the input in Variables, which serialize it under the key
 * "input". On a response, parse hands the source to Apollo's SimpleOperationResponseParser, which
 * drives Data.Mapper, then CarryIntoKindergartenLibrary.Mapper, then Error.Mapper once for each
 * list item. Each response class keeps final fields, caches toString and hashCode after first use,
 * and can be copied through its Builder and written back through its marshaller.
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
import com.obviro.library.api.type.CarryIntoKindergartenLibraryInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData below can hand back its
 * argument unchanged.
 */
public final class CarryIntoKindergartenLibraryMutation implements Mutation<CarryIntoKindergartenLibraryMutation.Data, CarryIntoKindergartenLibraryMutation.Data, CarryIntoKindergartenLibraryMutation.Variables> {
  /**
   * operationId() returns this fixed identifier, so it must change whenever QUERY_DOCUMENT
   * changes.
   */
  public static final String OPERATION_ID = "78ade2929779283f080ade9b759edce24c62c1ad3a477c6b7daec40a9947d47a";

  /**
   * The text is minified once when the class loads, and queryDocument() returns the result. The
   * field selections here must match the $responseFields tables below, because the mappers read
   * exactly those fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CarryIntoKindergartenLibraryMutation($input: CarryIntoKindergartenLibraryInput!) {\n"
        + "  carryIntoKindergartenLibrary(input: $input) {\n"
        + "    __typename\n"
        + "    errors {\n"
        + "      __typename\n"
        + "      code\n"
        + "      message\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance; name() returns it for every mutation object of this class.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CarryIntoKindergartenLibraryMutation";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * instance.
   */
  private final CarryIntoKindergartenLibraryMutation.Variables variables;

  /**
   * Rejects a null input at construction, so Variables is never built around a null value by this
   * path.
   */
  public CarryIntoKindergartenLibraryMutation(CarryIntoKindergartenLibraryInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CarryIntoKindergartenLibraryMutation.Variables(input);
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
  public CarryIntoKindergartenLibraryMutation.Data wrapData(CarryIntoKindergartenLibraryMutation.Data data) {
    return data;
  }

  @Override
  public CarryIntoKindergartenLibraryMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CarryIntoKindergartenLibraryMutation.Data> responseFieldMapper() {
    // A new mapper is returned on each call. It carries the nested mapper chain that turns the
    // response into Data.
    return new CarryIntoKindergartenLibraryMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CarryIntoKindergartenLibraryMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the response JSON from source and uses this operation's responseFieldMapper
    // to build the Data inside the returned Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CarryIntoKindergartenLibraryMutation.Data> parse(final BufferedSource source) throws IOException {
    // This is the same as the two-argument form, but it uses Apollo's default scalar adapters
    // because this mutation declares no custom scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lets callers set the input in steps. The null check is deferred until build(), so a builder
   * may hold null in between.
   */
  public static final class Builder {
    private CarryIntoKindergartenLibraryInput input;

    Builder() {
    }

    public Builder input(CarryIntoKindergartenLibraryInput input) {
      this.input = input;
      return this;
    }

    /**
     * The check runs here as well as in the constructor, so a missing input fails at build time
     * rather than later during marshalling.
     */
    public CarryIntoKindergartenLibraryMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CarryIntoKindergartenLibraryMutation(input);
    }
  }

  /**
   * Holds the operation's only variable in two forms: as a typed field for input(), and as a
   * name-to-value map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final CarryIntoKindergartenLibraryInput input;

    /**
     * The map is insertion-ordered and transient, so it is left out of Java serialization of this
     * object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CarryIntoKindergartenLibraryInput input) {
      this.input = input;
      // The key "input" must match the $input variable name in QUERY_DOCUMENT and the variableName
      // used in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public CarryIntoKindergartenLibraryInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables. Writes through the
      // view fail.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input type's own marshaller, which writes its fields as a nested
          // object named "input".
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * There is one root field. Its argument map tells Apollo that the field's input argument takes
     * the operation variable named input rather than a literal, and the true flag marks the field
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("carryIntoKindergartenLibrary", "carryIntoKindergartenLibrary", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * This is null when the server returns null for the root field, which the optional flag
     * permits.
     */
    final CarryIntoKindergartenLibrary carryIntoKindergartenLibrary;

    /**
     * These three transient volatile fields cache toString and hashCode. Because the data fields
     * are final, a value computed once stays valid for the life of the object.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * This flag is kept separately from $hashCode, because a computed hash of 0 cannot be told
     * apart from "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(CarryIntoKindergartenLibrary carryIntoKindergartenLibrary) {
      this.carryIntoKindergartenLibrary = carryIntoKindergartenLibrary;
    }

    public CarryIntoKindergartenLibrary carryIntoKindergartenLibrary() {
      return this.carryIntoKindergartenLibrary;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], carryIntoKindergartenLibrary != null ? carryIntoKindergartenLibrary.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused after that. Two threads may both compute it, but they
      // produce equal strings.
      if ($toString == null) {
        $toString = "Data{"
          + "carryIntoKindergartenLibrary=" + carryIntoKindergartenLibrary
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares only the nested result, and treats two null results as equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.carryIntoKindergartenLibrary == null) ? (that.carryIntoKindergartenLibrary == null) : this.carryIntoKindergartenLibrary.equals(that.carryIntoKindergartenLibrary));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null field, h = 1 × 1000003 = 1000003, then 1000003 XOR 0 =
      // 1000003, which is cached and returned from then on.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (carryIntoKindergartenLibrary == null) ? 0 : carryIntoKindergartenLibrary.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .carryIntoKindergartenLibrary(this.carryIntoKindergartenLibrary);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CarryIntoKindergartenLibrary carryIntoKindergartenLibrary;

      Builder() {
      }

      public Builder carryIntoKindergartenLibrary(CarryIntoKindergartenLibrary carryIntoKindergartenLibrary) {
        this.carryIntoKindergartenLibrary = carryIntoKindergartenLibrary;
        return this;
      }

      /**
       * Edits the current value in place through a Mutator instead of replacing it, which is
       * useful for changing one nested field.
       */
      public Builder carryIntoKindergartenLibrary(Mutator<CarryIntoKindergartenLibrary.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from a copy of the existing value when there is one. Otherwise it starts from an
        // empty builder, which then needs __typename set or build() fails.
        CarryIntoKindergartenLibrary.Builder builder = this.carryIntoKindergartenLibrary != null ? this.carryIntoKindergartenLibrary.toBuilder() : CarryIntoKindergartenLibrary.builder();
        mutator.accept(builder);
        // The mutated copy replaces the old reference. The original CarryIntoKindergartenLibrary
        // object is not touched.
        this.carryIntoKindergartenLibrary = builder.build();
        return this;
      }

      public Data build() {
        return new Data(carryIntoKindergartenLibrary);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each nested object it reads.
       */
      final CarryIntoKindergartenLibrary.Mapper carryIntoKindergartenLibraryFieldMapper = new CarryIntoKindergartenLibrary.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when the field is present and not null. Otherwise
        // the result here is null.
        final CarryIntoKindergartenLibrary carryIntoKindergartenLibrary = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CarryIntoKindergartenLibrary>() {
          @Override
          public CarryIntoKindergartenLibrary read(ResponseReader reader) {
            return carryIntoKindergartenLibraryFieldMapper.map(reader);
          }
        });
        return new Data(carryIntoKindergartenLibrary);
      }
    }
  }

  public static class CarryIntoKindergartenLibrary {
    /**
     * Field order in this table sets the read order in Mapper and the write order in marshaller.
     * __typename is required (false), and errors is optional (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Error> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CarryIntoKindergartenLibrary(String __typename, List<Error> errors) {
      // __typename is mandatory. A response or builder without it fails here through
      // Utils.checkNotNull.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = errors;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Error> errors() {
      return this.errors;
    }

    /**
     * Writes __typename first, then the errors list, reusing each Error's own marshaller for the
     * list items.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Every list item is cast to Error, so the list must hold only Error objects.
          writer.writeList($responseFields[1], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((Error) $item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CarryIntoKindergartenLibrary{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CarryIntoKindergartenLibrary) {
        CarryIntoKindergartenLibrary that = (CarryIntoKindergartenLibrary) o;
        // __typename is dereferenced directly, because the constructor guarantees that it is not
        // null. The errors list is compared by List.equals, which compares the elements in order.
        return this.__typename.equals(that.__typename)
         && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same mixing as in Data. Each field is folded in by multiplying by 1000003 (int overflow
      // wraps) and then XOR-ing that field's hash, where null counts as 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .errors(this.errors);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private List<Error> errors;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder errors(List<Error> errors) {
        this.errors = errors;
        return this;
      }

      public CarryIntoKindergartenLibrary build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CarryIntoKindergartenLibrary(__typename, errors);
      }
    }

    /**
     * The nested Error mapper is created once and reused for every element of the errors list.
     */
    public static final class Mapper implements ResponseFieldMapper<CarryIntoKindergartenLibrary> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public CarryIntoKindergartenLibrary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // When errors is absent or null, the list reader is not used and errors stays null.
        // Otherwise each element object is mapped by errorFieldMapper.
        final List<Error> errors = reader.readList($responseFields[1], new ResponseReader.ListReader<Error>() {
          @Override
          public Error read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Error>() {
              @Override
              public Error read(ResponseReader reader) {
                return errorFieldMapper.map(reader);
              }
            });
          }
        });
        return new CarryIntoKindergartenLibrary(__typename, errors);
      }
    }
  }

  /**
   * One error entry from the mutation result. code and message may each be null, and __typename
   * may not.
   */
  public static class Error {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A boxed Integer, so a missing or null code stays null instead of becoming 0.
     */
    final Integer code;

    final String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Error(String __typename, Integer code, String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.message = message;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer code() {
      return this.code;
    }

    public String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt is given the boxed value, so a null code is written as null.
          writer.writeInt($responseFields[1], code);
          writer.writeString($responseFields[2], message);
        }
      };
    }

    @Override
    public String toString() {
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
        // Equal only when all three fields match, with null code or message equal only to null.
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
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
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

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

      private Integer code;

      private String message;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder code(Integer code) {
        this.code = code;
        return this;
      }

      public Builder message(String message) {
        this.message = message;
        return this;
      }

      public Error build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Error(__typename, code, message);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        // Reads the fields in table order: __typename, code, then message. A null __typename then
        // fails in the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        return new Error(__typename, code, message);
      }
    }
  }
}
