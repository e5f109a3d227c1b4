/*
 * Defines an argument-free GraphQL query for the Apollo runtime that fetches the inspiration grade
 * groups, each with an id, a name and an optional integer grade level. The runtime sends
 * QUERY_DOCUMENT with empty variables and parses the reply through Data.Mapper, which maps each
 * list element with InspirationGradeGroup.Mapper. The marshallers write the same fields back in
 * the order the mappers read them. The model classes keep final fields and cache their toString
 * and hashCode on first use.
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
public final class InspirationGradeGroupQuery implements Query<InspirationGradeGroupQuery.Data, InspirationGradeGroupQuery.Data, Operation.Variables> {
  public static final String OPERATION_ID = "7d5af5572df5e69133a37f39b95d4ee3fd4f3cd0a4a6f9baa574af5a8dc6f049";

  // Minified once at class load. The field names must match the $responseFields tables, because
  // the mappers read the reply by name.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query InspirationGradeGroupQuery {\n"
        + "  inspirationGradeGroup {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    gradeLevel\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "InspirationGradeGroupQuery";
    }
  };

  // Always Operation.EMPTY_VARIABLES, because the query declares no arguments.
  private final Operation.Variables variables;

  public InspirationGradeGroupQuery() {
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
  public InspirationGradeGroupQuery.Data wrapData(InspirationGradeGroupQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  // Returns a fresh mapper, which creates its own element mapper.
  @Override
  public ResponseFieldMapper<InspirationGradeGroupQuery.Data> responseFieldMapper() {
    return new InspirationGradeGroupQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Parses the JSON reply using the given adapters, which handle the ID custom scalars.
  @Override
  public Response<InspirationGradeGroupQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<InspirationGradeGroupQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Has nothing to set; build() is equivalent to calling the public constructor.
  public static final class Builder {
    Builder() {
    }

    public InspirationGradeGroupQuery build() {
      return new InspirationGradeGroupQuery();
    }
  }

  // Root result holding the optional inspirationGradeGroup list. The field takes no arguments, so
  // its argument map is null.
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forList("inspirationGradeGroup", "inspirationGradeGroup", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<InspirationGradeGroup> inspirationGradeGroup;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<InspirationGradeGroup> inspirationGradeGroup) {
      this.inspirationGradeGroup = inspirationGradeGroup;
    }

    public List<InspirationGradeGroup> inspirationGradeGroup() {
      return this.inspirationGradeGroup;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each non-null element writes itself through its own marshaller, and null elements are
          // written as null objects.
          writer.writeList($responseFields[0], inspirationGradeGroup, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((InspirationGradeGroup) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused, since the field it reads never changes.
      if ($toString == null) {
        $toString = "Data{"
          + "inspirationGradeGroup=" + inspirationGradeGroup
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
        return ((this.inspirationGradeGroup == null) ? (that.inspirationGradeGroup == null) : this.inspirationGradeGroup.equals(that.inspirationGradeGroup));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached. With a null list the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (inspirationGradeGroup == null) ? 0 : inspirationGradeGroup.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shares the list reference with this Data rather than copying it.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.inspirationGradeGroup = this.inspirationGradeGroup;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<InspirationGradeGroup> inspirationGradeGroup;

      Builder() {
      }

      public Builder inspirationGradeGroup(List<InspirationGradeGroup> inspirationGradeGroup) {
        this.inspirationGradeGroup = inspirationGradeGroup;
        return this;
      }

      public Data build() {
        return new Data(inspirationGradeGroup);
      }
    }

    /**
     * One element mapper is created per Data mapper and reused for every list item.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final InspirationGradeGroupQuery.InspirationGradeGroup.Mapper inspirationGradeGroupFieldMapper = new InspirationGradeGroupQuery.InspirationGradeGroup.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final List<InspirationGradeGroup> inspirationGradeGroup = reader.readList($responseFields[0], new ResponseReader.ListReader<InspirationGradeGroup>() {
              @Override
              public InspirationGradeGroup read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<InspirationGradeGroup>() {
                  @Override
                  public InspirationGradeGroup read(ResponseReader reader) {
                    return inspirationGradeGroupFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Data(inspirationGradeGroup);
      }
    }
  }

  // One grade group from the reply. __typename and id are required, while name and gradeLevel may
  // be null.
  public static class InspirationGradeGroup {
    /**
     * map and marshaller both use positions 0 to 3, and both cast position 1 to CustomTypeField.
     * Any reordering must keep the two in step.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("gradeLevel", "gradeLevel", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    /**
     * Boxed Integer, so a null gradeLevel stays null instead of turning into 0.
     */
    final Integer gradeLevel;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws on a null __typename or id, so a reply without either fails mapping rather than
     * yielding a partial object.
     */
    public InspirationGradeGroup(String __typename, String id, String name, Integer gradeLevel) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.gradeLevel = gradeLevel;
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

    public Integer gradeLevel() {
      return this.gradeLevel;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is written through the ID custom type, mirroring readCustomType in the mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeInt($responseFields[3], gradeLevel);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InspirationGradeGroup{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "gradeLevel=" + gradeLevel
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InspirationGradeGroup) {
        InspirationGradeGroup that = (InspirationGradeGroup) o;
        // Null-safe field-by-field comparison. gradeLevel uses Integer.equals, so two boxed values
        // of 3 are equal even when they are different instances.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.gradeLevel == null) ? (that.gradeLevel == null) : this.gradeLevel.equals(that.gradeLevel));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds of multiply-by-1000003 then XOR, one per field in declaration order, with null
      // counting as 0. int overflow wraps around, and the cached value stays valid because every
      // field is final.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (gradeLevel == null) ? 0 : gradeLevel.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four values, so a caller can change one field and build a new object.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      builder.gradeLevel = this.gradeLevel;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private Integer gradeLevel;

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

      public Builder gradeLevel(Integer gradeLevel) {
        this.gradeLevel = gradeLevel;
        return this;
      }

      /**
       * Checks the required fields first, so the error names the one that is missing.
       */
      public InspirationGradeGroup build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new InspirationGradeGroup(__typename, id, name, gradeLevel);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<InspirationGradeGroup> {
      @Override
      public InspirationGradeGroup map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID custom scalar is read through the scalar adapters and returned as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // readInt yields a boxed Integer, matching the nullable field.
        final Integer gradeLevel = reader.readInt($responseFields[3]);
        return new InspirationGradeGroup(__typename, id, name, gradeLevel);
      }
    }
  }
}
