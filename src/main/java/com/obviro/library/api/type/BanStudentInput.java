/*
 * Immutable input for banning one student, holding a required student id and an optional client
 * mutation id. Builder collects the values, and build() enforces the non-null id. The marshaller
 * writes studentId as a custom ID scalar, followed by clientMutationId only when that Input is
 * defined. equals and hashCode compare both fields, and the hash is cached after the first call.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class BanStudentInput implements InputType {
  private final String studentId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;
  private transient volatile boolean $hashCodeMemoized;

  BanStudentInput(String studentId, Input<String> clientMutationId) {
    this.studentId = studentId;
    this.clientMutationId = clientMutationId;
  }

  public String studentId() {
    return this.studentId;
  }

  /**
   * Yields null for an absent Input as well as for an explicitly null one.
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
        writer.writeCustom("studentId", CustomType.ID, BanStudentInput.this.studentId);
        if (BanStudentInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) BanStudentInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      // Each field is folded in by multiplying the running value by 1000003 and XOR-ing the
      // field's hash, in the same field order that equals compares.
      h *= 1000003;
      h ^= this.studentId.hashCode();
      h *= 1000003;
      h ^= this.clientMutationId.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BanStudentInput) {
      BanStudentInput that = (BanStudentInput) o;
      return (this.studentId.equals(that.studentId) && this.clientMutationId.equals(that.clientMutationId));
    }
    return false;
  }

  public static final class Builder {
    private String studentId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Rejects a null Input object itself; to send an explicit null, call clientMutationId(null) or
     * pass Input.fromNullable(null).
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public BanStudentInput build() {
      // Throws NullPointerException from checkNotNull when studentId was never set, before any
      // object is created.
      Utils.checkNotNull(this.studentId, "studentId == null");
      return new BanStudentInput(this.studentId, this.clientMutationId);
    }
  }
}
