/*
 * Describes a GraphQL query for the Apollo client that asks for one luckyBagSummary object by
 * class id and turns the JSON reply into immutable value objects. The query object carries its
 * Variables, the minified document and a fixed operation id. The parse methods hand the reply to
 * Data.Mapper, which reads the nullable luckyBagSummary field and passes the nested object to
 * LuckyBagSummary.Mapper. Reading (Mapper) and writing (marshaller) in each value class use the
 * same $responseFields array by index, so the order of entries in those arrays links both paths.
 * Builders let callers create or copy the values by hand.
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class LuckyBagSummaryQuery implements Query<LuckyBagSummaryQuery.Data, LuckyBagSummaryQuery.Data, LuckyBagSummaryQuery.Variables> {
  /**
   * Returned unchanged by operationId(); a fixed string identifying this operation alongside
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "48fd40befb43a617eee0d9c85ec5072bdcffd50e93fb2c497f7f0315a23b45de";

  /**
   * Minified once at class load, which collapses the indentation and newlines of the readable
   * text. The selected field names must match the names in LuckyBagSummary.$responseFields, since
   * the mapper looks up reply keys by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query LuckyBagSummaryQuery($clazzId:ID!) {\n"
        + "  luckyBagSummary(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    taskReservedSeconds\n"
        + "    allTaskCount\n"
        + "    finishedTaskCount\n"
        + "    receivableItemLevel\n"
        + "    detailLink\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance is enough because the name is constant; name() returns it on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LuckyBagSummaryQuery";
    }
  };

  private final LuckyBagSummaryQuery.Variables variables;

  /**
   * Rejects a null id at once, so a query object never exists without its one required variable,
   * declared ID! in the document.
   */
  public LuckyBagSummaryQuery(String clazzId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new LuckyBagSummaryQuery.Variables(clazzId);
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
  public LuckyBagSummaryQuery.Data wrapData(LuckyBagSummaryQuery.Data data) {
    return data;
  }

  @Override
  public LuckyBagSummaryQuery.Variables variables() {
    return variables;
  }

  @Override
  public Response<LuckyBagSummaryQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON from source and builds Data through responseFieldMapper(), using the given
    // adapters for custom scalars such as ID.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<LuckyBagSummaryQuery.Data> parse(BufferedSource source) throws
      IOException {
    // Overload for callers with no custom adapters; it uses the default set.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ResponseFieldMapper<LuckyBagSummaryQuery.Data> responseFieldMapper() {
    // A new mapper per call; it keeps no state between reads apart from its child mapper.
    return new LuckyBagSummaryQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the single clazzId argument twice: as a field, for the typed accessor and the
   * marshaller, and in valueMap, for callers that want name-value pairs.
   */
  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    /**
     * Insertion-ordered and transient. It is filled only in the constructor, and valueMap() hands
     * out a read-only view, so callers cannot add or remove entries.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and does no null check itself; the query constructor has already rejected a
     * null id.
     */
    Variables(String clazzId) {
      this.clazzId = clazzId;
      this.valueMap.put("clazzId", clazzId);
    }

    public String clazzId() {
      return clazzId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the custom scalar ID rather than as a plain string, so the writer converts
          // it through the adapter for that type.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
        }
      };
    }
  }

  /**
   * Builder for the query. clazzId may be set or reset any number of times before build(); build()
   * checks for null, and the query constructor then checks again.
   */
  public static final class Builder {
    private String clazzId;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public LuckyBagSummaryQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new LuckyBagSummaryQuery(clazzId);
    }
  }

  /**
   * Immutable value for the luckyBagSummary object. The seconds and the two counts are primitive
   * ints. receivableItemLevel is the only field that may be null (boxed Integer, declared optional
   * in its ResponseField). __typename and detailLink must be non-null.
   */
  public static class LuckyBagSummary {
    /**
     * Mapper reads and marshaller writes by index 0 to 5, so adding or reordering an entry means
     * updating both. Only receivableItemLevel is declared optional (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("taskReservedSeconds", "taskReservedSeconds", null, false, Collections.emptyList()),
      ResponseField.forInt("allTaskCount", "allTaskCount", null, false, Collections.emptyList()),
      ResponseField.forInt("finishedTaskCount", "finishedTaskCount", null, false, Collections.emptyList()),
      ResponseField.forInt("receivableItemLevel", "receivableItemLevel", null, true, Collections.emptyList()),
      ResponseField.forString("detailLink", "detailLink", null, false, Collections.emptyList())
    };

    final String __typename;

    final int taskReservedSeconds;

    final int allTaskCount;

    final int finishedTaskCount;

    final Integer receivableItemLevel;

    final String detailLink;

    /**
     * Built lazily and cached. Volatile lets other threads see the finished string. Two threads
     * may both build it, but because every field is final they produce equal strings.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag so a real hash of 0 is not mistaken for one that was never computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public LuckyBagSummary(String __typename, int taskReservedSeconds, int allTaskCount,
        int finishedTaskCount, Integer receivableItemLevel,
        String detailLink) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.taskReservedSeconds = taskReservedSeconds;
      this.allTaskCount = allTaskCount;
      this.finishedTaskCount = finishedTaskCount;
      this.receivableItemLevel = receivableItemLevel;
      this.detailLink = Utils.checkNotNull(detailLink, "detailLink == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int taskReservedSeconds() {
      return this.taskReservedSeconds;
    }

    public int allTaskCount() {
      return this.allTaskCount;
    }

    public int finishedTaskCount() {
      return this.finishedTaskCount;
    }

    public Integer receivableItemLevel() {
      return this.receivableItemLevel;
    }

    public String detailLink() {
      return this.detailLink;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes the six fields in the same index order that Mapper reads them; receivableItemLevel
      // may be written as null.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], taskReservedSeconds);
          writer.writeInt($responseFields[2], allTaskCount);
          writer.writeInt($responseFields[3], finishedTaskCount);
          writer.writeInt($responseFields[4], receivableItemLevel);
          writer.writeString($responseFields[5], detailLink);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LuckyBagSummary{"
          + "__typename=" + __typename + ", "
          + "taskReservedSeconds=" + taskReservedSeconds + ", "
          + "allTaskCount=" + allTaskCount + ", "
          + "finishedTaskCount=" + finishedTaskCount + ", "
          + "receivableItemLevel=" + receivableItemLevel + ", "
          + "detailLink=" + detailLink
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LuckyBagSummary) {
        LuckyBagSummary that = (LuckyBagSummary) o;
        return this.__typename.equals(that.__typename)
         && this.taskReservedSeconds == that.taskReservedSeconds
         && this.allTaskCount == that.allTaskCount
         && this.finishedTaskCount == that.finishedTaskCount
         && (this.receivableItemLevel == null ? that.receivableItemLevel == null : this.receivableItemLevel.equals(that.receivableItemLevel))
         && this.detailLink.equals(that.detailLink);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field, letting int overflow
      // wrap. It starts with 1 * 1000003 = 1000003, then XORs __typename.hashCode(); a null
      // receivableItemLevel adds 0. The result is computed once and reused.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= taskReservedSeconds;
        h *= 1000003;
        h ^= allTaskCount;
        h *= 1000003;
        h ^= finishedTaskCount;
        h *= 1000003;
        h ^= (receivableItemLevel == null) ? 0 : receivableItemLevel.hashCode();
        h *= 1000003;
        h ^= detailLink.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies every field into a fresh builder, so a changed copy can be built without touching
      // this instance.
      return new Builder()
        .__typename(__typename)
        .taskReservedSeconds(taskReservedSeconds)
        .allTaskCount(allTaskCount)
        .finishedTaskCount(finishedTaskCount)
        .receivableItemLevel(receivableItemLevel)
        .detailLink(detailLink);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Fields start at Java defaults: the ints are 0 and the strings are null. build() throws
     * unless __typename and detailLink have been set.
     */
    public static final class Builder {
      private String __typename;

      private int taskReservedSeconds;

      private int allTaskCount;

      private int finishedTaskCount;

      private Integer receivableItemLevel;

      private String detailLink;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder taskReservedSeconds(int taskReservedSeconds) {
        this.taskReservedSeconds = taskReservedSeconds;
        return this;
      }

      public Builder allTaskCount(int allTaskCount) {
        this.allTaskCount = allTaskCount;
        return this;
      }

      public Builder finishedTaskCount(int finishedTaskCount) {
        this.finishedTaskCount = finishedTaskCount;
        return this;
      }

      public Builder receivableItemLevel(Integer receivableItemLevel) {
        this.receivableItemLevel = receivableItemLevel;
        return this;
      }

      public Builder detailLink(String detailLink) {
        this.detailLink = detailLink;
        return this;
      }

      public LuckyBagSummary build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(detailLink, "detailLink == null");
        return new LuckyBagSummary(__typename, taskReservedSeconds, allTaskCount, finishedTaskCount, receivableItemLevel, detailLink);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<LuckyBagSummary> {
      /**
       * Reads by the same indices that marshaller writes. readInt returns an Integer; the first
       * three are unboxed into ints, while receivableItemLevel keeps the boxed value so a JSON
       * null stays null.
       */
      @Override
      public LuckyBagSummary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int taskReservedSeconds = reader.readInt($responseFields[1]);
        final int allTaskCount = reader.readInt($responseFields[2]);
        final int finishedTaskCount = reader.readInt($responseFields[3]);
        final Integer receivableItemLevel = reader.readInt($responseFields[4]);
        final String detailLink = reader.readString($responseFields[5]);
        return new LuckyBagSummary(__typename, taskReservedSeconds, allTaskCount, finishedTaskCount, receivableItemLevel, detailLink);
      }
    }
  }

  /**
   * Root of the reply. Its only field, luckyBagSummary, may be null because the field is declared
   * optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map tells Apollo to fill the clazzId argument from the operation variable named
     * clazzId rather than from a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("luckyBagSummary", "luckyBagSummary", new UnmodifiableMapBuilder<String, Object>(1)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazzId")
          .build())
        .build(), true, Collections.emptyList())
    };

    final LuckyBagSummaryQuery.LuckyBagSummary luckyBagSummary;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(LuckyBagSummaryQuery.LuckyBagSummary luckyBagSummary) {
      this.luckyBagSummary = luckyBagSummary;
    }

    public LuckyBagSummaryQuery.LuckyBagSummary luckyBagSummary() {
      return this.luckyBagSummary;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null summary is written as a null object; otherwise the nested marshaller writes the
          // summary's six fields.
          writer.writeObject($responseFields[0], luckyBagSummary != null ? luckyBagSummary.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "luckyBagSummary=" + luckyBagSummary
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
        return (this.luckyBagSummary == null ? that.luckyBagSummary == null : this.luckyBagSummary.equals(that.luckyBagSummary));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With no summary the result is 1 * 1000003 XOR 0 = 1000003.
        h ^= (luckyBagSummary == null) ? 0 : luckyBagSummary.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .luckyBagSummary(luckyBagSummary);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private LuckyBagSummaryQuery.LuckyBagSummary luckyBagSummary;

      Builder() {
      }

      public Builder luckyBagSummary(LuckyBagSummaryQuery.LuckyBagSummary luckyBagSummary) {
        this.luckyBagSummary = luckyBagSummary;
        return this;
      }

      public Builder luckyBagSummary(Mutator<LuckyBagSummaryQuery.LuckyBagSummary.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from a copy of the current summary if one is set, or else from an empty builder.
        // The mutator then edits it, and it is rebuilt. Starting empty, build() throws unless the
        // mutator sets __typename and detailLink.
        LuckyBagSummaryQuery.LuckyBagSummary.Builder builder = this.luckyBagSummary != null ? this.luckyBagSummary.toBuilder() : LuckyBagSummaryQuery.LuckyBagSummary.builder();
        mutator.accept(builder);
        this.luckyBagSummary = builder.build();
        return this;
      }

      public Data build() {
        return new Data(luckyBagSummary);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each read.
       */
      final LuckyBagSummaryQuery.LuckyBagSummary.Mapper luckyBagSummaryFieldMapper = new LuckyBagSummaryQuery.LuckyBagSummary.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader for the luckyBagSummary object goes to the child mapper, which reads
        // the summary's six fields from it.
        final LuckyBagSummaryQuery.LuckyBagSummary luckyBagSummary = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<LuckyBagSummaryQuery.LuckyBagSummary>() {
          @Override
          public LuckyBagSummaryQuery.LuckyBagSummary read(ResponseReader reader) {
            return luckyBagSummaryFieldMapper.map(reader);
          }
        });
        return new Data(luckyBagSummary);
      }
    }
  }
}
