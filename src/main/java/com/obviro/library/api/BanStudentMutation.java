/*
 * Defines a GraphQL mutation for the Apollo Java runtime. It carries one required variable, a
 * BanStudentInput sent as "input", and supplies the query text, operation name and operation id.
 * It also turns a response into an immutable tree: Data holds BanStudent, which holds Student.
 * Parsing goes through SimpleOperationResponseParser, which calls responseFieldMapper(). Each
 * Mapper reads its fields in the order of its $responseFields array and passes nested objects to
 * the child mapper. Each response class also has a marshaller that writes the same fields back
 * through a ResponseWriter, plus builders and toBuilder() for making edited copies.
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
import com.obviro.library.api.type.BanStudentInput;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class BanStudentMutation implements Mutation<BanStudentMutation.Data, BanStudentMutation.Data, BanStudentMutation.Variables> {
  public static final String OPERATION_ID = "77b6ff2ff9c315ed605eb281baba34e3a7c49f6855b90c8029e7bc6256edc62a";

  /**
   * The text is minified once, when the class loads. It asks for __typename at every object level
   * because each response class rejects a null __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BanStudentMutation($input:BanStudentInput!) {\n"
        + "  banStudent(input:$input) {\n"
        + "    __typename\n"
        + "    student {\n"
        + "      __typename\n"
        + "      id\n"
        + "      isBanned\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BanStudentMutation";
    }
  };

  private final BanStudentMutation.Variables variables;

  /**
   * Rejects a null input here, so every instance has a non-null variable for
   * Variables.marshaller() to write.
   */
  public BanStudentMutation(BanStudentInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new BanStudentMutation.Variables(input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public BanStudentMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BanStudentMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; building Data.Mapper also builds its BanStudent.Mapper
    // and, through that, a Student.Mapper.
    return new BanStudentMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<BanStudentMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the response from the source and maps its data through
    // responseFieldMapper(), converting custom scalars such as ID with the given adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<BanStudentMutation.Data> parse(final BufferedSource source) throws IOException {
      // Uses ScalarTypeAdapters.DEFAULT for the ID field when the caller supplies no adapters.
      return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Returns the same object, because Data serves as both the data type and the wrapped type in
   * this Mutation's type parameters.
   */
  @Override
  public BanStudentMutation.Data wrapData(BanStudentMutation.Data data) {
    return data;
  }

  public static class Student {
    /**
     * The marshaller and Mapper refer to these descriptors by index (0 = __typename, 1 = id, 2 =
     * isBanned), so reordering them means updating both. Only __typename is marked non-optional
     * (false); id and isBanned are optional (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isBanned", "isBanned", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Boolean isBanned;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Student(String __typename, String id,
        Boolean isBanned) {
      // Only __typename is required; id and isBanned may be null when the response gives no value.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.isBanned = isBanned;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Boolean isBanned() {
      return this.isBanned;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ID scalar is held as a String, and the cast to CustomTypeField is needed so
          // writeCustom can apply the matching scalar adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeBoolean($responseFields[2], isBanned);
        }
      };
    }

    @Override
    public String toString() {
      // Built once, on first call, and cached. The field is volatile, so other threads see the
      // cached text; two threads racing may each build it, but both get the same string because
      // every field is final.
      if ($toString == null) {
        $toString = "Student{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "isBanned=" + isBanned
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
        // __typename is compared directly because the constructor guarantees it is non-null; id
        // and isBanned use null-safe comparisons, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.isBanned == null) ? (that.isBanned == null) : this.isBanned.equals(that.isBanned));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then memoized; the fields are final, so the value cannot change.
      // Example: with id and isBanned null, h = ((1·1000003 ^ typenameHash)·1000003 ^ 0)·1000003 ^
      // 0, with int overflow wrapping silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (isBanned == null) ? 0 : isBanned.hashCode();
        // $hashCode is written before the volatile flag is set, so a thread that reads the flag as
        // true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current values into a new builder; changing that builder leaves this instance
     * untouched.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .isBanned(this.isBanned);
    }

    public static Builder builder() {
      return new Builder();
    }

    public final static class Builder {
      private String __typename;

      private String id;

      private Boolean isBanned;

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

      public Builder isBanned(Boolean isBanned) {
        this.isBanned = isBanned;
        return this;
      }

      public Student build() {
        // A builder from builder() that never had __typename(...) set fails here rather than
        // building an invalid Student.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id, isBanned);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Student> {
      @Override
      public Student map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields. If the reader returns null for
        // __typename, the constructor rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Boolean isBanned = reader.readBoolean($responseFields[2]);
        return new Student(__typename, id, isBanned);
      }
    }
  }

  public static class BanStudent {
    /**
     * Index 0 is __typename, which is required; index 1 is the optional nested student object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("student", "student", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Student student;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BanStudent(String __typename, Student student) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.student = student;
    }

    public String __typename() {
      return this.__typename;
    }

    public Student student() {
      return this.student;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The nested Student is written through its own marshaller, or as null when the response
          // had no student.
          writer.writeObject($responseFields[1], student != null ? student.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BanStudent{"
          + "__typename=" + __typename + ", "
          + "student=" + student
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BanStudent) {
        BanStudent that = (BanStudent) o;
        // Equality covers the nested Student too, so two BanStudent values are equal only if their
        // students match field by field.
        return this.__typename.equals(that.__typename)
         && ((this.student == null) ? (that.student == null) : this.student.equals(that.student));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // The nested Student's memoized hash is mixed in, so a null student contributes 0.
        h ^= (student == null) ? 0 : student.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .student(this.student);
    }

    public static Builder builder() {
      return new Builder();
    }

    public final static class Builder {
      private String __typename;

      private Student student;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder student(Student student) {
        this.student = student;
        return this;
      }

      /**
       * Edits the current student through its toBuilder(), or starts from an empty builder when
       * there is none. When starting empty, the mutator must set __typename, otherwise
       * builder.build() throws.
       */
      public Builder student(Mutator<Student.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Student.Builder builder = this.student != null ? this.student.toBuilder() : Student.builder();
        mutator.accept(builder);
        this.student = builder.build();
        return this;
      }

      public BanStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new BanStudent(__typename, student);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<BanStudent> {
      /**
       * Created once per BanStudent.Mapper and reused for every nested student this mapper reads.
       */
      final Student.Mapper studentFieldMapper = new Student.Mapper();

      @Override
      public BanStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readObject hands the nested object to this ObjectReader; the result is null when the
        // response has no student.
        final Student student = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Student>() {
          @Override
          public Student read(ResponseReader reader) {
            return studentFieldMapper.map(reader);
          }
        });
        return new BanStudent(__typename, student);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map tells the runtime that banStudent's "input" argument is the operation
     * variable named "input", matching banStudent(input:$input) in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("banStudent", "banStudent",
          new UnmodifiableMapBuilder<String, Object>(1)
            .put("input", new UnmodifiableMapBuilder<>(2)
              .put("kind", "Variable")
              .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final BanStudent banStudent;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check is made, because the banStudent field is optional and may be absent in the
     * response.
     */
    public Data(BanStudent banStudent) {
      this.banStudent = banStudent;
    }

    public BanStudent banStudent() {
      return this.banStudent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes banStudent through its own marshaller, which in turn writes the nested Student,
          // mirroring the order in which Mapper reads the fields.
          writer.writeObject($responseFields[0], banStudent != null ? banStudent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "banStudent=" + banStudent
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
        // Delegates to BanStudent.equals, which compares down to Student, so equality is
        // structural across the whole tree.
        return (this.banStudent == null) ? (that.banStudent == null) : this.banStudent.equals(that.banStudent);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (banStudent == null) ? 0 : banStudent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .banStudent(this.banStudent);
    }

    public static Builder builder() {
      return new Builder();
    }

    public final static class Builder {
      private BanStudent banStudent;

      Builder() {
      }

      public Builder banStudent(BanStudent banStudent) {
        this.banStudent = banStudent;
        return this;
      }

      /**
       * Same pattern as BanStudent.Builder.student(Mutator): edit a copy of the existing value, or
       * start empty and rely on the mutator to set __typename before build().
       */
      public Builder banStudent(Mutator<BanStudent.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        BanStudent.Builder builder = this.banStudent != null ? this.banStudent.toBuilder() : BanStudent.builder();
        mutator.accept(builder);
        this.banStudent = builder.build();
        return this;
      }

      /**
       * Builds without a check, so a Data with a null banStudent is allowed.
       */
      public Data build() {
        return new Data(banStudent);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Holds the whole chain of child mappers, built once per Data.Mapper.
       */
      final BanStudent.Mapper banStudentFieldMapper = new BanStudent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final BanStudent banStudent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<BanStudent>() {
          @Override
          public BanStudent read(ResponseReader reader) {
            return banStudentFieldMapper.map(reader);
          }
        });
        return new Data(banStudent);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so it is left out of Java serialization. LinkedHashMap keeps insertion order; the
     * map holds the single "input" entry set in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final BanStudentInput input;

    Variables(BanStudentInput input) {
      this.input = input;
      // input is stored both as a field and in valueMap, so valueMap() and input() return the same
      // object.
      this.valueMap.put("input", input);
    }

    public BanStudentInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or replace variables, while the view still
      // reflects the underlying map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Serialises the input under the name "input" through BanStudentInput's own marshaller,
          // matching the $input variable declared in QUERY_DOCUMENT.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public final static class Builder {
    private BanStudentInput input;

    Builder() {
    }

    public Builder input(BanStudentInput input) {
      this.input = input;
      return this;
    }

    /**
     * Checks input here and again in the constructor, so a builder whose input was never set fails
     * at build().
     */
    public BanStudentMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new BanStudentMutation(input);
    }
  }
}
