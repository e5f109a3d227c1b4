/*
 * Carries a GraphQL mutation input whose only field is an optional clientMutationId, built through
 * a Builder and serialized by marshaller(); leaving the field unset yields an empty input object.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CreateGrowthPlanGuideInput implements InputType {
  private final Input<String> clientMutationId;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  CreateGrowthPlanGuideInput(Input<String> clientMutationId) {
    this.clientMutationId = clientMutationId;
  }

  public String clientMutationId() {
    return clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written only when defined: the default absent value writes nothing, while
        // clientMutationId(null) writes an explicit null.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Worked value: h becomes 1 * 1000003 and is then XORed with the field's hash, so the result
    // is 1000003 ^ clientMutationId.hashCode(), cached after the first call.
    if (!$hashCodeMemoized) {
      int h = 1;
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
    if (o instanceof CreateGrowthPlanGuideInput) {
      CreateGrowthPlanGuideInput that = (CreateGrowthPlanGuideInput) o;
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
     * Sets the underlying value for {@link CreateGrowthPlanGuideInput#clientMutationId} field.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // Rejects a null wrapper but accepts Input.absent(), which restores the omitted state.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Has no required fields, so build() never fails; a fresh builder gives an input with
     * clientMutationId absent.
     */
    public CreateGrowthPlanGuideInput build() {
      return new CreateGrowthPlanGuideInput(clientMutationId);
    }
  }
}
