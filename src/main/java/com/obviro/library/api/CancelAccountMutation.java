/*
 * Builds a GraphQL mutation that sends one CancelAccountInput object and reads back cancelAccount,
 * whose result carries the fields of AccountCancellationFragment. The input is stored in Variables
 * and written as a nested object through the input's own marshaller. On a response, parse passes
 * the source to the Apollo parser. That parser calls Data.Mapper, then CancelAccount.Mapper, then
 * Result.Mapper, which hands its own reader to Fragments.Mapper so the fragment's fields come from
 * the result object itself. Marshalling mirrors this path and writes the fragment into that same
 * object. Each value class has a builder for making or copying instances.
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
import com.obviro.library.api.fragment.AccountCancellationFragment;
import com.obviro.library.api.type.CancelAccountInput;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

/**
 * Implements Mutation with the same contract as a query: Data is both the raw and the wrapped
 * type, and Variables holds the single input argument.
 */
public final class CancelAccountMutation implements Mutation<CancelAccountMutation.Data, CancelAccountMutation.Data, CancelAccountMutation.Variables> {
  /**
   * Returned by operationId(). It is a literal, not derived at runtime from QUERY_DOCUMENT, so
   * changing the document text does not change it.
   */
  public static final String OPERATION_ID = "b823fb213c41726c2259af62491669c7fb285e40c7e04b6c02e4eff7f6153468";

  /**
   * The fragment definition sits in the same document because the selection spreads it by name.
   * The fragment asks for __typename, status and createdAt on AccountCancellation.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CancelAccountMutation($input: CancelAccountInput!) {\n"
        + "  cancelAccount(input: $input) {\n"
        + "    __typename\n"
        + "    result {\n"
        + "      __typename\n"
        + "      ... AccountCancellationFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment AccountCancellationFragment on AccountCancellation {\n"
        + "  __typename\n"
        + "  status\n"
        + "  createdAt\n"
        + "}"
  );

  /**
   * Shared instance returned by name(), so every call yields the same object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CancelAccountMutation";
    }
  };

  private final CancelAccountMutation.Variables variables;

  /**
   * Rejects a null input, which matches the non-null CancelAccountInput! declaration of $input.
   */
  public CancelAccountMutation(CancelAccountInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CancelAccountMutation.Variables(input);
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
  public CancelAccountMutation.Data wrapData(CancelAccountMutation.Data data) {
    // The raw and wrapped types are the same class, so the parsed data is returned as is.
    return data;
  }

  @Override
  public CancelAccountMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CancelAccountMutation.Data> responseFieldMapper() {
    // A new mapper on each call. It creates the mappers for CancelAccount, Result, Fragments and
    // the fragment itself.
    return new CancelAccountMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CancelAccountMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The Apollo parser reads the JSON from source, maps it with responseFieldMapper(), and
    // converts scalars with the given adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CancelAccountMutation.Data> parse(final BufferedSource source) throws IOException {
    // Uses the default scalar adapters. Custom adapters registered elsewhere apply only through
    // the two-argument overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * input may be set repeatedly and the last value wins. build() fails when it is missing or null.
   */
  public static final class Builder {
    private CancelAccountInput input;

    Builder() {
    }

    public Builder input(CancelAccountInput input) {
      this.input = input;
      return this;
    }

    public CancelAccountMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CancelAccountMutation(input);
    }
  }

  /**
   * Keeps the input both as a typed field for marshaller() and in valueMap under the variable name
   * "input".
   */
  public static final class Variables extends Operation.Variables {
    private final CancelAccountInput input;

    /**
     * transient leaves it out of Java serialization. LinkedHashMap preserves insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CancelAccountInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CancelAccountInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the live map, so callers cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input as a nested object using the input's own marshaller. A null input is
          // written as null instead of being dereferenced.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  /**
   * Root of the response. cancelAccount may be null because its field is nullable and
   * Builder.build() does not check it.
   */
  public static class Data implements Operation.Data {
    /**
     * cancelAccount takes its input argument from the variable input, and true marks it nullable.
     * Index 0 is used by both the marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("cancelAccount", "cancelAccount", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CancelAccount cancelAccount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Needed alongside $hashCode because a computed hash of 0 could not otherwise be told apart
     * from "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(CancelAccount cancelAccount) {
      this.cancelAccount = cancelAccount;
    }

    public CancelAccount cancelAccount() {
      return this.cancelAccount;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null cancelAccount is written as null rather than calling marshaller() on it.
          writer.writeObject($responseFields[0], cancelAccount != null ? cancelAccount.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "cancelAccount=" + cancelAccount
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
        return ((this.cancelAccount == null) ? (that.cancelAccount == null) : this.cancelAccount.equals(that.cancelAccount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. Example: with cancelAccount null, h = 1 * 1000003 ^ 0 =
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (cancelAccount == null) ? 0 : cancelAccount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .cancelAccount(this.cancelAccount);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CancelAccount cancelAccount;

      Builder() {
      }

      public Builder cancelAccount(CancelAccount cancelAccount) {
        this.cancelAccount = cancelAccount;
        return this;
      }

      /**
       * Starts from the current cancelAccount via toBuilder(), or from an empty builder, lets the
       * mutator edit it, and stores the rebuilt value. With nothing set before, the mutator must
       * supply __typename.
       */
      public Builder cancelAccount(Mutator<CancelAccount.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CancelAccount.Builder builder = this.cancelAccount != null ? this.cancelAccount.toBuilder() : CancelAccount.builder();
        mutator.accept(builder);
        this.cancelAccount = builder.build();
        return this;
      }

      public Data build() {
        return new Data(cancelAccount);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CancelAccount.Mapper cancelAccountFieldMapper = new CancelAccount.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Delegates to the single cancelAccountFieldMapper held by this Mapper rather than
        // creating one per read.
        final CancelAccount cancelAccount = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CancelAccount>() {
          @Override
          public CancelAccount read(ResponseReader reader) {
            return cancelAccountFieldMapper.map(reader);
          }
        });
        return new Data(cancelAccount);
      }
    }
  }

