/*
 * Describes a GraphQL query that fetches one class by id together with two cursor-paged activity
 * connections, and turns the JSON reply into an immutable object tree. A caller fills the Builder,
 * whose Input values become a Variables object; its marshaller writes only the defined variables
 * next to QUERY_DOCUMENT. On a reply, parse hands the source to SimpleOperationResponseParser,
 * which drives Data.Mapper down through Clazz.Mapper into the TeacherActivities and
 * ActivitiesInAWeek mappers, and each of those reads its fragment fields from the same reader.
 * Every response type memoizes toString and hashCode, and its marshaller writes fields in the
 * order its Mapper reads them, so marshalled data can be read back the same way.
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
 * Data is both the raw and the wrapped result type, so wrapData has nothing to convert. The
 * variables are fixed at construction, so one instance always describes the same request.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FeedListQuery implements Query<FeedListQuery.Data, FeedListQuery.Data, FeedListQuery.Variables> {
  // Fixed identifier that operationId() reports for this operation; it is a separate value from
  // the document text below and is not computed from it at runtime.
  public static final String OPERATION_ID = "5c838a11286984d8571e21c4ae61454e607f1a9c7bbf135e83506fd1d64f0068";

  // Minified once, during class initialization, and shared by every instance. The same four paging
  // variables feed both teacherActivities and activitiesInAWeek, so a single
  // first/after/last/before set pages both lists at once. The document defines every fragment it
  // spreads, so it can be sent on its own.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query FeedListQuery($clazz_id:ID, $first:Int, $after:String, $last:Int, $before:String) {\n"
        + "  clazz(id:$clazz_id) {\n"
        + "    __typename\n"
        + "    teacherActivities(first:$first, after:$after, last:$last, before:$before) {\n"
        + "      __typename\n"
        + "      ... TeacherActivityConnectionFragment\n"
        + "    }\n"
        + "    activitiesInAWeek(first:$first, after:$after, last:$last, before:$before) {\n"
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

  // One shared anonymous instance; name() returns it for every query object, so all instances
  // report the same operation name.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "FeedListQuery";
    }
  };

  // Set once in the constructor and never replaced; valueMap and the marshaller both read from it.
  private final FeedListQuery.Variables variables;

  // Each Input wrapper must itself be non-null. To leave a variable out, pass Input.absent()
  // rather than null; a null wrapper fails the checks below before any Variables object exists.
  public FeedListQuery(@NotNull Input<String> clazz_id, @NotNull Input<Integer> first,
      @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before) {
    Utils.checkNotNull(clazz_id, "clazz_id == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    // Variables builds its valueMap right away, so the map is complete before the query is handed
    // to a client.
    variables = new FeedListQuery.Variables(clazz_id, first, after, last, before);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FeedListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FeedListQuery.Data> responseFieldMapper() {
    // A new mapper on each call. It builds its child mappers in field initializers, so there is no
    // state to reset between parses.
    return new FeedListQuery.Data.Mapper();
  }

  // Every variable starts as Input.absent(), so calling build() without any setter gives a query
  // that sends no variables at all.
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // SimpleOperationResponseParser reads the source and uses this query's responseFieldMapper to
    // build the Data tree, with the given adapters converting custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so any custom scalar adapters configured on a client are
    // not applied when parsing through this overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public FeedListQuery.Data wrapData(FeedListQuery.Data data) {
    // Identity: Data is both type arguments of Query, so there is no wrapper to unwrap.
    return data;
  }

  // Holds the activitiesInAWeek connection: its __typename plus the fragment fields that GraphQL
  // spreads into the same JSON object, not into a nested one.
  public static class ActivitiesInAWeek {
    /**
     * Only __typename is listed here; the connection fragment's own fields are declared inside
     * that fragment and are read through Fragments.Mapper. The false flag marks __typename as
     * non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Always non-null; the constructor rejects null, and it carries every field besides
     * __typename.
     */
    private final ActivitiesInAWeek.Fragments fragments;

    /**
     * The toString and hashCode caches below are filled on first use. This is only sound because
     * all the data fields are final and never change after construction.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both arguments must be non-null; Utils.checkNotNull returns the value it checked, so
     * validating and assigning happen in one step.
     */
    public ActivitiesInAWeek(@NotNull String __typename, @NotNull ActivitiesInAWeek.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull
    ActivitiesInAWeek.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first and then the fragment's fields into the same writer, which is the
     * same order Mapper.map reads them in.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller writes straight into this object's writer, so its fields end
          // up beside __typename instead of under a separate key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Built once; later calls return the same String. Because the fields are final, a string
      // built by a racing thread is equal anyway.
      if ($toString == null) {
        $toString = "ActivitiesInAWeek{"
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
      // Compares by value. instanceof also admits subclasses, since this class is not final.
      if (o instanceof ActivitiesInAWeek) {
        ActivitiesInAWeek that = (ActivitiesInAWeek) o;
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: h$ goes 1 -> 1000003 -> 1000003 ^ typenameHash -> that times 1000003 -> that ^
      // fragmentsHash; int multiplication wraps on overflow, which is harmless for a hash.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= fragments.hashCode();
        // The value is stored before the volatile flag is set, so a thread that reads the flag as
        // true also sees the finished hash.
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies references, not deep copies; sharing the Fragments object is harmless because it is
     * immutable.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Fields start as null; nothing is checked until build(), so the setters can be called in any
     * order.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull ActivitiesInAWeek.Fragments fragments;

      Builder() {
      }

      public ActivitiesInAWeek.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public ActivitiesInAWeek.Builder fragments(@NotNull ActivitiesInAWeek.Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Lets a caller edit the nested fragments in place: it starts from the current value, or
       * from an empty builder when none is set, applies the mutator, then rebuilds.
       */
      public ActivitiesInAWeek.Builder fragments(@NotNull Mutator<ActivitiesInAWeek.Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // With no fragments set yet, the fresh builder has a null fragment, so the mutator must
        // supply one or build() below throws.
        ActivitiesInAWeek.Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : ActivitiesInAWeek.Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Throws if either required field was never set; the constructor would repeat the same
       * checks.
       */
      public ActivitiesInAWeek build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new ActivitiesInAWeek(__typename, fragments);
      }
    }

    /**
     * Reads __typename first and then hands the same reader to the fragments mapper, matching the
     * order the marshaller writes them in.
     */
    public static final class Mapper implements ResponseFieldMapper<ActivitiesInAWeek> {
      /**
       * Created once per Mapper and reused for every map call; it keeps no per-response state.
       */
      final ActivitiesInAWeek.Fragments.Mapper fragmentsFieldMapper = new ActivitiesInAWeek.Fragments.Mapper();

      @Override
      public ActivitiesInAWeek map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same reader, not a child reader: the fragment's fields are siblings of __typename in the
        // JSON object.
        final ActivitiesInAWeek.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ActivitiesInAWeek(__typename, fragments);
      }
    }

    /**
     * Holds the one fragment spread on this connection. The constructor rejects null, so a
     * Fragments object always carries a fragment.
     */
    public static class Fragments {
      final @NotNull
      TeacherActivityConnectionFragment teacherActivityConnectionFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;


      public Fragments(@NotNull TeacherActivityConnectionFragment teacherActivityConnectionFragment) {
        this.teacherActivityConnectionFragment = Utils.checkNotNull(teacherActivityConnectionFragment, "teacherActivityConnectionFragment == null");
      }

      public @NotNull
      TeacherActivityConnectionFragment teacherActivityConnectionFragment() {
        return this.teacherActivityConnectionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object instead of
            // opening a nested one.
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
          return (this.teacherActivityConnectionFragment.equals(that.teacherActivityConnectionFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Only one field, so the hash is 1000003 ^ fragmentHash; for a fragment hash of 0 that
        // gives 1000003.
        if (!$hashCodeMemoized) {
          int h$ = 1;
          h$ *= 1000003;
          h$ ^= teacherActivityConnectionFragment.hashCode();
          $hashCode = h$;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        // The single fragment reference is shared with the copy; build() checks it again.
        return new Builder()
          .teacherActivityConnectionFragment(this.teacherActivityConnectionFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private @NotNull
        TeacherActivityConnectionFragment teacherActivityConnectionFragment;

        Builder() {
        }

        public Builder teacherActivityConnectionFragment(@NotNull TeacherActivityConnectionFragment teacherActivityConnectionFragment) {
          this.teacherActivityConnectionFragment = teacherActivityConnectionFragment;
          return this;
        }

        public Fragments build() {
          // Rejects an unset fragment, so a Fragments object is never built without one.
          Utils.checkNotNull(teacherActivityConnectionFragment, "teacherActivityConnectionFragment == null");
          return new Fragments(teacherActivityConnectionFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Describes the spread as a fragment field keyed on __typename, with a type condition
         * naming TeacherActivityConnection, so the reader applies the fragment according to the
         * object's type name.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {
              "TeacherActivityConnection"
            })
        }))
        };

        final TeacherActivityConnectionFragment.Mapper teacherActivityConnectionFragmentFieldMapper = new TeacherActivityConnectionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment reads the spread's fields from the current object through the nested
          // ObjectReader, which hands the reader to the shared fragment mapper.
          final TeacherActivityConnectionFragment teacherActivityConnectionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherActivityConnectionFragment>() {
            @Override
            public TeacherActivityConnectionFragment read(ResponseReader reader) {
              return teacherActivityConnectionFragmentFieldMapper.map(reader);
            }
          });
          // Goes through the null check in the constructor.
          return new Fragments(teacherActivityConnectionFragment);
        }
      }
    }
  }

  // Holds the teacherActivities connection. It matches ActivitiesInAWeek field for field, but the
  // two are separate types, so equals between an instance of one and an instance of the other is
  // always false.
  public static class TeacherActivities {
    /**
     * Declares __typename as a required string; the fragment's fields are left to
     * Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Never null after construction; it carries all the connection data besides __typename.
     */
    private final TeacherActivities.Fragments fragments;

    /**
     * Lazy caches for toString and hashCode; they stay valid because every data field is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name or null fragments right away.
     */
    public TeacherActivities(@NotNull String __typename, @NotNull TeacherActivities.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull
    TeacherActivities.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets the fragments marshaller add its fields to the same writer,
     * in the same order Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on first call and reused after that.
        $toString = "TeacherActivities{"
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
      if (o instanceof TeacherActivities) {
        TeacherActivities that = (TeacherActivities) o;
        // Two instances are equal when both the type name and the fragment data are equal.
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same mixing as ActivitiesInAWeek: multiply by 1000003, then XOR in each field hash in
      // declaration order.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= fragments.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shallow copy of both references into a new builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Holds the fields being set until build(); an unset field stays null until then.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull TeacherActivities.Fragments fragments;

      Builder() {
      }

      public TeacherActivities.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public TeacherActivities.Builder fragments(@NotNull TeacherActivities.Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Rebuilds the fragments from their current value or from empty, after the mutator has
       * changed the builder.
       */
      public TeacherActivities.Builder fragments(@NotNull Mutator<TeacherActivities.Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        TeacherActivities.Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : TeacherActivities.Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Fails on a missing __typename or missing fragments before calling the constructor.
       */
      public TeacherActivities build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new TeacherActivities(__typename, fragments);
      }
    }

    /**
     * The nested fragments mapper is created once per Mapper and reused on every call.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherActivities> {
      final TeacherActivities.Fragments.Mapper fragmentsFieldMapper = new TeacherActivities.Fragments.Mapper();

      @Override
      public TeacherActivities map(ResponseReader reader) {
        // Read first, then the fragment fields from the same reader, in the order the marshaller
        // writes them.
        final String __typename = reader.readString($responseFields[0]);
        final TeacherActivities.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TeacherActivities(__typename, fragments);
      }
    }

    /**
     * Wraps the one connection fragment spread on teacherActivities.
     */
    public static class Fragments {
      final @NotNull
      TeacherActivityConnectionFragment teacherActivityConnectionFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;


      public Fragments(@NotNull TeacherActivityConnectionFragment teacherActivityConnectionFragment) {
        this.teacherActivityConnectionFragment = Utils.checkNotNull(teacherActivityConnectionFragment, "teacherActivityConnectionFragment == null");
      }

      public @NotNull
      TeacherActivityConnectionFragment teacherActivityConnectionFragment() {
        return this.teacherActivityConnectionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the fragment's fields into the enclosing object rather than nesting them.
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
          return (this.teacherActivityConnectionFragment.equals(that.teacherActivityConnectionFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h$ = 1;
          h$ *= 1000003;
          // With one field the result is 1000003 ^ fragmentHash.
          h$ ^= teacherActivityConnectionFragment.hashCode();
          $hashCode = h$;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .teacherActivityConnectionFragment(this.teacherActivityConnectionFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private @NotNull
        TeacherActivityConnectionFragment teacherActivityConnectionFragment;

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
         * Fragment field keyed on __typename with a type condition on TeacherActivityConnection,
         * which tells the reader which type the spread applies to.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {
              "TeacherActivityConnection"
            })
        }))
        };

        final TeacherActivityConnectionFragment.Mapper teacherActivityConnectionFragmentFieldMapper = new TeacherActivityConnectionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the spread's fields from the current object and maps them through the shared
          // fragment mapper.
          final TeacherActivityConnectionFragment teacherActivityConnectionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherActivityConnectionFragment>() {
            @Override
            public TeacherActivityConnectionFragment read(ResponseReader reader) {
              return teacherActivityConnectionFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(teacherActivityConnectionFragment);
        }
      }
    }
  }

  // The class object the query asks for. Either connection may be missing, so both are nullable,
  // but __typename is required.
  public static class Clazz {
    /**
     * Each connection field maps its four arguments to variables by name ("kind" Variable plus
     * "variableName"), so the values are looked up in Variables rather than being fixed here. The
     * true flag marks both connections as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("teacherActivities", "teacherActivities", new UnmodifiableMapBuilder<String, Object>(4)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("activitiesInAWeek", "activitiesInAWeek", new UnmodifiableMapBuilder<String, Object>(4)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * May be null when the reply has no teacherActivities value.
     */
    final TeacherActivities teacherActivities;

    /**
     * May be null when the reply has no activitiesInAWeek value.
     */
    final ActivitiesInAWeek activitiesInAWeek;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; both connections are stored even when null.
     */
    public Clazz(@NotNull String __typename, @Nullable TeacherActivities teacherActivities,
        @Nullable ActivitiesInAWeek activitiesInAWeek) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.teacherActivities = teacherActivities;
      this.activitiesInAWeek = activitiesInAWeek;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable
    TeacherActivities teacherActivities() {
      return this.teacherActivities;
    }

    public @Nullable
    ActivitiesInAWeek activitiesInAWeek() {
      return this.activitiesInAWeek;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null connection is written as a null object, so the key is still present in the
          // output.
          writer.writeObject($responseFields[1], teacherActivities != null ? teacherActivities.marshaller() : null);
          writer.writeObject($responseFields[2], activitiesInAWeek != null ? activitiesInAWeek.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "teacherActivities=" + teacherActivities + ", "
          + "activitiesInAWeek=" + activitiesInAWeek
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
        // Null-aware comparison: two nulls count as equal, while a null and a non-null value do
        // not.
        return (this.__typename.equals(that.__typename))
         && ((this.teacherActivities == null) ? (that.teacherActivities == null) : this.teacherActivities.equals(that.teacherActivities))
         && ((this.activitiesInAWeek == null) ? (that.activitiesInAWeek == null) : this.activitiesInAWeek.equals(that.activitiesInAWeek));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        // A null connection adds 0. Example: with both null the result is ((1000003 ^ t) *
        // 1000003) * 1000003, where t is the type name's hash.
        h$ ^= (teacherActivities == null) ? 0 : teacherActivities.hashCode();
        h$ *= 1000003;
        h$ ^= (activitiesInAWeek == null) ? 0 : activitiesInAWeek.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all three references; a null connection stays null in the builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .teacherActivities(this.teacherActivities)
        .activitiesInAWeek(this.activitiesInAWeek);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Both connections may stay unset; only __typename is required at build time.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private TeacherActivities teacherActivities;

      private ActivitiesInAWeek activitiesInAWeek;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder teacherActivities(@Nullable TeacherActivities teacherActivities) {
        this.teacherActivities = teacherActivities;
        return this;
      }

      public Builder activitiesInAWeek(@Nullable ActivitiesInAWeek activitiesInAWeek) {
        this.activitiesInAWeek = activitiesInAWeek;
        return this;
      }

      /**
       * Builds or edits the nested TeacherActivities in place. The inner build() throws if the
       * mutator leaves __typename or fragments unset.
       */
      public Builder teacherActivities(@NotNull Mutator<TeacherActivities.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        TeacherActivities.Builder builder = this.teacherActivities != null ? this.teacherActivities.toBuilder() : TeacherActivities.builder();
        mutator.accept(builder);
        this.teacherActivities = builder.build();
        return this;
      }

      /**
       * Same edit-in-place pattern for activitiesInAWeek, starting from an empty builder when none
       * is set.
       */
      public Builder activitiesInAWeek(@NotNull Mutator<ActivitiesInAWeek.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        ActivitiesInAWeek.Builder builder = this.activitiesInAWeek != null ? this.activitiesInAWeek.toBuilder() : ActivitiesInAWeek.builder();
        mutator.accept(builder);
        this.activitiesInAWeek = builder.build();
        return this;
      }

      /**
       * Checks only __typename, so a Clazz with neither connection is valid.
       */
      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, teacherActivities, activitiesInAWeek);
      }
    }

    /**
     * Keeps one mapper per connection and reuses them for every Clazz it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      final TeacherActivities.Mapper teacherActivitiesFieldMapper = new TeacherActivities.Mapper();

      final ActivitiesInAWeek.Mapper activitiesInAWeekFieldMapper = new ActivitiesInAWeek.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readObject calls the ObjectReader with a reader scoped to the nested object; a null JSON
        // value gives null here.
        final TeacherActivities teacherActivities = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TeacherActivities>() {
          @Override
          public TeacherActivities read(ResponseReader reader) {
            return teacherActivitiesFieldMapper.map(reader);
          }
        });
        // Read after teacherActivities, matching the order of $responseFields and of the
        // marshaller.
        final ActivitiesInAWeek activitiesInAWeek = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<ActivitiesInAWeek>() {
          @Override
          public ActivitiesInAWeek read(ResponseReader reader) {
            return activitiesInAWeekFieldMapper.map(reader);
          }
        });
        return new Clazz(__typename, teacherActivities, activitiesInAWeek);
      }
    }
  }

  // Root of the result. It holds only the clazz field, which may be null when the reply has no
  // class for the given id.
  public static class Data implements Operation.Data {
    /**
     * The id argument comes from the clazz_id variable; true marks the field as optional.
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * No checks at all: a Data with a null clazz is valid.
     */
    public Data(@Nullable Clazz clazz) {
      this.clazz = clazz;
    }

    public @Nullable
    Clazz clazz() {
      return this.clazz;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null clazz is written as an explicit null object under the clazz key.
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
        // Equal when both clazz values are null, or when they compare equal.
        return (this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        // Example: with clazz null, h$ = 1 * 1000003 ^ 0 = 1000003.
        h$ ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the clazz reference, including null.
     */
    public Builder toBuilder() {
      return new Builder()
        .clazz(this.clazz);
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
       * Edits the nested Clazz through its builder, starting from an empty one when clazz is null;
       * Clazz.build then needs __typename to have been set.
       */
      public Builder clazz(@NotNull Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      /**
       * Nothing is required, so an untouched builder yields Data with a null clazz.
       */
      public FeedListQuery.Data build() {
        return new FeedListQuery.Data(clazz);
      }
    }

    /**
     * Root mapper that SimpleOperationResponseParser invokes through responseFieldMapper().
     */
    public static final class Mapper implements ResponseFieldMapper<FeedListQuery.Data> {
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public FeedListQuery.Data map(ResponseReader reader) {
        // Reads the clazz object through the shared Clazz.Mapper; a null clazz in the reply gives
        // null.
        final Clazz clazz = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new FeedListQuery.Data(clazz);
      }
    }
  }

  // Holds the five query variables. Each Input records both a value and whether it was given at
  // all, so "not sent" and "sent as null" stay apart.
  public static final class Variables extends Operation.Variables {
    private final Input<String> clazz_id;

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    /**
     * A LinkedHashMap keeps insertion order, so keys follow the order of the checks below.
     * transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<String> clazz_id, @NotNull Input<Integer> first,
        @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before) {
      this.clazz_id = clazz_id;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      // Only defined inputs go into the map. An absent input has no key at all, while a defined
      // null is stored with a null value.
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
    }

    public @NotNull Input<String> clazz_id() {
      return clazz_id;
    }

    public @NotNull Input<Integer> first() {
      return first;
    }

    public @NotNull Input<String> after() {
      return after;
    }

    public @NotNull Input<Integer> last() {
      return last;
    }

    public @NotNull Input<String> before() {
      return before;
    }

    /**
     * Read-only view over the internal map; callers cannot add or remove variables through it.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same defined-only set as valueMap, in the same order; absent inputs produce no
     * output.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (clazz_id.defined) {
            // Written as the ID custom type through its scalar adapter rather than as a plain
            // string; a defined null is passed on as null.
            writer.writeCustom("clazz_id", CustomType.ID, clazz_id.value != null ? (String) clazz_id.value : null);
          }
          if (first.defined) {
            // Integers and strings go out directly; a defined null value is handed to the writer
            // as null.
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
        }
      };
    }
  }

  // Collects variables for FeedListQuery. Every field starts absent, so unset variables are left
  // out of the request entirely.
  public static final class Builder {
    private Input<String> clazz_id = Input.absent();

    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    private Input<Integer> last = Input.absent();

    private Input<String> before = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the variable as defined even for null, so passing null sends an
     * explicit null instead of omitting the variable.
     */
    public Builder clazz_id(@Nullable String clazz_id) {
      this.clazz_id = Input.fromNullable(clazz_id);
      return this;
    }

    /**
     * Page size counted from the start of the list; like every setter, it replaces any earlier
     * value.
     */
    public Builder first(@Nullable Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    /**
     * Cursor after which the page starts; a null here is still sent as a defined variable.
     */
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

    /**
     * The Input variants accept a prepared wrapper, for example Input.absent() to drop a value set
     * earlier; the wrapper itself must not be null.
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

    /**
     * Hands the five wrappers to the constructor, which checks them again and builds the
     * Variables.
     */
    public FeedListQuery build() {
      return new FeedListQuery(clazz_id, first, after, last, before);
    }
  }
}
