/*
 * Holds the data selected by a GraphQL fragment on a video: scalar fields, a list of students, and
 * one nested image, each as an immutable value object. Mapper reads the fields from a
 * ResponseReader by position in $responseFields and hands the students list and the image object
 * to the Student and Image mappers. marshaller() writes the same fields back through a
 * ResponseWriter in the same order. Builders and toBuilder() make changed copies, and equals,
 * hashCode and toString cover every field. __typename is the one field that may not be null, and
 * every constructor and build() rejects a null there.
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

public class VideoFragment implements GraphqlFragment {
  /**
   * Mapper.map and marshaller() both address these entries by index (0 __typename, 1 id, 2 url, 3
   * rotation, 4 duration, 5 students, 6 image), so reordering or inserting an entry means updating
   * both. The boolean argument is nullability: only __typename is declared non-null. id is handled
   * as the ID custom type rather than as a plain string.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("students", "students", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The query text for this fragment; its selections must stay in step with $responseFields here
   * and in Student and Image, e.g. the image block selects exactly the six fields Image reads.
   */
  public static final String FRAGMENT_DEFINITION = "fragment VideoFragment on Video {\n"
      + "  __typename\n"
      + "  id\n"
      + "  url\n"
      + "  rotation\n"
      + "  duration\n"
      + "  students {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "  image {\n"
      + "    __typename\n"
      + "    id\n"
      + "    rotation\n"
      + "    url\n"
      + "    width\n"
      + "    height\n"
      + "  }\n"
      + "}";

  final String __typename;

  final String id;

  final String url;

  final Integer rotation;

  final Integer duration;

  final List<Student> students;

  final Image image;

  /**
   * Lazily built string cache; transient keeps it out of serialization, and volatile makes a value
   * written by one thread visible to others. Two threads may both build it, but they produce the
   * same string because every field is final.
   */
  private transient volatile String $toString;

  /**
   * Meaningful only once $hashCodeMemoized is true; a separate flag is needed because 0 is a valid
   * hash and cannot mark "not computed".
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked; every other argument may be null. The students list reference is
   * stored as passed, so a caller that later changes that list changes this object's contents and
   * its equals result.
   */
  public VideoFragment(String __typename, String id, String url, Integer rotation, Integer duration, List<Student> students, Image image) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.url = url;
    this.rotation = rotation;
    this.duration = duration;
    this.students = students;
    this.image = image;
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

  public Integer duration() {
    return this.duration;
  }

  public List<Student> students() {
    return this.students;
  }

  public Image image() {
    return this.image;
  }

  /**
   * Returns a new marshaller on each call that captures this instance's fields and writes them in
   * the index order of $responseFields.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], url);
        writer.writeInt($responseFields[3], rotation);
        writer.writeInt($responseFields[4], duration);
        // Each element is cast to Student and written through its own marshaller, so the list must
        // hold only Student objects.
        writer.writeList($responseFields[5], students, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((Student) $item).marshaller());
            }
          }
        });
        // A null image is written as a null object; without the check, image.marshaller() would
        // throw a NullPointerException.
        writer.writeObject($responseFields[6], image != null ? image.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built once and then reused; the students list and the image are printed through their own
    // toString methods.
    if ($toString == null) {
      $toString = "VideoFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "url=" + url + ", "
        + "rotation=" + rotation + ", "
        + "duration=" + duration + ", "
        + "students=" + students + ", "
        + "image=" + image
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VideoFragment) {
      VideoFragment that = (VideoFragment) o;
      // __typename is compared directly because the constructor guarantees it is non-null; every
      // other field counts as equal when both sides are null.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
       && ((this.rotation == null) ? (that.rotation == null) : this.rotation.equals(that.rotation))
       && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
       && ((this.students == null) ? (that.students == null) : this.students.equals(that.students))
       && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in the
    // field's hash, with null adding 0. For example, if only __typename is set, with hash t, then
    // h = (1000003 ^ t) followed by six multiplications by 1000003. Overflow wraps silently in int
    // arithmetic. The fields used are the same ones equals compares, so equal objects get equal
    // hashes.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (url == null) ? 0 : url.hashCode();
      h *= 1000003;
      h ^= (rotation == null) ? 0 : rotation.hashCode();
      h *= 1000003;
      h ^= (duration == null) ? 0 : duration.hashCode();
      h *= 1000003;
      h ^= (students == null) ? 0 : students.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : image.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies references, not contents: the new builder shares this object's students list and Image
   * instance.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .url(this.url)
      .rotation(this.rotation)
      .duration(this.duration)
      .students(this.students)
      .image(this.image);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every field starts as null; build() rejects the result only if __typename is still null.
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String url;

    private Integer rotation;

    private Integer duration;

    private List<Student> students;

    private Image image;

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

    public Builder duration(Integer duration) {
      this.duration = duration;
      return this;
    }

    public Builder students(List<Student> students) {
      this.students = students;
      return this;
    }

    public Builder image(Image image) {
      this.image = image;
      return this;
    }

    /**
     * Edits the image in place within the builder: it starts from a builder of the current image,
     * or from an empty one if none is set. It runs the mutator and rebuilds immediately, so when
     * starting empty the mutator must set __typename or Image.Builder.build() throws.
     */
    public Builder image(Mutator<Image.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Image.Builder builder = this.image != null ? this.image.toBuilder() : Image.builder();
      mutator.accept(builder);
      this.image = builder.build();
      return this;
    }

    public VideoFragment build() {
      // Fails with the same message the constructor would give, before any object is created.
      Utils.checkNotNull(__typename, "__typename == null");
      return new VideoFragment(__typename, id, url, rotation, duration, students, image);
    }
  }

  /**
   * The two nested mappers have no fields of their own, so one instance of each is created per
   * Mapper and reused for every item and call.
   */
  public static final class Mapper implements ResponseFieldMapper<VideoFragment> {
    final Student.Mapper studentFieldMapper = new Student.Mapper();

    final Image.Mapper imageFieldMapper = new Image.Mapper();

    @Override
    public VideoFragment map(ResponseReader reader) {
      // Reads by the same indices marshaller() writes; the constructor throws if the response
      // lacks __typename.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String url = reader.readString($responseFields[2]);
      final Integer rotation = reader.readInt($responseFields[3]);
      final Integer duration = reader.readInt($responseFields[4]);
      // Each list element is read as an object and turned into a Student by studentFieldMapper.
      final List<Student> students = reader.readList($responseFields[5], new ResponseReader.ListReader<Student>() {
        @Override
        public Student read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Student>() {
            @Override
            public Student read(ResponseReader reader) {
              return studentFieldMapper.map(reader);
            }
          });
        }
      });
      final Image image = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Image>() {
        @Override
        public Image read(ResponseReader reader) {
          return imageFieldMapper.map(reader);
        }
      });
      return new VideoFragment(__typename, id, url, rotation, duration, students, image);
    }
  }

  /**
   * An element of the students list: just a type name and an ID, following the same field table,
   * marshal, equals, hashCode and builder pattern as the outer class.
   */
  public static class Student {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * As in the outer class, only __typename is required; id may be null.
     */
    public Student(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Student{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Student) {
        Student that = (Student) o;
        // Safe to call equals on __typename directly because the constructor rejects null there.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the outer hash over two fields: with __typename hash t and a null id, h =
      // (1000003 ^ t) * 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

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

      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id);
      }
    }

    /**
     * Reads index 0 then index 1, matching the order in which marshaller() writes them.
     */
    public static final class Mapper implements ResponseFieldMapper<Student> {
      @Override
      public Student map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Student(__typename, id);
      }
    }
  }

  /**
   * The nested image: its ID, rotation, url, and width and height as doubles, using the same
   * pattern as Student.
   */
  public static class Image {
    /**
     * The order here differs from the outer table: rotation is index 2 and url is index 3, so
     * Image's marshaller and Mapper must use these indices and not the outer ones.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Integer rotation;

    final String url;

    final Double width;

    final Double height;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; rotation, width and height may be null to mean the value is
     * absent.
     */
    public Image(String __typename, String id, Integer rotation, String url, Double width, Double height) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.rotation = rotation;
      this.url = url;
      this.width = width;
      this.height = height;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Integer rotation() {
      return this.rotation;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], rotation);
          writer.writeString($responseFields[3], url);
          // Width and height go out as doubles at indices 4 and 5, matching readDouble in Mapper.
          writer.writeDouble($responseFields[4], width);
          writer.writeDouble($responseFields[5], height);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "rotation=" + rotation + ", "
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
        // Double.equals compares bit patterns, so two NaN widths count as equal while 0.0 and -0.0
        // do not; hashCode below follows the same rule.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.rotation == null) ? (that.rotation == null) : this.rotation.equals(that.rotation))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme over all six fields, each null adding 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (rotation == null) ? 0 : rotation.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all six field values into a new builder, so a changed copy keeps any field that is
     * not overwritten.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .rotation(this.rotation)
        .url(this.url)
        .width(this.width)
        .height(this.height);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Integer rotation;

      private String url;

      private Double width;

      private Double height;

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

      public Builder rotation(Integer rotation) {
        this.rotation = rotation;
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
       * Rejects a missing __typename here; this is also what the outer Builder.image(Mutator)
       * depends on when it starts from an empty builder.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, id, rotation, url, width, height);
      }
    }

    /**
     * Reads the six fields by the indices of Image's own table, so url comes from index 3 and
     * rotation from index 2.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer rotation = reader.readInt($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        final Double width = reader.readDouble($responseFields[4]);
        final Double height = reader.readDouble($responseFields[5]);
        return new Image(__typename, id, rotation, url, width, height);
      }
    }
  }
}
