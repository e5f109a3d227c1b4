/*
 * Builds and decodes a single GraphQL query for the Apollo client. Given one required id, it asks
 * the server for a statistics object that holds a list of per-day records, and turns the JSON
 * reply into immutable Java objects. Callers create it through the constructor or the Builder, and
 * the id goes into Variables, which supplies both the variable map and a marshaller that writes
 * the id as an ID scalar alongside QUERY_DOCUMENT. On the way back, parse hands the reply to the
 * library parser, which runs Data.Mapper, then HabitClockStatistics.Mapper, then
 * DailyDataList.Mapper once for each list element. Each model class pairs a $responseFields array
 * with a mapper and a marshaller that address fields by the same indices, and offers a builder
 * plus toBuilder for making edited copies.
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
import com.obviro.library.api.type.HabitClockDailyDataStatusEnum;
import com.obviro.library.api.type.HabitClockHealthCodeStatusEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The three type arguments make the parsed data type and the type handed to callers the same Data
 * class, which is why wrapData can return its argument unchanged.
 */
@SuppressWarnings("all")
public final class HabitClockStatisticsQuery implements Query<HabitClockStatisticsQuery.Data, HabitClockStatisticsQuery.Data, HabitClockStatisticsQuery.Variables> {
  /**
   * Returned as is by operationId(); nothing in this class recomputes it from QUERY_DOCUMENT, so
   * editing the document text leaves this value untouched.
   */
  public static final String OPERATION_ID = "e5631e06e968dcd86a0fe90bfdeac2fee0ba4858bfa68171074667b09e25af83";

  /**
   * Minified once when the class is initialised. The selection set must match the $responseFields
   * arrays below field for field, and the $id variable declared as ID! is the one Variables
   * supplies.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query HabitClockStatisticsQuery($id: ID!) {\n"
        + "  habitClockStatistics(id: $id) {\n"
        + "    __typename\n"
        + "    dailyDataList {\n"
        + "      __typename\n"
        + "      date\n"
        + "      finishedCount\n"
        + "      index\n"
        + "      isToday\n"
        + "      rawDate\n"
        + "      status\n"
        + "      unfinishedCount\n"
        + "      numOfGreenCode\n"
        + "      numOfRedCode\n"
        + "      numOfYellowCode\n"
        + "      numOfUnidentifiedCode\n"
        + "      healthCodeStatus\n"
        + "      isHealthCodeClock\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous instance, so name() hands back the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "HabitClockStatisticsQuery";
    }
  };

  /**
   * Created once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final HabitClockStatisticsQuery.Variables variables;

  public HabitClockStatisticsQuery(@NotNull String id) {
    // Rejects a null id up front; the Variables constructor does no check of its own, so this
    // guard covers queries built directly and those built through Builder.
    Utils.checkNotNull(id, "id == null");
    variables = new HabitClockStatisticsQuery.Variables(id);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public HabitClockStatisticsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new top-level mapper on each call; it creates its own nested mappers, so no mapper
    // object is shared between two responses parsed through separate calls.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Delegates to the library parser, which reads the JSON from source and builds the data
    // through this operation's responseFieldMapper(), so decoding always starts at Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so only the library's default scalar adapters apply;
    // callers that need other custom-scalar adapters must use the two-argument overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(HabitClockStatisticsQuery.Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * Holds one entry, the optional object field habitClockStatistics. Its argument map binds the
     * GraphQL argument id to the operation variable named id (kind Variable), so the value comes
     * from Variables rather than being written into the query text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("habitClockStatistics", "habitClockStatistics", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server sends null for this optional field.
     */
    final @Nullable HabitClockStatisticsQuery.HabitClockStatistics habitClockStatistics;

