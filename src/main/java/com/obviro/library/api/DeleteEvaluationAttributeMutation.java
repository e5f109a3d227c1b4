/*
 * Describes one GraphQL mutation that deletes an evaluation attribute and reads back the updated
 * evaluation info, and holds the typed values for its result. A caller supplies a non-null
 * DeleteEvaluationAttributeInput, either directly or through Builder, and Variables writes it out
 * under the name "input" to match $input in QUERY_DOCUMENT. parse hands the response to
 * SimpleOperationResponseParser, which calls Data.Mapper; that mapper passes nested objects down
 * to DeleteEvaluationAttribute.Mapper, NextEvaluationInfo.Mapper and Fragments.Mapper, and finally
 * to EvaluationAttributeInfoFragment.Mapper. Each result class is immutable, caches its toString
 * and hashCode, offers toBuilder for edited copies, and has a marshaller that writes the same
 * shape back out using the same $responseFields arrays.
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
import com.obviro.library.api.fragment.EvaluationAttributeInfoFragment;
import com.obviro.library.api.type.DeleteEvaluationAttributeInput;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

/**
 * 删除考核指标
 */
public final class DeleteEvaluationAttributeMutation implements Mutation<DeleteEvaluationAttributeMutation.Data, DeleteEvaluationAttributeMutation.Data, DeleteEvaluationAttributeMutation.Variables> {
  /**
   * Fixed identifier that operationId() returns unchanged; it does not depend on the variables of
   * any instance.
   */
  public static final String OPERATION_ID = "a365cdad0490783f34b5a4bc6a04064fcadca950652b03a1913b0a499554a82f";

  /**
   * Minified once, when the class loads. Both fragment definitions must stay in the text because
   * the mutation spreads EvaluationAttributeInfoFragment, which in turn spreads
   * EvaluationAttributeFragment. Fields selected here become Java values only where a Mapper reads
   * them, so the text and the mappers must be changed together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteEvaluationAttributeMutation($input:DeleteEvaluationAttributeInput!) {\n"
        + "  deleteEvaluationAttribute(input:$input) {\n"
        + "    __typename\n"
        + "    nextEvaluationInfo {\n"
        + "      __typename\n"
        + "      ... EvaluationAttributeInfoFragment\n"
        + "    }\n"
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
   * Shared single instance; the name it returns is the same as the operation name in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteEvaluationAttributeMutation";
    }
  };

  /**
   * Built once in the constructor and returned as the same object by every variables() call.
   */
  private final DeleteEvaluationAttributeMutation.Variables variables;

