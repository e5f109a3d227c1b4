/*
 * Carries a required id, written as an ID scalar, plus an optional clientMutationId for a GraphQL
 * mutation input. Values go into a Builder; build() checks that id is present and creates the
 * immutable object, and marshaller() later writes the fields to an InputFieldWriter.
 * clientMutationId is held in an Apollo Input, whose defined flag decides whether the key is sent
 * at all. hashCode is computed on first use and cached in two volatile fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class DeleteEvaluationValuesInput implements InputType {
  private final String id;

  private final Input<String> clientMutationId;

  /**
   * Holds the cached hash, which is valid only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteEvaluationValuesInput(String id, Input<String> clientMutationId) {
    this.id = id;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
  }

  /**
   * A unique identifier for the client performing the mutation.
   */
  public String clientMutationId() {
    // Unwraps the Input, so null here may mean either never set or set to null.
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
        // Written through writeCustom with CustomType.ID, not writeString, so the value goes out
        // as the ID scalar.
        writer.writeCustom("id", CustomType.ID, id);
        // When the input is not defined, the key is omitted entirely; a defined null is still
        // written.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field folds in as h = (h * 1000003) ^ field.hashCode(), in declaration order.
      // Starting from 1, the first round gives 1000003 ^ id.hashCode(), and int overflow in later
      // rounds simply wraps.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= id.hashCode();
      h$ *= 1000003;
      h$ ^= clientMutationId.hashCode();
      // The hash is written before the flag, and both are volatile, so a reader that sees true
      // also sees the stored hash. A race can only repeat the same computation.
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
    if (o instanceof DeleteEvaluationValuesInput) {
      DeleteEvaluationValuesInput that = (DeleteEvaluationValuesInput) o;
      // id is dereferenced directly, which depends on build() having refused a null id.
      return this.id.equals(that.id)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    /**
     * The default absent value makes an untouched builder omit clientMutationId from the request.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // Even a null argument yields a defined Input, which is marshalled as an explicit null.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // The wrapper itself must be non-null, because later code reads its fields; pass
      // Input.absent() to clear it.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public DeleteEvaluationValuesInput build() {
      // The constructor does not check its arguments, so this call is what keeps id non-null for
      // equals and hashCode.
      Utils.checkNotNull(id, "id == null");
      return new DeleteEvaluationValuesInput(id, clientMutationId);
    }
  }
}
