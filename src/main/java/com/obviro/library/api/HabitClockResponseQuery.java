/*
 * Fetches one habit clock by id and returns its students split into two lists. The query document
 * aliases the same `students` field twice, once with status FINISHED and once with status
 * UNFINISHED. The id is held in Variables, and the Variables marshaller writes it as the custom ID
 * type. A response is parsed through SimpleOperationResponseParser with Data.Mapper, which hands
 * the habitClock object to HabitClock.Mapper; that mapper passes each list element to the
 * FinishedStudent or UnFinishedStudent mapper. Every value class reads and writes its fields
 * through its own `$responseFields` array by index, so the order of that array, the Mapper and the
 * marshaller must stay aligned.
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
 * The unchecked and raw-type warnings come from the ListWriter callbacks, which receive a raw List
 * and cast each item back to its element class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HabitClockResponseQuery implements Query<HabitClockResponseQuery.Data, HabitClockResponseQuery.Data, HabitClockResponseQuery.Variables> {
  // Returned unchanged by operationId(); nothing in this class derives it from QUERY_DOCUMENT, so
  // editing the query text leaves this value as it is.
  public static final String OPERATION_ID = "2ea271cc66be0695f52970f1fa4b960b24763926678775eca91a50283f72237f";

  // Minified once, when the class is initialised. The response keys are the aliases
  // `finishedStudent` and `unFinishedStudents`, not `students`, and HabitClock.$responseFields
  // uses those aliases as response names so that the reader finds both lists.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query HabitClockResponseQuery($id:ID!) {\n"
        + "  habitClock(id:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    finishedStudent:students(status: FINISHED) {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "      finishCount\n"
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

  // One shared anonymous instance, returned by every call to name().
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "HabitClockResponseQuery";
    }
  };

  // The only per-instance state of the query. It is set once in the constructor and never
  // replaced.
  private final HabitClockResponseQuery.Variables variables;

  // A null id is rejected here, before Variables is built, so variables() never holds a null id.
  // Builder.build() makes the same check before calling this constructor.
  public HabitClockResponseQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new HabitClockResponseQuery.Variables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data serves as both the raw data type and the wrapped type in the Query type parameters, so no
  // wrapping is needed and the same object is returned.
  @Override
  public HabitClockResponseQuery.Data wrapData(HabitClockResponseQuery.Data data) {
    return data;
  }

  @Override
  public HabitClockResponseQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<HabitClockResponseQuery.Data> responseFieldMapper() {
    // A new mapper tree is built on each call. Each mapper creates its child mappers as fields, so
    // the parts are shared within one parse but not between calls.
    return new HabitClockResponseQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<HabitClockResponseQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the source with this query's mapper, so the adapters passed in decide how
    // custom scalars such as CustomType.ID are decoded.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<HabitClockResponseQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses the default adapters, so the custom ID scalar is decoded without any adapters
    // registered by the caller.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // id can be set any number of times, and the last value wins. build() throws if it was never set
  // or was set to null.
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public HabitClockResponseQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new HabitClockResponseQuery(id);
    }
  }

  // Holds the single `id` variable in two forms: the typed field, used by the marshaller, and a
  // name-to-value map, used by valueMap().
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * Transient and in insertion order. The only key it ever holds is "id", put there by the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id) {
      this.id = id;
      // Copies the id into the map so that valueMap() and marshaller() report the same value.
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view and cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as CustomType.ID rather than as a plain string, so whatever adapter is
          // registered for ID decides its form on the wire.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map {id: {kind: Variable, variableName: id}} tells the reader that the `id`
     * argument comes from the operation variable named "id", not from a literal. The `true` flag
     * marks habitClock as optional, so a response may carry null for it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("habitClock", "habitClock", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no habit clock for the id. The constructor accepts null here.
     */
    final HabitClock habitClock;

    /**
     * These three fields are caches for toString and hashCode. They are transient, and they are
     * volatile so that a value computed by one thread is seen by others; a race only computes the
     * same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(HabitClock habitClock) {
      this.habitClock = habitClock;
    }

    public HabitClock habitClock() {
      return this.habitClock;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null habitClock is written as a null object rather than skipped, so the key stays
          // present when the data is written back.
          writer.writeObject($responseFields[0], habitClock != null ? habitClock.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on the first call and reused afterwards. This stays correct only while
        // habitClock's own toString result does not change.
        $toString = "Data{"
          + "habitClock=" + habitClock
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
        // Compares the children null-safely: two Data objects that both have a null habitClock are
        // equal.
        return ((this.habitClock == null) ? (that.habitClock == null) : this.habitClock.equals(that.habitClock));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is used because 0 is a valid hash and cannot mark "not yet computed".
      // $hashCode is written before the flag, so any thread that sees the flag as true also sees
      // the hash. Example: with a null habitClock, h = 1 * 1000003, then XOR 0, giving 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (habitClock == null) ? 0 : habitClock.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      // A shallow copy: the new builder refers to the same HabitClock object and does not clone
      // it.
      builder.habitClock = this.habitClock;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private HabitClock habitClock;

      Builder() {
      }

      public Builder habitClock(HabitClock habitClock) {
        this.habitClock = habitClock;
        return this;
      }

      /**
       * Lets a caller edit the current habitClock in place. The mutator starts from a copy of the
       * existing value, or from an empty builder if there is none. With an empty builder, the
       * mutator must set __typename and id, or HabitClock build() throws.
       */
      public Builder habitClock(Mutator<HabitClock.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        HabitClock.Builder builder = this.habitClock != null ? this.habitClock.toBuilder() : HabitClock.builder();
        mutator.accept(builder);
        this.habitClock = builder.build();
        return this;
      }

      public Data build() {
        return new Data(habitClock);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every habitClock object that the mapper reads.
       */
      final HabitClockResponseQuery.HabitClock.Mapper habitClockFieldMapper = new HabitClockResponseQuery.HabitClock.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback receives a reader scoped to the habitClock object, and the HabitClock
        // mapper reads that object's fields through it.
        final HabitClock habitClock = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<HabitClock>() {
          @Override
          public HabitClock read(ResponseReader reader) {
            return habitClockFieldMapper.map(reader);
          }
        });
        return new Data(habitClock);
      }
    }
  }

  public static class HabitClock {
    /**
     * Indices 0 to 3 are shared by Mapper.map and marshaller(). __typename and id are required
     * (the flag is false); both lists are optional. Entries 2 and 3 have the response names
     * `finishedStudent` and `unFinishedStudents` but the same field name `students`; only the
     * literal status argument tells them apart.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("finishedStudent", "students", new UnmodifiableMapBuilder<String, Object>(1)
          .put("status", "FINISHED")
          .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("unFinishedStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
          .put("status", "UNFINISHED")
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final List<FinishedStudent> finishedStudent;

    final List<UnFinishedStudent> unFinishedStudents;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public HabitClock(String __typename, String id, List<FinishedStudent> finishedStudent, List<UnFinishedStudent> unFinishedStudents) {
      // __typename and id are checked even when the Mapper builds the object, so a response
      // without either field fails during mapping instead of producing a partial HabitClock.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // Both lists are stored by reference and may be null. A caller that changes a list after
      // construction changes what equals compares, but the cached toString and hashCode keep their
      // old values.
      this.finishedStudent = finishedStudent;
      this.unFinishedStudents = unFinishedStudents;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public List<FinishedStudent> finishedStudent() {
      return this.finishedStudent;
    }

    public List<UnFinishedStudent> unFinishedStudents() {
      return this.unFinishedStudents;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Each element is cast to FinishedStudent and written through its own marshaller. A null
          // element is written as a null object, so the list keeps its length and its positions.
          writer.writeList($responseFields[2], finishedStudent, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((FinishedStudent) item).marshaller() : null);
              }
            }
          });
          // Does the same as the list above, but for UnFinishedStudent, with the field at index 3.
          writer.writeList($responseFields[3], unFinishedStudents, new ResponseWriter.ListWriter() {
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
        $toString = "HabitClock{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "finishedStudent=" + finishedStudent + ", "
          + "unFinishedStudents=" + unFinishedStudents
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HabitClock) {
        HabitClock that = (HabitClock) o;
        // Lists are compared with List.equals, so the same students in a different order make two
        // HabitClock objects unequal.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.finishedStudent == null) ? (that.finishedStudent == null) : this.finishedStudent.equals(that.finishedStudent))
         && ((this.unFinishedStudents == null) ? (that.unFinishedStudents == null) : this.unFinishedStudents.equals(that.unFinishedStudents));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in turn: multiply by 1000003, then XOR the field's hash, with 0 for
      // null. Fields that come earlier are multiplied more times, so swapping two field values
      // generally changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (finishedStudent == null) ? 0 : finishedStudent.hashCode();
        h *= 1000003;
        h ^= (unFinishedStudents == null) ? 0 : unFinishedStudents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all four references. The two lists are shared with the source object, not
      // duplicated.
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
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

      public Builder finishedStudent(List<FinishedStudent> finishedStudent) {
        this.finishedStudent = finishedStudent;
        return this;
      }

      public Builder unFinishedStudents(List<UnFinishedStudent> unFinishedStudents) {
        this.unFinishedStudents = unFinishedStudents;
        return this;
      }

      /**
       * Checks the two required fields here so that the error names the missing field before the
       * constructor is reached.
       */
      public HabitClock build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new HabitClock(__typename, id, finishedStudent, unFinishedStudents);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<HabitClock> {
      /**
       * Both child mappers are created once per HabitClock.Mapper and reused for every list
       * element.
       */
      final HabitClockResponseQuery.FinishedStudent.Mapper finishedStudentFieldMapper = new HabitClockResponseQuery.FinishedStudent.Mapper();

      final HabitClockResponseQuery.UnFinishedStudent.Mapper unFinishedStudentFieldMapper = new HabitClockResponseQuery.UnFinishedStudent.Mapper();

      @Override
      public HabitClock map(ResponseReader reader) {
        // Fields are read by index in the order of $responseFields, and each index must match the
        // entry that marshaller() writes.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // readList calls this ListReader once per element. Each element is read as a nested
        // object, and the FinishedStudent mapper receives a reader scoped to that element.
        final List<FinishedStudent> finishedStudent = reader.readList($responseFields[2], new ResponseReader.ListReader<FinishedStudent>() {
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
        // Reads the second `students` selection under its `unFinishedStudents` alias, using the
        // same per-element pattern as the list above.
        final List<UnFinishedStudent> unFinishedStudents = reader.readList($responseFields[3], new ResponseReader.ListReader<UnFinishedStudent>() {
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
        // The constructor's null checks on __typename and id apply here too, so a missing value
        // ends the parse with an exception.
        return new HabitClock(__typename, id, finishedStudent, unFinishedStudents);
      }
    }
  }

  public static class FinishedStudent {
    /**
     * Only __typename is required. id, name, avatarUrl and finishCount are optional, and
     * finishCount is read as an Integer so that it can be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("finishCount", "finishCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    final Integer finishCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FinishedStudent(String __typename, String id, String name, String avatarUrl, Integer finishCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The optional fields are stored as given, and null is allowed.
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.finishCount = finishCount;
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

    public Integer finishCount() {
      return this.finishCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
          // finishCount is an Integer and may be null.
          writer.writeInt($responseFields[4], finishCount);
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
          + "avatarUrl=" + avatarUrl + ", "
          + "finishCount=" + finishCount
          + "}";
      }
      return $toString;
    }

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
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.finishCount == null) ? (that.finishCount == null) : this.finishCount.equals(that.finishCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same fold as HabitClock: multiply by 1000003, then XOR each field's hash, over
      // five fields with 0 for null.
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
        h *= 1000003;
        h ^= (finishCount == null) ? 0 : finishCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all five values, so build() on the result gives an object equal to this one.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      builder.avatarUrl = this.avatarUrl;
      builder.finishCount = this.finishCount;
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

      private Integer finishCount;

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

      public Builder finishCount(Integer finishCount) {
        this.finishCount = finishCount;
        return this;
      }

      /**
       * Only __typename is checked, which matches the single required entry in $responseFields.
       */
      public FinishedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new FinishedStudent(__typename, id, name, avatarUrl, finishCount);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<FinishedStudent> {
      @Override
      public FinishedStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        // Read into an Integer, so an absent or null count stays null instead of becoming 0.
        final Integer finishCount = reader.readInt($responseFields[4]);
        return new FinishedStudent(__typename, id, name, avatarUrl, finishCount);
      }
    }
  }

  public static class UnFinishedStudent {
    /**
     * Matches FinishedStudent but has no finishCount, because the UNFINISHED selection in the
     * query does not request that field.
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

    public UnFinishedStudent(String __typename, String id, String name, String avatarUrl) {
      // As in FinishedStudent, only __typename is required, and the other three fields accept
      // null.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UnFinishedStudent) {
        UnFinishedStudent that = (UnFinishedStudent) o;
        // Compares the four fields null-safely. An UnFinishedStudent never equals a
        // FinishedStudent, even when the two share all four values, because the instanceof check
        // fails.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same fold of 1000003 and XOR over four fields.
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

      /**
       * Throws only when __typename is missing; id, name and avatarUrl may be left unset.
       */
      public UnFinishedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UnFinishedStudent(__typename, id, name, avatarUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UnFinishedStudent> {
      @Override
      public UnFinishedStudent map(ResponseReader reader) {
        // Reads in the order of indices 0 to 3, which is also the order the marshaller writes.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new UnFinishedStudent(__typename, id, name, avatarUrl);
      }
    }
  }
}
