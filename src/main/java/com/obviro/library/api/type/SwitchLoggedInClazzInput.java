/*
 * Holds a required class ID and an optional client mutation ID as a GraphQL input object. A
 * Builder collects the values and build() insists on the ID. The marshaller of the resulting
 * immutable instance always writes the ID as an ID custom scalar and writes the mutation ID only
 * when it was defined. equals and the lazily cached hashCode cover both fields.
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
 *   切换用户选中班级参数
 * </pre>
 */
public final class SwitchLoggedInClazzInput implements InputType {
  private final String clazzId;

  private final Input<String> clientMutationId;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeMemoized;

  SwitchLoggedInClazzInput(String clazzId, Input<String> clientMutationId) {
    this.clazzId = clazzId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 班级id
   */
  public String clazzId() {
    return clazzId;
  }

  /**
   * 客户端操作id
   */
  public String clientMutationId() {
    // Null both when the field was never set and when it was set to null.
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
        writer.writeCustom("clazzId", CustomType.ID, clazzId);
        // An absent wrapper omits the key, while a defined null writes an explicit null.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once and cached: with clazzId hash c and wrapper hash m, the result is ((1 *
    // 1000003) ^ c) * 1000003 ^ m in wrapping int arithmetic.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= clazzId.hashCode();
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
    if (o instanceof SwitchLoggedInClazzInput) {
      SwitchLoggedInClazzInput that = (SwitchLoggedInClazzInput) o;
      return this.clazzId.equals(that.clazzId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String clazzId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 班级id
     */
    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    /**
     * 客户端操作id
     */
    public Builder clientMutationId(String clientMutationId) {
      // Null still counts as defined here and is sent as an explicit null;
      // clientMutationIdInput(Input.absent()) makes the field omitted again.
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

    public SwitchLoggedInClazzInput build() {
      // Fails with a NullPointerException if clazzId was never given a non-null value.
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new SwitchLoggedInClazzInput(clazzId, clientMutationId);
    }
  }
}
