/*
 * Defines a GraphQL mutation that sends one input object and reads back the updated task's id,
 * title and description. A caller builds the mutation from an UpdateTeacherTaskInput, either
 * through the constructor or through the Builder. Variables keeps that input under the key "input"
 * and writes it out for the request that carries QUERY_DOCUMENT. On reply, parse hands the body to
 * the Apollo parser, which calls Data.Mapper, then UpdateTeacherTask.Mapper, then
 * UpdatedTask.Mapper; each mapper reads fields in the order of its own $responseFields array. The
 * result types are immutable, cache toString and hashCode on first use, and can write themselves
 * back out through marshaller() or be copied and edited through toBuilder().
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
import com.obviro.library.api.type.UpdateTeacherTaskInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData hands back its argument
 * unchanged.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateTeacherTaskMutation implements Mutation<UpdateTeacherTaskMutation.Data, UpdateTeacherTaskMutation.Data, UpdateTeacherTaskMutation.Variables> {
  // Fixed identifier string returned by operationId(); nothing in this class computes it.
  public static final String OPERATION_ID = "0355a2da08ecd9758548da7e967f4c73c91a09c6a494c09d3f872efcdc67fec2";

  // Minified once, when the class loads. The fields it selects (__typename at both levels, plus
  // id, title and description) must stay in step with the $responseFields arrays below, because
  // the mappers read only the fields listed there.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateTeacherTaskMutation($input:UpdateTeacherTaskInput!) {\n"
        + "  updateTeacherTask(input:$input) {\n"
        + "    __typename\n"
        + "    updatedTask {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title\n"
        + "      description\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // A single shared instance that name() returns for every mutation object.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateTeacherTaskMutation";
    }
  };

  private final UpdateTeacherTaskMutation.Variables variables;

  // Rejects a null input before Variables is built, so a mutation made here never carries a
  // missing input.
  public UpdateTeacherTaskMutation(UpdateTeacherTaskInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateTeacherTaskMutation.Variables(input);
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
  public UpdateTeacherTaskMutation.Data wrapData(UpdateTeacherTaskMutation.Data data) {
    return data;
  }

  @Override
  public UpdateTeacherTaskMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateTeacherTaskMutation.Data> responseFieldMapper() {
    return new UpdateTeacherTaskMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // The library parser drives responseFieldMapper() over the response; the given adapters convert
  // custom scalars such as the ID field of UpdatedTask.
  @Override
  public Response<UpdateTeacherTaskMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateTeacherTaskMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses the library's default adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // input may be set any number of times, and only the last value counts; a missing input is
  // caught in build(), not in the setter.
  public static final class Builder {
    private UpdateTeacherTaskInput input;

    Builder() {
    }

    public Builder input(UpdateTeacherTaskInput input) {
      this.input = input;
      return this;
    }

    public UpdateTeacherTaskMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateTeacherTaskMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final UpdateTeacherTaskInput input;

    /**
     * Filled only by the constructor, with the single key "input". It is transient, so it is left
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UpdateTeacherTaskInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UpdateTeacherTaskInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the map, but the input object inside it is the same
      // reference the mutation holds.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the input under the variable name "input", which the query document declares as
      // $input.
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
     * One optional object field. Its argument map tells the library to fill the field's "input"
     * argument from the operation variable named "input".
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateTeacherTask", "updateTeacherTask", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateTeacherTask updateTeacherTask;

    /**
     * These cache fields are volatile so other threads see stored values. A race can at worst
     * compute the same result twice, since every field they derive from is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateTeacherTask updateTeacherTask) {
      this.updateTeacherTask = updateTeacherTask;
    }

    public UpdateTeacherTask updateTeacherTask() {
      return this.updateTeacherTask;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], updateTeacherTask != null ? updateTeacherTask.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused afterwards; the final field means the cached text cannot go
      // out of date.
      if ($toString == null) {
        $toString = "Data{"
          + "updateTeacherTask=" + updateTeacherTask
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
        // Compares field by field and treats two nulls as equal.
        return ((this.updateTeacherTask == null) ? (that.updateTeacherTask == null) : this.updateTeacherTask.equals(that.updateTeacherTask));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with updateTeacherTask null, h becomes 1 × 1000003 = 1000003, XORed with 0, so
      // the cached hash is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateTeacherTask == null) ? 0 : updateTeacherTask.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The copy shares the same nested object reference, since the nested types are immutable.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.updateTeacherTask = this.updateTeacherTask;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateTeacherTask updateTeacherTask;

      Builder() {
      }

      public Builder updateTeacherTask(UpdateTeacherTask updateTeacherTask) {
        this.updateTeacherTask = updateTeacherTask;
        return this;
      }

      /**
       * Edits a builder copy of the current nested object, or a fresh builder when none is set,
       * and then stores the rebuilt result. The nested build() fails if __typename was never set.
       */
      public Builder updateTeacherTask(Mutator<UpdateTeacherTask.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdateTeacherTask.Builder builder = this.updateTeacherTask != null ? this.updateTeacherTask.toBuilder() : UpdateTeacherTask.builder();
        mutator.accept(builder);
        this.updateTeacherTask = builder.build();
        return this;
      }

      public Data build() {
        return new Data(updateTeacherTask);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final UpdateTeacherTaskMutation.UpdateTeacherTask.Mapper updateTeacherTaskFieldMapper = new UpdateTeacherTaskMutation.UpdateTeacherTask.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The field is declared optional, so updateTeacherTask can be null in the resulting Data.
        final UpdateTeacherTask updateTeacherTask = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateTeacherTask>() {
          @Override
          public UpdateTeacherTask read(ResponseReader reader) {
            return updateTeacherTaskFieldMapper.map(reader);
          }
        });
        return new Data(updateTeacherTask);
      }
    }
  }

  public static class UpdateTeacherTask {
    /**
     * The array order matters: index 0 is the required __typename (false means not optional), and
     * index 1 is the optional updatedTask. The marshaller and the Mapper both address fields by
     * these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("updatedTask", "updatedTask", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final UpdatedTask updatedTask;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateTeacherTask(String __typename, UpdatedTask updatedTask) {
      // A null __typename fails here, so every instance carries a type name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.updatedTask = updatedTask;
    }

    public String __typename() {
      return this.__typename;
    }

    public UpdatedTask updatedTask() {
      return this.updatedTask;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], updatedTask != null ? updatedTask.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateTeacherTask{"
          + "__typename=" + __typename + ", "
          + "updatedTask=" + updatedTask
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateTeacherTask) {
        UpdateTeacherTask that = (UpdateTeacherTask) o;
        // Compares __typename and updatedTask with null-safe equality.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.updatedTask == null) ? (that.updatedTask == null) : this.updatedTask.equals(that.updatedTask));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XORing its hash. Swapping the
      // field order would change the result, because XOR is applied after each multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (updatedTask == null) ? 0 : updatedTask.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.updatedTask = this.updatedTask;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private UpdatedTask updatedTask;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder updatedTask(UpdatedTask updatedTask) {
        this.updatedTask = updatedTask;
        return this;
      }

      /**
       * Works like the Mutator setter on Data.Builder: it starts from a copy of the current
       * updatedTask or an empty builder, and UpdatedTask.build() then requires __typename and id.
       */
      public Builder updatedTask(Mutator<UpdatedTask.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdatedTask.Builder builder = this.updatedTask != null ? this.updatedTask.toBuilder() : UpdatedTask.builder();
        mutator.accept(builder);
        this.updatedTask = builder.build();
        return this;
      }

      public UpdateTeacherTask build() {
        // Repeats the constructor's check so a builder missing __typename fails at build time with
        // the same message.
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateTeacherTask(__typename, updatedTask);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateTeacherTask> {
      final UpdateTeacherTaskMutation.UpdatedTask.Mapper updatedTaskFieldMapper = new UpdateTeacherTaskMutation.UpdatedTask.Mapper();

      @Override
      public UpdateTeacherTask map(ResponseReader reader) {
        // Reads __typename before updatedTask, following the indexes of $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final UpdatedTask updatedTask = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UpdatedTask>() {
          @Override
          public UpdatedTask read(ResponseReader reader) {
            return updatedTaskFieldMapper.map(reader);
          }
        });
        return new UpdateTeacherTask(__typename, updatedTask);
      }
    }
  }

  public static class UpdatedTask {
    /**
     * id is the custom scalar ID, which is handled as a String here; it is required along with
     * __typename, while title and description may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdatedTask(String __typename, String id, String title, String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // id must be present; title and description are stored as given, including null.
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.description = description;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String description() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField; index 1 was created
          // with forCustomType, so the cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatedTask{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdatedTask) {
        UpdatedTask that = (UpdatedTask) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with all four fields null: h = 1000003 after the first step; after the second
      // multiply it is 1000003 × 1000003, which overflows int and wraps. The value is still
      // deterministic, so equal objects get equal hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields, so a caller can change one, for example title, and build a new
     * instance while the original stays unchanged.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.title = this.title;
      builder.description = this.description;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private String description;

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

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder description(String description) {
        this.description = description;
        return this;
      }

      /**
       * Both required fields are checked before construction; title and description stay null if
       * never set.
       */
      public UpdatedTask build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new UpdatedTask(__typename, id, title, description);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdatedTask> {
      @Override
      public UpdatedTask map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID is converted to a String through the scalar adapters given to parse.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        return new UpdatedTask(__typename, id, title, description);
      }
    }
  }
}
