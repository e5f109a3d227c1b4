/*
 * Describes one GraphQL mutation that creates a teacher task from a required
 * CreateTeacherTaskInput and turns the server's JSON reply into immutable value objects. The input
 * is wrapped in Variables under the key "input" and sent alongside QUERY_DOCUMENT. parse passes
 * the reply to Data.Mapper, which reads down the tree: Data, then CreateTeacherTask, then
 * CreatedTeacherTask and each PointRecord, whose fragment fields are read through Fragments. Each
 * Mapper reads fields in the order of its class's $responseFields array. Every value class can
 * write itself back through its marshaller, and caches its toString and hashCode after the first
 * call.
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
import com.obviro.library.api.fragment.PointRecordsFragment;
import com.obviro.library.api.type.CreateTeacherTaskInput;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class CreateTeacherTaskMutation implements Mutation<CreateTeacherTaskMutation.Data, CreateTeacherTaskMutation.Data, CreateTeacherTaskMutation.Variables> {
  /**
   * Constant returned by operationId(); nothing in this class computes it or checks it against
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "7aeafb2168081321407f3e4b3cae3118925ee31c80297af237ac15fa8d91b085";

  /**
   * Minified once when the class loads. The fragment definition has to stay in this same text
   * because the pointRecords selection spreads PointRecordsFragment by name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateTeacherTaskMutation($input: CreateTeacherTaskInput!) {\n"
        + "  createTeacherTask(input: $input) {\n"
        + "    __typename\n"
        + "    createdTeacherTask {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    pointRecords {\n"
        + "      __typename\n"
        + "      ... PointRecordsFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment PointRecordsFragment on PointRecord {\n"
        + "  __typename\n"
        + "  rawBonusPoints\n"
        + "  bonusPoints\n"
        + "  category\n"
        + "  clazzId\n"
        + "  description\n"
        + "  gradeId\n"
        + "  teacherId\n"
        + "  termId\n"
        + "}"
  );

  /**
   * Returned by name(); its text matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateTeacherTaskMutation";
    }
  };

  /**
   * Created once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final CreateTeacherTaskMutation.Variables variables;

  /**
   * The input is required: a null argument fails this check before any Variables object is made.
   */
  public CreateTeacherTaskMutation(CreateTeacherTaskInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateTeacherTaskMutation.Variables(input);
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
  public CreateTeacherTaskMutation.Data wrapData(CreateTeacherTaskMutation.Data data) {
    return data;
  }

  @Override
  public CreateTeacherTaskMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateTeacherTaskMutation.Data> responseFieldMapper() {
    return new CreateTeacherTaskMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreateTeacherTaskMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateTeacherTaskMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lets the input be set in steps. input(null) is accepted here and is rejected only when build()
   * runs.
   */
  public static final class Builder {
    private CreateTeacherTaskInput input;

    Builder() {
    }

    public Builder input(CreateTeacherTaskInput input) {
      this.input = input;
      return this;
    }

    public CreateTeacherTaskMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateTeacherTaskMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final CreateTeacherTaskInput input;

    /**
     * Holds one entry, "input", in insertion order. It is marked transient, so Java serialization
     * would skip it while keeping the input field.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CreateTeacherTaskInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CreateTeacherTaskInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same value that valueMap holds under the key "input", letting the input object
      // write its own fields. When input is null, null is passed to writeObject.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the root field. Its response name and field name are both createTeacherTask, and
     * its input argument is bound to the operation's $input variable. The true flag marks the
     * field optional, so the mapped value may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createTeacherTask", "createTeacherTask", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries no createTeacherTask object.
     */
    final CreateTeacherTask createTeacherTask;

    /**
     * Cache for toString. It is volatile so that text stored by one thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that reads true here also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateTeacherTask createTeacherTask) {
      this.createTeacherTask = createTeacherTask;
    }

    public CreateTeacherTask createTeacherTask() {
      return this.createTeacherTask;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 must remain the createTeacherTask entry so the writer pairs this value with
          // the right name and arguments.
          writer.writeObject($responseFields[0], createTeacherTask != null ? createTeacherTask.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and returned as is on later calls.
      if ($toString == null) {
        $toString = "Data{"
          + "createTeacherTask=" + createTeacherTask
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Uses instanceof, so any Data, including a subclass, is compared by its single field. Two
      // Data objects that both hold null are equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.createTeacherTask == null) ? (that.createTeacherTask == null) : this.createTeacherTask.equals(that.createTeacherTask));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then reused. Example: with createTeacherTask null, h = 1 * 1000003 ^ 0 =
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createTeacherTask == null) ? 0 : createTeacherTask.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current field into a new Builder, so a changed copy can be built without touching
     * this instance.
     */
    public Builder toBuilder() {
      return new Builder()
        .createTeacherTask(this.createTeacherTask);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateTeacherTask createTeacherTask;

      Builder() {
      }

      public Builder createTeacherTask(CreateTeacherTask createTeacherTask) {
        this.createTeacherTask = createTeacherTask;
        return this;
      }

      /**
       * Edits the nested value instead of replacing it. It starts from the existing value's
       * builder, or from an empty one when none is set, applies the mutator, then rebuilds.
       * Rebuilding fails if __typename was never set.
       */
      public Builder createTeacherTask(Mutator<CreateTeacherTask.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateTeacherTask.Builder builder = this.createTeacherTask != null ? this.createTeacherTask.toBuilder() : CreateTeacherTask.builder();
        mutator.accept(builder);
        this.createTeacherTask = builder.build();
        return this;
      }

      /**
       * No checks are made because the root field is optional; an empty builder yields Data
       * holding null.
       */
      public Data build() {
        return new Data(createTeacherTask);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper per Data.Mapper, reused for every read.
       */
      final CreateTeacherTask.Mapper createTeacherTaskFieldMapper = new CreateTeacherTask.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader maps the object found under the createTeacherTask field, and Data
        // stores whatever readObject returns.
        final CreateTeacherTask createTeacherTask = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateTeacherTask>() {
          @Override
          public CreateTeacherTask read(ResponseReader reader) {
            return createTeacherTaskFieldMapper.map(reader);
          }
        });
        return new Data(createTeacherTask);
      }
    }
  }

  public static class CreateTeacherTask {
    /**
     * Order matters: the Mapper and the marshaller both address these entries by index 0, 1 and 2.
     * __typename is required (false), while createdTeacherTask and pointRecords are optional
     * (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("createdTeacherTask", "createdTeacherTask", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("pointRecords", "pointRecords", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final CreatedTeacherTask createdTeacherTask;

    /**
     * Stored exactly as passed in; null when the reply has no list.
     */
    final List<PointRecord> pointRecords;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateTeacherTask(String __typename, CreatedTeacherTask createdTeacherTask, List<PointRecord> pointRecords) {
      // __typename is the only required field; the other two may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.createdTeacherTask = createdTeacherTask;
      this.pointRecords = pointRecords;
    }

    public String __typename() {
      return this.__typename;
    }

    public CreatedTeacherTask createdTeacherTask() {
      return this.createdTeacherTask;
    }

    public List<PointRecord> pointRecords() {
      return this.pointRecords;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], createdTeacherTask != null ? createdTeacherTask.marshaller() : null);
          // Each list item is cast to PointRecord and written through its own marshaller, so the
          // list may hold only PointRecord objects.
          writer.writeList($responseFields[2], pointRecords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((PointRecord) $item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateTeacherTask{"
          + "__typename=" + __typename + ", "
          + "createdTeacherTask=" + createdTeacherTask + ", "
          + "pointRecords=" + pointRecords
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateTeacherTask) {
        CreateTeacherTask that = (CreateTeacherTask) o;
        // __typename is compared without a null check because the constructor has already rejected
        // null. For the optional fields, two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.createdTeacherTask == null) ? (that.createdTeacherTask == null) : this.createdTeacherTask.equals(that.createdTeacherTask))
         && ((this.pointRecords == null) ? (that.pointRecords == null) : this.pointRecords.equals(that.pointRecords));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in order, multiplying by 1000003 before each XOR, in int arithmetic that
      // wraps on overflow. Example: with both optional fields null and t the hash of __typename,
      // the result is ((1000003 ^ t) * 1000003) * 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (createdTeacherTask == null) ? 0 : createdTeacherTask.hashCode();
        h *= 1000003;
        h ^= (pointRecords == null) ? 0 : pointRecords.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Carries all three fields over, so calling build() on the result gives an equal object.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .createdTeacherTask(this.createdTeacherTask)
        .pointRecords(this.pointRecords);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private CreatedTeacherTask createdTeacherTask;

      private List<PointRecord> pointRecords;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder createdTeacherTask(CreatedTeacherTask createdTeacherTask) {
        this.createdTeacherTask = createdTeacherTask;
        return this;
      }

      /**
       * Same edit-in-place path as for the root field. It starts from createdTeacherTask's own
       * builder when one exists, or from an empty one otherwise.
       */
      public Builder createdTeacherTask(Mutator<CreatedTeacherTask.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreatedTeacherTask.Builder builder = this.createdTeacherTask != null ? this.createdTeacherTask.toBuilder() : CreatedTeacherTask.builder();
        mutator.accept(builder);
        this.createdTeacherTask = builder.build();
        return this;
      }

      public Builder pointRecords(List<PointRecord> pointRecords) {
        this.pointRecords = pointRecords;
        return this;
      }

      /**
       * __typename is checked here as well as in the constructor, so an incomplete builder fails
       * when build() is called.
       */
      public CreateTeacherTask build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateTeacherTask(__typename, createdTeacherTask, pointRecords);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateTeacherTask> {
      /**
       * Mappers for the nested object and for every list item, created once and reused across
       * reads.
       */
      final CreatedTeacherTask.Mapper createdTeacherTaskFieldMapper = new CreatedTeacherTask.Mapper();

      final PointRecord.Mapper pointRecordFieldMapper = new PointRecord.Mapper();

      @Override
      public CreateTeacherTask map(ResponseReader reader) {
        // Reads follow the $responseFields order. A missing __typename makes the constructor below
        // fail.
        final String __typename = reader.readString($responseFields[0]);
        final CreatedTeacherTask createdTeacherTask = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CreatedTeacherTask>() {
          @Override
          public CreatedTeacherTask read(ResponseReader reader) {
            return createdTeacherTaskFieldMapper.map(reader);
          }
        });
        // Each list element is read as an object and mapped into a PointRecord by the shared item
        // mapper.
        final List<PointRecord> pointRecords = reader.readList($responseFields[2], new ResponseReader.ListReader<PointRecord>() {
          @Override
          public PointRecord read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PointRecord>() {
              @Override
              public PointRecord read(ResponseReader reader) {
                return pointRecordFieldMapper.map(reader);
              }
            });
          }
        });
        return new CreateTeacherTask(__typename, createdTeacherTask, pointRecords);
      }
    }
  }

  public static class CreatedTeacherTask {
    /**
     * Index 1 is built with forCustomType, which is why the marshaller and the Mapper may cast it
     * to ResponseField.CustomTypeField. Swapping the entries would break that cast.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Value of the custom scalar ID, held as a String; it may be null because the field is
     * optional.
     */
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreatedTeacherTask(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written through the custom-type path, so the scalar adapter for ID determines the
          // output form.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreatedTeacherTask{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatedTeacherTask) {
        CreatedTeacherTask that = (CreatedTeacherTask) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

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

      public CreatedTeacherTask build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreatedTeacherTask(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreatedTeacherTask> {
      @Override
      public CreatedTeacherTask map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read through the custom-type path; the adapter used for CustomType.ID supplies the value
        // stored as this String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new CreatedTeacherTask(__typename, id);
      }
    }
  }

  public static class PointRecord {
    /**
     * Only __typename is listed. The fragment's fields are read and written through Fragments, not
     * through this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required: both the constructor and build() reject null.
     */
    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PointRecord(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes its fields into the same writer right after __typename. This gives
          // one flat object, matching the spread in QUERY_DOCUMENT, which selects those fields on
          // the PointRecord itself.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PointRecord{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PointRecord) {
        PointRecord that = (PointRecord) o;
        // Neither field can be null, so both are compared directly.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Starts from the existing fragments' builder, or from an empty one, applies the mutator,
       * then rebuilds. Rebuilding fails if pointRecordsFragment is still unset.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public PointRecord build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new PointRecord(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PointRecord> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PointRecord map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on because the fragment's fields sit in the same JSON object
        // as __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PointRecord(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data spread into a PointRecord; here that is only PointRecordsFragment,
     * which is required.
     */
    public static class Fragments {
      final PointRecordsFragment pointRecordsFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(PointRecordsFragment pointRecordsFragment) {
        this.pointRecordsFragment = Utils.checkNotNull(pointRecordsFragment, "pointRecordsFragment == null");
      }

      public PointRecordsFragment pointRecordsFragment() {
        return this.pointRecordsFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(pointRecordsFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "pointRecordsFragment=" + pointRecordsFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.pointRecordsFragment.equals(that.pointRecordsFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= pointRecordsFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .pointRecordsFragment(this.pointRecordsFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private PointRecordsFragment pointRecordsFragment;

        Builder() {
        }

        public Builder pointRecordsFragment(PointRecordsFragment pointRecordsFragment) {
          this.pointRecordsFragment = pointRecordsFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(pointRecordsFragment, "pointRecordsFragment == null");
          return new Fragments(pointRecordsFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment entry keyed on __typename, with a type condition naming PointRecord.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"PointRecord"})))
        };

        final PointRecordsFragment.Mapper pointRecordsFragmentFieldMapper = new PointRecordsFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor fails its null check, so no
          // PointRecord can be built without this fragment.
          final PointRecordsFragment pointRecordsFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PointRecordsFragment>() {
            @Override
            public PointRecordsFragment read(ResponseReader reader) {
              return pointRecordsFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(pointRecordsFragment);
        }
      }
    }
  }
}
