/*
 * Describes one GraphQL query in the shape the Apollo runtime expects: the query takes a required
 * clazzId and fetches a single pointEntrance object with nine scalar fields. The query object
 * carries the minified query text, a fixed operation id and the clazzId variable, which Variables
 * writes as an ID scalar when the request is built. On the way back, parse hands the response
 * source to the Apollo parser, which calls Data.Mapper, which in turn calls PointEntrance.Mapper
 * to read each field through its $responseFields entry. Data and PointEntrance are immutable value
 * types with builders, lazily cached toString and hashCode, and marshallers that write the same
 * fields back in the same order.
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
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class PointEntranceQuery
    implements Query<PointEntranceQuery.Data, PointEntranceQuery.Data, PointEntranceQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is a plain constant and is not computed from
   * QUERY_DOCUMENT here, so editing the query text does not update it.
   */
  public static final String OPERATION_ID = "9f740b7621fe5726faa9542387608cdfb7fac908f3f6afb87a4280ef5a4db000";

  /**
   * Minified once when the class loads. Every field selected here needs a matching entry in
   * PointEntrance.$responseFields, since the mapper and marshaller reach fields only through those
   * entries and never through this text.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query PointEntranceQuery($clazzId:ID!) {\n"
        + "  pointEntrance(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    cover\n"
        + "    isEnable\n"
        + "    title\n"
        + "    inActivityPeriod\n"
        + "    background\n"
        + "    lotteryH5Url\n"
        + "    h5Url\n"
        + "    displayUpgradeStrategy\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, so every query object returns the same name object from name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PointEntranceQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() always returns the same object
   * holding clazzId.
   */
  private final PointEntranceQuery.Variables variables;

  /**
   * Rejects a null clazzId, matching the ID! non-null declaration in the query text; an empty
   * string is not checked and passes through.
   */
  public PointEntranceQuery(String clazzId) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new PointEntranceQuery.Variables(clazzId);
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
   * Data is both the raw and the exposed result type in this Query's type parameters, so the
   * parsed object is returned unchanged.
   */
  @Override
  public PointEntranceQuery.Data wrapData(PointEntranceQuery.Data data) {
    return data;
  }

  @Override
  public PointEntranceQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper on each call; the Apollo parser uses it to turn the response's data object into a
   * Data instance.
   */
  @Override
  public ResponseFieldMapper<PointEntranceQuery.Data> responseFieldMapper() {
    return new PointEntranceQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads a full response body from the source and maps its data part through
   * responseFieldMapper(); the given adapters decide how custom scalars such as ID are converted.
   */
  @Override
  public Response<PointEntranceQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that always uses ScalarTypeAdapters.DEFAULT, so only the library's
   * default scalar conversions apply.
   */
  @Override
  public Response<PointEntranceQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lets callers set clazzId step by step; the null check waits until build(), so an unset or null
   * clazzId fails there rather than at the setter.
   */
  public static final class Builder {
    private String clazzId;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public PointEntranceQuery build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(clazzId, "clazzId == null");
      return new PointEntranceQuery(clazzId);
    }
  }

  /**
   * Holds the single clazzId variable in two forms: the plain field, which marshaller() writes
   * into the request, and valueMap, which exposes the same value by name.
   */
  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    /**
     * Insertion-ordered map filled only in the constructor; outside code sees it solely through
     * the read-only view from valueMap().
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
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes clazzId under its variable name as the ID custom scalar, so the adapter for ID, not
      // plain string writing, decides how the value is encoded.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map records that pointEntrance's clazzId argument is bound to the variable
     * named clazzId rather than a literal. The false flag marks the field as non-null, which
     * agrees with the constructor's null check.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("pointEntrance", "pointEntrance", new UnmodifiableMapBuilder<String, Object>(1)
        .put("clazzId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final PointEntrance pointEntrance;

    /**
     * These three volatile fields cache toString and hashCode lazily; since the data field is
     * final, two threads that race here just compute and store the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(PointEntrance pointEntrance) {
      this.pointEntrance = com.apollographql.apollo.api.internal.Utils.checkNotNull(pointEntrance, "pointEntrance == null");
    }

    public PointEntrance pointEntrance() {
      return this.pointEntrance;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Hands the nested object's fields to PointEntrance's own marshaller under the single
          // top-level entry.
          writer.writeObject($responseFields[0], pointEntrance.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "pointEntrance=" + pointEntrance
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PointEntranceQuery.Data) {
        PointEntranceQuery.Data that = (PointEntranceQuery.Data) o;
        return this.pointEntrance.equals(that.pointEntrance);
      }
      return false;
    }

    /**
     * Same multiply-then-xor step as PointEntrance.hashCode, applied to one field. h starts at 1
     * and becomes 1000003, then is xored with the child's hash; a child hash of 5 gives 1000006.
     * The flag is written after $hashCode, so a reader that sees it true also sees the stored
     * value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= pointEntrance.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current field into a new builder; later builder changes never alter this object.
     */
    public Builder toBuilder() {
      return new Builder().pointEntrance(this.pointEntrance);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private PointEntrance pointEntrance;

      Builder() {
      }

      public Builder pointEntrance(PointEntrance pointEntrance) {
        this.pointEntrance = pointEntrance;
        return this;
      }

      /**
       * Edits pointEntrance in place. It starts from a copy of the one already set, or from an
       * empty builder if none is set, lets the mutator change it, then rebuilds. For example, on a
       * builder from toBuilder(), a mutator that only sets title keeps the other eight fields. The
       * inner build() fails if __typename ends up unset.
       */
      public Builder pointEntrance(Mutator<PointEntrance.Builder> mutator) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
        PointEntrance.Builder builder;
        if (this.pointEntrance != null) {
          builder = this.pointEntrance.toBuilder();
        } else {
          builder = PointEntrance.builder();
        }
        mutator.accept(builder);
        this.pointEntrance = builder.build();
        return this;
      }

      /**
       * Fails if pointEntrance was never set through either overload.
       */
      public PointEntranceQuery.Data build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(pointEntrance, "pointEntrance == null");
        return new PointEntranceQuery.Data(pointEntrance);
      }
    }

    /**
     * Reads the top-level pointEntrance object, reusing one PointEntrance.Mapper across all calls
     * on this Mapper instance.
     */
    public static final class Mapper implements ResponseFieldMapper<PointEntranceQuery.Data> {
      final PointEntrance.Mapper pointEntranceFieldMapper = new PointEntrance.Mapper();

      @Override
      public PointEntranceQuery.Data map(ResponseReader reader) {
        // readObject passes the callback a reader scoped to the pointEntrance object; the callback
        // only forwards it to the field mapper.
        final PointEntrance pointEntrance = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PointEntrance>() {
          @Override
          public PointEntrance read(ResponseReader reader) {
            return pointEntranceFieldMapper.map(reader);
          }
        });
        return new PointEntranceQuery.Data(pointEntrance);
      }
    }
  }

  /**
   * Selected fields of the pointEntrance result. Every string except __typename may be null,
   * __typename is required, and the three flags are primitives.
   */
  public static class PointEntrance {
    /**
     * marshaller() and Mapper.map() use these entries by index: entry 0 is __typename, and entries
     * 2, 4 and 8 are the booleans. The fourth argument marks a field optional: true for cover,
     * title, background, lotteryH5Url and h5Url, false for the rest. Inserting or reordering an
     * entry means updating every index in both places.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cover", "cover", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isEnable", "isEnable", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("inActivityPeriod", "inActivityPeriod", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("background", "background", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lotteryH5Url", "lotteryH5Url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("h5Url", "h5Url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("displayUpgradeStrategy", "displayUpgradeStrategy", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String cover;

    final boolean isEnable;

    final String title;

    final boolean inActivityPeriod;

    final String background;

    final String lotteryH5Url;

    final String h5Url;

    final boolean displayUpgradeStrategy;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PointEntrance(String __typename, String cover, boolean isEnable, String title,
        boolean inActivityPeriod, String background, String lotteryH5Url, String h5Url,
        boolean displayUpgradeStrategy) {
      // Only __typename is null-checked; the optional strings are stored as given, and null is a
      // valid value for each of them.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.cover = cover;
      this.isEnable = isEnable;
      this.title = title;
      this.inActivityPeriod = inActivityPeriod;
      this.background = background;
      this.lotteryH5Url = lotteryH5Url;
      this.h5Url = h5Url;
      this.displayUpgradeStrategy = displayUpgradeStrategy;
    }

    public String __typename() {
      return this.__typename;
    }

    public String cover() {
      return this.cover;
    }

    public boolean isEnable() {
      return this.isEnable;
    }

    public String title() {
      return this.title;
    }

    public boolean inActivityPeriod() {
      return this.inActivityPeriod;
    }

    public String background() {
      return this.background;
    }

    public String lotteryH5Url() {
      return this.lotteryH5Url;
    }

    public String h5Url() {
      return this.h5Url;
    }

    public boolean displayUpgradeStrategy() {
      return this.displayUpgradeStrategy;
    }

    /**
     * Writes all nine fields in $responseFields order, using the string or boolean writer that
     * matches each entry's type.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cover);
          writer.writeBoolean($responseFields[2], isEnable);
          writer.writeString($responseFields[3], title);
          writer.writeBoolean($responseFields[4], inActivityPeriod);
          writer.writeString($responseFields[5], background);
          writer.writeString($responseFields[6], lotteryH5Url);
          writer.writeString($responseFields[7], h5Url);
          writer.writeBoolean($responseFields[8], displayUpgradeStrategy);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PointEntrance{"
          + "__typename=" + __typename + ", "
          + "cover=" + cover + ", "
          + "isEnable=" + isEnable + ", "
          + "title=" + title + ", "
          + "inActivityPeriod=" + inActivityPeriod + ", "
          + "background=" + background + ", "
          + "lotteryH5Url=" + lotteryH5Url + ", "
          + "h5Url=" + h5Url + ", "
          + "displayUpgradeStrategy=" + displayUpgradeStrategy
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all nine fields. __typename is compared directly because the constructor guarantees
     * it is not null, while each optional string treats two nulls as equal and null versus
     * non-null as different.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PointEntrance) {
        PointEntrance that = (PointEntrance) o;
        return this.__typename.equals(that.__typename)
         && ((this.cover == null) ? (that.cover == null) : this.cover.equals(that.cover))
         && this.isEnable == that.isEnable
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && this.inActivityPeriod == that.inActivityPeriod
         && ((this.background == null) ? (that.background == null) : this.background.equals(that.background))
         && ((this.lotteryH5Url == null) ? (that.lotteryH5Url == null) : this.lotteryH5Url.equals(that.lotteryH5Url))
         && ((this.h5Url == null) ? (that.h5Url == null) : this.h5Url.equals(that.h5Url))
         && this.displayUpgradeStrategy == that.displayUpgradeStrategy;
      }
      return false;
    }

    /**
     * Folds each field in declaration order: multiply the running value by 1000003, then xor in
     * that field's hash. Null strings contribute 0, and booleans use Boolean's hash, 1231 for true
     * and 1237 for false. Objects that are equal under equals() therefore always get the same
     * result.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (cover == null) ? 0 : cover.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isEnable).hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(inActivityPeriod).hashCode();
        h *= 1000003;
        h ^= (background == null) ? 0 : background.hashCode();
        h *= 1000003;
        h ^= (lotteryH5Url == null) ? 0 : lotteryH5Url.hashCode();
        h *= 1000003;
        h ^= (h5Url == null) ? 0 : h5Url.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(displayUpgradeStrategy).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all nine fields, so calling build() on the result without changes yields an object
     * equal to this one.
     */
    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .cover(this.cover)
          .isEnable(this.isEnable)
          .title(this.title)
          .inActivityPeriod(this.inActivityPeriod)
          .background(this.background)
          .lotteryH5Url(this.lotteryH5Url)
          .h5Url(this.h5Url)
          .displayUpgradeStrategy(this.displayUpgradeStrategy);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Strings default to null and booleans to false until set; build() checks only __typename, so
     * an unset flag quietly becomes false.
     */
    public static final class Builder {
      private String __typename;

      private String cover;

      private boolean isEnable;

      private String title;

      private boolean inActivityPeriod;

      private String background;

      private String lotteryH5Url;

      private String h5Url;

      private boolean displayUpgradeStrategy;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder cover(String cover) {
        this.cover = cover;
        return this;
      }

      public Builder isEnable(boolean isEnable) {
        this.isEnable = isEnable;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder inActivityPeriod(boolean inActivityPeriod) {
        this.inActivityPeriod = inActivityPeriod;
        return this;
      }

      public Builder background(String background) {
        this.background = background;
        return this;
      }

      public Builder lotteryH5Url(String lotteryH5Url) {
        this.lotteryH5Url = lotteryH5Url;
        return this;
      }

      public Builder h5Url(String h5Url) {
        this.h5Url = h5Url;
        return this;
      }

      public Builder displayUpgradeStrategy(boolean displayUpgradeStrategy) {
        this.displayUpgradeStrategy = displayUpgradeStrategy;
        return this;
      }

      public PointEntrance build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        return new PointEntrance(__typename, cover, isEnable, title, inActivityPeriod, background, lotteryH5Url, h5Url, displayUpgradeStrategy);
      }
    }

    /**
     * Reads each of the nine fields through its $responseFields entry and passes them to the
     * constructor, which rejects a missing __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<PointEntrance> {
      @Override
      public PointEntrance map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cover = reader.readString($responseFields[1]);
        final boolean isEnable = reader.readBoolean($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final boolean inActivityPeriod = reader.readBoolean($responseFields[4]);
        final String background = reader.readString($responseFields[5]);
        final String lotteryH5Url = reader.readString($responseFields[6]);
        final String h5Url = reader.readString($responseFields[7]);
        final boolean displayUpgradeStrategy = reader.readBoolean($responseFields[8]);
        return new PointEntrance(__typename, cover, isEnable, title, inActivityPeriod, background, lotteryH5Url, h5Url, displayUpgradeStrategy);
      }
    }
  }
}
