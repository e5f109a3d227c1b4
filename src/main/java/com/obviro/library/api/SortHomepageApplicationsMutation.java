/*
 * Defines a GraphQL mutation that sends one SortHomepageApplicationsInput and reads back a
 * sortHomepageApplications object holding a required __typename and an optional Boolean res. A
 * caller builds the operation through the constructor or Builder, which wraps the input in
 * Variables. The client then reads queryDocument(), operationId() and variables().marshaller() to
 * send the request. On reply, parse hands the body to SimpleOperationResponseParser, which drives
 * Data.Mapper and then SortHomepageApplications.Mapper over their $responseFields tables. Both
 * response types keep final fields and cache toString and hashCode after the first call.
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
import com.obviro.library.api.type.SortHomepageApplicationsInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SortHomepageApplicationsMutation implements Mutation<SortHomepageApplicationsMutation.Data, SortHomepageApplicationsMutation.Data, SortHomepageApplicationsMutation.Variables> {
  // Returned unchanged by operationId(), so every instance of this class reports the same id
  // whatever input it carries.
  public static final String OPERATION_ID = "598a4395e88ab9a6e0ce88b667b6cc0f768be3cba20909f0c614c37395ee9566";

  // Minified once, when the class loads. The selected fields must stay in step with
  // Data.$responseFields (one entry) and SortHomepageApplications.$responseFields (two entries),
  // because the mappers read exactly those entries by index.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SortHomepageApplicationsMutation($input:SortHomepageApplicationsInput!) {\n"
        + "  sortHomepageApplications(input:$input) {\n"
        + "    __typename\n"
        + "    res\n"
        + "  }\n"
        + "}"
  );

  // A single shared instance; name() returns the same operation name that QUERY_DOCUMENT declares
  // after the mutation keyword.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SortHomepageApplicationsMutation";
    }
  };

  private final SortHomepageApplicationsMutation.Variables variables;

  // Rejects a null input before wrapping it, so the Variables built here never hold null, even
  // though their marshaller still guards against it.
  public SortHomepageApplicationsMutation(SortHomepageApplicationsInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new SortHomepageApplicationsMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data serves as both the raw and the wrapped type parameter, so no conversion is needed and the
  // parsed object is returned as is.
  @Override
  public SortHomepageApplicationsMutation.Data wrapData(SortHomepageApplicationsMutation.Data data) {
    return data;
  }

  @Override
  public SortHomepageApplicationsMutation.Variables variables() {
    return variables;
  }

  // Returns a fresh mapper on each call; the mapper's only state is the one child mapper it reuses
  // for the nested object.
  @Override
  public ResponseFieldMapper<SortHomepageApplicationsMutation.Data> responseFieldMapper() {
    return new SortHomepageApplicationsMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Passes the response body, this operation and the scalar adapters to
  // SimpleOperationResponseParser, which calls responseFieldMapper() to turn the data section into
  // Data.
  @Override
  public Response<SortHomepageApplicationsMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Convenience overload that parses with ScalarTypeAdapters.DEFAULT, for callers that have
  // registered no scalar adapters of their own.
  @Override
  public Response<SortHomepageApplicationsMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Alternative to the constructor. input stays null until it is set, and build() fails fast with
  // the same "input == null" message the constructor uses.
  public static final class Builder {
    private SortHomepageApplicationsInput input;

    Builder() {
    }

    public Builder input(SortHomepageApplicationsInput input) {
      this.input = input;
      return this;
    }

    public SortHomepageApplicationsMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new SortHomepageApplicationsMutation(input);
    }
  }

  // Holds the single required variable in two forms: a read-only map from valueMap() and a writer
  // callback from marshaller(). Both are built from the same field, so they cannot disagree.
  public static final class Variables extends Operation.Variables {
    private final SortHomepageApplicationsInput input;

    /**
     * Insertion-ordered map, filled once in the constructor. It is transient, so only the input
     * field takes part in Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(SortHomepageApplicationsInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public SortHomepageApplicationsInput input() {
      return input;
    }

    /**
     * Returns a read-only view rather than a copy; callers cannot add variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input type's own marshaller to write a nested object under the key
          // input. That key must match $input in QUERY_DOCUMENT.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  // Root of the response: a single nullable sortHomepageApplications object.
  public static class Data implements Operation.Data {
    /**
     * The argument map records that the field's input argument takes its value from the operation
     * variable named input (kind Variable). The true flag marks the field as optional, which is
     * why Data accepts a null child.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("sortHomepageApplications", "sortHomepageApplications", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SortHomepageApplications sortHomepageApplications;

    /**
     * The three cache fields are volatile, so a value written by one thread is seen whole by the
     * others. A race only means two threads compute the same value, because the data fields are
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SortHomepageApplications sortHomepageApplications) {
      this.sortHomepageApplications = sortHomepageApplications;
    }

    public SortHomepageApplications sortHomepageApplications() {
      return this.sortHomepageApplications;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], sortHomepageApplications != null ? sortHomepageApplications.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "sortHomepageApplications=" + sortHomepageApplications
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
        return ((this.sortHomepageApplications == null) ? (that.sortHomepageApplications == null) : this.sortHomepageApplications.equals(that.sortHomepageApplications));
      }
      return false;
    }

    /**
     * Seeds h with 1 and multiplies by 1000003 before XORing in the field's hash. With a null
     * field the result is 1 * 1000003 ^ 0 = 1000003. The flag is written after $hashCode, so a
     * thread that reads it as true also sees the stored hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (sortHomepageApplications == null) ? 0 : sortHomepageApplications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.sortHomepageApplications = this.sortHomepageApplications;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private SortHomepageApplications sortHomepageApplications;

      Builder() {
      }

      public Builder sortHomepageApplications(SortHomepageApplications sortHomepageApplications) {
        this.sortHomepageApplications = sortHomepageApplications;
        return this;
      }

      /**
       * Edits the nested object rather than replacing it. It starts from a copy of the current
       * value, or from an empty builder when none is set, lets the mutator change it, and stores
       * the built result. The nested build() fails when __typename was never set, so a mutator
       * that starts from an empty builder must set it.
       */
      public Builder sortHomepageApplications(Mutator<SortHomepageApplications.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        SortHomepageApplications.Builder builder = this.sortHomepageApplications != null ? this.sortHomepageApplications.toBuilder() : SortHomepageApplications.builder();
        mutator.accept(builder);
        this.sortHomepageApplications = builder.build();
        return this;
      }

      public Data build() {
        return new Data(sortHomepageApplications);
      }
    }

    /**
     * Holds one child mapper for its whole life; the inner ObjectReader just forwards to it, so
     * repeated map calls do not create new child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SortHomepageApplicationsMutation.SortHomepageApplications.Mapper sortHomepageApplicationsFieldMapper = new SortHomepageApplicationsMutation.SortHomepageApplications.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final SortHomepageApplications sortHomepageApplications = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SortHomepageApplications>() {
          @Override
          public SortHomepageApplications read(ResponseReader reader) {
            return sortHomepageApplicationsFieldMapper.map(reader);
          }
        });
        return new Data(sortHomepageApplications);
      }
    }
  }

  // Result object of the mutation: a required __typename and an optional Boolean res.
  public static class SortHomepageApplications {
    /**
     * Order matters: the marshaller writes and the Mapper reads these entries by index 0 and 1.
     * The false flag makes __typename required, and the true flag leaves res optional.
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

    /**
     * Only __typename is checked; a null res is stored as is.
     */
    public SortHomepageApplications(String __typename, Boolean res) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.res = res;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean res() {
      return this.res;
    }

    /**
     * Writes the fields in $responseFields order, so the output mirrors what Mapper reads back.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], res);
        }
      };
    }

    /**
     * Built on first call and then cached; since both fields are final, the cached text stays
     * accurate.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SortHomepageApplications{"
          + "__typename=" + __typename + ", "
          + "res=" + res
          + "}";
      }
      return $toString;
    }

    /**
     * Compares each field null-safely. Two objects with the same __typename whose res values are
     * both null are equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SortHomepageApplications) {
        SortHomepageApplications that = (SortHomepageApplications) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.res == null) ? (that.res == null) : this.res.equals(that.res));
      }
      return false;
    }

    /**
     * Each field is folded in as h = h * 1000003 ^ fieldHash, in the same order that equals
     * compares them. Objects that are equal therefore always produce the same hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (res == null) ? 0 : res.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies both fields into a new builder so a caller can change one and build a new object
     * while this one stays unchanged.
     */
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

      /**
       * Checks __typename here as well as in the constructor, giving the same message either way.
       */
      public SortHomepageApplications build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new SortHomepageApplications(__typename, res);
      }
    }

    /**
     * Reads the entries in table order; a null __typename from the response reaches the
     * constructor, which rejects it.
     */
    public static final class Mapper implements ResponseFieldMapper<SortHomepageApplications> {
      @Override
      public SortHomepageApplications map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean res = reader.readBoolean($responseFields[1]);
        return new SortHomepageApplications(__typename, res);
      }
    }
  }
}
