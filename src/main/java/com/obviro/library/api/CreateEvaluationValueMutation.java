/*
 * Wraps one GraphQL mutation for the Apollo client: it holds the single required input variable,
 * supplies the minified query text and the operation's identity, and turns a server response into
 * an immutable tree of value objects. The constructor or Builder rejects a null input and stores
 * it in Variables, whose marshaller writes it under the name "input". parse hands a BufferedSource
 * to Apollo's parser, which drives Data.Mapper, then CreateEvaluationValue.Mapper,
 * NextEvaluationInfo.Mapper, Fragments.Mapper and finally EvaluationAttributeInfoFragment.Mapper,
 * each reading one level. Every value class can write itself back through a marshaller, be copied
 * and edited through builder and toBuilder, and caches its toString and hashCode.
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
import com.obviro.library.api.type.CreateEvaluationValueInput;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

/**
 * Represents the operation a client wants the service to perform.
 */
@SuppressWarnings("all")
public final class CreateEvaluationValueMutation implements Mutation<CreateEvaluationValueMutation.Data, CreateEvaluationValueMutation.Data, CreateEvaluationValueMutation.Variables> {
  /**
   * The GraphQL query document with minimal whitespace, formatting and comments ready to send to
   * the server
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateEvaluationValueMutation($input:CreateEvaluationValueInput!) {\n"
        + "  createEvaluationValue(input:$input) {\n"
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
   * Fixed identifier returned by operationId(); being a static constant, every instance of the
   * mutation reports the same value.
   */
  public static final String OPERATION_ID = "79c303ef00277671709bdac7fe94632a4430ac47a612b568be51cf84ec3b79f9";

  /**
   * One shared OperationName instance; name() returns the same text as the operation name declared
   * in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "CreateEvaluationValueMutation";
    }
  };

  /**
   * Set once in the constructor and never null, because the constructor rejects a null input
   * before building it.
   */
  private final CreateEvaluationValueMutation.Variables variables;

  /**
   * Fails at once with "input == null" when input is null, so Variables can later marshal input
   * without checking it.
   */
  public CreateEvaluationValueMutation(CreateEvaluationValueInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateEvaluationValueMutation.Variables(input);
  }

  public String operationId() {
    return OPERATION_ID;
  }

  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Raw data and wrapped data are the same type for this operation, so the parsed Data is handed
   * back unchanged.
   */
  @Override
  public CreateEvaluationValueMutation.Data wrapData(CreateEvaluationValueMutation.Data data) {
    return data;
  }

