/*
 * Holds one point record from a GraphQL response as an immutable object built for the Apollo
 * client library. The Mapper reads the nine fields from a ResponseReader in the order of
 * $responseFields and passes them to the constructor, and marshaller() writes them back using the
 * same indices, so that array fixes the field order for both directions. The constructor rejects a
 * null __typename or description. toString and hashCode are computed on first use and cached.
 * Builder and toBuilder let callers make a new instance or a changed copy, since the fields
 * themselves cannot be reassigned.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PointRecordsFragment implements GraphqlFragment {
  /**
   * The fragment's query text; it selects the same nine fields in the same order as
   * $responseFields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment PointRecordsFragment on PointRecord {\n"
      + "  __typename\n"
      + "  rawBonusPoints\n"
      + "  bonusPoints\n"
      + "  category\n"
      + "  clazzId\n"
      + "  description\n"
      + "  gradeId\n"
      + "  teacherId\n"
      + "  termId\n"
      + "}";

  /**
   * Shared by marshal and map, which both address fields by position, so index 0 is __typename and
   * index 8 is termId. The fourth argument is the optional flag: it is true only for
   * rawBonusPoints, category and teacherId, which are also the only fields held in nullable types.
   * Reordering entries without changing both index users would pair values with the wrong fields.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("rawBonusPoints", "rawBonusPoints", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("bonusPoints", "bonusPoints", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("clazzId", "clazzId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("gradeId", "gradeId", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("teacherId", "teacherId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("termId", "termId", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final Integer rawBonusPoints;

  /**
   * Non-optional numeric fields are primitives, so they can never hold null.
   */
  final int bonusPoints;

  final String category;

  final int clazzId;

  final String description;

  final int gradeId;

  final Integer teacherId;

  final int termId;

  /**
   * The cache fields are transient, so Java serialization skips them. They are volatile, so a
   * value stored by one thread is seen by others. Two threads may both compute the value, but the
   * fields never change, so both get the same result.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a valid hash and cannot mark "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public PointRecordsFragment(@NotNull String __typename, @Nullable Integer rawBonusPoints,
      int bonusPoints, @Nullable String category, int clazzId, @NotNull String description,
      int gradeId, @Nullable Integer teacherId, int termId) {
    // Fails with the given message if __typename is null. The nullable arguments are stored as
    // passed.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.rawBonusPoints = rawBonusPoints;
    this.bonusPoints = bonusPoints;
    this.category = category;
    this.clazzId = clazzId;
    this.description = Utils.checkNotNull(description, "description == null");
    this.gradeId = gradeId;
    this.teacherId = teacherId;
    this.termId = termId;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable Integer rawBonusPoints() {
    return this.rawBonusPoints;
  }

  public int bonusPoints() {
    return this.bonusPoints;
  }

  public @Nullable String category() {
    return this.category;
  }

  public int clazzId() {
    return this.clazzId;
  }

  public @NotNull String description() {
    return this.description;
  }

  public int gradeId() {
    return this.gradeId;
  }

  public @Nullable Integer teacherId() {
    return this.teacherId;
  }

  public int termId() {
    return this.termId;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Each call returns a new writer that reads this instance's fields. Each field goes out with
    // the ResponseField at its index, so writers see the same names and optional flags as the
    // Mapper.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], rawBonusPoints);
        writer.writeInt($responseFields[2], bonusPoints);
        writer.writeString($responseFields[3], category);
        writer.writeInt($responseFields[4], clazzId);
        writer.writeString($responseFields[5], description);
        writer.writeInt($responseFields[6], gradeId);
        writer.writeInt($responseFields[7], teacherId);
        writer.writeInt($responseFields[8], termId);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Built only on the first call and then reused; safe to cache because every field it prints
      // is final.
      $toString = "PointRecordsFragment{"
        + "__typename=" + __typename + ", "
        + "rawBonusPoints=" + rawBonusPoints + ", "
        + "bonusPoints=" + bonusPoints + ", "
        + "category=" + category + ", "
        + "clazzId=" + clazzId + ", "
        + "description=" + description + ", "
        + "gradeId=" + gradeId + ", "
        + "teacherId=" + teacherId + ", "
        + "termId=" + termId
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PointRecordsFragment) {
      PointRecordsFragment that = (PointRecordsFragment) o;
      // The three optional fields use null-safe comparisons. __typename and description are
      // compared directly because the constructor guarantees they are non-null.
      return this.__typename.equals(that.__typename)
       && (this.rawBonusPoints == null ? that.rawBonusPoints == null : this.rawBonusPoints.equals(that.rawBonusPoints))
       && this.bonusPoints == that.bonusPoints
       && (this.category == null ? that.category == null : this.category.equals(that.category))
       && this.clazzId == that.clazzId
       && this.description.equals(that.description)
       && this.gradeId == that.gradeId
       && (this.teacherId == null ? that.teacherId == null : this.teacherId.equals(that.teacherId))
       && this.termId == that.termId;
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // For each field in declaration order, h is multiplied by 1000003 and then XORed with that
      // field's hash; a null field adds 0. Example: the first step gives 1 * 1000003 = 1000003,
      // XOR __typename.hashCode(). Later products overflow and wrap as normal int arithmetic.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (rawBonusPoints == null) ? 0 : rawBonusPoints.hashCode();
      h *= 1000003;
      h ^= bonusPoints;
      h *= 1000003;
      h ^= (category == null) ? 0 : category.hashCode();
      h *= 1000003;
      h ^= clazzId;
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= gradeId;
      h *= 1000003;
      h ^= (teacherId == null) ? 0 : teacherId.hashCode();
      h *= 1000003;
      h ^= termId;
      // The hash is stored before the flag is set. A thread that reads the volatile flag as true
      // is therefore sure to also see the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every current value into a fresh Builder. Setting values on that builder leaves this
   * instance unchanged.
   */
  public Builder toBuilder() {
    Builder builder = new Builder();
    builder.__typename = __typename;
    builder.rawBonusPoints = rawBonusPoints;
    builder.bonusPoints = bonusPoints;
    builder.category = category;
    builder.clazzId = clazzId;
    builder.description = description;
    builder.gradeId = gradeId;
    builder.teacherId = teacherId;
    builder.termId = termId;
    return builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A field never set keeps its Java default: 0 for the int fields and null for the others.
   * build() fails if __typename or description was never set.
   */
  public static final class Builder {
    private @NotNull String __typename;

    private @Nullable Integer rawBonusPoints;

    private int bonusPoints;

    private @Nullable String category;

    private int clazzId;

    private @NotNull String description;

    private int gradeId;

    private @Nullable Integer teacherId;

    private int termId;

    Builder() {
    }

    public Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder rawBonusPoints(@Nullable Integer rawBonusPoints) {
      this.rawBonusPoints = rawBonusPoints;
      return this;
    }

    public Builder bonusPoints(int bonusPoints) {
      this.bonusPoints = bonusPoints;
      return this;
    }

    public Builder category(@Nullable String category) {
      this.category = category;
      return this;
    }

    public Builder clazzId(int clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder description(@NotNull String description) {
      this.description = description;
      return this;
    }

    public Builder gradeId(int gradeId) {
      this.gradeId = gradeId;
      return this;
    }

    public Builder teacherId(@Nullable Integer teacherId) {
      this.teacherId = teacherId;
      return this;
    }

    public Builder termId(int termId) {
      this.termId = termId;
      return this;
    }

    public PointRecordsFragment build() {
      // These checks fail before construction starts, with the same messages the constructor would
      // give.
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(description, "description == null");
      return new PointRecordsFragment(__typename, rawBonusPoints, bonusPoints, category, clazzId, description, gradeId, teacherId, termId);
    }
  }

  /**
   * Turns one response object into a PointRecordsFragment, reading each field at its index in
   * $responseFields.
   */
  public static final class Mapper implements ResponseFieldMapper<PointRecordsFragment> {
    @Override
    public PointRecordsFragment map(ResponseReader reader) {
      String __typename = reader.readString($responseFields[0]);
      Integer rawBonusPoints = reader.readInt($responseFields[1]);
      // readInt returns an Integer. Assigning it to an int unboxes it, so a null read here, or at
      // clazzId, gradeId or termId, throws NullPointerException.
      int bonusPoints = reader.readInt($responseFields[2]);
      String category = reader.readString($responseFields[3]);
      int clazzId = reader.readInt($responseFields[4]);
      String description = reader.readString($responseFields[5]);
      int gradeId = reader.readInt($responseFields[6]);
      Integer teacherId = reader.readInt($responseFields[7]);
      int termId = reader.readInt($responseFields[8]);
      // A null __typename or description read from the response makes the constructor fail here.
      return new PointRecordsFragment(__typename, rawBonusPoints, bonusPoints, category, clazzId, description, gradeId, teacherId, termId);
    }
  }
}
