/*
 * Describes one GraphQL mutation that sends a single input object and reads back the created topic
 * with its optional textbook. The outer class supplies the query text, the operation id and the
 * name, and Variables marshals the input. parse passes the response source to
 * SimpleOperationResponseParser, which calls responseFieldMapper and descends Data.Mapper,
 * CreateTopicCollections.Mapper, Topic.Mapper and Textbook.Mapper, each reading its own
 * $responseFields in index order. Marshalling walks the same tree back out. Each response type
 * keeps final fields, caches its toString and hashCode, and offers a Builder plus toBuilder for
 * making changed copies.
 */
package com.obviro.library.api;

import static com.apollographql.apollo.api.internal.Utils.checkNotNull;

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
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.type.CreateTopicCollectionsInput;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * After construction the only instance state is the Variables object built from the input, so one
 * instance always describes the same request.
 */
public final class CreateTopicCollectionsMutation implements Mutation<CreateTopicCollectionsMutation.Data, CreateTopicCollectionsMutation.Data, CreateTopicCollectionsMutation.Variables> {
  /**
   * Fixed identifier handed out by operationId(); it is stored apart from QUERY_DOCUMENT, so
   * editing the query text does not change it.
   */
  public static final String OPERATION_ID = "3f2480923206a0b63918c6aabd7afc64bdcc46df0591cffa38a48411965a0e90";

  /**
   * Minified once when the class loads. The selections here must match the $responseFields tables
   * below, because each mapper reads fields by those entries and expects __typename on every
   * nested object.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateTopicCollectionsMutation($input:CreateTopicCollectionsInput!) {\n"
        + "  createTopicCollections(input:$input) {\n"
        + "    __typename\n"
        + "    topic {\n"
        + "      __typename\n"
        + "      id\n"
        + "      isCustom\n"
        + "      title\n"
        + "      gradeLevel\n"
        + "      gradeSemesterInfo\n"
        + "      textbook {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance is returned by name(), so every instance of this mutation reports the same
   * name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateTopicCollectionsMutation";
    }
  };

  /**
   * Created once in the constructor and returned as is by variables(), so the input reference
   * cannot be replaced afterwards.
   */
  private final CreateTopicCollectionsMutation.Variables variables;

  /**
   * Rejects a null input immediately, so Variables can marshal the input without a null check.
   */
  public CreateTopicCollectionsMutation(@NotNull CreateTopicCollectionsInput input) {
    checkNotNull(input, "input == null");
    variables = new CreateTopicCollectionsMutation.Variables(input);
  }

  @Override
  @NotNull
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public CreateTopicCollectionsMutation.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  @NotNull
  public ResponseFieldMapper<CreateTopicCollectionsMutation.Data> responseFieldMapper() {
    // Each call returns a new mapper. The mapper keeps its child mapper in a field, so one
    // instance can read a whole Data tree.
    return new CreateTopicCollectionsMutation.Data.Mapper();
  }

  @NotNull
  public static Builder builder() {
    return new Builder();
  }

  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public Response<Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Delegates the entire JSON read to the library parser. The parser calls back into
    // responseFieldMapper and applies the given adapters to custom scalars such as the textbook
    // id.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Convenience overload that parses with ScalarTypeAdapters.DEFAULT for callers that register
    // no scalar mappings of their own.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Lets callers set the input before construction. The input is null until input() is called.
   */
  public static final class Builder {
    private CreateTopicCollectionsInput input;

    Builder() {
    }

    @NotNull
    public Builder input(@NotNull CreateTopicCollectionsInput input) {
      this.input = input;
      return this;
    }

    @NotNull
    public CreateTopicCollectionsMutation build() {
      // An unset input fails here with "input == null" rather than when the mutation is later
      // sent.
      checkNotNull(input, "input == null");
      return new CreateTopicCollectionsMutation(input);
    }
  }

