/*
 * Defines a GraphQL query for the Apollo runtime that fetches one class's point statistics for one
 * term, given a class ID and a term ID. The query object holds immutable Variables, which
 * marshaller() writes out as ID custom scalars. parse() hands the response bytes to
 * SimpleOperationResponseParser, which drives Data.Mapper and then ClazzPointStatistics.Mapper to
 * read fields in the order set by each $responseFields array. Data and ClazzPointStatistics are
 * immutable value objects with lazily cached toString and hashCode, builders for making altered
 * copies, and marshallers that write the same fields back in the same order.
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

public final class RankRewardCoinsQuery implements Query<RankRewardCoinsQuery.Data, RankRewardCoinsQuery.Data, RankRewardCoinsQuery.Variables> {
  /**
   * Constant identifier returned by operationId(). It is the same for every instance, whatever
   * variables the instance carries.
   */
  public static final String OPERATION_ID = "9f7eb24883524246cdeb9a5ccba177631c867db865effbda950fdafc0c81d26e";

  /**
   * Minified once, when the class is initialized, so every instance shares one string. Both
   * variables are declared non-null ID!, which is why the constructor and the Builder reject null
   * IDs. __typename is selected because ClazzPointStatistics requires it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query RankRewardCoinsQuery($clazzId:ID!, $termId: ID!) {\n"
        + "  clazzPointStatistics(clazzId:$clazzId, termId: $termId) {\n"
        + "    __typename\n"
        + "    rankListStatus\n"
        + "    availableRankRewardCoins\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance that name() returns for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RankRewardCoinsQuery";
    }
  };

  private final RankRewardCoinsQuery.Variables variables;

  /**
   * Both IDs are checked before Variables is built, so a constructed query never carries a null
   * variable. Utils.checkNotNull fails at once with the given message.
   */
  public RankRewardCoinsQuery(String clazzId, String termId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(termId, "termId == null");
    variables = new RankRewardCoinsQuery.Variables(clazzId, termId);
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
  public RankRewardCoinsQuery.Data wrapData(RankRewardCoinsQuery.Data data) {
    return data;
  }

  @Override
  public RankRewardCoinsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parsing reads the JSON from the source and maps the data section through
    // responseFieldMapper(). The scalar adapters decide how custom scalars are converted.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Same as the two-argument overload, using the library's default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The setters accept null. A missing or null ID is caught only when build() runs, and the
   * constructor then checks it again.
   */
  public static final class Builder {
    private String clazzId;

    private String termId;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder termId(String termId) {
      this.termId = termId;
      return this;
    }

    public RankRewardCoinsQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(termId, "termId == null");
      return new RankRewardCoinsQuery(clazzId, termId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    private final String termId;

    /**
     * Transient, so it is left out of Java serialization. LinkedHashMap keeps insertion order, so
     * valueMap() lists clazzId before termId.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String clazzId, String termId) {
      this.clazzId = clazzId;
      this.termId = termId;
      this.valueMap.put("clazzId", clazzId);
      this.valueMap.put("termId", termId);
    }

    public String clazzId() {
      return clazzId;
    }

    public String termId() {
      return termId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The names written here must match $clazzId and $termId in QUERY_DOCUMENT. Otherwise
          // the server would receive variables the query does not declare.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          writer.writeCustom("termId", CustomType.ID, termId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One object field. Its arguments map each argument name to a variable reference by
     * variableName, and these are resolved from valueMap() at request time. The true flag marks
     * the field as optional, so a null value is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazzPointStatistics", "clazzPointStatistics", new UnmodifiableMapBuilder<String, Object>(2)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "clazzId")
      .build())
        .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "termId")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ClazzPointStatistics clazzPointStatistics;

    /**
     * Cached on the first toString() call. Because the object is immutable, two threads racing
     * here build the same string, and either write is correct.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ClazzPointStatistics clazzPointStatistics) {
      this.clazzPointStatistics = clazzPointStatistics;
    }

    /**
     * Lấy thông tin điểm của lớp
     */
    public ClazzPointStatistics clazzPointStatistics() {
      return this.clazzPointStatistics;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null clazzPointStatistics is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], clazzPointStatistics != null ? clazzPointStatistics.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "clazzPointStatistics=" + clazzPointStatistics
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
        // Compares the field with null awareness: two null values are equal, and null never equals
        // a non-null value.
        return ((this.clazzPointStatistics == null) ? (that.clazzPointStatistics == null) : this.clazzPointStatistics.equals(that.clazzPointStatistics));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The separate flag lets a computed hash of 0 still be cached. With a null field, h is 1 *
      // 1000003 XOR 0, which is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazzPointStatistics == null) ? 0 : clazzPointStatistics.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .clazzPointStatistics(clazzPointStatistics);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ClazzPointStatistics clazzPointStatistics;

      Builder() {
      }

      /**
       * Lấy thông tin điểm của lớp
       */
      public Builder clazzPointStatistics(ClazzPointStatistics clazzPointStatistics) {
        this.clazzPointStatistics = clazzPointStatistics;
        return this;
      }

      /**
       * Builder setter using generated Builder of ClazzPointStatistics to supply nullable field
       * Lấy thông tin điểm của lớp
       */
      public Builder clazzPointStatistics(Mutator<ClazzPointStatistics.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        ClazzPointStatistics.Builder builder = this.clazzPointStatistics != null ? this.clazzPointStatistics.toBuilder() : ClazzPointStatistics.builder();
        mutator.accept(builder);
        this.clazzPointStatistics = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clazzPointStatistics);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ClazzPointStatistics.Mapper clazzPointStatisticsFieldMapper = new ClazzPointStatistics.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject yields null when the response field is null. Otherwise it passes a nested
        // reader positioned on that object to the ClazzPointStatistics mapper.
        final ClazzPointStatistics clazzPointStatistics = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ClazzPointStatistics>() {
          @Override
          public ClazzPointStatistics read(ResponseReader reader) {
            return clazzPointStatisticsFieldMapper.map(reader);
          }
        });
        return new Data(clazzPointStatistics);
      }
    }
  }

  public static class ClazzPointStatistics {
    /**
     * All three fields are marked non-optional. Their order sets the order of the reads in Mapper
     * and the writes in marshaller().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("rankListStatus", "rankListStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("availableRankRewardCoins", "availableRankRewardCoins", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean rankListStatus;

    final int availableRankRewardCoins;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ClazzPointStatistics(String __typename, boolean rankListStatus,
        int availableRankRewardCoins) {
      // __typename is the only field that can be null, because the other two are primitives.
      // Rejecting null here lets equals and hashCode call methods on it without a check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rankListStatus = rankListStatus;
      this.availableRankRewardCoins = availableRankRewardCoins;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Trạng thái bảng xếp hạng
     */
    public boolean rankListStatus() {
      return this.rankListStatus;
    }

    /**
     * Số kkjc có thể nhận thưởng
     */
    public int availableRankRewardCoins() {
      return this.availableRankRewardCoins;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], rankListStatus);
          writer.writeInt($responseFields[2], availableRankRewardCoins);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ClazzPointStatistics{"
          + "__typename=" + __typename + ", "
          + "rankListStatus=" + rankListStatus + ", "
          + "availableRankRewardCoins=" + availableRankRewardCoins
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClazzPointStatistics) {
        ClazzPointStatistics that = (ClazzPointStatistics) o;
        // __typename is dereferenced without a null check because the constructor guarantees it is
        // non-null.
        return this.__typename.equals(that.__typename)
         && this.rankListStatus == that.rankListStatus
         && this.availableRankRewardCoins == that.availableRankRewardCoins;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds the fields one by one: multiply by 1000003, then XOR the next field's hash. For
        // example, with rankListStatus true, Boolean's hash is 1231, and availableRankRewardCoins
        // is XORed in as its raw int value.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.rankListStatus).hashCode();
        h *= 1000003;
        h ^= this.availableRankRewardCoins;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The copy keeps all three values, so toBuilder().build() produces an object equal to this
     * one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .rankListStatus(rankListStatus)
        .availableRankRewardCoins(availableRankRewardCoins);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * Defaults to false, and availableRankRewardCoins to 0, when never set. build() checks only
       * __typename.
       */
      private boolean rankListStatus;

      private int availableRankRewardCoins;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * Trạng thái bảng xếp hạng
       */
      public Builder rankListStatus(boolean rankListStatus) {
        this.rankListStatus = rankListStatus;
        return this;
      }

      /**
       * Số kkjc có thể nhận thưởng
       */
      public Builder availableRankRewardCoins(int availableRankRewardCoins) {
        this.availableRankRewardCoins = availableRankRewardCoins;
        return this;
      }

      public ClazzPointStatistics build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ClazzPointStatistics(__typename, rankListStatus, availableRankRewardCoins);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ClazzPointStatistics> {
      @Override
      public ClazzPointStatistics map(ResponseReader reader) {
        // Reads follow the order of $responseFields, which is the same order the fields appear in
        // the query selection.
        final String __typename = reader.readString($responseFields[0]);
        final boolean rankListStatus = reader.readBoolean($responseFields[1]);
        final int availableRankRewardCoins = reader.readInt($responseFields[2]);
        return new ClazzPointStatistics(__typename, rankListStatus, availableRankRewardCoins);
      }
    }
  }
}
