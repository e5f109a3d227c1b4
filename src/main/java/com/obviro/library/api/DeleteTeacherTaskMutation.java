/*
 * Defines a GraphQL mutation that deletes a teacher task. The mutation carries one required input
 * as its only variable and maps the reply into an immutable chain of objects: Data, then
 * DeleteTeacherTask, then DeletedTeacherTask. The Apollo client writes the request with
 * variables() and its marshaller. It then calls parse(), which hands the source to
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper(). Each nested
 * Mapper and marshaller reads or writes fields by index from its class's static $responseFields
 * array, so the order of each array must match those reads and writes. The value classes cache
 * toString and hashCode lazily, and their builders let a caller copy an object with changes.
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
import com.obviro.library.api.type.DeleteTeacherTaskInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class DeleteTeacherTaskMutation implements Mutation<DeleteTeacherTaskMutation.Data, DeleteTeacherTaskMutation.Data, DeleteTeacherTaskMutation.Variables> {
  /**
   * Fixed identifier string returned by operationId(); it stays the same whatever variables are
   * passed.
   */
  public static final String OPERATION_ID = "3203fefafd85cd8339f0308a1a3c5cbdb2adc57f79302e2ae91190b9ecec1931";

  /**
   * The selection here must stay in step with the $responseFields arrays below, because the
   * mappers read exactly deleteTeacherTask, then __typename and deletedTeacherTask, then
   * __typename and id. Minification runs once, when the class is initialised.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteTeacherTaskMutation($input: DeleteTeacherTaskInput!) {\n"
        + "  deleteTeacherTask(input: $input) {\n"
        + "    __typename\n"
        + "    deletedTeacherTask {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteTeacherTaskMutation";
    }
  };

  private final DeleteTeacherTaskMutation.Variables variables;

  /**
   * The schema declares $input as non-null (DeleteTeacherTaskInput!), so a null input is rejected
   * here by Utils.checkNotNull rather than being sent to the server.
   */
  public DeleteTeacherTaskMutation(DeleteTeacherTaskInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteTeacherTaskMutation.Variables(input);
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
  public DeleteTeacherTaskMutation.Data wrapData(DeleteTeacherTaskMutation.Data data) {
    return data;
  }

  @Override
  public DeleteTeacherTaskMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteTeacherTaskMutation.Data> responseFieldMapper() {
    return new DeleteTeacherTaskMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteTeacherTaskMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON reply from source and builds Data through responseFieldMapper(); the adapters
    // convert custom scalars such as the ID field of the deleted task.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DeleteTeacherTaskMutation.Data> parse(final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so any custom scalar adapters must be passed through the
    // two-argument overload instead.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * build() repeats the constructor's null check, so a missing input fails when the builder is
   * used rather than later.
   */
  public static final class Builder {
    private DeleteTeacherTaskInput input;

    Builder() {
    }

    public Builder input(DeleteTeacherTaskInput input) {
      this.input = input;
      return this;
    }

    public DeleteTeacherTaskMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteTeacherTaskMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final DeleteTeacherTaskInput input;

    /**
     * Keyed by the GraphQL variable name "input"; the LinkedHashMap keeps variables in insertion
     * order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DeleteTeacherTaskInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public DeleteTeacherTaskInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input object's own marshaller under the name "input"; the null branch
          // cannot be reached through the outer constructor, which rejects null.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single field, deleteTeacherTask, whose "input" argument is bound to the operation variable
     * $input ("kind":"Variable"); the true flag marks the field optional, so the reply may carry
     * null here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteTeacherTask", "deleteTeacherTask", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final DeleteTeacherTask deleteTeacherTask;

    /**
     * Lazily built by toString(); volatile so one thread's cached string is seen by others, and a
     * race only builds the same string twice because the fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that reads true through this volatile flag also sees
     * the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteTeacherTask deleteTeacherTask) {
      this.deleteTeacherTask = deleteTeacherTask;
    }

    public DeleteTeacherTask deleteTeacherTask() {
      return this.deleteTeacherTask;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null deleteTeacherTask is written as a null object, not skipped, which mirrors the
          // optional field the mapper accepts.
          writer.writeObject($responseFields[0], deleteTeacherTask != null ? deleteTeacherTask.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteTeacherTask=" + deleteTeacherTask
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
        // Null-safe comparison: two Data objects with null deleteTeacherTask are equal.
        return ((this.deleteTeacherTask == null) ? (that.deleteTeacherTask == null) : this.deleteTeacherTask.equals(that.deleteTeacherTask));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with deleteTeacherTask null, h = 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (deleteTeacherTask == null) ? 0 : deleteTeacherTask.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .deleteTeacherTask(this.deleteTeacherTask);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private DeleteTeacherTask deleteTeacherTask;

      Builder() {
      }

      public Builder deleteTeacherTask(DeleteTeacherTask deleteTeacherTask) {
        this.deleteTeacherTask = deleteTeacherTask;
        return this;
      }

      /**
       * Starts from a copy of the current nested value, or from an empty builder when there is
       * none, lets the mutator edit it, then rebuilds it. build() fails if __typename is still
       * unset.
       */
      public Builder deleteTeacherTask(Mutator<DeleteTeacherTask.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeleteTeacherTask.Builder builder = this.deleteTeacherTask != null ? this.deleteTeacherTask.toBuilder() : DeleteTeacherTask.builder();
        mutator.accept(builder);
        this.deleteTeacherTask = builder.build();
        return this;
      }

      public Data build() {
        return new Data(deleteTeacherTask);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused for every nested read.
       */
      final DeleteTeacherTask.Mapper deleteTeacherTaskFieldMapper = new DeleteTeacherTask.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final DeleteTeacherTask deleteTeacherTask = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteTeacherTask>() {
          @Override
          public DeleteTeacherTask read(ResponseReader reader) {
            return deleteTeacherTaskFieldMapper.map(reader);
          }
        });
        // deleteTeacherTask may be null here because the field is optional.
        return new Data(deleteTeacherTask);
      }
    }
  }

  public static class DeleteTeacherTask {
    /**
     * Index 0 is __typename and is required (optional=false); index 1 is deletedTeacherTask and is
     * optional. The marshaller and Mapper address them by these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("deletedTeacherTask", "deletedTeacherTask", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final DeletedTeacherTask deletedTeacherTask;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteTeacherTask(String __typename, DeletedTeacherTask deletedTeacherTask) {
      // __typename is the only required field; a null value is rejected, which lets equals and
      // hashCode call it without null checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.deletedTeacherTask = deletedTeacherTask;
    }

    public String __typename() {
      return this.__typename;
    }

    public DeletedTeacherTask deletedTeacherTask() {
      return this.deletedTeacherTask;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], deletedTeacherTask != null ? deletedTeacherTask.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteTeacherTask{"
          + "__typename=" + __typename + ", "
          + "deletedTeacherTask=" + deletedTeacherTask
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteTeacherTask) {
        DeleteTeacherTask that = (DeleteTeacherTask) o;
        // __typename is compared directly because the constructor guarantees it is non-null;
        // deletedTeacherTask uses the null-safe form.
        return this.__typename.equals(that.__typename)
         && ((this.deletedTeacherTask == null) ? (that.deletedTeacherTask == null) : this.deletedTeacherTask.equals(that.deletedTeacherTask));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Multiplies then XORs one field at a time in declaration order, letting int overflow
        // wrap: with deletedTeacherTask null, the hash is ((1 * 1000003) ^ typenameHash) * 1000003
        // ^ 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (deletedTeacherTask == null) ? 0 : deletedTeacherTask.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .deletedTeacherTask(this.deletedTeacherTask);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private DeletedTeacherTask deletedTeacherTask;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder deletedTeacherTask(DeletedTeacherTask deletedTeacherTask) {
        this.deletedTeacherTask = deletedTeacherTask;
        return this;
      }

      public Builder deletedTeacherTask(Mutator<DeletedTeacherTask.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeletedTeacherTask.Builder builder = this.deletedTeacherTask != null ? this.deletedTeacherTask.toBuilder() : DeletedTeacherTask.builder();
        mutator.accept(builder);
        this.deletedTeacherTask = builder.build();
        return this;
      }

      public DeleteTeacherTask build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteTeacherTask(__typename, deletedTeacherTask);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteTeacherTask> {
      final DeletedTeacherTask.Mapper deletedTeacherTaskFieldMapper = new DeletedTeacherTask.Mapper();

      @Override
      public DeleteTeacherTask map(ResponseReader reader) {
        // Reads follow the order of $responseFields; a null __typename from the reply fails in the
        // constructor.
        final String __typename = reader.readString($responseFields[0]);
        final DeletedTeacherTask deletedTeacherTask = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<DeletedTeacherTask>() {
          @Override
          public DeletedTeacherTask read(ResponseReader reader) {
            return deletedTeacherTaskFieldMapper.map(reader);
          }
        });
        return new DeleteTeacherTask(__typename, deletedTeacherTask);
      }
    }
  }

  public static class DeletedTeacherTask {
    /**
     * id is declared as the custom scalar CustomType.ID, so it passes through the scalar adapters
     * and is held here as a String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeletedTeacherTask(String __typename, String id) {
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
          // The cast holds because index 1 was created with forCustomType; the value goes out
          // through the adapter for CustomType.ID.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeletedTeacherTask{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeletedTeacherTask) {
        DeletedTeacherTask that = (DeletedTeacherTask) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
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

      public DeletedTeacherTask build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeletedTeacherTask(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeletedTeacherTask> {
      @Override
      public DeletedTeacherTask map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same cast as in the marshaller; the adapter turns the raw ID into the String stored in
        // id.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new DeletedTeacherTask(__typename, id);
      }
    }
  }
}
