/*
 * Describes one GraphQL mutation that sends a ClickPopupInput and reads back an optional object
 * holding a type name and a nullable Boolean res. The outer class supplies the query text, id,
 * name and Variables that a client needs to send the request. On reply, parse hands the body to
 * SimpleOperationResponseParser, which uses Data.Mapper, and Data.Mapper passes the nested object
 * on to ClickPopupWindow.Mapper. Data and ClickPopupWindow are immutable values with builders,
 * null-aware equality and lazily cached toString and hashCode.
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
import com.obviro.library.api.type.ClickPopupInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class ClickPopupWindowMutation implements Mutation<ClickPopupWindowMutation.Data, ClickPopupWindowMutation.Data, ClickPopupWindowMutation.Variables> {
  /**
   * operationId() returns this unchanged for every instance.
   */
  public static final String OPERATION_ID = "9dd6a025f6f533701bdeeb9a8683d4fc3c80dc8ec0722e1d1a7cec52321dbb1c";

  /**
   * Minified once when the class loads. The variable $input is declared non-null
   * (ClickPopupInput!), which matches the constructor and builder rejecting a null input.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation ClickPopupWindow($input:ClickPopupInput!) {\n"
          + "  clickPopupWindow(input:$input) {\n"
          + "    __typename\n"
          + "    res\n"
          + "  }\n"
          + "}"
  );

  /**
   * One stateless instance shared by all mutations of this class, so every instance reports the
   * same name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ClickPopupWindow";
    }
  };

  private final ClickPopupWindowMutation.Variables variables;

  /**
   * Rejects null here, so Variables never holds a null input that its marshaller would later
   * dereference.
   */
  public ClickPopupWindowMutation(ClickPopupInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new ClickPopupWindowMutation.Variables(input);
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
  public ClickPopupWindowMutation.Data wrapData(ClickPopupWindowMutation.Data data) {
    return data;
  }

  @Override
  public ClickPopupWindowMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ClickPopupWindowMutation.Data> responseFieldMapper() {
    // Each call builds a fresh mapper, and that mapper creates its own child mapper.
    return new ClickPopupWindowMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ClickPopupWindowMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the response body from source and maps its data part through responseFieldMapper()
    // using the given scalar adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ClickPopupWindowMutation.Data> parse(final BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * input may stay null while building. Only build() checks it, and it throws if input was never
   * set.
   */
  public static final class Builder {
    private ClickPopupInput input;

    Builder() {
    }

    public Builder input(ClickPopupInput input) {
      this.input = input;
      return this;
    }

    public ClickPopupWindowMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new ClickPopupWindowMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order. transient keeps the map out of Java serialization,
     * while the input field is still serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final ClickPopupInput input;

    /**
     * No null check here. Within this class the constructor is reached only through the mutation's
     * constructor, which has already rejected null.
     */
    Variables(ClickPopupInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public ClickPopupInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, and nothing in this class modifies the map after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the single variable under "input", the name the query declares as $input.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field: its name, an argument that binds input to the operation
     * variable "input", and true, which marks the field as optional so it may be null in a
     * response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clickPopupWindow", "clickPopupWindow", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ClickPopupWindow clickPopupWindow;

    /**
     * The cached values are computed from final fields. If two threads race, both compute the same
     * result, and volatile makes the stored value visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ClickPopupWindow clickPopupWindow) {
      this.clickPopupWindow = clickPopupWindow;
    }

    public ClickPopupWindow clickPopupWindow() {
      return this.clickPopupWindow;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null when there is no child, so the writer records the field as null.
          writer.writeObject($responseFields[0], clickPopupWindow != null ? clickPopupWindow.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "clickPopupWindow=" + clickPopupWindow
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
        // Two Data objects that both have no child are equal. Otherwise the child's equals
        // decides.
        return ((this.clickPopupWindow == null) ? (that.clickPopupWindow == null) : this.clickPopupWindow.equals(that.clickPopupWindow));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag marks the cache, so a hash that happens to be 0 is still kept. Example:
      // with a null child, h = 1 * 1000003 XOR 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clickPopupWindow == null) ? 0 : clickPopupWindow.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .clickPopupWindow(this.clickPopupWindow);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ClickPopupWindow clickPopupWindow;

      Builder() {
      }

      public Builder clickPopupWindow(ClickPopupWindow clickPopupWindow) {
        this.clickPopupWindow = clickPopupWindow;
        return this;
      }

      public Builder clickPopupWindow(Mutator<ClickPopupWindow.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from a copy of the current child, or from a blank builder if there is none. After
        // the mutator runs, build() throws if __typename is still unset.
        ClickPopupWindow.Builder builder = this.clickPopupWindow != null ? this.clickPopupWindow.toBuilder() : ClickPopupWindow.builder();
        mutator.accept(builder);
        this.clickPopupWindow = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clickPopupWindow);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each nested read.
       */
      final ClickPopupWindow.Mapper clickPopupWindowFieldMapper = new ClickPopupWindow.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader receives a reader for the nested object and hands it to the child
        // mapper.
        final ClickPopupWindow clickPopupWindow = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ClickPopupWindow>() {
          @Override
          public ClickPopupWindow read(ResponseReader reader) {
            return clickPopupWindowFieldMapper.map(reader);
          }
        });
        return new Data(clickPopupWindow);
      }
    }
  }

  public static class ClickPopupWindow {
    /**
     * __typename is marked non-optional (false) and res optional (true), which matches the
     * constructor's null check and the nullable Boolean.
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

    public ClickPopupWindow(String __typename, Boolean res) {
      // A response or builder without __typename throws here, so equals and hashCode can rely on
      // it being non-null.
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
        $toString = "ClickPopupWindow{"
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
      if (o instanceof ClickPopupWindow) {
        ClickPopupWindow that = (ClickPopupWindow) o;
        // __typename is compared directly because it is never null. res is compared null-aware.
        return ((this.__typename.equals(that.__typename)) && ((this.res == null) ? (that.res == null) : this.res.equals(that.res)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: h = 1 * 1000003, XOR the typename hash, multiply by 1000003 again, then XOR the
        // res hash (0 when res is null). Overflow simply wraps.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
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
       * Checks __typename ahead of the constructor, which checks it again. res may be left null.
       */
      public ClickPopupWindow build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ClickPopupWindow(__typename, res);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ClickPopupWindow> {
      @Override
      public ClickPopupWindow map(ResponseReader reader) {
        // Fields are read in $responseFields order. A missing __typename reaches the constructor
        // as null and makes it throw.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean res = reader.readBoolean($responseFields[1]);
        return new ClickPopupWindow(__typename, res);
      }
    }
  }
}
