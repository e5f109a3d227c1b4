/*
 * Defines a GraphQL query that fetches one teacher by ID and turns the JSON response into
 * immutable value objects. The constructor or Builder stores the non-null teacher ID in Variables,
 * which sends it as an ID custom scalar. The Query interface exposes QUERY_DOCUMENT and
 * OPERATION_ID for the request. On the way back, parse hands the body to the shared response
 * parser, which calls Data.Mapper, then Teacher.Mapper, then Fragments.Mapper, and finally the
 * TeacherFragment mapper, all on the same reader. Each value class can be marshalled back into the
 * response shape and caches its toString and hashCode after the first call.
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
import com.obviro.library.api.fragment.TeacherFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TeacherQuery implements Query<TeacherQuery.Data, TeacherQuery.Data, TeacherQuery.Variables> {
  // Opaque identifier that operationId() returns unchanged; nothing in this class derives it from
  // QUERY_DOCUMENT or checks it against that text.
  public static final String OPERATION_ID = "cb799a657d26ef342f7a1988b39e7ca0529352239f2cb3fcf7b363596b61ccb5";

  // Minified once, when the class loads, so queryDocument() returns the same compacted string on
  // every call. TeacherFragment is spread inside teacher and itself spreads
  // AccountCancellationFragment. GraphQL requires every spread fragment to be defined in the
  // document, so both definitions have to stay in this text.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TeacherQuery($teacherId:ID!) {\n"
        + "  teacher(id:$teacherId) {\n"
        + "    __typename\n"
        + "    ... TeacherFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment TeacherFragment on Teacher {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  nickname\n"
        + "  avatarUrl\n"
        + "  phone\n"
        + "  adminRegions {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    inviteRedirectUrl\n"
        + "  }\n"
        + "  kindergartens {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    clazzCount\n"
        + "    studentCount\n"
        + "    logo\n"
        + "    startDate\n"
        + "    endDate\n"
        + "    loginRole\n"
        + "    isMailboxOpen\n"
        + "    isDisabled\n"
        + "    isMaxcomputePro\n"
        + "    hasCameraThirdApp\n"
        + "    hasSearchFaceDb\n"
        + "    currentClazzsCount\n"
        + "    maxClazzLimitation\n"
        + "    currentTerm {\n"
        + "      __typename\n"
        + "      id\n"
        + "      semesterStatus\n"
        + "    }\n"
        + "    currentProductVersion {\n"
        + "      __typename\n"
        + "      paymentRecordId\n"
        + "      name\n"
        + "      expiredAt\n"
        + "      distanceEndTime\n"
        + "      isProbation\n"
        + "      number\n"
        + "      needReminder\n"
        + "      reminderContent\n"
        + "      reminderEndTime\n"
        + "      coEducationUseable\n"
        + "    }\n"
        + "    customTermUpgradeInfo {\n"
        + "      __typename\n"
        + "      desc\n"
        + "      type\n"
        + "    }\n"
        + "  }\n"
        + "  accountCancellation {\n"
        + "    __typename\n"
        + "    ... AccountCancellationFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment AccountCancellationFragment on AccountCancellation {\n"
        + "  __typename\n"
        + "  status\n"
        + "  createdAt\n"
        + "}"
  );

  // Shared anonymous OperationName whose name() is always "TeacherQuery"; every instance returns
  // this same object from name().
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TeacherQuery";
    }
  };

  private final TeacherQuery.Variables variables;

  // A null teacherId fails here at construction, so variables() never holds a null ID.
  // Builder.build() runs the same check before it delegates here.
  public TeacherQuery(String teacherId) {
    Utils.checkNotNull(teacherId, "teacherId == null");
    variables = new TeacherQuery.Variables(teacherId);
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
  public TeacherQuery.Data wrapData(TeacherQuery.Data data) {
    return data;
  }

  @Override
  public TeacherQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TeacherQuery.Data> responseFieldMapper() {
    // Each call creates a fresh Data.Mapper, and that mapper creates its own chain of nested
    // mappers.
    return new TeacherQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<TeacherQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the whole JSON body from source and builds the Response through the shared parser,
    // which calls back into responseFieldMapper(). The scalar adapters decide how custom scalars
    // such as ID are converted. The one-argument overload below passes the default adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TeacherQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Mutable helper whose teacherId starts as null. build() throws until teacherId(...) has been
  // given a non-null value.
  public static final class Builder {
    private String teacherId;

    Builder() {
    }

    public Builder teacherId(String teacherId) {
      this.teacherId = teacherId;
      return this;
    }

    public TeacherQuery build() {
      Utils.checkNotNull(teacherId, "teacherId == null");
      return new TeacherQuery(teacherId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String teacherId;

    /**
     * Insertion-ordered map filled once in the constructor. It is transient, so Java serialization
     * skips it, and valueMap() hands out only an unmodifiable view of it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String teacherId) {
      this.teacherId = teacherId;
      this.valueMap.put("teacherId", teacherId);
    }

    public String teacherId() {
      return teacherId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The ID goes out through CustomType.ID, so the scalar adapter registered for that type
          // decides its wire form.
          writer.writeCustom("teacherId", CustomType.ID, teacherId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the root field teacher(id: $teacherId). The argument map says the id value comes
     * from the variable named teacherId rather than a literal. The true flag marks the field as
     * optional, so a response with null here yields a Data whose teacher is null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("teacher", "teacher", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "teacherId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Teacher teacher;

    /**
     * Caches for toString and hashCode, filled on the first call. They are transient so
     * serialization skips them, and volatile so a value cached by one thread is visible to others.
     * The separate memoized flag is needed because 0 is itself a valid hash.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Teacher teacher) {
      this.teacher = teacher;
    }

    public Teacher teacher() {
      return this.teacher;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null teacher is written as an explicit null for the teacher field rather than being
          // left out.
          writer.writeObject($responseFields[0], teacher != null ? teacher.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on first use and reused afterwards. Two threads racing here can at
      // worst each build the same string once.
      if ($toString == null) {
        $toString = "Data{"
          + "teacher=" + teacher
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
        return ((this.teacher == null) ? (that.teacher == null) : this.teacher.equals(that.teacher));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the multiply-by-1000003-then-XOR scheme and caches the result. Example: with a null
      // teacher, h goes from 1 to 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003, and that
      // value is returned from then on.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (teacher == null) ? 0 : teacher.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.teacher = this.teacher;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Teacher teacher;

      Builder() {
      }

      public Builder teacher(Teacher teacher) {
        this.teacher = teacher;
        return this;
      }

      /**
       * Edits the nested teacher instead of replacing it. It starts from a copy of the current
       * teacher, or from an empty builder if there is none, lets the mutator change it, then
       * rebuilds. From an empty builder the mutator must set both __typename and fragments,
       * because Teacher.Builder.build() throws if either is null.
       */
      public Builder teacher(Mutator<Teacher.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Teacher.Builder builder = this.teacher != null ? this.teacher.toBuilder() : Teacher.builder();
        mutator.accept(builder);
        this.teacher = builder.build();
        return this;
      }

      public Data build() {
        return new Data(teacher);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final TeacherQuery.Teacher.Mapper teacherFieldMapper = new TeacherQuery.Teacher.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // When the response holds null for teacher, readObject returns null without calling the
        // inner reader, and Data keeps that null.
        final Teacher teacher = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Teacher>() {
          @Override
          public Teacher read(ResponseReader reader) {
            return teacherFieldMapper.map(reader);
          }
        });
        return new Data(teacher);
      }
    }
  }

  public static class Teacher {
    /**
     * Only __typename is read directly at this level; the fragment's fields are read afterwards by
     * Fragments.Mapper from the same reader. The false flag marks __typename as required, and the
     * constructor also rejects a null value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. A teacher whose type did not match the fragment still gets a
     * non-null Fragments, with a null teacherFragment inside it.
     */
    public Teacher(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first, then lets the fragment marshaller add its fields to the same
          // object, mirroring the order in which Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Teacher{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Teacher) {
        Teacher that = (Teacher) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.fragments == null) ? (that.fragments == null) : this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds two fields: ((1000003 ^ hash(__typename)) * 1000003) ^ hash(fragments). Int
      // multiplication wraps on overflow, and the result is cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (fragments == null) ? 0 : fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.fragments = this.fragments;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public Teacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Teacher(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Teacher> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Teacher map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment is mapped from the reader of this same object, not from a nested object, so
        // it sees this teacher's fields.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Teacher(__typename, fragments);
      }
    }

    /**
     * Holds the named fragments spread on teacher. There is only TeacherFragment, and it is null
     * when the type condition did not match.
     */
    public static class Fragments {
      final TeacherFragment teacherFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TeacherFragment teacherFragment) {
        this.teacherFragment = teacherFragment;
      }

      public TeacherFragment teacherFragment() {
        return this.teacherFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // A null fragment writes nothing. This matches the mapper, which leaves the fragment
            // null when __typename is not Teacher.
            if (teacherFragment != null) {
              writer.writeFragment(teacherFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teacherFragment=" + teacherFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return ((this.teacherFragment == null) ? (that.teacherFragment == null) : this.teacherFragment.equals(that.teacherFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (teacherFragment == null) ? 0 : teacherFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.teacherFragment = this.teacherFragment;
        return builder;
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private TeacherFragment teacherFragment;

        Builder() {
        }

        public Builder teacherFragment(TeacherFragment teacherFragment) {
          this.teacherFragment = teacherFragment;
          return this;
        }

        public Fragments build() {
          return new Fragments(teacherFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Guards the fragment with a type condition on Teacher. The reader runs the fragment
         * mapper only when the object's __typename is in that list, and yields null otherwise.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"Teacher"})))
        };

        final TeacherFragment.Mapper teacherFragmentFieldMapper = new TeacherFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final TeacherFragment teacherFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherFragment>() {
            @Override
            public TeacherFragment read(ResponseReader reader) {
              return teacherFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(teacherFragment);
        }
      }
    }
  }
}
