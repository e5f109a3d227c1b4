/*
 * Immutable mutation input carrying a class id, a ban flag and an optional client mutation id,
 * built through Builder and serialized by marshaller for an Apollo GraphQL request. build()
 * rejects a null clazzId, so equals and hashCode can dereference it without checks. The marshaller
 * always writes clazzId as an ID and always writes isBanned, but writes clientMutationId only when
 * its Input is defined. hashCode is computed once and cached in two volatile fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class BanClazzInput implements InputType {
  private final String clazzId;

  private final boolean isBanned;

  /**
   * Absent by default; a defined Input with a null value is still serialized, as an explicit null.
   */
  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;
  private transient volatile boolean $hashCodeMemoized;

  BanClazzInput(String clazzId, boolean isBanned, Input<String> clientMutationId) {
    this.clazzId = clazzId;
    this.isBanned = isBanned;
    this.clientMutationId = clientMutationId;
  }

  public String clazzId() {
    return this.clazzId;
  }

  public boolean isBanned() {
    return this.isBanned;
  }

  public String clientMutationId() {
    // Returns null both when the field is absent and when it was explicitly set to null.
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
        writer.writeCustom("clazzId", CustomType.ID, BanClazzInput.this.clazzId);
        writer.writeBoolean("isBanned", BanClazzInput.this.isBanned);
        if (BanClazzInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) BanClazzInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Caching works because every field is final; if two threads race here, both compute and store
    // the same value.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.clazzId.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.isBanned).hashCode();
      h *= 1000003;
      h ^= this.clientMutationId.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BanClazzInput) {
      BanClazzInput that = (BanClazzInput) o;
      return (this.clazzId.equals(that.clazzId) && this.isBanned == that.isBanned &&
          this.clientMutationId.equals(that.clientMutationId));
    }
    return false;
  }

  public static final class Builder {
    private String clazzId;

    /**
     * Defaults to false when the isBanned setter is never called.
     */
    private boolean isBanned;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder isBanned(boolean isBanned) {
      this.isBanned = isBanned;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // fromNullable marks the Input as defined even for null, so passing null here sends
      // clientMutationId as an explicit null.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public BanClazzInput build() {
      Utils.checkNotNull(this.clazzId, "clazzId == null");
      return new BanClazzInput(this.clazzId, this.isBanned, this.clientMutationId);
    }
  }
}
