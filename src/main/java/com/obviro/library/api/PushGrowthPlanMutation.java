/*
 * Describes a GraphQL mutation that sends one CreateGrowthPlanReleaseInput as
 * createGrowthPlanRelease(input:) and reads back __typename, isReleased and passChecked. A caller
 * creates it through the constructor or the Builder, and both reject a null input. Variables
 * stores the input and serializes it by delegating to the input's own marshaller. On reply, parse
 * passes the JSON to Data.Mapper, which hands the nested object to CreateGrowthPlanRelease.Mapper;
 * because the top-level field is nullable, Data may hold null. Data and CreateGrowthPlanRelease
 * are immutable value types that cache toString and hashCode, and each has a Builder plus
 * toBuilder for copying with changes.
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
import com.obviro.library.api.type.CreateGrowthPlanReleaseInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class PushGrowthPlanMutation implements Mutation<PushGrowthPlanMutation.Data, PushGrowthPlanMutation.Data, PushGrowthPlanMutation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class computes or checks it.
   */
  public static final String OPERATION_ID = "a5c2768828b198c7311e80e0dd64c7bc3abfd14d13274967c8aa1cbb1f4fe4f7";

  /**
   * The selection set here must match CreateGrowthPlanRelease.$responseFields, because the Mapper
   * reads exactly those three fields by name; __typename is selected because that class requires
   * it to be non-null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation PushGrowthPlanMutation($input :CreateGrowthPlanReleaseInput!) {\n"
          + "  createGrowthPlanRelease(input:$input) {\n"
          + "    __typename\n"
          + "    isReleased\n"
          + "    passChecked\n"
          + "  }\n"
          + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PushGrowthPlanMutation";
    }
  };

  private final PushGrowthPlanMutation.Variables variables;

  public PushGrowthPlanMutation(CreateGrowthPlanReleaseInput input) {
    // The null check runs before Variables is created, so Variables.marshaller() can call
    // input.marshaller() without its own guard.
    Utils.checkNotNull(input, "input == null");
    variables = new PushGrowthPlanMutation.Variables(input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public PushGrowthPlanMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PushGrowthPlanMutation.Data> responseFieldMapper() {
    return new PushGrowthPlanMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<PushGrowthPlanMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Apollo's simple parser reads the JSON body and builds Data through responseFieldMapper();
    // the adapters handle custom scalars found in the input or output.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<PushGrowthPlanMutation.Data> parse(BufferedSource source) throws
      IOException {
    // Convenience overload that falls back to ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public PushGrowthPlanMutation.Data wrapData(PushGrowthPlanMutation.Data data) {
    return data;
  }


  public static class Data implements Operation.Data {
    /**
     * The object field is nullable (the true flag), and its input argument is bound to the $input
     * variable; when the server returns null, Data.createGrowthPlanRelease is null.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("createGrowthPlanRelease", "createGrowthPlanRelease", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final PushGrowthPlanMutation.CreateGrowthPlanRelease createGrowthPlanRelease;

    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    public Data(PushGrowthPlanMutation.CreateGrowthPlanRelease createGrowthPlanRelease) {
      this.createGrowthPlanRelease = createGrowthPlanRelease;
    }

    public PushGrowthPlanMutation.CreateGrowthPlanRelease createGrowthPlanRelease() {
      return this.createGrowthPlanRelease;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as null rather than calling marshaller() on it.
          writer.writeObject($responseFields[0], createGrowthPlanRelease != null ? createGrowthPlanRelease.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createGrowthPlanRelease=" + createGrowthPlanRelease
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PushGrowthPlanMutation.Data) {
        PushGrowthPlanMutation.Data that = (PushGrowthPlanMutation.Data) o;
        // Null-aware comparison, since the nested object may be absent.
        return (this.createGrowthPlanRelease == null) ? (that.createGrowthPlanRelease == null) : this.createGrowthPlanRelease.equals(that.createGrowthPlanRelease);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null nested object adds 0, so two Data objects that both hold null hash alike, which
        // keeps hashCode consistent with equals.
        h ^= (createGrowthPlanRelease == null) ? 0 : createGrowthPlanRelease.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      return new Builder()
        .createGrowthPlanRelease(createGrowthPlanRelease);
    }

    public static final class Builder {
      private PushGrowthPlanMutation.CreateGrowthPlanRelease createGrowthPlanRelease;

      Builder() {
      }

      public PushGrowthPlanMutation.Data.Builder createGrowthPlanRelease(PushGrowthPlanMutation.CreateGrowthPlanRelease createGrowthPlanRelease) {
        this.createGrowthPlanRelease = createGrowthPlanRelease;
        return this;
      }

      /**
       * Starts from a copy of the current value, or an empty Builder when there is none, lets the
       * mutator edit it and then rebuilds it; build() throws when __typename is still null, so
       * with an empty Builder the mutator must set it.
       */
      public PushGrowthPlanMutation.Data.Builder createGrowthPlanRelease(Mutator<PushGrowthPlanMutation.CreateGrowthPlanRelease.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PushGrowthPlanMutation.CreateGrowthPlanRelease.Builder builder = this.createGrowthPlanRelease != null ? this.createGrowthPlanRelease.toBuilder() : new PushGrowthPlanMutation.CreateGrowthPlanRelease.Builder();
        mutator.accept(builder);
        this.createGrowthPlanRelease = builder.build();
        return this;
      }

      public PushGrowthPlanMutation.Data build() {
        return new PushGrowthPlanMutation.Data(createGrowthPlanRelease);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PushGrowthPlanMutation.Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every map call.
       */
      final PushGrowthPlanMutation.CreateGrowthPlanRelease.Mapper createGrowthPlanReleaseFieldMapper = new PushGrowthPlanMutation.CreateGrowthPlanRelease.Mapper();

      @Override
      public PushGrowthPlanMutation.Data map(ResponseReader reader) {
        // The anonymous reader only forwards to the shared nested mapper; the result may be null
        // because the field is declared nullable.
        final PushGrowthPlanMutation.CreateGrowthPlanRelease createGrowthPlanRelease = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PushGrowthPlanMutation.CreateGrowthPlanRelease>() {
          @Override
          public PushGrowthPlanMutation.CreateGrowthPlanRelease read(ResponseReader reader) {
            return createGrowthPlanReleaseFieldMapper.map(reader);
          }
        });
        return new PushGrowthPlanMutation.Data(createGrowthPlanRelease);
      }
    }
  }

  public static class CreateGrowthPlanRelease {
    /**
     * __typename and isReleased are non-null and passChecked is nullable, which is why passChecked
     * is a boxed Boolean while isReleased is a primitive.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isReleased", "isReleased", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("passChecked", "passChecked", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean isReleased;

    final Boolean passChecked;

    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    private transient volatile String $toString;

    public CreateGrowthPlanRelease(String __typename, boolean isReleased,
        Boolean passChecked) {
      // Only __typename is checked; passChecked may legitimately be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isReleased = isReleased;
      this.passChecked = passChecked;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean isReleased() {
      return this.isReleased;
    }

    public Boolean passChecked() {
      return this.passChecked;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isReleased);
          // The boxed passChecked is passed as is, so a null value is written as null.
          writer.writeBoolean($responseFields[2], passChecked);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateGrowthPlanRelease{"
          + "__typename=" + __typename + ", "
          + "isReleased=" + isReleased + ", "
          + "passChecked=" + passChecked
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PushGrowthPlanMutation.CreateGrowthPlanRelease) {
        PushGrowthPlanMutation.CreateGrowthPlanRelease that = (PushGrowthPlanMutation.CreateGrowthPlanRelease) o;
        // __typename can be dereferenced directly because the constructor rejects null;
        // passChecked needs the null-aware comparison.
        return this.__typename.equals(that.__typename)
         && this.isReleased == that.isReleased
         && ((this.passChecked == null) ? (that.passChecked == null) : this.passChecked.equals(that.passChecked));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing; Boolean hashes are
      // 1231 for true and 1237 for false, and a null passChecked contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isReleased).hashCode();
        h *= 1000003;
        h ^= (passChecked == null) ? 0 : passChecked.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      // All three fields are copied, so calling build() on the result with no changes succeeds and
      // gives an equal object.
      return new Builder()
        .__typename(__typename)
        .isReleased(isReleased)
        .passChecked(passChecked);
    }

    public static final class Builder {
      private String __typename;

      private boolean isReleased;

      private Boolean passChecked;

      Builder() {
      }

      public PushGrowthPlanMutation.CreateGrowthPlanRelease.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public PushGrowthPlanMutation.CreateGrowthPlanRelease.Builder isReleased(boolean isReleased) {
        this.isReleased = isReleased;
        return this;
      }

      public PushGrowthPlanMutation.CreateGrowthPlanRelease.Builder passChecked(
          Boolean passChecked) {
        this.passChecked = passChecked;
        return this;
      }

      /**
       * A fresh Builder leaves isReleased false and passChecked null unless they are set; only a
       * missing __typename makes this throw.
       */
      public PushGrowthPlanMutation.CreateGrowthPlanRelease build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PushGrowthPlanMutation.CreateGrowthPlanRelease(__typename, isReleased, passChecked);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PushGrowthPlanMutation.CreateGrowthPlanRelease> {
      @Override
      public PushGrowthPlanMutation.CreateGrowthPlanRelease map(ResponseReader reader) {
        // Fields are read through the same descriptors that marshaller() writes with, so the parse
        // and write shapes match.
        final String __typename = reader.readString($responseFields[0]);
        final boolean isReleased = reader.readBoolean($responseFields[1]);
        final Boolean passChecked = reader.readBoolean($responseFields[2]);
        return new PushGrowthPlanMutation.CreateGrowthPlanRelease(__typename, isReleased, passChecked);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order; the map is transient, and valueMap() exposes it only as
     * a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final CreateGrowthPlanReleaseInput input;

    Variables(CreateGrowthPlanReleaseInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CreateGrowthPlanReleaseInput input() {
      return input;
    }

    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Serialization of the input object's fields is left to input.marshaller(); the
          // mutation's constructor checks input for null before Variables is created.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static final class Builder {
    private CreateGrowthPlanReleaseInput input;

    Builder() {
    }

    public PushGrowthPlanMutation.Builder input(CreateGrowthPlanReleaseInput input) {
      this.input = input;
      return this;
    }

    public PushGrowthPlanMutation build() {
      // Builder defers the null check to build(), so input may be set or replaced any number of
      // times before then.
      Utils.checkNotNull(input, "input == null");
      return new PushGrowthPlanMutation(input);
    }
  }
}
