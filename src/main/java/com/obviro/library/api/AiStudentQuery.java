/*
 * Defines one GraphQL query that fetches a student by ID, together with the student's AI image
 * records (each with an image ID and URL) and the total count of the student's AI teacher
 * activities. A caller creates the query from a non-null ID, either directly or through Builder,
 * and that ID becomes the only operation variable, written as a custom ID scalar. When a reply
 * arrives, parse hands the body to SimpleOperationResponseParser, which drives Data.Mapper. That
 * mapper then works down through the Student, StudentAiImageRp, Image and
 * StudentAiTeacherActivities mappers, each reading fields by position in its own $responseFields
 * array. Every response class is immutable and caches its toString and hashCode, and each class
 * below Data requires a non-null __typename and can write itself back out through marshaller()
 * using the same field descriptors.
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
import com.obviro.library.api.type.StudentInitAiSearchEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Ties together the query text, its variables and the root response mapper. Data is used both as
 * the raw result type and as the wrapped result type, so wrapData passes it through unchanged.
 */
public final class AiStudentQuery implements Query<AiStudentQuery.Data, AiStudentQuery.Data, AiStudentQuery.Variables> {
  /**
   * Returned as is by operationId(). It is an opaque constant and is not derived here from
   * QUERY_DOCUMENT, so editing the query text does not update it.
   */
  public static final String OPERATION_ID = "82f7582e9d48534873f562e29a214e120fbcada929370da37fb23a532f44b084";

  /**
   * Minified once, when the class loads. The selection set must request the same fields, nested
   * the same way, as the $responseFields arrays below, because the mappers read only the fields
   * those arrays name and every object level requests __typename, which the constructors require.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AiStudentQuery($id: ID!) {\n"
        + "  student(id: $id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    initAiSearch\n"
        + "    aiSearchPlanedAt\n"
        + "    studentAiImageRps {\n"
        + "      __typename\n"
        + "      id\n"
        + "      image {\n"
        + "        __typename\n"
        + "        id\n"
        + "        url\n"
        + "      }\n"
        + "    }\n"
        + "    studentAiTeacherActivities {\n"
        + "      __typename\n"
        + "      totalCount\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared object returned by name(); its string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AiStudentQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so each query instance carries exactly one
   * student ID.
   */
  private final AiStudentQuery.Variables variables;

  /**
   * Rejects a null id here because the Variables constructor does not check its argument.
   */
  public AiStudentQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new AiStudentQuery.Variables(id);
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
   * Identity mapping: the raw data and the wrapped data are the same type in this query.
   */
  @Override
  public AiStudentQuery.Data wrapData(AiStudentQuery.Data data) {
    return data;
  }

