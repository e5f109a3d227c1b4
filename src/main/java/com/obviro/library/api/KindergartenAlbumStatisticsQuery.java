/*
 * Defines one read-only GraphQL query for the Apollo runtime: the query text with two required ID
 * arguments, a fixed operation id and name, and the mapping from the JSON response to immutable
 * value objects. A caller builds the query from a kindergarten id and a term id, and Variables
 * supplies those values for $kindergartenId and $termId in QUERY_DOCUMENT. parse hands the
 * response body and this query to SimpleOperationResponseParser, whose result is built by
 * Data.Mapper. Data.Mapper reads the single top-level object through
 * KindergartenAlbumStatistics.Mapper, which reads one nested Term and a list of ClazzStatistic
 * entries. Each value class keeps a $responseFields array whose order is shared by its Mapper, its
 * marshaller and the selection order in the query text, so these must change together. Value
 * classes cache toString and hashCode and offer builders plus toBuilder copies for making changed
 * instances.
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

public final class KindergartenAlbumStatisticsQuery implements Query<KindergartenAlbumStatisticsQuery.Data, KindergartenAlbumStatisticsQuery.Data, KindergartenAlbumStatisticsQuery.Variables> {
  /**
   * Literal identifier returned by operationId(); it is not recomputed from QUERY_DOCUMENT
   * anywhere here, so the two are kept in step by hand.
   */
  public static final String OPERATION_ID = "3d2c79b53a8c627d4d11d602c381984f1af34d62946cdd0d8a47077c9d0c17f3";

  /**
   * Built once when the class loads; minify collapses the whitespace of the readable text, and
   * that compact string is what queryDocument() returns. Every object selects __typename, which
   * each mapper reads as its one required field, and each object's selection order matches the
   * order of the $responseFields array in its value class.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query KindergartenAlbumStatisticsQuery($kindergartenId:ID!, $termId:ID!) {\n"
        + "  kindergartenAlbumStatistics(kindergartenId:$kindergartenId, termId:$termId) {\n"
        + "    __typename\n"
        + "    albumContentsTotalCount\n"
        + "    albumContentsTriggerCount\n"
        + "    kindergartenActivityFeedsClazzsAmount\n"
        + "    kindergartenAvgStudentsAllFeedsAmount\n"
        + "    kindergartenEvaluationClazzsAmount\n"
        + "    kindergartenExaminationClazzsAmount\n"
        + "    kindergartenGuardianFeedsClazzsAmount\n"
        + "    kindergartenId\n"
        + "    kindergartenInitedStudentsAmount\n"
        + "    kindergartenIntroClazzsAmount\n"
        + "    kindergartenName\n"
        + "    kindergartenNormalTaskFeedsClazzsAmount\n"
        + "    kindergartenStucommentClazzsAmount\n"
        + "    kindergartenStudentsAchievedTargetAmount\n"
        + "    studentTarget\n"
        + "    term {\n"
        + "      __typename\n"
        + "      endDate\n"
        + "      id\n"
        + "      name\n"
        + "      startDate\n"
        + "      termName\n"
        + "    }\n"
        + "    clazzStatistics {\n"
        + "      __typename\n"
        + "      clazzId\n"
        + "      clazzName\n"
        + "      clazzAchievedTargetStudentsAmount\n"
        + "      clazzAchievedTargetStudentsRate\n"
        + "      clazzInitedStudentsAmount\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance returned by name(); its string equals the operation name declared at the
   * start of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "KindergartenAlbumStatisticsQuery";
    }
  };

  /**
   * Created once in the constructor and returned unchanged by variables(), so one query object
   * always carries the same two argument values.
   */
  private final KindergartenAlbumStatisticsQuery.Variables variables;

  /**
   * Both ids are required because the query declares them as ID!; a null for either fails here,
   * before Variables is built, which is why Variables itself does no null checks.
   */
  public KindergartenAlbumStatisticsQuery(String kindergartenId, String termId) {
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    Utils.checkNotNull(termId, "termId == null");
    variables = new KindergartenAlbumStatisticsQuery.Variables(kindergartenId, termId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public KindergartenAlbumStatisticsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<KindergartenAlbumStatisticsQuery.Data> responseFieldMapper() {
    // Returns a new Data.Mapper on every call; each mapper creates its own child mappers, so
    // separate parses share no mapper objects.
    return new KindergartenAlbumStatisticsQuery.Data.Mapper();
  }

  /**
   * Alternative to the constructor for callers that set the ids one at a time; Builder.build
   * repeats the constructor's null checks.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<KindergartenAlbumStatisticsQuery.Data> parse(
      BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws
      IOException {
    // Passes this query to the parser so it can use this query's mapper, and the supplied adapters
    // decide how custom scalars such as the ID fields are converted.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<KindergartenAlbumStatisticsQuery.Data> parse(BufferedSource source)
      throws IOException {
    // Convenience overload that uses ScalarTypeAdapters.DEFAULT, so no project-specific scalar
    // adapters take part in this parse.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public KindergartenAlbumStatisticsQuery.Data wrapData(KindergartenAlbumStatisticsQuery.Data data) {
    // Data is both the raw and the wrapped data type of this query, so the parsed data is returned
    // as-is.
    return data;
  }

  /**
   * Immutable entry from the clazzStatistics list; only __typename is required, and every other
   * field may be null when the response has no value for it.
   */
  public static class ClazzStatistic {
    /**
     * Field descriptors in the order used by Mapper.map and marshaller(): 0 __typename, 1 clazzId,
     * 2 clazzName, 3 achieved amount, 4 rate, 5 inited amount. The fourth argument marks a field
     * optional, so only __typename is declared required, and clazzId is described as the ID custom
     * scalar rather than a plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("clazzId", "clazzId", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("clazzName", "clazzName", null, true, Collections.emptyList()),
      ResponseField.forInt("clazzAchievedTargetStudentsAmount", "clazzAchievedTargetStudentsAmount", null, true, Collections.emptyList()),
      ResponseField.forDouble("clazzAchievedTargetStudentsRate", "clazzAchievedTargetStudentsRate", null, true, Collections.emptyList()),
      ResponseField.forInt("clazzInitedStudentsAmount", "clazzInitedStudentsAmount", null, true, Collections.emptyList())
    };

    final String __typename;

    final String clazzId;

    final String clazzName;

    final Integer clazzAchievedTargetStudentsAmount;

    final Double clazzAchievedTargetStudentsRate;

    final Integer clazzInitedStudentsAmount;

    /**
     * Filled on the first toString call; transient keeps it out of Java serialization and volatile
     * makes a value written by one thread visible to others. All data fields are final, so the
     * cached text cannot fall out of date.
     */
    private transient volatile String $toString;

    /**
     * Holds the cached hash, which is meaningful only after $hashCodeMemoized turns true.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ClazzStatistic(String __typename, String clazzId, String clazzName,
        Integer clazzAchievedTargetStudentsAmount, Double clazzAchievedTargetStudentsRate,
        Integer clazzInitedStudentsAmount) {
      // __typename is the only argument rejected when null, which lets equals and hashCode call
      // its methods without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clazzId = clazzId;
      this.clazzName = clazzName;
      this.clazzAchievedTargetStudentsAmount = clazzAchievedTargetStudentsAmount;
      this.clazzAchievedTargetStudentsRate = clazzAchievedTargetStudentsRate;
      this.clazzInitedStudentsAmount = clazzInitedStudentsAmount;
    }

    public String __typename() {
      return this.__typename;
    }

    public String clazzId() {
      return this.clazzId;
    }

    public String clazzName() {
      return this.clazzName;
    }

    public Integer clazzAchievedTargetStudentsAmount() {
      return this.clazzAchievedTargetStudentsAmount;
    }

    public Double clazzAchievedTargetStudentsRate() {
      return this.clazzAchievedTargetStudentsRate;
    }

    public Integer clazzInitedStudentsAmount() {
      return this.clazzInitedStudentsAmount;
    }

    /**
     * Writes the six fields with the same descriptors and in the same order as Mapper reads them,
     * so a value can be written back out in response shape; clazzId goes through writeCustom so
     * the ID scalar adapter handles it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], clazzId);
          writer.writeString($responseFields[2], clazzName);
          writer.writeInt($responseFields[3], clazzAchievedTargetStudentsAmount);
          writer.writeDouble($responseFields[4], clazzAchievedTargetStudentsRate);
          writer.writeInt($responseFields[5], clazzInitedStudentsAmount);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once; they produce the same text, so the race
      // costs only repeated work.
      if ($toString == null) {
        $toString = "ClazzStatistic{"
          + "__typename=" + __typename + ", "
          + "clazzId=" + clazzId + ", "
          + "clazzName=" + clazzName + ", "
          + "clazzAchievedTargetStudentsAmount=" + clazzAchievedTargetStudentsAmount + ", "
          + "clazzAchievedTargetStudentsRate=" + clazzAchievedTargetStudentsRate + ", "
          + "clazzInitedStudentsAmount=" + clazzInitedStudentsAmount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClazzStatistic) {
        ClazzStatistic that = (ClazzStatistic) o;
        // Nullable fields match when both are null or both are equal; the rate uses Double.equals,
        // so 0.0 and -0.0 are unequal while NaN equals NaN.
        return this.__typename.equals(that.__typename)
         && ((this.clazzId == null) ? (that.clazzId == null) : this.clazzId.equals(that.clazzId))
         && ((this.clazzName == null) ? (that.clazzName == null) : this.clazzName.equals(that.clazzName))
         && ((this.clazzAchievedTargetStudentsAmount == null) ? (that.clazzAchievedTargetStudentsAmount == null) : this.clazzAchievedTargetStudentsAmount.equals(that.clazzAchievedTargetStudentsAmount))
         && ((this.clazzAchievedTargetStudentsRate == null) ? (that.clazzAchievedTargetStudentsRate == null) : this.clazzAchievedTargetStudentsRate.equals(that.clazzAchievedTargetStudentsRate))
         && ((this.clazzInitedStudentsAmount == null) ? (that.clazzInitedStudentsAmount == null) : this.clazzInitedStudentsAmount.equals(that.clazzInitedStudentsAmount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-xor over all six fields in declaration order, with 0 for each null field,
      // and int overflow simply wraps. For example the first step gives 1 * 1000003 = 1000003,
      // which is then xored with the __typename hash before the next multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (clazzId == null) ? 0 : clazzId.hashCode();
        h *= 1000003;
        h ^= (clazzName == null) ? 0 : clazzName.hashCode();
        h *= 1000003;
        h ^= (clazzAchievedTargetStudentsAmount == null) ? 0 : clazzAchievedTargetStudentsAmount.hashCode();
        h *= 1000003;
        h ^= (clazzAchievedTargetStudentsRate == null) ? 0 : clazzAchievedTargetStudentsRate.hashCode();
        h *= 1000003;
        h ^= (clazzInitedStudentsAmount == null) ? 0 : clazzInitedStudentsAmount.hashCode();
        // The hash is stored before the flag is set, so any thread that reads the volatile flag as
        // true also sees the stored hash rather than the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless reader that takes each field by the descriptor at the same index the marshaller
     * writes; KindergartenAlbumStatistics.Mapper calls it once for every list item.
     */
    public static final class Mapper implements ResponseFieldMapper<ClazzStatistic> {
      @Override
      public ClazzStatistic map(ResponseReader reader) {
        // If the reader returns null for __typename, the constructor rejects it, so one malformed
        // item ends the mapping of the whole response.
        final String __typename = reader.readString($responseFields[0]);
        final String clazzId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String clazzName = reader.readString($responseFields[2]);
        final Integer clazzAchievedTargetStudentsAmount = reader.readInt($responseFields[3]);
        final Double clazzAchievedTargetStudentsRate = reader.readDouble($responseFields[4]);
        final Integer clazzInitedStudentsAmount = reader.readInt($responseFields[5]);
        return new ClazzStatistic(__typename, clazzId, clazzName, clazzAchievedTargetStudentsAmount, clazzAchievedTargetStudentsRate, clazzInitedStudentsAmount);
      }
    }

    /**
     * Copies every field into a new Builder so a caller can change some values and build a new
     * instance; this object is left as it is.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .clazzId(clazzId)
        .clazzName(clazzName)
        .clazzAchievedTargetStudentsAmount(clazzAchievedTargetStudentsAmount)
        .clazzAchievedTargetStudentsRate(clazzAchievedTargetStudentsRate)
        .clazzInitedStudentsAmount(clazzInitedStudentsAmount);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable holder with no synchronization; each setter returns this for chaining and nothing is
     * checked until build.
     */
    public static final class Builder {
      private String __typename;

      private String clazzId;

      private String clazzName;

      private Integer clazzAchievedTargetStudentsAmount;

      private Double clazzAchievedTargetStudentsRate;

      private Integer clazzInitedStudentsAmount;

      /**
       * Not public, so code outside this package gets a builder only through builder() or
       * toBuilder().
       */
      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder clazzId(String clazzId) {
        this.clazzId = clazzId;
        return this;
      }

      public Builder clazzName(String clazzName) {
        this.clazzName = clazzName;
        return this;
      }

      public Builder clazzAchievedTargetStudentsAmount(
          Integer clazzAchievedTargetStudentsAmount) {
        this.clazzAchievedTargetStudentsAmount = clazzAchievedTargetStudentsAmount;
        return this;
      }

      public Builder clazzAchievedTargetStudentsRate(Double clazzAchievedTargetStudentsRate) {
        this.clazzAchievedTargetStudentsRate = clazzAchievedTargetStudentsRate;
        return this;
      }

      public Builder clazzInitedStudentsAmount(Integer clazzInitedStudentsAmount) {
        this.clazzInitedStudentsAmount = clazzInitedStudentsAmount;
        return this;
      }

      public ClazzStatistic build() {
        // Same check as the constructor, made before any object is created; a builder from
        // builder() that never had __typename set fails here.
        Utils.checkNotNull(__typename, "__typename == null");
        return new ClazzStatistic(__typename, clazzId, clazzName, clazzAchievedTargetStudentsAmount, clazzAchievedTargetStudentsRate, clazzInitedStudentsAmount);
      }
    }
  }

  /**
   * Immutable description of the term in the response; only __typename is required. The dates and
   * names are kept exactly as the strings received, with no parsing or format check.
   */
  public static class Term {
    /**
     * Index order 0 __typename, 1 endDate, 2 id, 3 name, 4 startDate, 5 termName is shared with
     * marshaller() and Mapper.map; only id is read as the ID custom scalar.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("endDate", "endDate", null, true, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("startDate", "startDate", null, true, Collections.emptyList()),
      ResponseField.forString("termName", "termName", null, true, Collections.emptyList())
    };

    final String __typename;

    final String endDate;

    final String id;

    final String name;

    final String startDate;

    final String termName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Term(String __typename, String endDate, String id, String name, String startDate,
        String termName) {
      // Rejecting a null __typename here is what allows equals and hashCode to use it directly.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.endDate = endDate;
      this.id = id;
      this.name = name;
      this.startDate = startDate;
      this.termName = termName;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Returned exactly as received, possibly null; callers that need a date value must parse it
     * themselves.
     */
    public String endDate() {
      return this.endDate;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String startDate() {
      return this.startDate;
    }

    public String termName() {
      return this.termName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], endDate);
          // The id goes through writeCustom with its CustomTypeField descriptor, matching
          // readCustomType in the Mapper; the other five are plain strings.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], id);
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], startDate);
          writer.writeString($responseFields[5], termName);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused, like ClazzStatistic.toString; null fields show as the text null.
      if ($toString == null) {
        $toString = "Term{"
          + "__typename=" + __typename + ", "
          + "endDate=" + endDate + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "startDate=" + startDate + ", "
          + "termName=" + termName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Term) {
        Term that = (Term) o;
        // String fields use String.equals, so comparison is exact and case-sensitive; endDate of
        // null only matches another null.
        return this.__typename.equals(that.__typename)
         && ((this.endDate == null) ? (that.endDate == null) : this.endDate.equals(that.endDate))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate))
         && ((this.termName == null) ? (that.termName == null) : this.termName.equals(that.termName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as ClazzStatistic: with every optional field null, each of those five steps
      // multiplies by 1000003 and xors with 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (endDate == null) ? 0 : endDate.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (termName == null) ? 0 : termName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Term> {
      @Override
      public Term map(ResponseReader reader) {
        // A null __typename from the reader makes the constructor fail, which ends the mapping of
        // the enclosing statistics object.
        final String __typename = reader.readString($responseFields[0]);
        final String endDate = reader.readString($responseFields[1]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String startDate = reader.readString($responseFields[4]);
        final String termName = reader.readString($responseFields[5]);
        return new Term(__typename, endDate, id, name, startDate, termName);
      }
    }

    /**
     * Gives a builder preloaded with this term's values;
     * KindergartenAlbumStatistics.Builder.term(Mutator) uses it to edit a copy of the current
     * term.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .endDate(endDate)
        .id(id)
        .name(name)
        .startDate(startDate)
        .termName(termName);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable holder with no synchronization; setters return this and nothing is checked before
     * build.
     */
    public static final class Builder {
      private String __typename;

      private String endDate;

      private String id;

      private String name;

      private String startDate;

      private String termName;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder endDate(String endDate) {
        this.endDate = endDate;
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

      public Builder startDate(String startDate) {
        this.startDate = startDate;
        return this;
      }

      public Builder termName(String termName) {
        this.termName = termName;
        return this;
      }

      public Term build() {
        // Fails when __typename was never set, including for a fresh builder that a term mutator
        // left without one.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Term(__typename, endDate, id, name, startDate, termName);
      }
    }
  }

  /**
   * Immutable root object of the response: aggregate counts for one kindergarten and term, one
   * optional Term and an optional list of ClazzStatistic entries. Nested values are held by
   * reference, so equality and hashing descend into the Term and into every list item.
   */
  public static class KindergartenAlbumStatistics {
    /**
     * Eighteen descriptors; index 16 (term, an object) and index 17 (clazzStatistics, a list) are
     * the nested ones, and every index must match those used in marshaller() and Mapper.map. Apart
     * from index 0, all are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("albumContentsTotalCount", "albumContentsTotalCount", null, true, Collections.emptyList()),
      ResponseField.forInt("albumContentsTriggerCount", "albumContentsTriggerCount", null, true, Collections.emptyList()),
      ResponseField.forInt("kindergartenActivityFeedsClazzsAmount", "kindergartenActivityFeedsClazzsAmount", null, true, Collections.emptyList()),
      ResponseField.forDouble("kindergartenAvgStudentsAllFeedsAmount", "kindergartenAvgStudentsAllFeedsAmount", null, true, Collections.emptyList()),
      ResponseField.forInt("kindergartenEvaluationClazzsAmount", "kindergartenEvaluationClazzsAmount", null, true, Collections.emptyList()),
      ResponseField.forInt("kindergartenExaminationClazzsAmount", "kindergartenExaminationClazzsAmount", null, true, Collections.emptyList()),
      ResponseField.forInt("kindergartenGuardianFeedsClazzsAmount", "kindergartenGuardianFeedsClazzsAmount", null, true, Collections.emptyList()),
      ResponseField.forCustomType("kindergartenId", "kindergartenId", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forInt("kindergartenInitedStudentsAmount", "kindergartenInitedStudentsAmount", null, true, Collections.emptyList()),
      ResponseField.forInt("kindergartenIntroClazzsAmount", "kindergartenIntroClazzsAmount", null, true, Collections.emptyList()),
      ResponseField.forString("kindergartenName", "kindergartenName", null, true, Collections.emptyList()),
      ResponseField.forInt("kindergartenNormalTaskFeedsClazzsAmount", "kindergartenNormalTaskFeedsClazzsAmount", null, true, Collections.emptyList()),
      ResponseField.forInt("kindergartenStucommentClazzsAmount", "kindergartenStucommentClazzsAmount", null, true, Collections.emptyList()),
      ResponseField.forInt("kindergartenStudentsAchievedTargetAmount", "kindergartenStudentsAchievedTargetAmount", null, true, Collections.emptyList()),
      ResponseField.forInt("studentTarget", "studentTarget", null, true, Collections.emptyList()),
      ResponseField.forObject("term", "term", null, true, Collections.emptyList()),
      ResponseField.forList("clazzStatistics", "clazzStatistics", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer albumContentsTotalCount;

    final Integer albumContentsTriggerCount;

    final Integer kindergartenActivityFeedsClazzsAmount;

    /**
     * The only floating-point count here, read and written with the Double methods at index 4.
     */
    final Double kindergartenAvgStudentsAllFeedsAmount;

    final Integer kindergartenEvaluationClazzsAmount;

    final Integer kindergartenExaminationClazzsAmount;

    final Integer kindergartenGuardianFeedsClazzsAmount;

    final String kindergartenId;

    final Integer kindergartenInitedStudentsAmount;

    final Integer kindergartenIntroClazzsAmount;

    final String kindergartenName;

    final Integer kindergartenNormalTaskFeedsClazzsAmount;

    final Integer kindergartenStucommentClazzsAmount;

    final Integer kindergartenStudentsAchievedTargetAmount;

    final Integer studentTarget;

    final Term term;

    /**
     * Stored as passed with no copy, so the list must not be changed afterwards: the cached
     * hashCode and toString would no longer match its contents.
     */
    final List<ClazzStatistic> clazzStatistics;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public KindergartenAlbumStatistics(String __typename, Integer albumContentsTotalCount,
        Integer albumContentsTriggerCount, Integer kindergartenActivityFeedsClazzsAmount,
        Double kindergartenAvgStudentsAllFeedsAmount, Integer kindergartenEvaluationClazzsAmount,
        Integer kindergartenExaminationClazzsAmount,
        Integer kindergartenGuardianFeedsClazzsAmount, String kindergartenId,
        Integer kindergartenInitedStudentsAmount, Integer kindergartenIntroClazzsAmount,
        String kindergartenName, Integer kindergartenNormalTaskFeedsClazzsAmount,
        Integer kindergartenStucommentClazzsAmount,
        Integer kindergartenStudentsAchievedTargetAmount, Integer studentTarget, Term term,
        List<ClazzStatistic> clazzStatistics) {
      // Only __typename is checked; term and clazzStatistics may be null, and the list is kept by
      // reference.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.albumContentsTotalCount = albumContentsTotalCount;
      this.albumContentsTriggerCount = albumContentsTriggerCount;
      this.kindergartenActivityFeedsClazzsAmount = kindergartenActivityFeedsClazzsAmount;
      this.kindergartenAvgStudentsAllFeedsAmount = kindergartenAvgStudentsAllFeedsAmount;
      this.kindergartenEvaluationClazzsAmount = kindergartenEvaluationClazzsAmount;
      this.kindergartenExaminationClazzsAmount = kindergartenExaminationClazzsAmount;
      this.kindergartenGuardianFeedsClazzsAmount = kindergartenGuardianFeedsClazzsAmount;
      this.kindergartenId = kindergartenId;
      this.kindergartenInitedStudentsAmount = kindergartenInitedStudentsAmount;
      this.kindergartenIntroClazzsAmount = kindergartenIntroClazzsAmount;
      this.kindergartenName = kindergartenName;
      this.kindergartenNormalTaskFeedsClazzsAmount = kindergartenNormalTaskFeedsClazzsAmount;
      this.kindergartenStucommentClazzsAmount = kindergartenStucommentClazzsAmount;
      this.kindergartenStudentsAchievedTargetAmount = kindergartenStudentsAchievedTargetAmount;
      this.studentTarget = studentTarget;
      this.term = term;
      this.clazzStatistics = clazzStatistics;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer albumContentsTotalCount() {
      return this.albumContentsTotalCount;
    }

    public Integer albumContentsTriggerCount() {
      return this.albumContentsTriggerCount;
    }

    public Integer kindergartenActivityFeedsClazzsAmount() {
      return this.kindergartenActivityFeedsClazzsAmount;
    }

    public Double kindergartenAvgStudentsAllFeedsAmount() {
      return this.kindergartenAvgStudentsAllFeedsAmount;
    }

    public Integer kindergartenEvaluationClazzsAmount() {
      return this.kindergartenEvaluationClazzsAmount;
    }

    public Integer kindergartenExaminationClazzsAmount() {
      return this.kindergartenExaminationClazzsAmount;
    }

    public Integer kindergartenGuardianFeedsClazzsAmount() {
      return this.kindergartenGuardianFeedsClazzsAmount;
    }

    public String kindergartenId() {
      return this.kindergartenId;
    }

    public Integer kindergartenInitedStudentsAmount() {
      return this.kindergartenInitedStudentsAmount;
    }

    public Integer kindergartenIntroClazzsAmount() {
      return this.kindergartenIntroClazzsAmount;
    }

    public String kindergartenName() {
      return this.kindergartenName;
    }

    public Integer kindergartenNormalTaskFeedsClazzsAmount() {
      return this.kindergartenNormalTaskFeedsClazzsAmount;
    }

    public Integer kindergartenStucommentClazzsAmount() {
      return this.kindergartenStucommentClazzsAmount;
    }

    public Integer kindergartenStudentsAchievedTargetAmount() {
      return this.kindergartenStudentsAchievedTargetAmount;
    }

    public Integer studentTarget() {
      return this.studentTarget;
    }

    public Term term() {
      return this.term;
    }

    public List<ClazzStatistic> clazzStatistics() {
      return this.clazzStatistics;
    }

    /**
     * Writes the scalars in index order, then term as null when absent or through its own
     * marshaller, then the list through a ListWriter, so the nesting mirrors the way Mapper reads
     * the object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], albumContentsTotalCount);
          writer.writeInt($responseFields[2], albumContentsTriggerCount);
          writer.writeInt($responseFields[3], kindergartenActivityFeedsClazzsAmount);
          writer.writeDouble($responseFields[4], kindergartenAvgStudentsAllFeedsAmount);
          writer.writeInt($responseFields[5], kindergartenEvaluationClazzsAmount);
          writer.writeInt($responseFields[6], kindergartenExaminationClazzsAmount);
          writer.writeInt($responseFields[7], kindergartenGuardianFeedsClazzsAmount);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], kindergartenId);
          writer.writeInt($responseFields[9], kindergartenInitedStudentsAmount);
          writer.writeInt($responseFields[10], kindergartenIntroClazzsAmount);
          writer.writeString($responseFields[11], kindergartenName);
          writer.writeInt($responseFields[12], kindergartenNormalTaskFeedsClazzsAmount);
          writer.writeInt($responseFields[13], kindergartenStucommentClazzsAmount);
          writer.writeInt($responseFields[14], kindergartenStudentsAchievedTargetAmount);
          writer.writeInt($responseFields[15], studentTarget);
          writer.writeObject($responseFields[16], term != null ? term.marshaller() : null);
          writer.writeList($responseFields[17], clazzStatistics, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List parameter is cast back to ClazzStatistic items, and each item is
              // written through its own marshaller, in list order.
              for (ClazzStatistic $item : (List<ClazzStatistic>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // The nested term and the list render through their own toString, so for a long list the
      // text grows with every entry; it is built once and then reused.
      if ($toString == null) {
        $toString = "KindergartenAlbumStatistics{"
          + "__typename=" + __typename + ", "
          + "albumContentsTotalCount=" + albumContentsTotalCount + ", "
          + "albumContentsTriggerCount=" + albumContentsTriggerCount + ", "
          + "kindergartenActivityFeedsClazzsAmount=" + kindergartenActivityFeedsClazzsAmount + ", "
          + "kindergartenAvgStudentsAllFeedsAmount=" + kindergartenAvgStudentsAllFeedsAmount + ", "
          + "kindergartenEvaluationClazzsAmount=" + kindergartenEvaluationClazzsAmount + ", "
          + "kindergartenExaminationClazzsAmount=" + kindergartenExaminationClazzsAmount + ", "
          + "kindergartenGuardianFeedsClazzsAmount=" + kindergartenGuardianFeedsClazzsAmount + ", "
          + "kindergartenId=" + kindergartenId + ", "
          + "kindergartenInitedStudentsAmount=" + kindergartenInitedStudentsAmount + ", "
          + "kindergartenIntroClazzsAmount=" + kindergartenIntroClazzsAmount + ", "
          + "kindergartenName=" + kindergartenName + ", "
          + "kindergartenNormalTaskFeedsClazzsAmount=" + kindergartenNormalTaskFeedsClazzsAmount + ", "
          + "kindergartenStucommentClazzsAmount=" + kindergartenStucommentClazzsAmount + ", "
          + "kindergartenStudentsAchievedTargetAmount=" + kindergartenStudentsAchievedTargetAmount + ", "
          + "studentTarget=" + studentTarget + ", "
          + "term=" + term + ", "
          + "clazzStatistics=" + clazzStatistics
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof KindergartenAlbumStatistics) {
        KindergartenAlbumStatistics that = (KindergartenAlbumStatistics) o;
        // The list is compared with List.equals, which checks items pairwise in order with
        // ClazzStatistic.equals; the same items in another order make the two objects unequal.
        return this.__typename.equals(that.__typename)
         && ((this.albumContentsTotalCount == null) ? (that.albumContentsTotalCount == null) : this.albumContentsTotalCount.equals(that.albumContentsTotalCount))
         && ((this.albumContentsTriggerCount == null) ? (that.albumContentsTriggerCount == null) : this.albumContentsTriggerCount.equals(that.albumContentsTriggerCount))
         && ((this.kindergartenActivityFeedsClazzsAmount == null) ? (that.kindergartenActivityFeedsClazzsAmount == null) : this.kindergartenActivityFeedsClazzsAmount.equals(that.kindergartenActivityFeedsClazzsAmount))
         && ((this.kindergartenAvgStudentsAllFeedsAmount == null) ? (that.kindergartenAvgStudentsAllFeedsAmount == null) : this.kindergartenAvgStudentsAllFeedsAmount.equals(that.kindergartenAvgStudentsAllFeedsAmount))
         && ((this.kindergartenEvaluationClazzsAmount == null) ? (that.kindergartenEvaluationClazzsAmount == null) : this.kindergartenEvaluationClazzsAmount.equals(that.kindergartenEvaluationClazzsAmount))
         && ((this.kindergartenExaminationClazzsAmount == null) ? (that.kindergartenExaminationClazzsAmount == null) : this.kindergartenExaminationClazzsAmount.equals(that.kindergartenExaminationClazzsAmount))
         && ((this.kindergartenGuardianFeedsClazzsAmount == null) ? (that.kindergartenGuardianFeedsClazzsAmount == null) : this.kindergartenGuardianFeedsClazzsAmount.equals(that.kindergartenGuardianFeedsClazzsAmount))
         && ((this.kindergartenId == null) ? (that.kindergartenId == null) : this.kindergartenId.equals(that.kindergartenId))
         && ((this.kindergartenInitedStudentsAmount == null) ? (that.kindergartenInitedStudentsAmount == null) : this.kindergartenInitedStudentsAmount.equals(that.kindergartenInitedStudentsAmount))
         && ((this.kindergartenIntroClazzsAmount == null) ? (that.kindergartenIntroClazzsAmount == null) : this.kindergartenIntroClazzsAmount.equals(that.kindergartenIntroClazzsAmount))
         && ((this.kindergartenName == null) ? (that.kindergartenName == null) : this.kindergartenName.equals(that.kindergartenName))
         && ((this.kindergartenNormalTaskFeedsClazzsAmount == null) ? (that.kindergartenNormalTaskFeedsClazzsAmount == null) : this.kindergartenNormalTaskFeedsClazzsAmount.equals(that.kindergartenNormalTaskFeedsClazzsAmount))
         && ((this.kindergartenStucommentClazzsAmount == null) ? (that.kindergartenStucommentClazzsAmount == null) : this.kindergartenStucommentClazzsAmount.equals(that.kindergartenStucommentClazzsAmount))
         && ((this.kindergartenStudentsAchievedTargetAmount == null) ? (that.kindergartenStudentsAchievedTargetAmount == null) : this.kindergartenStudentsAchievedTargetAmount.equals(that.kindergartenStudentsAchievedTargetAmount))
         && ((this.studentTarget == null) ? (that.studentTarget == null) : this.studentTarget.equals(that.studentTarget))
         && ((this.term == null) ? (that.term == null) : this.term.equals(that.term))
         && ((this.clazzStatistics == null) ? (that.clazzStatistics == null) : this.clazzStatistics.equals(that.clazzStatistics));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Covers all eighteen fields; the term and list parts come from Term.hashCode and
      // List.hashCode, the latter combining the item hashes in order, so the cost of the first
      // call grows with the list.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (albumContentsTotalCount == null) ? 0 : albumContentsTotalCount.hashCode();
        h *= 1000003;
        h ^= (albumContentsTriggerCount == null) ? 0 : albumContentsTriggerCount.hashCode();
        h *= 1000003;
        h ^= (kindergartenActivityFeedsClazzsAmount == null) ? 0 : kindergartenActivityFeedsClazzsAmount.hashCode();
        h *= 1000003;
        h ^= (kindergartenAvgStudentsAllFeedsAmount == null) ? 0 : kindergartenAvgStudentsAllFeedsAmount.hashCode();
        h *= 1000003;
        h ^= (kindergartenEvaluationClazzsAmount == null) ? 0 : kindergartenEvaluationClazzsAmount.hashCode();
        h *= 1000003;
        h ^= (kindergartenExaminationClazzsAmount == null) ? 0 : kindergartenExaminationClazzsAmount.hashCode();
        h *= 1000003;
        h ^= (kindergartenGuardianFeedsClazzsAmount == null) ? 0 : kindergartenGuardianFeedsClazzsAmount.hashCode();
        h *= 1000003;
        h ^= (kindergartenId == null) ? 0 : kindergartenId.hashCode();
        h *= 1000003;
        h ^= (kindergartenInitedStudentsAmount == null) ? 0 : kindergartenInitedStudentsAmount.hashCode();
        h *= 1000003;
        h ^= (kindergartenIntroClazzsAmount == null) ? 0 : kindergartenIntroClazzsAmount.hashCode();
        h *= 1000003;
        h ^= (kindergartenName == null) ? 0 : kindergartenName.hashCode();
        h *= 1000003;
        h ^= (kindergartenNormalTaskFeedsClazzsAmount == null) ? 0 : kindergartenNormalTaskFeedsClazzsAmount.hashCode();
        h *= 1000003;
        h ^= (kindergartenStucommentClazzsAmount == null) ? 0 : kindergartenStucommentClazzsAmount.hashCode();
        h *= 1000003;
        h ^= (kindergartenStudentsAchievedTargetAmount == null) ? 0 : kindergartenStudentsAchievedTargetAmount.hashCode();
        h *= 1000003;
        h ^= (studentTarget == null) ? 0 : studentTarget.hashCode();
        h *= 1000003;
        h ^= (term == null) ? 0 : term.hashCode();
        h *= 1000003;
        h ^= (clazzStatistics == null) ? 0 : clazzStatistics.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<KindergartenAlbumStatistics> {
      /**
       * Created with this mapper and reused for every term it reads; the child mappers hold no
       * state, so reuse carries nothing over between objects.
       */
      final Term.Mapper termFieldMapper = new Term.Mapper();

      final ClazzStatistic.Mapper clazzStatisticFieldMapper = new ClazzStatistic.Mapper();

      @Override
      public KindergartenAlbumStatistics map(ResponseReader reader) {
        // Reads follow the descriptor indexes 0 to 15 in order, and each optional count becomes
        // null when the response has no value for it.
        final String __typename = reader.readString($responseFields[0]);
        final Integer albumContentsTotalCount = reader.readInt($responseFields[1]);
        final Integer albumContentsTriggerCount = reader.readInt($responseFields[2]);
        final Integer kindergartenActivityFeedsClazzsAmount = reader.readInt($responseFields[3]);
        final Double kindergartenAvgStudentsAllFeedsAmount = reader.readDouble($responseFields[4]);
        final Integer kindergartenEvaluationClazzsAmount = reader.readInt($responseFields[5]);
        final Integer kindergartenExaminationClazzsAmount = reader.readInt($responseFields[6]);
        final Integer kindergartenGuardianFeedsClazzsAmount = reader.readInt($responseFields[7]);
        final String kindergartenId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
        final Integer kindergartenInitedStudentsAmount = reader.readInt($responseFields[9]);
        final Integer kindergartenIntroClazzsAmount = reader.readInt($responseFields[10]);
        final String kindergartenName = reader.readString($responseFields[11]);
        final Integer kindergartenNormalTaskFeedsClazzsAmount = reader.readInt($responseFields[12]);
        final Integer kindergartenStucommentClazzsAmount = reader.readInt($responseFields[13]);
        final Integer kindergartenStudentsAchievedTargetAmount = reader.readInt($responseFields[14]);
        final Integer studentTarget = reader.readInt($responseFields[15]);
        // The inner ObjectReader receives a reader for the term object's own fields and passes it
        // to the shared Term.Mapper.
        final Term term = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<Term>() {
          @Override
          public Term read(ResponseReader reader) {
            return termFieldMapper.map(reader);
          }
        });
        // Each list item is read as an object and mapped by the shared ClazzStatistic.Mapper, so
        // item order in the response becomes list order.
        final List<ClazzStatistic> clazzStatistics = reader.readList($responseFields[17], new ResponseReader.ListReader<ClazzStatistic>() {
          @Override
          public ClazzStatistic read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ClazzStatistic>() {
              @Override
              public ClazzStatistic read(ResponseReader reader) {
                return clazzStatisticFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments are positional and must follow the constructor's parameter order; swapping two
        // Integer counts would still compile but would store each value under the other field.
        return new KindergartenAlbumStatistics(__typename, albumContentsTotalCount, albumContentsTriggerCount, kindergartenActivityFeedsClazzsAmount, kindergartenAvgStudentsAllFeedsAmount, kindergartenEvaluationClazzsAmount, kindergartenExaminationClazzsAmount, kindergartenGuardianFeedsClazzsAmount, kindergartenId, kindergartenInitedStudentsAmount, kindergartenIntroClazzsAmount, kindergartenName, kindergartenNormalTaskFeedsClazzsAmount, kindergartenStucommentClazzsAmount, kindergartenStudentsAchievedTargetAmount, studentTarget, term, clazzStatistics);
      }
    }

    /**
     * Copies all eighteen fields, including the references to term and the list, into a new
     * Builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .albumContentsTotalCount(albumContentsTotalCount)
        .albumContentsTriggerCount(albumContentsTriggerCount)
        .kindergartenActivityFeedsClazzsAmount(kindergartenActivityFeedsClazzsAmount)
        .kindergartenAvgStudentsAllFeedsAmount(kindergartenAvgStudentsAllFeedsAmount)
        .kindergartenEvaluationClazzsAmount(kindergartenEvaluationClazzsAmount)
        .kindergartenExaminationClazzsAmount(kindergartenExaminationClazzsAmount)
        .kindergartenGuardianFeedsClazzsAmount(kindergartenGuardianFeedsClazzsAmount)
        .kindergartenId(kindergartenId)
        .kindergartenInitedStudentsAmount(kindergartenInitedStudentsAmount)
        .kindergartenIntroClazzsAmount(kindergartenIntroClazzsAmount)
        .kindergartenName(kindergartenName)
        .kindergartenNormalTaskFeedsClazzsAmount(kindergartenNormalTaskFeedsClazzsAmount)
        .kindergartenStucommentClazzsAmount(kindergartenStucommentClazzsAmount)
        .kindergartenStudentsAchievedTargetAmount(kindergartenStudentsAchievedTargetAmount)
        .studentTarget(studentTarget)
        .term(term)
        .clazzStatistics(clazzStatistics);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable holder with no synchronization; each setter returns this, and only __typename is
     * checked, at build.
     */
    public static final class Builder {
      private String __typename;

      private Integer albumContentsTotalCount;

      private Integer albumContentsTriggerCount;

      private Integer kindergartenActivityFeedsClazzsAmount;

      private Double kindergartenAvgStudentsAllFeedsAmount;

      private Integer kindergartenEvaluationClazzsAmount;

      private Integer kindergartenExaminationClazzsAmount;

      private Integer kindergartenGuardianFeedsClazzsAmount;

      private String kindergartenId;

      private Integer kindergartenInitedStudentsAmount;

      private Integer kindergartenIntroClazzsAmount;

      private String kindergartenName;

      private Integer kindergartenNormalTaskFeedsClazzsAmount;

      private Integer kindergartenStucommentClazzsAmount;

      private Integer kindergartenStudentsAchievedTargetAmount;

      private Integer studentTarget;

      private Term term;

      private List<ClazzStatistic> clazzStatistics;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder albumContentsTotalCount(Integer albumContentsTotalCount) {
        this.albumContentsTotalCount = albumContentsTotalCount;
        return this;
      }

      public Builder albumContentsTriggerCount(Integer albumContentsTriggerCount) {
        this.albumContentsTriggerCount = albumContentsTriggerCount;
        return this;
      }

      public Builder kindergartenActivityFeedsClazzsAmount(
          Integer kindergartenActivityFeedsClazzsAmount) {
        this.kindergartenActivityFeedsClazzsAmount = kindergartenActivityFeedsClazzsAmount;
        return this;
      }

      public Builder kindergartenAvgStudentsAllFeedsAmount(
          Double kindergartenAvgStudentsAllFeedsAmount) {
        this.kindergartenAvgStudentsAllFeedsAmount = kindergartenAvgStudentsAllFeedsAmount;
        return this;
      }

      public Builder kindergartenEvaluationClazzsAmount(
          Integer kindergartenEvaluationClazzsAmount) {
        this.kindergartenEvaluationClazzsAmount = kindergartenEvaluationClazzsAmount;
        return this;
      }

      public Builder kindergartenExaminationClazzsAmount(
          Integer kindergartenExaminationClazzsAmount) {
        this.kindergartenExaminationClazzsAmount = kindergartenExaminationClazzsAmount;
        return this;
      }

      public Builder kindergartenGuardianFeedsClazzsAmount(
          Integer kindergartenGuardianFeedsClazzsAmount) {
        this.kindergartenGuardianFeedsClazzsAmount = kindergartenGuardianFeedsClazzsAmount;
        return this;
      }

      public Builder kindergartenId(String kindergartenId) {
        this.kindergartenId = kindergartenId;
        return this;
      }

      public Builder kindergartenInitedStudentsAmount(Integer kindergartenInitedStudentsAmount) {
        this.kindergartenInitedStudentsAmount = kindergartenInitedStudentsAmount;
        return this;
      }

      public Builder kindergartenIntroClazzsAmount(Integer kindergartenIntroClazzsAmount) {
        this.kindergartenIntroClazzsAmount = kindergartenIntroClazzsAmount;
        return this;
      }

      public Builder kindergartenName(String kindergartenName) {
        this.kindergartenName = kindergartenName;
        return this;
      }

      public Builder kindergartenNormalTaskFeedsClazzsAmount(
          Integer kindergartenNormalTaskFeedsClazzsAmount) {
        this.kindergartenNormalTaskFeedsClazzsAmount = kindergartenNormalTaskFeedsClazzsAmount;
        return this;
      }

      public Builder kindergartenStucommentClazzsAmount(
          Integer kindergartenStucommentClazzsAmount) {
        this.kindergartenStucommentClazzsAmount = kindergartenStucommentClazzsAmount;
        return this;
      }

      public Builder kindergartenStudentsAchievedTargetAmount(
          Integer kindergartenStudentsAchievedTargetAmount) {
        this.kindergartenStudentsAchievedTargetAmount = kindergartenStudentsAchievedTargetAmount;
        return this;
      }

      public Builder studentTarget(Integer studentTarget) {
        this.studentTarget = studentTarget;
        return this;
      }

      public Builder term(Term term) {
        this.term = term;
        return this;
      }

      /**
       * Replaces the whole list reference; the Mutator overload below edits a copy of the current
       * list instead.
       */
      public Builder clazzStatistics(List<ClazzStatistic> clazzStatistics) {
        this.clazzStatistics = clazzStatistics;
        return this;
      }

      /**
       * Lets a caller edit the term through its builder instead of replacing it; the mutator must
       * not be null.
       */
      public Builder term(Mutator<Term.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from a copy of the current term when one is set, otherwise from an empty Term
        // builder; in the empty case the mutator must set __typename or build fails.
        Term.Builder termBuilder = this.term != null ? this.term
            .toBuilder() : Term.builder();
        mutator.accept(termBuilder);
        this.term = termBuilder.build();
        return this;
      }

      /**
       * Turns the current list into builders, lets the mutator edit, add, remove or reorder them,
       * then builds a fresh list. For example [a, null] becomes [aB, null]; if the mutator appends
       * bB, the result is [a', null, b'].
       */
      public Builder clazzStatistics(Mutator<List<ClazzStatistic.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // A fresh list every time, so the mutator never edits the list held by a built object;
        // with no current list it starts empty.
        List<ClazzStatistic.Builder> builderList = new ArrayList<>();
        if (this.clazzStatistics != null) {
          for (ClazzStatistic item : this.clazzStatistics) {
            // Null items stay null as builders, keeping the list positions unchanged through the
            // edit.
            builderList.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builderList);
        // The result is always a new non-null list, even when the field was null before and the
        // mutator added nothing.
        List<ClazzStatistic> resultList = new ArrayList<>();
        for (ClazzStatistic.Builder item : builderList) {
          // Each builder is built here, so any added builder without __typename fails, and the
          // previous list stays in place.
          resultList.add(item != null ? item.build() : null);
        }
        this.clazzStatistics = resultList;
        return this;
      }

      /**
       * __typename is the only required value; every count, the term and the list may stay null.
       */
      public KindergartenAlbumStatistics build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new KindergartenAlbumStatistics(__typename, albumContentsTotalCount, albumContentsTriggerCount, kindergartenActivityFeedsClazzsAmount, kindergartenAvgStudentsAllFeedsAmount, kindergartenEvaluationClazzsAmount, kindergartenExaminationClazzsAmount, kindergartenGuardianFeedsClazzsAmount, kindergartenId, kindergartenInitedStudentsAmount, kindergartenIntroClazzsAmount, kindergartenName, kindergartenNormalTaskFeedsClazzsAmount, kindergartenStucommentClazzsAmount, kindergartenStudentsAchievedTargetAmount, studentTarget, term, clazzStatistics);
      }
    }
  }

  /**
   * Top-level result holding the single kindergartenAlbumStatistics object, which may be null when
   * the response has no value for it.
   */
  public static class Data implements Operation.Data {
    /**
     * One descriptor whose arguments map links the field's kindergartenId and termId arguments to
     * the query variables of the same names; kind Variable marks each value as a variable
     * reference rather than a literal. The 2 passed to each map builder matches the two entries it
     * holds.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("kindergartenAlbumStatistics", "kindergartenAlbumStatistics", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "kindergartenId").build())
        .put("termId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "termId").build())
        .build(), true, Collections.emptyList())
    };

    final KindergartenAlbumStatistics kindergartenAlbumStatistics;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check: the response field is optional, so a Data with null statistics is allowed.
     */
    public Data(KindergartenAlbumStatistics kindergartenAlbumStatistics) {
      this.kindergartenAlbumStatistics = kindergartenAlbumStatistics;
    }

    /**
     * May return null; callers must check it before reading any count.
     */
    public KindergartenAlbumStatistics kindergartenAlbumStatistics() {
      return this.kindergartenAlbumStatistics;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when there are no statistics, otherwise delegates to the nested object's
          // marshaller, which writes the rest of the tree.
          writer.writeObject($responseFields[0], kindergartenAlbumStatistics != null ? kindergartenAlbumStatistics.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "kindergartenAlbumStatistics=" + kindergartenAlbumStatistics
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof KindergartenAlbumStatisticsQuery.Data) {
        KindergartenAlbumStatisticsQuery.Data that = (KindergartenAlbumStatisticsQuery.Data) o;
        // Two Data objects are equal when both hold null or their statistics objects are equal
        // field by field.
        return (this.kindergartenAlbumStatistics == null) ? (that.kindergartenAlbumStatistics == null) : this.kindergartenAlbumStatistics.equals(that.kindergartenAlbumStatistics);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With null statistics the result is 1 * 1000003 ^ 0 = 1000003; otherwise 1000003 is xored
      // with the statistics hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (kindergartenAlbumStatistics == null) ? 0 : kindergartenAlbumStatistics.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<KindergartenAlbumStatisticsQuery.Data> {
      /**
       * Created with this mapper and reused for the single object it reads.
       */
      final KindergartenAlbumStatistics.Mapper kindergartenAlbumStatisticsFieldMapper = new KindergartenAlbumStatistics.Mapper();

      @Override
      public KindergartenAlbumStatisticsQuery.Data map(ResponseReader reader) {
        // Reads the one top-level field through its descriptor, which carries the variable-bound
        // arguments, and maps the object with the shared child mapper.
        final KindergartenAlbumStatistics kindergartenAlbumStatistics = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<KindergartenAlbumStatistics>() {
          @Override
          public KindergartenAlbumStatistics read(ResponseReader reader) {
            return kindergartenAlbumStatisticsFieldMapper.map(reader);
          }
        });
        return new KindergartenAlbumStatisticsQuery.Data(kindergartenAlbumStatistics);
      }
    }

    /**
     * Copies the reference to the statistics object; a builder edit replaces that reference and
     * leaves this Data unchanged.
     */
    public Builder toBuilder() {
      return new Builder()
        .kindergartenAlbumStatistics(kindergartenAlbumStatistics);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private KindergartenAlbumStatistics kindergartenAlbumStatistics;

      Builder() {
      }

      public Builder kindergartenAlbumStatistics(
          KindergartenAlbumStatistics kindergartenAlbumStatistics) {
        this.kindergartenAlbumStatistics = kindergartenAlbumStatistics;
        return this;
      }

      /**
       * Edits the nested statistics rather than replacing them: starts from a copy of the current
       * object or from an empty builder, applies the mutator and rebuilds, so __typename must be
       * set when starting empty.
       */
      public Builder kindergartenAlbumStatistics(
          Mutator<KindergartenAlbumStatistics.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        KindergartenAlbumStatistics.Builder kindergartenAlbumStatisticsBuilder = this.kindergartenAlbumStatistics != null ? this.kindergartenAlbumStatistics.toBuilder() : KindergartenAlbumStatistics.builder();
        mutator.accept(kindergartenAlbumStatisticsBuilder);
        this.kindergartenAlbumStatistics = kindergartenAlbumStatisticsBuilder.build();
        return this;
      }

      /**
       * Unlike the other builders, nothing is required here, so an empty builder yields Data with
       * null statistics.
       */
      public KindergartenAlbumStatisticsQuery.Data build() {
        return new KindergartenAlbumStatisticsQuery.Data(kindergartenAlbumStatistics);
      }
    }
  }

  /**
   * Holds the two argument values and exposes them both as a name-to-value map and as an input
   * marshaller that writes them as ID scalars.
   */
  public static final class Variables extends Operation.Variables {
    private final String kindergartenId;

    private final String termId;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists kindergartenId before termId;
     * transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Not public and unchecked; the query constructor, the only caller shown, has already rejected
     * null ids.
     */
    Variables(String kindergartenId, String termId) {
      this.kindergartenId = kindergartenId;
      this.termId = termId;
      valueMap.put("kindergartenId", kindergartenId);
      valueMap.put("termId", termId);
    }

    public String kindergartenId() {
      return kindergartenId;
    }

    public String termId() {
      return termId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map on each call; changes through it throw
      // UnsupportedOperationException, so callers cannot alter the variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both values are written with CustomType.ID so the ID scalar adapter serializes them;
          // the names must match $kindergartenId and $termId in QUERY_DOCUMENT.
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
          writer.writeCustom("termId", CustomType.ID, termId);
        }
      };
    }
  }

  /**
   * Mutable holder with no synchronization for building a query one id at a time; setters return
   * this for chaining.
   */
  public static final class Builder {
    private String kindergartenId;

    private String termId;

    Builder() {
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public Builder termId(String termId) {
      this.termId = termId;
      return this;
    }

    public KindergartenAlbumStatisticsQuery build() {
      // Same checks as the constructor, run before it so a missing id is reported from build with
      // its own message.
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      Utils.checkNotNull(termId, "termId == null");
      return new KindergartenAlbumStatisticsQuery(kindergartenId, termId);
    }
  }
}
