/*
 * Describes a single GraphQL query, run through the Apollo client, that fetches the default
 * subject for one class id and turns the reply into immutable value objects. The outer query keeps
 * its one variable in Variables, which serves both the map view and the writer that sends it as an
 * ID. On reply, Data.Mapper reads the nullable defaultSubject object and hands its fields to
 * DefaultSubject.Mapper. Both value types keep a static $responseFields array whose positions the
 * mapper and marshaller index directly, so the array order, the query text and those indices must
 * stay in step.
 */
package com.bridelin.teacher.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.bridelin.teacher.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class DefaultSubjectQuery implements Query<DefaultSubjectQuery.Data, DefaultSubjectQuery.Data, DefaultSubjectQuery.Variables> {
  /**
   * Declares clazz_id as a required ID and selects nine fields; each selected field has a matching
   * entry, in the same order, in DefaultSubject.$responseFields.
   */
  public static final String OPERATION_DEFINITION = "query DefaultSubject($clazz_id: ID!) {\n"
      + "  defaultSubject(clazz_id: $clazz_id) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    description\n"
      + "    name\n"
      + "    start_time\n"
      + "    end_time\n"
      + "    teacher_id\n"
      + "    range\n"
      + "    kindergarten_id\n"
      + "  }\n"
      + "}";

  /**
   * The query uses no fragments, so the full document sent is just the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DefaultSubject";
    }
  };

  private final DefaultSubjectQuery.Variables variables;

  /**
   * Rejects a null class id at once, so every instance carries a non-null variable.
   */
  public DefaultSubjectQuery(@Nonnull String clazz_id) {
    Utils.checkNotNull(clazz_id, "clazz_id == null");
    variables = new DefaultSubjectQuery.Variables(clazz_id);
  }

  @Override
  public String operationId() {
    // Returns a constant string regardless of the variables, so every instance of this query
    // reports the same id.
    return "e5e7805b9db46839b41b51d3d9b4e48412fe9c715cb3e8486602606614eeca0c";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DefaultSubjectQuery.Data wrapData(DefaultSubjectQuery.Data data) {
    return data;
  }

  @Override
  public DefaultSubjectQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DefaultSubjectQuery.Data> responseFieldMapper() {
    return new DefaultSubjectQuery.Data.Mapper();
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    /**
     * Stays null until the setter is called; build() rejects that case rather than creating a
     * query with no class id.
     */
    private @Nonnull String clazz_id;

    Builder() {
    }

    public Builder clazz_id(@Nonnull String clazz_id) {
      this.clazz_id = clazz_id;
      return this;
    }

    public DefaultSubjectQuery build() {
      // Checks here as well as in the constructor so the failure names the builder's missing field
      // before any object is made.
      Utils.checkNotNull(clazz_id, "clazz_id == null");
      return new DefaultSubjectQuery(clazz_id);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map marks clazz_id as a variable reference, so the value comes from
     * Variables.valueMap at request time rather than from a literal; the field is optional, so a
     * null object in the reply is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("defaultSubject", "defaultSubject", new UnmodifiableMapBuilder<String, Object>(1)
        .put("clazz_id", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "clazz_id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply holds no default subject for the class.
     */
    final @Nullable DefaultSubject defaultSubject;

    /**
     * Cached result of toString; fields are final, so if two threads race the value is computed
     * twice but comes out the same.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is written; because both are volatile, a thread that sees true also
     * sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable DefaultSubject defaultSubject) {
      this.defaultSubject = defaultSubject;
    }

    public @Nullable DefaultSubject defaultSubject() {
      return this.defaultSubject;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for an absent subject instead of calling a marshaller, keeping the null
          // case symmetric with Mapper.map.
          writer.writeObject($responseFields[0], defaultSubject != null ? defaultSubject.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "defaultSubject=" + defaultSubject
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DefaultSubjectQuery.Data) {
        DefaultSubjectQuery.Data that = (DefaultSubjectQuery.Data) o;
        return ((this.defaultSubject == null) ? (that.defaultSubject == null) : this.defaultSubject.equals(that.defaultSubject));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 then XORs each field's hash; with a null subject, h = 1 * 1000003 ^
      // 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (defaultSubject == null) ? 0 : defaultSubject.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Nonnull
    public Builder toBuilder() {
      return new Builder().defaultSubject(this.defaultSubject);
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable DefaultSubject defaultSubject;

      Builder() {
      }

      public Builder defaultSubject(@Nullable DefaultSubject defaultSubject) {
        this.defaultSubject = defaultSubject;
        return this;
      }

      /**
       * Starts from a copy of the current subject when there is one, otherwise from an empty
       * builder; in the empty case the mutator must set __typename or
       * DefaultSubject.Builder.build() will reject it.
       */
      public Builder defaultSubject(@Nonnull Mutator<DefaultSubject.Builder> defaultSubjectBuilderMutator) {
        Utils.checkNotNull(defaultSubjectBuilderMutator, "mutator == null");
        DefaultSubject.Builder builder = this.defaultSubject != null ? this.defaultSubject.toBuilder() : DefaultSubject.builder();
        defaultSubjectBuilderMutator.accept(builder);
        this.defaultSubject = builder.build();
        return this;
      }

      public DefaultSubjectQuery.Data build() {
        return new DefaultSubjectQuery.Data(defaultSubject);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper reused for each read this Data mapper performs.
       */
      final DefaultSubject.Mapper defaultSubjectFieldMapper = new DefaultSubject.Mapper();

      @Override
      public DefaultSubjectQuery.Data map(ResponseReader reader) {
        // The object reader is called only when the reply holds an object for this field, and the
        // nested reader it receives is scoped to that object's fields.
        final DefaultSubject defaultSubject = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DefaultSubject>() {
          @Override
          public DefaultSubject read(ResponseReader reader) {
            return defaultSubjectFieldMapper.map(reader);
          }
        });
        return new DefaultSubjectQuery.Data(defaultSubject);
      }
    }
  }

  public static class DefaultSubject {
    /**
     * Entry order fixes the indices used by marshaller() and Mapper.map: 0 is __typename, 1 id, 6
     * teacher_id, 8 kindergarten_id. Only __typename is marked non-optional; the three ID fields
     * are custom-type entries and must stay so for the casts below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("start_time", "start_time", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("end_time", "end_time", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("teacher_id", "teacher_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("range", "range", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("kindergarten_id", "kindergarten_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only required field; the constructor refuses null.
     */
    final @Nonnull String __typename;

    final @Nullable String id;

    final @Nullable String description;

    final @Nullable String name;

    final @Nullable String start_time;

    final @Nullable String end_time;

    final @Nullable String teacher_id;

    final @Nullable String range;

    final @Nullable String kindergarten_id;

    /**
     * Same memoization scheme as in Data: the string is built once from the final fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public DefaultSubject(@Nonnull String __typename, @Nullable String id, @Nullable String description,
        @Nullable String name, @Nullable String start_time, @Nullable String end_time,
        @Nullable String teacher_id, @Nullable String range, @Nullable String kindergarten_id) {
      // A reply lacking __typename reaches here as null and is rejected, so a DefaultSubject
      // always has a type name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.description = description;
      this.name = name;
      this.start_time = start_time;
      this.end_time = end_time;
      this.teacher_id = teacher_id;
      this.range = range;
      this.kindergarten_id = kindergarten_id;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String start_time() {
      return this.start_time;
    }

    public @Nullable String end_time() {
      return this.end_time;
    }

    public @Nullable String teacher_id() {
      return this.teacher_id;
    }

    public @Nullable String range() {
      return this.range;
    }

    public @Nullable String kindergarten_id() {
      return this.kindergarten_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because the array is typed as ResponseField; writeCustom takes a
          // CustomTypeField, and a cast on an entry not created by forCustomType would fail at run
          // time.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], description);
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], start_time);
          writer.writeString($responseFields[5], end_time);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], teacher_id);
          writer.writeString($responseFields[7], range);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], kindergarten_id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DefaultSubject{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "description=" + description + ", "
          + "name=" + name + ", "
          + "start_time=" + start_time + ", "
          + "end_time=" + end_time + ", "
          + "teacher_id=" + teacher_id + ", "
          + "range=" + range + ", "
          + "kindergarten_id=" + kindergarten_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DefaultSubject) {
        DefaultSubject that = (DefaultSubject) o;
        // __typename is compared with plain equals because it is never null; every other field
        // uses the null-aware pattern, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.start_time == null) ? (that.start_time == null) : this.start_time.equals(that.start_time))
         && ((this.end_time == null) ? (that.end_time == null) : this.end_time.equals(that.end_time))
         && ((this.teacher_id == null) ? (that.teacher_id == null) : this.teacher_id.equals(that.teacher_id))
         && ((this.range == null) ? (that.range == null) : this.range.equals(that.range))
         && ((this.kindergarten_id == null) ? (that.kindergarten_id == null) : this.kindergarten_id.equals(that.kindergarten_id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nine rounds of multiply-then-XOR, one per field in the array order; null fields contribute
      // 0, so an all-null subject except __typename hashes to the type name's hash mixed through
      // the eight further multiplications.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (start_time == null) ? 0 : start_time.hashCode();
        h *= 1000003;
        h ^= (end_time == null) ? 0 : end_time.hashCode();
        h *= 1000003;
        h ^= (teacher_id == null) ? 0 : teacher_id.hashCode();
        h *= 1000003;
        h ^= (range == null) ? 0 : range.hashCode();
        h *= 1000003;
        h ^= (kindergarten_id == null) ? 0 : kindergarten_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Nonnull
    public Builder toBuilder() {
      // Copies all nine fields, so build() on the result gives an object equal to this one.
      return new Builder().__typename(this.__typename).id(this.id).description(this.description).name(this.name).start_time(this.start_time).end_time(this.end_time).teacher_id(this.teacher_id).range(this.range).kindergarten_id(this.kindergarten_id);
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      /**
       * Left null by the package-private constructor; build() enforces that it was set.
       */
      private @Nonnull String __typename;

      private @Nullable String id;

      private @Nullable String description;

      private @Nullable String name;

      private @Nullable String start_time;

      private @Nullable String end_time;

      private @Nullable String teacher_id;

      private @Nullable String range;

      private @Nullable String kindergarten_id;

      Builder() {
      }

      public Builder __typename(@Nonnull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      public Builder description(@Nullable String description) {
        this.description = description;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Builder start_time(@Nullable String start_time) {
        this.start_time = start_time;
        return this;
      }

      public Builder end_time(@Nullable String end_time) {
        this.end_time = end_time;
        return this;
      }

      public Builder teacher_id(@Nullable String teacher_id) {
        this.teacher_id = teacher_id;
        return this;
      }

      public Builder range(@Nullable String range) {
        this.range = range;
        return this;
      }

      public Builder kindergarten_id(@Nullable String kindergarten_id) {
        this.kindergarten_id = kindergarten_id;
        return this;
      }

      public DefaultSubject build() {
        // Fails fast with the builder's message before the constructor's own check would.
        Utils.checkNotNull(__typename, "__typename == null");
        return new DefaultSubject(__typename, id, description, name, start_time, end_time, teacher_id, range, kindergarten_id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DefaultSubject> {
      @Override
      public DefaultSubject map(ResponseReader reader) {
        // Reads follow the same indices as marshaller(), so a field added to the query needs an
        // entry in the array plus a read here and a write there.
        final String __typename = reader.readString($responseFields[0]);
        // Custom-type reads go through the client's adapter for CustomType.ID, yielding a String
        // as declared in CustomType.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String start_time = reader.readString($responseFields[4]);
        final String end_time = reader.readString($responseFields[5]);
        final String teacher_id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final String range = reader.readString($responseFields[7]);
        final String kindergarten_id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
        // Passes the values straight to the constructor, which is where a missing __typename is
        // caught.
        return new DefaultSubject(__typename, id, description, name, start_time, end_time, teacher_id, range, kindergarten_id);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient so the map is left out of Java serialization; LinkedHashMap keeps keys in
     * insertion order, which for one key only matters if more variables are added.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull String clazz_id;

    /**
     * Package-private, so outside code gets Variables only through the query; the query
     * constructor has already rejected null.
     */
    Variables(@Nonnull String clazz_id) {
      this.clazz_id = clazz_id;
      this.valueMap.put("clazz_id", clazz_id);
    }

    public @Nonnull String clazz_id() {
      return clazz_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the live map, not a copy; changes made through this class
      // would show through.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sends the id as the ID custom type, matching the $clazz_id: ID! declaration in the
          // query text.
          writer.writeCustom("clazz_id", CustomType.ID, clazz_id);
        }
      };
    }
  }
}
