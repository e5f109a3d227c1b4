/*
 * Pairs a required studentId with a required list of EvaluationValueInput objects and an optional
 * clientMutationId as a GraphQL input object. marshaller() writes the ID, then the list by
 * delegating to each element's own marshaller, then clientMutationId only if it is defined.
 * Builder.build() rejects a null studentId or list. equals and hashCode cover all three fields,
 * and the hash is cached after the first call.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

/**
 * 관찰 기록 수정 Form
 */
public final class UpdateEvaluationValueInput implements InputType {
  /**
   * 영유아 ID
   */
  private final String studentId;

  /**
   * Required and held as a plain List rather than an Input, so it is always written; an empty list
   * is allowed and becomes an empty array.
   */
  private final List<EvaluationValueInput> evaluationValueInputs;

  private final Input<String> clientMutationId;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  UpdateEvaluationValueInput(String studentId, List<EvaluationValueInput> evaluationValueInputs,
      Input<String> clientMutationId) {
    this.studentId = studentId;
    this.evaluationValueInputs = evaluationValueInputs;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 영유아 ID
   */
  public String studentId() {
    return this.studentId;
  }

  /**
   * 관찰 기록 Form
   */
  public List<EvaluationValueInput> evaluationValueInputs() {
    // Returns the same list object the builder received, not a copy.
    return this.evaluationValueInputs;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("studentId", CustomType.ID, studentId);
        // Unlike the optional field, the list is written unconditionally, because build() rejected
        // a null list.
        writer.writeList("evaluationValueInputs", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (EvaluationValueInput $item : evaluationValueInputs) {
              // Each element writes itself through its own marshaller; a null element becomes a
              // null object in the output.
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      // List.hashCode combines element hashes in order, so the same elements in a different order
      // compare unequal and usually hash differently.
      h ^= evaluationValueInputs.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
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
    if (o instanceof UpdateEvaluationValueInput) {
      UpdateEvaluationValueInput that = (UpdateEvaluationValueInput) o;
      return this.studentId.equals(that.studentId)
       && this.evaluationValueInputs.equals(that.evaluationValueInputs)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String studentId;

    /**
     * Has no default, unlike clientMutationId, so build() fails until a list is set.
     */
    private List<EvaluationValueInput> evaluationValueInputs;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 영유아 ID
     */
    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    /**
     * 관찰 기록 Form
     */
    public Builder evaluationValueInputs(List<EvaluationValueInput> evaluationValueInputs) {
      // Stores the given list as it is; null is caught only later, in build().
      this.evaluationValueInputs = evaluationValueInputs;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateEvaluationValueInput build() {
      Utils.checkNotNull(studentId, "studentId == null");
      // Checked after studentId, so when both are missing the message names studentId.
      Utils.checkNotNull(evaluationValueInputs, "evaluationValueInputs == null");
      return new UpdateEvaluationValueInput(studentId, evaluationValueInputs, clientMutationId);
    }
  }
}
