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

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MailboxStatusQuery implements Query<MailboxStatusQuery.Data, MailboxStatusQuery.Data, MailboxStatusQuery.Variables> {
  public static final String OPERATION_ID = "a4b3a8bbcda1e7b526e873683114ea4a568f72fd8ba25cd547512cc25f4fe2cc";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query MailboxStatusQuery($kindergartenId:ID!, $teacherId:ID!) {\n"
        + "  teacher(id:$teacherId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    hasMailbox(kindergartenId:$kindergartenId)\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MailboxStatusQuery";
    }
  };

  private final MailboxStatusQuery.Variables variables;

  public MailboxStatusQuery(String kindergartenId, String teacherId) {
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    Utils.checkNotNull(teacherId, "teacherId == null");
    variables = new MailboxStatusQuery.Variables(kindergartenId, teacherId);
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
  public MailboxStatusQuery.Data wrapData(MailboxStatusQuery.Data data) {
    return data;
  }

  @Override
  public MailboxStatusQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<MailboxStatusQuery.Data> responseFieldMapper() {
    return new MailboxStatusQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<MailboxStatusQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<MailboxStatusQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    private String kindergartenId;

    private String teacherId;

    Builder() {
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public Builder teacherId(String teacherId) {
      this.teacherId = teacherId;
      return this;
    }

    public MailboxStatusQuery build() {
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      Utils.checkNotNull(teacherId, "teacherId == null");
      return new MailboxStatusQuery(kindergartenId, teacherId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String kindergartenId;

    private final String teacherId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String kindergartenId, String teacherId) {
      this.kindergartenId = kindergartenId;
      this.teacherId = teacherId;
      this.valueMap.put("kindergartenId", kindergartenId);
      this.valueMap.put("teacherId", teacherId);
    }

    public String kindergartenId() {
      return kindergartenId;
    }

    public String teacherId() {
      return teacherId;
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
          writer.writeCustom("teacherId", CustomType.ID, teacherId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("teacher", "teacher", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "teacherId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Teacher teacher;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Teacher teacher) {
      this.teacher = teacher;
    }

    public Teacher teacher() {
      return this.teacher;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], teacher != null ? teacher.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "teacher=" + teacher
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
        return ((this.teacher == null) ? (that.teacher == null) : this.teacher.equals(that.teacher));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (teacher == null) ? 0 : teacher.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.teacher = this.teacher;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Teacher teacher;

      Builder() {
      }

      public Builder teacher(Teacher teacher) {
        this.teacher = teacher;
        return this;
      }

      public Builder teacher(Mutator<Teacher.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Teacher.Builder builder = this.teacher != null ? this.teacher.toBuilder() : Teacher.builder();
        mutator.accept(builder);
        this.teacher = builder.build();
        return this;
      }

      public Data build() {
        return new Data(teacher);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final MailboxStatusQuery.Teacher.Mapper teacherFieldMapper = new MailboxStatusQuery.Teacher.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Teacher teacher = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Teacher>() {
          @Override
          public Teacher read(ResponseReader reader) {
            return teacherFieldMapper.map(reader);
          }
        });
        return new Data(teacher);
      }
    }
  }

  public static class Teacher {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasMailbox", "hasMailbox", new UnmodifiableMapBuilder<String, Object>(1)
          .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "kindergartenId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Boolean hasMailbox;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Teacher(String __typename, String id, Boolean hasMailbox) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.hasMailbox = hasMailbox;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Boolean hasMailbox() {
      return this.hasMailbox;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeBoolean($responseFields[2], hasMailbox);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Teacher{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "hasMailbox=" + hasMailbox
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Teacher) {
        Teacher that = (Teacher) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.hasMailbox == null) ? (that.hasMailbox == null) : this.hasMailbox.equals(that.hasMailbox));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (hasMailbox == null) ? 0 : hasMailbox.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.hasMailbox = this.hasMailbox;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Boolean hasMailbox;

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

      public Builder hasMailbox(Boolean hasMailbox) {
        this.hasMailbox = hasMailbox;
        return this;
      }

      public Teacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Teacher(__typename, id, hasMailbox);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Teacher> {
      @Override
      public Teacher map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Boolean hasMailbox = reader.readBoolean($responseFields[2]);
        return new Teacher(__typename, id, hasMailbox);
      }
    }
  }
}