  @Override
  public AiStudentQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new root mapper on every call. Each Data.Mapper creates its own nested mappers, so
   * no mapper instance is shared between calls.
   */
  @Override
  public ResponseFieldMapper<AiStudentQuery.Data> responseFieldMapper() {
    return new AiStudentQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the library parser and passes this operation along, so the parser can obtain
   * responseFieldMapper() and run the body through Data.Mapper; read failures surface as
   * IOException.
   */
  @Override
  public Response<AiStudentQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Overload that uses the default scalar adapters, which are the ones applied to the ID fields
   * read through readCustomType.
   */
  @Override
  public Response<AiStudentQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Setter-style alternative to the constructor. Both routes end in the same null check on id.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds only the id until build() is called, so an instance can be reused to create several
   * queries.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Fails on a missing id before constructing anything, so a builder whose id() was never called
     * cannot produce a query.
     */
    public AiStudentQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new AiStudentQuery(id);
    }
  }

  /**
   * Carries the single variable in two forms: valueMap() for inspection, and marshaller() for
   * writing it into the request.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * Insertion-ordered map that is filled only in the constructor. It is transient, so Java
     * serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Does not check for null. In this file it is called only from the AiStudentQuery constructor,
     * which has already rejected a null id.
     */
    Variables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    /**
     * Returns a read-only view, so callers cannot add or change variables through it.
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
          // Writes the id under the name "id" as a custom ID scalar, matching the $id: ID!
          // declaration in the query text.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  /**
   * Root of the response tree, holding a single student that may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The student field takes an argument map of the form {id: {kind: Variable, variableName:
     * id}}. This binds the field's id argument to the operation variable named id instead of a
     * literal value. The true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("student", "student", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response's student field is null.
     */
    final Student student;

    /**
     * Caches for toString and hashCode. They are volatile so a value written by one thread is
     * visible to others, and transient so serialization leaves them out. Two threads may both
     * compute a value before either sees the flag; the last write wins.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Student student) {
      this.student = student;
    }

    public Student student() {
      return this.student;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null when there is no student, so the writer records a null field instead of
          // invoking a nested marshaller.
          writer.writeObject($responseFields[0], student != null ? student.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and reused afterwards, which relies on student being final.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "student=" + student
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware comparison of the only field: two Data objects whose students are both null are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.student == null) ? (that.student == null) : this.student.equals(that.student));
      }
      return false;
    }

    /**
     * Worked case with a null student: h starts at 1, becomes 1 * 1000003 = 1000003, then 1000003
     * ^ 0 = 1000003, and that value is cached. The boolean flag marks the cache as filled, rather
     * than a zero check, so a real hash of 0 is still memoized.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (student == null) ? 0 : student.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Seeds a new builder with the same student reference; the student is not copied.
     */
    public Builder toBuilder() {
      return new Builder()
        .student(this.student);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Student student;

      Builder() {
      }

      public Builder student(Student student) {
        this.student = student;
        return this;
      }

      /**
       * Changes the current student instead of replacing it. It starts from the existing student's
       * toBuilder() copy, or from an empty Student builder if none is set. The mutator then edits
       * it and the result is rebuilt. When there is no current student, the mutator must set
       * __typename, or Student.Builder.build() rejects it.
       */
      public Builder student(Mutator<Student.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Student.Builder builder = this.student != null ? this.student.toBuilder() : Student.builder();
        mutator.accept(builder);
        this.student = builder.build();
        return this;
      }

      /**
       * Performs no checks, because a null student is a valid result.
       */
      public Data build() {
        return new Data(student);
      }
    }

    /**
     * Entry point for reading a response. It keeps one Student mapper and uses it for the single
     * student field.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Student.Mapper studentFieldMapper = new Student.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object reader hands the student's sub-object to the shared Student mapper.
        final Student student = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Student>() {
          @Override
          public Student read(ResponseReader reader) {
            return studentFieldMapper.map(reader);
          }
        });
        return new Data(student);
      }
    }
  }

  /**
   * One student record as selected by the query. Only __typename is required; every other field
   * may be null.
   */
  public static class Student {
    /**
     * Field descriptors in response order. Indices 0 to 6 are used directly by marshaller() and
     * Mapper.map(), so reordering this array without updating both methods mismatches reads and
     * writes. Index 1 must stay a custom-type entry because both methods cast it to
     * CustomTypeField. __typename, whose flag is false, is the only non-nullable entry.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("initAiSearch", "initAiSearch", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("aiSearchPlanedAt", "aiSearchPlanedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("studentAiImageRps", "studentAiImageRps", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("studentAiTeacherActivities", "studentAiTeacherActivities", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Non-null by construction, which is why equals() and hashCode() read it without a null guard.
     */
    final String __typename;

    final String id;

    final String name;

    /**
     * Held as an enum even though it travels as a string. Mapper converts it on read and
     * marshaller() converts it back on write.
     */
    final StudentInitAiSearchEnum initAiSearch;

    /**
     * Kept as a plain string; this class does no date parsing on it.
     */
    final String aiSearchPlanedAt;

    /**
     * Nullable list of image records, stored as the exact list instance that the mapper or builder
     * supplied.
     */
    final List<StudentAiImageRp> studentAiImageRps;

    final StudentAiTeacherActivities studentAiTeacherActivities;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only __typename, and a null value there fails at once. Every other argument is stored
     * as given, including nulls.
     */
    public Student(String __typename, String id, String name, StudentInitAiSearchEnum initAiSearch, String aiSearchPlanedAt, List<StudentAiImageRp> studentAiImageRps, StudentAiTeacherActivities studentAiTeacherActivities) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.initAiSearch = initAiSearch;
      this.aiSearchPlanedAt = aiSearchPlanedAt;
      this.studentAiImageRps = studentAiImageRps;
      this.studentAiTeacherActivities = studentAiTeacherActivities;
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

    public StudentInitAiSearchEnum initAiSearch() {
      return this.initAiSearch;
    }

    public String aiSearchPlanedAt() {
      return this.aiSearchPlanedAt;
    }

    public List<StudentAiImageRp> studentAiImageRps() {
      return this.studentAiImageRps;
    }

    public StudentAiTeacherActivities studentAiTeacherActivities() {
      return this.studentAiTeacherActivities;
    }

    /**
     * Writes the fields in the same order, and at the same indices, as Mapper reads them. Nested
     * values delegate to their own marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          // Turns the enum back into its raw string through rawValue(); a null enum is written as
          // null.
          writer.writeString($responseFields[3], initAiSearch != null ? initAiSearch.rawValue() : null);
          writer.writeString($responseFields[4], aiSearchPlanedAt);
          // Casts each list item to StudentAiImageRp and writes it through that item's own
          // marshaller, keeping list order.
          writer.writeList($responseFields[5], studentAiImageRps, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((StudentAiImageRp) $item).marshaller());
              }
            }
          });
          // Null activity data is written as a null field rather than through a nested marshaller.
          writer.writeObject($responseFields[6], studentAiTeacherActivities != null ? studentAiTeacherActivities.marshaller() : null);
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
          + "initAiSearch=" + initAiSearch + ", "
          + "aiSearchPlanedAt=" + aiSearchPlanedAt + ", "
          + "studentAiImageRps=" + studentAiImageRps + ", "
          + "studentAiTeacherActivities=" + studentAiTeacherActivities
          + "}";
      }
      return $toString;
    }

    /**
     * Compares __typename directly, since the constructor guarantees it is non-null. Every
     * nullable field then follows a null-equals-null rule, and the image list uses List.equals, so
     * element order matters.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Student) {
        Student that = (Student) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.initAiSearch == null) ? (that.initAiSearch == null) : this.initAiSearch.equals(that.initAiSearch))
         && ((this.aiSearchPlanedAt == null) ? (that.aiSearchPlanedAt == null) : this.aiSearchPlanedAt.equals(that.aiSearchPlanedAt))
         && ((this.studentAiImageRps == null) ? (that.studentAiImageRps == null) : this.studentAiImageRps.equals(that.studentAiImageRps))
         && ((this.studentAiTeacherActivities == null) ? (that.studentAiTeacherActivities == null) : this.studentAiTeacherActivities.equals(that.studentAiTeacherActivities));
      }
      return false;
    }

    /**
     * Uses the same multiply-then-xor steps as Data over the seven fields in declaration order,
     * with each null field contributing 0. The multiplications by 1000003 overflow and wrap, as
     * Java int arithmetic does.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (initAiSearch == null) ? 0 : initAiSearch.hashCode();
        h *= 1000003;
        h ^= (aiSearchPlanedAt == null) ? 0 : aiSearchPlanedAt.hashCode();
        h *= 1000003;
        h ^= (studentAiImageRps == null) ? 0 : studentAiImageRps.hashCode();
        h *= 1000003;
        h ^= (studentAiTeacherActivities == null) ? 0 : studentAiTeacherActivities.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field into a new builder. The list and the nested objects are passed by
     * reference, not duplicated.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .initAiSearch(this.initAiSearch)
        .aiSearchPlanedAt(this.aiSearchPlanedAt)
        .studentAiImageRps(this.studentAiImageRps)
        .studentAiTeacherActivities(this.studentAiTeacherActivities);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Builder fields start as null, and build() fails unless __typename has been set, either by
     * the caller or by toBuilder().
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private StudentInitAiSearchEnum initAiSearch;

      private String aiSearchPlanedAt;

      private List<StudentAiImageRp> studentAiImageRps;

      private StudentAiTeacherActivities studentAiTeacherActivities;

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

      public Builder initAiSearch(StudentInitAiSearchEnum initAiSearch) {
        this.initAiSearch = initAiSearch;
        return this;
      }

      public Builder aiSearchPlanedAt(String aiSearchPlanedAt) {
        this.aiSearchPlanedAt = aiSearchPlanedAt;
        return this;
      }

      public Builder studentAiImageRps(List<StudentAiImageRp> studentAiImageRps) {
        this.studentAiImageRps = studentAiImageRps;
        return this;
      }

      public Builder studentAiTeacherActivities(StudentAiTeacherActivities studentAiTeacherActivities) {
        this.studentAiTeacherActivities = studentAiTeacherActivities;
        return this;
      }

      /**
       * Same copy, mutate and rebuild pattern as Data.Builder.student(Mutator). When starting from
       * an empty builder, the mutator must set __typename.
       */
      public Builder studentAiTeacherActivities(Mutator<StudentAiTeacherActivities.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        StudentAiTeacherActivities.Builder builder = this.studentAiTeacherActivities != null ? this.studentAiTeacherActivities.toBuilder() : StudentAiTeacherActivities.builder();
        mutator.accept(builder);
        this.studentAiTeacherActivities = builder.build();
        return this;
      }

      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id, name, initAiSearch, aiSearchPlanedAt, studentAiImageRps, studentAiTeacherActivities);
      }
    }

    /**
     * Creates the nested mappers once per Student mapper, so a long image list reuses a single
     * StudentAiImageRp mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Student> {
      final StudentAiImageRp.Mapper studentAiImageRpFieldMapper = new StudentAiImageRp.Mapper();

      final StudentAiTeacherActivities.Mapper studentAiTeacherActivitiesFieldMapper = new StudentAiTeacherActivities.Mapper();

      @Override
      public Student map(ResponseReader reader) {
        // A null __typename is not rejected here; instead, the Student constructor at the end of
        // this method throws.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // The enum arrives as a string and is converted only when present. A null string yields a
        // null enum without calling safeValueOf.
        final String initAiSearchStr = reader.readString($responseFields[3]);
        final StudentInitAiSearchEnum initAiSearch;
        if (initAiSearchStr != null) {
          initAiSearch = StudentInitAiSearchEnum.safeValueOf(initAiSearchStr);
        } else {
          initAiSearch = null;
        }
        final String aiSearchPlanedAt = reader.readString($responseFields[4]);
        // Each list element is read as an object and mapped by the shared StudentAiImageRp mapper.
        final List<StudentAiImageRp> studentAiImageRps = reader.readList($responseFields[5], new ResponseReader.ListReader<StudentAiImageRp>() {
          @Override
          public StudentAiImageRp read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<StudentAiImageRp>() {
              @Override
              public StudentAiImageRp read(ResponseReader reader) {
                return studentAiImageRpFieldMapper.map(reader);
              }
            });
          }
        });
        final StudentAiTeacherActivities studentAiTeacherActivities = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<StudentAiTeacherActivities>() {
          @Override
          public StudentAiTeacherActivities read(ResponseReader reader) {
            return studentAiTeacherActivitiesFieldMapper.map(reader);
          }
        });
        return new Student(__typename, id, name, initAiSearch, aiSearchPlanedAt, studentAiImageRps, studentAiTeacherActivities);
      }
    }
  }

  /**
   * One image record attached to the student, made up of a type name, an optional ID and an
   * optional nested Image.
   */
  public static class StudentAiImageRp {
    /**
     * Both marshaller() and Mapper cast index 1 to CustomTypeField, so that entry must remain a
     * forCustomType descriptor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Image image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires a non-null __typename; id and image may be null.
     */
    public StudentAiImageRp(String __typename, String id, Image image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Image image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // A null image is written as a null field.
          writer.writeObject($responseFields[2], image != null ? image.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StudentAiImageRp{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Type names are compared directly because the constructor forbids null; id and image use
      // null-equals-null.
      if (o instanceof StudentAiImageRp) {
        StudentAiImageRp that = (StudentAiImageRp) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    /**
     * Worked case with id and image both null: h = 1 * 1000003 = 1000003, then it is xored with
     * the type name's hash, multiplied by 1000003, xored with 0, multiplied again and xored with
     * 0. In that case the result depends only on __typename.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Passes the same Image reference into the builder instead of copying it.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .image(this.image);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Image image;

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

      public Builder image(Image image) {
        this.image = image;
        return this;
      }

      /**
       * Copy, mutate and rebuild for the nested image. When no image is set, the mutator must set
       * __typename, or Image.Builder.build() rejects it.
       */
      public Builder image(Mutator<Image.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image.Builder builder = this.image != null ? this.image.toBuilder() : Image.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      /**
       * Checks __typename before the constructor repeats the check, so both paths fail with the
       * same message.
       */
      public StudentAiImageRp build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new StudentAiImageRp(__typename, id, image);
      }
    }

    /**
     * Holds one Image mapper that is reused for every record this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<StudentAiImageRp> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public StudentAiImageRp map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Image image = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        return new StudentAiImageRp(__typename, id, image);
      }
    }
  }

  /**
   * Leaf record of the query: a type name, an optional ID and an optional URL string, with no
   * nested objects.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; url is stored as given, with no format validation.
     */
    public Image(String __typename, String id, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    /**
     * Writes the three fields at the indices Mapper reads them from; url goes out as a plain
     * string.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        // Type name compared without a null guard, since construction forbids null; id and url may
        // both be null on either side.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case with id and url both null: the result is ((1000003 ^ typenameHash) * 1000003)
      // * 1000003, computed with int wraparound.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the three string fields into a fresh builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      /**
       * Fails on a missing __typename before the constructor's own check.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, id, url);
      }
    }

    /**
     * Reads the fields by fixed index into $responseFields. No nested mappers are needed at this
     * level.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Image(__typename, id, url);
      }
    }
  }

  /**
   * Holds only the aggregate count of the student's AI teacher activities, not the activities
   * themselves, matching the query's selection of totalCount alone.
   */
  public static class StudentAiTeacherActivities {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed so that a missing count stays null instead of turning into zero.
     */
    final Integer totalCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public StudentAiTeacherActivities(String __typename, Integer totalCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer totalCount() {
      return this.totalCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt receives the boxed value, so a null count is written as null.
          writer.writeInt($responseFields[1], totalCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StudentAiTeacherActivities{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StudentAiTeacherActivities) {
        StudentAiTeacherActivities that = (StudentAiTeacherActivities) o;
        return this.__typename.equals(that.__typename)
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case with totalCount 5: h becomes ((1000003 ^ typenameHash) * 1000003) ^ 5, because
      // Integer.hashCode returns the value itself. With a null count, the last step xors 0
      // instead.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies both fields into a fresh builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .totalCount(this.totalCount);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Integer totalCount;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * Accepts null, which leaves the count unset.
       */
      public Builder totalCount(Integer totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      /**
       * Requires __typename; a null totalCount is allowed.
       */
      public StudentAiTeacherActivities build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new StudentAiTeacherActivities(__typename, totalCount);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<StudentAiTeacherActivities> {
      @Override
      public StudentAiTeacherActivities map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt yields a boxed Integer, which is stored as is; a null count therefore reaches
        // the constructor unchanged.
        final Integer totalCount = reader.readInt($responseFields[1]);
        return new StudentAiTeacherActivities(__typename, totalCount);
      }
    }
  }
}