  /**
   * Payload of the mutation. __typename is required, and result may be null.
   */
  public static class CancelAccount {
    /**
     * Positions are fixed: 0 is __typename and 1 is result. marshaller() and Mapper index by them,
     * so both must change with any reordering.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("result", "result", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Result result;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CancelAccount(String __typename, Result result) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.result = result;
    }

    public String __typename() {
      return this.__typename;
    }

    public Result result() {
      return this.result;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null result is written as null. Otherwise the result writes itself, fragment fields
          // included.
          writer.writeObject($responseFields[1], result != null ? result.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CancelAccount{"
          + "__typename=" + __typename + ", "
          + "result=" + result
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CancelAccount) {
        CancelAccount that = (CancelAccount) o;
        // __typename is compared directly because the constructor ensures it is non-null. result
        // uses a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Folds __typename, then result. Each step multiplies by 1000003 and then XORs the next
        // hash, and integer overflow wraps.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .result(this.result);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Result result;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder result(Result result) {
        this.result = result;
        return this;
      }

      /**
       * Edits a copy of the current result, or a fresh builder when there is none. With no prior
       * result, the mutator must set both __typename and fragments, since Result.Builder.build()
       * checks both.
       */
      public Builder result(Mutator<Result.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Result.Builder builder = this.result != null ? this.result.toBuilder() : Result.builder();
        mutator.accept(builder);
        this.result = builder.build();
        return this;
      }

      public CancelAccount build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CancelAccount(__typename, result);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CancelAccount> {
      final Result.Mapper resultFieldMapper = new Result.Mapper();

      @Override
      public CancelAccount map(ResponseReader reader) {
        // Reads __typename first, then maps result as a nested object through the single
        // resultFieldMapper.
        final String __typename = reader.readString($responseFields[0]);
        final Result result = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Result>() {
          @Override
          public Result read(ResponseReader reader) {
            return resultFieldMapper.map(reader);
          }
        });
        return new CancelAccount(__typename, result);
      }
    }
  }

  /**
   * The object under result. Both __typename and fragments are required, so a Result always
   * carries the fragment data.
   */
  public static class Result {
    /**
     * Lists only __typename. The fragment's fields are read from this same object by
     * Fragments.Mapper, not through an entry in this table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Result(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null fragments value is rejected here, so fragments() never returns null.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the fragment's fields into this same object, after __typename, rather than as a
          // nested object. This matches how Mapper reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Result{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Result) {
        Result that = (Result) o;
        // Neither field can be null after construction, so both are compared with plain equals.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Starts from the current fragments via toBuilder(), or from an empty builder. The mutator
       * must set accountCancellationFragment, or Fragments.Builder.build() rejects it.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both checks run here so a missing value fails at build time. The constructor repeats them.
       */
      public Result build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Result(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Result> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Result map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes this reader itself, not a child reader, so the fragment is matched against the
        // fields of this same result object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Result(__typename, fragments);
      }
    }

    /**
     * Groups the fragment views of a Result. Here there is exactly one,
     * AccountCancellationFragment, and it is required.
     */
    public static class Fragments {
      final AccountCancellationFragment accountCancellationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AccountCancellationFragment accountCancellationFragment) {
        this.accountCancellationFragment = Utils.checkNotNull(accountCancellationFragment, "accountCancellationFragment == null");
      }

      public AccountCancellationFragment accountCancellationFragment() {
        return this.accountCancellationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment adds the fragment's own fields to the current object rather than
            // nesting them under a key.
            writer.writeFragment(accountCancellationFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "accountCancellationFragment=" + accountCancellationFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // The fragment is compared with plain equals because the constructor guarantees it is
          // non-null.
          return this.accountCancellationFragment.equals(that.accountCancellationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With a single field the hash is 1000003 XOR the fragment's hash, computed once and
          // then cached.
          h ^= accountCancellationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .accountCancellationFragment(this.accountCancellationFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private AccountCancellationFragment accountCancellationFragment;

        Builder() {
        }

        public Builder accountCancellationFragment(AccountCancellationFragment accountCancellationFragment) {
          this.accountCancellationFragment = accountCancellationFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(accountCancellationFragment, "accountCancellationFragment == null");
          return new Fragments(accountCancellationFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A pseudo-field keyed on __typename with a type condition on AccountCancellation.
         * readFragment uses it to decide whether this object can be read as the fragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"AccountCancellation"})))
        };

        /**
         * Created once per Fragments.Mapper and reused for every fragment read.
         */
        final AccountCancellationFragment.Mapper accountCancellationFragmentFieldMapper = new AccountCancellationFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor below rejects it. Mapping then
          // fails instead of producing a Result without fragment data.
          final AccountCancellationFragment accountCancellationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AccountCancellationFragment>() {
            @Override
            public AccountCancellationFragment read(ResponseReader reader) {
              return accountCancellationFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(accountCancellationFragment);
        }
      }
    }
  }
}
