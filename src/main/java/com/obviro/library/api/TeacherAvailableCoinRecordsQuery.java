/*
 * Sends a GraphQL query for the coin records available in one class, identified by clazzId, and
 * turns the JSON reply into immutable Java objects. The query holds a Variables object, which
 * writes clazzId as an ID custom scalar when the request is sent. parse passes the response source
 * to SimpleOperationResponseParser, which drives Data.Mapper through responseFieldMapper().
 * Data.Mapper reads the single list field and hands each element to
 * TeacherAvailableCoinRecord.Mapper, which reads six scalar fields by position in its
 * $responseFields table. The marshaller methods write the same fields back out, and the builders
 * make changed copies.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class TeacherAvailableCoinRecordsQuery
    implements Query<TeacherAvailableCoinRecordsQuery.Data, TeacherAvailableCoinRecordsQuery.Data, TeacherAvailableCoinRecordsQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class computes or checks it.
   */
  public static final String OPERATION_ID = "1773c6c1bf43720c76a2e449171d3f1663ae05061dd559ab0d832cb6579088f4";

  /**
   * Minified once, when the class loads. The fields selected here must stay in step with
   * TeacherAvailableCoinRecord.$responseFields, because the mapper reads the reply by those
   * response names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TeacherAvailableCoinRecordsQuery($clazzId:ID!) {\n"
        + "  teacherAvailableCoinRecords(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    bonusCoins\n"
        + "    id\n"
        + "    isReceived\n"
        + "    title\n"
        + "    expirationReminder\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "TeacherAvailableCoinRecordsQuery";
    }
  };

  private final TeacherAvailableCoinRecordsQuery.Variables variables;

  /**
   * A null clazzId fails here through Utils.checkNotNull, so Variables never holds null.
   */
  public TeacherAvailableCoinRecordsQuery(String clazzId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new TeacherAvailableCoinRecordsQuery.Variables(clazzId);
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
   * The query's data type and its wrapped type are the same class, so no conversion is needed and
   * the argument is returned as is.
   */
  @Override
  public TeacherAvailableCoinRecordsQuery.Data wrapData(TeacherAvailableCoinRecordsQuery.Data data) {
    return data;
  }

  @Override
  public TeacherAvailableCoinRecordsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TeacherAvailableCoinRecordsQuery.Data> responseFieldMapper() {
    return new TeacherAvailableCoinRecordsQuery.Data.Mapper();
  }

  /**
   * Uses the default scalar adapters; callers that registered their own adapters for custom
   * scalars should call the two-argument overload.
   */
  @Override
  public Response<TeacherAvailableCoinRecordsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<TeacherAvailableCoinRecordsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Passing this lets the parser get the mapper from responseFieldMapper() and tie the response
    // to this operation.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * clazzId may be set any number of times and the last value wins; an unset or null id fails only
   * in build(), not in the setter.
   */
  public static final class Builder {
    private String clazzId;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public TeacherAvailableCoinRecordsQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new TeacherAvailableCoinRecordsQuery(clazzId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    /**
     * Filled once in the constructor with the single clazzId entry; LinkedHashMap keeps insertion
     * order, and transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String clazzId) {
      this.clazzId = clazzId;
      this.valueMap.put("clazzId", clazzId);
    }

    public String clazzId() {
      return clazzId;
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
          // Written as the ID custom type, not as a plain string, to match the $clazzId:ID!
          // declaration in the query document.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map makes the server field take clazzId from the variable named clazzId rather
     * than from a literal. The true flag marks the list as optional, so the reply may carry null
     * for it.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forList("teacherAvailableCoinRecords", "teacherAvailableCoinRecords", new UnmodifiableMapBuilder<String, Object>(1)
          .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazzId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, because the field is optional and the constructor does not check it; the
     * builder code also treats elements as possibly null.
     */
    final List<TeacherAvailableCoinRecord> teacherAvailableCoinRecords;

    public Data(List<TeacherAvailableCoinRecord> teacherAvailableCoinRecords) {
      this.teacherAvailableCoinRecords = teacherAvailableCoinRecords;
    }

    public List<TeacherAvailableCoinRecord> teacherAvailableCoinRecords() {
      return this.teacherAvailableCoinRecords;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each item is cast to TeacherAvailableCoinRecord and written through that record's own
          // marshaller, so the elements keep the field order of its table.
          writer.writeList($responseFields[0], teacherAvailableCoinRecords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((TeacherAvailableCoinRecord) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily and cached; two threads racing here build equal strings, and volatile makes
      // the stored one visible to both.
      if ($toString == null) {
        $toString = "Data{"
          + "teacherAvailableCoinRecords=" + teacherAvailableCoinRecords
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
        return ((this.teacherAvailableCoinRecords == null) ? (that.teacherAvailableCoinRecords == null) : this.teacherAvailableCoinRecords.equals(that.teacherAvailableCoinRecords));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized on the first call, which assumes the list is not changed afterwards. Example:
      // with a null list, h = 1 * 1000003 = 1000003, XOR 0 gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (teacherAvailableCoinRecords == null) ? 0 : teacherAvailableCoinRecords.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new Builder()
        .teacherAvailableCoinRecords(teacherAvailableCoinRecords);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<TeacherAvailableCoinRecord> teacherAvailableCoinRecords;

      Builder() {
      }

      public Builder teacherAvailableCoinRecords(List<TeacherAvailableCoinRecord> teacherAvailableCoinRecords) {
        this.teacherAvailableCoinRecords = teacherAvailableCoinRecords;
        return this;
      }

      /**
       * Turns each current record into a builder, keeping nulls in place, and lets the mutator
       * add, remove, reorder or edit them. It then builds each one into a new list. A null list
       * starts the mutator with an empty list. A builder left without a required field makes
       * build() throw here.
       */
      public Builder teacherAvailableCoinRecords(Mutator<List<TeacherAvailableCoinRecord.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<TeacherAvailableCoinRecord.Builder> items = new ArrayList<>();
        if (this.teacherAvailableCoinRecords != null) {
          for (TeacherAvailableCoinRecord teacherAvailableCoinRecordsItem : this.teacherAvailableCoinRecords) {
            items.add(teacherAvailableCoinRecordsItem != null ? teacherAvailableCoinRecordsItem.toBuilder() : null);
          }
        }
        mutator.accept(items);
        List<TeacherAvailableCoinRecord> itemsCopy = new ArrayList<>();
        for (TeacherAvailableCoinRecord.Builder item : items) {
          itemsCopy.add(item != null ? item.build() : null);
        }
        this.teacherAvailableCoinRecords = itemsCopy;
        return this;
      }

      public TeacherAvailableCoinRecordsQuery.Data build() {
        return new Data(teacherAvailableCoinRecords);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One element mapper is created per Data.Mapper and reused for every list item.
       */
      final TeacherAvailableCoinRecord.Mapper teacherAvailableCoinRecordFieldMapper = new TeacherAvailableCoinRecord.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as a nested object, and its fields are read by the shared
        // element mapper.
        final List<TeacherAvailableCoinRecord> teacherAvailableCoinRecords = reader.readList($responseFields[0], new ResponseReader.ListReader<TeacherAvailableCoinRecord>() {
          @Override
          public TeacherAvailableCoinRecord read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TeacherAvailableCoinRecord>() {
              @Override
              public TeacherAvailableCoinRecord read(ResponseReader reader) {
                return teacherAvailableCoinRecordFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(teacherAvailableCoinRecords);
      }
    }
  }

  public static class TeacherAvailableCoinRecord {
    /**
     * All six fields are marked not optional. The marshaller and mapper index this array by
     * position, so inserting an entry shifts every later index and both must be updated together.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("bonusCoins", "bonusCoins", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isReceived", "isReceived", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("expirationReminder", "expirationReminder", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int bonusCoins;

    final String id;

    final boolean isReceived;

    final String title;

    final String expirationReminder;

    public TeacherAvailableCoinRecord(String __typename, int bonusCoins, String id,
        boolean isReceived, String title, String expirationReminder) {
      // The four reference fields are rejected when null; bonusCoins and isReceived are primitives
      // and always hold a value.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bonusCoins = bonusCoins;
      this.id = Utils.checkNotNull(id, "id == null");
      this.isReceived = isReceived;
      this.title = Utils.checkNotNull(title, "title == null");
      this.expirationReminder = Utils.checkNotNull(expirationReminder, "expirationReminder == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int bonusCoins() {
      return this.bonusCoins;
    }

    public String id() {
      return this.id;
    }

    public boolean isReceived() {
      return this.isReceived;
    }

    public String title() {
      return this.title;
    }

    public String expirationReminder() {
      return this.expirationReminder;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], bonusCoins);
          // The cast is needed because writeCustom takes a CustomTypeField, which is what
          // forCustomType created at index 2.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], id);
          writer.writeBoolean($responseFields[3], isReceived);
          writer.writeString($responseFields[4], title);
          writer.writeString($responseFields[5], expirationReminder);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TeacherAvailableCoinRecord{"
          + "__typename=" + __typename + ", "
          + "bonusCoins=" + bonusCoins + ", "
          + "id=" + id + ", "
          + "isReceived=" + isReceived + ", "
          + "title=" + title + ", "
          + "expirationReminder=" + expirationReminder
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherAvailableCoinRecord) {
        TeacherAvailableCoinRecord that = (TeacherAvailableCoinRecord) o;
        // No null checks are needed because the constructor guarantees the four string fields are
        // non-null.
        return this.__typename.equals(that.__typename)
         && this.bonusCoins == that.bonusCoins
         && this.id.equals(that.id)
         && this.isReceived == that.isReceived
         && this.title.equals(that.title)
         && this.expirationReminder.equals(that.expirationReminder);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field, in declaration order.
      // bonusCoins is XORed as its raw int value. Boolean.hashCode gives 1231 for true and 1237
      // for false. Example: the first step gives 1 * 1000003 XOR __typename.hashCode().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= bonusCoins;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isReceived).hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= expirationReminder.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .bonusCoins(bonusCoins)
        .id(id)
        .isReceived(isReceived)
        .title(title)
        .expirationReminder(expirationReminder);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * If never set, bonusCoins defaults to 0 and isReceived to false; only the four string fields
     * are required in build().
     */
    public static final class Builder {
      private String __typename;

      private int bonusCoins;

      private String id;

      private boolean isReceived;

      private String title;

      private String expirationReminder;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder bonusCoins(int bonusCoins) {
        this.bonusCoins = bonusCoins;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder isReceived(boolean isReceived) {
        this.isReceived = isReceived;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder expirationReminder(String expirationReminder) {
        this.expirationReminder = expirationReminder;
        return this;
      }

      public TeacherAvailableCoinRecord build() {
        // Checked here so a missing field fails with a named message before the constructor runs
        // its own identical checks.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(title, "title == null");
        Utils.checkNotNull(expirationReminder, "expirationReminder == null");
        return new TeacherAvailableCoinRecord(__typename, bonusCoins, id, isReceived, title, expirationReminder);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherAvailableCoinRecord> {
      @Override
      public TeacherAvailableCoinRecord map(ResponseReader reader) {
        // Reads follow the order and types of $responseFields; a mismatch between index and reader
        // method would read the wrong field or type.
        final String __typename = reader.readString($responseFields[0]);
        final int bonusCoins = reader.readInt($responseFields[1]);
        // The cast selects the custom-type read, and the ID value is assigned as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final boolean isReceived = reader.readBoolean($responseFields[3]);
        final String title = reader.readString($responseFields[4]);
        final String expirationReminder = reader.readString($responseFields[5]);
        // A null read for any of the four string fields makes the constructor throw.
        return new TeacherAvailableCoinRecord(__typename, bonusCoins, id, isReceived, title, expirationReminder);
      }
    }
  }
}
