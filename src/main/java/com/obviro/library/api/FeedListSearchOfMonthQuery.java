/*
 * Builds and parses a GraphQL query for one month of a class's activities, with cursor paging
 * arguments, on the Apollo client runtime. A caller fills the static Builder, whose build passes
 * the seven values to the constructor, which freezes them into Variables. Apollo sends
 * QUERY_DOCUMENT together with the Variables marshaller output, then hands the response to parse,
 * which runs Data.Mapper. Parsing descends Data, Clazz and ActivitiesOfAMonth, each mapper reading
 * its own $responseFields, and everything under ActivitiesOfAMonth is delegated to
 * TeacherActivityConnectionFragment. Every response class is immutable, caches its toString and
 * hashCode, and can be copied and edited through toBuilder.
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
import com.obviro.library.api.fragment.TeacherActivityConnectionFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData can return its argument
 * unchanged; Variables carries the seven query arguments.
 */
public final class FeedListSearchOfMonthQuery implements Query<FeedListSearchOfMonthQuery.Data, FeedListSearchOfMonthQuery.Data, FeedListSearchOfMonthQuery.Variables> {
  /**
   * Opaque identifier handed back unchanged by operationId(); nothing in this class derives or
   * checks it.
   */
  public static final String OPERATION_ID = "cbbcc1e1ec619c01a7900fbe93c9346008c07924a93a20b21fa1821262e39ee0";

  /**
   * Minified once, when the class loads, and shared by every instance. Year and month are declared
   * Int! and so must always be sent, while the other five variables are optional. The fragment
   * definitions travel with the query, but this class models only the clazz and activitiesOfAMonth
   * levels.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query FeedListSearchOfMonthQuery($clazz_id:ID, $first:Int, $after:String, $last:Int, $before:String, $year:Int!, $month:Int!) {\n"
        + "  clazz(id:$clazz_id) {\n"
        + "    __typename\n"
        + "    activitiesOfAMonth(first:$first, after:$after, last:$last, before:$before, year:$year, month:$month) {\n"
        + "      __typename\n"
        + "      ... TeacherActivityConnectionFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment TeacherActivityConnectionFragment on TeacherActivityConnection {\n"
        + "  __typename\n"
        + "  pageInfo {\n"
        + "    __typename\n"
        + "    hasNextPage\n"
        + "  }\n"
        + "  edges {\n"
        + "    __typename\n"
        + "    cursor\n"
        + "    node {\n"
        + "      __typename\n"
        + "      ... TeacherActivityFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment TeacherActivityFragment on TeacherActivity {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  content\n"
        + "  clazz {\n"
        + "    __typename\n"
        + "    name\n"
        + "  }\n"
        + "  collectStudents:students(status: COLLECTED) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  unCollectedStudents:students(status: UNCOLLECTED) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  readedStudents:students(status: READED) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  visibleType\n"
        + "  happenedAt\n"
        + "  teacher {\n"
        + "    __typename\n"
        + "    id\n"
        + "    nickname\n"
        + "    avatarUrl\n"
        + "  }\n"
        + "  labelValues {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "  }\n"
        + "  autoRemindMsg\n"
        + "  remindExpiration\n"
        + "  smsCount\n"
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment MediaFragment on MediaUnion {\n"
        + "  __typename\n"
        + "  ... ImageFragment\n"
        + "  ... VideoFragment\n"
        + "}\n"
        + "fragment ImageFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  rotation\n"
        + "  url\n"
        + "  width\n"
        + "  height\n"
        + "  students {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}\n"
        + "fragment VideoFragment on Video {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  rotation\n"
        + "  duration\n"
        + "  students {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  image {\n"
        + "    __typename\n"
        + "    id\n"
        + "    rotation\n"
        + "    url\n"
        + "    width\n"
        + "    height\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous constant whose name() matches the operation name written inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FeedListSearchOfMonthQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() always returns the same
   * instance.
   */
  private final FeedListSearchOfMonthQuery.Variables variables;

