/*
 * Defines a paged GraphQL query that lists one class's guardian feeds and maps the reply into a
 * tree of value objects: GuardianFeeds holds a total count, PageInfo and a list of Edge, and each
 * Edge carries a cursor and a Node. A Node holds the feed's fields, its class, the viewer's like,
 * its lists of likes and comments, and a metadata object whose contents depend on the feed's
 * concrete type. Variables records which paging and filter inputs the caller set; only those go
 * into valueMap and the request body, and clazzId is always sent. When a response arrives,
 * SimpleOperationResponseParser drives Data.Mapper, and each mapper hands nested objects to the
 * mapper of the class below it. Fragment-backed parts are filled only when the object's __typename
 * matches the fragment's type condition. Every class pairs a static $responseFields table with a
 * mapper and a marshaller that index it the same way, and each caches its toString and hashCode.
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
import com.obviro.library.api.fragment.ClazzFeedFragment;
import com.obviro.library.api.fragment.CommentFragment;
import com.obviro.library.api.fragment.CompanionFeedFragment;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.FeedTypeEnum;
import com.obviro.library.api.type.FeedVisibleTypeEnum;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * The list writers below take raw List items and cast each element, which is why unchecked and
 * raw-type warnings are turned off for the class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GuardianFeedListQuery implements Query<GuardianFeedListQuery.Data, GuardianFeedListQuery.Data, GuardianFeedListQuery.Variables> {
  // Fixed identifier returned by operationId(); it is kept apart from the query text, so editing
  // QUERY_DOCUMENT leaves it as it is.
  public static final String OPERATION_ID = "235de7db5497246e2ddb5d4af77e70becf0fd22054eb05e18460166ecb624068";

  // The three fragment definitions are appended after the main query because the selections spread
  // CommentFragment, ClazzFeedFragment and CompanionFeedFragment by name. Each field listed here
  // must have a matching $responseFields entry in the class that reads it.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GuardianFeedListQuery($clazzId:ID!, $after:String, $first:Int, $before:String, $last:Int, $types:[FeedTypeEnum]) {\n"
        + "  guardianFeeds(clazzId:$clazzId, types:$types, first:$first, after:$after, last:$last, before:$before) {\n"
        + "    __typename\n"
        + "    totalCount\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      hasNextPage\n"
        + "    }\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      cursor\n"
        + "      node {\n"
        + "        __typename\n"
        + "        id\n"
        + "        type\n"
        + "        visibleType\n"
        + "        creatorName\n"
        + "        happenedAt\n"
        + "        createdAt\n"
        + "        sensitiveWords\n"
        + "        clazz {\n"
        + "          __typename\n"
        + "          name\n"
        + "        }\n"
        + "        personalLike {\n"
        + "          __typename\n"
        + "          isLiked\n"
        + "          likeId\n"
        + "        }\n"
        + "        likeList {\n"
        + "          __typename\n"
        + "          id\n"
        + "          creatorId\n"
        + "          creatorName\n"
        + "        }\n"
        + "        commentList {\n"
        + "          __typename\n"
        + "          ... CommentFragment\n"
        + "        }\n"
        + "        metadata {\n"
        + "          __typename\n"
        + "          ... ClazzFeedFragment\n"
        + "          ... CompanionFeedFragment\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment CommentFragment on Comment {\n"
        + "  __typename\n"
        + "  id\n"
        + "  content\n"
        + "  creatorId\n"
        + "  creatorName\n"
        + "  creatorAvatar\n"
        + "  createdAt\n"
        + "  targetName\n"
        + "}\n"
        + "fragment ClazzFeedFragment on GuardianActivityFeed {\n"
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

  // A single shared anonymous instance; name() always returns it, whatever variables the query was
  // built with.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GuardianFeedListQuery";
    }
  };

  // Built once in the constructor and never replaced, so one query object always sends the same
  // variables.
  private final GuardianFeedListQuery.Variables variables;

  // clazzId must be a real value, while the other five must be Input wrappers rather than null:
  // pass Input.absent() to leave a variable out of the request. Any null argument throws before
  // Variables is built.
  public GuardianFeedListQuery(String clazzId, Input<String> after, Input<Integer> first, Input<String> before, Input<Integer> last, Input<List<FeedTypeEnum>> types) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(types, "types == null");
    variables = new GuardianFeedListQuery.Variables(clazzId, after, first, before, last, types);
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
  public GuardianFeedListQuery.Data wrapData(GuardianFeedListQuery.Data data) {
    return data;
  }

  @Override
  public GuardianFeedListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GuardianFeedListQuery.Data> responseFieldMapper() {
    // A new mapper tree is built on each call, so parsing keeps no state between responses.
    return new GuardianFeedListQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GuardianFeedListQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parses the JSON from source with the mapper from responseFieldMapper(); the adapters decide
    // how ID custom scalars such as Node.id become Java values.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GuardianFeedListQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT for the ID custom scalars read by Node, PersonalLike and
    // LikeList.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // All optional inputs start as Input.absent(), so any setter that is not called leaves its
  // variable out of valueMap and of the marshalled request.
  public static final class Builder {
    private String clazzId;

    /**
     * Holds the after value as an Input; it is replaced by after(String) or afterInput(Input).
     */
    private Input<String> after = Input.absent();

    private Input<Integer> first = Input.absent();

    private Input<String> before = Input.absent();

    private Input<Integer> last = Input.absent();

    private Input<List<FeedTypeEnum>> types = Input.absent();

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder after(String after) {
      // Input.fromNullable marks the input as defined even when given null. Calling after(null)
      // therefore sends an explicit null, while never calling after leaves the variable out.
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder first(Integer first) {
      // Same rule as after(String): a null Integer becomes a defined input whose value is null,
      // not an absent one.
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder before(String before) {
      this.before = Input.fromNullable(before);
      return this;
    }

    public Builder last(Integer last) {
      this.last = Input.fromNullable(last);
      return this;
    }

    public Builder types(List<FeedTypeEnum> types) {
      // The list reference is stored as given. If it is later changed, the request sees the
      // change, because Variables keeps the same reference.
      this.types = Input.fromNullable(types);
      return this;
    }

    public Builder afterInput(Input<String> after) {
      // Unlike after(String), this takes the Input as is, so a caller can set Input.absent() back
      // after setting a value; a null wrapper throws.
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public Builder beforeInput(Input<String> before) {
      this.before = Utils.checkNotNull(before, "before == null");
      return this;
    }

    public Builder lastInput(Input<Integer> last) {
      this.last = Utils.checkNotNull(last, "last == null");
      return this;
    }

    public Builder typesInput(Input<List<FeedTypeEnum>> types) {
      this.types = Utils.checkNotNull(types, "types == null");
      return this;
    }

    public GuardianFeedListQuery build() {
      // clazzId is the only required variable; building without it throws here, before the query
      // constructor runs its own checks.
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new GuardianFeedListQuery(clazzId, after, first, before, last, types);
    }
  }

  // Holds the query's arguments and two views of them: valueMap for lookups and marshaller() for
  // writing the request body. Both include clazzId and only the inputs whose defined flag is set.
  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    private final Input<String> after;

    private final Input<Integer> first;

    private final Input<String> before;

    private final Input<Integer> last;

    private final Input<List<FeedTypeEnum>> types;

    /**
     * A LinkedHashMap keeps insertion order, so keys come out in the order clazzId, after, first,
     * before, last, types, leaving out any that are not defined. Transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String clazzId, Input<String> after, Input<Integer> first, Input<String> before, Input<Integer> last, Input<List<FeedTypeEnum>> types) {
      this.clazzId = clazzId;
      this.after = after;
      this.first = first;
      this.before = before;
      this.last = last;
      this.types = types;
      // clazzId is always put in, because the query and the builder both reject a null clazzId.
      this.valueMap.put("clazzId", clazzId);
      // Only defined inputs become keys. For example, a builder with clazzId "c1" and first(20)
      // gives the map {clazzId=c1, first=20}, with no after, before, last or types entries.
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (before.defined) {
        this.valueMap.put("before", before.value);
      }
      if (last.defined) {
        this.valueMap.put("last", last.value);
      }
      if (types.defined) {
        this.valueMap.put("types", types.value);
      }
    }

    public String clazzId() {
      return clazzId;
    }

    public Input<String> after() {
      return after;
    }

    public Input<Integer> first() {
      return first;
    }

    public Input<String> before() {
      return before;
    }

    public Input<Integer> last() {
      return last;
    }

    public Input<List<FeedTypeEnum>> types() {
      return types;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables behind the query's
      // back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // clazzId is declared ID! in the query, so it is written through the ID custom type
          // rather than as a plain string.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          // The same defined checks as the constructor, so the request body and valueMap always
          // list the same set of variables.
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (before.defined) {
            writer.writeString("before", before.value);
          }
          if (last.defined) {
            writer.writeInt("last", last.value);
          }
          if (types.defined) {
            // A defined types input holding null is written as a null list. Otherwise each enum
            // item is written as its raw string value.
            writer.writeList("types", types.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (FeedTypeEnum $item : types.value) {
                  // A null entry inside the list is written as null rather than skipped, so the
                  // list sent keeps its length.
                  listItemWriter.writeString($item != null ? $item.rawValue() : null);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Records, for each argument of guardianFeeds, which operation variable supplies it; each
     * entry has kind Variable and names the variable. The map is built once and cannot be changed,
     * and its six keys match the six variables of the query.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("guardianFeeds", "guardianFeeds", new UnmodifiableMapBuilder<String, Object>(6)
          .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazzId")
            .build())
          .put("types", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "types")
            .build())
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

    /**
     * Null when the server returned no guardianFeeds object; the field is marked optional.
     */
    final GuardianFeeds guardianFeeds;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts null; no check is made because the field is optional in $responseFields.
     */
    public Data(GuardianFeeds guardianFeeds) {
      this.guardianFeeds = guardianFeeds;
    }

    public GuardianFeeds guardianFeeds() {
      return this.guardianFeeds;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null guardianFeeds is written as a JSON null, not as an empty object.
          writer.writeObject($responseFields[0], guardianFeeds != null ? guardianFeeds.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on the first call and then cached. It embeds the nested toString of GuardianFeeds,
        // so one call can walk the whole feed tree.
        $toString = "Data{"
          + "guardianFeeds=" + guardianFeeds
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
        return ((this.guardianFeeds == null) ? (that.guardianFeeds == null) : this.guardianFeeds.equals(that.guardianFeeds));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with guardianFeeds null, h = (1 * 1000003) ^ 0 = 1000003. Otherwise the
      // nested hash, itself cached, is XOR-ed in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (guardianFeeds == null) ? 0 : guardianFeeds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.guardianFeeds = this.guardianFeeds;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private GuardianFeeds guardianFeeds;

      Builder() {
      }

      public Builder guardianFeeds(GuardianFeeds guardianFeeds) {
        this.guardianFeeds = guardianFeeds;
        return this;
      }

      /**
       * Starts from a copy of the current feeds, or from a blank builder if there are none, lets
       * the mutator change it, and stores the rebuilt result. A blank start needs __typename set,
       * or build() throws.
       */
      public Builder guardianFeeds(Mutator<GuardianFeeds.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GuardianFeeds.Builder builder = this.guardianFeeds != null ? this.guardianFeeds.toBuilder() : GuardianFeeds.builder();
        mutator.accept(builder);
        this.guardianFeeds = builder.build();
        return this;
      }

      public Data build() {
        return new Data(guardianFeeds);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is made per Data.Mapper and reused for every response that mapper
       * parses.
       */
      final GuardianFeedListQuery.GuardianFeeds.Mapper guardianFeedsFieldMapper = new GuardianFeedListQuery.GuardianFeeds.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader runs only when guardianFeeds holds an object; a null field yields null
        // without calling the nested mapper.
        final GuardianFeeds guardianFeeds = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GuardianFeeds>() {
          @Override
          public GuardianFeeds read(ResponseReader reader) {
            return guardianFeedsFieldMapper.map(reader);
          }
        });
        return new Data(guardianFeeds);
      }
    }
  }

  public static class GuardianFeeds {
    /**
     * Index 0 (__typename) is required; totalCount, pageInfo and edges are optional and may be
     * null. The marshaller and Mapper below rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer totalCount;

    final PageInfo pageInfo;

    /**
     * Stored without copying; whoever passed the list still holds the same reference.
     */
    final List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GuardianFeeds(String __typename, Integer totalCount, PageInfo pageInfo, List<Edge> edges) {
      // Only __typename is checked; a reply that lacks it throws here, while the other three
      // fields accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = pageInfo;
      this.edges = edges;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer totalCount() {
      return this.totalCount;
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
          writer.writeInt($responseFields[1], totalCount);
          // A null pageInfo is written as a JSON null.
          writer.writeObject($responseFields[2], pageInfo != null ? pageInfo.marshaller() : null);
          // Each edge is written through its own marshaller. A null element inside the list is
          // written as null, so the list keeps its positions.
          writer.writeList($responseFields[3], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Edge) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call. Because edges is not copied, a later change to that list is
        // not shown in an already cached string.
        $toString = "GuardianFeeds{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount + ", "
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
      if (o instanceof GuardianFeeds) {
        GuardianFeeds that = (GuardianFeeds) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.pageInfo == null) ? (that.pageInfo == null) : this.pageInfo.equals(that.pageInfo))
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds four fields in the same order as equals: multiply by 1000003, then XOR the field's
      // hash, with null counting as 0. Int overflow wraps around.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        h *= 1000003;
        h ^= (pageInfo == null) ? 0 : pageInfo.hashCode();
        h *= 1000003;
        // List.hashCode depends on every element, so this asks each Edge for its own cached hash.
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.totalCount = this.totalCount;
      builder.pageInfo = this.pageInfo;
      builder.edges = this.edges;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Integer totalCount;

      private PageInfo pageInfo;

      private List<Edge> edges;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder totalCount(Integer totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      public Builder pageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
        return this;
      }

      /**
       * Edits a copy of the current pageInfo, or a blank PageInfo builder, and stores the rebuilt
       * value. The rebuilt PageInfo must end up with a __typename, or build() throws.
       */
      public Builder pageInfo(Mutator<PageInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PageInfo.Builder builder = this.pageInfo != null ? this.pageInfo.toBuilder() : PageInfo.builder();
        mutator.accept(builder);
        this.pageInfo = builder.build();
        return this;
      }

      /**
       * There is no mutator form for the list: callers replace edges as a whole.
       */
      public Builder edges(List<Edge> edges) {
        this.edges = edges;
        return this;
      }

      public GuardianFeeds build() {
        // Fails fast on a missing __typename, before the constructor runs the same check.
        Utils.checkNotNull(__typename, "__typename == null");
        return new GuardianFeeds(__typename, totalCount, pageInfo, edges);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GuardianFeeds> {
      /**
       * Nested mappers are fields so one instance serves every GuardianFeeds parsed by this
       * mapper.
       */
      final GuardianFeedListQuery.PageInfo.Mapper pageInfoFieldMapper = new GuardianFeedListQuery.PageInfo.Mapper();

      final GuardianFeedListQuery.Edge.Mapper edgeFieldMapper = new GuardianFeedListQuery.Edge.Mapper();

      @Override
      public GuardianFeeds map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer totalCount = reader.readInt($responseFields[1]);
        final PageInfo pageInfo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // readList calls the ListReader once per element; each element is read as an object and
        // passed to the Edge mapper. A null list yields null.
        final List<Edge> edges = reader.readList($responseFields[3], new ResponseReader.ListReader<Edge>() {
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
        return new GuardianFeeds(__typename, totalCount, pageInfo, edges);
      }
    }
  }

  public static class PageInfo {
    /**
     * Both entries have optional false: hasNextPage must be present in the reply, unlike most
     * fields in this query.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive, so it can never be null once a PageInfo exists; equals compares it with == and
     * toString prints true or false.
     */
    final boolean hasNextPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PageInfo(String __typename, boolean hasNextPage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // No null check is needed for a primitive boolean; only __typename is validated.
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
          // writeBoolean takes a Boolean, so the primitive is boxed here and is always written as
          // true or false.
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
        // The boolean is compared directly, with no null branch, unlike the object fields.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && (this.hasNextPage == that.hasNextPage);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        // Boolean hash codes are fixed at 1231 for true and 1237 for false, so two PageInfo
        // objects that differ only in hasNextPage get different hashes.
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.hasNextPage = this.hasNextPage;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * Defaults to false, so a builder that never calls hasNextPage builds a PageInfo that
       * reports no next page.
       */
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
        // readBoolean returns a boxed Boolean, which is unboxed into the primitive constructor
        // parameter; a null hasNextPage in the reply therefore throws NullPointerException at this
        // point.
        final Boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  public static class Edge {
    /**
     * Index 0 (__typename) is required; cursor and node are optional. The indexes are shared by
     * marshaller() and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * The position marker for this edge as the server sent it; it is kept as a plain string and is
     * never parsed here.
     */
    final String cursor;

    final Node node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Edge(String __typename, String cursor, Node node) {
      // cursor and node may be null; only __typename is checked.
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
          // A null node is written as a JSON null.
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
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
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
        h ^= (__typename == null) ? 0 : __typename.hashCode();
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
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.cursor = this.cursor;
      builder.node = this.node;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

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

      /**
       * Edits a copy of the current node, or a blank Node builder, and stores the rebuilt node.
       * Node.build() requires both __typename and id, so a blank start must set both or it throws.
       */
      public Builder node(Mutator<Node.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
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

    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final GuardianFeedListQuery.Node.Mapper nodeFieldMapper = new GuardianFeedListQuery.Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cursor = reader.readString($responseFields[1]);
        // The node mapper runs only for a non-null node object; otherwise node stays null.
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

  public static class Node {
    /**
     * Thirteen entries, read and written by index 0 to 12. Only __typename and id are
     * non-optional. id is read as the ID custom type, while type and visibleType arrive as strings
     * and are turned into enums.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("sensitiveWords", "sensitiveWords", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("clazz", "clazz", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("personalLike", "personalLike", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("likeList", "likeList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("commentList", "commentList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Always non-null on a built Node: the constructor rejects null, and a reply that lacks id
     * fails at mapping time.
     */
    final String id;

    /**
     * Kept as the enum, not the raw string. The mapper converts the string, and the marshaller
     * writes back rawValue().
     */
    final FeedTypeEnum type;

    final FeedVisibleTypeEnum visibleType;

    final String creatorName;

    final String happenedAt;

    final String createdAt;

    /**
     * Stored as given; the mapper fills it from a JSON list of strings, which may itself hold null
     * entries.
     */
    final List<String> sensitiveWords;

    final Clazz clazz;

    final PersonalLike personalLike;

    final List<LikeList> likeList;

    final List<CommentList> commentList;

    /**
     * Null when the reply's metadata field is null. Otherwise a Metadata whose fragments show
     * which concrete feed type it is.
     */
    final Metadata metadata;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(String __typename, String id, FeedTypeEnum type, FeedVisibleTypeEnum visibleType, String creatorName, String happenedAt, String createdAt, List<String> sensitiveWords, Clazz clazz, PersonalLike personalLike, List<LikeList> likeList, List<CommentList> commentList, Metadata metadata) {
      // __typename and id are the two required fields. All others accept null, including the three
      // lists.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = type;
      this.visibleType = visibleType;
      this.creatorName = creatorName;
      this.happenedAt = happenedAt;
      this.createdAt = createdAt;
      this.sensitiveWords = sensitiveWords;
      this.clazz = clazz;
      this.personalLike = personalLike;
      this.likeList = likeList;
      this.commentList = commentList;
      this.metadata = metadata;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public FeedTypeEnum type() {
      return this.type;
    }

    public FeedVisibleTypeEnum visibleType() {
      return this.visibleType;
    }

    public String creatorName() {
      return this.creatorName;
    }

    public String happenedAt() {
      return this.happenedAt;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public List<String> sensitiveWords() {
      return this.sensitiveWords;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    public PersonalLike personalLike() {
      return this.personalLike;
    }

    public List<LikeList> likeList() {
      return this.likeList;
    }

    public List<CommentList> commentList() {
      return this.commentList;
    }

    public Metadata metadata() {
      return this.metadata;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because $responseFields is typed as ResponseField; index 1 was
          // created with forCustomType, so the cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Enums go back out as their raw string values; a null enum is written as null.
          writer.writeString($responseFields[2], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[3], visibleType != null ? visibleType.rawValue() : null);
          writer.writeString($responseFields[4], creatorName);
          writer.writeString($responseFields[5], happenedAt);
          writer.writeString($responseFields[6], createdAt);
          // Items are cast to String one by one, because the ListWriter works on a raw List.
          writer.writeList($responseFields[7], sensitiveWords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeObject($responseFields[8], clazz != null ? clazz.marshaller() : null);
          writer.writeObject($responseFields[9], personalLike != null ? personalLike.marshaller() : null);
          writer.writeList($responseFields[10], likeList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // A null like entry is written as null in its place, keeping the list's length.
                listItemWriter.writeObject(item != null ? ((LikeList) item).marshaller() : null);
              }
            }
          });
          writer.writeList($responseFields[11], commentList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((CommentList) item).marshaller() : null);
              }
            }
          });
          // A null metadata is written as null; otherwise Metadata writes its __typename and then
          // merges its fragment fields into the same object.
          writer.writeObject($responseFields[12], metadata != null ? metadata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached on the first call. The string nests the toString of every child, including whole
        // like and comment lists, so it can get long for busy feeds.
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "visibleType=" + visibleType + ", "
          + "creatorName=" + creatorName + ", "
          + "happenedAt=" + happenedAt + ", "
          + "createdAt=" + createdAt + ", "
          + "sensitiveWords=" + sensitiveWords + ", "
          + "clazz=" + clazz + ", "
          + "personalLike=" + personalLike + ", "
          + "likeList=" + likeList + ", "
          + "commentList=" + commentList + ", "
          + "metadata=" + metadata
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
        // Compares all thirteen fields, each null-safe. Lists compare element by element through
        // List.equals.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.visibleType == null) ? (that.visibleType == null) : this.visibleType.equals(that.visibleType))
         && ((this.creatorName == null) ? (that.creatorName == null) : this.creatorName.equals(that.creatorName))
         && ((this.happenedAt == null) ? (that.happenedAt == null) : this.happenedAt.equals(that.happenedAt))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.sensitiveWords == null) ? (that.sensitiveWords == null) : this.sensitiveWords.equals(that.sensitiveWords))
         && ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz))
         && ((this.personalLike == null) ? (that.personalLike == null) : this.personalLike.equals(that.personalLike))
         && ((this.likeList == null) ? (that.likeList == null) : this.likeList.equals(that.likeList))
         && ((this.commentList == null) ? (that.commentList == null) : this.commentList.equals(that.commentList))
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Thirteen rounds of multiplying by 1000003 and XOR-ing each field's hash, in declaration
      // order. Reordering the fields would change the hash values but not whether it stays
      // consistent with equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (visibleType == null) ? 0 : visibleType.hashCode();
        h *= 1000003;
        h ^= (creatorName == null) ? 0 : creatorName.hashCode();
        h *= 1000003;
        h ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (sensitiveWords == null) ? 0 : sensitiveWords.hashCode();
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        h *= 1000003;
        h ^= (personalLike == null) ? 0 : personalLike.hashCode();
        h *= 1000003;
        h ^= (likeList == null) ? 0 : likeList.hashCode();
        h *= 1000003;
        h ^= (commentList == null) ? 0 : commentList.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies references only: the new builder shares the same lists and nested objects as this
     * node.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.type = this.type;
      builder.visibleType = this.visibleType;
      builder.creatorName = this.creatorName;
      builder.happenedAt = this.happenedAt;
      builder.createdAt = this.createdAt;
      builder.sensitiveWords = this.sensitiveWords;
      builder.clazz = this.clazz;
      builder.personalLike = this.personalLike;
      builder.likeList = this.likeList;
      builder.commentList = this.commentList;
      builder.metadata = this.metadata;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private FeedTypeEnum type;

      private FeedVisibleTypeEnum visibleType;

      private String creatorName;

      private String happenedAt;

      private String createdAt;

      private List<String> sensitiveWords;

      private Clazz clazz;

      private PersonalLike personalLike;

      private List<LikeList> likeList;

      private List<CommentList> commentList;

      private Metadata metadata;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder type(FeedTypeEnum type) {
        this.type = type;
        return this;
      }

      public Builder visibleType(FeedVisibleTypeEnum visibleType) {
        this.visibleType = visibleType;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder happenedAt(String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder sensitiveWords(List<String> sensitiveWords) {
        this.sensitiveWords = sensitiveWords;
        return this;
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits a copy of the current clazz, or a blank Clazz builder; the rebuilt Clazz must have a
       * __typename or build() throws.
       */
      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public Builder personalLike(PersonalLike personalLike) {
        this.personalLike = personalLike;
        return this;
      }

      /**
       * Same pattern as clazz: copy, let the mutator change it, rebuild and store.
       * PersonalLike.build() needs only __typename.
       */
      public Builder personalLike(Mutator<PersonalLike.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PersonalLike.Builder builder = this.personalLike != null ? this.personalLike.toBuilder() : PersonalLike.builder();
        mutator.accept(builder);
        this.personalLike = builder.build();
        return this;
      }

      public Builder likeList(List<LikeList> likeList) {
        this.likeList = likeList;
        return this;
      }

      public Builder commentList(List<CommentList> commentList) {
        this.commentList = commentList;
        return this;
      }

      public Builder metadata(Metadata metadata) {
        this.metadata = metadata;
        return this;
      }

      /**
       * Metadata.build() requires both __typename and fragments, so a mutator that starts from a
       * blank builder must set both, or it throws.
       */
      public Builder metadata(Mutator<Metadata.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Metadata.Builder builder = this.metadata != null ? this.metadata.toBuilder() : Metadata.builder();
        mutator.accept(builder);
        this.metadata = builder.build();
        return this;
      }

      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // Both required fields are checked before building, so the error names the first one that
        // is missing.
        Utils.checkNotNull(id, "id == null");
        return new Node(__typename, id, type, visibleType, creatorName, happenedAt, createdAt, sensitiveWords, clazz, personalLike, likeList, commentList, metadata);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      /**
       * Five nested mappers are made once per Node.Mapper and reused for every edge in the
       * response.
       */
      final GuardianFeedListQuery.Clazz.Mapper clazzFieldMapper = new GuardianFeedListQuery.Clazz.Mapper();

      final GuardianFeedListQuery.PersonalLike.Mapper personalLikeFieldMapper = new GuardianFeedListQuery.PersonalLike.Mapper();

      final GuardianFeedListQuery.LikeList.Mapper likeListFieldMapper = new GuardianFeedListQuery.LikeList.Mapper();

      final GuardianFeedListQuery.CommentList.Mapper commentListFieldMapper = new GuardianFeedListQuery.CommentList.Mapper();

      final GuardianFeedListQuery.Metadata.Mapper metadataFieldMapper = new GuardianFeedListQuery.Metadata.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar is read through the custom type adapters and returned as a String. A
        // missing id makes the Node constructor throw.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String typeStr = reader.readString($responseFields[2]);
        // The string is turned into the enum only when it is present. A null type stays null, so
        // safeValueOf is never called with null.
        final FeedTypeEnum type = typeStr != null ? FeedTypeEnum.safeValueOf(typeStr) : null;
        final String visibleTypeStr = reader.readString($responseFields[3]);
        final FeedVisibleTypeEnum visibleType = visibleTypeStr != null ? FeedVisibleTypeEnum.safeValueOf(visibleTypeStr) : null;
        final String creatorName = reader.readString($responseFields[4]);
        final String happenedAt = reader.readString($responseFields[5]);
        final String createdAt = reader.readString($responseFields[6]);
        // Each list element is read as a string; a null list in the reply yields null.
        final List<String> sensitiveWords = reader.readList($responseFields[7], new ResponseReader.ListReader<String>() {
              @Override
              public String read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readString();
              }
            });
        final Clazz clazz = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        final PersonalLike personalLike = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<PersonalLike>() {
          @Override
          public PersonalLike read(ResponseReader reader) {
            return personalLikeFieldMapper.map(reader);
          }
        });
        // Each like entry is read as an object through LikeList.Mapper; a null list yields null.
        final List<LikeList> likeList = reader.readList($responseFields[10], new ResponseReader.ListReader<LikeList>() {
              @Override
              public LikeList read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<LikeList>() {
                  @Override
                  public LikeList read(ResponseReader reader) {
                    return likeListFieldMapper.map(reader);
                  }
                });
              }
            });
        // Each comment entry goes through CommentList.Mapper, which also reads the CommentFragment
        // fields from the same object.
        final List<CommentList> commentList = reader.readList($responseFields[11], new ResponseReader.ListReader<CommentList>() {
              @Override
              public CommentList read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<CommentList>() {
                  @Override
                  public CommentList read(ResponseReader reader) {
                    return commentListFieldMapper.map(reader);
                  }
                });
              }
            });
        // The metadata mapper reads __typename and then tries both fragments; at most the
        // fragments whose type conditions match are filled.
        final Metadata metadata = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Metadata>() {
          @Override
          public Metadata read(ResponseReader reader) {
            return metadataFieldMapper.map(reader);
          }
        });
        // All fields are read before the constructor runs, so a missing __typename or id fails
        // only at this last step.
        return new Node(__typename, id, type, visibleType, creatorName, happenedAt, createdAt, sensitiveWords, clazz, personalLike, likeList, commentList, metadata);
      }
    }
  }

  public static class Clazz {
    /**
     * Index 0 (__typename) is required and name is optional; the query selects only these two
     * fields of the class.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(String __typename, String name) {
      // Only __typename is checked; name may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "name=" + name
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
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Two rounds of multiply-and-XOR; for example, with name null the last step XORs 0 and
        // leaves the product as it was.
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.name = this.name;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      @Override
      public Clazz map(ResponseReader reader) {
        // A reply that lacks __typename yields null here, and the constructor then throws.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Clazz(__typename, name);
      }
    }
  }

  public static class PersonalLike {
    /**
     * Index 0 (__typename) is required. isLiked is an optional boxed Boolean, and likeId is an
     * optional ID custom scalar.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLiked", "isLiked", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("likeId", "likeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed, so there are three states: true, false or null when the reply leaves the flag out.
     */
    final Boolean isLiked;

    final String likeId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PersonalLike(String __typename, Boolean isLiked, String likeId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isLiked = isLiked;
      this.likeId = likeId;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean isLiked() {
      return this.isLiked;
    }

    public String likeId() {
      return this.likeId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isLiked);
          // The cast to CustomTypeField holds because index 2 was built with forCustomType; a null
          // likeId is written as null.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], likeId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PersonalLike{"
          + "__typename=" + __typename + ", "
          + "isLiked=" + isLiked + ", "
          + "likeId=" + likeId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PersonalLike) {
        PersonalLike that = (PersonalLike) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.isLiked == null) ? (that.isLiked == null) : this.isLiked.equals(that.isLiked))
         && ((this.likeId == null) ? (that.likeId == null) : this.likeId.equals(that.likeId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (isLiked == null) ? 0 : isLiked.hashCode();
        h *= 1000003;
        h ^= (likeId == null) ? 0 : likeId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.isLiked = this.isLiked;
      builder.likeId = this.likeId;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Boolean isLiked;

      private String likeId;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isLiked(Boolean isLiked) {
        this.isLiked = isLiked;
        return this;
      }

      public Builder likeId(String likeId) {
        this.likeId = likeId;
        return this;
      }

      public PersonalLike build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PersonalLike> {
      @Override
      public PersonalLike map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean isLiked = reader.readBoolean($responseFields[1]);
        // likeId goes through the custom type adapters as an ID; a null value stays null because
        // the field is optional.
        final String likeId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }
  }

  public static class LikeList {
    /**
     * Unlike Node, id here is optional, as is creatorId. Both are ID custom scalars, and
     * creatorName is a plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String creatorId;

    final String creatorName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LikeList(String __typename, String id, String creatorId, String creatorName) {
      // Only __typename is validated; id, creatorId and creatorName may all be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.creatorId = creatorId;
      this.creatorName = creatorName;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String creatorId() {
      return this.creatorId;
    }

    public String creatorName() {
      return this.creatorName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Both ID fields are written through the custom type path, using the casts that the
          // forCustomType entries make valid.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], creatorId);
          writer.writeString($responseFields[3], creatorName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LikeList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "creatorId=" + creatorId + ", "
          + "creatorName=" + creatorName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LikeList) {
        LikeList that = (LikeList) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.creatorId == null) ? (that.creatorId == null) : this.creatorId.equals(that.creatorId))
         && ((this.creatorName == null) ? (that.creatorName == null) : this.creatorName.equals(that.creatorName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (creatorId == null) ? 0 : creatorId.hashCode();
        h *= 1000003;
        h ^= (creatorName == null) ? 0 : creatorName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.creatorId = this.creatorId;
      builder.creatorName = this.creatorName;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String creatorId;

      private String creatorName;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder creatorId(String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public LikeList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<LikeList> {
      @Override
      public LikeList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read as custom ID scalars in table order; nulls stay null.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String creatorName = reader.readString($responseFields[3]);
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }
  }

  public static class CommentList {
    /**
     * Holds only __typename. The comment's other fields are not listed here: they are read through
     * Fragments from the same JSON object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null on a built CommentList, although the CommentFragment inside it may be.
     */
    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CommentList(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // fragments is required even though its CommentFragment may be null; the mapper always
      // supplies a Fragments object.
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
          // Writes __typename first, then merges the fragment's fields into the same JSON object
          // rather than nesting them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CommentList{"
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
      if (o instanceof CommentList) {
        CommentList that = (CommentList) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.fragments == null) ? (that.fragments == null) : this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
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

      public CommentList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new CommentList(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CommentList> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CommentList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragments mapper reads from the same reader, so the fragment's fields come from this
        // comment object and not from a child object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CommentList(__typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * Null when the comment's __typename does not match the fragment's type condition.
       */
      final CommentFragment commentFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(CommentFragment commentFragment) {
        this.commentFragment = commentFragment;
      }

      public CommentFragment commentFragment() {
        return this.commentFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // A null fragment writes nothing, so no fragment fields appear in the output.
            if (commentFragment != null) {
              writer.writeFragment(commentFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "commentFragment=" + commentFragment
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
          return ((this.commentFragment == null) ? (that.commentFragment == null) : this.commentFragment.equals(that.commentFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (commentFragment == null) ? 0 : commentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.commentFragment = this.commentFragment;
        return builder;
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private CommentFragment commentFragment;

        Builder() {
        }

        public Builder commentFragment(CommentFragment commentFragment) {
          this.commentFragment = commentFragment;
          return this;
        }

        public Fragments build() {
          return new Fragments(commentFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The entry is keyed on __typename and carries a type condition for Comment, so the
         * fragment is read only when the object's __typename matches that type.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"Comment"})))
        };

        final CommentFragment.Mapper commentFragmentFieldMapper = new CommentFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment applies the type condition and gives null when it does not match, so
          // commentFragment can be null even for a well-formed reply.
          final CommentFragment commentFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CommentFragment>() {
            @Override
            public CommentFragment read(ResponseReader reader) {
              return commentFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(commentFragment);
        }
      }
    }
  }

  public static class Metadata {
    /**
     * Holds only __typename; the feed's content fields are read through Fragments, and which
     * fragment applies depends on that type name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null on a built Metadata; one, both or neither of its fragments may be filled.
     */
    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Metadata(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // fragments is required even when neither fragment matched, because the mapper always builds
      // a Fragments object.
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
          // __typename comes first, then the fields of any non-null fragment are merged into the
          // same JSON object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Metadata{"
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
      if (o instanceof Metadata) {
        Metadata that = (Metadata) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.fragments == null) ? (that.fragments == null) : this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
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

      public Metadata build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Metadata(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Metadata> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Metadata map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads from the same reader as __typename, so the fragment fields come from this metadata
        // object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Metadata(__typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * Filled only when the metadata's __typename matches GuardianActivityFeed.
       */
      final ClazzFeedFragment clazzFeedFragment;

      /**
       * Filled only when the metadata's __typename matches CompanionFeed.
       */
      final CompanionFeedFragment companionFeedFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ClazzFeedFragment clazzFeedFragment, CompanionFeedFragment companionFeedFragment) {
        // Either or both arguments may be null; no check is made, since a feed type that matches
        // neither condition leaves both empty.
        this.clazzFeedFragment = clazzFeedFragment;
        this.companionFeedFragment = companionFeedFragment;
      }

      public ClazzFeedFragment clazzFeedFragment() {
        return this.clazzFeedFragment;
      }

      public CompanionFeedFragment companionFeedFragment() {
        return this.companionFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Each fragment is written only when present. Both checks run, so if both were set,
            // both sets of fields would be merged into the same object.
            if (clazzFeedFragment != null) {
              writer.writeFragment(clazzFeedFragment.marshaller());
            }
            if (companionFeedFragment != null) {
              writer.writeFragment(companionFeedFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "clazzFeedFragment=" + clazzFeedFragment + ", "
            + "companionFeedFragment=" + companionFeedFragment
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
          return ((this.clazzFeedFragment == null) ? (that.clazzFeedFragment == null) : this.clazzFeedFragment.equals(that.clazzFeedFragment))
           && ((this.companionFeedFragment == null) ? (that.companionFeedFragment == null) : this.companionFeedFragment.equals(that.companionFeedFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Worked example: with both fragments null, h = ((1 * 1000003) ^ 0) * 1000003 ^ 0 =
        // 1000006000009, which wraps in int arithmetic to -721379959.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (clazzFeedFragment == null) ? 0 : clazzFeedFragment.hashCode();
          h *= 1000003;
          h ^= (companionFeedFragment == null) ? 0 : companionFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.clazzFeedFragment = this.clazzFeedFragment;
        builder.companionFeedFragment = this.companionFeedFragment;
        return builder;
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private ClazzFeedFragment clazzFeedFragment;

        private CompanionFeedFragment companionFeedFragment;

        Builder() {
        }

        public Builder clazzFeedFragment(ClazzFeedFragment clazzFeedFragment) {
          this.clazzFeedFragment = clazzFeedFragment;
          return this;
        }

        public Builder companionFeedFragment(CompanionFeedFragment companionFeedFragment) {
          this.companionFeedFragment = companionFeedFragment;
          return this;
        }

        public Fragments build() {
          return new Fragments(clazzFeedFragment, companionFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Two entries, both keyed on __typename. Index 0 carries the GuardianActivityFeed
         * condition and index 1 the CompanionFeed condition.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"GuardianActivityFeed"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"CompanionFeed"})))
        };

        final ClazzFeedFragment.Mapper clazzFeedFragmentFieldMapper = new ClazzFeedFragment.Mapper();

        final CompanionFeedFragment.Mapper companionFeedFragmentFieldMapper = new CompanionFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Both fragments are tried in turn. For an object whose __typename is CompanionFeed,
          // this first read returns null and only the second fills its value.
          final ClazzFeedFragment clazzFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ClazzFeedFragment>() {
            @Override
            public ClazzFeedFragment read(ResponseReader reader) {
              return clazzFeedFragmentFieldMapper.map(reader);
            }
          });
          final CompanionFeedFragment companionFeedFragment = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<CompanionFeedFragment>() {
            @Override
            public CompanionFeedFragment read(ResponseReader reader) {
              return companionFeedFragmentFieldMapper.map(reader);
            }
          });
          // The result is built even when both fragments are null, which is what Metadata's
          // non-null check on fragments needs.
          return new Fragments(clazzFeedFragment, companionFeedFragment);
        }
      }
    }
  }
}
