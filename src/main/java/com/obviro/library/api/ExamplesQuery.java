/*
 * Defines a typed GraphQL query that fetches one page of task examples, optionally filtered by
 * grade and classification id and paged by first and after. The Apollo runtime sends
 * QUERY_DOCUMENT together with the values from Variables, then passes the reply to Data.Mapper.
 * Mapping runs top-down: Data reads taskExampleDetail, whose mapper reads pageInfo and every edge;
 * each Edge reads its node, and each Node reads its remaining fields through Fragments into a
 * UnionExampleFragment. The marshallers walk the same tree in the same field order to write a
 * response back out. Each response class holds final fields and caches its toString and hashCode
 * after the first call.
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
import com.obviro.library.api.fragment.UnionExampleFragment;
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class ExamplesQuery implements Query<ExamplesQuery.Data, ExamplesQuery.Data, ExamplesQuery.Variables> {
  /**
   * Returned unchanged by operationId(); it is a fixed string, separate from QUERY_DOCUMENT, so
   * nothing here recomputes it when the document text is edited.
   */
  public static final String OPERATION_ID = "5c00a4450b02661ce275f831d324da8c669388ba17934d577cc20228a3aaa0d3";

  /**
   * Minified once, when the class is initialised. Every variable is declared without '!', which is
   * why any of them may be left out of Variables. The node's fields are selected only through
   * UnionExampleFragment and the fragments it spreads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ExamplesQuery($grade: ActivityDescriptionExampleGradeEnum, $classificationId: ID, $first: Int, $after: String) {\n"
        + "  taskExampleDetail(grade: $grade, classificationId: $classificationId, first: $first, after: $after) {\n"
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
        + "        ... UnionExampleFragment\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment UnionExampleFragment on TaskExampleDetail {\n"
        + "  __typename\n"
        + "  ... BaseExampleFragment\n"
        + "  metadata {\n"
        + "    __typename\n"
        + "    ... InspirationUnionFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment BaseExampleFragment on TaskExampleDetail {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  introduction\n"
        + "  guideContent\n"
        + "  finishCondition\n"
        + "  coverAge\n"
        + "  type\n"
        + "  taskExamplesTagsClassifications {\n"
        + "    __typename\n"
        + "    tagName\n"
        + "  }\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    width\n"
        + "    height\n"
        + "    rotation\n"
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

  /**
   * Reported by name(); it matches the operation name written at the start of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ExamplesQuery";
    }
  };

  /**
   * Built once in the constructor and returned as-is by variables(), so a query object's variables
   * never change after construction.
   */
  private final ExamplesQuery.Variables variables;

  /**
   * Each argument must be a non-null Input wrapper. An absent wrapper leaves its variable out of
   * both valueMap and the marshalled JSON. A defined wrapper is always written, even when it holds
   * null.
   */
  public ExamplesQuery(Input<ActivityDescriptionExampleGradeEnum> grade, Input<String> classificationId, Input<Integer> first, Input<String> after) {
    Utils.checkNotNull(grade, "grade == null");
    Utils.checkNotNull(classificationId, "classificationId == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    variables = new ExamplesQuery.Variables(grade, classificationId, first, after);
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
   * Data is both the raw and the wrapped type, so the value passes through untouched.
   */
  @Override
  public ExamplesQuery.Data wrapData(ExamplesQuery.Data data) {
    return data;
  }

  @Override
  public ExamplesQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call; the mapper holds only child mappers and no
   * per-response state.
   */
  @Override
  public ResponseFieldMapper<ExamplesQuery.Data> responseFieldMapper() {
    return new ExamplesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The whole read is handed to the library parser, with this operation passed in so that parser
   * can reach the operation's mapper and turn the JSON in source into Data.
   */
  @Override
  public Response<ExamplesQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Overload for callers with no custom scalar adapters; it passes the library's default adapters
   * to the two-argument parse.
   */
  @Override
  public Response<ExamplesQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every variable starts as Input.absent(), so a built query leaves out any variable whose setter
   * was never called.
   */
  public static final class Builder {
    private Input<ActivityDescriptionExampleGradeEnum> grade = Input.absent();

    private Input<String> classificationId = Input.absent();

    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    Builder() {
    }

    /**
     * Wraps the plain value with Input.fromNullable. To return the variable to absent after
     * calling this, pass Input.absent() to gradeInput.
     */
    public Builder grade(ActivityDescriptionExampleGradeEnum grade) {
      this.grade = Input.fromNullable(grade);
      return this;
    }

    /**
     * Stores the wrapper as given, so the caller chooses absent or defined directly. A null
     * wrapper is rejected here, not later in build().
     */
    public Builder gradeInput(Input<ActivityDescriptionExampleGradeEnum> grade) {
      this.grade = Utils.checkNotNull(grade, "grade == null");
      return this;
    }

    public Builder classificationId(String classificationId) {
      this.classificationId = Input.fromNullable(classificationId);
      return this;
    }

    public Builder classificationIdInput(Input<String> classificationId) {
      this.classificationId = Utils.checkNotNull(classificationId, "classificationId == null");
      return this;
    }

    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    /**
     * The four wrappers are never null at this point: the fields start absent, the plain setters
     * store Input values, and each ...Input setter rejects null. The constructor's checks
     * therefore always pass.
     */
    public ExamplesQuery build() {
      return new ExamplesQuery(grade, classificationId, first, after);
    }
  }

  /**
   * Holds the four inputs and two views of them: valueMap() for reading variables by name, and
   * marshaller() for writing them as JSON. Both views include only inputs whose defined flag is
   * set.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<ActivityDescriptionExampleGradeEnum> grade;

    private final Input<String> classificationId;

    private final Input<Integer> first;

    private final Input<String> after;

    /**
     * Filled only in the constructor, in the order grade, classificationId, first, after.
     * LinkedHashMap keeps that order for anyone iterating valueMap(), and the map is excluded from
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Called by ExamplesQuery's constructor after its null checks. Each wrapper's defined flag
     * decides whether its value enters valueMap.
     */
    Variables(Input<ActivityDescriptionExampleGradeEnum> grade, Input<String> classificationId, Input<Integer> first, Input<String> after) {
      this.grade = grade;
      // The map stores the enum object itself, while marshaller() writes its rawValue string, so
      // the two views differ in type for this variable.
      if (grade.defined) {
        this.valueMap.put("grade", grade.value);
      }
      this.classificationId = classificationId;
      if (classificationId.defined) {
        this.valueMap.put("classificationId", classificationId.value);
      }
      this.first = first;
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      this.after = after;
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
    }

    public Input<ActivityDescriptionExampleGradeEnum> grade() {
      return grade;
    }

    public Input<String> classificationId() {
      return classificationId;
    }

    public Input<Integer> first() {
      return first;
    }

    public Input<String> after() {
      return after;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot alter the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The null check stops an explicitly null grade from calling rawValue() on null; such a
          // grade is written with a null value.
          if (grade.defined) {
            writer.writeString("grade", grade.value != null ? grade.value.rawValue() : null);
          }
          if (classificationId.defined) {
            // Written through the ID custom scalar, so the scalar adapter registered for
            // CustomType.ID produces the value instead of a plain string write.
            writer.writeCustom("classificationId", CustomType.ID, classificationId.value);
          }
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

  public static class Data implements Operation.Data {
    /**
     * Describes the single root field. The argument map ties each query argument to the variable
     * of the same name (kind Variable). The true flag marks the field as optional, so
     * taskExampleDetail may be null in Data.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("taskExampleDetail", "taskExampleDetail", new UnmodifiableMapBuilder<String, Object>(4)
          .put("grade", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "grade")
          .build())
          .put("classificationId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "classificationId")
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

    /**
     * May be null. The marshaller, toString, equals and hashCode all check for that before using
     * it.
     */
    final TaskExampleDetail taskExampleDetail;

    /**
     * Cache for toString. It is volatile so a value computed on one thread is seen by others; a
     * race at worst computes the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept separate from $hashCode so that a hash which happens to be 0 is still cached, instead
     * of being recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(TaskExampleDetail taskExampleDetail) {
      this.taskExampleDetail = taskExampleDetail;
    }

    public TaskExampleDetail taskExampleDetail() {
      return this.taskExampleDetail;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Hands the writer null instead of a marshaller when taskExampleDetail is null, so no
          // child marshaller is called.
          writer.writeObject($responseFields[0], taskExampleDetail != null ? taskExampleDetail.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call from the child's own toString; later calls return the cached
      // string.
      if ($toString == null) {
        $toString = "Data{"
          + "taskExampleDetail=" + taskExampleDetail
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
        // Compares null-safely, so two Data objects that both lack taskExampleDetail are equal.
        return ((this.taskExampleDetail == null) ? (that.taskExampleDetail == null) : this.taskExampleDetail.equals(that.taskExampleDetail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null taskExampleDetail the result is h = 1 * 1000003 ^ 0 = 1000003. Otherwise the
      // child's hash is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (taskExampleDetail == null) ? 0 : taskExampleDetail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Seeds a builder with the current child, so a changed copy can be derived while this object
     * stays unchanged.
     */
    public Builder toBuilder() {
      return new Builder()
        .taskExampleDetail(this.taskExampleDetail);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private TaskExampleDetail taskExampleDetail;

      Builder() {
      }

      public Builder taskExampleDetail(TaskExampleDetail taskExampleDetail) {
        this.taskExampleDetail = taskExampleDetail;
        return this;
      }

      /**
       * Edits a copy. An existing taskExampleDetail is turned back into a builder so the mutator
       * sees its current fields. Otherwise the mutator starts from an empty builder, whose build()
       * fails unless the mutator sets __typename.
       */
      public Builder taskExampleDetail(Mutator<TaskExampleDetail.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        TaskExampleDetail.Builder builder = this.taskExampleDetail != null ? this.taskExampleDetail.toBuilder() : TaskExampleDetail.builder();
        mutator.accept(builder);
        this.taskExampleDetail = builder.build();
        return this;
      }

      public Data build() {
        return new Data(taskExampleDetail);
      }
    }

    /**
     * One TaskExampleDetail.Mapper is created per Data.Mapper and reused on every map call; that
     * child mapper keeps only its own child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final TaskExampleDetail.Mapper taskExampleDetailFieldMapper = new TaskExampleDetail.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback receives a reader for the nested object and hands it to the shared child
        // mapper. The result goes straight into the Data constructor.
        final TaskExampleDetail taskExampleDetail = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TaskExampleDetail>() {
          @Override
          public TaskExampleDetail read(ResponseReader reader) {
            return taskExampleDetailFieldMapper.map(reader);
          }
        });
        return new Data(taskExampleDetail);
      }
    }
  }

  /**
   * Paging wrapper for the results: pageInfo carries the paging flag and edges carries one entry
   * per example. Only __typename is required; the other two may be null.
   */
  public static class TaskExampleDetail {
    /**
     * Mapper reads and marshaller writes in this order. The false flag makes __typename required;
     * pageInfo and edges are optional.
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

    public TaskExampleDetail(String __typename, PageInfo pageInfo, List<Edge> edges) {
      // A null __typename fails construction here. This is what lets equals and hashCode call
      // __typename methods without a null check.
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
          // Each list element is cast to Edge and its marshaller() is called directly, so the
          // elements are expected to be non-null Edge objects.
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
      // Built once from the fields' own toString output and cached. A later change inside the
      // edges list is not reflected in the cached string.
      if ($toString == null) {
        $toString = "TaskExampleDetail{"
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
      if (o instanceof TaskExampleDetail) {
        TaskExampleDetail that = (TaskExampleDetail) o;
        // __typename is compared directly because the constructor guarantees it is non-null.
        // pageInfo and edges use null-safe comparison, and edges relies on List.equals for
        // element-by-element comparison.
        return this.__typename.equals(that.__typename)
         && ((this.pageInfo == null) ? (that.pageInfo == null) : this.pageInfo.equals(that.pageInfo))
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field multiplies the running value by 1000003 and XORs in the field's hash, with null
      // counting as 0. With hash t for __typename and both other fields null, the result is
      // (1000003 ^ t) * 1000003 * 1000003, wrapping on int overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
     * Passes the same edges list reference to the builder; nothing is copied, so the copy built
     * from it shares that list.
     */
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

      /**
       * With no pageInfo yet, the mutator starts from a fresh PageInfo builder. There hasNextPage
       * defaults to false and __typename must be set, or the build fails.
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
       * Checked here as well as in the constructor, so a missing __typename is reported from
       * build() with the same message.
       */
      public TaskExampleDetail build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new TaskExampleDetail(__typename, pageInfo, edges);
      }
    }

    /**
     * Reads the three fields in $responseFields order and builds the result through the
     * constructor, so a reply with a null __typename fails mapping here.
     */
    public static final class Mapper implements ResponseFieldMapper<TaskExampleDetail> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public TaskExampleDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final PageInfo pageInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // Each list item is read as an object and mapped by the shared edgeFieldMapper, giving one
        // Edge per element in reply order.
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
        return new TaskExampleDetail(__typename, pageInfo, edges);
      }
    }
  }

  /**
   * Carries the paging flag. Both fields are marked required in $responseFields, and hasNextPage
   * is a primitive, so it is never null once built.
   */
  public static class PageInfo {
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
     * Only __typename needs a null check; the primitive hasNextPage cannot be null.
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
        // The flag is compared with ==, which is correct for a primitive boolean.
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
        // Boolean hashCode is 1231 for true and 1237 for false, so two PageInfos with the same
        // __typename hash differently when their flags differ.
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

    public static final class Builder {
      private String __typename;

      /**
       * A primitive, so a builder that never calls hasNextPage builds a PageInfo with false.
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
        final boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  /**
   * One result entry holding a cursor string and a node. Both are optional; only __typename is
   * required.
   */
  public static class Edge {
    /**
     * The order here matches the order in Mapper and marshaller: __typename, then cursor, then
     * node.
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
          // When node is null the writer receives null instead of a marshaller, matching the
          // optional flag on the node field.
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
        // cursor and node are compared null-safely; __typename cannot be null after construction.
        return this.__typename.equals(that.__typename)
         && ((this.cursor == null) ? (that.cursor == null) : this.cursor.equals(that.cursor))
         && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-XOR steps as the other classes, in field order __typename,
      // cursor, node. A null cursor or node adds 0 at its step.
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
       * Edits a copy of the current node, or starts a fresh Node builder. In the fresh case the
       * mutator must set both __typename and fragments, because Node.Builder.build() checks both.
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
     * One Node.Mapper is kept per Edge.Mapper and reused for every edge in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cursor = reader.readString($responseFields[1]);
        // The node object's reader is passed to the shared nodeFieldMapper. The cursor has already
        // been read at this point, following the $responseFields order.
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
   * Has only __typename as its own field; everything else about the example comes from Fragments.
   * Both fields are required, and the constructor and builder reject null for each.
   */
  public static class Node {
    /**
     * Only __typename is listed, because Fragments.Mapper reads the fragment fields from the same
     * reader rather than as a nested object.
     */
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
          // Fragment fields are written into the same writer right after __typename, keeping them
          // at the node's level as in the reply.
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
        // No null checks are needed here: the constructor guarantees both fields are non-null.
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
        // fragments is never null, so its hash is used directly. The result is (1000003 ^ t) *
        // 1000003 ^ f for __typename hash t and fragments hash f.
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
        // Starting from Fragments.builder() leaves unionExampleFragment null, so the mutator must
        // set it, or build() fails.
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both checks run before the constructor, so a builder missing either field fails with the
       * field's own message.
       */
      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Node(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Called with the same reader, not through readObject, because the fragment's fields sit
        // beside __typename in the node's JSON object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Node(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data spread on the node. unionExampleFragment is required in both the
     * constructor and the builder.
     */
    public static class Fragments {
      final UnionExampleFragment unionExampleFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(UnionExampleFragment unionExampleFragment) {
        this.unionExampleFragment = Utils.checkNotNull(unionExampleFragment, "unionExampleFragment == null");
      }

      public UnionExampleFragment unionExampleFragment() {
        return this.unionExampleFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment passes this writer to the fragment's marshaller, so the fragment
            // fields are written at the node's level.
            writer.writeFragment(unionExampleFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "unionExampleFragment=" + unionExampleFragment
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
          // unionExampleFragment is guaranteed non-null, so its equals is called directly.
          return this.unionExampleFragment.equals(that.unionExampleFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Only one field is hashed, so the result is 1000003 ^ unionExampleFragment.hashCode().
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= unionExampleFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .unionExampleFragment(this.unionExampleFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private UnionExampleFragment unionExampleFragment;

        Builder() {
        }

        public Builder unionExampleFragment(UnionExampleFragment unionExampleFragment) {
          this.unionExampleFragment = unionExampleFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(unionExampleFragment, "unionExampleFragment == null");
          return new Fragments(unionExampleFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename with a type condition for TaskExampleDetail, the
         * type that UnionExampleFragment is declared on in QUERY_DOCUMENT.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"TaskExampleDetail"})))
        };

        final UnionExampleFragment.Mapper unionExampleFragmentFieldMapper = new UnionExampleFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The result goes straight into the Fragments constructor, which rejects null. If the
          // reader yields no fragment for this node, mapping the node fails.
          final UnionExampleFragment unionExampleFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UnionExampleFragment>() {
            @Override
            public UnionExampleFragment read(ResponseReader reader) {
              return unionExampleFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(unionExampleFragment);
        }
      }
    }
  }
}
