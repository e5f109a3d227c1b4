/*
 * Declares one GraphQL query for the Apollo Android runtime that fetches a list of per-class
 * report rows for a single required kindergartenId variable, along with the typed classes that
 * carry the result. A caller builds the query, and Apollo sends QUERY_DOCUMENT or OPERATION_ID
 * along with the bytes written by Variables.marshaller(). The response goes through parse() to
 * SimpleOperationResponseParser, which drives Data.Mapper; Data.Mapper reads the list and hands
 * each element to ClazzDataReport.Mapper, which builds immutable rows. The marshallers write the
 * same shape back out, and the builders plus toBuilder() make changed copies. Field order is
 * shared by index between the query text, the ResponseField arrays, the mappers and the
 * marshallers.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both the data type and the wrapped type are Data, so the response needs no extra wrapping step.
 * Variables carries the single input value. Instances are immutable once constructed, because the
 * only state is the final variables field.
 */
public final class ClazzDataReportsQuery implements Query<ClazzDataReportsQuery.Data, ClazzDataReportsQuery.Data, ClazzDataReportsQuery.Variables> {
  /**
   * A fixed identifier returned by operationId(). Nothing here computes it from QUERY_DOCUMENT, so
   * editing the query text leaves this value unchanged. Anything that matches operations by this
   * id will then still see the old value.
   */
  public static final String OPERATION_ID = "f6b633964f79644f445b43be09fd08459e0cbed3f10a9d9c6b94dbdf65587112";

  /**
   * Minified once, when the class is initialised. The selection set must list the same fields, in
   * the same order, as ClazzDataReport.$responseFields. The mapper reads by array index and the
   * marshaller writes by array index, so a field added here but not there is requested yet never
   * read. The $kindergartenId name must also match the key put into Variables.valueMap and the
   * variable reference in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ClazzDataReportsQuery($kindergartenId:ID!) {\n"
        + "  clazzDataReports(kindergartenId: $kindergartenId) {\n"
        + "    __typename\n"
        + "    clazzAchievedTargetStudentsAmount\n"
        + "    clazzAchievedTargetStudentsRate\n"
        + "    clazzAvgFeedsCollectedRate\n"
        + "    clazzAvgStudentsAllFeedsAmount\n"
        + "    clazzAvgStudentsCollectedFeedsAmount\n"
        + "    clazzAvgStudentsFinishedCompanionFeedsAmount\n"
        + "    clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount\n"
        + "    clazzAvgStudentsFinishedNormalTaskFeedsAmount\n"
        + "    clazzAvgStudentsPublishedFeedsAmount\n"
        + "    clazzId\n"
        + "    clazzInitedStudentsAmount\n"
        + "    clazzInitedStudentsRate\n"
        + "    clazzName\n"
        + "    clazzRegisteredStudentsAmount\n"
        + "    clazzTeachersAllPublishedActivityFeedsAmount\n"
        + "    clazzTeachersPublishedActivityFeedsAmount\n"
        + "    clazzTeachersPublishedGrowPlanTaskFeedsAmount\n"
        + "    clazzTeachersPublishedNormalTaskFeedsAmount\n"
        + "    clazzTeachersSelectPublishedActivityFeedsAmount\n"
        + "    distributorName\n"
        + "    gradeName\n"
        + "    kindergartenId\n"
        + "    kindergartenName\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared anonymous instance, so name() returns the same object on every call. The
   * string it reports is fixed and does not depend on the variables.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ClazzDataReportsQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced. Every call to variables() therefore returns
   * the same Variables object with the same value map.
   */
  private final ClazzDataReportsQuery.Variables variables;

