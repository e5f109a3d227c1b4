/*
 * Holds one EvaluationInfo object as selected by EvaluationAttributeInfoFragment. It has a
 * required __typename, an optional evaluationAttribute whose content comes from the spread
 * EvaluationAttributeFragment, and an optional list of evaluationValues, each with an id, a star
 * count and an optional student. Mapper walks the response top-down: it hands the nested object to
 * EvaluationAttribute.Mapper, each list item to EvaluationValue.Mapper, and each item's student to
 * Student.Mapper. marshaller() mirrors that walk with nested marshallers. Every class here is
 * immutable, with a Builder, toBuilder() and a cached toString and hashCode, and equality compares
 * field by field all the way down, list order included.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EvaluationAttributeInfoFragment implements GraphqlFragment {
  /**
   * Shared by Mapper and marshaller(): 0 is __typename, 1 the nullable evaluationAttribute object
   * and 2 the nullable evaluationValues list.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("evaluationAttribute", "evaluationAttribute", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("evaluationValues", "evaluationValues", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Query text of this fragment. The evaluationAttribute block only spreads
   * EvaluationAttributeFragment, which is why EvaluationAttribute holds a Fragments wrapper
   * instead of its own scalars. evaluationValues and student list their fields directly, so they
   * get classes of their own.
   */
  public static final String FRAGMENT_DEFINITION = "fragment EvaluationAttributeInfoFragment on EvaluationInfo {\n"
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
      + "}";

  final String __typename;

  final EvaluationAttribute evaluationAttribute;

  /**
   * Holds the list reference it was given, without copying it; it is null when the response has no
   * list.
   */
  final List<EvaluationValue> evaluationValues;

  /**
   * Cached toString text, built once from the final fields.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is written; both are volatile, so a thread that sees true also sees the
   * stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked; a null evaluationAttribute or evaluationValues is kept as null.
   */
  public EvaluationAttributeInfoFragment(String __typename, EvaluationAttribute evaluationAttribute, List<EvaluationValue> evaluationValues) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.evaluationAttribute = evaluationAttribute;
    this.evaluationValues = evaluationValues;
  }

  public String __typename() {
    return this.__typename;
  }

  public EvaluationAttribute evaluationAttribute() {
    return this.evaluationAttribute;
  }

  public List<EvaluationValue> evaluationValues() {
    return this.evaluationValues;
  }

  /**
   * Returns a callback; nothing is written until marshal is called on it.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeObject($responseFields[1], evaluationAttribute != null ? evaluationAttribute.marshaller() : null);
        // writeList receives the list and a callback. The callback writes each item as a nested
        // object through that item's own marshaller, so a two-item list produces two writeObject
        // calls, in list order.
        writer.writeList($responseFields[2], evaluationValues, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((EvaluationValue) $item).marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "EvaluationAttributeInfoFragment{"
        + "__typename=" + __typename + ", "
        + "evaluationAttribute=" + evaluationAttribute + ", "
        + "evaluationValues=" + evaluationValues
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EvaluationAttributeInfoFragment) {
      EvaluationAttributeInfoFragment that = (EvaluationAttributeInfoFragment) o;
      // The list is compared with List.equals, so the same values in a different order do not
      // count as equal.
      return this.__typename.equals(that.__typename)
       && ((this.evaluationAttribute == null) ? (that.evaluationAttribute == null) : this.evaluationAttribute.equals(that.evaluationAttribute))
       && ((this.evaluationValues == null) ? (that.evaluationValues == null) : this.evaluationValues.equals(that.evaluationValues));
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
      h ^= (evaluationAttribute == null) ? 0 : evaluationAttribute.hashCode();
      h *= 1000003;
      // List.hashCode depends on element order and on each EvaluationValue.hashCode, so reordering
      // the list changes this hash.
      h ^= (evaluationValues == null) ? 0 : evaluationValues.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Passes the same evaluationAttribute instance and the same list reference into the new builder.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .evaluationAttribute(this.evaluationAttribute)
      .evaluationValues(this.evaluationValues);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String __typename;

    private EvaluationAttribute evaluationAttribute;

    private List<EvaluationValue> evaluationValues;

    Builder() {
    }

    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder evaluationAttribute(EvaluationAttribute evaluationAttribute) {
      this.evaluationAttribute = evaluationAttribute;
      return this;
    }

    /**
     * Edits the nested attribute: it copies the current one or starts empty, applies the mutator,
     * then rebuilds. Starting empty, the mutator has to set both __typename and fragments, or
     * EvaluationAttribute.Builder.build throws.
     */
    public Builder evaluationAttribute(Mutator<EvaluationAttribute.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      EvaluationAttribute.Builder builder = this.evaluationAttribute != null ? this.evaluationAttribute.toBuilder() : EvaluationAttribute.builder();
      mutator.accept(builder);
      this.evaluationAttribute = builder.build();
      return this;
    }

    /**
     * There is no mutator overload for the list, so it can only be replaced as a whole.
     */
    public Builder evaluationValues(List<EvaluationValue> evaluationValues) {
      this.evaluationValues = evaluationValues;
      return this;
    }

    public EvaluationAttributeInfoFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new EvaluationAttributeInfoFragment(__typename, evaluationAttribute, evaluationValues);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<EvaluationAttributeInfoFragment> {
    /**
     * Nested mappers are created once per Mapper and reused for the object and for every list
     * item.
     */
    final EvaluationAttribute.Mapper evaluationAttributeFieldMapper = new EvaluationAttribute.Mapper();

    final EvaluationValue.Mapper evaluationValueFieldMapper = new EvaluationValue.Mapper();

    @Override
    public EvaluationAttributeInfoFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The nested object is built by the shared EvaluationAttribute.Mapper, which in turn reads
      // the spread fragment.
      final EvaluationAttribute evaluationAttribute = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<EvaluationAttribute>() {
        @Override
        public EvaluationAttribute read(ResponseReader reader) {
          return evaluationAttributeFieldMapper.map(reader);
        }
      });
      // readList calls the outer callback once per list element; each element is read as a nested
      // object and turned into an EvaluationValue by the shared mapper.
      final List<EvaluationValue> evaluationValues = reader.readList($responseFields[2], new ResponseReader.ListReader<EvaluationValue>() {
        @Override
        public EvaluationValue read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<EvaluationValue>() {
            @Override
            public EvaluationValue read(ResponseReader reader) {
              return evaluationValueFieldMapper.map(reader);
            }
          });
        }
      });
      return new EvaluationAttributeInfoFragment(__typename, evaluationAttribute, evaluationValues);
    }
  }

  /**
   * The evaluationAttribute object. Only __typename is a direct field; everything else arrives
   * through the spread EvaluationAttributeFragment held in fragments.
   */
  public static class EvaluationAttribute {
    /**
     * Only one descriptor, because the fragment's fields are read by Fragments.Mapper from the
     * same reader.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; this class has no nullable field.
     */
    public EvaluationAttribute(String __typename, Fragments fragments) {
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
          writer.writeString($responseFields[0], __typename);
          // The spread's fields are written into the same object right after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvaluationAttribute{"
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
      if (o instanceof EvaluationAttribute) {
        EvaluationAttribute that = (EvaluationAttribute) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The result is h = (1000003 ^ t)·1000003 ^ f, where t and f are the hashes of __typename
      // and fragments, with the product wrapping on int overflow.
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
        .__typename(this.__typename)
        .fragments(this.fragments);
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
       * Starting from an empty Fragments builder, the mutator has to set
       * evaluationAttributeFragment, or Fragments.Builder.build throws.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public EvaluationAttribute build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new EvaluationAttribute(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<EvaluationAttribute> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public EvaluationAttribute map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the spread from this same reader, so the fragment sees the same __typename key
        // that was just read here.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new EvaluationAttribute(__typename, fragments);
      }
    }

    /**
     * Wraps the single, required EvaluationAttributeFragment spread for the evaluationAttribute
     * object.
     */
    public static class Fragments {
      final EvaluationAttributeFragment evaluationAttributeFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(EvaluationAttributeFragment evaluationAttributeFragment) {
        this.evaluationAttributeFragment = Utils.checkNotNull(evaluationAttributeFragment, "evaluationAttributeFragment == null");
      }

      public EvaluationAttributeFragment evaluationAttributeFragment() {
        return this.evaluationAttributeFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object rather than
            // nesting them under a name.
            writer.writeFragment(evaluationAttributeFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "evaluationAttributeFragment=" + evaluationAttributeFragment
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
          return this.evaluationAttributeFragment.equals(that.evaluationAttributeFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field the result is 1000003 ^ e, where e is the inner fragment's hash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= evaluationAttributeFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .evaluationAttributeFragment(this.evaluationAttributeFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private EvaluationAttributeFragment evaluationAttributeFragment;

        Builder() {
        }

        public Builder evaluationAttributeFragment(EvaluationAttributeFragment evaluationAttributeFragment) {
          this.evaluationAttributeFragment = evaluationAttributeFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(evaluationAttributeFragment, "evaluationAttributeFragment == null");
          return new Fragments(evaluationAttributeFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition ties the spread to objects whose __typename is EvaluationAttribute;
         * readFragment uses it to decide whether the inner mapper applies.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"EvaluationAttribute"})))
        };

        final EvaluationAttributeFragment.Mapper evaluationAttributeFragmentFieldMapper = new EvaluationAttributeFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final EvaluationAttributeFragment evaluationAttributeFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EvaluationAttributeFragment>() {
            @Override
            public EvaluationAttributeFragment read(ResponseReader reader) {
              return evaluationAttributeFragmentFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null fragment with a NullPointerException.
          return new Fragments(evaluationAttributeFragment);
        }
      }
    }
  }

  /**
   * One element of evaluationValues: a required __typename, an ID, a boxed star count and an
   * optional nested student.
   */
  public static class EvaluationValue {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("star", "star", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("student", "student", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * A boxed Integer, so an absent star stays null instead of becoming 0.
     */
    final Integer star;

    final Student student;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; id, star and student are stored as given.
     */
    public EvaluationValue(String __typename, String id, Integer star, Student student) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.star = star;
      this.student = student;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Integer star() {
      return this.star;
    }

    public Student student() {
      return this.student;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], star);
          // Writes null for a missing student; otherwise the student's own marshaller fills the
          // nested object.
          writer.writeObject($responseFields[3], student != null ? student.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvaluationValue{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "star=" + star + ", "
          + "student=" + student
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EvaluationValue) {
        EvaluationValue that = (EvaluationValue) o;
        // Each nullable field is compared in a null-safe way, and student is compared through
        // Student.equals.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.star == null) ? (that.star == null) : this.star.equals(that.star))
         && ((this.student == null) ? (that.student == null) : this.student.equals(that.student));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        // Integer.hashCode is the value itself, so star 3 contributes 3, and a null star
        // contributes 0, the same as star 0; equals still tells null and 0 apart.
        h ^= (star == null) ? 0 : star.hashCode();
        h *= 1000003;
        h ^= (student == null) ? 0 : student.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Carries over the same student instance; it is not rebuilt.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .star(this.star)
        .student(this.student);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Integer star;

      private Student student;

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

      public Builder star(Integer star) {
        this.star = star;
        return this;
      }

      public Builder student(Student student) {
        this.student = student;
        return this;
      }

      /**
       * Edits the nested student by copying it or starting from a fresh builder. Starting fresh,
       * the mutator has to set __typename, the only field Student.Builder.build requires.
       */
      public Builder student(Mutator<Student.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Student.Builder builder = this.student != null ? this.student.toBuilder() : Student.builder();
        mutator.accept(builder);
        this.student = builder.build();
        return this;
      }

      /**
       * Only __typename is required; id, star and student may stay null.
       */
      public EvaluationValue build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new EvaluationValue(__typename, id, star, student);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<EvaluationValue> {
      /**
       * Created once and reused for the student of every list item this mapper reads.
       */
      final Student.Mapper studentFieldMapper = new Student.Mapper();

      @Override
      public EvaluationValue map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // readInt yields a boxed Integer, so a null from the response passes through unchanged.
        final Integer star = reader.readInt($responseFields[2]);
        // The nested student object is built by the shared Student.Mapper.
        final Student student = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Student>() {
          @Override
          public Student read(ResponseReader reader) {
            return studentFieldMapper.map(reader);
          }
        });
        return new EvaluationValue(__typename, id, star, student);
      }
    }
  }

  /**
   * The student nested in each EvaluationValue: a required __typename, an ID, and nullable name
   * and avatarUrl strings.
   */
  public static class Student {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the other three are stored as given.
     */
    public Student(String __typename, String id, String name, String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast to CustomTypeField is needed for writeCustom, because the array holds plain
          // ResponseField.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Student{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl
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
        // Null-safe per field: two null names match, while a null and a value do not.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With id, name and avatarUrl all null, each XOR with 0 is a no-op, so the result is
      // (1000003 ^ t)·1000003³ with wrap-around, where t is the __typename hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .avatarUrl(this.avatarUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String avatarUrl;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      /**
       * Only __typename is required; the other fields may stay null.
       */
      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id, name, avatarUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Student> {
      @Override
      public Student map(ResponseReader reader) {
        // Reads in descriptor order, matching marshaller(), with id read through the ID custom
        // type.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new Student(__typename, id, name, avatarUrl);
      }
    }
  }
}
