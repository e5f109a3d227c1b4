/*
 * Describes one GraphQL mutation that deletes a teacher activity and reads back the __typename and
 * id of the object the server returns. The operation is built from a required
 * DeleteTeacherActivityInput, which is wrapped in Variables under the key "input". parse passes
 * the reply to Data.Mapper, which reads the optional deleteTeacherActivity object through
 * DeleteTeacherActivity.Mapper. Both value classes are fixed after construction, can write
 * themselves back through a marshaller, and cache toString and hashCode after the first call.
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
import com.obviro.library.api.type.DeleteTeacherActivityInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class DeleteActivityMutation implements Mutation<DeleteActivityMutation.Data, DeleteActivityMutation.Data, DeleteActivityMutation.Variables> {
  /**
   * Constant returned by operationId(); nothing here computes it or checks it against
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "01179fc3004724af304510812ae19a1a795c77e01901ec1298139bb87899eaab";

  /**
   * Minified once at class load. It selects only __typename and id, exactly the two entries listed
   * in DeleteTeacherActivity.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteActivityMutation($input: DeleteTeacherActivityInput!) {\n"
        + "  deleteTeacherActivity(input: $input) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteActivityMutation";
    }
  };

  private final DeleteActivityMutation.Variables variables;

  /**
   * Rejects a null input up front, so an operation made through this constructor always carries a
   * non-null input.
   */
  public DeleteActivityMutation(DeleteTeacherActivityInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteActivityMutation.Variables(input);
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
  public DeleteActivityMutation.Data wrapData(DeleteActivityMutation.Data data) {
    return data;
  }

  @Override
  public DeleteActivityMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteActivityMutation.Data> responseFieldMapper() {
    return new DeleteActivityMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteActivityMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DeleteActivityMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DeleteTeacherActivityInput input;

    Builder() {
    }

    public Builder input(DeleteTeacherActivityInput input) {
      this.input = input;
      return this;
    }

    /**
     * A null set through input(...) is caught only here.
     */
    public DeleteActivityMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteActivityMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final DeleteTeacherActivityInput input;

    /**
     * Holds the single "input" entry; valueMap() hands out a read-only view of it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DeleteTeacherActivityInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public DeleteTeacherActivityInput input() {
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
          // Passes null to writeObject when input is null; otherwise the input object writes its
          // own fields.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Root field deleteTeacherActivity, with its input argument bound to the $input variable. The
     * true flag marks it optional, so Data may hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteTeacherActivity", "deleteTeacherActivity", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final DeleteTeacherActivity deleteTeacherActivity;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteTeacherActivity deleteTeacherActivity) {
      this.deleteTeacherActivity = deleteTeacherActivity;
    }

    public DeleteTeacherActivity deleteTeacherActivity() {
      return this.deleteTeacherActivity;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 must stay the deleteTeacherActivity entry so the value is written under the
          // right name and arguments.
          writer.writeObject($responseFields[0], deleteTeacherActivity != null ? deleteTeacherActivity.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteTeacherActivity=" + deleteTeacherActivity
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
        // instanceof lets a subclass compare equal. Two Data objects whose field is null are
        // equal.
        return ((this.deleteTeacherActivity == null) ? (that.deleteTeacherActivity == null) : this.deleteTeacherActivity.equals(that.deleteTeacherActivity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null field the result is 1000003; otherwise it is 1000003 XOR the nested hash. It
        // is computed once, then reused.
        h ^= (deleteTeacherActivity == null) ? 0 : deleteTeacherActivity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .deleteTeacherActivity(this.deleteTeacherActivity);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private DeleteTeacherActivity deleteTeacherActivity;

      Builder() {
      }

      public Builder deleteTeacherActivity(DeleteTeacherActivity deleteTeacherActivity) {
        this.deleteTeacherActivity = deleteTeacherActivity;
        return this;
      }

      public Builder deleteTeacherActivity(Mutator<DeleteTeacherActivity.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from the current value's builder, or from an empty one, applies the mutator, then
        // rebuilds. Rebuilding fails if __typename is unset.
        DeleteTeacherActivity.Builder builder = this.deleteTeacherActivity != null ? this.deleteTeacherActivity.toBuilder() : DeleteTeacherActivity.builder();
        mutator.accept(builder);
        this.deleteTeacherActivity = builder.build();
        return this;
      }

      public Data build() {
        // Accepts a null field, matching the optional root field.
        return new Data(deleteTeacherActivity);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final DeleteTeacherActivity.Mapper deleteTeacherActivityFieldMapper = new DeleteTeacherActivity.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final DeleteTeacherActivity deleteTeacherActivity = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteTeacherActivity>() {
          @Override
          public DeleteTeacherActivity read(ResponseReader reader) {
            return deleteTeacherActivityFieldMapper.map(reader);
          }
        });
        return new Data(deleteTeacherActivity);
      }
    }
  }

  public static class DeleteTeacherActivity {
    /**
     * Order matters: index 0 is __typename, and index 1, made with forCustomType, is cast to
     * CustomTypeField by both the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Id returned for deleteTeacherActivity, as the custom scalar ID; it may be null because the
     * field is optional.
     */
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteTeacherActivity(String __typename, String id) {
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
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteTeacherActivity{"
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
      if (o instanceof DeleteTeacherActivity) {
        DeleteTeacherActivity that = (DeleteTeacherActivity) o;
        // __typename cannot be null after construction, so it is compared directly; for id, two
        // nulls count as equal.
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
        // Example: h = ((1000003 ^ t) * 1000003) ^ i, where t and i are the hashes of __typename
        // and id (0 for a null id), in int arithmetic that wraps.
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

      public DeleteTeacherActivity build() {
        // Repeats the constructor's check so an incomplete builder fails at build time.
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteTeacherActivity(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteTeacherActivity> {
      @Override
      public DeleteTeacherActivity map(ResponseReader reader) {
        // Fields are read in $responseFields order; the id goes through the adapter for
        // CustomType.ID.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new DeleteTeacherActivity(__typename, id);
      }
    }
  }
}
