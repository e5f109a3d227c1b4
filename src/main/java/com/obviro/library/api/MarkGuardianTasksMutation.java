/*
 * Describes one GraphQL mutation for an Apollo client: it sends the required
 * MarkGuardianTasksInput variable to the server and turns the JSON reply into an immutable Data
 * tree. A caller creates the operation through the constructor or Builder, and both reject a null
 * input; the client then reads queryDocument, operationId and variables().marshaller() to build
 * the request. On the way back, parse hands the source to SimpleOperationResponseParser together
 * with this operation, so Data.Mapper reads the top-level object and delegates its fields to
 * MarkGuardianTasks.Mapper. The response classes share one pattern: final fields, a lazily cached
 * toString and hashCode, and builders for making modified copies.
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
import com.obviro.library.api.type.MarkGuardianTasksInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MarkGuardianTasksMutation implements Mutation<MarkGuardianTasksMutation.Data, MarkGuardianTasksMutation.Data, MarkGuardianTasksMutation.Variables> {
  public static final String OPERATION_ID = "c29d053d15220bacdfcd93ad1a4ee697e992e27dd44a17b9be1b35f7ff9e469f";

  // The minifier collapses the whitespace once, when the class loads. The field names in this text
  // (markGuardianTasks, __typename, res) must stay in step with the $responseFields arrays below,
  // because the mappers look values up by those names.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation MarkGuardianTasksMutation($input:MarkGuardianTasksInput!) {\n"
        + "  markGuardianTasks(input:$input) {\n"
        + "    __typename\n"
        + "    res\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MarkGuardianTasksMutation";
    }
  };

  private final MarkGuardianTasksMutation.Variables variables;

  // Throws at construction when input is null, so each instance built this way carries a value for
  // the non-null $input variable that the document declares.
  public MarkGuardianTasksMutation(MarkGuardianTasksInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new MarkGuardianTasksMutation.Variables(input);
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
  public MarkGuardianTasksMutation.Data wrapData(MarkGuardianTasksMutation.Data data) {
    return data;
  }

  @Override
  public MarkGuardianTasksMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<MarkGuardianTasksMutation.Data> responseFieldMapper() {
    return new MarkGuardianTasksMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<MarkGuardianTasksMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the response body from source and maps its data through this operation's
    // responseFieldMapper, using scalarTypeAdapters for any custom scalar types.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<MarkGuardianTasksMutation.Data> parse(BufferedSource source) throws IOException {
    // Overload that applies ScalarTypeAdapters.DEFAULT; the response fields here are only String
    // and Boolean.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    private MarkGuardianTasksInput input;

    Builder() {
    }

    public Builder input(MarkGuardianTasksInput input) {
      // Only stores the value; a null is accepted here and is rejected later by build().
      this.input = input;
      return this;
    }

    public MarkGuardianTasksMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new MarkGuardianTasksMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final MarkGuardianTasksInput input;

    /**
     * Maps the GraphQL variable name "input" to its value in insertion order. valueMap() wraps it
     * in an unmodifiable view, so callers can read the map but cannot change it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(MarkGuardianTasksInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public MarkGuardianTasksInput input() {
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
          // Writes the input object under the same variable name the document uses, delegating its
          // inner fields to the input type's own marshaller.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry binds the field's argument input to the operation variable named input,
     * which matches markGuardianTasks(input:$input) in the document. The true flag marks the
     * object as optional, so a null markGuardianTasks is a valid result.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("markGuardianTasks", "markGuardianTasks", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final MarkGuardianTasks markGuardianTasks;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(MarkGuardianTasks markGuardianTasks) {
      this.markGuardianTasks = markGuardianTasks;
    }

    public MarkGuardianTasks markGuardianTasks() {
      return this.markGuardianTasks;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], markGuardianTasks != null ? markGuardianTasks.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and then reused. Because the field is final, the cached text cannot go stale,
      // and a race between threads only builds the same string twice.
      if ($toString == null) {
        $toString = "Data{"
          + "markGuardianTasks=" + markGuardianTasks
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
        return ((this.markGuardianTasks == null) ? (that.markGuardianTasks == null) : this.markGuardianTasks.equals(that.markGuardianTasks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null child the result is 1 * 1000003 ^ 0 = 1000003. $hashCode is written before the
      // volatile flag, so any thread that sees the flag set also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (markGuardianTasks == null) ? 0 : markGuardianTasks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.markGuardianTasks = this.markGuardianTasks;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private MarkGuardianTasks markGuardianTasks;

      Builder() {
      }

      public Builder markGuardianTasks(MarkGuardianTasks markGuardianTasks) {
        this.markGuardianTasks = markGuardianTasks;
        return this;
      }

      /**
       * Starts from a copy of the current child if there is one, otherwise from an empty builder,
       * lets the mutator edit it, then rebuilds it. The rebuild throws if __typename was never
       * set.
       */
      public Builder markGuardianTasks(Mutator<MarkGuardianTasks.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        MarkGuardianTasks.Builder builder = this.markGuardianTasks != null ? this.markGuardianTasks.toBuilder() : MarkGuardianTasks.builder();
        mutator.accept(builder);
        this.markGuardianTasks = builder.build();
        return this;
      }

      public Data build() {
        return new Data(markGuardianTasks);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final MarkGuardianTasksMutation.MarkGuardianTasks.Mapper markGuardianTasksFieldMapper = new MarkGuardianTasksMutation.MarkGuardianTasks.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader only runs when the field holds an object; a null field leaves
        // markGuardianTasks null, which Data accepts.
        final MarkGuardianTasks markGuardianTasks = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<MarkGuardianTasks>() {
          @Override
          public MarkGuardianTasks read(ResponseReader reader) {
            return markGuardianTasksFieldMapper.map(reader);
          }
        });
        return new Data(markGuardianTasks);
      }
    }
  }

  public static class MarkGuardianTasks {
    /**
     * The marshaller and mapper address these entries by index, 0 for __typename and 1 for res, so
     * reordering the array means changing both. __typename is declared non-optional, while res may
     * be null.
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

    public MarkGuardianTasks(String __typename, Boolean res) {
      // If the reply lacks __typename, the mapper passes null here, and the check throws instead
      // of producing a half-filled object.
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
        $toString = "MarkGuardianTasks{"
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
      if (o instanceof MarkGuardianTasks) {
        MarkGuardianTasks that = (MarkGuardianTasks) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.res == null) ? (that.res == null) : this.res.equals(that.res));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing in
        // the field's hash, so the order of the fields affects the result.
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (res == null) ? 0 : res.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.res = this.res;
      return builder;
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

      public MarkGuardianTasks build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new MarkGuardianTasks(__typename, res);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<MarkGuardianTasks> {
      @Override
      public MarkGuardianTasks map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean res = reader.readBoolean($responseFields[1]);
        return new MarkGuardianTasks(__typename, res);
      }
    }
  }
}
