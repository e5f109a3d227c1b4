/*
 * Describes one GraphQL query for the Apollo client that fetches `__typename` and a nullable
 * `imOpen` flag for the `clazz` whose ID is passed in. The caller builds the query with a non-null
 * `clazzId`, which is held in `Variables` and written out as an ID-typed argument. The client
 * sends `QUERY_DOCUMENT` or `OPERATION_ID` with those variables. When the response arrives,
 * `parse` hands the stream to the library parser, which drives `Data.Mapper`, which in turn
 * delegates the nested object to `Clazz.Mapper`. `Data` and `Clazz` are immutable values that can
 * be written back out through their marshallers and copied through their builders.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("ALL")
public final class IMSwitchStatusQuery implements Query<IMSwitchStatusQuery.Data, IMSwitchStatusQuery.Data, IMSwitchStatusQuery.Variables> {
  public static final String OPERATION_ID = "b32ea7e4bf498c03c3049457baf98ee11596003e482229acf18469432d6f419c";

  /**
   * The text is minified once, when the class loads, so every instance shares the compacted
   * document. The `$clazzId` name here must match the key used in `Variables.valueMap` and in the
   * marshaller.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query IMSwitchStatusQuery($clazzId:ID!) {\n"
        + "  clazz(id:$clazzId) {\n"
        + "    __typename\n"
        + "    imOpen\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared name instance, returned by `name()` for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "IMSwitchStatusQuery";
    }
  };

  private final IMSwitchStatusQuery.Variables variables;

  /**
   * Rejects a null `clazzId` up front, so `Variables` never holds null. The variables object is
   * built once and reused by every call to `variables()`.
   */
  public IMSwitchStatusQuery(@NotNull String clazzId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new IMSwitchStatusQuery.Variables(clazzId);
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
   * `Data` serves as both the parsed type and the returned type, so no wrapping is needed and the
   * parsed object is returned unchanged.
   */
  @Override
  public IMSwitchStatusQuery.Data wrapData(IMSwitchStatusQuery.Data data) {
    return data;
  }

  @Override
  public IMSwitchStatusQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<IMSwitchStatusQuery.Data> responseFieldMapper() {
    return new IMSwitchStatusQuery.Data.Mapper();
  }

  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the whole response from the source and maps its data through `responseFieldMapper`. The
   * overload below does the same with the default scalar adapters.
   */
  @Override
  public Response<IMSwitchStatusQuery.Data> parse(BufferedSource source, ScalarTypeAdapters adapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, adapters);
  }

  @Override
  public Response<IMSwitchStatusQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable helper in which `clazzId` may stay unset while building. `build` applies the same
   * null check as the constructor, so a query can't be made without `clazzId`.
   */
  public static final class Builder {
    private String clazzId;

    Builder() {
    }

    public Builder clazzId(@NotNull String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public IMSwitchStatusQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new IMSwitchStatusQuery(clazzId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String clazzId;

    /**
     * An insertion-ordered map kept alongside the field so `valueMap` can expose it. It is
     * transient, so Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String clazzId) {
      this.clazzId = clazzId;
      this.valueMap.put("clazzId", clazzId);
    }

    public @NotNull String clazzId() {
      return clazzId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the entry set in the constructor can't be changed through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // `clazzId` is written as the ID custom scalar, matching the `ID!` type declared in the
          // query document.
          writer.writeCustom("clazzId", CustomType.ID, IMSwitchStatusQuery.Variables.this.clazzId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry describes `clazz` as nullable (the `true` flag). Its `id` argument is
     * described as coming from the `clazzId` variable rather than a literal, so the value is
     * resolved from `Variables`.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazz", "clazz", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Clazz clazz;

    /**
     * Lazily filled caches for `toString` and `hashCode`. They stay correct only because `clazz`
     * is final, so a computed value can't go stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Clazz clazz) {
      this.clazz = clazz;
    }

    public @Nullable Clazz clazz() {
      return this.clazz;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null `clazz` is passed to the writer as a null object rather than skipped.
          writer.writeObject($responseFields[0], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; the text embeds `clazz`'s own `toString`.
      if ($toString == null) {
        $toString = "Data{"
          + "clazz=" + clazz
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
        return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with `clazz` null, h becomes 1 × 1000003 = 1000003, then XOR 0, so `hashCode`
      // returns 1000003. The flag is set after the value is stored.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
         .clazz(this.clazz);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable Clazz clazz;

      Builder() {
      }

      public Builder clazz(@Nullable Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits the current `clazz` through a copy of its builder, or through a fresh builder when
       * none is set. In the fresh case the mutator must set `__typename`, since
       * `Clazz.Builder.build` rejects a null one.
       */
      public Builder clazz(@NotNull Mutator<Clazz.Builder> clazzBuilderMutator) {
        Utils.checkNotNull(clazzBuilderMutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        clazzBuilderMutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // `clazz` is declared optional in `$responseFields`, so a null result here is carried into
        // `Data` as it is.
        final Clazz clazz = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new Data(clazz);
      }
    }
  }

  public static class Clazz {
    /**
     * `__typename` is required (the `false` flag) and `imOpen` is optional. The array order is the
     * order in which `marshal` writes the fields and `Mapper` reads them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("imOpen", "imOpen", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean imOpen;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(@NotNull String __typename, @Nullable Boolean imOpen) {
      // The constructor enforces a non-null `__typename` itself, so objects made by `Mapper`, by
      // `Builder` or directly all meet that rule.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.imOpen = imOpen;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean imOpen() {
      return this.imOpen;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // `imOpen` is written even when it is null.
          writer.writeBoolean($responseFields[1], imOpen);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "imOpen=" + imOpen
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
        // `__typename` is compared directly because it can never be null here, while `imOpen`
        // needs a null-aware check.
        return (this.__typename.equals(that.__typename))
         && ((this.imOpen == null) ? (that.imOpen == null) : this.imOpen.equals(that.imOpen));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: h = ((1000003 ^ t) × 1000003) ^ b, where t is `__typename.hashCode()` and b is
      // 1231 for true, 1237 for false and 0 for null. So a null `imOpen` and a false one give
      // different hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (imOpen == null) ? 0 : imOpen.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies both fields, so a caller can change one through the builder and keep the other.
     */
    public Builder toBuilder() {
      return new Builder()
         .__typename(this.__typename)
         .imOpen(this.imOpen);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable Boolean imOpen;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder imOpen(@Nullable Boolean imOpen) {
        this.imOpen = imOpen;
        return this;
      }

      /**
       * Only `__typename` is checked; `imOpen` may stay null.
       */
      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, imOpen);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      @Override
      public Clazz map(ResponseReader reader) {
        // If a null `__typename` comes back from the reader, the `Clazz` constructor rejects it,
        // so a parsed `Clazz` always carries a type name.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean imOpen = reader.readBoolean($responseFields[1]);
        return new Clazz(__typename, imOpen);
      }
    }
  }
}