  /**
   * A null input fails here, so every instance holds usable variables.
   */
  public DeleteEvaluationAttributeMutation(DeleteEvaluationAttributeInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteEvaluationAttributeMutation.Variables(input);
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
   * The operation's data type and its wrapped type are the same class, so the parsed value is
   * passed through as it is.
   */
  @Override
  public DeleteEvaluationAttributeMutation.Data wrapData(DeleteEvaluationAttributeMutation.Data data) {
    return data;
  }

  @Override
  public DeleteEvaluationAttributeMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh root mapper; each mapper creates its own child mappers as fields.
   */
  @Override
  public ResponseFieldMapper<DeleteEvaluationAttributeMutation.Data> responseFieldMapper() {
    return new DeleteEvaluationAttributeMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser reads the JSON body and builds Data through responseFieldMapper(); the adapters
   * decide how custom scalars are converted.
   */
  @Override
  public Response<DeleteEvaluationAttributeMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar mappings apply.
   */
  @Override
  public Response<DeleteEvaluationAttributeMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the input before construction. Calling input more than once keeps the last value.
   * build repeats the null check, so a builder that was never given an input fails in build.
   */
  public static final class Builder {
    private DeleteEvaluationAttributeInput input;

    Builder() {
    }

    public Builder input(DeleteEvaluationAttributeInput input) {
      this.input = input;
      return this;
    }

    public DeleteEvaluationAttributeMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteEvaluationAttributeMutation(input);
    }
  }

  /**
   * Holds the single mutation argument. valueMap is a LinkedHashMap with one entry, "input". It is
   * transient, so it is not part of serialized state, and valueMap() returns it only as an
   * unmodifiable view.
   */
  public static final class Variables extends Operation.Variables {
    private final DeleteEvaluationAttributeInput input;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DeleteEvaluationAttributeInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public DeleteEvaluationAttributeInput input() {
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
          // The key "input" must match the $input variable in QUERY_DOCUMENT. The null check in
          // the constructor guarantees that input is set here.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the mutation result. It holds only the deleteEvaluationAttribute payload, which may be
   * null.
   */
  public static class Data implements Operation.Data {
    /**
     * The single entry binds the field's input argument to the operation variable named "input"
     * (kind Variable). The true flag marks the field as optional. Both Mapper and marshaller()
     * refer to the field by index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteEvaluationAttribute", "deleteEvaluationAttribute", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute deleteEvaluationAttribute;

    /**
     * The rendered toString is cached after the first call. Since every field is final, the cached
     * text never goes stale.
     */
    private transient volatile String $toString;

    /**
     * The cached hash is valid only once $hashCodeMemoized is true. Both fields are volatile, so
     * if two threads race, each just computes the same value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute deleteEvaluationAttribute) {
      this.deleteEvaluationAttribute = deleteEvaluationAttribute;
    }

    public DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute deleteEvaluationAttribute() {
      return this.deleteEvaluationAttribute;
    }

    @SuppressWarnings("rawtypes")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing payload is written as an explicit null rather than being skipped.
          writer.writeObject($responseFields[0], deleteEvaluationAttribute != null ? deleteEvaluationAttribute.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteEvaluationAttribute=" + deleteEvaluationAttribute
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteEvaluationAttributeMutation.Data) {
        DeleteEvaluationAttributeMutation.Data that = (DeleteEvaluationAttributeMutation.Data) o;
        // The comparison handles null: two Data objects with null payloads are equal.
        return ((this.deleteEvaluationAttribute == null) ? (that.deleteEvaluationAttribute == null) : this.deleteEvaluationAttribute.equals(that.deleteEvaluationAttribute));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once. For a null payload, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteEvaluationAttribute == null) ? 0 : deleteEvaluationAttribute.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Copies only the reference, so the builder starts from the same payload object. That object
     * is immutable, so nothing is shared by mistake.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.deleteEvaluationAttribute = this.deleteEvaluationAttribute;
      return builder;
    }

    public static final class Builder {
      private DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute deleteEvaluationAttribute;

      Builder() {
      }

      public Builder deleteEvaluationAttribute(DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute deleteEvaluationAttribute) {
        this.deleteEvaluationAttribute = deleteEvaluationAttribute;
        return this;
      }

      /**
       * Starts from the current payload's builder, or from an empty one if there is none, and
       * applies the mutator. The builder is then rebuilt at once, so a payload that has no
       * __typename fails here.
       */
      public Builder deleteEvaluationAttribute(
          Mutator<DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute.Builder builder = this.deleteEvaluationAttribute != null ? this.deleteEvaluationAttribute.toBuilder() : DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute.builder();
        mutator.accept(builder);
        this.deleteEvaluationAttribute = builder.build();
        return this;
      }

      public DeleteEvaluationAttributeMutation.Data build() {
        return new DeleteEvaluationAttributeMutation.Data(deleteEvaluationAttribute);
      }
    }

    /**
     * Reads the root field and hands its nested object to a DeleteEvaluationAttribute.Mapper that
     * is kept in a field and reused.
     */
    public static final class Mapper implements ResponseFieldMapper<DeleteEvaluationAttributeMutation.Data> {
      final DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute.Mapper deleteEvaluationAttributeFieldMapper = new DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute.Mapper();

      @Override
      public DeleteEvaluationAttributeMutation.Data map(ResponseReader reader) {
        // The anonymous ObjectReader receives a reader placed on the nested object and hands it to
        // the child mapper.
        final DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute deleteEvaluationAttribute = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute>() {
          @Override
          public DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute read(ResponseReader reader) {
            return deleteEvaluationAttributeFieldMapper.map(reader);
          }
        });
        return new DeleteEvaluationAttributeMutation.Data(deleteEvaluationAttribute);
      }
    }
  }

  /**
   * The mutation's payload: a required __typename and an optional nextEvaluationInfo object.
   */
  public static class DeleteEvaluationAttribute {
    /**
     * The order matters: index 0 is __typename, marked required (false), and index 1 is
     * nextEvaluationInfo, marked optional (true). The mapper and the marshaller both use these
     * indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("nextEvaluationInfo", "nextEvaluationInfo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final DeleteEvaluationAttributeMutation.NextEvaluationInfo nextEvaluationInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteEvaluationAttribute(String __typename,
        DeleteEvaluationAttributeMutation.NextEvaluationInfo nextEvaluationInfo) {
      // A null __typename is rejected, so a response without it fails during mapping rather than
      // later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nextEvaluationInfo = nextEvaluationInfo;
    }

    public String __typename() {
      return this.__typename;
    }

    public DeleteEvaluationAttributeMutation.NextEvaluationInfo nextEvaluationInfo() {
      return this.nextEvaluationInfo;
    }

    @SuppressWarnings("rawtypes")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // As in Data, an absent nested object is written as null.
          writer.writeObject($responseFields[1], nextEvaluationInfo != null ? nextEvaluationInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteEvaluationAttribute{"
          + "__typename=" + __typename + ", "
          + "nextEvaluationInfo=" + nextEvaluationInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute) {
        DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute that = (DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute) o;
        // __typename is never null after construction, so it is compared directly. Only
        // nextEvaluationInfo needs the null-safe form.
        return this.__typename.equals(that.__typename)
         && ((this.nextEvaluationInfo == null) ? (that.nextEvaluationInfo == null) : this.nextEvaluationInfo.equals(that.nextEvaluationInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes in the fields in order. For a typename hash t and a null nextEvaluationInfo: h =
      // 1000003 ^ t, then h = h * 1000003 ^ 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (nextEvaluationInfo == null) ? 0 : nextEvaluationInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.nextEvaluationInfo = this.nextEvaluationInfo;
      return builder;
    }

    public static final class Builder {
      private String __typename;

      private DeleteEvaluationAttributeMutation.NextEvaluationInfo nextEvaluationInfo;

      Builder() {
      }

      public DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute.Builder __typename(
          String __typename) {
        this.__typename = __typename;
        return this;
      }

      public DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute.Builder nextEvaluationInfo(
          DeleteEvaluationAttributeMutation.NextEvaluationInfo nextEvaluationInfo) {
        this.nextEvaluationInfo = nextEvaluationInfo;
        return this;
      }

      public DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute.Builder nextEvaluationInfo(
          Mutator<DeleteEvaluationAttributeMutation.NextEvaluationInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Edits the existing nextEvaluationInfo through its own builder, or starts one from
        // scratch. NextEvaluationInfo.Builder.build then requires both __typename and fragments to
        // be set.
        DeleteEvaluationAttributeMutation.NextEvaluationInfo.Builder builder = this.nextEvaluationInfo != null ? this.nextEvaluationInfo.toBuilder() : DeleteEvaluationAttributeMutation.NextEvaluationInfo.builder();
        mutator.accept(builder);
        this.nextEvaluationInfo = builder.build();
        return this;
      }

      /**
       * The check here matches the constructor's, so a missing __typename fails in build.
       */
      public DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute(__typename, nextEvaluationInfo);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute> {
      final DeleteEvaluationAttributeMutation.NextEvaluationInfo.Mapper nextEvaluationInfoFieldMapper = new DeleteEvaluationAttributeMutation.NextEvaluationInfo.Mapper();

      @Override
      public DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields. A null nextEvaluationInfo is
        // passed through to the constructor unchanged.
        final String __typename = reader.readString($responseFields[0]);
        final DeleteEvaluationAttributeMutation.NextEvaluationInfo nextEvaluationInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<DeleteEvaluationAttributeMutation.NextEvaluationInfo>() {
          @Override
          public DeleteEvaluationAttributeMutation.NextEvaluationInfo read(ResponseReader reader) {
            return nextEvaluationInfoFieldMapper.map(reader);
          }
        });
        return new DeleteEvaluationAttributeMutation.DeleteEvaluationAttribute(__typename, nextEvaluationInfo);
      }
    }
  }

  /**
   * The updated evaluation info. Apart from __typename, its content comes only through the
   * EvaluationAttributeInfoFragment spread, so $responseFields lists just __typename, and the
   * fragment's fields are held in Fragments.
   */
  public static class NextEvaluationInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NextEvaluationInfo(String __typename,
        DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both values are required, so fragments() never returns null.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * The fragments object where this query's data is stored.
     */
    public DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments fragments() {
      return this.fragments;
    }

    @SuppressWarnings("rawtypes")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes into the same writer, so its fields appear at this object's level
          // and not under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NextEvaluationInfo{"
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
      if (o instanceof DeleteEvaluationAttributeMutation.NextEvaluationInfo) {
        DeleteEvaluationAttributeMutation.NextEvaluationInfo that = (DeleteEvaluationAttributeMutation.NextEvaluationInfo) o;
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
        // Same mixing scheme as the other classes: the typename hash first, then the fragments
        // hash, each after multiplying by 1000003.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.fragments = this.fragments;
      return builder;
    }

    public static final class Builder {
      private String __typename;

      private DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments fragments;

      Builder() {
      }

      public DeleteEvaluationAttributeMutation.NextEvaluationInfo.Builder __typename(
          String __typename) {
        this.__typename = __typename;
        return this;
      }

      public DeleteEvaluationAttributeMutation.NextEvaluationInfo.Builder fragments(
          DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public DeleteEvaluationAttributeMutation.NextEvaluationInfo.Builder fragments(
          Mutator<DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Like the other mutator overloads, this reuses the current fragments when they exist. The
        // result of build() replaces them at once.
        DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both fields are checked here, so a builder that was only given __typename fails.
       */
      public DeleteEvaluationAttributeMutation.NextEvaluationInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new DeleteEvaluationAttributeMutation.NextEvaluationInfo(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteEvaluationAttributeMutation.NextEvaluationInfo> {
      final DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments.Mapper fragmentsFieldMapper = new DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments.Mapper();

      @Override
      public DeleteEvaluationAttributeMutation.NextEvaluationInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragments mapper reads from the same reader as __typename and not from a nested one,
        // because fragment fields sit on this JSON object itself.
        final DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new DeleteEvaluationAttributeMutation.NextEvaluationInfo(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data read from the same object as NextEvaluationInfo. Its one field must
     * be non-null.
     */
    public static class Fragments {
      final EvaluationAttributeInfoFragment evaluationAttributeInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(
          EvaluationAttributeInfoFragment evaluationAttributeInfoFragment) {
        // Rejects a null fragment, so mapping fails if the fragment could not be read.
        this.evaluationAttributeInfoFragment = Utils.checkNotNull(evaluationAttributeInfoFragment, "evaluationAttributeInfoFragment == null");
      }

      public EvaluationAttributeInfoFragment evaluationAttributeInfoFragment() {
        return this.evaluationAttributeInfoFragment;
      }

      @SuppressWarnings("rawtypes")
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Takes the fragment's own marshaller, so the fields it writes are defined by
            // EvaluationAttributeInfoFragment and not by this class.
            final ResponseFieldMarshaller $evaluationAttributeInfoFragmentMarshaller = evaluationAttributeInfoFragment.marshaller();
            writer.writeFragment($evaluationAttributeInfoFragmentMarshaller);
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
        if (o instanceof DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments) {
          DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments that = (DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments) o;
          // The fragment is never null, so its equals is called directly.
          return this.evaluationAttributeInfoFragment.equals(that.evaluationAttributeInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Only one field, so the hash is 1000003 ^ h(fragment).
          h ^= evaluationAttributeInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static Builder builder() {
        return new Builder();
      }

      /**
       * Shallow copy: the builder starts from the same fragment object.
       */
      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.evaluationAttributeInfoFragment = this.evaluationAttributeInfoFragment;
        return builder;
      }

      public static final class Builder {
        private EvaluationAttributeInfoFragment evaluationAttributeInfoFragment;

        Builder() {
        }

        public DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments.Builder evaluationAttributeInfoFragment(
            EvaluationAttributeInfoFragment evaluationAttributeInfoFragment) {
          this.evaluationAttributeInfoFragment = evaluationAttributeInfoFragment;
          return this;
        }

        /**
         * The null check makes a missing fragment fail in build, as the constructor also does.
         */
        public DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments build() {
          Utils.checkNotNull(evaluationAttributeInfoFragment, "evaluationAttributeInfoFragment == null");
          return new DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments(evaluationAttributeInfoFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments> {
        /**
         * Describes the fragment spread. Its type condition names EvaluationInfo, which is the
         * type EvaluationAttributeInfoFragment is declared on in QUERY_DOCUMENT.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"EvaluationInfo"}
            )))
        };

        /**
         * Created once per Mapper and reused on each map call.
         */
        final EvaluationAttributeInfoFragment.Mapper evaluationAttributeInfoFragmentFieldMapper = new EvaluationAttributeInfoFragment.Mapper();

        @Override
        public DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments map(ResponseReader reader) {
          // The fragment mapper receives a reader over the current object's fields. The value it
          // returns is given straight to the Fragments constructor, which rejects null.
          EvaluationAttributeInfoFragment evaluationAttributeInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EvaluationAttributeInfoFragment>() {
            @Override
            public EvaluationAttributeInfoFragment read(ResponseReader reader) {
              return evaluationAttributeInfoFragmentFieldMapper.map(reader);
            }
          });
          return new DeleteEvaluationAttributeMutation.NextEvaluationInfo.Fragments(evaluationAttributeInfoFragment);
        }
      }
    }
  }
}
