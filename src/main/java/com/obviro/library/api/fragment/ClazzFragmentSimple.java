/*
 * Models a Clazz selection with a required __typename, an optional id and name, and an optional
 * nested Grade object, and moves it between Apollo response data and immutable Java objects.
 * Mapper reads the top-level fields and hands the grade sub-object to a Grade.Mapper through
 * readObject. marshaller() writes the same fields back out, delegating to Grade's own marshaller.
 * Grade repeats the outer pattern for its three fields, with its own RESPONSE_FIELDS, Builder and
 * Mapper. Builders collect values unchecked until build(), which insists only on __typename, and
 * equals, hashCode and toString cover every field and cache their results.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;

import java.util.Collections;

public class ClazzFragmentSimple implements GraphqlFragment {
  /**
   * Only __typename is non-optional (fourth argument false). id is read and written as the
   * schema's ID custom type, and grade is an object whose fields come from Grade.RESPONSE_FIELDS.
   */
  static final ResponseField[] RESPONSE_FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("grade", "grade", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The nested grade block in this text lists the same fields as Grade.RESPONSE_FIELDS.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ClazzFragmentSimple on Clazz {\n"
  		+ "  __typename\n"
  		+ "  id\n"
  		+ "  name\n"
  		+ "  grade {\n"
  		+ "    __typename\n"
  		+ "    id\n"
  		+ "    name\n"
  		+ "  }\n"
  		+ "}";

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile String $toString;

  final String __typename;

  final String id;

  final String name;

  final Grade grade;

  /**
   * Only __typename is checked, so id, name and grade may stay null, matching the optional fields.
   */
  public ClazzFragmentSimple(String __typename, String id, String name, Grade grade) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.name = name;
    this.grade = grade;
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

  public Grade grade() {
    return this.grade;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString(RESPONSE_FIELDS[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
        writer.writeString(RESPONSE_FIELDS[2], name);
        // A null grade is written as a null object rather than by calling a marshaller on it.
        writer.writeObject(RESPONSE_FIELDS[3], grade != null ? grade.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Cached after the first call; grade contributes its own cached Grade{...} text.
    if (this.$toString == null) {
      this.$toString = "ClazzFragmentSimple{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "grade=" + grade
        + "}";
    }
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClazzFragmentSimple) {
      ClazzFragmentSimple that = (ClazzFragmentSimple) o;
      // Optional fields count null against null as equal. grade is compared with Grade.equals, so
      // two separately mapped but identical grades match.
      return this.__typename.equals(that.__typename)
       && (this.id == null ? that.id == null : this.id.equals(that.id))
       && (this.name == null ? that.name == null : this.name.equals(that.name))
       && (this.grade == null ? that.grade == null : this.grade.equals(that.grade));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-and-XOR scheme as Grade, with 0 used for each null field
    // so that equal objects hash alike. grade.hashCode() is itself cached.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (this.id == null) ? 0 : this.id.hashCode();
      h *= 1000003;
      h ^= (this.name == null) ? 0 : this.name.hashCode();
      h *= 1000003;
      h ^= (this.grade == null) ? 0 : this.grade.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  /**
   * Creates a builder with all of the values of current instance
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .name(this.name)
      .grade(this.grade);
  }

  /**
   * Creates a builder for {@link ClazzFragmentSimple}
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String __typename;

    private String id;

    private String name;

    private Grade grade;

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

    public Builder grade(Grade grade) {
      this.grade = grade;
      return this;
    }

    /**
     * Changes the grade instead of replacing it: it starts from the current grade's builder or an
     * empty one, lets the mutator change it, and then rebuilds. With no grade set yet, the mutator
     * must supply __typename, or Grade.Builder.build() throws.
     */
    public Builder grade(Mutator<Grade.Builder> grade) {
      Utils.checkNotNull(grade, "mutator == null");
      Grade.Builder builder = this.grade != null ? this.grade.toBuilder() : Grade.builder();
      grade.accept(builder);
      this.grade = builder.build();
      return this;
    }

    public ClazzFragmentSimple build() {
      // Only __typename is required; the other fields pass through as set, null included.
      Utils.checkNotNull(__typename, "__typename == null");
      return new ClazzFragmentSimple(__typename, id, name, grade);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<ClazzFragmentSimple> {
    /**
     * One Grade.Mapper per outer Mapper, reused on every map call.
     */
    final Grade.Mapper gradeFieldMapper = new Grade.Mapper();

    public ClazzFragmentSimple map(ResponseReader reader) {
      final String __typename = reader.readString(RESPONSE_FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);

      final String name = reader.readString(RESPONSE_FIELDS[2]);

      // readObject calls this reader for the nested grade object, and the reader passed in reads
      // that object's own fields, so Grade.Mapper's indices refer to Grade.RESPONSE_FIELDS.
      final Grade grade = reader.readObject(RESPONSE_FIELDS[3], new ResponseReader.ObjectReader<Grade>() {
        @Override
        public Grade read(ResponseReader reader) {
          return gradeFieldMapper.map(reader);
        }
      });

      return new ClazzFragmentSimple(__typename, id, name, grade);
    }
  }

  /**
   * Immutable grade sub-object of the Clazz selection, following the same construct, marshal,
   * compare and cache pattern as the outer class.
   */
  public static class Grade {
    /**
     * Shadows the outer RESPONSE_FIELDS inside Grade, so every index used in Grade and its Mapper
     * points into this three-entry array.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final String id;

    final String name;

    /**
     * Requires only __typename; id and name may be null.
     */
    public Grade(String __typename, String id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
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

    /**
     * Called from the outer marshaller when a grade is present, and writes the three fields in
     * array order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
          writer.writeString(RESPONSE_FIELDS[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Grade{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Grade) {
        Grade that = (Grade) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, a __typename of "a" (hash 97) makes the first step 1000003 ^ 97 = 999970. The
      // flag is set after the value, so a reader that sees it set gets the stored hash.
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    /**
     * Creates a builder with all of the values of current instance
     */
    public Builder toBuilder() {
      // The copy starts from the same field values. Changing the builder leaves this Grade
      // untouched because its fields are final.
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name);
    }

    /**
     * Creates a builder for {@link Grade}
     */
    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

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

      /**
       * Throws when __typename was never set.
       */
      public Grade build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Grade(__typename, id, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Grade> {
      public Grade map(ResponseReader reader) {
        // The reader here is the one readObject supplies for the grade object, so these reads use
        // Grade's field definitions.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);

        final String name = reader.readString(RESPONSE_FIELDS[2]);

        return new Grade(__typename, id, name);
      }
    }
  }
}
