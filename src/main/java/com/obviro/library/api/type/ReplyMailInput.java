/*
 * Carries the arguments for replying to a mail. The builder collects them, build() rejects a
 * missing content or parentId, and the marshaller writes them into the request. The optional title
 * and clientMutationId are wrapped in Input, so an unset value is left out entirely while an
 * explicitly set null is still sent. equals and hashCode compare all four fields, and the hash is
 * computed once and then cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 回复邮件参数
 */
public final class ReplyMailInput implements InputType {
  private final Input<String> title;

  private final String content;

  private final String parentId;

  private final Input<String> clientMutationId;

  /**
   * Cached hash. transient keeps it out of serialized form, and volatile makes the value visible
   * to other threads once the flag below is set.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ReplyMailInput(Input<String> title, String content, String parentId,
      Input<String> clientMutationId) {
    this.title = title;
    this.content = content;
    this.parentId = parentId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 回复邮件标题
   */
  public String title() {
    return this.title.value;
  }

  /**
   * 回复邮件内容
   */
  public String content() {
    return this.content;
  }

  /**
   * 被回复的邮件ID
   */
  public String parentId() {
    return this.parentId;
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
        // Only defined inputs are written. Input.absent() omits the key, while
        // Input.fromNullable(null) is defined and writes an explicit null.
        if (title.defined) {
          writer.writeString("title", title.value);
        }
        writer.writeString("content", content);
        // parentId is sent through the ID custom scalar rather than as a plain string.
        writer.writeCustom("parentId", CustomType.ID, parentId);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Each field's hash is folded in by multiplying by 1000003 and then XORing, so field order
    // affects the result. Two threads racing here compute the same value from the immutable
    // fields.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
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
    if (o instanceof ReplyMailInput) {
      ReplyMailInput that = (ReplyMailInput) o;
      return this.title.equals(that.title)
       && this.content.equals(that.content)
       && this.parentId.equals(that.parentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> title = Input.absent();

    private String content;

    private String parentId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 回复邮件标题
     */
    public Builder title(String title) {
      // A null title becomes a defined null, which differs from never calling this setter.
      this.title = Input.fromNullable(title);
      return this;
    }

    /**
     * 回复邮件内容
     */
    public Builder content(String content) {
      this.content = content;
      return this;
    }

    /**
     * 被回复的邮件ID
     */
    public Builder parentId(String parentId) {
      this.parentId = parentId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Sets the title with Input for title
     */
    public Builder titleInput(Input<String> title) {
      this.title = Utils.checkNotNull(title, "title == null");
      return this;
    }

    /**
     * Sets the clientMutationId with Input for clientMutationId
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public ReplyMailInput build() {
      // Required fields are checked here rather than in the setters, so they may be set in any
      // order.
      Utils.checkNotNull(content, "content == null");
      Utils.checkNotNull(parentId, "parentId == null");
      return new ReplyMailInput(title, content, parentId, clientMutationId);
    }
  }
}
