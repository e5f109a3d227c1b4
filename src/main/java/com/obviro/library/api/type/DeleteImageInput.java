/*
 * Builds and serializes a GraphQL mutation input made of an image id, sent as an ID scalar, and an
 * optional clientMutationId. A Builder collects the values, build() verifies the id, and the
 * immutable result exposes marshaller(), which writes the fields to an InputFieldWriter during
 * request serialization. The optional field sits in an Apollo Input, so unset means omitted and
 * null means an explicit null. The hash is cached after the first call.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class DeleteImageInput implements InputType {
  private final String id;

  private final Input<String> clientMutationId;

  /**
   * Stores the cached hash, valid only after $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteImageInput(String id, Input<String> clientMutationId) {
    this.id = id;
    this.clientMutationId = clientMutationId;
  }

  /**
   * _id of the image
   */
  public String id() {
    return this.id;
  }

  /**
   * A unique identifier for the client performing the mutation.
   */
  public String clientMutationId() {
    // A null return is ambiguous between unset and explicitly null; the wrapper's defined flag
    // holds the distinction.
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
        // The id goes through writeCustom with CustomType.ID, so it is emitted as the ID scalar
        // rather than a plain string.
        writer.writeCustom("id", CustomType.ID, id);
        // The key is skipped unless the input was defined.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Uses the running formula h = (h * 1000003) ^ fieldHash; after the first round h is 1000003
      // ^ id.hashCode(), and overflow in the next multiplication wraps silently.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= id.hashCode();
      h$ *= 1000003;
      h$ ^= clientMutationId.hashCode();
      $hashCode = h$;
      // The flag is set last so that any thread reading it as true, through the volatile fields,
      // sees the stored value. A simultaneous first call just recomputes the same number.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteImageInput) {
      DeleteImageInput that = (DeleteImageInput) o;
      // id is compared without a null guard, which relies on build() having checked it.
      return this.id.equals(that.id)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    /**
     * Left absent unless a setter runs, so that the request omits the key.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // fromNullable yields a defined Input even for null, which leads to an explicit null in the
      // request.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // A null wrapper is refused so that marshal and hashCode never meet a null field.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public DeleteImageInput build() {
      // This is where a missing id fails, before construction; the constructor itself checks
      // nothing.
      Utils.checkNotNull(id, "id == null");
      return new DeleteImageInput(id, clientMutationId);
    }
  }
}