  public CreateEvaluationValueMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call; each mapper creates its own chain of child mappers as
   * instance fields.
   */
  public ResponseFieldMapper<CreateEvaluationValueMutation.Data> responseFieldMapper() {
    return new CreateEvaluationValueMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates the whole read to Apollo's parser, which reads the JSON body from source and uses
   * this operation's mapper to build Data; scalarTypeAdapters convert any custom scalars, and an
   * IOException from reading source reaches the caller.
   */
  public Response<CreateEvaluationValueMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that parses with ScalarTypeAdapters.DEFAULT, so no custom scalar adapters
   * are applied.
   */
  public Response<CreateEvaluationValueMutation.Data> parse(BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Alternative to the constructor: input may be set any number of times, the last value wins, and
   * nothing is checked until build().
   */
  public static final class Builder {
    private CreateEvaluationValueInput input;

    Builder() {
    }

    public Builder input(CreateEvaluationValueInput input) {
      this.input = input;
      return this;
    }

    /**
     * Refuses to build without the required variable, repeating the constructor's null check with
     * the same message.
     */
    public CreateEvaluationValueMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateEvaluationValueMutation(input);
    }
  }

  /**
   * Root of the parsed response, holding the single top-level field; that field may be null
   * because its ResponseField is marked optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field: response name and field name match, its argument "input"
     * refers to the operation variable named "input" instead of carrying a literal value, the true
     * flag marks the field as optional, and no conditions apply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createEvaluationValue", "createEvaluationValue", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the field; marshaller, equals and hashCode all check
     * for that before using it.
     */
    final CreateEvaluationValue createEvaluationValue;

    /**
     * Cached result of the first toString call; since the fields are final the cached text never
     * goes stale, and two threads racing to build it produce the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * The cache for $hashCode is valid once this flag is set, not when $hashCode is non-zero, so a
     * computed hash of 0 is still cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateEvaluationValue createEvaluationValue) {
      this.createEvaluationValue = createEvaluationValue;
    }

    public CreateEvaluationValue createEvaluationValue() {
      return this.createEvaluationValue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the field through the writer, passing a null marshaller when the field is null
          // so a null value is recorded for it.
          writer.writeObject($responseFields[0], createEvaluationValue != null ? createEvaluationValue.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createEvaluationValue=" + createEvaluationValue
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateEvaluationValueMutation.Data) {
        CreateEvaluationValueMutation.Data that = (CreateEvaluationValueMutation.Data) o;
        // Null-aware comparison: two Data objects are equal when both fields are null or when the
        // fields are equal.
        return ((this.createEvaluationValue == null) ? (that.createEvaluationValue == null) : this.createEvaluationValue.equals(that.createEvaluationValue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // One-field hash: 1 * 1000003 = 1000003, then XOR with the field's hash; a null field XORs
        // 0 and leaves 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createEvaluationValue == null) ? 0 : createEvaluationValue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the field reference, not the object, into the new builder; sharing it is sound
     * because CreateEvaluationValue has only final fields.
     */
    public Builder toBuilder() {
      CreateEvaluationValueMutation.Data.Builder builder = new CreateEvaluationValueMutation.Data.Builder();
      builder.createEvaluationValue = this.createEvaluationValue;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateEvaluationValue createEvaluationValue;

      Builder() {
      }

      public Builder createEvaluationValue(CreateEvaluationValue createEvaluationValue) {
        this.createEvaluationValue = createEvaluationValue;
        return this;
      }

      /**
       * Edits the nested value by starting from a builder of the current value, or an empty one
       * when there is none, letting the mutator change it, then storing the rebuilt result; a
       * mutator that leaves __typename unset on an empty builder makes build() throw.
       */
      public Builder createEvaluationValue(Mutator<CreateEvaluationValue.Builder> mutator) {
        if (mutator == null) {
          throw new NullPointerException("mutator == null");
        }
        CreateEvaluationValue.Builder builder = this.createEvaluationValue != null ? this.createEvaluationValue.toBuilder() : CreateEvaluationValue.builder();
        mutator.accept(builder);
        this.createEvaluationValue = builder.build();
        return this;
      }

      /**
       * No checks here: a Data with a null field is allowed, matching the optional top-level
       * field.
       */
      public CreateEvaluationValueMutation.Data build() {
        return new CreateEvaluationValueMutation.Data(createEvaluationValue);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateEvaluationValueMutation.Data> {
      /**
       * Child mapper created once per Data.Mapper and reused for each object it reads.
       */
      final CreateEvaluationValue.Mapper createEvaluationValueFieldMapper = new CreateEvaluationValue.Mapper();

      @Override
      public CreateEvaluationValueMutation.Data map(ResponseReader reader) {
        // The anonymous ObjectReader receives a reader scoped to the nested object and passes it
        // straight to the child mapper.
        final CreateEvaluationValue createEvaluationValue = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateEvaluationValue>() {
          @Override
          public CreateEvaluationValue read(ResponseReader reader) {
            return createEvaluationValueFieldMapper.map(reader);
          }
        });
        return new CreateEvaluationValueMutation.Data(createEvaluationValue);
      }
    }
  }

  /**
   * Payload of the top-level field: the GraphQL type name, which is required, and the optional
   * next evaluation info.
   */
  public static class CreateEvaluationValue {
    /**
     * Index order here must match marshaller and Mapper: [0] is __typename, marked not optional by
     * false, and [1] is nextEvaluationInfo, marked optional by true.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("nextEvaluationInfo", "nextEvaluationInfo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final NextEvaluationInfo nextEvaluationInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateEvaluationValue(String __typename,
        NextEvaluationInfo nextEvaluationInfo) {
      // A null __typename throws here with the given message, which is why equals and hashCode
      // dereference it without a check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nextEvaluationInfo = nextEvaluationInfo;
    }

    public String __typename() {
      return this.__typename;
    }

    public NextEvaluationInfo nextEvaluationInfo() {
      return this.nextEvaluationInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in the same index order as $responseFields; a null nextEvaluationInfo is
          // written with a null marshaller.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], nextEvaluationInfo != null ? nextEvaluationInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateEvaluationValue{"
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
      if (o instanceof CreateEvaluationValueMutation.CreateEvaluationValue) {
        CreateEvaluationValueMutation.CreateEvaluationValue that = (CreateEvaluationValueMutation.CreateEvaluationValue) o;
        // __typename is compared directly since it is never null; nextEvaluationInfo is compared
        // null-aware.
        return this.__typename.equals(that.__typename)
         && ((this.nextEvaluationInfo == null) ? (that.nextEvaluationInfo == null) : this.nextEvaluationInfo.equals(that.nextEvaluationInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two-field hash: h = (1000003 ^ hash of __typename) * 1000003, then XOR with the info's
        // hash, or with 0 when the info is null.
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

    /**
     * Both references move into the builder unchanged, so building again without edits gives an
     * object equal to this one.
     */
    public Builder toBuilder() {
      CreateEvaluationValueMutation.CreateEvaluationValue.Builder builder = new CreateEvaluationValueMutation.CreateEvaluationValue.Builder();
      builder.__typename = this.__typename;
      builder.nextEvaluationInfo = this.nextEvaluationInfo;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private NextEvaluationInfo nextEvaluationInfo;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder nextEvaluationInfo(NextEvaluationInfo nextEvaluationInfo) {
        this.nextEvaluationInfo = nextEvaluationInfo;
        return this;
      }

      /**
       * Same edit-through-mutator pattern as in Data.Builder; starting from an empty
       * NextEvaluationInfo builder, the mutator must set both __typename and fragments or build()
       * throws.
       */
      public Builder nextEvaluationInfo(Mutator<NextEvaluationInfo.Builder> mutator) {
        if (mutator == null) {
          throw new NullPointerException("mutator == null");
        }
        NextEvaluationInfo.Builder builder = this.nextEvaluationInfo != null ? this.nextEvaluationInfo.toBuilder() : NextEvaluationInfo.builder();
        mutator.accept(builder);
        this.nextEvaluationInfo = builder.build();
        return this;
      }

      /**
       * Checks __typename before calling the constructor, which checks it again;
       * nextEvaluationInfo may remain null.
       */
      public CreateEvaluationValueMutation.CreateEvaluationValue build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateEvaluationValueMutation.CreateEvaluationValue(__typename, nextEvaluationInfo);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateEvaluationValue> {
      final NextEvaluationInfo.Mapper nextEvaluationInfoFieldMapper = new NextEvaluationInfo.Mapper();

      @Override
      public CreateEvaluationValueMutation.CreateEvaluationValue map(ResponseReader reader) {
        // Reads __typename first and the nested object second, following the indices of
        // $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final NextEvaluationInfo nextEvaluationInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<NextEvaluationInfo>() {
          @Override
          public NextEvaluationInfo read(ResponseReader reader) {
            return nextEvaluationInfoFieldMapper.map(reader);
          }
        });
        return new CreateEvaluationValueMutation.CreateEvaluationValue(__typename, nextEvaluationInfo);
      }
    }
  }

