/*
 * Requests the list of task classifications over GraphQL with no variables, and maps the JSON
 * reply into value objects that hold each item's __typename, id and name. Parsing runs from
 * parse() into Apollo's SimpleOperationResponseParser, which gets a Data.Mapper from
 * responseFieldMapper(). That mapper reads the taskClassifications list and hands each element to
 * a TaskClassification.Mapper. The marshaller() methods walk the same path the other way, writing
 * the objects back under the same field descriptors. Each nested class keeps its descriptors in a
 * static $responseFields array that its mapper and marshaller index by position, so the array
 * order, the read order and the write order must stay in step.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TaskClassificationsQuery implements Query<TaskClassificationsQuery.Data, TaskClassificationsQuery.Data, Operation.Variables> {
  // Returned unchanged by operationId() for every instance, since this query has no variables that
  // could vary per instance.
  public static final String OPERATION_ID = "74e8979558f05eca57ba5b45b04c31e4e47ecdc96c0cda7ef465276200030dba";

  // Minified once when the class loads, so every call to queryDocument() returns the same compact
  // string. The selection here must name the same fields, with the same nesting, as the
  // $responseFields arrays of Data and TaskClassification, or the mappers will look for keys the
  // reply does not contain.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TaskClassificationsQuery {\n"
        + "  taskClassifications {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TaskClassificationsQuery";
    }
  };

  private final Operation.Variables variables;

  // The query declares no arguments, so it uses Apollo's shared empty variables object rather than
  // a Variables subclass of its own.
  public TaskClassificationsQuery() {
    variables = Operation.EMPTY_VARIABLES;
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
  public TaskClassificationsQuery.Data wrapData(TaskClassificationsQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TaskClassificationsQuery.Data> responseFieldMapper() {
    return new TaskClassificationsQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<TaskClassificationsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Hands the raw reply and this operation to Apollo's parser, which gets the mapper from
    // responseFieldMapper() and uses the given adapters to convert custom scalars such as the ID
    // field.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TaskClassificationsQuery.Data> parse(BufferedSource source) throws IOException {
    // Falls back to the library's default scalar adapters; call the two-argument form when custom
    // scalars need adapters of their own.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    Builder() {
    }

    /**
     * There is nothing to configure, so this builds the same variable-free query as the public
     * constructor.
     */
    public TaskClassificationsQuery build() {
      return new TaskClassificationsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single descriptor for the top-level list. Its true flag marks the field optional, so a
     * null value in the reply is accepted, and the Data constructor does not reject a null list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("taskClassifications", "taskClassifications", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Stored as the reference passed in, with no copy. The list must not change after
     * construction, or the memoized toString and hashCode below stop matching it.
     */
    final List<TaskClassification> taskClassifications;

    /**
     * These three transient volatile fields cache toString and hashCode, filled lazily on first
     * use. If two threads compute a value at once, no harm follows, because the result depends
     * only on the final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<TaskClassification> taskClassifications) {
      this.taskClassifications = taskClassifications;
    }

    public List<TaskClassification> taskClassifications() {
      return this.taskClassifications;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], taskClassifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // A null element is written as a null object. Any other element supplies its own
                // marshaller, which writes its __typename, id and name.
                listItemWriter.writeObject(item != null ? ((TaskClassification) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "taskClassifications=" + taskClassifications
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
        return ((this.taskClassifications == null) ? (that.taskClassifications == null) : this.taskClassifications.equals(that.taskClassifications));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: for a null list, h starts at 1, becomes 1 * 1000003 = 1000003, and XOR
        // with 0 leaves 1000003. The flag is written after $hashCode, so a thread that sees the
        // flag true also sees the stored value.
        int h = 1;
        h *= 1000003;
        h ^= (taskClassifications == null) ? 0 : taskClassifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies the list reference, not its elements, so build() on an unchanged builder yields an
      // equal Data.
      Builder builder = new Builder();
      builder.taskClassifications = this.taskClassifications;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<TaskClassification> taskClassifications;

      Builder() {
      }

      public Builder taskClassifications(List<TaskClassification> taskClassifications) {
        this.taskClassifications = taskClassifications;
        return this;
      }

      public Data build() {
        return new Data(taskClassifications);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every list element, since the element mapper
       * keeps no state between calls.
       */
      final TaskClassificationsQuery.TaskClassification.Mapper taskClassificationFieldMapper = new TaskClassificationsQuery.TaskClassification.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The list reader calls the inner reader once per element. Each element arrives as a
        // nested object whose fields are mapped by taskClassificationFieldMapper.
        final List<TaskClassification> taskClassifications = reader.readList($responseFields[0], new ResponseReader.ListReader<TaskClassification>() {
              @Override
              public TaskClassification read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<TaskClassification>() {
                  @Override
                  public TaskClassification read(ResponseReader reader) {
                    return taskClassificationFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Data(taskClassifications);
      }
    }
  }

  public static class TaskClassification {
    /**
     * Descriptors in the order the mapper reads them and the marshaller writes them. __typename
     * and id have the optional flag false, and id goes through the CustomType.ID scalar path. name
     * may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TaskClassification(String __typename, String id, String name) {
      // __typename and id must be non-null, so a reply that lacks either fails here during
      // mapping. name has no such check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TaskClassification{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TaskClassification) {
        TaskClassification that = (TaskClassification) o;
        // Compares all three fields, with null matching null, so two items from separate replies
        // that have the same type name, id and name are equal.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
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
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public TaskClassification build() {
        // Checks the required fields before construction, with the same messages the constructor
        // uses, so a builder that never set __typename or id fails here.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new TaskClassification(__typename, id, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TaskClassification> {
      @Override
      public TaskClassification map(ResponseReader reader) {
        // Reads in $responseFields order. The cast on the second read matches the descriptor built
        // by forCustomType.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new TaskClassification(__typename, id, name);
      }
    }
  }
}
