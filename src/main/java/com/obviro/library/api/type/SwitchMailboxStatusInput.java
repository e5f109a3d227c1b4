/*
 * Wraps a required kindergarten ID and an optional client mutation ID for a GraphQL mutation
 * input. Values flow from the Builder through build(), which rejects a missing ID, into an
 * immutable object. Its marshaller writes the ID as an ID custom scalar and adds the mutation ID
 * only when that field is defined. The same two fields drive equals and the memoized hashCode, so
 * equal inputs hash alike.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * <pre>
 *   切换信箱开启状态参数
 * </pre>
 */
public final class SwitchMailboxStatusInput implements InputType {
  private final String kindergartenId;

  private final Input<String> clientMutationId;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeMemoized;

  SwitchMailboxStatusInput(String kindergartenId, Input<String> clientMutationId) {
    this.kindergartenId = kindergartenId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 园id
   */
  public String kindergartenId() {
    return kindergartenId;
  }

  /**
   * 客户端操作id
   */
  public String clientMutationId() {
    // Returns the wrapped value, so an omitted field and an explicit null both read as null.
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
        writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        // Skipping undefined wrappers keeps the key out of the request instead of sending null.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Cached after the first call, which relies on both fields being final; the flag is written
    // after the value, so a thread that reads the volatile flag as true also sees the stored hash.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= kindergartenId.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      cachedHashCode = h;
      hashCodeMemoized = true;
    }
    return cachedHashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SwitchMailboxStatusInput) {
      SwitchMailboxStatusInput that = (SwitchMailboxStatusInput) o;
      return this.kindergartenId.equals(that.kindergartenId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String kindergartenId;

    /**
     * Starts absent, so an input built without a mutation ID omits that key.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 园id
     */
    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    /**
     * 客户端操作id
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * 客户端操作id
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public SwitchMailboxStatusInput build() {
      // Only the kindergarten ID is required; the optional field cannot be null here because its
      // setters either wrap the value or reject a null wrapper.
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return new SwitchMailboxStatusInput(kindergartenId, clientMutationId);
    }
  }
}
