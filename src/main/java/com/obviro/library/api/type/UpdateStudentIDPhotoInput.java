/*
 * Carries the arguments for updating a student's ID photo as GraphQL input: a required studentId,
 * plus an optional photo value and client mutation id. build() checks only studentId. The
 * marshaller always writes studentId as an ID scalar and writes each optional field only when it
 * is defined. Equality and a lazily cached hash cover all three fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class UpdateStudentIDPhotoInput implements InputType {
  private final String studentId;

  /**
   * Optional and wrapped in Input, so not sending a photo is distinct from sending null.
   */
  private final Input<String> idPhoto;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UpdateStudentIDPhotoInput(String studentId, Input<String> idPhoto, Input<String> clientMutationId) {
    this.studentId = studentId;
    this.idPhoto = idPhoto;
    this.clientMutationId = clientMutationId;
  }

  public String studentId() {
    return this.studentId;
  }

  /**
   * Returns null for both the absent and the explicit-null case.
   */
  public String idPhoto() {
    return this.idPhoto.value;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // Always written, as the ID custom scalar.
        writer.writeCustom("studentId", CustomType.ID, studentId);
        // Sent only when defined; a defined null is written as null rather than being omitted.
        if (idPhoto.defined) {
          writer.writeString("idPhoto", idPhoto.value);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Example of the mixing: h goes from 1 to 1000003, is xored with studentId's hash, then the
    // same multiply-and-xor step folds in idPhoto and clientMutationId; the result is cached.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= idPhoto.hashCode();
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
    if (o instanceof UpdateStudentIDPhotoInput) {
      UpdateStudentIDPhotoInput that = (UpdateStudentIDPhotoInput) o;
      return this.studentId.equals(that.studentId)
       && this.idPhoto.equals(that.idPhoto)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String studentId;

    /**
     * Defaults to absent, so the photo field is omitted unless a setter is called.
     */
    private Input<String> idPhoto = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder idPhoto(String idPhoto) {
      // fromNullable keeps even a null argument defined, which makes marshal emit an explicit
      // null.
      this.idPhoto = Input.fromNullable(idPhoto);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder idPhotoInput(Input<String> idPhoto) {
      this.idPhoto = Utils.checkNotNull(idPhoto, "idPhoto == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateStudentIDPhotoInput build() {
      // studentId is the only required value; the optional fields are already absent by default.
      Utils.checkNotNull(studentId, "studentId == null");
      return new UpdateStudentIDPhotoInput(studentId, idPhoto, clientMutationId);
    }
  }
}
