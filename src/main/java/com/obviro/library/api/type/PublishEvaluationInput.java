/*
 * Holds the arguments of a publish-evaluation mutation as an immutable Apollo input object: a
 * required id and an optional clientMutationId. Callers fill a Builder, build() rejects a missing
 * id, and marshaller() writes the fields into the request, leaving clientMutationId out entirely
 * unless it was set. equals and hashCode compare both fields, and the hash is computed once and
 * then cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 发布评价
 */
public final class PublishEvaluationInput implements InputType {
  private final String id;

  private final Input<String> clientMutationId;

  /**
   * Cached hash, valid for the object's whole lifetime because both fields are final.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  PublishEvaluationInput(String id, Input<String> clientMutationId) {
    this.id = id;
    this.clientMutationId = clientMutationId;
  }

  /**
   * id
   */
  public String id() {
    return this.id;
  }

  public String clientMutationId() {
    // Returns null both when the value was never set and when it was set to null.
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
        // The id is sent as the schema's ID custom type, not as a plain string.
        writer.writeCustom("id", CustomType.ID, PublishEvaluationInput.this.id);
        if (PublishEvaluationInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) PublishEvaluationInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
public int hashCode() {
    // The first call computes ((1*1000003) ^ id.hashCode()) * 1000003 ^
    // clientMutationId.hashCode() in int arithmetic; for id "a" the first xor gives 1000003 ^ 97 =
    // 999970.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.clientMutationId.hashCode();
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
    if (o instanceof PublishEvaluationInput) {
      PublishEvaluationInput that = (PublishEvaluationInput) o;
      return this.id.equals(that.id)
           && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    /**
     * Defaults to absent, so the field is left out of the request unless a setter is called.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * id
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // fromNullable marks the field as defined even for null, so passing null sends an explicit
      // null instead of omitting the field.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public PublishEvaluationInput build() {
      // Throws NullPointerException with this message; hashCode and equals dereference id without
      // checking it, so they rely on this guard.
      Utils.checkNotNull(id, "id == null");
      return new PublishEvaluationInput(id, clientMutationId);
    }
  }
}
