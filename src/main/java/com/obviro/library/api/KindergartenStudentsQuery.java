/*
 * Defines a query for the Apollo GraphQL client that fetches one kindergarten by id, with its
 * classes and each class's students, optionally filtered by a cancelled flag. The outer class
 * holds the query text and a Variables object built from the constructor or Builder. parse() hands
 * the response to Data.Mapper, which hands nested objects to Kindergarten.Mapper, then
 * Clazz.Mapper, then Student.Mapper, to build a tree of read-only objects. Each model type can
 * write itself back out through marshaller(), using the same $responseFields array as its mapper,
 * so reading and writing follow one field order.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Input;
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
public final class KindergartenStudentsQuery implements Query<KindergartenStudentsQuery.Data, KindergartenStudentsQuery.Data, KindergartenStudentsQuery.Variables> {
  // Opaque identifier returned unchanged by operationId().
  public static final String OPERATION_ID = "da3c9d1b5036aa8cb07a2cee9326d08bd6affe902959e3e21fdc42a6cdbffac3";

  // Query text minified once, when the class loads. The field and argument names in it must match
  // the $responseFields arrays below, because the mappers read the response by those names. $id is
  // required (ID!), while $isCancelled may be left out.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query KindergartenStudentsQuery($id:ID!, $isCancelled:Boolean) {\n"
        + "  kindergarten(id:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    clazzs {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      isGraduated\n"
        + "      students(isCancelled:$isCancelled) {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        avatarUrl\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // Name reported by name(); it matches the operation name written in the query text.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "KindergartenStudentsQuery";
    }
  };

  private final KindergartenStudentsQuery.Variables variables;

  // Both arguments must be non-null. A cancelled filter that is not set must be passed as
  // Input.absent(), never as null, or checkNotNull throws here.
  public KindergartenStudentsQuery(String id, Input<Boolean> isCancelled) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(isCancelled, "isCancelled == null");
    variables = new KindergartenStudentsQuery.Variables(id, isCancelled);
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
  public KindergartenStudentsQuery.Data wrapData(KindergartenStudentsQuery.Data data) {
    return data;
  }

  @Override
  public KindergartenStudentsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<KindergartenStudentsQuery.Data> responseFieldMapper() {
    return new KindergartenStudentsQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<KindergartenStudentsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<KindergartenStudentsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // id has no default and must be set before build(). isCancelled starts absent, so it is left out
  // of the request unless a setter is called.
  public static final class Builder {
    private String id;

    private Input<Boolean> isCancelled = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. So isCancelled(null)
     * sends an explicit null rather than leaving the variable out.
     */
    public Builder isCancelled(Boolean isCancelled) {
      this.isCancelled = Input.fromNullable(isCancelled);
      return this;
    }

    /**
     * Takes an Input directly, so the caller chooses between absent and defined; a null Input is
     * rejected at once.
     */
    public Builder isCancelledInput(Input<Boolean> isCancelled) {
      this.isCancelled = Utils.checkNotNull(isCancelled, "isCancelled == null");
      return this;
    }

    /**
     * Throws from checkNotNull if id was never set. isCancelled needs no check here, because both
     * setters keep it non-null.
     */
    public KindergartenStudentsQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new KindergartenStudentsQuery(id, isCancelled);
    }
  }

  // Holds the variable values for one query instance; it is built only from the query constructor,
  // which has already checked both arguments.
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final Input<Boolean> isCancelled;

    /**
     * Variable names mapped to values in insertion order. It is filled only in the constructor and
     * is transient, so it is not serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, Input<Boolean> isCancelled) {
      this.id = id;
      this.isCancelled = isCancelled;
      this.valueMap.put("id", id);
      // Only a defined input gets an entry. Example: Input.absent() gives {id=...}, while
      // Input.fromNullable(false) gives {id=..., isCancelled=false}.
      if (isCancelled.defined) {
        this.valueMap.put("isCancelled", isCancelled.value);
      }
    }

    public String id() {
      return id;
    }

    public Input<Boolean> isCancelled() {
      return isCancelled;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the map, so callers cannot change the variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
          if (isCancelled.defined) {
            writer.writeBoolean("isCancelled", isCancelled.value);
          }
        }
      };
    }
  }

  // Root of the response: a single kindergarten field, which may be null.
  public static class Data implements Operation.Data {
    /**
     * The kindergarten field takes an argument named id, bound to the variable $id rather than to
     * a literal value. The true marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("kindergarten", "kindergarten", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returned no kindergarten for the given id.
     */
    final Kindergarten kindergarten;

    /**
     * Cached text for toString(). It is volatile so a value built on one thread is seen by others,
     * and a race only rebuilds the same string, because the fields are final.
     */
    private transient volatile String $toString;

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
          // Writes null when kindergarten is null; otherwise it writes the nested marshaller's
          // output under the field.
          writer.writeObject($responseFields[0], kindergarten != null ? kindergarten.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
        return ((this.kindergarten == null) ? (that.kindergarten == null) : this.kindergarten.equals(that.kindergarten));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before $hashCodeMemoized, and both are volatile, so a thread that
      // sees the flag set also sees the finished hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Multiplies, then XORs in each field's hash. With one field, the result is 1000003 ^
        // kindergarten.hashCode(), or just 1000003 when kindergarten is null.
        h *= 1000003;
        h ^= (kindergarten == null) ? 0 : kindergarten.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the reference only, so the new builder shares the same Kindergarten object.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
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
       * Starts from a builder copy of the current kindergarten, or a blank builder if there is
       * none. It lets the mutator edit that builder, then rebuilds, so build() throws if
       * __typename or id is still missing.
       */
      public Builder kindergarten(Mutator<Kindergarten.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Kindergarten.Builder builder = this.kindergarten != null ? this.kindergarten.toBuilder() : Kindergarten.builder();
        mutator.accept(builder);
        this.kindergarten = builder.build();
        return this;
      }

      public Data build() {
        return new Data(kindergarten);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every kindergarten it reads.
       */
      final KindergartenStudentsQuery.Kindergarten.Mapper kindergartenFieldMapper = new KindergartenStudentsQuery.Kindergarten.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader maps the kindergarten object; the resulting value, which may be null,
        // goes straight into Data.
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

  // One kindergarten with its type name, id and an optional list of classes.
  public static class Kindergarten {
    /**
     * The mapper and marshaller use these entries by index (0 to 2), so reordering the array
     * breaks both. Only clazzs is nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("clazzs", "clazzs", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * May be null. Its elements may also be null, which the marshaller's item loop handles.
     */
    final List<Clazz> clazzs;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Kindergarten(String __typename, String id, List<Clazz> clazzs) {
      // __typename and id are required, so a mapped response that lacks either makes this
      // constructor throw.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.clazzs = clazzs;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public List<Clazz> clazzs() {
      return this.clazzs;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Each item is written with its own marshaller, and a null item is written as null, so
          // list positions are kept.
          writer.writeList($responseFields[2], clazzs, new ResponseWriter.ListWriter() {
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
        $toString = "Kindergarten{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof Kindergarten) {
        Kindergarten that = (Kindergarten) o;
        // Compares all three fields, each with a null check. The clazzs comparison relies on
        // List.equals, which calls Clazz.equals on each element in order.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.clazzs == null) ? (that.clazzs == null) : this.clazzs.equals(that.clazzs));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same multiply-then-XOR scheme as Data.hashCode, applied to three fields in declaration
        // order.
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (clazzs == null) ? 0 : clazzs.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shallow copy: the builder shares the same clazzs list object.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.clazzs = this.clazzs;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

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

      public Builder clazzs(List<Clazz> clazzs) {
        this.clazzs = clazzs;
        return this;
      }

      /**
       * Enforces the same non-null rules as the constructor before building.
       */
      public Kindergarten build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Kindergarten(__typename, id, clazzs);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Kindergarten> {
      /**
       * Created once and reused for each class in the list.
       */
      final KindergartenStudentsQuery.Clazz.Mapper clazzFieldMapper = new KindergartenStudentsQuery.Clazz.Mapper();

      @Override
      public Kindergarten map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Reads the clazzs list, passing each element object to Clazz.Mapper; the list itself may
        // be null because the field is nullable.
        final List<Clazz> clazzs = reader.readList($responseFields[2], new ResponseReader.ListReader<Clazz>() {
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
        return new Kindergarten(__typename, id, clazzs);
      }
    }
  }

  // One class, with a type name, id, optional name, a required graduation flag and an optional
  // list of students.
  public static class Clazz {
    /**
     * Fields are used by index 0 to 4. The students field takes an argument named isCancelled,
     * bound to the variable $isCancelled, so the query's filter applies to every class's student
     * list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isGraduated", "isGraduated", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("students", "students", new UnmodifiableMapBuilder<String, Object>(1)
          .put("isCancelled", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "isCancelled")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    /**
     * Primitive field, so it can never hold null; a class built without a value defaults to false.
     */
    final boolean isGraduated;

    final List<Student> students;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(String __typename, String id, String name, boolean isGraduated, List<Student> students) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.isGraduated = isGraduated;
      this.students = students;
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

    public boolean isGraduated() {
      return this.isGraduated;
    }

    public List<Student> students() {
      return this.students;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // name may be null, and is written as null in that case.
          writer.writeString($responseFields[2], name);
          writer.writeBoolean($responseFields[3], isGraduated);
          writer.writeList($responseFields[4], students, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Student) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "isGraduated=" + isGraduated + ", "
          + "students=" + students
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
        // isGraduated is compared with ==; the other four fields use null-checked equals().
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && (this.isGraduated == that.isGraduated)
         && ((this.students == null) ? (that.students == null) : this.students.equals(that.students));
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the hash.
        h ^= Boolean.valueOf(isGraduated).hashCode();
        h *= 1000003;
        h ^= (students == null) ? 0 : students.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shallow copy: the builder shares the same students list object.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      builder.isGraduated = this.isGraduated;
      builder.students = this.students;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      /**
       * Defaults to false if isGraduated(...) is never called before build().
       */
      private boolean isGraduated;

      private List<Student> students;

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

      public Builder isGraduated(boolean isGraduated) {
        this.isGraduated = isGraduated;
        return this;
      }

      public Builder students(List<Student> students) {
        this.students = students;
        return this;
      }

      /**
       * Checks only __typename and id; name and students may stay null, and isGraduated keeps its
       * default.
       */
      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Clazz(__typename, id, name, isGraduated, students);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      /**
       * Created once and reused for each student in every list this mapper reads.
       */
      final KindergartenStudentsQuery.Student.Mapper studentFieldMapper = new KindergartenStudentsQuery.Student.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // isGraduated is a required field. The Boolean read here is unboxed when passed to the
        // constructor, so the response must carry a non-null value.
        final Boolean isGraduated = reader.readBoolean($responseFields[3]);
        // Each students element is passed to Student.Mapper, and the resulting list may be null.
        final List<Student> students = reader.readList($responseFields[4], new ResponseReader.ListReader<Student>() {
              @Override
              public Student read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Student>() {
                  @Override
                  public Student read(ResponseReader reader) {
                    return studentFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Clazz(__typename, id, name, isGraduated, students);
      }
    }
  }

  // Leaf of the tree: a student with a type name, id and optional name and avatar URL, and no
  // nested objects.
  public static class Student {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Nullable, like avatarUrl, matching the true flags in $responseFields.
     */
    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Student(String __typename, String id, String name, String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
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
     * Writes the four fields in $responseFields order, and passes null values through as null.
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
        $toString = "Student{"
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
      if (o instanceof Student) {
        Student that = (Student) o;
        // All four fields are compared with null-checked equals(), so two students with the same
        // id but different names are not equal.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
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
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields, which is enough because they are immutable strings.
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
       * Rejects a missing __typename or id before the constructor runs, with the same messages the
       * constructor would use.
       */
      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Student(__typename, id, name, avatarUrl);
      }
    }

    /**
     * Has no state and no nested mapper, because Student contains only scalar fields.
     */
    public static final class Mapper implements ResponseFieldMapper<Student> {
      @Override
      public Student map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new Student(__typename, id, name, avatarUrl);
      }
    }
  }
}
