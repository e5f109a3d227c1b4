/*
 * Defines a GraphQL mutation that sends one CreateCommentInput and reads back the created comment,
 * using the Apollo runtime API. A caller builds the operation through the constructor or Builder,
 * which stores the input in Variables, and the client serializes those variables through
 * Variables.marshaller alongside QUERY_DOCUMENT. On a response, parse hands the source to
 * SimpleOperationResponseParser, which uses responseFieldMapper to walk Data, then CreateComment,
 * then Comment. Each Mapper reads fields in the order of its $responseFields array. The three
 * response classes are immutable value objects with builders, lazily cached toString and hashCode,
 * and marshallers that write the same fields back out in that same order.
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
import com.obviro.library.api.type.CreateCommentInput;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class CreateCommentMutation implements Mutation<CreateCommentMutation.Data, CreateCommentMutation.Data, CreateCommentMutation.Variables> {
  /**
   * Returned unchanged by operationId(); it is a fixed string and is not derived from
   * QUERY_DOCUMENT at run time, so editing the document text does not change it.
   */
  public static final String OPERATION_ID = "5e9ac9bba136c76369c8f338065daf413eda3aee0250a7468c2d4c12df5181af";

  /**
   * Minified once at class load. The selection set must stay in step with the $responseFields
   * arrays of Data, CreateComment and Comment, since those arrays, not this text, decide what the
   * Mappers read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateCommentMutation($input: CreateCommentInput!) {\n"
        + "  createComment(input: $input) {\n"
        + "    __typename\n"
        + "    comment {\n"
        + "      __typename\n"
        + "      id\n"
        + "      content\n"
        + "      creatorId\n"
        + "      createdAt\n"
        + "      creatorAvatar\n"
        + "      creatorName\n"
        + "      targetName\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared name object returned by name(); the string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateCommentMutation";
    }
  };

  /**
   * Built once in the constructor and never replaced, so one instance always sends the same input.
   */
  private final CreateCommentMutation.Variables variables;

  /**
   * Rejects a null input up front, so Variables holds a non-null input on this path even though
   * its marshaller still guards against null.
   */
  public CreateCommentMutation(CreateCommentInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateCommentMutation.Variables(input);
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
   * Data is both the raw and the wrapped type in the Mutation signature, so the parsed object is
   * returned as is.
   */
  @Override
  public CreateCommentMutation.Data wrapData(CreateCommentMutation.Data data) {
    return data;
  }

  @Override
  public CreateCommentMutation.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is created on each call, and each one creates its own nested CreateComment
   * and Comment mappers.
   */
  @Override
  public ResponseFieldMapper<CreateCommentMutation.Data> responseFieldMapper() {
    return new CreateCommentMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates the whole read to SimpleOperationResponseParser, which drives the mapper from
   * responseFieldMapper() against this operation; scalarTypeAdapters decides how custom scalars
   * such as Comment.id are converted.
   */
  @Override
  public Response<CreateCommentMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that reads custom scalars with ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<CreateCommentMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable builder for one thread. The input may be set or overwritten in any order and is only
   * checked when build() is called.
   */
  public static final class Builder {
    private CreateCommentInput input;

    Builder() {
    }

    public Builder input(CreateCommentInput input) {
      this.input = input;
      return this;
    }

    /**
     * Fails here rather than in input(), so a builder can be filled in stages; the constructor
     * repeats the same null check.
     */
    public CreateCommentMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateCommentMutation(input);
    }
  }

  /**
   * Holds the single GraphQL variable $input in two forms: the typed field for callers and
   * valueMap for the runtime.
   */
  public static final class Variables extends Operation.Variables {
    private final CreateCommentInput input;

    /**
     * Insertion-ordered, so valueMap() lists variables in declaration order. It only mirrors the
     * input field and is transient, so Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CreateCommentInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CreateCommentInput input() {
      return input;
    }

    /**
     * Returns a read-only view on each call, so callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the input under the key "input", the name of the $input variable in QUERY_DOCUMENT. A
     * null input would be written as an explicit null, but the constructor path never allows one.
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

  /**
   * Root of the response, holding the createComment payload; the payload may be null because its
   * field is declared optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Has one entry, createComment. Its arguments map binds the field argument input to the
     * operation variable named input (kind "Variable"), matching createComment(input: $input) in
     * the document; the true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createComment", "createComment", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateComment createComment;

    /**
     * Lazily filled caches for toString and hashCode. All data fields are final, so a cached value
     * never goes stale. Volatile makes a written value visible to other threads, and racing
     * threads at worst compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateComment createComment) {
      this.createComment = createComment;
    }

    public CreateComment createComment() {
      return this.createComment;
    }

    /**
     * Writes createComment back through the same ResponseField it was read with, recursing into
     * CreateComment's marshaller, or writes null when the payload is absent.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], createComment != null ? createComment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createComment=" + createComment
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
        return ((this.createComment == null) ? (that.createComment == null) : this.createComment.equals(that.createComment));
      }
      return false;
    }

    /**
     * Multiply-then-XOR hash over the one field. With createComment null, h = (1 * 1000003) ^ 0 =
     * 1000003. A separate flag is needed because a real hash can be 0, and it is written after
     * $hashCode, so a thread that sees it true also sees the stored hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createComment == null) ? 0 : createComment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Puts the current payload into a fresh builder; the payload reference is shared, not copied.
     */
    public Builder toBuilder() {
      return new Builder()
        .createComment(this.createComment);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateComment createComment;

      Builder() {
      }

      public Builder createComment(CreateComment createComment) {
        this.createComment = createComment;
        return this;
      }

      /**
       * Edits the nested payload: it starts from a builder of the current value, or from an empty
       * one when none is set, lets the mutator change it, then rebuilds. Starting from empty,
       * build() fails unless the mutator sets __typename.
       */
      public Builder createComment(Mutator<CreateComment.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateComment.Builder builder = this.createComment != null ? this.createComment.toBuilder() : CreateComment.builder();
        mutator.accept(builder);
        this.createComment = builder.build();
        return this;
      }

      public Data build() {
        return new Data(createComment);
      }
    }

    /**
     * Reads createComment with readObject, which hands the nested reader to the CreateComment
     * mapper. That mapper is created once per Data.Mapper and reused.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateComment.Mapper createCommentFieldMapper = new CreateComment.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final CreateComment createComment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateComment>() {
          @Override
          public CreateComment read(ResponseReader reader) {
            return createCommentFieldMapper.map(reader);
          }
        });
        return new Data(createComment);
      }
    }
  }

  /**
   * The mutation payload: its GraphQL type name and the created comment, which may be null.
   */
  public static class CreateComment {
    /**
     * The marshaller and Mapper address these entries by index, so 0 must stay __typename and 1
     * must stay comment. __typename is flagged required and comment optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("comment", "comment", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Comment comment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required, and a null value is rejected here, so a response lacking it fails
     * during mapping; comment may be null.
     */
    public CreateComment(String __typename, Comment comment) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.comment = comment;
    }

    public String __typename() {
      return this.__typename;
    }

    public Comment comment() {
      return this.comment;
    }

    /**
     * Writes __typename first and comment second, in $responseFields order. The comment is
     * delegated to its own marshaller, or written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], comment != null ? comment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateComment{"
          + "__typename=" + __typename + ", "
          + "comment=" + comment
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared directly because the constructor guarantees it is non-null; comment
     * uses the null-safe form.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateComment) {
        CreateComment that = (CreateComment) o;
        return this.__typename.equals(that.__typename)
         && ((this.comment == null) ? (that.comment == null) : this.comment.equals(that.comment));
      }
      return false;
    }

    /**
     * Uses the same scheme as Data over two fields: h = ((1 * 1000003) ^ hash(__typename)) *
     * 1000003 ^ hash(comment), where a null comment contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (comment == null) ? 0 : comment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .comment(this.comment);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Comment comment;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder comment(Comment comment) {
        this.comment = comment;
        return this;
      }

      /**
       * Same edit-in-place pattern as Data.Builder. The rebuilt Comment needs __typename, so when
       * no comment was set the mutator must supply it.
       */
      public Builder comment(Mutator<Comment.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Comment.Builder builder = this.comment != null ? this.comment.toBuilder() : Comment.builder();
        mutator.accept(builder);
        this.comment = builder.build();
        return this;
      }

      /**
       * Checks __typename before construction so the failure comes from the builder; the
       * constructor checks again.
       */
      public CreateComment build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateComment(__typename, comment);
      }
    }

    /**
     * Reads __typename, then comment, in array order, and reads comment through a nested
     * Comment.Mapper created once per instance.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateComment> {
      final Comment.Mapper commentFieldMapper = new Comment.Mapper();

      @Override
      public CreateComment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Comment comment = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Comment>() {
          @Override
          public Comment read(ResponseReader reader) {
            return commentFieldMapper.map(reader);
          }
        });
        return new CreateComment(__typename, comment);
      }
    }
  }

  /**
   * The created comment as returned in the response: the required __typename plus seven optional
   * fields, all held as strings.
   */
  public static class Comment {
    /**
     * Index order is the contract with marshaller and Mapper: 0 __typename, 1 id, 2 content, 3
     * creatorId, 4 createdAt, 5 creatorAvatar, 6 creatorName, 7 targetName. Only id is a custom
     * scalar (CustomType.ID), and only __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorId", "creatorId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorAvatar", "creatorAvatar", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("targetName", "targetName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String content;

    final String creatorId;

    final String createdAt;

    final String creatorAvatar;

    final String creatorName;

    final String targetName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is validated. Every other field may be null, matching the optional flags in
     * $responseFields.
     */
    public Comment(String __typename, String id, String content, String creatorId, String createdAt, String creatorAvatar, String creatorName, String targetName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.content = content;
      this.creatorId = creatorId;
      this.createdAt = createdAt;
      this.creatorAvatar = creatorAvatar;
      this.creatorName = creatorName;
      this.targetName = targetName;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String content() {
      return this.content;
    }

    public String creatorId() {
      return this.creatorId;
    }

    /**
     * createdAt is kept as the raw string from the response; no date parsing happens in this
     * class.
     */
    public String createdAt() {
      return this.createdAt;
    }

    public String creatorAvatar() {
      return this.creatorAvatar;
    }

    public String creatorName() {
      return this.creatorName;
    }

    public String targetName() {
      return this.targetName;
    }

    /**
     * Writes all eight fields in index order. id goes through writeCustom with a cast, because
     * $responseFields[1] was built with forCustomType.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], content);
          writer.writeString($responseFields[3], creatorId);
          writer.writeString($responseFields[4], createdAt);
          writer.writeString($responseFields[5], creatorAvatar);
          writer.writeString($responseFields[6], creatorName);
          writer.writeString($responseFields[7], targetName);
        }
      };
    }

    /**
     * Built once and cached. Null fields print as "null", so a comment with only __typename set
     * shows id=null and likewise for the other six fields.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Comment{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "content=" + content + ", "
          + "creatorId=" + creatorId + ", "
          + "createdAt=" + createdAt + ", "
          + "creatorAvatar=" + creatorAvatar + ", "
          + "creatorName=" + creatorName + ", "
          + "targetName=" + targetName
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all eight values with the null-safe form, except __typename, which is never null.
     * Separately built comments with equal fields are therefore equal, and hashCode covers the
     * same eight fields.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Comment) {
        Comment that = (Comment) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.creatorId == null) ? (that.creatorId == null) : this.creatorId.equals(that.creatorId))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.creatorAvatar == null) ? (that.creatorAvatar == null) : this.creatorAvatar.equals(that.creatorAvatar))
         && ((this.creatorName == null) ? (that.creatorName == null) : this.creatorName.equals(that.creatorName))
         && ((this.targetName == null) ? (that.targetName == null) : this.targetName.equals(that.targetName));
      }
      return false;
    }

    /**
     * Folds all eight fields in declaration order with the same multiply-then-XOR scheme as the
     * outer classes; each null field contributes 0 after its multiply.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (creatorId == null) ? 0 : creatorId.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (creatorAvatar == null) ? 0 : creatorAvatar.hashCode();
        h *= 1000003;
        h ^= (creatorName == null) ? 0 : creatorName.hashCode();
        h *= 1000003;
        h ^= (targetName == null) ? 0 : targetName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all eight values into a new builder, so a caller can change one field and build a new
     * Comment without touching this one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .content(this.content)
        .creatorId(this.creatorId)
        .createdAt(this.createdAt)
        .creatorAvatar(this.creatorAvatar)
        .creatorName(this.creatorName)
        .targetName(this.targetName);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Unvalidated, mutable holder. Any field may be set, reset to null or left unset until
     * build().
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String content;

      private String creatorId;

      private String createdAt;

      private String creatorAvatar;

      private String creatorName;

      private String targetName;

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

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder creatorId(String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder creatorAvatar(String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder targetName(String targetName) {
        this.targetName = targetName;
        return this;
      }

      /**
       * Only __typename is enforced; a builder with nothing else set still builds a Comment whose
       * other seven fields are null.
       */
      public Comment build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Comment(__typename, id, content, creatorId, createdAt, creatorAvatar, creatorName, targetName);
      }
    }

    /**
     * Holds no state and reads each field by its $responseFields entry. id is read through
     * readCustomType, so the scalar adapters passed to parse handle its conversion.
     */
    public static final class Mapper implements ResponseFieldMapper<Comment> {
      @Override
      public Comment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        final String creatorId = reader.readString($responseFields[3]);
        final String createdAt = reader.readString($responseFields[4]);
        final String creatorAvatar = reader.readString($responseFields[5]);
        final String creatorName = reader.readString($responseFields[6]);
        final String targetName = reader.readString($responseFields[7]);
        // A null __typename from the response is rejected by the constructor rather than yielding
        // a partial Comment.
        return new Comment(__typename, id, content, creatorId, createdAt, creatorAvatar, creatorName, targetName);
      }
    }
  }
}
