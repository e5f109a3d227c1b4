/*
 * Defines a GraphQL query for the Apollo runtime that fetches one teacher's shareLink and
 * shareText, with an optional id argument. The query object holds its Variables, supplies the
 * minified document and a fixed operation id, and passes parsing to SimpleOperationResponseParser.
 * That parser uses Data.Mapper, which in turn uses Teacher.Mapper, to build immutable value
 * objects. Those objects can be written back through their marshallers, which index the same
 * ResponseField arrays as the mappers, so reading and writing agree on field order. Callers
 * usually build the query through Builder, which leaves id absent unless it is set.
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdminShareInfoQuery implements Query<AdminShareInfoQuery.Data, AdminShareInfoQuery.Data, AdminShareInfoQuery.Variables> {
  /**
   * Constant returned by operationId(); nothing in this class computes it or checks it against the
   * document.
   */
  public static final String OPERATION_ID = "89dfbeaa851a2313f5e7703467cc37eaeb704c753482e0767b297270aa2b296c";

  /**
   * The $id variable is declared without "!", so the query stays valid when id is absent or null,
   * which matches the Input wrapper used for it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AdminShareInfoQuery($id:ID) {\n"
        + "  teacher(id:$id) {\n"
        + "    __typename\n"
        + "    shareLink\n"
        + "    shareText\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AdminShareInfoQuery";
    }
  };

  private final AdminShareInfoQuery.Variables variables;

  /**
   * The Input itself must not be null, or checkNotNull throws; it may still be absent or hold a
   * null value.
   */
  public AdminShareInfoQuery(@NotNull Input<String> id) {
    Utils.checkNotNull(id, "id == null");
    variables = new AdminShareInfoQuery.Variables(id);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AdminShareInfoQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AdminShareInfoQuery.Data> responseFieldMapper() {
    return new AdminShareInfoQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The shared parser reads the response with responseFieldMapper() and then passes the result
   * through wrapData().
   */
  @Override public Response<AdminShareInfoQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override public Response<AdminShareInfoQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Identity, because the query's data type and its wrapped type are both Data.
   */
  @Override
  public AdminShareInfoQuery.Data wrapData(AdminShareInfoQuery.Data data) {
    return data;
  }

  public static class Teacher {
    /**
     * Index order here is a contract: marshaller() and Mapper both address fields as 0, 1 and 2.
     * Only __typename is marked non-optional (false); the two share fields may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("shareLink", "shareLink", null, true, Collections.emptyList()),
      ResponseField.forString("shareText", "shareText", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String shareLink;

    final @Nullable String shareText;

    /**
     * Lazily cached results; they are transient, so serialization does not carry them. If two
     * threads race, each computes the same value from the final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Teacher(@NotNull String __typename, @Nullable String shareLink,
        @Nullable String shareText) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.shareLink = shareLink;
      this.shareText = shareText;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String shareLink() {
      return this.shareLink;
    }

    public @Nullable String shareText() {
      return this.shareText;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], shareLink);
          writer.writeString($responseFields[2], shareText);
        }
      };
    }

    @Override
    public String toString() {
      // The fields are final, so once built the cached string never goes stale.
      if ($toString == null) {
        $toString = "Teacher{"
          + "__typename=" + __typename + ", "
          + "shareLink=" + shareLink + ", "
          + "shareText=" + shareText
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Teacher) {
        Teacher that = (Teacher) o;
        // __typename can be compared directly because the constructor rejects null; the share
        // fields need null-aware checks.
        return this.__typename.equals(that.__typename)
         && ((this.shareLink == null) ? (that.shareLink == null) : this.shareLink.equals(that.shareLink))
         && ((this.shareText == null) ? (that.shareText == null) : this.shareText.equals(that.shareText));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-xor for each field, with a null field contributing 0. For example, with h =
      // 1, the first step gives 1000003, which is then xored with the __typename hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (shareLink == null) ? 0 : shareLink.hashCode();
        h *= 1000003;
        h ^= (shareText == null) ? 0 : shareText.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that sees the flag as
        // true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .shareLink(shareLink)
        .shareText(shareText);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String shareLink;

      private @Nullable String shareText;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder shareLink(@Nullable String shareLink) {
        this.shareLink = shareLink;
        return this;
      }

      public Builder shareText(@Nullable String shareText) {
        this.shareText = shareText;
        return this;
      }

      /**
       * A fresh Builder starts with __typename null, so build() throws unless __typename was set
       * or copied through toBuilder().
       */
      public Teacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Teacher(__typename, shareLink, shareText);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Teacher> {
      @Override
      public Teacher map(ResponseReader reader) {
        // A response missing __typename yields null here, and the constructor then throws instead
        // of building a Teacher.
        final String __typename = reader.readString($responseFields[0]);
        final String shareLink = reader.readString($responseFields[1]);
        final String shareText = reader.readString($responseFields[2]);
        return new Teacher(__typename, shareLink, shareText);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The id argument is bound to the query variable named id, not to a literal value. The teacher
     * field is optional, so a null teacher is valid.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("teacher", "teacher", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.emptyList())
    };

    final @Nullable Teacher teacher;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Teacher teacher) {
      this.teacher = teacher;
    }

    public @Nullable Teacher teacher() {
      return this.teacher;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null teacher is written as a null object instead of calling a marshaller.
          writer.writeObject($responseFields[0], teacher != null ? teacher.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "teacher=" + teacher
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
        return ((this.teacher == null) ? (that.teacher == null) : this.teacher.equals(that.teacher));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Teacher.hashCode; with teacher null the result is 1 × 1000003 ^ 0 =
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (teacher == null) ? 0 : teacher.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .teacher(teacher);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable Teacher teacher;

      Builder() {
      }

      public Builder teacher(@Nullable Teacher teacher) {
        this.teacher = teacher;
        return this;
      }

      /**
       * Edits the current teacher through a copy when one exists, otherwise starts an empty
       * builder; in that case the mutator must set __typename or build() throws.
       */
      public Builder teacher(Mutator<Teacher.Builder> builderMutator) {
        Utils.checkNotNull(builderMutator, "mutator == null");

        Teacher.Builder builder = this.teacher != null ? this.teacher.toBuilder() : Teacher.builder();
        builderMutator.accept(builder);
        this.teacher = builder.build();
        return this;
      }

      public Data build() {
        return new Data(teacher);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Teacher.Mapper is created per Data.Mapper and reused for every nested read.
       */
      final Teacher.Mapper teacherFieldMapper = new Teacher.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous reader only forwards the nested object's reader to teacherFieldMapper.
        final Teacher teacher = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Teacher>() {
          @Override
          public Teacher read(ResponseReader reader) {
            return teacherFieldMapper.map(reader);
          }
        });
        return new Data(teacher);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull Input<String> id;

    /**
     * Holds id only when the Input is defined, so absent gives an empty map and a defined null
     * gives the key with a null value. LinkedHashMap keeps insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<String> id) {
      this.id = id;
      if (id.defined) {
        valueMap.put("id", id.value);
      }
    }

    public @NotNull Input<String> id() {
      return this.id;
    }

    @Override
    public @NotNull Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // An absent id writes nothing, while a defined null writes an explicit null of type ID.
          // The value goes through the CustomType.ID adapter instead of writeString.
          if (id.defined) {
            writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
          }
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Starts absent, so a query built without calling id() or idInput() omits the variable
     * entirely.
     */
    private @NotNull Input<String> id = Input.absent();

    Builder() {
    }

    /**
     * fromNullable marks the Input as defined even for null, so id(null) sends an explicit null,
     * unlike never calling this method.
     */
    public Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    /**
     * Sets {@link Input} for id.
     * <p>
     * The value for the id variable
     */
    public Builder idInput(@NotNull Input<String> id) {
      // Accepts a prepared Input, such as Input.absent(), to clear a value set earlier; a null
      // Input throws at once.
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    /**
     * Cannot fail on id, since the field is never null here.
     */
    public AdminShareInfoQuery build() {
      return new AdminShareInfoQuery(id);
    }
  }
}
