/*
 * Holds the arguments for deleting one topic and turns them into GraphQL input fields. Callers
 * fill a Builder, and build() insists on an id before handing both values to the package-private
 * constructor, so the resulting object is immutable. marshaller() always writes id as a custom ID
 * scalar and writes clientMutationId only when its Input is defined, so an unset value is left out
 * of the request instead of being sent as null. equals() and hashCode() compare both fields, and
 * the hash is computed once and then cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of DeleteTopic
 */
public final class DeleteTopicInput implements InputType {
  private final String id;

  /**
   * Wrapping the value in an Input lets "never set" (absent) be told apart from "set to null".
   */
  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteTopicInput(String id, Input<String> clientMutationId) {
    this.id = id;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 话题ID
   */
  public String id() {
    return this.id;
  }

  /**
   * A unique identifier for the client performing the mutation.
   */
  public String clientMutationId() {
    // Returns null both when the field was never set and when null was set explicitly.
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
        writer.writeCustom("id", CustomType.ID, id);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Both fields are final, so the cached hash cannot go stale; the hash is written before the
    // flag, and because both are volatile, a thread that sees the flag also sees the hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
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
    if (o instanceof DeleteTopicInput) {
      DeleteTopicInput that = (DeleteTopicInput) o;
      return this.id.equals(that.id)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 话题ID
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * A unique identifier for the client performing the mutation.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * A unique identifier for the client performing the mutation.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public DeleteTopicInput build() {
      Utils.checkNotNull(id, "id == null");
      return new DeleteTopicInput(id, clientMutationId);
    }
  }
}
