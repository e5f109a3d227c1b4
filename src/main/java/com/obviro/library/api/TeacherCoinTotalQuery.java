/*
 * Defines a GraphQL query that takes no variables and asks for one teacherCoinTotal object with
 * four fields, then turns the JSON reply into immutable value objects. parse hands the reply to
 * SimpleOperationResponseParser, which uses the mapper from responseFieldMapper. Data.Mapper reads
 * the outer field and hands the nested object to TeacherCoinTotal.Mapper. Each mapper reads fields
 * by their index in its class's $responseFields array. Both value classes can write themselves
 * back through a marshaller, be copied and edited through toBuilder, and compare by value using a
 * string and hash that are cached on first use.
 */
package com.obviro.library.api;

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
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;

import okio.BufferedSource;

public final class TeacherCoinTotalQuery implements Query<TeacherCoinTotalQuery.Data, TeacherCoinTotalQuery.Data, Operation.Variables> {
  public static final String OPERATION_ID = "b1c46bf1d5abb12c2161824fa75d73dd3e8d7d46cd597e9b219850fe5284d129";

  /**
   * The field names selected here must match the names in the $responseFields arrays, because the
   * mappers look up each value in the reply by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TeacherCoinTotalQuery {\n"
        + "  teacherCoinTotal {\n"
        + "    __typename\n"
        + "    coinTotal\n"
        + "    expirationDays\n"
        + "    expiringCoinsInThisMonth\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
          return "TeacherCoinTotalQuery";
        }
      };

  /**
   * The query has no arguments, so every instance reports the shared empty variables.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
        return OPERATION_ID;
      }

  @Override
  public String queryDocument() {
        return QUERY_DOCUMENT;
      }

  @Override
  public Operation.Variables variables() {
        return variables;
      }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper is built on each call, and each Data.Mapper carries its own
        // TeacherCoinTotal.Mapper.
        return new Data.Mapper();
      }

  @Override
  public Data wrapData(Data data) {
        // The parsed type and the wrapped type are the same Data class, so no conversion is
        // needed.
        return data;
      }

  @Override
  public OperationName name() {
        return OPERATION_NAME;
      }

  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
      }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
        // The default adapters are enough because the selection only uses the built-in String and
        // Int scalars.
        return parse(source, ScalarTypeAdapters.DEFAULT);
      }

  public static Builder builder() {
        return new Builder();
      }

  /**
   * There are no variables to set, so this builder only gives a public way to get an instance
   * through builder().
   */
  public static final class Builder {
    Builder() {
    }

    public TeacherCoinTotalQuery build() {
      return new TeacherCoinTotalQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The true flag marks teacherCoinTotal as optional, so a reply may carry null here and the
     * field is then null.
     */
    static final ResponseField[] $responseFields = {ResponseField.forObject("teacherCoinTotal", "teacherCoinTotal", null, true, Collections.<ResponseField.Condition>emptyList())};

    final TeacherCoinTotal teacherCoinTotal;

    /**
     * The string and hash are cached in volatile fields. Two threads may both compute them, but
     * they get the same value because the object's fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is used because a computed hash of 0 is a valid result and cannot mean "not
     * yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(TeacherCoinTotal teacherCoinTotal) {
          this.teacherCoinTotal = teacherCoinTotal;
        }

    public TeacherCoinTotal teacherCoinTotal() {
      return this.teacherCoinTotal;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null, so its marshaller is never asked for.
          writer.writeObject($responseFields[0], teacherCoinTotal != null ? teacherCoinTotal.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "teacherCoinTotal=" + teacherCoinTotal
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
        // Compares null-safely: two Data objects whose teacherCoinTotal is null are equal.
        return ((this.teacherCoinTotal == null) ? (that.teacherCoinTotal == null) : this.teacherCoinTotal.equals(that.teacherCoinTotal));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply-then-xor mixing as TeacherCoinTotal. With a null object the
        // result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (teacherCoinTotal == null) ? 0 : teacherCoinTotal.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().teacherCoinTotal(teacherCoinTotal);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private TeacherCoinTotal teacherCoinTotal;

      Builder() {
      }

      public Builder teacherCoinTotal(TeacherCoinTotal teacherCoinTotal) {
        this.teacherCoinTotal = teacherCoinTotal;
        return this;
      }

      /**
       * Edits the nested object in place of replacing it. The mutator starts from a copy of the
       * current value, or from an empty builder when there is none, and the result replaces the
       * field. For example, if coinTotal was 5 and the mutator sets it to 7, the rebuild keeps the
       * other three fields. A null mutator is rejected.
       */
      public Builder teacherCoinTotal(Mutator<TeacherCoinTotal.Builder> teacherCoinTotalMutator) {
        Utils.checkNotNull(teacherCoinTotalMutator, "mutator == null");
        TeacherCoinTotal.Builder builder = this.teacherCoinTotal != null ? this.teacherCoinTotal.toBuilder() : TeacherCoinTotal.builder();
        teacherCoinTotalMutator.accept(builder);
        this.teacherCoinTotal = builder.build();
        return this;
      }

      public Data build() {
        return new Data(teacherCoinTotal);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final TeacherCoinTotal.Mapper teacherCoinTotalFieldMapper = new TeacherCoinTotal.Mapper();

        @Override
        public Data map(ResponseReader reader) {
          // The anonymous reader lets the shared field mapper parse the nested JSON object once
          // readObject has moved into it.
          final TeacherCoinTotal teacherCoinTotal = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TeacherCoinTotal>() {
            @Override
            public TeacherCoinTotal read(ResponseReader reader) {
                return teacherCoinTotalFieldMapper.map(reader);
              }
          });
          return new Data(teacherCoinTotal);
        }
    }
  }

