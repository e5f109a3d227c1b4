/*
 * Runs one GraphQL query that fetches a kindergarten's library grades, optionally narrowed by
 * semester status and an all flag, and turns each result row into an immutable LibraryGrade. A
 * caller builds the query through Builder or the constructor, and the arguments land in Variables.
 * Variables exposes them as an ordered map and also writes them through an input marshaller when
 * the request goes out. For the response, the runtime calls parse or responseFieldMapper, and
 * Data.Mapper reads the libraryGrades list, passing each element object to LibraryGrade.Mapper.
 * The marshaller methods walk the same path in reverse and write the fields back through a
 * ResponseWriter.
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
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LibraryGradesQuery implements Query<LibraryGradesQuery.Data, LibraryGradesQuery.Data, LibraryGradesQuery.Variables> {
  // Returned unchanged by operationId() for every instance, whatever variables the instance
  // carries.
  public static final String OPERATION_ID = "c4d05188f03b98bd9a5f55800d4fc3bfdbea3e0aca3ad7aca1d1251493ae4ad6";

  // The text is minified once, when the class loads, and queryDocument() hands out this shared
  // string. The selected fields must stay in step with LibraryGrade.$responseFields, because the
  // mapper reads only the response names listed there; a field added only to this text would
  // arrive in the response but never be read.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query LibraryGradesQuery($kindergartenId:ID!, $semesterStatus:Int, $all:Boolean) {\n"
        + "  libraryGrades(kindergartenId:$kindergartenId, semesterStatus:$semesterStatus, all:$all) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    level\n"
        + "  }\n"
        + "}"
  );

  // Singleton returned by name(). It reports the same operation name that follows the query
  // keyword in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LibraryGradesQuery";
    }
  };

  // Built once in the constructor and never replaced, so a query instance keeps the same argument
  // values for its whole life.
  private final LibraryGradesQuery.Variables variables;

  // All three references must be non-null. The optional GraphQL arguments arrive as Input
  // wrappers, so leaving one out means passing Input.absent(), not null; a null wrapper throws
  // NullPointerException from Utils.checkNotNull before Variables is built.
  public LibraryGradesQuery(String kindergartenId, Input<Integer> semesterStatus, Input<Boolean> all) {
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    Utils.checkNotNull(semesterStatus, "semesterStatus == null");
    Utils.checkNotNull(all, "all == null");
    variables = new LibraryGradesQuery.Variables(kindergartenId, semesterStatus, all);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data is both the raw result type and the wrapped result type here, so wrapping returns its
  // argument unchanged.
  @Override
  public LibraryGradesQuery.Data wrapData(LibraryGradesQuery.Data data) {
    return data;
  }

  @Override
  public LibraryGradesQuery.Variables variables() {
    return variables;
  }

  // Returns a new Data.Mapper on each call, and that mapper turns the top-level response object
  // into Data.
  @Override
  public ResponseFieldMapper<LibraryGradesQuery.Data> responseFieldMapper() {
    return new LibraryGradesQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Reads a complete response from source. The given scalar adapters are what the reader uses for
  // custom-scalar fields such as id.
  @Override
  public Response<LibraryGradesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Delegates to the two-argument parse with ScalarTypeAdapters.DEFAULT, so no extra custom-scalar
  // adapters are registered.
  @Override
  public Response<LibraryGradesQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Collects arguments in any order. Nothing is checked until build(), except that the Input
  // setters reject a null wrapper at once.
  public static final class Builder {
    private String kindergartenId;

    /**
     * Starts absent. If neither semesterStatus setter is called, the variable stays out of the
     * request altogether instead of being sent as null; the all field below follows the same rule.
     */
    private Input<Integer> semesterStatus = Input.absent();

    private Input<Boolean> all = Input.absent();

    Builder() {
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. So semesterStatus(null)
     * sends an explicit null, which differs from never calling the setter.
     */
    public Builder semesterStatus(Integer semesterStatus) {
      this.semesterStatus = Input.fromNullable(semesterStatus);
      return this;
    }

    public Builder all(Boolean all) {
      this.all = Input.fromNullable(all);
      return this;
    }

    /**
     * Takes a ready Input, which lets a caller put the argument back to Input.absent() after it
     * has been set.
     */
    public Builder semesterStatusInput(Input<Integer> semesterStatus) {
      this.semesterStatus = Utils.checkNotNull(semesterStatus, "semesterStatus == null");
      return this;
    }

    public Builder allInput(Input<Boolean> all) {
      this.all = Utils.checkNotNull(all, "all == null");
      return this;
    }

    /**
     * Only kindergartenId is checked here. The two Input fields start as absent, and their setters
     * cannot leave them null.
     */
    public LibraryGradesQuery build() {
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return new LibraryGradesQuery(kindergartenId, semesterStatus, all);
    }
  }

  // Holds the argument values in two forms: typed fields read by the marshaller, and valueMap read
  // by the runtime. The constructor fills both from the same inputs, so they agree on which
  // variables exist.
  public static final class Variables extends Operation.Variables {
    private final String kindergartenId;

    private final Input<Integer> semesterStatus;

    private final Input<Boolean> all;

    /**
     * Insertion-ordered and transient. It gets a key only for variables that are defined, so an
     * absent input has no key at all rather than a null entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String kindergartenId, Input<Integer> semesterStatus, Input<Boolean> all) {
      this.kindergartenId = kindergartenId;
      this.semesterStatus = semesterStatus;
      this.all = all;
      this.valueMap.put("kindergartenId", kindergartenId);
      // Example: with semesterStatus absent and all built by Input.fromNullable(true), the map
      // ends with two keys, kindergartenId then all.
      if (semesterStatus.defined) {
        this.valueMap.put("semesterStatus", semesterStatus.value);
      }
      if (all.defined) {
        this.valueMap.put("all", all.value);
      }
    }

    public String kindergartenId() {
      return kindergartenId;
    }

    public Input<Integer> semesterStatus() {
      return semesterStatus;
    }

    public Input<Boolean> all() {
      return all;
    }

    /**
     * Returns a read-only view of the live map, so callers cannot add or remove variables through
     * it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same variables the map holds, in the same order, and skips absent inputs.
      // kindergartenId goes through writeCustom with CustomType.ID because the query declares it
      // as ID!.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
          if (semesterStatus.defined) {
            writer.writeInt("semesterStatus", semesterStatus.value);
          }
          if (all.defined) {
            writer.writeBoolean("all", all.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single list field. Its argument map ties each of the three field arguments to the query
     * variable of the same name, with kind Variable, so their values come from Variables rather
     * than from constants here. The true flag marks the field nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("libraryGrades", "libraryGrades", new UnmodifiableMapBuilder<String, Object>(3)
          .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "kindergartenId")
            .build())
          .put("semesterStatus", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "semesterStatus")
            .build())
          .put("all", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "all")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has no libraryGrades value. Elements may also be null, and the
     * marshaller passes null elements through.
     */
    final List<LibraryGrade> libraryGrades;

    /**
     * Cached on the first toString call. The cache stays valid because every field it prints is
     * final, and concurrent first calls simply compute the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set after $hashCode is written, so a thread that reads true from this volatile flag also
     * sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<LibraryGrade> libraryGrades) {
      this.libraryGrades = libraryGrades;
    }

    public List<LibraryGrade> libraryGrades() {
      return this.libraryGrades;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each element through its own marshaller. A null element is written as a null
          // object rather than skipped, which keeps list positions intact.
          writer.writeList($responseFields[0], libraryGrades, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((LibraryGrade) item).marshaller() : null);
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
          + "libraryGrades=" + libraryGrades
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
        return ((this.libraryGrades == null) ? (that.libraryGrades == null) : this.libraryGrades.equals(that.libraryGrades));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with libraryGrades null, h becomes 1 * 1000003 = 1000003, and XOR with 0
      // leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (libraryGrades == null) ? 0 : libraryGrades.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the list reference, not the list, so the builder and the original share it.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.libraryGrades = this.libraryGrades;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<LibraryGrade> libraryGrades;

      Builder() {
      }

      public Builder libraryGrades(List<LibraryGrade> libraryGrades) {
        this.libraryGrades = libraryGrades;
        return this;
      }

      public Data build() {
        return new Data(libraryGrades);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final LibraryGradesQuery.LibraryGrade.Mapper libraryGradeFieldMapper = new LibraryGradesQuery.LibraryGrade.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element, and readObject passes each element's
        // reader to the shared LibraryGrade mapper.
        final List<LibraryGrade> libraryGrades = reader.readList($responseFields[0], new ResponseReader.ListReader<LibraryGrade>() {
              @Override
              public LibraryGrade read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<LibraryGrade>() {
                  @Override
                  public LibraryGrade read(ResponseReader reader) {
                    return libraryGradeFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Data(libraryGrades);
      }
    }
  }

  public static class LibraryGrade {
    /**
     * Order matters, because the marshaller and the Mapper address these entries by index: 0
     * __typename, 1 id, 2 name, 3 level. The false flags mark __typename and id non-nullable,
     * which matches the constructor checks.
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

    /**
     * Throws NullPointerException if __typename or id is null; name and level may be null.
     */
    public LibraryGrade(String __typename, String id, String name, Integer level) {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which forCustomType
          // created at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeInt($responseFields[3], level);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LibraryGrade{"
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
      if (o instanceof LibraryGrade) {
        LibraryGrade that = (LibraryGrade) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.level == null) ? (that.level == null) : this.level.equals(that.level));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in each field by multiplying by 1000003 and then XOR-ing the field's hash, so field
      // order changes the result. Overflow wraps as ordinary int arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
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
       * Throws NullPointerException if __typename or id was never set on this builder.
       */
      public LibraryGrade build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new LibraryGrade(__typename, id, name, level);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<LibraryGrade> {
      @Override
      public LibraryGrade map(ResponseReader reader) {
        // Reads the fields in $responseFields order. A null __typename or id in the response makes
        // the constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final Integer level = reader.readInt($responseFields[3]);
        return new LibraryGrade(__typename, id, name, level);
      }
    }
  }
}
