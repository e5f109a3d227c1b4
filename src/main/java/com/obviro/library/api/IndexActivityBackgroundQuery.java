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

/**
 * 主页面背景接口
 */
@javax.annotation.Generated("Apollo GraphQL")
public final class IndexActivityBackgroundQuery implements Query<IndexActivityBackgroundQuery.Data, IndexActivityBackgroundQuery.Data, IndexActivityBackgroundQuery.Variables> {
  public static final String OPERATION_ID = "be67fafc2184dc8bf5f98f39aeec4dc95b3c9a873c03f7c869172c87a4d2def7";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query IndexActivityBackgroundQuery($clazzId:ID!) {\n"
        + "  pointEntrance(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    background\n"
        + "    lotteryH5Url\n"
        + "    h5Url\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "IndexActivityBackgroundQuery";
    }
  };

  private final IndexActivityBackgroundQuery.Variables variables;

  public IndexActivityBackgroundQuery(@NotNull String clazzId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new IndexActivityBackgroundQuery.Variables(clazzId);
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
  public IndexActivityBackgroundQuery.Data wrapData(IndexActivityBackgroundQuery.Data data) {
    return data;
  }

  @Override
  public IndexActivityBackgroundQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<IndexActivityBackgroundQuery.Data> responseFieldMapper() {
    return new IndexActivityBackgroundQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<IndexActivityBackgroundQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<IndexActivityBackgroundQuery.Data> parse(BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * A GraphQL query operation data.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("pointEntrance", "pointEntrance", new UnmodifiableMapBuilder<String, Object>(1)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull PointEntrance pointEntrance;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull PointEntrance pointEntrance) {
      this.pointEntrance = Utils.checkNotNull(pointEntrance, "pointEntrance == null");
    }

    public @NotNull PointEntrance pointEntrance() {
      return this.pointEntrance;
    }

    @SuppressWarnings("NullableProblems")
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
        return this.pointEntrance.equals(that.pointEntrance);
      }
      return false;
    }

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

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.pointEntrance = this.pointEntrance;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private PointEntrance pointEntrance;

      Builder() {
      }

      public Builder pointEntrance(@NotNull PointEntrance pointEntrance) {
        this.pointEntrance = pointEntrance;
        return this;
      }

      public Builder pointEntrance(Mutator<PointEntrance.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PointEntrance.Builder builder = this.pointEntrance != null ? this.pointEntrance.toBuilder() : PointEntrance.builder();
        mutator.accept(builder);
        this.pointEntrance = builder.build();
        return this;
      }

      public Data build() {
        Utils.checkNotNull(pointEntrance, "pointEntrance == null");
        return new Data(pointEntrance);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final PointEntrance.Mapper pointEntranceFieldMapper = new PointEntrance.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final PointEntrance pointEntrance = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PointEntrance>() {
          @Override
          public PointEntrance read(ResponseReader reader) {
            return pointEntranceFieldMapper.map(reader);
          }
        });
        return new Data(pointEntrance);
      }
    }
  }

  public static class PointEntrance {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("background", "background", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lotteryH5Url", "lotteryH5Url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("h5Url", "h5Url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String background;

    final @Nullable String lotteryH5Url;

    final @Nullable String h5Url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PointEntrance(@NotNull String __typename, @Nullable String background,
        @Nullable String lotteryH5Url, @Nullable String h5Url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.background = background;
      this.lotteryH5Url = lotteryH5Url;
      this.h5Url = h5Url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 背景图URL
     */
    public @Nullable String background() {
      return this.background;
    }

    /**
     * 抽奖H5地址
     */
    public @Nullable String lotteryH5Url() {
      return this.lotteryH5Url;
    }

    /**
     * H5地址
     */
    public @Nullable String h5Url() {
      return this.h5Url;
    }

    @SuppressWarnings("NullableProblems")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], background);
          writer.writeString($responseFields[2], lotteryH5Url);
          writer.writeString($responseFields[3], h5Url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PointEntrance{"
          + "__typename=" + __typename + ", "
          + "background=" + background + ", "
          + "lotteryH5Url=" + lotteryH5Url + ", "
          + "h5Url=" + h5Url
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
        return this.__typename.equals(that.__typename)
         && ((this.background == null) ? (that.background == null) : this.background.equals(that.background))
         && ((this.lotteryH5Url == null) ? (that.lotteryH5Url == null) : this.lotteryH5Url.equals(that.lotteryH5Url))
         && ((this.h5Url == null) ? (that.h5Url == null) : this.h5Url.equals(that.h5Url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (background == null) ? 0 : background.hashCode();
        h *= 1000003;
        h ^= (lotteryH5Url == null) ? 0 : lotteryH5Url.hashCode();
        h *= 1000003;
        h ^= (h5Url == null) ? 0 : h5Url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.background = this.background;
      builder.lotteryH5Url = this.lotteryH5Url;
      builder.h5Url = this.h5Url;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String background;

      private String lotteryH5Url;

      private String h5Url;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder background(@Nullable String background) {
        this.background = background;
        return this;
      }

      public Builder lotteryH5Url(@Nullable String lotteryH5Url) {
        this.lotteryH5Url = lotteryH5Url;
        return this;
      }

      public Builder h5Url(@Nullable String h5Url) {
        this.h5Url = h5Url;
        return this;
      }

      public PointEntrance build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PointEntrance(__typename, background, lotteryH5Url, h5Url);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PointEntrance> {
      @Override
      public PointEntrance map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String background = reader.readString($responseFields[1]);
        final String lotteryH5Url = reader.readString($responseFields[2]);
        final String h5Url = reader.readString($responseFields[3]);
        return new PointEntrance(__typename, background, lotteryH5Url, h5Url);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String clazzId;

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
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
        }
      };
    }
  }

  public static final class Builder {
    private String clazzId;

    Builder() {
    }

    public Builder clazzId(@NotNull String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public IndexActivityBackgroundQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new IndexActivityBackgroundQuery(clazzId);
    }
  }
}
