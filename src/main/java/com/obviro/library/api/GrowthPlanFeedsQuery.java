/*
 * Describes one paged GraphQL query for a class's growth-plan releases and turns its JSON reply
 * into a tree of immutable value objects. The query takes a required class id plus optional
 * first/after paging arguments, held in Variables and written out only when defined. On parse,
 * Data.Mapper reads clazz and descends through Clazz, GrowthPlanReleases, PageInfo and Edge, then
 * Node, GrowthPlanReleaseTask and GrowthPlanTaskTag, each Mapper reading its $responseFields in
 * index order. Every marshaller walks the same arrays to write a tree back, builders and
 * toBuilder/Mutator methods let callers assemble or copy trees, and each type caches its toString
 * and hashCode.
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
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.GrowthPlanReleaseGradeEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GrowthPlanFeedsQuery implements Query<GrowthPlanFeedsQuery.Data, GrowthPlanFeedsQuery.Data, GrowthPlanFeedsQuery.Variables> {
  // A literal returned unchanged by operationId(); it is not computed from QUERY_DOCUMENT here, so
  // editing the query text leaves this value as it is.
  public static final String OPERATION_ID = "8cfe2d398438fd12e5ecd60f6833f759730bc55380cfc7b9e16ef6e8187c86cc";

  // $clazzId is required (ID!) while $after and $first are nullable; the nesting of selections
  // matches the inner classes, and each selection list is in the same order as that class's
  // $responseFields.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GrowthPlanFeedsQuery($clazzId:ID!, $after:String, $first:Int) {\n"
        + "  clazz(id:$clazzId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    growthPlanAutoSend\n"
        + "    growthPlanReleases(first:$first, after:$after) {\n"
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
        + "          id\n"
        + "          month\n"
        + "          keyword\n"
        + "          color\n"
        + "          growthPlanReleaseGrade\n"
        + "          isReleased\n"
        + "          teacherSummary\n"
        + "          teacherGuideLink\n"
        + "          createdAt\n"
        + "          updatedAt\n"
        + "          growthPlanReleaseTasks {\n"
        + "            __typename\n"
        + "            id\n"
        + "            teacherTaskId\n"
        + "            title\n"
        + "            description\n"
        + "            growthPlanTaskTag {\n"
        + "              __typename\n"
        + "              name\n"
        + "            }\n"
        + "            dotCount\n"
        + "            finishedStudentsCount\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // Shared by all instances; name() returns this object.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GrowthPlanFeedsQuery";
    }
  };

  private final GrowthPlanFeedsQuery.Variables variables;

  // All three arguments must be non-null: an omitted paging argument is passed as Input.absent(),
  // not as null, and Variables then leaves it out.
  public GrowthPlanFeedsQuery(String clazzId, Input<String> after, Input<Integer> first) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(first, "first == null");
    variables = new GrowthPlanFeedsQuery.Variables(clazzId, after, first);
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
  public GrowthPlanFeedsQuery.Data wrapData(GrowthPlanFeedsQuery.Data data) {
    return data;
  }

  @Override
  public GrowthPlanFeedsQuery.Variables variables() {
    return variables;
  }

  // A fresh Data.Mapper per call, which in turn creates the whole chain of nested mappers.
  @Override
  public ResponseFieldMapper<GrowthPlanFeedsQuery.Data> responseFieldMapper() {
    return new GrowthPlanFeedsQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // The parser feeds the response through responseFieldMapper(); the adapters supply the
  // conversion for the ID custom type used by every id field.
  @Override
  public Response<GrowthPlanFeedsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GrowthPlanFeedsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // after and first start as Input.absent(), so a builder that only sets clazzId produces a query
  // without paging arguments.
  public static final class Builder {
    private String clazzId;

    private Input<String> after = Input.absent();

    private Input<Integer> first = Input.absent();

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    /**
     * Wraps the value with Input.fromNullable, so after(null) marks the argument as defined with a
     * null value, which differs from never calling the method.
     */
    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    /**
     * Takes a ready Input so a caller can pass Input.absent() explicitly to clear a value set
     * earlier; a null Input is rejected.
     */
    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    /**
     * Only clazzId can still be missing at this point, since after and first always hold an Input.
     */
    public GrowthPlanFeedsQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new GrowthPlanFeedsQuery(clazzId, after, first);
    }
  }

  // Holds the query's arguments both as fields and as an ordered map, and writes them for the
  // request through marshaller().
  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    private final Input<String> after;

    private final Input<Integer> first;

    /**
     * Insertion ordered, so valueMap() lists clazzId first, then after, then first, for whichever
     * are present; transient, so it is not part of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Example: clazzId "5" with after absent and first defined as 10 gives the map {clazzId=5,
     * first=10}; an Input defined with a null value still adds its key mapped to null.
     */
    Variables(String clazzId, Input<String> after, Input<Integer> first) {
      this.clazzId = clazzId;
      this.after = after;
      this.first = first;
      this.valueMap.put("clazzId", clazzId);
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (first.defined) {
        this.valueMap.put("first", first.value);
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

    /**
     * Returns a read-only view of the map, so callers cannot add or remove arguments.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Mirrors the valueMap rule: clazzId is always written, through the ID custom type, while
      // after and first are written only when their Input is defined, possibly as null.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map binds the field's id argument to the query variable clazzId; the field is
     * optional, so the mapper can return a null clazz.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazz", "clazz", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazzId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Clazz clazz;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Clazz clazz) {
      this.clazz = clazz;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    /**
     * A null clazz is written as a null object rather than skipped.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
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
        return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With clazz null this yields 1000003; otherwise the nested Clazz hash, itself memoized, is
      // XORed into 1000003.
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
      Builder builder = new Builder();
      builder.clazz = this.clazz;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Clazz clazz;

      Builder() {
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits a copy: it starts from the current clazz's toBuilder() or from an empty builder,
       * lets the mutator change it, then rebuilds, so build()'s checks apply and a fresh builder
       * must get __typename and id from the mutator.
       */
      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for the clazz object.
       */
      final GrowthPlanFeedsQuery.Clazz.Mapper clazzFieldMapper = new GrowthPlanFeedsQuery.Clazz.Mapper();

      @Override
      public Data map(ResponseReader reader) {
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

  public static class Clazz {
    /**
     * The growthPlanReleases arguments bind first and after to the query variables of the same
     * names; only __typename and id are non-optional, matching the constructor checks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("growthPlanAutoSend", "growthPlanAutoSend", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("growthPlanReleases", "growthPlanReleases", new UnmodifiableMapBuilder<String, Object>(2)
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

    final String id;

    final Boolean growthPlanAutoSend;

    final GrowthPlanReleases growthPlanReleases;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Fails fast when __typename or id is null; growthPlanAutoSend and growthPlanReleases may be
     * null.
     */
    public Clazz(String __typename, String id, Boolean growthPlanAutoSend, GrowthPlanReleases growthPlanReleases) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.growthPlanAutoSend = growthPlanAutoSend;
      this.growthPlanReleases = growthPlanReleases;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Boolean growthPlanAutoSend() {
      return this.growthPlanAutoSend;
    }

    public GrowthPlanReleases growthPlanReleases() {
      return this.growthPlanReleases;
    }

    /**
     * Writes the four fields in index order; the nested releases object is written through its own
     * marshaller or as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeBoolean($responseFields[2], growthPlanAutoSend);
          writer.writeObject($responseFields[3], growthPlanReleases != null ? growthPlanReleases.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "growthPlanAutoSend=" + growthPlanAutoSend + ", "
          + "growthPlanReleases=" + growthPlanReleases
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
        // Equality recurses into GrowthPlanReleases and so through the whole subtree of pages,
        // edges and nodes.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.growthPlanAutoSend == null) ? (that.growthPlanAutoSend == null) : this.growthPlanAutoSend.equals(that.growthPlanAutoSend))
         && ((this.growthPlanReleases == null) ? (that.growthPlanReleases == null) : this.growthPlanReleases.equals(that.growthPlanReleases));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as the other types: each field hash is XORed in after multiplying by 1000003,
      // with int overflow wrapping; the nested releases hash is itself cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (growthPlanAutoSend == null) ? 0 : growthPlanAutoSend.hashCode();
        h *= 1000003;
        h ^= (growthPlanReleases == null) ? 0 : growthPlanReleases.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The copy shares the existing GrowthPlanReleases object rather than rebuilding it.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.growthPlanAutoSend = this.growthPlanAutoSend;
      builder.growthPlanReleases = this.growthPlanReleases;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Boolean growthPlanAutoSend;

      private GrowthPlanReleases growthPlanReleases;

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

      public Builder growthPlanAutoSend(Boolean growthPlanAutoSend) {
        this.growthPlanAutoSend = growthPlanAutoSend;
        return this;
      }

      public Builder growthPlanReleases(GrowthPlanReleases growthPlanReleases) {
        this.growthPlanReleases = growthPlanReleases;
        return this;
      }

      /**
       * Starts from the current growthPlanReleases or an empty builder, applies the mutator and
       * rebuilds; GrowthPlanReleases.build() then requires __typename.
       */
      public Builder growthPlanReleases(Mutator<GrowthPlanReleases.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GrowthPlanReleases.Builder builder = this.growthPlanReleases != null ? this.growthPlanReleases.toBuilder() : GrowthPlanReleases.builder();
        mutator.accept(builder);
        this.growthPlanReleases = builder.build();
        return this;
      }

      /**
       * Checks the two required fields before calling the constructor, which checks them again.
       */
      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Clazz(__typename, id, growthPlanAutoSend, growthPlanReleases);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      /**
       * Reused for the single growthPlanReleases object read by each call to map.
       */
      final GrowthPlanFeedsQuery.GrowthPlanReleases.Mapper growthPlanReleasesFieldMapper = new GrowthPlanFeedsQuery.GrowthPlanReleases.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read through the ID custom-type adapter; the result is handed to the constructor, which
        // rejects null.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Boolean growthPlanAutoSend = reader.readBoolean($responseFields[2]);
        final GrowthPlanReleases growthPlanReleases = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<GrowthPlanReleases>() {
          @Override
          public GrowthPlanReleases read(ResponseReader reader) {
            return growthPlanReleasesFieldMapper.map(reader);
          }
        });
        return new Clazz(__typename, id, growthPlanAutoSend, growthPlanReleases);
      }
    }
  }

  public static class GrowthPlanReleases {
    /**
     * pageInfo and edges are both optional, so a reply may carry either one without the other.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final PageInfo pageInfo;

    final List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The edges list is stored as the reference given, with no copy.
     */
    public GrowthPlanReleases(String __typename, PageInfo pageInfo, List<Edge> edges) {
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
          // Each non-null Edge writes itself through its own marshaller; null elements are written
          // as null objects so positions in the list are kept.
          writer.writeList($responseFields[2], edges, new ResponseWriter.ListWriter() {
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
        $toString = "GrowthPlanReleases{"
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
      if (o instanceof GrowthPlanReleases) {
        GrowthPlanReleases that = (GrowthPlanReleases) o;
        // Two pages are equal when __typename, pageInfo and the edge lists match element by
        // element.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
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
        h ^= (__typename == null) ? 0 : __typename.hashCode();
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
     * The copy shares the same PageInfo object and edges list.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.pageInfo = this.pageInfo;
      builder.edges = this.edges;
      return builder;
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

      /**
       * Edits a copy of the current pageInfo or a fresh PageInfo builder, then rebuilds; a fresh
       * builder leaves hasNextPage false unless the mutator sets it.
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

      public GrowthPlanReleases build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GrowthPlanReleases(__typename, pageInfo, edges);
      }
    }

    /**
     * Both nested mappers are made once here and reused for every page and every edge read.
     */
    public static final class Mapper implements ResponseFieldMapper<GrowthPlanReleases> {
      final GrowthPlanFeedsQuery.PageInfo.Mapper pageInfoFieldMapper = new GrowthPlanFeedsQuery.PageInfo.Mapper();

      final GrowthPlanFeedsQuery.Edge.Mapper edgeFieldMapper = new GrowthPlanFeedsQuery.Edge.Mapper();

      @Override
      public GrowthPlanReleases map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final PageInfo pageInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // The list reader calls the edge mapper once per element, each with a reader positioned on
        // that element.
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
        return new GrowthPlanReleases(__typename, pageInfo, edges);
      }
    }
  }

  public static class PageInfo {
    /**
     * Both fields are non-optional, which is why hasNextPage is kept as a primitive boolean rather
     * than a Boolean.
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

    /**
     * Only __typename is checked; hasNextPage, being primitive, cannot be null.
     */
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
          // The primitive value is boxed when written; it is never null.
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
        // hasNextPage is compared with == since it is a primitive.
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
        // Boolean.hashCode() gives 1231 for true and 1237 for false, so two PageInfo values with
        // the same __typename differ in hash only by this last XOR.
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
       * Defaults to false, and build() does not require it to be set.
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
        // Read as a Boolean and unboxed into the constructor's primitive parameter, which relies
        // on the field's non-optional declaration.
        final Boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  public static class Edge {
    /**
     * cursor and node are optional; only __typename is required.
     */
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
     * Stores cursor and node as given, either of which may be null.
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
          // A missing node is written as a null object.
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
        // Equality includes the cursor, so two edges with the same node but different cursors are
        // not equal.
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
       * Edits a copy of the current node or a fresh Node builder, then rebuilds; Node.build() then
       * requires __typename and id to be set.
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
      /**
       * Reused for the node of every edge this mapper reads.
       */
      final GrowthPlanFeedsQuery.Node.Mapper nodeFieldMapper = new GrowthPlanFeedsQuery.Node.Mapper();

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

  public static class Node {
    /**
     * Twelve entries whose positions are used by Node.Mapper and the marshaller; only __typename,
     * id and isReleased are non-optional, and growthPlanReleaseGrade is read as a String and
     * converted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("month", "month", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("keyword", "keyword", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("growthPlanReleaseGrade", "growthPlanReleaseGrade", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isReleased", "isReleased", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("teacherSummary", "teacherSummary", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("teacherGuideLink", "teacherGuideLink", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("updatedAt", "updatedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("growthPlanReleaseTasks", "growthPlanReleaseTasks", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String month;

    final String keyword;

    final String color;

    /**
     * Stored as the enum, while the JSON carries a string; the mapper converts on read and the
     * marshaller writes rawValue() back.
     */
    final GrowthPlanReleaseGradeEnum growthPlanReleaseGrade;

    /**
     * Primitive because the field is non-optional.
     */
    final boolean isReleased;

    final String teacherSummary;

    final String teacherGuideLink;

    final String createdAt;

    final String updatedAt;

    final List<GrowthPlanReleaseTask> growthPlanReleaseTasks;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only __typename and id; the remaining fields may be null, and the tasks list is
     * stored as given.
     */
    public Node(String __typename, String id, String month, String keyword, String color, GrowthPlanReleaseGradeEnum growthPlanReleaseGrade, boolean isReleased, String teacherSummary, String teacherGuideLink, String createdAt, String updatedAt, List<GrowthPlanReleaseTask> growthPlanReleaseTasks) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.month = month;
      this.keyword = keyword;
      this.color = color;
      this.growthPlanReleaseGrade = growthPlanReleaseGrade;
      this.isReleased = isReleased;
      this.teacherSummary = teacherSummary;
      this.teacherGuideLink = teacherGuideLink;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.growthPlanReleaseTasks = growthPlanReleaseTasks;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String month() {
      return this.month;
    }

    public String keyword() {
      return this.keyword;
    }

    public String color() {
      return this.color;
    }

    public GrowthPlanReleaseGradeEnum growthPlanReleaseGrade() {
      return this.growthPlanReleaseGrade;
    }

    public boolean isReleased() {
      return this.isReleased;
    }

    public String teacherSummary() {
      return this.teacherSummary;
    }

    public String teacherGuideLink() {
      return this.teacherGuideLink;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public String updatedAt() {
      return this.updatedAt;
    }

    public List<GrowthPlanReleaseTask> growthPlanReleaseTasks() {
      return this.growthPlanReleaseTasks;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], month);
          writer.writeString($responseFields[3], keyword);
          writer.writeString($responseFields[4], color);
          // A null grade is written as a null string; otherwise the enum's raw value is written.
          writer.writeString($responseFields[5], growthPlanReleaseGrade != null ? growthPlanReleaseGrade.rawValue() : null);
          writer.writeBoolean($responseFields[6], isReleased);
          writer.writeString($responseFields[7], teacherSummary);
          writer.writeString($responseFields[8], teacherGuideLink);
          writer.writeString($responseFields[9], createdAt);
          writer.writeString($responseFields[10], updatedAt);
          // Each non-null task writes itself through its own marshaller; null entries stay null.
          writer.writeList($responseFields[11], growthPlanReleaseTasks, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((GrowthPlanReleaseTask) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "month=" + month + ", "
          + "keyword=" + keyword + ", "
          + "color=" + color + ", "
          + "growthPlanReleaseGrade=" + growthPlanReleaseGrade + ", "
          + "isReleased=" + isReleased + ", "
          + "teacherSummary=" + teacherSummary + ", "
          + "teacherGuideLink=" + teacherGuideLink + ", "
          + "createdAt=" + createdAt + ", "
          + "updatedAt=" + updatedAt + ", "
          + "growthPlanReleaseTasks=" + growthPlanReleaseTasks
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
        // isReleased is compared with == since it is a primitive; every other field uses
        // null-aware equals, the tasks list element by element.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.month == null) ? (that.month == null) : this.month.equals(that.month))
         && ((this.keyword == null) ? (that.keyword == null) : this.keyword.equals(that.keyword))
         && ((this.color == null) ? (that.color == null) : this.color.equals(that.color))
         && ((this.growthPlanReleaseGrade == null) ? (that.growthPlanReleaseGrade == null) : this.growthPlanReleaseGrade.equals(that.growthPlanReleaseGrade))
         && (this.isReleased == that.isReleased)
         && ((this.teacherSummary == null) ? (that.teacherSummary == null) : this.teacherSummary.equals(that.teacherSummary))
         && ((this.teacherGuideLink == null) ? (that.teacherGuideLink == null) : this.teacherGuideLink.equals(that.teacherGuideLink))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.updatedAt == null) ? (that.updatedAt == null) : this.updatedAt.equals(that.updatedAt))
         && ((this.growthPlanReleaseTasks == null) ? (that.growthPlanReleaseTasks == null) : this.growthPlanReleaseTasks.equals(that.growthPlanReleaseTasks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Twelve rounds of h = (h * 1000003) ^ fieldHash; isReleased adds 1231 or 1237 through
      // Boolean.hashCode(), and each null field adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (month == null) ? 0 : month.hashCode();
        h *= 1000003;
        h ^= (keyword == null) ? 0 : keyword.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (growthPlanReleaseGrade == null) ? 0 : growthPlanReleaseGrade.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isReleased).hashCode();
        h *= 1000003;
        h ^= (teacherSummary == null) ? 0 : teacherSummary.hashCode();
        h *= 1000003;
        h ^= (teacherGuideLink == null) ? 0 : teacherGuideLink.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
        h *= 1000003;
        h ^= (growthPlanReleaseTasks == null) ? 0 : growthPlanReleaseTasks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * All twelve values are carried over, with the tasks list shared rather than copied.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.month = this.month;
      builder.keyword = this.keyword;
      builder.color = this.color;
      builder.growthPlanReleaseGrade = this.growthPlanReleaseGrade;
      builder.isReleased = this.isReleased;
      builder.teacherSummary = this.teacherSummary;
      builder.teacherGuideLink = this.teacherGuideLink;
      builder.createdAt = this.createdAt;
      builder.updatedAt = this.updatedAt;
      builder.growthPlanReleaseTasks = this.growthPlanReleaseTasks;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String month;

      private String keyword;

      private String color;

      private GrowthPlanReleaseGradeEnum growthPlanReleaseGrade;

      /**
       * Defaults to false, and build() does not require it.
       */
      private boolean isReleased;

      private String teacherSummary;

      private String teacherGuideLink;

      private String createdAt;

      private String updatedAt;

      private List<GrowthPlanReleaseTask> growthPlanReleaseTasks;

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

      public Builder month(String month) {
        this.month = month;
        return this;
      }

      public Builder keyword(String keyword) {
        this.keyword = keyword;
        return this;
      }

      public Builder color(String color) {
        this.color = color;
        return this;
      }

      public Builder growthPlanReleaseGrade(GrowthPlanReleaseGradeEnum growthPlanReleaseGrade) {
        this.growthPlanReleaseGrade = growthPlanReleaseGrade;
        return this;
      }

      public Builder isReleased(boolean isReleased) {
        this.isReleased = isReleased;
        return this;
      }

      public Builder teacherSummary(String teacherSummary) {
        this.teacherSummary = teacherSummary;
        return this;
      }

      public Builder teacherGuideLink(String teacherGuideLink) {
        this.teacherGuideLink = teacherGuideLink;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
      }

      public Builder growthPlanReleaseTasks(List<GrowthPlanReleaseTask> growthPlanReleaseTasks) {
        this.growthPlanReleaseTasks = growthPlanReleaseTasks;
        return this;
      }

      /**
       * Only __typename and id are checked; isReleased falls back to false when never set.
       */
      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Node(__typename, id, month, keyword, color, growthPlanReleaseGrade, isReleased, teacherSummary, teacherGuideLink, createdAt, updatedAt, growthPlanReleaseTasks);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      /**
       * One task mapper is made per Node.Mapper and reused for every task in the list.
       */
      final GrowthPlanFeedsQuery.GrowthPlanReleaseTask.Mapper growthPlanReleaseTaskFieldMapper = new GrowthPlanFeedsQuery.GrowthPlanReleaseTask.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String month = reader.readString($responseFields[2]);
        final String keyword = reader.readString($responseFields[3]);
        final String color = reader.readString($responseFields[4]);
        // Read as a plain string first, so an absent grade stays null instead of reaching the enum
        // conversion.
        final String growthPlanReleaseGradeStr = reader.readString($responseFields[5]);
        // safeValueOf is called only for a non-null string.
        final GrowthPlanReleaseGradeEnum growthPlanReleaseGrade = growthPlanReleaseGradeStr != null ? GrowthPlanReleaseGradeEnum.safeValueOf(growthPlanReleaseGradeStr) : null;
        // Unboxed into the constructor's primitive parameter, relying on the field's non-optional
        // declaration.
        final Boolean isReleased = reader.readBoolean($responseFields[6]);
        final String teacherSummary = reader.readString($responseFields[7]);
        final String teacherGuideLink = reader.readString($responseFields[8]);
        final String createdAt = reader.readString($responseFields[9]);
        final String updatedAt = reader.readString($responseFields[10]);
        // The list reader calls the task mapper once per element.
        final List<GrowthPlanReleaseTask> growthPlanReleaseTasks = reader.readList($responseFields[11], new ResponseReader.ListReader<GrowthPlanReleaseTask>() {
              @Override
              public GrowthPlanReleaseTask read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<GrowthPlanReleaseTask>() {
                  @Override
                  public GrowthPlanReleaseTask read(ResponseReader reader) {
                    return growthPlanReleaseTaskFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Node(__typename, id, month, keyword, color, growthPlanReleaseGrade, isReleased, teacherSummary, teacherGuideLink, createdAt, updatedAt, growthPlanReleaseTasks);
      }
    }
  }

  public static class GrowthPlanReleaseTask {
    /**
     * Eight fields in index order; teacherTaskId uses the ID custom type like id but is optional,
     * and growthPlanTaskTag is a nested object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("teacherTaskId", "teacherTaskId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("growthPlanTaskTag", "growthPlanTaskTag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("dotCount", "dotCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("finishedStudentsCount", "finishedStudentsCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String teacherTaskId;

    final String title;

    final String description;

    final GrowthPlanTaskTag growthPlanTaskTag;

    final Integer dotCount;

    final Integer finishedStudentsCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked; the counts may be null, so callers must not unbox them
     * blindly.
     */
    public GrowthPlanReleaseTask(String __typename, String id, String teacherTaskId, String title, String description, GrowthPlanTaskTag growthPlanTaskTag, Integer dotCount, Integer finishedStudentsCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.teacherTaskId = teacherTaskId;
      this.title = title;
      this.description = description;
      this.growthPlanTaskTag = growthPlanTaskTag;
      this.dotCount = dotCount;
      this.finishedStudentsCount = finishedStudentsCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String teacherTaskId() {
      return this.teacherTaskId;
    }

    public String title() {
      return this.title;
    }

    public String description() {
      return this.description;
    }

    public GrowthPlanTaskTag growthPlanTaskTag() {
      return this.growthPlanTaskTag;
    }

    public Integer dotCount() {
      return this.dotCount;
    }

    public Integer finishedStudentsCount() {
      return this.finishedStudentsCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Written through the ID adapter like id, and may be null.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], teacherTaskId);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], description);
          // A missing tag is written as a null object.
          writer.writeObject($responseFields[5], growthPlanTaskTag != null ? growthPlanTaskTag.marshaller() : null);
          writer.writeInt($responseFields[6], dotCount);
          writer.writeInt($responseFields[7], finishedStudentsCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GrowthPlanReleaseTask{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "teacherTaskId=" + teacherTaskId + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "growthPlanTaskTag=" + growthPlanTaskTag + ", "
          + "dotCount=" + dotCount + ", "
          + "finishedStudentsCount=" + finishedStudentsCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GrowthPlanReleaseTask) {
        GrowthPlanReleaseTask that = (GrowthPlanReleaseTask) o;
        // Equality recurses into the nested tag and compares both counts as Integer objects, with
        // null equal only to null.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.teacherTaskId == null) ? (that.teacherTaskId == null) : this.teacherTaskId.equals(that.teacherTaskId))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.growthPlanTaskTag == null) ? (that.growthPlanTaskTag == null) : this.growthPlanTaskTag.equals(that.growthPlanTaskTag))
         && ((this.dotCount == null) ? (that.dotCount == null) : this.dotCount.equals(that.dotCount))
         && ((this.finishedStudentsCount == null) ? (that.finishedStudentsCount == null) : this.finishedStudentsCount.equals(that.finishedStudentsCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds eight field hashes with the same multiply-and-XOR step; the nested tag's hash is
      // itself cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (teacherTaskId == null) ? 0 : teacherTaskId.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (growthPlanTaskTag == null) ? 0 : growthPlanTaskTag.hashCode();
        h *= 1000003;
        h ^= (dotCount == null) ? 0 : dotCount.hashCode();
        h *= 1000003;
        h ^= (finishedStudentsCount == null) ? 0 : finishedStudentsCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The copy shares the existing GrowthPlanTaskTag object.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.teacherTaskId = this.teacherTaskId;
      builder.title = this.title;
      builder.description = this.description;
      builder.growthPlanTaskTag = this.growthPlanTaskTag;
      builder.dotCount = this.dotCount;
      builder.finishedStudentsCount = this.finishedStudentsCount;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String teacherTaskId;

      private String title;

      private String description;

      private GrowthPlanTaskTag growthPlanTaskTag;

      private Integer dotCount;

      private Integer finishedStudentsCount;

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

      public Builder teacherTaskId(String teacherTaskId) {
        this.teacherTaskId = teacherTaskId;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder description(String description) {
        this.description = description;
        return this;
      }

      public Builder growthPlanTaskTag(GrowthPlanTaskTag growthPlanTaskTag) {
        this.growthPlanTaskTag = growthPlanTaskTag;
        return this;
      }

      /**
       * Edits a copy of the current tag or a fresh tag builder, then rebuilds; a fresh builder
       * must get __typename from the mutator or build() fails.
       */
      public Builder growthPlanTaskTag(Mutator<GrowthPlanTaskTag.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GrowthPlanTaskTag.Builder builder = this.growthPlanTaskTag != null ? this.growthPlanTaskTag.toBuilder() : GrowthPlanTaskTag.builder();
        mutator.accept(builder);
        this.growthPlanTaskTag = builder.build();
        return this;
      }

      public Builder dotCount(Integer dotCount) {
        this.dotCount = dotCount;
        return this;
      }

      public Builder finishedStudentsCount(Integer finishedStudentsCount) {
        this.finishedStudentsCount = finishedStudentsCount;
        return this;
      }

      /**
       * Checks the two required fields before building.
       */
      public GrowthPlanReleaseTask build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new GrowthPlanReleaseTask(__typename, id, teacherTaskId, title, description, growthPlanTaskTag, dotCount, finishedStudentsCount);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GrowthPlanReleaseTask> {
      /**
       * Reused for the tag of every task read by this mapper.
       */
      final GrowthPlanFeedsQuery.GrowthPlanTaskTag.Mapper growthPlanTaskTagFieldMapper = new GrowthPlanFeedsQuery.GrowthPlanTaskTag.Mapper();

      @Override
      public GrowthPlanReleaseTask map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Read through the ID adapter; unlike id, a null here is kept as null.
        final String teacherTaskId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String description = reader.readString($responseFields[4]);
        // The tag mapper reads __typename and name from the nested object.
        final GrowthPlanTaskTag growthPlanTaskTag = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<GrowthPlanTaskTag>() {
          @Override
          public GrowthPlanTaskTag read(ResponseReader reader) {
            return growthPlanTaskTagFieldMapper.map(reader);
          }
        });
        final Integer dotCount = reader.readInt($responseFields[6]);
        final Integer finishedStudentsCount = reader.readInt($responseFields[7]);
        return new GrowthPlanReleaseTask(__typename, id, teacherTaskId, title, description, growthPlanTaskTag, dotCount, finishedStudentsCount);
      }
    }
  }

  public static class GrowthPlanTaskTag {
    /**
     * Only __typename is required; name may be null.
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

    /**
     * Rejects a null __typename; name is stored as given.
     */
    public GrowthPlanTaskTag(String __typename, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    /**
     * Writes __typename and then name, in the order of $responseFields.
     */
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
        $toString = "GrowthPlanTaskTag{"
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
      if (o instanceof GrowthPlanTaskTag) {
        GrowthPlanTaskTag that = (GrowthPlanTaskTag) o;
        // Tags are equal when both __typename and name match, with null equal only to null.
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
        // Example: for __typename "T" (String hash 84) the first round gives 1000003 ^ 84 =
        // 999959; the second multiplies that by 1000003, wrapping on overflow, and XORs in 0 when
        // name is null.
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

      /**
       * Fails on a missing __typename before calling the constructor.
       */
      public GrowthPlanTaskTag build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GrowthPlanTaskTag(__typename, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GrowthPlanTaskTag> {
      @Override
      public GrowthPlanTaskTag map(ResponseReader reader) {
        // Reads the two fields by their positions in $responseFields, and the constructor then
        // rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new GrowthPlanTaskTag(__typename, name);
      }
    }
  }
}
