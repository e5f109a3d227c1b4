/*
 * Builds and decodes a GraphQL query that fetches one class's teacher activities matching a
 * keyword, paged by cursor. Callers set the six variables through Builder or the constructor, and
 * Variables puts only the defined ones into a value map and writes them out with an
 * InputFieldMarshaller, while QUERY_DOCUMENT carries the query text and its nested fragments. On
 * the response side, parse passes the buffered JSON to SimpleOperationResponseParser, which uses
 * Data.Mapper, then Clazz.Mapper, ActivitiesWithKeyword.Mapper and Fragments.Mapper, which hands
 * off to TeacherActivityConnectionFragment.Mapper. Each response type is immutable, caches its
 * toString and hashCode, and offers a marshaller to write it back out and a toBuilder for changed
 * copies.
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

public final class FeedListSearchOfKeywordQuery implements Query<FeedListSearchOfKeywordQuery.Data, FeedListSearchOfKeywordQuery.Data, FeedListSearchOfKeywordQuery.Variables> {
  public static final String OPERATION_ID = "d42de0d314da2a67a102f914199ec1ec52d91045a336270438f19a1446a3d608";

  /**
   * The text is minified once, when the class loads. Only $keyword is declared non-null (String!),
   * which is why keyword is the one variable the constructor and Builder.build insist on. The
   * nested fragments are read by the fragment mappers, not by the types in this class. The three
   * aliased students fields ask for the same list filtered by COLLECTED, UNCOLLECTED and READED.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query FeedListSearchOfKeywordQuery($clazz_id:ID, $first:Int, $after:String, $last:Int, $before:String, $keyword:String!) {\n"
        + "  clazz(id:$clazz_id) {\n"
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
   * A single shared anonymous instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FeedListSearchOfKeywordQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so the query's variables are fixed for its
   * whole life.
   */
  private final FeedListSearchOfKeywordQuery.Variables variables;

  /**
   * Each paging and id argument is wrapped in an Input, so a caller can tell "not sent"
   * (Input.absent()) apart from "sent as null". The Input wrappers themselves must be non-null;
   * only their contents may be null.
   */
  public FeedListSearchOfKeywordQuery(Input<String> clazz_id,
      Input<Integer> first, Input<String> after,
      Input<Integer> last, Input<String> before, String keyword) {
    Utils.checkNotNull(clazz_id, "clazz_id == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(keyword, "keyword == null");
    // The Variables object works out its value map right here, so any later change would need a
    // new query instance.
    variables = new FeedListSearchOfKeywordQuery.Variables(clazz_id, first, after, last, before, keyword);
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
   * The query's Data type is both the parsed type and the wrapped type, so the data is returned
   * unchanged.
   */
  @Override
  public FeedListSearchOfKeywordQuery.Data wrapData(FeedListSearchOfKeywordQuery.Data data) {
    return data;
  }

  @Override
  public FeedListSearchOfKeywordQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is made on each call, and each mapper holds its own child mappers for the nested
   * objects.
   */
  @Override
  public ResponseFieldMapper<FeedListSearchOfKeywordQuery.Data> responseFieldMapper() {
    return new FeedListSearchOfKeywordQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The adapters decide how custom scalars such as the ID type are turned into Java values while
   * the response is read.
   */
  @Override
  public Response<FeedListSearchOfKeywordQuery.Data> parse(BufferedSource source, ScalarTypeAdapters adapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, adapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT for callers that have no custom scalar adapters to pass.
   */
  @Override
  public Response<FeedListSearchOfKeywordQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Preferred over the constructor when only some variables are set, because every Input field
   * starts out absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not thread-safe; each setter changes this builder in place and returns it for chaining.
   */
  public static final class Builder {
    /**
     * Input.absent() leaves the variable out of both the value map and the written variables,
     * which is not the same as sending null.
     */
    private Input<String> clazz_id = Input.absent();

    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    private Input<Integer> last = Input.absent();

    private Input<String> before = Input.absent();

    /**
     * Starts null and has no default, so build() fails unless keyword(...) has been called with a
     * non-null value.
     */
    private String keyword;

    Builder() {
    }

    /**
     * Input.fromNullable marks the variable as defined even when the argument is null, so passing
     * null sends an explicit null instead of leaving clazz_id out. Use
     * clazz_idInput(Input.absent()) to leave it out again.
     */
    public FeedListSearchOfKeywordQuery.Builder clazz_id(String clazz_id) {
      this.clazz_id = Input.fromNullable(clazz_id);
      return this;
    }

    public FeedListSearchOfKeywordQuery.Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public FeedListSearchOfKeywordQuery.Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public FeedListSearchOfKeywordQuery.Builder last(Integer last) {
      this.last = Input.fromNullable(last);
      return this;
    }

    public FeedListSearchOfKeywordQuery.Builder before(String before) {
      this.before = Input.fromNullable(before);
      return this;
    }

    /**
     * Null is not rejected here; the check happens in build().
     */
    public FeedListSearchOfKeywordQuery.Builder keyword(String keyword) {
      this.keyword = keyword;
      return this;
    }

    /**
     * The *Input setters take a ready-made Input, so the caller controls whether the value is
     * absent, null or set. A null Input is rejected at once.
     */
    public FeedListSearchOfKeywordQuery.Builder clazz_idInput(Input<String> clazz_id) {
      this.clazz_id = Utils.checkNotNull(clazz_id, "clazz_id == null");
      return this;
    }

    public FeedListSearchOfKeywordQuery.Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public FeedListSearchOfKeywordQuery.Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public FeedListSearchOfKeywordQuery.Builder lastInput(Input<Integer> last) {
      this.last = Utils.checkNotNull(last, "last == null");
      return this;
    }

    public FeedListSearchOfKeywordQuery.Builder beforeInput(Input<String> before) {
      this.before = Utils.checkNotNull(before, "before == null");
      return this;
    }

    /**
     * For example, builder().keyword("math").first(20).build() sends keyword and first, and leaves
     * clazz_id, after, last and before out.
     */
    public FeedListSearchOfKeywordQuery build() {
      Utils.checkNotNull(keyword, "keyword == null");
      return new FeedListSearchOfKeywordQuery(clazz_id, first, after, last, before, keyword);
    }
  }

  /**
   * Holds the query arguments. valueMap and the marshaller both list the same variables, and both
   * check each Input's defined flag in the same way.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the order clazz_id, first, after, last, before, keyword for the entries
     * that are present. It is transient, so it is not carried through Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> clazz_id;

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    private final String keyword;

    /**
     * Package-private, so instances come only from the query's constructor, which has already
     * rejected null Inputs and a null keyword.
     */
    Variables(Input<String> clazz_id, Input<Integer> first,
        Input<String> after, Input<Integer> last, Input<String> before,
        String keyword) {
      this.clazz_id = clazz_id;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.keyword = keyword;
      // Undefined Inputs add no key at all. A defined Input whose value is null still adds the key
      // with a null value.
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
      // keyword is always added because the query declares it non-null.
      this.valueMap.put("keyword", keyword);
    }

    public Input<String> clazz_id() {
      return clazz_id;
    }

    public Input<Integer> first() {
      return first;
    }

    public Input<String> after() {
      return after;
    }

    public Input<Integer> last() {
      return last;
    }

    public Input<String> before() {
      return before;
    }

    public String keyword() {
      return keyword;
    }

    /**
     * Returns a read-only view of the map, so callers cannot add or remove variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * A new marshaller is returned on each call. It reads the final fields, so what it writes
     * matches valueMap() entry for entry.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (clazz_id.defined) {
            // clazz_id is written through the ID custom type, so the scalar adapters passed in
            // decide how it is written.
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
          // Written without checking, since the constructor guarantees keyword is non-null.
          writer.writeString("keyword", keyword);
        }
      };
    }
  }

  /**
   * Root of the response: one nullable clazz object, read from the response's data.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the clazz field, whose id argument is bound to the clazz_id variable. The true
     * flag marks the field as optional, so a null clazz is accepted.
     */
    static final ResponseField[] $responseFields = {ResponseField.forObject("clazz", "clazz", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(1).put("id", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2).put("kind", "Variable").put("variableName", "clazz_id").build()).build(), true, Collections.<ResponseField.Condition>emptyList())};

    /**
     * May be null when the server returns no class for the given id.
     */
    final Clazz clazz;

    /**
     * The cached string is built lazily. The object is immutable, so a second thread that races to
     * build it gets the same text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag, because a real hash of 0 could not show "already computed" on its own.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Clazz clazz) {
      this.clazz = clazz;
    }

    /**
     * 班级
     */
    public Clazz clazz() {
      return this.clazz;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null clazz is written as an explicit null object.
          writer.writeObject($responseFields[0], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    /**
     * The cache is filled on the first call and reused after that, which is safe because clazz
     * never changes.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "clazz=" + clazz
          + "}";
      }
      return $toString;
    }

    /**
     * Compares clazz by value and treats two null clazz values as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    /**
     * Worked example: with clazz null, h = 1 × 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null clazz adds 0, which keeps hashCode in line with equals, where null equals null.
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The copy shares the same Clazz instance; the objects are immutable, so sharing is harmless.
     */
    public Builder toBuilder() {
      return new Builder().clazz(this.clazz);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Clazz clazz;

      Builder() {
      }

      /**
       * 班级
       */
      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * The mutator edits a builder seeded from the current clazz, or from an empty one if there
       * is none, and the rebuilt Clazz replaces the old one. Clazz.Builder.build() fails if
       * __typename was never set.
       */
      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starting from toBuilder() keeps the existing field values, so the mutator only has to
        // change what differs.
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clazz);
      }
    }

    /**
     * Holds one Clazz.Mapper and reuses it for each map call on this instance.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the reader only when the clazz value is a JSON object; a null value
        // gives a null Clazz without calling it.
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
   * <p>班级</p>
   */
  public static class Clazz {
    /**
     * Describes the two fields in the order the mapper reads them. __typename is required (false).
     * activitiesWithKeyword is optional, and its five arguments are bound to first, after, last,
     * before and keyword.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("activitiesWithKeyword", "activitiesWithKeyword", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(5).put("first", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2).put("kind", "Variable").put("variableName", "first").build()).put("after", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2).put("kind", "Variable").put("variableName", "after").build()).put("last", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2).put("kind", "Variable").put("variableName", "last").build()).put("before", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2).put("kind", "Variable").put("variableName", "before").build()).put("keyword", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2).put("kind", "Variable").put("variableName", "keyword").build()).build(), true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final ActivitiesWithKeyword activitiesWithKeyword;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required, but activitiesWithKeyword may be null.
     */
    public Clazz(String __typename, ActivitiesWithKeyword activitiesWithKeyword) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.activitiesWithKeyword = activitiesWithKeyword;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * 通过关键字查询的老师活动【校园活动】的分页连接
     */
    public ActivitiesWithKeyword activitiesWithKeyword() {
      return this.activitiesWithKeyword;
    }

    /**
     * Writes the fields in the same order as $responseFields, and writes a null connection as an
     * explicit null.
     */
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
        $toString = "Clazz{"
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
      if (o instanceof Clazz) {
        Clazz that = (Clazz) o;
        // __typename is compared without a null check because the constructor guarantees it is
        // non-null.
        return this.__typename.equals(that.__typename)
         && ((this.activitiesWithKeyword == null) ? (that.activitiesWithKeyword == null) : this.activitiesWithKeyword.equals(that.activitiesWithKeyword));
      }
      return false;
    }

    /**
     * Worked steps: h = 1000003 ^ typenameHash, then h = h × 1000003 (letting int overflow wrap) ^
     * connectionHash, where connectionHash is 0 when the connection is null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        // Multiplying before each XOR makes the result depend on field order, so swapping two
        // field hashes usually changes the total.
        h *= 1000003;
        h ^= (activitiesWithKeyword == null) ? 0 : activitiesWithKeyword.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).activitiesWithKeyword(this.activitiesWithKeyword);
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

      /**
       * 通过关键字查询的老师活动【校园活动】的分页连接
       */
      public Builder activitiesWithKeyword(ActivitiesWithKeyword activitiesWithKeyword) {
        this.activitiesWithKeyword = activitiesWithKeyword;
        return this;
      }

      /**
       * Same pattern as Data.Builder.clazz(Mutator): copy-or-empty builder, then mutate, then
       * rebuild. ActivitiesWithKeyword.Builder.build() fails if __typename or fragments is
       * missing.
       */
      public Builder activitiesWithKeyword(Mutator<ActivitiesWithKeyword.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        ActivitiesWithKeyword.Builder builder = this.activitiesWithKeyword != null ? this.activitiesWithKeyword.toBuilder() : ActivitiesWithKeyword.builder();
        mutator.accept(builder);
        this.activitiesWithKeyword = builder.build();
        return this;
      }

      /**
       * Checks __typename here so a missing type name fails at build time, not later on use.
       */
      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, activitiesWithKeyword);
      }
    }

    /**
     * Reads __typename before activitiesWithKeyword, matching the order of $responseFields.
     */
    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      final ActivitiesWithKeyword.Mapper activitiesWithKeywordFieldMapper = new ActivitiesWithKeyword.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        // A null here makes the Clazz constructor throw, so a response without __typename fails
        // during mapping.
        final String __typename = reader.readString($responseFields[0]);
        final ActivitiesWithKeyword activitiesWithKeyword = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ActivitiesWithKeyword>() {
          @Override
          public ActivitiesWithKeyword read(ResponseReader reader) {
            return activitiesWithKeywordFieldMapper.map(reader);
          }
        });
        return new Clazz(__typename, activitiesWithKeyword);
      }
    }
  }

  /**
   * <p>通过关键字查询的老师活动【校园活动】的分页连接</p>
   */
  public static class ActivitiesWithKeyword {
    /**
     * Only __typename is listed, because the connection's other fields (pageInfo and edges) sit at
     * the same JSON level and are read through the fragment.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    /**
     * Holds the fragment view of this same JSON object, not a nested child object.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; a connection with no fragment data is rejected.
     */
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
          // The fragment writes its fields straight into the same writer, so they land next to
          // __typename, not under a nested key.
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
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Same order-dependent scheme as Clazz.hashCode, but with no null case, because both fields
     * are always set.
     */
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

      /**
       * Fragments.Builder.build() requires a TeacherActivityConnectionFragment, so the mutator
       * must supply one when no fragments existed before.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both checks repeat what the constructor does, so the failure comes from build() with a
       * clear message.
       */
      public ActivitiesWithKeyword build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new ActivitiesWithKeyword(__typename, fragments);
      }
    }

    /**
     * Reads __typename first, then hands the same reader to the fragments mapper, since the
     * fragment's fields sit at this level.
     */
    public static final class Mapper implements ResponseFieldMapper<ActivitiesWithKeyword> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ActivitiesWithKeyword map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // No readObject wrapper: the fragment is parsed from the current object, not from a child
        // field.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ActivitiesWithKeyword(__typename, fragments);
      }
    }

    /**
     * Groups the fragments spread into the connection. Here there is just one, always present.
     */
    public static class Fragments {
      final TeacherActivityConnectionFragment teacherActivityConnectionFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TeacherActivityConnectionFragment teacherActivityConnectionFragment) {
        this.teacherActivityConnectionFragment = Utils.checkNotNull(teacherActivityConnectionFragment, "teacherActivityConnectionFragment == null");
      }

      /**
       * 老师动态连接接口
       */
      public TeacherActivityConnectionFragment teacherActivityConnectionFragment() {
        return this.teacherActivityConnectionFragment;
      }

      /**
       * Fragments is only ever written as part of its enclosing ActivitiesWithKeyword, whose
       * marshaller calls this.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object being written.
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

      /**
       * Worked example: h = 1000003 ^ fragmentHash, with no null case because the constructor
       * rejects a null fragment.
       */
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
        return new Builder().teacherActivityConnectionFragment(this.teacherActivityConnectionFragment);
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

        /**
         * Guards the only field; a Fragments without its connection fragment cannot be built.
         */
        public Fragments build() {
          Utils.checkNotNull(teacherActivityConnectionFragment, "teacherActivityConnectionFragment == null");
          return new Fragments(teacherActivityConnectionFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition limits the fragment to objects whose __typename is
         * TeacherActivityConnection, matching the spread in the query text.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(new String[] {"TeacherActivityConnection"})
          }))
           };

        final TeacherActivityConnectionFragment.Mapper teacherActivityConnectionFragmentFieldMapper = new TeacherActivityConnectionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The reader passes the current object to the fragment's own mapper, which reads
          // pageInfo, edges and the nested activity fragments.
          final TeacherActivityConnectionFragment teacherActivityConnectionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherActivityConnectionFragment>() {
          @Override
          public TeacherActivityConnectionFragment read(ResponseReader reader) {
            return teacherActivityConnectionFragmentFieldMapper.map(reader);
          }});
          // The constructor rejects a null fragment, so a response where it could not be read
          // fails here instead of giving an empty Fragments.
          return new Fragments(teacherActivityConnectionFragment);
        }
      }
    }
  }
}
