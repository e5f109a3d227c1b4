package com.obviro.library.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.obviro.library.api.type.MarkHabitClockGuardianFeedsInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MarkGuardianHabitsMutation implements Mutation<MarkGuardianHabitsMutation.Data, MarkGuardianHabitsMutation.Data, MarkGuardianHabitsMutation.Variables> {
  public static final String OPERATION_ID = "0650a6bc14cc7c66d51f691aea01c5d134263f444cfffbd94c4eb98c720ae8ad";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation MarkGuardianHabitsMutation($input:MarkHabitClockGuardianFeedsInput!) {\n"
        + "  markHabitClockGuardianFeeds(input:$input) {\n"
        + "    __typename\n"
        + "    res\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MarkGuardianHabitsMutation";
    }
  };

  private final MarkGuardianHabitsMutation.Variables variables;

  public MarkGuardianHabitsMutation(MarkHabitClockGuardianFeedsInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new MarkGuardianHabitsMutation.Variables(input);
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
  public MarkGuardianHabitsMutation.Data wrapData(MarkGuardianHabitsMutation.Data data) {
    return data;
  }

  @Override
  public MarkGuardianHabitsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<MarkGuardianHabitsMutation.Data> responseFieldMapper() {
    return new MarkGuardianHabitsMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<MarkGuardianHabitsMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<MarkGuardianHabitsMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    private MarkHabitClockGuardianFeedsInput input;

    Builder() {
    }

    public Builder input(MarkHabitClockGuardianFeedsInput input) {
      this.input = input;
      return this;
    }

    public MarkGuardianHabitsMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new MarkGuardianHabitsMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final MarkHabitClockGuardianFeedsInput input;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(MarkHabitClockGuardianFeedsInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public MarkHabitClockGuardianFeedsInput input() {
      return input;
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
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("markHabitClockGuardianFeeds", "markHabitClockGuardianFeeds", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final MarkHabitClockGuardianFeeds markHabitClockGuardianFeeds;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(MarkHabitClockGuardianFeeds markHabitClockGuardianFeeds) {
      this.markHabitClockGuardianFeeds = markHabitClockGuardianFeeds;
    }

    public MarkHabitClockGuardianFeeds markHabitClockGuardianFeeds() {
      return this.markHabitClockGuardianFeeds;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], markHabitClockGuardianFeeds != null ? markHabitClockGuardianFeeds.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "markHabitClockGuardianFeeds=" + markHabitClockGuardianFeeds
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
        return ((this.markHabitClockGuardianFeeds == null) ? (that.markHabitClockGuardianFeeds == null) : this.markHabitClockGuardianFeeds.equals(that.markHabitClockGuardianFeeds));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (markHabitClockGuardianFeeds == null) ? 0 : markHabitClockGuardianFeeds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.markHabitClockGuardianFeeds = this.markHabitClockGuardianFeeds;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private MarkHabitClockGuardianFeeds markHabitClockGuardianFeeds;

      Builder() {
      }

      public Builder markHabitClockGuardianFeeds(MarkHabitClockGuardianFeeds markHabitClockGuardianFeeds) {
        this.markHabitClockGuardianFeeds = markHabitClockGuardianFeeds;
        return this;
      }

      public Builder markHabitClockGuardianFeeds(Mutator<MarkHabitClockGuardianFeeds.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        MarkHabitClockGuardianFeeds.Builder builder = this.markHabitClockGuardianFeeds != null ? this.markHabitClockGuardianFeeds.toBuilder() : MarkHabitClockGuardianFeeds.builder();
        mutator.accept(builder);
        this.markHabitClockGuardianFeeds = builder.build();
        return this;
      }

      public Data build() {
        return new Data(markHabitClockGuardianFeeds);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final MarkGuardianHabitsMutation.MarkHabitClockGuardianFeeds.Mapper markHabitClockGuardianFeedsFieldMapper = new MarkGuardianHabitsMutation.MarkHabitClockGuardianFeeds.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final MarkHabitClockGuardianFeeds markHabitClockGuardianFeeds = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<MarkHabitClockGuardianFeeds>() {
          @Override
          public MarkHabitClockGuardianFeeds read(ResponseReader reader) {
            return markHabitClockGuardianFeedsFieldMapper.map(reader);
          }
        });
        return new Data(markHabitClockGuardianFeeds);
      }
    }
  }

  public static class MarkHabitClockGuardianFeeds {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("res", "res", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean res;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MarkHabitClockGuardianFeeds(String __typename, Boolean res) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.res = res;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean res() {
      return this.res;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], res);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MarkHabitClockGuardianFeeds{"
          + "__typename=" + __typename + ", "
          + "res=" + res
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MarkHabitClockGuardianFeeds) {
        MarkHabitClockGuardianFeeds that = (MarkHabitClockGuardianFeeds) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.res == null) ? (that.res == null) : this.res.equals(that.res));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (res == null) ? 0 : res.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.res = this.res;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Boolean res;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder res(Boolean res) {
        this.res = res;
        return this;
      }

      public MarkHabitClockGuardianFeeds build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new MarkHabitClockGuardianFeeds(__typename, res);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<MarkHabitClockGuardianFeeds> {
      @Override
      public MarkHabitClockGuardianFeeds map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean res = reader.readBoolean($responseFields[1]);
        return new MarkHabitClockGuardianFeeds(__typename, res);
      }
    }
  }
}
