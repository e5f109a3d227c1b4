/*
 * Defines an Apollo GraphQL query that fetches one page of finished feeds for a clazzId and
 * companionId pair, plus two counts, and maps the JSON response into a tree of immutable value
 * classes. A caller builds the query through Builder or the constructor, which packs the arguments
 * into Variables. The client sends QUERY_DOCUMENT with the marshalled variables, then calls
 * responseFieldMapper(). Its Data.Mapper hands each nested object down a chain of mappers: Data,
 * ClazzFinishedListCompanions, FinishedFeeds, PageInfo and Edge, Node, Fragments, and finally
 * FeedNodeFragment. Each value class pairs a static $responseFields table with its Mapper and
 * marshaller, which both use the table's index order, and each offers a Builder, toBuilder for
 * copies, and lazily cached toString and hashCode.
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
import com.obviro.library.api.fragment.FeedNodeFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class ClazzCompanionFeedsQuery implements Query<ClazzCompanionFeedsQuery.Data, ClazzCompanionFeedsQuery.Data, ClazzCompanionFeedsQuery.Variables> {
  /**
   * Fixed identifier handed back by operationId(); nothing in this class derives it from
   * QUERY_DOCUMENT, so the two are kept in step by hand.
   */
  public static final String OPERATION_ID = "799c3886842a43a9df7a81f2a20483a9810da45b443edd49da6be00e5bea540d";

  /**
   * Holds the full query text plus the two fragment definitions it depends on, FeedNodeFragment
   * and the CompanionFeedFragment that FeedNodeFragment spreads into metadata. minify collapses
   * the whitespace once, at class load. The field names and variables used here must match the
   * $responseFields tables below, because the mappers and marshallers look values up by those
   * names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ClazzCompanionFeedsQuery($clazzId: ID!, $companionId: ID!, $first: Int, $after: String) {\n"
        + "  clazzFinishedListCompanions(clazzId: $clazzId, companionId: $companionId) {\n"
        + "    __typename\n"
        + "    visibleFinishedStudentsNum\n"
        + "    activeStudentsNum\n"
        + "    finishedFeeds(first: $first, after: $after) {\n"
        + "      __typename\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        hasNextPage\n"
        + "      }\n"
        + "      edges {\n"
        + "        __typename\n"
        + "        cursor\n"
        + "        node {\n"
        + "          __typename\n"
        + "          ... FeedNodeFragment\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment FeedNodeFragment on Feed {\n"
        + "  __typename\n"
        + "  id\n"
        + "  happenedAt\n"
        + "  createdAt\n"
        + "  creatorName\n"
        + "  type\n"
        + "  clazz {\n"
        + "    __typename\n"
        + "    name\n"
        + "  }\n"
        + "  personalLike {\n"
        + "    __typename\n"
        + "    isLiked\n"
        + "    likeId\n"
        + "  }\n"
        + "  likeList {\n"
        + "    __typename\n"
        + "    id\n"
        + "    creatorId\n"
        + "    creatorName\n"
        + "  }\n"
        + "  commentList {\n"
        + "    __typename\n"
        + "    id\n"
        + "    content\n"
        + "    creatorId\n"
        + "    creatorName\n"
        + "    creatorAvatar\n"
        + "    createdAt\n"
        + "    targetName\n"
        + "  }\n"
        + "  metadata {\n"
        + "    __typename\n"
        + "    ... CompanionFeedFragment\n"
        + "  }\n"
        + "  sensitiveWords\n"
        + "  visibleType\n"
        + "}\n"
        + "fragment CompanionFeedFragment on CompanionFeed {\n"
        + "  __typename\n"
        + "  title\n"
        + "  content\n"
        + "  showHappenedAt\n"
        + "  student {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    avatarUrl\n"
        + "    name\n"
        + "  }\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    rotation\n"
        + "    width\n"
        + "    height\n"
        + "  }\n"
        + "  video {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      width\n"
        + "      height\n"
        + "      rotation\n"
        + "    }\n"
        + "  }\n"
        + "  companion {\n"
        + "    __typename\n"
        + "    id\n"
        + "    backgroundColor\n"
        + "    content\n"
        + "    h5Url\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      width\n"
        + "      height\n"
        + "      rotation\n"
        + "    }\n"
        + "    title\n"
        + "  }\n"
        + "  child {\n"
        + "    __typename\n"
        + "    avatarUrl\n"
        + "    name\n"
        + "    role\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single constant instance returned by name(), shared by every query built from this class.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ClazzCompanionFeedsQuery";
    }
  };

  /**
   * Set once in the constructor and returned by variables() so the client can marshal the
   * arguments into the request.
   */
  private final ClazzCompanionFeedsQuery.Variables variables;

  /**
   * clazzId and companionId are required IDs. first and after must be Input wrappers that are
   * never null themselves, so an omitted argument is passed as Input.absent() rather than as null.
   * Any null fails fast in checkNotNull before Variables is built.
   */
  public ClazzCompanionFeedsQuery(String clazzId, String companionId, Input<Integer> first, Input<String> after) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(companionId, "companionId == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    variables = new ClazzCompanionFeedsQuery.Variables(clazzId, companionId, first, after);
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
   * Data and the wrapped type are the same class, so parsed data passes through untouched.
   */
  @Override
  public ClazzCompanionFeedsQuery.Data wrapData(ClazzCompanionFeedsQuery.Data data) {
    return data;
  }

  @Override
  public ClazzCompanionFeedsQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call; it creates the mapper chain for every nested level
   * and starts the read path through the response.
   */
  @Override
  public ResponseFieldMapper<ClazzCompanionFeedsQuery.Data> responseFieldMapper() {
    return new ClazzCompanionFeedsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to Apollo's simple parser, which reads the JSON body from source and maps its data
   * section through responseFieldMapper(). scalarTypeAdapters decides how custom scalar types are
   * converted.
   */
  @Override
  public Response<ClazzCompanionFeedsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Falls back to the default adapter set when the caller supplies no scalar adapters.
   */
  @Override
  public Response<ClazzCompanionFeedsQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Entry point for building a query step by step instead of calling the four-argument
   * constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper for assembling a query. first and after start as Input.absent(), so leaving
   * them unset omits those variables from the request entirely. clazzId and companionId must be
   * set before build().
   */
  public static final class Builder {
    private String clazzId;

    private String companionId;

    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder companionId(String companionId) {
      this.companionId = companionId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so first(null) sends an
     * explicit null instead of omitting the variable. Use firstInput(Input.absent()) to drop the
     * variable again.
     */
    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    /**
     * Takes the Input wrapper exactly as given, letting a caller choose absent or defined
     * explicitly; a null wrapper is rejected at once.
     */
    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    /**
     * Follows the same rule as first: after(null) defines the variable with a null value. The
     * value is passed on as the after argument of finishedFeeds in the document.
     */
    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    /**
     * Only the two IDs need checking here. first and after can never be null, because they start
     * absent and their setters either wrap or reject null.
     */
    public ClazzCompanionFeedsQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(companionId, "companionId == null");
      return new ClazzCompanionFeedsQuery(clazzId, companionId, first, after);
    }
  }

  /**
   * Immutable argument set. It keeps typed fields for the accessors and the marshaller, plus a
   * parallel name-to-value map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    private final String companionId;

    private final Input<Integer> first;

    private final Input<String> after;

    /**
     * LinkedHashMap keeps the insertion order clazzId, companionId, first, after. The field is
     * transient, so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String clazzId, String companionId, Input<Integer> first, Input<String> after) {
      this.clazzId = clazzId;
      this.valueMap.put("clazzId", clazzId);
      this.companionId = companionId;
      this.valueMap.put("companionId", companionId);
      this.first = first;
      // Only defined inputs enter the map, so an absent first leaves no key at all. For example,
      // first = Input.fromNullable(20) with after = Input.absent() gives a map with the keys
      // clazzId, companionId and first only.
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      this.after = after;
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
    }

    public String clazzId() {
      return clazzId;
    }

    public String companionId() {
      return companionId;
    }

    public Input<Integer> first() {
      return first;
    }

    public Input<String> after() {
      return after;
    }

    /**
     * Returns a read-only view over the internal map, so callers cannot add or remove variables
     * through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables into the request body. Both IDs go through the ID custom type adapter.
     * The optional pair is written only when defined, mirroring the constructor's map so both
     * views agree on which keys exist.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          writer.writeCustom("companionId", CustomType.ID, companionId);
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response tree. Its single child may be null, because the table marks
   * clazzFinishedListCompanions as optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map describes clazzId and companionId as references to the query variables of
     * those names, matching the call in the document. The true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazzFinishedListCompanions", "clazzFinishedListCompanions", new UnmodifiableMapBuilder<String, Object>(2)
          .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazzId")
          .build())
          .put("companionId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "companionId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ClazzFinishedListCompanions clazzFinishedListCompanions;

    /**
     * Caches for toString and hashCode. They are volatile so a value written by one thread is seen
     * by others, and transient so they are not serialized. The class is immutable, so a cached
     * value never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ClazzFinishedListCompanions clazzFinishedListCompanions) {
      this.clazzFinishedListCompanions = clazzFinishedListCompanions;
    }

    public ClazzFinishedListCompanions clazzFinishedListCompanions() {
      return this.clazzFinishedListCompanions;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], clazzFinishedListCompanions != null ? clazzFinishedListCompanions.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call and reused; later calls return the same String
      // instance.
      if ($toString == null) {
        $toString = "Data{"
          + "clazzFinishedListCompanions=" + clazzFinishedListCompanions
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
        // Null-tolerant comparison: two Data objects that both have null children are equal.
        return ((this.clazzFinishedListCompanions == null) ? (that.clazzFinishedListCompanions == null) : this.clazzFinishedListCompanions.equals(that.clazzFinishedListCompanions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and memoized. h starts at 1 and is multiplied by 1000003, so a
      // null child yields 1000003; otherwise the result is 1000003 XOR the child's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazzFinishedListCompanions == null) ? 0 : clazzFinishedListCompanions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current value into a new Builder, so a changed copy can be built without touching
     * this immutable instance.
     */
    public Builder toBuilder() {
      return new Builder()
        .clazzFinishedListCompanions(this.clazzFinishedListCompanions);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ClazzFinishedListCompanions clazzFinishedListCompanions;

      Builder() {
      }

      public Builder clazzFinishedListCompanions(ClazzFinishedListCompanions clazzFinishedListCompanions) {
        this.clazzFinishedListCompanions = clazzFinishedListCompanions;
        return this;
      }

      /**
       * Edits the nested object instead of replacing it. It starts from the existing child's
       * builder when one is set, otherwise from an empty one, lets the mutator change it, then
       * rebuilds. The nested build() still requires __typename to be set.
       */
      public Builder clazzFinishedListCompanions(Mutator<ClazzFinishedListCompanions.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        ClazzFinishedListCompanions.Builder builder = this.clazzFinishedListCompanions != null ? this.clazzFinishedListCompanions.toBuilder() : ClazzFinishedListCompanions.builder();
        mutator.accept(builder);
        this.clazzFinishedListCompanions = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clazzFinishedListCompanions);
      }
    }

    /**
     * Start of the read path. It holds one child mapper and reuses it for every response it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ClazzFinishedListCompanions.Mapper clazzFinishedListCompanionsFieldMapper = new ClazzFinishedListCompanions.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback maps the nested object with the ClazzFinishedListCompanions mapper, using
        // the table entry at index 0.
        final ClazzFinishedListCompanions clazzFinishedListCompanions = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ClazzFinishedListCompanions>() {
          @Override
          public ClazzFinishedListCompanions read(ResponseReader reader) {
            return clazzFinishedListCompanionsFieldMapper.map(reader);
          }
        });
        return new Data(clazzFinishedListCompanions);
      }
    }
  }

  /**
   * The object returned for one clazz and companion pair: two nullable counts plus the paged feed
   * connection.
   */
  public static class ClazzFinishedListCompanions {
    /**
     * Index order matters, because the Mapper reads and the marshaller writes by positions 0 to 3.
     * finishedFeeds takes first and after as variable references, which is how the paging
     * arguments reach the server.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("visibleFinishedStudentsNum", "visibleFinishedStudentsNum", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("activeStudentsNum", "activeStudentsNum", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("finishedFeeds", "finishedFeeds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("first", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "first")
          .build())
          .put("after", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "after")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer visibleFinishedStudentsNum;

    final Integer activeStudentsNum;

    final FinishedFeeds finishedFeeds;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ClazzFinishedListCompanions(String __typename, Integer visibleFinishedStudentsNum, Integer activeStudentsNum, FinishedFeeds finishedFeeds) {
      // __typename is the only required field; the two counts and finishedFeeds accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.visibleFinishedStudentsNum = visibleFinishedStudentsNum;
      this.activeStudentsNum = activeStudentsNum;
      this.finishedFeeds = finishedFeeds;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer visibleFinishedStudentsNum() {
      return this.visibleFinishedStudentsNum;
    }

    public Integer activeStudentsNum() {
      return this.activeStudentsNum;
    }

    public FinishedFeeds finishedFeeds() {
      return this.finishedFeeds;
    }

    /**
     * Writes the fields in table order; either Integer count may be written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], visibleFinishedStudentsNum);
          writer.writeInt($responseFields[2], activeStudentsNum);
          writer.writeObject($responseFields[3], finishedFeeds != null ? finishedFeeds.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ClazzFinishedListCompanions{"
          + "__typename=" + __typename + ", "
          + "visibleFinishedStudentsNum=" + visibleFinishedStudentsNum + ", "
          + "activeStudentsNum=" + activeStudentsNum + ", "
          + "finishedFeeds=" + finishedFeeds
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClazzFinishedListCompanions) {
        ClazzFinishedListCompanions that = (ClazzFinishedListCompanions) o;
        // __typename is compared directly because the constructor forbids null. The other three
        // fields use null-safe comparisons.
        return this.__typename.equals(that.__typename)
         && ((this.visibleFinishedStudentsNum == null) ? (that.visibleFinishedStudentsNum == null) : this.visibleFinishedStudentsNum.equals(that.visibleFinishedStudentsNum))
         && ((this.activeStudentsNum == null) ? (that.activeStudentsNum == null) : this.activeStudentsNum.equals(that.activeStudentsNum))
         && ((this.finishedFeeds == null) ? (that.finishedFeeds == null) : this.finishedFeeds.equals(that.finishedFeeds));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same memoized scheme as Data over four fields: multiply by 1000003, then XOR in
      // each field's hash, using 0 for null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (visibleFinishedStudentsNum == null) ? 0 : visibleFinishedStudentsNum.hashCode();
        h *= 1000003;
        h ^= (activeStudentsNum == null) ? 0 : activeStudentsNum.hashCode();
        h *= 1000003;
        h ^= (finishedFeeds == null) ? 0 : finishedFeeds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .visibleFinishedStudentsNum(this.visibleFinishedStudentsNum)
        .activeStudentsNum(this.activeStudentsNum)
        .finishedFeeds(this.finishedFeeds);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable counterpart used by toBuilder and by the mutator setter in Data.Builder. Nothing is
     * checked until build().
     */
    public static final class Builder {
      private String __typename;

      private Integer visibleFinishedStudentsNum;

      private Integer activeStudentsNum;

      private FinishedFeeds finishedFeeds;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder visibleFinishedStudentsNum(Integer visibleFinishedStudentsNum) {
        this.visibleFinishedStudentsNum = visibleFinishedStudentsNum;
        return this;
      }

      public Builder activeStudentsNum(Integer activeStudentsNum) {
        this.activeStudentsNum = activeStudentsNum;
        return this;
      }

      public Builder finishedFeeds(FinishedFeeds finishedFeeds) {
        this.finishedFeeds = finishedFeeds;
        return this;
      }

      public Builder finishedFeeds(Mutator<FinishedFeeds.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        FinishedFeeds.Builder builder = this.finishedFeeds != null ? this.finishedFeeds.toBuilder() : FinishedFeeds.builder();
        mutator.accept(builder);
        this.finishedFeeds = builder.build();
        return this;
      }

      /**
       * __typename is checked here too, so a missing value fails at build time, before the
       * constructor runs.
       */
      public ClazzFinishedListCompanions build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ClazzFinishedListCompanions(__typename, visibleFinishedStudentsNum, activeStudentsNum, finishedFeeds);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ClazzFinishedListCompanions> {
      final FinishedFeeds.Mapper finishedFeedsFieldMapper = new FinishedFeeds.Mapper();

      @Override
      public ClazzFinishedListCompanions map(ResponseReader reader) {
        // Fields are read by the same table indexes the marshaller writes. A null __typename is
        // rejected by the constructor below.
        final String __typename = reader.readString($responseFields[0]);
        final Integer visibleFinishedStudentsNum = reader.readInt($responseFields[1]);
        final Integer activeStudentsNum = reader.readInt($responseFields[2]);
        final FinishedFeeds finishedFeeds = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<FinishedFeeds>() {
          @Override
          public FinishedFeeds read(ResponseReader reader) {
            return finishedFeedsFieldMapper.map(reader);
          }
        });
        return new ClazzFinishedListCompanions(__typename, visibleFinishedStudentsNum, activeStudentsNum, finishedFeeds);
      }
    }
  }

  /**
   * One page of the finished-feed connection: the paging state in pageInfo and the list of edges,
   * each edge wrapping one feed node.
   */
  public static class FinishedFeeds {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final PageInfo pageInfo;

    /**
     * Null when the server sends no list. equals keeps null and an empty list apart, so they never
     * compare equal.
     */
    final List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FinishedFeeds(String __typename, PageInfo pageInfo, List<Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pageInfo = pageInfo;
      this.edges = edges;
    }

    public String __typename() {
      return this.__typename;
    }

    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    public List<Edge> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], pageInfo != null ? pageInfo.marshaller() : null);
          // Each list item is cast to Edge and written with its own marshaller, in list order.
          writer.writeList($responseFields[2], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((Edge) $item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FinishedFeeds{"
          + "__typename=" + __typename + ", "
          + "pageInfo=" + pageInfo + ", "
          + "edges=" + edges
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FinishedFeeds) {
        FinishedFeeds that = (FinishedFeeds) o;
        return this.__typename.equals(that.__typename)
         && ((this.pageInfo == null) ? (that.pageInfo == null) : this.pageInfo.equals(that.pageInfo))
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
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
        h ^= (pageInfo == null) ? 0 : pageInfo.hashCode();
        h *= 1000003;
        // List.hashCode depends on element order, so the same edges in a different order give a
        // different hash.
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .pageInfo(this.pageInfo)
        .edges(this.edges);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private PageInfo pageInfo;

      private List<Edge> edges;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder pageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
        return this;
      }

      public Builder pageInfo(Mutator<PageInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PageInfo.Builder builder = this.pageInfo != null ? this.pageInfo.toBuilder() : PageInfo.builder();
        mutator.accept(builder);
        this.pageInfo = builder.build();
        return this;
      }

      /**
       * Stores the caller's list reference without copying it. There is no mutator variant for the
       * list, so changing it means passing a new list.
       */
      public Builder edges(List<Edge> edges) {
        this.edges = edges;
        return this;
      }

      public FinishedFeeds build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new FinishedFeeds(__typename, pageInfo, edges);
      }
    }

    /**
     * Holds one PageInfo mapper and one Edge mapper; the Edge mapper is reused for every element
     * of the list.
     */
    public static final class Mapper implements ResponseFieldMapper<FinishedFeeds> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public FinishedFeeds map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final PageInfo pageInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // readList calls this reader once per element. Each element is read as an object and
        // handed to edgeFieldMapper, so a page of 20 edges makes 20 calls to Edge.Mapper.map.
        final List<Edge> edges = reader.readList($responseFields[2], new ResponseReader.ListReader<Edge>() {
          @Override
          public Edge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
              @Override
              public Edge read(ResponseReader reader) {
                return edgeFieldMapper.map(reader);
              }
            });
          }
        });
        return new FinishedFeeds(__typename, pageInfo, edges);
      }
    }
  }

  /**
   * Paging state of one page. hasNextPage is required in the table and stored as a primitive, so
   * it cannot be null.
   */
  public static class PageInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Primitive boolean; a Builder that never sets it builds with false.
     */
    final boolean hasNextPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PageInfo(String __typename, boolean hasNextPage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasNextPage = hasNextPage;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], hasNextPage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + __typename + ", "
          + "hasNextPage=" + hasNextPage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return this.__typename.equals(that.__typename)
         && this.hasNextPage == that.hasNextPage;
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
        // Boolean.valueOf(true).hashCode() is 1231 and false gives 1237, so the two states fold
        // different values into the hash.
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .hasNextPage(this.hasNextPage);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Only __typename is checked at build(); an unset hasNextPage stays false.
     */
    public static final class Builder {
      private String __typename;

      private boolean hasNextPage;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder hasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        return this;
      }

      public PageInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PageInfo(__typename, hasNextPage);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The table marks hasNextPage as required, so the value read here is stored as a
        // primitive.
        final boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  /**
   * One position in the connection: an optional cursor string and the optional feed node at that
   * position.
   */
  public static class Edge {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Stored, compared and written as is; nothing in this class interprets it.
     */
    final String cursor;

    final Node node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Edge(String __typename, String cursor, Node node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cursor = cursor;
      this.node = node;
    }

    public String __typename() {
      return this.__typename;
    }

    public String cursor() {
      return this.cursor;
    }

    public Node node() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cursor);
          // A null node is written as a null object, matching the optional flag at index 2.
          writer.writeObject($responseFields[2], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + __typename + ", "
          + "cursor=" + cursor + ", "
          + "node=" + node
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        return this.__typename.equals(that.__typename)
         && ((this.cursor == null) ? (that.cursor == null) : this.cursor.equals(that.cursor))
         && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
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
        h ^= (cursor == null) ? 0 : cursor.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .cursor(this.cursor)
        .node(this.node);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable form of an Edge; toBuilder fills it from an existing instance, and build() checks
     * only __typename.
     */
    public static final class Builder {
      private String __typename;

      private String cursor;

      private Node node;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder cursor(String cursor) {
        this.cursor = cursor;
        return this;
      }

      public Builder node(Node node) {
        this.node = node;
        return this;
      }

      public Builder node(Mutator<Node.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from a copy of the existing node when one is present. Node.build() requires both
        // __typename and fragments, so a mutator working on an empty builder must set both.
        Node.Builder builder = this.node != null ? this.node.toBuilder() : Node.builder();
        mutator.accept(builder);
        this.node = builder.build();
        return this;
      }

      public Edge build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Edge(__typename, cursor, node);
      }
    }

    /**
     * Reads the three fields by index and delegates the node object to a single reused
     * Node.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cursor = reader.readString($responseFields[1]);
        final Node node = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Node>() {
          @Override
          public Node read(ResponseReader reader) {
            return nodeFieldMapper.map(reader);
          }
        });
        return new Edge(__typename, cursor, node);
      }
    }
  }

  /**
   * A feed item whose only direct field is __typename. All of its feed data comes through the
   * FeedNodeFragment held in fragments, which is why the table lists just one field.
   */
  public static class Node {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both fields are required, so a Node never exists without its fragment data.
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
          // The fragment's fields are written into the same writer as __typename, not under a
          // nested key, because a fragment spread flattens its fields into the node object itself.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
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
      if (o instanceof Node) {
        Node that = (Node) o;
        // Both fields are non-null by construction, so no null checks are needed in the
        // comparison.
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
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Holds both parts until build(), which rejects a missing __typename or fragments.
     */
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
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Node(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      /**
       * Reads __typename, then passes the same reader, still positioned on this node object, to
       * Fragments.Mapper. The fragment's fields are therefore read from the node itself rather
       * than from a child object.
       */
      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Node(__typename, fragments);
      }
    }

    /**
     * Holds the named fragments spread on a node; here there is only FeedNodeFragment, whose
     * fields its own class defines and maps.
     */
    public static class Fragments {
      final FeedNodeFragment feedNodeFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(FeedNodeFragment feedNodeFragment) {
        this.feedNodeFragment = Utils.checkNotNull(feedNodeFragment, "feedNodeFragment == null");
      }

      public FeedNodeFragment feedNodeFragment() {
        return this.feedNodeFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller write its fields at the current object
            // level.
            writer.writeFragment(feedNodeFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "feedNodeFragment=" + feedNodeFragment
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
          return this.feedNodeFragment.equals(that.feedNodeFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= feedNodeFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Returns a builder seeded with the current fragment, for use by Node.Builder's mutator
       * setter.
       */
      public Builder toBuilder() {
        return new Builder()
          .feedNodeFragment(this.feedNodeFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private FeedNodeFragment feedNodeFragment;

        Builder() {
        }

        public Builder feedNodeFragment(FeedNodeFragment feedNodeFragment) {
          this.feedNodeFragment = feedNodeFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(feedNodeFragment, "feedNodeFragment == null");
          return new Fragments(feedNodeFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition limits the fragment to objects whose __typename is Feed, matching the
         * "on Feed" clause in the document.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"Feed"})))
        };

        final FeedNodeFragment.Mapper feedNodeFragmentFieldMapper = new FeedNodeFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment checks the type condition against the node's __typename, and maps the
          // fragment from the current object with FeedNodeFragment.Mapper.
          final FeedNodeFragment feedNodeFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FeedNodeFragment>() {
            @Override
            public FeedNodeFragment read(ResponseReader reader) {
              return feedNodeFragmentFieldMapper.map(reader);
            }
          });
          // The Fragments constructor rejects a null fragment, so mapping fails here when no
          // FeedNodeFragment was read.
          return new Fragments(feedNodeFragment);
        }
      }
    }
  }
}
