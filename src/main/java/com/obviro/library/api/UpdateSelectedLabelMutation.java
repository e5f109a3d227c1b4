/*
 * Describes a GraphQL mutation that sends an UpdateSelectedLabelInput plus a kindergarten ID and
 * reads back the affected label's id and its isSelected flag for that kindergarten. The two
 * variables serve different fields: input is the argument to updateSelectedLabel, while
 * kindergartenId is passed only to isSelected inside the returned label. parse feeds the response
 * through Data.Mapper, UpdateSelectedLabel.Mapper and Label.Mapper in turn, and each reads its
 * fields by position in its $responseFields table. Each response type is immutable, caches its
 * toString and hashCode, has a Builder for building by hand, and has a marshaller that writes
 * fields in the order they are read.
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
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.UpdateSelectedLabelInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateSelectedLabelMutation implements Mutation<UpdateSelectedLabelMutation.Data, UpdateSelectedLabelMutation.Data, UpdateSelectedLabelMutation.Variables> {
  // Fixed identifier returned by operationId(). Nothing here derives it from QUERY_DOCUMENT, so
  // editing the query text leaves this value unchanged.
  public static final String OPERATION_ID = "c451c1ed77b3b65d17391d964464d6928f4941189cc2d701529b768ac81d6eb8";

  // Declares two variables, both marked required with !. $kindergartenId is used only inside the
  // label selection, as the argument to isSelected.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateSelectedLabelMutation($input:UpdateSelectedLabelInput!, $kindergartenId:ID!) {\n"
        + "  updateSelectedLabel(input:$input) {\n"
        + "    __typename\n"
        + "    label {\n"
        + "      __typename\n"
        + "      id\n"
        + "      isSelected(kindergartenId:$kindergartenId)\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // A single shared instance is returned by name(), so every UpdateSelectedLabelMutation reports
  // the same operation name.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateSelectedLabelMutation";
    }
  };

  private final UpdateSelectedLabelMutation.Variables variables;

  // Both arguments are checked before Variables is built, matching the non-null variable types in
  // QUERY_DOCUMENT.
  public UpdateSelectedLabelMutation(UpdateSelectedLabelInput input, String kindergartenId) {
    Utils.checkNotNull(input, "input == null");
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    variables = new UpdateSelectedLabelMutation.Variables(input, kindergartenId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data is also the wrapped type in this Mutation's type parameters, so the parsed data is
  // returned unchanged.
  @Override
  public UpdateSelectedLabelMutation.Data wrapData(UpdateSelectedLabelMutation.Data data) {
    return data;
  }

  @Override
  public UpdateSelectedLabelMutation.Variables variables() {
    return variables;
  }

  // Returns a new Data.Mapper on each call. SimpleOperationResponseParser starts reading from it
  // when parse runs.
  @Override
  public ResponseFieldMapper<UpdateSelectedLabelMutation.Data> responseFieldMapper() {
    return new UpdateSelectedLabelMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Parses the response body into Data through responseFieldMapper. The scalarTypeAdapters convert
  // the ID custom scalars read in Label.
  @Override
  public Response<UpdateSelectedLabelMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Convenience overload that uses ScalarTypeAdapters.DEFAULT.
  @Override
  public Response<UpdateSelectedLabelMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Fields may be set in any order. build() checks both, so a missing kindergartenId fails when
  // the mutation is built.
  public static final class Builder {
    private UpdateSelectedLabelInput input;

    private String kindergartenId;

    Builder() {
    }

    public Builder input(UpdateSelectedLabelInput input) {
      this.input = input;
      return this;
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public UpdateSelectedLabelMutation build() {
      Utils.checkNotNull(input, "input == null");
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return new UpdateSelectedLabelMutation(input, kindergartenId);
    }
  }

  // The valueMap keys must match the variableName entries in the response tables: input for
  // updateSelectedLabel, and kindergartenId for Label.isSelected.
  public static final class Variables extends Operation.Variables {
    private final UpdateSelectedLabelInput input;

    private final String kindergartenId;

    /**
     * Insertion-ordered, so valueMap lists input before kindergartenId. It is filled once and
     * exposed only as an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UpdateSelectedLabelInput input, String kindergartenId) {
      this.input = input;
      this.kindergartenId = kindergartenId;
      this.valueMap.put("input", input);
      this.valueMap.put("kindergartenId", kindergartenId);
    }

    public UpdateSelectedLabelInput input() {
      return input;
    }

    public String kindergartenId() {
      return kindergartenId;
    }

    /**
     * Returns a read-only view, so neither variable can be replaced after construction.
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
          // input is written through its own marshaller. kindergartenId is written as the custom
          // ID scalar rather than as a plain string, matching its ID! type in the query.
          writer.writeObject("input", input != null ? input.marshaller() : null);
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        }
      };
    }
  }

  // Root of the response. It holds updateSelectedLabel, which may be null because its response
  // field is optional.
  public static class Data implements Operation.Data {
    /**
     * One entry, at index 0, used by both the marshaller and Mapper. The argument map records
     * input as a reference to the variable named input, and the true flag marks the field as
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateSelectedLabel", "updateSelectedLabel", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateSelectedLabel updateSelectedLabel;

    /**
     * These three fields cache toString and hashCode results. They are transient so they are not
     * serialized, and volatile so a value cached by one thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateSelectedLabel updateSelectedLabel) {
      this.updateSelectedLabel = updateSelectedLabel;
    }

    public UpdateSelectedLabel updateSelectedLabel() {
      return this.updateSelectedLabel;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], updateSelectedLabel != null ? updateSelectedLabel.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached; the only field is final, so the text stays valid.
      if ($toString == null) {
        $toString = "Data{"
          + "updateSelectedLabel=" + updateSelectedLabel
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
        return ((this.updateSelectedLabel == null) ? (that.updateSelectedLabel == null) : this.updateSelectedLabel.equals(that.updateSelectedLabel));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once; the value is stored before the flag is set. Example: with
      // updateSelectedLabel null, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateSelectedLabel == null) ? 0 : updateSelectedLabel.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current field into a fresh Builder and leaves this Data unchanged.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.updateSelectedLabel = this.updateSelectedLabel;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateSelectedLabel updateSelectedLabel;

      Builder() {
      }

      public Builder updateSelectedLabel(UpdateSelectedLabel updateSelectedLabel) {
        this.updateSelectedLabel = updateSelectedLabel;
        return this;
      }

      /**
       * Starts from a copy of the current result, or from an empty builder, then lets the mutator
       * edit it and rebuilds. When it starts empty, the mutator must set __typename, or the nested
       * build() fails.
       */
      public Builder updateSelectedLabel(Mutator<UpdateSelectedLabel.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdateSelectedLabel.Builder builder = this.updateSelectedLabel != null ? this.updateSelectedLabel.toBuilder() : UpdateSelectedLabel.builder();
        mutator.accept(builder);
        this.updateSelectedLabel = builder.build();
        return this;
      }

      /**
       * No checks are made here; a Data with no result is allowed.
       */
      public Data build() {
        return new Data(updateSelectedLabel);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused for each nested read.
       */
      final UpdateSelectedLabelMutation.UpdateSelectedLabel.Mapper updateSelectedLabelFieldMapper = new UpdateSelectedLabelMutation.UpdateSelectedLabel.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader passes the nested object's reader on to the shared
        // UpdateSelectedLabel.Mapper.
        final UpdateSelectedLabel updateSelectedLabel = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateSelectedLabel>() {
          @Override
          public UpdateSelectedLabel read(ResponseReader reader) {
            return updateSelectedLabelFieldMapper.map(reader);
          }
        });
        return new Data(updateSelectedLabel);
      }
    }
  }

  // Payload of updateSelectedLabel, with a required __typename and an optional label.
  public static class UpdateSelectedLabel {
    /**
     * Index 0 is the required __typename, and index 1 is the optional label. The marshaller and
     * Mapper both depend on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("label", "label", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Label label;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Mapper passes its read values straight here, so this check is what rejects a response
     * without __typename.
     */
    public UpdateSelectedLabel(String __typename, Label label) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.label = label;
    }

    public String __typename() {
      return this.__typename;
    }

    public Label label() {
      return this.label;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in table order, mirroring the order in which Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], label != null ? label.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateSelectedLabel{"
          + "__typename=" + __typename + ", "
          + "label=" + label
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateSelectedLabel) {
        UpdateSelectedLabel that = (UpdateSelectedLabel) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply by 1000003, then XOR in each field's hash in turn, with null counting as 0.
      // Example: with label null, the final step is (1000003 ^ typenameHash) * 1000003 ^ 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.label = this.label;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Label label;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder label(Label label) {
        this.label = label;
        return this;
      }

      /**
       * Copies the current label or starts empty. When it starts empty, the mutator must set both
       * __typename and id, or Label.Builder.build() fails.
       */
      public Builder label(Mutator<Label.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Label.Builder builder = this.label != null ? this.label.toBuilder() : Label.builder();
        mutator.accept(builder);
        this.label = builder.build();
        return this;
      }

      /**
       * Checks __typename before the constructor does, so the failure points at the builder.
       */
      public UpdateSelectedLabel build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateSelectedLabel(__typename, label);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateSelectedLabel> {
      final UpdateSelectedLabelMutation.Label.Mapper labelFieldMapper = new UpdateSelectedLabelMutation.Label.Mapper();

      @Override
      public UpdateSelectedLabel map(ResponseReader reader) {
        // Reads in table order. A missing __typename makes the constructor below fail.
        final String __typename = reader.readString($responseFields[0]);
        final Label label = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Label>() {
          @Override
          public Label read(ResponseReader reader) {
            return labelFieldMapper.map(reader);
          }
        });
        return new UpdateSelectedLabel(__typename, label);
      }
    }
  }

  // The returned label. isSelected is read with the kindergartenId argument, so its value belongs
  // to that variable; a Label does not record which kindergarten it was requested for.
  public static class Label {
    /**
     * __typename and id are required, and isSelected is optional. The isSelected entry stores its
     * argument as a reference to the kindergartenId variable, so resolving that argument needs the
     * matching key in Variables.valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSelected", "isSelected", new UnmodifiableMapBuilder<String, Object>(1)
          .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "kindergartenId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Boolean isSelected;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both required fields are checked, while isSelected may be null.
     */
    public Label(String __typename, String id, Boolean isSelected) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.isSelected = isSelected;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Boolean isSelected() {
      return this.isSelected;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which is the type
          // forCustomType builds at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // isSelected is a boxed Boolean and is written as it is, null included.
          writer.writeBoolean($responseFields[2], isSelected);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Label{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "isSelected=" + isSelected
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Label) {
        Label that = (Label) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.isSelected == null) ? (that.isSelected == null) : this.isSelected.equals(that.isSelected));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiply-by-1000003, then XOR, in field order. Example: when isSelected is
      // Boolean.TRUE, the last round XORs in 1231, the hash Java gives true; when it is null, that
      // round adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (isSelected == null) ? 0 : isSelected.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.isSelected = this.isSelected;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Boolean isSelected;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder isSelected(Boolean isSelected) {
        this.isSelected = isSelected;
        return this;
      }

      /**
       * Both required fields are checked here; isSelected stays null unless it was set.
       */
      public Label build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Label(__typename, id, isSelected);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Label> {
      @Override
      public Label map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar goes through the reader's scalar adapters. This mirrors the cast used when
        // writing.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Boolean isSelected = reader.readBoolean($responseFields[2]);
        return new Label(__typename, id, isSelected);
      }
    }
  }
}
