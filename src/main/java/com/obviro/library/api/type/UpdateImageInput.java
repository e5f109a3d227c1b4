/*
 * Carries the arguments for an image update as GraphQL input: a required id plus an optional
 * rotation and client mutation id. A Builder collects the values, and its build() checks only id.
 * The marshaller always writes id and writes each optional field only when it is defined. Equality
 * and a hash computed once cover all three fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class UpdateImageInput implements InputType {
  private final String id;

  /**
   * Wrapped in Input so that leaving the rotation unset differs from sending it as null.
   */
  private final Input<Integer> rotation;

  private final Input<String> clientMutationId;

  /**
   * Lazily computed by hashCode(), together with the flag below; the fields are final, so the
   * value never goes stale.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UpdateImageInput(String id, Input<Integer> rotation, Input<String> clientMutationId) {
    this.id = id;
    this.rotation = rotation;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
  }

  /**
   * Returns null both when rotation was absent and when it was given as null.
   */
  public Integer rotation() {
    return this.rotation.value;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("id", CustomType.ID, id);
        // Rotation is sent only when defined; otherwise the key is left out of the request.
        if (rotation.defined) {
          writer.writeInt("rotation", rotation.value);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Traced: h = 1 × 1000003, then ^ id hash, × 1000003, ^ rotation hash, × 1000003, ^
    // clientMutationId hash; the result is stored and reused.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= rotation.hashCode();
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
    if (o instanceof UpdateImageInput) {
      UpdateImageInput that = (UpdateImageInput) o;
      return this.id.equals(that.id)
       && this.rotation.equals(that.rotation)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String id;

    /**
     * Defaults to absent, so an uncalled setter omits the field.
     */
    private Input<Integer> rotation = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder rotation(Integer rotation) {
      // A null argument still yields a defined Input, so the request carries an explicit null
      // rotation.
      this.rotation = Input.fromNullable(rotation);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder rotationInput(Input<Integer> rotation) {
      this.rotation = Utils.checkNotNull(rotation, "rotation == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateImageInput build() {
      // id is the only required value; the rest default to absent.
      Utils.checkNotNull(id, "id == null");
      return new UpdateImageInput(id, rotation, clientMutationId);
    }
  }
}
