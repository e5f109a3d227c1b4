/*
 * Describes one GraphQL mutation that sends a DeleteLikeInput and reads back an object with a
 * __typename and an optional Boolean named res. A non-null input enters through the constructor or
 * Builder and is stored once in Variables, which exposes it under the variable name input both as
 * a map and through a marshaller. parse passes the response to the library parser, which builds
 * Data through Data.Mapper and the nested DeleteLike.Mapper. Unlike a primitive flag, res stays a
 * nullable Boolean end to end, so reads, writes, equality and hashing all carry an explicit null
 * case.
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
import com.obviro.library.api.type.DeleteLikeInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class DeleteLikeMutation implements Mutation<DeleteLikeMutation.Data, DeleteLikeMutation.Data, DeleteLikeMutation.Variables> {
  /**
   * Opaque constant returned unchanged by operationId(). It is not computed from QUERY_DOCUMENT,
   * so changing the query text does not update it.
   */
  public static final String OPERATION_ID = "f27daf64a37601b1be682b02d62a1b333733b9d20d6227cd72e34bedac18ba7b";

  /**
   * Minified at class load. The selected fields __typename and res correspond one to one with
   * DeleteLike.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteLikeMutation($input: DeleteLikeInput!) {\n"
        + "  deleteLike(input: $input) {\n"
        + "    __typename\n"
        + "    res\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteLikeMutation";
    }
  };

  private final DeleteLikeMutation.Variables variables;

  /**
   * A null input is rejected before Variables is created.
   */
  public DeleteLikeMutation(DeleteLikeInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteLikeMutation.Variables(input);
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
   * Raw and wrapped data are the same type, so this is an identity step.
   */
  @Override
  public DeleteLikeMutation.Data wrapData(DeleteLikeMutation.Data data) {
    return data;
  }

  @Override
  public DeleteLikeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteLikeMutation.Data> responseFieldMapper() {
    return new DeleteLikeMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteLikeMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the buffered response with the mapper from responseFieldMapper()
    // and the supplied scalar adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DeleteLikeMutation.Data> parse(final BufferedSource source) throws IOException {
    // Uses the default adapters; this response holds only String and Boolean fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * input stays null until set, and build() repeats the constructor's null check.
   */
  public static final class Builder {
    private DeleteLikeInput input;

    Builder() {
    }

    public Builder input(DeleteLikeInput input) {
      this.input = input;
      return this;
    }

    public DeleteLikeMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteLikeMutation(input);
    }
  }

  /**
   * The input is held as a field and in valueMap under input, the variable name the document
   * declares and the field arguments in Data.$responseFields refer to.
   */
  public static final class Variables extends Operation.Variables {
    private final DeleteLikeInput input;

    /**
     * Transient and insertion-ordered, and only handed out as an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DeleteLikeInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public DeleteLikeInput input() {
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
          // Delegates to the input's own marshaller. The null branch would write an explicit null.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds the deleteLike argument input to the variable input. The true flag
     * marks the field optional, which is why Data accepts null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteLike", "deleteLike", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final DeleteLike deleteLike;

    /**
     * Volatile lazy caches: a concurrent first call may compute twice, but both writes store the
     * same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteLike deleteLike) {
      this.deleteLike = deleteLike;
    }

    public DeleteLike deleteLike() {
      return this.deleteLike;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // An absent nested object is written as null rather than marshalled.
          writer.writeObject($responseFields[0], deleteLike != null ? deleteLike.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The cached string stays valid because deleteLike is final.
      if ($toString == null) {
        $toString = "Data{"
          + "deleteLike=" + deleteLike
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
        return ((this.deleteLike == null) ? (that.deleteLike == null) : this.deleteLike.equals(that.deleteLike));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with deleteLike null, h = 1 * 1000003 ^ 0 = 1000003. The flag is set after
      // $hashCode, so a reader that sees it true also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteLike == null) ? 0 : deleteLike.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .deleteLike(this.deleteLike);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private DeleteLike deleteLike;

      Builder() {
      }

      public Builder deleteLike(DeleteLike deleteLike) {
        this.deleteLike = deleteLike;
        return this;
      }

      /**
       * Copies the current value into a builder, or starts an empty one, lets the mutator edit it,
       * then rebuilds. An empty start needs __typename set, or build() fails.
       */
      public Builder deleteLike(Mutator<DeleteLike.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeleteLike.Builder builder = this.deleteLike != null ? this.deleteLike.toBuilder() : DeleteLike.builder();
        mutator.accept(builder);
        this.deleteLike = builder.build();
        return this;
      }

      public Data build() {
        return new Data(deleteLike);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final DeleteLike.Mapper deleteLikeFieldMapper = new DeleteLike.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The optional object field is read here, and its inner fields are handed to the reused
        // nested mapper.
        final DeleteLike deleteLike = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteLike>() {
          @Override
          public DeleteLike read(ResponseReader reader) {
            return deleteLikeFieldMapper.map(reader);
          }
        });
        return new Data(deleteLike);
      }
    }
  }

  public static class DeleteLike {
    /**
     * __typename is required but res is marked optional, so res may be null. The array order
     * drives both Mapper and marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("res", "res", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A boxed Boolean, so null is kept distinct from false.
     */
    final Boolean res;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteLike(String __typename, Boolean res) {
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
          // A null res is passed through to the writer as is.
          writer.writeBoolean($responseFields[1], res);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteLike{"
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
      if (o instanceof DeleteLike) {
        DeleteLike that = (DeleteLike) o;
        // res is compared with a null guard, so two nulls are equal, while null and false are not.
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
        // A null res contributes 0, while true and false contribute 1231 and 1237. For example,
        // the last step is (1000003 ^ typename hash) * 1000003 xor one of those three values.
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

      /**
       * res may stay null; only __typename is enforced.
       */
      public DeleteLike build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteLike(__typename, res);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteLike> {
      @Override
      public DeleteLike map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Kept boxed, so a null from the reader is stored as null.
        final Boolean res = reader.readBoolean($responseFields[1]);
        return new DeleteLike(__typename, res);
      }
    }
  }
}
