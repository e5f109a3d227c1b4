/*
 * Defines a GraphQL mutation operation for the Apollo client that sends a switchGradeGroupTextbook
 * request and turns its JSON reply into immutable value objects. The operation holds the fixed
 * query text and a Variables instance built once in the constructor. Apollo reads the variables
 * through their value map or marshaller, and parses the reply through parse, which hands the
 * stream to the Data mapper. Mapping runs top-down: Data.Mapper reads the root field,
 * SwitchGradeGroupTextbook.Mapper reads its typename and child, and SwitchedTextbook reads its
 * typename before Fragments.Mapper reads the TextbookFragment fields from the same object. Each
 * value class offers a builder, a marshaller that writes it back out, and memoized toString and
 * hashCode.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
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
import com.obviro.library.api.fragment.TextbookFragment;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.SwitchGradeGroupTextbookInput;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
public final class SwitchGradeGroupTextbookMutation implements Mutation<SwitchGradeGroupTextbookMutation.Data, SwitchGradeGroupTextbookMutation.Data, SwitchGradeGroupTextbookMutation.Variables> {
  /**
   * Returned unchanged by operationId(), so the operation can be identified by this fixed string
   * alongside the query text.
   */
  public static final String OPERATION_ID = "c49ca3e64935db274551ab27603261d4259c6a408b285225193d713665ea86cd";

  /**
   * Five variables are declared, but only $input is passed at the root field. The other four reach
   * the server only as arguments inside TextbookFragment (isSelected, basicTopics, isCurrent), so
   * their values shape which selection flags and topics come back. The text is minified once, when
   * the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SwitchGradeGroupTextbookMutation($input:SwitchGradeGroupTextbookInput!, $gradeId : ID!, $semesterStatus:Int!, $basicGradeLevel : Int!, $basicSemesterStatus : Int!) {\n"
        + "  switchGradeGroupTextbook(input:$input) {\n"
        + "    __typename\n"
        + "    switchedTextbook {\n"
        + "      __typename\n"
        + "      ... TextbookFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment TextbookFragment on Textbook {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  publisher\n"
        + "  description\n"
        + "  image {\n"
        + "    __typename\n"
        + "    url\n"
        + "    width\n"
        + "    height\n"
        + "  }\n"
        + "  isSelected(gradeId:$gradeId, semesterStatus:$semesterStatus, basicGradeLevel:$basicGradeLevel, basicSemesterStatus:$basicSemesterStatus)\n"
        + "  basicTopics(basicSemesterStatus:$basicSemesterStatus, basicGradeLevel:$basicGradeLevel) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    isSelected(gradeId:$gradeId, semesterStatus:$semesterStatus)\n"
        + "    title\n"
        + "    isCustom\n"
        + "    textbook {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title\n"
        + "    }\n"
        + "    gradeSemesterInfo\n"
        + "    gradeLevel\n"
        + "    semesterStatus\n"
        + "  }\n"
        + "  isCurrent(gradeId:$gradeId, semesterStatus:$semesterStatus)\n"
        + "  isCustom\n"
        + "}"
  );

  /**
   * Single shared instance whose name() returns the same label that follows the mutation keyword
   * in the query text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SwitchGradeGroupTextbookMutation";
    }
  };

  private final SwitchGradeGroupTextbookMutation.Variables variables;

  /**
   * Only the two reference arguments are null-checked. The three int arguments accept any value,
   * including zero and negatives, and are passed through untouched.
   */
  public SwitchGradeGroupTextbookMutation(SwitchGradeGroupTextbookInput input,
      String gradeId, int semesterStatus, int basicGradeLevel,
      int basicSemesterStatus) {
    Utils.checkNotNull(input, "input == null");
    Utils.checkNotNull(gradeId, "gradeId == null");
    // Variables are captured once here in a final field, so a mutation instance keeps sending the
    // same values. Build a new instance to send different ones.
    variables = new SwitchGradeGroupTextbookMutation.Variables( input, gradeId, semesterStatus, basicGradeLevel, basicSemesterStatus) ;
  }

  @Override public String operationId() {
    return OPERATION_ID;
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override public SwitchGradeGroupTextbookMutation.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper is made on each call, and its nested child mappers are created as fields along
   * with it.
   */
  @Override public ResponseFieldMapper<SwitchGradeGroupTextbookMutation.Data> responseFieldMapper() {
    return new SwitchGradeGroupTextbookMutation.Data.Mapper();
  }

  @Override public SwitchGradeGroupTextbookMutation.Data wrapData(SwitchGradeGroupTextbookMutation.Data data) {
    return data;
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates the whole reply stream to Apollo's SimpleOperationResponseParser, passing this
   * operation so the parser can get the Data mapper from responseFieldMapper(). The adapters
   * convert custom scalars such as ID.
   */
  @Override public Response<SwitchGradeGroupTextbookMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload for callers with no custom scalar adapters; it uses
   * ScalarTypeAdapters.DEFAULT.
   */
  @Override public Response<SwitchGradeGroupTextbookMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects arguments one at a time. The int fields default to 0 when their setters are never
   * called, so an unset semesterStatus is sent as 0 rather than rejected.
   */
  public static final class Builder {
    private SwitchGradeGroupTextbookInput input;

    private String gradeId;

    private int semesterStatus;

    private int basicGradeLevel;

    private int basicSemesterStatus;

    Builder() {
    }

    /**
     * Setters store values without checks; a null input or gradeId is rejected only when build()
     * runs.
     */
    public Builder input(SwitchGradeGroupTextbookInput input) {
      this.input = input;
      return this;
    }

    public Builder gradeId(String gradeId) {
      this.gradeId = gradeId;
      return this;
    }

    public Builder semesterStatus(int semesterStatus) {
      this.semesterStatus = semesterStatus;
      return this;
    }

    public Builder basicGradeLevel(int basicGradeLevel) {
      this.basicGradeLevel = basicGradeLevel;
      return this;
    }

    public Builder basicSemesterStatus(int basicSemesterStatus) {
      this.basicSemesterStatus = basicSemesterStatus;
      return this;
    }

    /**
     * Checks input and gradeId before the constructor repeats the same checks, so a missing value
     * fails at build time with the same message.
     */
    public SwitchGradeGroupTextbookMutation build() {
      Utils.checkNotNull(input, "input == null");
      Utils.checkNotNull(gradeId, "gradeId == null");

      return new SwitchGradeGroupTextbookMutation(input, gradeId, semesterStatus, basicGradeLevel, basicSemesterStatus);
    }
  }

  /**
   * Holds the values twice: as typed fields read by the marshaller, and as a name-to-value map for
   * valueMap(). Both are filled in the constructor and must be kept in step if a variable is
   * added.
   */
  public static final class Variables extends Operation.Variables {
      private final  com.obviro.library.api.type.SwitchGradeGroupTextbookInput input;
      private final  java.lang.String gradeId;
      private final  int semesterStatus;
      private final  int basicGradeLevel;
      private final  int basicSemesterStatus;
      /**
       * LinkedHashMap keeps insertion order, so valueMap() lists variables in the order they are
       * put below, which matches their declaration order in the query. The transient modifier
       * keeps the map out of Java serialization.
       */
      private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

      Variables( SwitchGradeGroupTextbookInput input,  String gradeId,  int semesterStatus,  int basicGradeLevel,  int basicSemesterStatus) {
            this.input = input;
            this.gradeId = gradeId;
            this.semesterStatus = semesterStatus;
            this.basicGradeLevel = basicGradeLevel;
            this.basicSemesterStatus = basicSemesterStatus;
            this.valueMap.put("input", input);
            this.valueMap.put("gradeId", gradeId);
            this.valueMap.put("semesterStatus", semesterStatus);
            this.valueMap.put("basicGradeLevel", basicGradeLevel);
            this.valueMap.put("basicSemesterStatus", basicSemesterStatus);
    }

    public  com.obviro.library.api.type.SwitchGradeGroupTextbookInput input() {
      return input;
    }

    public  java.lang.String gradeId() {
      return gradeId;
    }

    public  int semesterStatus() {
      return semesterStatus;
    }

    public  int basicGradeLevel() {
      return basicGradeLevel;
    }

    public  int basicSemesterStatus() {
      return basicSemesterStatus;
    }

    /**
     * Returns a read-only view, so callers cannot change the map through it.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes each variable under the exact name the query declares; a mismatched name here would
     * leave that server variable unset.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
        // The input object serializes itself through its own marshaller, nested under the key
        // "input".
        writer.writeObject(
        "input",input.marshaller());
        // gradeId is written as the custom ID scalar rather than a plain string, so it goes
        // through the ID type's adapter.
        writer.writeCustom("gradeId", CustomType.ID, gradeId);
          writer.writeInt("semesterStatus",semesterStatus);
          writer.writeInt("basicGradeLevel",basicGradeLevel);
          writer.writeInt("basicSemesterStatus",basicSemesterStatus);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry, for the root field. It is flagged optional, and its input argument is bound to
     * the variable named input rather than to a literal. The mapper uses it to locate the value,
     * and the marshaller uses it to write the value back.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("switchGradeGroupTextbook", "switchGradeGroupTextbook", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "input")
      .build())
      .build(), true, Collections.<Condition>emptyList())
    };

    /**
     * May be null because the field is optional; each use in this class checks for null first.
     */
    final SwitchGradeGroupTextbook switchGradeGroupTextbook;

    /**
     * Cached text for toString(), volatile so other threads see a filled value. Concurrent first
     * calls may each build it, but they produce equal strings.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written. Because the flag is volatile, a thread that sees it as
     * true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts null, matching the optional root field.
     */
    public Data(SwitchGradeGroupTextbook switchGradeGroupTextbook) {
      this.switchGradeGroupTextbook = switchGradeGroupTextbook;
    }

    public SwitchGradeGroupTextbook switchGradeGroupTextbook() {
      return this.switchGradeGroupTextbook;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for an absent field instead of calling marshaller() on a null reference.
          writer.writeObject($responseFields[0], switchGradeGroupTextbook != null ? switchGradeGroupTextbook.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "switchGradeGroupTextbook=" + switchGradeGroupTextbook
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
        return ((this.switchGradeGroupTextbook == null) ? (that.switchGradeGroupTextbook == null) : this.switchGradeGroupTextbook.equals(that.switchGradeGroupTextbook));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the multiply-by-1000003-then-xor scheme. With a null field, h becomes 1 * 1000003 ^ 0
      // = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (switchGradeGroupTextbook == null) ? 0 : switchGradeGroupTextbook.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current value into a new builder; this Data object itself is not changed.
     */
    public Builder toBuilder() {
      return new Builder()
        .switchGradeGroupTextbook(switchGradeGroupTextbook);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private SwitchGradeGroupTextbook switchGradeGroupTextbook;

      Builder() {
      }

      public Builder switchGradeGroupTextbook(SwitchGradeGroupTextbook switchGradeGroupTextbook) {
        this.switchGradeGroupTextbook = switchGradeGroupTextbook;
        return this;
      }

      /**
       * Edits the nested value: starts from the existing child's builder, or a fresh one if none
       * is set, lets the mutator change it, then rebuilds. The child's build() rejects the result
       * if the mutator leaves __typename unset.
       */
      public Builder switchGradeGroupTextbook(Mutator<SwitchGradeGroupTextbook.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        SwitchGradeGroupTextbook.Builder builder = this.switchGradeGroupTextbook != null ? this.switchGradeGroupTextbook.toBuilder() : SwitchGradeGroupTextbook.builder();
        mutator.accept(builder);
        this.switchGradeGroupTextbook = builder.build();
        return this;
      }

      public SwitchGradeGroupTextbookMutation.Data build() {
        return new SwitchGradeGroupTextbookMutation.Data(switchGradeGroupTextbook);
      }
    }

    /**
     * Keeps one child mapper per Data mapper, so every read through this mapper reuses it.
     */
    public static final class Mapper implements ResponseFieldMapper<SwitchGradeGroupTextbookMutation.Data> {
      final SwitchGradeGroupTextbook.Mapper switchGradeGroupTextbookFieldMapper = new SwitchGradeGroupTextbook.Mapper();

      @Override
      public SwitchGradeGroupTextbookMutation.Data map(ResponseReader reader) {
        // The object reader runs only for the nested JSON object and passes it to the child
        // mapper. Its result goes straight into the Data constructor.
        final SwitchGradeGroupTextbook switchGradeGroupTextbook = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SwitchGradeGroupTextbook>() {
          @Override
          public SwitchGradeGroupTextbook read(ResponseReader reader) {
            return switchGradeGroupTextbookFieldMapper.map(reader);
          }
        });
        return new SwitchGradeGroupTextbookMutation.Data(switchGradeGroupTextbook);
      }
    }
  }

  public static class SwitchGradeGroupTextbook {
    /**
     * Field order matters, because the marshaller and mapper address entries by index: 0 for
     * __typename, which is required, and 1 for switchedTextbook, which is optional.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forObject("switchedTextbook", "switchedTextbook", null, true, Collections.<Condition>emptyList())
    };

    final String __typename;

    final SwitchedTextbook switchedTextbook;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SwitchGradeGroupTextbook(String __typename, SwitchedTextbook switchedTextbook) {
      // __typename is required and checked, while switchedTextbook is stored as given and may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.switchedTextbook = switchedTextbook;
    }

    public String __typename() {
      return this.__typename;
    }

    public SwitchedTextbook switchedTextbook() {
      return this.switchedTextbook;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], switchedTextbook != null ? switchedTextbook.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SwitchGradeGroupTextbook{"
          + "__typename=" + __typename + ", "
          + "switchedTextbook=" + switchedTextbook
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SwitchGradeGroupTextbook) {
        SwitchGradeGroupTextbook that = (SwitchGradeGroupTextbook) o;
        // __typename is compared directly because the constructor guarantees it is non-null;
        // switchedTextbook needs the null-safe form.
        return (this.__typename.equals(that.__typename))
         && ((this.switchedTextbook == null) ? (that.switchedTextbook == null) : this.switchedTextbook.equals(that.switchedTextbook));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        // For two fields with hashes a and b, the result is ((1000003 ^ a) * 1000003) ^ b, in int
        // arithmetic that wraps on overflow.
        h *= 1000003;
        h ^= (switchedTextbook == null) ? 0 : switchedTextbook.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies both fields into a new builder so a modified copy can be built without touching this
     * instance.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .switchedTextbook(switchedTextbook);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private SwitchedTextbook switchedTextbook;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder switchedTextbook(SwitchedTextbook switchedTextbook) {
        this.switchedTextbook = switchedTextbook;
        return this;
      }

      public Builder switchedTextbook(Mutator<SwitchedTextbook.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        SwitchedTextbook.Builder builder = this.switchedTextbook != null ? this.switchedTextbook.toBuilder() : SwitchedTextbook.builder();
        mutator.accept(builder);
        this.switchedTextbook = builder.build();
        return this;
      }

      /**
       * Rejects a missing __typename before construction; switchedTextbook may stay null.
       */
      public SwitchGradeGroupTextbook build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new SwitchGradeGroupTextbook(__typename, switchedTextbook);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SwitchGradeGroupTextbook> {
      final SwitchedTextbook.Mapper switchedTextbookFieldMapper = new SwitchedTextbook.Mapper();

      @Override
      public SwitchGradeGroupTextbook map(ResponseReader reader) {
        // Reads fields in the same order and with the same definitions as $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final SwitchedTextbook switchedTextbook = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SwitchedTextbook>() {
          @Override
          public SwitchedTextbook read(ResponseReader reader) {
            return switchedTextbookFieldMapper.map(reader);
          }
        });
        return new SwitchGradeGroupTextbook(__typename, switchedTextbook);
      }
    }
  }

  public static class SwitchedTextbook {
    /**
     * Lists only __typename. The fragment's own fields are defined by TextbookFragment and read
     * from the same object by the Fragments mapper.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SwitchedTextbook(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Unlike the parent's optional child, fragments is mandatory, so a null here is rejected at
      // construction.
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
          // Fragment fields are written into the same writer, so they land beside __typename in
          // one object rather than under a nested key.
          final Fragments $fragments = fragments;
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SwitchedTextbook{"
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
      if (o instanceof SwitchedTextbook) {
        SwitchedTextbook that = (SwitchedTextbook) o;
        // Neither field needs a null-safe comparison, because the constructor rejects null for
        // both.
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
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
        .__typename(__typename)
        .fragments(fragments);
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
       * Same mutator pattern as the parent builders. Fragments.Builder.build() rejects the result
       * if textbookFragment is left unset.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public SwitchedTextbook build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new SwitchedTextbook(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SwitchedTextbook> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SwitchedTextbook map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragments mapper gets this same reader, not a nested one, because fragment fields
        // sit at the same level as __typename in the JSON.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SwitchedTextbook(__typename, fragments);
      }
    }

    /**
     * Groups the named fragments spread into this selection; the query spreads only
     * TextbookFragment.
     */
    public static class Fragments {
      final TextbookFragment textbookFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Rejects null, so a Fragments value holds a TextbookFragment; equals and hashCode rely on
       * this and skip null checks.
       */
      public Fragments(TextbookFragment textbookFragment) {
        this.textbookFragment = Utils.checkNotNull(textbookFragment, "textbookFragment == null");
      }

      public TextbookFragment textbookFragment() {
        return this.textbookFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TextbookFragment $textbookFragment = textbookFragment;
            // The fragment's marshaller writes its fields directly into the enclosing object's
            // writer.
            writer.writeFragment($textbookFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "textbookFragment=" + textbookFragment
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
          return (this.textbookFragment.equals(that.textbookFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field, the hash is 1000003 ^ textbookFragment.hashCode(), computed once
        // and then cached.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= textbookFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .textbookFragment(textbookFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private TextbookFragment textbookFragment;

        Builder() {
        }

        public Builder textbookFragment(TextbookFragment textbookFragment) {
          this.textbookFragment = textbookFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(textbookFragment, "textbookFragment == null");
          return new Fragments(textbookFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The entry carries a type condition on Textbook, tying TextbookFragment to objects whose
         * __typename is that type.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Arrays.<Condition>asList(Condition.typeCondition(new String[] {"Textbook"})))
        };

        final TextbookFragment.Mapper textbookFragmentFieldMapper = new TextbookFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor below rejects it. Mapping then
          // fails rather than producing a SwitchedTextbook without textbook data.
          TextbookFragment textbookFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TextbookFragment>() {
            @Override
            public TextbookFragment read(ResponseReader reader) {
              return textbookFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(textbookFragment);
        }
      }
    }
  }
}
