/*
 * Describes one GraphQL read that fetches a class by its ID, together with its students filtered
 * by an optional cancellation flag, and turns the reply into immutable objects. A caller builds
 * the query through the constructor or Builder, which packs the arguments into Variables;
 * Variables exposes them as a map and writes them through its marshaller. On a reply, parse hands
 * the source to SimpleOperationResponseParser, which drives the mapper from responseFieldMapper:
 * Data.Mapper reads clazz, Clazz.Mapper reads each Student, and Student.Mapper reads its
 * MainGuardian, each by index into its own static $responseFields table. The marshallers walk the
 * same tables in the same order to write objects back, and each model type caches its toString and
 * hashCode.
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

/**
 * The type arguments make both the parsed data and the wrapped data Data, so wrapData returns its
 * argument unchanged, and the arguments travel as Variables.
 */
public final class ClazzStudentsQuery implements Query<ClazzStudentsQuery.Data, ClazzStudentsQuery.Data, ClazzStudentsQuery.Variables> {
  /**
   * Fixed identifier handed out by operationId(); it is a literal, not derived from the document
   * at run time.
   */
  public static final String OPERATION_ID = "9bc9d06c1cabfe51cb5b4b533e2edc1c0ed8daf4f8ebd51a0623ac4e56eb06c5";

  /**
   * The selection set here must stay in step with the $responseFields tables of Data, Clazz,
   * Student and MainGuardian: the mappers read fields by position in those tables, so adding,
   * removing or reordering a field in one place but not the other makes reads and writes pick the
   * wrong field. The text is minified once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ClazzStudentsQuery($id: ID!, $isCancelled: Boolean) {\n"
        + "  clazz(id: $id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    students(isCancelled: $isCancelled) {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "      phone\n"
        + "      isInit\n"
        + "      mainGuardian {\n"
        + "        __typename\n"
        + "        id\n"
        + "        role\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared instance whose name() returns the same literal as the operation name in the
   * document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ClazzStudentsQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final ClazzStudentsQuery.Variables variables;

  /**
   * Both arguments must be non-null, and a null in either throws before Variables is built. To
   * leave isCancelled out of the request, pass Input.absent() rather than null.
   */
  public ClazzStudentsQuery(String id, Input<Boolean> isCancelled) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(isCancelled, "isCancelled == null");
    variables = new ClazzStudentsQuery.Variables(id, isCancelled);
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
  public ClazzStudentsQuery.Data wrapData(ClazzStudentsQuery.Data data) {
    return data;
  }

