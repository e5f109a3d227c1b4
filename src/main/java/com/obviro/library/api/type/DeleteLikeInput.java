/*
 * Describes a GraphQL mutation input with a required likeId, sent as an ID scalar, and an optional
 * clientMutationId. Values flow from the Builder through build(), which rejects a null likeId,
 * into an immutable instance. Its marshaller() writes the fields out when the request is
 * serialized. The optional field uses an Apollo Input, so it is omitted when never set and sent as
 * null when set to null. hashCode is cached after its first computation.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class DeleteLikeInput implements InputType {
  private final String likeId;

  private final Input<String> clientMutationId;

  /**
   * The memoized hash; it counts only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteLikeInput(String likeId, Input<String> clientMutationId) {
    this.likeId = likeId;
    this.clientMutationId = clientMutationId;
  }

  public String likeId() {
    return this.likeId;
  }

  /**
   * A unique identifier for the client performing the mutation.
   */
  public String clientMutationId() {
    // Yields null for both an absent and an explicitly null input.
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
        // likeId is always sent, encoded as the ID custom scalar.
        writer.writeCustom("likeId", CustomType.ID, likeId);
        // Only a defined input is written, so an untouched field never appears in the request.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Two rounds of multiply by 1000003 and xor: 1 becomes 1000003 ^ likeId.hashCode(), and that
      // result is multiplied again (wrapping on overflow) before clientMutationId's hash is mixed
      // in.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= likeId.hashCode();
      h$ *= 1000003;
      h$ ^= clientMutationId.hashCode();
      $hashCode = h$;
      // Because the flag is written after the value and both are volatile, a reader that sees true
      // also sees the hash. Racing first calls compute identical values.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteLikeInput) {
      DeleteLikeInput that = (DeleteLikeInput) o;
      // This dereferences likeId directly, relying on build() to have rejected null.
      return this.likeId.equals(that.likeId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String likeId;

    /**
     * The default absent state keeps the field out of the request unless it is set.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder likeId(String likeId) {
      this.likeId = likeId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // A null argument becomes a defined Input holding null, which is then sent as an explicit
      // null.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // The wrapper must not be null, because marshal and hashCode read its members; supply
      // Input.absent() to clear the field.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public DeleteLikeInput build() {
      // Only this check keeps likeId non-null, since the constructor accepts any value.
      Utils.checkNotNull(likeId, "likeId == null");
      return new DeleteLikeInput(likeId, clientMutationId);
    }
  }
}