  /**
   * Holds the single input twice: as a field that the marshaller uses, and in an insertion-ordered
   * map that valueMap exposes.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so the map is not part of Java serialization; it is filled only by the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final CreateTopicCollectionsInput input;

    Variables(@NotNull CreateTopicCollectionsInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    @NotNull
    public CreateTopicCollectionsInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map, so callers cannot add or remove variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the value under the name "input" to match the $input variable declared in
          // QUERY_DOCUMENT; the input's own marshaller then writes its fields.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the response. createTopicCollections is null when the response holds null for that
   * field, which its nullable entry in $responseFields allows.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map records that the field's input argument refers to the operation variable
     * named input rather than a literal value, so it must agree with the query text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createTopicCollections", "createTopicCollections", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @org.jetbrains.annotations.Nullable CreateTopicCollections createTopicCollections;

    /**
     * Built lazily by toString and then reused. It is transient, so it is rebuilt after
     * deserialization.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been written. Because both fields are volatile, a thread that
     * sees true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateTopicCollections createTopicCollections) {
      this.createTopicCollections = createTopicCollections;
    }

    @Nullable
    public CreateTopicCollections createTopicCollections() {
      return this.createTopicCollections;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as an explicit null for the field rather than being skipped.
          writer.writeObject($responseFields[0], createTopicCollections != null ? createTopicCollections.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string, but the field is final, so both produce the same
      // text and the race only costs extra work.
      if ($toString == null) {
        $toString = "Data{"
          + "createTopicCollections=" + createTopicCollections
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
        // Two Data objects are equal when both children are null or the children are equal.
        return ((this.createTopicCollections == null) ? (that.createTopicCollections == null) : this.createTopicCollections.equals(that.createTopicCollections));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash. With
      // a null child the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createTopicCollections == null) ? 0 : createTopicCollections.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The copy shares the existing child rather than cloning it; the child's fields are final.
      return new Builder()
        .createTopicCollections(createTopicCollections);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @org.jetbrains.annotations.Nullable CreateTopicCollections createTopicCollections;

      Builder() {
      }

      public Builder createTopicCollections(@org.jetbrains.annotations.Nullable CreateTopicCollections createTopicCollections) {
        this.createTopicCollections = createTopicCollections;
        return this;
      }

      /**
       * Edits the current child instead of replacing it. It starts from a copy of the existing
       * child, or from an empty builder when there is none, applies the mutator, then rebuilds.
       * When starting empty, the mutator must set __typename, otherwise build throws.
       */
      public Builder createTopicCollections(@NotNull Mutator<CreateTopicCollections.Builder> mutator) {
        checkNotNull(mutator, "mutator == null");
        CreateTopicCollections.Builder builder = this.createTopicCollections != null ? this.createTopicCollections.toBuilder() : CreateTopicCollections.builder();
        mutator.accept(builder);
        this.createTopicCollections = builder.build();
        return this;
      }

