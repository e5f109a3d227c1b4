/*
 * Holds the input object for a GraphQL mutation that takes two required IDs, studentId and
 * imageId, plus an optional clientMutationId. A Builder collects the values, and build() rejects
 * either missing ID before creating the immutable object. The marshaller writes studentId and then
 * imageId as ID custom types, followed by clientMutationId only if it was set. equals and hashCode
 * compare and mix all three fields, and the hash is computed once and then cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CreateStudentAiImageRpInput implements InputType {
  private final String studentId;

  /**
   * Required here, so it is a plain String that build() guarantees is non-null, unlike an optional
   * Input field.
   */
  private final String imageId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateStudentAiImageRpInput(String studentId, String imageId, Input<String> clientMutationId) {
    this.studentId = studentId;
    this.imageId = imageId;
    this.clientMutationId = clientMutationId;
  }

  public String studentId() {
    return this.studentId;
  }

  public String imageId() {
    return this.imageId;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // Both IDs are written unconditionally, because build() has already ensured neither is
        // null.
        writer.writeCustom("studentId", CustomType.ID, CreateStudentAiImageRpInput.this.studentId);
        writer.writeCustom("imageId", CustomType.ID, CreateStudentAiImageRpInput.this.imageId);
        if (CreateStudentAiImageRpInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String)CreateStudentAiImageRpInput.this.clientMutationId.value);
        }
      }
    };
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // The fields are mixed in the order studentId, imageId, clientMutationId, so exchanging the
      // two ID values gives a different hash.
      h ^= this.studentId.hashCode();
      h *= 1000003;
      h ^= this.imageId.hashCode();
      h *= 1000003;
      h ^= this.clientMutationId.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof CreateStudentAiImageRpInput) {
      CreateStudentAiImageRpInput that = (CreateStudentAiImageRpInput)o;
      // Uses the same three fields as hashCode, so equal objects always hash equally.
      return (this.studentId.equals(that.studentId) && this.imageId.equals(that.imageId) && this.clientMutationId.equals(that.clientMutationId));
    }
    return false;
  }

  public static final class Builder {
    private String studentId;

    private String imageId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder imageId(String imageId) {
      this.imageId = imageId;
      return this;
    }

    /**
     * null here still marks the field as defined, so a null clientMutationId is sent rather than
     * omitted.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CreateStudentAiImageRpInput build() {
      // studentId is checked before imageId, so with both missing the message is "studentId ==
      // null".
      Utils.checkNotNull(this.studentId, "studentId == null");
      Utils.checkNotNull(this.imageId, "imageId == null");
      return new CreateStudentAiImageRpInput(this.studentId, this.imageId, this.clientMutationId);
    }
  }
}
