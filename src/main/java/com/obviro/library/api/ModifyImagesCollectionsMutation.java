/*
 * Wraps the modifyImagesCollections GraphQL mutation so an Apollo client can send it and read back
 * its result. The operation holds a single required ModifyImagesCollectionsInput, stored in
 * Variables, which supplies both a read-only name-to-value map and a marshaller that writes the
 * input as a JSON object. The response path runs through parse, then Data.Mapper, then
 * ModifyImagesCollections.Mapper, producing a Data whose only child may be null and whose child
 * always has a non-null __typename. Every response object is immutable; changes are made by
 * calling toBuilder, editing, and building a new instance.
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
import com.obviro.library.api.type.ModifyImagesCollectionsInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ModifyImagesCollectionsMutation implements Mutation<ModifyImagesCollectionsMutation.Data, ModifyImagesCollectionsMutation.Data, ModifyImagesCollectionsMutation.Variables> {
  // Returned unchanged by operationId(). The client can use it to identify this operation in place
  // of, or alongside, the QUERY_DOCUMENT text.
  public static final String OPERATION_ID = "710cb03cb88e5674c6f235e5b561f21da9f947ebc6466986ab2dbfc3579b7734";

  // The text declares $input as non-null (the trailing !), which is why both the constructor and
  // Builder.build refuse a null input. The selected fields __typename and success line up with the
  // entries in ModifyImagesCollections.$responseFields.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation ModifyImagesCollectionsMutation($input:ModifyImagesCollectionsInput!) {\n"
        + "  modifyImagesCollections(input:$input) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ModifyImagesCollectionsMutation";
    }
  };

  private final ModifyImagesCollectionsMutation.Variables variables;

  // Fails fast on null rather than letting the request go out with a missing required variable.
  public ModifyImagesCollectionsMutation(ModifyImagesCollectionsInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new ModifyImagesCollectionsMutation.Variables(input);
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
  public ModifyImagesCollectionsMutation.Data wrapData(ModifyImagesCollectionsMutation.Data data) {
    return data;
  }

  @Override
  public ModifyImagesCollectionsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ModifyImagesCollectionsMutation.Data> responseFieldMapper() {
    return new ModifyImagesCollectionsMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ModifyImagesCollectionsMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ModifyImagesCollectionsMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    private ModifyImagesCollectionsInput input;

    Builder() {
    }

    /**
     * Returns the same builder, so calls can be chained. Setting the value twice keeps only the
     * last value.
     */
    public Builder input(ModifyImagesCollectionsInput input) {
      this.input = input;
      return this;
    }

    public ModifyImagesCollectionsMutation build() {
      // The same null check the constructor performs, so a builder that was never given input
      // throws here before any operation exists.
      Utils.checkNotNull(input, "input == null");
      return new ModifyImagesCollectionsMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final ModifyImagesCollectionsInput input;

    /**
     * A LinkedHashMap keeps the variable names in the order they were put. Only one entry,
     * "input", is ever added.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(ModifyImagesCollectionsInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public ModifyImagesCollectionsInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Each call returns a fresh unmodifiable wrapper over the same backing map, so later changes
      // to the map would show through, but callers cannot make them.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The null branch writes a null object for "input". Through the public constructor and
          // builder, input is never null, so the nested marshaller is always used there.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The name and response key are both modifyImagesCollections, so the reader looks for that
     * exact JSON key. The argument map ties the field's input argument to the operation variable
     * of the same name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("modifyImagesCollections", "modifyImagesCollections", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, because the response field is declared optional. Every consumer of Data must
     * handle that case.
     */
    final ModifyImagesCollections modifyImagesCollections;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ModifyImagesCollections modifyImagesCollections) {
      this.modifyImagesCollections = modifyImagesCollections;
    }

    public ModifyImagesCollections modifyImagesCollections() {
      return this.modifyImagesCollections;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Mirrors Data.Mapper: a null child is written as a null object, otherwise the child's
          // own marshaller writes __typename and success.
          writer.writeObject($responseFields[0], modifyImagesCollections != null ? modifyImagesCollections.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "modifyImagesCollections=" + modifyImagesCollections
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
        // Two Data objects are equal when both children are null or the children are equal by
        // value, so two separately parsed identical replies compare equal.
        return ((this.modifyImagesCollections == null) ? (that.modifyImagesCollections == null) : this.modifyImagesCollections.equals(that.modifyImagesCollections));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with a child whose hash is 5: h = 1 * 1000003 = 1000003, then 1000003 ^ 5 =
      // 1000006. That value is cached in $hashCode before the flag is set.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (modifyImagesCollections == null) ? 0 : modifyImagesCollections.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the reference to the child, not the child itself. That is enough because the child is
     * immutable.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.modifyImagesCollections = this.modifyImagesCollections;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ModifyImagesCollections modifyImagesCollections;

      Builder() {
      }

      public Builder modifyImagesCollections(ModifyImagesCollections modifyImagesCollections) {
        this.modifyImagesCollections = modifyImagesCollections;
        return this;
      }

      public Builder modifyImagesCollections(Mutator<ModifyImagesCollections.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // If a child already exists, its values seed the builder, so the mutator only needs to
        // change the fields it cares about. The result replaces the stored child.
        ModifyImagesCollections.Builder builder = this.modifyImagesCollections != null ? this.modifyImagesCollections.toBuilder() : ModifyImagesCollections.builder();
        mutator.accept(builder);
        this.modifyImagesCollections = builder.build();
        return this;
      }

      public Data build() {
        return new Data(modifyImagesCollections);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ModifyImagesCollectionsMutation.ModifyImagesCollections.Mapper modifyImagesCollectionsFieldMapper = new ModifyImagesCollectionsMutation.ModifyImagesCollections.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested reader a reader scoped to the modifyImagesCollections
        // object. A single field mapper instance is reused for every call to map.
        final ModifyImagesCollections modifyImagesCollections = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ModifyImagesCollections>() {
          @Override
          public ModifyImagesCollections read(ResponseReader reader) {
            return modifyImagesCollectionsFieldMapper.map(reader);
          }
        });
        return new Data(modifyImagesCollections);
      }
    }
  }

  public static class ModifyImagesCollections {
    /**
     * Index 0 is __typename and index 1 is success. The marshaller and mapper depend on this
     * order, and only success is declared optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Null when the server sends no value for success, which is distinct from false; equals and
     * hashCode treat null as its own value.
     */
    final Boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ModifyImagesCollections(String __typename, Boolean success) {
      // Rejects a null __typename, so both the mapper and the builder end up throwing when the
      // reply or the caller leaves it out.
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
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ModifyImagesCollections{"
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
      if (o instanceof ModifyImagesCollections) {
        ModifyImagesCollections that = (ModifyImagesCollections) o;
        // Both fields must match. Each comparison treats two nulls as equal and a null against a
        // non-null value as unequal.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Seeds a builder with both current values, so building it without changes yields an object
     * equal to this one.
     */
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

      public ModifyImagesCollections build() {
        // Checked before the constructor is called, which performs the same check again. A builder
        // created through builder() with no __typename therefore throws here.
        Utils.checkNotNull(__typename, "__typename == null");
        return new ModifyImagesCollections(__typename, success);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ModifyImagesCollections> {
      @Override
      public ModifyImagesCollections map(ResponseReader reader) {
        // The fields are read in the same order as $responseFields. A null __typename from the
        // reader makes the constructor on the next lines throw.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new ModifyImagesCollections(__typename, success);
      }
    }
  }
}
