/*
 * Builds the variables of a GraphQL input object that deletes a single media item from an
 * activity, and writes them for an Apollo request. A Builder gathers mediaId, a MediaEnum type and
 * activityId, all three required, plus an optional clientMutationId. build() checks the three
 * required fields before constructing. marshaller() writes both ids as ID scalars and the type as
 * its raw string. The optional field is written only when defined.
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
 * Input to delete by single
 */
public final class DeleteBySingleInput implements InputType {
  private final @NotNull String mediaId;

  /**
   * Sent as the string from rawValue(), so the wire value comes from the enum's own mapping rather
   * than its constant name.
   */
  private final @NotNull MediaEnum type;

  private final @NotNull String activityId;

  private final Input<String> clientMutationId;

  /**
   * Cache for hashCode(), filled on the first call. The flag is written second, so a thread that
   * sees it set also sees the value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteBySingleInput(@NotNull String mediaId, @NotNull MediaEnum type,
      @NotNull String activityId, Input<String> clientMutationId) {
    this.mediaId = mediaId;
    this.type = type;
    this.activityId = activityId;
    this.clientMutationId = clientMutationId;
  }

  public @NotNull String mediaId() {
    return this.mediaId;
  }

  public @NotNull MediaEnum type() {
    return this.type;
  }

  public @NotNull String activityId() {
    return this.activityId;
  }

  public String clientMutationId() {
    // Returns null whether clientMutationId was never set or was set to null.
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
        writer.writeCustom("mediaId", CustomType.ID, DeleteBySingleInput.this.mediaId);
        // MediaEnum itself is not passed to the writer. Only its rawValue() string goes into the
        // request.
        writer.writeString("type", DeleteBySingleInput.this.type.rawValue());
        writer.writeCustom("activityId", CustomType.ID, DeleteBySingleInput.this.activityId);
        // Undefined means the field is not written at all. Defined with null writes an explicit
        // null.
        if (DeleteBySingleInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", DeleteBySingleInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Folds the four fields in declaration order: multiply by 1000003, then XOR in the field hash.
    // The fields must not change once this has run, since the result is cached.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= mediaId.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= activityId.hashCode();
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
    if (o instanceof DeleteBySingleInput) {
      DeleteBySingleInput that = (DeleteBySingleInput) o;
      // Equal only when both ids, the enum constant and the clientMutationId wrapper all match.
      return this.mediaId.equals(that.mediaId)
       && this.type.equals(that.type)
       && this.activityId.equals(that.activityId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String mediaId;

    private @NotNull MediaEnum type;

    private @NotNull String activityId;

    /**
     * Absent until a setter defines it, so an untouched builder leaves clientMutationId out of the
     * request.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder mediaId(@NotNull String mediaId) {
      this.mediaId = mediaId;
      return this;
    }

    public Builder type(@NotNull MediaEnum type) {
      this.type = type;
      return this;
    }

    public Builder activityId(@NotNull String activityId) {
      this.activityId = activityId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // A null argument still produces a defined Input, so the request carries clientMutationId as
      // null.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Allows resetting the field with Input.absent(). A null wrapper throws immediately.
     */
    public Builder clientMutationIdInput(@NotNull Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * The checks run in order, so with several fields missing, the mediaId message is the one
     * raised.
     */
    public DeleteBySingleInput build() {
      Utils.checkNotNull(mediaId, "mediaId == null");
      Utils.checkNotNull(type, "type == null");
      Utils.checkNotNull(activityId, "activityId == null");
      return new DeleteBySingleInput(mediaId, type, activityId, clientMutationId);
    }
  }
}
