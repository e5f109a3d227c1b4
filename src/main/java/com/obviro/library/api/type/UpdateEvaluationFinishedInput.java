/*
 * Holds a required evaluationId and an optional clientMutationId as a GraphQL input object,
 * serialized by marshaller() and built through Builder, whose build() fails when evaluationId is
 * missing.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 관찰 기록 종료 Form
 */
public final class UpdateEvaluationFinishedInput implements InputType {
  /**
   * 관찰 기록 ID
   */
  private final String evaluationId;

  /**
   * Starts absent in the builder and is written only once defined.
   */
  private final Input<String> clientMutationId;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  UpdateEvaluationFinishedInput(String evaluationId, Input<String> clientMutationId) {
    this.evaluationId = evaluationId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 관찰 기록 ID
   */
  public String evaluationId() {
    return this.evaluationId;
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
        // evaluationId is never null here because build() checked it; it is written as an ID
        // custom scalar.
        writer.writeCustom("evaluationId", CustomType.ID, evaluationId);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // For example, if evaluationId were "a", whose hash is 97, the first step gives 1 * 1000003
      // = 1000003, then 1000003 ^ 97 = 999970. That value is multiplied by 1000003 with int
      // wraparound and XORed with the hash of the clientMutationId Input.
      int h = 1;
      h *= 1000003;
      h ^= evaluationId.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      // The hash is stored before the flag, so a thread that sees the flag never reads an unset 0.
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
    if (o instanceof UpdateEvaluationFinishedInput) {
      UpdateEvaluationFinishedInput that = (UpdateEvaluationFinishedInput) o;
      return this.evaluationId.equals(that.evaluationId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String evaluationId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 관찰 기록 ID
     */
    public Builder evaluationId(String evaluationId) {
      this.evaluationId = evaluationId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Lets a caller pass Input.absent() to drop a value set earlier; a null wrapper is rejected.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateEvaluationFinishedInput build() {
      // Only evaluationId is required; clientMutationId defaults to absent, so a builder with just
      // evaluationId set is enough.
      Utils.checkNotNull(evaluationId, "evaluationId == null");
      return new UpdateEvaluationFinishedInput(evaluationId, clientMutationId);
    }
  }
}
