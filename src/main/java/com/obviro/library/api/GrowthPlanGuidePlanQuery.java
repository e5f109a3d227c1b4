/*
 * Defines a GraphQL query that takes no variables, fetches the growthPlanGuide object with its url
 * and isActive flag, and turns the reply into value objects with final fields. parse hands the
 * response source to Apollo's SimpleOperationResponseParser, which calls responseFieldMapper() and
 * runs Data.Mapper. That mapper reads the single growthPlanGuide field and passes its contents to
 * GrowthPlanGuide.Mapper. Each value class holds a static $responseFields table, and its mapper
 * and its marshaller both use the same indexes into it, so the table, the two of them and the
 * query text must change together. Builders and toBuilder make altered copies, and toString and
 * hashCode are worked out once per instance and then cached.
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
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GrowthPlanGuidePlanQuery implements Query<GrowthPlanGuidePlanQuery.Data, GrowthPlanGuidePlanQuery.Data, Operation.Variables> {
  // Fixed identifier returned by operationId(); it is kept apart from the query text, so changing
  // QUERY_DOCUMENT leaves this value as it is.
  public static final String OPERATION_ID = "2939e02a5f1ac44f9257097bc51508317948e29d3e94a838dd936f703a23e697";

  // Runs through QueryDocumentMinifier once, when the class loads; every call to queryDocument()
  // returns this same string.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GrowthPlanGuidePlanQuery {\n"
        + "  growthPlanGuide {\n"
        + "    __typename\n"
        + "    url\n"
        + "    isActive\n"
        + "  }\n"
        + "}"
  );

  // A single shared anonymous instance; name() always returns it, so every query object of this
  // class reports the same operation name.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GrowthPlanGuidePlanQuery";
    }
  };

  private final Operation.Variables variables;

  public GrowthPlanGuidePlanQuery() {
    // The query has no variables, so the shared empty Variables object is used rather than a new
    // one per query.
    variables = Operation.EMPTY_VARIABLES;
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
  public GrowthPlanGuidePlanQuery.Data wrapData(GrowthPlanGuidePlanQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GrowthPlanGuidePlanQuery.Data> responseFieldMapper() {
    // A fresh mapper is made on each call, together with its nested GrowthPlanGuide mapper; no
    // parsing state is shared between responses.
    return new GrowthPlanGuidePlanQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GrowthPlanGuidePlanQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON from source, uses the mapper from responseFieldMapper() to build
    // Data, and resolves custom scalars through the given adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GrowthPlanGuidePlanQuery.Data> parse(BufferedSource source) throws IOException {
    // Same as the two-argument form, using ScalarTypeAdapters.DEFAULT; the query reads no custom
    // scalar fields, so no extra adapters are needed.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // The query holds no variables, so the builder has nothing to set and build() just makes a new
  // query.
  public static final class Builder {
    Builder() {
    }

    public GrowthPlanGuidePlanQuery build() {
      return new GrowthPlanGuidePlanQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The growthPlanGuide field's optional flag is true, so a missing or null object in the reply
     * is allowed and is stored as null; marshaller and Mapper both use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("growthPlanGuide", "growthPlanGuide", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returned no guide; callers must check before using it.
     */
    final GrowthPlanGuide growthPlanGuide;

    /**
     * Cache for toString(); volatile so a value that one thread stores is seen by others. Two
     * threads racing may both build the string, but they get the same text because the fields are
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written. With both fields volatile, a thread that sees true also
     * sees the finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(GrowthPlanGuide growthPlanGuide) {
      this.growthPlanGuide = growthPlanGuide;
    }

    public GrowthPlanGuide growthPlanGuide() {
      return this.growthPlanGuide;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When growthPlanGuide is null, a null marshaller is passed so the field is written as
          // null rather than as an empty object.
          writer.writeObject($responseFields[0], growthPlanGuide != null ? growthPlanGuide.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "growthPlanGuide=" + growthPlanGuide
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
        return ((this.growthPlanGuide == null) ? (that.growthPlanGuide == null) : this.growthPlanGuide.equals(that.growthPlanGuide));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with growthPlanGuide null, h = (1 * 1000003) ^ 0 = 1000003. The result is
      // then kept in $hashCode, so later calls skip the work.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (growthPlanGuide == null) ? 0 : growthPlanGuide.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.growthPlanGuide = this.growthPlanGuide;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private GrowthPlanGuide growthPlanGuide;

      Builder() {
      }

      public Builder growthPlanGuide(GrowthPlanGuide growthPlanGuide) {
        this.growthPlanGuide = growthPlanGuide;
        return this;
      }

      /**
       * Edits a copy of the current guide: toBuilder() if one is set, otherwise a blank builder.
       * The nested build() requires __typename, so starting from blank without setting it throws.
       */
      public Builder growthPlanGuide(Mutator<GrowthPlanGuide.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GrowthPlanGuide.Builder builder = this.growthPlanGuide != null ? this.growthPlanGuide.toBuilder() : GrowthPlanGuide.builder();
        mutator.accept(builder);
        this.growthPlanGuide = builder.build();
        return this;
      }

      public Data build() {
        return new Data(growthPlanGuide);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GrowthPlanGuidePlanQuery.GrowthPlanGuide.Mapper growthPlanGuideFieldMapper = new GrowthPlanGuidePlanQuery.GrowthPlanGuide.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when the field holds an object; a JSON null
        // yields null without calling the nested mapper.
        final GrowthPlanGuide growthPlanGuide = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GrowthPlanGuide>() {
          @Override
          public GrowthPlanGuide read(ResponseReader reader) {
            return growthPlanGuideFieldMapper.map(reader);
          }
        });
        return new Data(growthPlanGuide);
      }
    }
  }

  public static class GrowthPlanGuide {
    /**
     * The first entry has optional false, so __typename must be present. url and isActive are
     * optional and may be null. Indexes 0 to 2 are shared by marshaller() and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isActive", "isActive", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    final Boolean isActive;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GrowthPlanGuide(String __typename, String url, Boolean isActive) {
      // Only __typename is required; passing null throws at once, and this applies both to the
      // mapper and to Builder.build().
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.isActive = isActive;
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public Boolean isActive() {
      return this.isActive;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          // isActive is a boxed Boolean, so a null value is written as JSON null rather than
          // false.
          writer.writeBoolean($responseFields[2], isActive);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GrowthPlanGuide{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "isActive=" + isActive
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GrowthPlanGuide) {
        GrowthPlanGuide that = (GrowthPlanGuide) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.isActive == null) ? (that.isActive == null) : this.isActive.equals(that.isActive));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with null
      // counting as 0. Int overflow simply wraps around, which is harmless for a hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (isActive == null) ? 0 : isActive.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.url = this.url;
      builder.isActive = this.isActive;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String url;

      private Boolean isActive;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder isActive(Boolean isActive) {
        this.isActive = isActive;
        return this;
      }

      public GrowthPlanGuide build() {
        // Checks __typename before the constructor runs, so the error names the missing field even
        // though the constructor would also reject it.
        Utils.checkNotNull(__typename, "__typename == null");
        return new GrowthPlanGuide(__typename, url, isActive);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GrowthPlanGuide> {
      @Override
      public GrowthPlanGuide map(ResponseReader reader) {
        // Reads the fields in table order; a reply that lacks __typename gives null here, and the
        // constructor then throws.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final Boolean isActive = reader.readBoolean($responseFields[2]);
        return new GrowthPlanGuide(__typename, url, isActive);
      }
    }
  }
}
