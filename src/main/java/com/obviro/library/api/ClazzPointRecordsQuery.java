/*
 * Describes a GraphQL query that fetches the point records of one class, optionally narrowed to
 * one term, and turns the JSON reply into immutable value objects. A caller builds the query
 * through Builder or the constructor, which wrap the two arguments in Variables; Variables
 * supplies them to the client both as a value map and through a marshaller that writes them as ID
 * scalars. On reply, parse hands the source to SimpleOperationResponseParser, which uses
 * responseFieldMapper() so that Data.Mapper reads the list and delegates each element to
 * ClazzPointRecord.Mapper. Data and ClazzPointRecord can be written back out through their
 * marshallers, copied and edited through toBuilder, and they lazily cache their toString and
 * hashCode results.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** operation clazzPointRecordsQuery */
public final class ClazzPointRecordsQuery implements Query<ClazzPointRecordsQuery.Data, ClazzPointRecordsQuery.Data, ClazzPointRecordsQuery.Variables> {
  /**
   * Fixed identifier handed back unchanged by operationId(); nothing in this class derives it from
   * the document text.
   */
  public static final String OPERATION_ID = "1e87007da900a7b1652cfaaf53f55b46036a4c10136c4ef356e8d2fdb0370a75";

  /**
   * Minified once when the class loads; $clazzId is declared required (ID!) while $termId may be
   * left out, which matches Variables putting termId in its map only when its Input is defined.
   * The selection set here must stay in step with ClazzPointRecord.$responseFields, since the
   * mapper reads exactly those fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query clazzPointRecordsQuery($clazzId:ID!, $termId:ID) {\n"
        + "  clazzPointRecords(clazzId:$clazzId, termId:$termId) {\n"
        + "    __typename\n"
        + "    bonusPoints\n"
        + "    clazzId\n"
        + "    description\n"
        + "    gradeId\n"
        + "    termId\n"
        + "    createdAt\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance, so every query object reports the same operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "clazzPointRecordsQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so the arguments of a query object are fixed
   * for its whole life.
   */
  private final ClazzPointRecordsQuery.Variables variables;

