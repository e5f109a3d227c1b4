/*
 * Defines one GraphQL query for the Apollo runtime that fetches a list of inspiration categories,
 * filtered by a required type and an optional grade, each with an id, a name and a one-level list
 * of child categories. Callers set type and grade through Builder, and the query stores them in
 * Variables, which serialises them for the request. The runtime sends QUERY_DOCUMENT with those
 * variables and parses the reply through parse. Parsing drives Data.Mapper, which hands each list
 * element to InspirationCategoriesV2.Mapper, which in turn hands each child to Child.Mapper. The
 * marshallers walk the same field tables to write the model back out, and every model class keeps
 * final fields with lazily cached toString and hashCode.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Input;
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
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.InspirationCategoryTypeEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class InspirationCategoriesV2Query implements Query<InspirationCategoriesV2Query.Data, InspirationCategoriesV2Query.Data, InspirationCategoriesV2Query.Variables> {
  // Returned unchanged by operationId() as the fixed identifier of this operation.
  public static final String OPERATION_ID = "b966436466091185f4b563f92150fee3f9d480e3ee23215d165bd7b66ba04c9b";

  // Minified once when the class loads, so queryDocument() hands out the same compacted string on
  // each call. The field names here must match the $responseFields tables below, because the
  // mappers read the reply by those names. $type is declared non-null (!) and $grade nullable,
  // which is why only type is required by Builder.build().
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query InspirationCategoriesV2Query($type:InspirationCategoryTypeEnum!, $grade:ActivityDescriptionExampleGradeEnum) {\n"
        + "  inspirationCategoriesV2(type:$type, grade:$grade) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    children {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // A single shared anonymous instance, so name() returns the same object on each call.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "InspirationCategoriesV2Query";
    }
  };

  // Set once in the constructor and returned as is by variables(), so a query object always sends
  // the same arguments.
  private final InspirationCategoriesV2Query.Variables variables;

  // Both arguments must be non-null. grade is an Input wrapper, so leaving the grade out is
  // expressed as Input.absent() rather than as a null argument.
  public InspirationCategoriesV2Query(InspirationCategoryTypeEnum type, Input<ActivityDescriptionExampleGradeEnum> grade) {
    Utils.checkNotNull(type, "type == null");
    Utils.checkNotNull(grade, "grade == null");
    variables = new InspirationCategoriesV2Query.Variables(type, grade);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data serves as both the parsed data type and the wrapped result, so no conversion happens
  // here.
  @Override
  public InspirationCategoriesV2Query.Data wrapData(InspirationCategoriesV2Query.Data data) {
    return data;
  }

  @Override
  public InspirationCategoriesV2Query.Variables variables() {
    return variables;
  }

  // Returns a new Data.Mapper on each call, and each mapper creates its own nested element mapper.
  @Override
  public ResponseFieldMapper<InspirationCategoriesV2Query.Data> responseFieldMapper() {
    return new InspirationCategoriesV2Query.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Parses the JSON reply from the source, building Data through responseFieldMapper() and
  // converting custom scalars such as the ID fields through the given adapters.
  @Override
  public Response<InspirationCategoriesV2Query.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Same as the two-argument form, using ScalarTypeAdapters.DEFAULT.
  @Override
  public Response<InspirationCategoriesV2Query.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Mutable collector for the query arguments. type starts null and must be set before build().
  // grade starts absent, so an untouched grade is left out of the request entirely.
  public static final class Builder {
    private InspirationCategoryTypeEnum type;

    private Input<ActivityDescriptionExampleGradeEnum> grade = Input.absent();

    Builder() {
    }

    public Builder type(InspirationCategoryTypeEnum type) {
      this.type = type;
      return this;
    }

    /**
     * Input.fromNullable marks grade as defined even when the argument is null, so grade(null)
     * sends an explicit null instead of omitting the variable. gradeInput(Input.absent()) omits it
     * again.
     */
    public Builder grade(ActivityDescriptionExampleGradeEnum grade) {
      this.grade = Input.fromNullable(grade);
      return this;
    }

    /**
     * Accepts a ready-made Input so the caller chooses between absent and defined; the wrapper
     * itself may not be null.
     */
    public Builder gradeInput(Input<ActivityDescriptionExampleGradeEnum> grade) {
      this.grade = Utils.checkNotNull(grade, "grade == null");
      return this;
    }

    /**
     * Fails here on a missing type with the same message the query constructor would give.
     */
    public InspirationCategoriesV2Query build() {
      Utils.checkNotNull(type, "type == null");
      return new InspirationCategoriesV2Query(type, grade);
    }
  }

  // Holds the argument values and exposes them two ways: valueMap for lookup by name, and
  // marshaller for writing the JSON variables object. Both follow the same rule that grade appears
  // only when its Input is defined.
  public static final class Variables extends Operation.Variables {
    private final InspirationCategoryTypeEnum type;

    private final Input<ActivityDescriptionExampleGradeEnum> grade;

    /**
     * LinkedHashMap keeps insertion order, type first and then grade. It is transient, so it is
     * not written out by Java serialisation.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(InspirationCategoryTypeEnum type, Input<ActivityDescriptionExampleGradeEnum> grade) {
      this.type = type;
      this.grade = grade;
      this.valueMap.put("type", type);
      // Example: with grade absent the map is {type=…}; after grade(null) it is {type=…,
      // grade=null}.
      if (grade.defined) {
        this.valueMap.put("grade", grade.value);
      }
    }

    public InspirationCategoryTypeEnum type() {
      return type;
    }

    public Input<ActivityDescriptionExampleGradeEnum> grade() {
      return grade;
    }

    /**
     * Read-only view, so callers cannot change the stored arguments through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Enum arguments are written by their rawValue string rather than by the Java constant
          // name.
          writer.writeString("type", type != null ? type.rawValue() : null);
          // An undefined grade writes no grade key at all, while a defined null writes grade as
          // null.
          if (grade.defined) {
            writer.writeString("grade", grade.value != null ? grade.value.rawValue() : null);
          }
        }
      };
    }
  }

  // Root result holding the list returned under inspirationCategoriesV2. The list is stored as
  // given, and its elements may be null; the marshaller writes such entries as null objects.
  public static class Data implements Operation.Data {
    /**
     * The field's arguments refer to the query variables by name (kind Variable) rather than to
     * fixed values, and the true flag marks the list as optional. Index 0 is used by both the
     * mapper and the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("inspirationCategoriesV2", "inspirationCategoriesV2", new UnmodifiableMapBuilder<String, Object>(2)
          .put("type", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "type")
            .build())
          .put("grade", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "grade")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<InspirationCategoriesV2> inspirationCategoriesV2;

    /**
     * These caches are filled lazily on first use. volatile makes a filled value visible to other
     * threads, and transient keeps them out of serialisation.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<InspirationCategoriesV2> inspirationCategoriesV2) {
      this.inspirationCategoriesV2 = inspirationCategoriesV2;
    }

    public List<InspirationCategoriesV2> inspirationCategoriesV2() {
      return this.inspirationCategoriesV2;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written through its own marshaller, so nested category and child
          // fields are emitted by their own classes in the order their mappers read them.
          writer.writeList($responseFields[0], inspirationCategoriesV2, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((InspirationCategoriesV2) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    /**
     * Built on first call and reused; the list's own toString supplies the element text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "inspirationCategoriesV2=" + inspirationCategoriesV2
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Null-safe comparison of the lists, which are equal only when they hold equal elements in
      // the same order.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.inspirationCategoriesV2 == null) ? (that.inspirationCategoriesV2 == null) : this.inspirationCategoriesV2.equals(that.inspirationCategoriesV2));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then reused. With a null list, h = 1 * 1000003 ^ 0 = 1000003. Two
      // threads may both compute it, but they get the same value because the field is final.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (inspirationCategoriesV2 == null) ? 0 : inspirationCategoriesV2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the list reference, not its contents, so the builder and this Data share one list.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.inspirationCategoriesV2 = this.inspirationCategoriesV2;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<InspirationCategoriesV2> inspirationCategoriesV2;

      Builder() {
      }

      public Builder inspirationCategoriesV2(List<InspirationCategoriesV2> inspirationCategoriesV2) {
        this.inspirationCategoriesV2 = inspirationCategoriesV2;
        return this;
      }

      public Data build() {
        return new Data(inspirationCategoriesV2);
      }
    }

    /**
     * Holds one element mapper that is reused for every item in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final InspirationCategoriesV2Query.InspirationCategoriesV2.Mapper inspirationCategoriesV2FieldMapper = new InspirationCategoriesV2Query.InspirationCategoriesV2.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader for each element, and readObject hands that element's own
        // reader to the nested mapper.
        final List<InspirationCategoriesV2> inspirationCategoriesV2 = reader.readList($responseFields[0], new ResponseReader.ListReader<InspirationCategoriesV2>() {
              @Override
              public InspirationCategoriesV2 read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<InspirationCategoriesV2>() {
                  @Override
                  public InspirationCategoriesV2 read(ResponseReader reader) {
                    return inspirationCategoriesV2FieldMapper.map(reader);
                  }
                });
              }
            });
        return new Data(inspirationCategoriesV2);
      }
    }
  }

  // One category from the reply. __typename and id are required, while name and children may be
  // null, matching the false and true flags in $responseFields.
  public static class InspirationCategoriesV2 {
    /**
     * map and marshaller both use indexes 0 to 3 by position. Index 1 must stay a custom-type
     * field because both sides cast it to CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("children", "children", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final List<Child> children;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or id throws here with the field named, so a reply lacking either makes
     * Mapper.map fail rather than return a partial object.
     */
    public InspirationCategoriesV2(String __typename, String id, String name, List<Child> children) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.children = children;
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

    public List<Child> children() {
      return this.children;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id goes through the ID custom type, the counterpart of readCustomType in the mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeList($responseFields[3], children, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Child) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InspirationCategoriesV2{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "children=" + children
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InspirationCategoriesV2) {
        InspirationCategoriesV2 that = (InspirationCategoriesV2) o;
        // Null-safe comparison of all four fields. Two categories with different children lists,
        // or with the same children in a different order, are not equal.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.children == null) ? (that.children == null) : this.children.equals(that.children));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data: start at 1, then for each field multiply by 1000003 and XOR in the
      // field's hash, counting null as 0. int overflow wraps around.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (children == null) ? 0 : children.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies references, so children is shared with this object rather than duplicated.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      builder.children = this.children;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private List<Child> children;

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

      public Builder children(List<Child> children) {
        this.children = children;
        return this;
      }

      /**
       * Checks the two required fields before construction, with the same messages as the
       * constructor.
       */
      public InspirationCategoriesV2 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new InspirationCategoriesV2(__typename, id, name, children);
      }
    }

    /**
     * One Child mapper serves every child of this category.
     */
    public static final class Mapper implements ResponseFieldMapper<InspirationCategoriesV2> {
      final InspirationCategoriesV2Query.Child.Mapper childFieldMapper = new InspirationCategoriesV2Query.Child.Mapper();

      @Override
      public InspirationCategoriesV2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID custom scalar is read through the scalar adapters and returned as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final List<Child> children = reader.readList($responseFields[3], new ResponseReader.ListReader<Child>() {
              @Override
              public Child read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Child>() {
                  @Override
                  public Child read(ResponseReader reader) {
                    return childFieldMapper.map(reader);
                  }
                });
              }
            });
        return new InspirationCategoriesV2(__typename, id, name, children);
      }
    }
  }

  // Leaf category with the same required __typename and id and optional name as its parent type,
  // but with no children field, so nesting stops at one level.
  public static class Child {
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

    public Child(String __typename, String id, String name) {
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
          // Writes the three fields in the same order in which Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child{"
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
      if (o instanceof Child) {
        Child that = (Child) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiply-by-1000003 then XOR, one per field. __typename and id are
      // non-null after construction, so their hashes always contribute.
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

      /**
       * Fails on a missing __typename or id before the constructor would.
       */
      public Child build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Child(__typename, id, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Child> {
      @Override
      public Child map(ResponseReader reader) {
        // Reads in field-table order. The constructor then rejects a reply without __typename or
        // id.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Child(__typename, id, name);
      }
    }
  }
}
