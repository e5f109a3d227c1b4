/*
 * Describes one fixed GraphQL read, ActivitySampleQuery, and turns its JSON reply into an
 * immutable tree of value objects for the Apollo runtime. The query object carries the document
 * text, an empty variable set and a Data.Mapper. Parsing hands the source to
 * SimpleOperationResponseParser, and nested Mapper classes then read each object in the order of
 * that type's $responseFields array. The tree runs from Data to ActivitySample, which holds a
 * TeacherActivitySample (wrapping a TeacherActivityFragment through Fragments) and an
 * AlbumInfoSample. Each value type can be written back through its marshaller, copied and edited
 * through toBuilder, and caches its toString and hashCode.
 */
package com.obviro.library.api;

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
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.fragment.TeacherActivityFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import okio.BufferedSource;

@SuppressWarnings("all")
public final class ActivitySampleQuery implements Query<ActivitySampleQuery.Data, ActivitySampleQuery.Data, Operation.Variables> {
  /**
   * A literal that operationId() returns as is. It is not computed from QUERY_DOCUMENT, so editing
   * the document text leaves it unchanged.
   */
  public static final String OPERATION_ID = "f4e60d4e67b1e3b4d246779adba1fd35c480191eff7ca4c986eb38b0f4b150f2";

  /**
   * Minified once, at class load. The three aliased students selections are needed because GraphQL
   * does not allow one field name with different arguments in a single selection set, so each
   * alias carries its own status filter. Every fragment used by a spread, including the nested
   * MediaFragment, ImageFragment and VideoFragment, must be defined in this same text, because the
   * server resolves spreads only from the document it receives.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ActivitySampleQuery {\n"
        + "  activitySample {\n"
        + "    __typename\n"
        + "    teacherActivitySample {\n"
        + "      __typename\n"
        + "      ... TeacherActivityFragment\n"
        + "    }\n"
        + "    albumInfoSample {\n"
        + "      __typename\n"
        + "      albumUrl\n"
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
   * A single anonymous constant, so name() returns the same instance on every call. Its string
   * matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ActivitySampleQuery";
    }
  };

  /**
   * The document declares no variables, so the shared empty set is used and a query instance holds
   * no state of its own.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Creates a fresh mapper on each call. Data.Mapper holds only final child mappers, so separate
    // parses share nothing through it.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Returns its argument unchanged, because the query's raw data type and its wrapped type are
    // both Data.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parses a response body read from the given source into a {@link Response}.
   *
   * @param response The source of the response body
   * @return The parsed response
   */
  @Override
  public Response<Data> parse(BufferedSource response) throws IOException {
    // Delegates with ScalarTypeAdapters.DEFAULT. Callers whose schema needs custom scalar adapters
    // must use the two-argument overload instead.
    return parse(response, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Parses a response body read from the given source into a {@link Response}.
   *
   * @param response The source of the response body
   * @param scalarTypeAdapters Custom scalar adapters.
   * @return The parsed response
   */
  @Override
  public Response<Data> parse(BufferedSource response, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Passes this query and the adapters to SimpleOperationResponseParser. An IOException raised
    // while reading the source propagates to the caller.
    return SimpleOperationResponseParser.parse(response, this, scalarTypeAdapters);
  }

  /**
   * Builder's constructor is package-private, so code outside the package obtains a builder
   * through this method.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    /**
     * The builder has no fields, so each call returns a new query with nothing to configure.
     */
    public ActivitySampleQuery build() {
      return new ActivitySampleQuery();
    }
  }

  /**
   * Root of the reply. It holds the single top-level activitySample object, which may be null
   * because its field descriptor is marked optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Mapper reads and marshaller writes by index into this array, so index 0 must remain the
     * activitySample descriptor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("activitySample", "activitySample", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final ActivitySample activitySample;

    /**
     * The cached toString and hashCode values are volatile, so a thread that races another may
     * recompute them. Because every field is final, each computation yields the same value, and
     * transient keeps the caches out of any serialized form.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is used instead of testing $hashCode against zero. Zero is a valid hash, and
     * testing for it would recompute the hash on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(ActivitySample activitySample) {
      this.activitySample = activitySample;
    }

    public ActivitySample activitySample() {
      return this.activitySample;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is handed on as a null marshaller instead of calling marshaller() on
          // null.
          writer.writeObject($responseFields[0], activitySample != null ? activitySample.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and then reused. The fields are final, so the cached string never
      // goes stale.
      if ($toString == null) {
        $toString = "Data{"
          + "activitySample=" + activitySample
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
        // Null-tolerant comparison: two Data objects whose activitySample is null are equal.
        // Otherwise the nested ActivitySample.equals decides.
        return ((this.activitySample == null) ? (that.activitySample == null) : this.activitySample.equals(that.activitySample));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with activitySample null, h becomes 1 * 1000003 = 1000003, then 1000003 ^
      // 0 = 1000003. With a child present, 1000003 is XORed with the child's hash instead.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (activitySample == null) ? 0 : activitySample.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Copies the current value into a fresh Builder, so edits produce a new Data and leave this
     * instance unchanged.
     */
    public Builder toBuilder() {
      return new Builder()
        .activitySample(this.activitySample);
    }

    public static final class Builder {
      private ActivitySample activitySample;

      Builder() {
      }

      public Builder activitySample(ActivitySample activitySample) {
        this.activitySample = activitySample;
        return this;
      }

      /**
       * Edits the nested object rather than replacing it wholesale. It starts from the current
       * child's toBuilder(), or from an empty builder when there is none, lets the mutator change
       * it, then rebuilds. The rebuilt ActivitySample still needs __typename, so if a mutator on
       * an empty builder leaves it unset, build() fails.
       */
      public Builder activitySample(Mutator<ActivitySample.Builder> builderMutator){
          Utils.checkNotNull(builderMutator, "mutator == null");
          ActivitySampleQuery.ActivitySample.Builder builder = this.activitySample != null ? activitySample.toBuilder() : ActivitySampleQuery.ActivitySample.builder();
          builderMutator.accept(builder);
          this.activitySample = builder.build();
          return this;
      }

      public Data build() {
        return new Data(activitySample);
      }
    }

    /**
     * One child mapper per Data.Mapper, so nested reads reuse it instead of allocating a new one
     * for each object.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ActivitySample.Mapper activitySampleFieldMapper = new ActivitySample.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject takes the optional activitySample descriptor and calls back into the child
        // mapper to build that nested object. The result goes straight into a new Data.
        final ActivitySample activitySample = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ActivitySample>() {
          @Override
          public ActivitySample read(ResponseReader reader) {
            return activitySampleFieldMapper.map(reader);
          }
        });
        return new Data(activitySample);
      }
    }
  }

  /**
   * Contents of the activitySample object: a required __typename plus two optional samples, a
   * teacher activity and an album entry.
   */
  public static class ActivitySample {
    /**
     * This order sets the order of reads in Mapper and of writes in marshaller. __typename is
     * required (its optional flag is false), while both object fields are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("teacherActivitySample", "teacherActivitySample", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("albumInfoSample", "albumInfoSample", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final TeacherActivitySample teacherActivitySample;

    final AlbumInfoSample albumInfoSample;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ActivitySample(String __typename, TeacherActivitySample teacherActivitySample,
        AlbumInfoSample albumInfoSample) {
      // __typename is the only required field here. A null value fails at construction, so a reply
      // that lacks it cannot yield an ActivitySample.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.teacherActivitySample = teacherActivitySample;
      this.albumInfoSample = albumInfoSample;
    }

    public String __typename() {
      return this.__typename;
    }

    public TeacherActivitySample teacherActivitySample() {
      return this.teacherActivitySample;
    }

    public AlbumInfoSample albumInfoSample() {
      return this.albumInfoSample;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same index order in which Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], teacherActivitySample != null ? teacherActivitySample.marshaller() : null);
          writer.writeObject($responseFields[2], albumInfoSample != null ? albumInfoSample.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ActivitySample{"
          + "__typename=" + __typename + ", "
          + "teacherActivitySample=" + teacherActivitySample + ", "
          + "albumInfoSample=" + albumInfoSample
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ActivitySample) {
        ActivitySample that = (ActivitySample) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // two samples use null-tolerant comparison.
        return this.__typename.equals(that.__typename)
         && ((this.teacherActivitySample == null) ? (that.teacherActivitySample == null) : this.teacherActivitySample.equals(that.teacherActivitySample))
         && ((this.albumInfoSample == null) ? (that.albumInfoSample == null) : this.albumInfoSample.equals(that.albumInfoSample));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data: for each field, multiply by 1000003 and then XOR in that field's
      // hash, with int overflow wrapping silently. Example: with both samples null and t as the
      // __typename hash, the result is ((1000003 ^ t) * 1000003) * 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (teacherActivitySample == null) ? 0 : teacherActivitySample.hashCode();
        h *= 1000003;
        h ^= (albumInfoSample == null) ? 0 : albumInfoSample.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .teacherActivitySample(this.teacherActivitySample)
        .albumInfoSample(this.albumInfoSample);
    }

    public static final class Builder {
      private String __typename;

      private TeacherActivitySample teacherActivitySample;

      private AlbumInfoSample albumInfoSample;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder teacherActivitySample(TeacherActivitySample teacherActivitySample) {
        this.teacherActivitySample = teacherActivitySample;
        return this;
      }

      public Builder albumInfoSample(AlbumInfoSample albumInfoSample) {
        this.albumInfoSample = albumInfoSample;
        return this;
      }

      /**
       * Same mutate-and-rebuild pattern as Data.Builder. The rebuilt TeacherActivitySample
       * requires both __typename and fragments.
       */
      public Builder teacherActivitySample(Mutator<TeacherActivitySample.Builder> builderMutator){
          Utils.checkNotNull(builderMutator, "mutator == null");
          ActivitySampleQuery.TeacherActivitySample.Builder builder = this.teacherActivitySample != null ? teacherActivitySample.toBuilder() : ActivitySampleQuery.TeacherActivitySample.builder();
          builderMutator.accept(builder);
          this.teacherActivitySample = builder.build();
          return this;
      }

      /**
       * Mutates the album sample. Starting from a fresh builder, both __typename and albumUrl must
       * be set or build() fails.
       */
      public Builder albumInfoSample(Mutator<AlbumInfoSample.Builder> builderMutator){
          Utils.checkNotNull(builderMutator, "mutator == null");
          ActivitySampleQuery.AlbumInfoSample.Builder builder = this.albumInfoSample != null ? albumInfoSample.toBuilder() : ActivitySampleQuery.AlbumInfoSample.builder();
          builderMutator.accept(builder);
          this.albumInfoSample = builder.build();
          return this;
      }

      /**
       * Checks __typename before construction, so a builder missing it fails here with a named
       * message. Both samples may remain null.
       */
      public ActivitySample build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ActivitySample(__typename, teacherActivitySample, albumInfoSample);
      }
    }

