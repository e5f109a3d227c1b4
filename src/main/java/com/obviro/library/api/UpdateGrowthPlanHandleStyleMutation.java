/*
 * Wraps the updateGrowthPlanHandleStyle GraphQL mutation as an Apollo operation. Callers pass a
 * GrowthPlanSwitchInput, which Variables holds and marshals under the name "input", and Apollo
 * sends it with the minified QUERY_DOCUMENT or OPERATION_ID. The server's reply goes through
 * parse, which hands this operation to SimpleOperationResponseParser. That parser gets Data.Mapper
 * from responseFieldMapper(), and Data.Mapper reads the nested UpdateGrowthPlanHandleStyle and
 * Clazz objects through their own mappers. Each response class lists its fields in a static
 * $responseFields array that its Mapper and its marshaller both index by position, so reading and
 * writing share one field order. Response objects are immutable; builders and toBuilder produce
 * edited copies.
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
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.GrowthPlanSwitchInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateGrowthPlanHandleStyleMutation implements Mutation<UpdateGrowthPlanHandleStyleMutation.Data, UpdateGrowthPlanHandleStyleMutation.Data, UpdateGrowthPlanHandleStyleMutation.Variables> {
  // Returned unchanged by operationId(); it identifies this operation alongside the document text
  // below, so edits to one should keep the two paired.
  public static final String OPERATION_ID = "32f0200c61b366812d5506c97a268082e2328f0ef98b9dab7cb75f2fd5094132";

  // Minified once at class load. The selection asks for __typename at every object level because
  // the response classes below require it as non-null. The clazz fields chosen here are exactly
  // the three that Clazz.Mapper reads.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateGrowthPlanHandleStyleMutation($input:GrowthPlanSwitchInput!) {\n"
        + "  updateGrowthPlanHandleStyle(input:$input) {\n"
        + "    __typename\n"
        + "    clazz {\n"
        + "      __typename\n"
        + "      id\n"
        + "      growthPlanAutoSend\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // Single shared instance returned by name(); the string matches the operation name declared
  // inside QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateGrowthPlanHandleStyleMutation";
    }
  };

  private final UpdateGrowthPlanHandleStyleMutation.Variables variables;

  // The input is required: a null fails the not-null check here before any Variables object
  // exists, so every mutation built through this constructor or the Builder carries an input.
  public UpdateGrowthPlanHandleStyleMutation(GrowthPlanSwitchInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateGrowthPlanHandleStyleMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data serves as both the raw and the wrapped result type, so the value passes through with no
  // conversion.
  @Override
  public UpdateGrowthPlanHandleStyleMutation.Data wrapData(UpdateGrowthPlanHandleStyleMutation.Data data) {
    return data;
  }

  @Override
  public UpdateGrowthPlanHandleStyleMutation.Variables variables() {
    return variables;
  }

  // Returns a fresh Data.Mapper on each call; the parser drives it with a ResponseReader over the
  // reply's data object.
  @Override
  public ResponseFieldMapper<UpdateGrowthPlanHandleStyleMutation.Data> responseFieldMapper() {
    return new UpdateGrowthPlanHandleStyleMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateGrowthPlanHandleStyleMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Convenience overload that parses with ScalarTypeAdapters.DEFAULT, so custom scalars such as
  // the ID in Clazz go through the default adapters.
  @Override
  public Response<UpdateGrowthPlanHandleStyleMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Fluent alternative to the constructor. input may be set any number of times, and only the last
  // value counts; build() rejects a missing one.
  public static final class Builder {
    private GrowthPlanSwitchInput input;

    Builder() {
    }

    public Builder input(GrowthPlanSwitchInput input) {
      this.input = input;
      return this;
    }

    public UpdateGrowthPlanHandleStyleMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateGrowthPlanHandleStyleMutation(input);
    }
  }

  // Holds the single mutation variable in two forms: the typed field that the marshaller writes,
  // and valueMap for code that looks variables up by name.
  public static final class Variables extends Operation.Variables {
    private final GrowthPlanSwitchInput input;

    /**
     * Insertion-ordered map with one entry, "input"; it is transient, so it is left out of Java
     * serialization of the variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(GrowthPlanSwitchInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public GrowthPlanSwitchInput input() {
      return input;
    }

    /**
     * Returns a read-only view, so callers cannot add or replace variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the input object under the key "input", the same name the query declares as $input. A
     * null input would be written as a null object rather than skipped.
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

  // Root of the reply, holding the one top-level field the mutation selects; that field may be
  // null.
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's input argument to the operation variable named input, and
     * the true flag marks the field optional. Mapper and marshaller both use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateGrowthPlanHandleStyle", "updateGrowthPlanHandleStyle", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateGrowthPlanHandleStyle updateGrowthPlanHandleStyle;

    /**
     * Caches the text built on the first toString() call; all fields are final, so the cached text
     * never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written, and both are volatile, so a thread that sees true also
     * sees the stored hash. A race between threads at worst computes the same value twice.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateGrowthPlanHandleStyle updateGrowthPlanHandleStyle) {
      this.updateGrowthPlanHandleStyle = updateGrowthPlanHandleStyle;
    }

    public UpdateGrowthPlanHandleStyle updateGrowthPlanHandleStyle() {
      return this.updateGrowthPlanHandleStyle;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], updateGrowthPlanHandleStyle != null ? updateGrowthPlanHandleStyle.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateGrowthPlanHandleStyle=" + updateGrowthPlanHandleStyle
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
        // Compares the only field null-safely, so two Data objects whose fields are both null are
        // equal.
        return ((this.updateGrowthPlanHandleStyle == null) ? (that.updateGrowthPlanHandleStyle == null) : this.updateGrowthPlanHandleStyle.equals(that.updateGrowthPlanHandleStyle));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003, then XORs in the field hash, with 0 for null; with a
        // null field the result is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (updateGrowthPlanHandleStyle == null) ? 0 : updateGrowthPlanHandleStyle.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the reference, not a deep copy. Because the child is immutable, edits through the
     * builder replace it rather than change it.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.updateGrowthPlanHandleStyle = this.updateGrowthPlanHandleStyle;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateGrowthPlanHandleStyle updateGrowthPlanHandleStyle;

      Builder() {
      }

      public Builder updateGrowthPlanHandleStyle(UpdateGrowthPlanHandleStyle updateGrowthPlanHandleStyle) {
        this.updateGrowthPlanHandleStyle = updateGrowthPlanHandleStyle;
        return this;
      }

      /**
       * Edits the child instead of replacing it outright. The method starts from a copy of the
       * current value, or from an empty builder when none is set, lets the mutator change it, then
       * rebuilds it. A mutator that leaves __typename unset on an empty builder therefore fails in
       * build().
       */
      public Builder updateGrowthPlanHandleStyle(Mutator<UpdateGrowthPlanHandleStyle.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdateGrowthPlanHandleStyle.Builder builder = this.updateGrowthPlanHandleStyle != null ? this.updateGrowthPlanHandleStyle.toBuilder() : UpdateGrowthPlanHandleStyle.builder();
        mutator.accept(builder);
        this.updateGrowthPlanHandleStyle = builder.build();
        return this;
      }

      public Data build() {
        return new Data(updateGrowthPlanHandleStyle);
      }
    }

    /**
     * Keeps one child mapper per Mapper instance and reuses it for every map() call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateGrowthPlanHandleStyleMutation.UpdateGrowthPlanHandleStyle.Mapper updateGrowthPlanHandleStyleFieldMapper = new UpdateGrowthPlanHandleStyleMutation.UpdateGrowthPlanHandleStyle.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader callback hands the nested reader to the child mapper, so parsing
        // recurses one level for each nested object.
        final UpdateGrowthPlanHandleStyle updateGrowthPlanHandleStyle = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateGrowthPlanHandleStyle>() {
          @Override
          public UpdateGrowthPlanHandleStyle read(ResponseReader reader) {
            return updateGrowthPlanHandleStyleFieldMapper.map(reader);
          }
        });
        return new Data(updateGrowthPlanHandleStyle);
      }
    }
  }

  public static class UpdateGrowthPlanHandleStyle {
    /**
     * Order matters: index 0 is the required __typename string and index 1 is the optional clazz
     * object. The marshaller and the Mapper both rely on these positions.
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

    public UpdateGrowthPlanHandleStyle(String __typename, Clazz clazz) {
      // __typename is mandatory, matching the false optional flag above; clazz may be null.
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
        $toString = "UpdateGrowthPlanHandleStyle{"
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
      if (o instanceof UpdateGrowthPlanHandleStyle) {
        UpdateGrowthPlanHandleStyle that = (UpdateGrowthPlanHandleStyle) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data but over two fields: ((1 * 1000003) ^ hash(__typename)) * 1000003 ^
      // hash(clazz), with int overflow wrapping silently. A null clazz contributes 0 in the last
      // step.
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
       * Same copy, edit and rebuild pattern as Data.Builder. Starting from Clazz.builder() means
       * the mutator must set both __typename and id, or Clazz.build() rejects the result.
       */
      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      /**
       * The constructor repeats this check, so a missing __typename is rejected whether the object
       * is built here or constructed directly.
       */
      public UpdateGrowthPlanHandleStyle build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateGrowthPlanHandleStyle(__typename, clazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateGrowthPlanHandleStyle> {
      final UpdateGrowthPlanHandleStyleMutation.Clazz.Mapper clazzFieldMapper = new UpdateGrowthPlanHandleStyleMutation.Clazz.Mapper();

      @Override
      public UpdateGrowthPlanHandleStyle map(ResponseReader reader) {
        // Reads fields in $responseFields order; a missing __typename reaches the constructor as
        // null and is rejected there.
        final String __typename = reader.readString($responseFields[0]);
        final Clazz clazz = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new UpdateGrowthPlanHandleStyle(__typename, clazz);
      }
    }
  }

  public static class Clazz {
    /**
     * id is declared as the custom scalar CustomType.ID, so it is read and written through scalar
     * adapters even though it is stored as a String. growthPlanAutoSend is the only optional
     * field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("growthPlanAutoSend", "growthPlanAutoSend", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Boolean growthPlanAutoSend;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(String __typename, String id, Boolean growthPlanAutoSend) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both __typename and id are required. growthPlanAutoSend stays a nullable Boolean, so a
      // null from the server remains distinct from false.
      this.id = Utils.checkNotNull(id, "id == null");
      this.growthPlanAutoSend = growthPlanAutoSend;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Boolean growthPlanAutoSend() {
      return this.growthPlanAutoSend;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField; it holds only while
          // index 1 remains the forCustomType entry.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeBoolean($responseFields[2], growthPlanAutoSend);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "growthPlanAutoSend=" + growthPlanAutoSend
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
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.growthPlanAutoSend == null) ? (that.growthPlanAutoSend == null) : this.growthPlanAutoSend.equals(that.growthPlanAutoSend));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (growthPlanAutoSend == null) ? 0 : growthPlanAutoSend.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.growthPlanAutoSend = this.growthPlanAutoSend;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Boolean growthPlanAutoSend;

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

      public Builder growthPlanAutoSend(Boolean growthPlanAutoSend) {
        this.growthPlanAutoSend = growthPlanAutoSend;
        return this;
      }

      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Clazz(__typename, id, growthPlanAutoSend);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Decodes id through the scalar adapters given to parse, so the adapter for CustomType.ID
        // decides how the raw value becomes this String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Boolean growthPlanAutoSend = reader.readBoolean($responseFields[2]);
        return new Clazz(__typename, id, growthPlanAutoSend);
      }
    }
  }
}