    /**
     * Lazily filled caches for toString and hashCode. They are volatile so that a value computed
     * on one thread is visible to others; two threads may both compute it, but they store equal
     * results.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is stored. Because both fields are volatile, a thread that sees
     * true also sees the stored hash, and the flag also keeps a genuine hash of 0 from being
     * recomputed each time.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable HabitClockStatisticsQuery.HabitClockStatistics habitClockStatistics) {
      this.habitClockStatistics = habitClockStatistics;
    }

    public @Nullable HabitClockStatisticsQuery.HabitClockStatistics habitClockStatistics() {
      return this.habitClockStatistics;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object; otherwise the child's own marshaller writes
          // its fields under this key.
          writer.writeObject($responseFields[0], habitClockStatistics != null ? habitClockStatistics.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards, so the cached text stays correct only while
      // the referenced objects, such as the day list, are not changed after construction.
      if ($toString == null) {
        $toString = "Data{"
          + "habitClockStatistics=" + habitClockStatistics
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HabitClockStatisticsQuery.Data) {
        HabitClockStatisticsQuery.Data that = (HabitClockStatisticsQuery.Data) o;
        // The comparison is null-safe, so two Data objects that both lack a child compare equal.
        return ((this.habitClockStatistics == null) ? (that.habitClockStatistics == null) : this.habitClockStatistics.equals(that.habitClockStatistics));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts from 1, multiplies by 1000003 and XORs in the child's hash; with a null child this
      // gives 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (habitClockStatistics == null) ? 0 : habitClockStatistics.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies the child reference, so the new builder starts from the same child object rather
      // than from a deep copy.
      return new Builder()
        .habitClockStatistics(habitClockStatistics);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable HabitClockStatisticsQuery.HabitClockStatistics habitClockStatistics;

      Builder() {
      }

      public HabitClockStatisticsQuery.Data.Builder habitClockStatistics(@Nullable HabitClockStatisticsQuery.HabitClockStatistics habitClockStatistics) {
        this.habitClockStatistics = habitClockStatistics;
        return this;
      }

      /**
       * Edits the child instead of replacing it. It starts from a builder of the current child, or
       * an empty builder when none is set, lets the mutator change it, and then builds the result.
       */
      public HabitClockStatisticsQuery.Data.Builder habitClockStatistics(@NotNull Mutator<HabitClockStatisticsQuery.HabitClockStatistics.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // With no current child, the mutator must set __typename, or
        // HabitClockStatistics.Builder.build fails its null check.
        HabitClockStatisticsQuery.HabitClockStatistics.Builder builder = this.habitClockStatistics != null ? this.habitClockStatistics.toBuilder() : HabitClockStatisticsQuery.HabitClockStatistics.builder();
        mutator.accept(builder);
        this.habitClockStatistics = builder.build();
        return this;
      }

