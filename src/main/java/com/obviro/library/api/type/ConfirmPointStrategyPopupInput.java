/*
 * Bundles a required class id and an optional client mutation id into an immutable GraphQL input
 * object, made only through Builder. Marshalling always writes the class id as an ID custom scalar
 * and the mutation id only if its Input is defined; equals and the memoized hash compare both
 * fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ConfirmPointStrategyPopupInput implements InputType {
  private final String clazzId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ConfirmPointStrategyPopupInput(String clazzId, Input<String> clientMutationId) {
    this.clazzId = clazzId;
    this.clientMutationId = clientMutationId;
  }

  public String clazzId() {
    return this.clazzId;
  }

  /**
   * Returns null for both an unset id and one set to null; the marshaller alone distinguishes
   * them.
   */
  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("clazzId", CustomType.ID, clazzId);
        // Absent leaves the key out of the object; defined with null writes an explicit null.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Worked out on the first call and cached; the value is stored before the volatile flag, so
    // threads that see the flag read the finished hash.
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
    if (o instanceof ConfirmPointStrategyPopupInput) {
      ConfirmPointStrategyPopupInput that = (ConfirmPointStrategyPopupInput) o;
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
      // Even a null argument marks the field defined, so it is sent as null instead of being left
      // out.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public ConfirmPointStrategyPopupInput build() {
      // Throws a NullPointerException when clazzId was never set, keeping the non-null field
      // invariant.
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new ConfirmPointStrategyPopupInput(clazzId, clientMutationId);
    }
  }
}
