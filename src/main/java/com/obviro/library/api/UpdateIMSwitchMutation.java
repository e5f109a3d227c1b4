/*
 * Defines a GraphQL mutation that sends one ClazzInstanceMessageSwitchInput and reads back the
 * affected class's id and imOpen flag. A caller builds it with the constructor or Builder, and
 * Variables holds the input and writes it out when the request is sent. On reply, parse hands the
 * body to SimpleOperationResponseParser, which uses responseFieldMapper; Data.Mapper calls
 * ClazzInstanceMessageSwitch.Mapper, which calls Clazz.Mapper. The three response classes are
 * immutable values with lazily cached toString and hashCode. Their builders and toBuilder copy and
 * alter them, and their marshallers write fields in the same order as each class's $responseFields
 * array.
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
import com.obviro.library.api.type.ClazzInstanceMessageSwitchInput;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateIMSwitchMutation implements Mutation<UpdateIMSwitchMutation.Data, UpdateIMSwitchMutation.Data, UpdateIMSwitchMutation.Variables> {
  public static final String OPERATION_ID = "cdaad418f95a1e1c6a88fe693ed964c02cb0d0c34be070f43355eea2494a7ea7";

  // The selection set here must line up with the $responseFields arrays of Data,
  // ClazzInstanceMessageSwitch and Clazz, because the mappers read exactly those fields by
  // position; a field added here but not there is never read.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateIMSwitchMutation($input:ClazzInstanceMessageSwitchInput!) {\n"
        + "  clazzInstanceMessageSwitch(input:$input) {\n"
        + "    __typename\n"
        + "    clazz {\n"
        + "      __typename\n"
        + "      id\n"
        + "      imOpen\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateIMSwitchMutation";
    }
  };

  private final UpdateIMSwitchMutation.Variables variables;

  // Rejects a null input at once, so every instance carries Variables with a non-null input.
  public UpdateIMSwitchMutation(ClazzInstanceMessageSwitchInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateIMSwitchMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data serves as both the raw and the wrapped result type, so no conversion is needed and the
  // same object is returned.
  @Override
  public UpdateIMSwitchMutation.Data wrapData(UpdateIMSwitchMutation.Data data) {
    return data;
  }

  @Override
  public UpdateIMSwitchMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateIMSwitchMutation.Data> responseFieldMapper() {
    return new UpdateIMSwitchMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // The parser reads the JSON body and builds Data through responseFieldMapper; the adapters given
  // here decode custom scalars such as the id field of Clazz.
  @Override
  public Response<UpdateIMSwitchMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Falls back to ScalarTypeAdapters.DEFAULT, so no caller-registered adapters are applied when
  // reading the id custom scalar.
  @Override
  public Response<UpdateIMSwitchMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // The input starts as null; build throws if input(...) was never called or was given null.
  public static final class Builder {
    private ClazzInstanceMessageSwitchInput input;

    Builder() {
    }

    public Builder input(ClazzInstanceMessageSwitchInput input) {
      this.input = input;
      return this;
    }

    public UpdateIMSwitchMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateIMSwitchMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final ClazzInstanceMessageSwitchInput input;

    /**
     * Holds the single key "input". It is transient, so it is skipped by Java serialization;
     * valueMap() hands out a read-only view so callers cannot change what is sent.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; in this file it is only reached from the outer constructor, after the null
     * check there.
     */
    Variables(ClazzInstanceMessageSwitchInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public ClazzInstanceMessageSwitchInput input() {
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
          // The null branch writes a null object; it can only be reached if Variables is created
          // inside this package without going through the outer constructor's check.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable object field whose argument map binds the field's input argument to the $input
     * variable ("kind": "Variable"). This lets the reader resolve the argument from Variables
     * rather than from a literal. Index 0 is used by both marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazzInstanceMessageSwitch", "clazzInstanceMessageSwitch", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ClazzInstanceMessageSwitch clazzInstanceMessageSwitch;

    /**
     * Lazily built on first toString call; safe to cache because every field it reads is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash may itself be 0, so $hashCode == 0 cannot
     * mean "not yet computed". Two threads may both compute it, but they store the same value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(ClazzInstanceMessageSwitch clazzInstanceMessageSwitch) {
      this.clazzInstanceMessageSwitch = clazzInstanceMessageSwitch;
    }

    public ClazzInstanceMessageSwitch clazzInstanceMessageSwitch() {
      return this.clazzInstanceMessageSwitch;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], clazzInstanceMessageSwitch != null ? clazzInstanceMessageSwitch.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "clazzInstanceMessageSwitch=" + clazzInstanceMessageSwitch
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
        return ((this.clazzInstanceMessageSwitch == null) ? (that.clazzInstanceMessageSwitch == null) : this.clazzInstanceMessageSwitch.equals(that.clazzInstanceMessageSwitch));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null field, h = 1 * 1000003 = 1000003 and XOR with 0 leaves 1000003;
      // otherwise the field's hash is XORed in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazzInstanceMessageSwitch == null) ? 0 : clazzInstanceMessageSwitch.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.clazzInstanceMessageSwitch = this.clazzInstanceMessageSwitch;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ClazzInstanceMessageSwitch clazzInstanceMessageSwitch;

      Builder() {
      }

      public Builder clazzInstanceMessageSwitch(ClazzInstanceMessageSwitch clazzInstanceMessageSwitch) {
        this.clazzInstanceMessageSwitch = clazzInstanceMessageSwitch;
        return this;
      }

      /**
       * Edits a copy of the current value, or a fresh builder when none is set. A fresh
       * ClazzInstanceMessageSwitch builder must get __typename inside the mutator, or
       * builder.build() throws.
       */
      public Builder clazzInstanceMessageSwitch(Mutator<ClazzInstanceMessageSwitch.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        ClazzInstanceMessageSwitch.Builder builder = this.clazzInstanceMessageSwitch != null ? this.clazzInstanceMessageSwitch.toBuilder() : ClazzInstanceMessageSwitch.builder();
        mutator.accept(builder);
        this.clazzInstanceMessageSwitch = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clazzInstanceMessageSwitch);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every object read through it.
       */
      final UpdateIMSwitchMutation.ClazzInstanceMessageSwitch.Mapper clazzInstanceMessageSwitchFieldMapper = new UpdateIMSwitchMutation.ClazzInstanceMessageSwitch.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The field is declared nullable, so the resulting Data may hold a null
        // clazzInstanceMessageSwitch.
        final ClazzInstanceMessageSwitch clazzInstanceMessageSwitch = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ClazzInstanceMessageSwitch>() {
          @Override
          public ClazzInstanceMessageSwitch read(ResponseReader reader) {
            return clazzInstanceMessageSwitchFieldMapper.map(reader);
          }
        });
        return new Data(clazzInstanceMessageSwitch);
      }
    }
  }

  public static class ClazzInstanceMessageSwitch {
    /**
     * __typename is non-null (false) and clazz is nullable (true). The marshaller and Mapper below
     * address these entries by index, so their order must not change.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("clazz", "clazz", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Clazz clazz;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ClazzInstanceMessageSwitch(String __typename, Clazz clazz) {
      // Throws on a null __typename, so a response missing that field fails in Mapper.map rather
      // than producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clazz = clazz;
    }

    public String __typename() {
      return this.__typename;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ClazzInstanceMessageSwitch{"
          + "__typename=" + __typename + ", "
          + "clazz=" + clazz
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClazzInstanceMessageSwitch) {
        ClazzInstanceMessageSwitch that = (ClazzInstanceMessageSwitch) o;
        // Null-safe comparison of both fields, although the constructor already keeps __typename
        // non-null.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field form of the same mixing: h = ((1000003 ^ hash(__typename)) * 1000003) ^
      // hash(clazz). Int overflow simply wraps, which is harmless for a hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies references, not deep copies; the nested Clazz is immutable, so sharing it is fine.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.clazz = this.clazz;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Clazz clazz;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Same copy-then-edit pattern as Data.Builder; starting from Clazz.builder(), the mutator
       * must set both __typename and id, or build() throws.
       */
      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public ClazzInstanceMessageSwitch build() {
        // Checked here as well as in the constructor, so the failure names the missing builder
        // field.
        Utils.checkNotNull(__typename, "__typename == null");
        return new ClazzInstanceMessageSwitch(__typename, clazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ClazzInstanceMessageSwitch> {
      final UpdateIMSwitchMutation.Clazz.Mapper clazzFieldMapper = new UpdateIMSwitchMutation.Clazz.Mapper();

      @Override
      public ClazzInstanceMessageSwitch map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Nested objects are read by handing a sub-reader to the cached Clazz mapper.
        final Clazz clazz = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new ClazzInstanceMessageSwitch(__typename, clazz);
      }
    }
  }

  public static class Clazz {
    /**
     * id is a non-null custom scalar of CustomType.ID held as a String. imOpen is a nullable
     * Boolean, so it has three states: true, false, or null when the server sends no value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("imOpen", "imOpen", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Boolean imOpen;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(String __typename, String id, Boolean imOpen) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.imOpen = imOpen;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Boolean imOpen() {
      return this.imOpen;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField; index 1 was created
          // with forCustomType, so the cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // A null imOpen is passed through as-is, keeping the three-state meaning when written
          // back.
          writer.writeBoolean($responseFields[2], imOpen);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "imOpen=" + imOpen
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Clazz) {
        Clazz that = (Clazz) o;
        // Compares all three fields null-safely; two Clazz values are equal only when typename, id
        // and imOpen all match.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.imOpen == null) ? (that.imOpen == null) : this.imOpen.equals(that.imOpen));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-field form: each step multiplies h by 1000003 and XORs in the next field's hash.
      // Example: with a null imOpen, the last XOR adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (imOpen == null) ? 0 : imOpen.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Produces a builder preloaded with every current field, so unchanged fields survive a partial
     * edit.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.imOpen = this.imOpen;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Boolean imOpen;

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

      public Builder imOpen(Boolean imOpen) {
        this.imOpen = imOpen;
        return this;
      }

      /**
       * Enforces the same two non-null fields as the constructor; imOpen may stay null.
       */
      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Clazz(__typename, id, imOpen);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Decodes id with the adapter registered for CustomType.ID; the generic result is inferred
        // as String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Boolean imOpen = reader.readBoolean($responseFields[2]);
        // Throws if the response lacks __typename or id, failing the whole mapping up through
        // Data.Mapper.
        return new Clazz(__typename, id, imOpen);
      }
    }
  }
}
