/*
 * Defines the client-side GraphQL mutation that deletes a comment. The constructor or Builder
 * captures a DeleteCommentInput in Variables, which is sent with the minified QUERY_DOCUMENT.
 * parse hands the JSON reply to SimpleOperationResponseParser, which uses responseFieldMapper so
 * that Data.Mapper reads the deleteComment object and passes its fields to DeleteComment.Mapper.
 * The marshaller methods walk the same $responseFields arrays in the other direction to write
 * values out. The value classes do not change once built, and each caches its toString and
 * hashCode after first use.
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
import com.obviro.library.api.type.DeleteCommentInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class DeleteCommentMutation implements Mutation<DeleteCommentMutation.Data, DeleteCommentMutation.Data, DeleteCommentMutation.Variables> {
  /**
   * Opaque constant returned by operationId(); it is the same for every instance of this mutation.
   */
  public static final String OPERATION_ID = "c6f0ea4427a34488ec9e1716eeb230aa0b333d03a79fef5c6a6eef101efbbd88";

  /**
   * Minified once when the class loads. The $input variable declared here is the one the argument
   * map in Data.$responseFields refers to, and the selected __typename and res are the fields
   * DeleteComment reads back.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteCommentMutation($input: DeleteCommentInput!) {\n"
        + "  deleteComment(input: $input) {\n"
        + "    __typename\n"
        + "    res\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared name object whose value matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteCommentMutation";
    }
  };

  private final DeleteCommentMutation.Variables variables;

  /**
   * Fails fast on a null input, so every instance carries a non-null DeleteCommentInput inside its
   * Variables.
   */
  public DeleteCommentMutation(DeleteCommentInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteCommentMutation.Variables(input);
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
   * The raw data type and the wrapped type of this mutation are both Data, so the parsed value is
   * returned unchanged.
   */
  @Override
  public DeleteCommentMutation.Data wrapData(DeleteCommentMutation.Data data) {
    return data;
  }

  @Override
  public DeleteCommentMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call; the parser uses it to turn the top-level response
   * object into Data.
   */
  @Override
  public ResponseFieldMapper<DeleteCommentMutation.Data> responseFieldMapper() {
    return new DeleteCommentMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteCommentMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * This overload parses with the default scalar adapters; the two-argument form is for callers
   * that register their own adapters.
   */
  @Override
  public Response<DeleteCommentMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable builder for the mutation. build() repeats the constructor's null check, so a builder
   * whose input was never set throws instead of producing a mutation.
   */
  public static final class Builder {
    private DeleteCommentInput input;

    Builder() {
    }

    public Builder input(DeleteCommentInput input) {
      this.input = input;
      return this;
    }

    public DeleteCommentMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteCommentMutation(input);
    }
  }

  /**
   * Holds the one input variable in two forms: as a field that marshaller() writes, and in
   * valueMap under the key "input", which matches the $input name in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final DeleteCommentInput input;

    /**
     * Filled once in the constructor. valueMap() exposes it only as a read-only view, so callers
     * cannot add or remove variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DeleteCommentInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public DeleteCommentInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input type's own marshaller, which writes its fields as the nested
          // "input" object.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single deleteComment field. Its argument map binds the input argument to the
     * $input variable (kind Variable), and the true flag marks the field as nullable. Both the
     * marshaller and the Mapper address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteComment", "deleteComment", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no deleteComment object; equals, hashCode and toString each
     * handle that case.
     */
    final DeleteComment deleteComment;

    /**
     * Lazy caches for toString and hashCode. They are volatile so a value stored by one thread is
     * visible to others. A race only recomputes the same result, because the fields it derives
     * from are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteComment deleteComment) {
      this.deleteComment = deleteComment;
    }

    public DeleteComment deleteComment() {
      return this.deleteComment;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], deleteComment != null ? deleteComment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteComment=" + deleteComment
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
        return ((this.deleteComment == null) ? (that.deleteComment == null) : this.deleteComment.equals(that.deleteComment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteComment == null) ? 0 : deleteComment.hashCode();
        // $hashCode is written before the flag is set, so a thread that reads the flag as true
        // also sees the stored hash. Example with deleteComment null: h = 1 * 1000003 = 1000003,
        // and 1000003 ^ 0 stays 1000003.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current field into a fresh builder and leaves this instance unchanged.
     */
    public Builder toBuilder() {
      return new Builder()
        .deleteComment(this.deleteComment);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private DeleteComment deleteComment;

      Builder() {
      }

      public Builder deleteComment(DeleteComment deleteComment) {
        this.deleteComment = deleteComment;
        return this;
      }

      /**
       * Edits the nested object. It starts from a copy of the current deleteComment if one is set,
       * and from an empty builder otherwise. It then lets the mutator change that builder and
       * stores the rebuilt value. The nested build() throws if __typename is still unset.
       */
      public Builder deleteComment(Mutator<DeleteComment.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeleteComment.Builder builder = this.deleteComment != null ? this.deleteComment.toBuilder() : DeleteComment.builder();
        mutator.accept(builder);
        this.deleteComment = builder.build();
        return this;
      }

      public Data build() {
        return new Data(deleteComment);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final DeleteComment.Mapper deleteCommentFieldMapper = new DeleteComment.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the nested reader for the deleteComment object to DeleteComment.Mapper;
        // the same mapper instance serves every call of map.
        final DeleteComment deleteComment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteComment>() {
          @Override
          public DeleteComment read(ResponseReader reader) {
            return deleteCommentFieldMapper.map(reader);
          }
        });
        return new Data(deleteComment);
      }
    }
  }

  public static class DeleteComment {
    /**
     * Order matters: the marshaller and Mapper address __typename as index 0 and res as index 1.
     * __typename is declared required (false) and res optional (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("res", "res", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A nullable Boolean because res is declared optional. Null stays distinct from false in
     * equals, hashCode and toString.
     */
    final Boolean res;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteComment(String __typename, Boolean res) {
      // A null __typename, from a response or from a builder, is rejected here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.res = res;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean res() {
      return this.res;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], res);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteComment{"
          + "__typename=" + __typename + ", "
          + "res=" + res
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteComment) {
        DeleteComment that = (DeleteComment) o;
        // __typename is compared directly because the constructor guarantees it is non-null; res
        // needs a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.res == null) ? (that.res == null) : this.res.equals(that.res));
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
        // Example: with __typename hash T and res true, the result is ((1000003 ^ T) * 1000003) ^
        // 1231, with int overflow wrapping. A null res contributes 0 instead.
        h ^= (res == null) ? 0 : res.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .res(this.res);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Boolean res;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder res(Boolean res) {
        this.res = res;
        return this;
      }

      public DeleteComment build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteComment(__typename, res);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteComment> {
      @Override
      public DeleteComment map(ResponseReader reader) {
        // Reads the fields in $responseFields order and passes them straight to the constructor,
        // whose null check rejects a missing __typename.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean res = reader.readBoolean($responseFields[1]);
        return new DeleteComment(__typename, res);
      }
    }
  }
}
