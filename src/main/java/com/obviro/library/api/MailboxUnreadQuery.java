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

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MailboxUnreadQuery implements Query<MailboxUnreadQuery.Data, MailboxUnreadQuery.Data, MailboxUnreadQuery.Variables> {
  public static final String OPERATION_ID = "7570f67abd6c488ed161c392ecf032a51fd2487662880b4e1f3ab471e9a612e2";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query MailboxUnreadQuery($kindergartenId:ID!) {\n"
        + "  mailboxUnreadCount(kindergartenId:$kindergartenId)\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MailboxUnreadQuery";
    }
  };

  private final MailboxUnreadQuery.Variables variables;

  public MailboxUnreadQuery(String kindergartenId) {
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    variables = new MailboxUnreadQuery.Variables(kindergartenId);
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
  public MailboxUnreadQuery.Data wrapData(MailboxUnreadQuery.Data data) {
    return data;
  }

  @Override
  public MailboxUnreadQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<MailboxUnreadQuery.Data> responseFieldMapper() {
    return new MailboxUnreadQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<MailboxUnreadQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<MailboxUnreadQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    private String kindergartenId;

    Builder() {
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public MailboxUnreadQuery build() {
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return new MailboxUnreadQuery(kindergartenId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String kindergartenId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      this.valueMap.put("kindergartenId", kindergartenId);
    }

    public String kindergartenId() {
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
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forInt("mailboxUnreadCount", "mailboxUnreadCount", new UnmodifiableMapBuilder<String, Object>(1)
          .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "kindergartenId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Integer mailboxUnreadCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Integer mailboxUnreadCount) {
      this.mailboxUnreadCount = mailboxUnreadCount;
    }

    public Integer mailboxUnreadCount() {
      return this.mailboxUnreadCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeInt($responseFields[0], mailboxUnreadCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "mailboxUnreadCount=" + mailboxUnreadCount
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
        return ((this.mailboxUnreadCount == null) ? (that.mailboxUnreadCount == null) : this.mailboxUnreadCount.equals(that.mailboxUnreadCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (mailboxUnreadCount == null) ? 0 : mailboxUnreadCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.mailboxUnreadCount = this.mailboxUnreadCount;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Integer mailboxUnreadCount;

      Builder() {
      }

      public Builder mailboxUnreadCount(Integer mailboxUnreadCount) {
        this.mailboxUnreadCount = mailboxUnreadCount;
        return this;
      }

      public Data build() {
        return new Data(mailboxUnreadCount);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        final Integer mailboxUnreadCount = reader.readInt($responseFields[0]);
        return new Data(mailboxUnreadCount);
      }
    }
  }
}