  /**
   * Each Input must itself be non-null, but it may be absent or wrap a null value. Year and month
   * are primitives, so they can never be missing.
   */
  public FeedListSearchOfMonthQuery(@NotNull Input<String> clazz_id, @NotNull Input<Integer> first,
      @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before,
      int year, int month) {
    Utils.checkNotNull(clazz_id, "clazz_id == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    // Variables does not repeat these null checks, so this constructor and Builder.build are the
    // paths that guard them.
    variables = new FeedListSearchOfMonthQuery.Variables(clazz_id, first, after, last, before, year, month);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FeedListSearchOfMonthQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FeedListSearchOfMonthQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper tree on every call, so no parsing state carries over from one
    // response to the next.
    return new FeedListSearchOfMonthQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<FeedListSearchOfMonthQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The shared Apollo parser reads the JSON and feeds the data object to responseFieldMapper();
    // the adapters convert custom scalars such as ID.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<FeedListSearchOfMonthQuery.Data> parse(BufferedSource source) throws IOException {
    // Convenience overload that parses with the default scalar adapters and no custom
    // registrations.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public FeedListSearchOfMonthQuery.Data wrapData(FeedListSearchOfMonthQuery.Data data) {
    // Identity, because the query's raw and wrapped data types are the same class.
    return data;
  }

  /**
   * Root of the response: holds the clazz object, which is null when the server returns no class
   * for the given id.
   */
  public static class Data implements Operation.Data {
    /**
     * One optional object field whose id argument is bound to the clazz_id variable rather than a
     * literal; the true flag lets it be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazz", "clazz", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazz_id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Clazz clazz;

    /**
     * Lazily filled caches; volatile makes a computed value visible across threads, and because
     * the fields they describe are final, a race at worst computes the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Clazz clazz) {
      this.clazz = clazz;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null clazz is written as an explicit null, mirroring how map reads it back.
          writer.writeObject($responseFields[0], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed on first call only; later changes inside nested objects are impossible because
      // they are immutable too.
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
      if (o instanceof FeedListSearchOfMonthQuery.Data) {
        FeedListSearchOfMonthQuery.Data that = (FeedListSearchOfMonthQuery.Data) o;
        // Two Data values are equal when both clazz values are null or when they compare equal.
        return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked number: with clazz null, h becomes 1 × 1000003 = 1000003, then XOR 0 leaves
      // 1000003, which is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
       .clazz(clazz);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Clazz clazz;

      Builder() {
      }

      public Builder clazz(@Nullable Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits a copy: the current clazz is turned into a builder, or a fresh one is made if none
       * is set, the mutator changes it, and the rebuilt Clazz replaces the field.
       */
      public Builder clazz(@NotNull Mutator<Clazz.Builder> clazzMutator) {
        Utils.checkNotNull(clazzMutator, "mutator == null");
        Clazz.Builder builder = clazz != null ? clazz.toBuilder() : Clazz.builder();
        clazzMutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      /**
       * No null check here, since clazz is optional in the response.
       */
      public FeedListSearchOfMonthQuery.Data build() {
        return new FeedListSearchOfMonthQuery.Data(clazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<FeedListSearchOfMonthQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for the nested object.
       */
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public FeedListSearchOfMonthQuery.Data map(ResponseReader reader) {
        // The reader calls the object reader only when the clazz value is present; otherwise clazz
        // stays null.
        final Clazz clazz = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new FeedListSearchOfMonthQuery.Data(clazz);
      }
    }
  }

  /**
   * The class object returned for clazz_id; it carries the server's __typename and the month's
   * activity connection.
   */
  public static class Clazz {
    /**
     * Index 0 is the required __typename and index 1 is activitiesOfAMonth; the marshaller and
     * mapper rely on this order. Each of the six arguments is bound by name to the matching
     * operation variable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("activitiesOfAMonth", "activitiesOfAMonth", new UnmodifiableMapBuilder<String, Object>(6)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "first")
        .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
        .build())
        .put("last", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "last")
        .build())
        .put("before", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "before")
        .build())
        .put("year", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "year")
        .build())
        .put("month", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "month")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final ActivitiesOfAMonth activitiesOfAMonth;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(@NotNull String __typename, @Nullable ActivitiesOfAMonth activitiesOfAMonth) {
      // Fails fast when __typename is null, so every Clazz carries a type name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.activitiesOfAMonth = activitiesOfAMonth;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public ActivitiesOfAMonth activitiesOfAMonth() {
      return this.activitiesOfAMonth;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same order as the field array: __typename first, then the nested object
          // or null.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], activitiesOfAMonth != null ? activitiesOfAMonth.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "activitiesOfAMonth=" + activitiesOfAMonth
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
        // The type name is compared directly because it is never null; only the nullable
        // connection needs the null-aware check.
        return this.__typename.equals(that.__typename)
         && ((this.activitiesOfAMonth == null) ? (that.activitiesOfAMonth == null) : this.activitiesOfAMonth.equals(that.activitiesOfAMonth));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked number: h = 1000003 XOR typename hash, then that times 1000003 XOR 0 when
      // activitiesOfAMonth is null; int overflow simply wraps around.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (activitiesOfAMonth == null) ? 0 : activitiesOfAMonth.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
       .__typename(__typename)
       .activitiesOfAMonth(activitiesOfAMonth);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private ActivitiesOfAMonth activitiesOfAMonth;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder activitiesOfAMonth(@Nullable ActivitiesOfAMonth activitiesOfAMonth) {
        this.activitiesOfAMonth = activitiesOfAMonth;
        return this;
      }

      public Builder activitiesOfAMonth(@NotNull Mutator<ActivitiesOfAMonth.Builder> activitiesOfAMonthMutator) {
        Utils.checkNotNull(activitiesOfAMonthMutator, "mutator == null");
        ActivitiesOfAMonth.Builder builder = activitiesOfAMonth != null ? activitiesOfAMonth.toBuilder() : ActivitiesOfAMonth.builder();
        activitiesOfAMonthMutator.accept(builder);
        this.activitiesOfAMonth = builder.build();
        return this;
      }

      public Clazz build() {
        // Unlike Data.Builder, this build refuses to run without a type name, because the
        // constructor would reject it anyway.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, activitiesOfAMonth);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      final ActivitiesOfAMonth.Mapper activitiesOfAMonthFieldMapper = new ActivitiesOfAMonth.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        // A missing __typename reaches the constructor as null and fails there.
        final String __typename = reader.readString($responseFields[0]);
        final ActivitiesOfAMonth activitiesOfAMonth = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ActivitiesOfAMonth>() {
          @Override
          public ActivitiesOfAMonth read(ResponseReader reader) {
            return activitiesOfAMonthFieldMapper.map(reader);
          }
        });
        return new Clazz(__typename, activitiesOfAMonth);
      }
    }
  }

  /**
   * The month's activity connection. Its own field array lists only __typename, because its
   * remaining fields belong to the fragment held in Fragments.
   */
  public static class ActivitiesOfAMonth {
    /**
     * Only field read directly; the connection's other fields are read from the same object level
     * by Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Required; a connection without its fragment data cannot be built.
     */
    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ActivitiesOfAMonth(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes its fields into the same writer, flattened beside __typename, just
          // as map reads them from the same reader.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ActivitiesOfAMonth{"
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
      if (o instanceof ActivitiesOfAMonth) {
        ActivitiesOfAMonth that = (ActivitiesOfAMonth) o;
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
      return new Builder()
       .__typename(__typename)
       .fragments(fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(@NotNull Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public Builder fragments(@NotNull Mutator<Fragments.Builder> fragmentsMutator) {
        Utils.checkNotNull(fragmentsMutator, "mutator == null");
        Fragments.Builder builder = fragments != null ? fragments.toBuilder() : Fragments.builder();
        fragmentsMutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public ActivitiesOfAMonth build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new ActivitiesOfAMonth(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ActivitiesOfAMonth> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ActivitiesOfAMonth map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads from the same reader rather than a nested object, because the fragment's fields
        // sit at this object's level.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ActivitiesOfAMonth(__typename, fragments);
      }
    }

    /**
     * Wrapper for the connection's fragment data so it stays separate from ActivitiesOfAMonth's
     * own fields.
     */
    public static class Fragments {
      @NotNull
      final TeacherActivityConnectionFragment teacherActivityConnectionFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull TeacherActivityConnectionFragment teacherActivityConnectionFragment) {
        this.teacherActivityConnectionFragment = Utils.checkNotNull(teacherActivityConnectionFragment, "teacherActivityConnectionFragment == null");
      }

      @NotNull
      public TeacherActivityConnectionFragment teacherActivityConnectionFragment() {
        return this.teacherActivityConnectionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object instead of
            // nesting them.
            writer.writeFragment(teacherActivityConnectionFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teacherActivityConnectionFragment=" + teacherActivityConnectionFragment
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
          return this.teacherActivityConnectionFragment.equals(that.teacherActivityConnectionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= teacherActivityConnectionFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
         .teacherActivityConnectionFragment(teacherActivityConnectionFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private TeacherActivityConnectionFragment teacherActivityConnectionFragment;

        Builder() {
        }

        public Builder teacherActivityConnectionFragment(@NotNull TeacherActivityConnectionFragment teacherActivityConnectionFragment) {
          this.teacherActivityConnectionFragment = teacherActivityConnectionFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(teacherActivityConnectionFragment, "teacherActivityConnectionFragment == null");
          return new Fragments(teacherActivityConnectionFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment applies only when the object's __typename is TeacherActivityConnection.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {
          "TeacherActivityConnection"
        })))
        };

        final TeacherActivityConnectionFragment.Mapper teacherActivityConnectionFragmentFieldMapper = new TeacherActivityConnectionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The mapper reads connection fields such as pageInfo and edges through
          // TeacherActivityConnectionFragment.Mapper.
          final TeacherActivityConnectionFragment teacherActivityConnectionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherActivityConnectionFragment>() {
            @Override
            public TeacherActivityConnectionFragment read(ResponseReader reader) {
              return teacherActivityConnectionFragmentFieldMapper.map(reader);
            }
          });
          // If readFragment yields null, the Fragments constructor's null check throws, so a
          // non-matching type name makes parsing fail.
          return new Fragments(teacherActivityConnectionFragment);
        }
      }
    }
  }

  /**
   * Holds the query arguments, both as typed Input fields and as a name-to-value map, and
   * serialises only those that are defined.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, so keys come out in declaration order; transient because it is rebuilt
     * from the fields in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> clazz_id;

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    private final int year;

    private final int month;

    Variables(@NotNull Input<String> clazz_id, @NotNull Input<Integer> first,
        @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before,
        int year, int month) {
      this.clazz_id = clazz_id;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.year = year;
      this.month = month;
      // An absent Input leaves its key out entirely, while a defined one is stored even when its
      // value is null. Example: with only clazz_id and first set, the keys are clazz_id, first,
      // year and month.
      if (clazz_id.defined) {
        this.valueMap.put("clazz_id", clazz_id.value);
      }
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (last.defined) {
        this.valueMap.put("last", last.value);
      }
      if (before.defined) {
        this.valueMap.put("before", before.value);
      }
      // Year and month are added without a check because the operation declares them non-null.
      this.valueMap.put("year", year);
      this.valueMap.put("month", month);
    }

    public Input<String> clazz_id() {
      return this.clazz_id;
    }

    public Input<Integer> first() {
      return this.first;
    }

    public Input<String> after() {
      return this.after;
    }

    public Input<Integer> last() {
      return this.last;
    }

    public Input<String> before() {
      return this.before;
    }

    public int year() {
      return this.year;
    }

    public int month() {
      return this.month;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map can't be changed through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Same defined checks as the constructor, so the request body and valueMap list the same
          // variables in the same order.
          if (clazz_id.defined) {
            // The class id goes through the custom ID scalar adapter; the other variables are
            // written as plain ints and strings.
            writer.writeCustom("clazz_id", CustomType.ID, clazz_id.value != null ? clazz_id.value : null);
          }
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (last.defined) {
            writer.writeInt("last", last.value);
          }
          if (before.defined) {
            writer.writeString("before", before.value);
          }
          // Always written; if the builder never set them, their value is 0.
          writer.writeInt("year", year);
          writer.writeInt("month", month);
        }
      };
    }
  }

  /**
   * Collects the query arguments. Any of the five optional ones that is not set stays absent and
   * is left out of the request.
   */
  public static final class Builder {
    /**
     * Starts as absent, so it is omitted from the request unless a setter runs.
     */
    private Input<String> clazz_id = Input.absent();

    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    private Input<Integer> last = Input.absent();

    private Input<String> before = Input.absent();

    /**
     * Primitive with default 0; nothing checks that year or month were set or that month lies in a
     * calendar range.
     */
    private int year;

    private int month;

    Builder() {
    }

    public Builder clazz_id(@Nullable String clazz_id) {
      // Plain setters wrap with fromNullable, so calling one always marks the variable as defined;
      // to leave it out, skip the call or pass Input.absent() to the matching Input setter.
      this.clazz_id = Input.fromNullable(clazz_id);
      return this;
    }

    public Builder first(@Nullable Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder after(@Nullable String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder last(@Nullable Integer last) {
      this.last = Input.fromNullable(last);
      return this;
    }

    public Builder before(@Nullable String before) {
      this.before = Input.fromNullable(before);
      return this;
    }

    public Builder year(int year) {
      this.year = year;
      return this;
    }

    public Builder month(int month) {
      this.month = month;
      return this;
    }

    /**
     * Input-taking setters accept a ready Input, including absent, but reject a null Input
     * reference.
     */
    public Builder clazz_idInput(@NotNull Input<String> clazz_id) {
      this.clazz_id = Utils.checkNotNull(clazz_id, "clazz_id == null");
      return this;
    }

    public Builder firstInput(@NotNull Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public Builder afterInput(@NotNull Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder lastInput(@NotNull Input<Integer> last) {
      this.last = Utils.checkNotNull(last, "last == null");
      return this;
    }

    public Builder beforeInput(@NotNull Input<String> before) {
      this.before = Utils.checkNotNull(before, "before == null");
      return this;
    }

    public FeedListSearchOfMonthQuery build() {
      // The constructor re-checks the five Inputs for null; they can't be null here unless an
      // Input setter was bypassed.
      return new FeedListSearchOfMonthQuery(clazz_id, first, after, last, before, year, month);
    }
  }
}
