/*
 * Sends an appendImage GraphQL mutation with one RecruitImageInput and turns the server's reply
 * into immutable value objects. The outer class supplies the query text, a fixed operation id and
 * name, and a Variables object that marshals the single input under the key "input". To read a
 * reply, parse hands the source to SimpleOperationResponseParser together with this operation.
 * Data.Mapper reads the appendImage object through AppendImage.Mapper, which reads each list item
 * through Image.Mapper. Data, AppendImage and Image each keep a static $responseFields array that
 * their mapper and marshaller index by position, and each caches its toString and hash code on
 * first use.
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
import com.obviro.library.api.type.RecruitImageInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class AppendImageMutation implements Mutation<AppendImageMutation.Data, AppendImageMutation.Data, AppendImageMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is a literal, so editing QUERY_DOCUMENT does
   * not change it.
   */
  public static final String OPERATION_ID = "d4c20a910c8324b1fcf1846cc7c402a9b797db2f5cf54d7daa34a03d684d9731";

  /**
   * Minified once, when the class loads. A field selected here is only read back if a matching
   * descriptor and mapper step exist in Data, AppendImage or Image below.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation AppendImageMutation($input: RecruitImageInput!) {\n"
        + "  appendImage(input: $input) {\n"
        + "    __typename\n"
        + "    images {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      rotation\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance whose name() returns the mutation's name; every AppendImageMutation
   * returns this same object from name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AppendImageMutation";
    }
  };

  private final AppendImageMutation.Variables variables;

  public AppendImageMutation(RecruitImageInput input) {
    // Rejects a null input at once, so an instance made through this constructor always holds
    // Variables with a non-null input.
    Utils.checkNotNull(input, "input == null");
    variables = new AppendImageMutation.Variables(input);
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
  public AppendImageMutation.Data wrapData(AppendImageMutation.Data data) {
    return data;
  }

  @Override
  public AppendImageMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AppendImageMutation.Data> responseFieldMapper() {
    // A new mapper on each call; it builds its AppendImage and Image mappers as fields and reuses
    // them for every item it reads.
    return new AppendImageMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AppendImageMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the whole response and builds Data with the mapper of the operation
    // passed to it, which is this one.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AppendImageMutation.Data> parse(final BufferedSource source) throws IOException {
    // Without explicit adapters, custom scalars such as CustomType.ID are decoded with
    // ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The input setter accepts null; the check happens only in build(), so an unfinished builder
   * fails there, not at the setter.
   */
  public static final class Builder {
    private RecruitImageInput input;

    Builder() {
    }

    public Builder input(RecruitImageInput input) {
      this.input = input;
      return this;
    }

    public AppendImageMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new AppendImageMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final RecruitImageInput input;

    /**
     * Holds exactly one entry, "input", in insertion order; transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(RecruitImageInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public RecruitImageInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view backed by the map, so a put through it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input through its own marshaller; the null branch writes a null object,
          // though instances built through the constructors never reach it.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds appendImage's input argument to the operation variable "input" (kind
     * "Variable"), so its value comes from Variables and not from a literal; true marks the field
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("appendImage", "appendImage", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, since the descriptor marks appendImage optional.
     */
    final AppendImage appendImage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash code. The fields are volatile so other
     * threads see cached values; a race only recomputes the same value, because the data fields
     * are final.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(AppendImage appendImage) {
      this.appendImage = appendImage;
    }

    public AppendImage appendImage() {
      return this.appendImage;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 must stay aligned with the order of $responseFields.
          writer.writeObject($responseFields[0], appendImage != null ? appendImage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached; this holds only because appendImage is final.
      if ($toString == null) {
        $toString = "Data{"
          + "appendImage=" + appendImage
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
        return ((this.appendImage == null) ? (that.appendImage == null) : this.appendImage.equals(that.appendImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003, then XORs the child's hash; with a null appendImage
        // the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (appendImage == null) ? 0 : appendImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current value into a new builder so a changed Data can be built while this one
     * stays as it is.
     */
    public Builder toBuilder() {
      return new Builder()
        .appendImage(this.appendImage);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private AppendImage appendImage;

      Builder() {
      }

      public Builder appendImage(AppendImage appendImage) {
        this.appendImage = appendImage;
        return this;
      }

      /**
       * Edits a builder seeded from the current appendImage, or an empty one if there is none,
       * then rebuilds it; build() throws if __typename was never set.
       */
      public Builder appendImage(Mutator<AppendImage.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        AppendImage.Builder builder = this.appendImage != null ? this.appendImage.toBuilder() : AppendImage.builder();
        mutator.accept(builder);
        this.appendImage = builder.build();
        return this;
      }

      public Data build() {
        return new Data(appendImage);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AppendImage.Mapper appendImageFieldMapper = new AppendImage.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is read through appendImageFieldMapper, which is held in a field so
        // every read reuses one instance.
        final AppendImage appendImage = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AppendImage>() {
          @Override
          public AppendImage read(ResponseReader reader) {
            return appendImageFieldMapper.map(reader);
          }
        });
        return new Data(appendImage);
      }
    }
  }

  public static class AppendImage {
    /**
     * __typename is required (optional flag false); images is an optional list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Image> images;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AppendImage(String __typename, List<Image> images) {
      // Utils.checkNotNull throws NullPointerException with this message, so every AppendImage has
      // a non-null __typename.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Stored as given, not copied; null is allowed.
      this.images = images;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Image> images() {
      return this.images;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Casts each item to Image and writes it with that item's own marshaller, so list order
          // is kept in the output.
          writer.writeList($responseFields[1], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((Image) $item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AppendImage{"
          + "__typename=" + __typename + ", "
          + "images=" + images
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppendImage) {
        AppendImage that = (AppendImage) o;
        // __typename can be compared directly because it is never null; images uses List.equals,
        // so element order matters.
        return this.__typename.equals(that.__typename)
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Chains the fields: ((1 * 1000003) ^ typenameHash) * 1000003 ^ imagesHash, with int
        // overflow wrapping silently and a null list adding 0.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shares the same images list reference with the new builder rather than copying it.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .images(this.images);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private List<Image> images;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder images(List<Image> images) {
        this.images = images;
        return this;
      }

      public AppendImage build() {
        // Checked here as well as in the constructor, so the error message is the same on either
        // path.
        Utils.checkNotNull(__typename, "__typename == null");
        return new AppendImage(__typename, images);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AppendImage> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public AppendImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as an object and mapped through the shared imageFieldMapper.
        final List<Image> images = reader.readList($responseFields[1], new ResponseReader.ListReader<Image>() {
          @Override
          public Image read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
              @Override
              public Image read(ResponseReader reader) {
                return imageFieldMapper.map(reader);
              }
            });
          }
        });
        // A reply with no __typename makes this constructor throw rather than return a partial
        // object.
        return new AppendImage(__typename, images);
      }
    }
  }

  public static class Image {
    /**
     * Only __typename is required; id is read as CustomType.ID through the scalar adapters, url as
     * a string and rotation as an int, and all three may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * An Integer, not an int, so a missing rotation stays null instead of becoming 0.
     */
    final Integer rotation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(String __typename, String id, String url, Integer rotation) {
      // The same null rule as AppendImage: __typename must be present, the other three fields may
      // be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
      this.rotation = rotation;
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

    public Integer rotation() {
      return this.rotation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, the subtype that
          // forCustomType created at index 1.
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
      if (o instanceof Image) {
        Image that = (Image) o;
        // Compares all four fields; two nulls count as equal, and a null never equals a non-null
        // value.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.rotation == null) ? (that.rotation == null) : this.rotation.equals(that.rotation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same chain as AppendImage over four fields in declaration order; each null field adds 0
        // before the next multiply.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (rotation == null) ? 0 : rotation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields so one can be changed and a new Image built; this Image is left
     * unchanged.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url)
        .rotation(this.rotation);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private Integer rotation;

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

      public Builder rotation(Integer rotation) {
        this.rotation = rotation;
        return this;
      }

      public Image build() {
        // Only __typename is required, so an Image built with just a __typename is valid.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, id, url, rotation);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID custom scalar is decoded through the scalar adapters and held as a String here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Integer rotation = reader.readInt($responseFields[3]);
        // Field reads follow the descriptor order, and the constructor repeats the __typename
        // check.
        return new Image(__typename, id, url, rotation);
      }
    }
  }
}
