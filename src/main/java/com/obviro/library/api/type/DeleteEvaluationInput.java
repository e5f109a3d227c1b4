/*
 * Holds the arguments for a GraphQL mutation input and writes them out as input fields: a required
 * evaluationId sent as an ID scalar, and an optional clientMutationId. A caller fills a Builder,
 * whose build() rejects a missing evaluationId and then calls the package-private constructor.
 * marshaller() later writes the immutable result to an InputFieldWriter. clientMutationId is kept
 * in an Apollo Input wrapper, so an unset value is left out of the request while an explicit null
 * is still sent. hashCode is computed once and cached in two volatile fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class DeleteEvaluationInput implements InputType {
  private final String evaluationId;

  private final Input<String> clientMutationId;

  /**
   * Cached hash, meaningful only after $hashCodeMemoized has been set to true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteEvaluationInput(String evaluationId, Input<String> clientMutationId) {
    this.evaluationId = evaluationId;
    this.clientMutationId = clientMutationId;
  }

  public String evaluationId() {
    return this.evaluationId;
  }

  /**
   * A unique identifier for the client performing the mutation.
   */
  public String clientMutationId() {
    // Returns null both when the field was never set and when it was set to null, so the getter
    // cannot tell those apart; marshal checks the defined flag instead.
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
        writer.writeCustom("evaluationId", CustomType.ID, evaluationId);
        // An absent input is skipped, so the key is left out of the request rather than written as
        // null.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Multiply-then-xor with 1000003: the first step turns 1 into 1000003, which is then xored
      // with evaluationId's hash. Later products wrap on int overflow, which does no harm to a
      // hash.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= evaluationId.hashCode();
      h$ *= 1000003;
      h$ ^= clientMutationId.hashCode();
      // The value is stored before the flag. Because both fields are volatile, a thread that sees
      // the flag as true also sees the finished hash. Two threads making a first call at the same
      // time may both compute it, and they get the same number.
      $hashCode = h$;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteEvaluationInput) {
      DeleteEvaluationInput that = (DeleteEvaluationInput) o;
      // evaluationId is dereferenced without a null check, which relies on build() having rejected
      // null.
      return this.evaluationId.equals(that.evaluationId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String evaluationId;

    /**
     * Starts absent, so a builder that never sets it produces input that omits the field.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder evaluationId(String evaluationId) {
      this.evaluationId = evaluationId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // fromNullable marks the input as defined even for null, so passing null here sends an
      // explicit null instead of dropping the field.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // A null wrapper is rejected because marshal, hashCode and equals all dereference this
      // field; use Input.absent() to unset it.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public DeleteEvaluationInput build() {
      // This is the only required-field check, since the constructor performs none.
      Utils.checkNotNull(evaluationId, "evaluationId == null");
      return new DeleteEvaluationInput(evaluationId, clientMutationId);
    }
  }
}
