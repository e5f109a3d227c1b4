/*
 * Carries a required class id and an optional client mutation id as an immutable GraphQL input,
 * built only through Builder. The marshaller always writes the class id as an ID custom scalar and
 * writes the mutation id string only when it was set, null included; equals and the cached hash
 * compare both fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ClazzInstanceMessageSwitchInput implements InputType {
  private final String clazzId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ClazzInstanceMessageSwitchInput(String clazzId, Input<String> clientMutationId) {
    this.clazzId = clazzId;
    this.clientMutationId = clientMutationId;
  }

  public String clazzId() {
    return this.clazzId;
  }

  /**
   * Gives null when the id is unset and when it was set to null alike.
   */
  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("clazzId", CustomType.ID, clazzId);
        // An absent Input leaves the key out of the written object entirely, while one set through
        // fromNullable(null) writes an explicit null.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Cached after the first call; the hash is stored before the volatile flag is raised, so a
    // reader that sees the flag never gets an unset value.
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
    if (o instanceof ClazzInstanceMessageSwitchInput) {
      ClazzInstanceMessageSwitchInput that = (ClazzInstanceMessageSwitchInput) o;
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

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public ClazzInstanceMessageSwitchInput build() {
      // Fails with a NullPointerException here, not later in marshalling or hashCode, when clazzId
      // was never given.
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new ClazzInstanceMessageSwitchInput(clazzId, clientMutationId);
    }
  }
}
