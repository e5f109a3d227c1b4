/*
 * Describes one GraphQL mutation, openStudentAiSearch, for an Apollo client. It carries the query
 * text and operation id to send, wraps the caller's input object as the $input variable, and turns
 * the server's JSON reply back into typed objects. A caller creates the operation through the
 * constructor or the Builder, and both reject a null input; the client then sends the operation
 * together with the output of variables().marshaller(). On reply, parse() hands the stream to
 * Apollo's parser, which walks Data.Mapper and then OpenStudentAiSearch.Mapper according to their
 * $responseFields tables. Data and OpenStudentAiSearch are immutable values that cache toString
 * and hashCode the first time they are used.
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
import com.obviro.library.api.type.OpenStudentAiSearchInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class OpenStudentAiSearchMutation implements Mutation<OpenStudentAiSearchMutation.Data, OpenStudentAiSearchMutation.Data, OpenStudentAiSearchMutation.Variables> {
  // Fixed identifier returned unchanged by operationId(). It is stored next to QUERY_DOCUMENT and
  // is not computed at run time, so nothing here checks that the two agree.
  public static final String OPERATION_ID = "2a4d10e616775265562e0b11545ae4204a07aca95f3b8e5a134f25deb75c2098";

  // Minified once, at class load. The selected fields __typename and success must match, in order,
  // the two entries of OpenStudentAiSearch.$responseFields that the mapper reads. $input is
  // declared non-null (OpenStudentAiSearchInput!), which is why the constructor refuses null.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation OpenStudentAiSearchMutation($input:OpenStudentAiSearchInput!) {\n"
        + "  openStudentAiSearch(input:$input) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  // Single shared instance returned by name(), because the name is the same for every instance.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "OpenStudentAiSearchMutation";
    }
  };

  private final OpenStudentAiSearchMutation.Variables variables;

  // The null check fails early, before anything is sent, instead of letting the server reject the
  // non-null $input. The Variables built here is the only state an instance holds.
  public OpenStudentAiSearchMutation(OpenStudentAiSearchInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new OpenStudentAiSearchMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data is already the type callers receive, so no wrapping is applied; both Data type parameters
  // of the mutation are the same class.
  @Override
  public OpenStudentAiSearchMutation.Data wrapData(OpenStudentAiSearchMutation.Data data) {
    return data;
  }

  @Override
  public OpenStudentAiSearchMutation.Variables variables() {
    return variables;
  }

  // Returns a new Data.Mapper on each call; that mapper holds the nested
  // OpenStudentAiSearch.Mapper used for the single object field.
  @Override
  public ResponseFieldMapper<OpenStudentAiSearchMutation.Data> responseFieldMapper() {
    return new OpenStudentAiSearchMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Reads a complete JSON response from source and maps its data section through
  // responseFieldMapper(). The adapters convert custom scalars, although this response selects
  // only a String and a Boolean.
  @Override
  public Response<OpenStudentAiSearchMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Same as the two-argument form, using ScalarTypeAdapters.DEFAULT.
  @Override
  public Response<OpenStudentAiSearchMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Alternative to the constructor. input may be set or replaced any number of times, and build()
  // repeats the null check, so an unset input fails at build time.
  public static final class Builder {
    private OpenStudentAiSearchInput input;

    Builder() {
    }

    public Builder input(OpenStudentAiSearchInput input) {
      this.input = input;
      return this;
    }

    public OpenStudentAiSearchMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new OpenStudentAiSearchMutation(input);
    }
  }

  // Exposes the single $input variable in two forms: valueMap() for map-style access, and
  // marshaller() for writing it into the request's variables JSON.
  public static final class Variables extends Operation.Variables {
    private final OpenStudentAiSearchInput input;

    /**
     * LinkedHashMap keeps variable names in insertion order; with a single entry, this only fixes
     * the order of iteration.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(OpenStudentAiSearchInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public OpenStudentAiSearchInput input() {
      return input;
    }

    /**
     * Callers get a read-only view, so they cannot add or remove variables through it.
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
          // The input object writes its own fields through its marshaller. Both public ways of
          // building the operation reject null, so the null branch is not reached through them.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  // Root of the response: the mutation's one field, openStudentAiSearch, which may be null.
  public static class Data implements Operation.Data {
    /**
     * The map passes an argument named input, bound to variable input ({kind: Variable,
     * variableName: input}). The true flag marks the field as optional. Mapper and marshaller both
     * read index 0, so adding fields means updating both of them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("openStudentAiSearch", "openStudentAiSearch", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final OpenStudentAiSearch openStudentAiSearch;

    /**
     * Caches toString. It is volatile so that a string built on one thread is fully visible to
     * others; if two threads build it at once, both produce the same text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is used because zero is a valid hash. hashCode writes $hashCode before
     * setting this flag, so a thread that sees true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(OpenStudentAiSearch openStudentAiSearch) {
      this.openStudentAiSearch = openStudentAiSearch;
    }

    public OpenStudentAiSearch openStudentAiSearch() {
      return this.openStudentAiSearch;
    }

    /**
     * Writes this value back out in response form; a null openStudentAiSearch is written as a null
     * object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], openStudentAiSearch != null ? openStudentAiSearch.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "openStudentAiSearch=" + openStudentAiSearch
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
        // Compares the one field null-safely, so two Data instances with a null field are equal.
        return ((this.openStudentAiSearch == null) ? (that.openStudentAiSearch == null) : this.openStudentAiSearch.equals(that.openStudentAiSearch));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and multiplies by 1000003, then XORs in the field's hash, or 0 when the
        // field is null. A Data with a null field therefore hashes to 1000003. Overflow in the
        // multiplication simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= (openStudentAiSearch == null) ? 0 : openStudentAiSearch.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the field into a new Builder so that a changed copy can be made without touching this
     * immutable instance.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.openStudentAiSearch = this.openStudentAiSearch;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private OpenStudentAiSearch openStudentAiSearch;

      Builder() {
      }

      public Builder openStudentAiSearch(OpenStudentAiSearch openStudentAiSearch) {
        this.openStudentAiSearch = openStudentAiSearch;
        return this;
      }

      /**
       * Edits the nested object instead of replacing it: it starts from the existing value's
       * builder, or from an empty one when the field is null, applies the mutator, then rebuilds.
       * The rebuild throws if __typename is still unset.
       */
      public Builder openStudentAiSearch(Mutator<OpenStudentAiSearch.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        OpenStudentAiSearch.Builder builder = this.openStudentAiSearch != null ? this.openStudentAiSearch.toBuilder() : OpenStudentAiSearch.builder();
        mutator.accept(builder);
        this.openStudentAiSearch = builder.build();
        return this;
      }

      public Data build() {
        return new Data(openStudentAiSearch);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map call.
       */
      final OpenStudentAiSearchMutation.OpenStudentAiSearch.Mapper openStudentAiSearchFieldMapper = new OpenStudentAiSearchMutation.OpenStudentAiSearch.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final OpenStudentAiSearch openStudentAiSearch = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<OpenStudentAiSearch>() {
          @Override
          public OpenStudentAiSearch read(ResponseReader reader) {
            return openStudentAiSearchFieldMapper.map(reader);
          }
        });
        return new Data(openStudentAiSearch);
      }
    }
  }

  // Payload of the mutation: the concrete type name reported by the server and a success flag that
  // may be null.
  public static class OpenStudentAiSearch {
    /**
     * __typename is required (false means not optional) and success is optional. Mapper reads and
     * marshaller writes indexes 0 and 1 in the same order.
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

    public OpenStudentAiSearch(String __typename, Boolean success) {
      // Only __typename is required. success stays nullable, so callers have to handle null as
      // well as true and false.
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
        $toString = "OpenStudentAiSearch{"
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
      if (o instanceof OpenStudentAiSearch) {
        OpenStudentAiSearch that = (OpenStudentAiSearch) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Follows the same scheme as Data.hashCode, over two fields: ((1*1000003) ^
      // hash(__typename)) * 1000003 ^ hash(success), with a null field counting as 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.success = this.success;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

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
       * success may remain unset (null); only __typename is mandatory.
       */
      public OpenStudentAiSearch build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new OpenStudentAiSearch(__typename, success);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<OpenStudentAiSearch> {
      @Override
      public OpenStudentAiSearch map(ResponseReader reader) {
        // The constructor's null check rejects a null __typename, so a reply that yields none
        // makes mapping fail instead of producing a partial object.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new OpenStudentAiSearch(__typename, success);
      }
    }
  }
}
