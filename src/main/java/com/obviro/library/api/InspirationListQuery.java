/*
 * Builds and decodes one GraphQL query that pages through an inspiration index. The index can be
 * filtered by category, category type, grade and kindergarten, and paged with first/after or
 * last/before. Builder collects optional arguments as Input wrappers and passes them to Variables,
 * which exposes the defined ones through valueMap and its wire marshaller. parse runs the JSON
 * response through Data.Mapper, which descends Data → InspirationIndex → PageInfo and Edge → Node
 * → CategoryLv2, Image, Video → Image1, and Metadata → Fragments. Each response type is immutable,
 * caches toString and hashCode lazily, and can be copied and altered through toBuilder.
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
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.InspirationCategoryTypeEnum;
import com.obviro.library.api.type.InspirationTypeEnum;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * The list writers take a raw List and cast each item, and these suppressions silence the javac
 * warnings those lines would otherwise raise.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InspirationListQuery implements Query<InspirationListQuery.Data, InspirationListQuery.Data, InspirationListQuery.Variables> {
  // Fixed identifier that operationId() returns for this document; editing the query text without
  // updating this value would let the identifier and the text disagree.
  public static final String OPERATION_ID = "113653f71077a8fa521e76853975c6b60a40a3e6a5e9d65c59acfa73894e5b64";

  // Minified once at class load from the readable text below. The four trailing fragment
  // definitions must stay because the metadata selection spreads InspirationUnionFragment, which
  // in turn spreads the four type-specific fragments. A field added here must also be added to the
  // matching $responseFields array, mapper and marshaller, or it will be requested but never read
  // into the model.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query InspirationListQuery($categoryId:ID, $type:InspirationCategoryTypeEnum, $grade:ActivityDescriptionExampleGradeEnum, $kindergartenId:ID, $first:Int, $after:String, $last:Int, $before:String) {\n"
        + "  inspirationIndex(categoryId:$categoryId, type:$type, grade:$grade, kindergartenId:$kindergartenId, first:$first, after:$after, last:$last, before:$before) {\n"
        + "    __typename\n"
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
        + "        selectedCount\n"
        + "        kindergartenSelect\n"
        + "        categoryLv2 {\n"
        + "          __typename\n"
        + "          id\n"
        + "          name\n"
        + "        }\n"
        + "        images {\n"
        + "          __typename\n"
        + "          id\n"
        + "          url\n"
        + "          rotation\n"
        + "          width\n"
        + "          height\n"
        + "        }\n"
        + "        video {\n"
        + "          __typename\n"
        + "          id\n"
        + "          url\n"
        + "          duration\n"
        + "          image {\n"
        + "            __typename\n"
        + "            id\n"
        + "            url\n"
        + "            rotation\n"
        + "            width\n"
        + "            height\n"
        + "          }\n"
        + "        }\n"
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

  // Shared singleton whose name() matches the operation name in the header of QUERY_DOCUMENT, so
  // the two must change together.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "InspirationListQuery";
    }
  };

  // Set once in the constructor and never replaced, so a query instance always sends the same
  // arguments; fetching another page means building a new query with a different after or before
  // value.
  private final InspirationListQuery.Variables variables;

  // Every argument must be a non-null Input, and Input.absent() is how a variable is left out. The
  // checks run before Variables is built, so a null fails at once with the argument's name in the
  // message instead of later inside Variables.
  public InspirationListQuery(Input<String> categoryId, Input<InspirationCategoryTypeEnum> type, Input<ActivityDescriptionExampleGradeEnum> grade, Input<String> kindergartenId, Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before) {
    Utils.checkNotNull(categoryId, "categoryId == null");
    Utils.checkNotNull(type, "type == null");
    Utils.checkNotNull(grade, "grade == null");
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    variables = new InspirationListQuery.Variables(categoryId, type, grade, kindergartenId, first, after, last, before);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data is both the raw and the wrapped result type here, so the mapped object is returned as is.
  @Override
  public InspirationListQuery.Data wrapData(InspirationListQuery.Data data) {
    return data;
  }

  @Override
  public InspirationListQuery.Variables variables() {
    return variables;
  }

  // A new mapper is built on each call; it creates its nested mappers up front and keeps no
  // per-response state between reads.
  @Override
  public ResponseFieldMapper<InspirationListQuery.Data> responseFieldMapper() {
    return new InspirationListQuery.Data.Mapper();
  }

  // Every argument starts absent, so only the setters actually called end up in the request.
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Reads a complete JSON response from source, runs responseFieldMapper over its data object and
  // returns the result together with any errors in a Response; scalarTypeAdapters decides how
  // custom scalars such as the ID fields are decoded.
  @Override
  public Response<InspirationListQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Same as the two-argument overload, with ScalarTypeAdapters.DEFAULT as the scalar adapters.
  @Override
  public Response<InspirationListQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Mutable and unsynchronized: set the arguments on one thread, then call build. Each field
  // starts as Input.absent(), which means the variable is omitted from the request entirely rather
  // than sent as null.
  public static final class Builder {
    private Input<String> categoryId = Input.absent();

    private Input<InspirationCategoryTypeEnum> type = Input.absent();

    private Input<ActivityDescriptionExampleGradeEnum> grade = Input.absent();

    private Input<String> kindergartenId = Input.absent();

    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    private Input<Integer> last = Input.absent();

    private Input<String> before = Input.absent();

    Builder() {
    }

    /**
     * The plain-value setters wrap their argument with Input.fromNullable, which marks it defined
     * even when the value is null. Example: categoryId(null) puts categoryId→null into valueMap
     * and sends an explicit null, while never calling the setter leaves the key out.
     */
    public Builder categoryId(String categoryId) {
      this.categoryId = Input.fromNullable(categoryId);
      return this;
    }

    public Builder type(InspirationCategoryTypeEnum type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    public Builder grade(ActivityDescriptionExampleGradeEnum grade) {
      this.grade = Input.fromNullable(grade);
      return this;
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = Input.fromNullable(kindergartenId);
      return this;
    }

    /**
     * first is used together with after for forward paging, and last together with before for
     * backward paging. Nothing here enforces either pairing or a range, so any combination,
     * including negative counts, reaches the server as given.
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

    /**
     * The Input-typed setters store the wrapper unchanged. They are the only way to return a
     * variable to Input.absent() after a plain setter has run. A null wrapper is rejected with
     * NullPointerException.
     */
    public Builder categoryIdInput(Input<String> categoryId) {
      this.categoryId = Utils.checkNotNull(categoryId, "categoryId == null");
      return this;
    }

    public Builder typeInput(Input<InspirationCategoryTypeEnum> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    public Builder gradeInput(Input<ActivityDescriptionExampleGradeEnum> grade) {
      this.grade = Utils.checkNotNull(grade, "grade == null");
      return this;
    }

    public Builder kindergartenIdInput(Input<String> kindergartenId) {
      this.kindergartenId = Utils.checkNotNull(kindergartenId, "kindergartenId == null");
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

    public Builder lastInput(Input<Integer> last) {
      this.last = Utils.checkNotNull(last, "last == null");
      return this;
    }

    public Builder beforeInput(Input<String> before) {
      this.before = Utils.checkNotNull(before, "before == null");
      return this;
    }

    /**
     * Each call builds a new query from the current fields, so one Builder can produce several
     * queries, for example successive pages that differ only in after.
     */
    public InspirationListQuery build() {
      return new InspirationListQuery(categoryId, type, grade, kindergartenId, first, after, last, before);
    }
  }

  // Immutable holder of the eight Inputs plus a derived map of the defined ones. marshaller
  // encodes the Inputs for the wire, and valueMap exposes the map.
  public static final class Variables extends Operation.Variables {
    private final Input<String> categoryId;

    private final Input<InspirationCategoryTypeEnum> type;

    private final Input<ActivityDescriptionExampleGradeEnum> grade;

    private final Input<String> kindergartenId;

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    /**
     * LinkedHashMap keeps insertion order, which here is the declaration order categoryId, type,
     * grade, kindergartenId, first, after, last, before. transient keeps this derived map out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so outside code obtains Variables only through a built query's variables();
     * the query constructor has already rejected null wrappers.
     */
    Variables(Input<String> categoryId, Input<InspirationCategoryTypeEnum> type, Input<ActivityDescriptionExampleGradeEnum> grade, Input<String> kindergartenId, Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before) {
      this.categoryId = categoryId;
      this.type = type;
      this.grade = grade;
      this.kindergartenId = kindergartenId;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      // Only defined inputs become keys. Example: a Builder given first(20) and after("c1") yields
      // {first=20, after=c1}. The other six variables never appear, which is different from a key
      // that maps to null.
      if (categoryId.defined) {
        this.valueMap.put("categoryId", categoryId.value);
      }
      if (type.defined) {
        this.valueMap.put("type", type.value);
      }
      if (grade.defined) {
        this.valueMap.put("grade", grade.value);
      }
      if (kindergartenId.defined) {
        this.valueMap.put("kindergartenId", kindergartenId.value);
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

    /**
     * Returns the wrapper rather than the value, so callers can tell an omitted variable (defined
     * false) from an explicit null (defined true with a null value).
     */
    public Input<String> categoryId() {
      return categoryId;
    }

    public Input<InspirationCategoryTypeEnum> type() {
      return type;
    }

    public Input<ActivityDescriptionExampleGradeEnum> grade() {
      return grade;
    }

    public Input<String> kindergartenId() {
      return kindergartenId;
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

    /**
     * Read-only view over the same map. Entries are added only in the constructor, so the view
     * never changes after construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // categoryId and kindergartenId go through writeCustom with CustomType.ID, so whatever
          // scalar adapter is registered for ID encodes them.
          if (categoryId.defined) {
            writer.writeCustom("categoryId", CustomType.ID, categoryId.value);
          }
          // Enums are sent by rawValue, not by Java constant name. A defined null writes null
          // instead of calling rawValue on it.
          if (type.defined) {
            writer.writeString("type", type.value != null ? type.value.rawValue() : null);
          }
          if (grade.defined) {
            writer.writeString("grade", grade.value != null ? grade.value.rawValue() : null);
          }
          if (kindergartenId.defined) {
            writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId.value);
          }
          // writeInt receives the boxed value, so a defined but null first or last is written as
          // an explicit null.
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
        }
      };
    }
  }

  // Root of the decoded response, holding the single inspirationIndex field. A null or missing
  // connection from the server arrives here as a null index.
  public static class Data implements Operation.Data {
    /**
     * Declares inspirationIndex as a nullable object field (the true flag). Each of its eight
     * arguments refers to a query variable by name, with kind Variable, and the library looks
     * these names up in the operation's variables when it needs the argument values. map and
     * marshaller address this entry as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("inspirationIndex", "inspirationIndex", new UnmodifiableMapBuilder<String, Object>(8)
          .put("categoryId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "categoryId")
            .build())
          .put("type", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "type")
            .build())
          .put("grade", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "grade")
            .build())
          .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "kindergartenId")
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

    final InspirationIndex inspirationIndex;

    /**
     * These three caches are filled lazily and are volatile and transient. The field they derive
     * from is final, so two threads racing on first use at worst compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(InspirationIndex inspirationIndex) {
      this.inspirationIndex = inspirationIndex;
    }

    public InspirationIndex inspirationIndex() {
      return this.inspirationIndex;
    }

    /**
     * Writes the object back through a ResponseWriter; a null inspirationIndex is written as null
     * instead of calling a marshaller on it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], inspirationIndex != null ? inspirationIndex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; it embeds the nested objects' own cached
      // strings.
      if ($toString == null) {
        $toString = "Data{"
          + "inspirationIndex=" + inspirationIndex
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity check first; otherwise two objects are equal exactly when their inspirationIndex
      // values are equal, with two nulls counting as equal. Data is not final, so subclass
      // instances also pass the instanceof test.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.inspirationIndex == null) ? (that.inspirationIndex == null) : this.inspirationIndex.equals(that.inspirationIndex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Every response type here uses the same scheme: start at 1, then for each field multiply by
      // 1000003 and xor in that field's hash. With a null inspirationIndex the result is 1 ×
      // 1000003 ^ 0 = 1000003. Overflow wraps silently in int arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (inspirationIndex == null) ? 0 : inspirationIndex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shallow copy: the builder shares this same immutable inspirationIndex instance.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.inspirationIndex = this.inspirationIndex;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private InspirationIndex inspirationIndex;

      Builder() {
      }

      public Builder inspirationIndex(InspirationIndex inspirationIndex) {
        this.inspirationIndex = inspirationIndex;
        return this;
      }

      /**
       * Alters the nested index instead of replacing it. The method copies the current index, or
       * starts from an empty builder when none is set, applies the mutator and rebuilds. On the
       * empty path the mutator must set __typename, or InspirationIndex.Builder.build throws
       * NullPointerException.
       */
      public Builder inspirationIndex(Mutator<InspirationIndex.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        InspirationIndex.Builder builder = this.inspirationIndex != null ? this.inspirationIndex.toBuilder() : InspirationIndex.builder();
        mutator.accept(builder);
        this.inspirationIndex = builder.build();
        return this;
      }

      public Data build() {
        return new Data(inspirationIndex);
      }
    }

    /**
     * Entry point used by parse. It reads field 0 as an object and hands that object's contents to
     * the nested index mapper; a null JSON value leaves the index null.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Held as a field so the same nested mapper serves every read instead of being created
       * inside each callback.
       */
      final InspirationListQuery.InspirationIndex.Mapper inspirationIndexFieldMapper = new InspirationListQuery.InspirationIndex.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final InspirationIndex inspirationIndex = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<InspirationIndex>() {
          @Override
          public InspirationIndex read(ResponseReader reader) {
            return inspirationIndexFieldMapper.map(reader);
          }
        });
        return new Data(inspirationIndex);
      }
    }
  }

  // One page of the connection. __typename is required, while pageInfo and edges may each be null,
  // matching the nullable flags in $responseFields.
  public static class InspirationIndex {
    /**
     * The index order here is a contract with map and marshaller, which address entries as 0, 1
     * and 2. __typename is marked non-nullable; pageInfo and edges are nullable.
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
     * Rejects a null __typename, so a response object without one fails during mapping with
     * NullPointerException. pageInfo and edges are stored as given, and the list is kept by
     * reference.
     */
    public InspirationIndex(String __typename, PageInfo pageInfo, List<Edge> edges) {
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

    /**
     * Returns the stored list itself. If a caller modifies it after hashCode or toString has run,
     * the cached values no longer match the contents.
     */
    public List<Edge> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], pageInfo != null ? pageInfo.marshaller() : null);
          // Each edge is written through its own marshaller. Null entries inside the list are
          // written as null objects rather than skipped, so the list keeps its positions.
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
        $toString = "InspirationIndex{"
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
      if (o instanceof InspirationIndex) {
        InspirationIndex that = (InspirationIndex) o;
        // Compares field by field. edges is compared with List.equals, so two pages match only
        // when their edges are equal and in the same order.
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
     * Copies references only; the new builder shares the same PageInfo and edge list.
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
       * Follows the same copy-or-create, mutate and rebuild pattern as the other mutator
       * overloads. A fresh PageInfo.Builder starts with hasNextPage false, so if the mutator
       * leaves the flag unset it becomes false, but __typename must still be set.
       */
      public Builder pageInfo(Mutator<PageInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PageInfo.Builder builder = this.pageInfo != null ? this.pageInfo.toBuilder() : PageInfo.builder();
        mutator.accept(builder);
        this.pageInfo = builder.build();
        return this;
      }

      /**
       * Accepts null or an empty list and keeps either one as given; the two are not equal to each
       * other under equals.
       */
      public Builder edges(List<Edge> edges) {
        this.edges = edges;
        return this;
      }

      /**
       * __typename is the only required field, and checking it here throws before the constructor
       * repeats the same check.
       */
      public InspirationIndex build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new InspirationIndex(__typename, pageInfo, edges);
      }
    }

    /**
     * Creates one mapper per child type and reads the three fields in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<InspirationIndex> {
      final InspirationListQuery.PageInfo.Mapper pageInfoFieldMapper = new InspirationListQuery.PageInfo.Mapper();

      final InspirationListQuery.Edge.Mapper edgeFieldMapper = new InspirationListQuery.Edge.Mapper();

      @Override
      public InspirationIndex map(ResponseReader reader) {
        // Reads a non-nullable field. If the typename is missing, null reaches the constructor and
        // is rejected there.
        final String __typename = reader.readString($responseFields[0]);
        final PageInfo pageInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // Maps each list element that is a JSON object through edgeFieldMapper. A null edges value
        // gives a null list rather than an empty one, so callers must handle both cases.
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
        return new InspirationIndex(__typename, pageInfo, edges);
      }
    }
  }

  // Holds only hasNextPage, the one pageInfo field the query requests, so backward paging has no
  // matching flag in this model.
  public static class PageInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Primitive, so a built PageInfo can never report null here.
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
        // Boolean.hashCode is 1231 for true and 1237 for false. Example: with a typename hash t
        // and hasNextPage true, the result is ((1000003 ^ t) × 1000003) ^ 1231 in wrapping int
        // arithmetic.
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
       * Defaults to false when the setter is never called.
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
        // readBoolean returns a Boolean that the constructor call unboxes, so this field must be
        // present: a null value would throw NullPointerException during mapping.
        final Boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  // Pairs a node with its cursor. The cursor is the position string of this edge in the
  // connection, the same kind of string value the after and before variables take.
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
     * Only __typename is required; a null cursor or a null node is stored as is.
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
       * Node.Builder.build requires both __typename and id, so on the empty path the mutator must
       * set both.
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
     * Reads the typename, the cursor and then the node object, in the same order as
     * $responseFields.
     */
    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final InspirationListQuery.Node.Mapper nodeFieldMapper = new InspirationListQuery.Node.Mapper();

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

  // One inspiration item. __typename and id are required; every other field, including the enum
  // type, the counters and the nested category, image list, video and metadata, may be null.
  public static class Node {
    /**
     * The nine entries' indexes 0 to 8 are hard-coded in map and marshaller, so reordering or
     * inserting entries means renumbering every access. id is declared as a custom scalar of
     * CustomType.ID, which is why index 1 is cast to CustomTypeField wherever it is read or
     * written.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("selectedCount", "selectedCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("kindergartenSelect", "kindergartenSelect", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("categoryLv2", "categoryLv2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("video", "video", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Holds the item's type as InspirationTypeEnum, which is a different enum from the
     * InspirationCategoryTypeEnum used for the type query variable.
     */
    final InspirationTypeEnum type;

    /**
     * Boxed Integer and Boolean, so a null from the server stays distinct from 0 or false.
     */
    final Integer selectedCount;

    final Boolean kindergartenSelect;

    final CategoryLv2 categoryLv2;

    /**
     * Kept by reference, as given to the constructor or produced by the list reader.
     */
    final List<Image> images;

    final Video video;

    final Metadata metadata;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or id at once; the remaining seven values are stored unchecked.
     */
    public Node(String __typename, String id, InspirationTypeEnum type, Integer selectedCount, Boolean kindergartenSelect, CategoryLv2 categoryLv2, List<Image> images, Video video, Metadata metadata) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = type;
      this.selectedCount = selectedCount;
      this.kindergartenSelect = kindergartenSelect;
      this.categoryLv2 = categoryLv2;
      this.images = images;
      this.video = video;
      this.metadata = metadata;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public InspirationTypeEnum type() {
      return this.type;
    }

    public Integer selectedCount() {
      return this.selectedCount;
    }

    public Boolean kindergartenSelect() {
      return this.kindergartenSelect;
    }

    public CategoryLv2 categoryLv2() {
      return this.categoryLv2;
    }

    public List<Image> images() {
      return this.images;
    }

    public Video video() {
      return this.video;
    }

    public Metadata metadata() {
      return this.metadata;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds only while index 1 is the entry created by forCustomType; writeCustom
          // then encodes id as the ID custom scalar.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Writes the enum's rawValue string, or null when type is null.
          writer.writeString($responseFields[2], type != null ? type.rawValue() : null);
          writer.writeInt($responseFields[3], selectedCount);
          writer.writeBoolean($responseFields[4], kindergartenSelect);
          writer.writeObject($responseFields[5], categoryLv2 != null ? categoryLv2.marshaller() : null);
          // As with edges, null entries in the image list are written as null objects, so the list
          // keeps its positions.
          writer.writeList($responseFields[6], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Image) item).marshaller() : null);
              }
            }
          });
          writer.writeObject($responseFields[7], video != null ? video.marshaller() : null);
          writer.writeObject($responseFields[8], metadata != null ? metadata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "selectedCount=" + selectedCount + ", "
          + "kindergartenSelect=" + kindergartenSelect + ", "
          + "categoryLv2=" + categoryLv2 + ", "
          + "images=" + images + ", "
          + "video=" + video + ", "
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
        // All nine fields take part in the comparison. images uses List.equals, and metadata
        // compares through Metadata.equals, which includes the fragment.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.selectedCount == null) ? (that.selectedCount == null) : this.selectedCount.equals(that.selectedCount))
         && ((this.kindergartenSelect == null) ? (that.kindergartenSelect == null) : this.kindergartenSelect.equals(that.kindergartenSelect))
         && ((this.categoryLv2 == null) ? (that.categoryLv2 == null) : this.categoryLv2.equals(that.categoryLv2))
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
         && ((this.video == null) ? (that.video == null) : this.video.equals(that.video))
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nine multiply-and-xor rounds in field order. Reordering these lines changes every hash
      // value but not which objects are equal.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (selectedCount == null) ? 0 : selectedCount.hashCode();
        h *= 1000003;
        h ^= (kindergartenSelect == null) ? 0 : kindergartenSelect.hashCode();
        h *= 1000003;
        h ^= (categoryLv2 == null) ? 0 : categoryLv2.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        h *= 1000003;
        h ^= (video == null) ? 0 : video.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shallow copy of all nine fields; the image list and nested objects are shared, not
     * duplicated.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.type = this.type;
      builder.selectedCount = this.selectedCount;
      builder.kindergartenSelect = this.kindergartenSelect;
      builder.categoryLv2 = this.categoryLv2;
      builder.images = this.images;
      builder.video = this.video;
      builder.metadata = this.metadata;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private InspirationTypeEnum type;

      private Integer selectedCount;

      private Boolean kindergartenSelect;

      private CategoryLv2 categoryLv2;

      private List<Image> images;

      private Video video;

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

      public Builder type(InspirationTypeEnum type) {
        this.type = type;
        return this;
      }

      public Builder selectedCount(Integer selectedCount) {
        this.selectedCount = selectedCount;
        return this;
      }

      public Builder kindergartenSelect(Boolean kindergartenSelect) {
        this.kindergartenSelect = kindergartenSelect;
        return this;
      }

      public Builder categoryLv2(CategoryLv2 categoryLv2) {
        this.categoryLv2 = categoryLv2;
        return this;
      }

      /**
       * CategoryLv2.Builder requires only __typename, so on the empty path that is all the mutator
       * must set.
       */
      public Builder categoryLv2(Mutator<CategoryLv2.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CategoryLv2.Builder builder = this.categoryLv2 != null ? this.categoryLv2.toBuilder() : CategoryLv2.builder();
        mutator.accept(builder);
        this.categoryLv2 = builder.build();
        return this;
      }

      public Builder images(List<Image> images) {
        this.images = images;
        return this;
      }

      public Builder video(Video video) {
        this.video = video;
        return this;
      }

      /**
       * Video.Builder requires __typename and id, so a fresh video that the mutator gives only a
       * url fails in build.
       */
      public Builder video(Mutator<Video.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Video.Builder builder = this.video != null ? this.video.toBuilder() : Video.builder();
        mutator.accept(builder);
        this.video = builder.build();
        return this;
      }

      public Builder metadata(Metadata metadata) {
        this.metadata = metadata;
        return this;
      }

      /**
       * Metadata.Builder requires both __typename and fragments, so on the empty path the mutator
       * must supply a Fragments object, which may itself hold a null fragment.
       */
      public Builder metadata(Mutator<Metadata.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Metadata.Builder builder = this.metadata != null ? this.metadata.toBuilder() : Metadata.builder();
        mutator.accept(builder);
        this.metadata = builder.build();
        return this;
      }

      /**
       * Checks the same two required fields as the constructor, so a builder from Node.builder()
       * with neither set throws here.
       */
      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Node(__typename, id, type, selectedCount, kindergartenSelect, categoryLv2, images, video, metadata);
      }
    }

    /**
     * Holds one mapper for each nested object type and reads all nine fields in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<Node> {
      final InspirationListQuery.CategoryLv2.Mapper categoryLv2FieldMapper = new InspirationListQuery.CategoryLv2.Mapper();

      final InspirationListQuery.Image.Mapper imageFieldMapper = new InspirationListQuery.Image.Mapper();

      final InspirationListQuery.Video.Mapper videoFieldMapper = new InspirationListQuery.Video.Mapper();

      final InspirationListQuery.Metadata.Mapper metadataFieldMapper = new InspirationListQuery.Metadata.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the custom scalar and assigns the result to a String, which works only while the
        // scalar adapters in use produce a String for CustomType.ID.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String typeStr = reader.readString($responseFields[2]);
        // A null type string skips the enum lookup and leaves type null; otherwise
        // InspirationTypeEnum.safeValueOf turns the string into an enum value.
        final InspirationTypeEnum type = typeStr != null ? InspirationTypeEnum.safeValueOf(typeStr) : null;
        final Integer selectedCount = reader.readInt($responseFields[3]);
        final Boolean kindergartenSelect = reader.readBoolean($responseFields[4]);
        final CategoryLv2 categoryLv2 = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<CategoryLv2>() {
          @Override
          public CategoryLv2 read(ResponseReader reader) {
            return categoryLv2FieldMapper.map(reader);
          }
        });
        // Reads each JSON object in images through the shared imageFieldMapper; a null images
        // value gives a null list.
        final List<Image> images = reader.readList($responseFields[6], new ResponseReader.ListReader<Image>() {
              @Override
              public Image read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
                  @Override
                  public Image read(ResponseReader reader) {
                    return imageFieldMapper.map(reader);
                  }
                });
              }
            });
        final Video video = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Video>() {
          @Override
          public Video read(ResponseReader reader) {
            return videoFieldMapper.map(reader);
          }
        });
        // Reads metadata as an object; Metadata.Mapper then reads both the typename and the
        // fragment from that same object.
        final Metadata metadata = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Metadata>() {
          @Override
          public Metadata read(ResponseReader reader) {
            return metadataFieldMapper.map(reader);
          }
        });
        return new Node(__typename, id, type, selectedCount, kindergartenSelect, categoryLv2, images, video, metadata);
      }
    }
  }

  // A second-level category reference. Unlike Node, its id is declared nullable, so only
  // __typename is checked.
  public static class CategoryLv2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; id and name may be null.
     */
    public CategoryLv2(String __typename, String id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CategoryLv2{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof CategoryLv2) {
        CategoryLv2 that = (CategoryLv2) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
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
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public CategoryLv2 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CategoryLv2(__typename, id, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CategoryLv2> {
      @Override
      public CategoryLv2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads a nullable ID, so a null id passes through to the constructor unchanged.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new CategoryLv2(__typename, id, name);
      }
    }
  }

  // A picture attached to a node. rotation, width and height are primitives declared non-nullable,
  // so the server must supply all three.
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * Stored as received, with no range check.
     */
    final int rotation;

    final double width;

    final double height;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename and id; url may be null, and the three numeric values are taken as they
     * are.
     */
    public Image(String __typename, String id, String url, int rotation, double width, double height) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
      this.rotation = rotation;
      this.width = width;
      this.height = height;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public int rotation() {
      return this.rotation;
    }

    public double width() {
      return this.width;
    }

    public double height() {
      return this.height;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeInt($responseFields[3], rotation);
          writer.writeDouble($responseFields[4], width);
          writer.writeDouble($responseFields[5], height);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "rotation=" + rotation + ", "
          + "width=" + width + ", "
          + "height=" + height
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        // Primitive fields are compared with ==; object fields are compared null-safely with
        // equals.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && (this.rotation == that.rotation)
         && (this.width == that.width)
         && (this.height == that.height);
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
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        // The int rotation is xored in directly. The doubles go through
        // Double.valueOf(...).hashCode, which folds their 64-bit representation into an int.
        h ^= rotation;
        h *= 1000003;
        h ^= Double.valueOf(width).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(height).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.url = this.url;
      builder.rotation = this.rotation;
      builder.width = this.width;
      builder.height = this.height;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private int rotation;

      private double width;

      private double height;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      public Builder width(double width) {
        this.width = width;
        return this;
      }

      public Builder height(double height) {
        this.height = height;
        return this;
      }

      /**
       * id is required alongside __typename. If their setters are never called, rotation defaults
       * to 0 and width and height to 0.0.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Image(__typename, id, url, rotation, width, height);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        // readInt and readDouble return boxed values that the constructor call unboxes into int
        // and double, so a null rotation, width or height throws NullPointerException during
        // mapping.
        final Integer rotation = reader.readInt($responseFields[3]);
        final Double width = reader.readDouble($responseFields[4]);
        final Double height = reader.readDouble($responseFields[5]);
        return new Image(__typename, id, url, rotation, width, height);
      }
    }
  }

  // A node's video. __typename and id are required; url, duration and the nested image may be
  // null.
  public static class Video {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forLong("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * A boxed Long read with readLong, so a missing duration stays null instead of becoming 0.
     */
    final Long duration;

    /**
     * Typed as Image1. It has the same fields as Image but is a separate class, so an Image and an
     * Image1 are never equal to each other.
     */
    final Image1 image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Video(String __typename, String id, String url, Long duration, Image1 image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
      this.duration = duration;
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public Long duration() {
      return this.duration;
    }

    public Image1 image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeLong($responseFields[3], duration);
          writer.writeObject($responseFields[4], image != null ? image.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "duration=" + duration + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        Video that = (Video) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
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
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.url = this.url;
      builder.duration = this.duration;
      builder.image = this.image;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private Long duration;

      private Image1 image;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder duration(Long duration) {
        this.duration = duration;
        return this;
      }

      public Builder image(Image1 image) {
        this.image = image;
        return this;
      }

      /**
       * On the empty path the mutator must set __typename and id, because Image1.Builder.build
       * requires both.
       */
      public Builder image(Mutator<Image1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image1.Builder builder = this.image != null ? this.image.toBuilder() : Image1.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      public Video build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Video(__typename, id, url, duration, image);
      }
    }

    /**
     * Uses its own Image1 mapper, separate from the Image mapper that Node.Mapper holds.
     */
    public static final class Mapper implements ResponseFieldMapper<Video> {
      final InspirationListQuery.Image1.Mapper image1FieldMapper = new InspirationListQuery.Image1.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Long duration = reader.readLong($responseFields[3]);
        final Image1 image = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Image1>() {
          @Override
          public Image1 read(ResponseReader reader) {
            return image1FieldMapper.map(reader);
          }
        });
        return new Video(__typename, id, url, duration, image);
      }
    }
  }

  // Same fields, checks and nullability as Image, but used only for the image nested inside Video.
  // A change to one of the two classes is not carried over to the other.
  public static class Image1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final int rotation;

    final double width;

    final double height;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename and id, just as Image does. The mapper unboxes rotation, width and
     * height on the way in, so those three must be present in the response.
     */
    public Image1(String __typename, String id, String url, int rotation, double width, double height) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
      this.rotation = rotation;
      this.width = width;
      this.height = height;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public int rotation() {
      return this.rotation;
    }

    public double width() {
      return this.width;
    }

    public double height() {
      return this.height;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeInt($responseFields[3], rotation);
          writer.writeDouble($responseFields[4], width);
          writer.writeDouble($responseFields[5], height);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "rotation=" + rotation + ", "
          + "width=" + width + ", "
          + "height=" + height
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image1) {
        Image1 that = (Image1) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && (this.rotation == that.rotation)
         && (this.width == that.width)
         && (this.height == that.height);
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
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= rotation;
        h *= 1000003;
        h ^= Double.valueOf(width).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(height).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.url = this.url;
      builder.rotation = this.rotation;
      builder.width = this.width;
      builder.height = this.height;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private int rotation;

      private double width;

      private double height;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      public Builder width(double width) {
        this.width = width;
        return this;
      }

      public Builder height(double height) {
        this.height = height;
        return this;
      }

      public Image1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Image1(__typename, id, url, rotation, width, height);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Image1> {
      @Override
      public Image1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Integer rotation = reader.readInt($responseFields[3]);
        final Double width = reader.readDouble($responseFields[4]);
        final Double height = reader.readDouble($responseFields[5]);
        return new Image1(__typename, id, url, rotation, width, height);
      }
    }
  }

  // Wraps the union-typed metadata. Its own $responseFields list only __typename, and Fragments
  // reads the union content from the same JSON object rather than from a nested field.
  public static class Metadata {
    /**
     * Only the typename is listed here; Fragments.Mapper has its own $responseFields that describe
     * the fragment field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Always present once built, though the fragment inside it may be null.
     */
    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required: a missing Fragments object throws NullPointerException, while a
     * Fragments holding no fragment is accepted.
     */
    public Metadata(String __typename, Fragments fragments) {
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
          // Writes the fragment's fields into the same writer right after the typename, so they
          // stay flat on this object instead of nesting under a key.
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

    /**
     * Calls fragmentsFieldMapper.map with the same reader instead of going through readObject,
     * which keeps the fragment fields on the metadata object itself.
     */
    public static final class Mapper implements ResponseFieldMapper<Metadata> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Metadata map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Metadata(__typename, fragments);
      }
    }

    /**
     * Holds the one named fragment spread in the metadata selection; it is null when the reader
     * did not apply that fragment.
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
            // A null fragment writes nothing, so such metadata marshals to its typename alone.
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
          // With no fragment the hash is 1 × 1000003 ^ 0 = 1000003, the same value as a Data with
          // a null index.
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
         * Unlike the response-type builders, nothing here is required, so build accepts a null
         * fragment.
         */
        public Fragments build() {
          return new Fragments(inspirationUnionFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field keyed on __typename, with a type condition listing Activity, Notice,
         * Share and Task, the four types covered by the fragment definitions in QUERY_DOCUMENT.
         * readFragment checks the object's typename against this list before calling the fragment
         * mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"Activity", "Notice", "Share", "Task"})))
        };

        /**
         * A single InspirationUnionFragment mapper, reused on every read to decode the fragment's
         * own fields.
         */
        final InspirationUnionFragment.Mapper inspirationUnionFragmentFieldMapper = new InspirationUnionFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Hands the condition above and the current reader to readFragment. When the typename
          // matches, the fragment mapper reads from this same object and its result becomes the
          // Fragments content.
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
