/*
 * Builds and parses a GraphQL query for one page of guardian tasks through the Apollo client API.
 * Callers set optional relay-style cursor arguments and a teacher task id on Builder, which wraps
 * them in a Variables object; that object exposes them as an ordered map and also writes them into
 * the request. On response, parse hands the source to Apollo's parser, which drives Data.Mapper,
 * then GuardianTaskConnection.Mapper, then Fragments.Mapper, which delegates to
 * GuardianTaskFragment.Mapper for the task fields. Each result class mirrors that read path with a
 * marshaller for writing back, a Builder and toBuilder pair for edited copies, and a lazily cached
 * toString and hashCode.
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
import com.obviro.library.api.fragment.GuardianTaskFragment;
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
 * 查询Guardian_Task列表
 */
@SuppressWarnings("all")
public final class GuardianTasksQuery implements Query<GuardianTasksQuery.Data, GuardianTasksQuery.Data, GuardianTasksQuery.Variables> {
  /**
   * Returned unchanged by operationId(); it is a fixed constant, so editing QUERY_DOCUMENT does
   * not change it.
   */
  public static final String OPERATION_ID = "a9401d4f0a1c97a60282236d127e50ac39b7d2f2b77b66eea84959eb85df397d";

  /**
   * Minified once when the class loads; the query selects guardianTaskConnection only through the
   * GuardianTaskFragment spread, so the connection, page and task fields listed in the fragment
   * section are what GuardianTaskFragment.Mapper reads from the response.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GuardianTasksQuery($first:Int, $after:String, $last:Int, $before:String, $teacherTaskId:ID) {\n"
        + "  guardianTaskConnection(first:$first, after:$after, last:$last, before:$before, teacherTaskId:$teacherTaskId) {\n"
        + "    __typename\n"
        + "    ... GuardianTaskFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment GuardianTaskFragment on GuardianTaskConnection {\n"
        + "  __typename\n"
        + "  totalCount\n"
        + "  pageInfo {\n"
        + "    __typename\n"
        + "    hasNextPage\n"
        + "  }\n"
        + "  edges {\n"
        + "    __typename\n"
        + "    cursor\n"
        + "    node {\n"
        + "      __typename\n"
        + "      id\n"
        + "      content\n"
        + "      images {\n"
        + "        __typename\n"
        + "        id\n"
        + "        url\n"
        + "        width\n"
        + "        height\n"
        + "        rotation\n"
        + "      }\n"
        + "      audio {\n"
        + "        __typename\n"
        + "        id\n"
        + "        url\n"
        + "        duration\n"
        + "      }\n"
        + "      video {\n"
        + "        __typename\n"
        + "        id\n"
        + "        url\n"
        + "        duration\n"
        + "        image {\n"
        + "          __typename\n"
        + "          id\n"
        + "          rotation\n"
        + "          url\n"
        + "          height\n"
        + "          width\n"
        + "        }\n"
        + "      }\n"
        + "      student {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        avatarUrl\n"
        + "      }\n"
        + "      teacherTask {\n"
        + "        __typename\n"
        + "        id\n"
        + "      }\n"
        + "      isRead\n"
        + "      happenedAt\n"
        + "      personalLike {\n"
        + "        __typename\n"
        + "        isLiked\n"
        + "        likeId\n"
        + "      }\n"
        + "      likeList {\n"
        + "        __typename\n"
        + "        id\n"
        + "        creatorId\n"
        + "        creatorName\n"
        + "      }\n"
        + "      sensitiveWords\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * name() returns this shared instance; the string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GuardianTasksQuery";
    }
  };

  /**
   * Created once in the constructor and never replaced, so variables() always returns the same
   * instance.
   */
  private final GuardianTasksQuery.Variables variables;

