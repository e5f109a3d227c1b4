/*
 * Wraps a required student id and an optional client mutation id as an immutable GraphQL input
 * object, obtainable only through Builder because the constructor is package-private. Marshalling
 * writes the student id as an ID custom scalar, then the mutation id only if defined; equality and
 * the memoized hash use both fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CloseStudentAiSearchInput implements InputType {
  /**
   * Never null once built, since build() checks it; equals and hashCode dereference it without a
   * guard.
   */
  private final String studentId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CloseStudentAiSearchInput(String studentId, Input<String> clientMutationId) {
    this.studentId = studentId;
    this.clientMutationId = clientMutationId;
  }

  public String studentId() {
    return this.studentId;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("studentId", CustomType.ID, studentId);
        // Undefined means the key is omitted; defined with null sends an explicit null.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed on first use and cached; the value is written before the volatile flag so
    // concurrent readers never see the flag set with a missing hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= studentId.hashCode();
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
    if (o instanceof CloseStudentAiSearchInput) {
      CloseStudentAiSearchInput that = (CloseStudentAiSearchInput) o;
      return this.studentId.equals(that.studentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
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

    /**
     * Setting null here marks the field defined, unlike the absent default, so it will be
     * marshalled as null.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CloseStudentAiSearchInput build() {
      Utils.checkNotNull(studentId, "studentId == null");
      return new CloseStudentAiSearchInput(studentId, clientMutationId);
    }
  }
}
