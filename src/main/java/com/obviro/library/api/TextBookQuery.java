/*
 * Builds an Apollo GraphQL query that fetches one textbook by id and turns the response into
 * immutable value objects. The constructor or Builder checks both ids and packs the five arguments
 * into Variables, which expose them as a name-to-value map and also write them through an
 * InputFieldMarshaller. On a response, parse hands the source to SimpleOperationResponseParser,
 * which starts at Data.Mapper. That mapper reads the "textbook" object with Textbook.Mapper, which
 * reads __typename and then passes the same reader to Fragments.Mapper for the TextbookFragment.
 * The marshallers walk the same Data, Textbook and Fragments tree to write values back, and each
 * value class caches its toString and hashCode in transient volatile fields.
 */
package com.obviro.library.api;

import static com.apollographql.apollo.api.internal.Utils.checkNotNull;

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
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.fragment.TextbookFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;

public final class TextBookQuery implements Query<TextBookQuery.Data, TextBookQuery.Data, TextBookQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing here derives it from QUERY_DOCUMENT, so editing
   * the document leaves this value as it is.
   */
  public static final String OPERATION_ID = "29cf3db71b861f05417e985ca1b894ff050eae9f42b2ad54506366908560fb16";

  /**
   * Minified once, at class load. All five variables are declared non-null (!), matching the
   * constructor's two checked strings and three ints. Only $id is used by the root textbook field;
   * the other four are consumed inside TextbookFragment by isSelected, basicTopics and isCurrent.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TextBookQuery($id:ID!, $gradeId : ID!, $semesterStatus:Int!, $basicGradeLevel : Int!, $basicSemesterStatus : Int!) {\n"
        + "  textbook(id:$id) {\n"
        + "    __typename\n"
        + "    ... TextbookFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment TextbookFragment on Textbook {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  publisher\n"
        + "  description\n"
        + "  image {\n"
        + "    __typename\n"
        + "    url\n"
        + "    width\n"
        + "    height\n"
        + "  }\n"
        + "  isSelected(gradeId:$gradeId, semesterStatus:$semesterStatus, basicGradeLevel:$basicGradeLevel, basicSemesterStatus:$basicSemesterStatus)\n"
        + "  basicTopics(basicSemesterStatus:$basicSemesterStatus, basicGradeLevel:$basicGradeLevel) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    isSelected(gradeId:$gradeId, semesterStatus:$semesterStatus)\n"
        + "    title\n"
        + "    isCustom\n"
        + "    textbook {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title\n"
        + "    }\n"
        + "    gradeSemesterInfo\n"
        + "    gradeLevel\n"
        + "    semesterStatus\n"
        + "  }\n"
        + "  isCurrent(gradeId:$gradeId, semesterStatus:$semesterStatus)\n"
        + "  isCustom\n"
        + "}"
  );

  /**
   * A single shared instance whose name() always returns the same fixed string.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "TextBookQuery";
    }
  };

  /**
   * Set once in the constructor and returned as-is by variables(); it is never rebuilt.
   */
  private final TextBookQuery.Variables variables;

  /**
   * Both strings fail fast through checkNotNull before Variables is built. The three ints accept
   * any value, including zero or negatives.
   */
  public TextBookQuery(@NotNull String id, @NotNull String gradeId,
      int semesterStatus, int basicGradeLevel, int basicSemesterStatus) {
    checkNotNull(id, "id == null");
    checkNotNull(gradeId, "gradeId == null");
    variables = new TextBookQuery.Variables(id, gradeId, semesterStatus, basicGradeLevel, basicSemesterStatus);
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
  public TextBookQuery.Data wrapData(TextBookQuery.Data data) {
    // The first two type parameters of Query are both Data, so no wrapping is needed and the
    // parsed object is returned as-is.
    return data;
  }

  @Override
  public TextBookQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TextBookQuery.Data> responseFieldMapper() {
    // Returns a fresh Data.Mapper on each call; each one builds its own chain of child mappers in
    // field initializers.
    return new TextBookQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<TextBookQuery.Data> parse(BufferedSource source, ScalarTypeAdapters adapters) throws IOException {
    // Parsing is delegated to SimpleOperationResponseParser, which gets the mapper through this
    // query's responseFieldMapper(). The adapters are used for custom scalars such as the ID type.
    return SimpleOperationResponseParser.parse(source, this, adapters);
  }

  @Override
  public Response<TextBookQuery.Data> parse(BufferedSource source) throws IOException {
    // Convenience overload that parses with ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and not checked until build(). Unset int fields stay at Java's default of 0, so a
   * query built without calling semesterStatus() is sent with 0. Unset strings stay null, and
   * build() rejects them.
   */
  public static final class Builder {
    private String id;

    private String gradeId;

    private int semesterStatus;

    private int basicGradeLevel;

    private int basicSemesterStatus;

    /**
     * Package-private, so outside code gets a Builder only through the static builder() method.
     */
    Builder() {
    }

    @NotNull
    public Builder id(@NotNull String id) {
      // Null is not rejected here; the check happens only when build() runs.
      this.id = id;
      return this;
    }

    @NotNull
    public Builder gradeId(@NotNull String gradeId) {
      this.gradeId = gradeId;
      return this;
    }

    @NotNull
    public Builder semesterStatus(int semesterStatus) {
      this.semesterStatus = semesterStatus;
      return this;
    }

    @NotNull
    public Builder basicGradeLevel(int basicGradeLevel) {
      this.basicGradeLevel = basicGradeLevel;
      return this;
    }

    @NotNull
    public Builder basicSemesterStatus(int basicSemesterStatus) {
      this.basicSemesterStatus = basicSemesterStatus;
      return this;
    }

    public TextBookQuery build() {
      checkNotNull(id, "id == null");
      checkNotNull(gradeId, "gradeId == null");
      // The constructor repeats the null checks, so the two checks above only make the failure
      // come from build() itself.
      return new TextBookQuery(id, gradeId, semesterStatus, basicGradeLevel, basicSemesterStatus);
    }
  }

  /**
   * Each argument is stored twice: in typed fields, used by the accessors and by the marshaller,
   * and in valueMap, returned by valueMap(). Both copies are filled in the constructor and never
   * change afterwards.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final String gradeId;

    private final int semesterStatus;

    private final int basicGradeLevel;

    private final int basicSemesterStatus;

    /**
     * LinkedHashMap keeps insertion order, so entries iterate as id, gradeId, semesterStatus,
     * basicGradeLevel, basicSemesterStatus. The int values are stored boxed as Integer.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Does not check for null itself. In this code its only caller is the TextBookQuery
     * constructor, which has already rejected null ids.
     */
    Variables(@NotNull String id, @NotNull String gradeId, int semesterStatus,
        int basicGradeLevel, int basicSemesterStatus) {
      this.id = id;
      this.gradeId = gradeId;
      this.semesterStatus = semesterStatus;
      this.basicGradeLevel = basicGradeLevel;
      this.basicSemesterStatus = basicSemesterStatus;
      this.valueMap.put("id", id);
      this.valueMap.put("gradeId", gradeId);
      this.valueMap.put("semesterStatus", semesterStatus);
      this.valueMap.put("basicGradeLevel", basicGradeLevel);
      this.valueMap.put("basicSemesterStatus", basicSemesterStatus);
    }

    @NotNull
    public String id() {
      return id;
    }

    @NotNull
    public String gradeId() {
      return gradeId;
    }

    public int semesterStatus() {
      return semesterStatus;
    }

    public int basicGradeLevel() {
      return basicGradeLevel;
    }

    public int basicSemesterStatus() {
      return basicSemesterStatus;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the backing map; callers cannot put or remove entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both ids go through writeCustom with CustomType.ID, so the scalar adapter for ID
          // decides how they are encoded. The ints use plain writeInt. The write order matches
          // valueMap's order.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeCustom("gradeId", CustomType.ID, gradeId);
          writer.writeInt("semesterStatus", semesterStatus);
          writer.writeInt("basicGradeLevel", basicGradeLevel);
          writer.writeInt("basicSemesterStatus", basicSemesterStatus);
        }
      };
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static class Textbook {
    /**
     * Only __typename is read at this level; every other textbook field arrives through Fragments.
     * The arguments mean: no field arguments, not optional, and no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final TextBookQuery.Textbook.Fragments fragments;

    /**
     * The three cache fields are volatile so a value one thread writes is seen by others. A race
     * only recomputes the same value, because the fields they depend on are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Textbook(@NotNull String __typename, @NotNull TextBookQuery.Textbook.Fragments fragments) {
      // checkNotNull returns its argument, which lets each check and assignment share one
      // statement.
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.fragments = checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and returned from the cache afterwards. This is safe to reuse
      // because both fields are final.
      if ($toString == null) {
        $toString = "Textbook{"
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
      if (o instanceof TextBookQuery.Textbook) {
        TextBookQuery.Textbook that = (TextBookQuery.Textbook) o;
        // Neither field can be null, because the constructor checks both, so equals() is called on
        // them directly.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate boolean flag is needed because a computed hash of 0 would otherwise look the
      // same as one not yet computed.
      if (!$hashCodeMemoized) {
        // Seeds h with 1, then for each field multiplies by 1000003 and XORs in the field's hash;
        // int overflow simply wraps. For example, if both field hashes were 0, the result would be
        // 1000003 squared, 1000006000009, wrapped to -721379959.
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

    /**
     * The new builder is given the same references, not copies, so building unchanged yields an
     * equal Textbook.
     */
    public TextBookQuery.Textbook.Builder toBuilder() {
      TextBookQuery.Textbook.Builder builder = new TextBookQuery.Textbook.Builder();
      builder.__typename = __typename;
      builder.fragments = fragments;
      return builder;
    }

    public static TextBookQuery.Textbook.Builder builder() {
      return new TextBookQuery.Textbook.Builder();
    }

    public static final class Builder {
      @NotNull
      private String __typename;

      @NotNull
      private TextBookQuery.Textbook.Fragments fragments;

      Builder() {
      }

      public TextBookQuery.Textbook.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public TextBookQuery.Textbook.Builder fragments(@NotNull TextBookQuery.Textbook.Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public TextBookQuery.Textbook.Builder fragments(@NotNull Mutator<TextBookQuery.Textbook.Fragments.Builder> mutator) {
        checkNotNull(mutator, "mutator == null");
        // Starts from the current fragments if any are set, so the mutator edits the existing
        // value rather than an empty one. build() then runs again and throws if the mutator leaves
        // textbookFragment null.
        TextBookQuery.Textbook.Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : TextBookQuery.Textbook.Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public TextBookQuery.Textbook build() {
        checkNotNull(__typename, "__typename == null");
        checkNotNull(fragments, "fragments == null");
        return new TextBookQuery.Textbook(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Textbook> {
      final TextBookQuery.Textbook.Fragments.Mapper fragmentsFieldMapper = new TextBookQuery.Textbook.Fragments.Mapper();

      @Override
      public Textbook map(ResponseReader reader) {
        // Reads __typename first and then hands the same reader to the fragments mapper. The
        // constructor throws if either result is null.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Textbook(__typename, fragments);
      }
    }

    public static class Fragments {
      final TextbookFragment textbookFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * This constructor's check is what enforces the non-null TextbookFragment that equals() and
       * hashCode() rely on.
       */
      public Fragments(@NotNull TextbookFragment textbookFragment) {
        this.textbookFragment = checkNotNull(textbookFragment, "textbookFragment == null");
      }

      @NotNull
      public TextbookFragment textbookFragment() {
        return textbookFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment passes the fragment's own marshaller to the same writer, so its fields
            // are written at this level and not nested under a new key.
            writer.writeFragment(textbookFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "textbookFragment=" + textbookFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof TextBookQuery.Textbook.Fragments) {
          TextBookQuery.Textbook.Fragments that = (TextBookQuery.Textbook.Fragments) o;
          return this.textbookFragment.equals(that.textbookFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same scheme as Textbook.hashCode(), but with a single field: (1 * 1000003) XOR
        // textbookFragment.hashCode().
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= textbookFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public TextBookQuery.Textbook.Fragments.Builder toBuilder() {
        TextBookQuery.Textbook.Fragments.Builder builder = new TextBookQuery.Textbook.Fragments.Builder();
        builder.textbookFragment = textbookFragment;
        return builder;
      }

      public static TextBookQuery.Textbook.Fragments.Builder builder() {
        return new TextBookQuery.Textbook.Fragments.Builder();
      }

      public static final class Builder {
        @NotNull
        private TextbookFragment textbookFragment;

        Builder() {
        }

        public TextBookQuery.Textbook.Fragments.Builder textbookFragment(@NotNull TextbookFragment textbookFragment) {
          this.textbookFragment = textbookFragment;
          return this;
        }

        public TextBookQuery.Textbook.Fragments build() {
          checkNotNull(textbookFragment, "textbookFragment == null");
          return new TextBookQuery.Textbook.Fragments(textbookFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Declared as a fragment field keyed on __typename, with a type condition naming Textbook.
         * The reader uses this entry when resolving the fragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Textbook"})}))
        };

        final TextbookFragment.Mapper textbookFragmentFieldMapper = new TextbookFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The ObjectReader passes the reader it is given straight to TextbookFragment.Mapper. A
          // null result is rejected by the Fragments constructor's checkNotNull.
          final TextbookFragment textbookFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TextbookFragment>() {
            @Override
            public TextbookFragment read(ResponseReader reader) {
              return textbookFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(textbookFragment);
        }
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The root "textbook" field has one argument, id. Its value is a map with kind "Variable" and
     * variableName "id", so the argument is taken from Variables and not written inline. The field
     * is declared non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("textbook", "textbook", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Package-private and final; the constructor rejects null.
     */
    @NotNull
    final TextBookQuery.Textbook textbook;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull TextBookQuery.Textbook textbook) {
      this.textbook = checkNotNull(textbook, "textbook == null");
    }

    @NotNull
    public TextBookQuery.Textbook textbook() {
      return this.textbook;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the textbook object under the root field, and the nested marshaller writes
          // __typename and then the fragment inside it.
          writer.writeObject($responseFields[0], textbook.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "textbook=" + textbook
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TextBookQuery.Data) {
        TextBookQuery.Data that = (TextBookQuery.Data) o;
        return this.textbook.equals(that.textbook);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other hashCode() methods, with the single textbook field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= textbook.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public TextBookQuery.Data.Builder toBuilder() {
      TextBookQuery.Data.Builder builder = new TextBookQuery.Data.Builder();
      builder.textbook = textbook;
      return builder;
    }

    public static TextBookQuery.Data.Builder builder() {
      return new TextBookQuery.Data.Builder();
    }

    public static final class Builder {
      @NotNull
      private TextBookQuery.Textbook textbook;

      Builder() {
      }

      public TextBookQuery.Data.Builder textbook(@NotNull TextBookQuery.Textbook textbook) {
        this.textbook = textbook;
        return this;
      }

      public TextBookQuery.Data.Builder textbook(@NotNull Mutator<TextBookQuery.Textbook.Builder> mutator) {
        checkNotNull(mutator, "mutator == null");
        // Same pattern as Textbook.Builder.fragments(Mutator): it edits a copy of the current
        // textbook, or an empty builder, and the Textbook build() inside throws if a required
        // field ends up null.
        TextBookQuery.Textbook.Builder builder = this.textbook != null ? this.textbook.toBuilder() : TextBookQuery.Textbook.builder();
        mutator.accept(builder);
        this.textbook = builder.build();
        return this;
      }

      public TextBookQuery.Data build() {
        checkNotNull(textbook, "textbook == null");
        return new TextBookQuery.Data(textbook);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final TextBookQuery.Textbook.Mapper textbookFieldMapper = new TextBookQuery.Textbook.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject resolves the "textbook" field declared above and gives its nested reader to
        // Textbook.Mapper. A null result makes the Data constructor throw.
        final TextBookQuery.Textbook textbook = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TextBookQuery.Textbook>() {
          @Override
          public TextBookQuery.Textbook read(ResponseReader reader) {
            return textbookFieldMapper.map(reader);
          }
        });
        return new Data(textbook);
      }
    }
  }
}
