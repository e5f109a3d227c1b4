/*
 * Describes a GraphQL query that asks the server for one integer, publishedTasksCount, for a
 * single clazzId, in the form the Apollo Android runtime expects. A caller creates it through the
 * constructor or the Builder, and both reject a null clazzId. The runtime sends QUERY_DOCUMENT
 * together with Variables. It hands the reply to parse, which runs Data.Mapper over the one field
 * declared in Data.$responseFields. Data is immutable and computes its toString and hashCode once,
 * on first use.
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

public final class PublishedTaskCountQuery implements Query<PublishedTaskCountQuery.Data, PublishedTaskCountQuery.Data, PublishedTaskCountQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class computes or checks it.
   */
  public static final String OPERATION_ID = "6360838a54b4fbacd2850c620e4948ea033195fc5ba66c10ce9b06c0633441a2";

  /**
   * Minified once at class load, so every queryDocument() call returns the same text; the $clazzId
   * variable name here must match the "clazzId" key that Variables puts in its map and writes in
   * its marshaller.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query PublishedTaskCountQuery($clazzId:ID!) {\n"
          + "  publishedTasksCount(clazzId:$clazzId)\n"
          + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PublishedTaskCountQuery";
    }
  };

  private final PublishedTaskCountQuery.Variables variables;

  /**
   * clazzId is checked before Variables is created, so the variables of a constructed query never
   * hold a null clazzId.
   */
  public PublishedTaskCountQuery(String clazzId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new PublishedTaskCountQuery.Variables(clazzId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public PublishedTaskCountQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PublishedTaskCountQuery.Data> responseFieldMapper() {
    return new PublishedTaskCountQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<PublishedTaskCountQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Apollo's simple parser reads the JSON body and builds Data through responseFieldMapper();
    // scalarTypeAdapters handle any custom scalar conversion.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<PublishedTaskCountQuery.Data> parse(BufferedSource source) throws
      IOException {
    // Convenience overload that falls back to ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public PublishedTaskCountQuery.Data wrapData(PublishedTaskCountQuery.Data data) {
    return data;
  }


  public static class Data implements Operation.Data {
    /**
     * One non-null Int field (the false flag); its argument map tells the runtime to take clazzId
     * from the operation variable of that name rather than from a literal.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forInt("publishedTasksCount", "publishedTasksCount", new UnmodifiableMapBuilder<String, Object>(1)
          .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazzId")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final int publishedTasksCount;

    /**
     * Transient and volatile: the flag is set after the value, so a thread that sees the flag also
     * sees the hash, and a real hash of 0 is not recomputed.
     */
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    public Data(int publishedTasksCount) {
      this.publishedTasksCount = publishedTasksCount;
    }

    public int publishedTasksCount() {
      return this.publishedTasksCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeInt($responseFields[0], publishedTasksCount);
        }
      };
    }

    @Override
    public String toString() {
      // Caching the string is sound because publishedTasksCount is final, so the text cannot go
      // out of date.
      if ($toString == null) {
        $toString = "Data{"
          + "publishedTasksCount=" + publishedTasksCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PublishedTaskCountQuery.Data) {
        PublishedTaskCountQuery.Data that = (PublishedTaskCountQuery.Data) o;
        return this.publishedTasksCount == that.publishedTasksCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: publishedTasksCount 5 gives h = 1 * 1000003 = 1000003, then 1000003 ^ 5 =
      // 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= publishedTasksCount;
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
        .publishedTasksCount(publishedTasksCount);
    }

    public static final class Builder {
      private int publishedTasksCount;

      Builder() {
      }

      public PublishedTaskCountQuery.Data.Builder publishedTasksCount(int publishedTasksCount) {
        this.publishedTasksCount = publishedTasksCount;
        return this;
      }

      public PublishedTaskCountQuery.Data build() {
        return new PublishedTaskCountQuery.Data(publishedTasksCount);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PublishedTaskCountQuery.Data> {
      @Override
      public PublishedTaskCountQuery.Data map(ResponseReader reader) {
        // The same descriptor drives both this read and the write in marshaller(), so the two stay
        // in step.
        final int publishedTasksCount = reader.readInt($responseFields[0]);
        return new PublishedTaskCountQuery.Data(publishedTasksCount);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order; the map is transient, and valueMap() exposes it only as
     * a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String clazzId;

    Variables(String clazzId) {
      this.clazzId = clazzId;
      this.valueMap.put("clazzId", clazzId);
    }

    public String clazzId() {
      return clazzId;
    }

    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the custom ID scalar rather than a plain string, so an adapter registered
          // for ID can format it.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
        }
      };
    }
  }

  public static final class Builder {
    private String clazzId;

    Builder() {
    }

    public PublishedTaskCountQuery.Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public PublishedTaskCountQuery build() {
      // Builder defers the null check to build(), so clazzId may be set or replaced any number of
      // times before then.
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new PublishedTaskCountQuery(clazzId);
    }
  }
}
