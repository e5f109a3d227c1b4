/*
 * Describes one GraphQL mutation that sends a DeleteHabitClockInput and reads back a two-level
 * result: an outer object with __typename and an optional deletedHabitClock, which in turn has
 * __typename and an optional id. A non-null input enters through the constructor or Builder and is
 * exposed by Variables under the variable name input. parse passes the response to the library
 * parser, which goes from Data.Mapper to DeleteHabitClock.Mapper to DeletedHabitClock.Mapper, one
 * nested mapper per level. id is declared as the custom scalar CustomType.ID, so reading and
 * writing it goes through the scalar adapters given to parse, and it is held as a String. Each
 * level is an immutable value with cached toString and hashCode and a Builder that can rebuild it.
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
import com.obviro.library.api.type.DeleteHabitClockInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class DeleteTeacherHabitMutation implements Mutation<DeleteTeacherHabitMutation.Data, DeleteTeacherHabitMutation.Data, DeleteTeacherHabitMutation.Variables> {
  /**
   * Opaque constant returned unchanged by operationId(). It is not derived from QUERY_DOCUMENT, so
   * editing the query leaves it unchanged.
   */
  public static final String OPERATION_ID = "40c7814a71eb8fd73b5100a7fe64df01b13890d379c25cbab057af6eb285eda3";

  /**
   * Minified at class load. Each selection level matches a $responseFields array: deleteHabitClock
   * in Data, then __typename and deletedHabitClock, then __typename and id.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteTeacherHabitMutation($input: DeleteHabitClockInput!) {\n"
        + "  deleteHabitClock(input: $input) {\n"
        + "    __typename\n"
        + "    deletedHabitClock {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteTeacherHabitMutation";
    }
  };

  private final DeleteTeacherHabitMutation.Variables variables;

  /**
   * Null input is rejected here, before Variables exists.
   */
  public DeleteTeacherHabitMutation(DeleteHabitClockInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteTeacherHabitMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Raw and wrapped results share one type, so the data is returned as parsed.
   */
  @Override
  public DeleteTeacherHabitMutation.Data wrapData(DeleteTeacherHabitMutation.Data data) {
    return data;
  }

  @Override
  public DeleteTeacherHabitMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteTeacherHabitMutation.Data> responseFieldMapper() {
    return new DeleteTeacherHabitMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteTeacherHabitMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the buffered response with the mapper from responseFieldMapper().
    // The adapters are used for the id custom scalar.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DeleteTeacherHabitMutation.Data> parse(final BufferedSource source) throws IOException {
    // Falls back to the default adapters. A caller that registers its own adapter for the ID
    // scalar must use the two-argument overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * input starts null, and build() repeats the constructor's check so no mutation is built without
   * it.
   */
  public static final class Builder {
    private DeleteHabitClockInput input;

    Builder() {
    }

    public Builder input(DeleteHabitClockInput input) {
      this.input = input;
      return this;
    }

    public DeleteTeacherHabitMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteTeacherHabitMutation(input);
    }
  }

  /**
   * The input is stored as a field and in valueMap under input, the name the document declares for
   * $input and the name the argument map in Data.$responseFields refers to.
   */
  public static final class Variables extends Operation.Variables {
    private final DeleteHabitClockInput input;

    /**
     * Transient and insertion-ordered, and exposed only through an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DeleteHabitClockInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public DeleteHabitClockInput input() {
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
          // Written through the input's own marshaller. The null branch would write an explicit
          // null.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Binds the deleteHabitClock argument input to the variable input. The true flag marks the
     * field optional, so Data may hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteHabitClock", "deleteHabitClock", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final DeleteHabitClock deleteHabitClock;

    /**
     * Volatile lazy caches. If two threads race on first use, each computes and stores the same
     * value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteHabitClock deleteHabitClock) {
      this.deleteHabitClock = deleteHabitClock;
    }

    public DeleteHabitClock deleteHabitClock() {
      return this.deleteHabitClock;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // An absent outer object is written as null without building its marshaller.
          writer.writeObject($responseFields[0], deleteHabitClock != null ? deleteHabitClock.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The cached text includes the nested toString of each level. It stays correct because every
      // level's fields are final.
      if ($toString == null) {
        $toString = "Data{"
          + "deleteHabitClock=" + deleteHabitClock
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
        return ((this.deleteHabitClock == null) ? (that.deleteHabitClock == null) : this.deleteHabitClock.equals(that.deleteHabitClock));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null field, h = 1 * 1000003 ^ 0 = 1000003. The flag is written after the
      // hash, so a thread that sees it set also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteHabitClock == null) ? 0 : deleteHabitClock.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .deleteHabitClock(this.deleteHabitClock);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private DeleteHabitClock deleteHabitClock;

      Builder() {
      }

      public Builder deleteHabitClock(DeleteHabitClock deleteHabitClock) {
        this.deleteHabitClock = deleteHabitClock;
        return this;
      }

      /**
       * Rebuilds a copy of the current outer object, or builds a fresh one, after the mutator
       * edits it. A fresh builder needs __typename set, or build() fails.
       */
      public Builder deleteHabitClock(Mutator<DeleteHabitClock.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeleteHabitClock.Builder builder = this.deleteHabitClock != null ? this.deleteHabitClock.toBuilder() : DeleteHabitClock.builder();
        mutator.accept(builder);
        this.deleteHabitClock = builder.build();
        return this;
      }

      public Data build() {
        return new Data(deleteHabitClock);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each response it maps.
       */
      final DeleteHabitClock.Mapper deleteHabitClockFieldMapper = new DeleteHabitClock.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The optional outer object is read here, and its fields are delegated to the next mapper
        // level.
        final DeleteHabitClock deleteHabitClock = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteHabitClock>() {
          @Override
          public DeleteHabitClock read(ResponseReader reader) {
            return deleteHabitClockFieldMapper.map(reader);
          }
        });
        return new Data(deleteHabitClock);
      }
    }
  }

  public static class DeleteHabitClock {
    /**
     * __typename is required and deletedHabitClock is optional. Index 1 is read and written with
     * readObject and writeObject because it is a nested selection.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("deletedHabitClock", "deletedHabitClock", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final DeletedHabitClock deletedHabitClock;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a null deletedHabitClock is allowed and kept.
     */
    public DeleteHabitClock(String __typename, DeletedHabitClock deletedHabitClock) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.deletedHabitClock = deletedHabitClock;
    }

    public String __typename() {
      return this.__typename;
    }

    public DeletedHabitClock deletedHabitClock() {
      return this.deletedHabitClock;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A missing inner object is written as null; otherwise its own marshaller writes its
          // fields.
          writer.writeObject($responseFields[1], deletedHabitClock != null ? deletedHabitClock.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteHabitClock{"
          + "__typename=" + __typename + ", "
          + "deletedHabitClock=" + deletedHabitClock
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteHabitClock) {
        DeleteHabitClock that = (DeleteHabitClock) o;
        // The inner object is compared with a null guard, so two nulls are equal. Otherwise
        // DeletedHabitClock.equals compares its fields.
        return this.__typename.equals(that.__typename)
         && ((this.deletedHabitClock == null) ? (that.deletedHabitClock == null) : this.deletedHabitClock.equals(that.deletedHabitClock));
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
        // The inner hash comes from DeletedHabitClock.hashCode, which is itself cached. A null
        // inner object adds 0 after the second multiply.
        h ^= (deletedHabitClock == null) ? 0 : deletedHabitClock.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .deletedHabitClock(this.deletedHabitClock);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private DeletedHabitClock deletedHabitClock;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder deletedHabitClock(DeletedHabitClock deletedHabitClock) {
        this.deletedHabitClock = deletedHabitClock;
        return this;
      }

      /**
       * Same copy-edit-rebuild step as Data.Builder, one level down. A fresh DeletedHabitClock
       * builder needs __typename before build().
       */
      public Builder deletedHabitClock(Mutator<DeletedHabitClock.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeletedHabitClock.Builder builder = this.deletedHabitClock != null ? this.deletedHabitClock.toBuilder() : DeletedHabitClock.builder();
        mutator.accept(builder);
        this.deletedHabitClock = builder.build();
        return this;
      }

      public DeleteHabitClock build() {
        // deletedHabitClock may remain null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteHabitClock(__typename, deletedHabitClock);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteHabitClock> {
      final DeletedHabitClock.Mapper deletedHabitClockFieldMapper = new DeletedHabitClock.Mapper();

      @Override
      public DeleteHabitClock map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the nested deletedHabitClock object through the reused inner mapper.
        final DeletedHabitClock deletedHabitClock = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<DeletedHabitClock>() {
          @Override
          public DeletedHabitClock read(ResponseReader reader) {
            return deletedHabitClockFieldMapper.map(reader);
          }
        });
        return new DeleteHabitClock(__typename, deletedHabitClock);
      }
    }
  }

  public static class DeletedHabitClock {
    /**
     * id is created with forCustomType and CustomType.ID, so its entry is a CustomTypeField. That
     * makes the casts in the marshaller and Mapper hold, as long as this index order is kept.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Held as a String after the scalar adapter converts the ID value, and may be null because the
     * field is optional.
     */
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeletedHabitClock(String __typename, String id) {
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
          // The cast to CustomTypeField lets the writer apply the adapter registered for
          // CustomType.ID when writing id.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeletedHabitClock{"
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
      if (o instanceof DeletedHabitClock) {
        DeletedHabitClock that = (DeletedHabitClock) o;
        // id is compared with a null guard, so two objects with null ids and the same __typename
        // are equal.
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
        // Example: for a __typename hash t and a null id, the result is (1000003 ^ t) * 1000003,
        // since xor with 0 leaves it unchanged.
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
       * id may stay null; only __typename is required.
       */
      public DeletedHabitClock build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeletedHabitClock(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeletedHabitClock> {
      @Override
      public DeletedHabitClock map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType converts the raw value with the adapter for CustomType.ID, and the result
        // is stored as a String, which may be null.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new DeletedHabitClock(__typename, id);
      }
    }
  }
}
