/*
 * Describes a GraphQL mutation that switches the logged-in clazz using a single
 * SwitchLoggedInClazzInput object, then reads the switched clazz back through the ClazzFragment
 * selection. The constructor or Builder wraps a non-null input in Variables, whose marshaller
 * writes it as a nested object. parse hands the reply to Data.Mapper, which reads
 * switchLoggedInClazz and then switchedClazz. It passes that same reader on to Fragments.Mapper,
 * so the fragment's fields come from the switchedClazz object itself. Each value class pairs a
 * static $responseFields array with a Mapper that reads, and a marshaller that writes, in that
 * array's order.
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
import com.obviro.library.api.fragment.ClazzFragment;
import com.obviro.library.api.type.SwitchLoggedInClazzInput;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SwitchClazzMutation implements Mutation<SwitchClazzMutation.Data, SwitchClazzMutation.Data, SwitchClazzMutation.Variables> {
  // Opaque identifier handed out by operationId(); it is a fixed literal and is not derived from
  // QUERY_DOCUMENT at runtime.
  public static final String OPERATION_ID = "18d3d232a656de5993eabf680dbd46500e7daaed7e8ec73a81c2a061adcd3426";

  // Holds both the mutation and the ClazzFragment definition it spreads, because the mutation body
  // refers to the fragment by name; both are minified together during class initialization.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SwitchClazzMutation($input:SwitchLoggedInClazzInput!) {\n"
        + "  switchLoggedInClazz(input:$input) {\n"
        + "    __typename\n"
        + "    switchedClazz {\n"
        + "      __typename\n"
        + "      ... ClazzFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment ClazzFragment on Clazz {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  isGraduated\n"
        + "  graduatedYear\n"
        + "  nameOfLastGrade\n"
        + "  showGraduationReminder\n"
        + "  grade {\n"
        + "    __typename\n"
        + "    id\n"
        + "    level\n"
        + "    name\n"
        + "  }\n"
        + "  historyGrades {\n"
        + "    __typename\n"
        + "    termId\n"
        + "    name\n"
        + "    startDate\n"
        + "    isCurrentTerm\n"
        + "  }\n"
        + "}"
  );

  // Shared anonymous instance whose name() matches the operation name written in the document
  // above.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SwitchClazzMutation";
    }
  };

  private final SwitchClazzMutation.Variables variables;

  // A null input is rejected here, so the single variable entry is non-null whenever the mutation
  // is built through this constructor or Builder.
  public SwitchClazzMutation(SwitchLoggedInClazzInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new SwitchClazzMutation.Variables(input);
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
  public SwitchClazzMutation.Data wrapData(SwitchClazzMutation.Data data) {
    return data;
  }

  @Override
  public SwitchClazzMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SwitchClazzMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; it holds a SwitchLoggedInClazz.Mapper, which holds a
    // SwitchedClazz.Mapper, which holds a Fragments.Mapper.
    return new SwitchClazzMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SwitchClazzMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the reply from source and maps its data part through responseFieldMapper() and then
    // wrapData(), using the given adapters for custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SwitchClazzMutation.Data> parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters of its own.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    private SwitchLoggedInClazzInput input;

    Builder() {
    }

    /**
     * Stores the value without checking it; a null is only caught when build() runs.
     */
    public Builder input(SwitchLoggedInClazzInput input) {
      this.input = input;
      return this;
    }

    public SwitchClazzMutation build() {
      // Fails before construction if input was never set, with the same message the constructor
      // would give.
      Utils.checkNotNull(input, "input == null");
      return new SwitchClazzMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final SwitchLoggedInClazzInput input;

    /**
     * Holds the input object itself under the key input, which matches $input in the document;
     * marked transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(SwitchLoggedInClazzInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public SwitchLoggedInClazzInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; the put in the constructor is the only write to this map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input as a nested object through its own marshaller; the null branch writes
          // null instead of dereferencing the input.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes a single nullable field, switchLoggedInClazz, whose input argument is recorded as
     * a reference to the operation variable input rather than a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("switchLoggedInClazz", "switchLoggedInClazz", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SwitchLoggedInClazz switchLoggedInClazz;

    /**
     * The three transient volatile fields cache values computed only from the final field, so a
     * repeated computation stores the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SwitchLoggedInClazz switchLoggedInClazz) {
      this.switchLoggedInClazz = switchLoggedInClazz;
    }

    public SwitchLoggedInClazz switchLoggedInClazz() {
      return this.switchLoggedInClazz;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null switchLoggedInClazz is written as null rather than by calling its marshaller.
          writer.writeObject($responseFields[0], switchLoggedInClazz != null ? switchLoggedInClazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on the first call and reused; the nested objects add their own cached text.
        $toString = "Data{"
          + "switchLoggedInClazz=" + switchLoggedInClazz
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
        return ((this.switchLoggedInClazz == null) ? (that.switchLoggedInClazz == null) : this.switchLoggedInClazz.equals(that.switchLoggedInClazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in the field's hash; with
        // switchLoggedInClazz null the result is 1000003. The flag is written after the value, so
        // seeing the flag as true implies the hash is stored.
        int h = 1;
        h *= 1000003;
        h ^= (switchLoggedInClazz == null) ? 0 : switchLoggedInClazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.switchLoggedInClazz = this.switchLoggedInClazz;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private SwitchLoggedInClazz switchLoggedInClazz;

      Builder() {
      }

      public Builder switchLoggedInClazz(SwitchLoggedInClazz switchLoggedInClazz) {
        this.switchLoggedInClazz = switchLoggedInClazz;
        return this;
      }

      /**
       * Starts from a copy of the current value, or from an empty builder, and applies the mutator
       * before rebuilding. SwitchLoggedInClazz.build() requires __typename, while switchedClazz
       * may stay null.
       */
      public Builder switchLoggedInClazz(Mutator<SwitchLoggedInClazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        SwitchLoggedInClazz.Builder builder = this.switchLoggedInClazz != null ? this.switchLoggedInClazz.toBuilder() : SwitchLoggedInClazz.builder();
        mutator.accept(builder);
        this.switchLoggedInClazz = builder.build();
        return this;
      }

      public Data build() {
        return new Data(switchLoggedInClazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SwitchClazzMutation.SwitchLoggedInClazz.Mapper switchLoggedInClazzFieldMapper = new SwitchClazzMutation.SwitchLoggedInClazz.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject returns null without calling the inner reader when the reply holds null for
        // this field.
        final SwitchLoggedInClazz switchLoggedInClazz = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SwitchLoggedInClazz>() {
          @Override
          public SwitchLoggedInClazz read(ResponseReader reader) {
            return switchLoggedInClazzFieldMapper.map(reader);
          }
        });
        return new Data(switchLoggedInClazz);
      }
    }
  }

  public static class SwitchLoggedInClazz {
    /**
     * __typename is required and switchedClazz is nullable; both the Mapper and the marshaller use
     * index 0 and then index 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("switchedClazz", "switchedClazz", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final SwitchedClazz switchedClazz;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a null switchedClazz is a valid state that the marshaller writes
     * as null.
     */
    public SwitchLoggedInClazz(String __typename, SwitchedClazz switchedClazz) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.switchedClazz = switchedClazz;
    }

    public String __typename() {
      return this.__typename;
    }

    public SwitchedClazz switchedClazz() {
      return this.switchedClazz;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null switchedClazz is written as null rather than by calling its marshaller.
          writer.writeObject($responseFields[1], switchedClazz != null ? switchedClazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SwitchLoggedInClazz{"
          + "__typename=" + __typename + ", "
          + "switchedClazz=" + switchedClazz
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SwitchLoggedInClazz) {
        SwitchLoggedInClazz that = (SwitchLoggedInClazz) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.switchedClazz == null) ? (that.switchedClazz == null) : this.switchedClazz.equals(that.switchedClazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same fold as elsewhere: h = (h * 1000003) ^ fieldHash for each field in order, with a
        // null field contributing 0 and int overflow wrapping.
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (switchedClazz == null) ? 0 : switchedClazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies references only, so the builder starts with the same switchedClazz object.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.switchedClazz = this.switchedClazz;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private SwitchedClazz switchedClazz;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder switchedClazz(SwitchedClazz switchedClazz) {
        this.switchedClazz = switchedClazz;
        return this;
      }

      public Builder switchedClazz(Mutator<SwitchedClazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // When this starts from an empty SwitchedClazz builder, the mutator must set both
        // __typename and fragments, because SwitchedClazz.build() rejects either being null.
        SwitchedClazz.Builder builder = this.switchedClazz != null ? this.switchedClazz.toBuilder() : SwitchedClazz.builder();
        mutator.accept(builder);
        this.switchedClazz = builder.build();
        return this;
      }

      public SwitchLoggedInClazz build() {
        // Fails before construction if __typename was never set; switchedClazz is optional.
        Utils.checkNotNull(__typename, "__typename == null");
        return new SwitchLoggedInClazz(__typename, switchedClazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SwitchLoggedInClazz> {
      final SwitchClazzMutation.SwitchedClazz.Mapper switchedClazzFieldMapper = new SwitchClazzMutation.SwitchedClazz.Mapper();

      @Override
      public SwitchLoggedInClazz map(ResponseReader reader) {
        // Reads fields in array order, so __typename comes before the nested switchedClazz object.
        final String __typename = reader.readString($responseFields[0]);
        // Yields null without calling the inner reader when the reply holds null for
        // switchedClazz.
        final SwitchedClazz switchedClazz = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SwitchedClazz>() {
          @Override
          public SwitchedClazz read(ResponseReader reader) {
            return switchedClazzFieldMapper.map(reader);
          }
        });
        return new SwitchLoggedInClazz(__typename, switchedClazz);
      }
    }
  }

  public static class SwitchedClazz {
    /**
     * Only __typename is listed here; the ClazzFragment fields are read and written through
     * Fragments, not through this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null once constructed, but the ClazzFragment it holds may be null.
     */
    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SwitchedClazz(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both values are required, so code that builds a SwitchedClazz by hand must provide a
      // Fragments, even an empty one.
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
          // The fragment writes its fields into the same writer that received __typename, so they
          // land flat on this object rather than under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SwitchedClazz{"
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
      if (o instanceof SwitchedClazz) {
        SwitchedClazz that = (SwitchedClazz) o;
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
        // Folds __typename and then fragments into the hash, using the same 1000003
        // multiply-and-XOR scheme with int wrap-around.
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

      public SwitchedClazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // Runs the same two checks as the constructor, so a missing value is reported before any
        // object exists.
        Utils.checkNotNull(fragments, "fragments == null");
        return new SwitchedClazz(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SwitchedClazz> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SwitchedClazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader on directly instead of going through readObject, so the fragment
        // mapper sees this object's own fields.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SwitchedClazz(__typename, fragments);
      }
    }

    public static class Fragments {
      final ClazzFragment clazzFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ClazzFragment clazzFragment) {
        this.clazzFragment = clazzFragment;
      }

      public ClazzFragment clazzFragment() {
        return this.clazzFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // A null fragment writes nothing, leaving only __typename in the output.
            if (clazzFragment != null) {
              writer.writeFragment(clazzFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "clazzFragment=" + clazzFragment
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
          return ((this.clazzFragment == null) ? (that.clazzFragment == null) : this.clazzFragment.equals(that.clazzFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With clazzFragment null this gives 1 * 1000003 ^ 0 = 1000003.
          h ^= (clazzFragment == null) ? 0 : clazzFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.clazzFragment = this.clazzFragment;
        return builder;
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private ClazzFragment clazzFragment;

        Builder() {
        }

        public Builder clazzFragment(ClazzFragment clazzFragment) {
          this.clazzFragment = clazzFragment;
          return this;
        }

        public Fragments build() {
          // No checks here: a Fragments holding a null clazzFragment is allowed and marshals to
          // nothing.
          return new Fragments(clazzFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A pseudo-field on __typename whose type condition names Clazz, so the fragment is read
         * only when the object's __typename is Clazz.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"Clazz"})))
        };

        final ClazzFragment.Mapper clazzFragmentFieldMapper = new ClazzFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Yields null when the type condition does not match; otherwise ClazzFragment.Mapper
          // reads from the current object.
          final ClazzFragment clazzFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ClazzFragment>() {
            @Override
            public ClazzFragment read(ResponseReader reader) {
              return clazzFragmentFieldMapper.map(reader);
            }
          });
          // The result is always a non-null Fragments, which satisfies the null check in the
          // SwitchedClazz constructor even when the fragment is absent.
          return new Fragments(clazzFragment);
        }
      }
    }
  }
}
