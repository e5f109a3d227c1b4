/*
 * Carries the variables of a GraphQL input object that deletes an evaluation attribute, and writes
 * them for an Apollo request. A Builder takes the required id plus two optional Input-wrapped
 * fields, nextAttributeId and clientMutationId. build() rejects a missing id before constructing.
 * marshaller() always writes id as an ID scalar. It writes each optional field only when its Input
 * is defined, so an unset field is left out and one set to null is written as null.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class DeleteEvaluationAttributeInput implements InputType {
  /**
   * Evaluation attribute to be deleted.
   */
  private final @NotNull String id;

  /**
   * Optional ID. When defined, it is written as an ID scalar, which may be null.
   */
  private final Input<String> nextAttributeId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is stored, so a thread that sees this flag true also sees the finished
   * hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  DeleteEvaluationAttributeInput(@NotNull String id, Input<String> nextAttributeId,
      Input<String> clientMutationId) {
    this.id = id;
    this.nextAttributeId = nextAttributeId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * Evaluation attribute to be deleted.
   */
  public @NotNull String id() {
    return this.id;
  }

  public String nextAttributeId() {
    // Returns null both when the field was never set and when it was set to null.
    return this.nextAttributeId.value;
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
        writer.writeCustom("id", CustomType.ID, DeleteEvaluationAttributeInput.this.id);
        // Written only when defined. A defined null is sent through the ID scalar as null.
        if (DeleteEvaluationAttributeInput.this.nextAttributeId.defined) {
          writer.writeCustom("nextAttributeId", CustomType.ID, DeleteEvaluationAttributeInput.this.nextAttributeId.value != null ? DeleteEvaluationAttributeInput.this.nextAttributeId.value : null);
        }
        // Checked independently of nextAttributeId, so either optional field can appear without
        // the other.
        if (DeleteEvaluationAttributeInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", DeleteEvaluationAttributeInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Folds the three fields in order (id, nextAttributeId, clientMutationId), multiplying by
    // 1000003 before each XOR. The result is cached after the first call.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= nextAttributeId.hashCode();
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
    if (o instanceof DeleteEvaluationAttributeInput) {
      DeleteEvaluationAttributeInput that = (DeleteEvaluationAttributeInput) o;
      // Compares id and both Input wrappers as they are, not their unwrapped values.
      return this.id.equals(that.id)
       && this.nextAttributeId.equals(that.nextAttributeId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String id;

    /**
     * Both optional fields start absent, so an untouched builder sends only id.
     */
    private Input<String> nextAttributeId = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * Evaluation attribute to be deleted.
     */
    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder nextAttributeId(String nextAttributeId) {
      // Input.fromNullable marks the field defined even for null, so nextAttributeId(null) writes
      // an explicit null.
      this.nextAttributeId = Input.fromNullable(nextAttributeId);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder nextAttributeIdInput(@NotNull Input<String> nextAttributeId) {
      // Passing Input.absent() here removes a value set earlier. A null wrapper fails at once.
      this.nextAttributeId = Utils.checkNotNull(nextAttributeId, "nextAttributeId == null");
      return this;
    }

    public Builder clientMutationIdInput(@NotNull Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public DeleteEvaluationAttributeInput build() {
      // Only id is required. The optional fields pass through in whatever state the builder left
      // them.
      Utils.checkNotNull(id, "id == null");
      return new DeleteEvaluationAttributeInput(id, nextAttributeId, clientMutationId);
    }
  }
}
