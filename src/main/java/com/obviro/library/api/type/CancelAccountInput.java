/*
 * Input whose only field is an optional client mutation id, so Builder.build() needs no checks. An
 * untouched builder yields an input that marshals to no fields at all. The hash is cached after
 * the first call, and equality compares the wrapped Input.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CancelAccountInput implements InputType {
  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;
  private transient volatile boolean $hashCodeMemoized;

  CancelAccountInput(Input<String> clientMutationId) {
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
        // Skipped entirely when absent, leaving an empty input object; a defined null is written
        // as null.
        if (CancelAccountInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) CancelAccountInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Multiplication binds tighter than XOR, so this is 1000003 XOR the Input's hash, the same
      // shape the multi-field classes produce with one field.
      this.$hashCode = 1 * 1000003 ^ this.clientMutationId.hashCode();
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CancelAccountInput) {
      CancelAccountInput that = (CancelAccountInput) o;
      return this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * Null here still defines the field, unlike leaving it unset.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CancelAccountInput build() {
      return new CancelAccountInput(this.clientMutationId);
    }
  }
}
