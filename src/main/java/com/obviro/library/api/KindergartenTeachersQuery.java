/*
 * Defines a GraphQL query that takes one required ID variable, fetches a kindergarten with its
 * teachers, and turns the JSON response into immutable Java objects. The outer class holds the
 * query text, a fixed operation identifier and the Variables. The Apollo runtime sends these and
 * hands the response to parse, which maps it with Data.Mapper. Each mapper reads fields in the
 * order of its $responseFields table and passes nested objects to a child mapper: Data.Mapper
 * calls Kindergarten.Mapper, which calls Teacher.Mapper, which calls LoggedInClazz.Mapper and
 * Clazz.Mapper. Each model's marshaller walks the same table to write the objects back out, and
 * Data, Kindergarten and Teacher also offer a Builder and toBuilder for copies with changes.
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
import com.obviro.library.api.type.PositionEnum;
import com.obviro.library.api.type.RoleEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * The warnings are suppressed because the list writers take a raw List and cast each item back to
 * its model type.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class KindergartenTeachersQuery implements Query<KindergartenTeachersQuery.Data, KindergartenTeachersQuery.Data, KindergartenTeachersQuery.Variables> {
  // Fixed identifier returned by operationId(); it is a constant and does not depend on the
  // variables.
  public static final String OPERATION_ID = "6da9456d37417191f834c21082bcdfa5c2cedb1bf4ae9079566fb9000cc179e8";

  // The query text is minified once, at class load, which strips the indentation and newlines
  // written here. The single argument $id is typed ID! and so is required. Each selection includes
  // __typename, which every model constructor checks is not null.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query KindergartenTeachersQuery($id:ID!) {\n"
        + "  kindergarten(id:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    teachers {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      nickname\n"
        + "      avatarUrl\n"
        + "      hasMailbox\n"
        + "      role\n"
        + "      phone\n"
        + "      position\n"
        + "      isInit\n"
        + "      loggedInClazz {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "      }\n"
        + "      clazzs {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // Name reported by name(); the same shared instance is returned for every query object.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "KindergartenTeachersQuery";
    }
  };

  // Holds the one required id; it is created in the constructor and, being final, is never
  // replaced.
  private final KindergartenTeachersQuery.Variables variables;

  // Rejects a null id with the checkNotNull message before building Variables, so variables()
  // never carries a null id.
  public KindergartenTeachersQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new KindergartenTeachersQuery.Variables(id);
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
  public KindergartenTeachersQuery.Data wrapData(KindergartenTeachersQuery.Data data) {
    return data;
  }

  @Override
  public KindergartenTeachersQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<KindergartenTeachersQuery.Data> responseFieldMapper() {
    return new KindergartenTeachersQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Reads the JSON response from source and maps its data through this operation's
  // responseFieldMapper(). scalarTypeAdapters decide how custom scalars, such as the ID fields,
  // are converted.
  @Override
  public Response<KindergartenTeachersQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<KindergartenTeachersQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Collects the id before the query is created. The id may be set more than once, and the last
  // value wins. build() throws on a null id, the same check the constructor makes.
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public KindergartenTeachersQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new KindergartenTeachersQuery(id);
    }
  }

  // Keeps the id twice: as a field for marshaller() and in valueMap, under the name that the query
  // text uses for $id.
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * LinkedHashMap keeps the keys in insertion order. transient leaves the map out of Java
     * serialization, while the id field stays in.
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
      // Returns a read-only view, so callers cannot add or remove variables; the view still
      // reflects the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes id as the ID custom scalar; the key "id" must match the variable name declared
          // in QUERY_DOCUMENT.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  // Root of the response; its only field is the kindergarten, which may be null because that field
  // is marked optional.
  public static class Data implements Operation.Data {
    /**
     * One entry for the single root field. The argument map binds the field's id argument to the
     * operation variable named id rather than to a literal value. The fourth argument, true, marks
     * the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("kindergarten", "kindergarten", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Kindergarten kindergarten;

    /**
     * Cached result of toString, built on the first call.
     */
    private transient volatile String $toString;

    /**
     * $hashCode holds the memoized value and $hashCodeMemoized records whether it is set. Both are
     * volatile and the flag is written after the value, so a thread that sees the flag as true
     * also sees the value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Kindergarten kindergarten) {
      this.kindergarten = kindergarten;
    }

    public Kindergarten kindergarten() {
      return this.kindergarten;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the kindergarten object, or an explicit null when there is none; the nested
          // marshaller writes its own fields.
          writer.writeObject($responseFields[0], kindergarten != null ? kindergarten.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and later calls return the same instance; this works because the
      // referenced field is final.
      if ($toString == null) {
        $toString = "Data{"
          + "kindergarten=" + kindergarten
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
        // Compares only the kindergarten, treating two nulls as equal, which keeps equals
        // consistent with hashCode.
        return ((this.kindergarten == null) ? (that.kindergarten == null) : this.kindergarten.equals(that.kindergarten));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null kindergarten, h becomes 1 × 1000003 = 1000003, and XOR with 0 leaves
      // 1000003, which is then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (kindergarten == null) ? 0 : kindergarten.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      // Copies the reference only; the Kindergarten object is shared with the builder, not copied.
      builder.kindergarten = this.kindergarten;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Kindergarten kindergarten;

      Builder() {
      }

      public Builder kindergarten(Kindergarten kindergarten) {
        this.kindergarten = kindergarten;
        return this;
      }

      /**
       * Edits the kindergarten instead of replacing it. It starts from a builder copied from the
       * current value, or from an empty builder when none is set, lets the mutator change it, then
       * rebuilds. With an empty builder the mutator must set __typename and id, or
       * Kindergarten.Builder.build throws.
       */
      public Builder kindergarten(Mutator<Kindergarten.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Kindergarten.Builder builder = this.kindergarten != null ? this.kindergarten.toBuilder() : Kindergarten.builder();
        mutator.accept(builder);
        this.kindergarten = builder.build();
        return this;
      }

      public Data build() {
        // No checks are made here; a null kindergarten is allowed, matching the optional field.
        return new Data(kindergarten);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Child mapper created once per Data.Mapper and reused on each call to map.
       */
      final KindergartenTeachersQuery.Kindergarten.Mapper kindergartenFieldMapper = new KindergartenTeachersQuery.Kindergarten.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous reader hands the nested JSON object to the Kindergarten mapper. Index 0
        // ties this read to the kindergarten entry in $responseFields.
        final Kindergarten kindergarten = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Kindergarten>() {
          @Override
          public Kindergarten read(ResponseReader reader) {
            return kindergartenFieldMapper.map(reader);
          }
        });
        return new Data(kindergarten);
      }
    }
  }

  // The selected kindergarten with its teacher list. __typename and id are required; name and
  // teachers may be null.
  public static class Kindergarten {
    /**
     * The order here fixes the indices that marshaller and Mapper use. id is read through the ID
     * custom scalar and, like __typename, is marked non-optional (false).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("teachers", "teachers", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final List<Teacher> teachers;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Kindergarten(String __typename, String id, String name, List<Teacher> teachers) {
      // Throws on a null __typename or id, so a response missing either one fails mapping instead
      // of producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.teachers = teachers;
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

    public List<Teacher> teachers() {
      return this.teachers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes the custom-type field subtype; entry 1
          // was created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          // Teachers are written through a list writer that writes each Teacher with its own
          // marshaller and keeps null entries as nulls.
          writer.writeList($responseFields[3], teachers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Teacher) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Kindergarten{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "teachers=" + teachers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Kindergarten) {
        Kindergarten that = (Kindergarten) o;
        // Compares all four fields with null-safe equals. teachers uses List.equals, which
        // compares the elements in order with each Teacher's equals.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.teachers == null) ? (that.teachers == null) : this.teachers.equals(that.teachers));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies the running value by 1000003 and XORs in one field's hash, so field
      // order changes the result. A null field adds 0, and the value is cached after the first
      // call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (teachers == null) ? 0 : teachers.hashCode();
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
      // The teachers list is shared with the builder, not copied.
      builder.teachers = this.teachers;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private List<Teacher> teachers;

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

      public Builder teachers(List<Teacher> teachers) {
        this.teachers = teachers;
        return this;
      }

      /**
       * Enforces the same two non-null rules as the constructor before building; name and teachers
       * may stay null.
       */
      public Kindergarten build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Kindergarten(__typename, id, name, teachers);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Kindergarten> {
      /**
       * Created once per Kindergarten.Mapper and reused for every teacher in the list.
       */
      final KindergartenTeachersQuery.Teacher.Mapper teacherFieldMapper = new KindergartenTeachersQuery.Teacher.Mapper();

      @Override
      public Kindergarten map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // Each list item is read as an object and mapped by teacherFieldMapper, so the list
        // follows the response's item order.
        final List<Teacher> teachers = reader.readList($responseFields[3], new ResponseReader.ListReader<Teacher>() {
              @Override
              public Teacher read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Teacher>() {
                  @Override
                  public Teacher read(ResponseReader reader) {
                    return teacherFieldMapper.map(reader);
                  }
                });
              }
            });
        // The constructor applies the non-null checks on __typename and id only after all four
        // fields are read.
        return new Kindergarten(__typename, id, name, teachers);
      }
    }
  }

  // One teacher entry. Only __typename is checked; hasMailbox is a primitive, so it always holds a
  // value. role and position are kept as enums, while the response carries them as strings.
  public static class Teacher {
    /**
     * Besides __typename, hasMailbox is the only entry marked non-optional. role and position are
     * declared as strings here; Mapper converts them to enums and marshaller converts them back.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasMailbox", "hasMailbox", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("position", "position", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("isInit", "isInit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("loggedInClazz", "loggedInClazz", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("clazzs", "clazzs", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String nickname;

    final String avatarUrl;

    final boolean hasMailbox;

    final RoleEnum role;

    final String phone;

    final PositionEnum position;

    final String isInit;

    final LoggedInClazz loggedInClazz;

    final List<Clazz> clazzs;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Teacher(String __typename, String id, String name, String nickname, String avatarUrl, boolean hasMailbox, RoleEnum role,
        String phone, PositionEnum position, String isInit, LoggedInClazz loggedInClazz, List<Clazz> clazzs) {
      // Only __typename is checked; every other reference field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.nickname = nickname;
      this.avatarUrl = avatarUrl;
      this.hasMailbox = hasMailbox;
      this.role = role;
      this.phone = phone;
      this.position = position;
      this.isInit = isInit;
      this.loggedInClazz = loggedInClazz;
      this.clazzs = clazzs;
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

    public String nickname() {
      return this.nickname;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public boolean hasMailbox() {
      return this.hasMailbox;
    }

    public RoleEnum role() {
      return this.role;
    }

    public String phone() {
      return this.phone;
    }

    public PositionEnum position() {
      return this.position;
    }

    public String isInit() {
      return this.isInit;
    }

    public LoggedInClazz loggedInClazz() {
      return this.loggedInClazz;
    }

    public List<Clazz> clazzs() {
      return this.clazzs;
    }

    /**
     * Writes all twelve fields at the same table indices that Mapper reads them from.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], nickname);
          writer.writeString($responseFields[4], avatarUrl);
          writer.writeBoolean($responseFields[5], hasMailbox);
          // Enums are written as their raw string value, or as null when unset, mirroring the
          // string that Mapper reads.
          writer.writeString($responseFields[6], role != null ? role.rawValue() : null);
          writer.writeString($responseFields[7], phone);
          writer.writeString($responseFields[8], position != null ? position.rawValue() : null);
          writer.writeString($responseFields[9], isInit);
          writer.writeObject($responseFields[10], loggedInClazz != null ? loggedInClazz.marshaller() : null);
          // Each entry of clazzs is written by its own marshaller; null entries stay null.
          writer.writeList($responseFields[11], clazzs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Clazz) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Teacher{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "nickname=" + nickname + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "hasMailbox=" + hasMailbox + ", "
          + "role=" + role + ", "
          + "phone=" + phone + ", "
          + "position=" + position + ", "
          + "isInit=" + isInit + ", "
          + "loggedInClazz=" + loggedInClazz + ", "
          + "clazzs=" + clazzs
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
        // hasMailbox is compared with ==, the other fields with null-safe equals; all twelve must
        // match.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && (this.hasMailbox == that.hasMailbox)
         && ((this.role == null) ? (that.role == null) : this.role.equals(that.role))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.position == null) ? (that.position == null) : this.position.equals(that.position))
         && ((this.isInit == null) ? (that.isInit == null) : this.isInit.equals(that.isInit))
         && ((this.loggedInClazz == null) ? (that.loggedInClazz == null) : this.loggedInClazz.equals(that.loggedInClazz))
         && ((this.clazzs == null) ? (that.clazzs == null) : this.clazzs.equals(that.clazzs));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the mailbox flag always
        // changes the result.
        h ^= Boolean.valueOf(hasMailbox).hashCode();
        h *= 1000003;
        h ^= (role == null) ? 0 : role.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (position == null) ? 0 : position.hashCode();
        h *= 1000003;
        h ^= (isInit == null) ? 0 : isInit.hashCode();
        h *= 1000003;
        h ^= (loggedInClazz == null) ? 0 : loggedInClazz.hashCode();
        h *= 1000003;
        h ^= (clazzs == null) ? 0 : clazzs.hashCode();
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
      builder.nickname = this.nickname;
      builder.avatarUrl = this.avatarUrl;
      // The builder starts from this teacher's values; loggedInClazz and the clazzs list are
      // shared references, not copies.
      builder.hasMailbox = this.hasMailbox;
      builder.role = this.role;
      builder.phone = this.phone;
      builder.position = this.position;
      builder.isInit = this.isInit;
      builder.loggedInClazz = this.loggedInClazz;
      builder.clazzs = this.clazzs;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String nickname;

      private String avatarUrl;

      /**
       * Defaults to false when never set, since it is a primitive.
       */
      private boolean hasMailbox;

      private RoleEnum role;

      private String phone;

      private PositionEnum position;

      private String isInit;

      private LoggedInClazz loggedInClazz;

      private List<Clazz> clazzs;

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

      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder hasMailbox(boolean hasMailbox) {
        this.hasMailbox = hasMailbox;
        return this;
      }

      public Builder role(RoleEnum role) {
        this.role = role;
        return this;
      }

      public Builder phone(String phone) {
        this.phone = phone;
        return this;
      }

      public Builder position(PositionEnum position) {
        this.position = position;
        return this;
      }

      public Builder isInit(String isInit) {
        this.isInit = isInit;
        return this;
      }

      public Builder loggedInClazz(LoggedInClazz loggedInClazz) {
        this.loggedInClazz = loggedInClazz;
        return this;
      }

      public Builder clazzs(List<Clazz> clazzs) {
        this.clazzs = clazzs;
        return this;
      }

      public Teacher build() {
        // Checks only __typename, matching the constructor; all other fields may stay unset.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Teacher(__typename, id, name, nickname, avatarUrl, hasMailbox, role, phone, position, isInit, loggedInClazz, clazzs);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Teacher> {
      /**
       * Both child mappers are created once and reused for every teacher this mapper reads.
       */
      final KindergartenTeachersQuery.LoggedInClazz.Mapper loggedInClazzFieldMapper = new KindergartenTeachersQuery.LoggedInClazz.Mapper();

      final KindergartenTeachersQuery.Clazz.Mapper clazzFieldMapper = new KindergartenTeachersQuery.Clazz.Mapper();

      @Override
      public Teacher map(ResponseReader reader) {
        // Reads follow the table order, and each index must match the entry for that field.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String nickname = reader.readString($responseFields[3]);
        final String avatarUrl = reader.readString($responseFields[4]);
        // Read as a boxed Boolean, then passed to the constructor's boolean parameter, which
        // unboxes it.
        final Boolean hasMailbox = reader.readBoolean($responseFields[5]);
        final String roleStr = reader.readString($responseFields[6]);
        // A missing role stays null. A present string is converted by RoleEnum.safeValueOf, which
        // decides what happens to strings that match no constant.
        final RoleEnum role = roleStr != null ? RoleEnum.safeValueOf(roleStr) : null;
        final String phone = reader.readString($responseFields[7]);
        final String positionStr = reader.readString($responseFields[8]);
        // Same conversion as role, but using PositionEnum.safeValueOf.
        final PositionEnum position = positionStr != null ? PositionEnum.safeValueOf(positionStr) : null;
        final String isInit = reader.readString($responseFields[9]);
        // loggedInClazz is a single nested object read at index 10 and mapped by
        // loggedInClazzFieldMapper.
        final LoggedInClazz loggedInClazz = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<LoggedInClazz>() {
          @Override
          public LoggedInClazz read(ResponseReader reader) {
            return loggedInClazzFieldMapper.map(reader);
          }
        });
        // clazzs is a list of objects, each mapped by clazzFieldMapper in response order.
        final List<Clazz> clazzs = reader.readList($responseFields[11], new ResponseReader.ListReader<Clazz>() {
              @Override
              public Clazz read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Clazz>() {
                  @Override
                  public Clazz read(ResponseReader reader) {
                    return clazzFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Teacher(__typename, id, name, nickname, avatarUrl, hasMailbox, role, phone, position, isInit, loggedInClazz, clazzs);
      }
    }
  }

  // The class object selected under loggedInClazz. It has the same three fields as Clazz but is a
  // separate type with no builder, so it is created only through its constructor or Mapper.
  public static class LoggedInClazz {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LoggedInClazz(String __typename, String id, String name) {
      // Only __typename is checked; id and name may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the three fields at the indices Mapper reads them from.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LoggedInClazz{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LoggedInClazz) {
        LoggedInClazz that = (LoggedInClazz) o;
        // Null-safe comparison of all three fields, consistent with hashCode.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The multiplications overflow freely. For example, 1000003 × 1000003 = 1000006000009 does
      // not fit in an int and wraps to -721379959. This is fine for a hash, because equal objects
      // still produce equal values.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LoggedInClazz> {
      @Override
      public LoggedInClazz map(ResponseReader reader) {
        // Reads the three fields in table order; the constructor then rejects a missing
        // __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new LoggedInClazz(__typename, id, name);
      }
    }
  }

  // One entry of a teacher's clazzs list, with the same shape and rules as LoggedInClazz but kept
  // as a distinct type.
  public static class Clazz {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(String __typename, String id, String name) {
      // Only __typename is required; a missing id or name is stored as null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields at the same indices that Mapper reads them from.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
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
        // Null-safe comparison of all three fields, consistent with hashCode.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same memoized multiply-and-XOR hash as the other models, over __typename, id and
      // name in that order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      @Override
      public Clazz map(ResponseReader reader) {
        // The mapper holds no state, so one instance serves every list item that Teacher.Mapper
        // passes in.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Clazz(__typename, id, name);
      }
    }
  }
}
