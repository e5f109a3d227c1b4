/*
 * Builds one GraphQL search query and turns its JSON response into immutable Java objects. A
 * caller sets a required search key and, optionally, a type filter, a page size and a cursor
 * through Builder; Variables records which optional inputs were set and writes only those. parse
 * hands the response to the library parser, which calls Data.Mapper. Each Mapper reads its fields
 * by index from its own $responseFields array and passes nested objects to the next Mapper down:
 * InspirationSearch, then PageInfo and Edge, then Node and Metadata. Every value class can be
 * written back through its marshaller, copied through toBuilder, and caches its string form and
 * hash code after first use.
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
import com.obviro.library.api.fragment.InspirationUnionFragment;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.InspirationTypeEnum;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Ties the query text, its variables and the top-level response mapper together. An instance holds
 * no state but its Variables, which are fixed when it is constructed.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InspirationSearchQuery implements Query<InspirationSearchQuery.Data, InspirationSearchQuery.Data, InspirationSearchQuery.Variables> {
  // Fixed identifier that operationId hands back for this operation; it is the same for every
  // instance, whatever the variables.
  public static final String OPERATION_ID = "8a44685fb9403bf00761e634523dfadd122c46db9d74177c7da6af7d8ccab6bd";

  // Minified once, when the class loads, so every call to queryDocument returns the same string.
  // The fragment definitions at the end must stay in the text: the metadata selection spreads
  // InspirationUnionFragment, and that fragment spreads the four per-type fragments. The response
  // classes below expect exactly the fields selected here, so adding a field here also means
  // adding it to the matching $responseFields, Mapper and marshaller.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query InspirationSearchQuery($searchKey:String!, $types:[InspirationTypeEnum], $first:Int, $after:String) {\n"
        + "  inspirationSearch(searchKey:$searchKey, types:$types, first:$first, after:$after) {\n"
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
        + "        title\n"
        + "        content\n"
        + "        extra\n"
        + "        tag\n"
        + "        agePeriod\n"
        + "        typeName\n"
        + "        selectionCounts\n"
        + "        metadata {\n"
        + "          __typename\n"
        + "          ... InspirationUnionFragment\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment InspirationUnionFragment on InspirationUnion {\n"
        + "  __typename\n"
        + "  ... InspirationNotice\n"
        + "  ... InspirationTask\n"
        + "  ... InspirationActivity\n"
        + "  ... InspirationShare\n"
        + "}\n"
        + "fragment InspirationNotice on Notice {\n"
        + "  __typename\n"
        + "  tag\n"
        + "  title\n"
        + "  content\n"
        + "  linkUrl\n"
        + "  linkImgUrl\n"
        + "  linkTitle\n"
        + "}\n"
        + "fragment InspirationTask on Task {\n"
        + "  __typename\n"
        + "  title\n"
        + "  content\n"
        + "  guardianAdvice\n"
        + "  recommendContent\n"
        + "  linkUrl\n"
        + "  linkImgUrl\n"
        + "  linkTitle\n"
        + "}\n"
        + "fragment InspirationActivity on Activity {\n"
        + "  __typename\n"
        + "  title\n"
        + "  content\n"
        + "  guardianAdvice\n"
        + "  photoAdvice\n"
        + "  recommendContent\n"
        + "}\n"
        + "fragment InspirationShare on Share {\n"
        + "  __typename\n"
        + "  tag\n"
        + "  title\n"
        + "  content\n"
        + "  linkUrl\n"
        + "  linkTitle\n"
        + "  linkImgUrl\n"
        + "}"
  );

  // The name returned here matches the name after the query keyword in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "InspirationSearchQuery";
    }
  };

  // Built once in the constructor and returned unchanged by variables().
  private final InspirationSearchQuery.Variables variables;

  // All four arguments are checked for null, including the Input wrappers. An optional value that
  // should be left out is passed as an absent Input, never as null. searchKey is required because
  // the query text declares it as String!.
  public InspirationSearchQuery(String searchKey, Input<List<InspirationTypeEnum>> types, Input<Integer> first, Input<String> after) {
    Utils.checkNotNull(searchKey, "searchKey == null");
    Utils.checkNotNull(types, "types == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    variables = new InspirationSearchQuery.Variables(searchKey, types, first, after);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data is both the raw and the wrapped result type of this query, so the parsed data is returned
  // as it is.
  @Override
  public InspirationSearchQuery.Data wrapData(InspirationSearchQuery.Data data) {
    return data;
  }

  @Override
  public InspirationSearchQuery.Variables variables() {
    return variables;
  }

  // Returns a new Mapper on each call. A Mapper holds only its child mappers, so no parsing state
  // carries over from one response to the next.
  @Override
  public ResponseFieldMapper<InspirationSearchQuery.Data> responseFieldMapper() {
    return new InspirationSearchQuery.Data.Mapper();
  }

  // Preferred entry point for building a query: the optional inputs start absent and only
  // searchKey must be supplied.
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Delegates the whole parse to the library, which reads the JSON from source and calls
  // responseFieldMapper to build Data. The given scalar adapters convert custom scalars such as
  // the node id.
  @Override
  public Response<InspirationSearchQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Convenience overload that uses the library's default scalar adapters.
  @Override
  public Response<InspirationSearchQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Collects the variables for a query. searchKey starts null and must be set before build. The
  // three optional inputs start absent, so a variable that is never touched is left out of both
  // valueMap and the written JSON.
  public static final class Builder {
    private String searchKey;

    private Input<List<InspirationTypeEnum>> types = Input.absent();

    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    /**
     * Package-private, so code outside this package starts from InspirationSearchQuery.builder().
     */
    Builder() {
    }

    public Builder searchKey(String searchKey) {
      this.searchKey = searchKey;
      return this;
    }

    /**
     * Passing null here does not reset the field to absent. fromNullable wraps null as a defined
     * input, so the query then sends types as an explicit null. To leave the variable out, call
     * typesInput(Input.absent()) instead.
     */
    public Builder types(List<InspirationTypeEnum> types) {
      this.types = Input.fromNullable(types);
      return this;
    }

    /**
     * Same rule as types: first(null) makes the query send "first": null instead of omitting the
     * variable.
     */
    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    /**
     * Takes the wrapper as given, so the caller decides between absent and defined. A null wrapper
     * is rejected at once instead of failing later in build.
     */
    public Builder typesInput(Input<List<InspirationTypeEnum>> types) {
      this.types = Utils.checkNotNull(types, "types == null");
      return this;
    }

    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    /**
     * Checks searchKey before the constructor runs. For example, builder().first(20).build() is
     * rejected because no key was set.
     */
    public InspirationSearchQuery build() {
      Utils.checkNotNull(searchKey, "searchKey == null");
      return new InspirationSearchQuery(searchKey, types, first, after);
    }
  }

  // Immutable holder for the four variables, kept in two forms: the typed fields that marshaller
  // writes as JSON, and valueMap for callers that look variables up by name.
  public static final class Variables extends Operation.Variables {
    private final String searchKey;

    private final Input<List<InspirationTypeEnum>> types;

    private final Input<Integer> first;

    private final Input<String> after;

    /**
     * Insertion order is kept, so keys come out as searchKey, types, first, after, with absent
     * inputs simply missing. The field is transient and is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Stores the inputs without checking them, because the outer constructor has already rejected
     * nulls.
     */
    Variables(String searchKey, Input<List<InspirationTypeEnum>> types, Input<Integer> first, Input<String> after) {
      this.searchKey = searchKey;
      this.types = types;
      this.first = first;
      this.after = after;
      this.valueMap.put("searchKey", searchKey);
      // Only defined inputs enter the map. A defined input that holds null still adds its key,
      // mapped to null.
      if (types.defined) {
        this.valueMap.put("types", types.value);
      }
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
    }

    public String searchKey() {
      return searchKey;
    }

    public Input<List<InspirationTypeEnum>> types() {
      return types;
    }

    public Input<Integer> first() {
      return first;
    }

    public Input<String> after() {
      return after;
    }

    /**
     * Returns a read-only view of the map, so callers cannot add or remove variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables in the same order and with the same defined checks as valueMap, so
      // the JSON and the map list the same keys.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("searchKey", searchKey);
          if (types.defined) {
            // A defined but null list is written as null, not as an empty list. A non-null list is
            // written item by item.
            writer.writeList("types", types.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (InspirationTypeEnum $item : types.value) {
                  // Enum values go out as their raw server string. A null element is written as
                  // null, so a list with one value and one null becomes a two-entry list whose
                  // second entry is null.
                  listItemWriter.writeString($item != null ? $item.rawValue() : null);
                }
              }
            } : null);
          }
          if (first.defined) {
            // first.value can be null when the variable was set through first(null); the writer
            // then receives a null Integer.
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
        }
      };
    }
  }

  // Root of the response: the single inspirationSearch field, which can be null because the field
  // is declared optional.
  public static class Data implements Operation.Data {
    /**
     * Each argument refers to a query variable by name instead of holding a literal value, so one
     * field description serves every set of variables. The four keys mirror the arguments of
     * inspirationSearch in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("inspirationSearch", "inspirationSearch", new UnmodifiableMapBuilder<String, Object>(4)
          .put("searchKey", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "searchKey")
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
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final InspirationSearch inspirationSearch;

    /**
     * Cached result of toString. The fields are final, so the text is built on the first call. Two
     * threads may both build it, but they produce the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * $hashCode alone cannot mark the cache as filled, because a computed hash can be 0. This flag
     * records that the value is ready.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(InspirationSearch inspirationSearch) {
      this.inspirationSearch = inspirationSearch;
    }

    public InspirationSearch inspirationSearch() {
      return this.inspirationSearch;
    }

    /**
     * Writes the response back in the same shape the Mapper reads. A null inspirationSearch is
     * written as a null object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], inspirationSearch != null ? inspirationSearch.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "inspirationSearch=" + inspirationSearch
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
        return ((this.inspirationSearch == null) ? (that.inspirationSearch == null) : this.inspirationSearch.equals(that.inspirationSearch));
      }
      return false;
    }

    /**
     * Starts from 1, multiplies by 1000003 and XORs in the field's hash, with null counting as 0.
     * With inspirationSearch null, the result is 1 * 1000003 ^ 0 = 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (inspirationSearch == null) ? 0 : inspirationSearch.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the reference rather than a new InspirationSearch, so the builder starts from the
     * same child object.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.inspirationSearch = this.inspirationSearch;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private InspirationSearch inspirationSearch;

      Builder() {
      }

      public Builder inspirationSearch(InspirationSearch inspirationSearch) {
        this.inspirationSearch = inspirationSearch;
        return this;
      }

      /**
       * Edits the nested object instead of replacing it. The builder starts from the current value
       * through toBuilder, or from a fresh builder when none is set; the mutator changes it and
       * the rebuilt result is stored. For example, a mutator that sets only totalCount keeps the
       * existing __typename, pageInfo and edges. Because the child's build runs here, a child left
       * without __typename fails at this call.
       */
      public Builder inspirationSearch(Mutator<InspirationSearch.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        InspirationSearch.Builder builder = this.inspirationSearch != null ? this.inspirationSearch.toBuilder() : InspirationSearch.builder();
        mutator.accept(builder);
        this.inspirationSearch = builder.build();
        return this;
      }

      public Data build() {
        return new Data(inspirationSearch);
      }
    }

    /**
     * The child mapper is created along with the Mapper and reused for every response it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final InspirationSearchQuery.InspirationSearch.Mapper inspirationSearchFieldMapper = new InspirationSearchQuery.InspirationSearch.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the callback a reader positioned inside the inspirationSearch object,
        // and the child mapper builds the value from that reader.
        final InspirationSearch inspirationSearch = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<InspirationSearch>() {
          @Override
          public InspirationSearch read(ResponseReader reader) {
            return inspirationSearchFieldMapper.map(reader);
          }
        });
        return new Data(inspirationSearch);
      }
    }
  }

  // One page of search results: the total hit count, the paging flag and the edges of this page.
  // Only __typename is required.
  public static class InspirationSearch {
    /**
     * Order matters: the Mapper and the marshaller read and write by index, so 0 is __typename, 1
     * totalCount, 2 pageInfo and 3 edges. The fourth argument of each entry says whether the field
     * may be null; only __typename is marked as required.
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

    final List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename. The other fields may be null, and edges is stored as passed,
     * without a copy.
     */
    public InspirationSearch(String __typename, Integer totalCount, PageInfo pageInfo, List<Edge> edges) {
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
          writer.writeObject($responseFields[2], pageInfo != null ? pageInfo.marshaller() : null);
          // Each edge is written through its own marshaller. A null element is written as a null
          // object rather than skipped, so the list keeps its length.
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
      // Builds edges into the text through the list's own toString, so the string form of each
      // Edge and Node is built and cached in turn.
      if ($toString == null) {
        $toString = "InspirationSearch{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "edges=" + edges
          + "}";
      }
      return $toString;
    }

    /**
     * Two results are equal when all four fields are equal, with a null field matching only a null
     * field. edges are compared by list equality, so their order counts.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InspirationSearch) {
        InspirationSearch that = (InspirationSearch) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.pageInfo == null) ? (that.pageInfo == null) : this.pageInfo.equals(that.pageInfo))
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    /**
     * Same scheme as Data: for each field, in declaration order, the running value is multiplied
     * by 1000003 and the field's hash is XORed in. The list's hash is read once and kept.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        h *= 1000003;
        h ^= (pageInfo == null) ? 0 : pageInfo.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies references only; the new builder shares the same PageInfo and edge list.
     */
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
       * Same pattern as the mutator setter on Data. A mutator that runs on an empty builder must
       * set __typename, or PageInfo.build fails.
       */
      public Builder pageInfo(Mutator<PageInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PageInfo.Builder builder = this.pageInfo != null ? this.pageInfo.toBuilder() : PageInfo.builder();
        mutator.accept(builder);
        this.pageInfo = builder.build();
        return this;
      }

      public Builder edges(List<Edge> edges) {
        this.edges = edges;
        return this;
      }

      /**
       * Rejects a missing __typename. When this builder is reached through a mutator on Data, a
       * mutator that leaves __typename unset fails there.
       */
      public InspirationSearch build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new InspirationSearch(__typename, totalCount, pageInfo, edges);
      }
    }

    /**
     * Keeps one mapper for PageInfo and one for Edge, reused for every page and for every edge in
     * it.
     */
    public static final class Mapper implements ResponseFieldMapper<InspirationSearch> {
      final InspirationSearchQuery.PageInfo.Mapper pageInfoFieldMapper = new InspirationSearchQuery.PageInfo.Mapper();

      final InspirationSearchQuery.Edge.Mapper edgeFieldMapper = new InspirationSearchQuery.Edge.Mapper();

      @Override
      public InspirationSearch map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer totalCount = reader.readInt($responseFields[1]);
        final PageInfo pageInfo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // Each list entry is read as an object through edgeFieldMapper, so edges keep the order in
        // which the response lists them.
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
        return new InspirationSearch(__typename, totalCount, pageInfo, edges);
      }
    }
  }

  // Paging state for the result. hasNextPage is a primitive boolean, so unlike the optional fields
  // elsewhere it cannot be null.
  public static class PageInfo {
    /**
     * Both fields are marked required; the Mapper relies on that when it unboxes hasNextPage.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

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
        // hasNextPage is a primitive, so it is compared with == and needs no null check.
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
        // Boolean.hashCode gives 1231 for true and 1237 for false. With s as the hash of
        // __typename, a page with more results hashes to ((1000003 ^ s) * 1000003) ^ 1231,
        // computed with int overflow.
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
       * Defaults to false, so a PageInfo built without calling hasNextPage reports that no further
       * page follows.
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
        // The reader returns a boxed Boolean, which is unboxed when passed to the constructor.
        // Since the field is declared non-null, a null here would raise NullPointerException
        // instead of building a PageInfo.
        final Boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  // One result entry: an optional cursor string, which this code never parses, and the optional
  // node it points to.
  public static class Edge {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String cursor;

    final Node node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; cursor and node may be null.
     */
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
          // A null node is written as a null object, which matches the field being optional in
          // $responseFields.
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
       * Works like the other mutator setters. Node.build needs both __typename and id, so when no
       * node was set before, the mutator must supply both.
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

    /**
     * The node mapper is created once with this Mapper and reused for every edge.
     */
    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final InspirationSearchQuery.Node.Mapper nodeFieldMapper = new InspirationSearchQuery.Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cursor = reader.readString($responseFields[1]);
        // The nested reader covers only the node object, so node fields cannot be confused with
        // the cursor at the edge level.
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

  // The matched item itself. id and __typename are required; the text fields, the count and
  // metadata may each be null.
  public static class Node {
    /**
     * id is declared as a custom scalar of type CustomType.ID, so it is read and written through
     * the scalar adapters given to parse instead of as a plain string. Indices 2 to 9 follow the
     * order title, content, extra, tag, agePeriod, typeName, selectionCounts, metadata, which the
     * Mapper and the marshaller rely on.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("extra", "extra", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tag", "tag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("agePeriod", "agePeriod", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("typeName", "typeName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("selectionCounts", "selectionCounts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String content;

    final String extra;

    final String tag;

    final String agePeriod;

    final String typeName;

    final Integer selectionCounts;

    final Metadata metadata;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or id; the remaining eight values are stored as given.
     */
    public Node(String __typename, String id, String title, String content, String extra, String tag, String agePeriod, String typeName, Integer selectionCounts, Metadata metadata) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.content = content;
      this.extra = extra;
      this.tag = tag;
      this.agePeriod = agePeriod;
      this.typeName = typeName;
      this.selectionCounts = selectionCounts;
      this.metadata = metadata;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String content() {
      return this.content;
    }

    public String extra() {
      return this.extra;
    }

    public String tag() {
      return this.tag;
    }

    public String agePeriod() {
      return this.agePeriod;
    }

    public String typeName() {
      return this.typeName;
    }

    public Integer selectionCounts() {
      return this.selectionCounts;
    }

    public Metadata metadata() {
      return this.metadata;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes the custom-type field class. It holds
          // because index 1 was created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], content);
          writer.writeString($responseFields[4], extra);
          writer.writeString($responseFields[5], tag);
          writer.writeString($responseFields[6], agePeriod);
          writer.writeString($responseFields[7], typeName);
          writer.writeInt($responseFields[8], selectionCounts);
          // metadata carries a marshaller that writes both its __typename and its fragment fields
          // into one object.
          writer.writeObject($responseFields[9], metadata != null ? metadata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "content=" + content + ", "
          + "extra=" + extra + ", "
          + "tag=" + tag + ", "
          + "agePeriod=" + agePeriod + ", "
          + "typeName=" + typeName + ", "
          + "selectionCounts=" + selectionCounts + ", "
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
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.extra == null) ? (that.extra == null) : this.extra.equals(that.extra))
         && ((this.tag == null) ? (that.tag == null) : this.tag.equals(that.tag))
         && ((this.agePeriod == null) ? (that.agePeriod == null) : this.agePeriod.equals(that.agePeriod))
         && ((this.typeName == null) ? (that.typeName == null) : this.typeName.equals(that.typeName))
         && ((this.selectionCounts == null) ? (that.selectionCounts == null) : this.selectionCounts.equals(that.selectionCounts))
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
      }
      return false;
    }

    /**
     * Ten rounds, one per field in declaration order, as in Data.hashCode. A Node with only the
     * two required fields set hashes their two strings, then multiplies by 1000003 eight more
     * times with 0 XORed in each time.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (extra == null) ? 0 : extra.hashCode();
        h *= 1000003;
        h ^= (tag == null) ? 0 : tag.hashCode();
        h *= 1000003;
        h ^= (agePeriod == null) ? 0 : agePeriod.hashCode();
        h *= 1000003;
        h ^= (typeName == null) ? 0 : typeName.hashCode();
        h *= 1000003;
        h ^= (selectionCounts == null) ? 0 : selectionCounts.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field, including the metadata reference, so changing one setter on the builder
     * leaves the other nine values as they were.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.title = this.title;
      builder.content = this.content;
      builder.extra = this.extra;
      builder.tag = this.tag;
      builder.agePeriod = this.agePeriod;
      builder.typeName = this.typeName;
      builder.selectionCounts = this.selectionCounts;
      builder.metadata = this.metadata;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private String content;

      private String extra;

      private String tag;

      private String agePeriod;

      private String typeName;

      private Integer selectionCounts;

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

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder extra(String extra) {
        this.extra = extra;
        return this;
      }

      public Builder tag(String tag) {
        this.tag = tag;
        return this;
      }

      public Builder agePeriod(String agePeriod) {
        this.agePeriod = agePeriod;
        return this;
      }

      public Builder typeName(String typeName) {
        this.typeName = typeName;
        return this;
      }

      public Builder selectionCounts(Integer selectionCounts) {
        this.selectionCounts = selectionCounts;
        return this;
      }

      public Builder metadata(Metadata metadata) {
        this.metadata = metadata;
        return this;
      }

      public Builder metadata(Mutator<Metadata.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Metadata.Builder builder = this.metadata != null ? this.metadata.toBuilder() : Metadata.builder();
        mutator.accept(builder);
        this.metadata = builder.build();
        return this;
      }

      /**
       * Checks the two required fields before construction. For example,
       * Node.builder().__typename("Task").build() fails because id is still null.
       */
      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Node(__typename, id, title, content, extra, tag, agePeriod, typeName, selectionCounts, metadata);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final InspirationSearchQuery.Metadata.Mapper metadataFieldMapper = new InspirationSearchQuery.Metadata.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType converts the raw value with the adapter registered for CustomType.ID. The
        // result is assigned to a String, so that adapter has to produce a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String content = reader.readString($responseFields[3]);
        final String extra = reader.readString($responseFields[4]);
        final String tag = reader.readString($responseFields[5]);
        final String agePeriod = reader.readString($responseFields[6]);
        final String typeName = reader.readString($responseFields[7]);
        final Integer selectionCounts = reader.readInt($responseFields[8]);
        final Metadata metadata = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Metadata>() {
          @Override
          public Metadata read(ResponseReader reader) {
            return metadataFieldMapper.map(reader);
          }
        });
        return new Node(__typename, id, title, content, extra, tag, agePeriod, typeName, selectionCounts, metadata);
      }
    }
  }

  // Holds the union-typed metadata. Besides __typename it carries only fragment data, which is
  // read from the same JSON object and not from a nested field.
  public static class Metadata {
    /**
     * Lists only __typename, because the fragment's fields are not separate entries here;
     * Fragments.Mapper reads them from the same reader.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Metadata(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // fragments is required even though the fragment inside it may be null, so a Metadata always
      // has a Fragments holder to ask.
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
          // Writes the fragment fields into the same object right after __typename, matching how
          // the Mapper read them.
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

      /**
       * Both checks run here so that a mutator on Node fails at once when it leaves either field
       * unset.
       */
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
        // The same reader is passed on instead of a nested one, so the fragment mapper sees the
        // whole metadata object, including its __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Metadata(__typename, fragments);
      }
    }

    /**
     * Holds the shared union fragment for a metadata object. The fragment may be null, and equals,
     * hashCode and the marshaller each handle that case.
     */
    public static class Fragments {
      final InspirationUnionFragment inspirationUnionFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(InspirationUnionFragment inspirationUnionFragment) {
        this.inspirationUnionFragment = inspirationUnionFragment;
      }

      public InspirationUnionFragment inspirationUnionFragment() {
        return this.inspirationUnionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // With no fragment data, nothing is written beyond the __typename that Metadata has
            // already written.
            if (inspirationUnionFragment != null) {
              writer.writeFragment(inspirationUnionFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "inspirationUnionFragment=" + inspirationUnionFragment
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
          return ((this.inspirationUnionFragment == null) ? (that.inspirationUnionFragment == null) : this.inspirationUnionFragment.equals(that.inspirationUnionFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (inspirationUnionFragment == null) ? 0 : inspirationUnionFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.inspirationUnionFragment = this.inspirationUnionFragment;
        return builder;
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private InspirationUnionFragment inspirationUnionFragment;

        Builder() {
        }

        public Builder inspirationUnionFragment(InspirationUnionFragment inspirationUnionFragment) {
          this.inspirationUnionFragment = inspirationUnionFragment;
          return this;
        }

        /**
         * Unlike the other builders, build accepts a missing fragment, because the constructor
         * does not check it.
         */
        public Fragments build() {
          return new Fragments(inspirationUnionFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition names the four concrete types that the union fragment covers,
         * matching the four spreads in the InspirationUnionFragment definition in QUERY_DOCUMENT;
         * a type added there also has to be added here.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"Activity", "Notice", "Share", "Task"})))
        };

        final InspirationUnionFragment.Mapper inspirationUnionFragmentFieldMapper = new InspirationUnionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment receives the type condition above together with the callback. Its result
          // may be null, which the Fragments constructor accepts and which leaves the marshaller
          // writing nothing.
          final InspirationUnionFragment inspirationUnionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<InspirationUnionFragment>() {
            @Override
            public InspirationUnionFragment read(ResponseReader reader) {
              return inspirationUnionFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(inspirationUnionFragment);
        }
      }
    }
  }
}
