/*
 * Collects the arguments for a mutation on a student AI image record, identified by id and
 * imageId, with an optional rerun flag and client mutation id. The Builder requires both ids
 * before build() returns. The marshaller writes both ids as ID scalars and adds the rerun flag and
 * client id only when they are defined. Equality and a once-computed hash span all four fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class UpdateStudentAiImageRpInput implements InputType {
  private final String id;

  private final String imageId;

  /**
   * Wrapped in Input, so rerun has three states: absent, explicit null, or true/false.
   */
  private final Input<Boolean> rerun;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UpdateStudentAiImageRpInput(String id, String imageId, Input<Boolean> rerun,
      Input<String> clientMutationId) {
    this.id = id;
    this.imageId = imageId;
    this.rerun = rerun;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
  }

  public String imageId() {
    return this.imageId;
  }

  /**
   * May return null when rerun is absent or set to null; unboxing the result into a plain boolean
   * would then throw.
   */
  public Boolean rerun() {
    return this.rerun.value;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // Both required ids go out as the ID custom scalar, never skipped.
        writer.writeCustom("id", CustomType.ID, id);
        writer.writeCustom("imageId", CustomType.ID, imageId);
        // Written only when defined, so leaving rerun unset is distinct from sending false.
        if (rerun.defined) {
          writer.writeBoolean("rerun", rerun.value);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once: starting from 1, each of the four fields is folded in by multiplying by
    // 1000003 and xoring its hash, and the result is cached in $hashCode.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= imageId.hashCode();
      h *= 1000003;
      h ^= rerun.hashCode();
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
    if (o instanceof UpdateStudentAiImageRpInput) {
      UpdateStudentAiImageRpInput that = (UpdateStudentAiImageRpInput) o;
      return this.id.equals(that.id)
       && this.imageId.equals(that.imageId)
       && this.rerun.equals(that.rerun)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String id;

    private String imageId;

    /**
     * Defaults to absent, so rerun is omitted unless a setter is called.
     */
    private Input<Boolean> rerun = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder imageId(String imageId) {
      this.imageId = imageId;
      return this;
    }

    public Builder rerun(Boolean rerun) {
      // A null argument still counts as defined and is sent as an explicit null.
      this.rerun = Input.fromNullable(rerun);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder rerunInput(Input<Boolean> rerun) {
      // Lets the caller pass absent or defined directly; a null wrapper is rejected immediately.
      this.rerun = Utils.checkNotNull(rerun, "rerun == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateStudentAiImageRpInput build() {
      Utils.checkNotNull(id, "id == null");
      // Both ids must have been set; id is checked first, so its message wins when both are
      // missing.
      Utils.checkNotNull(imageId, "imageId == null");
      return new UpdateStudentAiImageRpInput(id, imageId, rerun, clientMutationId);
    }
  }
}
