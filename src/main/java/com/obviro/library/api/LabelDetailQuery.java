/*
 * Defines a GraphQL query that fetches one label of a kindergarten, with its image and label
 * values, for the Apollo Android runtime. The query object holds the two required ID variables and
 * gives the runtime the minified document, the operation id and a response mapper. parse hands the
 * body to SimpleOperationResponseParser, which runs Data.Mapper, which in turn uses the nested
 * Label, Image and LabelValue mappers. Each response type is a value class with final fields, a
 * static $responseFields table whose indexes its mapper and marshaller share, a lazily cached
 * toString and hashCode, and a builder that repeats the constructor's null checks.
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
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LabelDetailQuery implements Query<LabelDetailQuery.Data, LabelDetailQuery.Data, LabelDetailQuery.Variables> {
  // Constant identifier returned by operationId(); nothing in this class computes it or checks it
  // against QUERY_DOCUMENT.
  public static final String OPERATION_ID = "ccee7be6dff54e845df891a9d40fcfb81b15668d7dc779683c5a11d8f58ed7c0";

  // Minified once at class load, so the whitespace and newlines of the readable text never reach a
  // request. The selection set must stay in step with the $responseFields tables below, because
  // each requested field is read by a fixed index in the nested mappers. __typename is requested
  // at every level because the nested constructors reject a null one.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query LabelDetailQuery($kindergartenId:ID!, $labelId:ID!) {\n"
        + "  label(kindergartenId:$kindergartenId, id:$labelId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    description\n"
        + "    isSelected\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "    labelValues {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // Name reported through name(); one shared instance serves every query object.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LabelDetailQuery";
    }
  };

  // Built once in the constructor and returned as-is by variables(), so a query object keeps the
  // same two IDs for its whole life.
  private final LabelDetailQuery.Variables variables;

  // Both IDs are declared ID! in the document, so null is rejected here before a Variables object
  // exists; Builder.build() also ends up here.
  public LabelDetailQuery(String kindergartenId, String labelId) {
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    Utils.checkNotNull(labelId, "labelId == null");
    variables = new LabelDetailQuery.Variables(kindergartenId, labelId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data is both the response type and the wrapped type in the Query signature, so no conversion
  // is needed.
  @Override
  public LabelDetailQuery.Data wrapData(LabelDetailQuery.Data data) {
    return data;
  }

  @Override
  public LabelDetailQuery.Variables variables() {
    return variables;
  }

  // Returns a fresh mapper on each call; it holds its own Label mapper, which holds its own Image
  // and LabelValue mappers.
  @Override
  public ResponseFieldMapper<LabelDetailQuery.Data> responseFieldMapper() {
    return new LabelDetailQuery.Data.Mapper();
  }

  // Entry point to the fluent Builder; no value is validated until build().
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Reads a whole response body from source; SimpleOperationResponseParser drives
  // responseFieldMapper() over it and uses the given adapters for custom scalars such as ID.
  @Override
  public Response<LabelDetailQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Falls back to ScalarTypeAdapters.DEFAULT, so CustomType.ID is decoded with whatever mapping
  // the default set provides.
  @Override
  public Response<LabelDetailQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Mutable fluent alternative to the constructor; its setters accept null, so a missing ID is
  // only detected when build() is called.
  public static final class Builder {
    private String kindergartenId;

    private String labelId;

    Builder() {
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public Builder labelId(String labelId) {
      this.labelId = labelId;
      return this;
    }

    public LabelDetailQuery build() {
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      Utils.checkNotNull(labelId, "labelId == null");
      return new LabelDetailQuery(kindergartenId, labelId);
    }
  }

  // Holds the two variable values twice: as plain fields for the marshaller and as a name-to-value
  // map for valueMap().
  public static final class Variables extends Operation.Variables {
    private final String kindergartenId;

    private final String labelId;

    /**
     * LinkedHashMap keeps the insertion order, kindergartenId then labelId; transient leaves it
     * out of Java serialization, while the two String fields stay in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String kindergartenId, String labelId) {
      this.kindergartenId = kindergartenId;
      this.labelId = labelId;
      this.valueMap.put("kindergartenId", kindergartenId);
      this.valueMap.put("labelId", labelId);
    }

    public String kindergartenId() {
      return kindergartenId;
    }

    public String labelId() {
      return labelId;
    }

    /**
     * Returns a read-only view, so callers cannot add or replace variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes each ID through CustomType.ID, so the runtime's adapter for that type decides how the
     * value is written.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
          writer.writeCustom("labelId", CustomType.ID, labelId);
        }
      };
    }
  }

  // Root of the response: the single label field, which may be null because the table declares it
  // optional.
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's kindergartenId argument to the kindergartenId variable
     * and its id argument to the labelId variable, which matches the document text. The true flag
     * marks label as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("label", "label", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "kindergartenId")
            .build())
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "labelId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Label label;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache derived values. They are transient, so
     * serialization skips them, and volatile, so a value stored by one thread is visible to
     * others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Label label) {
      this.label = label;
    }

    public Label label() {
      return this.label;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null label is passed as a null marshaller rather than being skipped.
          writer.writeObject($responseFields[0], label != null ? label.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and then reused. Because every field is final, two threads racing
     * here can only build equal strings.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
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
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.label == null) ? (that.label == null) : this.label.equals(that.label));
      }
      return false;
    }

    /**
     * Starts at 1, multiplies by 1000003 and XORs in the label's hash; with a null label the
     * result is 1 * 1000003 ^ 0 = 1000003. The flag is written after the value, so a thread that
     * reads the flag as true also sees the stored hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the label reference, not the label, so the new builder shares the same nested object.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.label = this.label;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Label label;

      Builder() {
      }

      public Builder label(Label label) {
        this.label = label;
        return this;
      }

      /**
       * Edits the current label instead of replacing it: it starts from that label's builder, or
       * from an empty one when none is set, lets the mutator change it, then rebuilds. When it
       * starts empty, the mutator must set __typename and id, or Label.Builder.build() throws.
       */
      public Builder label(Mutator<Label.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Label.Builder builder = this.label != null ? this.label.toBuilder() : Label.builder();
        mutator.accept(builder);
        this.label = builder.build();
        return this;
      }

      /**
       * No check here: a Data with a null label is valid, which matches the optional field.
       */
      public Data build() {
        return new Data(label);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused each time map reads a label object.
       */
      final LabelDetailQuery.Label.Mapper labelFieldMapper = new LabelDetailQuery.Label.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the anonymous ObjectReader with a reader positioned on the label
        // object, and the shared Label mapper builds the result from it.
        final Label label = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Label>() {
          @Override
          public Label read(ResponseReader reader) {
            return labelFieldMapper.map(reader);
          }
        });
        return new Data(label);
      }
    }
  }

  // One label: __typename, id and isSelected are required; title, description, image and
  // labelValues are optional.
  public static class Label {
    /**
     * Index order matters: marshaller and Mapper both address these entries as $responseFields[0]
     * to [6], so inserting a field means shifting every index in both. The false flags mark
     * __typename, id and isSelected as non-nullable, and id is typed CustomType.ID rather than a
     * plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSelected", "isSelected", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("labelValues", "labelValues", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String description;

    final boolean isSelected;

    final Image image;

    final List<LabelValue> labelValues;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id throw when null. The other references are stored as given, including the
     * labelValues list, which is kept by reference rather than copied.
     */
    public Label(String __typename, String id, String title, String description, boolean isSelected, Image image, List<LabelValue> labelValues) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.description = description;
      this.isSelected = isSelected;
      this.image = image;
      this.labelValues = labelValues;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String description() {
      return this.description;
    }

    public boolean isSelected() {
      return this.isSelected;
    }

    public Image image() {
      return this.image;
    }

    public List<LabelValue> labelValues() {
      return this.labelValues;
    }

    /**
     * Writes the fields in table order. image and each list item go through their own marshallers,
     * and a null image or a null item is written as a null object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], description);
          writer.writeBoolean($responseFields[4], isSelected);
          writer.writeObject($responseFields[5], image != null ? image.marshaller() : null);
          // items is the labelValues list passed just before; the raw List and the cast to
          // LabelValue are what the class-level unchecked and rawtypes suppression covers.
          writer.writeList($responseFields[6], labelValues, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((LabelValue) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Label{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "isSelected=" + isSelected + ", "
          + "image=" + image + ", "
          + "labelValues=" + labelValues
          + "}";
      }
      return $toString;
    }

    /**
     * Compares every field with null-aware checks. labelValues uses List.equals, which compares
     * items in order with LabelValue.equals. The cached $ fields are left out.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Label) {
        Label that = (Label) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && (this.isSelected == that.isSelected)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.labelValues == null) ? (that.labelValues == null) : this.labelValues.equals(that.labelValues));
      }
      return false;
    }

    /**
     * Applies the same multiply-then-XOR step to each field in declaration order, and int overflow
     * wraps. isSelected contributes Boolean's hash, 1231 for true and 1237 for false, so two
     * labels that differ only in that flag get different hashes.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isSelected).hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (labelValues == null) ? 0 : labelValues.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shallow copy: the new builder shares image and the labelValues list with this label.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.title = this.title;
      builder.description = this.description;
      builder.isSelected = this.isSelected;
      builder.image = this.image;
      builder.labelValues = this.labelValues;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private String description;

      private boolean isSelected;

      private Image image;

      private List<LabelValue> labelValues;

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

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder description(String description) {
        this.description = description;
        return this;
      }

      public Builder isSelected(boolean isSelected) {
        this.isSelected = isSelected;
        return this;
      }

      public Builder image(Image image) {
        this.image = image;
        return this;
      }

      /**
       * Same pattern as Data.Builder.label(Mutator): it starts from the current image or an empty
       * builder. Image.Builder.build() requires only __typename, so the mutator must set that when
       * starting empty.
       */
      public Builder image(Mutator<Image.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image.Builder builder = this.image != null ? this.image.toBuilder() : Image.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      public Builder labelValues(List<LabelValue> labelValues) {
        this.labelValues = labelValues;
        return this;
      }

      /**
       * Fails here with the builder's message before the constructor would run the same check.
       */
      public Label build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Label(__typename, id, title, description, isSelected, image, labelValues);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Label> {
      /**
       * Both nested mappers are created once per Label.Mapper and reused for every image and list
       * element it reads.
       */
      final LabelDetailQuery.Image.Mapper imageFieldMapper = new LabelDetailQuery.Image.Mapper();

      final LabelDetailQuery.LabelValue.Mapper labelValueFieldMapper = new LabelDetailQuery.LabelValue.Mapper();

      /**
       * Reads the fields in table order. isSelected comes back as a Boolean and is unboxed into
       * the constructor's boolean parameter. Because the constructor rejects a null __typename or
       * id, a response missing either one stops the mapping.
       */
      @Override
      public Label map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final Boolean isSelected = reader.readBoolean($responseFields[4]);
        final Image image = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        // The outer ListReader is called once per element. Each element is read as an object and
        // mapped by the shared LabelValue mapper, so the result keeps the server's element order.
        final List<LabelValue> labelValues = reader.readList($responseFields[6], new ResponseReader.ListReader<LabelValue>() {
              @Override
              public LabelValue read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<LabelValue>() {
                  @Override
                  public LabelValue read(ResponseReader reader) {
                    return labelValueFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Label(__typename, id, title, description, isSelected, image, labelValues);
      }
    }
  }

  // The image attached to a label. Only __typename is required; unlike Label and LabelValue, its
  // id may be null.
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(String __typename, String id, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    /**
     * id may be null here, as the table marks it optional; it is still written through the ID
     * custom type.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    /**
     * Uses the same scheme as Label.hashCode, and null id and url each contribute 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.url = this.url;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, id, url);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Image(__typename, id, url);
      }
    }
  }

  // One value of a label, with __typename and id required and title optional. It is a different
  // class from LabelValuesQuery.LabelValue, and equals checks instanceof this class only, so
  // instances of the two never compare equal.
  public static class LabelValue {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LabelValue(String __typename, String id, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LabelValue{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LabelValue) {
        LabelValue that = (LabelValue) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.title = this.title;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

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

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public LabelValue build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new LabelValue(__typename, id, title);
      }
    }

    /**
     * Reads the three fields by table index; the constructor's null checks make a missing
     * __typename or id fail here.
     */
    public static final class Mapper implements ResponseFieldMapper<LabelValue> {
      @Override
      public LabelValue map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new LabelValue(__typename, id, title);
      }
    }
  }
}
