/*
 * Carries the variables of a GraphQL input object that deletes a collection, and writes them for
 * an Apollo request. A Builder takes the required id and an optional clientMutationId, and build()
 * rejects a missing id before constructing. marshaller() always writes id as an ID scalar and adds
 * clientMutationId only when its Input is defined.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * Input for collection
 */
public final class DeleteCollectionInput implements InputType {
  /**
   * Collection id
   */
  private final @NotNull String id;

  private final Input<String> clientMutationId;

  /**
   * Cache for hashCode(). The volatile flag is set after the value, so a thread that sees it true
   * reads a finished hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteCollectionInput(@NotNull String id, Input<String> clientMutationId) {
    this.id = id;
    this.clientMutationId = clientMutationId;
  }

  /**
   * Collection id
   */
  public @NotNull String id() {
    return this.id;
  }

  public String clientMutationId() {
    // Gives null both when the field was never set and when it was set to null.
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
        writer.writeCustom("id", CustomType.ID, DeleteCollectionInput.this.id);
        // Only a defined Input is written, so a field that was never set stays out of the request,
        // while one set to null is sent as null.
        if (DeleteCollectionInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", DeleteCollectionInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003 and then XOR in each field's hash, id first. The hash is computed once
    // and reused afterwards.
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
    if (o instanceof DeleteCollectionInput) {
      DeleteCollectionInput that = (DeleteCollectionInput) o;
      // Compares the id strings and the clientMutationId wrappers as they are.
      return this.id.equals(that.id)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String id;

    /**
     * Absent by default, so the field is omitted unless a setter defines it.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * Collection id
     */
    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // Input.fromNullable(null) is still defined, so this writes an explicit null.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(@NotNull Input<String> clientMutationId) {
      // Pass Input.absent() to clear a value set earlier. A null wrapper fails at once.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public DeleteCollectionInput build() {
      // The id setter accepts null, so a missing id only fails here.
      Utils.checkNotNull(id, "id == null");
      return new DeleteCollectionInput(id, clientMutationId);
    }
  }
}