      public HabitClockStatisticsQuery.Data build() {
        return new HabitClockStatisticsQuery.Data(habitClockStatistics);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each read; it holds its own nested mapper for
       * the list elements.
       */
      final HabitClockStatisticsQuery.HabitClockStatistics.Mapper habitClockStatisticsFieldMapper = new HabitClockStatisticsQuery.HabitClockStatistics.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The library calls this reader only when the object is present, so a null field leaves
        // habitClockStatistics null.
        final @Nullable HabitClockStatisticsQuery.HabitClockStatistics habitClockStatistics = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<HabitClockStatisticsQuery.HabitClockStatistics>() {
          @Override
          public HabitClockStatistics read(ResponseReader reader) {
            return habitClockStatisticsFieldMapper.map(reader);
          }
        });
        return new Data(habitClockStatistics);
      }
    }
  }

  public static class HabitClockStatistics {
    /**
     * The order matters: [0] is the required __typename string and [1] is the optional
     * dailyDataList. Both the marshaller and the Mapper address fields by these indices.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("dailyDataList", "dailyDataList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the server sends null. The list is stored as given, without a copy, and it may
     * hold null elements produced by the mutator-based builder method.
     */
    final @Nullable java.util.List<DailyDataList> dailyDataList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public HabitClockStatistics(@NotNull String __typename,
        @Nullable java.util.List<DailyDataList> dailyDataList) {
      // __typename is required, so a missing type name in the reply fails here and the object is
      // not built.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.dailyDataList = dailyDataList;
    }

    /**
     * The name of the current Object type at runtime.
     */
    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable java.util.List<DailyDataList> dailyDataList() {
      return this.dailyDataList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeList passes the list to this writer. Each element is cast and written through its
          // own marshaller, so every element must be a non-null DailyDataList.
          writer.writeList($responseFields[1], dailyDataList, new ResponseWriter.ListWriter() {
            @Override
            public void write(java.util.List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((DailyDataList) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HabitClockStatistics{"
          + "__typename=" + __typename + ", "
          + "dailyDataList=" + dailyDataList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HabitClockStatistics) {
        HabitClockStatistics that = (HabitClockStatistics) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // list uses List.equals, so both element order and element equality matter.
        return this.__typename.equals(that.__typename)
         && ((this.dailyDataList == null) ? (that.dailyDataList == null) : this.dailyDataList.equals(that.dailyDataList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of multiply-and-XOR: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ listHash,
      // where listHash is 0 when the list is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (dailyDataList == null) ? 0 : dailyDataList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies references, so the builder shares the same list object until a setter replaces it.
      return new Builder()
        .__typename(__typename)
        .dailyDataList(dailyDataList);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      /**
       * Nullable here so that a partly filled builder is allowed; build() enforces the non-null
       * rule.
       */
      private @Nullable String __typename;

      private @Nullable java.util.List<DailyDataList> dailyDataList;

      Builder() {
      }

      public HabitClockStatisticsQuery.HabitClockStatistics.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public HabitClockStatisticsQuery.HabitClockStatistics.Builder dailyDataList(
          @Nullable java.util.List<DailyDataList> dailyDataList) {
        this.dailyDataList = dailyDataList;
        return this;
      }

      public HabitClockStatisticsQuery.HabitClockStatistics.Builder dailyDataList(
          @NotNull Mutator<java.util.List<DailyDataList.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Turns the current list into a list of builders and keeps null elements as null at the
        // same positions; when no list is set, the mutator starts from an empty list.
        java.util.List<DailyDataList.Builder> builders = new java.util.ArrayList<>();
        if (this.dailyDataList != null) {
          for (DailyDataList item : this.dailyDataList) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        // The mutator may change, add, remove or reorder builders, and the list it leaves behind
        // is exactly what gets rebuilt.
        mutator.accept(builders);
        // The result is rebuilt into a new ArrayList, so after this call dailyDataList is never
        // null, even when it was null before and the mutator added nothing.
        java.util.List<DailyDataList> result = new java.util.ArrayList<>();
        for (DailyDataList.Builder item : builders) {
          result.add(item != null ? item.build() : null);
        }
        this.dailyDataList = result;
        return this;
      }

      public HabitClockStatisticsQuery.HabitClockStatistics build() {
        // A builder with no __typename set fails here, before the constructor is reached.
        Utils.checkNotNull(__typename, "__typename == null");
        return new HabitClockStatistics(__typename, dailyDataList);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<HabitClockStatistics> {
      /**
       * One element mapper, reused for every element of every list this Mapper reads.
       */
      final HabitClockStatisticsQuery.DailyDataList.Mapper dailyDataListFieldMapper = new HabitClockStatisticsQuery.DailyDataList.Mapper();

      @Override
      public HabitClockStatistics map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        // The list reader is called once per element, and each element is read as an object
        // through the shared DailyDataList mapper; a null list field gives a null dailyDataList.
        final @Nullable java.util.List<HabitClockStatisticsQuery.DailyDataList> dailyDataList = reader.readList(
            $responseFields[1],
            new ResponseReader.ListReader<HabitClockStatisticsQuery.DailyDataList>() {
              @Override
              public HabitClockStatisticsQuery.DailyDataList read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<HabitClockStatisticsQuery.DailyDataList>() {
                  @Override
                  public HabitClockStatisticsQuery.DailyDataList read(ResponseReader reader) {
                    return dailyDataListFieldMapper.map(reader);
                  }
                });
              }
            });
        return new HabitClockStatistics(__typename, dailyDataList);
      }
    }
  }

  public static class DailyDataList {
    /**
     * Fourteen entries, read and written strictly by index. Only healthCodeStatus is optional. The
     * counts are Int, the two flags are Boolean, and status and healthCodeStatus travel as strings
     * that map to enums.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("finishedCount", "finishedCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("index", "index", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isToday", "isToday", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("rawDate", "rawDate", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("unfinishedCount", "unfinishedCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("numOfGreenCode", "numOfGreenCode", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("numOfRedCode", "numOfRedCode", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("numOfYellowCode", "numOfYellowCode", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("numOfUnidentifiedCode", "numOfUnidentifiedCode", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("healthCodeStatus", "healthCodeStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isHealthCodeClock", "isHealthCodeClock", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String date;

    final int finishedCount;

    final int index;

    final boolean isToday;

    final @NotNull String rawDate;

    /**
     * Required, so it is never null in a built object, unlike healthCodeStatus below.
     */
    final @NotNull HabitClockDailyDataStatusEnum status;

    final int unfinishedCount;

    final int numOfGreenCode;

    final int numOfRedCode;

    final int numOfYellowCode;

    final int numOfUnidentifiedCode;

    final @Nullable HabitClockHealthCodeStatusEnum healthCodeStatus;

    final boolean isHealthCodeClock;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public DailyDataList(@NotNull String __typename, @NotNull String date, int finishedCount,
        int index, boolean isToday, @NotNull String rawDate,
        @NotNull HabitClockDailyDataStatusEnum status, int unfinishedCount, int numOfGreenCode,
        int numOfRedCode, int numOfYellowCode, int numOfUnidentifiedCode,
        @Nullable HabitClockHealthCodeStatusEnum healthCodeStatus, boolean isHealthCodeClock) {
      // Only the four required reference fields are checked; healthCodeStatus may be null, and the
      // primitive fields cannot be.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = Utils.checkNotNull(date, "date == null");
      this.finishedCount = finishedCount;
      this.index = index;
      this.isToday = isToday;
      this.rawDate = Utils.checkNotNull(rawDate, "rawDate == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.unfinishedCount = unfinishedCount;
      this.numOfGreenCode = numOfGreenCode;
      this.numOfRedCode = numOfRedCode;
      this.numOfYellowCode = numOfYellowCode;
      this.numOfUnidentifiedCode = numOfUnidentifiedCode;
      this.healthCodeStatus = healthCodeStatus;
      this.isHealthCodeClock = isHealthCodeClock;
    }

    /**
     * The name of the current Object type at runtime.
     */
    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String date() {
      return this.date;
    }

    public int finishedCount() {
      return this.finishedCount;
    }

    public int index() {
      return this.index;
    }

    public boolean isToday() {
      return this.isToday;
    }

    public @NotNull String rawDate() {
      return this.rawDate;
    }

    public @NotNull HabitClockDailyDataStatusEnum status() {
      return this.status;
    }

    public int unfinishedCount() {
      return this.unfinishedCount;
    }

    public int numOfGreenCode() {
      return this.numOfGreenCode;
    }

    public int numOfRedCode() {
      return this.numOfRedCode;
    }

    public int numOfYellowCode() {
      return this.numOfYellowCode;
    }

    public int numOfUnidentifiedCode() {
      return this.numOfUnidentifiedCode;
    }

    public @Nullable HabitClockHealthCodeStatusEnum healthCodeStatus() {
      return this.healthCodeStatus;
    }

    public boolean isHealthCodeClock() {
      return this.isHealthCodeClock;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeInt($responseFields[2], finishedCount);
          writer.writeInt($responseFields[3], index);
          writer.writeBoolean($responseFields[4], isToday);
          writer.writeString($responseFields[5], rawDate);
          // Enums are written back as their raw string values, which is the same form the Mapper
          // reads them from.
          writer.writeString($responseFields[6], status.rawValue());
          writer.writeInt($responseFields[7], unfinishedCount);
          writer.writeInt($responseFields[8], numOfGreenCode);
          writer.writeInt($responseFields[9], numOfRedCode);
          writer.writeInt($responseFields[10], numOfYellowCode);
          writer.writeInt($responseFields[11], numOfUnidentifiedCode);
          // A missing healthCodeStatus is written as null, which matches its optional response
          // field.
          writer.writeString($responseFields[12], healthCodeStatus != null ? healthCodeStatus.rawValue() : null);
          writer.writeBoolean($responseFields[13], isHealthCodeClock);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DailyDataList{"
          + "__typename=" + __typename + ", "
          + "date=" + date + ", "
          + "finishedCount=" + finishedCount + ", "
          + "index=" + index + ", "
          + "isToday=" + isToday + ", "
          + "rawDate=" + rawDate + ", "
          + "status=" + status + ", "
          + "unfinishedCount=" + unfinishedCount + ", "
          + "numOfGreenCode=" + numOfGreenCode + ", "
          + "numOfRedCode=" + numOfRedCode + ", "
          + "numOfYellowCode=" + numOfYellowCode + ", "
          + "numOfUnidentifiedCode=" + numOfUnidentifiedCode + ", "
          + "healthCodeStatus=" + healthCodeStatus + ", "
          + "isHealthCodeClock=" + isHealthCodeClock
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DailyDataList) {
        DailyDataList that = (DailyDataList) o;
        // All fourteen fields take part in the comparison, and only healthCodeStatus needs a
        // null-safe test.
        return this.__typename.equals(that.__typename)
         && this.date.equals(that.date)
         && this.finishedCount == that.finishedCount
         && this.index == that.index
         && this.isToday == that.isToday
         && this.rawDate.equals(that.rawDate)
         && this.status.equals(that.status)
         && this.unfinishedCount == that.unfinishedCount
         && this.numOfGreenCode == that.numOfGreenCode
         && this.numOfRedCode == that.numOfRedCode
         && this.numOfYellowCode == that.numOfYellowCode
         && this.numOfUnidentifiedCode == that.numOfUnidentifiedCode
         && ((this.healthCodeStatus == null) ? (that.healthCodeStatus == null) : this.healthCodeStatus.equals(that.healthCodeStatus))
         && this.isHealthCodeClock == that.isHealthCodeClock;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same multiply-and-XOR chain runs over all fourteen fields in declaration order. Ints
      // are XORed in directly and booleans through Boolean.hashCode, so a true flag contributes
      // 1231 and a false one 1237.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= date.hashCode();
        h *= 1000003;
        h ^= finishedCount;
        h *= 1000003;
        h ^= index;
        h *= 1000003;
        h ^= Boolean.valueOf(isToday).hashCode();
        h *= 1000003;
        h ^= rawDate.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= unfinishedCount;
        h *= 1000003;
        h ^= numOfGreenCode;
        h *= 1000003;
        h ^= numOfRedCode;
        h *= 1000003;
        h ^= numOfYellowCode;
        h *= 1000003;
        h ^= numOfUnidentifiedCode;
        h *= 1000003;
        h ^= (healthCodeStatus == null) ? 0 : healthCodeStatus.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isHealthCodeClock).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies every field, so calling build() with no changes gives an object equal to this one.
      return new Builder()
        .__typename(__typename)
        .date(date)
        .finishedCount(finishedCount)
        .index(index)
        .isToday(isToday)
        .rawDate(rawDate)
        .status(status)
        .unfinishedCount(unfinishedCount)
        .numOfGreenCode(numOfGreenCode)
        .numOfRedCode(numOfRedCode)
        .numOfYellowCode(numOfYellowCode)
        .numOfUnidentifiedCode(numOfUnidentifiedCode)
        .healthCodeStatus(healthCodeStatus)
        .isHealthCodeClock(isHealthCodeClock);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String date;

      /**
       * Primitive builder fields default to 0 and false, so a count or flag left unset builds with
       * that default instead of failing.
       */
      private int finishedCount;

      private int index;

      private boolean isToday;

      private @Nullable String rawDate;

      private @Nullable HabitClockDailyDataStatusEnum status;

      private int unfinishedCount;

      private int numOfGreenCode;

      private int numOfRedCode;

      private int numOfYellowCode;

      private int numOfUnidentifiedCode;

      private @Nullable HabitClockHealthCodeStatusEnum healthCodeStatus;

      private boolean isHealthCodeClock;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder date(@NotNull String date) {
        this.date = date;
        return this;
      }

      public Builder finishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
        return this;
      }

      public Builder index(int index) {
        this.index = index;
        return this;
      }

      public Builder isToday(boolean isToday) {
        this.isToday = isToday;
        return this;
      }

      public Builder rawDate(@NotNull String rawDate) {
        this.rawDate = rawDate;
        return this;
      }

      public Builder status(@NotNull HabitClockDailyDataStatusEnum status) {
        this.status = status;
        return this;
      }

      public Builder unfinishedCount(int unfinishedCount) {
        this.unfinishedCount = unfinishedCount;
        return this;
      }

      public Builder numOfGreenCode(int numOfGreenCode) {
        this.numOfGreenCode = numOfGreenCode;
        return this;
      }

      public Builder numOfRedCode(int numOfRedCode) {
        this.numOfRedCode = numOfRedCode;
        return this;
      }

      public Builder numOfYellowCode(int numOfYellowCode) {
        this.numOfYellowCode = numOfYellowCode;
        return this;
      }

      public Builder numOfUnidentifiedCode(int numOfUnidentifiedCode) {
        this.numOfUnidentifiedCode = numOfUnidentifiedCode;
        return this;
      }

      public Builder healthCodeStatus(@Nullable HabitClockHealthCodeStatusEnum healthCodeStatus) {
        this.healthCodeStatus = healthCodeStatus;
        return this;
      }

      public Builder isHealthCodeClock(boolean isHealthCodeClock) {
        this.isHealthCodeClock = isHealthCodeClock;
        return this;
      }

      /**
       * Only the four required reference fields are checked; healthCodeStatus may stay unset and
       * builds as null.
       */
      public HabitClockStatisticsQuery.DailyDataList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(date, "date == null");
        Utils.checkNotNull(rawDate, "rawDate == null");
        Utils.checkNotNull(status, "status == null");
        return new DailyDataList(__typename, date, finishedCount, index, isToday, rawDate, status, unfinishedCount, numOfGreenCode, numOfRedCode, numOfYellowCode, numOfUnidentifiedCode, healthCodeStatus, isHealthCodeClock);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DailyDataList> {
      @Override
      public DailyDataList map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @NotNull String date = reader.readString($responseFields[1]);
        // readInt returns a boxed Integer, and assigning it to an int unboxes it, so a null count
        // in the reply throws a NullPointerException here rather than becoming 0. The same holds
        // for each readInt and readBoolean below.
        final int finishedCount = reader.readInt($responseFields[2]);
        final int index = reader.readInt($responseFields[3]);
        final boolean isToday = reader.readBoolean($responseFields[4]);
        final @NotNull String rawDate = reader.readString($responseFields[5]);
        // status arrives as a string and is converted through safeValueOf. A null string stays
        // null, and the constructor's check then rejects it, so a missing status fails the whole
        // element.
        final String statusStr = reader.readString($responseFields[6]);
        final @NotNull HabitClockDailyDataStatusEnum status = statusStr != null ? HabitClockDailyDataStatusEnum.safeValueOf(statusStr) : null;
        final int unfinishedCount = reader.readInt($responseFields[7]);
        final int numOfGreenCode = reader.readInt($responseFields[8]);
        final int numOfRedCode = reader.readInt($responseFields[9]);
        final int numOfYellowCode = reader.readInt($responseFields[10]);
        final int numOfUnidentifiedCode = reader.readInt($responseFields[11]);
        final String healthCodeStatusStr = reader.readString($responseFields[12]);
        // Converted the same way as status, but a null string is let through and stored as null.
        final @Nullable HabitClockHealthCodeStatusEnum healthCodeStatus = healthCodeStatusStr != null ? HabitClockHealthCodeStatusEnum.safeValueOf(healthCodeStatusStr) : null;
        final boolean isHealthCodeClock = reader.readBoolean($responseFields[13]);
        // The arguments must follow the constructor's parameter order; swapping two of the int
        // counts would still compile but store each value under the wrong field.
        return new DailyDataList(__typename, date, finishedCount, index, isToday, rawDate, status, unfinishedCount, numOfGreenCode, numOfRedCode, numOfYellowCode, numOfUnidentifiedCode, healthCodeStatus, isHealthCodeClock);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String id;

    /**
     * The LinkedHashMap keeps insertion order for valueMap(). Being transient, it is skipped by
     * Java serialization wherever that is used.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and does no null check; in this file it is reached only through the query
     * constructor, which has already rejected a null id.
     */
    Variables(@NotNull String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public @NotNull String id() {
      return id;
    }

    @Override public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map rather than a copy, so callers can read the
      // variables but cannot change them.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar to match the $id: ID! declaration, so any adapter
          // registered for that type handles the encoding.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  public static final class Builder {
    private @Nullable String id;

    Builder() {
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public HabitClockStatisticsQuery build() {
      // An unset id fails here with the same message the constructor's own check uses.
      Utils.checkNotNull(id, "id == null");
      return new HabitClockStatisticsQuery(id);
    }
  }
}
