/*
 * Carries the arguments for creating a comment and writes them as GraphQL input fields. content
 * and feedId are required and checked in Builder.build(); parentId and clientMutationId are
 * optional Inputs that marshaller() writes only when defined. Equality and a cached hash cover all
 * four fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * createComment操作的输入对象
 */
public final class CreateCommentInput implements InputType {
  private final String content;

  private final String feedId;

  /**
   * Optional: left absent, no parentId key is sent; set through parentId(null), an explicit null
   * is sent.
   */
  private final Input<String> parentId;

  private final Input<String> clientMutationId;

  /**
   * Holds the hash once $hashCodeMemoized is true; both are transient, so they are not part of
   * serialized state.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateCommentInput(String content, String feedId, Input<String> parentId,
      Input<String> clientMutationId) {
    this.content = content;
    this.feedId = feedId;
    this.parentId = parentId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * comment内容
   */
  public String content() {
    return this.content;
  }

  /**
   * 想留言的feed的id
   */
  public String feedId() {
    return this.feedId;
  }

  /**
   * 回复对应的评论id
   */
  public String parentId() {
    return this.parentId.value;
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
        writer.writeString("content", content);
        // feedId is always written, as an ID scalar through writeCustom, while content goes out as
        // a plain string.
        writer.writeCustom("feedId", CustomType.ID, feedId);
        if (parentId.defined) {
          writer.writeCustom("parentId", CustomType.ID, parentId.value != null ? parentId.value : null);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed on the first call and cached: start at 1, then for each field in declaration order
    // multiply by 1000003 and XOR in its hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= feedId.hashCode();
      h *= 1000003;
      h ^= parentId.hashCode();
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
    if (o instanceof CreateCommentInput) {
      CreateCommentInput that = (CreateCommentInput) o;
      return this.content.equals(that.content)
       && this.feedId.equals(that.feedId)
       && this.parentId.equals(that.parentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String content;

    private String feedId;

    private Input<String> parentId = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder feedId(String feedId) {
      this.feedId = feedId;
      return this;
    }

    /**
     * fromNullable marks the field defined even for null, unlike parentIdInput(Input.absent()),
     * which leaves it unsent.
     */
    public Builder parentId(String parentId) {
      this.parentId = Input.fromNullable(parentId);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Sets the value for {@link CreateCommentInput#parentId} input.
     */
    public Builder parentIdInput(Input<String> parentId) {
      this.parentId = Utils.checkNotNull(parentId, "parentId == null");
      return this;
    }

    /**
     * Sets the value for {@link CreateCommentInput#clientMutationId} input.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CreateCommentInput build() {
      // Only content and feedId are checked; the two Inputs cannot be null, because they start
      // absent and their *Input setters reject a null wrapper.
      Utils.checkNotNull(content, "content == null");
      Utils.checkNotNull(feedId, "feedId == null");
      return new CreateCommentInput(content, feedId, parentId, clientMutationId);
    }
  }
}
