/*
 * Describes a GraphQL query that fetches one class by id, that class's students filtered by a
 * cancellation flag, and each student's main guardian, and turns the response into immutable value
 * objects. Callers create it with the constructor or Builder, and the two Input wrappers end up in
 * Variables, which sends only the variables that are defined. parse passes the response source to
 * SimpleOperationResponseParser, which drives Data.Mapper; that mapper nests Clazz.Mapper,
 * Student.Mapper and MainGuardian.Mapper, each reading its own $responseFields array by index.
 * Each marshaller walks the same arrays in the same order to write the objects back out, and every
 * value class caches its toString and hashCode lazily.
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
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StudentsQuery implements Query<StudentsQuery.Data, StudentsQuery.Data, StudentsQuery.Variables> {
  /**
   * Constant returned unchanged by operationId(); it is not computed from QUERY_DOCUMENT, so
   * editing the query text leaves it as it is.
   */
  public static final String OPERATION_ID = "3ac6bf4387f97cf44025e9620eaa5f2765d69426d3710bdcbf32cdcda78f613d";

  /**
   * Minified once when the class loads; the field names selected here must match the names in the
   * nested $responseFields arrays, because the mappers look values up by those names. $clazz_id
   * feeds clazz(id:) and $isCancelled feeds students(isCancelled:).
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query StudentsQuery($clazz_id:ID, $isCancelled: Boolean) {\n"
        + "  clazz(id:$clazz_id) {\n"
        + "    __typename\n"
        + "    students(isCancelled: $isCancelled) {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "      phone\n"
        + "      isInit\n"
        + "      mainGuardian {\n"
        + "        __typename\n"
        + "        role\n"
        + "        phone\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "StudentsQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so the query's variables are fixed for the
   * life of the object.
   */
  private final StudentsQuery.Variables variables;

  /**
   * Both arguments must be Input objects, never null; a value that should not be sent is expressed
   * as Input.absent(), and a null argument makes checkNotNull fail before Variables is built.
   */
  public StudentsQuery(@NotNull Input<String> clazz_id, @NotNull Input<Boolean> isCancelled) {
    Utils.checkNotNull(clazz_id, "clazz_id == null");
    Utils.checkNotNull(isCancelled, "isCancelled == null");
    variables = new StudentsQuery.Variables(clazz_id, isCancelled);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public StudentsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<StudentsQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call; Data.Mapper creates the Clazz, Student and MainGuardian
    // mappers it needs for the whole response tree.
    return new StudentsQuery.Data.Mapper();
  }

  /**
   * The returned Builder starts with both variables absent, so build() with no setters sends no
   * variables at all.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(StudentsQuery.Data data) {
    return data;
  }

  @Override
  @NotNull
  public Response<StudentsQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the source using this operation's responseFieldMapper(), and uses the given
    // adapters to convert custom scalars such as the student id.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<StudentsQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT; callers that register their own adapters for custom scalars
    // must call the two-argument overload instead.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Immutable value for the mainGuardian selection of one student; only __typename is required,
   * while role and phone may be null.
   */
  public static class MainGuardian {
    /**
     * Descriptors in selection order; the fourth argument marks a field optional, so only
     * __typename is required. The marshaller and Mapper address entries by index, so reordering
     * the array changes which value each index reads or writes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String role;

    @Nullable
    final String phone;

    /**
     * Transient so it is left out of serialization, and volatile so a string cached by one thread
     * is seen by others; two threads racing here only build the same text twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept separate from $hashCode because a computed hash can be 0, which could not otherwise be
     * told apart from "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public MainGuardian(@NotNull String __typename, @Nullable String role, @Nullable String phone) {
      // __typename is the one field checked here; the two nullable fields are stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.role = role;
      this.phone = phone;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String role() {
      return this.role;
    }

    @Nullable
    public String phone() {
      return this.phone;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes the three fields in the same index order that Mapper reads them in.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], role);
          writer.writeString($responseFields[2], phone);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and then reused; because every field is final, the cached text never goes
      // stale.
      if ($toString == null) {
        $toString = "MainGuardian{"
          + "__typename=" + __typename + ", "
          + "role=" + role + ", "
          + "phone=" + phone
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MainGuardian) {
        MainGuardian that = (MainGuardian) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other fields use a null-safe comparison, so two null roles count as equal.
        return (this.__typename.equals(that.__typename))
         && ((this.role == null) ? (that.role == null) : this.role.equals(that.role))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing in the field's hash,
        // with a null field contributing 0; the multiplication overflows and wraps as plain int
        // arithmetic, which does not matter for a hash.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (role == null) ? 0 : role.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Mutable counterpart of MainGuardian; setters may be called in any order and repeatedly, with
     * the last value winning.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String role;

      private @Nullable String phone;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder role(@Nullable String role) {
        this.role = role;
        return this;
      }

      public Builder phone(@Nullable String phone) {
        this.phone = phone;
        return this;
      }

      public MainGuardian build() {
        // The required field is checked only here, at build time, so a builder may be filled in
        // any order; calling build() without ever setting __typename fails.
        Utils.checkNotNull(__typename, "__typename == null");
        return new MainGuardian(__typename, role, phone);
      }
    }

    /**
     * Copies the current values into a new builder, so a changed copy can be built while this
     * instance stays as it is.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.role = this.role;
      builder.phone = this.phone;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Reads the fields in array order; if the response carries no __typename, the constructor's
     * check rejects the object.
     */
    public static final class Mapper implements ResponseFieldMapper<MainGuardian> {
      @Override
      public MainGuardian map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String role = reader.readString($responseFields[1]);
        final String phone = reader.readString($responseFields[2]);
        return new MainGuardian(__typename, role, phone);
      }
    }
  }

  /**
   * Immutable value for one entry of the students list; only __typename is required, and
   * mainGuardian is a nested MainGuardian or null.
   */
  public static class Student {
    /**
     * Element 1 is built with forCustomType and CustomType.ID, so the marshaller and Mapper cast
     * it to CustomTypeField; the cast depends on that element staying at index 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isInit", "isInit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mainGuardian", "mainGuardian", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String id;

    @Nullable
    final String name;

    @Nullable
    final String avatarUrl;

    @Nullable
    final String phone;

    @Nullable
    final Boolean isInit;

    @Nullable
    final MainGuardian mainGuardian;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag so that a hash of 0 is still cached rather than recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Student(@NotNull String __typename, @Nullable String id, @Nullable String name,
        @Nullable String avatarUrl, @Nullable String phone, @Nullable Boolean isInit,
        @Nullable MainGuardian mainGuardian) {
      // Only __typename is checked; all other fields may be null, including the whole guardian.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.phone = phone;
      this.isInit = isInit;
      this.mainGuardian = mainGuardian;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String id() {
      return this.id;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String avatarUrl() {
      return this.avatarUrl;
    }

    @Nullable
    public String phone() {
      return this.phone;
    }

    @Nullable
    public Boolean isInit() {
      return this.isInit;
    }

    @Nullable
    public MainGuardian mainGuardian() {
      return this.mainGuardian;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The id goes out through writeCustom, so the scalar adapters decide how the ID value is
          // written.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
          writer.writeString($responseFields[4], phone);
          writer.writeBoolean($responseFields[5], isInit);
          // The nested guardian is written through its own marshaller, and a missing guardian is
          // written as null.
          writer.writeObject($responseFields[6], mainGuardian != null ? mainGuardian.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The guardian part uses MainGuardian's own cached toString, so printing a student also
        // prints its guardian's fields.
        $toString = "Student{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "phone=" + phone + ", "
          + "isInit=" + isInit + ", "
          + "mainGuardian=" + mainGuardian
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
        // The guardian comparison delegates to MainGuardian.equals, so two students with equal but
        // distinct guardian objects are still equal.
        return (this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.isInit == null) ? (that.isInit == null) : this.isInit.equals(that.isInit))
         && ((this.mainGuardian == null) ? (that.mainGuardian == null) : this.mainGuardian.equals(that.mainGuardian));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same multiply-then-XOR folding as MainGuardian; the guardian's hash comes from its own
        // memoized hashCode.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (isInit == null) ? 0 : isInit.hashCode();
        h *= 1000003;
        h ^= (mainGuardian == null) ? 0 : mainGuardian.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String id;

      private @Nullable String name;

      private @Nullable String avatarUrl;

      private @Nullable String phone;

      private @Nullable Boolean isInit;

      private @Nullable MainGuardian mainGuardian;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder phone(@Nullable String phone) {
        this.phone = phone;
        return this;
      }

      public Builder isInit(@Nullable Boolean isInit) {
        this.isInit = isInit;
        return this;
      }

      public Builder mainGuardian(@Nullable MainGuardian mainGuardian) {
        this.mainGuardian = mainGuardian;
        return this;
      }

      /**
       * Edits the existing guardian through its builder, or starts from an empty one if none is
       * set, then rebuilds it; if the mutator leaves __typename unset on a new guardian, build()
       * fails.
       */
      public Builder mainGuardian(@NotNull Mutator<MainGuardian.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // toBuilder keeps the current guardian's values, so the mutator only needs to change what
        // differs.
        MainGuardian.Builder builder = this.mainGuardian != null ? this.mainGuardian.toBuilder() : MainGuardian.builder();
        mutator.accept(builder);
        this.mainGuardian = builder.build();
        return this;
      }

      public Student build() {
        // As in the other builders, the required __typename is enforced only when building.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id, name, avatarUrl, phone, isInit, mainGuardian);
      }
    }

    /**
     * Copies every field, including the guardian reference, which is itself immutable.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      builder.avatarUrl = this.avatarUrl;
      builder.phone = this.phone;
      builder.isInit = this.isInit;
      builder.mainGuardian = this.mainGuardian;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Mapper implements ResponseFieldMapper<Student> {
      /**
       * One guardian mapper, created with this Mapper and reused for every student it reads.
       */
      final MainGuardian.Mapper mainGuardianFieldMapper = new MainGuardian.Mapper();

      @Override
      public Student map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID arrives as a custom scalar and is converted to a String by the scalar adapters
        // passed to parse.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        final String phone = reader.readString($responseFields[4]);
        final Boolean isInit = reader.readBoolean($responseFields[5]);
        // readObject hands the nested object's reader to this callback, which parses it with the
        // shared guardian mapper.
        final MainGuardian mainGuardian = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<MainGuardian>() {
          @Override
          public MainGuardian read(ResponseReader reader) {
            return mainGuardianFieldMapper.map(reader);
          }
        });
        return new Student(__typename, id, name, avatarUrl, phone, isInit, mainGuardian);
      }
    }
  }

  /**
   * Immutable value for the clazz object; it holds the filtered students list, which may be null
   * or contain students built by Student.Mapper.
   */
  public static class Clazz {
    /**
     * The students descriptor carries its argument map: argument isCancelled has kind Variable and
     * variableName isCancelled, which ties the field to the query variable of that name rather
     * than to a fixed value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("students", "students", new UnmodifiableMapBuilder<String, Object>(1)
        .put("isCancelled", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isCancelled")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<Student> students;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Cached flag for the hash; the list's own hashCode is taken once and kept, so the list must
     * not be changed after hashCode is first called.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Clazz(@NotNull String __typename, @Nullable List<Student> students) {
      // Only __typename is checked; the students list is stored as given, without copying.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.students = students;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Student> students() {
      return this.students;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each student in the list is written through its own marshaller; the raw List passed to
          // the ListWriter is cast back to List<Student>.
          writer.writeList($responseFields[1], students, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Student item : (List<Student>) items) {
                listItemWriter.writeObject(item.marshaller());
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
        return (this.__typename.equals(that.__typename))
         && ((this.students == null) ? (that.students == null) : this.students.equals(that.students));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Uses the list's hashCode, which combines the element hashes in list order.
        h ^= (students == null) ? 0 : students.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable List<Student> students;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder students(@Nullable List<Student> students) {
        this.students = students;
        return this;
      }

      /**
       * Turns each current student into a builder (null entries stay null), lets the mutator add,
       * remove or edit builders, then rebuilds the list. For example, with two students, removing
       * the first builder and appending one with only __typename set gives a new two-element list;
       * when students is null, the mutator starts from an empty list.
       */
      public Builder students(@NotNull Mutator<List<Student.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Student.Builder> builders = new ArrayList<>(this.students != null ? this.students.size() : 0);
        if (this.students != null) {
          for (Student item : this.students) {
            Student.Builder builder = item != null ? item.toBuilder() : null;
            builders.add(builder);
          }
        }
        mutator.accept(builders);
        List<Student> studentsItemsList = new ArrayList<>(builders.size());
        for (Student.Builder itemBuilder : builders) {
          // A null builder becomes a null entry, so the new list can hold nulls in the same
          // positions as the builders.
          studentsItemsList.add(itemBuilder != null ? itemBuilder.build() : null);
        }
        // A new list replaces the field, so the list held by the Clazz this builder came from is
        // not modified.
        this.students = studentsItemsList;
        return this;
      }

      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, students);
      }
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      // Shares the same list reference, not a copy; setting a new list or using the mutator
      // replaces the reference instead of changing it.
      builder.students = this.students;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      /**
       * One student mapper, reused for every list element, which in turn reuses its own guardian
       * mapper.
       */
      final Student.Mapper studentFieldMapper = new Student.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls this ListReader once per element, and each element is read as an object
        // with the shared student mapper.
        final List<Student> students = reader.readList($responseFields[1], new ResponseReader.ListReader<Student>() {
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
        return new Clazz(__typename, students);
      }
    }
  }

  /**
   * Root of the response; its single field clazz is bound through the argument map to the clazz_id
   * variable.
   */
  public static class Data implements Operation.Data {
    /**
     * Argument id of clazz has kind Variable and variableName clazz_id, so the id value comes from
     * Variables when the query runs.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazz", "clazz", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazz_id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Clazz clazz;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Data has no required field, so a Data with a null clazz is valid, as when the response holds
     * no class.
     */
    public Data(@Nullable Clazz clazz) {
      this.clazz = clazz;
    }

    @Nullable
    public Clazz clazz() {
      return this.clazz;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null clazz is written as null; otherwise the Clazz marshaller writes its students in
          // turn.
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
        // With a single field, equality reduces to a null-safe comparison of clazz.
        return (this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Builder {
      private @Nullable Clazz clazz;

      Builder() {
      }

      public Builder clazz(@Nullable Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits the current clazz through its builder, or starts from an empty one, then rebuilds; a
       * new clazz needs __typename set by the mutator or build() fails.
       */
      public Builder clazz(@NotNull Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      /**
       * No check is needed here, since Data has no required field.
       */
      public Data build() {
        return new Data(clazz);
      }
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.clazz = this.clazz;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Entry point used through responseFieldMapper(); one clazz mapper is shared for the single
     * clazz field.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public Data map(ResponseReader reader) {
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

  /**
   * Holds the two Input wrappers together with a map of only the defined ones; the map and the
   * marshaller apply the same defined checks, so they always agree.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so clazz_id comes before isCancelled when both are
     * present; transient keeps it out of serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> clazz_id;

    private final Input<Boolean> isCancelled;

    Variables(@NotNull Input<String> clazz_id, @NotNull Input<Boolean> isCancelled) {
      this.clazz_id = clazz_id;
      this.isCancelled = isCancelled;
      // defined tells "not sent" apart from "sent as null": Input.fromNullable(null) is defined
      // with a null value and is stored as an explicit null, while Input.absent() leaves the key
      // out entirely.
      if (clazz_id.defined) {
        this.valueMap.put("clazz_id", clazz_id.value);
      }
      if (isCancelled.defined) {
        this.valueMap.put("isCancelled", isCancelled.value);
      }
    }

    public Input<String> clazz_id() {
      return clazz_id;
    }

    public Input<Boolean> isCancelled() {
      return isCancelled;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over a map that is filled only in the constructor, so its contents never
      // change after creation.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // clazz_id is written as the custom ID scalar, so the adapter for CustomType.ID decides
          // its wire form; isCancelled is written as a plain boolean.
          if (clazz_id.defined) {
            writer.writeCustom("clazz_id", CustomType.ID, clazz_id.value != null ? clazz_id.value : null);
          }
          if (isCancelled.defined) {
            writer.writeBoolean("isCancelled", isCancelled.value);
          }
        }
      };
    }
  }

  /**
   * Collects the query's variables before build(); both start absent, so a variable that is never
   * set is left out of the request.
   */
  public static final class Builder {
    private Input<String> clazz_id = Input.absent();

    private Input<Boolean> isCancelled = Input.absent();

    Builder() {
    }

    /**
     * Wraps with fromNullable, so calling clazz_id(null) sends an explicit null, while never
     * calling it omits the variable.
     */
    public Builder clazz_id(@Nullable String clazz_id) {
      this.clazz_id = Input.fromNullable(clazz_id);
      return this;
    }

    /**
     * Same rule as clazz_id: passing null sends isCancelled as null instead of leaving it out.
     */
    public Builder isCancelled(@Nullable Boolean isCancelled) {
      this.isCancelled = Input.fromNullable(isCancelled);
      return this;
    }

    /**
     * Sets the input field for GraphQL variable with the name {@code clazz_id} using {@link Input}.
     */
    public Builder clazz_idInput(@NotNull Input<String> clazz_id) {
      // Lets the caller pass Input.absent() to undo an earlier setter, which the nullable overload
      // cannot do.
      this.clazz_id = Utils.checkNotNull(clazz_id, "clazz_id == null");
      return this;
    }

    /**
     * Sets the input field for GraphQL variable with the name {@code isCancelled} using {@link
     * Input}.
     */
    public Builder isCancelledInput(@NotNull Input<Boolean> isCancelled) {
      this.isCancelled = Utils.checkNotNull(isCancelled, "isCancelled == null");
      return this;
    }

    /**
     * Both inputs are always non-null here, because every setter either wraps its value or checks
     * it, so the constructor's checks pass.
     */
    public StudentsQuery build() {
      return new StudentsQuery(clazz_id, isCancelled);
    }
  }
}
