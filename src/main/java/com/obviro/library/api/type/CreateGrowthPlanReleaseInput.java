/*
 * Describes the arguments of a GraphQL mutation input that names a growth plan release and a clazz
 * by ID, plus an optional ignoreCheck flag and a client mutation id. Values flow from the Builder
 * through build(), which requires both IDs, to marshaller(). marshaller() writes the IDs as custom
 * ID scalars and writes the optional fields only when they are defined.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CreateGrowthPlanReleaseInput implements InputType {
  private final String growthPlanReleaseId;

  private final String clazzId;

  private final Input<Boolean> ignoreCheck;

  private final Input<String> clientMutationId;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  CreateGrowthPlanReleaseInput(String growthPlanReleaseId, String clazzId,
      Input<Boolean> ignoreCheck, Input<String> clientMutationId) {
    this.growthPlanReleaseId = growthPlanReleaseId;
    this.clazzId = clazzId;
    this.ignoreCheck = ignoreCheck;
    this.clientMutationId = clientMutationId;
  }

  public String growthPlanReleaseId() {
    return growthPlanReleaseId;
  }

  public String clazzId() {
    return clazzId;
  }

  /**
   * Null when absent or explicitly null; a builder left at its default yields false here.
   */
  public Boolean ignoreCheck() {
    return ignoreCheck.value;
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
        // Both IDs are always written, since build() has ensured they are non-null.
        writer.writeCustom("growthPlanReleaseId", CustomType.ID, growthPlanReleaseId);
        writer.writeCustom("clazzId", CustomType.ID, clazzId);
        // ignoreCheck is defined by default (see Builder), so this branch normally runs and sends
        // false unless the caller passed an absent Input; a defined null sends null.
        if (ignoreCheck.defined) {
          writer.writeBoolean("ignoreCheck", ignoreCheck.value);
        }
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
      // For four fields h = (((((1*1000003) ^ a)*1000003 ^ b)*1000003 ^ c)*1000003) ^ d, with int
      // overflow wrapping silently.
      h *= 1000003;
      h ^= growthPlanReleaseId.hashCode();
      h *= 1000003;
      h ^= clazzId.hashCode();
      h *= 1000003;
      h ^= ignoreCheck.hashCode();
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
    if (o instanceof CreateGrowthPlanReleaseInput) {
      CreateGrowthPlanReleaseInput that = (CreateGrowthPlanReleaseInput) o;
      return this.growthPlanReleaseId.equals(that.growthPlanReleaseId)
       && this.clazzId.equals(that.clazzId)
       && this.ignoreCheck.equals(that.ignoreCheck)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String growthPlanReleaseId;

    private String clazzId;

    /**
     * Unlike clientMutationId, this default is defined, so even an untouched builder sends
     * ignoreCheck=false.
     */
    private Input<Boolean> ignoreCheck = Input.fromNullable(false);

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder growthPlanReleaseId(String growthPlanReleaseId) {
      this.growthPlanReleaseId = growthPlanReleaseId;
      return this;
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder ignoreCheck(Boolean ignoreCheck) {
      // Passing null here does not restore the false default; it leaves a defined null.
      this.ignoreCheck = Input.fromNullable(ignoreCheck);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Sets the underlying value for {@link CreateGrowthPlanReleaseInput#ignoreCheck} field.
     */
    public Builder ignoreCheckInput(Input<Boolean> ignoreCheck) {
      // The only builder path that can make ignoreCheck absent again, by passing Input.absent().
      this.ignoreCheck = Utils.checkNotNull(ignoreCheck, "ignoreCheck == null");
      return this;
    }

    /**
     * Sets the underlying value for {@link CreateGrowthPlanReleaseInput#clientMutationId} field.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CreateGrowthPlanReleaseInput build() {
      // Checks the two IDs only; ignoreCheck and clientMutationId cannot be null here because
      // their setters either wrap null or reject it.
      Utils.checkNotNull(growthPlanReleaseId, "growthPlanReleaseId == null");
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new CreateGrowthPlanReleaseInput(growthPlanReleaseId, clazzId, ignoreCheck, clientMutationId);
    }
  }
}
