/*
 * Defines a GraphQL query that takes one clazzId variable and asks for a list of clazzPointTasks,
 * each with sixteen fields. The Apollo runtime reads the document, name and variables from an
 * instance of this class, and parse hands the response to SimpleOperationResponseParser, which
 * runs Data.Mapper; that mapper maps each list element through ClazzPointTask.Mapper. Data and
 * ClazzPointTask are immutable value types with builders, cached toString and hashCode, and
 * marshallers that write them back out. Each type's static $responseFields array is shared by its
 * mapper and its marshaller, so the array order and the indices used in both must stay in step.
 */
package com.obviro.library.api;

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
import com.obviro.library.api.type.PointTaskCycleEnum;
import com.obviro.library.api.type.PointTaskRedirectPageEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Ties the three type parameters together: Data is both the raw and the wrapped result, and
 * Variables carries the single clazzId argument.
 */
@SuppressWarnings("unused")
public final class ClazzPointTasksQuery implements Query<ClazzPointTasksQuery.Data, ClazzPointTasksQuery.Data, ClazzPointTasksQuery.Variables> {
  /**
   * Fixed identifier handed back unchanged by operationId(); it is kept as an opaque value and
   * never computed from QUERY_DOCUMENT at runtime.
   */
  public static final String OPERATION_ID = "c7c459bb7589d20fca901348857f43fb59a8e580edf9208a1f7acf40a99582df";

  /**
   * Minified once at class load, so every call to queryDocument() returns the same string. The
   * selected field names must match the names in ClazzPointTask.$responseFields, because the
   * reader finds response values by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ClazzPointTasksQuery($clazzId:ID!) {\n"
        + "  clazzPointTasks(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    cycle\n"
        + "    description\n"
        + "    finishedTaskCount\n"
        + "    isActivityTask\n"
        + "    maxTaskCount\n"
        + "    redirectPage\n"
        + "    taskCountSymbol\n"
        + "    title\n"
        + "    redirectObjectId\n"
        + "    h5Url\n"
        + "    isInspirationPublished\n"
        + "    isRecommended\n"
        + "    redirectH5Url\n"
        + "    isLock\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared across all instances; name() returns the same text as the operation name in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ClazzPointTasksQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so a query object always sends the same
   * clazzId.
   */
  private final ClazzPointTasksQuery.Variables variables;

