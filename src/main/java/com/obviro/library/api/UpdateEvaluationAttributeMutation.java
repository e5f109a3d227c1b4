/*
 * Describes one GraphQL mutation for the Apollo client. The constructor or Builder wraps an
 * UpdateEvaluationAttributeInput in Variables, the client sends QUERY_DOCUMENT with those
 * variables, and parse feeds the reply through Data.Mapper. That mapper goes down through
 * updateEvaluationAttribute and updatedEvaluationAttribute to a Fragments holder, which reads the
 * EvaluationAttributeFragment fields from the same JSON object. Each response class is immutable,
 * caches its toString and hashCode on first use, and offers a Builder plus toBuilder for edited
 * copies. Each marshaller writes fields back in the order of its own $responseFields table, which
 * is also the order its Mapper reads them.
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
import com.obviro.library.api.fragment.EvaluationAttributeFragment;
import com.obviro.library.api.type.UpdateEvaluationAttributeInput;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateEvaluationAttributeMutation implements Mutation<UpdateEvaluationAttributeMutation.Data, UpdateEvaluationAttributeMutation.Data, UpdateEvaluationAttributeMutation.Variables> {
  // Constant returned by operationId(). Nothing here derives it from QUERY_DOCUMENT, so editing
  // the document text leaves this value unchanged.
  public static final String OPERATION_ID = "129ea150b2cbfb046459f66a877ac1e7397cd9428c6579bf1dcff708f3dea713";

  // The fragment definition follows the mutation because the spread of EvaluationAttributeFragment
  // cannot be resolved without it in the same document. Minification runs once, at class
  // initialisation, and collapses the whitespace.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateEvaluationAttributeMutation($input:UpdateEvaluationAttributeInput!) {\n"
        + "  updateEvaluationAttribute(input:$input) {\n"
        + "    __typename\n"
        + "    updatedEvaluationAttribute {\n"
        + "      __typename\n"
        + "      ... EvaluationAttributeFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment EvaluationAttributeFragment on EvaluationAttribute {\n"
        + "  __typename\n"
        + "  id\n"
        + "  evaluationCategoryId\n"
        + "  title\n"
        + "  firstDomain\n"
        + "  secondDomain\n"
        + "  isFinished\n"
        + "}"
  );

  // Matches the operation name written after the mutation keyword in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateEvaluationAttributeMutation";
    }
  };

  // Set once in the constructor and never replaced, so every send of this instance carries the
  // same input.
  private final UpdateEvaluationAttributeMutation.Variables variables;

  // Rejects a null input before wrapping it, so Variables built this way always holds a value.
  public UpdateEvaluationAttributeMutation(UpdateEvaluationAttributeInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateEvaluationAttributeMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data is both the raw and the wrapped result type in the Mutation signature, so wrapping hands
  // back the parsed object unchanged.
  @Override
  public UpdateEvaluationAttributeMutation.Data wrapData(UpdateEvaluationAttributeMutation.Data data) {
    return data;
  }

  @Override
  public UpdateEvaluationAttributeMutation.Variables variables() {
    return variables;
  }

  // Returns a new mapper on each call, and each mapper makes its own nested mappers, so separate
  // parses share no mapper objects.
  @Override
  public ResponseFieldMapper<UpdateEvaluationAttributeMutation.Data> responseFieldMapper() {
    return new UpdateEvaluationAttributeMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Reads the reply JSON from source, maps its data section through responseFieldMapper(), and
  // converts custom scalar values with the given adapters.
  @Override
  public Response<UpdateEvaluationAttributeMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Same as the two-argument parse, but uses the default scalar adapters.
  @Override
  public Response<UpdateEvaluationAttributeMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Mutable holder: input may be set to null or replaced any number of times, and only build()
  // insists that it is present.
  public static final class Builder {
    private UpdateEvaluationAttributeInput input;

    Builder() {
    }

    public Builder input(UpdateEvaluationAttributeInput input) {
      this.input = input;
      return this;
    }

    /**
     * Fails with the given message when input was never set or was set to null; the constructor
     * then repeats the same check.
     */
    public UpdateEvaluationAttributeMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateEvaluationAttributeMutation(input);
    }
  }

  // Keeps the single variable in two forms: the typed field used by the marshaller, and a map
  // keyed by the variable name used by valueMap().
  public static final class Variables extends Operation.Variables {
    private final UpdateEvaluationAttributeInput input;

    /**
     * Insertion-ordered map whose key "input" matches $input in QUERY_DOCUMENT. Being transient,
     * it is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UpdateEvaluationAttributeInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UpdateEvaluationAttributeInput input() {
      return input;
    }

    /**
     * Returns a read-only view, so callers see the one entry put in by the constructor but cannot
     * add or remove entries.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the input object under the key "input". The null branch is reached only when a null
     * input got past the constructor, which the mutation's own constructor prevents.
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

  // Root of the parsed reply: the single optional updateEvaluationAttribute field, which may be
  // null.
  public static class Data implements Operation.Data {
    /**
     * The argument map marks the field's input argument as a reference to the operation variable
     * named input rather than a literal, so its value comes from variables(). The true flag marks
     * the field optional, which is why Data accepts null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateEvaluationAttribute", "updateEvaluationAttribute", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateEvaluationAttribute updateEvaluationAttribute;

    /**
     * Built on the first toString call and then reused. The fields are final, so the cached text
     * keeps matching them.
     */
    private transient volatile String $toString;

    /**
     * The flag below is written after this value, so a thread that sees the flag set also sees the
     * stored hash. Two threads racing on the first call just compute and store the same number.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateEvaluationAttribute updateEvaluationAttribute) {
      this.updateEvaluationAttribute = updateEvaluationAttribute;
    }

    public UpdateEvaluationAttribute updateEvaluationAttribute() {
      return this.updateEvaluationAttribute;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], updateEvaluationAttribute != null ? updateEvaluationAttribute.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // A concurrent first call may build the string twice; both results are equal, so it does not
      // matter which write lands last.
      if ($toString == null) {
        $toString = "Data{"
          + "updateEvaluationAttribute=" + updateEvaluationAttribute
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares only the nested field, and two null fields count as equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.updateEvaluationAttribute == null) ? (that.updateEvaluationAttribute == null) : this.updateEvaluationAttribute.equals(that.updateEvaluationAttribute));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts h at 1 and multiplies by 1000003 before the XOR. With a null field the result is 1
      // * 1000003 ^ 0 = 1000003; otherwise it is 1000003 XOR the nested object's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateEvaluationAttribute == null) ? 0 : updateEvaluationAttribute.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new Builder shares the nested object by reference; since that object is immutable, edits
     * through the builder cannot alter this Data.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.updateEvaluationAttribute = this.updateEvaluationAttribute;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateEvaluationAttribute updateEvaluationAttribute;

      Builder() {
      }

      public Builder updateEvaluationAttribute(UpdateEvaluationAttribute updateEvaluationAttribute) {
        this.updateEvaluationAttribute = updateEvaluationAttribute;
        return this;
      }

      /**
       * Edits the nested value without rebuilding it by hand. It starts from a copy of the current
       * value, or from an empty builder when the value is null, lets the mutator change it, and
       * rebuilds. Starting from empty, the mutator must set __typename or the nested build()
       * throws.
       */
      public Builder updateEvaluationAttribute(Mutator<UpdateEvaluationAttribute.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdateEvaluationAttribute.Builder builder = this.updateEvaluationAttribute != null ? this.updateEvaluationAttribute.toBuilder() : UpdateEvaluationAttribute.builder();
        mutator.accept(builder);
        this.updateEvaluationAttribute = builder.build();
        return this;
      }

      /**
       * No check runs here, because updateEvaluationAttribute is optional.
       */
      public Data build() {
        return new Data(updateEvaluationAttribute);
      }
    }

    /**
     * Top of the parse chain. The nested mapper is created once per Data.Mapper and reused for
     * each object it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateEvaluationAttributeMutation.UpdateEvaluationAttribute.Mapper updateEvaluationAttributeFieldMapper = new UpdateEvaluationAttributeMutation.UpdateEvaluationAttribute.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when the field holds an object; a JSON null comes
        // back as null without calling it, giving a Data with a null field.
        final UpdateEvaluationAttribute updateEvaluationAttribute = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateEvaluationAttribute>() {
          @Override
          public UpdateEvaluationAttribute read(ResponseReader reader) {
            return updateEvaluationAttributeFieldMapper.map(reader);
          }
        });
        return new Data(updateEvaluationAttribute);
      }
    }
  }

  // Payload of the mutation field: a required __typename and an optional
  // updatedEvaluationAttribute.
  public static class UpdateEvaluationAttribute {
    /**
     * The marshaller and the Mapper both rely on this order: index 0 is __typename and index 1 is
     * updatedEvaluationAttribute. Only the first is marked non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("updatedEvaluationAttribute", "updatedEvaluationAttribute", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final UpdatedEvaluationAttribute updatedEvaluationAttribute;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename fails here, so a reply without it cannot produce this object, while a null
     * nested object is kept as null.
     */
    public UpdateEvaluationAttribute(String __typename, UpdatedEvaluationAttribute updatedEvaluationAttribute) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.updatedEvaluationAttribute = updatedEvaluationAttribute;
    }

    public String __typename() {
      return this.__typename;
    }

    public UpdatedEvaluationAttribute updatedEvaluationAttribute() {
      return this.updatedEvaluationAttribute;
    }

    /**
     * Writes the fields in $responseFields order, handing the nested object to its own marshaller
     * or writing null for it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], updatedEvaluationAttribute != null ? updatedEvaluationAttribute.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateEvaluationAttribute{"
          + "__typename=" + __typename + ", "
          + "updatedEvaluationAttribute=" + updatedEvaluationAttribute
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateEvaluationAttribute) {
        UpdateEvaluationAttribute that = (UpdateEvaluationAttribute) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.updatedEvaluationAttribute == null) ? (that.updatedEvaluationAttribute == null) : this.updatedEvaluationAttribute.equals(that.updatedEvaluationAttribute));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data.hashCode, extended to two fields: ((1000003 ^ hash(__typename)) *
      // 1000003) ^ hash(updatedEvaluationAttribute). Int multiplication wraps on overflow, and a
      // null nested object adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (updatedEvaluationAttribute == null) ? 0 : updatedEvaluationAttribute.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.updatedEvaluationAttribute = this.updatedEvaluationAttribute;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private UpdatedEvaluationAttribute updatedEvaluationAttribute;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder updatedEvaluationAttribute(UpdatedEvaluationAttribute updatedEvaluationAttribute) {
        this.updatedEvaluationAttribute = updatedEvaluationAttribute;
        return this;
      }

      /**
       * Same copy, mutate and rebuild step as in Data.Builder. The nested build() requires both
       * __typename and fragments, so a mutator starting from an empty builder must set both.
       */
      public Builder updatedEvaluationAttribute(Mutator<UpdatedEvaluationAttribute.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdatedEvaluationAttribute.Builder builder = this.updatedEvaluationAttribute != null ? this.updatedEvaluationAttribute.toBuilder() : UpdatedEvaluationAttribute.builder();
        mutator.accept(builder);
        this.updatedEvaluationAttribute = builder.build();
        return this;
      }

      /**
       * Only __typename is required; updatedEvaluationAttribute may stay null.
       */
      public UpdateEvaluationAttribute build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateEvaluationAttribute(__typename, updatedEvaluationAttribute);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateEvaluationAttribute> {
      final UpdateEvaluationAttributeMutation.UpdatedEvaluationAttribute.Mapper updatedEvaluationAttributeFieldMapper = new UpdateEvaluationAttributeMutation.UpdatedEvaluationAttribute.Mapper();

      @Override
      public UpdateEvaluationAttribute map(ResponseReader reader) {
        // Reads __typename first, matching the table order. If it comes back null, the constructor
        // below throws.
        final String __typename = reader.readString($responseFields[0]);
        final UpdatedEvaluationAttribute updatedEvaluationAttribute = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UpdatedEvaluationAttribute>() {
          @Override
          public UpdatedEvaluationAttribute read(ResponseReader reader) {
            return updatedEvaluationAttributeFieldMapper.map(reader);
          }
        });
        return new UpdateEvaluationAttribute(__typename, updatedEvaluationAttribute);
      }
    }
  }

  // The updated attribute: its __typename plus a Fragments wrapper holding the fields selected by
  // EvaluationAttributeFragment.
  public static class UpdatedEvaluationAttribute {
    /**
     * Lists only __typename. The fragment's own fields are read by Fragments.Mapper through
     * EvaluationAttributeFragment, not through this table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments must be non-null. fragments is always present, even when the fragment inside
     * it is null.
     */
    public UpdatedEvaluationAttribute(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets the fragments marshaller write the fragment's fields onto the
     * same writer, so they land inside this object rather than under a nested key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatedEvaluationAttribute{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Compares __typename and fragments. Two objects with the same type name are unequal if only
     * one carries the fragment.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdatedEvaluationAttribute) {
        UpdatedEvaluationAttribute that = (UpdatedEvaluationAttribute) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.fragments == null) ? (that.fragments == null) : this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (fragments == null) ? 0 : fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.fragments = this.fragments;
      return builder;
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
       * Repeats the constructor's two checks, so a missing value fails here with the field's name
       * in the message.
       */
      public UpdatedEvaluationAttribute build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new UpdatedEvaluationAttribute(__typename, fragments);
      }
    }

    /**
     * Reads __typename, then passes the same reader to the Fragments mapper, because the fragment
     * fields sit in this JSON object and not under a separate key.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdatedEvaluationAttribute> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UpdatedEvaluationAttribute map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UpdatedEvaluationAttribute(__typename, fragments);
      }
    }

    /**
     * Holds the fragment spreads of UpdatedEvaluationAttribute; there is one,
     * EvaluationAttributeFragment, and it is null when the object's type does not match.
     */
    public static class Fragments {
      final EvaluationAttributeFragment evaluationAttributeFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(EvaluationAttributeFragment evaluationAttributeFragment) {
        this.evaluationAttributeFragment = evaluationAttributeFragment;
      }

      public EvaluationAttributeFragment evaluationAttributeFragment() {
        return this.evaluationAttributeFragment;
      }

      /**
       * Writes nothing when the fragment is absent, so a marshalled object then carries only
       * __typename.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (evaluationAttributeFragment != null) {
              writer.writeFragment(evaluationAttributeFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "evaluationAttributeFragment=" + evaluationAttributeFragment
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
          return ((this.evaluationAttributeFragment == null) ? (that.evaluationAttributeFragment == null) : this.evaluationAttributeFragment.equals(that.evaluationAttributeFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same hash scheme: 1000003 for a null fragment, otherwise 1000003 XOR the fragment's
        // hash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (evaluationAttributeFragment == null) ? 0 : evaluationAttributeFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.evaluationAttributeFragment = this.evaluationAttributeFragment;
        return builder;
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private EvaluationAttributeFragment evaluationAttributeFragment;

        Builder() {
        }

        public Builder evaluationAttributeFragment(EvaluationAttributeFragment evaluationAttributeFragment) {
          this.evaluationAttributeFragment = evaluationAttributeFragment;
          return this;
        }

        /**
         * No null check, because an absent fragment is a valid state.
         */
        public Fragments build() {
          return new Fragments(evaluationAttributeFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry with a type condition of EvaluationAttribute. The reader compares it
         * with the object's __typename and calls the ObjectReader only on a match.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"EvaluationAttribute"})))
        };

        final EvaluationAttributeFragment.Mapper evaluationAttributeFragmentFieldMapper = new EvaluationAttributeFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // For an object whose __typename is EvaluationAttribute this yields the mapped fragment;
          // for any other type it yields null, and a Fragments is still built.
          final EvaluationAttributeFragment evaluationAttributeFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EvaluationAttributeFragment>() {
            @Override
            public EvaluationAttributeFragment read(ResponseReader reader) {
              return evaluationAttributeFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(evaluationAttributeFragment);
        }
      }
    }
  }
}
