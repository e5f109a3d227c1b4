/*
 * Defines an Apollo GraphQL query that fetches the displayUpgradeStrategy flag of the
 * pointEntrance object for one clazzId. A caller creates it with a non-null clazzId. Variables
 * keeps that id both as a field and in a name-to-value map, and writes it as an ID custom scalar
 * when the request is serialized. On a response, parse hands the body to Apollo's simple parser,
 * which drives Data.Mapper, and that mapper reads the nested object through PointEntrance.Mapper.
 * Both mappers and both marshallers index their class's $responseFields array. Data and
 * PointEntrance hold only final fields and offer builders for making changed copies.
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

public final class UpgradeStrategyQuery implements Query<UpgradeStrategyQuery.Data, UpgradeStrategyQuery.Data, UpgradeStrategyQuery.Variables> {
  /**
   * Fixed identifier returned by operationId() for this operation; it is not derived from
   * QUERY_DOCUMENT at runtime, so edits to the query text do not update it.
   */
  public static final String OPERATION_ID = "5ecde387894d2559c7e2d7007ad04195399c67f5d9000a2c4d9a162ec5aeada6";

  /**
   * Minified once at class load and shared by every instance. __typename is requested because the
   * PointEntrance constructor rejects a null __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query upgradeStrategyQuery($clazzId:ID!) {\n"
        + "  pointEntrance(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    displayUpgradeStrategy\n"
        + "  }\n"
        + "}"
  );

  /**
   * Constant name object returned by name(), so every instance reports the same operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "upgradeStrategyQuery";
    }
  };

  private final UpgradeStrategyQuery.Variables variables;

  /**
   * Rejects a null clazzId here, so both Variables and the value written into the request are
   * never null.
   */
  public UpgradeStrategyQuery(String clazzId) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new UpgradeStrategyQuery.Variables(clazzId);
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
  public UpgradeStrategyQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped result type of this query, so the parsed data is returned
   * unchanged.
   */
  @Override
  public UpgradeStrategyQuery.Data wrapData(UpgradeStrategyQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Apollo's parser reads the JSON body and builds Data with the mapper from
    // responseFieldMapper(), using the given adapters for custom scalars such as ID.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Shortcut that parses with the default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static UpgradeStrategyQuery.Builder builder() {
    return new UpgradeStrategyQuery.Builder();
  }

  /**
   * Setters may be called any number of times; a missing clazzId is caught only in build(), not
   * when the builder is made.
   */
  public static final class Builder {
    private String clazzId;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public UpgradeStrategyQuery build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(clazzId, "clazzId == null");
      return new UpgradeStrategyQuery(clazzId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    /**
     * Insertion-ordered and transient, so it is not serialized with the object; it holds the
     * single clazzId entry.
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
      // Read-only view, so callers cannot change the variables that are sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the id as the ID custom scalar, matching the $clazzId:ID! declaration in the
          // query text.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
        }
      };
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The argument map says the clazzId argument takes its value from the operation variable named
     * clazzId. The false flag marks pointEntrance as a field the response must not leave null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("pointEntrance", "pointEntrance", new UnmodifiableMapBuilder<String, Object>(1)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final PointEntrance pointEntrance;

    /**
     * Cached result of toString(). A race between threads can only build the same string twice,
     * because every field it reads is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 could not otherwise be told apart
     * from "not yet computed".
     */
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // pointEntrance is never null (the constructor checks it), so no null guard is needed
        // before calling equals.
        return this.pointEntrance.equals(that.pointEntrance);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and reused, which is valid because pointEntrance is final. Example: the
      // result is (1 * 1000003) ^ pointEntrance.hashCode().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= pointEntrance.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final PointEntrance.Mapper pointEntranceFieldMapper = new PointEntrance.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader is called with a reader positioned inside pointEntrance, and the field
        // mapper is reused across calls.
        final PointEntrance pointEntrance = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PointEntrance>() {
          @Override
          public PointEntrance read(ResponseReader reader) {
            return pointEntranceFieldMapper.map(reader);
          }
        });
        return new Data(pointEntrance);
      }
    }

    public Builder toBuilder() {
      // Copies the current value into a fresh builder, so changes made through it leave this
      // instance untouched.
      return new Builder().pointEntrance(pointEntrance);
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

      public Builder pointEntrance(Mutator<PointEntrance.Builder> modifier) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(modifier, "mutator == null");
        // Edits a copy of the current pointEntrance if one is set, otherwise a blank builder. A
        // blank builder whose mutator does not set __typename throws when build() runs.
        PointEntrance.Builder builder = this.pointEntrance != null ? this.pointEntrance.toBuilder() : PointEntrance.builder();
        modifier.accept(builder);
        this.pointEntrance = builder.build();
        return this;
      }

      public Data build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(pointEntrance, "pointEntrance == null");
        return new Data(pointEntrance);
      }
    }
  }

  public static class PointEntrance {
    /**
     * Order matters: the mapper and the marshaller address these entries by index, 0 for
     * __typename and 1 for displayUpgradeStrategy.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("displayUpgradeStrategy", "displayUpgradeStrategy", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean displayUpgradeStrategy;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PointEntrance(String __typename, boolean displayUpgradeStrategy) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.displayUpgradeStrategy = displayUpgradeStrategy;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean displayUpgradeStrategy() {
      return this.displayUpgradeStrategy;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], displayUpgradeStrategy);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PointEntrance{"
          + "__typename=" + __typename + ", "
          + "displayUpgradeStrategy=" + displayUpgradeStrategy
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PointEntrance) {
        PointEntrance that = (PointEntrance) o;
        // __typename is never null, so equals on it is safe; the flag is a primitive and is
        // compared with ==.
        return this.__typename.equals(that.__typename)
         && this.displayUpgradeStrategy == that.displayUpgradeStrategy;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: for __typename "T" and true, h = ((1 * 1000003) ^ "T".hashCode()) * 1000003 ^
      // 1231; false contributes 1237 instead of 1231.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(displayUpgradeStrategy).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PointEntrance> {
      @Override
      public PointEntrance map(ResponseReader reader) {
        // Reads follow the order of $responseFields. A null __typename from the response fails in
        // the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final boolean displayUpgradeStrategy = reader.readBoolean($responseFields[1]);
        return new PointEntrance(__typename, displayUpgradeStrategy);
      }
    }

    public Builder toBuilder() {
      return new Builder().__typename(__typename).displayUpgradeStrategy(displayUpgradeStrategy);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * Defaults to false when the setter is never called, and build() does not check it.
       */
      private boolean displayUpgradeStrategy;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder displayUpgradeStrategy(boolean displayUpgradeStrategy) {
        this.displayUpgradeStrategy = displayUpgradeStrategy;
        return this;
      }

      public PointEntrance build() {
        // Only __typename is validated because it is the sole reference field; the flag always has
        // a value.
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        return new PointEntrance(__typename, displayUpgradeStrategy);
      }
    }
  }
}
