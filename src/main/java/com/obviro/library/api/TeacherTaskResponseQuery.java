/*
 * Defines a GraphQL query that fetches one teacher task by id, with its reminder fields and two
 * student lists taken from the same students field: one filtered to FINISHED and one to
 * UNFINISHED, told apart by aliases. A caller creates the query with an id, either directly or
 * through Builder, and the id is held in Variables, whose marshaller writes it as an ID scalar
 * alongside QUERY_DOCUMENT or OPERATION_ID. A response goes through parse, then
 * SimpleOperationResponseParser, then responseFieldMapper, and Data.Mapper hands off to
 * TeacherTask.Mapper, which hands off to the two student mappers. Each mapper reads fields in the
 * order of its class's $responseFields array, and each marshaller writes them back in that same
 * order. Each model class is immutable, caches its toString and hashCode on first use, and offers
 * a Builder and toBuilder for making altered copies.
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
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * The raw List parameters in the list writers inside TeacherTask.marshaller, and the casts of
 * their items, are what raise the rawtypes and unchecked warnings silenced here.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TeacherTaskResponseQuery implements Query<TeacherTaskResponseQuery.Data, TeacherTaskResponseQuery.Data, TeacherTaskResponseQuery.Variables> {
  // Constant string returned by operationId(); it does not depend on the id variable, so every
  // instance of this query reports the same value.
  public static final String OPERATION_ID = "ed7433f9516bdc9f7b85aee2863cbbf4322522a0476bf5a71be5ca50d80cc97f";

  // Minified once when the class loads. Both aliases select students with different status
  // arguments, so one request returns both lists; the alias names must match the response names in
  // TeacherTask.$responseFields or the mapper will not find the lists.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TeacherTaskResponseQuery($id:ID!) {\n"
        + "  teacherTask(id:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    remindExpiration\n"
        + "    autoRemindMsg\n"
        + "    finishedStudent:students(status: FINISHED) {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "    unFinishedStudents:students(status: UNFINISHED) {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // Single shared instance returned by name(), so every query of this class reports the same
  // operation name.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TeacherTaskResponseQuery";
    }
  };

  // Set once in the constructor and never replaced, so variables() always returns the same object
  // for a given query.
  private final TeacherTaskResponseQuery.Variables variables;

  // A null id is rejected here, before Variables is built, so Variables and its marshaller never
  // see a null id.
  public TeacherTaskResponseQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new TeacherTaskResponseQuery.Variables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data serves as both the raw and the wrapped result type, so wrapping is the identity.
  @Override
  public TeacherTaskResponseQuery.Data wrapData(TeacherTaskResponseQuery.Data data) {
    return data;
  }

  @Override
  public TeacherTaskResponseQuery.Variables variables() {
    return variables;
  }

  // Each call returns a new Data.Mapper, which in turn owns the nested TeacherTask mapper used for
  // the teacherTask field.
  @Override
  public ResponseFieldMapper<TeacherTaskResponseQuery.Data> responseFieldMapper() {
    return new TeacherTaskResponseQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // The parser reads the JSON from source and passes the data object to responseFieldMapper();
  // scalarTypeAdapters decide how CustomType.ID values are converted while reading.
  @Override
  public Response<TeacherTaskResponseQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Same as the two-argument parse, using ScalarTypeAdapters.DEFAULT for the ID scalar.
  @Override
  public Response<TeacherTaskResponseQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // id may be set any number of times before build; the last value wins. build rejects a missing
  // id, and the query constructor checks it again.
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public TeacherTaskResponseQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new TeacherTaskResponseQuery(id);
    }
  }

  // Holds the single query variable. The id is stored both as a field and under the key "id" in
  // valueMap, and that key must match $id in QUERY_DOCUMENT.
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * LinkedHashMap keeps variables in insertion order; it is filled only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables through this map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same id under "id" as CustomType.ID, so the scalar adapters, not plain string
      // writing, decide its wire form.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  // Root of the parsed response; it holds the single teacherTask object, which is null when the
  // response has none.
  public static class Data implements Operation.Data {
    /**
     * teacherTask is optional (true). Its argument map marks id as a reference to the query
     * variable named id, not a literal, matching teacherTask(id:$id) in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("teacherTask", "teacherTask", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final TeacherTask teacherTask;

    /**
     * Built lazily by toString; volatile so that other threads see the finished string. Racing
     * threads may each build it, but they get equal strings because every field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because a computed hash can legitimately be 0, so 0 cannot mean
     * "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(TeacherTask teacherTask) {
      this.teacherTask = teacherTask;
    }

    public TeacherTask teacherTask() {
      return this.teacherTask;
    }

    /**
     * Writes teacherTask under $responseFields[0], passing null instead of a nested marshaller
     * when the task is absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], teacherTask != null ? teacherTask.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "teacherTask=" + teacherTask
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
        // Null-safe comparison: two Data objects with null teacherTask are equal.
        return ((this.teacherTask == null) ? (that.teacherTask == null) : this.teacherTask.equals(that.teacherTask));
      }
      return false;
    }

    /**
     * With one field the chain gives h = 1 * 1000003 = 1000003, XORed with teacherTask's hash; a
     * null teacherTask leaves h at 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (teacherTask == null) ? 0 : teacherTask.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shallow copy: the builder shares the same immutable TeacherTask instance.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.teacherTask = this.teacherTask;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private TeacherTask teacherTask;

      Builder() {
      }

      public Builder teacherTask(TeacherTask teacherTask) {
        this.teacherTask = teacherTask;
        return this;
      }

      /**
       * Starts from a copy of the current teacherTask, or from an empty builder when none is set,
       * applies the mutator, then rebuilds. On an empty builder the mutator must set __typename
       * and id, or TeacherTask.Builder.build throws.
       */
      public Builder teacherTask(Mutator<TeacherTask.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        TeacherTask.Builder builder = this.teacherTask != null ? this.teacherTask.toBuilder() : TeacherTask.builder();
        mutator.accept(builder);
        this.teacherTask = builder.build();
        return this;
      }

      public Data build() {
        return new Data(teacherTask);
      }
    }

    /**
     * One TeacherTask.Mapper is created per Data.Mapper and reused for every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final TeacherTaskResponseQuery.TeacherTask.Mapper teacherTaskFieldMapper = new TeacherTaskResponseQuery.TeacherTask.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested ObjectReader passes the teacherTask object's reader to
        // teacherTaskFieldMapper, which reads that object's own fields.
        final TeacherTask teacherTask = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TeacherTask>() {
          @Override
          public TeacherTask read(ResponseReader reader) {
            return teacherTaskFieldMapper.map(reader);
          }
        });
        return new Data(teacherTask);
      }
    }
  }

  // The requested teacher task: required __typename and id, optional reminder fields, and the two
  // student lists from the aliased students selections.
  public static class TeacherTask {
    /**
     * Index order here is relied on by both marshaller and Mapper, so reordering entries means
     * updating every index use. Only __typename and id are required (false). Both list entries use
     * the field name students, but their response names and status arguments differ, and the
     * response name is the JSON key that is read.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("remindExpiration", "remindExpiration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("autoRemindMsg", "autoRemindMsg", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("finishedStudent", "students", new UnmodifiableMapBuilder<String, Object>(1)
          .put("status", "FINISHED")
          .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("unFinishedStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
          .put("status", "UNFINISHED")
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Nullable Integer, so a missing value stays null rather than 0.
     */
    final Integer remindExpiration;

    final String autoRemindMsg;

    /**
     * Null when the response omits the list.
     */
    final List<FinishedStudent> finishedStudent;

    final List<UnFinishedStudent> unFinishedStudents;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked for null; the other four may be null. The lists are
     * stored as passed, without copying.
     */
    public TeacherTask(String __typename, String id, Integer remindExpiration, String autoRemindMsg, List<FinishedStudent> finishedStudent, List<UnFinishedStudent> unFinishedStudents) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.remindExpiration = remindExpiration;
      this.autoRemindMsg = autoRemindMsg;
      this.finishedStudent = finishedStudent;
      this.unFinishedStudents = unFinishedStudents;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Integer remindExpiration() {
      return this.remindExpiration;
    }

    public String autoRemindMsg() {
      return this.autoRemindMsg;
    }

    public List<FinishedStudent> finishedStudent() {
      return this.finishedStudent;
    }

    public List<UnFinishedStudent> unFinishedStudents() {
      return this.unFinishedStudents;
    }

    /**
     * Writes the six fields in $responseFields order. Index 1 is cast to CustomTypeField because
     * it was created with forCustomType.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], remindExpiration);
          writer.writeString($responseFields[3], autoRemindMsg);
          // Each list element is written through its own marshaller; a null element is written as
          // null.
          writer.writeList($responseFields[4], finishedStudent, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((FinishedStudent) item).marshaller() : null);
              }
            }
          });
          writer.writeList($responseFields[5], unFinishedStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((UnFinishedStudent) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TeacherTask{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "remindExpiration=" + remindExpiration + ", "
          + "autoRemindMsg=" + autoRemindMsg + ", "
          + "finishedStudent=" + finishedStudent + ", "
          + "unFinishedStudents=" + unFinishedStudents
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all six fields null-safely; the lists are compared with List.equals, so element
     * order matters.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherTask) {
        TeacherTask that = (TeacherTask) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.remindExpiration == null) ? (that.remindExpiration == null) : this.remindExpiration.equals(that.remindExpiration))
         && ((this.autoRemindMsg == null) ? (that.autoRemindMsg == null) : this.autoRemindMsg.equals(that.autoRemindMsg))
         && ((this.finishedStudent == null) ? (that.finishedStudent == null) : this.finishedStudent.equals(that.finishedStudent))
         && ((this.unFinishedStudents == null) ? (that.unFinishedStudents == null) : this.unFinishedStudents.equals(that.unFinishedStudents));
      }
      return false;
    }

    /**
     * Each step multiplies by 1000003 and then XORs the next field's hash. Int overflow wraps
     * around, and field order changes the result, so a reordering of fields would produce
     * different hash values.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (remindExpiration == null) ? 0 : remindExpiration.hashCode();
        h *= 1000003;
        h ^= (autoRemindMsg == null) ? 0 : autoRemindMsg.hashCode();
        h *= 1000003;
        h ^= (finishedStudent == null) ? 0 : finishedStudent.hashCode();
        h *= 1000003;
        h ^= (unFinishedStudents == null) ? 0 : unFinishedStudents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field, including the same list references, so the rebuilt object shares the
     * lists with this one.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.remindExpiration = this.remindExpiration;
      builder.autoRemindMsg = this.autoRemindMsg;
      builder.finishedStudent = this.finishedStudent;
      builder.unFinishedStudents = this.unFinishedStudents;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Integer remindExpiration;

      private String autoRemindMsg;

      private List<FinishedStudent> finishedStudent;

      private List<UnFinishedStudent> unFinishedStudents;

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

      public Builder remindExpiration(Integer remindExpiration) {
        this.remindExpiration = remindExpiration;
        return this;
      }

      public Builder autoRemindMsg(String autoRemindMsg) {
        this.autoRemindMsg = autoRemindMsg;
        return this;
      }

      public Builder finishedStudent(List<FinishedStudent> finishedStudent) {
        this.finishedStudent = finishedStudent;
        return this;
      }

      public Builder unFinishedStudents(List<UnFinishedStudent> unFinishedStudents) {
        this.unFinishedStudents = unFinishedStudents;
        return this;
      }

      /**
       * Rejects missing __typename or id before construction, matching the required entries in
       * $responseFields.
       */
      public TeacherTask build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new TeacherTask(__typename, id, remindExpiration, autoRemindMsg, finishedStudent, unFinishedStudents);
      }
    }

    /**
     * One mapper per student kind, each created once and reused for every element of its list.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherTask> {
      final TeacherTaskResponseQuery.FinishedStudent.Mapper finishedStudentFieldMapper = new TeacherTaskResponseQuery.FinishedStudent.Mapper();

      final TeacherTaskResponseQuery.UnFinishedStudent.Mapper unFinishedStudentFieldMapper = new TeacherTaskResponseQuery.UnFinishedStudent.Mapper();

      @Override
      public TeacherTask map(ResponseReader reader) {
        // A missing __typename or id is caught when the constructor at the end of map runs its
        // null checks.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer remindExpiration = reader.readInt($responseFields[2]);
        final String autoRemindMsg = reader.readString($responseFields[3]);
        // For each list element, the ListReader reads it as an object and passes that object's
        // reader to finishedStudentFieldMapper.
        final List<FinishedStudent> finishedStudent = reader.readList($responseFields[4], new ResponseReader.ListReader<FinishedStudent>() {
              @Override
              public FinishedStudent read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<FinishedStudent>() {
                  @Override
                  public FinishedStudent read(ResponseReader reader) {
                    return finishedStudentFieldMapper.map(reader);
                  }
                });
              }
            });
        // Same pattern as the finished list, but it maps into UnFinishedStudent with its own
        // mapper.
        final List<UnFinishedStudent> unFinishedStudents = reader.readList($responseFields[5], new ResponseReader.ListReader<UnFinishedStudent>() {
              @Override
              public UnFinishedStudent read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<UnFinishedStudent>() {
                  @Override
                  public UnFinishedStudent read(ResponseReader reader) {
                    return unFinishedStudentFieldMapper.map(reader);
                  }
                });
              }
            });
        return new TeacherTask(__typename, id, remindExpiration, autoRemindMsg, finishedStudent, unFinishedStudents);
      }
    }
  }

  // One entry of the finished list. Only __typename is required; id, name and avatarUrl may be
  // null, unlike TeacherTask, where id is required.
  public static class FinishedStudent {
    /**
     * Here id is optional (true) and still read as CustomType.ID, so the scalar adapters convert
     * it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked; a student without id, name or avatarUrl is accepted.
     */
    public FinishedStudent(String __typename, String id, String name, String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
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

    public String avatarUrl() {
      return this.avatarUrl;
    }

    /**
     * Writes the four fields in $responseFields order, so a marshalled student can be read back by
     * Mapper.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FinishedStudent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl
          + "}";
      }
      return $toString;
    }

    /**
     * Uses instanceof FinishedStudent, so an UnFinishedStudent with identical values is never
     * equal to it.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FinishedStudent) {
        FinishedStudent that = (FinishedStudent) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    /**
     * Same multiply-and-XOR chain over four fields; with all three optional fields null, only
     * __typename's hash varies the result.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields, so changing one setter on the builder and calling build gives an
     * altered copy.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      builder.avatarUrl = this.avatarUrl;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String avatarUrl;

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

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      /**
       * Checks only __typename, mirroring the constructor; the other fields may stay unset.
       */
      public FinishedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new FinishedStudent(__typename, id, name, avatarUrl);
      }
    }

    /**
     * Stateless, since a student has no nested objects; it reads the fields in array order and
     * builds the student.
     */
    public static final class Mapper implements ResponseFieldMapper<FinishedStudent> {
      @Override
      public FinishedStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new FinishedStudent(__typename, id, name, avatarUrl);
      }
    }
  }

  // Same shape as FinishedStudent but a separate class, so the two lists cannot be mixed: their
  // equals methods use different instanceof checks.
  public static class UnFinishedStudent {
    /**
     * Identical to FinishedStudent's entries; only __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked; the other fields are stored as given.
     */
    public UnFinishedStudent(String __typename, String id, String name, String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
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

    public String avatarUrl() {
      return this.avatarUrl;
    }

    /**
     * Writes fields in $responseFields order, with id cast to CustomTypeField for ID conversion.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UnFinishedStudent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl
          + "}";
      }
      return $toString;
    }

    /**
     * Null-safe, field-by-field equality limited to other UnFinishedStudent instances.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UnFinishedStudent) {
        UnFinishedStudent that = (UnFinishedStudent) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    /**
     * Memoized four-field hash, computed once and reused through $hashCodeMemoized.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields into a new builder for making altered copies.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      builder.avatarUrl = this.avatarUrl;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String avatarUrl;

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

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      /**
       * Rejects a missing __typename, which would otherwise fail in the constructor.
       */
      public UnFinishedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UnFinishedStudent(__typename, id, name, avatarUrl);
      }
    }

    /**
     * Reads the four fields for one element of the unFinishedStudents list, in array order.
     */
    public static final class Mapper implements ResponseFieldMapper<UnFinishedStudent> {
      @Override
      public UnFinishedStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new UnFinishedStudent(__typename, id, name, avatarUrl);
      }
    }
  }
}
