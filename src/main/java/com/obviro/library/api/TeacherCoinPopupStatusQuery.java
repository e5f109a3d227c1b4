/*
 * Defines a GraphQL query that asks, for one class id, whether the teacher has usable coins, how
 * many coins newly became usable and how many expire within seven days, along with the value
 * classes the answer is read into. A caller creates the query with a non-null clazzId, either
 * directly or through Builder, and Variables holds that id and writes it out as an ID scalar when
 * the request is sent. On a reply, parse hands the body to Apollo's parser, which calls
 * Data.Mapper, which passes the nested object to TeacherCoinPopupStatus.Mapper. Both result
 * classes keep final fields, write them back through marshallers in the order of their
 * $responseFields arrays, and compute toString and hashCode once, then cache them.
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

public final class TeacherCoinPopupStatusQuery implements Query<TeacherCoinPopupStatusQuery.Data, TeacherCoinPopupStatusQuery.Data, TeacherCoinPopupStatusQuery.Variables> {
  /**
   * Returned by operationId() next to the query text below; the two are paired, so editing
   * QUERY_DOCUMENT without changing this value would leave them out of step.
   */
  public static final String OPERATION_ID = "bdf2430eb0a5b8e6f065225a073bda06ac074f87b9ff69705076678a0f92a026";

  /**
   * minify collapses the whitespace of the text before it is sent; the four selected fields must
   * stay the same as TeacherCoinPopupStatus.$responseFields, because the mapper reads exactly
   * those fields by index.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TeacherCoinPopupStatusQuery($clazzId:ID!) {\n"
        + "  teacherCoinPopupStatus(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    hasAvailableCoins\n"
        + "    newAvailableCoins\n"
        + "    expiringCoinsIn7Days\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TeacherCoinPopupStatusQuery";
    }
  };

  /**
   * Created once in the constructor and never replaced, so variables() always returns the same
   * object holding a non-null id.
   */
  private final TeacherCoinPopupStatusQuery.Variables variables;

  public TeacherCoinPopupStatusQuery(String clazzId) {
    // The check runs before Variables is built, so a query object can never exist with a missing
    // class id; a null argument fails here instead of at send time.
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new TeacherCoinPopupStatusQuery.Variables(clazzId);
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
  public TeacherCoinPopupStatusQuery.Variables variables() {
    return variables;
  }

  @Override
  public TeacherCoinPopupStatusQuery.Data wrapData(TeacherCoinPopupStatusQuery.Data data) {
    return data;
  }
  
  @Override
  public ResponseFieldMapper<TeacherCoinPopupStatusQuery.Data> responseFieldMapper() {
    // Each call gives a new mapper, and that mapper holds its own nested mapper for the inner
    // object.
    return new TeacherCoinPopupStatusQuery.Data.Mapper();
  }
  
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<TeacherCoinPopupStatusQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON body, builds Data through responseFieldMapper(), and uses the
    // given adapters to turn custom scalars into Java values.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TeacherCoinPopupStatusQuery.Data> parse(BufferedSource source) throws IOException {
    // Falls back to the default adapters for callers that registered no custom scalar mapping.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until clazzId(...) is called; build() checks it again, so a forgotten setter
     * fails when build() is called rather than later.
     */
    private String clazzId;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public TeacherCoinPopupStatusQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new TeacherCoinPopupStatusQuery(clazzId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    /**
     * Holds the single "clazzId" entry in insertion order; it is transient, so Java serialization
     * skips it, and valueMap() hands out only a read-only view so callers cannot add variables.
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
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom type, so the scalar adapter registered for ID decides how the
          // string goes on the wire.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
        }
      };
    }
  }

  /**
   * 선생님의 코인 사용가능 여부, 새로 사용 가능한 코인 개수, 7일 내 소멸예정 코인 개수 조회쿼리
   */
  public static class Data implements Operation.Data {
    /**
     * The one top-level field takes its clazzId argument from the query variable, marked by kind
     * "Variable"; the true flag makes the field optional, which is why the status object below can
     * be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("teacherCoinPopupStatus", "teacherCoinPopupStatus", new UnmodifiableMapBuilder<String, Object>(1)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, since the response field is declared optional.
     */
    final TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus teacherCoinPopupStatus;

    /**
     * Cached text for toString(); volatile so a value written by one thread is seen by others, and
     * two threads racing on the first call just build the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus teacherCoinPopupStatus) {
      this.teacherCoinPopupStatus = teacherCoinPopupStatus;
    }

    /**
     * 선생님의 코인팝업 관련 데이터
     */
    public TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus teacherCoinPopupStatus() {
      return this.teacherCoinPopupStatus;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when the status is absent instead of calling a marshaller on a
          // null value.
          writer.writeObject($responseFields[0], teacherCoinPopupStatus != null ? teacherCoinPopupStatus.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "teacherCoinPopupStatus=" + teacherCoinPopupStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherCoinPopupStatusQuery.Data) {
        TeacherCoinPopupStatusQuery.Data that = (TeacherCoinPopupStatusQuery.Data) o;
        // Compares null-safely, so two Data objects that both lack a status are equal.
        return ((this.teacherCoinPopupStatus == null) ? (that.teacherCoinPopupStatus == null) : this.teacherCoinPopupStatus.equals(that.teacherCoinPopupStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null status the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (teacherCoinPopupStatus == null) ? 0 : teacherCoinPopupStatus.hashCode();
        $hashCode = h;
        // The flag is set only after $hashCode is stored; because both fields are volatile, a
        // thread that sees the flag as true also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      return new Builder()
        .teacherCoinPopupStatus(this.teacherCoinPopupStatus);
    }

    public static final class Builder {
      private TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus teacherCoinPopupStatus;

      Builder() {
      }

      /**
       * 선생님의 코인팝업 관련 데이터
       */
      public Builder teacherCoinPopupStatus(TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus teacherCoinPopupStatus) {
        this.teacherCoinPopupStatus = teacherCoinPopupStatus;
        return this;
      }

      /**
       * 선생님의 코인팝업 관련 데이터
       */
      public Builder teacherCoinPopupStatus(final Mutator<TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from a copy of the current status, so fields the mutator does not touch are kept;
        // when no status is set yet it starts empty, and build() then fails unless the mutator
        // sets __typename.
        TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus.Builder thisBuilder = this.teacherCoinPopupStatus != null ? this.teacherCoinPopupStatus.toBuilder() : TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus.builder();
        mutator.accept(thisBuilder);
        this.teacherCoinPopupStatus = thisBuilder.build();
        return this;
      }

      public TeacherCoinPopupStatusQuery.Data build() {
        return new TeacherCoinPopupStatusQuery.Data(teacherCoinPopupStatus);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherCoinPopupStatusQuery.Data> {
      final TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus.Mapper teacherCoinPopupStatusFieldMapper = new TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus.Mapper();

      @Override
      public TeacherCoinPopupStatusQuery.Data map(ResponseReader reader) {
        // The nested reader forwards to the single field mapper held by this Mapper, so reading
        // many responses does not create a new inner mapper each time.
        final TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus teacherCoinPopupStatus = reader.<TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus>readObject($responseFields[0], new ResponseReader.ObjectReader<TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus>() {
          @Override
          public TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus read(ResponseReader reader) {
            return teacherCoinPopupStatusFieldMapper.map(reader);
          }
        });
        return new TeacherCoinPopupStatusQuery.Data(teacherCoinPopupStatus);
      }
    }
  }

  public static class TeacherCoinPopupStatus {
    /**
     * Index order matters: the marshaller writes and the Mapper reads these entries as 0 to 3, and
     * the false flag marks each of the four as non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasAvailableCoins", "hasAvailableCoins", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newAvailableCoins", "newAvailableCoins", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("expiringCoinsIn7Days", "expiringCoinsIn7Days", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean hasAvailableCoins;

    final int newAvailableCoins;

    final int expiringCoinsIn7Days;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TeacherCoinPopupStatus(String __typename, boolean hasAvailableCoins,
        int newAvailableCoins, int expiringCoinsIn7Days) {
      // Only __typename is checked, because the other three fields are primitives and cannot be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasAvailableCoins = hasAvailableCoins;
      this.newAvailableCoins = newAvailableCoins;
      this.expiringCoinsIn7Days = expiringCoinsIn7Days;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * 선생님에게 사용 가능한 코인이 있으면 True
     */
    public boolean hasAvailableCoins() {
      return this.hasAvailableCoins;
    }

    /**
     * 선생님이 새롭게 사용 가능한 코인 개수
     */
    public int newAvailableCoins() {
      return this.newAvailableCoins;
    }

    /**
     * 7일 안에 소멸 예정인 코인 개수
     */
    public int expiringCoinsIn7Days() {
      return this.expiringCoinsIn7Days;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], hasAvailableCoins);
          writer.writeInt($responseFields[2], newAvailableCoins);
          writer.writeInt($responseFields[3], expiringCoinsIn7Days);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TeacherCoinPopupStatus{"
          + "__typename=" + __typename + ", "
          + "hasAvailableCoins=" + hasAvailableCoins + ", "
          + "newAvailableCoins=" + newAvailableCoins + ", "
          + "expiringCoinsIn7Days=" + expiringCoinsIn7Days
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus) {
        TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus that = (TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus) o;
        // __typename.equals is called without a null check, which relies on the constructor having
        // rejected a null __typename.
        return this.__typename.equals(that.__typename)
         && this.hasAvailableCoins == that.hasAvailableCoins
         && this.newAvailableCoins == that.newAvailableCoins
         && this.expiringCoinsIn7Days == that.expiringCoinsIn7Days;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in by multiplying the running value by 1000003 and then XOR-ing in
        // the field's hash; the two ints are XOR-ed as they are, and Boolean's hash is 1231 for
        // true and 1237 for false.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasAvailableCoins).hashCode();
        h *= 1000003;
        h ^= newAvailableCoins;
        h *= 1000003;
        h ^= expiringCoinsIn7Days;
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
        .__typename(this.__typename)
        .hasAvailableCoins(this.hasAvailableCoins)
        .newAvailableCoins(this.newAvailableCoins)
        .expiringCoinsIn7Days(this.expiringCoinsIn7Days);
    }

    public static final class Builder {
      private String __typename;

      /**
       * Unset primitives keep Java defaults, so a builder that is never given the three values
       * builds false, 0 and 0.
       */
      private boolean hasAvailableCoins;

      private int newAvailableCoins;

      private int expiringCoinsIn7Days;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 선생님에게 사용 가능한 코인이 있으면 True
       */
      public Builder hasAvailableCoins(boolean hasAvailableCoins) {
        this.hasAvailableCoins = hasAvailableCoins;
        return this;
      }

      /**
       * 선생님이 새롭게 사용 가능한 코인 개수
       */
      public Builder newAvailableCoins(int newAvailableCoins) {
        this.newAvailableCoins = newAvailableCoins;
        return this;
      }

      /**
       * 7일 안에 소멸 예정인 코인 개수
       */
      public Builder expiringCoinsIn7Days(int expiringCoinsIn7Days) {
        this.expiringCoinsIn7Days = expiringCoinsIn7Days;
        return this;
      }

      public TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus build() {
        // __typename is the only value that must be set before building; the check throws with the
        // message shown when it is missing.
        Utils.checkNotNull(__typename, "__typename == null");
        return new TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus(__typename, hasAvailableCoins, newAvailableCoins, expiringCoinsIn7Days);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus> {
      @Override
      public TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus map(ResponseReader reader) {
        // Values are read in the same index order as $responseFields; a null __typename reaching
        // the constructor fails its not-null check.
        final String __typename = reader.readString($responseFields[0]);
        final boolean hasAvailableCoins = reader.readBoolean($responseFields[1]);
        final int newAvailableCoins = reader.readInt($responseFields[2]);
        final int expiringCoinsIn7Days = reader.readInt($responseFields[3]);
        return new TeacherCoinPopupStatusQuery.TeacherCoinPopupStatus(__typename, hasAvailableCoins, newAvailableCoins, expiringCoinsIn7Days);
      }
    }
  }
}