  /**
   * Object whose content, beyond its type name, comes entirely from
   * EvaluationAttributeInfoFragment, held in Fragments.
   */
  public static class NextEvaluationInfo {
    /**
     * Only __typename is listed; the fragment's fields are read by Fragments.Mapper from the same
     * reader rather than from a nested field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required and never null; it holds the fragment data spread into this object.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NextEvaluationInfo(String __typename, Fragments fragments) {
      // Both arguments are required; a null for either throws here with its own message.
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
          // Writes __typename, then has the fragment write its fields into the same writer, not
          // under a separate nested field.
          writer.writeString($responseFields[0], __typename);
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
      if (o instanceof CreateEvaluationValueMutation.NextEvaluationInfo) {
        CreateEvaluationValueMutation.NextEvaluationInfo that = (CreateEvaluationValueMutation.NextEvaluationInfo) o;
        // Both fields are guaranteed non-null by the constructor, so they are compared directly
        // without null checks.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same two-field formula as CreateEvaluationValue, with no null branch because neither
        // field can be null.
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
      CreateEvaluationValueMutation.NextEvaluationInfo.Builder builder = new CreateEvaluationValueMutation.NextEvaluationInfo.Builder();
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
       * Rebuilds fragments from its current value, or from an empty builder that needs the
       * fragment set before build() succeeds.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        if (mutator == null) {
          throw new NullPointerException("mutator == null");
        }
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both fields are required; a builder missing either throws here before the constructor
       * runs.
       */
      public CreateEvaluationValueMutation.NextEvaluationInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new CreateEvaluationValueMutation.NextEvaluationInfo(__typename, fragments);
      }
    }

    /**
     * Reads __typename, then hands the same reader to Fragments.Mapper, because the fragment's
     * fields sit at this object's level.
     */
    public static final class Mapper implements ResponseFieldMapper<NextEvaluationInfo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CreateEvaluationValueMutation.NextEvaluationInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the current reader, not a nested one, so the fragment mapper sees the same
        // object's fields.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CreateEvaluationValueMutation.NextEvaluationInfo(__typename, fragments);
      }
    }

    /**
     * Groups the named fragments spread into NextEvaluationInfo; there is exactly one here, and it
     * is required.
     */
    public static class Fragments {
      final EvaluationAttributeInfoFragment evaluationAttributeInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(EvaluationAttributeInfoFragment evaluationAttributeInfoFragment) {
        // A null fragment throws at once, so marshaller, equals and hashCode use it without
        // checks.
        this.evaluationAttributeInfoFragment = Utils.checkNotNull(evaluationAttributeInfoFragment, "evaluationAttributeInfoFragment == null");
      }

      public EvaluationAttributeInfoFragment evaluationAttributeInfoFragment() {
        return this.evaluationAttributeInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields into the current
            // object.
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
          // Equality rests solely on the fragment's own equals, since it is the only field.
          return this.evaluationAttributeInfoFragment.equals(that.evaluationAttributeInfoFragment)     ;
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          // One-field hash: 1000003 XOR the fragment's hash, computed once and then cached.
          h *= 1000003;
          h ^= evaluationAttributeInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        CreateEvaluationValueMutation.NextEvaluationInfo.Fragments.Builder builder = new CreateEvaluationValueMutation.NextEvaluationInfo.Fragments.Builder();
        builder.evaluationAttributeInfoFragment = this.evaluationAttributeInfoFragment;
        return builder;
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

        /**
         * Refuses to build with no fragment, matching the constructor's rule.
         */
        public CreateEvaluationValueMutation.NextEvaluationInfo.Fragments build() {
          Utils.checkNotNull(evaluationAttributeInfoFragment, "evaluationAttributeInfoFragment == null");
          return new CreateEvaluationValueMutation.NextEvaluationInfo.Fragments(evaluationAttributeInfoFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename with a type condition on "EvaluationInfo", which
         * ties the fragment read to objects of that GraphQL type.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {
            "EvaluationInfo"
          })))
        };

        /**
         * Mapper for the fragment's own fields, created once and reused for each object this
         * Mapper reads.
         */
        final EvaluationAttributeInfoFragment.Mapper evaluationAttributeInfoFragmentFieldMapper = new EvaluationAttributeInfoFragment.Mapper();

        @Override
        public CreateEvaluationValueMutation.NextEvaluationInfo.Fragments map(ResponseReader reader) {
          // The fragment read goes straight into the Fragments constructor, which throws if it is
          // null.
          final EvaluationAttributeInfoFragment evaluationAttributeInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EvaluationAttributeInfoFragment>() {
            @Override
            public EvaluationAttributeInfoFragment read(ResponseReader reader) {
              return evaluationAttributeInfoFragmentFieldMapper.map(reader);
            }
          });
          return new CreateEvaluationValueMutation.NextEvaluationInfo.Fragments(evaluationAttributeInfoFragment);
        }
      }
    }
  }

  /**
   * The operation's variables.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Kept as a field for input() and marshaller(), and also stored in valueMap under the name the
     * query's variable uses.
     */
    private final CreateEvaluationValueInput input;

    /**
     * LinkedHashMap keeps variables in insertion order; transient keeps the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so instances come from the mutation's constructor, which has already
     * rejected a null input.
     */
    Variables(CreateEvaluationValueInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CreateEvaluationValueInput input() {
      return this.input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view: callers cannot add, remove or replace variables, though the view
      // reflects the map it wraps.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes input under "input", matching $input in QUERY_DOCUMENT and the variable
          // reference in Data.$responseFields; the input's own marshaller writes its fields.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }
}