  /**
   * The null check happens here as well as in Builder.build(), so a direct constructor call with
   * null fails at once. Without it, the failure would come later, when the variable is marshalled.
   */
  public ClazzDataReportsQuery(@NotNull String kindergartenId) {
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    variables = new ClazzDataReportsQuery.Variables(kindergartenId);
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
   * Returns its argument as is, because the query declares Data as both the raw and the wrapped
   * result type.
   */
  @Override
  public ClazzDataReportsQuery.Data wrapData(ClazzDataReportsQuery.Data data) {
    return data;
  }

  @Override
  public ClazzDataReportsQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call creates a fresh Data.Mapper, and with it a fresh ClazzDataReport.Mapper. Mappers
   * keep no state between reads, so a new instance per parse is enough.
   */
  @Override
  public ResponseFieldMapper<ClazzDataReportsQuery.Data> responseFieldMapper() {
    return new ClazzDataReportsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates the whole JSON read to Apollo's SimpleOperationResponseParser. That parser calls
   * responseFieldMapper() and uses the given adapters to turn ID values into Java objects.
   */
  @Override
  public Response<ClazzDataReportsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so any custom scalar adapters registered elsewhere are not
   * applied on this path. The String casts in ClazzDataReport.Mapper rely on the adapter that is
   * chosen for CustomType.ID.
   */
  @Override
  public Response<ClazzDataReportsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String kindergartenId;

    Builder() {
    }

    public Builder kindergartenId(@NotNull String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    /**
     * Fails if kindergartenId() was never called or was given null. The constructor then checks
     * the same value again.
     */
    public ClazzDataReportsQuery build() {
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return new ClazzDataReportsQuery(kindergartenId);
    }
  }

  /**
   * Holds the one operation variable in two forms: a typed field for Java callers, and an
   * insertion-ordered map for the runtime. Both are filled together in the constructor, so they
   * always hold the same value.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String kindergartenId;

    /**
     * Transient, so it is skipped by Java serialization. After deserialization the map would be
     * null while the typed field is restored, and valueMap() would then fail.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String kindergartenId) {
      this.kindergartenId = kindergartenId;
      // The map key must match the variable name declared in QUERY_DOCUMENT and referenced from
      // Data.$responseFields. Apollo resolves the field argument by this name.
      this.valueMap.put("kindergartenId", kindergartenId);
    }

    public @NotNull String kindergartenId() {
      return kindergartenId;
    }

    /**
     * Wraps the map in a read-only view on every call. A caller that tries to put or remove
     * entries gets UnsupportedOperationException, while the instance keeps the map to itself.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variable as the CustomType.ID scalar rather than as a plain string. The
     * serialized form therefore comes from whatever adapter is registered for that type.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        }
      };
    }
  }

  /**
   * Root of the response: one possibly null list of report rows. The equality, hash and text
   * caches below depend on the list not being modified after first use.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field as a nullable list. Its argument is stored as a reference to
     * the operation variable named kindergartenId, not as a literal value. The runtime substitutes
     * the value from Variables.valueMap when it reads or keys the field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("clazzDataReports", "clazzDataReports", new UnmodifiableMapBuilder<String, Object>(1)
        .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "kindergartenId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no list. The list itself is stored by reference, so changes a
     * caller makes to the passed-in list also show through this object.
     */
    final List<ClazzDataReport> clazzDataReports;

    /**
     * Lazily built cache for toString(). It is volatile so that another thread sees the finished
     * string. Two threads racing here can each build an identical string, and either result is
     * correct.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value and cannot mark "not yet
     * computed". The flag is written after $hashCode, and since both are volatile, a reader that
     * sees true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<ClazzDataReport> clazzDataReports) {
      this.clazzDataReports = clazzDataReports;
    }

    public List<ClazzDataReport> clazzDataReports() {
      return this.clazzDataReports;
    }

    /**
     * Writes the list back under the same ResponseField that the mapper reads. Each element is
     * emitted by its own marshaller, so the output mirrors the parsed shape.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], clazzDataReports, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter writer) {
              // The cast is unchecked and relies on the runtime passing back the same list given
              // to writeList. A null element in the list would make item.marshaller() throw.
              for (ClazzDataReport item : (List<ClazzDataReport>) items) {
                writer.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Computed once and then reused. If the list's contents change after the first call, the
     * cached text no longer reflects them.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "clazzDataReports=" + clazzDataReports
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when both lists are null or the lists are equal by List.equals.
     * That means the same rows, compared element by element with ClazzDataReport.equals, in the
     * same order.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.clazzDataReports == null) ? (that.clazzDataReports == null) : this.clazzDataReports.equals(that.clazzDataReports));
      }
      return false;
    }

    /**
     * Uses the same multiply-then-XOR scheme as ClazzDataReport, with one field. For example, with
     * a null list, h becomes 1 * 1000003 = 1000003 and then 1000003 ^ 0 = 1000003, so that value
     * is cached and returned from then on.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazzDataReports == null) ? 0 : clazzDataReports.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder gets the same list reference, not a copy. Calling the Mutator overload later
     * replaces it with a fresh list rather than editing this one.
     */
    public Builder toBuilder() {
      return new Builder().clazzDataReports(clazzDataReports);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<ClazzDataReport> clazzDataReports;

      Builder() {
      }

      public Builder clazzDataReports(List<ClazzDataReport> clazzDataReports) {
        this.clazzDataReports = clazzDataReports;
        return this;
      }

      /**
       * Lets a caller edit the rows as builders instead of as immutable objects. The stored list
       * is turned into builders, the mutator changes that list, and every builder is built again
       * into a brand-new ArrayList.
       */
      public Builder clazzDataReports(@NotNull Mutator<List<ClazzDataReport.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        final List<ClazzDataReport.Builder> builders = new ArrayList<>();
        if (this.clazzDataReports != null) {
          for (ClazzDataReport item : clazzDataReports) {
            // Null rows are kept as null placeholders, so the mutator sees the same positions and
            // count as the original list.
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        // The mutator may add, remove or reorder builders. A builder it adds without setting
        // __typename makes build() fail in the loop below.
        mutator.accept(builders);
        final List<ClazzDataReport> list = new ArrayList<>();
        for (ClazzDataReport.Builder item : builders) {
          list.add(item != null ? item.build() : null);
        }
        // From here on the field holds a new list, even when the previous value was null. In that
        // case the mutator started from an empty list, so the result here is never null.
        this.clazzDataReports = list;
        return this;
      }

      public Data build() {
        return new Data(clazzDataReports);
      }
    }

    /**
     * Converts the response reader into a Data object by reading the one list field. Each element
     * is delegated to a nested mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every row, since mapping a row keeps no state
       * between calls.
       */
      final ClazzDataReport.Mapper clazzDataReportFieldMapper = new ClazzDataReport.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the nullable list field described by $responseFields[0]. Each item is read as a
        // nested object and mapped into a ClazzDataReport. The result may be null when the
        // response holds no list.
        final List<ClazzDataReport> clazzDataReports = reader.readList($responseFields[0], new ResponseReader.ListReader<ClazzDataReport>() {
          @Override
          public ClazzDataReport read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ClazzDataReport>() {
              @Override
              public ClazzDataReport read(ResponseReader reader) {
                return clazzDataReportFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(clazzDataReports);
      }
    }
  }

  /**
   * One immutable row of the result, holding one value per selected field. Only __typename is
   * required, and every other value may be null when the server omits it or returns null.
   */
  public static class ClazzDataReport {
    /**
     * The 24 entries must stay in this exact order. The marshaller and the mapper address them by
     * index, and entries 10 and 22 are cast to CustomTypeField. Inserting a field in the middle
     * without renumbering both users would pair values with the wrong fields or cause a
     * ClassCastException.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("clazzAchievedTargetStudentsAmount", "clazzAchievedTargetStudentsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("clazzAchievedTargetStudentsRate", "clazzAchievedTargetStudentsRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("clazzAvgFeedsCollectedRate", "clazzAvgFeedsCollectedRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("clazzAvgStudentsAllFeedsAmount", "clazzAvgStudentsAllFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("clazzAvgStudentsCollectedFeedsAmount", "clazzAvgStudentsCollectedFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("clazzAvgStudentsFinishedCompanionFeedsAmount", "clazzAvgStudentsFinishedCompanionFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount", "clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("clazzAvgStudentsFinishedNormalTaskFeedsAmount", "clazzAvgStudentsFinishedNormalTaskFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("clazzAvgStudentsPublishedFeedsAmount", "clazzAvgStudentsPublishedFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("clazzId", "clazzId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("clazzInitedStudentsAmount", "clazzInitedStudentsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("clazzInitedStudentsRate", "clazzInitedStudentsRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clazzName", "clazzName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("clazzRegisteredStudentsAmount", "clazzRegisteredStudentsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("clazzTeachersAllPublishedActivityFeedsAmount", "clazzTeachersAllPublishedActivityFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("clazzTeachersPublishedActivityFeedsAmount", "clazzTeachersPublishedActivityFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("clazzTeachersPublishedGrowPlanTaskFeedsAmount", "clazzTeachersPublishedGrowPlanTaskFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("clazzTeachersPublishedNormalTaskFeedsAmount", "clazzTeachersPublishedNormalTaskFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("clazzTeachersSelectPublishedActivityFeedsAmount", "clazzTeachersSelectPublishedActivityFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("distributorName", "distributorName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gradeName", "gradeName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("kindergartenId", "kindergartenId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("kindergartenName", "kindergartenName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only field declared non-optional in $responseFields. The constructor rejects null here,
     * so equals() and hashCode() can call methods on it directly.
     */
    final @NotNull String __typename;

    final @Nullable Integer clazzAchievedTargetStudentsAmount;

    final @Nullable Double clazzAchievedTargetStudentsRate;

    final @Nullable Double clazzAvgFeedsCollectedRate;

    final @Nullable Double clazzAvgStudentsAllFeedsAmount;

    final @Nullable Double clazzAvgStudentsCollectedFeedsAmount;

    final @Nullable Double clazzAvgStudentsFinishedCompanionFeedsAmount;

    final @Nullable Double clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount;

    final @Nullable Double clazzAvgStudentsFinishedNormalTaskFeedsAmount;

    final @Nullable Double clazzAvgStudentsPublishedFeedsAmount;

    /**
     * Read through the CustomType.ID adapter and kept as a String. This holds only while that
     * adapter produces String values.
     */
    final @Nullable String clazzId;

    final @Nullable Integer clazzInitedStudentsAmount;

    final @Nullable Double clazzInitedStudentsRate;

    final @Nullable String clazzName;

    final @Nullable Integer clazzRegisteredStudentsAmount;

    final @Nullable Integer clazzTeachersAllPublishedActivityFeedsAmount;

    final @Nullable Integer clazzTeachersPublishedActivityFeedsAmount;

    final @Nullable Integer clazzTeachersPublishedGrowPlanTaskFeedsAmount;

    final @Nullable Integer clazzTeachersPublishedNormalTaskFeedsAmount;

    final @Nullable Integer clazzTeachersSelectPublishedActivityFeedsAmount;

    final @Nullable String distributorName;

    final @Nullable String gradeName;

    /**
     * A separate value from the query's input variable. It is whatever the server returns for this
     * row and may be null.
     */
    final @Nullable String kindergartenId;

    final @Nullable String kindergartenName;

    /**
     * Lazily filled caches that work the same way as those in Data. They never go stale here,
     * because every field is final and holds either an immutable boxed value or a String.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Called with values in the same order as $responseFields. Because many neighbouring
     * parameters share a type, passing two Integer or two Double arguments in the wrong order
     * still compiles.
     */
    public ClazzDataReport(@NotNull String __typename, @Nullable Integer clazzAchievedTargetStudentsAmount,
        @Nullable Double clazzAchievedTargetStudentsRate, @Nullable Double clazzAvgFeedsCollectedRate,
        @Nullable Double clazzAvgStudentsAllFeedsAmount, @Nullable Double clazzAvgStudentsCollectedFeedsAmount,
        @Nullable Double clazzAvgStudentsFinishedCompanionFeedsAmount,
        @Nullable Double clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount,
        @Nullable Double clazzAvgStudentsFinishedNormalTaskFeedsAmount,
        @Nullable Double clazzAvgStudentsPublishedFeedsAmount, @Nullable String clazzId,
        @Nullable Integer clazzInitedStudentsAmount, @Nullable Double clazzInitedStudentsRate,
        @Nullable String clazzName, @Nullable Integer clazzRegisteredStudentsAmount,
        @Nullable Integer clazzTeachersAllPublishedActivityFeedsAmount,
        @Nullable Integer clazzTeachersPublishedActivityFeedsAmount,
        @Nullable Integer clazzTeachersPublishedGrowPlanTaskFeedsAmount,
        @Nullable Integer clazzTeachersPublishedNormalTaskFeedsAmount,
        @Nullable Integer clazzTeachersSelectPublishedActivityFeedsAmount, @Nullable String distributorName,
        @Nullable String gradeName, @Nullable String kindergartenId, @Nullable String kindergartenName) {
      // Utils.checkNotNull returns its argument, so the check and the assignment happen in one
      // step. Any other field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clazzAchievedTargetStudentsAmount = clazzAchievedTargetStudentsAmount;
      this.clazzAchievedTargetStudentsRate = clazzAchievedTargetStudentsRate;
      this.clazzAvgFeedsCollectedRate = clazzAvgFeedsCollectedRate;
      this.clazzAvgStudentsAllFeedsAmount = clazzAvgStudentsAllFeedsAmount;
      this.clazzAvgStudentsCollectedFeedsAmount = clazzAvgStudentsCollectedFeedsAmount;
      this.clazzAvgStudentsFinishedCompanionFeedsAmount = clazzAvgStudentsFinishedCompanionFeedsAmount;
      this.clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount = clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount;
      this.clazzAvgStudentsFinishedNormalTaskFeedsAmount = clazzAvgStudentsFinishedNormalTaskFeedsAmount;
      this.clazzAvgStudentsPublishedFeedsAmount = clazzAvgStudentsPublishedFeedsAmount;
      this.clazzId = clazzId;
      this.clazzInitedStudentsAmount = clazzInitedStudentsAmount;
      this.clazzInitedStudentsRate = clazzInitedStudentsRate;
      this.clazzName = clazzName;
      this.clazzRegisteredStudentsAmount = clazzRegisteredStudentsAmount;
      this.clazzTeachersAllPublishedActivityFeedsAmount = clazzTeachersAllPublishedActivityFeedsAmount;
      this.clazzTeachersPublishedActivityFeedsAmount = clazzTeachersPublishedActivityFeedsAmount;
      this.clazzTeachersPublishedGrowPlanTaskFeedsAmount = clazzTeachersPublishedGrowPlanTaskFeedsAmount;
      this.clazzTeachersPublishedNormalTaskFeedsAmount = clazzTeachersPublishedNormalTaskFeedsAmount;
      this.clazzTeachersSelectPublishedActivityFeedsAmount = clazzTeachersSelectPublishedActivityFeedsAmount;
      this.distributorName = distributorName;
      this.gradeName = gradeName;
      this.kindergartenId = kindergartenId;
      this.kindergartenName = kindergartenName;
    }

    /**
     * Never returns null, because the constructor has already checked it.
     */
    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 已经达成学习目标的孩子人数
     */
    public @Nullable Integer clazzAchievedTargetStudentsAmount() {
      return this.clazzAchievedTargetStudentsAmount;
    }

    /**
     * 达成学习目标比率
     */
    public @Nullable Double clazzAchievedTargetStudentsRate() {
      return this.clazzAchievedTargetStudentsRate;
    }

    /**
     * 班级人均收集家长动态比率
     */
    public @Nullable Double clazzAvgFeedsCollectedRate() {
      return this.clazzAvgFeedsCollectedRate;
    }

    /**
     * 班级所有学生的人均家长动态数
     */
    public @Nullable Double clazzAvgStudentsAllFeedsAmount() {
      return this.clazzAvgStudentsAllFeedsAmount;
    }

    /**
     * 班级人均收集家长动态数
     */
    public @Nullable Double clazzAvgStudentsCollectedFeedsAmount() {
      return this.clazzAvgStudentsCollectedFeedsAmount;
    }

    /**
     * 班级人均完成陪伴日记数
     */
    public @Nullable Double clazzAvgStudentsFinishedCompanionFeedsAmount() {
      return this.clazzAvgStudentsFinishedCompanionFeedsAmount;
    }

    /**
     * 班级人均完成成长计划任务数
     */
    public @Nullable Double clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount() {
      return this.clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount;
    }

    /**
     * 班级人均完成普通任务数
     */
    public @Nullable Double clazzAvgStudentsFinishedNormalTaskFeedsAmount() {
      return this.clazzAvgStudentsFinishedNormalTaskFeedsAmount;
    }

    /**
     * 班级人均发布动态数
     */
    public @Nullable Double clazzAvgStudentsPublishedFeedsAmount() {
      return this.clazzAvgStudentsPublishedFeedsAmount;
    }

    /**
     * Returns the ID value exactly as the mapper read it. It is null when the response held null
     * for clazzId.
     */
    public @Nullable String clazzId() {
      return this.clazzId;
    }

    /**
     * 已经使用APP的孩子人数
     */
    public @Nullable Integer clazzInitedStudentsAmount() {
      return this.clazzInitedStudentsAmount;
    }

    /**
     * 使用APP率
     */
    public @Nullable Double clazzInitedStudentsRate() {
      return this.clazzInitedStudentsRate;
    }

    public @Nullable String clazzName() {
      return this.clazzName;
    }

    /**
     * 总的注册学生人数
     */
    public @Nullable Integer clazzRegisteredStudentsAmount() {
      return this.clazzRegisteredStudentsAmount;
    }

    /**
     * 活动发布总数量
     */
    public @Nullable Integer clazzTeachersAllPublishedActivityFeedsAmount() {
      return this.clazzTeachersAllPublishedActivityFeedsAmount;
    }

    /**
     * 老师关联班级活动发布数
     */
    public @Nullable Integer clazzTeachersPublishedActivityFeedsAmount() {
      return this.clazzTeachersPublishedActivityFeedsAmount;
    }

    /**
     * 老师关联班级成长计划任务数
     */
    public @Nullable Integer clazzTeachersPublishedGrowPlanTaskFeedsAmount() {
      return this.clazzTeachersPublishedGrowPlanTaskFeedsAmount;
    }

    /**
     * 老师关联班级普通任务数
     */
    public @Nullable Integer clazzTeachersPublishedNormalTaskFeedsAmount() {
      return this.clazzTeachersPublishedNormalTaskFeedsAmount;
    }

    /**
     * 课程表精选选课数
     */
    public @Nullable Integer clazzTeachersSelectPublishedActivityFeedsAmount() {
      return this.clazzTeachersSelectPublishedActivityFeedsAmount;
    }

    public @Nullable String distributorName() {
      return this.distributorName;
    }

    public @Nullable String gradeName() {
      return this.gradeName;
    }

    public @Nullable String kindergartenId() {
      return this.kindergartenId;
    }

    public @Nullable String kindergartenName() {
      return this.kindergartenName;
    }

    /**
     * Writes all 24 values back in the same index order the mapper reads them. Null values are
     * passed through to the writer unchanged.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], clazzAchievedTargetStudentsAmount);
          writer.writeDouble($responseFields[2], clazzAchievedTargetStudentsRate);
          writer.writeDouble($responseFields[3], clazzAvgFeedsCollectedRate);
          writer.writeDouble($responseFields[4], clazzAvgStudentsAllFeedsAmount);
          writer.writeDouble($responseFields[5], clazzAvgStudentsCollectedFeedsAmount);
          writer.writeDouble($responseFields[6], clazzAvgStudentsFinishedCompanionFeedsAmount);
          writer.writeDouble($responseFields[7], clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount);
          writer.writeDouble($responseFields[8], clazzAvgStudentsFinishedNormalTaskFeedsAmount);
          writer.writeDouble($responseFields[9], clazzAvgStudentsPublishedFeedsAmount);
          // The cast matches the forCustomType entry at this index. The value is serialized
          // through the adapter registered for CustomType.ID.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[10], clazzId);
          writer.writeInt($responseFields[11], clazzInitedStudentsAmount);
          writer.writeDouble($responseFields[12], clazzInitedStudentsRate);
          writer.writeString($responseFields[13], clazzName);
          writer.writeInt($responseFields[14], clazzRegisteredStudentsAmount);
          writer.writeInt($responseFields[15], clazzTeachersAllPublishedActivityFeedsAmount);
          writer.writeInt($responseFields[16], clazzTeachersPublishedActivityFeedsAmount);
          writer.writeInt($responseFields[17], clazzTeachersPublishedGrowPlanTaskFeedsAmount);
          writer.writeInt($responseFields[18], clazzTeachersPublishedNormalTaskFeedsAmount);
          writer.writeInt($responseFields[19], clazzTeachersSelectPublishedActivityFeedsAmount);
          writer.writeString($responseFields[20], distributorName);
          writer.writeString($responseFields[21], gradeName);
          // As with clazzId, the cast depends on index 22 staying a custom-type entry.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[22], kindergartenId);
          writer.writeString($responseFields[23], kindergartenName);
        }
      };
    }

    /**
     * Built once from all 24 fields and cached. Null fields appear as the text "null".
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ClazzDataReport{"
          + "__typename=" + __typename + ", "
          + "clazzAchievedTargetStudentsAmount=" + clazzAchievedTargetStudentsAmount + ", "
          + "clazzAchievedTargetStudentsRate=" + clazzAchievedTargetStudentsRate + ", "
          + "clazzAvgFeedsCollectedRate=" + clazzAvgFeedsCollectedRate + ", "
          + "clazzAvgStudentsAllFeedsAmount=" + clazzAvgStudentsAllFeedsAmount + ", "
          + "clazzAvgStudentsCollectedFeedsAmount=" + clazzAvgStudentsCollectedFeedsAmount + ", "
          + "clazzAvgStudentsFinishedCompanionFeedsAmount=" + clazzAvgStudentsFinishedCompanionFeedsAmount + ", "
          + "clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount=" + clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount + ", "
          + "clazzAvgStudentsFinishedNormalTaskFeedsAmount=" + clazzAvgStudentsFinishedNormalTaskFeedsAmount + ", "
          + "clazzAvgStudentsPublishedFeedsAmount=" + clazzAvgStudentsPublishedFeedsAmount + ", "
          + "clazzId=" + clazzId + ", "
          + "clazzInitedStudentsAmount=" + clazzInitedStudentsAmount + ", "
          + "clazzInitedStudentsRate=" + clazzInitedStudentsRate + ", "
          + "clazzName=" + clazzName + ", "
          + "clazzRegisteredStudentsAmount=" + clazzRegisteredStudentsAmount + ", "
          + "clazzTeachersAllPublishedActivityFeedsAmount=" + clazzTeachersAllPublishedActivityFeedsAmount + ", "
          + "clazzTeachersPublishedActivityFeedsAmount=" + clazzTeachersPublishedActivityFeedsAmount + ", "
          + "clazzTeachersPublishedGrowPlanTaskFeedsAmount=" + clazzTeachersPublishedGrowPlanTaskFeedsAmount + ", "
          + "clazzTeachersPublishedNormalTaskFeedsAmount=" + clazzTeachersPublishedNormalTaskFeedsAmount + ", "
          + "clazzTeachersSelectPublishedActivityFeedsAmount=" + clazzTeachersSelectPublishedActivityFeedsAmount + ", "
          + "distributorName=" + distributorName + ", "
          + "gradeName=" + gradeName + ", "
          + "kindergartenId=" + kindergartenId + ", "
          + "kindergartenName=" + kindergartenName
          + "}";
      }
      return $toString;
    }

    /**
     * Compares every field. __typename uses a direct equals call, and every other field counts as
     * equal when both sides are null or they are equal by value.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClazzDataReport) {
        ClazzDataReport that = (ClazzDataReport) o;
        // The Double fields use Double.equals. Under that rule, two NaN values count as equal,
        // while 0.0 and -0.0 do not.
        return this.__typename.equals(that.__typename)
         && ((this.clazzAchievedTargetStudentsAmount == null) ? (that.clazzAchievedTargetStudentsAmount == null) : this.clazzAchievedTargetStudentsAmount.equals(that.clazzAchievedTargetStudentsAmount))
         && ((this.clazzAchievedTargetStudentsRate == null) ? (that.clazzAchievedTargetStudentsRate == null) : this.clazzAchievedTargetStudentsRate.equals(that.clazzAchievedTargetStudentsRate))
         && ((this.clazzAvgFeedsCollectedRate == null) ? (that.clazzAvgFeedsCollectedRate == null) : this.clazzAvgFeedsCollectedRate.equals(that.clazzAvgFeedsCollectedRate))
         && ((this.clazzAvgStudentsAllFeedsAmount == null) ? (that.clazzAvgStudentsAllFeedsAmount == null) : this.clazzAvgStudentsAllFeedsAmount.equals(that.clazzAvgStudentsAllFeedsAmount))
         && ((this.clazzAvgStudentsCollectedFeedsAmount == null) ? (that.clazzAvgStudentsCollectedFeedsAmount == null) : this.clazzAvgStudentsCollectedFeedsAmount.equals(that.clazzAvgStudentsCollectedFeedsAmount))
         && ((this.clazzAvgStudentsFinishedCompanionFeedsAmount == null) ? (that.clazzAvgStudentsFinishedCompanionFeedsAmount == null) : this.clazzAvgStudentsFinishedCompanionFeedsAmount.equals(that.clazzAvgStudentsFinishedCompanionFeedsAmount))
         && ((this.clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount == null) ? (that.clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount == null) : this.clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount.equals(that.clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount))
         && ((this.clazzAvgStudentsFinishedNormalTaskFeedsAmount == null) ? (that.clazzAvgStudentsFinishedNormalTaskFeedsAmount == null) : this.clazzAvgStudentsFinishedNormalTaskFeedsAmount.equals(that.clazzAvgStudentsFinishedNormalTaskFeedsAmount))
         && ((this.clazzAvgStudentsPublishedFeedsAmount == null) ? (that.clazzAvgStudentsPublishedFeedsAmount == null) : this.clazzAvgStudentsPublishedFeedsAmount.equals(that.clazzAvgStudentsPublishedFeedsAmount))
         && ((this.clazzId == null) ? (that.clazzId == null) : this.clazzId.equals(that.clazzId))
         && ((this.clazzInitedStudentsAmount == null) ? (that.clazzInitedStudentsAmount == null) : this.clazzInitedStudentsAmount.equals(that.clazzInitedStudentsAmount))
         && ((this.clazzInitedStudentsRate == null) ? (that.clazzInitedStudentsRate == null) : this.clazzInitedStudentsRate.equals(that.clazzInitedStudentsRate))
         && ((this.clazzName == null) ? (that.clazzName == null) : this.clazzName.equals(that.clazzName))
         && ((this.clazzRegisteredStudentsAmount == null) ? (that.clazzRegisteredStudentsAmount == null) : this.clazzRegisteredStudentsAmount.equals(that.clazzRegisteredStudentsAmount))
         && ((this.clazzTeachersAllPublishedActivityFeedsAmount == null) ? (that.clazzTeachersAllPublishedActivityFeedsAmount == null) : this.clazzTeachersAllPublishedActivityFeedsAmount.equals(that.clazzTeachersAllPublishedActivityFeedsAmount))
         && ((this.clazzTeachersPublishedActivityFeedsAmount == null) ? (that.clazzTeachersPublishedActivityFeedsAmount == null) : this.clazzTeachersPublishedActivityFeedsAmount.equals(that.clazzTeachersPublishedActivityFeedsAmount))
         && ((this.clazzTeachersPublishedGrowPlanTaskFeedsAmount == null) ? (that.clazzTeachersPublishedGrowPlanTaskFeedsAmount == null) : this.clazzTeachersPublishedGrowPlanTaskFeedsAmount.equals(that.clazzTeachersPublishedGrowPlanTaskFeedsAmount))
         && ((this.clazzTeachersPublishedNormalTaskFeedsAmount == null) ? (that.clazzTeachersPublishedNormalTaskFeedsAmount == null) : this.clazzTeachersPublishedNormalTaskFeedsAmount.equals(that.clazzTeachersPublishedNormalTaskFeedsAmount))
         && ((this.clazzTeachersSelectPublishedActivityFeedsAmount == null) ? (that.clazzTeachersSelectPublishedActivityFeedsAmount == null) : this.clazzTeachersSelectPublishedActivityFeedsAmount.equals(that.clazzTeachersSelectPublishedActivityFeedsAmount))
         && ((this.distributorName == null) ? (that.distributorName == null) : this.distributorName.equals(that.distributorName))
         && ((this.gradeName == null) ? (that.gradeName == null) : this.gradeName.equals(that.gradeName))
         && ((this.kindergartenId == null) ? (that.kindergartenId == null) : this.kindergartenId.equals(that.kindergartenId))
         && ((this.kindergartenName == null) ? (that.kindergartenName == null) : this.kindergartenName.equals(that.kindergartenName));
      }
      return false;
    }

    /**
     * Folds the fields in declaration order. For each one it multiplies by 1000003 and XORs in the
     * field's hash, or 0 for null. With __typename "X", whose String hash is 88, the first step
     * gives 1000003 ^ 88 = 999963. Later multiplications overflow and wrap in int arithmetic, and
     * reordering the fields would change the result.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (clazzAchievedTargetStudentsAmount == null) ? 0 : clazzAchievedTargetStudentsAmount.hashCode();
        h *= 1000003;
        h ^= (clazzAchievedTargetStudentsRate == null) ? 0 : clazzAchievedTargetStudentsRate.hashCode();
        h *= 1000003;
        h ^= (clazzAvgFeedsCollectedRate == null) ? 0 : clazzAvgFeedsCollectedRate.hashCode();
        h *= 1000003;
        h ^= (clazzAvgStudentsAllFeedsAmount == null) ? 0 : clazzAvgStudentsAllFeedsAmount.hashCode();
        h *= 1000003;
        h ^= (clazzAvgStudentsCollectedFeedsAmount == null) ? 0 : clazzAvgStudentsCollectedFeedsAmount.hashCode();
        h *= 1000003;
        h ^= (clazzAvgStudentsFinishedCompanionFeedsAmount == null) ? 0 : clazzAvgStudentsFinishedCompanionFeedsAmount.hashCode();
        h *= 1000003;
        h ^= (clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount == null) ? 0 : clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount.hashCode();
        h *= 1000003;
        h ^= (clazzAvgStudentsFinishedNormalTaskFeedsAmount == null) ? 0 : clazzAvgStudentsFinishedNormalTaskFeedsAmount.hashCode();
        h *= 1000003;
        h ^= (clazzAvgStudentsPublishedFeedsAmount == null) ? 0 : clazzAvgStudentsPublishedFeedsAmount.hashCode();
        h *= 1000003;
        h ^= (clazzId == null) ? 0 : clazzId.hashCode();
        h *= 1000003;
        h ^= (clazzInitedStudentsAmount == null) ? 0 : clazzInitedStudentsAmount.hashCode();
        h *= 1000003;
        h ^= (clazzInitedStudentsRate == null) ? 0 : clazzInitedStudentsRate.hashCode();
        h *= 1000003;
        h ^= (clazzName == null) ? 0 : clazzName.hashCode();
        h *= 1000003;
        h ^= (clazzRegisteredStudentsAmount == null) ? 0 : clazzRegisteredStudentsAmount.hashCode();
        h *= 1000003;
        h ^= (clazzTeachersAllPublishedActivityFeedsAmount == null) ? 0 : clazzTeachersAllPublishedActivityFeedsAmount.hashCode();
        h *= 1000003;
        h ^= (clazzTeachersPublishedActivityFeedsAmount == null) ? 0 : clazzTeachersPublishedActivityFeedsAmount.hashCode();
        h *= 1000003;
        h ^= (clazzTeachersPublishedGrowPlanTaskFeedsAmount == null) ? 0 : clazzTeachersPublishedGrowPlanTaskFeedsAmount.hashCode();
        h *= 1000003;
        h ^= (clazzTeachersPublishedNormalTaskFeedsAmount == null) ? 0 : clazzTeachersPublishedNormalTaskFeedsAmount.hashCode();
        h *= 1000003;
        h ^= (clazzTeachersSelectPublishedActivityFeedsAmount == null) ? 0 : clazzTeachersSelectPublishedActivityFeedsAmount.hashCode();
        h *= 1000003;
        h ^= (distributorName == null) ? 0 : distributorName.hashCode();
        h *= 1000003;
        h ^= (gradeName == null) ? 0 : gradeName.hashCode();
        h *= 1000003;
        h ^= (kindergartenId == null) ? 0 : kindergartenId.hashCode();
        h *= 1000003;
        h ^= (kindergartenName == null) ? 0 : kindergartenName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every current value into a new builder, so a caller can change some fields and
     * build() a new row while this one stays unchanged.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .clazzAchievedTargetStudentsAmount(clazzAchievedTargetStudentsAmount)
        .clazzAchievedTargetStudentsRate(clazzAchievedTargetStudentsRate)
        .clazzAvgFeedsCollectedRate(clazzAvgFeedsCollectedRate)
        .clazzAvgStudentsAllFeedsAmount(clazzAvgStudentsAllFeedsAmount)
        .clazzAvgStudentsCollectedFeedsAmount(clazzAvgStudentsCollectedFeedsAmount)
        .clazzAvgStudentsFinishedCompanionFeedsAmount(clazzAvgStudentsFinishedCompanionFeedsAmount)
        .clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount(clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount)
        .clazzAvgStudentsFinishedNormalTaskFeedsAmount(clazzAvgStudentsFinishedNormalTaskFeedsAmount)
        .clazzAvgStudentsPublishedFeedsAmount(clazzAvgStudentsPublishedFeedsAmount)
        .clazzId(clazzId)
        .clazzInitedStudentsAmount(clazzInitedStudentsAmount)
        .clazzInitedStudentsRate(clazzInitedStudentsRate)
        .clazzName(clazzName)
        .clazzRegisteredStudentsAmount(clazzRegisteredStudentsAmount)
        .clazzTeachersAllPublishedActivityFeedsAmount(clazzTeachersAllPublishedActivityFeedsAmount)
        .clazzTeachersPublishedActivityFeedsAmount(clazzTeachersPublishedActivityFeedsAmount)
        .clazzTeachersPublishedGrowPlanTaskFeedsAmount(clazzTeachersPublishedGrowPlanTaskFeedsAmount)
        .clazzTeachersPublishedNormalTaskFeedsAmount(clazzTeachersPublishedNormalTaskFeedsAmount)
        .clazzTeachersSelectPublishedActivityFeedsAmount(clazzTeachersSelectPublishedActivityFeedsAmount)
        .distributorName(distributorName)
        .gradeName(gradeName)
        .kindergartenId(kindergartenId)
        .kindergartenName(kindergartenName);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable builder for rows. Setters accept null freely, and only build() enforces the one
     * required field.
     */
    public static final class Builder {
      /**
       * Starts as null, and build() fails unless __typename() is called with a non-null value
       * before it. Rows obtained through toBuilder() already have this value set.
       */
      private @NotNull String __typename;

      private @Nullable Integer clazzAchievedTargetStudentsAmount;

      private @Nullable Double clazzAchievedTargetStudentsRate;

      private @Nullable Double clazzAvgFeedsCollectedRate;

      private @Nullable Double clazzAvgStudentsAllFeedsAmount;

      private @Nullable Double clazzAvgStudentsCollectedFeedsAmount;

      private @Nullable Double clazzAvgStudentsFinishedCompanionFeedsAmount;

      private @Nullable Double clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount;

      private @Nullable Double clazzAvgStudentsFinishedNormalTaskFeedsAmount;

      private @Nullable Double clazzAvgStudentsPublishedFeedsAmount;

      private @Nullable String clazzId;

      private @Nullable Integer clazzInitedStudentsAmount;

      private @Nullable Double clazzInitedStudentsRate;

      private @Nullable String clazzName;

      private @Nullable Integer clazzRegisteredStudentsAmount;

      private @Nullable Integer clazzTeachersAllPublishedActivityFeedsAmount;

      private @Nullable Integer clazzTeachersPublishedActivityFeedsAmount;

      private @Nullable Integer clazzTeachersPublishedGrowPlanTaskFeedsAmount;

      private @Nullable Integer clazzTeachersPublishedNormalTaskFeedsAmount;

      private @Nullable Integer clazzTeachersSelectPublishedActivityFeedsAmount;

      private @Nullable String distributorName;

      private @Nullable String gradeName;

      private @Nullable String kindergartenId;

      private @Nullable String kindergartenName;

      Builder() {
      }

      /**
       * Does not check for null itself, so a null passed here is reported only when build() runs.
       */
      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 已经达成学习目标的孩子人数
      */
      public Builder clazzAchievedTargetStudentsAmount(@Nullable Integer clazzAchievedTargetStudentsAmount) {
        this.clazzAchievedTargetStudentsAmount = clazzAchievedTargetStudentsAmount;
        return this;
      }

      /**
       * 达成学习目标比率
      */
      public Builder clazzAchievedTargetStudentsRate(@Nullable Double clazzAchievedTargetStudentsRate) {
        this.clazzAchievedTargetStudentsRate = clazzAchievedTargetStudentsRate;
        return this;
      }

      /**
       * 班级人均收集家长动态比率
      */
      public Builder clazzAvgFeedsCollectedRate(@Nullable Double clazzAvgFeedsCollectedRate) {
        this.clazzAvgFeedsCollectedRate = clazzAvgFeedsCollectedRate;
        return this;
      }

      /**
       * 班级所有学生的人均家长动态数
      */
      public Builder clazzAvgStudentsAllFeedsAmount(@Nullable Double clazzAvgStudentsAllFeedsAmount) {
        this.clazzAvgStudentsAllFeedsAmount = clazzAvgStudentsAllFeedsAmount;
        return this;
      }

      /**
       * 班级人均收集家长动态数
      */
      public Builder clazzAvgStudentsCollectedFeedsAmount(@Nullable Double clazzAvgStudentsCollectedFeedsAmount) {
        this.clazzAvgStudentsCollectedFeedsAmount = clazzAvgStudentsCollectedFeedsAmount;
        return this;
      }

      /**
       * 班级人均完成陪伴日记数
      */
      public Builder clazzAvgStudentsFinishedCompanionFeedsAmount(
          @Nullable Double clazzAvgStudentsFinishedCompanionFeedsAmount) {
        this.clazzAvgStudentsFinishedCompanionFeedsAmount = clazzAvgStudentsFinishedCompanionFeedsAmount;
        return this;
      }

      /**
       * 班级人均完成成长计划任务数
      */
      public Builder clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount(
          @Nullable Double clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount) {
        this.clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount = clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount;
        return this;
      }

      /**
       * 班级人均完成普通任务数
      */
      public Builder clazzAvgStudentsFinishedNormalTaskFeedsAmount(
          @Nullable Double clazzAvgStudentsFinishedNormalTaskFeedsAmount) {
        this.clazzAvgStudentsFinishedNormalTaskFeedsAmount = clazzAvgStudentsFinishedNormalTaskFeedsAmount;
        return this;
      }

      /**
       * 班级人均发布动态数
      */
      public Builder clazzAvgStudentsPublishedFeedsAmount(@Nullable Double clazzAvgStudentsPublishedFeedsAmount) {
        this.clazzAvgStudentsPublishedFeedsAmount = clazzAvgStudentsPublishedFeedsAmount;
        return this;
      }

      public Builder clazzId(@Nullable String clazzId) {
        this.clazzId = clazzId;
        return this;
      }

      /**
       * 已经使用APP的孩子人数
      */
      public Builder clazzInitedStudentsAmount(@Nullable Integer clazzInitedStudentsAmount) {
        this.clazzInitedStudentsAmount = clazzInitedStudentsAmount;
        return this;
      }

      /**
       * 使用APP率
      */
      public Builder clazzInitedStudentsRate(@Nullable Double clazzInitedStudentsRate) {
        this.clazzInitedStudentsRate = clazzInitedStudentsRate;
        return this;
      }

      public Builder clazzName(@Nullable String clazzName) {
        this.clazzName = clazzName;
        return this;
      }

      /**
       * 总的注册学生人数
      */
      public Builder clazzRegisteredStudentsAmount(@Nullable Integer clazzRegisteredStudentsAmount) {
        this.clazzRegisteredStudentsAmount = clazzRegisteredStudentsAmount;
        return this;
      }

      /**
       * 活动发布总数量
      */
      public Builder clazzTeachersAllPublishedActivityFeedsAmount(
          @Nullable Integer clazzTeachersAllPublishedActivityFeedsAmount) {
        this.clazzTeachersAllPublishedActivityFeedsAmount = clazzTeachersAllPublishedActivityFeedsAmount;
        return this;
      }

      /**
       * 老师关联班级活动发布数
      */
      public Builder clazzTeachersPublishedActivityFeedsAmount(
          @Nullable Integer clazzTeachersPublishedActivityFeedsAmount) {
        this.clazzTeachersPublishedActivityFeedsAmount = clazzTeachersPublishedActivityFeedsAmount;
        return this;
      }

      /**
       * 老师关联班级成长计划任务数
      */
      public Builder clazzTeachersPublishedGrowPlanTaskFeedsAmount(
          @Nullable Integer clazzTeachersPublishedGrowPlanTaskFeedsAmount) {
        this.clazzTeachersPublishedGrowPlanTaskFeedsAmount = clazzTeachersPublishedGrowPlanTaskFeedsAmount;
        return this;
      }

      /**
       * 老师关联班级普通任务数
      */
      public Builder clazzTeachersPublishedNormalTaskFeedsAmount(
          @Nullable Integer clazzTeachersPublishedNormalTaskFeedsAmount) {
        this.clazzTeachersPublishedNormalTaskFeedsAmount = clazzTeachersPublishedNormalTaskFeedsAmount;
        return this;
      }

      /**
       * 课程表精选选课数
      */
      public Builder clazzTeachersSelectPublishedActivityFeedsAmount(
          @Nullable Integer clazzTeachersSelectPublishedActivityFeedsAmount) {
        this.clazzTeachersSelectPublishedActivityFeedsAmount = clazzTeachersSelectPublishedActivityFeedsAmount;
        return this;
      }

      public Builder distributorName(@Nullable String distributorName) {
        this.distributorName = distributorName;
        return this;
      }

      public Builder gradeName(@Nullable String gradeName) {
        this.gradeName = gradeName;
        return this;
      }

      public Builder kindergartenId(@Nullable String kindergartenId) {
        this.kindergartenId = kindergartenId;
        return this;
      }

      public Builder kindergartenName(@Nullable String kindergartenName) {
        this.kindergartenName = kindergartenName;
        return this;
      }

      /**
       * The argument order here must match the constructor's parameter order. Many neighbouring
       * parameters share a type, so the compiler would not catch a swap.
       */
      public ClazzDataReport build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ClazzDataReport(__typename, clazzAchievedTargetStudentsAmount, clazzAchievedTargetStudentsRate, clazzAvgFeedsCollectedRate, clazzAvgStudentsAllFeedsAmount, clazzAvgStudentsCollectedFeedsAmount, clazzAvgStudentsFinishedCompanionFeedsAmount, clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount, clazzAvgStudentsFinishedNormalTaskFeedsAmount, clazzAvgStudentsPublishedFeedsAmount, clazzId, clazzInitedStudentsAmount, clazzInitedStudentsRate, clazzName, clazzRegisteredStudentsAmount, clazzTeachersAllPublishedActivityFeedsAmount, clazzTeachersPublishedActivityFeedsAmount, clazzTeachersPublishedGrowPlanTaskFeedsAmount, clazzTeachersPublishedNormalTaskFeedsAmount, clazzTeachersSelectPublishedActivityFeedsAmount, distributorName, gradeName, kindergartenId, kindergartenName);
      }
    }

    /**
     * Reads one row from a response object by fetching each field through its ResponseField
     * descriptor, then builds the row through the constructor. That constructor rejects a row
     * whose __typename is null.
     */
    public static final class Mapper implements ResponseFieldMapper<ClazzDataReport> {
      @Override
      public ClazzDataReport map(ResponseReader reader) {
        // Read first and passed into the constructor's null check. If the response has no
        // __typename, the whole row fails to map.
        final String __typename = reader.readString($responseFields[0]);
        final Integer clazzAchievedTargetStudentsAmount = reader.readInt($responseFields[1]);
        final Double clazzAchievedTargetStudentsRate = reader.readDouble($responseFields[2]);
        final Double clazzAvgFeedsCollectedRate = reader.readDouble($responseFields[3]);
        final Double clazzAvgStudentsAllFeedsAmount = reader.readDouble($responseFields[4]);
        final Double clazzAvgStudentsCollectedFeedsAmount = reader.readDouble($responseFields[5]);
        final Double clazzAvgStudentsFinishedCompanionFeedsAmount = reader.readDouble($responseFields[6]);
        final Double clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount = reader.readDouble($responseFields[7]);
        final Double clazzAvgStudentsFinishedNormalTaskFeedsAmount = reader.readDouble($responseFields[8]);
        final Double clazzAvgStudentsPublishedFeedsAmount = reader.readDouble($responseFields[9]);
        // readCustomType returns Object. The cast assumes the ID adapter in use yields a String,
        // and any other type raises ClassCastException here.
        final String clazzId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[10]);
        final Integer clazzInitedStudentsAmount = reader.readInt($responseFields[11]);
        final Double clazzInitedStudentsRate = reader.readDouble($responseFields[12]);
        final String clazzName = reader.readString($responseFields[13]);
        final Integer clazzRegisteredStudentsAmount = reader.readInt($responseFields[14]);
        final Integer clazzTeachersAllPublishedActivityFeedsAmount = reader.readInt($responseFields[15]);
        final Integer clazzTeachersPublishedActivityFeedsAmount = reader.readInt($responseFields[16]);
        final Integer clazzTeachersPublishedGrowPlanTaskFeedsAmount = reader.readInt($responseFields[17]);
        final Integer clazzTeachersPublishedNormalTaskFeedsAmount = reader.readInt($responseFields[18]);
        final Integer clazzTeachersSelectPublishedActivityFeedsAmount = reader.readInt($responseFields[19]);
        final String distributorName = reader.readString($responseFields[20]);
        final String gradeName = reader.readString($responseFields[21]);
        // Same cast rule as for clazzId, applied to the descriptor at index 22.
        final String kindergartenId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[22]);
        final String kindergartenName = reader.readString($responseFields[23]);
        // The values go into the constructor in the same order as $responseFields. A reordered
        // array must be matched by a reordered argument list here as well.
        return new ClazzDataReport(__typename, clazzAchievedTargetStudentsAmount, clazzAchievedTargetStudentsRate, clazzAvgFeedsCollectedRate, clazzAvgStudentsAllFeedsAmount, clazzAvgStudentsCollectedFeedsAmount, clazzAvgStudentsFinishedCompanionFeedsAmount, clazzAvgStudentsFinishedGrowPlanTaskFeedsAmount, clazzAvgStudentsFinishedNormalTaskFeedsAmount, clazzAvgStudentsPublishedFeedsAmount, clazzId, clazzInitedStudentsAmount, clazzInitedStudentsRate, clazzName, clazzRegisteredStudentsAmount, clazzTeachersAllPublishedActivityFeedsAmount, clazzTeachersPublishedActivityFeedsAmount, clazzTeachersPublishedGrowPlanTaskFeedsAmount, clazzTeachersPublishedNormalTaskFeedsAmount, clazzTeachersSelectPublishedActivityFeedsAmount, distributorName, gradeName, kindergartenId, kindergartenName);
      }
    }
  }
}