  @Override
  public ClazzStudentsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ClazzStudentsQuery.Data> responseFieldMapper() {
    return new ClazzStudentsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parsing is delegated; the parser calls back into responseFieldMapper() to build Data, so this
   * method adds no logic of its own.
   */
  @Override
  public Response<ClazzStudentsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ClazzStudentsQuery.Data> parse(final BufferedSource source) throws IOException {
    // Overload for callers with no custom scalar adapters; it falls back to
    // ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects arguments before construction; only id is mandatory here, because isCancelled starts
   * with a default.
   */
  public static final class Builder {
    private String id;

    /**
     * Starts absent, so a query built without touching isCancelled sends no isCancelled variable
     * at all.
     */
    private Input<Boolean> isCancelled = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so passing null here
     * sends an explicit null rather than omitting the variable as the absent default does.
     */
    public Builder isCancelled(Boolean isCancelled) {
      this.isCancelled = Input.fromNullable(isCancelled);
      return this;
    }

    /**
     * Lets a caller pass an Input directly, for example Input.absent() to undo an earlier
     * isCancelled call; the wrapper itself may not be null.
     */
    public Builder isCancelledInput(Input<Boolean> isCancelled) {
      this.isCancelled = Utils.checkNotNull(isCancelled, "isCancelled == null");
      return this;
    }

    /**
     * Checking id here makes a missing id fail at build time with a NullPointerException naming
     * the field.
     */
    public ClazzStudentsQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new ClazzStudentsQuery(id, isCancelled);
    }
  }

  /**
   * Holds the arguments in two forms that must agree: the valueMap used for lookups and the
   * marshaller that writes the request. Both include id every time and isCancelled only when its
   * Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final Input<Boolean> isCancelled;

    /**
     * LinkedHashMap keeps insertion order, so id comes before isCancelled when the map is
     * iterated; transient keeps the map out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, Input<Boolean> isCancelled) {
      this.id = id;
      this.valueMap.put("id", id);
      this.isCancelled = isCancelled;
      // An absent Input leaves the key out entirely, which differs from a present key with a null
      // value; the second case arises from isCancelled(null) in the Builder.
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

    /**
     * Returns a read-only view, so callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes id through the ID custom type so a registered scalar adapter can encode it;
     * isCancelled follows the same defined check as the constructor, keeping the written request
     * and valueMap in agreement.
     */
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

  /**
   * Root of the response, holding the single clazz field; clazz is null when the reply carries no
   * class for the given id.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, the nullable clazz object, whose id argument is bound by name to the operation
     * variable id rather than to a fixed value, so the same static table serves every query
     * instance.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazz", "clazz", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Clazz clazz;

    /**
     * Caches for toString and hashCode; volatile makes a computed value visible to other threads,
     * and since the fields they are built from are final, two threads racing to fill them compute
     * the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legal hash value and cannot double as the
     * not-yet-computed marker.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Clazz clazz) {
      this.clazz = clazz;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null clazz is passed to the writer as a null marshaller instead of being
          // dereferenced.
          writer.writeObject($responseFields[0], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused; it embeds clazz.toString(), which Clazz caches in the
      // same way.
      if ($toString == null) {
        $toString = "Data{"
          + "clazz=" + clazz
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
        return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The hash is seeded with 1 and multiplied by 1000003 before each field is mixed in by
        // XOR; with a null clazz the result is 1 * 1000003 ^ 0 = 1000003.
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .clazz(this.clazz);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Clazz clazz;

      Builder() {
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits the nested Clazz instead of replacing it: the mutator receives a builder seeded from
       * the current clazz, or an empty one when clazz is null, and the result is rebuilt. If
       * neither the old clazz nor the mutator sets __typename, Clazz.Builder.build throws.
       */
      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clazz);
      }
    }

    /**
     * One Clazz.Mapper is created per Data.Mapper and reused for each read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested clazz object to this callback, which forwards it to the
        // shared Clazz.Mapper; the result becomes the clazz held by Data.
        final Clazz clazz = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new Data(clazz);
      }
    }
  }

  /**
   * A class as returned by the server: a required __typename plus id, name and a student list,
   * each of which may be null.
   */
  public static class Clazz {
    /**
     * Positions in this table are part of the contract: the marshaller and Mapper address
     * __typename, id, name and students as indices 0 to 3. The students field takes its
     * isCancelled argument from the operation variable of the same name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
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

    final List<Student> students;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, so a Clazz with every other field null is valid and its
     * accessors may return null.
     */
    public Clazz(String __typename, String id, String name, List<Student> students) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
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

    public List<Student> students() {
      return this.students;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          // Each list item is cast to Student before its marshaller is taken, so an item of any
          // other type throws ClassCastException; the fields are written in the same index order
          // the Mapper reads them.
          writer.writeList($responseFields[3], students, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((Student) $item).marshaller());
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
        // __typename needs no null check because the constructor rejects null; the other fields
        // are compared null-safely, and students uses List.equals, so both order and element
        // equality matter.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.students == null) ? (that.students == null) : this.students.equals(that.students));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Fields are folded in declaration order, multiplying by 1000003 before each XOR; with only
      // __typename set (hash t) and the rest null, h = (1000003 ^ t) * 1000003 * 1000003 *
      // 1000003, wrapping on int overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (students == null) ? 0 : students.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder receives the same students list reference rather than a copy.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .students(this.students);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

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

      public Builder students(List<Student> students) {
        this.students = students;
        return this;
      }

      /**
       * __typename is checked here as well as in the constructor, so a builder that never set it
       * fails at build().
       */
      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, id, name, students);
      }
    }

    /**
     * Reads one clazz object field by field in table order, reusing a single Student.Mapper for
     * every element of the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      final Student.Mapper studentFieldMapper = new Student.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // The list reader runs this callback once per element; each element is read as an object
        // and mapped by the shared Student.Mapper, so the list holds Students in response order.
        final List<Student> students = reader.readList($responseFields[3], new ResponseReader.ListReader<Student>() {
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
        return new Clazz(__typename, id, name, students);
      }
    }
  }

  /**
   * One student of the class, with a required __typename, optional profile fields, an isInit flag
   * and a nested main guardian.
   */
  public static class Student {
    /**
     * Seven entries addressed as indices 0 to 6 by the marshaller and Mapper; none takes
     * arguments, unlike the students field on Clazz.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isInit", "isInit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mainGuardian", "mainGuardian", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    final String phone;

    final Boolean isInit;

    final MainGuardian mainGuardian;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * As with Clazz, only __typename must be non-null; isInit is a boxed Boolean, so a missing
     * value stays null instead of becoming false.
     */
    public Student(String __typename, String id, String name, String avatarUrl, String phone, Boolean isInit,
        MainGuardian mainGuardian) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.phone = phone;
      this.isInit = isInit;
      this.mainGuardian = mainGuardian;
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

    public String phone() {
      return this.phone;
    }

    public Boolean isInit() {
      return this.isInit;
    }

    public MainGuardian mainGuardian() {
      return this.mainGuardian;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
          writer.writeString($responseFields[4], phone);
          writer.writeBoolean($responseFields[5], isInit);
          // A missing guardian is passed to the writer as a null marshaller instead of being
          // dereferenced.
          writer.writeObject($responseFields[6], mainGuardian != null ? mainGuardian.marshaller() : null);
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
          + "avatarUrl=" + avatarUrl + ", "
          + "phone=" + phone + ", "
          + "isInit=" + isInit + ", "
          + "mainGuardian=" + mainGuardian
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
        // Equality covers all seven fields; mainGuardian is compared through MainGuardian.equals,
        // so two students with equal but distinct guardian objects are equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.isInit == null) ? (that.isInit == null) : this.isInit.equals(that.isInit))
         && ((this.mainGuardian == null) ? (that.mainGuardian == null) : this.mainGuardian.equals(that.mainGuardian));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (isInit == null) ? 0 : isInit.hashCode();
        h *= 1000003;
        h ^= (mainGuardian == null) ? 0 : mainGuardian.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field, including the same MainGuardian reference, so the rebuilt Student
     * differs from this one only in the fields the caller changes.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .avatarUrl(this.avatarUrl)
        .phone(this.phone)
        .isInit(this.isInit)
        .mainGuardian(this.mainGuardian);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String avatarUrl;

      private String phone;

      private Boolean isInit;

      private MainGuardian mainGuardian;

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

      public Builder phone(String phone) {
        this.phone = phone;
        return this;
      }

      public Builder isInit(Boolean isInit) {
        this.isInit = isInit;
        return this;
      }

      public Builder mainGuardian(MainGuardian mainGuardian) {
        this.mainGuardian = mainGuardian;
        return this;
      }

      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id, name, avatarUrl, phone, isInit, mainGuardian);
      }
    }

    /**
     * Holds one MainGuardian.Mapper that serves every student read through this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Student> {
      final ClazzStudentsQuery.MainGuardian.Mapper mainGuardianFieldMapper = new ClazzStudentsQuery.MainGuardian.Mapper();

      @Override
      public Student map(ResponseReader reader) {
        // Reads fields in table order; a null __typename from the reader makes the Student
        // constructor throw instead of yielding a student.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        final String phone = reader.readString($responseFields[4]);
        final Boolean isInit = reader.readBoolean($responseFields[5]);
        final MainGuardian mainGuardian = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<MainGuardian>() {
          @Override
          public MainGuardian read(ResponseReader reader) {
            return mainGuardianFieldMapper.map(reader);
          }
        });
        return new Student(__typename, id, name, avatarUrl, phone, isInit, mainGuardian);
      }
    }
  }

  /**
   * The student's main guardian; unlike the other model types it has no Builder or toBuilder, so
   * it is made only through its constructor or Mapper.
   */
  public static class MainGuardian {
    /**
     * Three entries, indices 0 to 2, used by both the marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String role;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MainGuardian(String __typename, String id, String role) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.role = role;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String role() {
      return this.role;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], role);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MainGuardian{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "role=" + role
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MainGuardian) {
        MainGuardian that = (MainGuardian) o;
        // Compares all three fields null-safely and in the order they are hashed, so equal
        // guardians give equal hash codes.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.role == null) ? (that.role == null) : this.role.equals(that.role));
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
        h ^= (role == null) ? 0 : role.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no fields, so it keeps no state between reads and needs no nested mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<MainGuardian> {
      @Override
      public MainGuardian map(ResponseReader reader) {
        // As in the other mappers, a null __typename here makes the constructor throw rather than
        // yield a guardian.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String role = reader.readString($responseFields[2]);
        return new MainGuardian(__typename, id, role);
      }
    }
  }
}
