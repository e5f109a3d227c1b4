/*
 * Fetches one activity by its required id variable and maps the reply into value objects. The
 * activity carries __typename, id, remindExpiration and autoRemindMsg, plus two lists of students
 * taken from the same students field: one with status COLLECTED under the alias collectStudents,
 * and one with status UNCOLLECTED under unCollectStudents. The id travels in a Variables object
 * whose marshaller writes it as the ID custom scalar. parse() hands the reply to Apollo's
 * SimpleOperationResponseParser, which gets Data.Mapper from responseFieldMapper(). Data.Mapper
 * reads the activity through Activity.Mapper, which maps each list element through
 * CollectStudent.Mapper or UnCollectStudent.Mapper. Marshallers write the same tree back using the
 * same $responseFields arrays, so descriptor order, read order and write order in each class must
 * stay aligned.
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

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TeacherActivityResponseQuery implements Query<TeacherActivityResponseQuery.Data, TeacherActivityResponseQuery.Data, TeacherActivityResponseQuery.Variables> {
  public static final String OPERATION_ID = "caee7775a339c0c20203f9f3195520244d98ddd99c7275dcc9345922c6570898";

  // Minified once at class load. The two students selections need aliases because the same field
  // is requested twice with different status arguments. Each alias must equal the response name in
  // the matching Activity descriptor, since that is the key the reader looks up in the reply.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TeacherActivityResponseQuery($id:ID!) {\n"
        + "  activity(id:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    remindExpiration\n"
        + "    autoRemindMsg\n"
        + "    collectStudents:students(status: COLLECTED) {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "    unCollectStudents:students(status: UNCOLLECTED) {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TeacherActivityResponseQuery";
    }
  };

  private final TeacherActivityResponseQuery.Variables variables;

  // Rejects a null id before building the variables, so every instance carries an id to send.
  // Builder.build() runs the same check first.
  public TeacherActivityResponseQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new TeacherActivityResponseQuery.Variables(id);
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
  public TeacherActivityResponseQuery.Data wrapData(TeacherActivityResponseQuery.Data data) {
    return data;
  }

  @Override
  public TeacherActivityResponseQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TeacherActivityResponseQuery.Data> responseFieldMapper() {
    return new TeacherActivityResponseQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<TeacherActivityResponseQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Apollo's parser takes the mapper from responseFieldMapper() and uses the given adapters to
    // convert the ID values in the reply.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TeacherActivityResponseQuery.Data> parse(BufferedSource source) throws IOException {
    // Falls back to the library's default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      // Only stores the value; the null check waits until build().
      this.id = id;
      return this;
    }

    public TeacherActivityResponseQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new TeacherActivityResponseQuery(id);
    }
  }

  // Holds the single query argument in two forms: the id field that marshaller() writes, and
  // valueMap, which valueMap() exposes read-only. Both are set in the constructor and never
  // reassigned.
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * Insertion-ordered map from variable name to value, filled once in the constructor with the
     * single id entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and unchecked. Callers reach it through the outer constructor, which has
     * already rejected a null id.
     */
    Variables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes id with the ID custom type, so it goes through the custom-scalar path rather
          // than the plain string writer.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map for activity gives id a nested map with kind Variable and variableName id,
     * which marks the argument as taken from this operation's id variable rather than a literal.
     * The field is optional, so a null activity in the reply is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("activity", "activity", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply holds no activity for the requested id, so callers must check it before
     * reading nested fields.
     */
    final Activity activity;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Activity activity) {
      this.activity = activity;
    }

    public Activity activity() {
      return this.activity;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null activity is written as a null object instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], activity != null ? activity.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "activity=" + activity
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
        return ((this.activity == null) ? (that.activity == null) : this.activity.equals(that.activity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // For a null activity, this gives 1 * 1000003 ^ 0 = 1000003. Otherwise it folds in
        // Activity.hashCode(), which is itself memoized.
        h *= 1000003;
        h ^= (activity == null) ? 0 : activity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.activity = this.activity;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Activity activity;

      Builder() {
      }

      public Builder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      public Builder activity(Mutator<Activity.Builder> mutator) {
        // Starts from a builder copied from the current activity, or from an empty one when none
        // is set. It then lets the mutator change that builder and rebuilds. When starting empty,
        // the mutator must set __typename and id, or Activity.Builder.build() rejects the result.
        Utils.checkNotNull(mutator, "mutator == null");
        Activity.Builder builder = this.activity != null ? this.activity.toBuilder() : Activity.builder();
        mutator.accept(builder);
        this.activity = builder.build();
        return this;
      }

      public Data build() {
        return new Data(activity);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Activity mapper per Data mapper, reused on every map call.
       */
      final TeacherActivityResponseQuery.Activity.Mapper activityFieldMapper = new TeacherActivityResponseQuery.Activity.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Activity activity = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Activity>() {
          @Override
          public Activity read(ResponseReader reader) {
            return activityFieldMapper.map(reader);
          }
        });
        return new Data(activity);
      }
    }
  }

  public static class Activity {
    /**
     * Six descriptors in the order the mapper reads them and the marshaller writes them. The last
     * two share the server field students and differ only in response name and status argument, so
     * the reply carries them under separate keys. remindExpiration, autoRemindMsg and both lists
     * are optional; __typename and id are not.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("remindExpiration", "remindExpiration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("autoRemindMsg", "autoRemindMsg", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("collectStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
          .put("status", "COLLECTED")
          .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("unCollectStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
          .put("status", "UNCOLLECTED")
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Boxed Integer, so an absent value stays null instead of becoming 0.
     */
    final Integer remindExpiration;

    final String autoRemindMsg;

    /**
     * Both student lists are stored as the references passed in. They must not change after
     * construction, or the memoized toString and hashCode would no longer describe them.
     */
    final List<CollectStudent> collectStudents;

    final List<UnCollectStudent> unCollectStudents;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Activity(String __typename, String id, Integer remindExpiration, String autoRemindMsg, List<CollectStudent> collectStudents, List<UnCollectStudent> unCollectStudents) {
      // Only __typename and id are required; the other four fields accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.remindExpiration = remindExpiration;
      this.autoRemindMsg = autoRemindMsg;
      this.collectStudents = collectStudents;
      this.unCollectStudents = unCollectStudents;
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

    public List<CollectStudent> collectStudents() {
      return this.collectStudents;
    }

    public List<UnCollectStudent> unCollectStudents() {
      return this.unCollectStudents;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], remindExpiration);
          writer.writeString($responseFields[3], autoRemindMsg);
          // Each list is written element by element. A null element becomes a null object, and any
          // other element supplies its own marshaller. The casts rely on each list holding only
          // its own student type.
          writer.writeList($responseFields[4], collectStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((CollectStudent) item).marshaller() : null);
              }
            }
          });
          writer.writeList($responseFields[5], unCollectStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((UnCollectStudent) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached. The string includes both student lists through their own toString.
      if ($toString == null) {
        $toString = "Activity{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "remindExpiration=" + remindExpiration + ", "
          + "autoRemindMsg=" + autoRemindMsg + ", "
          + "collectStudents=" + collectStudents + ", "
          + "unCollectStudents=" + unCollectStudents
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Activity) {
        Activity that = (Activity) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.remindExpiration == null) ? (that.remindExpiration == null) : this.remindExpiration.equals(that.remindExpiration))
         && ((this.autoRemindMsg == null) ? (that.autoRemindMsg == null) : this.autoRemindMsg.equals(that.autoRemindMsg))
         && ((this.collectStudents == null) ? (that.collectStudents == null) : this.collectStudents.equals(that.collectStudents))
         && ((this.unCollectStudents == null) ? (that.unCollectStudents == null) : this.unCollectStudents.equals(that.unCollectStudents));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the six fields in declaration order, multiplying by 1000003 before each XOR. The
      // flag is written after $hashCode, so a thread that sees it true also sees the stored value.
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
        h ^= (collectStudents == null) ? 0 : collectStudents.hashCode();
        h *= 1000003;
        h ^= (unCollectStudents == null) ? 0 : unCollectStudents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies references, including both lists, so the builder and this activity share the same
      // list objects.
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.remindExpiration = this.remindExpiration;
      builder.autoRemindMsg = this.autoRemindMsg;
      builder.collectStudents = this.collectStudents;
      builder.unCollectStudents = this.unCollectStudents;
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

      private List<CollectStudent> collectStudents;

      private List<UnCollectStudent> unCollectStudents;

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

      public Builder collectStudents(List<CollectStudent> collectStudents) {
        this.collectStudents = collectStudents;
        return this;
      }

      public Builder unCollectStudents(List<UnCollectStudent> unCollectStudents) {
        this.unCollectStudents = unCollectStudents;
        return this;
      }

      public Activity build() {
        // Checks the two required fields first, with the same messages the constructor would use.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Activity(__typename, id, remindExpiration, autoRemindMsg, collectStudents, unCollectStudents);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Activity> {
      /**
       * Both element mappers are created once per Activity.Mapper and reused for every student in
       * both lists.
       */
      final TeacherActivityResponseQuery.CollectStudent.Mapper collectStudentFieldMapper = new TeacherActivityResponseQuery.CollectStudent.Mapper();

      final TeacherActivityResponseQuery.UnCollectStudent.Mapper unCollectStudentFieldMapper = new TeacherActivityResponseQuery.UnCollectStudent.Mapper();

      @Override
      public Activity map(ResponseReader reader) {
        // Reads follow $responseFields order. remindExpiration comes back as a boxed Integer,
        // which is null when the reply has no value.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer remindExpiration = reader.readInt($responseFields[2]);
        final String autoRemindMsg = reader.readString($responseFields[3]);
        // Reads the list stored under the collectStudents key. Each element is a nested object
        // mapped by collectStudentFieldMapper.
        final List<CollectStudent> collectStudents = reader.readList($responseFields[4], new ResponseReader.ListReader<CollectStudent>() {
              @Override
              public CollectStudent read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<CollectStudent>() {
                  @Override
                  public CollectStudent read(ResponseReader reader) {
                    return collectStudentFieldMapper.map(reader);
                  }
                });
              }
            });
        // Same pattern for the unCollectStudents key. The two lists are read independently, so one
        // may be null while the other is filled.
        final List<UnCollectStudent> unCollectStudents = reader.readList($responseFields[5], new ResponseReader.ListReader<UnCollectStudent>() {
              @Override
              public UnCollectStudent read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<UnCollectStudent>() {
                  @Override
                  public UnCollectStudent read(ResponseReader reader) {
                    return unCollectStudentFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Activity(__typename, id, remindExpiration, autoRemindMsg, collectStudents, unCollectStudents);
      }
    }
  }

  // One student from the COLLECTED selection. Unlike Activity, its id descriptor is optional, so
  // only __typename is required, and id, name and avatarUrl may each be null.
  public static class CollectStudent {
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

    public CollectStudent(String __typename, String id, String name, String avatarUrl) {
      // Only __typename is checked, so a student without an id still constructs.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is written through the ID custom-scalar path, matching how the mapper reads it.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CollectStudent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectStudent) {
        CollectStudent that = (CollectStudent) o;
        // Field-by-field comparison with null matching null, so two students with null ids are
        // equal when their other fields match.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached after the first call, using the same multiply-then-XOR folding by 1000003 over the
      // four fields.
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

    public Builder toBuilder() {
      // Copies all four values into a new builder, so build() on an unchanged builder yields an
      // equal student.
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

      public CollectStudent build() {
        // Only __typename is required, matching the constructor.
        Utils.checkNotNull(__typename, "__typename == null");
        return new CollectStudent(__typename, id, name, avatarUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CollectStudent> {
      @Override
      public CollectStudent map(ResponseReader reader) {
        // Reads in descriptor order. id passes through the ID custom-scalar path and may be null.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new CollectStudent(__typename, id, name, avatarUrl);
      }
    }
  }

  // Same shape and rules as CollectStudent, but a separate type for the UNCOLLECTED selection. The
  // two classes are unrelated, so equals never matches a CollectStudent against an
  // UnCollectStudent.
  public static class UnCollectStudent {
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

    public UnCollectStudent(String __typename, String id, String name, String avatarUrl) {
      // As with CollectStudent, only __typename is required.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written in the same order the mapper reads them, with id through the custom-scalar
          // path.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UnCollectStudent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UnCollectStudent) {
        UnCollectStudent that = (UnCollectStudent) o;
        // Compares all four fields, with null matching null.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once. The flag is set last, so a reader that sees it true also sees $hashCode.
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

      public UnCollectStudent build() {
        // Fails only on a missing __typename; id, name and avatarUrl may stay unset.
        Utils.checkNotNull(__typename, "__typename == null");
        return new UnCollectStudent(__typename, id, name, avatarUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UnCollectStudent> {
      @Override
      public UnCollectStudent map(ResponseReader reader) {
        // Mirrors CollectStudent.Mapper. A change to the student selection in QUERY_DOCUMENT must
        // be made in both classes' descriptors and mappers.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new UnCollectStudent(__typename, id, name, avatarUrl);
      }
    }
  }
}
