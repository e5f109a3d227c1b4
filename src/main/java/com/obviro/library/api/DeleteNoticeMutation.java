/*
 * Describes one GraphQL mutation that sends a DeleteBoardInput as the variable "input" to the
 * deleteBoard field and reads back an object holding __typename and an optional boolean res. The
 * mutation keeps its Variables, built once in the constructor or through Builder. The Apollo
 * runtime asks it for the minified document, name and id, then serializes the variables through
 * Variables.marshaller. It parses the reply with SimpleOperationResponseParser, which uses
 * responseFieldMapper so Data.Mapper reads deleteBoard and passes the nested object to
 * DeleteBoard.Mapper. Data and DeleteBoard are immutable values with builders, marshallers that
 * write the same fields back, and lazily cached toString and hashCode.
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
import com.obviro.library.api.type.DeleteBoardInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class DeleteNoticeMutation implements Mutation<DeleteNoticeMutation.Data, DeleteNoticeMutation.Data, DeleteNoticeMutation.Variables> {
  public static final String OPERATION_ID = "455d34d73fa32c3dfa21526a8fea311f7f5fc7730779404ce55b8084e97082ca";

  /**
   * Minified once at class load; the fields it selects (deleteBoard, __typename, res) are the ones
   * the $responseFields arrays below read from the reply.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteNoticeMutation($input:DeleteBoardInput!) {\n"
        + "  deleteBoard(input:$input) {\n"
        + "    __typename\n"
        + "    res\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteNoticeMutation";
    }
  };

  private final DeleteNoticeMutation.Variables variables;

  /**
   * Rejecting a null input here lets Variables and its marshaller dereference input without
   * further checks.
   */
  public DeleteNoticeMutation(DeleteBoardInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteNoticeMutation.Variables(input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeleteNoticeMutation.Data wrapData(DeleteNoticeMutation.Data data) {
    return data;
  }

  @Override
  public DeleteNoticeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteNoticeMutation.Data> responseFieldMapper() {
    // Each call builds a new Mapper, which in turn creates its own DeleteBoard.Mapper.
    return new DeleteNoticeMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Response<DeleteNoticeMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DeleteNoticeMutation.Data> parse(BufferedSource source) throws IOException {
    // Delegates to the two-argument overload with the default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    private DeleteBoardInput input;

    Builder() {
    }

    public Builder input(DeleteBoardInput input) {
      this.input = input;
      return this;
    }

    /**
     * Builder fields may be set in any order; build fails fast on a null input, with the same
     * message as the constructor.
     */
    public DeleteNoticeMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteNoticeMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final DeleteBoardInput input;

    /**
     * Keyed by GraphQL variable name; LinkedHashMap keeps insertion order, transient keeps it out
     * of Java serialization, and valueMap() exposes it only through a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DeleteBoardInput input) {
      this.input = input;
      valueMap.put("input", input);
    }

    public DeleteBoardInput input() {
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
          // Writes the variables as a nested object under "input", leaving its inner fields to
          // DeleteBoardInput's own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Response and field name are both deleteBoard; the argument map {input: {kind: Variable,
     * variableName: input}} tells the runtime to bind the operation variable rather than a
     * literal, and optional=true allows a null result.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteBoard", "deleteBoard", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply has no deleteBoard object; marshaller, equals and hashCode each handle
     * that case.
     */
    final DeleteBoard deleteBoard;

    /**
     * Volatile caches: a value computed by one thread becomes visible to others, and a race only
     * means the same value is computed twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot mark "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteBoard deleteBoard) {
      this.deleteBoard = deleteBoard;
    }

    public DeleteBoard deleteBoard() {
      return this.deleteBoard;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when deleteBoard is null, mirroring the optional field.
          writer.writeObject($responseFields[0], deleteBoard != null ? deleteBoard.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteBoard=" + deleteBoard
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteNoticeMutation.Data) {
        DeleteNoticeMutation.Data that = (DeleteNoticeMutation.Data) o;
        return ((this.deleteBoard == null) ? (that.deleteBoard == null) : this.deleteBoard.equals(that.deleteBoard));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Starts at 1, multiplies by 1000003, then xors in the field hash; with deleteBoard null
        // the result is 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (deleteBoard == null) ? 0 : deleteBoard.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().deleteBoard(this.deleteBoard);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private DeleteBoard deleteBoard;

      Builder() {
      }

      public Builder deleteBoard(DeleteBoard deleteBoard) {
        this.deleteBoard = deleteBoard;
        return this;
      }

      /**
       * Edits a copy: it starts from the current deleteBoard's builder, or an empty one, lets the
       * mutator change it, then rebuilds. build throws if __typename is still null, for example
       * when starting empty and the mutator never sets it.
       */
      public Builder deleteBoard(Mutator<DeleteBoard.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeleteBoard.Builder builder = this.deleteBoard != null ? this.deleteBoard.toBuilder() : DeleteBoard.builder();
        mutator.accept(builder);
        this.deleteBoard = builder.build();
        return this;
      }

      public DeleteNoticeMutation.Data build() {
        return new DeleteNoticeMutation.Data(deleteBoard);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteNoticeMutation.Data> {
      final DeleteBoard.Mapper deleteBoardFieldMapper = new DeleteBoard.Mapper();

      @Override
      public DeleteNoticeMutation.Data map(ResponseReader reader) {
        // The nested reader is scoped to the deleteBoard object, so DeleteBoard.Mapper reads its
        // fields by their own names.
        final DeleteBoard deleteBoard = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteBoard>() {
          @Override
          public DeleteBoard read(ResponseReader reader) {
            return deleteBoardFieldMapper.map(reader);
          }
        });

        return new DeleteNoticeMutation.Data(deleteBoard);
      }
    }
  }

  public static class DeleteBoard {
    /**
     * __typename is required (optional=false) and res is optional; the array order fixes the
     * indices 0 and 1 used by marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("res", "res", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean res;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteBoard(String __typename, Boolean res) {
      // The null check guarantees __typename is non-null, which equals and hashCode rely on; res
      // may be null.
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
        $toString = "DeleteBoard{"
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
      if (o instanceof DeleteNoticeMutation.DeleteBoard) {
        DeleteNoticeMutation.DeleteBoard that = (DeleteNoticeMutation.DeleteBoard) o;
        // __typename is compared directly because it can never be null; res is compared
        // null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.res == null) ? (that.res == null) : this.res.equals(that.res));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds both fields: h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003 ^ resHash,
        // where a null res contributes 0 and Boolean gives 1231 for true and 1237 for false.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (res == null) ? 0 : res.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies both fields, so changing the builder leaves this instance untouched.
      return new Builder().__typename(this.__typename).res(this.res);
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

      public DeleteNoticeMutation.DeleteBoard build() {
        // Checked here before the constructor repeats the same check with the same message.
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteNoticeMutation.DeleteBoard(__typename, res);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteNoticeMutation.DeleteBoard> {
      @Override
      public DeleteNoticeMutation.DeleteBoard map(ResponseReader reader) {
        // A reply whose __typename is null makes the constructor throw instead of producing a
        // partial object.
        final String $__typename = reader.readString($responseFields[0]);
        final Boolean res = reader.readBoolean($responseFields[1]);
        return new DeleteNoticeMutation.DeleteBoard($__typename, res);
      }
    }
  }
}