  /**
   * Each argument must be a non-null Input; a missing value is expressed by Input.absent(), never
   * by a null Input.
   */
  public GuardianTasksQuery(@NotNull Input<Integer> first, @NotNull Input<String> after,
    @NotNull Input<Integer> last, @NotNull Input<String> before,
    @NotNull Input<String> teacherTaskId) {
    // checkNotNull throws NullPointerException with the given message, so a null Input fails here
    // before Variables is built.
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(teacherTaskId, "teacherTaskId == null");
    variables = new GuardianTasksQuery.Variables(first, after, last, before, teacherTaskId);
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
   * Data doubles as the wrapped type, so parsed data is passed through without conversion.
   */
  @Override
  public GuardianTasksQuery.Data wrapData(@NotNull GuardianTasksQuery.Data data) {
    return data;
  }

  @Override
  public GuardianTasksQuery.Variables variables() {
    return variables;
  }

  @NotNull
  @Override
  public ResponseFieldMapper<GuardianTasksQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call, and that mapper creates its nested mappers as fields.
    return new GuardianTasksQuery.Data.Mapper();
  }

  @NotNull
  @Override
  public OperationName name() {
    return OPERATION_NAME;

  }

  @NotNull
  @Override
  public Response<GuardianTasksQuery.Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters adapters)
      throws IOException {
    // The Apollo parser reads the response envelope and uses responseFieldMapper() to turn the
    // data object into Data; the adapters handle custom scalars such as the ID used for
    // teacherTaskId.
    return SimpleOperationResponseParser.parse(source, this, adapters);
  }

  @NotNull
  @Override
  public Response<GuardianTasksQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Overload that falls back to the library's default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the five arguments; any left unset stays absent and is omitted from both valueMap and
   * the marshalled variables.
   */
  public static final class Builder {
    /**
     * Absent means the argument is left out of the request entirely, not sent as null.
     */
    private @NotNull Input<Integer> first = Input.absent();

    private @NotNull Input<String> after = Input.absent();

    private @NotNull Input<Integer> last = Input.absent();

    private @NotNull Input<String> before = Input.absent();

    private @NotNull Input<String> teacherTaskId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value defined even when it is null, so first(null) sends an
     * explicit null, unlike never calling this method.
     */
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

    public Builder teacherTaskId(@Nullable String teacherTaskId) {
      this.teacherTaskId = Input.fromNullable(teacherTaskId);
      return this;
    }

    /**
     * Takes a ready Input, so a caller can pass Input.absent() to clear a value set earlier; a
     * null Input is rejected.
     */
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

    public Builder teacherTaskIdInput(@NotNull Input<String> teacherTaskId) {
      this.teacherTaskId = Utils.checkNotNull(teacherTaskId, "teacherTaskId == null");
      return this;
    }

    /**
     * Each call creates a new query and a new Variables, so one builder can be reused with
     * different cursors.
     */
    public GuardianTasksQuery build() {
      return new GuardianTasksQuery(first, after, last, before, teacherTaskId);
    }
  }

  /**
   * Holds the arguments for one query; the constructor fills valueMap once from the defined
   * inputs, and the marshaller rereads the same Input fields with the same checks, so both views
   * agree.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Input<Integer> first;

    private final @NotNull Input<String> after;

    private final @NotNull Input<Integer> last;

    private final @NotNull Input<String> before;

    private final @NotNull Input<String> teacherTaskId;

    /**
     * LinkedHashMap keeps keys in insertion order: first, after, last, before, teacherTaskId;
     * transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<Integer> first, @NotNull Input<String> after,
      @NotNull Input<Integer> last, @NotNull Input<String> before,
      @NotNull Input<String> teacherTaskId) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.teacherTaskId = teacherTaskId;
      // Only defined inputs get a key, and a defined null is stored as a null value. For example,
      // builder().first(10).build() yields a map holding only first=10.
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
      if (teacherTaskId.defined) {
        this.valueMap.put("teacherTaskId", teacherTaskId.value);
      }
    }

    /**
     * Returns the Input itself, so callers can tell an absent argument from an explicit null by
     * checking defined.
     */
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

    public @NotNull Input<String> teacherTaskId() {
      return teacherTaskId;
    }

    @NotNull
    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the same map, so callers cannot add or remove arguments.
      return Collections.unmodifiableMap(valueMap);
    }

    @NotNull
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(@NotNull InputFieldWriter writer) throws IOException {
          // Uses the same defined checks as the constructor, so the request carries exactly the
          // keys in valueMap, in the same order.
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
          if (teacherTaskId.defined) {
            // teacherTaskId is a String in Java but is written as the ID custom scalar, so its
            // encoding goes through the adapter registered for CustomType.ID.
            writer.writeCustom("teacherTaskId", CustomType.ID, teacherTaskId.value != null ? teacherTaskId.value : null);
          }
        }
      };
    }
  }

  /**
   * 分页查询
   */
  public static class Data implements Operation.Data {
    /**
     * One optional object field whose five arguments refer to query variables by name rather than
     * holding literal values, so their values come from Variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("guardianTaskConnection", "guardianTaskConnection", new UnmodifiableMapBuilder<String, Object>(5)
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
        .put("teacherTaskId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "teacherTaskId")
          .build())
        .build(), true, Collections.emptyList())
    };

    /**
     * Null when the server returns null for the connection, which the optional field above allows.
     */
    final @Nullable GuardianTaskConnection guardianTaskConnection;

    /**
     * Lazily filled cache; volatile lets other threads see the stored string, and a race only
     * builds the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is stored, and both fields are volatile, so a thread that reads
     * true also sees the finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GuardianTaskConnection guardianTaskConnection) {
      this.guardianTaskConnection = guardianTaskConnection;
    }

    public @Nullable GuardianTaskConnection guardianTaskConnection() {
      return this.guardianTaskConnection;
    }

    @NotNull
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(@NotNull ResponseWriter writer) {
          // A null connection is written as a null object instead of calling into its marshaller.
          writer.writeObject($responseFields[0], guardianTaskConnection != null ? guardianTaskConnection.marshaller() : null);
        }
      };
    }

    @NotNull
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "guardianTaskConnection=" + guardianTaskConnection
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
        // Two Data objects are equal when both connections are null or the two connections are
        // equal.
        return ((this.guardianTaskConnection == null) ? (that.guardianTaskConnection == null) : this.guardianTaskConnection.equals(that.guardianTaskConnection));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Seed, multiply, then xor; with a null connection, h = 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (guardianTaskConnection == null) ? 0 : guardianTaskConnection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Top of the read path; the nested connection mapper is kept in a field, so one instance
     * serves every map call on this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GuardianTasksQuery.Data> {
      final GuardianTaskConnection.Mapper guardianTaskConnectionFieldMapper = new GuardianTaskConnection.Mapper();

      @Override
      public Data map(@NotNull ResponseReader reader) {
        // readObject calls the object reader only for a non-null JSON object, so a null connection
        // comes back as null here.
        final GuardianTaskConnection guardianTaskConnection = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GuardianTaskConnection>() {
          @NotNull
          @Override
          public GuardianTaskConnection read(@NotNull ResponseReader reader) {
            return guardianTaskConnectionFieldMapper.map(reader);
          }
        });
        return new Data(guardianTaskConnection);
      }
    }

    public static final class Builder {
      private @Nullable GuardianTaskConnection guardianTaskConnection;

      Builder() {
      }

      public Builder guardianTaskConnection(@Nullable GuardianTaskConnection guardianTaskConnection) {
        this.guardianTaskConnection = guardianTaskConnection;
        return this;
      }

      /**
       * Edits a copy, starting from the current connection's toBuilder or from a blank builder;
       * building from a blank builder fails unless the mutator sets both __typename and fragments.
       */
      public Builder guardianTaskConnection(@NotNull Mutator<GuardianTaskConnection.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GuardianTaskConnection.Builder builder = this.guardianTaskConnection != null ? this.guardianTaskConnection.toBuilder() : GuardianTaskConnection.builder();
        mutator.accept(builder);
        this.guardianTaskConnection = builder.build();
        return this;
      }

      public Data build() {
        return new Data(guardianTaskConnection);
      }
    }

    public Builder toBuilder() {
      return new Builder()
        .guardianTaskConnection(this.guardianTaskConnection);
    }

    public static Builder builder() {
      return new Builder();
    }
  }

  /**
   * Keeps only __typename as its own field and reaches every other connection field through the
   * GuardianTaskFragment held in Fragments.
   */
  public static class GuardianTaskConnection {
    /**
     * __typename is the only direct field, and it is not optional, so it must be present in the
     * response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GuardianTaskConnection(@NotNull String __typename, @NotNull Fragments fragments) {
      // Both checks enforce the @NotNull contract when the object is built, so a partial
      // connection throws NullPointerException instead of being created.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(@NotNull ResponseWriter writer) {
          // Writes __typename first, then the fragment's fields into the same writer, which gives
          // one flat object, as the query selects it.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GuardianTaskConnection{"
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
      if (o instanceof GuardianTaskConnection) {
        GuardianTaskConnection that = (GuardianTaskConnection) o;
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
        // One round of multiply and xor for each field, so both __typename and fragments affect
        // the hash.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GuardianTaskConnection> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public GuardianTaskConnection map(@NotNull ResponseReader reader) {
        // __typename and the fragment's fields come from the same reader at the same level,
        // because a fragment spread adds its fields to the enclosing connection object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new GuardianTaskConnection(__typename, fragments);
      }
    }

    /**
     * Groups the fragment spreads of the connection; GuardianTaskFragment is the only one held.
     */
    public static class Fragments {
      final @NotNull GuardianTaskFragment guardianTaskFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull GuardianTaskFragment guardianTaskFragment) {
        this.guardianTaskFragment = Utils.checkNotNull(guardianTaskFragment, "guardianTaskFragment == null");
      }

      public @NotNull GuardianTaskFragment guardianTaskFragment() {
        return this.guardianTaskFragment;
      }

      @NotNull
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(@NotNull ResponseWriter writer) {
            writer.writeFragment(guardianTaskFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "guardianTaskFragment=" + guardianTaskFragment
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
          return this.guardianTaskFragment.equals(that.guardianTaskFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= guardianTaskFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment field carries a type condition, so it is read only when __typename is
         * GuardianTaskConnection.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"GuardianTaskConnection"})))
        };

        final GuardianTaskFragment.Mapper guardianTaskFragmentFieldMapper = new GuardianTaskFragment.Mapper();

        @Override
        public Fragments map(@NotNull ResponseReader reader) {
          // When the type condition does not match, readFragment yields no fragment, and the
          // Fragments constructor below then throws.
          GuardianTaskFragment guardianTaskFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianTaskFragment>() {
            @Override
            public GuardianTaskFragment read(@NotNull ResponseReader reader) {
              return guardianTaskFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(guardianTaskFragment);
        }
      }

      public static final class Builder {
        /**
         * Nullable only while the builder is being filled; build rejects a missing fragment.
         */
        private @Nullable GuardianTaskFragment guardianTaskFragment;

        Builder() {
        }

        public Builder guardianTaskFragment(@NotNull GuardianTaskFragment guardianTaskFragment) {
          this.guardianTaskFragment = guardianTaskFragment;
          return this;
        }

        public Fragments build() {
          // Checked here as well as in the constructor, so the error message names the missing
          // field.
          Utils.checkNotNull(guardianTaskFragment, "guardianTaskFragment == null");
          return new Fragments(guardianTaskFragment);
        }
      }

      public Builder toBuilder() {
        return new Builder()
          .guardianTaskFragment(this.guardianTaskFragment);
      }

      public static Builder builder() {
        return new Builder();
      }
    }

    public static final class Builder {
      /**
       * Both fields stay null until set, and build throws if either one is still missing.
       */
      private @Nullable String __typename;

      private @Nullable Fragments fragments;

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

      public Builder fragments(@NotNull Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starting from the existing fragments keeps their value unless the mutator replaces it;
        // starting blank requires the mutator to set guardianTaskFragment.
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public GuardianTaskConnection build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new GuardianTaskConnection(__typename, fragments);
      }
    }

    /**
     * Copies both fields, so toBuilder().build() returns an object equal to this one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }
  }
}