  /**
   * Both this constructor and Builder.build reject a null clazzId with Utils.checkNotNull before
   * any Variables object exists.
   */
  public ClazzPointTasksQuery(String clazzId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new ClazzPointTasksQuery.Variables(clazzId);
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
  public ClazzPointTasksQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper on each call; the mapper holds no per-response state beyond its child mapper, so
   * either way the result would be the same.
   */
  @Override
  public ResponseFieldMapper<ClazzPointTasksQuery.Data> responseFieldMapper() {
    return new ClazzPointTasksQuery.Data.Mapper();
  }

  @Override
  public ClazzPointTasksQuery.Data wrapData(ClazzPointTasksQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates the whole read of the response source to SimpleOperationResponseParser, which uses
   * this operation's responseFieldMapper to build Data.
   */
  @Override
  public Response<ClazzPointTasksQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses the library's default scalar adapters, so custom scalars such as the ID in
   * redirectObjectId are read with the default handling.
   */
  @Override
  public Response<ClazzPointTasksQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lets callers set clazzId fluently; nothing is checked until build.
   */
  public static final class Builder {
    private String clazzId;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    /**
     * Fails here on a missing clazzId, so a half-filled builder never produces a query.
     */
    public ClazzPointTasksQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new ClazzPointTasksQuery(clazzId);
    }
  }

  /**
   * Holds the query's single variable in two forms: valueMap for generic access and marshaller for
   * writing the JSON variables object.
   */
  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    /**
     * LinkedHashMap keeps the order the variables were put in; transient keeps this derived copy
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String clazzId) {
      this.clazzId = clazzId;
      this.valueMap.put("clazzId", clazzId);
    }

    public String clazzId() {
      return clazzId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot change the variables a query will send.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
          @Override
          public void marshal(InputFieldWriter writer) throws IOException {
            // Written as the custom ID type to match the $clazzId:ID! declaration in
            // QUERY_DOCUMENT.
            writer.writeCustom("clazzId", CustomType.ID, Variables.this.clazzId);
          }
        };
    }
  }

  /**
   * Wraps the top-level clazzPointTasks list; the list itself and any of its entries may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map tells the reader that clazzId comes from the operation variable named
     * clazzId, not from a literal. The true flag marks the list as optional, so a null list is
     * accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("clazzPointTasks", "clazzPointTasks", new UnmodifiableMapBuilder<String, Object>(1)
      .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "clazzId")
            .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Stored as given, with no copy made in the constructor, so a list passed in here is shared
     * with the caller.
     */
    final List<ClazzPointTask> clazzPointTasks;

    /**
     * Filled on the first toString call and reused after; safe to cache only because the field is
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag so that a real hash of 0 is still treated as computed and not recalculated
     * each time.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<ClazzPointTask> clazzPointTasks) {
      this.clazzPointTasks = clazzPointTasks;
    }

    public List<ClazzPointTask> clazzPointTasks() {
      return this.clazzPointTasks;
    }

    @SuppressWarnings("rawtypes")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each list item is written through that task's own marshaller, in list order.
          writer.writeList($responseFields[0], clazzPointTasks, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((ClazzPointTask) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string the first time; they produce the same text, so
      // either result can be kept.
      if ($toString == null) {
        $toString = "Data{"
          + "clazzPointTasks=" + clazzPointTasks
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Lists compare element by element through List.equals, so two Data objects with equal tasks
      // in the same order are equal.
      if (o instanceof ClazzPointTasksQuery.Data) {
        ClazzPointTasksQuery.Data that = (ClazzPointTasksQuery.Data) o;
        return ((this.clazzPointTasks == null) ? (that.clazzPointTasks == null) : this.clazzPointTasks.equals(that.clazzPointTasks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null list, h = 1 * 1000003 = 1000003, then XOR 0 leaves 1000003, which is
      // cached and returned on every later call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazzPointTasks == null) ? 0 : clazzPointTasks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .clazzPointTasks(this.clazzPointTasks);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable counterpart of Data; build passes the list through without checks, so a null list is
     * allowed.
     */
    public static final class Builder {
      private List<ClazzPointTask> clazzPointTasks;

      Builder() {
      }

      public Builder clazzPointTasks(List<ClazzPointTask> clazzPointTasks) {
        this.clazzPointTasks = clazzPointTasks;
        return this;
      }

      /**
       * Lets the caller edit tasks as builders. Current tasks are turned into builders, the
       * mutator changes that list, and each entry is built again into a new list. Null entries
       * stay null both ways.
       */
      public Builder clazzPointTasks(Mutator<List<ClazzPointTask.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<ClazzPointTask.Builder> list = new ArrayList<>();
        // When no list was set yet, the mutator starts from an empty list, and the result is a
        // non-null list even if nothing is added.
        if (this.clazzPointTasks != null) {
          for (ClazzPointTask value : this.clazzPointTasks) {
            list.add((value != null) ? value.toBuilder() : null);
          }
        }
        // The mutator may add, remove or reorder builders; only the list it leaves behind is used.
        mutator.accept(list);
        // A fresh ArrayList replaces the old list, so the list held before this call is not
        // changed.
        List<ClazzPointTask> _result = new ArrayList<>();
        for (ClazzPointTask.Builder item : list) {
          _result.add((item != null) ? item.build() : null);
        }
        this.clazzPointTasks = _result;
        return this;
      }

      public ClazzPointTasksQuery.Data build() {
        return new ClazzPointTasksQuery.Data(this.clazzPointTasks);
      }
    }

    /**
     * Reads the single clazzPointTasks field and turns each list element into a ClazzPointTask.
     */
    public static final class Mapper implements ResponseFieldMapper<ClazzPointTasksQuery.Data> {
      /**
       * One child mapper is created per Data.Mapper and reused for every element of the list.
       */
      final ClazzPointTask.Mapper clazzPointTaskFieldMapper = new ClazzPointTask.Mapper();

      @Override
      public ClazzPointTasksQuery.Data map(ResponseReader reader) {
        // readList calls the anonymous ListReader once per element; each element is read as a
        // nested object and mapped through clazzPointTaskFieldMapper.
        final List<ClazzPointTask> clazzPointTasks = reader.readList($responseFields[0], new ResponseReader.ListReader<ClazzPointTask>() {
          @Override
          public ClazzPointTask read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ClazzPointTask>() {
              @Override
              public ClazzPointTask read(ResponseReader reader) {
                return clazzPointTaskFieldMapper.map(reader);
              }
            });
          }
        });
        return new ClazzPointTasksQuery.Data(clazzPointTasks);
      }
    }
  }

  /**
   * One entry of the clazzPointTasks list. The constructor enforces that __typename, id,
   * description, redirectPage, taskCountSymbol and title are never null; the rest may be null or
   * are primitives.
   */
  public static class ClazzPointTask {
    /**
     * Index order here is relied on by marshaller and Mapper, which both pick fields by position;
     * index 10 is cast to CustomTypeField, so moving it breaks both. The fourth argument marks a
     * field as optional (nullable).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cycle", "cycle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("finishedTaskCount", "finishedTaskCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isActivityTask", "isActivityTask", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("maxTaskCount", "maxTaskCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("redirectPage", "redirectPage", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("taskCountSymbol", "taskCountSymbol", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("redirectObjectId", "redirectObjectId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("h5Url", "h5Url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isInspirationPublished", "isInspirationPublished", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isRecommended", "isRecommended", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("redirectH5Url", "redirectH5Url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLock", "isLock", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * May be null, matching the optional flag on its field; equals, hashCode and the marshaller
     * all check for null.
     */
    final PointTaskCycleEnum cycle;

    final String description;

    final int finishedTaskCount;

    final boolean isActivityTask;

    final int maxTaskCount;

    final PointTaskRedirectPageEnum redirectPage;

    final String taskCountSymbol;

    final String title;

    /**
     * Holds the ID scalar as a plain String once the reader has applied the custom type adapter.
     */
    final String redirectObjectId;

    final String h5Url;

    final boolean isInspirationPublished;

    final boolean isRecommended;

    final String redirectH5Url;

    final boolean isLock;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ClazzPointTask(String __typename, String id,
        PointTaskCycleEnum cycle, String description, int finishedTaskCount,
        boolean isActivityTask, int maxTaskCount, PointTaskRedirectPageEnum redirectPage,
        String taskCountSymbol, String title,
        String redirectObjectId, String h5Url, boolean isInspirationPublished,
        boolean isRecommended, String redirectH5Url, boolean isLock) {
      // These checks make the non-null fields a hard rule: a response missing any of them fails
      // here with an exception that names the field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // Not checked, as the response field for cycle is optional.
      this.cycle = cycle;
      this.description = Utils.checkNotNull(description, "description == null");
      this.finishedTaskCount = finishedTaskCount;
      this.isActivityTask = isActivityTask;
      this.maxTaskCount = maxTaskCount;
      // Non-null from here on, which is why the marshaller and equals call redirectPage methods
      // without a null test.
      this.redirectPage = Utils.checkNotNull(redirectPage, "redirectPage == null");
      this.taskCountSymbol = Utils.checkNotNull(taskCountSymbol, "taskCountSymbol == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.redirectObjectId = redirectObjectId;
      this.h5Url = h5Url;
      this.isInspirationPublished = isInspirationPublished;
      this.isRecommended = isRecommended;
      this.redirectH5Url = redirectH5Url;
      this.isLock = isLock;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public PointTaskCycleEnum cycle() {
      return this.cycle;
    }

    public String description() {
      return this.description;
    }

    public int finishedTaskCount() {
      return this.finishedTaskCount;
    }

    public boolean isActivityTask() {
      return this.isActivityTask;
    }

    public int maxTaskCount() {
      return this.maxTaskCount;
    }

    public PointTaskRedirectPageEnum redirectPage() {
      return this.redirectPage;
    }

    public String taskCountSymbol() {
      return this.taskCountSymbol;
    }

    public String title() {
      return this.title;
    }

    public String redirectObjectId() {
      return this.redirectObjectId;
    }

    public String h5Url() {
      return this.h5Url;
    }

    public boolean isInspirationPublished() {
      return this.isInspirationPublished;
    }

    public boolean isRecommended() {
      return this.isRecommended;
    }

    public String redirectH5Url() {
      return this.redirectH5Url;
    }

    public boolean isLock() {
      return this.isLock;
    }

    /**
     * Writes the fields in $responseFields order, turning the enums back into their raw strings.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          // A null cycle is written as null and not passed to rawValue.
          writer.writeString($responseFields[2], cycle != null ? cycle.rawValue() : null);
          writer.writeString($responseFields[3], description);
          writer.writeInt($responseFields[4], finishedTaskCount);
          writer.writeBoolean($responseFields[5], isActivityTask);
          writer.writeInt($responseFields[6], maxTaskCount);
          writer.writeString($responseFields[7], redirectPage.rawValue());
          writer.writeString($responseFields[8], taskCountSymbol);
          writer.writeString($responseFields[9], title);
          // The cast works only because index 10 was declared with forCustomType, which writes the
          // value through the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[10], redirectObjectId);
          writer.writeString($responseFields[11], h5Url);
          writer.writeBoolean($responseFields[12], isInspirationPublished);
          writer.writeBoolean($responseFields[13], isRecommended);
          writer.writeString($responseFields[14], redirectH5Url);
          writer.writeBoolean($responseFields[15], isLock);
        }
      };
    }

    /**
     * Cached the same way as Data.toString; all fields are final, so the text cannot go stale.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ClazzPointTask{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "cycle=" + cycle + ", "
          + "description=" + description + ", "
          + "finishedTaskCount=" + finishedTaskCount + ", "
          + "isActivityTask=" + isActivityTask + ", "
          + "maxTaskCount=" + maxTaskCount + ", "
          + "redirectPage=" + redirectPage + ", "
          + "taskCountSymbol=" + taskCountSymbol + ", "
          + "title=" + title + ", "
          + "redirectObjectId=" + redirectObjectId + ", "
          + "h5Url=" + h5Url + ", "
          + "isInspirationPublished=" + isInspirationPublished + ", "
          + "isRecommended=" + isRecommended + ", "
          + "redirectH5Url=" + redirectH5Url + ", "
          + "isLock=" + isLock
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClazzPointTask) {
        ClazzPointTask that = (ClazzPointTask) o;
        // The non-null fields are compared directly; the nullable ones use a null-aware check so
        // that two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.cycle == null) ? (that.cycle == null) : this.cycle.equals(that.cycle))
         && this.description.equals(that.description)
         && this.finishedTaskCount == that.finishedTaskCount
         && this.isActivityTask == that.isActivityTask
         && this.maxTaskCount == that.maxTaskCount
         && this.redirectPage.equals(that.redirectPage)
         && this.taskCountSymbol.equals(that.taskCountSymbol)
         && this.title.equals(that.title)
         && ((this.redirectObjectId == null) ? (that.redirectObjectId == null) : this.redirectObjectId.equals(that.redirectObjectId))
         && ((this.h5Url == null) ? (that.h5Url == null) : this.h5Url.equals(that.h5Url))
         && this.isInspirationPublished == that.isInspirationPublished
         && this.isRecommended == that.isRecommended
         && ((this.redirectH5Url == null) ? (that.redirectH5Url == null) : this.redirectH5Url.equals(that.redirectH5Url))
         && this.isLock == that.isLock;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in one field; int overflow wraps and is part of
      // the mixing. Fields with null values add 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (cycle == null) ? 0 : cycle.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        // Int fields are folded in as their raw value, so finishedTaskCount 5 XORs 5 into h.
        h ^= finishedTaskCount;
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag changes the hash
        // in a fixed way.
        h ^= Boolean.valueOf(isActivityTask).hashCode();
        h *= 1000003;
        h ^= maxTaskCount;
        h *= 1000003;
        h ^= redirectPage.hashCode();
        h *= 1000003;
        h ^= taskCountSymbol.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (redirectObjectId == null) ? 0 : redirectObjectId.hashCode();
        h *= 1000003;
        h ^= (h5Url == null) ? 0 : h5Url.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isInspirationPublished).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isRecommended).hashCode();
        h *= 1000003;
        h ^= (redirectH5Url == null) ? 0 : redirectH5Url.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isLock).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field, so toBuilder().build() gives an object equal to this one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .cycle(this.cycle)
        .description(this.description)
        .finishedTaskCount(this.finishedTaskCount)
        .isActivityTask(this.isActivityTask)
        .maxTaskCount(this.maxTaskCount)
        .redirectPage(this.redirectPage)
        .taskCountSymbol(this.taskCountSymbol)
        .title(this.title)
        .redirectObjectId(this.redirectObjectId)
        .h5Url(this.h5Url)
        .isInspirationPublished(this.isInspirationPublished)
        .isRecommended(this.isRecommended)
        .redirectH5Url(this.redirectH5Url)
        .isLock(this.isLock);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Primitive fields start as 0 or false when unset, so build never fails on them; only the six
     * reference fields that must be non-null are checked.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private PointTaskCycleEnum cycle;

      private String description;

      private int finishedTaskCount;

      private boolean isActivityTask;

      private int maxTaskCount;

      private PointTaskRedirectPageEnum redirectPage;

      private String taskCountSymbol;

      private String title;

      private String redirectObjectId;

      private String h5Url;

      private boolean isInspirationPublished;

      private boolean isRecommended;

      private String redirectH5Url;

      private boolean isLock;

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

      public Builder cycle(PointTaskCycleEnum cycle) {
        this.cycle = cycle;
        return this;
      }

      public Builder description(String description) {
        this.description = description;
        return this;
      }

      public Builder finishedTaskCount(int finishedTaskCount) {
        this.finishedTaskCount = finishedTaskCount;
        return this;
      }

      public Builder isActivityTask(boolean isActivityTask) {
        this.isActivityTask = isActivityTask;
        return this;
      }

      public Builder maxTaskCount(int maxTaskCount) {
        this.maxTaskCount = maxTaskCount;
        return this;
      }

      public Builder redirectPage(PointTaskRedirectPageEnum redirectPage) {
        this.redirectPage = redirectPage;
        return this;
      }

      public Builder taskCountSymbol(String taskCountSymbol) {
        this.taskCountSymbol = taskCountSymbol;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder redirectObjectId(String redirectObjectId) {
        this.redirectObjectId = redirectObjectId;
        return this;
      }

      public Builder h5Url(String h5Url) {
        this.h5Url = h5Url;
        return this;
      }

      public Builder isInspirationPublished(boolean isInspirationPublished) {
        this.isInspirationPublished = isInspirationPublished;
        return this;
      }

      public Builder isRecommended(boolean isRecommended) {
        this.isRecommended = isRecommended;
        return this;
      }

      public Builder redirectH5Url(String redirectH5Url) {
        this.redirectH5Url = redirectH5Url;
        return this;
      }

      public Builder isLock(boolean isLock) {
        this.isLock = isLock;
        return this;
      }

      /**
       * Checks the required fields up front; the constructor would check them again with the same
       * messages.
       */
      public ClazzPointTask build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(description, "description == null");
        Utils.checkNotNull(redirectPage, "redirectPage == null");
        Utils.checkNotNull(taskCountSymbol, "taskCountSymbol == null");
        Utils.checkNotNull(title, "title == null");
        return new ClazzPointTask(__typename, id, cycle, description, finishedTaskCount, isActivityTask, maxTaskCount, redirectPage, taskCountSymbol, title, redirectObjectId, h5Url, isInspirationPublished, isRecommended, redirectH5Url, isLock);
      }
    }

    /**
     * Reads the sixteen fields in $responseFields order and turns the enum strings into enum
     * values before building the task.
     */
    public static final class Mapper implements ResponseFieldMapper<ClazzPointTask> {
      @Override
      public ClazzPointTask map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        // Read as a raw string first; it becomes a PointTaskCycleEnum only in the constructor call
        // below.
        final String cycle = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final int finishedTaskCount = reader.readInt($responseFields[4]);
        final boolean isActivityTask = reader.readBoolean($responseFields[5]);
        final int maxTaskCount = reader.readInt($responseFields[6]);
        final String redirectPage = reader.readString($responseFields[7]);
        final String taskCountSymbol = reader.readString($responseFields[8]);
        final String title = reader.readString($responseFields[9]);
        // Reads through the custom type adapter for ID, using the same cast as the marshaller.
        final String redirectObjectId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[10]);
        final String h5Url = reader.readString($responseFields[11]);
        final boolean isInspirationPublished = reader.readBoolean($responseFields[12]);
        final boolean isRecommended = reader.readBoolean($responseFields[13]);
        final String redirectH5Url = reader.readString($responseFields[14]);
        final boolean isLock = reader.readBoolean($responseFields[15]);
        // A null cycle or redirectPage string stays null and skips safeValueOf. For redirectPage,
        // a null value then fails the constructor's non-null check.
        return new ClazzPointTask(__typename, id, cycle != null ? PointTaskCycleEnum.safeValueOf(cycle) : null, description, finishedTaskCount, isActivityTask, maxTaskCount, redirectPage != null ? PointTaskRedirectPageEnum.safeValueOf(redirectPage) : null, taskCountSymbol, title, redirectObjectId, h5Url, isInspirationPublished, isRecommended, redirectH5Url, isLock);
      }
    }
  }
}
