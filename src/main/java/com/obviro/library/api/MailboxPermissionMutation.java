/*
 * Defines one GraphQL mutation for the Apollo client: it sends a SettingsInput as the variable
 * "input" to kindergartenMailboxSettings and reads back that object's __typename and nullable
 * success flag. A caller builds the mutation from an input, directly or through Builder, and
 * Variables exposes that input both as a value map and as a marshaller that writes it. Apollo
 * sends QUERY_DOCUMENT under OPERATION_ID and parses the reply through responseFieldMapper, which
 * chains Data.Mapper into KindergartenMailboxSettings.Mapper. Data and KindergartenMailboxSettings
 * are immutable value objects with memoized toString and hashCode, plus builders for making
 * modified copies.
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
import com.obviro.library.api.type.SettingsInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MailboxPermissionMutation implements Mutation<MailboxPermissionMutation.Data, MailboxPermissionMutation.Data, MailboxPermissionMutation.Variables> {
  // Returned unchanged by operationId() so the client can identify this exact document alongside
  // or instead of its text.
  public static final String OPERATION_ID = "eadaf9d76055f7d6c71069ec614b393799dbb8bcd5e68ee53209ff008f7846eb";

  // The selection set here must stay in step with the $responseFields arrays below, because the
  // mappers read only the fields listed there.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation MailboxPermissionMutation($input:SettingsInput!) {\n"
        + "  kindergartenMailboxSettings(input:$input) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MailboxPermissionMutation";
    }
  };

  private final MailboxPermissionMutation.Variables variables;

  // A null input fails here with a NullPointerException, before any Variables object exists.
  public MailboxPermissionMutation(SettingsInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new MailboxPermissionMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data needs no wrapping because the mutation's response type and its data type are the same
  // class.
  @Override
  public MailboxPermissionMutation.Data wrapData(MailboxPermissionMutation.Data data) {
    return data;
  }

  @Override
  public MailboxPermissionMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<MailboxPermissionMutation.Data> responseFieldMapper() {
    return new MailboxPermissionMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<MailboxPermissionMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The shared parser reads the JSON and hands each data object to responseFieldMapper(), so
    // parsing depends on Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<MailboxPermissionMutation.Data> parse(BufferedSource source) throws IOException {
    // Delegates with the default scalar adapters, which suits this operation because it declares
    // no custom scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    private SettingsInput input;

    Builder() {
    }

    public Builder input(SettingsInput input) {
      this.input = input;
      return this;
    }

    /**
     * Checks input here as well, so a builder that was never given an input fails in build() with
     * a clear message.
     */
    public MailboxPermissionMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new MailboxPermissionMutation(input);
    }
  }

  // Holds the single variable both as a typed field and in a map keyed by its GraphQL variable
  // name.
  public static final class Variables extends Operation.Variables {
    private final SettingsInput input;

    /**
     * LinkedHashMap keeps insertion order. It is transient, so it is left out of Java
     * serialization and is not rebuilt on deserialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(SettingsInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public SettingsInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the variable map cannot be changed after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input under the same name the query declares as $input, using
          // SettingsInput's own marshaller for its fields.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map marks "input" as a reference to a variable rather than a literal. The true
     * flag lets the whole kindergartenMailboxSettings object be null in a response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("kindergartenMailboxSettings", "kindergartenMailboxSettings", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final KindergartenMailboxSettings kindergartenMailboxSettings;

    /**
     * These caches start empty and fill on first use. volatile makes a filled value visible across
     * threads, and a race only causes a repeat computation of the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(KindergartenMailboxSettings kindergartenMailboxSettings) {
      this.kindergartenMailboxSettings = kindergartenMailboxSettings;
    }

    public KindergartenMailboxSettings kindergartenMailboxSettings() {
      return this.kindergartenMailboxSettings;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], kindergartenMailboxSettings != null ? kindergartenMailboxSettings.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once, which holds because the field is final and never changes after
      // construction.
      if ($toString == null) {
        $toString = "Data{"
          + "kindergartenMailboxSettings=" + kindergartenMailboxSettings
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
        return ((this.kindergartenMailboxSettings == null) ? (that.kindergartenMailboxSettings == null) : this.kindergartenMailboxSettings.equals(that.kindergartenMailboxSettings));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is separate from the stored value because a real hash can be 0. Trace with a null
      // field: h = 1 × 1000003 = 1000003, then XOR 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (kindergartenMailboxSettings == null) ? 0 : kindergartenMailboxSettings.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.kindergartenMailboxSettings = this.kindergartenMailboxSettings;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private KindergartenMailboxSettings kindergartenMailboxSettings;

      Builder() {
      }

      public Builder kindergartenMailboxSettings(KindergartenMailboxSettings kindergartenMailboxSettings) {
        this.kindergartenMailboxSettings = kindergartenMailboxSettings;
        return this;
      }

      /**
       * Edits a copy of the current nested object, or a fresh builder if there is none, then
       * stores the rebuilt result. The original KindergartenMailboxSettings is never modified.
       */
      public Builder kindergartenMailboxSettings(Mutator<KindergartenMailboxSettings.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        KindergartenMailboxSettings.Builder builder = this.kindergartenMailboxSettings != null ? this.kindergartenMailboxSettings.toBuilder() : KindergartenMailboxSettings.builder();
        mutator.accept(builder);
        this.kindergartenMailboxSettings = builder.build();
        return this;
      }

      public Data build() {
        return new Data(kindergartenMailboxSettings);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The nested mapper has no state, so one instance is reused for every map call.
       */
      final MailboxPermissionMutation.KindergartenMailboxSettings.Mapper kindergartenMailboxSettingsFieldMapper = new MailboxPermissionMutation.KindergartenMailboxSettings.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is read through a callback so the reader can position itself inside
        // the object's JSON before the nested mapper reads its fields.
        final KindergartenMailboxSettings kindergartenMailboxSettings = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<KindergartenMailboxSettings>() {
          @Override
          public KindergartenMailboxSettings read(ResponseReader reader) {
            return kindergartenMailboxSettingsFieldMapper.map(reader);
          }
        });
        return new Data(kindergartenMailboxSettings);
      }
    }
  }

  public static class KindergartenMailboxSettings {
    /**
     * Mapper and marshaller pick fields by array position: index 0 is __typename, which must not
     * be null, and index 1 is success, which may be null.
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

    public KindergartenMailboxSettings(String __typename, Boolean success) {
      // A missing __typename throws right away, so every instance carries a type name. A null
      // success is kept as is, which means "not reported".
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
        $toString = "KindergartenMailboxSettings{"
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
      if (o instanceof KindergartenMailboxSettings) {
        KindergartenMailboxSettings that = (KindergartenMailboxSettings) o;
        // A null field equals only another null, which avoids calling equals on null.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds the fields in declaration order, multiplying by 1000003 before each XOR. Swapping
        // the order of the steps would change every hash value.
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

      public KindergartenMailboxSettings build() {
        // Checks here so the failure message comes from build(). The constructor checks the same
        // value again.
        Utils.checkNotNull(__typename, "__typename == null");
        return new KindergartenMailboxSettings(__typename, success);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<KindergartenMailboxSettings> {
      @Override
      public KindergartenMailboxSettings map(ResponseReader reader) {
        // The fields are read in $responseFields order. A null __typename in the response makes
        // the constructor below throw.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new KindergartenMailboxSettings(__typename, success);
      }
    }
  }
}