  public static class TeacherCoinTotal {
    /**
     * None of the four fields is optional (false). Their order fixes the indices used by marshal,
     * Mapper and the reads below.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("coinTotal", "coinTotal", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("expirationDays", "expirationDays", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("expiringCoinsInThisMonth", "expiringCoinsInThisMonth", null, false, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final int coinTotal;

    final int expirationDays;

    final int expiringCoinsInThisMonth;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TeacherCoinTotal(String __typename, int coinTotal, int expirationDays,
        int expiringCoinsInThisMonth) {
          // __typename must not be null. The int fields cannot be null, so every constructed
          // instance is complete.
          this.__typename = Utils.checkNotNull(__typename, "__typename == null");
          this.coinTotal = coinTotal;
          this.expirationDays = expirationDays;
          this.expiringCoinsInThisMonth = expiringCoinsInThisMonth;
        }

    public String __typename() {
      return this.__typename;
    }

    public int coinTotal() {
      return this.coinTotal;
    }

    public int expirationDays() {
      return this.expirationDays;
    }

    public int expiringCoinsInThisMonth() {
      return this.expiringCoinsInThisMonth;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order as $responseFields, so a marshalled object matches what
          // Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], coinTotal);
          writer.writeInt($responseFields[2], expirationDays);
          writer.writeInt($responseFields[3], expiringCoinsInThisMonth);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TeacherCoinTotal{"
          + "__typename=" + __typename + ", "
          + "coinTotal=" + coinTotal + ", "
          + "expirationDays=" + expirationDays + ", "
          + "expiringCoinsInThisMonth=" + expiringCoinsInThisMonth
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherCoinTotal) {
        TeacherCoinTotal that = (TeacherCoinTotal) o;
        // __typename is never null here because the constructor rejects null, so calling equals on
        // it directly cannot throw.
        return this.__typename.equals(that.__typename)
         && this.coinTotal == that.coinTotal
         && this.expirationDays == that.expirationDays
         && this.expiringCoinsInThisMonth == that.expiringCoinsInThisMonth;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each round multiplies the running value by 1000003 and xors in the next field, so the
        // field order affects the result. For example, with all ints at 0 only the __typename hash
        // remains mixed in.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= coinTotal;
        h *= 1000003;
        h ^= expirationDays;
        h *= 1000003;
        h ^= expiringCoinsInThisMonth;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all four values, so calling build() right away gives an object equal to this one.
      return new Builder().__typename(__typename).coinTotal(coinTotal).expirationDays(expirationDays).expiringCoinsInThisMonth(expiringCoinsInThisMonth);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      /**
       * The int fields default to 0 when their setters are not called. __typename stays null until
       * it is set.
       */
      private String __typename;

      private int coinTotal;

      private int expirationDays;

      private int expiringCoinsInThisMonth;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder coinTotal(int coinTotal) {
        this.coinTotal = coinTotal;
        return this;
      }

      public Builder expirationDays(int expirationDays) {
        this.expirationDays = expirationDays;
        return this;
      }

      public Builder expiringCoinsInThisMonth(int expiringCoinsInThisMonth) {
        this.expiringCoinsInThisMonth = expiringCoinsInThisMonth;
        return this;
      }

      public TeacherCoinTotal build() {
        // build() fails if __typename was never set, even when all three counts were given.
        Utils.checkNotNull(__typename, "__typename == null");
        return new TeacherCoinTotal(__typename, coinTotal, expirationDays, expiringCoinsInThisMonth);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherCoinTotal> {
        @Override
        public TeacherCoinTotal map(ResponseReader reader) {
          // The values are read by index in declaration order. The reader must return a value for
          // each non-optional field, because the constructor rejects a null __typename and the
          // ints are unboxed.
          final String __typename = reader.readString($responseFields[0]);
          final int coinTotal = reader.readInt($responseFields[1]);
          final int expirationDays = reader.readInt($responseFields[2]);
          final int expiringCoinsInThisMonth = reader.readInt($responseFields[3]);
          return new TeacherCoinTotal(__typename, coinTotal, expirationDays, expiringCoinsInThisMonth);
        }
    }
  }
}
