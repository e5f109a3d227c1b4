/*
 * Describes one GraphQL query that fetches a class by its ID, together with each of its students'
 * ID, name and ID photo URL, and turns the JSON reply into immutable value objects. A caller
 * builds the query from a class ID, which is held in Variables and sent as the clazzId argument.
 * The response parser then walks the reply through Data.Mapper, Clazz.Mapper and Student.Mapper,
 * in that nesting order. Each value class keeps a static $responseFields table whose order its
 * mapper reads and its marshaller writes, so the table, the query text and both methods have to
 * change together. The value objects cache their toString and hashCode after the first call.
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
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class IdPhotoStudentsQuery implements Query<IdPhotoStudentsQuery.Data, IdPhotoStudentsQuery.Data, IdPhotoStudentsQuery.Variables> {
  // Fixed identifier returned by operationId(); it is a constant and does not vary with the
  // variables.
  public static final String OPERATION_ID = "887b73e6f8c9b5ec56a97a85351eea5b4433151c4a4a018b424def67be975b55";

  // Minified once when the class loads; the fields selected here must match the field tables of
  // Data, Clazz and Student, because the mappers read exactly those fields.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query IdPhotoStudentsQuery($clazzId:ID!) {\n"
        + "  clazz(id:$clazzId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    students {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      idPhotoUrl\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // Single shared name instance returned by name() for every query object of this type.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "IdPhotoStudentsQuery";
    }
  };

  private final IdPhotoStudentsQuery.Variables variables;

  // The class ID is mandatory: a null fails here at once, instead of producing a query whose
  // required $clazzId has no value.
  public IdPhotoStudentsQuery(String clazzId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new IdPhotoStudentsQuery.Variables(clazzId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data is both the raw and the wrapped result type, so the parsed object is handed back
  // unchanged.
  @Override
  public IdPhotoStudentsQuery.Data wrapData(IdPhotoStudentsQuery.Data data) {
    return data;
  }

  @Override
  public IdPhotoStudentsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<IdPhotoStudentsQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; each mapper holds its own nested Clazz mapper.
    return new IdPhotoStudentsQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<IdPhotoStudentsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON from the source and drives responseFieldMapper() over it; the adapters decide
    // how custom scalars such as the ID fields become Java strings.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<IdPhotoStudentsQuery.Data> parse(BufferedSource source) throws IOException {
    // Convenience overload that uses the default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Lets the class ID be set step by step; nothing is checked until build(), so a builder without
  // clazzId fails only there.
  public static final class Builder {
    private String clazzId;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public IdPhotoStudentsQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new IdPhotoStudentsQuery(clazzId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    /**
     * Insertion-ordered map holding the single clazzId entry; it is transient and is filled only
     * by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String clazzId) {
      this.clazzId = clazzId;
      this.valueMap.put("clazzId", clazzId);
    }

    public String clazzId() {
      return clazzId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view: callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written with the ID custom type, so the scalar adapter in use encodes the value rather
          // than it being sent as a plain string.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One field, clazz, whose id argument is bound to the $clazzId variable rather than to a
     * literal; the true flag marks the field optional, so the reply may carry null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazz", "clazz", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazzId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply holds null for clazz.
     */
    final Clazz clazz;

    /**
     * Cached toString result; volatile, so a value written by one thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept as a separate flag so that a computed hash of 0 is still treated as cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Clazz clazz) {
      this.clazz = clazz;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null clazz is written as an explicit null object rather than being skipped.
          writer.writeObject($responseFields[0], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "clazz=" + clazz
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
        // Null-safe comparison: two Data objects that both hold a null clazz are equal.
        return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in the field's hash. With clazz null the
        // result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      // Copies the reference only, so the Clazz instance is shared with the new builder.
      builder.clazz = this.clazz;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Clazz clazz;

      Builder() {
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits the current clazz instead of replacing it. It starts from a builder prefilled with
       * the existing clazz, or an empty one if none is set, lets the mutator change it, then
       * rebuilds. build() rejects a missing __typename or id, so a mutator working on an empty
       * builder must set both.
       */
      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Reused for every clazz object that this mapper reads.
       */
      final IdPhotoStudentsQuery.Clazz.Mapper clazzFieldMapper = new IdPhotoStudentsQuery.Clazz.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Hands the nested clazz object to the Clazz mapper; because the field is optional, the
        // result may be null.
        final Clazz clazz = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new Data(clazz);
      }
    }
  }

  public static class Clazz {
    /**
     * The order here is the order in which the mapper reads and the marshaller writes. __typename
     * and id are required (false flag); students is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("students", "students", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * May be null; the marshaller also writes null entries inside the list as null.
     */
    final List<Student> students;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id must be non-null to match their required flags; students is stored as
     * given, without a copy.
     */
    public Clazz(String __typename, String id, List<Student> students) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.students = students;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public List<Student> students() {
      return this.students;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast gives writeCustom the custom-type field, so the ID scalar adapter can encode
          // the value.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Each list entry is marshalled through its own Student marshaller; null entries are
          // written as null rather than dropped.
          writer.writeList($responseFields[2], students, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Student) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "students=" + students
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Clazz) {
        Clazz that = (Clazz) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.students == null) ? (that.students == null) : this.students.equals(that.students));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Three rounds of multiply-then-XOR, one per field in declaration order; a null field
        // contributes 0.
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (students == null) ? 0 : students.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      // Shares the same list object, so a later change to that list is also seen by this Clazz.
      builder.students = this.students;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private List<Student> students;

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

      public Builder students(List<Student> students) {
        this.students = students;
        return this;
      }

      /**
       * Both checks run here, so a missing value fails at build time with the field name in the
       * message; students may stay null.
       */
      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Clazz(__typename, id, students);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      /**
       * Reused for every student in the list.
       */
      final IdPhotoStudentsQuery.Student.Mapper studentFieldMapper = new IdPhotoStudentsQuery.Student.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // For each list element, the item reader reads one object and hands it to the shared
        // Student mapper, keeping the order of the reply.
        final List<Student> students = reader.readList($responseFields[2], new ResponseReader.ListReader<Student>() {
              @Override
              public Student read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Student>() {
                  @Override
                  public Student read(ResponseReader reader) {
                    return studentFieldMapper.map(reader);
                  }
                });
              }
            });
        // The constructor checks __typename and id again, so a reply that lacks either one fails
        // here.
        return new Clazz(__typename, id, students);
      }
    }
  }

  public static class Student {
    /**
     * Only __typename is required; id, name and idPhotoUrl are optional and may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("idPhotoUrl", "idPhotoUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String idPhotoUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is enforced; the other three fields may be null.
     */
    public Student(String __typename, String id, String name, String idPhotoUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.idPhotoUrl = idPhotoUrl;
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

    public String idPhotoUrl() {
      return this.idPhotoUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], idPhotoUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Student{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "idPhotoUrl=" + idPhotoUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Student) {
        Student that = (Student) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.idPhotoUrl == null) ? (that.idPhotoUrl == null) : this.idPhotoUrl.equals(that.idPhotoUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Four multiply-then-XOR rounds, one per field; null fields contribute 0 to the XOR.
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (idPhotoUrl == null) ? 0 : idPhotoUrl.hashCode();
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
      builder.idPhotoUrl = this.idPhotoUrl;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String idPhotoUrl;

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

      public Builder idPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
        return this;
      }

      /**
       * Only __typename is checked, matching the constructor.
       */
      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id, name, idPhotoUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Student> {
      @Override
      public Student map(ResponseReader reader) {
        // Reads follow the order of $responseFields: the type name first, then the ID through the
        // custom-type adapter, then name and photo URL as plain strings.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String idPhotoUrl = reader.readString($responseFields[3]);
        return new Student(__typename, id, name, idPhotoUrl);
      }
    }
  }
}
