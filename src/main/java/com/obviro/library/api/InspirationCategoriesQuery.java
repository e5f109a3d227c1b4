/*
 * Describes one GraphQL query that lists the inspiration categories of a given type, with each
 * category's ID and name, and converts the reply into immutable value objects. The query is built
 * from an InspirationCategoryTypeEnum value, which is held in Variables and sent as its raw string
 * for the $type argument. Parsing runs the reply through Data.Mapper, which reads the top-level
 * list and hands each element to InspirationCategory.Mapper. Each value class's $responseFields
 * table fixes the order in which its mapper reads and its marshaller writes, and it must agree
 * with the query text.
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
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.InspirationCategoryTypeEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class InspirationCategoriesQuery implements Query<InspirationCategoriesQuery.Data, InspirationCategoriesQuery.Data, InspirationCategoriesQuery.Variables> {
  // Fixed identifier returned by operationId(); it is the same for every variable value.
  public static final String OPERATION_ID = "4808c8e3b41ba9d7d33214f1d74332c20c103e997b59577eb39fbdeb723d59d8";

  // Minified when the class loads; it selects only __typename, id and name, which is all that
  // InspirationCategory reads.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query InspirationCategoriesQuery($type:InspirationCategoryTypeEnum!) {\n"
        + "  inspirationCategories(type:$type) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "InspirationCategoriesQuery";
    }
  };

  private final InspirationCategoriesQuery.Variables variables;

  // The query requires the type argument, so a null is rejected here before any variables are
  // built.
  public InspirationCategoriesQuery(InspirationCategoryTypeEnum type) {
    Utils.checkNotNull(type, "type == null");
    variables = new InspirationCategoriesQuery.Variables(type);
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
  public InspirationCategoriesQuery.Data wrapData(InspirationCategoriesQuery.Data data) {
    // Data serves as both the raw and the wrapped result, so it is returned unchanged.
    return data;
  }

  @Override
  public InspirationCategoriesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<InspirationCategoriesQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call, with its own nested category mapper.
    return new InspirationCategoriesQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<InspirationCategoriesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON reply and runs it through responseFieldMapper(); the adapters convert custom
    // scalars such as the ID field.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<InspirationCategoriesQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // The type is checked only in build(), so it can be set at any point before that call.
  public static final class Builder {
    private InspirationCategoryTypeEnum type;

    Builder() {
    }

    public Builder type(InspirationCategoryTypeEnum type) {
      this.type = type;
      return this;
    }

    public InspirationCategoriesQuery build() {
      Utils.checkNotNull(type, "type == null");
      return new InspirationCategoriesQuery(type);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final InspirationCategoryTypeEnum type;

    /**
     * Holds the enum itself under "type"; the string form is produced only by the marshaller. The
     * map is transient and is filled by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(InspirationCategoryTypeEnum type) {
      this.type = type;
      this.valueMap.put("type", type);
    }

    public InspirationCategoryTypeEnum type() {
      return type;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the single-entry map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sends the enum's raw value as a string. Variables built through the query constructor
          // never hold null here, because that constructor rejects null.
          writer.writeString("type", type != null ? type.rawValue() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single list field whose type argument is bound to the $type variable; the true flag makes
     * the whole list optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("inspirationCategories", "inspirationCategories", new UnmodifiableMapBuilder<String, Object>(1)
          .put("type", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "type")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply holds no list.
     */
    final List<InspirationCategory> inspirationCategories;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept as a separate flag so that a hash of 0 is also cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<InspirationCategory> inspirationCategories) {
      this.inspirationCategories = inspirationCategories;
    }

    public List<InspirationCategory> inspirationCategories() {
      return this.inspirationCategories;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element goes through its own category marshaller; null elements are written as
          // null.
          writer.writeList($responseFields[0], inspirationCategories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((InspirationCategory) item).marshaller() : null);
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
          + "inspirationCategories=" + inspirationCategories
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
        // Null-safe: two Data objects that both hold null lists are equal; otherwise List.equals
        // compares the elements in order.
        return ((this.inspirationCategories == null) ? (that.inspirationCategories == null) : this.inspirationCategories.equals(that.inspirationCategories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null list the result is 1 * 1000003 ^ 0 = 1000003; otherwise the list's own hash
        // is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= (inspirationCategories == null) ? 0 : inspirationCategories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      // Shares the list reference with the builder; the list is not copied.
      builder.inspirationCategories = this.inspirationCategories;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<InspirationCategory> inspirationCategories;

      Builder() {
      }

      public Builder inspirationCategories(List<InspirationCategory> inspirationCategories) {
        this.inspirationCategories = inspirationCategories;
        return this;
      }

      /**
       * No checks here: a null list is allowed.
       */
      public Data build() {
        return new Data(inspirationCategories);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Shared across all elements that this mapper reads.
       */
      final InspirationCategoriesQuery.InspirationCategory.Mapper inspirationCategoryFieldMapper = new InspirationCategoriesQuery.InspirationCategory.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the list in the order of the reply; each item reader reads one object and
        // delegates it to the category mapper.
        final List<InspirationCategory> inspirationCategories = reader.readList($responseFields[0], new ResponseReader.ListReader<InspirationCategory>() {
              @Override
              public InspirationCategory read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<InspirationCategory>() {
                  @Override
                  public InspirationCategory read(ResponseReader reader) {
                    return inspirationCategoryFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Data(inspirationCategories);
      }
    }
  }

  public static class InspirationCategory {
    /**
     * __typename and id are required (false flag); name is optional. This order matches map() and
     * the marshaller.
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

    /**
     * Rejects a null __typename or id so that the required fields are always present; name may be
     * null.
     */
    public InspirationCategory(String __typename, String id, String name) {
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
          // The cast routes the ID through the custom-type adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InspirationCategory{"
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
      if (o instanceof InspirationCategory) {
        InspirationCategory that = (InspirationCategory) o;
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
        // Three multiply-then-XOR rounds, one per field in declaration order; null fields add 0.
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

      /**
       * Checks the two required fields here, so a missing one fails at build time and the message
       * names the field.
       */
      public InspirationCategory build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new InspirationCategory(__typename, id, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<InspirationCategory> {
      @Override
      public InspirationCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the ID through the custom-type adapter; the constructor then rejects a null
        // __typename or id coming from the reply.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new InspirationCategory(__typename, id, name);
      }
    }
  }
}
