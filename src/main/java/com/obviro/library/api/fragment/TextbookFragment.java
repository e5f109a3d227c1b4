/*
 * Turns the Textbook part of a GraphQL response into immutable Java objects and back again. Mapper
 * reads each field from a ResponseReader, the matching marshaller writes the same fields to a
 * ResponseWriter, and both address fields by fixed positions in the class's $responseFields array.
 * The nested Image, BasicTopic and BasicTopic's own Textbook repeat that pattern one level down,
 * and the outer Mapper and marshaller hand object and list fields to theirs. Because every field
 * is final, changes are made by building a new object: Builders, reached through builder() or
 * toBuilder(), produce modified copies. equals, hashCode and toString cover all fields, and
 * hashCode and toString are cached on first use.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;

import java.util.Collections;
import java.util.List;

/**
 * Value object for one textbook as selected by FRAGMENT_DEFINITION. The constructor requires a
 * non-null __typename, while the other reference fields may be null.
 */
public class TextbookFragment implements GraphqlFragment {
  /**
   * Field descriptors in the order the Mapper reads and the marshaller writes. Index i must name
   * the same field in both, so inserting a field means renumbering every later index in map() and
   * marshal(). The boolean after the arguments marks a field optional: __typename, isSelected,
   * isCurrent and isCustom are not. An argument entry of kind Variable makes Apollo take that
   * argument's value from the operation variable named by variableName. That gives isSelected four
   * variables, and basicTopics and isCurrent two each.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("publisher", "publisher", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isSelected", "isSelected", new UnmodifiableMapBuilder<String, Object>(4)
        .put("gradeId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "gradeId")
        .build())
        .put("semesterStatus", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "semesterStatus")
        .build())
        .put("basicGradeLevel", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "basicGradeLevel")
        .build())
        .put("basicSemesterStatus", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "basicSemesterStatus")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("basicTopics", "basicTopics", new UnmodifiableMapBuilder<String, Object>(2)
        .put("basicSemesterStatus", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "basicSemesterStatus")
        .build())
        .put("basicGradeLevel", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "basicGradeLevel")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isCurrent", "isCurrent", new UnmodifiableMapBuilder<String, Object>(2)
        .put("gradeId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "gradeId")
        .build())
        .put("semesterStatus", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "semesterStatus")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isCustom", "isCustom", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * GraphQL text of the fragment, embedded by the enclosing operation. It refers to $gradeId,
   * $semesterStatus, $basicGradeLevel and $basicSemesterStatus, so any operation that spreads it
   * must declare those variables. The selections must stay in step with the $responseFields arrays
   * of this class, Image, BasicTopic and Textbook, because the server returns only what this text
   * asks for and the mappers read by those arrays.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TextbookFragment on Textbook {\n"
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
      + "}";

  /**
   * Type name from the response, never null after construction; equals and hashCode call methods
   * on it without a null check.
   */
  final String __typename;

  /**
   * Server ID scalar, read through CustomType.ID into a String; null when the response has none.
   */
  final String id;

  final String title;

  final String publisher;

  final String description;

  /**
   * Nested image object, or null when none is set.
   */
  final Image image;

  /**
   * Result of isSelected for the operation's four grade and semester variables. It is a primitive,
   * so a Builder that never sets it produces false.
   */
  final boolean isSelected;

  /**
   * Topics returned for the basicSemesterStatus and basicGradeLevel variables. It may be null, and
   * the list reference handed to the constructor is stored directly.
   */
  final List<BasicTopic> basicTopics;

  final boolean isCurrent;

  final boolean isCustom;

  /**
   * Cached result of toString, null until the first call. It is transient so it is not serialized,
   * and volatile so a value written by one thread is visible to others.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, meaningful only once $hashCodeMemoized is true. A separate flag is needed because
   * 0 is itself a possible hash value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Takes all fields in $responseFields order and checks only __typename. A null there throws
   * NullPointerException with the message "__typename == null", so mapping a response that omits
   * it fails here.
   */
  public TextbookFragment(String __typename, String id, String title, String publisher, String description, Image image, boolean isSelected, List<BasicTopic> basicTopics, boolean isCurrent, boolean isCustom) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.title = title;
    this.publisher = publisher;
    this.description = description;
    this.image = image;
    this.isSelected = isSelected;
    this.basicTopics = basicTopics;
    this.isCurrent = isCurrent;
    this.isCustom = isCustom;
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

  public String publisher() {
    return this.publisher;
  }

