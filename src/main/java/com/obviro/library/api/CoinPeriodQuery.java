/*
 * Defines a GraphQL query with no variables that fetches one coinPeriod object, plus the value
 * classes its JSON response is turned into. Parsing goes through the Apollo library parser, which
 * asks responseFieldMapper() for a Data.Mapper. That mapper reads coinPeriod and passes its nested
 * reader to CoinPeriod.Mapper, which in turn uses Clazz.Mapper for the optional clazz field. Each
 * value class pairs a $responseFields table with a marshaller that writes the fields back, a
 * Builder with toBuilder for edited copies, and lazily cached toString and hashCode. Mappers and
 * marshallers index the same $responseFields array, so reordering it means changing both.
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
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;

import okio.BufferedSource;

public final class CoinPeriodQuery implements Query<CoinPeriodQuery.Data, CoinPeriodQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId().
   */
  public static final String OPERATION_ID = "88ae918a7e57f799e94a35d6034ba03599b4c05aea397f2ea74c85753dadd2e3";

  /**
   * Minified once, when the class loads. The document asks for __typename on every object because
   * the mappers read it into fields that must not be null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query CoinPeriodQuery {\n"
        + "  coinPeriod {\n"
        + "    __typename\n"
        + "    clazz {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "    }\n"
        + "    teacherId\n"
        + "    createdAt\n"
        + "    continuedDays\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance, returned by name() for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CoinPeriodQuery";
    }
  };

  /**
   * The query takes no arguments, so its variables are always the library's empty set.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  public CoinPeriodQuery() {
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
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new mapper on each call. It holds a CoinPeriod.Mapper, which holds a Clazz.Mapper,
    // so the whole tree of mappers is built here.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // The query's data type and wrapped type are both Data, so the input is returned as it is.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, for callers that register no adapters of their own for
    // custom scalars such as the ID fields below.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the response body and builds Data through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * There are no variables to set, so build() just returns a new query each time.
   */
  public static final class Builder {
    Builder() {
    }

    public CoinPeriodQuery build() {
      return new CoinPeriodQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry: coinPeriod, marked non-nullable by the false flag, with no arguments and no
     * conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("coinPeriod", "coinPeriod", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final CoinPeriod coinPeriod;

    /**
     * Cache for toString(). The fields are final, so if two threads both compute it on first use
     * they get equal results.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and can't mark "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(CoinPeriod coinPeriod) {
      // A null value is rejected here, so coinPeriod() never returns null.
      this.coinPeriod = Utils.checkNotNull(coinPeriod, "coinPeriod == null");
    }

    public CoinPeriod coinPeriod() {
      return this.coinPeriod;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object by delegating to CoinPeriod's own marshaller.
          writer.writeObject($responseFields[0], coinPeriod.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "coinPeriod=" + coinPeriod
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
        // Two Data objects are equal exactly when their coinPeriod values are equal.
        return this.coinPeriod.equals(that.coinPeriod);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the field hash. For example, a coinPeriod
      // hash of 5 gives 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= coinPeriod.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The new builder points to the same CoinPeriod; that object has only final fields, so
      // sharing it doesn't let the copy change the original.
      return new Builder().coinPeriod(this.coinPeriod);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CoinPeriod coinPeriod;

      Builder() {
      }

      /**
       * Null is accepted here; it is only rejected when build() is called.
       */
      public Builder coinPeriod(CoinPeriod coinPeriod) {
        this.coinPeriod = coinPeriod;
        return this;
      }

      /**
       * Starts from a builder copied from the current coinPeriod, or an empty one if none is set,
       * then applies the mutator and rebuilds. With an empty builder, the mutator must set
       * __typename, or CoinPeriod.build() throws.
       */
      public Builder coinPeriod(Mutator<CoinPeriod.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CoinPeriod.Builder builder = this.coinPeriod != null ? this.coinPeriod.toBuilder() : CoinPeriod.builder();
        mutator.accept(builder);
        this.coinPeriod = builder.build();
        return this;
      }

      public Data build() {
        // Fails with the same message the constructor would give, before any object is made.
        Utils.checkNotNull(coinPeriod, "coinPeriod == null");
        return new Data(coinPeriod);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CoinPeriod.Mapper coinPeriodFieldMapper = new CoinPeriod.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested JSON object's reader to this callback. The one
        // coinPeriodFieldMapper is reused for every map call.
        final CoinPeriod coinPeriod = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CoinPeriod>() {
          @Override
          public CoinPeriod read(ResponseReader reader) {
            return coinPeriodFieldMapper.map(reader);
          }
        });

        // If readObject yields null, the Data constructor throws, which enforces the non-null
        // field.
        return new Data(coinPeriod);
      }
    }
  }

  public static class CoinPeriod {
    /**
     * Indexes 0 to 4 are shared by the mapper and the marshaller. Only __typename and
     * continuedDays are non-nullable. teacherId is the custom ID type, carried as a String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("clazz", "clazz", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("teacherId", "teacherId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("continuedDays", "continuedDays", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Clazz clazz;

    final String teacherId;

    final String createdAt;

    /**
     * Held as a primitive, so it has no null state, which matches its non-nullable response field.
     */
    final int continuedDays;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CoinPeriod(String __typename, Clazz clazz, String teacherId, String createdAt,
        int continuedDays) {
      // Only __typename is required; clazz, teacherId and createdAt may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clazz = clazz;
      this.teacherId = teacherId;
      this.createdAt = createdAt;
      this.continuedDays = continuedDays;
    }

    public String __typename() {
      return this.__typename;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    public String teacherId() {
      return this.teacherId;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public int continuedDays() {
      return this.continuedDays;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A missing clazz is written as a null object instead of calling a marshaller.
          writer.writeObject($responseFields[1], clazz != null ? clazz.marshaller() : null);
          // writeCustom needs a CustomTypeField; the cast holds because entry 2 is made with
          // forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], teacherId);
          writer.writeString($responseFields[3], createdAt);
          writer.writeInt($responseFields[4], continuedDays);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CoinPeriod{"
          + "__typename=" + __typename + ", "
          + "clazz=" + clazz + ", "
          + "teacherId=" + teacherId + ", "
          + "createdAt=" + createdAt + ", "
          + "continuedDays=" + continuedDays
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CoinPeriod) {
        CoinPeriod that = (CoinPeriod) o;
        // The nullable fields are compared so that two nulls count as equal, and continuedDays is
        // compared by value.
        return this.__typename.equals(that.__typename)
         && (this.clazz == null ? that.clazz == null : this.clazz.equals(that.clazz))
         && (this.teacherId == null ? that.teacherId == null : this.teacherId.equals(that.teacherId))
         && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt))
         && this.continuedDays == that.continuedDays;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The same multiply-then-XOR step is repeated for each field in declaration order. A null
        // field adds 0, and continuedDays is XORed in directly as an int.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        h *= 1000003;
        h ^= (teacherId == null) ? 0 : teacherId.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= continuedDays;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .clazz(this.clazz)
        .teacherId(this.teacherId)
        .createdAt(this.createdAt)
        .continuedDays(this.continuedDays);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Clazz clazz;

      private String teacherId;

      private String createdAt;

      /**
       * Left at 0 if never set, whereas build() rejects an unset __typename.
       */
      private int continuedDays;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      public Builder teacherId(String teacherId) {
        this.teacherId = teacherId;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder continuedDays(int continuedDays) {
        this.continuedDays = continuedDays;
        return this;
      }

      /**
       * Same copy, mutate and rebuild steps as Data.Builder's mutator overload. Starting from
       * empty, the mutator must set __typename or Clazz.build() throws.
       */
      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public CoinPeriod build() {
        // The only check; a CoinPeriod may be built with every nullable field unset and
        // continuedDays at 0.
        Utils.checkNotNull(__typename, "__typename == null");
        return new CoinPeriod(__typename, clazz, teacherId, createdAt, continuedDays);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CoinPeriod> {
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public CoinPeriod map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // clazz is nullable, so a missing object comes back as null and is passed to the
        // constructor as null.
        final Clazz clazz = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        // Read through the scalar adapter for the ID custom type and handed back as a String.
        final String teacherId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String createdAt = reader.readString($responseFields[3]);
        final int continuedDays = reader.readInt($responseFields[4]);
        // The constructor rejects a null __typename, so a response without it fails here.
        return new CoinPeriod(__typename, clazz, teacherId, createdAt, continuedDays);
      }
    }
  }

  public static class Clazz {
    /**
     * Indexes 0 to 2 are shared by the mapper and the marshaller. Only __typename is non-nullable,
     * and id uses the ID custom type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Clazz(String __typename, String id, String name) {
      // Only __typename is required; id and name may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because entry 1 is made with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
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
        // Nullable id and name are compared so that two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply by 1000003, then XOR in each field's hash, using 0 for a null id or name.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all three fields, so build() on an unchanged copy gives an object equal to this
      // one.
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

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

      public Clazz build() {
        // Only __typename is checked; id and name may be left null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, id, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id goes through the ID scalar adapter, like teacherId in CoinPeriod.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Clazz(__typename, id, name);
      }
    }
  }
}
