/*
 * Describes a GraphQL query that sends a class id and a term id and reads back one nullable popup
 * object holding a type name and four integers. Callers make the query through the constructor or
 * the Builder; both reject null ids and store them in a Variables object, which exposes them as a
 * value map and writes both as ID custom scalars. On a response, parse hands the source to
 * SimpleOperationResponseParser, which uses Data.Mapper; that mapper reads the popup field and
 * passes its inner fields to ClazzPointUpgradePopup.Mapper. The marshallers write the same fields
 * back in the same order, and Data and the popup are immutable values with lazily cached toString
 * and hashCode.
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

public final class ClazzPointUpgradeQuery implements Query<ClazzPointUpgradeQuery.Data, ClazzPointUpgradeQuery.Data, ClazzPointUpgradeQuery.Variables> {
  /**
   * Fixed identifier that operationId() returns for this operation.
   */
  public static final String OPERATION_ID = "4b5471be1b475566f679d95974bca28182c5bf5ebe081dff415b44e4965d0c1a";

  /**
   * Minified once, when the class loads. Both variables are declared non-null ID, which matches
   * the null checks in the constructor and the Builder. The selected field names must stay in step
   * with the $responseFields arrays in Data and ClazzPointUpgradePopup.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ClazzPointUpgradeQuery($clazzId:ID!, $termId: ID!) {\n"
        + "  clazzPointUpgradePopup(clazzId:$clazzId, termId: $termId) {\n"
        + "    __typename\n"
        + "    currentLevel\n"
        + "    lastLevel\n"
        + "    nextLevel\n"
        + "    awardCoins\n"
        + "  }\n"
        + "}"
    );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ClazzPointUpgradeQuery";
    }
  };

  private final ClazzPointUpgradeQuery.Variables variables;

  /**
   * Both ids must be non-null; a null id fails here, before any Variables object exists.
   */
  public ClazzPointUpgradeQuery(String clazzId, String termId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(termId, "termId == null");
    variables = new ClazzPointUpgradeQuery.Variables(clazzId, termId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ClazzPointUpgradeQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ClazzPointUpgradeQuery.Data> responseFieldMapper() {
    return new ClazzPointUpgradeQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ClazzPointUpgradeQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the response and builds Data through responseFieldMapper(); the given
    // adapters convert custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ClazzPointUpgradeQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public ClazzPointUpgradeQuery.Data wrapData(ClazzPointUpgradeQuery.Data data) {
    // Identity, because this query's data type and its wrapped result type are the same class.
    return data;
  }

  /**
   * A wrapper object holding the output data required by this query from the server.
   */
  public static class Data implements Operation.Data {
    /**
     * Declares the one top-level field. Each argument maps to a Variable entry whose variableName
     * is resolved from Variables.valueMap at request time. The true flag marks the field as
     * optional, and the field has no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazzPointUpgradePopup", "clazzPointUpgradePopup", new UnmodifiableMapBuilder<String, Object>(2)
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

    /**
     * May be null, because the field is declared optional.
     */
    final ClazzPointUpgradePopup clazzPointUpgradePopup;

    /**
     * Cache filled on the first toString call. Because the fields never change, two threads racing
     * here just compute the same string. It is transient, so it is rebuilt after deserialization.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written. Because both fields are volatile, a thread that sees
     * true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(ClazzPointUpgradePopup clazzPointUpgradePopup) {
      this.clazzPointUpgradePopup = clazzPointUpgradePopup;
    }

    public ClazzPointUpgradePopup clazzPointUpgradePopup() {
      return this.clazzPointUpgradePopup;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when the popup is absent, and otherwise delegates to the popup's
          // own marshaller.
          writer.writeObject($responseFields[0], clazzPointUpgradePopup != null ? clazzPointUpgradePopup.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "clazzPointUpgradePopup=" + clazzPointUpgradePopup
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClazzPointUpgradeQuery.Data) {
        ClazzPointUpgradeQuery.Data that = (ClazzPointUpgradeQuery.Data) o;
        // A null-safe comparison: two Data objects that both lack a popup are equal.
        return ((this.clazzPointUpgradePopup == null) ? (that.clazzPointUpgradePopup == null) : this.clazzPointUpgradePopup.equals(that.clazzPointUpgradePopup));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null popup the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (clazzPointUpgradePopup == null) ? 0 : clazzPointUpgradePopup.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().clazzPointUpgradePopup(clazzPointUpgradePopup);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ClazzPointUpgradePopup clazzPointUpgradePopup;

      Builder() {
      }

      public Builder clazzPointUpgradePopup(ClazzPointUpgradePopup clazzPointUpgradePopup) {
        this.clazzPointUpgradePopup = clazzPointUpgradePopup;
        return this;
      }

      /**
       * Edits a copy of the current popup, or starts from an empty builder when none is set.
       * Starting empty and never setting __typename makes the popup's build() fail.
       */
      public Builder clazzPointUpgradePopup(Mutator<ClazzPointUpgradePopup.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        ClazzPointUpgradePopup.Builder builder = this.clazzPointUpgradePopup != null ? this.clazzPointUpgradePopup.toBuilder() : ClazzPointUpgradePopup.builder();
        mutator.accept(builder);
        this.clazzPointUpgradePopup = builder.build();
        return this;
      }

      public ClazzPointUpgradeQuery.Data build() {
        return new ClazzPointUpgradeQuery.Data(clazzPointUpgradePopup);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ClazzPointUpgradeQuery.Data> {
      /**
       * Holds no state, so one instance serves every map call of this Mapper.
       */
      final ClazzPointUpgradePopup.Mapper clazzPointUpgradePopupFieldMapper = new ClazzPointUpgradePopup.Mapper();

      @Override
      public ClazzPointUpgradeQuery.Data map(ResponseReader reader) {
        // The inner reader maps the popup's own fields; Data wraps whatever readObject returns.
        final ClazzPointUpgradePopup clazzPointUpgradePopup = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ClazzPointUpgradePopup>() {
          @Override
          public ClazzPointUpgradePopup read(ResponseReader reader) {
            return clazzPointUpgradePopupFieldMapper.map(reader);
          }
        });
        return new ClazzPointUpgradeQuery.Data(clazzPointUpgradePopup);
      }
    }
  }

  /**
   * The object returned by the clazzPointUpgradePopup field.
   */
  public static class ClazzPointUpgradePopup {
    /**
     * The order matters: marshaller() and Mapper address these entries by index 0 to 4. Each entry
     * is declared non-optional and takes no arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("currentLevel", "currentLevel", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("lastLevel", "lastLevel", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("nextLevel", "nextLevel", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("awardCoins", "awardCoins", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int currentLevel;

    final int lastLevel;

    final int nextLevel;

    final int awardCoins;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ClazzPointUpgradePopup(String __typename, int currentLevel, int lastLevel,
        int nextLevel, int awardCoins) {
      // Only the reference field needs a check; the int fields cannot hold null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.currentLevel = currentLevel;
      this.lastLevel = lastLevel;
      this.nextLevel = nextLevel;
      this.awardCoins = awardCoins;
    }

    public String __typename() {
      return this.__typename;
    }

    public int currentLevel() {
      return this.currentLevel;
    }

    public int lastLevel() {
      return this.lastLevel;
    }

    public int nextLevel() {
      return this.nextLevel;
    }

    public int awardCoins() {
      return this.awardCoins;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], currentLevel);
          writer.writeInt($responseFields[2], lastLevel);
          writer.writeInt($responseFields[3], nextLevel);
          writer.writeInt($responseFields[4], awardCoins);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ClazzPointUpgradePopup{"
          + "__typename=" + __typename + ", "
          + "currentLevel=" + currentLevel + ", "
          + "lastLevel=" + lastLevel + ", "
          + "nextLevel=" + nextLevel + ", "
          + "awardCoins=" + awardCoins
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClazzPointUpgradePopup) {
        ClazzPointUpgradePopup that = (ClazzPointUpgradePopup) o;
        // __typename was checked non-null at construction, so equals can be called on it directly.
        return this.__typename.equals(that.__typename)
          && this.currentLevel == that.currentLevel
          && this.lastLevel == that.lastLevel
          && this.nextLevel == that.nextLevel
          && this.awardCoins == that.awardCoins;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in with a multiply followed by an XOR, and the int arithmetic wraps
        // silently on overflow. For example, if every int is 0, the XORs on them change nothing,
        // and h is the typename hash step followed by four more multiplications by 1000003.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= currentLevel;
        h *= 1000003;
        h ^= lastLevel;
        h *= 1000003;
        h ^= nextLevel;
        h *= 1000003;
        h ^= awardCoins;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all five fields, so build() on the result gives an equal popup unless a field is
      // changed first.
      return new Builder().__typename(__typename).currentLevel(currentLevel).lastLevel(lastLevel).nextLevel(nextLevel).awardCoins(awardCoins);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * Each int defaults to 0 if its setter is never called; build() checks only __typename.
       */
      private int currentLevel;

      private int lastLevel;

      private int nextLevel;

      private int awardCoins;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder currentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
        return this;
      }

      public Builder lastLevel(int lastLevel) {
        this.lastLevel = lastLevel;
        return this;
      }

      public Builder nextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
        return this;
      }

      public Builder awardCoins(int awardCoins) {
        this.awardCoins = awardCoins;
        return this;
      }

      public ClazzPointUpgradePopup build() {
        // Fails before construction if __typename was never set.
        Utils.checkNotNull(__typename, "__typename == null");
        return new ClazzPointUpgradePopup(__typename, currentLevel, lastLevel, nextLevel, awardCoins);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ClazzPointUpgradePopup> {
      @Override
      public ClazzPointUpgradePopup map(ResponseReader reader) {
        // Reads happen in the $responseFields order, using the same indices as marshaller().
        final String __typename = reader.readString($responseFields[0]);
        final int currentLevel = reader.readInt($responseFields[1]);
        final int lastLevel = reader.readInt($responseFields[2]);
        final int nextLevel = reader.readInt($responseFields[3]);
        final int awardCoins = reader.readInt($responseFields[4]);
        return new ClazzPointUpgradePopup(__typename, currentLevel, lastLevel, nextLevel, awardCoins);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    private final String termId;

    /**
     * Insertion order keeps clazzId before termId. The map is transient, so it is not part of
     * serialized state.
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
      // Returns a read-only view, so callers cannot change the values sent with the request.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both ids are written through the ID custom scalar, so a ScalarTypeAdapters entry for
          // CustomType.ID decides their wire form.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          writer.writeCustom("termId", CustomType.ID, termId);
        }
      };
    }
  }

  /**
   * Both ids stay null until their setters are called.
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

    /**
     * Checks the same rules as the constructor, so a missing id fails here with a matching
     * message.
     */
    public ClazzPointUpgradeQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(termId, "termId == null");
      return new ClazzPointUpgradeQuery(clazzId, termId);
    }
  }
}
