/*
 * Describes one GraphQL query that fetches a class's point statistics for a term, and turns the
 * JSON reply into immutable Java objects. The outer class holds the query text, the operation id
 * and name, and the two required ID variables, and it hands parsing to Apollo's
 * SimpleOperationResponseParser. That parser reads the response through Data.Mapper, which calls
 * ClazzPointStatistics.Mapper, which in turn calls CategoryPointStatistic.Mapper once for each
 * list item. Each value class has a marshaller that writes its fields back in the same index
 * order, value-based equals and hashCode, cached toString and hashCode, and a builder for making
 * changed copies.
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
import com.obviro.library.api.type.PointTaskRuleCategoryEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClazzPointStatisticsQuery implements Query<ClazzPointStatisticsQuery.Data, ClazzPointStatisticsQuery.Data, ClazzPointStatisticsQuery.Variables> {
  /**
   * Fixed identifier that operationId() returns for this operation; nothing in this class derives
   * it from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "9665260931255c802123b5c2a0dc366ae181a4f53b53a898da45e3ca0e1988aa";

  /**
   * Minified once when the class loads; the field list selected here must match the
   * $responseFields arrays below, because the mappers only read the keys named in those arrays.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query clazzPointStatisticsQuery($clazzId:ID!, $termId: ID!) {\n"
        + "  clazzPointStatistics(clazzId:$clazzId, termId: $termId) {\n"
        + "    __typename\n"
        + "    categoryPointStatistics {\n"
        + "      __typename\n"
        + "      category\n"
        + "      pointCount\n"
        + "    }\n"
        + "    currentLevel\n"
        + "    currentLevel\n"
        + "    pointTotal\n"
        + "    pointsOfCurrentLevel\n"
        + "    pointsOfNextLevel\n"
        + "    weekPointCount\n"
        + "    awardCoinsOfNextLevel\n"
        + "    rankOfCurrentWeek\n"
        + "    rankListStatus\n"
        + "    availableRankRewardCoins\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name is the same string that follows the "query" keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "clazzPointStatisticsQuery";
    }
  };

  /**
   * Created once in the constructor and never replaced, so each call to variables() returns the
   * same instance.
   */
  private final ClazzPointStatisticsQuery.Variables variables;

  /**
   * Both ids are checked before the Variables object is built, so a query can never exist with a
   * null variable.
   */
  public ClazzPointStatisticsQuery(@NotNull String clazzId, @NotNull String termId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(termId, "termId == null");
    variables = new ClazzPointStatisticsQuery.Variables(clazzId, termId);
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
   * Data serves as both the raw and the wrapped result type, so the data passes through unchanged.
   */
  @Override
  public ClazzPointStatisticsQuery.Data wrapData(ClazzPointStatisticsQuery.Data data) {
    return data;
  }

  @Override
  public ClazzPointStatisticsQuery.Variables variables() {
    return variables;
  }

  /**
   * Builds a new root mapper on each call; the mapper creates its nested mappers as fields, so one
   * call sets up the whole mapper tree.
   */
  @Override
  public ResponseFieldMapper<ClazzPointStatisticsQuery.Data> responseFieldMapper() {
    return new ClazzPointStatisticsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser reads the BufferedSource and gets its field mapping from responseFieldMapper() on
   * this query, so changes to the mappers also change what this method returns.
   */
  @Override
  public Response<ClazzPointStatisticsQuery.Data> parse(@NotNull BufferedSource source,
                                                     @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so a custom adapter for the ID scalar only applies when the
   * two-argument overload is called.
   */
  @Override
  public Response<ClazzPointStatisticsQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static ClazzPointStatisticsQuery.Builder builder() {
    return new ClazzPointStatisticsQuery.Builder();
  }

  /**
   * The fields start as null even though they are marked NotNull; only build() enforces that both
   * have been set.
   */
  public static final class Builder {
    private @NotNull String clazzId;

    private @NotNull String termId;

    Builder() {
    }

    public ClazzPointStatisticsQuery.Builder clazzId(@NotNull String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public ClazzPointStatisticsQuery.Builder termId(@NotNull String termId) {
      this.termId = termId;
      return this;
    }

    /**
     * Checks again here so that a missing setter call fails with a named message before the
     * constructor runs, and the constructor then checks again.
     */
    public ClazzPointStatisticsQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(termId, "termId == null");
      return new ClazzPointStatisticsQuery(clazzId, termId);
    }
  }

  /**
   * One entry of the per-category list: a category value from PointTaskRuleCategoryEnum and the
   * point count stored for it.
   */
  public static class CategoryPointStatistic {
  /**
   * Index order is fixed: the marshaller and Mapper both use positions 0 to 2 to address these
   * fields. The boolean argument is false, so all three fields are declared non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("category", "category", null, false, Collections.emptyList()),
    ResponseField.forInt("pointCount", "pointCount", null, false, Collections.emptyList())
  };

  final @NotNull String __typename;

  final @NotNull PointTaskRuleCategoryEnum category;

  final int pointCount;

  /**
   * Caches the string on first use; the fields are final, so computing it again would give the
   * same text, and a race between threads only costs extra work.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Written after $hashCode; because both are volatile, a thread that sees this flag as true also
   * sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * The typename and category are rejected when null; pointCount is a primitive and needs no
   * check.
   */
  public CategoryPointStatistic(@NotNull String __typename, @NotNull PointTaskRuleCategoryEnum category,
      int pointCount) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.category = Utils.checkNotNull(category, "category == null");
    this.pointCount = pointCount;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull PointTaskRuleCategoryEnum category() {
    return this.category;
  }

  public int pointCount() {
    return this.pointCount;
  }

  /**
   * Each call returns a new marshaller that captures this instance's fields; the write order
   * matches the $responseFields indices.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Writes the enum's raw string and not its Java name, so what is written is the form the
        // Mapper passes back to safeValueOf.
        writer.writeString($responseFields[1], category.rawValue());
        writer.writeInt($responseFields[2], pointCount);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "CategoryPointStatistic{"
        + "__typename=" + __typename + ", "
        + "category=" + category + ", "
        + "pointCount=" + pointCount
        + "}";
    }
    return $toString;
  }

  /**
   * Any object that is an instance of CategoryPointStatistic can compare equal; the typename and
   * category are compared with equals and the count with ==.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CategoryPointStatistic) {
      CategoryPointStatistic that = (CategoryPointStatistic) o;
      return this.__typename.equals(that.__typename)
       && this.category.equals(that.category)
       && this.pointCount == that.pointCount;
    }
    return false;
  }

  /**
   * Starts from 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash.
   * After the first step h is 1000003, which is then XORed with the typename's hash. The result is
   * cached by the same flag scheme as toString.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= category.hashCode();
      h *= 1000003;
      h ^= pointCount;
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies every field, so a later build() without changes gives an object equal to this one.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .category(this.category)
      .pointCount(this.pointCount);
  }

  public static final class Builder {
    private @NotNull String __typename;

    private @NotNull PointTaskRuleCategoryEnum category;

    private int pointCount;

    Builder() {
    }

    public Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder category(@NotNull PointTaskRuleCategoryEnum category) {
      this.category = category;
      return this;
    }

    public Builder pointCount(int pointCount) {
      this.pointCount = pointCount;
      return this;
    }

    /**
     * Unset reference fields stay null and fail here, while an unset pointCount quietly becomes 0.
     */
    public CategoryPointStatistic build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(category, "category == null");
      return new CategoryPointStatistic(__typename, category, pointCount);
    }
  }

  /**
   * Reads the fields in the same order as $responseFields and builds one immutable instance per
   * JSON object.
   */
  public static final class Mapper implements ResponseFieldMapper<CategoryPointStatistic> {
    @Override
    public CategoryPointStatistic map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final PointTaskRuleCategoryEnum category;
      String categoryString = reader.readString($responseFields[1]);
      // A null category string is passed on as null, which the constructor then rejects; a
      // non-null string is converted through PointTaskRuleCategoryEnum.safeValueOf.
      category = categoryString != null ? PointTaskRuleCategoryEnum.safeValueOf(categoryString) : null;
      final int pointCount = reader.readInt($responseFields[2]);
      return new CategoryPointStatistic(__typename, category, pointCount);
    }
  }
}

  /**
   * The object returned by the clazzPointStatistics field: an optional list of per-category
   * counts, then eight ints and one boolean for level, points, week count, coins and rank.
   */
  public static class ClazzPointStatistics {
  /**
   * Eleven entries; indices 0 to 10 are shared by the marshaller and the Mapper. Only the list at
   * index 1 is marked optional; every other field is required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forList("categoryPointStatistics", "categoryPointStatistics", null, true, Collections.emptyList()),
    ResponseField.forInt("currentLevel", "currentLevel", null, false, Collections.emptyList()),
    ResponseField.forInt("pointTotal", "pointTotal", null, false, Collections.emptyList()),
    ResponseField.forInt("pointsOfCurrentLevel", "pointsOfCurrentLevel", null, false, Collections.emptyList()),
    ResponseField.forInt("pointsOfNextLevel", "pointsOfNextLevel", null, false, Collections.emptyList()),
    ResponseField.forInt("weekPointCount", "weekPointCount", null, false, Collections.emptyList()),
    ResponseField.forInt("awardCoinsOfNextLevel", "awardCoinsOfNextLevel", null, false, Collections.emptyList()),
    ResponseField.forInt("rankOfCurrentWeek", "rankOfCurrentWeek", null, false, Collections.emptyList()),
    ResponseField.forBoolean("rankListStatus", "rankListStatus", null, false, Collections.emptyList()),
    ResponseField.forInt("availableRankRewardCoins", "availableRankRewardCoins", null, false, Collections.emptyList())
  };

  final @NotNull String __typename;

  /**
   * May be null, which the JSON can send because the field is optional; equals, hashCode and the
   * marshaller each handle the null case.
   */
  final @Nullable List<CategoryPointStatistic> categoryPointStatistics;

  final int currentLevel;

  final int pointTotal;

  final int pointsOfCurrentLevel;

  final int pointsOfNextLevel;

  final int weekPointCount;

  final int awardCoinsOfNextLevel;

  final int rankOfCurrentWeek;

  final boolean rankListStatus;

  final int availableRankRewardCoins;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only the typename is checked for null. The list reference is stored as given, with no copy, so
   * changes made by the caller to that list show up in this object.
   */
  public ClazzPointStatistics(@NotNull String __typename,
      @Nullable List<CategoryPointStatistic> categoryPointStatistics, int currentLevel,
      int pointTotal, int pointsOfCurrentLevel, int pointsOfNextLevel, int weekPointCount,
      int awardCoinsOfNextLevel, int rankOfCurrentWeek, boolean rankListStatus,
      int availableRankRewardCoins) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.categoryPointStatistics = categoryPointStatistics;
    this.currentLevel = currentLevel;
    this.pointTotal = pointTotal;
    this.pointsOfCurrentLevel = pointsOfCurrentLevel;
    this.pointsOfNextLevel = pointsOfNextLevel;
    this.weekPointCount = weekPointCount;
    this.awardCoinsOfNextLevel = awardCoinsOfNextLevel;
    this.rankOfCurrentWeek = rankOfCurrentWeek;
    this.rankListStatus = rankListStatus;
    this.availableRankRewardCoins = availableRankRewardCoins;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable List<CategoryPointStatistic> categoryPointStatistics() {
    return this.categoryPointStatistics;
  }

  public int currentLevel() {
    return this.currentLevel;
  }

  public int pointTotal() {
    return this.pointTotal;
  }

  public int pointsOfCurrentLevel() {
    return this.pointsOfCurrentLevel;
  }

  public int pointsOfNextLevel() {
    return this.pointsOfNextLevel;
  }

  public int weekPointCount() {
    return this.weekPointCount;
  }

  public int awardCoinsOfNextLevel() {
    return this.awardCoinsOfNextLevel;
  }

  public int rankOfCurrentWeek() {
    return this.rankOfCurrentWeek;
  }

  public boolean rankListStatus() {
    return this.rankListStatus;
  }

  public int availableRankRewardCoins() {
    return this.availableRankRewardCoins;
  }

  /**
   * Writes scalars and the typename directly. The list is written item by item through a
   * ListWriter that delegates each element to that element's own marshaller.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Each item is cast to CategoryPointStatistic and its marshaller is called, so an item
        // that is null would throw here.
        writer.writeList($responseFields[1], categoryPointStatistics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (CategoryPointStatistic $item : (List<CategoryPointStatistic>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeInt($responseFields[2], currentLevel);
        writer.writeInt($responseFields[3], pointTotal);
        writer.writeInt($responseFields[4], pointsOfCurrentLevel);
        writer.writeInt($responseFields[5], pointsOfNextLevel);
        writer.writeInt($responseFields[6], weekPointCount);
        writer.writeInt($responseFields[7], awardCoinsOfNextLevel);
        writer.writeInt($responseFields[8], rankOfCurrentWeek);
        writer.writeBoolean($responseFields[9], rankListStatus);
        writer.writeInt($responseFields[10], availableRankRewardCoins);
      }
    };
  }

  /**
   * The list's own toString is included, so the cached text reflects the list's contents at the
   * time of the first call.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ClazzPointStatistics{"
        + "__typename=" + __typename + ", "
        + "categoryPointStatistics=" + categoryPointStatistics + ", "
        + "currentLevel=" + currentLevel + ", "
        + "pointTotal=" + pointTotal + ", "
        + "pointsOfCurrentLevel=" + pointsOfCurrentLevel + ", "
        + "pointsOfNextLevel=" + pointsOfNextLevel + ", "
        + "weekPointCount=" + weekPointCount + ", "
        + "awardCoinsOfNextLevel=" + awardCoinsOfNextLevel + ", "
        + "rankOfCurrentWeek=" + rankOfCurrentWeek + ", "
        + "rankListStatus=" + rankListStatus + ", "
        + "availableRankRewardCoins=" + availableRankRewardCoins
        + "}";
    }
    return $toString;
  }

  /**
   * The nullable list is compared null-safely, and every primitive is compared with ==.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClazzPointStatistics) {
      ClazzPointStatistics that = (ClazzPointStatistics) o;
      return this.__typename.equals(that.__typename)
       && (this.categoryPointStatistics == null ? that.categoryPointStatistics == null : this.categoryPointStatistics.equals(that.categoryPointStatistics))
       && this.currentLevel == that.currentLevel
       && this.pointTotal == that.pointTotal
       && this.pointsOfCurrentLevel == that.pointsOfCurrentLevel
       && this.pointsOfNextLevel == that.pointsOfNextLevel
       && this.weekPointCount == that.weekPointCount
       && this.awardCoinsOfNextLevel == that.awardCoinsOfNextLevel
       && this.rankOfCurrentWeek == that.rankOfCurrentWeek
       && this.rankListStatus == that.rankListStatus
       && this.availableRankRewardCoins == that.availableRankRewardCoins;
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR chain as CategoryPointStatistic. A null list
   * contributes 0, so h after the second field is (1000003 ^ typenameHash) * 1000003 ^ 0.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (categoryPointStatistics == null) ? 0 : categoryPointStatistics.hashCode();
      h *= 1000003;
      h ^= currentLevel;
      h *= 1000003;
      h ^= pointTotal;
      h *= 1000003;
      h ^= pointsOfCurrentLevel;
      h *= 1000003;
      h ^= pointsOfNextLevel;
      h *= 1000003;
      h ^= weekPointCount;
      h *= 1000003;
      h ^= awardCoinsOfNextLevel;
      h *= 1000003;
      h ^= rankOfCurrentWeek;
      h *= 1000003;
      // Boxes the flag to use Boolean.hashCode, which gives a fixed int for true and another for
      // false.
      h ^= Boolean.valueOf(rankListStatus).hashCode();
      h *= 1000003;
      h ^= availableRankRewardCoins;
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The list reference is shared with the copy rather than duplicated; the Mutator overload below
   * is the way to get a fresh list.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .categoryPointStatistics(this.categoryPointStatistics)
      .currentLevel(this.currentLevel)
      .pointTotal(this.pointTotal)
      .pointsOfCurrentLevel(this.pointsOfCurrentLevel)
      .pointsOfNextLevel(this.pointsOfNextLevel)
      .weekPointCount(this.weekPointCount)
      .awardCoinsOfNextLevel(this.awardCoinsOfNextLevel)
      .rankOfCurrentWeek(this.rankOfCurrentWeek)
      .rankListStatus(this.rankListStatus)
      .availableRankRewardCoins(this.availableRankRewardCoins);
  }

  /**
   * Primitive fields default to 0 and false, so a builder that never sets them still builds, with
   * those defaults.
   */
  public static final class Builder {
    private @NotNull String __typename;

    private @Nullable List<CategoryPointStatistic> categoryPointStatistics;

    private int currentLevel;

    private int pointTotal;

    private int pointsOfCurrentLevel;

    private int pointsOfNextLevel;

    private int weekPointCount;

    private int awardCoinsOfNextLevel;

    private int rankOfCurrentWeek;

    private boolean rankListStatus;

    private int availableRankRewardCoins;

    Builder() {
    }

    public Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder categoryPointStatistics(@Nullable List<CategoryPointStatistic> categoryPointStatistics) {
      this.categoryPointStatistics = categoryPointStatistics;
      return this;
    }

    public Builder currentLevel(int currentLevel) {
      this.currentLevel = currentLevel;
      return this;
    }

    public Builder pointTotal(int pointTotal) {
      this.pointTotal = pointTotal;
      return this;
    }

    public Builder pointsOfCurrentLevel(int pointsOfCurrentLevel) {
      this.pointsOfCurrentLevel = pointsOfCurrentLevel;
      return this;
    }

    public Builder pointsOfNextLevel(int pointsOfNextLevel) {
      this.pointsOfNextLevel = pointsOfNextLevel;
      return this;
    }

    public Builder weekPointCount(int weekPointCount) {
      this.weekPointCount = weekPointCount;
      return this;
    }

    public Builder awardCoinsOfNextLevel(int awardCoinsOfNextLevel) {
      this.awardCoinsOfNextLevel = awardCoinsOfNextLevel;
      return this;
    }

    public Builder rankOfCurrentWeek(int rankOfCurrentWeek) {
      this.rankOfCurrentWeek = rankOfCurrentWeek;
      return this;
    }

    public Builder rankListStatus(boolean rankListStatus) {
      this.rankListStatus = rankListStatus;
      return this;
    }

    public Builder availableRankRewardCoins(int availableRankRewardCoins) {
      this.availableRankRewardCoins = availableRankRewardCoins;
      return this;
    }

    /**
     * Lets a caller edit the list as builders. Existing items are turned back into builders, the
     * mutator changes that list in place, and each builder is then built again into a new
     * ArrayList. If the old list was null, the mutator starts from an empty list; if it adds two
     * builders, the new list has two items. Null entries stay null in both directions.
     */
    public Builder categoryPointStatistics(@NotNull Mutator<List<CategoryPointStatistic.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<CategoryPointStatistic.Builder> items = new ArrayList<>();
      final List<CategoryPointStatistic> oldValue = this.categoryPointStatistics;
      if (oldValue != null) {
        for (CategoryPointStatistic $item : oldValue) {
          items.add($item != null ? $item.toBuilder() : null);
        }
      }
      mutator.accept(items);
      // Each non-null builder must have its typename and category set, or its build() throws
      // before this builder's list is replaced.
      final List<CategoryPointStatistic> newValue = new ArrayList<>();
      for (CategoryPointStatistic.Builder $item : items) {
        newValue.add($item != null ? $item.build() : null);
      }
      this.categoryPointStatistics = newValue;
      return this;
    }

    /**
     * Only the typename is required; the list may still be null.
     */
    public ClazzPointStatistics build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new ClazzPointStatistics(__typename, categoryPointStatistics, currentLevel, pointTotal, pointsOfCurrentLevel, pointsOfNextLevel, weekPointCount, awardCoinsOfNextLevel, rankOfCurrentWeek, rankListStatus, availableRankRewardCoins);
    }
  }

  /**
   * Turns one clazzPointStatistics JSON object into a ClazzPointStatistics by reading each field
   * by its $responseFields index.
   */
  public static final class Mapper implements ResponseFieldMapper<ClazzPointStatistics> {
    /**
     * Created once for each Mapper and reused for every list item that this Mapper reads.
     */
    final CategoryPointStatistic.Mapper categoryPointStatisticFieldMapper = new CategoryPointStatistic.Mapper();

    @Override
    public ClazzPointStatistics map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The reader calls the ListReader once per array element. Each element is opened as a nested
      // object and handed to the category mapper, so the result is a list of parsed
      // CategoryPointStatistic instances.
      final List<CategoryPointStatistic> categoryPointStatistics = reader.readList($responseFields[1], new ResponseReader.ListReader<CategoryPointStatistic>() {
        @Override
        public CategoryPointStatistic read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<CategoryPointStatistic>() {
            @Override
            public CategoryPointStatistic read(ResponseReader reader) {
              return categoryPointStatisticFieldMapper.map(reader);
            }
          });
        }
      });
      final int currentLevel = reader.readInt($responseFields[2]);
      final int pointTotal = reader.readInt($responseFields[3]);
      final int pointsOfCurrentLevel = reader.readInt($responseFields[4]);
      final int pointsOfNextLevel = reader.readInt($responseFields[5]);
      final int weekPointCount = reader.readInt($responseFields[6]);
      final int awardCoinsOfNextLevel = reader.readInt($responseFields[7]);
      final int rankOfCurrentWeek = reader.readInt($responseFields[8]);
      final boolean rankListStatus = reader.readBoolean($responseFields[9]);
      final int availableRankRewardCoins = reader.readInt($responseFields[10]);
      return new ClazzPointStatistics(__typename, categoryPointStatistics, currentLevel, pointTotal, pointsOfCurrentLevel, pointsOfNextLevel, weekPointCount, awardCoinsOfNextLevel, rankOfCurrentWeek, rankListStatus, availableRankRewardCoins);
    }
  }
}

  /**
   * Root of the response: it wraps the single top-level field, which may be null.
   */
  public static class Data implements Operation.Data {
  /**
   * The argument map tells Apollo to fill clazzId and termId from the variables of the same names,
   * which links this field to Variables.valueMap; true marks the object as optional.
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
    .build(), true, Collections.emptyList())
  };

  /**
   * Null when the response has no object for the field, so callers must check it before reading
   * statistics.
   */
  final @Nullable ClazzPointStatistics clazzPointStatistics;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public Data(@Nullable ClazzPointStatistics clazzPointStatistics) {
    this.clazzPointStatistics = clazzPointStatistics;
  }

  public @Nullable ClazzPointStatistics clazzPointStatistics() {
    return this.clazzPointStatistics;
  }

  /**
   * Writes null in place of a marshaller when the field is absent, so the whole object writes out
   * as null.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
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

  /**
   * Two Data instances are equal when both fields are null or the wrapped objects are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Data) {
      Data that = (Data) o;
      return this.clazzPointStatistics == null ? that.clazzPointStatistics == null : this.clazzPointStatistics.equals(that.clazzPointStatistics);
    }
    return false;
  }

  /**
   * With a null field the result is 1 * 1000003 ^ 0 = 1000003.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= (clazzPointStatistics == null) ? 0 : clazzPointStatistics.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public Builder toBuilder() {
    return new Builder()
      .clazzPointStatistics(this.clazzPointStatistics);
  }

  public static final class Builder {
    private @Nullable ClazzPointStatistics clazzPointStatistics;

    Builder() {
    }

    public Builder clazzPointStatistics(@Nullable ClazzPointStatistics clazzPointStatistics) {
      this.clazzPointStatistics = clazzPointStatistics;
      return this;
    }

    /**
     * Edits the nested object through its builder: it starts from a copy of the current value, or
     * from a blank builder when there is none. A blank builder has no typename, so the mutator
     * must set it or build() throws.
     */
    public Builder clazzPointStatistics(@NotNull Mutator<ClazzPointStatistics.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      final ClazzPointStatistics.Builder builder = this.clazzPointStatistics != null ? this.clazzPointStatistics.toBuilder() : ClazzPointStatistics.builder();
      mutator.accept(builder);
      this.clazzPointStatistics = builder.build();
      return this;
    }

    public Data build() {
      return new Data(clazzPointStatistics);
    }
  }

  /**
   * Entry point that responseFieldMapper() returns; it reads the optional root object and
   * delegates its fields to the nested mapper.
   */
  public static final class Mapper implements ResponseFieldMapper<Data> {
    final ClazzPointStatistics.Mapper clazzPointStatisticsFieldMapper = new ClazzPointStatistics.Mapper();

    @Override
    public Data map(ResponseReader reader) {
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

  /**
   * Holds the two ID variables the query declares. The same values are exposed both as a
   * name-to-value map and through an input marshaller that writes them as the ID scalar.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String clazzId;

    private final @NotNull String termId;

    /**
     * A LinkedHashMap keeps the insertion order, so entries come out as clazzId first and termId
     * second; the field is transient and is filled in by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String clazzId, @NotNull String termId) {
      this.clazzId = clazzId;
      this.termId = termId;
      this.valueMap.put("clazzId", clazzId);
      this.valueMap.put("termId", termId);
    }

    public @NotNull String clazzId() {
      return clazzId;
    }

    public @NotNull String termId() {
      return termId;
    }

    /**
     * Returns a read-only view of the internal map, so callers can't add or remove variables.
     */
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes each id as CustomType.ID in the same order as the map, so the serialized variables
     * follow the order declared in the query.
     */
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          writer.writeCustom("termId", CustomType.ID, termId);
        }
      };
    }
  }
}