    /**
     * Holds one child mapper for each nested type, so every map call reuses them.
     */
    public static final class Mapper implements ResponseFieldMapper<ActivitySample> {
      final TeacherActivitySample.Mapper teacherActivitySampleFieldMapper = new TeacherActivitySample.Mapper();

      final AlbumInfoSample.Mapper albumInfoSampleFieldMapper = new AlbumInfoSample.Mapper();

      @Override
      public ActivitySample map(ResponseReader reader) {
        // Reads follow the $responseFields order: the type name first, then each optional sample
        // through its own child mapper.
        final String __typename = reader.readString($responseFields[0]);
        final TeacherActivitySample teacherActivitySample = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TeacherActivitySample>() {
          @Override
          public TeacherActivitySample read(ResponseReader reader) {
            return teacherActivitySampleFieldMapper.map(reader);
          }
        });
        final AlbumInfoSample albumInfoSample = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<AlbumInfoSample>() {
          @Override
          public AlbumInfoSample read(ResponseReader reader) {
            return albumInfoSampleFieldMapper.map(reader);
          }
        });
        return new ActivitySample(__typename, teacherActivitySample, albumInfoSample);
      }
    }
  }

  /**
   * Teacher activity sample. It keeps its own __typename and delegates all other data to the
   * TeacherActivityFragment held in Fragments.
   */
  public static class TeacherActivitySample {
    /**
     * Only __typename is declared as a plain field. The fragment's fields are read through
     * Fragments.Mapper from this same object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null: both the constructor and build() reject a missing fragments value.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TeacherActivitySample(String __typename, Fragments fragments) {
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
          // The fragment writes into the same writer right after __typename, so its fields land in
          // this object and not under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TeacherActivitySample{"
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
      if (o instanceof TeacherActivitySample) {
        TeacherActivitySample that = (TeacherActivitySample) o;
        // Both fields are non-null by construction, so no null checks are needed.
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

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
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

      /**
       * Same mutate-and-rebuild pattern. The result must carry a teacherActivityFragment, or
       * Fragments.build() fails.
       */
      public Builder fragments(Mutator<Fragments.Builder> builderMutator){
          Utils.checkNotNull(builderMutator, "mutator == null");
          ActivitySampleQuery.TeacherActivitySample.Fragments.Builder builder = this.fragments != null ? fragments.toBuilder() : ActivitySampleQuery.TeacherActivitySample.Fragments.builder();
          builderMutator.accept(builder);
          this.fragments = builder.build();
          return this;
      }

      public TeacherActivitySample build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new TeacherActivitySample(__typename, fragments);
      }
    }

    /**
     * Reads __typename, then hands the same reader to Fragments.Mapper, because the fragment
     * spread's fields sit in the enclosing object.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherActivitySample> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public TeacherActivitySample map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TeacherActivitySample(__typename, fragments);
      }
    }

    /**
     * Groups the fragment views of this object. Here the only one is TeacherActivityFragment.
     */
    public static class Fragments {
      final TeacherActivityFragment teacherActivityFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TeacherActivityFragment teacherActivityFragment) {
        // A null fragment is refused. If readFragment in Fragments.Mapper returns null, building
        // the Fragments, and with it the sample, fails here.
        this.teacherActivityFragment = Utils.checkNotNull(teacherActivityFragment, "teacherActivityFragment == null");
      }

      public TeacherActivityFragment teacherActivityFragment() {
        return this.teacherActivityFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Passes the fragment's own marshaller to writeFragment rather than writeObject,
            // because the fragment has no field key of its own.
            writer.writeFragment(teacherActivityFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teacherActivityFragment=" + teacherActivityFragment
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
          // Equality reduces to the fragment's equality, since it is the only field and is never
          // null.
          return this.teacherActivityFragment.equals(that.teacherActivityFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= teacherActivityFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static Builder builder() {
        return new Builder();
      }

      public Builder toBuilder() {
        return new Builder()
          .teacherActivityFragment(this.teacherActivityFragment);
      }

      public static final class Builder {
        private TeacherActivityFragment teacherActivityFragment;

        Builder() {
        }

        public Builder teacherActivityFragment(TeacherActivityFragment teacherActivityFragment) {
          this.teacherActivityFragment = teacherActivityFragment;
          return this;
        }

        /**
         * Checks for the fragment here so that a missing one fails with a named message before the
         * constructor runs.
         */
        public Fragments build() {
          Utils.checkNotNull(teacherActivityFragment, "teacherActivityFragment == null");
          return new Fragments(teacherActivityFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A descriptor keyed on __typename with a type condition of TeacherActivity. The reader
         * uses it to decide whether the fragment applies to the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"TeacherActivity"})
          ))
        };

        final TeacherActivityFragment.Mapper teacherActivityFragmentFieldMapper = new TeacherActivityFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback reuses teacherActivityFragmentFieldMapper to build the fragment from this
          // object's fields.
          final TeacherActivityFragment teacherActivityFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherActivityFragment>() {
            @Override
            public TeacherActivityFragment read(ResponseReader reader) {
              return teacherActivityFragmentFieldMapper.map(reader);
            }
          });
          // Wraps the fragment that was read. The constructor rejects null, so a non-matching
          // result does not pass silently.
          return new Fragments(teacherActivityFragment);
        }
      }
    }
  }

  /**
   * Album sample with two required strings. Unlike the teacher sample, it has no fragments.
   */
  public static class AlbumInfoSample {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("albumUrl", "albumUrl", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String albumUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AlbumInfoSample(String __typename, String albumUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // albumUrl is required both in its descriptor and here, so a reply with a null albumUrl
      // fails at construction.
      this.albumUrl = Utils.checkNotNull(albumUrl, "albumUrl == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String albumUrl() {
      return this.albumUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the strings in descriptor order, matching the reads in Mapper.
          writer.writeString($responseFields[1], albumUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AlbumInfoSample{"
          + "__typename=" + __typename + ", "
          + "albumUrl=" + albumUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlbumInfoSample) {
        AlbumInfoSample that = (AlbumInfoSample) o;
        // Both fields are non-null by construction, so they are compared directly.
        return this.__typename.equals(that.__typename)
         && this.albumUrl.equals(that.albumUrl);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with t and u as the hashes of __typename and albumUrl, the result is ((1000003 ^
      // t) * 1000003) ^ u, with int overflow wrapping.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= albumUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .albumUrl(this.albumUrl);
    }

    public static final class Builder {
      private String __typename;

      private String albumUrl;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder albumUrl(String albumUrl) {
        this.albumUrl = albumUrl;
        return this;
      }

      /**
       * Reports which required string is missing before construction is attempted.
       */
      public AlbumInfoSample build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(albumUrl, "albumUrl == null");
        return new AlbumInfoSample(__typename, albumUrl);
      }
    }

    /**
     * Stateless: reads the two strings in descriptor order and relies on the constructor to reject
     * nulls.
     */
    public static final class Mapper implements ResponseFieldMapper<AlbumInfoSample> {
      @Override
      public AlbumInfoSample map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String albumUrl = reader.readString($responseFields[1]);
        // Any null string read from the reply makes this constructor call fail, not a later use of
        // the object.
        return new AlbumInfoSample(__typename, albumUrl);
      }
    }
  }
}
