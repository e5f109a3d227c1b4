/*
 * Defines a GraphQL mutation that sends one BanClazzInput as the variable "input" and asks for the
 * resulting class's students with their id, name, avatarUrl and isBanned. The runtime takes the
 * document, the Variables map and the marshaller from this object. It then hands the JSON reply to
 * parse, which walks a chain of mappers: Data.Mapper, then BanClazz.Mapper, then Clazz.Mapper,
 * then Student.Mapper. Each mapper reads fields by position from its class's $responseFields
 * array, and each marshaller writes them back in that same order. The value classes are immutable,
 * memoize toString and hashCode, and are changed only by building a copy through their Builders or
 * Mutator overloads.
 */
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
import com.obviro.library.api.type.BanClazzInput;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Uses Data as both the raw and the wrapped result type, so wrapData has nothing to convert.
 */
public final class BanClazzMutation implements Mutation<BanClazzMutation.Data, BanClazzMutation.Data, BanClazzMutation.Variables> {
  /**
   * Returned unchanged by operationId() as the identifier of this operation.
   */
  public static final String OPERATION_ID = "ff118394d208028f3253936537d8e108c4b20817a5d41ec7ccb160cf80deea88";

  /**
   * Minified once at class load. The selection must match the $responseFields arrays of Data,
   * BanClazz, Clazz and Student, because the mappers read exactly those fields. __typename is
   * requested at every object level because each value class rejects a null __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BanClazzMutation($input:BanClazzInput!) {\n"
        + "  banClazz(input:$input) {\n"
        + "    __typename\n"
        + "    clazz {\n"
        + "      __typename\n"
        + "      students {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        avatarUrl\n"
        + "        isBanned\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance; name() always returns the same string for every BanClazzMutation.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BanClazzMutation";
    }
  };

  /**
   * Set once in the constructor and never replaced, so an instance always sends the same input.
   */
  private final BanClazzMutation.Variables variables;

