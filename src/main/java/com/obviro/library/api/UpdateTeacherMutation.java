/*
 * Wraps the GraphQL updateTeacher mutation for the Apollo client. The caller supplies an
 * UpdateTeacherInput, which Variables serializes under the name "input", and the client sends
 * QUERY_DOCUMENT together with those variables. The response is parsed into Data, whose Mapper
 * reads the nullable updateTeacher object, which reads a nullable teacher whose fields are all
 * taken by TeacherFragment from that same JSON object. Each response class is immutable, caches
 * its toString and hashCode after first use, and offers a marshaller that writes it back in the
 * shape it was read. Each also has a Builder, whose toBuilder copy and Mutator overloads produce
 * edited copies.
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
import com.obviro.library.api.fragment.TeacherFragment;
import com.obviro.library.api.type.UpdateTeacherInput;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class UpdateTeacherMutation implements Mutation<UpdateTeacherMutation.Data, UpdateTeacherMutation.Data, UpdateTeacherMutation.Variables> {
  /**
   * Returned unchanged by operationId(), so it identifies this exact operation text; if
   * QUERY_DOCUMENT changes, the two no longer describe the same operation.
   */
  public static final String OPERATION_ID = "81eed29e651ac828c2005ab776a8d3b401f07b79308b3e18af43dba090e3b447";

  /**
   * Minified once at class load. Both fragment definitions must travel in the text because the
   * mutation spreads TeacherFragment and that fragment spreads AccountCancellationFragment. The
   * fields listed here must match what TeacherFragment.Mapper reads, or parsing finds missing
   * keys.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateTeacherMutation($input:UpdateTeacherInput!) {\n"
        + "  updateTeacher(input:$input) {\n"
        + "    __typename\n"
        + "    teacher {\n"
        + "      __typename\n"
        + "      ... TeacherFragment\n"
        + "    }\n"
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

  /**
   * A single shared instance, so every mutation of this class reports the same name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateTeacherMutation";
    }
  };

  /**
   * Holds the only request state. It is fixed in the constructor, which keeps a mutation object
   * immutable and reusable across requests.
   */
  private final UpdateTeacherMutation.Variables variables;

  /**
   * A null input fails here with "input == null", before any Variables object exists, so Variables
   * never sees a null input through this path.
   */
  public UpdateTeacherMutation(UpdateTeacherInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateTeacherMutation.Variables(input);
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
   * Data serves as both the raw and the wrapped result type, so no conversion is needed.
   */
  @Override
  public UpdateTeacherMutation.Data wrapData(UpdateTeacherMutation.Data data) {
    return data;
  }

  @Override
  public UpdateTeacherMutation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper per call; each mapper builds its own nested mappers once and reuses them for the
   * fields below.
   */
  @Override
  public ResponseFieldMapper<UpdateTeacherMutation.Data> responseFieldMapper() {
    return new UpdateTeacherMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates JSON reading to Apollo, which drives responseFieldMapper() over the "data" object
   * and collects any GraphQL errors into the Response.
   */
  @Override
  public Response<UpdateTeacherMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Same as the two-argument form but with the default scalar adapters, so it only suits responses
   * with no custom scalar types.
   */
  @Override
  public Response<UpdateTeacherMutation.Data> parse(BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The payload of updateTeacher: a required __typename and a teacher that may be null, matching
   * the nullable flag (true) in its ResponseField.
   */
  public static class UpdateTeacher {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("teacher", "teacher", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Teacher teacher;

    /**
     * These three cache fields are transient and volatile. They are filled lazily on first use;
     * because all other fields are final, a cached value stays correct for the object's lifetime.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required, so equals and hashCode can call methods on it without null checks,
     * while teacher is left nullable.
     */
    public UpdateTeacher(String __typename, Teacher teacher) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.teacher = teacher;
    }

    public String __typename() {
      return this.__typename;
    }

    public Teacher teacher() {
      return this.teacher;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null teacher is written as an explicit null rather than omitted, so a round trip
          // through the marshaller keeps the key present.
          writer.writeObject($responseFields[1], teacher != null ? teacher.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateTeacher{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof UpdateTeacher) {
        UpdateTeacher that = (UpdateTeacher) o;
        // teacher is compared null-safely because it is the only optional field here.
        return this.__typename.equals(that.__typename)
         && (this.teacher == null ? that.teacher == null : this.teacher.equals(that.teacher));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes each field by multiply-then-xor. With a null teacher, h = 1 becomes 1000003, is
        // xored with the __typename hash, multiplied by 1000003 again (int overflow wraps), then
        // xored with 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (teacher == null) ? 0 : teacher.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies field references, not deep copies, so a builder made here starts equal to this
     * object.
     */
    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).teacher(this.teacher);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Teacher teacher;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder teacher(Teacher teacher) {
        this.teacher = teacher;
        return this;
      }

      /**
       * Starts from a copy of the current teacher, or from an empty builder when none is set, lets
       * the mutator edit it, then rebuilds. build() throws if the mutator leaves __typename or
       * fragments unset.
       */
      public Builder teacher(Mutator<Teacher.Builder> teacherMutator) {
        Utils.checkNotNull(teacherMutator, "mutator == null");
        Teacher.Builder builder = this.teacher != null ? this.teacher.toBuilder() : Teacher.builder();
        teacherMutator.accept(builder);
        this.teacher = builder.build();
        return this;
      }

      /**
       * Rejects a missing __typename here, before the constructor, while teacher may stay null.
       */
      public UpdateTeacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateTeacher(__typename, teacher);
      }
    }

    /**
     * The teacher mapper is created once per UpdateTeacher.Mapper and reused for every teacher it
     * reads.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateTeacher> {
      final Teacher.Mapper teacherFieldMapper = new Teacher.Mapper();

      @Override
      public UpdateTeacher map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readObject calls the ObjectReader only when the JSON value is an object; for a JSON null
        // the reader yields null, so teacher stays null.
        final Teacher teacher = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Teacher>() {
          @Override
          public Teacher read(ResponseReader reader) {
            return teacherFieldMapper.map(reader);
          }
        });
        return new UpdateTeacher(__typename, teacher);
      }
    }
  }

  /**
   * The teacher object as selected by this mutation. Apart from __typename, all of its data lives
   * in Fragments, because the query selects it only through the TeacherFragment spread.
   */
  public static class Teacher {
    /**
     * Only __typename is a direct field; the fragment's fields are not listed here because
     * Fragments.Mapper reads them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so a Teacher without a parsed TeacherFragment cannot be built.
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
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller writes into the same writer, so the fragment's fields land in
          // this teacher's JSON object, not in a nested one.
          final ResponseFieldMarshaller $fragmentsMarshaller = fragments.marshaller();
          $fragmentsMarshaller.marshal(writer);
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
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).fragments(this.fragments);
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

      public Builder fragments(Mutator<Fragments.Builder> fragmentsMutator) {
        Utils.checkNotNull(fragmentsMutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        fragmentsMutator.accept(builder);
        this.fragments = builder.build();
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
        // The same reader is passed on, so the fragment reads its fields from this teacher's JSON
        // object, after __typename has been read.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Teacher(__typename, fragments);
      }
    }

    /**
     * Holds the parsed TeacherFragment; it is the single fragment spread on teacher, so it is
     * required.
     */
    public static class Fragments {
      final TeacherFragment teacherFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TeacherFragment teacherFragment) {
        this.teacherFragment = Utils.checkNotNull(teacherFragment, "teacherFragment == null");
      }

      public TeacherFragment teacherFragment() {
        return this.teacherFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $teacherFragmentMarshaller = teacherFragment.marshaller();
            // writeFragment merges the fragment's output into the enclosing object, keeping the
            // flat shape that the query response uses.
            writer.writeFragment($teacherFragmentMarshaller);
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
          return this.teacherFragment.equals(that.teacherFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= teacherFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder().teacherFragment(this.teacherFragment);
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
          Utils.checkNotNull(teacherFragment, "teacherFragment == null");
          return new Fragments(teacherFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment applies only when the object's __typename is "Teacher"; the type condition
         * is what tells the reader to check that before reading the fragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename",  Arrays.asList(
            ResponseField.Condition.typeCondition(new String[]{
              "Teacher"
            }))                                                       )
        };

        final TeacherFragment.Mapper teacherFragmentFieldMapper = new TeacherFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If the reader returns null for the fragment, the Fragments constructor below rejects
          // it with "teacherFragment == null" and parsing of this teacher fails.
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

  /**
   * Root of the response, standing for the JSON "data" object. Its only field, updateTeacher, may
   * be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the updateTeacher field's "input" argument to the operation variable
     * named "input", mirroring updateTeacher(input:$input) in the document. The key must match the
     * one in Variables.valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateTeacher", "updateTeacher", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateTeacher updateTeacher;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check, because the updateTeacher field is nullable in the response.
     */
    public Data(UpdateTeacher updateTeacher) {
      this.updateTeacher = updateTeacher;
    }

    public UpdateTeacher updateTeacher() {
      return this.updateTeacher;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as an explicit null under "updateTeacher".
          writer.writeObject($responseFields[0], updateTeacher != null ? updateTeacher.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateTeacher=" + updateTeacher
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
        return (this.updateTeacher == null ? that.updateTeacher == null : this.updateTeacher.equals(that.updateTeacher));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With updateTeacher null, h = 1 times 1000003 is 1000003, then xor 0 leaves 1000003, so
        // every Data with a null payload has hash 1000003 and they are also equal to each other.
        int h = 1;
        h *= 1000003;
        h ^= (updateTeacher == null) ? 0 : updateTeacher.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().updateTeacher(this.updateTeacher);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateTeacher updateTeacher;

      Builder() {
      }

      public Builder updateTeacher(UpdateTeacher updateTeacher) {
        this.updateTeacher = updateTeacher;
        return this;
      }

      /**
       * Edits a copy of the current payload, or a fresh builder when there is none.
       * UpdateTeacher.Builder.build() throws if __typename is still unset afterwards.
       */
      public Builder updateTeacher(Mutator<UpdateTeacher.Builder> updateTeacherMutator) {
        Utils.checkNotNull(updateTeacherMutator, "mutator == null");
        UpdateTeacher.Builder builder = this.updateTeacher != null ? this.updateTeacher.toBuilder() : UpdateTeacher.builder();
        updateTeacherMutator.accept(builder);
        this.updateTeacher = builder.build();
        return this;
      }

      /**
       * Needs no checks, because an absent payload is allowed.
       */
      public Data build() {
        return new Data(updateTeacher);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateTeacher.Mapper updateTeacherFieldMapper = new UpdateTeacher.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final UpdateTeacher updateTeacher = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateTeacher>() {
          @Override
          public UpdateTeacher read(ResponseReader reader) {
            return updateTeacherFieldMapper.map(reader);
          }
        });
        return new Data(updateTeacher);
      }
    }
  }

  /**
   * The fluent way to create the mutation; it needs only input.
   */
  public static final class Builder {
    private UpdateTeacherInput input;

    Builder() {
    }

    public Builder input(UpdateTeacherInput input) {
      this.input = input;
      return this;
    }

    /**
     * Checks input here too, so a missing input fails with the same message whichever path creates
     * the mutation.
     */
    public UpdateTeacherMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateTeacherMutation(input);
    }
  }

  /**
   * The operation's variables, exposed two ways: as a name-to-value map and as a marshaller that
   * writes the JSON variables object.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient and insertion-ordered; filled once in the constructor with the single "input"
     * entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final UpdateTeacherInput input;

    Variables(UpdateTeacherInput input) {
      this.input = input;
      // The key "input" must equal the variable name in QUERY_DOCUMENT and in Data's argument map,
      // or the server and cache see an unbound variable.
      this.valueMap.put("input", input);
    }

    public UpdateTeacherInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot add or replace variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Calls input.marshaller() without a null check; this depends on input being non-null,
          // which the mutation's constructor ensures.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }
}
