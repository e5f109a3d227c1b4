/*
 * Carries the variables of a delete-board GraphQL input object and writes them through Apollo's
 * field writer. A Builder collects the values, and build() rejects a missing boardId before
 * constructing the instance. marshaller() always writes boardId as an ID scalar and adds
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
 * Input for delete board.
 */
public final class DeleteBoardInput implements InputType {
  /**
   * Board id to be deleted.
   */
  private final @NotNull String boardId;

  /**
   * An optional unique id for client.
   */
  private final Input<String> clientMutationId;

  /**
   * Cache for hashCode(). The volatile flag is written after this value, so a thread that sees the
   * flag true reads a complete hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteBoardInput(@NotNull String boardId, Input<String> clientMutationId) {
    this.boardId = boardId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * Board id to be deleted.
   */
  public @NotNull String boardId() {
    return this.boardId;
  }

  /**
   * An optional unique id for client.
   */
  public String clientMutationId() {
    // Returns null both when the id was never set and when it was set to null.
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
        writer.writeCustom("boardId", CustomType.ID, DeleteBoardInput.this.boardId);
        // If absent, the field is omitted from the request. If defined with a null value, an
        // explicit null is written.
        if (DeleteBoardInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", DeleteBoardInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Starts at 1. For each field in turn, the hash is multiplied by 1000003 and then that field's
    // hash is XORed in, so swapping the two values changes the result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= boardId.hashCode();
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
    if (o instanceof DeleteBoardInput) {
      DeleteBoardInput that = (DeleteBoardInput) o;
      return this.boardId.equals(that.boardId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String boardId;

    /**
     * Starts absent, so the request omits clientMutationId unless a setter defines it.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * Board id to be deleted.
     */
    public Builder boardId(@NotNull String boardId) {
      this.boardId = boardId;
      return this;
    }

    /**
     * An optional unique id for client.
     */
    public Builder clientMutationId(String clientMutationId) {
      // Input.fromNullable(null) yields a defined Input, so passing null here writes a null field
      // instead of leaving it out.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * An optional unique id for client.
     */
    public Builder clientMutationIdInput(@NotNull Input<String> clientMutationId) {
      // Passing Input.absent() drops a value set earlier. A null wrapper is rejected immediately.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public DeleteBoardInput build() {
      // The setter accepts null without complaint, so a missing boardId is only reported here.
      Utils.checkNotNull(boardId, "boardId == null");
      return new DeleteBoardInput(boardId, clientMutationId);
    }
  }
}
