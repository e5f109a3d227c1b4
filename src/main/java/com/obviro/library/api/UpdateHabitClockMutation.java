/*
 * Wraps the updateHabitClock GraphQL mutation as an Apollo operation. An UpdateHabitClockInput
 * becomes the single variable "input", and the reply is parsed into Data. Data holds
 * UpdateHabitClock, which in turn holds the UpdatedHabitClock record with its id, title,
 * description, targetDays and two date strings. Parsing flows from parse through
 * SimpleOperationResponseParser into Data.Mapper and then each nested Mapper, while each
 * marshaller walks the same tree to write it back out. Every response class keeps a static
 * $responseFields array whose positions its Mapper and its marshaller share, so the order of
 * entries, reads and writes must change together.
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
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.UpdateHabitClockInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateHabitClockMutation implements Mutation<UpdateHabitClockMutation.Data, UpdateHabitClockMutation.Data, UpdateHabitClockMutation.Variables> {
  // Returned unchanged by operationId() and tied to the document below; changing the selected
  // fields without keeping the two paired would leave them describing different operations.
  public static final String OPERATION_ID = "6b10ace1bfc1cc5c0872753b4fe3b5a692d08cb1476e242371205c431fc494f7";

  // Minified once at class load. The seven fields selected under updatedHabitClock match, in
  // order, the seven entries of UpdatedHabitClock.$responseFields, and __typename is requested at
  // each level because the response classes require it.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateHabitClockMutation($input:UpdateHabitClockInput!) {\n"
        + "  updateHabitClock(input:$input) {\n"
        + "    __typename\n"
        + "    updatedHabitClock {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title\n"
        + "      description\n"
        + "      targetDays\n"
        + "      rawEndDate\n"
        + "      endDate\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // Single shared instance returned by name(); its string equals the operation name inside
  // QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateHabitClockMutation";
    }
  };

  private final UpdateHabitClockMutation.Variables variables;

  // Rejects a null input before building Variables, so an operation built here or through the
  // Builder always carries one.
  public UpdateHabitClockMutation(UpdateHabitClockInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateHabitClockMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data is used as both the raw and the wrapped result type, so this returns its argument as is.
  @Override
  public UpdateHabitClockMutation.Data wrapData(UpdateHabitClockMutation.Data data) {
    return data;
  }

  @Override
  public UpdateHabitClockMutation.Variables variables() {
    return variables;
  }

  // Creates a new Data.Mapper on each call; the parser invokes it on the reply's data object.
  @Override
  public ResponseFieldMapper<UpdateHabitClockMutation.Data> responseFieldMapper() {
    return new UpdateHabitClockMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Delegates to SimpleOperationResponseParser, which calls back into responseFieldMapper() and
  // uses the given adapters for custom scalars such as the ID in UpdatedHabitClock.
  @Override
  public Response<UpdateHabitClockMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
  @Override
  public Response<UpdateHabitClockMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Mutable holder for the one argument; later calls to input() overwrite earlier ones, and
  // build() fails if none was set.
  public static final class Builder {
    private UpdateHabitClockInput input;

    Builder() {
    }

    public Builder input(UpdateHabitClockInput input) {
      this.input = input;
      return this;
    }

    public UpdateHabitClockMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateHabitClockMutation(input);
    }
  }

  // Exposes the single variable both as a typed field for marshalling and as a name-keyed map.
  public static final class Variables extends Operation.Variables {
    private final UpdateHabitClockInput input;

    /**
     * LinkedHashMap keeps insertion order, and this map only ever holds the key "input"; transient
     * keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UpdateHabitClockInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UpdateHabitClockInput input() {
      return input;
    }

    /**
     * Wraps the map in an unmodifiable view, so callers cannot change the variables sent with the
     * operation.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the input object's own marshaller output under "input", matching $input in the query;
     * a null input would be written as null.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  // Top of the reply tree; its one field may be null, since the server marks updateHabitClock
  // optional.
  public static class Data implements Operation.Data {
    /**
     * The argument map ties the field's input argument to the variable named input. The true flag
     * lets the field be null, and index 0 is used by both Mapper and marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateHabitClock", "updateHabitClock", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateHabitClock updateHabitClock;

    /**
     * Built lazily on the first toString() call; the final fields guarantee the cached text stays
     * accurate.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode; since both fields are volatile, a reader that sees true also sees
     * the finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateHabitClock updateHabitClock) {
      this.updateHabitClock = updateHabitClock;
    }

    public UpdateHabitClock updateHabitClock() {
      return this.updateHabitClock;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], updateHabitClock != null ? updateHabitClock.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateHabitClock=" + updateHabitClock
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
        // Null-safe comparison of the only field; two Data objects holding null are equal.
        return ((this.updateHabitClock == null) ? (that.updateHabitClock == null) : this.updateHabitClock.equals(that.updateHabitClock));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // One round of multiply-by-1000003 then XOR; a null updateHabitClock contributes 0, giving
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (updateHabitClock == null) ? 0 : updateHabitClock.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shallow copy of the child reference; the child is immutable, so sharing it is harmless.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.updateHabitClock = this.updateHabitClock;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateHabitClock updateHabitClock;

      Builder() {
      }

      public Builder updateHabitClock(UpdateHabitClock updateHabitClock) {
        this.updateHabitClock = updateHabitClock;
        return this;
      }

      /**
       * Copies the current child into a builder, or starts empty when none is set, applies the
       * mutator, then rebuilds. From empty, the mutator must set __typename or
       * UpdateHabitClock.build() fails.
       */
      public Builder updateHabitClock(Mutator<UpdateHabitClock.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdateHabitClock.Builder builder = this.updateHabitClock != null ? this.updateHabitClock.toBuilder() : UpdateHabitClock.builder();
        mutator.accept(builder);
        this.updateHabitClock = builder.build();
        return this;
      }

      /**
       * No check is needed here, because updateHabitClock is optional.
       */
      public Data build() {
        return new Data(updateHabitClock);
      }
    }

    /**
     * A single child mapper is created per Mapper and reused on every map() call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateHabitClockMutation.UpdateHabitClock.Mapper updateHabitClockFieldMapper = new UpdateHabitClockMutation.UpdateHabitClock.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback passes the nested reader to the child mapper, so each nested object is
        // parsed by its own Mapper.
        final UpdateHabitClock updateHabitClock = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateHabitClock>() {
          @Override
          public UpdateHabitClock read(ResponseReader reader) {
            return updateHabitClockFieldMapper.map(reader);
          }
        });
        return new Data(updateHabitClock);
      }
    }
  }

  public static class UpdateHabitClock {
    /**
     * Index 0 is the required __typename and index 1 the optional updatedHabitClock object;
     * marshaller and Mapper index these positions directly.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("updatedHabitClock", "updatedHabitClock", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final UpdatedHabitClock updatedHabitClock;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateHabitClock(String __typename, UpdatedHabitClock updatedHabitClock) {
      // __typename must be non-null, while updatedHabitClock may be absent.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.updatedHabitClock = updatedHabitClock;
    }

    public String __typename() {
      return this.__typename;
    }

    public UpdatedHabitClock updatedHabitClock() {
      return this.updatedHabitClock;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in $responseFields order so a marshalled object mirrors what Mapper
          // reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], updatedHabitClock != null ? updatedHabitClock.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateHabitClock{"
          + "__typename=" + __typename + ", "
          + "updatedHabitClock=" + updatedHabitClock
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateHabitClock) {
        UpdateHabitClock that = (UpdateHabitClock) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.updatedHabitClock == null) ? (that.updatedHabitClock == null) : this.updatedHabitClock.equals(that.updatedHabitClock));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of multiply-then-XOR: ((1 * 1000003) ^ hash(__typename)) * 1000003 ^
      // hash(updatedHabitClock), with int overflow wrapping; a null child contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (updatedHabitClock == null) ? 0 : updatedHabitClock.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.updatedHabitClock = this.updatedHabitClock;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private UpdatedHabitClock updatedHabitClock;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder updatedHabitClock(UpdatedHabitClock updatedHabitClock) {
        this.updatedHabitClock = updatedHabitClock;
        return this;
      }

      /**
       * Same copy, edit and rebuild pattern as Data.Builder. When starting empty, the mutator must
       * set both __typename and id, or UpdatedHabitClock.build() rejects the result.
       */
      public Builder updatedHabitClock(Mutator<UpdatedHabitClock.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdatedHabitClock.Builder builder = this.updatedHabitClock != null ? this.updatedHabitClock.toBuilder() : UpdatedHabitClock.builder();
        mutator.accept(builder);
        this.updatedHabitClock = builder.build();
        return this;
      }

      /**
       * Same check as the constructor, so a missing __typename fails on either path.
       */
      public UpdateHabitClock build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateHabitClock(__typename, updatedHabitClock);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateHabitClock> {
      final UpdateHabitClockMutation.UpdatedHabitClock.Mapper updatedHabitClockFieldMapper = new UpdateHabitClockMutation.UpdatedHabitClock.Mapper();

      @Override
      public UpdateHabitClock map(ResponseReader reader) {
        // Reads in field order. A missing __typename arrives as null and fails in the constructor
        // rather than here.
        final String __typename = reader.readString($responseFields[0]);
        final UpdatedHabitClock updatedHabitClock = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UpdatedHabitClock>() {
          @Override
          public UpdatedHabitClock read(ResponseReader reader) {
            return updatedHabitClockFieldMapper.map(reader);
          }
        });
        return new UpdateHabitClock(__typename, updatedHabitClock);
      }
    }
  }

  public static class UpdatedHabitClock {
    /**
     * Positions matter: index 1 is the custom ID scalar that the marshaller and Mapper cast to
     * CustomTypeField, and index 4 is the only integer. Only __typename and id are required; the
     * other five may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("targetDays", "targetDays", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("rawEndDate", "rawEndDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endDate", "endDate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String description;

    /**
     * Boxed Integer, so a null from the server stays null instead of becoming 0.
     */
    final Integer targetDays;

    final String rawEndDate;

    final String endDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdatedHabitClock(String __typename, String id, String title, String description, Integer targetDays, String rawEndDate, String endDate) {
      // __typename and id are required; the other five fields are stored as given, including null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.description = description;
      this.targetDays = targetDays;
      this.rawEndDate = rawEndDate;
      this.endDate = endDate;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String description() {
      return this.description;
    }

    public Integer targetDays() {
      return this.targetDays;
    }

    public String rawEndDate() {
      return this.rawEndDate;
    }

    public String endDate() {
      return this.endDate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds only while index 1 stays the forCustomType entry; the id is written
          // through the custom scalar path.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], description);
          // writeInt takes the boxed value, so a null targetDays is written as null.
          writer.writeInt($responseFields[4], targetDays);
          writer.writeString($responseFields[5], rawEndDate);
          writer.writeString($responseFields[6], endDate);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and then reused; with seven final fields the text never changes after the first
      // call.
      if ($toString == null) {
        $toString = "UpdatedHabitClock{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "targetDays=" + targetDays + ", "
          + "rawEndDate=" + rawEndDate + ", "
          + "endDate=" + endDate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdatedHabitClock) {
        UpdatedHabitClock that = (UpdatedHabitClock) o;
        // Compares all seven fields null-safely; any one that differs, including null against a
        // value, makes the objects unequal.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.targetDays == null) ? (that.targetDays == null) : this.targetDays.equals(that.targetDays))
         && ((this.rawEndDate == null) ? (that.rawEndDate == null) : this.rawEndDate.equals(that.rawEndDate))
         && ((this.endDate == null) ? (that.endDate == null) : this.endDate.equals(that.endDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven rounds of multiply-by-1000003 then XOR, one per field in declaration order, with int
      // overflow wrapping. When every optional field is null, those rounds XOR in 0, so only
      // __typename and id shape the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (targetDays == null) ? 0 : targetDays.hashCode();
        h *= 1000003;
        h ^= (rawEndDate == null) ? 0 : rawEndDate.hashCode();
        h *= 1000003;
        h ^= (endDate == null) ? 0 : endDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all seven values, so a builder from toBuilder() rebuilds an equal object unless a
     * setter is called.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.title = this.title;
      builder.description = this.description;
      builder.targetDays = this.targetDays;
      builder.rawEndDate = this.rawEndDate;
      builder.endDate = this.endDate;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private String description;

      private Integer targetDays;

      private String rawEndDate;

      private String endDate;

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

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder description(String description) {
        this.description = description;
        return this;
      }

      public Builder targetDays(Integer targetDays) {
        this.targetDays = targetDays;
        return this;
      }

      public Builder rawEndDate(String rawEndDate) {
        this.rawEndDate = rawEndDate;
        return this;
      }

      public Builder endDate(String endDate) {
        this.endDate = endDate;
        return this;
      }

      /**
       * Enforces the same two required fields as the constructor before building.
       */
      public UpdatedHabitClock build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new UpdatedHabitClock(__typename, id, title, description, targetDays, rawEndDate, endDate);
      }
    }

    /**
     * Has no nested objects, so it needs no child mappers and reads scalars directly.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdatedHabitClock> {
      @Override
      public UpdatedHabitClock map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Decodes id through the adapter for CustomType.ID from the adapters given to parse.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        // readInt yields a boxed Integer, so a JSON null for targetDays stays null.
        final Integer targetDays = reader.readInt($responseFields[4]);
        final String rawEndDate = reader.readString($responseFields[5]);
        final String endDate = reader.readString($responseFields[6]);
        return new UpdatedHabitClock(__typename, id, title, description, targetDays, rawEndDate, endDate);
      }
    }
  }
}
