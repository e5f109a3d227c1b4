/*
 * Holds a required id and title plus an optional clientMutationId as a GraphQL input object,
 * written to an Apollo InputFieldWriter by marshaller(). Builder.build() rejects a missing id or
 * title. clientMutationId starts absent, so it is left out of the output unless a setter defines
 * it.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 속성 수정 Form
 */
public final class UpdateEvaluationAttributeInput implements InputType {
  /**
   * 속성 ID
   */
  private final String id;

  /**
   * 제목
   */
  private final String title;

  /**
   * Absent unless set; a defined null is written as an explicit null, while an absent one is not
   * written at all.
   */
  private final Input<String> clientMutationId;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  /**
   * Performs no checks; build() guarantees that id and title are non-null and that
   * clientMutationId is a non-null Input.
   */
  UpdateEvaluationAttributeInput(String id, String title, Input<String> clientMutationId) {
    this.id = id;
    this.title = title;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 속성 ID
   */
  public String id() {
    return this.id;
  }

  /**
   * 제목
   */
  public String title() {
    return this.title;
  }

  /**
   * Null both when the field is absent and when it was set to null.
   */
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
        // The id is written as an ID custom scalar and the title as a plain string.
        writer.writeCustom("id", CustomType.ID, id);
        writer.writeString("title", title);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Multiplies by 1000003 and XORs in the next field's hash, covering exactly the three fields
      // that equals compares; the result is cached after the first call.
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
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
    if (o instanceof UpdateEvaluationAttributeInput) {
      UpdateEvaluationAttributeInput that = (UpdateEvaluationAttributeInput) o;
      return this.id.equals(that.id)
       && this.title.equals(that.title)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    private String title;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 속성 ID
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * 제목
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Accepts Input.absent() to clear the field again, but throws on a null wrapper.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateEvaluationAttributeInput build() {
      // id is checked before title, so when both are missing the exception names id.
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(title, "title == null");
      return new UpdateEvaluationAttributeInput(id, title, clientMutationId);
    }
  }
}
