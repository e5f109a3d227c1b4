/*
 * Sends one GraphQL mutation that takes an example ID and reads back the type name and optional id
 * of the object the mutation field returns. The operation is created from a non-null exampleId
 * string, either directly or through Builder, and the string is stored in Variables. Variables'
 * marshaller writes it as an ID custom scalar for QUERY_DOCUMENT. On reply, parse hands the source
 * to the library parser, which runs Data.Mapper and then
 * CreateActivityDescriptionExampleSelectionLog.Mapper, each reading fields by index from its
 * $responseFields array. The value classes are immutable and cache toString and hashCode in
 * volatile fields after the first call.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UseActivityExampleLogMutation implements Mutation<UseActivityExampleLogMutation.Data, UseActivityExampleLogMutation.Data, UseActivityExampleLogMutation.Variables> {
  // Returned unchanged by operationId(). It is a literal, so changing QUERY_DOCUMENT does not
  // update it.
  public static final String OPERATION_ID = "cc5c3a6fecd2147b8d61b1bea36ead36d746ecc6ba5d2ccf309104a81316818c";

  // Minified at class load. $exampleId is declared ID!, a non-null type, which the constructor's
  // null check mirrors on the client side.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UseActivityExampleLogMutation($exampleId:ID!) {\n"
        + "  createActivityDescriptionExampleSelectionLog(exampleId:$exampleId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}"
  );

  // Shared instance returned by name(), carrying the operation name used in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UseActivityExampleLogMutation";
    }
  };

  private final UseActivityExampleLogMutation.Variables variables;

  public UseActivityExampleLogMutation(String exampleId) {
    // Rejects a null exampleId before Variables is created, so Variables built here always holds a
    // value.
    Utils.checkNotNull(exampleId, "exampleId == null");
    variables = new UseActivityExampleLogMutation.Variables(exampleId);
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
  public UseActivityExampleLogMutation.Data wrapData(UseActivityExampleLogMutation.Data data) {
    // The raw and wrapped result types are both Data, so the argument is returned as is.
    return data;
  }

  @Override
  public UseActivityExampleLogMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UseActivityExampleLogMutation.Data> responseFieldMapper() {
    // Makes a fresh mapper on each call, each with its own child mapper.
    return new UseActivityExampleLogMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UseActivityExampleLogMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the JSON and builds Data through responseFieldMapper(). The
    // adapters given here convert the reply's ID field.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UseActivityExampleLogMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses the library's default scalar adapters when none are supplied.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Holds exampleId until build(). The setter accepts null without complaint and leaves the check
  // to build().
  public static final class Builder {
    private String exampleId;

    Builder() {
    }

    public Builder exampleId(String exampleId) {
      this.exampleId = exampleId;
      return this;
    }

    public UseActivityExampleLogMutation build() {
      // Uses the same check and message as the constructor, raised before any operation exists.
      Utils.checkNotNull(exampleId, "exampleId == null");
      return new UseActivityExampleLogMutation(exampleId);
    }
  }

  // The single variable, kept both as a typed field and in a name-keyed map, both filled once in
  // the constructor.
  public static final class Variables extends Operation.Variables {
    private final String exampleId;

    /**
     * Keyed by the variable name from QUERY_DOCUMENT. It is transient, so Java serialization skips
     * it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String exampleId) {
      this.exampleId = exampleId;
      this.valueMap.put("exampleId", exampleId);
    }

    public String exampleId() {
      return exampleId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot alter the variables sent with the mutation.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as a custom scalar of type CustomType.ID rather than as a plain string, so its
          // JSON form comes from the adapter for that type.
          writer.writeCustom("exampleId", CustomType.ID, exampleId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's exampleId argument to the variable of the same name. The
     * true flag marks the field nullable, so the reply may carry no record.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createActivityDescriptionExampleSelectionLog", "createActivityDescriptionExampleSelectionLog", new UnmodifiableMapBuilder<String, Object>(1)
          .put("exampleId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "exampleId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateActivityDescriptionExampleSelectionLog createActivityDescriptionExampleSelectionLog;

    /**
     * Lazy cache for toString and hashCode, used together with the two fields below. The fields
     * are volatile so a result written by one thread is visible to others, and a race only
     * recomputes the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateActivityDescriptionExampleSelectionLog createActivityDescriptionExampleSelectionLog) {
      this.createActivityDescriptionExampleSelectionLog = createActivityDescriptionExampleSelectionLog;
    }

    public CreateActivityDescriptionExampleSelectionLog createActivityDescriptionExampleSelectionLog() {
      return this.createActivityDescriptionExampleSelectionLog;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates to the record's own marshaller, or writes a null object when there is no
          // record.
          writer.writeObject($responseFields[0], createActivityDescriptionExampleSelectionLog != null ? createActivityDescriptionExampleSelectionLog.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createActivityDescriptionExampleSelectionLog=" + createActivityDescriptionExampleSelectionLog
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
        // Uses a null-aware comparison, so two Data objects whose records are both null compare
        // equal.
        return ((this.createActivityDescriptionExampleSelectionLog == null) ? (that.createActivityDescriptionExampleSelectionLog == null) : this.createActivityDescriptionExampleSelectionLog.equals(that.createActivityDescriptionExampleSelectionLog));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null record the hash is 1 × 1000003 XOR 0 = 1000003. Otherwise the record's hash is
      // XOR-ed into 1000003. The flag is set only after $hashCode is stored.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createActivityDescriptionExampleSelectionLog == null) ? 0 : createActivityDescriptionExampleSelectionLog.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.createActivityDescriptionExampleSelectionLog = this.createActivityDescriptionExampleSelectionLog;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateActivityDescriptionExampleSelectionLog createActivityDescriptionExampleSelectionLog;

      Builder() {
      }

      public Builder createActivityDescriptionExampleSelectionLog(CreateActivityDescriptionExampleSelectionLog createActivityDescriptionExampleSelectionLog) {
        this.createActivityDescriptionExampleSelectionLog = createActivityDescriptionExampleSelectionLog;
        return this;
      }

      /**
       * Rebuilds the record from its current values, or from an empty builder, after the mutator
       * edits it. When starting empty, __typename must be set or build() fails.
       */
      public Builder createActivityDescriptionExampleSelectionLog(Mutator<CreateActivityDescriptionExampleSelectionLog.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateActivityDescriptionExampleSelectionLog.Builder builder = this.createActivityDescriptionExampleSelectionLog != null ? this.createActivityDescriptionExampleSelectionLog.toBuilder() : CreateActivityDescriptionExampleSelectionLog.builder();
        mutator.accept(builder);
        this.createActivityDescriptionExampleSelectionLog = builder.build();
        return this;
      }

      public Data build() {
        return new Data(createActivityDescriptionExampleSelectionLog);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Child mapper created once per Data.Mapper and reused for each record it reads.
       */
      final UseActivityExampleLogMutation.CreateActivityDescriptionExampleSelectionLog.Mapper createActivityDescriptionExampleSelectionLogFieldMapper = new UseActivityExampleLogMutation.CreateActivityDescriptionExampleSelectionLog.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final CreateActivityDescriptionExampleSelectionLog createActivityDescriptionExampleSelectionLog = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateActivityDescriptionExampleSelectionLog>() {
          @Override
          public CreateActivityDescriptionExampleSelectionLog read(ResponseReader reader) {
            return createActivityDescriptionExampleSelectionLogFieldMapper.map(reader);
          }
        });
        return new Data(createActivityDescriptionExampleSelectionLog);
      }
    }
  }

  // The object returned by the mutation field: a required type name and an id that may be null.
  public static class CreateActivityDescriptionExampleSelectionLog {
    /**
     * Index 1 is a nullable (true) custom ID scalar. The marshaller and Mapper use these indexes,
     * so the order of entries matters.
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

    public CreateActivityDescriptionExampleSelectionLog(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // id is stored without a check, so a reply with a null id still yields an object.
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
          // The cast matches forCustomType at index 1, and a null id is handed to the writer as
          // is.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateActivityDescriptionExampleSelectionLog{"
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
      if (o instanceof CreateActivityDescriptionExampleSelectionLog) {
        CreateActivityDescriptionExampleSelectionLog that = (CreateActivityDescriptionExampleSelectionLog) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same fold as Data over two fields. A null id contributes 0 after the second
      // multiply, so the hash then depends on __typename alone.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      return builder;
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

      public CreateActivityDescriptionExampleSelectionLog build() {
        // Only __typename is checked, and id may stay null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateActivityDescriptionExampleSelectionLog(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateActivityDescriptionExampleSelectionLog> {
      @Override
      public CreateActivityDescriptionExampleSelectionLog map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The adapter for CustomType.ID converts the raw value. A null id passes through to the
        // constructor, which accepts it.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new CreateActivityDescriptionExampleSelectionLog(__typename, id);
      }
    }
  }
}
