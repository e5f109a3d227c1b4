/*
 * Builds and parses one Apollo GraphQL query that looks up a kindergarten by id and asks for a
 * keyword-filtered, cursor-paged list of its activities. On the request side, the Builder or the
 * constructor collects six arguments into a Variables object. Variables keeps them in an ordered
 * value map and writes them through an input marshaller, leaving out any pagination input that is
 * absent. On the response side, parse hands the JSON to SimpleOperationResponseParser, which uses
 * the mappers to walk down the chain Data.Mapper, Kindergarten.Mapper,
 * ActivitiesWithKeyword.Mapper, Fragments.Mapper and then TeacherActivityConnectionFragment. Each
 * value class is immutable, caches its toString and hashCode on first use, and has a marshaller
 * that writes the same shape back out.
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

public final class FeedListSearchOfKeywordInKindergartenQuery implements Query<FeedListSearchOfKeywordInKindergartenQuery.Data, FeedListSearchOfKeywordInKindergartenQuery.Data, FeedListSearchOfKeywordInKindergartenQuery.Variables> {
  /**
   * Fixed operation identifier, handed out unchanged by operationId() alongside the document text
   * below.
   */
  public static final String OPERATION_ID = "636b87f6edd4c323d266551af03d26ea8303eeaa0e30a4e5d99ccbc4768db803";

  /**
   * Full GraphQL text, with every fragment it spreads appended after the query so the server
   * receives one self-contained document. It is minified once, when the class loads. The
   * selections here have to line up with the $responseFields arrays below: Data reads
   * "kindergarten", Kindergarten reads "__typename" and "activitiesWithKeyword", and the
   * connection's own fields are read through TeacherActivityConnectionFragment.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query FeedListSearchOfKeywordInKindergartenQuery($id:ID!, $first:Int, $after:String, $last:Int, $before:String, $keyword:String!) {\n"
        + "  kindergarten(id:$id) {\n"
        + "    __typename\n"
        + "    activitiesWithKeyword(first:$first, after:$after, last:$last, before:$before, keyword:$keyword) {\n"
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
   * The name returned here is the same as the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FeedListSearchOfKeywordInKindergartenQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same instance on
   * every call.
   */
  private final FeedListSearchOfKeywordInKindergartenQuery.Variables variables;

  /**
   * All six arguments must be non-null. For the four pagination arguments, only the Input wrapper
   * is checked, not the value inside it. Input.absent() is accepted and means the argument is left
   * out of the request entirely.
   */
  public FeedListSearchOfKeywordInKindergartenQuery(String id, Input<Integer> first,
      Input<String> after, Input<Integer> last, Input<String> before, String keyword) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(keyword, "keyword == null");
    // The Variables object is built only after every check has passed, so a query never exists
    // with a null id or keyword.
    variables = new FeedListSearchOfKeywordInKindergartenQuery.Variables(id, first, after, last, before, keyword);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FeedListSearchOfKeywordInKindergartenQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FeedListSearchOfKeywordInKindergartenQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call. That mapper creates its own child mappers once and reuses
    // them for the whole parse.
    return new FeedListSearchOfKeywordInKindergartenQuery.Data.Mapper();
  }

  /**
   * A new Builder starts with first, after, last and before all absent, so only id and keyword
   * need to be set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<FeedListSearchOfKeywordInKindergartenQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parsing is delegated to the library, which drives responseFieldMapper(). The given adapters
    // convert custom scalars such as ID while reading.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<FeedListSearchOfKeywordInKindergartenQuery.Data> parse(
      BufferedSource source) throws IOException {
    // Same as the overload above, but uses the library's default scalar adapters, so custom
    // scalars get no project-specific conversion.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public FeedListSearchOfKeywordInKindergartenQuery.Data wrapData(
      FeedListSearchOfKeywordInKindergartenQuery.Data data) {
    // The raw and wrapped data types are both Data, so the parsed value is returned as it is.
    return data;
  }

  /**
   * Root of the parsed response. It holds only the kindergarten object, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes one object field named "kindergarten". Its "id" argument is a reference to the
     * query variable "id", not a literal value. The true flag marks the field as optional, so a
     * null kindergarten is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("kindergarten", "kindergarten", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no kindergarten for the given id.
     */
    final Kindergarten kindergarten;

    /**
     * Built on the first toString() call and reused after that. This is valid because every field
     * is final. Two threads racing here can only compute the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 would otherwise look like "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Kindergarten kindergarten) {
      this.kindergarten = kindergarten;
    }

    public Kindergarten kindergarten() {
      return this.kindergarten;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null kindergarten is still written, as an explicit null object, rather than skipped.
          writer.writeObject($responseFields[0], kindergarten != null ? kindergarten.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "kindergarten=" + kindergarten
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeedListSearchOfKeywordInKindergartenQuery.Data) {
        FeedListSearchOfKeywordInKindergartenQuery.Data that = (FeedListSearchOfKeywordInKindergartenQuery.Data) o;
        return ((this.kindergarten == null) ? (that.kindergarten == null) : this.kindergarten.equals(that.kindergarten));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Hash scheme shared by every value class here: start at 1, then for each field multiply
        // by 1000003 and XOR in the field's hash, with null counting as 0. For example, with a
        // null kindergarten the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (kindergarten == null) ? 0 : kindergarten.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current value into a fresh builder, so changes made through the builder never
     * affect this instance.
     */
    public Builder toBuilder() {
      return new Builder().kindergarten(kindergarten);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Kindergarten kindergarten;

      Builder() {
      }

      public Builder kindergarten(Kindergarten kindergarten) {
        this.kindergarten = kindergarten;
        return this;
      }

      /**
       * Starts from a builder copy of the current kindergarten, or from an empty builder if there
       * is none. It lets the mutator edit that builder and stores the rebuilt result. The rebuild
       * fails if the edited builder has no __typename.
       */
      public Builder kindergarten(Mutator<Kindergarten.Builder> mutator) {
        Kindergarten.Builder builder = this.kindergarten != null ? this.kindergarten.toBuilder() : Kindergarten.builder();
        Utils.checkNotNull(mutator, "mutator == null");
        mutator.accept(builder);
        this.kindergarten = builder.build();
        return this;
      }

      /**
       * Nothing is checked here, because the kindergarten field is allowed to be null.
       */
      public FeedListSearchOfKeywordInKindergartenQuery.Data build() {
        return new FeedListSearchOfKeywordInKindergartenQuery.Data(kindergarten);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<FeedListSearchOfKeywordInKindergartenQuery.Data> {
      /**
       * Created once per Data.Mapper and used for the nested kindergarten object.
       */
      final Kindergarten.Mapper kindergartenFieldMapper = new Kindergarten.Mapper();

      @Override
      public FeedListSearchOfKeywordInKindergartenQuery.Data map(ResponseReader reader) {
        // The nested reader maps the kindergarten object with the child mapper. The result may be
        // null, since the field is declared optional.
        final Kindergarten kindergarten = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Kindergarten>() {
          @Override
          public Kindergarten read(ResponseReader reader) {
            return kindergartenFieldMapper.map(reader);
          }
        });
        return new FeedListSearchOfKeywordInKindergartenQuery.Data(kindergarten);
      }
    }
  }

  /**
   * The kindergarten object from the response. __typename is required, while activitiesWithKeyword
   * may be null.
   */
  public static class Kindergarten {
    /**
     * Index 0 is the required __typename. Index 1 is the optional activitiesWithKeyword object,
     * whose five arguments each refer to the query variable with the same name. The marshaller and
     * mapper below both address these fields by index, so the order of this array matters.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("activitiesWithKeyword", "activitiesWithKeyword", new UnmodifiableMapBuilder<String, Object>(5)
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
        .put("keyword", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "keyword")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final ActivitiesWithKeyword activitiesWithKeyword;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Kindergarten(String __typename, ActivitiesWithKeyword activitiesWithKeyword) {
      // Rejects a null __typename. activitiesWithKeyword is stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.activitiesWithKeyword = activitiesWithKeyword;
    }

    public String __typename() {
      return this.__typename;
    }

    public ActivitiesWithKeyword activitiesWithKeyword() {
      return this.activitiesWithKeyword;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], activitiesWithKeyword != null ? activitiesWithKeyword.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Kindergarten{"
          + "__typename=" + __typename + ", "
          + "activitiesWithKeyword=" + activitiesWithKeyword
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Kindergarten) {
        Kindergarten that = (Kindergarten) o;
        // __typename can be compared directly because the constructor guarantees it is non-null.
        // The nullable field needs the null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.activitiesWithKeyword == null) ? (that.activitiesWithKeyword == null) : this.activitiesWithKeyword.equals(that.activitiesWithKeyword));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as in Data, with two fields. The first XOR uses the type name's hash, and a
        // null activitiesWithKeyword adds 0 after the second multiplication.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (activitiesWithKeyword == null) ? 0 : activitiesWithKeyword.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(__typename).activitiesWithKeyword(activitiesWithKeyword);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private ActivitiesWithKeyword activitiesWithKeyword;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder activitiesWithKeyword(ActivitiesWithKeyword activitiesWithKeyword) {
        this.activitiesWithKeyword = activitiesWithKeyword;
        return this;
      }

      /**
       * Same copy-edit-rebuild pattern as in Data.Builder. The rebuild fails unless both
       * __typename and fragments end up set.
       */
      public Builder activitiesWithKeyword(Mutator<ActivitiesWithKeyword.Builder> mutator) {
        ActivitiesWithKeyword.Builder builder = this.activitiesWithKeyword != null ? this.activitiesWithKeyword.toBuilder() : ActivitiesWithKeyword.builder();
        Utils.checkNotNull(mutator, "mutator == null");
        mutator.accept(builder);
        this.activitiesWithKeyword = builder.build();
        return this;
      }

      /**
       * Fails here, at build time, if __typename was never set. Without this check the failure
       * would come from the constructor with the same message.
       */
      public Kindergarten build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Kindergarten(__typename, activitiesWithKeyword);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Kindergarten> {
      final ActivitiesWithKeyword.Mapper activitiesWithKeywordFieldMapper = new ActivitiesWithKeyword.Mapper();

      @Override
      public Kindergarten map(ResponseReader reader) {
        // The field is non-optional. If the reader returned null anyway, the constructor below
        // would reject it.
        final String __typename = reader.readString($responseFields[0]);
        final ActivitiesWithKeyword activitiesWithKeyword = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ActivitiesWithKeyword>() {
          @Override
          public ActivitiesWithKeyword read(ResponseReader reader) {
            return activitiesWithKeywordFieldMapper.map(reader);
          }
        });
        return new Kindergarten(__typename, activitiesWithKeyword);
      }
    }
  }

  /**
   * The keyword-filtered activity connection. Its only direct field is __typename. Everything else
   * is read through Fragments from the same JSON object.
   */
  public static class ActivitiesWithKeyword {
    /**
     * Only __typename is listed here. The connection's other fields belong to the fragment and are
     * read by Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required. The constructor and the builder both reject null.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ActivitiesWithKeyword(String __typename, Fragments fragments) {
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
          // The fragment marshaller writes into the same writer, so its fields end up in this
          // object beside __typename, not in a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ActivitiesWithKeyword{"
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
      if (o instanceof ActivitiesWithKeyword) {
        ActivitiesWithKeyword that = (ActivitiesWithKeyword) o;
        // Both fields are non-null by construction, so no null handling is needed.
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
      return new Builder().__typename(__typename).fragments(fragments);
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

      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        // Starts from a copy of the current fragments, or from an empty builder if there are none.
        // The mutator must leave teacherActivityConnectionFragment set, or the rebuild fails.
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        Utils.checkNotNull(mutator, "mutator == null");
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public ActivitiesWithKeyword build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // The connection cannot be built without its fragment data. Both required fields are
        // checked before construction.
        Utils.checkNotNull(fragments, "fragments == null");
        return new ActivitiesWithKeyword(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ActivitiesWithKeyword> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ActivitiesWithKeyword map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, not a nested one, because the fragment's fields sit at
        // this same level of the JSON.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ActivitiesWithKeyword(__typename, fragments);
      }
    }

    /**
     * Holds the TeacherActivityConnectionFragment view of the connection object, which supplies
     * its paging info and edges.
     */
    public static class Fragments {
      final TeacherActivityConnectionFragment teacherActivityConnectionFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TeacherActivityConnectionFragment teacherActivityConnectionFragment) {
        // Null is rejected. A response whose fragment cannot be read therefore fails here instead
        // of producing a half-filled value.
        this.teacherActivityConnectionFragment = Utils.checkNotNull(teacherActivityConnectionFragment, "teacherActivityConnectionFragment == null");
      }

      public TeacherActivityConnectionFragment teacherActivityConnectionFragment() {
        return this.teacherActivityConnectionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Written as a fragment, so its fields are merged into the enclosing object.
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
          // The fragment is non-null by construction, so it is compared directly.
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
        return new Builder().teacherActivityConnectionFragment(teacherActivityConnectionFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private TeacherActivityConnectionFragment teacherActivityConnectionFragment;

        Builder() {
        }

        public Builder teacherActivityConnectionFragment(
            TeacherActivityConnectionFragment teacherActivityConnectionFragment) {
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
         * A fragment pseudo-field keyed on __typename, with a type condition naming
         * TeacherActivityConnection. The reader uses this condition to decide whether the fragment
         * applies to the object being read.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {
              "TeacherActivityConnection"
            })
          ))
        };

        /**
         * Created once per Fragments.Mapper and reused for each fragment read.
         */
        final TeacherActivityConnectionFragment.Mapper teacherActivityConnectionFragmentFieldMapper = new TeacherActivityConnectionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final TeacherActivityConnectionFragment teacherActivityConnectionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherActivityConnectionFragment>() {
            @Override
            public TeacherActivityConnectionFragment read(ResponseReader reader) {
              return teacherActivityConnectionFragmentFieldMapper.map(reader);
            }
          });
          // If readFragment yielded null, this constructor rejects it.
          return new Fragments(teacherActivityConnectionFragment);
        }
      }
    }
  }

  /**
   * The six query arguments. It exposes them both as a map and as an input marshaller, and the two
   * agree on which optional arguments are present.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order: id, first, after, last, before, keyword. It is
     * transient, so it is not part of serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    private final String keyword;

    Variables(String id, Input<Integer> first, Input<String> after, Input<Integer> last,
        Input<String> before, String keyword) {
      this.id = id;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.keyword = keyword;
      // id and keyword are always present. A pagination argument is added only when its Input is
      // defined, and a defined Input holding null adds an explicit null entry. For example,
      // Builder.first(null) produces the entry first=null, while never calling first leaves no
      // "first" key at all.
      this.valueMap.put("id", id);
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
      this.valueMap.put("keyword", keyword);
    }

    public String id() {
      return this.id;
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

    public String keyword() {
      return this.keyword;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the live map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // id is written as the custom scalar CustomType.ID, so any scalar adapter registered for
          // ID is applied. keyword is written as a plain string.
          writer.writeCustom("id", CustomType.ID, id);
          // Uses the same defined checks as the constructor, so the written fields match the keys
          // in valueMap.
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
          writer.writeString("keyword", keyword);
        }
      };
    }
  }

  /**
   * Collects query arguments for build(). The four pagination inputs start absent and are left out
   * of the request unless set.
   */
  public static final class Builder {
    private String id;

    /**
     * Input.absent() means "not sent". This is different from a defined Input holding null.
     */
    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    private Input<Integer> last = Input.absent();

    private Input<String> before = Input.absent();

    private String keyword;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Wraps the value with Input.fromNullable, which marks it as defined even when the value is
     * null, so null is sent explicitly. To leave the argument out again, use
     * firstInput(Input.absent()).
     */
    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder last(Integer last) {
      this.last = Input.fromNullable(last);
      return this;
    }

    public Builder before(String before) {
      this.before = Input.fromNullable(before);
      return this;
    }

    public Builder keyword(String keyword) {
      this.keyword = keyword;
      return this;
    }

    /**
     * Takes an Input directly, which gives full control over absent versus explicit null. A null
     * wrapper is rejected at once.
     */
    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder lastInput(Input<Integer> last) {
      this.last = Utils.checkNotNull(last, "last == null");
      return this;
    }

    public Builder beforeInput(Input<String> before) {
      this.before = Utils.checkNotNull(before, "before == null");
      return this;
    }

    /**
     * Checks only id and keyword here, because the Input fields can never be null: they start as
     * absent, and the setters for them reject a null wrapper. The constructor then repeats the
     * checks for all six arguments.
     */
    public FeedListSearchOfKeywordInKindergartenQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(keyword, "keyword == null");
      return new FeedListSearchOfKeywordInKindergartenQuery(id, first, after, last, before, keyword);
    }
  }
}
