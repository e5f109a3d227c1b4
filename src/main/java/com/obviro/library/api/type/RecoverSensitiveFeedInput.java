/*
 * Holds the arguments of a mutation that recovers a sensitive feed: a required feedId and an
 * optional clientMutationId. Values are set through the Builder, whose build() refuses a missing
 * feedId, and the resulting object is immutable. marshaller() writes feedId as an ID and writes
 * clientMutationId only when it is defined, so an untouched builder sends just the feed id. equals
 * and hashCode use both fields, and the hash is computed on first use and then cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 恢复敏感动态
 */
public final class RecoverSensitiveFeedInput implements InputType {
  /**
   * Required field; build() guarantees it is non-null, which equals and hashCode depend on.
   */
  private final String feedId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  RecoverSensitiveFeedInput(String feedId, Input<String> clientMutationId) {
    this.feedId = feedId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * feedId
   */
  public String feedId() {
    return this.feedId;
  }

  public String clientMutationId() {
    // Null when the Input is absent and also when it is explicitly null; only the marshaller's
    // defined check tells the two apart.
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
        writer.writeCustom("feedId", CustomType.ID, RecoverSensitiveFeedInput.this.feedId);
        if (RecoverSensitiveFeedInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) RecoverSensitiveFeedInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
public int hashCode() {
    // Memoized: the same multiply-by-1000003-then-xor fold over feedId and clientMutationId runs
    // once, and because both fields are final a second computation would give the identical value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.feedId.hashCode();
      h *= 1000003;
      h ^= this.clientMutationId.hashCode();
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
    if (o instanceof RecoverSensitiveFeedInput) {
      RecoverSensitiveFeedInput that = (RecoverSensitiveFeedInput) o;
      return this.feedId.equals(that.feedId)
           && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String feedId;

    /**
     * Absent by default, which means the key is not written at all.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * feedId
     */
    public Builder feedId(String feedId) {
      this.feedId = feedId;
      return this;
    }

    /**
     * To pass a prebuilt Input instead, for example Input.absent() to clear a value set here, use
     * clientMutationIdInput.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // A null Input itself is rejected with NullPointerException, while an Input that wraps null
      // is allowed.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public RecoverSensitiveFeedInput build() {
      // Only feedId is checked, because clientMutationId always holds at least the absent default.
      Utils.checkNotNull(feedId, "feedId == null");
      return new RecoverSensitiveFeedInput(feedId, clientMutationId);
    }
  }
}