  /**
   * Both arguments must be non-null; an unspecified term is expressed as Input.absent() rather
   * than as null, and Builder starts termId that way.
   */
  public ClazzPointRecordsQuery(@NotNull String clazzId, @NotNull Input<String> termId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(termId, "termId == null");
    variables = new ClazzPointRecordsQuery.Variables(clazzId, termId);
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
  public ClazzPointRecordsQuery.Data wrapData(ClazzPointRecordsQuery.Data data) {
    return data;
  }

  @Override
  public ClazzPointRecordsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ClazzPointRecordsQuery.Data> responseFieldMapper() {
    // A fresh mapper per call; it holds its own ClazzPointRecord.Mapper for the list items.
    return new ClazzPointRecordsQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ClazzPointRecordsQuery.Data> parse(BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the response JSON and builds Data through responseFieldMapper(), using the
    // given adapters for custom scalars such as ID.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ClazzPointRecordsQuery.Data> parse(BufferedSource source) throws
      IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT, so no caller-registered scalar adapters take part
    // in this overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * 积分记录
   */
  public static class ClazzPointRecord  {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("bonusPoints", "bonusPoints", null, false, Collections.emptyList()),
      ResponseField.forInt("clazzId", "clazzId", null, false, Collections.emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.emptyList()),
      ResponseField.forInt("gradeId", "gradeId", null, false, Collections.emptyList()),
      ResponseField.forInt("termId", "termId", null, false, Collections.emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * 积分
     */
    final int bonusPoints;

    /**
     * 班级id
     */
    final int clazzId;

    /**
     * 描述
     */
    @NotNull
    final String description;

    /**
     * 年级id
     */
    final int gradeId;

    /**
     * 学期id
     */
    final int termId;

    /**
     * 创建时间
     */
    @Nullable
    final String createdAt;

    /**
     * Lazily filled caches; they stay valid because every field they are derived from is final,
     * and transient keeps them out of serialized form.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because 0 is a legitimate hash value and cannot double as the "not
     * computed yet" marker.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the two string fields are checked, since the ints are primitives and createdAt is
     * allowed to be null.
     */
    public ClazzPointRecord(@NotNull String __typename, int bonusPoints, int clazzId,
        @NotNull String description, int gradeId, int termId, @Nullable String createdAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bonusPoints = bonusPoints;
      this.clazzId = clazzId;
      this.description = Utils.checkNotNull(description, "description == null");
      this.gradeId = gradeId;
      this.termId = termId;
      this.createdAt = createdAt;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * 积分
     */
    public int bonusPoints() {
      return this.bonusPoints;
    }

    /**
     * 班级id
     */
    public int clazzId() {
      return this.clazzId;
    }

    /**
     * 描述
     */
    @NotNull
    public String description() {
      return this.description;
    }

    /**
     * 年级id
     */
    public int gradeId() {
      return this.gradeId;
    }

    /**
     * 学期id
     */
    public int termId() {
      return this.termId;
    }

    /**
     * 创建时间
     */
    @Nullable
    public String createdAt() {
      return this.createdAt;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes each field against its $responseFields entry in the same order the Mapper reads
      // them, so a record written here can be read back into an equal record.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ClazzPointRecord.this.__typename);
          writer.writeInt($responseFields[1], ClazzPointRecord.this.bonusPoints);
          writer.writeInt($responseFields[2], ClazzPointRecord.this.clazzId);
          writer.writeString($responseFields[3], ClazzPointRecord.this.description);
          writer.writeInt($responseFields[4], ClazzPointRecord.this.gradeId);
          writer.writeInt($responseFields[5], ClazzPointRecord.this.termId);
          writer.writeString($responseFields[6], ClazzPointRecord.this.createdAt);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at the same time; each produces the same text, so
      // the race only costs repeated work.
      if ($toString == null) {
        $toString = "ClazzPointRecord{"
          + "__typename=" + __typename + ", "
          + "bonusPoints=" + bonusPoints + ", "
          + "clazzId=" + clazzId + ", "
          + "description=" + description + ", "
          + "gradeId=" + gradeId + ", "
          + "termId=" + termId + ", "
          + "createdAt=" + createdAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Uses instanceof and the class is not final, so a subclass instance holding the same values
      // also compares equal.
      if (o instanceof ClazzPointRecord) {
        ClazzPointRecord that = (ClazzPointRecord) o;
        return this.__typename.equals(that.__typename)
         && this.bonusPoints == that.bonusPoints
         && this.clazzId == that.clazzId
         && this.description.equals(that.description)
         && this.gradeId == that.gradeId
         && this.termId == that.termId
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and, for each field in turn, multiplies by 1000003 and then XORs in the
      // field's hash; the arithmetic wraps on int overflow. After the first step h is 1000003,
      // which is then XORed with the __typename hash, and so on; a null createdAt contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= bonusPoints;
        h *= 1000003;
        h ^= clazzId;
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= gradeId;
        h *= 1000003;
        h ^= termId;
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all seven fields, so calling build() right away yields a record equal to this one.
      return new Builder().__typename(this.__typename)
               .bonusPoints(this.bonusPoints)
               .clazzId(this.clazzId)
               .description(this.description)
               .gradeId(this.gradeId)
               .termId(this.termId)
               .createdAt(this.createdAt);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Fields start as null or 0 until set; nothing is checked until build().
     */
    public static final class Builder {
      private @NotNull String __typename;

      private int bonusPoints;

      private int clazzId;

      private @NotNull String description;

      private int gradeId;

      private int termId;

      private @Nullable String createdAt;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 积分
       */
      public Builder bonusPoints(int bonusPoints) {
        this.bonusPoints = bonusPoints;
        return this;
      }

      /**
       * 班级id
       */
      public Builder clazzId(int clazzId) {
        this.clazzId = clazzId;
        return this;
      }

      /**
       * 描述
       */
      public Builder description(@NotNull String description) {
        this.description = description;
        return this;
      }

      /**
       * 年级id
       */
      public Builder gradeId(int gradeId) {
        this.gradeId = gradeId;
        return this;
      }

      /**
       * 学期id
       */
      public Builder termId(int termId) {
        this.termId = termId;
        return this;
      }

      /**
       * 创建时间
       */
      public Builder createdAt(@Nullable String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      /**
       * Fails through Utils.checkNotNull when __typename or description was never set; int fields
       * left unset simply become 0 and createdAt stays null.
       */
      public ClazzPointRecord build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(description, "description == null");
        return new ClazzPointRecord(__typename, bonusPoints, clazzId, description, gradeId, termId, createdAt);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ClazzPointRecord> {
      @Override
      public ClazzPointRecord map(ResponseReader reader) {
        // Reads fields in $responseFields order; if the reader yields null for __typename or
        // description, the constructor's checks reject the record.
        final String __typename = reader.readString($responseFields[0]);
        final int bonusPoints = reader.readInt($responseFields[1]);
        final int clazzId = reader.readInt($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final int gradeId = reader.readInt($responseFields[4]);
        final int termId = reader.readInt($responseFields[5]);
        final String createdAt = reader.readString($responseFields[6]);
        return new ClazzPointRecord(__typename, bonusPoints, clazzId, description, gradeId, termId, createdAt);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single list field whose arguments name the variables clazzId and termId, resolved by name
     * from Variables.valueMap; the optional flag means the whole list may come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("clazzPointRecords", "clazzPointRecords", new UnmodifiableMapBuilder<String, Object>(2)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
        .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "termId")
        .build())
       .build(), true, Collections.emptyList())
    };

    final @Nullable List<ClazzPointRecord> clazzPointRecords;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<ClazzPointRecord> clazzPointRecords) {
      this.clazzPointRecords = clazzPointRecords;
    }

    /**
     * 积分记录
     */
    public @Nullable List<ClazzPointRecord> clazzPointRecords() {
      return this.clazzPointRecords;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The list is written item by item, each record through its own marshaller, so the
          // nested fields follow ClazzPointRecord.$responseFields.
          writer.writeList($responseFields[0], ClazzPointRecordsQuery.Data.this.clazzPointRecords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((ClazzPointRecord) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "clazzPointRecords=" + clazzPointRecords
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClazzPointRecordsQuery.Data) {
        ClazzPointRecordsQuery.Data that = (ClazzPointRecordsQuery.Data) o;
        // Delegates to List.equals, so two Data objects match only when the lists hold equal
        // records in the same order.
        return ((this.clazzPointRecords == null) ? (that.clazzPointRecords == null) : this.clazzPointRecords.equals(that.clazzPointRecords));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as ClazzPointRecord.hashCode; for example, a null list gives 1 * 1000003 ^ 0
        // = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (clazzPointRecords == null) ? 0 : clazzPointRecords.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Hands over the same list reference, so the builder starts out sharing this object's list
      // rather than a copy.
      return new Builder().clazzPointRecords(this.clazzPointRecords);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable List<ClazzPointRecord> clazzPointRecords;

      Builder() {
      }

      /**
       * 积分记录
       */
      public Builder clazzPointRecords(@Nullable List<ClazzPointRecord> clazzPointRecords) {
        this.clazzPointRecords = clazzPointRecords;
        return this;
      }

      /**
       * Turns each current record into a builder, keeping null entries in place, lets the mutator
       * edit that list, then rebuilds every builder into a new ArrayList. Starting from a null
       * list, the mutator gets an empty list; if it adds one builder, the result is a one-element
       * list. A builder still missing __typename or description makes build() fail here.
       */
      public Builder clazzPointRecords(Mutator<List<ClazzPointRecord.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<ClazzPointRecord.Builder> list$ = new ArrayList<>();
        if (this.clazzPointRecords != null) {
          for (ClazzPointRecord item : this.clazzPointRecords) {
            list$.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(list$);
        List<ClazzPointRecord> list = new ArrayList<>();
        for (ClazzPointRecord.Builder item : list$) {
          list.add(item != null ? item.build() : null);
        }
        this.clazzPointRecords = list;
        return this;
      }

      public ClazzPointRecordsQuery.Data build() {
        return new ClazzPointRecordsQuery.Data(clazzPointRecords);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ClazzPointRecordsQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every element of the list.
       */
      final ClazzPointRecord.Mapper clazzPointRecordFieldMapper = new ClazzPointRecord.Mapper();

      @Override
      public ClazzPointRecordsQuery.Data map(ResponseReader reader) {
        // readList calls the ListReader once per element; each element is read as a nested object
        // and mapped into a ClazzPointRecord.
        final List<ClazzPointRecord> clazzPointRecords = reader.readList($responseFields[0], new ResponseReader.ListReader<ClazzPointRecord>() {
          @Override
          public ClazzPointRecord read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ClazzPointRecord>() {
              @Override
              public ClazzPointRecord read(ResponseReader reader) {
                  return clazzPointRecordFieldMapper.map(reader);
                }
              });
            }
          });
        return new ClazzPointRecordsQuery.Data(clazzPointRecords);
      }
    }
  }

  /**
   * termId starts as Input.absent(), so a query built without touching it leaves the variable out
   * entirely and the server receives no termId.
   */
  public static final class Builder {
    private String clazzId;

    private Input<String> termId = Input.absent();

    Builder() {
    }

    public Builder clazzId(@NotNull String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder termId(@Nullable String termId) {
      // Input.fromNullable marks the input as defined even for null, so termId(null) sends an
      // explicit null, unlike never calling this setter.
      this.termId = Input.fromNullable(termId);
      return this;
    }

    /**
     * Takes a ready-made Input, which lets a caller pass Input.absent() to drop a termId set
     * earlier.
     */
    public Builder termIdInput(@NotNull Input<String> termId) {
      this.termId = Utils.checkNotNull(termId, "termId == null");
      return this;
    }

    public ClazzPointRecordsQuery build() {
      // Only clazzId can still be null here; termId cannot be, since it starts absent and
      // termIdInput rejects null.
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new ClazzPointRecordsQuery(clazzId, termId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    private final Input<String> termId;

    /**
     * Filled once in the constructor; LinkedHashMap keeps clazzId ahead of termId in iteration
     * order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String clazzId, @NotNull Input<String> termId) {
      this.clazzId = clazzId;
      this.termId = termId;
      this.valueMap.put("clazzId", clazzId);
      // An absent termId is left out of the map rather than stored as null, so the server sees no
      // value for it.
      if (termId.defined) {
        this.valueMap.put("termId", termId.value);
      }
    }

    public @NotNull String clazzId() {
      return this.clazzId;
    }

    public @NotNull Input<String> termId() {
      return this.termId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map on every call, so callers get a read-only view and cannot change the
      // variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both values are written as the ID custom scalar, matching the ID types declared in the
          // query document; termId is written only when its Input is defined.
          writer.writeCustom("clazzId", CustomType.ID, ClazzPointRecordsQuery.Variables.this.clazzId);
          if (ClazzPointRecordsQuery.Variables.this.termId.defined) {
            writer.writeCustom("termId", CustomType.ID, ClazzPointRecordsQuery.Variables.this.termId.value != null ? ClazzPointRecordsQuery.Variables.this.termId.value : null);
          }
        }
      };
    }
  }
}
