/*
 * Defines one GraphQL query operation for the Apollo client runtime. It asks for the
 * externalAttendance object of a single kindergarten id and turns the JSON reply into immutable
 * value objects. A caller creates the query with an id, either through the constructor or through
 * Builder, and the id is kept in Variables. The runtime sends QUERY_DOCUMENT or OPERATION_ID
 * together with the marshalled variables. A reply enters through parse, reaches Data.Mapper, and
 * Data.Mapper hands the nested object to ExternalAttendance.Mapper. Each class's $responseFields
 * array is shared by its mapper and its marshaller, so reading and writing use the same field
 * names in the same order.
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

public final class ExternalAttendanceQuery implements Query<ExternalAttendanceQuery.Data, ExternalAttendanceQuery.Data, ExternalAttendanceQuery.Variables> {
  /**
   * Returned unchanged by operationId(), so the runtime can name this operation by an identifier
   * instead of the full query text.
   */
  public static final String OPERATION_ID = "6743ffe2d389e77114c5edaa00f495b019de278422fdd70ce900897778e5b970";

  /**
   * Minified once at class load. The text declares one required ID variable and selects __typename
   * plus three string fields, which must line up with ExternalAttendance.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ExternalAttendanceQuery($kindergartenId:ID!) {\n"
        + "  externalAttendance(kindergartenId:$kindergartenId) {\n"
        + "    __typename\n"
        + "    url\n"
        + "    documentUrl\n"
        + "    params\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, so every query object reports the same operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ExternalAttendanceQuery";
    }
  };

  private final @NotNull Variables variables;

  /**
   * A null id fails at once in checkNotNull. An empty string is accepted and passed through as is.
   */
  public ExternalAttendanceQuery(@NotNull String kindergartenId) {
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    variables = new ExternalAttendanceQuery.Variables(kindergartenId);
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
  public @NotNull Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ExternalAttendanceQuery.Data> responseFieldMapper() {
    return new ExternalAttendanceQuery.Data.Mapper();
  }

  /**
   * The response data and the wrapped result are the same Data type here, so no conversion is
   * needed.
   */
  @Override
  public ExternalAttendanceQuery.Data wrapData(ExternalAttendanceQuery.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public @NotNull OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The shared parser reads the JSON and uses responseFieldMapper() to build Data, resolving
    // custom scalars through the given adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    // Convenience overload that parses with the runtime's default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * kindergartenId stays null until its setter is called, and build() rejects that case before
   * calling the constructor.
   */
  public static final class Builder {
    private @NotNull String kindergartenId;

    Builder() {
    }

    public Builder kindergartenId(@NotNull String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public ExternalAttendanceQuery build() {
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return new ExternalAttendanceQuery(kindergartenId);
    }
  }

  /**
   * Immutable holder for the externalAttendance object. All four strings are required, so an
   * instance never carries a null field.
   */
  public static class ExternalAttendance {
    /**
     * The order of these descriptors matters, because the marshaller and the Mapper address them
     * by index 0 to 3. Each descriptor is a non-optional string with no arguments and no
     * conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("documentUrl", "documentUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("params", "params", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String url;

    final @NotNull String documentUrl;

    final @NotNull String params;

    /**
     * Built lazily on the first toString call. If two threads race, both compute the same text, so
     * the volatile write is harmless.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept as a separate flag because 0 is a legal hash result, so $hashCode alone cannot show
     * whether the hash has been computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public ExternalAttendance(@NotNull String __typename, @NotNull String url,
        @NotNull String documentUrl, @NotNull String params) {
      // A reply that omits or nulls any of these fields ends here with an exception rather than
      // yielding a partly filled object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.documentUrl = Utils.checkNotNull(documentUrl, "documentUrl == null");
      this.params = Utils.checkNotNull(params, "params == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String url() {
      return this.url;
    }

    public @NotNull String documentUrl() {
      return this.documentUrl;
    }

    public @NotNull String params() {
      return this.params;
    }

    /**
     * Writes the fields back in descriptor order, mirroring what Mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeString($responseFields[2], documentUrl);
          writer.writeString($responseFields[3], params);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ExternalAttendance{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "documentUrl=" + documentUrl + ", "
          + "params=" + params
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExternalAttendance) {
        ExternalAttendance that = (ExternalAttendance) o;
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url)
         && this.documentUrl.equals(that.documentUrl)
         && this.params.equals(that.params);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Multiply by 1000003, then XOR in each field's hash, in field order; int overflow simply
        // wraps. For example, the first step gives 1 * 1000003 = 1000003 before the __typename
        // hash is XORed in.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= documentUrl.hashCode();
        h *= 1000003;
        h ^= params.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Seeds a new Builder with this object's values so a changed copy can be built without
     * touching this one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .url(this.url)
        .documentUrl(this.documentUrl)
        .params(this.params);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String url;

      private @NotNull String documentUrl;

      private @NotNull String params;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      public Builder documentUrl(@NotNull String documentUrl) {
        this.documentUrl = documentUrl;
        return this;
      }

      public Builder params(@NotNull String params) {
        this.params = params;
        return this;
      }

      /**
       * Every field must have been set, because the builder starts with all four null.
       */
      public ExternalAttendance build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(url, "url == null");
        Utils.checkNotNull(documentUrl, "documentUrl == null");
        Utils.checkNotNull(params, "params == null");
        return new ExternalAttendance(__typename, url, documentUrl, params);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ExternalAttendance> {
      @Override
      public ExternalAttendance map(ResponseReader reader) {
        // readString is called in descriptor order. A missing value reaches the constructor as
        // null and is rejected there.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final String documentUrl = reader.readString($responseFields[2]);
        final String params = reader.readString($responseFields[3]);
        return new ExternalAttendance(__typename, url, documentUrl, params);
      }
    }
  }

  /**
   * Root of the reply. Its single field may be null when the server returns no externalAttendance.
   */
  public static class Data implements Operation.Data {
    /**
     * The kindergartenId argument is a variable reference resolved from Variables at request time,
     * not a literal. The true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("externalAttendance", "externalAttendance", new UnmodifiableMapBuilder<String, Object>(1)
        .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "kindergartenId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable ExternalAttendance externalAttendance;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable ExternalAttendance externalAttendance) {
      this.externalAttendance = externalAttendance;
    }

    public @Nullable ExternalAttendance externalAttendance() {
      return this.externalAttendance;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null, and otherwise the nested marshaller writes its four
          // fields.
          writer.writeObject($responseFields[0], externalAttendance != null ? externalAttendance.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "externalAttendance=" + externalAttendance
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
        // Null-safe comparison: two Data objects that both lack externalAttendance are equal.
        return ((this.externalAttendance == null) ? (that.externalAttendance == null) : this.externalAttendance.equals(that.externalAttendance));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null field adds 0, so Data(null) always hashes to 1 * 1000003 = 1000003.
        h ^= (externalAttendance == null) ? 0 : externalAttendance.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .externalAttendance(this.externalAttendance);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable ExternalAttendance externalAttendance;

      Builder() {
      }

      public Builder externalAttendance(@Nullable ExternalAttendance externalAttendance) {
        this.externalAttendance = externalAttendance;
        return this;
      }

      /**
       * Starts from a copy of the current value, or from an empty builder when there is none,
       * applies the caller's edits and builds at once. On an empty builder the mutator must set
       * all four fields, or build() throws.
       */
      public Builder externalAttendance(@NotNull Mutator<ExternalAttendance.Builder> builderMutator) {
        Utils.checkNotNull(builderMutator, "mutator == null");
        ExternalAttendance.Builder builder = this.externalAttendance != null ? this.externalAttendance.toBuilder() : ExternalAttendance.builder();
        builderMutator.accept(builder);
        this.externalAttendance = builder.build();
        return this;
      }

      public Data build() {
        return new Data(externalAttendance);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every reply it maps.
       */
      final ExternalAttendance.Mapper externalAttendanceFieldMapper = new ExternalAttendance.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader connects the generic object read to
        // ExternalAttendance.Mapper, which reads the nested fields.
        final ExternalAttendance externalAttendance = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ExternalAttendance>() {
          @Override
          public ExternalAttendance read(ResponseReader reader) {
            return externalAttendanceFieldMapper.map(reader);
          }
        });
        return new Data(externalAttendance);
      }
    }
  }

  /**
   * Holds the single query variable both as a typed field and as a name-to-value map for the
   * runtime.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order. The field is transient, so it is left out of Java
     * serialization, and valueMap() exposes it only as a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String kindergartenId;

    Variables(@NotNull String kindergartenId) {
      this.kindergartenId = kindergartenId;

      this.valueMap.put("kindergartenId", kindergartenId);
    }

    public @NotNull String kindergartenId() {
      return kindergartenId;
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
          // Written as the ID custom scalar, so the runtime uses whatever adapter is registered
          // for ID to encode the string.
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        }
      };
    }
  }
}
