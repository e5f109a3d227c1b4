/*
 * Maps a Clazz selection that adds graduation data (a required boolean isGraduated and an optional
 * Integer graduatedYear) to immutable Java objects and back. Mapper pulls the five fields from a
 * ResponseReader by RESPONSE_FIELDS index, and the constructor checks only __typename.
 * marshaller() writes the fields out again in the same order. Builder and toBuilder() create or
 * copy instances, while equals, hashCode and toString cover all five fields and cache the last
 * two.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;

import java.util.Collections;

public class ClazzFragmentSwitch implements GraphqlFragment {
  /**
   * __typename and isGraduated are non-optional (fourth argument false), while id, name and
   * graduatedYear may be absent. That is why graduatedYear is a boxed Integer and isGraduated a
   * primitive.
   */
  static final ResponseField[] RESPONSE_FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isGraduated", "isGraduated", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("graduatedYear", "graduatedYear", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  public static final String FRAGMENT_DEFINITION = "fragment ClazzFragmentSwitch on Clazz {\n"
  		+ "  __typename\n"
  		+ "  id\n"
  		+ "  name\n"
  		+ "  isGraduated\n"
  		+ "  graduatedYear\n"
  		+ "}";

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile String $toString;

  final String __typename;

  final String id;

  final String name;

  /**
   * Primitive, so it always holds true or false and is never null.
   */
  final boolean isGraduated;

  final Integer graduatedYear;

  public ClazzFragmentSwitch(String __typename, String id, String name, boolean isGraduated,
      Integer graduatedYear) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.name = name;
    this.isGraduated = isGraduated;
    this.graduatedYear = graduatedYear;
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

  public boolean isGraduated() {
    return this.isGraduated;
  }

  /**
   * Boxed, so an absent year can come back as null.
   */
  public Integer graduatedYear() {
    return this.graduatedYear;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString(RESPONSE_FIELDS[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
        writer.writeString(RESPONSE_FIELDS[2], name);
        writer.writeBoolean(RESPONSE_FIELDS[3], isGraduated);
        // graduatedYear is passed through even when it is null.
        writer.writeInt(RESPONSE_FIELDS[4], graduatedYear);
      }
    };
  }

  @Override
  public String toString() {
    // Cached after first use; the fields are final, so the text never goes stale.
    if (this.$toString == null) {
      this.$toString = "ClazzFragmentSwitch{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "isGraduated=" + isGraduated + ", "
        + "graduatedYear=" + graduatedYear
        + "}";
    }
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClazzFragmentSwitch) {
      ClazzFragmentSwitch that = (ClazzFragmentSwitch) o;
      // isGraduated is compared by value with ==, while graduatedYear uses a null-safe
      // Integer.equals.
      return this.__typename.equals(that.__typename)
       && (this.id == null ? that.id == null : this.id.equals(that.id))
       && (this.name == null ? that.name == null : this.name.equals(that.name))
       && this.isGraduated == that.isGraduated
       && (this.graduatedYear == null ? that.graduatedYear == null : this.graduatedYear.equals(that.graduatedYear));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once. h starts at 1, and for each field it is multiplied by 1000003 and then XORed
    // with that field's hash, so a __typename of "a" (hash 97) gives 999970 after the first step.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (this.id == null) ? 0 : this.id.hashCode();
      h *= 1000003;
      h ^= (this.name == null) ? 0 : this.name.hashCode();
      h *= 1000003;
      // Boxing the flag brings in Boolean.hashCode, which is 1231 for true and 1237 for false, so
      // the two states add different bits. A null graduatedYear contributes 0.
      h ^= Boolean.valueOf(this.isGraduated).hashCode();
      h *= 1000003;
      h ^= (this.graduatedYear == null) ? 0 : this.graduatedYear.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  /**
   * Creates a builder with all of the values of current instance
   */
  public Builder toBuilder() {
    // Copies all five fields, the primitive flag included, so build() on the result recreates an
    // equal instance.
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .name(this.name)
      .isGraduated(this.isGraduated)
      .graduatedYear(this.graduatedYear);
  }

  /**
   * Creates a builder for {@link ClazzFragmentSwitch}
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String __typename;

    private String id;

    private String name;

    /**
     * Defaults to false when isGraduated(...) is never called, so build() succeeds without it.
     */
    private boolean isGraduated;

    private Integer graduatedYear;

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

    public Builder isGraduated(boolean isGraduated) {
      this.isGraduated = isGraduated;
      return this;
    }

    public Builder graduatedYear(Integer graduatedYear) {
      this.graduatedYear = graduatedYear;
      return this;
    }

    /**
     * Only a missing __typename makes this throw.
     */
    public ClazzFragmentSwitch build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new ClazzFragmentSwitch(__typename, id, name, isGraduated, graduatedYear);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<ClazzFragmentSwitch> {
    public ClazzFragmentSwitch map(ResponseReader reader) {
      // Reads follow RESPONSE_FIELDS order, 0 through 4, matching marshaller().
      final String __typename = reader.readString(RESPONSE_FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);

      final String name = reader.readString(RESPONSE_FIELDS[2]);

      final boolean isGraduated = reader.readBoolean(RESPONSE_FIELDS[3]);

      final Integer graduatedYear = reader.readInt(RESPONSE_FIELDS[4]);

      return new ClazzFragmentSwitch(__typename, id, name, isGraduated, graduatedYear);
    }
  }
}
