/*
 * Defines one GraphQL mutation that sends a required SwitchMailboxStatusInput and reads back an
 * optional object with __typename and an isMailboxOpen flag. Building the operation checks the
 * input and stores it in Variables, which serialize it under the name "input". On a response,
 * parse passes the source to SimpleOperationResponseParser, which calls Data.Mapper. Data.Mapper
 * hands the nested object to SwitchKindergartenMailboxStatus.Mapper. Both result types are
 * immutable, memoize toString and hashCode, offer builders for copies and edits, and have
 * marshallers whose write order follows their $responseFields arrays.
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
import com.obviro.library.api.type.SwitchMailboxStatusInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SwitchKindergartenMailboxStatusMutation implements Mutation<SwitchKindergartenMailboxStatusMutation.Data, SwitchKindergartenMailboxStatusMutation.Data, SwitchKindergartenMailboxStatusMutation.Variables> {
  // Returned as is by operationId(); it is a fixed literal with no link to QUERY_DOCUMENT in this
  // code, so a change to the query text does not update it.
  public static final String OPERATION_ID = "d4927a2f26108650bf0426abb3134ea4ab0e45369c5a45c71cff95106250447b";

  // Minified once when the class loads; $input is declared non-null with the trailing !, which the
  // constructor's null check matches.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SwitchKindergartenMailboxStatusMutation($input:SwitchMailboxStatusInput!) {\n"
        + "  switchKindergartenMailboxStatus(input:$input) {\n"
        + "    __typename\n"
        + "    isMailboxOpen\n"
        + "  }\n"
        + "}"
  );

  // One shared instance for all operations of this class; its name equals the label used after the
  // mutation keyword in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SwitchKindergartenMailboxStatusMutation";
    }
  };

  private final SwitchKindergartenMailboxStatusMutation.Variables variables;

  // Fails fast on a null input, so any instance created through this constructor has a non-null
  // variable to send.
  public SwitchKindergartenMailboxStatusMutation(SwitchMailboxStatusInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new SwitchKindergartenMailboxStatusMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Identity, since Data is both the parsed type and the type returned to callers.
  @Override
  public SwitchKindergartenMailboxStatusMutation.Data wrapData(SwitchKindergartenMailboxStatusMutation.Data data) {
    return data;
  }

  @Override
  public SwitchKindergartenMailboxStatusMutation.Variables variables() {
    return variables;
  }

  // A new Data.Mapper per call, each with its own nested field mapper.
  @Override
  public ResponseFieldMapper<SwitchKindergartenMailboxStatusMutation.Data> responseFieldMapper() {
    return new SwitchKindergartenMailboxStatusMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // The parser reads the whole source and builds Data through responseFieldMapper().
  @Override
  public Response<SwitchKindergartenMailboxStatusMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Falls back to the default adapters, which suffice because the result fields are only String
  // and Boolean.
  @Override
  public Response<SwitchKindergartenMailboxStatusMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // The last value passed to input wins; build fails if input is still null, so the constructor's
  // check is reached only with a non-null value.
  public static final class Builder {
    private SwitchMailboxStatusInput input;

    Builder() {
    }

    public Builder input(SwitchMailboxStatusInput input) {
      this.input = input;
      return this;
    }

    /**
     * Both this check and the constructor's check reject null, so a builder with no input set
     * never produces an operation.
     */
    public SwitchKindergartenMailboxStatusMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new SwitchKindergartenMailboxStatusMutation(input);
    }
  }

  // Keeps the input as a typed field and also in valueMap under the key "input", the name used by
  // the marshaller and by QUERY_DOCUMENT.
  public static final class Variables extends Operation.Variables {
    private final SwitchMailboxStatusInput input;

    /**
     * Holds exactly one entry, added by the constructor; valueMap() wraps it in an unmodifiable
     * view so outside code cannot change what gets sent.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(SwitchMailboxStatusInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public SwitchMailboxStatusInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * The input's own marshaller writes its fields nested under "input"; a null input writes null
     * instead.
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

  public static class Data implements Operation.Data {
    /**
     * Describes the root field: its "input" argument takes the operation variable input (kind
     * "Variable"), and the true flag marks the field optional, so a null result is allowed in
     * Data.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("switchKindergartenMailboxStatus", "switchKindergartenMailboxStatus", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SwitchKindergartenMailboxStatus switchKindergartenMailboxStatus;

    /**
     * Memoized string and hash; the cache never goes stale because the wrapped field is final.
     * Volatile publishes the values across threads, and concurrent first calls only duplicate the
     * same work.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SwitchKindergartenMailboxStatus switchKindergartenMailboxStatus) {
      this.switchKindergartenMailboxStatus = switchKindergartenMailboxStatus;
    }

    public SwitchKindergartenMailboxStatus switchKindergartenMailboxStatus() {
      return this.switchKindergartenMailboxStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], switchKindergartenMailboxStatus != null ? switchKindergartenMailboxStatus.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "switchKindergartenMailboxStatus=" + switchKindergartenMailboxStatus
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
        return ((this.switchKindergartenMailboxStatus == null) ? (that.switchKindergartenMailboxStatus == null) : this.switchKindergartenMailboxStatus.equals(that.switchKindergartenMailboxStatus));
      }
      return false;
    }

    /**
     * Example: with a null child, h becomes 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
     * The flag is set only after $hashCode, so readers who see the flag read a finished value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (switchKindergartenMailboxStatus == null) ? 0 : switchKindergartenMailboxStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the reference to the nested object; the nested object is immutable, so the copy and
     * the original cannot affect each other through it.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.switchKindergartenMailboxStatus = this.switchKindergartenMailboxStatus;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private SwitchKindergartenMailboxStatus switchKindergartenMailboxStatus;

      Builder() {
      }

      public Builder switchKindergartenMailboxStatus(SwitchKindergartenMailboxStatus switchKindergartenMailboxStatus) {
        this.switchKindergartenMailboxStatus = switchKindergartenMailboxStatus;
        return this;
      }

      /**
       * Rebuilds the nested object from a copy of the current value, or from scratch if there is
       * none, after the mutator has changed it. From scratch, the mutator must supply __typename
       * or build() fails.
       */
      public Builder switchKindergartenMailboxStatus(Mutator<SwitchKindergartenMailboxStatus.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        SwitchKindergartenMailboxStatus.Builder builder = this.switchKindergartenMailboxStatus != null ? this.switchKindergartenMailboxStatus.toBuilder() : SwitchKindergartenMailboxStatus.builder();
        mutator.accept(builder);
        this.switchKindergartenMailboxStatus = builder.build();
        return this;
      }

      public Data build() {
        return new Data(switchKindergartenMailboxStatus);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SwitchKindergartenMailboxStatusMutation.SwitchKindergartenMailboxStatus.Mapper switchKindergartenMailboxStatusFieldMapper = new SwitchKindergartenMailboxStatusMutation.SwitchKindergartenMailboxStatus.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback hands the nested JSON object to the shared field mapper; the result is
        // wrapped in Data as is, null included.
        final SwitchKindergartenMailboxStatus switchKindergartenMailboxStatus = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SwitchKindergartenMailboxStatus>() {
          @Override
          public SwitchKindergartenMailboxStatus read(ResponseReader reader) {
            return switchKindergartenMailboxStatusFieldMapper.map(reader);
          }
        });
        return new Data(switchKindergartenMailboxStatus);
      }
    }
  }

  public static class SwitchKindergartenMailboxStatus {
    /**
     * Both entries are non-optional; marshaller writes them in this index order and Mapper reads
     * them in the same order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isMailboxOpen", "isMailboxOpen", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean isMailboxOpen;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename fails the check here; isMailboxOpen is primitive, so it always has a true
     * or false value.
     */
    public SwitchKindergartenMailboxStatus(String __typename, boolean isMailboxOpen) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isMailboxOpen = isMailboxOpen;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean isMailboxOpen() {
      return this.isMailboxOpen;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isMailboxOpen);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SwitchKindergartenMailboxStatus{"
          + "__typename=" + __typename + ", "
          + "isMailboxOpen=" + isMailboxOpen
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SwitchKindergartenMailboxStatus) {
        SwitchKindergartenMailboxStatus that = (SwitchKindergartenMailboxStatus) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && (this.isMailboxOpen == that.isMailboxOpen);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes in __typename, then isMailboxOpen, multiplying by 1000003 before each XOR. For the
      // flag, Boolean gives 1231 when true and 1237 when false, so a change in the flag alone
      // changes the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isMailboxOpen).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies both fields so that changes made on the builder leave this instance unchanged.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.isMailboxOpen = this.isMailboxOpen;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * The flag defaults to false until isMailboxOpen is called, while __typename stays null and
     * must be set before build.
     */
    public static final class Builder {
      private String __typename;

      private boolean isMailboxOpen;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isMailboxOpen(boolean isMailboxOpen) {
        this.isMailboxOpen = isMailboxOpen;
        return this;
      }

      public SwitchKindergartenMailboxStatus build() {
        // Checked before construction, so a builder without __typename fails here instead of
        // producing an incomplete result.
        Utils.checkNotNull(__typename, "__typename == null");
        return new SwitchKindergartenMailboxStatus(__typename, isMailboxOpen);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SwitchKindergartenMailboxStatus> {
      @Override
      public SwitchKindergartenMailboxStatus map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The boxed Boolean is unboxed when passed to the constructor, so a null isMailboxOpen
        // raises a NullPointerException; a null __typename fails the constructor's check.
        final Boolean isMailboxOpen = reader.readBoolean($responseFields[1]);
        return new SwitchKindergartenMailboxStatus(__typename, isMailboxOpen);
      }
    }
  }
}
