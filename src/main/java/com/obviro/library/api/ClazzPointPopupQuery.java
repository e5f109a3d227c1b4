/*
 * Builds a GraphQL query that asks for the class point popup of one class id, and turns the JSON
 * response into immutable value objects. A ClazzPointPopupQuery is created from a non-null
 * clazzId, either directly or through its Builder. Variables keeps that id and writes it as the ID
 * scalar. parse hands the response to SimpleOperationResponseParser, which reads it through
 * Data.Mapper, then ClazzPointPopup.Mapper, then Record.Mapper once per list element. Each value
 * class has a $responseFields array whose indices are shared by its Mapper (reading) and its
 * marshaller (writing), so both must follow that array's order. Every value object caches its
 * toString and hashCode results in transient volatile fields.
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

public final class ClazzPointPopupQuery implements Query<ClazzPointPopupQuery.Data, ClazzPointPopupQuery.Data, ClazzPointPopupQuery.Variables> {
  /**
   * Literal identifier returned by operationId(); because it is a constant, editing QUERY_DOCUMENT
   * does not change it.
   */
  public static final String OPERATION_ID = "107ef7269043ea1ec0a845350520ddfe1345c1a5d9c0b6cf5c1f9abc9e23d615";

  /**
   * Minified once when the class loads. The clazzPointPopup selection lists __typename, seven ints
   * and records, in the same order as ClazzPointPopup.$responseFields, and the records selection
   * follows Record.$responseFields. The $clazzId variable is declared ID!, which is why both the
   * constructor and Builder.build reject a null id.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
          "query clazzPointPopupQuery($clazzId:ID!) {\n"
                  + "  clazzPointPopup(clazzId:$clazzId) {\n"
                  + "    __typename\n"
                  + "    coinsOfNextLevel\n"
                  + "    currentLevel\n"
                  + "    currentPoints\n"
                  + "    newPoints\n"
                  + "    nextLevel\n"
                  + "    pointsOfCurrentLevel\n"
                  + "    pointsOfNextLevel\n"
                  + "    records {\n"
                  + "      __typename\n"
                  + "      bonusPoints\n"
                  + "      category\n"
                  + "      clazzId\n"
                  + "      description\n"
                  + "      gradeId\n"
                  + "      rawBonusPoints\n"
                  + "      teacherId\n"
                  + "      termId\n"
                  + "    }\n"
                  + "  }\n"
                  + "}"
  );

  /**
   * Shared singleton; the name it returns matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "clazzPointPopupQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a query instance always sends the same id.
   */
  private final ClazzPointPopupQuery.Variables variables;

  public ClazzPointPopupQuery(String clazzId) {
    // Fails fast on a null id, before any Variables object exists.
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new ClazzPointPopupQuery.Variables(clazzId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ClazzPointPopupQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ClazzPointPopupQuery.Data> responseFieldMapper() {
    // Returns a new mapper tree on each call, because Data.Mapper builds its own
    // ClazzPointPopup.Mapper and that builds its own Record.Mapper.
    return new ClazzPointPopupQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Delegates JSON reading to SimpleOperationResponseParser, which builds Data through
    // responseFieldMapper() and uses the given adapters for custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource bufferedSource) throws IOException {
    // Overload for callers that have no custom scalar adapters; it falls back to
    // ScalarTypeAdapters.DEFAULT.
    return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public ClazzPointPopupQuery.Data wrapData(ClazzPointPopupQuery.Data data) {
    return data;
  }

  /**
   * Root of the parsed response; holds only the clazzPointPopup object, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * One object field whose clazzId argument is bound to the query variable through the kind and
     * variableName map rather than a literal value. The true flag marks the field optional, which
     * is why Data allows a null clazzPointPopup.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forObject("clazzPointPopup", "clazzPointPopup", new UnmodifiableMapBuilder<String, Object>(1)
                    .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "clazzId")
                            .build())
                    .build(), true, Collections.emptyList())
    };

    final ClazzPointPopup clazzPointPopup;

    /**
     * Caches for toString and hashCode. They are transient, so they are left out of Java
     * serialization, and volatile, so a value written by one thread is visible to others; two
     * threads racing here only compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ClazzPointPopup clazzPointPopup) {
      this.clazzPointPopup = clazzPointPopup;
    }

    public ClazzPointPopup clazzPointPopup() {
      return this.clazzPointPopup;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when clazzPointPopup is absent, matching the optional flag on
          // $responseFields[0].
          writer.writeObject($responseFields[0], clazzPointPopup != null ? clazzPointPopup.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily on first call and reused afterwards; this works because clazzPointPopup is
      // final.
      if ($toString == null) {
        $toString = "Data{"
            + "clazzPointPopup=" + clazzPointPopup
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClazzPointPopupQuery.Data) {
        ClazzPointPopupQuery.Data that = (ClazzPointPopupQuery.Data) o;
        // Null-safe comparison: two Data objects with null popups are equal.
        return ((this.clazzPointPopup == null) ? (that.clazzPointPopup == null) : this.clazzPointPopup.equals(that.clazzPointPopup));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the field into h by multiplying by 1000003 and then XOR-ing in the field hash. With
      // a null popup the result is 1 * 1000003 ^ 0 = 1000003. $hashCode is written before the
      // flag, so a thread that sees the flag set also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazzPointPopup == null) ? 0 : clazzPointPopup.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The builder gets the same ClazzPointPopup reference; nothing is deep-copied.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.clazzPointPopup = this.clazzPointPopup;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ClazzPointPopup clazzPointPopup;

      Builder() {
      }

      public Builder clazzPointPopup(ClazzPointPopup clazzPointPopup) {
        this.clazzPointPopup = clazzPointPopup;
        return this;
      }

      /**
       * Starts from the current popup's builder, or an empty one if there is none, lets the
       * mutator edit it, and then rebuilds. The rebuild throws if __typename is still null, so an
       * empty starting builder must have __typename set by the mutator.
       */
      public Builder clazzPointPopup(Mutator<ClazzPointPopup.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        ClazzPointPopup.Builder builder = this.clazzPointPopup != null ? this.clazzPointPopup.toBuilder() : ClazzPointPopup.builder();
        mutator.accept(builder);
        this.clazzPointPopup = builder.build();
        return this;
      }

      public ClazzPointPopupQuery.Data build() {
        return new ClazzPointPopupQuery.Data(clazzPointPopup);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ClazzPointPopupQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every read that goes through this mapper.
       */
      final ClazzPointPopup.Mapper clazzPointPopupFieldMapper = new ClazzPointPopup.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the object described by $responseFields[0]; the inner ObjectReader only forwards
        // to the child mapper, which reads the nested fields.
        final ClazzPointPopup clazzPointPopup = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ClazzPointPopup>() {
          @Override
          public ClazzPointPopup read(ResponseReader reader) {
            return clazzPointPopupFieldMapper.map(reader);
          }
        });
        return new ClazzPointPopupQuery.Data(clazzPointPopup);
      }
    }
  }

  /**
   * Holds the single clazzId variable in two forms: the typed field read by the marshaller and the
   * map returned by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order. It holds exactly one key, and transient keeps it out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    private final String clazzId;

    Variables(String clazzId) {
      this.clazzId = clazzId;
      // The map entry and the field are set together in this one place, so they always match.
      valueMap.put("clazzId", clazzId);
    }

    public String clazzId() {
      return  clazzId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or change variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written through CustomType.ID, so the scalar adapters in use decide how the String id
          // is encoded.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
        }
      };
    }
  }

  /**
   * Popup payload: __typename, seven required ints describing levels, points and coins, and an
   * optional list of Record entries.
   */
  public static class ClazzPointPopup {
    /**
     * Indices: 0 is __typename, 1 to 7 are the required ints, and 8 is records, marked optional by
     * true. Mapper.map and marshal both address fields by these indices, so inserting or
     * reordering an entry shifts both of them.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInt("coinsOfNextLevel", "coinsOfNextLevel", null, false, Collections.emptyList()),
            ResponseField.forInt("currentLevel", "currentLevel", null, false, Collections.emptyList()),
            ResponseField.forInt("currentPoints", "currentPoints", null, false, Collections.emptyList()),
            ResponseField.forInt("newPoints", "newPoints", null, false, Collections.emptyList()),
            ResponseField.forInt("nextLevel", "nextLevel", null, false, Collections.emptyList()),
            ResponseField.forInt("pointsOfCurrentLevel", "pointsOfCurrentLevel", null, false, Collections.emptyList()),
            ResponseField.forInt("pointsOfNextLevel", "pointsOfNextLevel", null, false, Collections.emptyList()),
            ResponseField.forList("records", "records", null, true, Collections.emptyList())
    };

    final String __typename;

    final int coinsOfNextLevel;

    final int currentLevel;

    final int currentPoints;

    final int newPoints;

    final int nextLevel;

    final int pointsOfCurrentLevel;

    final int pointsOfNextLevel;

    /**
     * May be null because the field is optional, and Builder.records(Mutator) can keep null
     * elements inside it.
     */
    final List<Record> records;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The ints cannot be null, and records may be null.
     */
    public ClazzPointPopup(String __typename, int coinsOfNextLevel, int currentLevel, int currentPoints, int newPoints, int nextLevel, int pointsOfCurrentLevel, int pointsOfNextLevel, List<Record> records) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.coinsOfNextLevel = coinsOfNextLevel;
      this.currentLevel = currentLevel;
      this.currentPoints = currentPoints;
      this.newPoints = newPoints;
      this.nextLevel = nextLevel;
      this.pointsOfCurrentLevel = pointsOfCurrentLevel;
      this.pointsOfNextLevel = pointsOfNextLevel;
      this.records = records;
    }

    public String __typename() {
      return this.__typename;
    }

    public int coinsOfNextLevel() {
      return this.coinsOfNextLevel;
    }

    public int currentLevel() {
      return this.currentLevel;
    }

    public int currentPoints() {
      return this.currentPoints;
    }

    public int newPoints() {
      return this.newPoints;
    }

    public int nextLevel() {
      return this.nextLevel;
    }

    public int pointsOfCurrentLevel() {
      return this.pointsOfCurrentLevel;
    }

    public int pointsOfNextLevel() {
      return this.pointsOfNextLevel;
    }

    public List<Record> records() {
      return this.records;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in $responseFields order, using the same indices as Mapper.map.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], coinsOfNextLevel);
          writer.writeInt($responseFields[2], currentLevel);
          writer.writeInt($responseFields[3], currentPoints);
          writer.writeInt($responseFields[4], newPoints);
          writer.writeInt($responseFields[5], nextLevel);
          writer.writeInt($responseFields[6], pointsOfCurrentLevel);
          writer.writeInt($responseFields[7], pointsOfNextLevel);
          // Writes records as a list; each element is written as an object through its own
          // Record.marshaller().
          writer.writeList($responseFields[8], records, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Record $item : ((List<Record>) items)) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ClazzPointPopup{"
            + "__typename=" + __typename + ", "
            + "coinsOfNextLevel=" + coinsOfNextLevel + ", "
            + "currentLevel=" + currentLevel + ", "
            + "currentPoints=" + currentPoints + ", "
            + "newPoints=" + newPoints + ", "
            + "nextLevel=" + nextLevel + ", "
            + "pointsOfCurrentLevel=" + pointsOfCurrentLevel + ", "
            + "pointsOfNextLevel=" + pointsOfNextLevel + ", "
            + "records=" + records
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClazzPointPopup) {
        ClazzPointPopup that = (ClazzPointPopup) o;
        // Compares all nine fields. Records uses List.equals, which compares element by element
        // and depends on order.
        return this.__typename.equals(that.__typename)
                && this.coinsOfNextLevel == that.coinsOfNextLevel
                && this.currentLevel == that.currentLevel
                && this.currentPoints == that.currentPoints
                && this.newPoints == that.newPoints
                && this.nextLevel == that.nextLevel
                && this.pointsOfCurrentLevel == that.pointsOfCurrentLevel
                && this.pointsOfNextLevel == that.pointsOfNextLevel
                && ((this.records == null) ? (that.records == null) : this.records.equals(that.records));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme as Data.hashCode, applied over nine fields in declaration
      // order; int overflow simply wraps, and a null records list adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= coinsOfNextLevel;
        h *= 1000003;
        h ^= currentLevel;
        h *= 1000003;
        h ^= currentPoints;
        h *= 1000003;
        h ^= newPoints;
        h *= 1000003;
        h ^= nextLevel;
        h *= 1000003;
        h ^= pointsOfCurrentLevel;
        h *= 1000003;
        h ^= pointsOfNextLevel;
        h *= 1000003;
        h ^= (records == null) ? 0 : records.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The ints are copied, but records is the same list reference, so the builder and this object
     * share it.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.coinsOfNextLevel = this.coinsOfNextLevel;
      builder.currentLevel = this.currentLevel;
      builder.currentPoints = this.currentPoints;
      builder.newPoints = this.newPoints;
      builder.nextLevel = this.nextLevel;
      builder.pointsOfCurrentLevel = this.pointsOfCurrentLevel;
      builder.pointsOfNextLevel = this.pointsOfNextLevel;
      builder.records = this.records;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private int coinsOfNextLevel;

      private int currentLevel;

      private int currentPoints;

      private int newPoints;

      private int nextLevel;

      private int pointsOfCurrentLevel;

      private int pointsOfNextLevel;

      private List<Record> records;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder coinsOfNextLevel(int coinsOfNextLevel) {
        this.coinsOfNextLevel = coinsOfNextLevel;
        return this;
      }

      public Builder currentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
        return this;
      }

      public Builder currentPoints(int currentPoints) {
        this.currentPoints = currentPoints;
        return this;
      }

      public Builder newPoints(int newPoints) {
        this.newPoints = newPoints;
        return this;
      }

      public Builder nextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
        return this;
      }

      public Builder pointsOfCurrentLevel(int pointsOfCurrentLevel) {
        this.pointsOfCurrentLevel = pointsOfCurrentLevel;
        return this;
      }

      public Builder pointsOfNextLevel(int pointsOfNextLevel) {
        this.pointsOfNextLevel = pointsOfNextLevel;
        return this;
      }

      public Builder records(List<Record> records) {
        this.records = records;
        return this;
      }

      /**
       * Turns each existing record into a builder, keeping null entries as null, and lets the
       * mutator add, remove, reorder or edit them. It then builds a new ArrayList. For example,
       * [r1, null] becomes [b1, null]; if the mutator appends b2, the result is [r1', null, r2].
       */
      public Builder records(Mutator<List<Record.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Record.Builder> builders = new ArrayList<>();
        // When no records were set, the mutator starts from an empty list, and the result is an
        // empty list rather than null.
        List<Record> recordsCopy = this.records;
        if (recordsCopy != null) {
          for (Record record : recordsCopy) {
            builders.add(record != null ? record.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<Record> copy = new ArrayList<>();
        for (Record.Builder item : builders) {
          copy.add(item != null ? item.build() : null);
        }
        this.records = copy;
        return this;
      }

      /**
       * Only __typename is required; any int never set stays 0 and records stays null.
       */
      public ClazzPointPopup build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ClazzPointPopup(__typename, coinsOfNextLevel, currentLevel, currentPoints, newPoints, nextLevel, pointsOfCurrentLevel, pointsOfNextLevel, records);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ClazzPointPopup> {
      /**
       * One Record mapper reused for every element of the records list.
       */
      final Record.Mapper recordFieldMapper = new Record.Mapper();

      @Override
      public ClazzPointPopup map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer that is unboxed into int here, so a null for a required int
        // field throws NullPointerException during mapping.
        final int coinsOfNextLevel = reader.readInt($responseFields[1]);
        final int currentLevel = reader.readInt($responseFields[2]);
        final int currentPoints = reader.readInt($responseFields[3]);
        final int newPoints = reader.readInt($responseFields[4]);
        final int nextLevel = reader.readInt($responseFields[5]);
        final int pointsOfCurrentLevel = reader.readInt($responseFields[6]);
        final int pointsOfNextLevel = reader.readInt($responseFields[7]);
        // For each list element, readList calls this ListReader, which reads the element as an
        // object and passes it to recordFieldMapper.
        final List<Record> records = reader.readList($responseFields[8], new ResponseReader.ListReader<Record>() {
          @Override
          public Record read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Record>() {
              @Override
              public Record read(ResponseReader reader) {
                return recordFieldMapper.map(reader);
              }
            });
          }
        });
        return new ClazzPointPopup(__typename, coinsOfNextLevel, currentLevel, currentPoints, newPoints, nextLevel, pointsOfCurrentLevel, pointsOfNextLevel, records);
      }
    }
  }

  /**
   * One entry in the popup's records list. category, rawBonusPoints and teacherId are optional;
   * the other fields are required.
   */
  public static class Record {
    /**
     * Fields 2 (category), 6 (rawBonusPoints) and 7 (teacherId) carry true and may be null;
     * description carries false and is null-checked in the constructor. Mapper.map and marshal use
     * these indices directly.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInt("bonusPoints", "bonusPoints", null, false, Collections.emptyList()),
            ResponseField.forString("category", "category", null, true, Collections.emptyList()),
            ResponseField.forInt("clazzId", "clazzId", null, false, Collections.emptyList()),
            ResponseField.forString("description", "description", null, false, Collections.emptyList()),
            ResponseField.forInt("gradeId", "gradeId", null, false, Collections.emptyList()),
            ResponseField.forInt("rawBonusPoints", "rawBonusPoints", null, true, Collections.emptyList()),
            ResponseField.forInt("teacherId", "teacherId", null, true, Collections.emptyList()),
            ResponseField.forInt("termId", "termId", null, false, Collections.emptyList())
    };

    final String __typename;

    final int bonusPoints;

    final String category;

    final int clazzId;

    final String description;

    final int gradeId;

    /**
     * Boxed because the field is optional: null means the response had no value, which is distinct
     * from 0.
     */
    final Integer rawBonusPoints;

    /**
     * Boxed for the same reason as rawBonusPoints, since field 7 is optional.
     */
    final Integer teacherId;

    final int termId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or description; category, rawBonusPoints and teacherId are stored
     * as given, null included.
     */
    public Record(String __typename, int bonusPoints, String category, int clazzId, String description, int gradeId, Integer rawBonusPoints, Integer teacherId, int termId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bonusPoints = bonusPoints;
      this.category = category;
      this.clazzId = clazzId;
      this.description = Utils.checkNotNull(description, "description == null");
      this.gradeId = gradeId;
      this.rawBonusPoints = rawBonusPoints;
      this.teacherId = teacherId;
      this.termId = termId;
    }

    public String __typename() {
      return this.__typename;
    }

    public int bonusPoints() {
      return this.bonusPoints;
    }

    public String category() {
      return this.category;
    }

    public int clazzId() {
      return this.clazzId;
    }

    public String description() {
      return this.description;
    }

    public int gradeId() {
      return this.gradeId;
    }

    public Integer rawBonusPoints() {
      return this.rawBonusPoints;
    }

    public Integer teacherId() {
      return this.teacherId;
    }

    public int termId() {
      return this.termId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], bonusPoints);
          writer.writeString($responseFields[2], category);
          writer.writeInt($responseFields[3], clazzId);
          writer.writeString($responseFields[4], description);
          writer.writeInt($responseFields[5], gradeId);
          // writeInt takes an Integer, so a null rawBonusPoints or teacherId is passed through as
          // a null value.
          writer.writeInt($responseFields[6], rawBonusPoints);
          writer.writeInt($responseFields[7], teacherId);
          writer.writeInt($responseFields[8], termId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Record{"
            + "__typename=" + __typename + ", "
            + "bonusPoints=" + bonusPoints + ", "
            + "category=" + category + ", "
            + "clazzId=" + clazzId + ", "
            + "description=" + description + ", "
            + "gradeId=" + gradeId + ", "
            + "rawBonusPoints=" + rawBonusPoints + ", "
            + "teacherId=" + teacherId + ", "
            + "termId=" + termId
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Record) {
        Record that = (Record) o;
        // Uses null-safe checks for the three optional fields and direct equals for the two
        // required strings, which the constructor guarantees are non-null.
        return this.__typename.equals(that.__typename)
                && this.bonusPoints == that.bonusPoints
                && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
                && this.clazzId == that.clazzId
                && this.description.equals(that.description)
                && this.gradeId == that.gradeId
                && ((this.rawBonusPoints == null) ? (that.rawBonusPoints == null) : this.rawBonusPoints.equals(that.rawBonusPoints))
                && ((this.teacherId == null) ? (that.teacherId == null) : this.teacherId.equals(that.teacherId))
                && this.termId == that.termId;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003-then-XOR scheme over nine fields. The first step gives h =
      // 1000003 before __typename's hash is mixed in, and each null optional field adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= bonusPoints;
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= clazzId;
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= gradeId;
        h *= 1000003;
        h ^= (rawBonusPoints == null) ? 0 : rawBonusPoints.hashCode();
        h *= 1000003;
        h ^= (teacherId == null) ? 0 : teacherId.hashCode();
        h *= 1000003;
        h ^= termId;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every value and reference, so calling build() without changes yields an object equal
     * to this one.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.bonusPoints = this.bonusPoints;
      builder.category = this.category;
      builder.clazzId = this.clazzId;
      builder.description = this.description;
      builder.gradeId = this.gradeId;
      builder.rawBonusPoints = this.rawBonusPoints;
      builder.teacherId = this.teacherId;
      builder.termId = this.termId;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private int bonusPoints;

      private String category;

      private int clazzId;

      private String description;

      private int gradeId;

      private Integer rawBonusPoints;

      private Integer teacherId;

      private int termId;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder bonusPoints(int bonusPoints) {
        this.bonusPoints = bonusPoints;
        return this;
      }

      public Builder category(String category) {
        this.category = category;
        return this;
      }

      public Builder clazzId(int clazzId) {
        this.clazzId = clazzId;
        return this;
      }

      public Builder description(String description) {
        this.description = description;
        return this;
      }

      public Builder gradeId(int gradeId) {
        this.gradeId = gradeId;
        return this;
      }

      public Builder rawBonusPoints(Integer rawBonusPoints) {
        this.rawBonusPoints = rawBonusPoints;
        return this;
      }

      public Builder teacherId(Integer teacherId) {
        this.teacherId = teacherId;
        return this;
      }

      public Builder termId(int termId) {
        this.termId = termId;
        return this;
      }

      /**
       * Checks both required strings; ints never set default to 0 and the optional Integer and
       * String fields default to null.
       */
      public Record build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(description, "description == null");
        return new Record(__typename, bonusPoints, category, clazzId, description, gradeId, rawBonusPoints, teacherId, termId);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Record> {
      @Override
      public Record map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The required int fields are unboxed from readInt's Integer result, so a null value for
        // any of them throws NullPointerException here. The optional fields at indices 6 and 7
        // stay boxed and may be null.
        final int bonusPoints = reader.readInt($responseFields[1]);
        final String category = reader.readString($responseFields[2]);
        final int clazzId = reader.readInt($responseFields[3]);
        final String description = reader.readString($responseFields[4]);
        final int gradeId = reader.readInt($responseFields[5]);
        final Integer rawBonusPoints = reader.readInt($responseFields[6]);
        final Integer teacherId = reader.readInt($responseFields[7]);
        final int termId = reader.readInt($responseFields[8]);
        return new Record(__typename, bonusPoints, category, clazzId, description, gradeId, rawBonusPoints, teacherId, termId);
      }
    }
  }

  /**
   * Alternative to the public constructor; a query can only be built once clazzId has been set.
   */
  public static final class Builder {
    private String clazzId;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public ClazzPointPopupQuery build() {
      // Rejects a missing id here, before the constructor, which checks it again.
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new ClazzPointPopupQuery(clazzId);
    }
  }
}
