/*
 * Packs three optional values, two ids and an integer star, into a GraphQL input object. Every
 * field is an Input that starts absent in the Builder, and build() checks none of them, so an
 * instance can hold any mix of set, null and unset values. marshaller() emits only the fields
 * whose Input is defined: the two ids as custom ID scalars and star as an int. equals() and
 * hashCode() cover all three fields, and the hash is cached after its first use.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class EvaluationValueInput implements InputType {
  private final Input<String> evaluationAttributeId;

  private final Input<String> studentId;

  private final Input<Integer> star;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  EvaluationValueInput(Input<String> evaluationAttributeId, Input<String> studentId,
      Input<Integer> star) {
    this.evaluationAttributeId = evaluationAttributeId;
    this.studentId = studentId;
    this.star = star;
  }

  /**
   * 评价属性id
   */
  public String evaluationAttributeId() {
    return this.evaluationAttributeId.value;
  }

  /**
   * 幼儿id
   */
  public String studentId() {
    return this.studentId.value;
  }

  /**
   * 星级
   */
  public Integer star() {
    return this.star.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // A field given null through a plain setter is still defined, so it is written as an
        // explicit null; only a field never set, or set to an absent Input, is skipped.
        if (evaluationAttributeId.defined) {
          writer.writeCustom("evaluationAttributeId", CustomType.ID, evaluationAttributeId.value != null ? evaluationAttributeId.value : null);
        }
        if (studentId.defined) {
          writer.writeCustom("studentId", CustomType.ID, studentId.value != null ? studentId.value : null);
        }
        if (star.defined) {
          writer.writeInt("star", star.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Folds the three field hashes in order: h starts at 1 and is multiplied by 1000003 before
    // each XOR, so after the first step h is 1000003 XOR the first field's hash, and swapping two
    // field values changes the result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= evaluationAttributeId.hashCode();
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= star.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EvaluationValueInput) {
      EvaluationValueInput that = (EvaluationValueInput) o;
      return this.evaluationAttributeId.equals(that.evaluationAttributeId)
       && this.studentId.equals(that.studentId)
       && this.star.equals(that.star);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> evaluationAttributeId = Input.absent();

    private Input<String> studentId = Input.absent();

    private Input<Integer> star = Input.absent();

    Builder() {
    }

    /**
     * 评价属性id
     */
    public Builder evaluationAttributeId(String evaluationAttributeId) {
      // Input.fromNullable marks the field as defined even when the argument is null, which
      // differs from leaving the field unset.
      this.evaluationAttributeId = Input.fromNullable(evaluationAttributeId);
      return this;
    }

    /**
     * 幼儿id
     */
    public Builder studentId(String studentId) {
      this.studentId = Input.fromNullable(studentId);
      return this;
    }

    /**
     * 星级
     */
    public Builder star(Integer star) {
      this.star = Input.fromNullable(star);
      return this;
    }

    /**
     * 评价属性id
     */
    public Builder evaluationAttributeIdInput(Input<String> evaluationAttributeId) {
      this.evaluationAttributeId = Utils.checkNotNull(evaluationAttributeId, "evaluationAttributeId == null");
      return this;
    }

    /**
     * 幼儿id
     */
    public Builder studentIdInput(Input<String> studentId) {
      this.studentId = Utils.checkNotNull(studentId, "studentId == null");
      return this;
    }

    /**
     * 星级
     */
    public Builder starInput(Input<Integer> star) {
      // The Input-taking setters reject a null wrapper but accept an absent Input, which puts the
      // field back into the unset, omitted state.
      this.star = Utils.checkNotNull(star, "star == null");
      return this;
    }

    /**
     * No field is required, so build() on a fresh Builder gives an object whose marshaller writes
     * nothing.
     */
    public EvaluationValueInput build() {
      return new EvaluationValueInput(evaluationAttributeId, studentId, star);
    }
  }
}
