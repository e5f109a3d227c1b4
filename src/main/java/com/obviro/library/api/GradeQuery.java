/*
 * Defines a parameterless GraphQL query for the list of grades and turns its JSON reply into
 * immutable Data and Grade objects. parse hands the response source to
 * SimpleOperationResponseParser, which calls responseFieldMapper(). Data.Mapper then reads the
 * grades list and passes each element to Grade.Mapper, which reads four fields by index from
 * Grade.$responseFields. Each marshaller walks the same field arrays in the same order to write an
 * object back, so the arrays, readers and writers must stay aligned. Builders and toBuilder let
 * callers assemble or copy values, and each value caches its toString and hashCode after the first
 * call.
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
public final class GradeQuery implements Query<GradeQuery.Data, GradeQuery.Data, Operation.Variables> {
  // A literal returned unchanged by operationId(); it is not computed from QUERY_DOCUMENT here, so
  // editing the query text leaves this value as it is.
  public static final String OPERATION_ID = "663321bf64dc260bf64e1a8ab2bf04e418c94c6c457578e2a7980a1620e7c2a0";

  // Minified once when the class loads; the four selections under grades match the order of
  // Grade.$responseFields, which the mapper and marshaller index by position.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GradeQuery {\n"
        + "  grades {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    level\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GradeQuery";
    }
  };

  private final Operation.Variables variables;

  // The query declares no variables, so every instance shares Operation.EMPTY_VARIABLES and the
  // Builder has nothing to set.
  public GradeQuery() {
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

  // Identity because the query's data type and its wrapped type are both Data.
  @Override
  public GradeQuery.Data wrapData(GradeQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GradeQuery.Data> responseFieldMapper() {
    return new GradeQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // The parser uses responseFieldMapper() to build Data, and the given adapters to read custom
  // scalars such as the ID-typed grade id.
  @Override
  public Response<GradeQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Falls back to the default adapters, under which the ID custom type is read and written as a
  // plain String.
  @Override
  public Response<GradeQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    Builder() {
    }

    public GradeQuery build() {
      return new GradeQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry: the grades list, declared optional, so the mapper may yield a null list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("grades", "grades", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Stored as the reference passed in; changing that list afterwards is not reflected in an
     * already cached toString or hashCode.
     */
    final List<Grade> grades;

    /**
     * Built lazily by toString(); concurrent first calls may each build it, but they produce the
     * same text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Grade> grades) {
      this.grades = grades;
    }

    public List<Grade> grades() {
      return this.grades;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each non-null Grade writes itself through its own marshaller; a null element is
          // written as a null object so list positions are kept.
          writer.writeList($responseFields[0], grades, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Grade) item).marshaller() : null);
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
          + "grades=" + grades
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
        return ((this.grades == null) ? (that.grades == null) : this.grades.equals(that.grades));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For grades == null the result is 1 * 1000003 ^ 0 = 1000003. $hashCode is assigned before
      // the flag, so a thread that sees the flag set also sees the value, both being volatile.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (grades == null) ? 0 : grades.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new Builder shares the same list reference rather than a copy.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.grades = this.grades;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<Grade> grades;

      Builder() {
      }

      public Builder grades(List<Grade> grades) {
        this.grades = grades;
        return this;
      }

      public Data build() {
        return new Data(grades);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Grade mapper is created per Data.Mapper and reused for every list element.
       */
      final GradeQuery.Grade.Mapper gradeFieldMapper = new GradeQuery.Grade.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The list reader calls the inner object reader once per element, each time with a reader
        // positioned on that element's object.
        final List<Grade> grades = reader.readList($responseFields[0], new ResponseReader.ListReader<Grade>() {
              @Override
              public Grade read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Grade>() {
                  @Override
                  public Grade read(ResponseReader reader) {
                    return gradeFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Data(grades);
      }
    }
  }

  public static class Grade {
    /**
     * Only __typename and id are declared non-optional, matching the constructor's null checks;
     * name and level may be absent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("level", "level", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final Integer level;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Grade(String __typename, String id, String name, Integer level) {
      // A missing __typename or id fails here with the given message, whether the object comes
      // from the mapper or from a builder.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.level = level;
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

    public Integer level() {
      return this.level;
    }

    /**
     * Writes the fields in index order, using the ID adapter for id and passing nulls through for
     * name and level.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeInt($responseFields[3], level);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Grade{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "level=" + level
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Grade) {
        Grade that = (Grade) o;
        // Two Grades are equal only when all four fields match, with null equal only to null.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.level == null) ? (that.level == null) : this.level.equals(that.level));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field folds in as h = (h * 1000003) ^ fieldHash; a null field contributes 0, so
        // name == null and level == null still change the result only through the multiplication.
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (level == null) ? 0 : level.hashCode();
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
      builder.level = this.level;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private Integer level;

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

      public Builder level(Integer level) {
        this.level = level;
        return this;
      }

      /**
       * build() repeats the constructor's checks so an unset __typename or id is reported from the
       * builder.
       */
      public Grade build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Grade(__typename, id, name, level);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Grade> {
      @Override
      public Grade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The id is read through the ID custom-type adapter and returned as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final Integer level = reader.readInt($responseFields[3]);
        return new Grade(__typename, id, name, level);
      }
    }
  }
}
