/*
 * Holds the variables of a GraphQL input object that deletes a comment, and writes them for an
 * Apollo request. A Builder takes the required commentId and an optional clientMutationId, and
 * build() rejects a missing commentId. marshaller() always writes commentId as an ID scalar and
 * writes clientMutationId only when its Input is defined.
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
 * Input to delete comment
 */
public final class DeleteCommentInput implements InputType {
  private final @NotNull String commentId;

  private final Input<String> clientMutationId;

  /**
   * Cache for hashCode(). Because the flag is written after the value and both are volatile,
   * another thread never reads a flag set ahead of its hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteCommentInput(@NotNull String commentId, Input<String> clientMutationId) {
    this.commentId = commentId;
    this.clientMutationId = clientMutationId;
  }

  public @NotNull String commentId() {
    return this.commentId;
  }

  public String clientMutationId() {
    // Returns null both when the id was never set and when it was explicitly set to null.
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
        writer.writeCustom("commentId", CustomType.ID, DeleteCommentInput.this.commentId);
        // A field that was never set is skipped. One defined as null is written as null.
        if (DeleteCommentInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", DeleteCommentInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed on the first call: start at 1, then multiply by 1000003 and XOR in commentId, then
    // do the same with clientMutationId.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= commentId.hashCode();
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
    if (o instanceof DeleteCommentInput) {
      DeleteCommentInput that = (DeleteCommentInput) o;
      // Equal only when the comment ids match and the clientMutationId wrappers are equal.
      return this.commentId.equals(that.commentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String commentId;

    /**
     * Starts absent, so a builder that never sets it leaves the field out of the request.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder commentId(@NotNull String commentId) {
      this.commentId = commentId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // Even with null, Input.fromNullable gives a defined Input, so the request carries an
      // explicit null.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(@NotNull Input<String> clientMutationId) {
      // Lets a caller pass Input.absent() to drop a value set earlier. A null wrapper is rejected
      // immediately.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public DeleteCommentInput build() {
      // The only required field. Its setter takes null silently, so the error surfaces here.
      Utils.checkNotNull(commentId, "commentId == null");
      return new DeleteCommentInput(commentId, clientMutationId);
    }
  }
}