      public Data build() {
        return new Data(createTopicCollections);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateTopicCollections.Mapper createTopicCollectionsFieldMapper = new CreateTopicCollections.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The field is declared nullable, so a null createTopicCollections in the response becomes
        // a null child in Data.
        final CreateTopicCollections createTopicCollections = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateTopicCollections>() {
          @Override
          public CreateTopicCollections read(ResponseReader reader) {
            return createTopicCollectionsFieldMapper.map(reader);
          }
        });
        return new Data(createTopicCollections);
      }
    }
  }

  /**
   * Holds the topic returned by the mutation, with an optional grade level and an optional nested
   * textbook.
   */
  public static class Topic {
    /**
     * The marshaller and the Mapper address these entries by index 0 to 6, so adding or reordering
     * a field means renumbering both. gradeLevel and textbook are the only nullable entries.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isCustom", "isCustom", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("gradeLevel", "gradeLevel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gradeSemesterInfo", "gradeSemesterInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("textbook", "textbook", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final boolean isCustom;

    final @NotNull String title;

    final @org.jetbrains.annotations.Nullable Integer gradeLevel;

    final @NotNull String gradeSemesterInfo;

    final @org.jetbrains.annotations.Nullable Textbook textbook;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for the four required strings, each failing with its field name; gradeLevel and
     * textbook may be null.
     */
    public Topic(@NotNull String __typename, @NotNull String id, boolean isCustom, @NotNull String title,
        @Nullable Integer gradeLevel, @NotNull String gradeSemesterInfo,
        @Nullable Textbook textbook) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.id = checkNotNull(id, "id == null");
      this.isCustom = isCustom;
      this.title = checkNotNull(title, "title == null");
      this.gradeLevel = gradeLevel;
      this.gradeSemesterInfo = checkNotNull(gradeSemesterInfo, "gradeSemesterInfo == null");
      this.textbook = textbook;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public boolean isCustom() {
      return this.isCustom;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    @Nullable
    public Integer gradeLevel() {
      return this.gradeLevel;
    }

    @NotNull
    public String gradeSemesterInfo() {
      return this.gradeSemesterInfo;
    }

    @Nullable
    public Textbook textbook() {
      return this.textbook;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeBoolean($responseFields[2], isCustom);
          writer.writeString($responseFields[3], title);
          // A null gradeLevel is written as a null int value.
          writer.writeInt($responseFields[4], gradeLevel);
          writer.writeString($responseFields[5], gradeSemesterInfo);
          writer.writeObject($responseFields[6], textbook != null ? textbook.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Topic{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "isCustom=" + isCustom + ", "
          + "title=" + title + ", "
          + "gradeLevel=" + gradeLevel + ", "
          + "gradeSemesterInfo=" + gradeSemesterInfo + ", "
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
      if (o instanceof Topic) {
        Topic that = (Topic) o;
        // Compares every field. Null-aware checks are used only for gradeLevel and textbook, the
        // two fields that may be null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.isCustom == that.isCustom
         && this.title.equals(that.title)
         && ((this.gradeLevel == null) ? (that.gradeLevel == null) : this.gradeLevel.equals(that.gradeLevel))
         && this.gradeSemesterInfo.equals(that.gradeSemesterInfo)
         && ((this.textbook == null) ? (that.textbook == null) : this.textbook.equals(that.textbook));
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
        h ^= id.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so isCustom changes the hash
        // even though it is a primitive.
        h ^= Boolean.valueOf(isCustom).hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (gradeLevel == null) ? 0 : gradeLevel.hashCode();
        h *= 1000003;
        h ^= gradeSemesterInfo.hashCode();
        h *= 1000003;
        h ^= (textbook == null) ? 0 : textbook.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies every field into a new builder. The nested textbook reference is shared, not
      // copied.
      return new Builder()
        .__typename(__typename)
        .id(id)
        .isCustom(isCustom)
        .title(title)
        .gradeLevel(gradeLevel)
        .gradeSemesterInfo(gradeSemesterInfo)
        .textbook(textbook);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String id;

      /**
       * As a primitive this starts as false, so a builder that never calls isCustom builds a topic
       * with isCustom false.
       */
      private boolean isCustom;

      private @NotNull String title;

      private @org.jetbrains.annotations.Nullable Integer gradeLevel;

      private @NotNull String gradeSemesterInfo;

      private @org.jetbrains.annotations.Nullable Textbook textbook;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder isCustom(boolean isCustom) {
        this.isCustom = isCustom;
        return this;
      }

      public Builder title(@NotNull String title) {
        this.title = title;
        return this;
      }

      public Builder gradeLevel(@org.jetbrains.annotations.Nullable Integer gradeLevel) {
        this.gradeLevel = gradeLevel;
        return this;
      }

      public Builder gradeSemesterInfo(@NotNull String gradeSemesterInfo) {
        this.gradeSemesterInfo = gradeSemesterInfo;
        return this;
      }

      public Builder textbook(@org.jetbrains.annotations.Nullable Textbook textbook) {
        this.textbook = textbook;
        return this;
      }

      /**
       * Applies the mutator to a copy of the current textbook, or to an empty builder when there
       * is none. When starting empty, the mutator must set __typename and id, otherwise
       * Textbook.build throws.
       */
      public Builder textbook(@NotNull Mutator<Textbook.Builder> mutator) {
        checkNotNull(mutator, "mutator == null");
        Textbook.Builder builder = this.textbook != null ? this.textbook.toBuilder() : Textbook.builder();
        mutator.accept(builder);
        this.textbook = builder.build();
        return this;
      }

      /**
       * Checks only the four required strings. isCustom is a primitive and cannot be null, while
       * gradeLevel and textbook are optional.
       */
      public Topic build() {
        checkNotNull(__typename, "__typename == null");
        checkNotNull(id, "id == null");
        checkNotNull(title, "title == null");
        checkNotNull(gradeSemesterInfo, "gradeSemesterInfo == null");
        return new Topic(__typename, id, isCustom, title, gradeLevel, gradeSemesterInfo, textbook);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Topic> {
      final Textbook.Mapper textbookFieldMapper = new Textbook.Mapper();

      @Override
      public Topic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        // The value is read as a boxed Boolean and unboxed when passed to the constructor, so a
        // null isCustom in the response throws NullPointerException instead of a checkNotNull
        // message.
        final Boolean isCustom = reader.readBoolean($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        // A missing or null gradeLevel stays null, matching its nullable entry.
        final Integer gradeLevel = reader.readInt($responseFields[4]);
        final String gradeSemesterInfo = reader.readString($responseFields[5]);
        final Textbook textbook = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Textbook>() {
          @Override
          public Textbook read(ResponseReader reader) {
            return textbookFieldMapper.map(reader);
          }
        });
        // A required string that came back null fails in the constructor's checkNotNull, which
        // names the field.
        return new Topic(__typename, id, isCustom, title, gradeLevel, gradeSemesterInfo, textbook);
      }
    }
  }

  /**
   * Middle level of the response: the payload's type name plus the optional created topic.
   */
  public static class CreateTopicCollections {
    /**
     * Index 0 is read and written as __typename and index 1 as topic, by both the marshaller and
     * the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("topic", "topic", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @org.jetbrains.annotations.Nullable Topic topic;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateTopicCollections(@NotNull String __typename, @Nullable Topic topic) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.topic = topic;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Topic topic() {
      return this.topic;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // When topic is null, an explicit null is written instead of the nested object.
          writer.writeObject($responseFields[1], topic != null ? topic.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateTopicCollections{"
          + "__typename=" + __typename + ", "
          + "topic=" + topic
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateTopicCollections) {
        CreateTopicCollections that = (CreateTopicCollections) o;
        return this.__typename.equals(that.__typename)
         && ((this.topic == null) ? (that.topic == null) : this.topic.equals(that.topic));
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
        // With a null topic this step XORs in 0, so the hash depends only on __typename.
        h ^= (topic == null) ? 0 : topic.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .topic(topic);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @org.jetbrains.annotations.Nullable Topic topic;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder topic(@org.jetbrains.annotations.Nullable Topic topic) {
        this.topic = topic;
        return this;
      }

      /**
       * When no topic is set, the mutator receives an empty Topic builder and must set __typename,
       * id, title and gradeSemesterInfo, otherwise Topic.build throws.
       */
      public Builder topic(@NotNull Mutator<Topic.Builder> mutator) {
        checkNotNull(mutator, "mutator == null");
        Topic.Builder builder = this.topic != null ? this.topic.toBuilder() : Topic.builder();
        mutator.accept(builder);
        this.topic = builder.build();
        return this;
      }

      public CreateTopicCollections build() {
        // topic may stay null; only the type name is required.
        checkNotNull(__typename, "__typename == null");
        return new CreateTopicCollections(__typename, topic);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateTopicCollections> {
      final Topic.Mapper topicFieldMapper = new Topic.Mapper();

      @Override
      public CreateTopicCollections map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested read runs through the shared topicFieldMapper, which in turn uses its own
        // textbook mapper.
        final Topic topic = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Topic>() {
          @Override
          public Topic read(ResponseReader reader) {
            return topicFieldMapper.map(reader);
          }
        });
        return new CreateTopicCollections(__typename, topic);
      }
    }
  }

  /**
   * Innermost response object: the textbook's type name, its id and an optional title.
   */
  public static class Textbook {
    /**
     * id is declared as the CustomType.ID scalar, so it is read and written through the
     * custom-type calls instead of plain string ones. title is the only nullable entry.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @org.jetbrains.annotations.Nullable String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Textbook(@NotNull String __typename, @NotNull String id, @Nullable String title) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.id = checkNotNull(id, "id == null");
      this.title = title;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which is the subtype
          // that forCustomType builds for index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Textbook{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Textbook) {
        Textbook that = (Textbook) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .title(title);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Has no mutator overload, because Textbook has no nested objects.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String id;

      private @org.jetbrains.annotations.Nullable String title;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder title(@org.jetbrains.annotations.Nullable String title) {
        this.title = title;
        return this;
      }

      /**
       * Only __typename and id are checked; title may be built as null.
       */
      public Textbook build() {
        checkNotNull(__typename, "__typename == null");
        checkNotNull(id, "id == null");
        return new Textbook(__typename, id, title);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Textbook> {
      @Override
      public Textbook map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value goes through the scalar adapter registered for CustomType.ID, and the result
        // is assigned to a String, so that adapter must produce a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new Textbook(__typename, id, title);
      }
    }
  }
}
