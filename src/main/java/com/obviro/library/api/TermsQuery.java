/*
 * Defines a GraphQL query that asks for one class by its ID and reads back the terms listed under
 * it, each with a term id, a name and a current-term flag. A caller creates the query with the ID,
 * either directly or through Builder. Variables holds that ID and writes it as the custom ID
 * scalar. parse hands the response to SimpleOperationResponseParser, which drives Data.Mapper,
 * then Clazz.Mapper, then HistoryGrade.Mapper; each mapper reads its fields in the order of its
 * $responseFields array. The value classes cache toString and hashCode, and their marshallers
 * write the same shape back out.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("all")
public final class TermsQuery implements Query<TermsQuery.Data, TermsQuery.Data, TermsQuery.Variables> {
  /**
   * Opaque identifier for this operation, returned by operationId(); nothing in this class derives
   * it from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "dbcc0224da67bad24920844367210319f57a5281b76d2a531a22ce8ec85f42aa";

  /**
   * Minified once when the class loads. Each selected field has a matching ResponseField and
   * mapper read in Data, Clazz or HistoryGrade; adding a field here without those leaves it
   * unread.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TermsQuery($clazz: ID!) {\n"
        + "  clazz(id: $clazz) {\n"
        + "    __typename\n"
        + "    historyGrades {\n"
        + "      __typename\n"
        + "      termId\n"
        + "      name\n"
        + "      isCurrentTerm\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance, returned by name() for every TermsQuery.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TermsQuery";
    }
  };

  /**
   * Built once in the constructor; this is the only per-instance state of the query.
   */
  private final TermsQuery.Variables variables;

  /**
   * The ID is null-checked before Variables is built, so every constructed query carries a
   * non-null clazz variable.
   */
  public TermsQuery(@NotNull String clazz) {
    Utils.checkNotNull(clazz, "clazz == null");
    variables = new TermsQuery.Variables(clazz);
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
   * The query declares Data as both its data type and its wrapped type, so no conversion is needed
   * and the argument is returned unchanged.
   */
  @Override
  public TermsQuery.Data wrapData(TermsQuery.Data data) {
    return data;
  }

  @Override
  public TermsQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper tree is created on each call. It is the root that the response parser uses to
   * build Data.
   */
  @Override
  public ResponseFieldMapper<TermsQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the JSON response from source and maps it through responseFieldMapper(), using the given
   * adapters for custom scalars such as ID.
   */
  @Override
  public Response<TermsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT. Callers that registered their own scalar adapters should call
   * the two-argument overload instead.
   */
  @Override
  public Response<TermsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable helper. clazz must be set before build(), because the field starts out null.
   */
  public static final class Builder {
    private @NotNull String clazz;

    Builder() {
    }

    public Builder clazz(@NotNull String clazz) {
      this.clazz = clazz;
      return this;
    }

    public TermsQuery build() {
      // Fails with the message "clazz == null" if clazz() was never called, or was called with
      // null.
      Utils.checkNotNull(clazz, "clazz == null");
      return new TermsQuery(clazz);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String clazz;

    /**
     * Insertion-ordered map holding exactly one entry, "clazz". It is transient, so only the clazz
     * field takes part in Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String clazz) {
      this.clazz = clazz;
      this.valueMap.put("clazz", clazz);
    }

    public @NotNull String clazz() {
      return clazz;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or replace variables. The view still
      // reflects the underlying map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must match the $clazz variable in QUERY_DOCUMENT. Writing it as CustomType.ID
          // lets the scalar adapters decide its JSON form.
          writer.writeCustom("clazz", CustomType.ID, clazz);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single clazz field. The nested map records that the field's id argument is
     * bound to the variable named clazz, not to a literal. The true flag marks the field as
     * optional, so a null value is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazz", "clazz", new UnmodifiableMapBuilder<String, Object>(1)
      .put("id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "clazz")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for the class.
     */
    final @Nullable Clazz clazz;

    /**
     * Built lazily on the first toString() call. volatile makes the cached value visible across
     * threads; a race only recomputes the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag because a computed hash of 0 cannot serve as the marker for "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Clazz clazz) {
      this.clazz = clazz;
    }

    public @Nullable Clazz clazz() {
      return this.clazz;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When clazz is null, a null marshaller is passed, so the field is written as null
          // instead of an object.
          writer.writeObject($responseFields[0], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
        // Null-safe comparison: two Data objects with null clazz are equal.
        return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with clazz null, h goes 1 → 1 * 1000003 = 1000003 → 1000003 ^ 0 = 1000003, and
      // that value is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TermsQuery.Data.Builder toBuilder() {
      // The new builder holds the same Clazz reference; because Clazz has no setters, it is shared
      // rather than copied.
      return new TermsQuery.Data.Builder().clazz(clazz);
    }

    public static Data.Builder builder() {
      return new Data.Builder();
    }

    public static final class Builder {
      private @Nullable Clazz clazz;

      Builder() {
      }

      public Data.Builder clazz(@Nullable Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits the current clazz through its builder, or through a fresh builder if there is none,
       * then rebuilds it. On a fresh builder the mutator must set __typename, or
       * Clazz.Builder.build() fails.
       */
      public Builder clazz(@NotNull Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder;
        if (this.clazz != null) {
          builder = this.clazz.toBuilder();
        } else {
          builder = Clazz.builder();
        }
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public TermsQuery.Data build() {
        return new TermsQuery.Data(clazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for the nested clazz object.
       */
      final TermsQuery.Clazz.Mapper clazzFieldMapper = new TermsQuery.Clazz.Mapper();

      @Override
      public TermsQuery.Data map(ResponseReader reader) {
        // The object reader delegates to clazzFieldMapper, which builds the Clazz from that
        // object's own fields.
        final Clazz clazz = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new TermsQuery.Data(clazz);
      }
    }
  }

  public static class Clazz {
    /**
     * __typename is required (optional flag false) and historyGrades is optional. The marshaller
     * and the mapper both address these fields by position 0 and 1, so the order must stay as it
     * is.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("historyGrades", "historyGrades", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Holds the list reference exactly as passed in; this class does not copy it.
     */
    final @Nullable List<HistoryGrade> historyGrades;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename with the message "__typename == null". A null historyGrades is
     * accepted and kept.
     */
    public Clazz(@NotNull String __typename, @Nullable List<HistoryGrade> historyGrades) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.historyGrades = historyGrades;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<HistoryGrade> historyGrades() {
      return this.historyGrades;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is written as a nested object through that HistoryGrade's own marshaller,
          // in list order.
          writer.writeList($responseFields[1], historyGrades, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (HistoryGrade $item : (List<HistoryGrade>) items) {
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
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "historyGrades=" + historyGrades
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
        // Lists are compared with List.equals, so two Clazz values match only if their grades are
        // equal element by element in the same order.
        return this.__typename.equals(that.__typename)
         && ((this.historyGrades == null) ? (that.historyGrades == null) : this.historyGrades.equals(that.historyGrades));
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
        // Each field is folded in by multiplying by 1000003 and then XOR-ing in the field's hash.
        // A null list contributes 0 at this step.
        h ^= (historyGrades == null) ? 0 : historyGrades.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TermsQuery.Clazz.Builder toBuilder() {
      // The builder receives the same list reference, not a copy of the grades.
      return new TermsQuery.Clazz.Builder().__typename(__typename).historyGrades(historyGrades);
    }

    public static Clazz.Builder builder() {
      return new Clazz.Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable List<HistoryGrade> historyGrades;

      Builder() {
      }

      public Clazz.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Clazz.Builder historyGrades(@Nullable List<HistoryGrade> historyGrades) {
        this.historyGrades = historyGrades;
        return this;
      }

      /**
       * Turns each existing grade into a builder, keeping null entries as null, lets the mutator
       * edit, add or remove builders, and then builds a new ArrayList. If the list was null and
       * the mutator adds nothing, the result is an empty list, not null.
       */
      public Builder historyGrades(@NotNull Mutator<List<HistoryGrade.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<HistoryGrade.Builder> builders = new ArrayList<>();
        if (this.historyGrades != null) {
          for (HistoryGrade $item : this.historyGrades) {
            builders.add($item != null ? $item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<HistoryGrade> items = new ArrayList<>();
        for (HistoryGrade.Builder $item : builders) {
          items.add($item != null ? $item.build() : null);
        }
        this.historyGrades = items;
        return this;
      }

      public TermsQuery.Clazz build() {
        // __typename is the only field required here; historyGrades may stay null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new TermsQuery.Clazz(__typename, historyGrades);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      /**
       * One HistoryGrade mapper is shared by every element of the list.
       */
      final TermsQuery.HistoryGrade.Mapper historyGradeFieldMapper = new TermsQuery.HistoryGrade.Mapper();

      @Override
      public TermsQuery.Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per element. Each element is read as an object and
        // mapped into a HistoryGrade.
        final List<HistoryGrade> historyGrades = reader.readList($responseFields[1], new ResponseReader.ListReader<HistoryGrade>() {
          @Override
          public HistoryGrade read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<HistoryGrade>() {
              @Override
              public HistoryGrade read(ResponseReader reader) {
                return historyGradeFieldMapper.map(reader);
              }
            });
          }
        });
        // If the response has no __typename, the constructor rejects the null value, and the
        // mapping fails.
        return new TermsQuery.Clazz(__typename, historyGrades);
      }
    }
  }

  public static class HistoryGrade {
    /**
     * Only __typename is required. termId, name and isCurrentTerm are optional, and their
     * positions 0 to 3 are what the marshaller and the mapper index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("termId", "termId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isCurrentTerm", "isCurrentTerm", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Boxed types let an absent or null value stay null rather than turning into 0 or false.
     */
    final @Nullable Integer termId;

    final @Nullable String name;

    final @Nullable Boolean isCurrentTerm;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public HistoryGrade(@NotNull String __typename, @Nullable Integer termId,
        @Nullable String name, @Nullable Boolean isCurrentTerm) {
      // Only __typename is checked; the other three fields are stored as given, including null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.termId = termId;
      this.name = name;
      this.isCurrentTerm = isCurrentTerm;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer termId() {
      return this.termId;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable Boolean isCurrentTerm() {
      return this.isCurrentTerm;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in the same order as $responseFields, which is also the order the
          // mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], termId);
          writer.writeString($responseFields[2], name);
          writer.writeBoolean($responseFields[3], isCurrentTerm);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HistoryGrade{"
          + "__typename=" + __typename + ", "
          + "termId=" + termId + ", "
          + "name=" + name + ", "
          + "isCurrentTerm=" + isCurrentTerm
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HistoryGrade) {
        HistoryGrade that = (HistoryGrade) o;
        // Each optional field is compared null-safely, so a null on both sides counts as equal.
        return this.__typename.equals(that.__typename)
         && ((this.termId == null) ? (that.termId == null) : this.termId.equals(that.termId))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.isCurrentTerm == null) ? (that.isCurrentTerm == null) : this.isCurrentTerm.equals(that.isCurrentTerm));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme over four fields: the result starts at 1, and for each field it is multiplied
      // by 1000003 and XOR-ed with that field's hash, or with 0 if the field is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (termId == null) ? 0 : termId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (isCurrentTerm == null) ? 0 : isCurrentTerm.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TermsQuery.HistoryGrade.Builder toBuilder() {
      // Copies all four values into a new builder, so editing the builder leaves this instance
      // unchanged.
      return new TermsQuery.HistoryGrade.Builder().__typename(__typename).termId(termId).name(name).isCurrentTerm(isCurrentTerm);
    }

    public static HistoryGrade.Builder builder() {
      return new HistoryGrade.Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable Integer termId;

      private @Nullable String name;

      private @Nullable Boolean isCurrentTerm;

      Builder() {
      }

      public HistoryGrade.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public HistoryGrade.Builder termId(@Nullable Integer termId) {
        this.termId = termId;
        return this;
      }

      public HistoryGrade.Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public HistoryGrade.Builder isCurrentTerm(@Nullable Boolean isCurrentTerm) {
        this.isCurrentTerm = isCurrentTerm;
        return this;
      }

      public TermsQuery.HistoryGrade build() {
        // A builder without __typename fails here, even though the other three fields may stay
        // null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new TermsQuery.HistoryGrade(__typename, termId, name, isCurrentTerm);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<HistoryGrade> {
      @Override
      public TermsQuery.HistoryGrade map(ResponseReader reader) {
        // Reads by position from $responseFields. A null __typename in the response makes the
        // constructor below fail.
        final String __typename = reader.readString($responseFields[0]);
        final Integer termId = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final Boolean isCurrentTerm = reader.readBoolean($responseFields[3]);
        return new TermsQuery.HistoryGrade(__typename, termId, name, isCurrentTerm);
      }
    }
  }
}