  public String description() {
    return this.description;
  }

  public Image image() {
    return this.image;
  }

  public boolean isSelected() {
    return this.isSelected;
  }

  public List<BasicTopic> basicTopics() {
    return this.basicTopics;
  }

  public boolean isCurrent() {
    return this.isCurrent;
  }

  public boolean isCustom() {
    return this.isCustom;
  }

  /**
   * Returns a new marshaller that writes this object's fields back in $responseFields order, using
   * the field values at the time marshal runs.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast is needed because writeCustom takes a CustomTypeField, which forCustomType
        // produced for index 1.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], publisher);
        writer.writeString($responseFields[4], description);
        // A null image is written as a null object instead of calling its marshaller.
        writer.writeObject($responseFields[5], image != null ? image.marshaller() : null);
        writer.writeBoolean($responseFields[6], isSelected);
        // Writes the list through a callback that passes each element's own marshaller to the item
        // writer. A null element would fail at the marshaller() call.
        writer.writeList($responseFields[7], basicTopics, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((BasicTopic) $item).marshaller());
            }
          }
        });
        // Indices 8 and 9 follow basicTopics at 7, matching the Mapper's reads of the same fields.
        writer.writeBoolean($responseFields[8], isCurrent);
        writer.writeBoolean($responseFields[9], isCustom);
      }
    };
  }

  @Override
  public String toString() {
    // Builds the text once; because all fields are final, later calls return the same cached
    // string.
    if ($toString == null) {
      $toString = "TextbookFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "publisher=" + publisher + ", "
        + "description=" + description + ", "
        + "image=" + image + ", "
        + "isSelected=" + isSelected + ", "
        + "basicTopics=" + basicTopics + ", "
        + "isCurrent=" + isCurrent + ", "
        + "isCustom=" + isCustom
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TextbookFragment) {
      TextbookFragment that = (TextbookFragment) o;
      // __typename is compared directly because the constructor rejects null. Every other
      // reference field is compared null-safely, and the booleans by value, so an instance with a
      // null id equals another only if that one's id is also null.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.publisher == null) ? (that.publisher == null) : this.publisher.equals(that.publisher))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
       && this.isSelected == that.isSelected
       && ((this.basicTopics == null) ? (that.basicTopics == null) : this.basicTopics.equals(that.basicTopics))
       && this.isCurrent == that.isCurrent
       && this.isCustom == that.isCustom;
    }
    // Reached for null and for objects that are not TextbookFragment instances.
    return false;
  }

  @Override
  public int hashCode() {
    // Computes the hash once and then reuses it. It covers the same ten fields as equals, so equal
    // objects get equal hashes.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and then XORs in the next field, so field order matters
      // and int overflow simply wraps. A null field adds 0, but its multiply still happens, which
      // keeps later fields in their positions.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (publisher == null) ? 0 : publisher.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : image.hashCode();
      h *= 1000003;
      // Boolean.hashCode is 1231 for true and 1237 for false, so flipping isSelected changes the
      // hash at this step.
      h ^= Boolean.valueOf(isSelected).hashCode();
      h *= 1000003;
      h ^= (basicTopics == null) ? 0 : basicTopics.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isCurrent).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isCustom).hashCode();
      $hashCode = h;
      // The flag is written after $hashCode; with both volatile, a thread that reads the flag as
      // true also sees the stored hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field into a new Builder, including the same Image and list references. Calling
   * build() after changes yields a modified copy and leaves this object unchanged.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .title(this.title)
      .publisher(this.publisher)
      .description(this.description)
      .image(this.image)
      .isSelected(this.isSelected)
      .basicTopics(this.basicTopics)
      .isCurrent(this.isCurrent)
      .isCustom(this.isCustom);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for TextbookFragment fields. Unset references stay null and unset booleans
   * stay false, and only build() checks anything.
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String title;

    private String publisher;

    private String description;

    private Image image;

    private boolean isSelected;

    private List<BasicTopic> basicTopics;

    private boolean isCurrent;

    private boolean isCustom;

    /**
     * Package-private, so callers outside the package start from builder() or toBuilder().
     */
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

