/*
 * Defines one GraphQL query that fetches an activity by id, with its single id variable and
 * immutable response models for the activity, its three student lists and their nested images.
 * Through the Query interface an Apollo client gets queryDocument() or operationId() and
 * variables(), and parse() turns the JSON into Data through Data.Mapper. Each Mapper reads its
 * fields by index from its class's $responseFields and hands nested objects to child mappers, down
 * to Image. Each marshaller writes the same fields back in the same index order, and Builders plus
 * toBuilder() produce edited copies.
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
import com.obviro.library.api.type.ActivityAiSearchStatusEnum;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class ActivityCollectionDetailQuery implements Query<ActivityCollectionDetailQuery.Data, ActivityCollectionDetailQuery.Data, ActivityCollectionDetailQuery.Variables> {
  /**
   * operationId() returns this constant unchanged, and nothing in this class parses or checks it.
   */
  public static final String OPERATION_ID = "5bb1bca01c7307ec50e5d77d6779c79148be0eb8fe815d2407c501771f5327dc";

  /**
   * Built once when the class loads. Three aliases select the same students field with different
   * status arguments. $id is reused as the activityId argument inside the uncollected list, so one
   * variable drives both the root and the nested selections.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ActivityCollectionDetailQuery($id: ID!) {\n"
        + "  activity(id: $id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    readStudents: students(status: READED) {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    collectedStudents: students(status: COLLECTED) {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "    uncollectedStudents: students(status: UNCOLLECTED) {\n"
        + "      __typename\n"
        + "      id\n"
        + "      childId\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "      teacherActivityStudentAiImages(activityId: $id) {\n"
        + "        __typename\n"
        + "        id\n"
        + "        url\n"
        + "        rotation\n"
        + "      }\n"
        + "      teacherActivityStudentAiImagesCount(activityId: $id)\n"
        + "      studentAiImageRps {\n"
        + "        __typename\n"
        + "        id\n"
        + "        image {\n"
        + "          __typename\n"
        + "          id\n"
        + "          url\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    aiSearchStatus\n"
        + "    remindExpiration\n"
        + "    autoRemindMsg\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared name object for every instance; name() returns the same label the query text
   * declares after the query keyword.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ActivityCollectionDetailQuery";
    }
  };

  /**
   * Final and set only by the constructor, so variables() returns the same object for the life of
   * the query.
   */
  private final ActivityCollectionDetailQuery.Variables variables;

  /**
   * Rejects a null id before building Variables, so neither the field nor the value map can hold
   * null.
   */
  public ActivityCollectionDetailQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new ActivityCollectionDetailQuery.Variables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped type in the Query type arguments, so wrapping is the
   * identity.
   */
  @Override
  public ActivityCollectionDetailQuery.Data wrapData(ActivityCollectionDetailQuery.Data data) {
    return data;
  }

  @Override
  public ActivityCollectionDetailQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call creates a fresh Data.Mapper, and with it a fresh tree of nested mappers: Activity,
   * its three student mappers, and the two image mappers under UncollectedStudent.
   */
  @Override
  public ResponseFieldMapper<ActivityCollectionDetailQuery.Data> responseFieldMapper() {
    return new ActivityCollectionDetailQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Passes this operation to the library parser, which gets the mapper from responseFieldMapper().
   * The scalarTypeAdapters argument controls how custom scalars such as ID are converted while
   * reading.
   */
  @Override
  public Response<ActivityCollectionDetailQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that delegates to the two-argument form with the default scalar adapters.
   */
  @Override
  public Response<ActivityCollectionDetailQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable alternative to the constructor. id may be set any number of times, and only the value
   * present when build() runs is used.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public ActivityCollectionDetailQuery build() {
      // A builder whose id was never set fails here with the same message the constructor would
      // give.
      Utils.checkNotNull(id, "id == null");
      return new ActivityCollectionDetailQuery(id);
    }
  }

  /**
   * Keeps the id in two forms: a typed field for marshaller() and an entry in valueMap for
   * map-based callers. Both are filled in the constructor, so they cannot disagree.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * Insertion-ordered and transient, so Java serialization leaves it out while the id field
     * stays in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id) {
      this.id = id;
      // The key "id" must match the $id variable in QUERY_DOCUMENT and the variableName used in
      // the argument maps of the response descriptors; a different key would leave those
      // references unresolved.
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    /**
     * Returns a read-only view over the live map, so callers can read the entry but cannot add or
     * remove entries.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes id through the ID custom type rather than as a plain string, so the scalar adapter
      // registered for ID formats it.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  /**
   * Top of the response tree. It holds one nullable Activity, which is null when the response
   * carries null for the activity field.
   */
  public static class Data implements Operation.Data {
    /**
     * Single descriptor for the activity field. Its id argument is a reference to the $id
     * variable, not a literal, and the true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("activity", "activity", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Activity activity;

    /**
     * Lazily filled cache for toString(); volatile, so a value stored by one thread is visible to
     * the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * $hashCode is written before this flag and both are volatile, so a thread that sees the flag
     * as true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Activity activity) {
      this.activity = activity;
    }

    public Activity activity() {
      return this.activity;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing activity is written as null instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], activity != null ? activity.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. It embeds activity's own toString(), which
      // is cached the same way.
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
      // instanceof also matches subclasses because Data is not final. Two null activities count as
      // equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.activity == null) ? (that.activity == null) : this.activity.equals(that.activity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: with a null activity, h = 1 * 1000003 ^ 0 = 1000003. With non-null fields the
      // products overflow and wrap, as Java int arithmetic does.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (activity == null) ? 0 : activity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The new builder gets the same Activity reference, not a copy of it.
      return new Builder()
        .activity(this.activity);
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

      /**
       * Edits the nested activity through its builder. It starts from toBuilder() when an activity
       * exists, else from an empty builder whose build() throws unless the mutator sets
       * __typename.
       */
      public Builder activity(Mutator<Activity.Builder> mutator) {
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
       * Created once per Data.Mapper and reused each time map() meets the nested activity object.
       */
      final Activity.Mapper activityFieldMapper = new Activity.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader only forwards the nested object's reader to
        // activityFieldMapper.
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

  /**
   * Root response object: three student lists drawn from one students field by status, plus
   * aiSearchStatus, remindExpiration and autoRemindMsg.
   */
  public static class Activity {
    /**
     * Index order is the contract: the marshaller and the Mapper both address these entries by
     * position 0 to 7, so inserting an entry shifts every later index. Entries 2 to 4 share the
     * field name students and differ only in alias and literal status argument.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("readStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
          .put("status", "READED")
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("collectedStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
          .put("status", "COLLECTED")
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("uncollectedStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
          .put("status", "UNCOLLECTED")
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("aiSearchStatus", "aiSearchStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("remindExpiration", "remindExpiration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("autoRemindMsg", "autoRemindMsg", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null: the constructor and Builder.build() both check it, which lets equals() and
     * hashCode() use it without a null test.
     */
    final String __typename;

    final String id;

    final List<ReadStudent> readStudents;

    final List<CollectedStudent> collectedStudents;

    final List<UncollectedStudent> uncollectedStudents;

    /**
     * Held as an enum although the response carries a string. The Mapper converts on read, and the
     * marshaller writes rawValue() back on write.
     */
    final ActivityAiSearchStatusEnum aiSearchStatus;

    final Integer remindExpiration;

    final String autoRemindMsg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is validated. Every other argument may be null and is stored by reference,
     * lists included.
     */
    public Activity(String __typename, String id, List<ReadStudent> readStudents, List<CollectedStudent> collectedStudents, List<UncollectedStudent> uncollectedStudents, ActivityAiSearchStatusEnum aiSearchStatus, Integer remindExpiration, String autoRemindMsg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.readStudents = readStudents;
      this.collectedStudents = collectedStudents;
      this.uncollectedStudents = uncollectedStudents;
      this.aiSearchStatus = aiSearchStatus;
      this.remindExpiration = remindExpiration;
      this.autoRemindMsg = autoRemindMsg;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public List<ReadStudent> readStudents() {
      return this.readStudents;
    }

    public List<CollectedStudent> collectedStudents() {
      return this.collectedStudents;
    }

    public List<UncollectedStudent> uncollectedStudents() {
      return this.uncollectedStudents;
    }

    public ActivityAiSearchStatusEnum aiSearchStatus() {
      return this.aiSearchStatus;
    }

    public Integer remindExpiration() {
      return this.remindExpiration;
    }

    public String autoRemindMsg() {
      return this.autoRemindMsg;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each write uses the descriptor at the same index the Mapper reads, so a round trip
          // keeps every field in its slot.
          writer.writeString($responseFields[0], __typename);
          // The cast holds because entry 1 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // The writer hands over a raw List, so each item is cast to ReadStudent before its own
          // marshaller is passed on.
          writer.writeList($responseFields[2], readStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((ReadStudent) $item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[3], collectedStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((CollectedStudent) $item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[4], uncollectedStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((UncollectedStudent) $item).marshaller());
              }
            }
          });
          // A null status is written as null rather than calling rawValue() on it.
          writer.writeString($responseFields[5], aiSearchStatus != null ? aiSearchStatus.rawValue() : null);
          // remindExpiration is an Integer and may be null; it is passed to the writer without
          // unboxing.
          writer.writeInt($responseFields[6], remindExpiration);
          writer.writeString($responseFields[7], autoRemindMsg);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Lists appear through their own toString(), so long student lists make this string long;
        // it is still built only once per object.
        $toString = "Activity{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "readStudents=" + readStudents + ", "
          + "collectedStudents=" + collectedStudents + ", "
          + "uncollectedStudents=" + uncollectedStudents + ", "
          + "aiSearchStatus=" + aiSearchStatus + ", "
          + "remindExpiration=" + remindExpiration + ", "
          + "autoRemindMsg=" + autoRemindMsg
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
        // Compares all eight fields. Lists use List.equals, so the same students in a different
        // order make the objects unequal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.readStudents == null) ? (that.readStudents == null) : this.readStudents.equals(that.readStudents))
         && ((this.collectedStudents == null) ? (that.collectedStudents == null) : this.collectedStudents.equals(that.collectedStudents))
         && ((this.uncollectedStudents == null) ? (that.uncollectedStudents == null) : this.uncollectedStudents.equals(that.uncollectedStudents))
         && ((this.aiSearchStatus == null) ? (that.aiSearchStatus == null) : this.aiSearchStatus.equals(that.aiSearchStatus))
         && ((this.remindExpiration == null) ? (that.remindExpiration == null) : this.remindExpiration.equals(that.remindExpiration))
         && ((this.autoRemindMsg == null) ? (that.autoRemindMsg == null) : this.autoRemindMsg.equals(that.autoRemindMsg));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eight multiply-then-xor rounds, one per field in declaration order. A null field adds 0 in
      // its round but is still multiplied by later rounds, so position affects the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (readStudents == null) ? 0 : readStudents.hashCode();
        h *= 1000003;
        h ^= (collectedStudents == null) ? 0 : collectedStudents.hashCode();
        h *= 1000003;
        h ^= (uncollectedStudents == null) ? 0 : uncollectedStudents.hashCode();
        h *= 1000003;
        h ^= (aiSearchStatus == null) ? 0 : aiSearchStatus.hashCode();
        h *= 1000003;
        h ^= (remindExpiration == null) ? 0 : remindExpiration.hashCode();
        h *= 1000003;
        h ^= (autoRemindMsg == null) ? 0 : autoRemindMsg.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shallow copy: the builder receives the same list references and enum value rather than
     * copies.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .readStudents(this.readStudents)
        .collectedStudents(this.collectedStudents)
        .uncollectedStudents(this.uncollectedStudents)
        .aiSearchStatus(this.aiSearchStatus)
        .remindExpiration(this.remindExpiration)
        .autoRemindMsg(this.autoRemindMsg);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      /**
       * Every setter accepts null; only build() requires __typename.
       */
      private String __typename;

      private String id;

      private List<ReadStudent> readStudents;

      private List<CollectedStudent> collectedStudents;

      private List<UncollectedStudent> uncollectedStudents;

      private ActivityAiSearchStatusEnum aiSearchStatus;

      private Integer remindExpiration;

      private String autoRemindMsg;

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

      public Builder readStudents(List<ReadStudent> readStudents) {
        this.readStudents = readStudents;
        return this;
      }

      public Builder collectedStudents(List<CollectedStudent> collectedStudents) {
        this.collectedStudents = collectedStudents;
        return this;
      }

      public Builder uncollectedStudents(List<UncollectedStudent> uncollectedStudents) {
        this.uncollectedStudents = uncollectedStudents;
        return this;
      }

      public Builder aiSearchStatus(ActivityAiSearchStatusEnum aiSearchStatus) {
        this.aiSearchStatus = aiSearchStatus;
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

      public Activity build() {
        // Throws a null-pointer error when __typename was never set, before the constructor would
        // repeat the same check.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Activity(__typename, id, readStudents, collectedStudents, uncollectedStudents, aiSearchStatus, remindExpiration, autoRemindMsg);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Activity> {
      /**
       * One mapper per student kind, created with this Activity.Mapper and reused for every item
       * of its list.
       */
      final ReadStudent.Mapper readStudentFieldMapper = new ReadStudent.Mapper();

      final CollectedStudent.Mapper collectedStudentFieldMapper = new CollectedStudent.Mapper();

      final UncollectedStudent.Mapper uncollectedStudentFieldMapper = new UncollectedStudent.Mapper();

      @Override
      public Activity map(ResponseReader reader) {
        // Reads run in descriptor order 0 to 7, the same order the marshaller writes.
        final String __typename = reader.readString($responseFields[0]);
        // Reading through the custom-type field lets the ID scalar adapter turn the raw value into
        // a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // For each element of the readStudents list, the list reader opens the nested object and
        // passes it to readStudentFieldMapper.
        final List<ReadStudent> readStudents = reader.readList($responseFields[2], new ResponseReader.ListReader<ReadStudent>() {
          @Override
          public ReadStudent read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ReadStudent>() {
              @Override
              public ReadStudent read(ResponseReader reader) {
                return readStudentFieldMapper.map(reader);
              }
            });
          }
        });
        // Same pattern as readStudents, using descriptor 3 and the collected-student mapper.
        final List<CollectedStudent> collectedStudents = reader.readList($responseFields[3], new ResponseReader.ListReader<CollectedStudent>() {
          @Override
          public CollectedStudent read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CollectedStudent>() {
              @Override
              public CollectedStudent read(ResponseReader reader) {
                return collectedStudentFieldMapper.map(reader);
              }
            });
          }
        });
        // Same pattern with descriptor 4. Each uncollected student's mapper reads further nested
        // lists of its own.
        final List<UncollectedStudent> uncollectedStudents = reader.readList($responseFields[4], new ResponseReader.ListReader<UncollectedStudent>() {
          @Override
          public UncollectedStudent read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<UncollectedStudent>() {
              @Override
              public UncollectedStudent read(ResponseReader reader) {
                return uncollectedStudentFieldMapper.map(reader);
              }
            });
          }
        });
        // The status arrives as a string. null stays null, and only a non-null string goes through
        // safeValueOf.
        final String aiSearchStatusStr = reader.readString($responseFields[5]);
        final ActivityAiSearchStatusEnum aiSearchStatus;
        if (aiSearchStatusStr != null) {
          aiSearchStatus = ActivityAiSearchStatusEnum.safeValueOf(aiSearchStatusStr);
        } else {
          aiSearchStatus = null;
        }
        // An Integer read, so a missing or null value stays null instead of becoming 0.
        final Integer remindExpiration = reader.readInt($responseFields[6]);
        final String autoRemindMsg = reader.readString($responseFields[7]);
        // The constructor rejects a null __typename, so a response object that lacks it fails at
        // this point.
        return new Activity(__typename, id, readStudents, collectedStudents, uncollectedStudents, aiSearchStatus, remindExpiration, autoRemindMsg);
      }
    }
  }

  /**
   * Element of readStudents; only __typename and id are selected for these students.
   */
  public static class ReadStudent {
    /**
     * Two descriptors. Index 1 must stay a custom-type field for the casts in the marshaller and
     * the Mapper to hold.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * As in every model here, __typename is mandatory and id is optional.
     */
    public ReadStudent(String __typename, String id) {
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
          // id goes back through the ID custom type, mirroring readCustomType in the Mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ReadStudent{"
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
      if (o instanceof ReadStudent) {
        ReadStudent that = (ReadStudent) o;
        // No null test on __typename, which the constructor guarantees. Two null ids count as
        // equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: with __typename hash t and a null id, h = ((1000003 ^ t) * 1000003) ^ 0, and
      // the product wraps on int overflow.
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
      // Copies both fields into a new builder, so build() returns an equal ReadStudent.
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

      public ReadStudent build() {
        // An empty builder fails here because __typename defaults to null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new ReadStudent(__typename, id);
      }
    }

    /**
     * Holds no nested mappers because ReadStudent has no object fields; map() simply reads two
     * values and constructs.
     */
    public static final class Mapper implements ResponseFieldMapper<ReadStudent> {
      @Override
      public ReadStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new ReadStudent(__typename, id);
      }
    }
  }

  /**
   * Element of collectedStudents; adds name and avatarUrl to the identity fields.
   */
  public static class CollectedStudent {
    /**
     * Indices 2 and 3 are plain strings, read with readString and written with writeString.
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
     * name and avatarUrl may be null. The constructor checks only __typename and changes no value.
     */
    public CollectedStudent(String __typename, String id, String name, String avatarUrl) {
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
          // Write order 0 to 3 matches the read order in Mapper.map().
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
        $toString = "CollectedStudent{"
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
      if (o instanceof CollectedStudent) {
        CollectedStudent that = (CollectedStudent) o;
        // A student with a null name equals another only when that one's name is null too, and
        // likewise for avatarUrl.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds for four fields. If name and avatarUrl are both null, the last two rounds only
      // multiply by 1000003 and xor with 0.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all four fields, so toBuilder().build() gives an object equal to this one.
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .avatarUrl(this.avatarUrl);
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

      public CollectedStudent build() {
        // __typename is the only field build() checks; the other three may be left unset.
        Utils.checkNotNull(__typename, "__typename == null");
        return new CollectedStudent(__typename, id, name, avatarUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CollectedStudent> {
      @Override
      public CollectedStudent map(ResponseReader reader) {
        // Strings are read in descriptor order; a null name or avatarUrl passes through unchanged.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new CollectedStudent(__typename, id, name, avatarUrl);
      }
    }
  }

  /**
   * Richest student element: besides the identity fields it carries the images linked to this
   * activity, their count as reported by the response, and a list of records each holding an
   * image.
   */
  public static class UncollectedStudent {
    /**
     * Entries 5 and 6 take activityId from the $id variable, the same value the root activity
     * query uses. Entry 7 takes no arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("childId", "childId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("teacherActivityStudentAiImages", "teacherActivityStudentAiImages", new UnmodifiableMapBuilder<String, Object>(1)
          .put("activityId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("teacherActivityStudentAiImagesCount", "teacherActivityStudentAiImagesCount", new UnmodifiableMapBuilder<String, Object>(1)
          .put("activityId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("studentAiImageRps", "studentAiImageRps", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String childId;

    final String name;

    final String avatarUrl;

    /**
     * Images filtered by the same activity id that the query was built with.
     */
    final List<TeacherActivityStudentAiImage> teacherActivityStudentAiImages;

    /**
     * Held separately from the list and never computed from its size in this class, so callers
     * read whatever number the response carried.
     */
    final Integer teacherActivityStudentAiImagesCount;

    final List<StudentAiImageRp> studentAiImageRps;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores both nested lists by reference; only __typename is checked.
     */
    public UncollectedStudent(String __typename, String id, String childId, String name, String avatarUrl, List<TeacherActivityStudentAiImage> teacherActivityStudentAiImages, Integer teacherActivityStudentAiImagesCount, List<StudentAiImageRp> studentAiImageRps) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.childId = childId;
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.teacherActivityStudentAiImages = teacherActivityStudentAiImages;
      this.teacherActivityStudentAiImagesCount = teacherActivityStudentAiImagesCount;
      this.studentAiImageRps = studentAiImageRps;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String childId() {
      return this.childId;
    }

    public String name() {
      return this.name;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public List<TeacherActivityStudentAiImage> teacherActivityStudentAiImages() {
      return this.teacherActivityStudentAiImages;
    }

    public Integer teacherActivityStudentAiImagesCount() {
      return this.teacherActivityStudentAiImagesCount;
    }

    public List<StudentAiImageRp> studentAiImageRps() {
      return this.studentAiImageRps;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields 0 to 4 are scalars; 5 and 7 are lists whose items write themselves through
          // their own marshallers.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], childId);
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], avatarUrl);
          // Each image is cast from the raw List element and its marshaller is handed to the item
          // writer.
          writer.writeList($responseFields[5], teacherActivityStudentAiImages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((TeacherActivityStudentAiImage) $item).marshaller());
              }
            }
          });
          // The count is written as an Integer, null included.
          writer.writeInt($responseFields[6], teacherActivityStudentAiImagesCount);
          // Each record's marshaller in turn writes its nested Image object.
          writer.writeList($responseFields[7], studentAiImageRps, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((StudentAiImageRp) $item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Includes both nested lists through their toString(), each item of which caches its own
        // string.
        $toString = "UncollectedStudent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "childId=" + childId + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "teacherActivityStudentAiImages=" + teacherActivityStudentAiImages + ", "
          + "teacherActivityStudentAiImagesCount=" + teacherActivityStudentAiImagesCount + ", "
          + "studentAiImageRps=" + studentAiImageRps
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UncollectedStudent) {
        UncollectedStudent that = (UncollectedStudent) o;
        // All eight fields take part, so two students with the same id but different image lists
        // are unequal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.childId == null) ? (that.childId == null) : this.childId.equals(that.childId))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.teacherActivityStudentAiImages == null) ? (that.teacherActivityStudentAiImages == null) : this.teacherActivityStudentAiImages.equals(that.teacherActivityStudentAiImages))
         && ((this.teacherActivityStudentAiImagesCount == null) ? (that.teacherActivityStudentAiImagesCount == null) : this.teacherActivityStudentAiImagesCount.equals(that.teacherActivityStudentAiImagesCount))
         && ((this.studentAiImageRps == null) ? (that.studentAiImageRps == null) : this.studentAiImageRps.equals(that.studentAiImageRps));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case for the count round: Integer.hashCode returns the value, so a count of 3 is
      // xored in as 3 before the final multiply by 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (childId == null) ? 0 : childId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (teacherActivityStudentAiImages == null) ? 0 : teacherActivityStudentAiImages.hashCode();
        h *= 1000003;
        h ^= (teacherActivityStudentAiImagesCount == null) ? 0 : teacherActivityStudentAiImagesCount.hashCode();
        h *= 1000003;
        h ^= (studentAiImageRps == null) ? 0 : studentAiImageRps.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The builder receives the same nested list references, not copies.
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .childId(this.childId)
        .name(this.name)
        .avatarUrl(this.avatarUrl)
        .teacherActivityStudentAiImages(this.teacherActivityStudentAiImages)
        .teacherActivityStudentAiImagesCount(this.teacherActivityStudentAiImagesCount)
        .studentAiImageRps(this.studentAiImageRps);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      /**
       * Mirror of the eight model fields; all start null until set.
       */
      private String __typename;

      private String id;

      private String childId;

      private String name;

      private String avatarUrl;

      private List<TeacherActivityStudentAiImage> teacherActivityStudentAiImages;

      private Integer teacherActivityStudentAiImagesCount;

      private List<StudentAiImageRp> studentAiImageRps;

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

      public Builder childId(String childId) {
        this.childId = childId;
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

      public Builder teacherActivityStudentAiImages(List<TeacherActivityStudentAiImage> teacherActivityStudentAiImages) {
        this.teacherActivityStudentAiImages = teacherActivityStudentAiImages;
        return this;
      }

      public Builder teacherActivityStudentAiImagesCount(Integer teacherActivityStudentAiImagesCount) {
        this.teacherActivityStudentAiImagesCount = teacherActivityStudentAiImagesCount;
        return this;
      }

      public Builder studentAiImageRps(List<StudentAiImageRp> studentAiImageRps) {
        this.studentAiImageRps = studentAiImageRps;
        return this;
      }

      public UncollectedStudent build() {
        // Only __typename is enforced; unset lists stay null rather than becoming empty.
        Utils.checkNotNull(__typename, "__typename == null");
        return new UncollectedStudent(__typename, id, childId, name, avatarUrl, teacherActivityStudentAiImages, teacherActivityStudentAiImagesCount, studentAiImageRps);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UncollectedStudent> {
      /**
       * Two nested mappers held for the life of this mapper and reused for every uncollected
       * student it reads.
       */
      final TeacherActivityStudentAiImage.Mapper teacherActivityStudentAiImageFieldMapper = new TeacherActivityStudentAiImage.Mapper();

      final StudentAiImageRp.Mapper studentAiImageRpFieldMapper = new StudentAiImageRp.Mapper();

      @Override
      public UncollectedStudent map(ResponseReader reader) {
        // Scalars 0 to 4 are read before the lists, matching the marshaller's order.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String childId = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String avatarUrl = reader.readString($responseFields[4]);
        // Each list item is read as a nested object and mapped by
        // teacherActivityStudentAiImageFieldMapper.
        final List<TeacherActivityStudentAiImage> teacherActivityStudentAiImages = reader.readList($responseFields[5], new ResponseReader.ListReader<TeacherActivityStudentAiImage>() {
          @Override
          public TeacherActivityStudentAiImage read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TeacherActivityStudentAiImage>() {
              @Override
              public TeacherActivityStudentAiImage read(ResponseReader reader) {
                return teacherActivityStudentAiImageFieldMapper.map(reader);
              }
            });
          }
        });
        // Read as a separate field; it is not checked against the size of the list read above.
        final Integer teacherActivityStudentAiImagesCount = reader.readInt($responseFields[6]);
        // Each record's mapper reads its nested image through Image.Mapper.
        final List<StudentAiImageRp> studentAiImageRps = reader.readList($responseFields[7], new ResponseReader.ListReader<StudentAiImageRp>() {
          @Override
          public StudentAiImageRp read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<StudentAiImageRp>() {
              @Override
              public StudentAiImageRp read(ResponseReader reader) {
                return studentAiImageRpFieldMapper.map(reader);
              }
            });
          }
        });
        // Fails on a null __typename; any other missing field simply stays null.
        return new UncollectedStudent(__typename, id, childId, name, avatarUrl, teacherActivityStudentAiImages, teacherActivityStudentAiImagesCount, studentAiImageRps);
      }
    }
  }

  /**
   * Image entry under an uncollected student, carrying url and an integer rotation.
   */
  public static class TeacherActivityStudentAiImage {
    /**
     * Index 3 is read with readInt and written with writeInt; the other indices are two strings
     * and one ID.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * Nullable Integer; no range is enforced here, so any int the response carries is kept.
     */
    final Integer rotation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TeacherActivityStudentAiImage(String __typename, String id, String url, Integer rotation) {
      // __typename is required; id, url and rotation may each be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
      this.rotation = rotation;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public Integer rotation() {
      return this.rotation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          // A null rotation is passed through to the writer without unboxing.
          writer.writeInt($responseFields[3], rotation);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TeacherActivityStudentAiImage{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "rotation=" + rotation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherActivityStudentAiImage) {
        TeacherActivityStudentAiImage that = (TeacherActivityStudentAiImage) o;
        // rotation compares with Integer.equals, so two boxed 90 values are equal even when they
        // are different objects.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.rotation == null) ? (that.rotation == null) : this.rotation.equals(that.rotation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: Integer 90 hashes to 90, so the last round is h * 1000003 ^ 90.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (rotation == null) ? 0 : rotation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all four fields into the new builder.
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url)
        .rotation(this.rotation);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private Integer rotation;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder rotation(Integer rotation) {
        this.rotation = rotation;
        return this;
      }

      public TeacherActivityStudentAiImage build() {
        // Rejects a missing __typename before constructing.
        Utils.checkNotNull(__typename, "__typename == null");
        return new TeacherActivityStudentAiImage(__typename, id, url, rotation);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherActivityStudentAiImage> {
      @Override
      public TeacherActivityStudentAiImage map(ResponseReader reader) {
        // Reads the four descriptors in order and builds the image; rotation stays null if absent.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Integer rotation = reader.readInt($responseFields[3]);
        return new TeacherActivityStudentAiImage(__typename, id, url, rotation);
      }
    }
  }

  /**
   * Record that pairs its own id with one nested Image object, which may be null.
   */
  public static class StudentAiImageRp {
    /**
     * Entry 2 is an object field: Image.Mapper reads it, and Image's marshaller writes it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Image image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public StudentAiImageRp(String __typename, String id, Image image) {
      // image is stored by reference; it is not copied or checked.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Image image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // A null image is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[2], image != null ? image.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StudentAiImageRp{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StudentAiImageRp) {
        StudentAiImageRp that = (StudentAiImageRp) o;
        // Nested images compare through Image.equals, field by field.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The image round uses Image.hashCode(), which is cached inside the Image.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The copy shares the same Image reference.
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .image(this.image);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Image image;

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

      public Builder image(Image image) {
        this.image = image;
        return this;
      }

      /**
       * Same pattern as Data.Builder.activity(Mutator): edit the existing image's builder or start
       * an empty one, whose build() throws unless the mutator sets __typename.
       */
      public Builder image(Mutator<Image.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image.Builder builder = this.image != null ? this.image.toBuilder() : Image.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      public StudentAiImageRp build() {
        // Only __typename is required; a record without an image builds fine.
        Utils.checkNotNull(__typename, "__typename == null");
        return new StudentAiImageRp(__typename, id, image);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<StudentAiImageRp> {
      /**
       * Reused for every record this mapper reads.
       */
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public StudentAiImageRp map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // The nested reader forwards to imageFieldMapper.
        final Image image = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        // The constructor rejects a null __typename read at index 0.
        return new StudentAiImageRp(__typename, id, image);
      }
    }
  }

  /**
   * Leaf of the response tree: no nested objects, so its Mapper needs no helper mappers.
   */
  public static class Image {
    /**
     * Three descriptors; index 1 is the only custom-type field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(String __typename, String id, String url) {
      // Checks __typename and stores id and url as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same 0 to 2 order that Mapper.map() reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        // Two images are equal when typename, id and url all match, with null matching only null.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: with __typename hash t and null id and url, h = (((1000003 ^ t) * 1000003) *
      // 1000003), wrapping on int overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies the three fields, used by StudentAiImageRp.Builder.image(Mutator) as its starting
      // point.
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Image build() {
        // The empty builder from Image.builder() fails here unless __typename was set.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, id, url);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        // Reads __typename, then the id through the ID adapter, then url, and builds the image.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Image(__typename, id, url);
      }
    }
  }
}
