/*
 * Input for charging coins in which every field, a class id, a coin record id and a client
 * mutation id, is an optional Input that starts absent. Builder offers two setters per field: the
 * plain one wraps a value with Input.fromNullable, and the Input one stores a given Input after
 * rejecting a null reference. build() performs no validation, so an empty builder produces an
 * input that marshals to no fields. The marshaller writes each defined field, ids as custom ID
 * scalars, and the hash is cached after its first call.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ChargeCoinsInput implements InputType {
  /**
   * Three states: absent (not sent), defined null (sent as null) and defined with a value.
   */
  private final Input<String> clazzId;

  private final Input<String> coinRecordId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;
  private transient volatile boolean $hashCodeMemoized;

  ChargeCoinsInput(Input<String> clazzId, Input<String> coinRecordId, Input<String> clientMutationId) {
    this.clazzId = clazzId;
    this.coinRecordId = coinRecordId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * Returns null for both absent and explicitly null ids, so callers cannot tell them apart
   * through this accessor.
   */
  public String clazzId() {
    return this.clazzId.value;
  }

  public String coinRecordId() {
    return this.coinRecordId.value;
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
        // A defined Input with a null value still writes the key, with null as its value.
        if (ChargeCoinsInput.this.clazzId.defined) {
          writer.writeCustom("clazzId", CustomType.ID, ChargeCoinsInput.this.clazzId.value != null ? ChargeCoinsInput.this.clazzId.value : null);
        }
        if (ChargeCoinsInput.this.coinRecordId.defined) {
          writer.writeCustom("coinRecordId", CustomType.ID, ChargeCoinsInput.this.coinRecordId.value != null ? ChargeCoinsInput.this.coinRecordId.value : null);
        }
        if (ChargeCoinsInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) ChargeCoinsInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Starts from 1; each of the three Inputs is folded in by multiplying by 1000003 and XOR-ing
      // its hash.
      h ^= this.clazzId.hashCode();
      h *= 1000003;
      h ^= this.coinRecordId.hashCode();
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
    if (o instanceof ChargeCoinsInput) {
      ChargeCoinsInput that = (ChargeCoinsInput) o;
      return (this.clazzId.equals(that.clazzId) && this.coinRecordId
        .equals(that.coinRecordId) && this.clientMutationId
        .equals(that.clientMutationId));
    }
    return false;
  }

  public static final class Builder {
    private Input<String> clazzId = Input.absent();

    private Input<String> coinRecordId = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = Input.fromNullable(clazzId);
      return this;
    }

    public Builder coinRecordId(String coinRecordId) {
      this.coinRecordId = Input.fromNullable(coinRecordId);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Use this overload to pass Input.absent() and drop a value set earlier; a null Input throws
     * NullPointerException.
     */
    public Builder clazzIdInput(Input<String> clazzId) {
      this.clazzId = Utils.checkNotNull(clazzId, "clazzId == null");
      return this;
    }

    public Builder coinRecordIdInput(Input<String> coinRecordId) {
      this.coinRecordId = Utils.checkNotNull(coinRecordId, "coinRecordId == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * No field is required, so this never throws.
     */
    public ChargeCoinsInput build() {
      return new ChargeCoinsInput(this.clazzId, this.coinRecordId, this.clientMutationId);
    }
  }
}
