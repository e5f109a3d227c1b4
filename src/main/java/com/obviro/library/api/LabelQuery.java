/*
 * Builds and parses a GraphQL query that fetches the labels of one kindergarten, each with its
 * image and whether it is selected for that kindergarten. The query is built with one required
 * kindergartenId, either directly or through Builder, and the value is stored in Variables.
 * Variables marshals it as an ID scalar alongside the query text. To parse a response, parse hands
 * the source to SimpleOperationResponseParser, which drives Data.Mapper; that mapper reads the
 * label list, mapping each item with Label.Mapper, which in turn uses Image.Mapper for the nested
 * image. Data, Label and Image are immutable values that can be written back with their
 * marshallers and copied through toBuilder, and each caches its toString and hashCode after the
 * first call.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LabelQuery implements Query<LabelQuery.Data, LabelQuery.Data, LabelQuery.Variables> {
  /**
   * Fixed identifier handed out by operationId(); nothing else in this class reads it.
   */
  public static final String OPERATION_ID = "e3e65234f612a05abe1851d35ec4281514a7cc84a5bf892e55f9d80255166673";

  /**
   * Minified once when the class loads. The fields selected here must match the $responseFields
   * arrays of Data, Label and Image, because the mappers read the response by those names. The
   * single $kindergartenId variable feeds both the labels argument and the isSelected argument.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query LabelQuery($kindergartenId: ID!) {\n"
        + "  labels(kindergartenId: $kindergartenId) {\n"
        + "    __typename\n"
        + "    description\n"
        + "    id\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      rotation\n"
        + "    }\n"
        + "    isSelected(kindergartenId: $kindergartenId)\n"
        + "    title\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous constant so every instance reports the same name without allocating a new object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LabelQuery";
    }
  };

  private final LabelQuery.Variables variables;

  /**
   * Rejects a null id before Variables is created, so valueMap and the marshaller never see null.
   */
  public LabelQuery(@NotNull String kindergartenId) {
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    this.variables = new LabelQuery.Variables(kindergartenId);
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
  public LabelQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LabelQuery.Data> responseFieldMapper() {
    // A fresh mapper per call; it builds its own Label and Image mappers and keeps no state
    // between responses.
    return new LabelQuery.Data.Mapper();
  }

  @Override
  public Response<LabelQuery.Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the whole response from source, using scalarTypeAdapters to convert custom scalars
    // such as ID, and maps the data through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<LabelQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Same as the two-argument parse, but custom scalars go through the default adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public LabelQuery.Data wrapData(LabelQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the id until build(). Nothing is checked on set, so a missing id only fails in build().
   */
  public static final class Builder {
    private String kindergartenId;

    Builder() {
    }

    public Builder kindergartenId(@NotNull String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public LabelQuery build() {
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return new LabelQuery(kindergartenId);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Descriptor for the one top-level field. The argument map tells the writer to take
     * kindergartenId from the query variable of that name, and the true flag marks the list as
     * optional, which is why labels may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("labels", "labels", new UnmodifiableMapBuilder<String, Object>(1)
        .put("kindergartenId", new UnmodifiableMapBuilder<String, String>(2)
          .put("kind", "Variable")
          .put("variableName", "kindergartenId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable List<Label> labels;

    /**
     * Cached on the first toString() call. It is transient, so it is never serialized, and
     * volatile, so other threads see the cached value once it is written.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot mark "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<Label> labels) {
      this.labels = labels;
    }

    public @Nullable List<Label> labels() {
      return this.labels;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The list is written through a ListWriter. Each label writes itself as a nested object
          // with its own marshaller, in list order.
          writer.writeList($responseFields[0], labels, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (Label $item : ((List<Label>) value)) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Computed once from labels. Changes made later to a mutable list that was passed in do not
      // show in the cached string.
      if ($toString == null) {
        $toString = "Data{"
          + "labels=" + labels
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LabelQuery.Data) {
        LabelQuery.Data that = (LabelQuery.Data) o;
        // Null-safe: two Data objects whose labels are both null are equal, and a null list never
        // equals a non-null one.
        return ((this.labels == null) ? (that.labels == null) : this.labels.equals(that.labels));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With null labels this gives h = 1 * 1000003 ^ 0 = 1000003. Otherwise the list's own
        // hash, which is order-sensitive, is XORed in.
        int h = 1;
        h *= 1000003;
        h ^= (labels == null) ? 0 : labels.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .labels(labels);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable List<Label> labels;

      Builder() {
      }

      public Builder labels(@Nullable List<Label> labels) {
        this.labels = labels;
        return this;
      }

      /**
       * Converts the current labels to builders, keeping null entries as null, and lets the
       * mutator add, remove or edit them. It then builds a new list. If labels was null, the
       * mutator starts from an empty list, and the result is always a fresh ArrayList.
       */
      public Builder labels(@NotNull Mutator<List<Label.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Label.Builder> builder$ = new ArrayList<>();
        if (this.labels != null) {
          for (Label $item : this.labels) {
            builder$.add($item != null ? $item.toBuilder() : null);
          }
        }
        mutator.accept(builder$);
        List<Label> new$ = new ArrayList<>();
        for (Label.Builder $item : builder$) {
          new$.add($item != null ? $item.build() : null);
        }
        this.labels = new$;
        return this;
      }

      public Data build() {
        return new Data(labels);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Label mapper is shared by every item of the list read by this Mapper.
       */
      final Label.Mapper labelFieldMapper = new Label.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as an object and handed to the shared Label mapper. The result
        // can be null because the field is optional.
        final List<Label> labels = reader.readList($responseFields[0], new ResponseReader.ListReader<Label>() {
          @Override
          public Label read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Label>() {
              @Override
              public Label read(ResponseReader reader) {
                return labelFieldMapper.map(reader);
              }
            });
          }
        });

        return new Data(labels);
      }
    }
  }

  public static class Label {
    /**
     * Positions matter: the marshaller and Mapper index this array by number, so the order here,
     * the write order and the read order must stay the same. All six fields are required, and
     * isSelected takes the same kindergartenId variable as labels.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSelected", "isSelected", new UnmodifiableMapBuilder<String, Object>(1)
        .put("kindergartenId", new UnmodifiableMapBuilder<String, String>(2)
          .put("kind", "Variable")
          .put("variableName", "kindergartenId")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String description;

    final @NotNull String id;

    final @NotNull Image image;

    final boolean isSelected;

    final @NotNull String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every reference field is checked, so a Label can never hold a null string or image.
     * isSelected is primitive and needs no check.
     */
    public Label(@NotNull String __typename, @NotNull String description, @NotNull String id,
        @NotNull Image image, boolean isSelected, @NotNull String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = Utils.checkNotNull(description, "description == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.image = Utils.checkNotNull(image, "image == null");
      this.isSelected = isSelected;
      this.title = Utils.checkNotNull(title, "title == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String description() {
      return this.description;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull Image image() {
      return this.image;
    }

    public boolean isSelected() {
      return this.isSelected;
    }

    public @NotNull String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], description);
          // The cast is needed because forCustomType created this descriptor as a CustomTypeField.
          // The id is written through the ID scalar adapter, not as a plain string.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], id);
          // The image writes its own four fields as a nested object.
          writer.writeObject($responseFields[3], image.marshaller());
          writer.writeBoolean($responseFields[4], isSelected);
          writer.writeString($responseFields[5], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Label{"
          + "__typename=" + __typename + ", "
          + "description=" + description + ", "
          + "id=" + id + ", "
          + "image=" + image + ", "
          + "isSelected=" + isSelected + ", "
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
      if (o instanceof LabelQuery.Label) {
        LabelQuery.Label that = (LabelQuery.Label) o;
        // Compares all six fields. The image is compared by Image.equals, so two labels holding
        // equal but distinct Image objects are equal.
        return this.__typename.equals(that.__typename)
         && this.description.equals(that.description)
         && this.id.equals(that.id)
         && this.image.equals(that.image)
         && this.isSelected == that.isSelected
         && this.title.equals(that.title);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A multiply-by-1000003-then-XOR chain over the fields in declaration order.
      // Boolean.valueOf(...).hashCode() adds 1231 for true and 1237 for false.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.image.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.isSelected).hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .description(description)
        .id(id)
        .image(image)
        .isSelected(isSelected)
        .title(title);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * The fields start out null despite the annotations. Only build() enforces them, so a Builder
     * can be passed around half filled.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String description;

      private @NotNull String id;

      private @NotNull Image image;

      private boolean isSelected;

      private @NotNull String title;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder description(@NotNull String description) {
        this.description = description;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder image(@NotNull Image image) {
        this.image = image;
        return this;
      }

      public Builder isSelected(boolean isSelected) {
        this.isSelected = isSelected;
        return this;
      }

      public Builder title(@NotNull String title) {
        this.title = title;
        return this;
      }

      /**
       * Edits the nested image in place. It starts from the current image's builder, or from an
       * empty one if none is set; in the empty case the mutator must set __typename, id and url,
       * or Image.build() fails.
       */
      public Builder image(@NotNull Mutator<Image.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image.Builder builder$ = this.image != null ? this.image.toBuilder() : Image.builder();
        mutator.accept(builder$);
        this.image = builder$.build();
        return this;
      }

      /**
       * isSelected is not checked and stays false unless set. Every other field must be set, or
       * build fails before the constructor runs.
       */
      public Label build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(description, "description == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(image, "image == null");
        Utils.checkNotNull(title, "title == null");
        return new Label(__typename, description, id, image, isSelected, title);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Label> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public Label map(ResponseReader reader) {
        // Fields are read in descriptor order. The Label constructor then rejects any required
        // value that came back null, so a response missing a field fails here.
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        // Goes through the ID scalar adapter given to parse and yields the id as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        // The nested object is read by the shared Image mapper, built once per Label.Mapper.
        final Image image = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        final boolean isSelected = reader.readBoolean($responseFields[4]);
        final String title = reader.readString($responseFields[5]);
        return new Label(__typename, description, id, image, isSelected, title);
      }
    }
  }

  public static class Image {
    /**
     * All four fields are required. rotation is read as a plain GraphQL Int.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String url;

    final int rotation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * rotation is primitive and is stored without any range check, so any int, negative ones
     * included, is kept as given.
     */
    public Image(@NotNull String __typename, @NotNull String id, @NotNull String url,
        int rotation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.rotation = rotation;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String url() {
      return this.url;
    }

    public int rotation() {
      return this.rotation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast matches forCustomType, so the id goes through the ID scalar adapter, just as
          // in Label.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeInt($responseFields[3], rotation);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "rotation=" + rotation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LabelQuery.Image) {
        LabelQuery.Image that = (LabelQuery.Image) o;
        // Strings are compared by value and rotation by ==, so two images that differ only in
        // rotation are not equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && this.rotation == that.rotation;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        // rotation is already an int, so it is XORed in directly without boxing.
        h ^= this.rotation;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .url(url)
        .rotation(rotation);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String id;

      private @NotNull String url;

      /**
       * Defaults to 0 when rotation() is never called. build() does not check it.
       */
      private int rotation;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      public Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      /**
       * Only the three string fields are checked. An unset rotation silently builds with 0.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Image(__typename, id, url, rotation);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        // Read in the same position as the descriptor, after url, so the mapper's order matches
        // the marshaller's order.
        final int rotation = reader.readInt($responseFields[3]);
        return new Image(__typename, id, url, rotation);
      }
    }
  }

  /**
   * Holds the single query variable both as a typed field and as a name-to-value map for callers
   * that read variables generically.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String kindergartenId;

    /**
     * LinkedHashMap keeps insertion order. The map is transient and rebuilt only by the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String kindergartenId) {
      this.kindergartenId = kindergartenId;
      // The key must equal the $kindergartenId name in QUERY_DOCUMENT, or the server would not
      // bind the value.
      this.valueMap.put("kindergartenId", kindergartenId);
    }

    public @NotNull String kindergartenId() {
      return kindergartenId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change variables. It still reflects the
      // backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sent as the ID custom scalar, not a plain string, which matches the ID! type declared
          // for the variable in the query.
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        }
      };
    }
  }
}
