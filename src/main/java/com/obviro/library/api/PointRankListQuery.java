/*
 * Defines a GraphQL query that fetches a ranked list for one clazzId, with a flag for last week,
 * and maps the JSON reply into immutable value objects. Callers create it through the constructor
 * or Builder, and Variables carries both arguments as a map and as a marshaller that writes
 * clazzId as the ID custom scalar. On a reply, parse hands this query to Apollo's
 * SimpleOperationResponseParser, which runs Data.Mapper. That mapper descends into
 * PointRankList.Mapper, then Rank.Mapper for each list entry, Clazz.Mapper, and Teacher.Mapper for
 * each teacher. Each value class mirrors one selection set and keeps a static $responseFields
 * array, which its mapper and marshaller both index into by position.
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

public final class PointRankListQuery implements Query<PointRankListQuery.Data, PointRankListQuery.Data, PointRankListQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class computes it from QUERY_DOCUMENT or
   * checks it against it.
   */
  public static final String OPERATION_ID = "d076fa18758c7e72dab6117357d433ac474b9203b2b4f9fac22405560277516e";

  /**
   * Minified once, at class load. The selection sets here must match the $responseFields arrays of
   * Data, PointRankList, Rank, Clazz and Teacher, because the mappers read replies through those
   * entries. Both variables are declared non-null (ID! and Boolean!), which is why clazzId is
   * null-checked and isLastWeek is a primitive.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query PointRankListQuery($clazzId:ID!, $isLastWeek:Boolean!) {\n"
        + "  pointRankList(clazzId:$clazzId, isLastWeek:$isLastWeek) {\n"
        + "    __typename\n"
        + "    ranks {\n"
        + "      __typename\n"
        + "      clazz {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        teachers {\n"
        + "          __typename\n"
        + "          name\n"
        + "          avatarUrl\n"
        + "        }\n"
        + "      }\n"
        + "      pointTotal\n"
        + "      rank\n"
        + "      rankChange\n"
        + "      timesOfTop3\n"
        + "      bonusCoins\n"
        + "    }\n"
        + "    refreshedAt\n"
        + "  }\n"
        + "}"
  );

  /**
   * Name reported by name(); one shared instance is enough because it holds no state.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PointRankListQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final PointRankListQuery.Variables variables;

  /**
   * Fails fast on a null clazzId, since the document declares $clazzId as ID!; isLastWeek cannot
   * be null because it is a primitive boolean.
   */
  public PointRankListQuery(String clazzId, boolean isLastWeek) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new PointRankListQuery.Variables(clazzId, isLastWeek);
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
   * Data is used as its own wrapped type, so no conversion takes place.
   */
  @Override
  public PointRankListQuery.Data wrapData(PointRankListQuery.Data data) {
    return data;
  }

  @Override
  public PointRankListQuery.Variables variables() {
    return variables;
  }

  /**
   * Creates a new mapper tree on each call; each mapper keeps its child mapper in a field and
   * holds no state for any single response.
   */
  @Override
  public ResponseFieldMapper<PointRankListQuery.Data> responseFieldMapper() {
    return new PointRankListQuery.Data.Mapper();
  }

  /**
   * Uses the default scalar adapters. Because the clazz id is read as CustomType.ID, a custom
   * adapter for ID only takes effect through the two-argument overload.
   */
  @Override
  public Response<PointRankListQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<PointRankListQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Delegates parsing of the whole response, including its data through the mapper tree below,
    // to Apollo's SimpleOperationResponseParser.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable holder for the two variables. An isLastWeek that is never set stays false, while a
   * clazzId that is never set makes build() fail.
   */
  public static final class Builder {
    private String clazzId;

    private boolean isLastWeek;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder isLastWeek(boolean isLastWeek) {
      this.isLastWeek = isLastWeek;
      return this;
    }

    /**
     * The constructor repeats this check, so both ways of creating the query reject a null
     * clazzId.
     */
    public PointRankListQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new PointRankListQuery(clazzId, isLastWeek);
    }
  }

  /**
   * Holds the arguments in two forms that must agree: the fields read by the marshaller and an
   * insertion-ordered map returned by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    private final boolean isLastWeek;

    /**
     * LinkedHashMap keeps the keys in insertion order, clazzId first and isLastWeek second;
     * transient keeps the map out of Java serialisation.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String clazzId, boolean isLastWeek) {
      this.clazzId = clazzId;
      this.isLastWeek = isLastWeek;
      // These keys must match the $ variable names in QUERY_DOCUMENT and the variableName entries
      // in Data.$responseFields.
      this.valueMap.put("clazzId", clazzId);
      this.valueMap.put("isLastWeek", isLastWeek);
    }

    public String clazzId() {
      return clazzId;
    }

    public boolean isLastWeek() {
      return isLastWeek;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Gives callers a read-only view, so they cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // clazzId is written through the ID custom type, so the adapter registered for
          // CustomType.ID decides how the string is encoded; isLastWeek is written as a plain
          // boolean.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          writer.writeBoolean("isLastWeek", isLastWeek);
        }
      };
    }
  }

  /**
   * Root of the reply. It holds the single pointRankList field, which is required, so a reply
   * without that field fails in the constructor.
   */
  public static class Data implements Operation.Data {
    /**
     * pointRankList takes two arguments, each given as a map of kind Variable with a variableName,
     * so their values come from Variables at request time rather than being fixed here. The false
     * flag marks the field as non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("pointRankList", "pointRankList", new UnmodifiableMapBuilder<String, Object>(2)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
        .put("isLastWeek", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isLastWeek")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final PointRankList pointRankList;

    /**
     * Memo fields: toString and hashCode are computed on first use and then reused, which relies
     * on every data field being final. volatile makes the cached values visible across threads,
     * and two racing threads only repeat the same computation.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value and cannot mean "not computed
     * yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(PointRankList pointRankList) {
      // Rejecting null here also protects the unguarded dereferences of pointRankList in equals,
      // hashCode and the marshaller.
      this.pointRankList = Utils.checkNotNull(pointRankList, "pointRankList == null");
    }

    public PointRankList pointRankList() {
      return this.pointRankList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object under the same ResponseField that the Mapper reads, so a
          // written reply has the same shape the mapper expects.
          writer.writeObject($responseFields[0], pointRankList.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "pointRankList=" + pointRankList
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
        return this.pointRankList.equals(that.pointRankList);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in each field as h = (h * 1000003) ^ fieldHash, starting from h = 1. With one field
      // the result is 1000003 ^ pointRankList.hashCode(); for example, a field hash of 0 gives
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= pointRankList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the reference to the nested object rather than the object itself, so the builder
     * starts from the same PointRankList.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.pointRankList = pointRankList;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private PointRankList pointRankList;

      Builder() {
      }

      public Builder pointRankList(PointRankList pointRankList) {
        this.pointRankList = pointRankList;
        return this;
      }

      /**
       * Edits the current nested value instead of replacing it. It takes a builder of the existing
       * pointRankList, or an empty one if none is set, lets the mutator change it, and stores the
       * rebuilt result. The nested build() throws if __typename is still null.
       */
      public Builder pointRankList(Mutator<PointRankList.Builder> pointRankListMutator) {
        Utils.checkNotNull(pointRankListMutator, "mutator == null");
        PointRankList.Builder pointRankListBuilder = this.pointRankList != null ? this.pointRankList.toBuilder() : PointRankList.builder();
        pointRankListMutator.accept(pointRankListBuilder);
        this.pointRankList = pointRankListBuilder.build();
        return this;
      }

      public PointRankListQuery.Data build() {
        Utils.checkNotNull(pointRankList, "pointRankList == null");
        return new PointRankListQuery.Data(pointRankList);
      }
    }

    /**
     * Stateless apart from its child mapper, so one instance can map several replies one after
     * another.
     */
    public static final class Mapper implements ResponseFieldMapper<PointRankListQuery.Data> {
      final PointRankList.Mapper pointRankListFieldMapper = new PointRankList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands this callback a reader scoped to the pointRankList object, and the
        // child mapper reads that object's fields.
        final PointRankList pointRankList = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PointRankList>() {
          @Override
          public PointRankList read(ResponseReader reader) {
            return pointRankListFieldMapper.map(reader);
          }
        });

        // If the reader yields null for pointRankList, this constructor throws instead of
        // producing an empty Data.
        return new Data(pointRankList);
      }
    }
  }

  /**
   * Only __typename is required here; ranks and refreshedAt may be null, and the mapper passes
   * null values through unchanged.
   */
  public static class PointRankList {
    /**
     * Order is fixed: index 0 is __typename, 1 is ranks and 2 is refreshedAt. The marshaller and
     * the Mapper both address fields by these indexes, so inserting an entry means renumbering
     * both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("ranks", "ranks", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("refreshedAt", "refreshedAt", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Rank> ranks;

    /**
     * Kept exactly as the string the reply contains; nothing here parses it into a time type.
     */
    final String refreshedAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PointRankList(String __typename, List<Rank> ranks,
        String refreshedAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Stores the same list reference the caller passed, without making a copy.
      this.ranks = ranks;
      this.refreshedAt = refreshedAt;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Rank> ranks() {
      return this.ranks;
    }

    public String refreshedAt() {
      return this.refreshedAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each Rank writes itself through its own marshaller, so the written list follows the
          // nested ranks selection set.
          writer.writeList($responseFields[1], ranks, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Rank item : (List<Rank>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[2], refreshedAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PointRankList{"
          + "__typename=" + __typename + ", "
          + "ranks=" + ranks + ", "
          + "refreshedAt=" + refreshedAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PointRankList) {
        PointRankList that = (PointRankList) o;
        // Optional fields are compared null-safely: two nulls are equal, and null against a
        // non-null value is not. __typename is compared directly because the constructor rejects
        // null.
        return this.__typename.equals(that.__typename)
         && (this.ranks == null ? that.ranks == null : this.ranks.equals(that.ranks))
         && (this.refreshedAt == null ? that.refreshedAt == null : this.refreshedAt.equals(that.refreshedAt));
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
        // A null optional field contributes 0, which is consistent with equals treating two nulls
        // as equal.
        h ^= (ranks == null) ? 0 : ranks.hashCode();
        h *= 1000003;
        h ^= (refreshedAt == null) ? 0 : refreshedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = __typename;
      builder.ranks = ranks;
      builder.refreshedAt = refreshedAt;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private List<Rank> ranks;

      private String refreshedAt;

      Builder() {
      }

      public PointRankList.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public PointRankList.Builder ranks(List<Rank> ranks) {
        this.ranks = ranks;
        return this;
      }

      public PointRankList.Builder refreshedAt(String refreshedAt) {
        this.refreshedAt = refreshedAt;
        return this;
      }

      /**
       * Turns the current list into a list of builders, keeping null elements as nulls; an unset
       * list gives an empty list of builders. The mutator may add, remove, reorder or edit
       * entries, and the result is rebuilt into a new ArrayList. Example: with two ranks and a
       * mutator that removes the first, ranks becomes a new one-element list. After this call an
       * unset ranks is an empty list, not null. Each Rank.build() throws if that rank's __typename
       * or clazz is null.
       */
      public PointRankList.Builder ranks(
          Mutator<List<Rank.Builder>> ranksMutator) {
        Utils.checkNotNull(ranksMutator, "mutator == null");
        List<Rank.Builder> ranksBuilder = new ArrayList<Rank.Builder>();
        if (ranks != null) {
          for (Rank item : ranks) {
            ranksBuilder.add(item != null ? item.toBuilder() : null);
          }
        }
        ranksMutator.accept(ranksBuilder);
        this.ranks = new ArrayList<Rank>();
        for (Rank.Builder item : ranksBuilder) {
          this.ranks.add(item != null ? item.build() : null);
        }
        return this;
      }

      public PointRankList build() {
        // Only __typename is enforced; ranks and refreshedAt may stay null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new PointRankList(__typename, ranks, refreshedAt);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PointRankList> {
      final Rank.Mapper rankFieldMapper = new Rank.Mapper();

      @Override
      public PointRankList map(ResponseReader reader) {
        // Fields are read in $responseFields order, and each read looks up its own key through its
        // ResponseField entry.
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader runs once for each element; each element is read as an object and mapped
        // by the shared rankFieldMapper.
        final List<Rank> ranks = reader.readList($responseFields[1], new ResponseReader.ListReader<Rank>() {
          @Override
          public Rank read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Rank>() {
              @Override
              public Rank read(ResponseReader reader) {
                return rankFieldMapper.map(reader);
              }
            });
          }
        });

        final String refreshedAt = reader.readString($responseFields[2]);

        return new PointRankList(__typename, ranks, refreshedAt);
      }
    }
  }

  /**
   * One row of the ranking: the clazz plus five counts. Four counts are int because they are
   * non-optional, while rankChange is Integer so that a missing value stays null instead of
   * becoming 0.
   */
  public static class Rank {
    /**
     * Indexes 0 to 6 are used by position in the marshaller and the Mapper; only rankChange, at
     * index 4, is marked optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("clazz", "clazz", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pointTotal", "pointTotal", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rank", "rank", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rankChange", "rankChange", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timesOfTop3", "timesOfTop3", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("bonusCoins", "bonusCoins", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Clazz clazz;

    final int pointTotal;

    final int rank;

    final Integer rankChange;

    final int timesOfTop3;

    final int bonusCoins;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Rank(String __typename, Clazz clazz, int pointTotal, int rank,
        Integer rankChange, int timesOfTop3, int bonusCoins) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // clazz is required and rejected when null, in the same way as __typename; equals and
      // hashCode rely on this.
      this.clazz = Utils.checkNotNull(clazz, "clazz == null");
      this.pointTotal = pointTotal;
      this.rank = rank;
      this.rankChange = rankChange;
      this.timesOfTop3 = timesOfTop3;
      this.bonusCoins = bonusCoins;
    }

    public String __typename() {
      return this.__typename;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    public int pointTotal() {
      return this.pointTotal;
    }

    public int rank() {
      return this.rank;
    }

    public Integer rankChange() {
      return this.rankChange;
    }

    public int timesOfTop3() {
      return this.timesOfTop3;
    }

    public int bonusCoins() {
      return this.bonusCoins;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], clazz.marshaller());
          writer.writeInt($responseFields[2], pointTotal);
          writer.writeInt($responseFields[3], rank);
          // rankChange may be null, and writeInt accepts an Integer, so null is passed through to
          // the writer as it is.
          writer.writeInt($responseFields[4], rankChange);
          writer.writeInt($responseFields[5], timesOfTop3);
          writer.writeInt($responseFields[6], bonusCoins);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Rank{"
          + "__typename=" + __typename + ", "
          + "clazz=" + clazz + ", "
          + "pointTotal=" + pointTotal + ", "
          + "rank=" + rank + ", "
          + "rankChange=" + rankChange + ", "
          + "timesOfTop3=" + timesOfTop3 + ", "
          + "bonusCoins=" + bonusCoins
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Rank) {
        Rank that = (Rank) o;
        return this.__typename.equals(that.__typename)
         && this.clazz.equals(that.clazz)
         && this.pointTotal == that.pointTotal
         && this.rank == that.rank
         && (this.rankChange == null ? that.rankChange == null : this.rankChange.equals(that.rankChange))
         && this.timesOfTop3 == that.timesOfTop3
         && this.bonusCoins == that.bonusCoins;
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
        h ^= clazz.hashCode();
        h *= 1000003;
        // Primitive ints are XORed in directly, since an int's own value serves as its hash.
        h ^= pointTotal;
        h *= 1000003;
        h ^= rank;
        h *= 1000003;
        h ^= (rankChange == null) ? 0 : rankChange.hashCode();
        h *= 1000003;
        h ^= timesOfTop3;
        h *= 1000003;
        h ^= bonusCoins;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = __typename;
      builder.clazz = clazz;
      builder.pointTotal = pointTotal;
      builder.rank = rank;
      builder.rankChange = rankChange;
      builder.timesOfTop3 = timesOfTop3;
      builder.bonusCoins = bonusCoins;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Primitive fields start at 0, so counts that are never set build as 0 without error. build()
     * checks only __typename and clazz.
     */
    public static final class Builder {
      private String __typename;

      private Clazz clazz;

      private int pointTotal;

      private int rank;

      private Integer rankChange;

      private int timesOfTop3;

      private int bonusCoins;

      Builder() {
      }

      public PointRankListQuery.Rank.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      public Builder pointTotal(int pointTotal) {
        this.pointTotal = pointTotal;
        return this;
      }

      public Builder rank(int rank) {
        this.rank = rank;
        return this;
      }

      public Builder rankChange(Integer rankChange) {
        this.rankChange = rankChange;
        return this;
      }

      public Builder timesOfTop3(int timesOfTop3) {
        this.timesOfTop3 = timesOfTop3;
        return this;
      }

      public Builder bonusCoins(int bonusCoins) {
        this.bonusCoins = bonusCoins;
        return this;
      }

      /**
       * Works like the other Mutator overloads: it starts from a builder of the current clazz, or
       * an empty one if none is set, applies the mutator and rebuilds. Clazz.build() throws if
       * __typename ends up null.
       */
      public PointRankListQuery.Rank.Builder clazz(
          Mutator<Clazz.Builder> clazzMutator) {
        Utils.checkNotNull(clazzMutator, "mutator == null");
        PointRankListQuery.Clazz.Builder clazzBuilder = this.clazz != null ? this.clazz.toBuilder() : PointRankListQuery.Clazz.builder();
        clazzMutator.accept(clazzBuilder);
        this.clazz = clazzBuilder.build();
        return this;
      }

      public PointRankListQuery.Rank build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(clazz, "clazz == null");
        return new PointRankListQuery.Rank(__typename, clazz, pointTotal, rank, rankChange, timesOfTop3, bonusCoins);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PointRankListQuery.Rank> {
      final PointRankListQuery.Clazz.Mapper clazzFieldMapper = new PointRankListQuery.Clazz.Mapper();

      @Override
      public PointRankListQuery.Rank map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Clazz clazz = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        // readInt returns an Integer. Assigning it to int unboxes it, so a null from the reader
        // throws NullPointerException for these four non-optional counts, while rankChange at
        // index 4 keeps the boxed value.
        final int pointTotal = reader.readInt($responseFields[2]);
        final int rank = reader.readInt($responseFields[3]);
        final Integer rankChange = reader.readInt($responseFields[4]);
        final int timesOfTop3 = reader.readInt($responseFields[5]);
        final int bonusCoins = reader.readInt($responseFields[6]);
        return new PointRankListQuery.Rank(__typename, clazz, pointTotal, rank, rankChange, timesOfTop3, bonusCoins);
      }
    }
  }

  /**
   * Only __typename is required here; id, name and teachers may all be null.
   */
  public static class Clazz {
    /**
     * id is declared as a custom-type field with CustomType.ID. That is why the marshaller and the
     * Mapper both cast index 1 to ResponseField.CustomTypeField, and the cast would fail if this
     * entry became a plain field type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("teachers", "teachers", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final List<Teacher> teachers;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(String __typename, String id, String name,
        List<Teacher> teachers) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.teachers = teachers;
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

    public List<Teacher> teachers() {
      return this.teachers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The writer encodes id through the adapter registered for the field's custom type, the
          // same one the Mapper uses to decode it.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeList($responseFields[3], teachers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Teacher item : (List<Teacher>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "teachers=" + teachers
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
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.teachers == null ? that.teachers == null : this.teachers.equals(that.teachers));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (teachers == null) ? 0 : teachers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = __typename;
      builder.id = id;
      builder.name = name;
      builder.teachers = teachers;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private List<Teacher> teachers;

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

      public Builder teachers(List<Teacher> teachers) {
        this.teachers = teachers;
        return this;
      }

      /**
       * Same builder round trip as PointRankList's ranks overload: null teachers stay null, an
       * unset list becomes a new, possibly empty, ArrayList, and each Teacher.build() checks
       * __typename and name.
       */
      public Builder teachers(
          Mutator<List<Teacher.Builder>> teachersMutator) {
        Utils.checkNotNull(teachersMutator, "mutator == null");
        List<Teacher.Builder> teachersBuilder = new ArrayList<Teacher.Builder>();
        if (teachers != null) {
          for (Teacher item : teachers) {
            teachersBuilder.add(item != null ? item.toBuilder() : null);
          }
        }
        teachersMutator.accept(teachersBuilder);
        this.teachers = new ArrayList<Teacher>();
        for (Teacher.Builder item : teachersBuilder) {
          this.teachers.add(item != null ? item.build() : null);
        }
        return this;
      }

      public PointRankListQuery.Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PointRankListQuery.Clazz(__typename, id, name, teachers);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PointRankListQuery.Clazz> {
      final PointRankListQuery.Teacher.Mapper teacherFieldMapper = new PointRankListQuery.Teacher.Mapper();

      @Override
      public PointRankListQuery.Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType decodes the value through the adapter for CustomType.ID, and the result
        // is stored as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // Each teacher in the list is read as an object and mapped by the shared
        // teacherFieldMapper, in list order.
        final List<PointRankListQuery.Teacher> teachers = reader.readList($responseFields[3], new ResponseReader.ListReader<PointRankListQuery.Teacher>() {
          @Override
          public PointRankListQuery.Teacher read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PointRankListQuery.Teacher>() {
              @Override
              public PointRankListQuery.Teacher read(ResponseReader reader) {
                return teacherFieldMapper.map(reader);
              }
            });
          }
        });

        return new PointRankListQuery.Clazz(__typename, id, name, teachers);
      }
    }
  }

  /**
   * Both __typename and name are required; only avatarUrl may be null.
   */
  public static class Teacher {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Teacher(String __typename, String name, String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Because name is checked as well, Teacher.Mapper throws for a teacher object that has no
      // name.
      this.name = Utils.checkNotNull(name, "name == null");
      this.avatarUrl = avatarUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Teacher{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Teacher) {
        Teacher that = (Teacher) o;
        // name is compared directly because the constructor guarantees it is non-null; only
        // avatarUrl needs the null-safe comparison.
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name)
         && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl));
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
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = __typename;
      builder.name = name;
      builder.avatarUrl = avatarUrl;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

      private String avatarUrl;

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

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public PointRankListQuery.Teacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // Same two checks as the constructor, so a builder without a name fails in build() rather
        // than producing a Teacher.
        Utils.checkNotNull(name, "name == null");
        return new PointRankListQuery.Teacher(__typename, name, avatarUrl);
      }
    }

    /**
     * The only leaf mapper: it has no child mapper and reads three strings by index, in
     * $responseFields order.
     */
    public static final class Mapper implements ResponseFieldMapper<PointRankListQuery.Teacher> {
      @Override
      public PointRankListQuery.Teacher map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String avatarUrl = reader.readString($responseFields[2]);
        return new PointRankListQuery.Teacher(__typename, name, avatarUrl);
      }
    }
  }
}
