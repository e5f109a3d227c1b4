/*
 * Describes one GraphQL mutation that sends a CloseStudentAiSearchInput and reads back an optional
 * closeStudentAiSearch object with a type name and a nullable Boolean success. The outer class
 * supplies the query text, id, name and Variables that a client needs to send the request. A reply
 * flows through parse into SimpleOperationResponseParser, then into Data.Mapper, which delegates
 * the nested object to CloseStudentAiSearch.Mapper. Data and CloseStudentAiSearch are immutable
 * values with builders, null-aware equality and lazily cached toString and hashCode.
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
import com.obviro.library.api.type.CloseStudentAiSearchInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class CloseStudentAiSearchMutation implements Mutation<CloseStudentAiSearchMutation.Data, CloseStudentAiSearchMutation.Data, CloseStudentAiSearchMutation.Variables> {
  /**
   * operationId() returns this same value for every instance.
   */
  public static final String OPERATION_ID = "c797f6208b66512818fd9c3cbe3552b3b28b0502be5932f5addb3c543fe9aed6";

  /**
   * Minified once at class load, so the spacing in the literal does not reach the request. $input
   * is declared non-null (CloseStudentAiSearchInput!).
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation CloseStudentAiSearchMutation($input: CloseStudentAiSearchInput!) {\n"
          + "  closeStudentAiSearch(input:$input) {\n"
          + "    __typename\n"
          + "    success\n"
          + "  }\n"
          + "}"
  );

  /**
   * A single shared, stateless name object. Note that the reported name ends in "Mutation",
   * exactly as in the query text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CloseStudentAiSearchMutation";
    }
  };

  private final CloseStudentAiSearchMutation.Variables variables;

  /**
   * Rejecting null up front keeps Variables.marshaller() from failing later when it calls
   * input.marshaller().
   */
  public CloseStudentAiSearchMutation(CloseStudentAiSearchInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CloseStudentAiSearchMutation.Variables(input);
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
  public CloseStudentAiSearchMutation.Data wrapData(CloseStudentAiSearchMutation.Data data) {
    return data;
  }

  @Override
  public CloseStudentAiSearchMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CloseStudentAiSearchMutation.Data> responseFieldMapper() {
    // A new mapper per call. Each one builds its own CloseStudentAiSearch.Mapper.
    return new CloseStudentAiSearchMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CloseStudentAiSearchMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parses the whole body from source, mapping the data section with responseFieldMapper() and
    // the supplied scalar adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CloseStudentAiSearchMutation.Data> parse(final BufferedSource source) throws
      IOException {
    // Behaves like the two-argument form with ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lets input be set in any order or replaced. The null check is deferred to build(), which
   * throws if input is still missing.
   */
  public static final class Builder {
    private CloseStudentAiSearchInput input;

    Builder() {
    }

    public Builder input(CloseStudentAiSearchInput input) {
      this.input = input;
      return this;
    }

    public CloseStudentAiSearchMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CloseStudentAiSearchMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * The map keeps insertion order and is transient, so Java serialization skips it while keeping
     * the input field.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final CloseStudentAiSearchInput input;

    /**
     * Not null-checked here. In this class it is built only from the mutation's constructor, after
     * that constructor has rejected null.
     */
    Variables(CloseStudentAiSearchInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CloseStudentAiSearchInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the one-entry map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Serializes the input object under the key "input", matching the $input variable in
          // QUERY_DOCUMENT.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single top-level field. Its argument map binds "input" to the operation variable of that
     * name, and true marks the field optional, so a response may carry null for it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("closeStudentAiSearch", "closeStudentAiSearch", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CloseStudentAiSearch closeStudentAiSearch;

    /**
     * These three fields cache derived values. They are never part of equality or serialization,
     * and volatile publishes a filled cache to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CloseStudentAiSearch closeStudentAiSearch) {
      this.closeStudentAiSearch = closeStudentAiSearch;
    }

    public CloseStudentAiSearch closeStudentAiSearch() {
      return this.closeStudentAiSearch;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // With no child, null is handed to the writer instead of calling a marshaller on a
          // missing object.
          writer.writeObject($responseFields[0], closeStudentAiSearch != null ? closeStudentAiSearch.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "closeStudentAiSearch=" + closeStudentAiSearch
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
        // Equal when both children are null, or when the children are equal by their own equals.
        return ((this.closeStudentAiSearch == null) ? (that.closeStudentAiSearch == null) : this.closeStudentAiSearch.equals(that.closeStudentAiSearch));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with no child, h = 1 * 1000003 = 1000003 XOR 0 = 1000003. With a child, its hash
      // is XORed into 1000003. The boolean flag, not h, records that the hash was computed.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (closeStudentAiSearch == null) ? 0 : closeStudentAiSearch.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .closeStudentAiSearch(this.closeStudentAiSearch);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Every field may be left null. build() never fails, since the child is optional.
     */
    public static final class Builder {
      private CloseStudentAiSearch closeStudentAiSearch;

      Builder() {
      }

      public Builder closeStudentAiSearch(CloseStudentAiSearch closeStudentAiSearch) {
        this.closeStudentAiSearch = closeStudentAiSearch;
        return this;
      }

      public Builder closeStudentAiSearch(Mutator<CloseStudentAiSearch.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Reuses the existing child's values through toBuilder(), or starts blank. After the
        // mutator runs, build() throws if __typename was never supplied.
        CloseStudentAiSearch.Builder builder = this.closeStudentAiSearch != null ? this.closeStudentAiSearch.toBuilder() : CloseStudentAiSearch.builder();
        mutator.accept(builder);
        this.closeStudentAiSearch = builder.build();
        return this;
      }

      public Data build() {
        return new Data(closeStudentAiSearch);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Shared by every map call on this Data.Mapper instance.
       */
      final CloseStudentAiSearch.Mapper closeStudentAiSearchFieldMapper = new CloseStudentAiSearch.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback receives a reader scoped to the nested object and delegates to the shared
        // child mapper.
        final CloseStudentAiSearch closeStudentAiSearch = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CloseStudentAiSearch>() {
          @Override
          public CloseStudentAiSearch read(ResponseReader reader) {
            return closeStudentAiSearchFieldMapper.map(reader);
          }
        });
        return new Data(closeStudentAiSearch);
      }
    }
  }

  public static class CloseStudentAiSearch {
    /**
     * __typename is required (false) and success is optional (true), which is why success is a
     * Boolean object and can be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CloseStudentAiSearch(String __typename, Boolean success) {
      // Throws when __typename is absent, so equals and hashCode below can call its methods
      // without null checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean success() {
      return this.success;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CloseStudentAiSearch{"
          + "__typename=" + __typename + ", "
          + "success=" + success
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CloseStudentAiSearch) {
        CloseStudentAiSearch that = (CloseStudentAiSearch) o;
        // __typename is compared without a null guard because the constructor forbids null.
        // success is compared null-aware.
        return ((this.__typename.equals(that.__typename)) && ((this.success == null) ? (that.success == null) : this.success.equals(that.success)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: h = 1 * 1000003, XOR the __typename hash, multiply by 1000003, then XOR the
      // success hash, or 0 when success is null. int overflow wraps silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .success(this.success);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Holds field values until build(). toBuilder() fills both fields from an existing object so
     * one can be changed.
     */
    public static final class Builder {
      private String __typename;

      private Boolean success;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder success(Boolean success) {
        this.success = success;
        return this;
      }

      /**
       * Rejects a missing __typename before construction, and the constructor repeats the check.
       * success may stay null.
       */
      public CloseStudentAiSearch build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CloseStudentAiSearch(__typename, success);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CloseStudentAiSearch> {
      @Override
      public CloseStudentAiSearch map(ResponseReader reader) {
        // Reads __typename then success, in $responseFields order. A null __typename from the
        // reader makes the constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new CloseStudentAiSearch(__typename, success);
      }
    }
  }
}