    public Builder publisher(String publisher) {
      this.publisher = publisher;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder image(Image image) {
      this.image = image;
      return this;
    }

    /**
     * Edits the image rather than replacing it: starts from a builder of the current image, or an
     * empty one if none is set, lets the mutator change it, then stores the built result. With no
     * current image, the mutator must set __typename or Image.Builder.build() throws.
     */
    public Builder image(Mutator<Image.Builder> mutator) {
      // A null mutator fails here, before any builder is created.
      Utils.checkNotNull(mutator, "mutator == null");
      Image.Builder builder = this.image != null ? this.image.toBuilder() : Image.builder();
      mutator.accept(builder);
      this.image = builder.build();
      return this;
    }

    public Builder isSelected(boolean isSelected) {
      this.isSelected = isSelected;
      return this;
    }

    public Builder basicTopics(List<BasicTopic> basicTopics) {
      this.basicTopics = basicTopics;
      return this;
    }

    public Builder isCurrent(boolean isCurrent) {
      this.isCurrent = isCurrent;
      return this;
    }

    public Builder isCustom(boolean isCustom) {
      this.isCustom = isCustom;
      return this;
    }

    /**
     * Throws NullPointerException when __typename was never set; other fields pass through
     * unchecked.
     */
    public TextbookFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new TextbookFragment(__typename, id, title, publisher, description, image, isSelected, basicTopics, isCurrent, isCustom);
    }
  }

  /**
   * Reads a TextbookFragment from a response. The two nested mappers are created once per Mapper
   * and reused for every image and topic it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<TextbookFragment> {
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final BasicTopic.Mapper basicTopicFieldMapper = new BasicTopic.Mapper();

    @Override
    public TextbookFragment map(ResponseReader reader) {
      // Reads proceed in $responseFields index order, mirroring marshal().
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String publisher = reader.readString($responseFields[3]);
      final String description = reader.readString($responseFields[4]);
      // readObject passes a reader scoped to the image object, which imageFieldMapper turns into
      // an Image.
      final Image image = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Image>() {
        @Override
        public Image read(ResponseReader reader) {
          return imageFieldMapper.map(reader);
        }
      });
      // readBoolean yields a boxed value that is unboxed into this primitive local, so a null here
      // would throw NullPointerException.
      final boolean isSelected = reader.readBoolean($responseFields[6]);
      // Each list element is read as an object through the shared BasicTopic mapper, giving one
      // BasicTopic per element in response order.
      final List<BasicTopic> basicTopics = reader.readList($responseFields[7], new ResponseReader.ListReader<BasicTopic>() {
        @Override
        public BasicTopic read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<BasicTopic>() {
            @Override
            public BasicTopic read(ResponseReader reader) {
              return basicTopicFieldMapper.map(reader);
            }
          });
        }
      });
      final boolean isCurrent = reader.readBoolean($responseFields[8]);
      final boolean isCustom = reader.readBoolean($responseFields[9]);
      return new TextbookFragment(__typename, id, title, publisher, description, image, isSelected, basicTopics, isCurrent, isCustom);
    }
  }

  /**
   * Image selected inside the fragment: type name, URL, and optional width and height as Double.
   */
  public static class Image {
    /**
     * Indices 0 to 3 are shared by Image's Mapper and marshaller. width and height are double
     * fields, so they map to boxed Double and may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    final Double width;

    final Double height;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same rule as the outer constructor: only __typename must be non-null.
     */
    public Image(String __typename, String url, Double width, Double height) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.width = width;
      this.height = height;
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public Double width() {
      return this.width;
    }

    public Double height() {
      return this.height;
    }

    /**
     * Writes the four fields in index order; a null width or height is passed to writeDouble as
     * null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeDouble($responseFields[2], width);
          writer.writeDouble($responseFields[3], height);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "width=" + width + ", "
          + "height=" + height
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
        // Double.equals compares bit patterns, so here 0.0 and -0.0 differ and NaN equals NaN,
        // unlike the == operator.
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height));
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
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        // Double.hashCode folds the high and low halves of the bit pattern, which keeps it
        // consistent with Double.equals above.
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields into a fresh Builder; the outer Builder.image(Mutator) starts from
     * this.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .url(this.url)
        .width(this.width)
        .height(this.height);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String url;

      private Double width;

      private Double height;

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

      public Builder width(Double width) {
        this.width = width;
        return this;
      }

      public Builder height(Double height) {
        this.height = height;
        return this;
      }

      /**
       * Only __typename is required; url, width and height may stay null.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, url, width, height);
      }
    }

    /**
     * Holds no state; maps one image object by reading fields 0 to 3 in order.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final Double width = reader.readDouble($responseFields[2]);
        final Double height = reader.readDouble($responseFields[3]);
        return new Image(__typename, url, width, height);
      }
    }
  }

  /**
   * One topic in the textbook's basicTopics list, with its own selection flag, a short reference
   * back to a textbook, and grade and semester details.
   */
  public static class BasicTopic {
    /**
     * isSelected here takes only gradeId and semesterStatus, two fewer variables than the outer
     * isSelected. gradeLevel and semesterStatus are int fields read as nullable Integer. The field
     * order differs from the outer class, so index 5 here is textbook, not image.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSelected", "isSelected", new UnmodifiableMapBuilder<String, Object>(2)
          .put("gradeId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "gradeId")
          .build())
          .put("semesterStatus", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "semesterStatus")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isCustom", "isCustom", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("textbook", "textbook", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gradeSemesterInfo", "gradeSemesterInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("gradeLevel", "gradeLevel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("semesterStatus", "semesterStatus", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Primitive flag declared non-optional in the field list; it stays false if a Builder never
     * sets it.
     */
    final boolean isSelected;

    final String title;

    final boolean isCustom;

    /**
     * Nested textbook with only type name, ID and title; null when absent.
     */
    final Textbook textbook;

    final String gradeSemesterInfo;

    /**
     * Boxed, so a missing value stays null instead of becoming 0.
     */
    final Integer gradeLevel;

    final Integer semesterStatus;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Arguments follow this class's $responseFields order, which differs from the outer class;
     * only __typename is checked.
     */
    public BasicTopic(String __typename, String id, boolean isSelected, String title, boolean isCustom, Textbook textbook, String gradeSemesterInfo, Integer gradeLevel, Integer semesterStatus) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.isSelected = isSelected;
      this.title = title;
      this.isCustom = isCustom;
      this.textbook = textbook;
      this.gradeSemesterInfo = gradeSemesterInfo;
      this.gradeLevel = gradeLevel;
      this.semesterStatus = semesterStatus;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public boolean isSelected() {
      return this.isSelected;
    }

    public String title() {
      return this.title;
    }

    public boolean isCustom() {
      return this.isCustom;
    }

    public Textbook textbook() {
      return this.textbook;
    }

    public String gradeSemesterInfo() {
      return this.gradeSemesterInfo;
    }

    public Integer gradeLevel() {
      return this.gradeLevel;
    }

    public Integer semesterStatus() {
      return this.semesterStatus;
    }

    /**
     * Writes fields 0 to 8 in order; the textbook goes through its own marshaller, or is written
     * as null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeBoolean($responseFields[2], isSelected);
          writer.writeString($responseFields[3], title);
          writer.writeBoolean($responseFields[4], isCustom);
          writer.writeObject($responseFields[5], textbook != null ? textbook.marshaller() : null);
          writer.writeString($responseFields[6], gradeSemesterInfo);
          writer.writeInt($responseFields[7], gradeLevel);
          writer.writeInt($responseFields[8], semesterStatus);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BasicTopic{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "isSelected=" + isSelected + ", "
          + "title=" + title + ", "
          + "isCustom=" + isCustom + ", "
          + "textbook=" + textbook + ", "
          + "gradeSemesterInfo=" + gradeSemesterInfo + ", "
          + "gradeLevel=" + gradeLevel + ", "
          + "semesterStatus=" + semesterStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BasicTopic) {
        BasicTopic that = (BasicTopic) o;
        // Same pattern as the outer equals: __typename compared directly, references null-safely,
        // booleans by value. Integer.equals compares values, so two separately boxed 300s are
        // equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && this.isSelected == that.isSelected
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && this.isCustom == that.isCustom
         && ((this.textbook == null) ? (that.textbook == null) : this.textbook.equals(that.textbook))
         && ((this.gradeSemesterInfo == null) ? (that.gradeSemesterInfo == null) : this.gradeSemesterInfo.equals(that.gradeSemesterInfo))
         && ((this.gradeLevel == null) ? (that.gradeLevel == null) : this.gradeLevel.equals(that.gradeLevel))
         && ((this.semesterStatus == null) ? (that.semesterStatus == null) : this.semesterStatus.equals(that.semesterStatus));
      }
      return false;
    }

    /**
     * Covers the same nine fields in the same order as equals, multiplying by 1000003 before each
     * XOR.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isSelected).hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isCustom).hashCode();
        h *= 1000003;
        h ^= (textbook == null) ? 0 : textbook.hashCode();
        h *= 1000003;
        h ^= (gradeSemesterInfo == null) ? 0 : gradeSemesterInfo.hashCode();
        h *= 1000003;
        h ^= (gradeLevel == null) ? 0 : gradeLevel.hashCode();
        h *= 1000003;
        h ^= (semesterStatus == null) ? 0 : semesterStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all nine fields into a fresh Builder, sharing the same Textbook instance.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .isSelected(this.isSelected)
        .title(this.title)
        .isCustom(this.isCustom)
        .textbook(this.textbook)
        .gradeSemesterInfo(this.gradeSemesterInfo)
        .gradeLevel(this.gradeLevel)
        .semesterStatus(this.semesterStatus);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private boolean isSelected;

      private String title;

      private boolean isCustom;

      private Textbook textbook;

      private String gradeSemesterInfo;

      private Integer gradeLevel;

      private Integer semesterStatus;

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

      public Builder isSelected(boolean isSelected) {
        this.isSelected = isSelected;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder isCustom(boolean isCustom) {
        this.isCustom = isCustom;
        return this;
      }

      public Builder textbook(Textbook textbook) {
        this.textbook = textbook;
        return this;
      }

      /**
       * Works like the outer image(Mutator): edits a copy of the current textbook, or a fresh
       * builder, which then needs __typename before build() succeeds.
       */
      public Builder textbook(Mutator<Textbook.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Textbook.Builder builder = this.textbook != null ? this.textbook.toBuilder() : Textbook.builder();
        mutator.accept(builder);
        this.textbook = builder.build();
        return this;
      }

      public Builder gradeSemesterInfo(String gradeSemesterInfo) {
        this.gradeSemesterInfo = gradeSemesterInfo;
        return this;
      }

      public Builder gradeLevel(Integer gradeLevel) {
        this.gradeLevel = gradeLevel;
        return this;
      }

      public Builder semesterStatus(Integer semesterStatus) {
        this.semesterStatus = semesterStatus;
        return this;
      }

      public BasicTopic build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new BasicTopic(__typename, id, isSelected, title, isCustom, textbook, gradeSemesterInfo, gradeLevel, semesterStatus);
      }
    }

    /**
     * Reads one topic. Its Textbook mapper is created once and reused for every topic this mapper
     * reads, as the outer Mapper does for its list.
     */
    public static final class Mapper implements ResponseFieldMapper<BasicTopic> {
      final Textbook.Mapper textbookFieldMapper = new Textbook.Mapper();

      @Override
      public BasicTopic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Read order follows this class's array, so isSelected at index 2 comes before title at
        // index 3.
        final boolean isSelected = reader.readBoolean($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final boolean isCustom = reader.readBoolean($responseFields[4]);
        final Textbook textbook = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Textbook>() {
          @Override
          public Textbook read(ResponseReader reader) {
            return textbookFieldMapper.map(reader);
          }
        });
        final String gradeSemesterInfo = reader.readString($responseFields[6]);
        // readInt returns a boxed Integer that is stored as is, so a missing level stays null.
        final Integer gradeLevel = reader.readInt($responseFields[7]);
        final Integer semesterStatus = reader.readInt($responseFields[8]);
        return new BasicTopic(__typename, id, isSelected, title, isCustom, textbook, gradeSemesterInfo, gradeLevel, semesterStatus);
      }
    }
  }

  /**
   * Minimal textbook reference inside a topic: type name, ID and title only, with no flags or
   * nested objects.
   */
  public static class Textbook {
    /**
     * Three fields used by both Mapper and marshaller at indices 0 to 2; id goes through
     * CustomType.ID like the outer id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Textbook(String __typename, String id, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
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
          // The cast is needed because writeCustom takes the CustomTypeField built for index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Textbook{"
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
      if (o instanceof Textbook) {
        Textbook that = (Textbook) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with id and title both null and t the type name's hash, h becomes
      // ((1000003 XOR t) times 1000003) times 1000003, since each null adds 0 after its multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .title(this.title);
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

      /**
       * Only __typename is required; a null id and title pass through.
       */
      public Textbook build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Textbook(__typename, id, title);
      }
    }

    /**
     * Holds no state; reads fields 0 to 2 in order, and BasicTopic.Mapper uses it for each topic's
     * textbook.
     */
    public static final class Mapper implements ResponseFieldMapper<Textbook> {
      @Override
      public Textbook map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Converts the ID scalar through CustomType.ID, as the outer and topic ids are read.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new Textbook(__typename, id, title);
      }
    }
  }
}
