/*
 * Defines a GraphQL query that fetches a popup for one class and one kindergarten, plus immutable
 * value types that hold the answer. A caller builds the query from two non-null IDs, either
 * directly or through Builder, and Variables keeps them both as typed fields and as an ordered
 * name-to-value map. On a response, parse hands the stream to SimpleOperationResponseParser, which
 * drives Data.Mapper. That mapper reads popup through Popup.Mapper, which reads image through
 * Image.Mapper and each list element through Inspiration.Mapper; Fragments.Mapper then reads
 * DetailInspirationFragment from the same JSON object. Each value type's marshaller writes its
 * fields back in the order of its $responseFields array, and each type caches its toString and
 * hashCode after first use.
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
import com.obviro.library.api.fragment.DetailInspirationFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Ties together the operation's identity, text, variables and response mapping. Data serves as
 * both the raw and the wrapped result type, so callers get back exactly what the mapper produced.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecommendInspirationsQuery implements Query<RecommendInspirationsQuery.Data, RecommendInspirationsQuery.Data, RecommendInspirationsQuery.Variables> {
  // Opaque constant returned by operationId(); nothing here derives it from QUERY_DOCUMENT, so
  // editing the query text does not change it.
  public static final String OPERATION_ID = "7f18fa55a5e09e0779ae4cb34f26c2a74995c44fe7cd7670938dff789447bdab";

  // Query text with all its fragments, minified once when the class loads. Both variables are
  // declared ID!, and the fragments reuse them, e.g. hasSelect(clazzId:$clazzId) and
  // kindergartenSelect(kindergartenId:$kindergartenId). The fields requested under popup and image
  // must stay in line with the $responseFields arrays of Popup and Image, or the mappers look for
  // keys the server never sent.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query RecommendInspirationsQuery($clazzId:ID!, $kindergartenId:ID!) {\n"
        + "  popup(clazzId:$clazzId, kindergartenId:$kindergartenId) {\n"
        + "    __typename\n"
        + "    title\n"
        + "    backgroundColor\n"
        + "    image {\n"
        + "      __typename\n"
        + "      url\n"
        + "    }\n"
        + "    inspirations {\n"
        + "      __typename\n"
        + "      ... DetailInspirationFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment DetailInspirationFragment on Inspiration {\n"
        + "  __typename\n"
        + "  collection {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    type\n"
        + "    inspirations {\n"
        + "      __typename\n"
        + "      ... InspirationFragment\n"
        + "    }\n"
        + "  }\n"
        + "  kindergartenSelect(kindergartenId:$kindergartenId)\n"
        + "  ... InspirationFragment\n"
        + "  hasSelect(clazzId:$clazzId)\n"
        + "  hasRead(clazzId:$clazzId)\n"
        + "  lastUsedTeacher(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    name\n"
        + "    nickname\n"
        + "  }\n"
        + "  relatedInspirationCount(clazzId:$clazzId)\n"
        + "  recommendTag(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    type\n"
        + "    category {\n"
        + "      __typename\n"
        + "      name\n"
        + "      parent {\n"
        + "        __typename\n"
        + "        name\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment InspirationFragment on Inspiration {\n"
        + "  __typename\n"
        + "  id\n"
        + "  metadata {\n"
        + "    __typename\n"
        + "    ... InspirationUnionFragment\n"
        + "  }\n"
        + "  type\n"
        + "  age {\n"
        + "    __typename\n"
        + "    startMonth\n"
        + "    endMonth\n"
        + "  }\n"
        + "  kindergartenSelect(kindergartenId:$kindergartenId)\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    width\n"
        + "    height\n"
        + "    rotation\n"
        + "  }\n"
        + "  video {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      width\n"
        + "      height\n"
        + "      rotation\n"
        + "    }\n"
        + "  }\n"
        + "  kindergartenLibrary {\n"
        + "    __typename\n"
        + "    subjectUrl\n"
        + "    creator {\n"
        + "      __typename\n"
        + "      name\n"
        + "    }\n"
        + "  }\n"
        + "  selectedCount\n"
        + "  albumPageStyleIntro {\n"
        + "    __typename\n"
        + "    url\n"
        + "  }\n"
        + "  albumPageStyle {\n"
        + "    __typename\n"
        + "    id\n"
        + "    uri\n"
        + "    images {\n"
        + "      __typename\n"
        + "      url\n"
        + "      rotation\n"
        + "    }\n"
        + "  }\n"
        + "  source\n"
        + "  lastUsedTeacher(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    name\n"
        + "    nickname\n"
        + "  }\n"
        + "}\n"
        + "fragment InspirationUnionFragment on InspirationUnion {\n"
        + "  __typename\n"
        + "  ... InspirationNotice\n"
        + "  ... InspirationTask\n"
        + "  ... InspirationActivity\n"
        + "  ... InspirationShare\n"
        + "}\n"
        + "fragment InspirationNotice on Notice {\n"
        + "  __typename\n"
        + "  tag\n"
        + "  title\n"
        + "  content\n"
        + "  linkUrl\n"
        + "  linkImgUrl\n"
        + "  linkTitle\n"
        + "}\n"
        + "fragment InspirationTask on Task {\n"
        + "  __typename\n"
        + "  title\n"
        + "  content\n"
        + "  guardianAdvice\n"
        + "  recommendContent\n"
        + "  linkUrl\n"
        + "  linkImgUrl\n"
        + "  linkTitle\n"
        + "}\n"
        + "fragment InspirationActivity on Activity {\n"
        + "  __typename\n"
        + "  title\n"
        + "  content\n"
        + "  guardianAdvice\n"
        + "  photoAdvice\n"
        + "  recommendContent\n"
        + "}\n"
        + "fragment InspirationShare on Share {\n"
        + "  __typename\n"
        + "  tag\n"
        + "  title\n"
        + "  content\n"
        + "  linkUrl\n"
        + "  linkTitle\n"
        + "  linkImgUrl\n"
        + "}"
  );

  // A single shared instance that name() returns for every query object.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RecommendInspirationsQuery";
    }
  };

  // Set once in the constructor and returned as-is by variables(), so one query object always
  // sends the same IDs.
  private final RecommendInspirationsQuery.Variables variables;

  // Both IDs are checked before they are stored, so no instance can exist with a missing required
  // variable.
  public RecommendInspirationsQuery(String clazzId, String kindergartenId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    variables = new RecommendInspirationsQuery.Variables(clazzId, kindergartenId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data is both the data type and the wrapped type of this operation, so no conversion is needed
  // and the argument is returned unchanged.
  @Override
  public RecommendInspirationsQuery.Data wrapData(RecommendInspirationsQuery.Data data) {
    return data;
  }

  @Override
  public RecommendInspirationsQuery.Variables variables() {
    return variables;
  }

  // Returns a new Data.Mapper on each call; that mapper creates its own Popup.Mapper, and that one
  // creates its own Image and Inspiration mappers.
  @Override
  public ResponseFieldMapper<RecommendInspirationsQuery.Data> responseFieldMapper() {
    return new RecommendInspirationsQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // SimpleOperationResponseParser reads the JSON from source and uses this operation's
  // responseFieldMapper() to build Data. scalarTypeAdapters controls how custom scalars such as ID
  // are converted.
  @Override
  public Response<RecommendInspirationsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RecommendInspirationsQuery.Data> parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no custom adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Mutable builder whose fields start as null. build() requires both, so calling it before both
  // setters throws.
  public static final class Builder {
    private String clazzId;

    private String kindergartenId;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    /**
     * Checks both fields here as well as in the constructor, so a missing value is reported before
     * any query is created.
     */
    public RecommendInspirationsQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return new RecommendInspirationsQuery(clazzId, kindergartenId);
    }
  }

  // Query variables. The final fields back the typed getters, and valueMap holds the same two
  // values keyed by the variable names used in QUERY_DOCUMENT.
  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    private final String kindergartenId;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() always lists clazzId before
     * kindergartenId. Because the field is transient, Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String clazzId, String kindergartenId) {
      this.clazzId = clazzId;
      this.kindergartenId = kindergartenId;
      // These keys must match $clazzId and $kindergartenId in QUERY_DOCUMENT and the variableName
      // entries in Data.$responseFields.
      this.valueMap.put("clazzId", clazzId);
      this.valueMap.put("kindergartenId", kindergartenId);
    }

    public String clazzId() {
      return clazzId;
    }

    public String kindergartenId() {
      return kindergartenId;
    }

    /**
     * Returns a read-only view, so callers cannot add, remove or replace variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes both values as the ID custom type, so whatever adapter handles CustomType.ID decides
     * how they are encoded. The written names must equal the query's variable names.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        }
      };
    }
  }

  // Root of the response. It holds the single popup field, which may be null.
  public static class Data implements Operation.Data {
    /**
     * Declares popup as an optional object whose clazzId and kindergartenId arguments are marked
     * kind Variable, meaning they refer to the query variables by name rather than carrying
     * literal values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("popup", "popup", new UnmodifiableMapBuilder<String, Object>(2)
          .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazzId")
            .build())
          .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "kindergartenId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null; the true flag in $responseFields marks the field optional.
     */
    final Popup popup;

    /**
     * Lazily filled cache for toString(). It is volatile so a value written by one thread is
     * visible to others, and the fields are final, so the cached text never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separates "not yet computed" from a real hash that happens to be 0, so a zero hash is still
     * cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Popup popup) {
      this.popup = popup;
    }

    public Popup popup() {
      return this.popup;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null popup is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], popup != null ? popup.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The first call builds the text and later calls return the cached string. If two threads
      // race, both build equal strings, so either result is correct.
      if ($toString == null) {
        $toString = "Data{"
          + "popup=" + popup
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
        // Null-safe comparison: two Data objects whose popup is null are equal.
        return ((this.popup == null) ? (that.popup == null) : this.popup.equals(that.popup));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the field's hash; for example, a null
      // popup gives 1 * 1000003 ^ 0 = 1000003. $hashCode is stored before the flag is set, so any
      // thread that sees the flag as true also reads the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (popup == null) ? 0 : popup.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the popup reference rather than making a deep copy. Popup's fields are final, so the
     * builder and this object can share it.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.popup = this.popup;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Popup popup;

      Builder() {
      }

      public Builder popup(Popup popup) {
        this.popup = popup;
        return this;
      }

      /**
       * Edits popup in place: it starts from the current popup's builder, or an empty one if popup
       * is null, lets the mutator change it, then rebuilds it. Popup.Builder.build() throws if
       * __typename was never set.
       */
      public Builder popup(Mutator<Popup.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Popup.Builder builder = this.popup != null ? this.popup.toBuilder() : Popup.builder();
        mutator.accept(builder);
        this.popup = builder.build();
        return this;
      }

      public Data build() {
        return new Data(popup);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for the single popup read.
       */
      final RecommendInspirationsQuery.Popup.Mapper popupFieldMapper = new RecommendInspirationsQuery.Popup.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // When popup is null in the response, readObject returns null without invoking
        // Popup.Mapper, so the callback only ever sees a present object.
        final Popup popup = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Popup>() {
          @Override
          public Popup read(ResponseReader reader) {
            return popupFieldMapper.map(reader);
          }
        });
        return new Data(popup);
      }
    }
  }

  // Popup contents: a required __typename, plus an optional title, backgroundColor, image and list
  // of inspirations.
  public static class Popup {
    /**
     * Order matters because marshaller() and Mapper index this array by position: 0 is __typename,
     * 3 is image and 4 is inspirations. The false flag on __typename marks it required; the others
     * are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("backgroundColor", "backgroundColor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("inspirations", "inspirations", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final String backgroundColor;

    final Image image;

    final List<Inspiration> inspirations;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Popup(String __typename, String title, String backgroundColor, Image image, List<Inspiration> inspirations) {
      // Only __typename is mandatory. A response object that lacks it fails here, during mapping,
      // rather than later on access.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.backgroundColor = backgroundColor;
      this.image = image;
      this.inspirations = inspirations;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public String backgroundColor() {
      return this.backgroundColor;
    }

    public Image image() {
      return this.image;
    }

    public List<Inspiration> inspirations() {
      return this.inspirations;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], backgroundColor);
          writer.writeObject($responseFields[3], image != null ? image.marshaller() : null);
          // Each list element is written through its own Inspiration marshaller. Null elements are
          // written as null, so positions in the list are preserved.
          writer.writeList($responseFields[4], inspirations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Inspiration) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Popup{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "backgroundColor=" + backgroundColor + ", "
          + "image=" + image + ", "
          + "inspirations=" + inspirations
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Popup) {
        Popup that = (Popup) o;
        // Compares all five fields with null-safe checks. List equality is element by element and
        // in order, so the same inspirations in a different order are not equal.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.backgroundColor == null) ? (that.backgroundColor == null) : this.backgroundColor.equals(that.backgroundColor))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.inspirations == null) ? (that.inspirations == null) : this.inspirations.equals(that.inspirations));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Applies the same multiply-then-XOR step to each of the five fields in declaration order.
      // Changing the order of the steps changes the resulting values, though not the equality
      // contract.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (backgroundColor == null) ? 0 : backgroundColor.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (inspirations == null) ? 0 : inspirations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder shares the same inspirations list and image references rather than copies of
     * them.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.title = this.title;
      builder.backgroundColor = this.backgroundColor;
      builder.image = this.image;
      builder.inspirations = this.inspirations;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String title;

      private String backgroundColor;

      private Image image;

      private List<Inspiration> inspirations;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
      }

      public Builder image(Image image) {
        this.image = image;
        return this;
      }

      /**
       * Same in-place edit pattern as Data.Builder.popup(Mutator). If image is null it starts from
       * an empty Image builder, whose build() requires __typename.
       */
      public Builder image(Mutator<Image.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image.Builder builder = this.image != null ? this.image.toBuilder() : Image.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      public Builder inspirations(List<Inspiration> inspirations) {
        this.inspirations = inspirations;
        return this;
      }

      /**
       * Enforces the one required field before construction; the constructor repeats the check.
       */
      public Popup build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Popup(__typename, title, backgroundColor, image, inspirations);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Popup> {
      final RecommendInspirationsQuery.Image.Mapper imageFieldMapper = new RecommendInspirationsQuery.Image.Mapper();

      final RecommendInspirationsQuery.Inspiration.Mapper inspirationFieldMapper = new RecommendInspirationsQuery.Inspiration.Mapper();

      /**
       * Reads the fields in the order of $responseFields, then passes them to the constructor,
       * which rejects a null __typename.
       */
      @Override
      public Popup map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String backgroundColor = reader.readString($responseFields[2]);
        final Image image = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        // The ListReader is called once per list element, e.g. three inspirations mean three calls
        // to inspirationFieldMapper.map. The same mapper instance is reused for each element.
        final List<Inspiration> inspirations = reader.readList($responseFields[4], new ResponseReader.ListReader<Inspiration>() {
              @Override
              public Inspiration read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Inspiration>() {
                  @Override
                  public Inspiration read(ResponseReader reader) {
                    return inspirationFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Popup(__typename, title, backgroundColor, image, inspirations);
      }
    }
  }

  // The popup's image: a required __typename and a url that may be null.
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The url may be null; __typename may not.
     */
    public Image(String __typename, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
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
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.url = this.url;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String url;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, url);
      }
    }

    /**
     * Image has no nested objects, so this mapper needs no child mappers and reads both strings
     * straight from the reader.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new Image(__typename, url);
      }
    }
  }

  // One element of popup.inspirations. Only __typename is a direct field; all other data lives in
  // Fragments, read from the same JSON object rather than a nested one.
  public static class Inspiration {
    /**
     * Lists only __typename. The rest of the object's fields are read by the fragment mapper from
     * the same reader.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Inspiration(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The Fragments wrapper is required, but the DetailInspirationFragment inside it may still
      // be null.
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
          // Writes the fragment's fields into the same writer, at the same level as __typename,
          // which mirrors how Mapper reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Inspiration{"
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
      if (o instanceof Inspiration) {
        Inspiration that = (Inspiration) o;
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
       * Both fields are required, matching the constructor's checks.
       */
      public Inspiration build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Inspiration(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Inspiration> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Inspiration map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader, not a child reader, because the fragment's fields sit beside
        // __typename in the JSON.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Inspiration(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data for one Inspiration. It has a single slot, which is null when the
     * fragment was not read.
     */
    public static class Fragments {
      final DetailInspirationFragment detailInspirationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(DetailInspirationFragment detailInspirationFragment) {
        this.detailInspirationFragment = detailInspirationFragment;
      }

      public DetailInspirationFragment detailInspirationFragment() {
        return this.detailInspirationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes nothing when the fragment is absent, so a null slot adds no fields to the
            // output.
            if (detailInspirationFragment != null) {
              writer.writeFragment(detailInspirationFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "detailInspirationFragment=" + detailInspirationFragment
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
          return ((this.detailInspirationFragment == null) ? (that.detailInspirationFragment == null) : this.detailInspirationFragment.equals(that.detailInspirationFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (detailInspirationFragment == null) ? 0 : detailInspirationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.detailInspirationFragment = this.detailInspirationFragment;
        return builder;
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private DetailInspirationFragment detailInspirationFragment;

        Builder() {
        }

        public Builder detailInspirationFragment(DetailInspirationFragment detailInspirationFragment) {
          this.detailInspirationFragment = detailInspirationFragment;
          return this;
        }

        public Fragments build() {
          return new Fragments(detailInspirationFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename with an Inspiration type condition. readFragment
         * applies DetailInspirationFragment only when the object's __typename meets that
         * condition; otherwise the result is null.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"Inspiration"})))
        };

        /**
         * Reused for each Inspiration that this Fragments.Mapper reads.
         */
        final DetailInspirationFragment.Mapper detailInspirationFragmentFieldMapper = new DetailInspirationFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final DetailInspirationFragment detailInspirationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DetailInspirationFragment>() {
            @Override
            public DetailInspirationFragment read(ResponseReader reader) {
              return detailInspirationFragmentFieldMapper.map(reader);
            }
          });
          // The result can hold a null fragment; the Fragments constructor does not reject it.
          return new Fragments(detailInspirationFragment);
        }
      }
    }
  }
}
