/*
 * Carries the single optional clientMutationId for revoking an account cancellation request. The
 * builder starts it as absent, and build() has no required fields to check. The marshaller writes
 * the field only when it is defined, so a default instance sends an empty input object. equals and
 * hashCode depend on that one Input, and the hash is cached after first use.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 撤销申请注销账号
 */
public final class RevokeAccountCancellationInput implements InputType {
  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  RevokeAccountCancellationInput(Input<String> clientMutationId) {
    this.clientMutationId = clientMutationId;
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
        // An absent value omits the key, while a defined null from clientMutationId(null) is
        // written as null.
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
      // Uses the same multiply-by-1000003-then-XOR step as the other inputs, here over one field.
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
    if (o instanceof RevokeAccountCancellationInput) {
      RevokeAccountCancellationInput that = (RevokeAccountCancellationInput) o;
      return this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Sets the clientMutationId with Input for clientMutationId
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // Rejects a null wrapper. To clear the value, pass Input.absent() instead.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public RevokeAccountCancellationInput build() {
      return new RevokeAccountCancellationInput(clientMutationId);
    }
  }
}
