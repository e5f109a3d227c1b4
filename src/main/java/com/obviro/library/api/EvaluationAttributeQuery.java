/*
 * Defines a GraphQL query that fetches evaluation info for one attribute id and maps the JSON
 * response into immutable value classes. The query is built with a non-null attributeId. Variables
 * holds it both as a name-to-value map and as a marshaller that writes it as an ID scalar.
 * queryDocument and variables supply the request text and values, parse hands a response body to
 * the library's SimpleOperationResponseParser, and responseFieldMapper supplies Data.Mapper.
 * Mapping runs top-down: Data.Mapper reads the nullable evaluationInfo object, and
 * EvaluationInfo.Mapper reads __typename before letting Fragments.Mapper read the fragment fields
 * from that same object. Each value class also has a marshaller that writes its fields back in the
 * same order, builders for copying and editing, and a cached toString and hashCode.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import com.obviro.library.api.fragment.EvaluationAttributeInfoFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class EvaluationAttributeQuery implements Query<EvaluationAttributeQuery.Data, EvaluationAttributeQuery.Data, EvaluationAttributeQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is a constant, so every instance of this query
   * reports the same value whatever its attributeId.
   */
  public static final String OPERATION_ID = "2cbadc22b35aafcebc2718b6abca23a19a04a50991a083a0ceeaf2ef696e84bc";

  /**
   * Request text for this query: it selects evaluationInfo with the attributeId variable and
   * spreads EvaluationAttributeInfoFragment, and both fragments it depends on are appended so the
   * text is self-contained; minify compacts it once when the class is initialised.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query EvaluationAttributeQuery($attributeId: ID!) {\n"
        + "  evaluationInfo(attributeId: $attributeId) {\n"
        + "    __typename\n"
        + "    ... EvaluationAttributeInfoFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment EvaluationAttributeInfoFragment on EvaluationInfo {\n"
        + "  __typename\n"
        + "  evaluationAttribute {\n"
        + "    __typename\n"
        + "    ... EvaluationAttributeFragment\n"
        + "  }\n"
        + "  evaluationValues {\n"
        + "    __typename\n"
        + "    id\n"
        + "    star\n"
        + "    student {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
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

  /**
   * Reported by name(); the string matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "EvaluationAttributeQuery";
    }
  };

  /**
   * The single holder of the attributeId variable, set once in the constructor and returned by
   * variables(), so a query instance never changes after construction.
   */
  private final EvaluationAttributeQuery.Variables variables;

  /**
   * Fails fast on a null attributeId before Variables is created; Variables itself does no check,
   * so this constructor and Builder.build() are where the non-null rule is kept.
   */
  public EvaluationAttributeQuery(String attributeId) {
    Utils.checkNotNull(attributeId, "attributeId == null");
    variables = new EvaluationAttributeQuery.Variables(attributeId);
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
   * Data is both the parsed type and the wrapped type of this query, so the parsed value is
   * returned unchanged.
   */
  @Override
  public EvaluationAttributeQuery.Data wrapData(EvaluationAttributeQuery.Data data) {
    return data;
  }

  @Override
  public EvaluationAttributeQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper per call; it holds only its nested mapper and keeps no per-response state.
   */
  @Override
  public ResponseFieldMapper<EvaluationAttributeQuery.Data> responseFieldMapper() {
    return new EvaluationAttributeQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<EvaluationAttributeQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that parses with the library's default scalar adapters; use the
   * two-argument form when custom scalar adapters are in use.
   */
  @Override
  public Response<EvaluationAttributeQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Alternative to the constructor; attributeId starts null and build() throws until it has been
   * set.
   */
  public static final class Builder {
    private String attributeId;

    Builder() {
    }

    public Builder attributeId(String attributeId) {
      this.attributeId = attributeId;
      return this;
    }

    public EvaluationAttributeQuery build() {
      Utils.checkNotNull(attributeId, "attributeId == null");
      return new EvaluationAttributeQuery(attributeId);
    }
  }

  /**
   * Carries the one operation variable in two forms, valueMap for lookup by name and marshaller()
   * for writing request input; both use the key attributeId, which must equal the variable name in
   * QUERY_DOCUMENT and in Data's field arguments.
   */
  public static final class Variables extends Operation.Variables {
    private final String attributeId;

    /**
     * Insertion-ordered and transient; filled once by the constructor and only exposed through an
     * unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String attributeId) {
      this.attributeId = attributeId;
      this.valueMap.put("attributeId", attributeId);
    }

    public String attributeId() {
      return attributeId;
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
          // Written as the ID custom scalar to match the ID! type declared for $attributeId in the
          // query text.
          writer.writeCustom("attributeId", CustomType.ID, attributeId);
        }
      };
    }
  }

  /**
   * Root of the response; evaluationInfo may be null, because its field is declared optional and
   * neither the constructor nor the builder checks it.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's attributeId argument to the operation variable of that
     * name (kind Variable) instead of a literal value; the true flag marks the field optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("evaluationInfo", "evaluationInfo", new UnmodifiableMapBuilder<String, Object>(1)
          .put("attributeId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "attributeId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final EvaluationInfo evaluationInfo;

    /**
     * Lazily filled caches for toString and hashCode; a separate flag is kept because 0 is a valid
     * hash and cannot mean not yet computed.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(EvaluationInfo evaluationInfo) {
      this.evaluationInfo = evaluationInfo;
    }

    public EvaluationInfo evaluationInfo() {
      return this.evaluationInfo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null evaluationInfo is written as null instead of calling marshaller() on it, which
          // would throw.
          writer.writeObject($responseFields[0], evaluationInfo != null ? evaluationInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "evaluationInfo=" + evaluationInfo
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
        return ((this.evaluationInfo == null) ? (that.evaluationInfo == null) : this.evaluationInfo.equals(that.evaluationInfo));
      }
      return false;
    }

    /**
     * Computed once and reused: with evaluationInfo null the result is (1 * 1000003) XOR 0 =
     * 1000003, otherwise the nested hash is XORed into 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (evaluationInfo == null) ? 0 : evaluationInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .evaluationInfo(this.evaluationInfo);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private EvaluationInfo evaluationInfo;

      Builder() {
      }

      public Builder evaluationInfo(EvaluationInfo evaluationInfo) {
        this.evaluationInfo = evaluationInfo;
        return this;
      }

      /**
       * Edits the nested value instead of replacing it: starts from the current evaluationInfo's
       * builder, or an empty one when none is set, lets the mutator change it, then rebuilds; the
       * rebuild throws if __typename or fragments is still null.
       */
      public Builder evaluationInfo(Mutator<EvaluationInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        EvaluationInfo.Builder builder = this.evaluationInfo != null ? this.evaluationInfo.toBuilder() : EvaluationInfo.builder();
        mutator.accept(builder);
        this.evaluationInfo = builder.build();
        return this;
      }

      public Data build() {
        return new Data(evaluationInfo);
      }
    }

    /**
     * The nested mapper is created once with this mapper and reused each time map() runs.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final EvaluationInfo.Mapper evaluationInfoFieldMapper = new EvaluationInfo.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the callback a reader scoped to the evaluationInfo object, so
        // EvaluationInfo.Mapper sees only that object's fields.
        final EvaluationInfo evaluationInfo = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<EvaluationInfo>() {
          @Override
          public EvaluationInfo read(ResponseReader reader) {
            return evaluationInfoFieldMapper.map(reader);
          }
        });
        return new Data(evaluationInfo);
      }
    }
  }

  /**
   * Wrapper for the evaluationInfo object: its only own field is __typename, and every other
   * selected field lives in the fragment held by fragments; both values are required.
   */
  public static class EvaluationInfo {
    /**
     * __typename is the only field read directly; the false flag marks it non-optional, matching
     * the null check in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public EvaluationInfo(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          // The fragment's fields are written into the same writer after __typename, so they land
          // flat in this object rather than under a separate key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvaluationInfo{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Both fields are non-null by construction, so they are compared directly without null guards.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EvaluationInfo) {
        EvaluationInfo that = (EvaluationInfo) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Folds two fields in order as h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash,
     * with int overflow wrapping silently.
     */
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
       * Same edit-and-rebuild pattern as Data.Builder; the rebuilt Fragments throws if the mutator
       * leaves the fragment unset.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Either missing value throws here, before the constructor repeats the same checks.
       */
      public EvaluationInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new EvaluationInfo(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<EvaluationInfo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public EvaluationInfo map(ResponseReader reader) {
        // Order matters: __typename is read first, then the same reader goes to Fragments.Mapper,
        // so the fragment reads its fields from this object rather than from a nested one.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new EvaluationInfo(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data spread into evaluationInfo; the fragment is required.
     */
    public static class Fragments {
      final EvaluationAttributeInfoFragment evaluationAttributeInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(EvaluationAttributeInfoFragment evaluationAttributeInfoFragment) {
        this.evaluationAttributeInfoFragment = Utils.checkNotNull(evaluationAttributeInfoFragment, "evaluationAttributeInfoFragment == null");
      }

      public EvaluationAttributeInfoFragment evaluationAttributeInfoFragment() {
        return this.evaluationAttributeInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(evaluationAttributeInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "evaluationAttributeInfoFragment=" + evaluationAttributeInfoFragment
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
          return this.evaluationAttributeInfoFragment.equals(that.evaluationAttributeInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= evaluationAttributeInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .evaluationAttributeInfoFragment(this.evaluationAttributeInfoFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private EvaluationAttributeInfoFragment evaluationAttributeInfoFragment;

        Builder() {
        }

        public Builder evaluationAttributeInfoFragment(EvaluationAttributeInfoFragment evaluationAttributeInfoFragment) {
          this.evaluationAttributeInfoFragment = evaluationAttributeInfoFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(evaluationAttributeInfoFragment, "evaluationAttributeInfoFragment == null");
          return new Fragments(evaluationAttributeInfoFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename with a type condition of EvaluationInfo, so the
         * fragment applies only to objects of that type.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"EvaluationInfo"})))
        };

        final EvaluationAttributeInfoFragment.Mapper evaluationAttributeInfoFragmentFieldMapper = new EvaluationAttributeInfoFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Whatever readFragment returns goes straight into the Fragments constructor, which
          // throws on null, so a response without a readable fragment fails here rather than
          // later.
          final EvaluationAttributeInfoFragment evaluationAttributeInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EvaluationAttributeInfoFragment>() {
            @Override
            public EvaluationAttributeInfoFragment read(ResponseReader reader) {
              return evaluationAttributeInfoFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(evaluationAttributeInfoFragment);
        }
      }
    }
  }
}
