/*
 * Defines one GraphQL mutation for the Apollo client: it sends a single CreateHabitClockInput and
 * reads back the created object's id. The outer class supplies the fixed query text, identifier
 * and name, and Variables serializes the input under the key "input". Data, CreateHabitClock and
 * CreatedHabitClock are immutable models that mirror the nested selection. When a response is
 * parsed, Data.Mapper passes the nested object to CreateHabitClock.Mapper and then to
 * CreatedHabitClock.Mapper, and each mapper reads fields in the order of its $responseFields
 * array. Each marshaller writes the same fields back in that same order.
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
import com.obviro.library.api.type.CreateHabitClockInput;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

/**
 * The same Data type is used for both the raw and the wrapped result, which is why wrapData can
 * return its argument unchanged.
 */
public final class CreateHabitClockMutation implements Mutation<CreateHabitClockMutation.Data, CreateHabitClockMutation.Data, CreateHabitClockMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); it must change together with QUERY_DOCUMENT
   * whenever the selection changes.
   */
  public static final String OPERATION_ID = "974f3fa0c375779008b1da959f4cd2a06cb1fb59781c9b5505cfcdc06f1f45fa";

  /**
   * Minified once, at class initialization; the field list here must match the $responseFields
   * arrays below, or responses will not map onto the models.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateHabitClockMutation($input: CreateHabitClockInput!) {\n"
        + "  createHabitClock(input: $input) {\n"
        + "    __typename\n"
        + "    createdHabitClock {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateHabitClockMutation";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same instance on
   * every call.
   */
  private final CreateHabitClockMutation.Variables variables;

  /**
   * Rejects a null input straight away, so every instance carries a non-null input in its
   * Variables.
   */
  public CreateHabitClockMutation(CreateHabitClockInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateHabitClockMutation.Variables(input);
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
  public CreateHabitClockMutation.Data wrapData(CreateHabitClockMutation.Data data) {
    return data;
  }

  @Override
  public CreateHabitClockMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call; the mapper keeps no state between reads apart from its
   * nested child mapper.
   */
  @Override
  public ResponseFieldMapper<CreateHabitClockMutation.Data> responseFieldMapper() {
    return new CreateHabitClockMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the library parser, which reads the JSON from source and drives
   * responseFieldMapper() to build Data; custom scalars such as the id go through
   * scalarTypeAdapters.
   */
  @Override
  public Response<CreateHabitClockMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses the library's default adapters, so any custom mapping registered for the ID type is not
   * applied on this path.
   */
  @Override
  public Response<CreateHabitClockMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CreateHabitClockInput input;

    Builder() {
    }

    public Builder input(CreateHabitClockInput input) {
      this.input = input;
      return this;
    }

    /**
     * Checks the input the same way as the constructor, so a builder with no input set fails here
     * rather than producing a mutation.
     */
    public CreateHabitClockMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateHabitClockMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final CreateHabitClockInput input;

    /**
     * Transient and insertion-ordered; it holds the same input object as the field and is exposed
     * only through a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CreateHabitClockInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CreateHabitClockInput input() {
      return input;
    }

    /**
     * Callers get an unmodifiable view, so attempts to add or remove variables throw instead of
     * changing what is sent.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input object through its own marshaller; the null branch writes a null
          // value under "input" rather than skipping the key.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map marks "input" as a reference to the $input variable, not a literal; the
     * true flag makes createHabitClock optional, so a null value is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createHabitClock", "createHabitClock", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateHabitClock createHabitClock;

    /**
     * These three volatile caches are filled lazily; two threads may both compute a value, but
     * they store the same result, because the fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateHabitClock createHabitClock) {
      this.createHabitClock = createHabitClock;
    }

    public CreateHabitClock createHabitClock() {
      return this.createHabitClock;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null createHabitClock is written as an explicit null.
          writer.writeObject($responseFields[0], createHabitClock != null ? createHabitClock.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createHabitClock=" + createHabitClock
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
        // Null-aware comparison: two Data objects that both hold null are equal.
        return ((this.createHabitClock == null) ? (that.createHabitClock == null) : this.createHabitClock.equals(that.createHabitClock));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts from 1 and multiplies by 1000003 before XOR-ing in the field hash; with a null
        // createHabitClock the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createHabitClock == null) ? 0 : createHabitClock.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .createHabitClock(this.createHabitClock);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateHabitClock createHabitClock;

      Builder() {
      }

      public Builder createHabitClock(CreateHabitClock createHabitClock) {
        this.createHabitClock = createHabitClock;
        return this;
      }

      /**
       * Edits a copy: it starts from the current value's toBuilder(), or from an empty builder
       * when there is none, and stores the rebuilt object. When it starts empty, the mutator must
       * set __typename, or build() throws.
       */
      public Builder createHabitClock(Mutator<CreateHabitClock.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateHabitClock.Builder builder = this.createHabitClock != null ? this.createHabitClock.toBuilder() : CreateHabitClock.builder();
        mutator.accept(builder);
        this.createHabitClock = builder.build();
        return this;
      }

      /**
       * No null check, because the response field is optional.
       */
      public Data build() {
        return new Data(createHabitClock);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateHabitClock.Mapper createHabitClockFieldMapper = new CreateHabitClock.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the optional createHabitClock field and hands its contents to the child mapper,
        // which is created once per Mapper and reused.
        final CreateHabitClock createHabitClock = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateHabitClock>() {
          @Override
          public CreateHabitClock read(ResponseReader reader) {
            return createHabitClockFieldMapper.map(reader);
          }
        });
        return new Data(createHabitClock);
      }
    }
  }

  public static class CreateHabitClock {
    /**
     * The first entry is required (false) and the second optional (true); marshal and map index
     * this array by position, so the order must stay fixed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("createdHabitClock", "createdHabitClock", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final CreatedHabitClock createdHabitClock;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is mandatory and checked here, which lets equals and hashCode call it without a
     * null test.
     */
    public CreateHabitClock(String __typename, CreatedHabitClock createdHabitClock) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.createdHabitClock = createdHabitClock;
    }

    public String __typename() {
      return this.__typename;
    }

    public CreatedHabitClock createdHabitClock() {
      return this.createdHabitClock;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first and then the nested object, in the same order as
          // $responseFields.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], createdHabitClock != null ? createdHabitClock.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateHabitClock{"
          + "__typename=" + __typename + ", "
          + "createdHabitClock=" + createdHabitClock
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateHabitClock) {
        CreateHabitClock that = (CreateHabitClock) o;
        // __typename is compared directly, since the constructor guarantees it is non-null;
        // createdHabitClock uses the null-aware form.
        return this.__typename.equals(that.__typename)
         && ((this.createdHabitClock == null) ? (that.createdHabitClock == null) : this.createdHabitClock.equals(that.createdHabitClock));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Chains two fields: h = (1000003 ^ T) * 1000003 ^ C, where T is the hash of __typename
        // and C is the hash of createdHabitClock, or 0 when it is null. Integer overflow wraps
        // silently.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (createdHabitClock == null) ? 0 : createdHabitClock.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .createdHabitClock(this.createdHabitClock);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private CreatedHabitClock createdHabitClock;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder createdHabitClock(CreatedHabitClock createdHabitClock) {
        this.createdHabitClock = createdHabitClock;
        return this;
      }

      /**
       * Same copy-edit-rebuild pattern as Data.Builder; a mutator applied to an empty builder must
       * set __typename.
       */
      public Builder createdHabitClock(Mutator<CreatedHabitClock.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreatedHabitClock.Builder builder = this.createdHabitClock != null ? this.createdHabitClock.toBuilder() : CreatedHabitClock.builder();
        mutator.accept(builder);
        this.createdHabitClock = builder.build();
        return this;
      }

      /**
       * Fails fast when __typename was never set, before the constructor repeats the check.
       */
      public CreateHabitClock build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateHabitClock(__typename, createdHabitClock);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateHabitClock> {
      final CreatedHabitClock.Mapper createdHabitClockFieldMapper = new CreatedHabitClock.Mapper();

      /**
       * If the response has a null __typename, the constructor throws, so a malformed payload
       * surfaces as an exception during mapping.
       */
      @Override
      public CreateHabitClock map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final CreatedHabitClock createdHabitClock = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CreatedHabitClock>() {
          @Override
          public CreatedHabitClock read(ResponseReader reader) {
            return createdHabitClockFieldMapper.map(reader);
          }
        });
        return new CreateHabitClock(__typename, createdHabitClock);
      }
    }
  }

  public static class CreatedHabitClock {
    /**
     * id is declared with the ID custom type, so it is read and written through scalar type
     * adapters rather than as a plain string field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Nullable, since its response field is optional.
     */
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreatedHabitClock(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, and the entry at index
          // 1 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreatedHabitClock{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    /**
     * Two instances are equal only if both __typename and id match; two null ids count as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatedHabitClock) {
        CreatedHabitClock that = (CreatedHabitClock) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    /**
     * Same scheme as CreateHabitClock.hashCode, applied to __typename and id; a null id
     * contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      /**
       * id may be left unset and becomes null; only __typename is required.
       */
      public CreatedHabitClock build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreatedHabitClock(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreatedHabitClock> {
      @Override
      public CreatedHabitClock map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads id through the custom type adapter for ID, cast to match the readCustomType
        // signature.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new CreatedHabitClock(__typename, id);
      }
    }
  }
}
