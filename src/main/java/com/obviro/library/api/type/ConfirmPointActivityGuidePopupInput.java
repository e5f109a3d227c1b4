/*
 * Carries a required class id and an optional client mutation id as an immutable GraphQL input
 * value, reachable only through Builder. The marshaller writes the class id as an ID custom scalar
 * and the mutation id only when its Input is defined; equality and the lazily cached hash use both
 * fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ConfirmPointActivityGuidePopupInput implements InputType {
  private final String clazzId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ConfirmPointActivityGuidePopupInput(String clazzId, Input<String> clientMutationId) {
    this.clazzId = clazzId;
    this.clientMutationId = clientMutationId;
  }

  public String clazzId() {
    return this.clazzId;
  }

  /**
   * Cannot tell an unset mutation id from one set to null; both return null.
   */
  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("clazzId", CustomType.ID, clazzId);
        // Omitted when absent; a value set to null is written as an explicit null.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Calculated once and then reused; $hashCode is written before the volatile flag so a reader
    // seeing the flag also sees the hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= clazzId.hashCode();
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
    if (o instanceof ConfirmPointActivityGuidePopupInput) {
      ConfirmPointActivityGuidePopupInput that = (ConfirmPointActivityGuidePopupInput) o;
      return this.clazzId.equals(that.clazzId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String clazzId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Takes the Input as given, so Input.absent() removes the field from the output; a null
     * wrapper throws a NullPointerException.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public ConfirmPointActivityGuidePopupInput build() {
      // Reports a missing class id at build time, before any marshalling or hashing could
      // dereference it.
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new ConfirmPointActivityGuidePopupInput(clazzId, clientMutationId);
    }
  }
}