  /**
   * Rejects null here so that Variables.marshaller, which calls input.marshaller(), never sees a
   * null input.
   */
  public BanClazzMutation(BanClazzInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new BanClazzMutation.Variables(input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public BanClazzMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BanClazzMutation.Data> responseFieldMapper() {
    // A fresh mapper on each call; it builds its own nested BanClazz, Clazz and Student mappers.
    return new BanClazzMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<BanClazzMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON reply from source, maps its data through responseFieldMapper(), and uses the
    // given adapters for custom scalars such as CustomType.ID.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<BanClazzMutation.Data> parse(BufferedSource source) throws IOException {
    // Falls back to the default adapters, so the ID custom type must be one they can read as a
    // String.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(BanClazzMutation.Data data) {
    return data;
  }

  /**
   * One entry of the students list, holding exactly the fields selected under students in
   * QUERY_DOCUMENT.
   */
  public static class Student {
    /**
     * Position matters: marshaller and Mapper address these as indexes 0 to 4. Only __typename is
     * declared non-optional. id is a custom-type field, which is why both sides cast index 1 to
     * CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isBanned", "isBanned", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    final Boolean isBanned;

    /**
     * Caches for toString and hashCode. They are transient so they are not serialized, and
     * volatile so a value cached by one thread is visible to others. Two threads racing can at
     * worst compute the same value twice, because the fields it is built from are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is kept because 0 is a possible hash value and cannot mean "not computed
     * yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Student(String __typename, String id, String name, String avatarUrl,
        Boolean isBanned) {
      // Only __typename is required; every other field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.isBanned = isBanned;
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

    public Boolean isBanned() {
      return this.isBanned;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
          writer.writeBoolean($responseFields[4], isBanned);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only; later calls return the cached string, which stays valid
      // because every field is final and immutable.
      if ($toString == null) {
        $toString = "Student{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "isBanned=" + isBanned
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
        // __typename is compared without a null check because the constructor guarantees it. The
        // other four fields use null-safe comparisons, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.isBanned == null) ? (that.isBanned == null) : this.isBanned.equals(that.isBanned));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For each field, multiply by 1000003 and then XOR in the field's hash, using 0 for null.
        // The int arithmetic wraps on overflow. Fields are mixed in the same order as equals
        // compares them.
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
        h ^= (isBanned == null) ? 0 : isBanned.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that sees the flag as
        // true also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field into a new Builder, so edits to the builder leave this instance
     * unchanged.
     */
    public Builder toBuilder() {
      return new Builder()
          .__typename(__typename)
          .id(id)
          .name(name)
          .avatarUrl(avatarUrl)
          .isBanned(isBanned);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Has a package-private constructor; callers reach it through builder() or toBuilder().
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String avatarUrl;

      private Boolean isBanned;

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

      public Builder isBanned(Boolean isBanned) {
        this.isBanned = isBanned;
        return this;
      }

      public Student build() {
        // Fails at build time with the same message the constructor would give if __typename was
        // never set.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id, name, avatarUrl, isBanned);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Student> {
      @Override
      public Student map(ResponseReader reader) {
        // Reads in the order of $responseFields. id comes back through the custom-type adapter and
        // is cast to String.
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        final Boolean isBanned = reader.readBoolean($responseFields[4]);
        return new Student(__typename, id, name, avatarUrl, isBanned);
      }
    }
  }

  /**
   * The clazz object inside the payload, carrying only its students list.
   */
  public static class Clazz {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("students", "students", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Keeps the list reference it was given. The list may be null, and after the Mutator overload
     * it may contain null entries.
     */
    final List<Student> students;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(String __typename, List<Student> students) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.students = students;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Student> students() {
      return this.students;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each item is written as a nested object through that Student's own marshaller. The raw
          // List handed in is cast back to Student, which is why the method suppresses unchecked
          // warnings.
          writer.writeList($responseFields[1], students, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Student $studentItem: (List<Student>) items) {
                listItemWriter.writeObject($studentItem.marshaller());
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
        return this.__typename.equals(that.__typename)
         && ((this.students == null) ? (that.students == null) : this.students.equals(that.students));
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
        h ^= (students == null) ? 0 : students.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(__typename)
          .students(students);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private List<Student> students;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder students(List<Student> students) {
        this.students = students;
        return this;
      }

      /**
       * Turns the current students into builders, leaving null entries as null and turning a null
       * list into an empty one. It then lets the mutator add, remove or edit builders and builds
       * each back into a Student. For example, [a, null] becomes [a.toBuilder(), null]; if the
       * mutator renames the first entry, the result is [a', null]. Afterwards students is never
       * null, and each non-null builder must have __typename set or its build() fails.
       */
      public Builder students(Mutator<List<Student.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Student.Builder> newBuilders = new ArrayList<>();
        if (students != null) {
          for (Student $students: students) {
            newBuilders.add($students != null ? $students.toBuilder() : null);
          }
        }
        mutator.accept(newBuilders);
        List<Student> newValues = new ArrayList<>();
        for (Student.Builder $students: newBuilders) {
          newValues.add($students != null ? $students.build() : null);
        }
        this.students = newValues;
        return this;
      }

      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, students);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      /**
       * One Student mapper is created per Clazz.Mapper and reused for every list item.
       */
      final Student.Mapper studentFieldMapper = new Student.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList supplies a reader for each element, and readObject steps into that element's
        // object so studentFieldMapper reads its five fields.
        final List<Student> students = reader.readList($responseFields[1], new ResponseReader.ListReader<Student>() {
          @Override
          public Student read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Student>() {
              @Override
              public Student read(ResponseReader reader) {
                return studentFieldMapper.map(reader);
              }
            });
          }
        });
        return new Clazz(__typename, students);
      }
    }
  }

  /**
   * The object returned by the banClazz field, holding the affected clazz, which may be null.
   */
  public static class BanClazz {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("clazz", "clazz", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Clazz clazz;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BanClazz(String __typename, Clazz clazz) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clazz = clazz;
    }

    public String __typename() {
      return this.__typename;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null clazz is written as an explicit null object rather than being left out.
          writer.writeObject($responseFields[1], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BanClazz{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof BanClazz) {
        BanClazz that = (BanClazz) o;
        return this.__typename.equals(that.__typename)
         && ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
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
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(__typename)
          .clazz(clazz);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Clazz clazz;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Starts from a builder of the existing clazz, or from a blank one if there is none. A blank
       * builder has no __typename, so the mutator must set it or build() fails.
       */
      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public BanClazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new BanClazz(__typename, clazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<BanClazz> {
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public BanClazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Clazz clazz = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new BanClazz(__typename, clazz);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map marks banClazz's input argument as a reference to the variable named
     * "input". That is the same key Variables places in its valueMap, so renaming one side without
     * the other breaks the link.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("banClazz", "banClazz", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final BanClazz banClazz;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Has no __typename and no null check; a null banClazz is kept as is.
     */
    public Data(BanClazz banClazz) {
      this.banClazz = banClazz;
    }

    public BanClazz banClazz() {
      return this.banClazz;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], banClazz != null ? banClazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "banClazz=" + banClazz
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
        return ((this.banClazz == null) ? (that.banClazz == null) : this.banClazz.equals(that.banClazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With banClazz null this yields 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (banClazz == null) ? 0 : banClazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .banClazz(banClazz);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private BanClazz banClazz;

      Builder() {
      }

      public Builder banClazz(BanClazz banClazz) {
        this.banClazz = banClazz;
        return this;
      }

      /**
       * Same pattern as BanClazz.Builder.clazz(Mutator): edit a copy of the current value, or of a
       * blank builder, then rebuild it.
       */
      public Builder banClazz(Mutator<BanClazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        BanClazz.Builder builder = this.banClazz != null ? this.banClazz.toBuilder() : BanClazz.builder();
        mutator.accept(builder);
        this.banClazz = builder.build();
        return this;
      }

      /**
       * Has no required field to check, so it always succeeds, even with banClazz null.
       */
      public Data build() {
        return new Data(banClazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final BanClazz.Mapper banClazzFieldMapper = new BanClazz.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Delegates the nested object to the one BanClazz mapper this Data.Mapper holds.
        final BanClazz banClazz = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<BanClazz>() {
          @Override
          public BanClazz read(ResponseReader reader) {
            return banClazzFieldMapper.map(reader);
          }
        });
        return new Data(banClazz);
      }
    }
  }

  /**
   * Holds the single variable declared as $input in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final BanClazzInput input;

    /**
     * A LinkedHashMap keeps the insertion order. It is transient, so only input takes part in
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(BanClazzInput input) {
      this.input = input;
      // The key must match both the $input name in the document and the variableName in Data's
      // arguments map.
      this.valueMap.put("input", input);
    }

    public BanClazzInput input() {
      return this.input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes input as a nested object through BanClazzInput's own marshaller. In the code
          // shown, Variables is only constructed after BanClazzMutation's null check, so input is
          // never null here.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * A fluent alternative to the constructor for building the operation.
   */
  public static final class Builder {
    private BanClazzInput input;

    Builder() {
    }

    public Builder input(BanClazzInput input) {
      this.input = input;
      return this;
    }

    public BanClazzMutation build() {
      // Checks early so that a missing input is reported from build() with the same message the
      // constructor uses.
      Utils.checkNotNull(input, "input == null");
      return new BanClazzMutation(input);
    }
  }
}
