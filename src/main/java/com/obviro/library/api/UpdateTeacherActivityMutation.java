/*
 * Builds a GraphQL mutation that sends one required UpdateTeacherActivityInput value and reads
 * back the updated activity with its id, title, content and happenedAt. Unlike a flat reply, the
 * result is nested three levels deep: Data holds UpdateTeacherActivity, which holds
 * UpdatedActivity, and each level has its own Mapper, marshaller and Builder. A request is formed
 * from Variables, written under the key "input", plus QUERY_DOCUMENT; the reply runs through
 * parse() and SimpleOperationResponseParser into Data.Mapper, which calls the next Mapper down for
 * each nested object. Every value class is immutable, caches toString and hashCode, and supports
 * toBuilder() copies.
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
import com.obviro.library.api.type.UpdateTeacherActivityInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateTeacherActivityMutation implements Mutation<UpdateTeacherActivityMutation.Data, UpdateTeacherActivityMutation.Data, UpdateTeacherActivityMutation.Variables> {
  // Constant returned by operationId(), the same for every instance because it does not depend on
  // the input.
  public static final String OPERATION_ID = "5f78b4df802530a08b3d7241a45ead251a596354ce2569e5a9b1d6ddb6716244";

  // Minified once at class load. The selection set must stay in step with the three
  // $responseFields arrays: updatedActivity and its five fields are read by name, and id is mapped
  // as the custom ID type.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateTeacherActivityMutation($input:UpdateTeacherActivityInput!) {\n"
        + "  updateTeacherActivity(input:$input) {\n"
        + "    __typename\n"
        + "    updatedActivity {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title\n"
        + "      content\n"
        + "      happenedAt\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // Returns the same name that follows the mutation keyword in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateTeacherActivityMutation";
    }
  };

  private final UpdateTeacherActivityMutation.Variables variables;

  // A null input fails here with "input == null", so a mutation built through this constructor
  // always has an input.
  public UpdateTeacherActivityMutation(UpdateTeacherActivityInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateTeacherActivityMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Identity, because Data is both the parsed type and the wrapped type in the generic parameters.
  @Override
  public UpdateTeacherActivityMutation.Data wrapData(UpdateTeacherActivityMutation.Data data) {
    return data;
  }

  @Override
  public UpdateTeacherActivityMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateTeacherActivityMutation.Data> responseFieldMapper() {
    // New Mapper per call; it holds the UpdateTeacherActivity mapper, which in turn holds the
    // UpdatedActivity mapper.
    return new UpdateTeacherActivityMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateTeacherActivityMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parses the JSON reply from source into Data through responseFieldMapper(); the adapters
    // supplied here convert custom scalars such as the ID field.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateTeacherActivityMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT for the ID field when the caller gives no adapters of its
    // own.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // input() may be called more than once, the last value winning; build() fails if none was set.
  public static final class Builder {
    private UpdateTeacherActivityInput input;

    Builder() {
    }

    public Builder input(UpdateTeacherActivityInput input) {
      this.input = input;
      return this;
    }

    public UpdateTeacherActivityMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateTeacherActivityMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final UpdateTeacherActivityInput input;

    /**
     * One insertion-ordered entry keyed "input"; transient so Java serialisation leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UpdateTeacherActivityInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UpdateTeacherActivityInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Unmodifiable view, so the variable set cannot change; the input object itself is shared,
      // not copied.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input under the key "input", which must match $input in QUERY_DOCUMENT.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Binds the root field's argument input to the operation variable "input"; the true flag marks
     * updateTeacherActivity optional, so a null reply value leaves Data's field null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateTeacherActivity", "updateTeacherActivity", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateTeacherActivity updateTeacherActivity;

    /**
     * Filled lazily on first use; the final value fields keep the cached results valid.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateTeacherActivity updateTeacherActivity) {
      this.updateTeacherActivity = updateTeacherActivity;
    }

    public UpdateTeacherActivity updateTeacherActivity() {
      return this.updateTeacherActivity;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], updateTeacherActivity != null ? updateTeacherActivity.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateTeacherActivity=" + updateTeacherActivity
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
        return ((this.updateTeacherActivity == null) ? (that.updateTeacherActivity == null) : this.updateTeacherActivity.equals(that.updateTeacherActivity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null field h = 1 * 1000003 ^ 0 = 1000003. The flag records that the cache is
        // filled, since a real hash may be 0.
        int h = 1;
        h *= 1000003;
        h ^= (updateTeacherActivity == null) ? 0 : updateTeacherActivity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.updateTeacherActivity = this.updateTeacherActivity;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateTeacherActivity updateTeacherActivity;

      Builder() {
      }

      public Builder updateTeacherActivity(UpdateTeacherActivity updateTeacherActivity) {
        this.updateTeacherActivity = updateTeacherActivity;
        return this;
      }

      /**
       * Starts from a copy of the current value or an empty builder, applies the mutator, then
       * rebuilds, so a mutator that leaves __typename unset makes build() fail.
       */
      public Builder updateTeacherActivity(Mutator<UpdateTeacherActivity.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdateTeacherActivity.Builder builder = this.updateTeacherActivity != null ? this.updateTeacherActivity.toBuilder() : UpdateTeacherActivity.builder();
        mutator.accept(builder);
        this.updateTeacherActivity = builder.build();
        return this;
      }

      public Data build() {
        return new Data(updateTeacherActivity);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateTeacherActivityMutation.UpdateTeacherActivity.Mapper updateTeacherActivityFieldMapper = new UpdateTeacherActivityMutation.UpdateTeacherActivity.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader passes the nested JSON object to the one
        // UpdateTeacherActivity mapper kept by this Mapper.
        final UpdateTeacherActivity updateTeacherActivity = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateTeacherActivity>() {
          @Override
          public UpdateTeacherActivity read(ResponseReader reader) {
            return updateTeacherActivityFieldMapper.map(reader);
          }
        });
        return new Data(updateTeacherActivity);
      }
    }
  }

  public static class UpdateTeacherActivity {
    /**
     * Index 0 is the non-optional __typename, index 1 the optional updatedActivity object;
     * marshaller() and Mapper.map() use these indexes directly.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("updatedActivity", "updatedActivity", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final UpdatedActivity updatedActivity;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateTeacherActivity(String __typename, UpdatedActivity updatedActivity) {
      // __typename must be non-null; updatedActivity may be null, for instance when the reply
      // carries no activity.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.updatedActivity = updatedActivity;
    }

    public String __typename() {
      return this.__typename;
    }

    public UpdatedActivity updatedActivity() {
      return this.updatedActivity;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null updatedActivity is written as null; otherwise its own marshaller writes the
          // five nested fields.
          writer.writeObject($responseFields[1], updatedActivity != null ? updatedActivity.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateTeacherActivity{"
          + "__typename=" + __typename + ", "
          + "updatedActivity=" + updatedActivity
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateTeacherActivity) {
        UpdateTeacherActivity that = (UpdateTeacherActivity) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.updatedActivity == null) ? (that.updatedActivity == null) : this.updatedActivity.equals(that.updatedActivity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two rounds of multiply by 1000003 then XOR; a null updatedActivity contributes 0, giving
        // (1000003 ^ h(__typename)) * 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (updatedActivity == null) ? 0 : updatedActivity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.updatedActivity = this.updatedActivity;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private UpdatedActivity updatedActivity;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder updatedActivity(UpdatedActivity updatedActivity) {
        this.updatedActivity = updatedActivity;
        return this;
      }

      /**
       * Copies the current UpdatedActivity into a builder, or starts empty when it is null,
       * applies the mutator and rebuilds; UpdatedActivity.build() then requires both __typename
       * and id, so a mutator starting from empty must set them.
       */
      public Builder updatedActivity(Mutator<UpdatedActivity.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdatedActivity.Builder builder = this.updatedActivity != null ? this.updatedActivity.toBuilder() : UpdatedActivity.builder();
        mutator.accept(builder);
        this.updatedActivity = builder.build();
        return this;
      }

      public UpdateTeacherActivity build() {
        // Only __typename is required at this level; updatedActivity may stay null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateTeacherActivity(__typename, updatedActivity);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateTeacherActivity> {
      /**
       * Created once per Mapper and reused for every updatedActivity object this Mapper reads.
       */
      final UpdateTeacherActivityMutation.UpdatedActivity.Mapper updatedActivityFieldMapper = new UpdateTeacherActivityMutation.UpdatedActivity.Mapper();

      @Override
      public UpdateTeacherActivity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // updatedActivity is read as a nested object; the ObjectReader hands its fields to
        // updatedActivityFieldMapper.
        final UpdatedActivity updatedActivity = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UpdatedActivity>() {
          @Override
          public UpdatedActivity read(ResponseReader reader) {
            return updatedActivityFieldMapper.map(reader);
          }
        });
        return new UpdateTeacherActivity(__typename, updatedActivity);
      }
    }
  }

  public static class UpdatedActivity {
    /**
     * Indexes 0 to 4 are __typename, id, title, content and happenedAt; marshaller() and
     * Mapper.map() rely on this order. __typename and id are non-optional; id is declared as the
     * custom scalar CustomType.ID, while happenedAt is an optional plain string with no date
     * parsing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String content;

    final String happenedAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdatedActivity(String __typename, String id, String title, String content, String happenedAt) {
      // __typename and id must be non-null or construction fails; title, content and happenedAt
      // are stored as given and may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.content = content;
      this.happenedAt = happenedAt;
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

    public String content() {
      return this.content;
    }

    public String happenedAt() {
      return this.happenedAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because entry 1 was created by forCustomType; writeCustom uses the
          // scalar adapters for the ID type.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], content);
          writer.writeString($responseFields[4], happenedAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatedActivity{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "content=" + content + ", "
          + "happenedAt=" + happenedAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdatedActivity) {
        UpdatedActivity that = (UpdatedActivity) o;
        // Compares all five fields, treating two nulls as equal; since Data is compared only by
        // this nested value, two replies with identical activities are equal.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.happenedAt == null) ? (that.happenedAt == null) : this.happenedAt.equals(that.happenedAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Five rounds of multiply by 1000003 and XOR, int overflow wrapping; a null title, content
        // or happenedAt contributes 0 in its round.
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field, so a builder from an existing instance already holds the required
     * __typename and id.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.title = this.title;
      builder.content = this.content;
      builder.happenedAt = this.happenedAt;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private String content;

      private String happenedAt;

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

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder happenedAt(String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      /**
       * Both __typename and id are checked here, so a builder missing either fails before the
       * constructor runs.
       */
      public UpdatedActivity build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new UpdatedActivity(__typename, id, title, content, happenedAt);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdatedActivity> {
      @Override
      public UpdatedActivity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast matches the forCustomType entry; readCustomType converts the ID value with the
        // scalar adapters passed to parse().
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String content = reader.readString($responseFields[3]);
        final String happenedAt = reader.readString($responseFields[4]);
        // title, content and happenedAt pass through as read, including null; __typename and id
        // are declared non-optional and the constructor rejects null for both.
        return new UpdatedActivity(__typename, id, title, content, happenedAt);
      }
    }
  }
}
