/*
 * Immutable GraphQL input naming one student by a required ID, with an optional client mutation
 * ID, built through the nested Builder. The marshaller always writes the student ID as the ID
 * custom scalar. It writes the mutation ID only when its Input is defined, so an untouched Builder
 * produces a single-field object. build() rejects a missing student ID. equals and a cached
 * hashCode compare both fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenStudentAiSearchInput implements InputType {
  private final @NotNull String studentId;

  /**
   * Absent by default; clientMutationId(null) makes it defined with a null value, so it is sent as
   * an explicit null.
   */
  private final @NotNull Input<String> clientMutationId;

  private transient volatile int hashCode;

  /**
   * Set after hashCode; volatile ordering means a thread reading true sees the stored hash, and a
   * race merely recomputes the same number.
   */
  private transient volatile boolean hashCodeMemoized;

  OpenStudentAiSearchInput(@NotNull String studentId, @NotNull Input<String> clientMutationId) {
    this.studentId = studentId;
    this.clientMutationId = clientMutationId;
  }

  public @NotNull String studentId() {
    return this.studentId;
  }

  public @Nullable String clientMutationId() {
    return this.clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(@NotNull InputFieldWriter writer) throws IOException {
        writer.writeCustom("studentId", CustomType.ID, studentId);
        // This defined check is what lets absent and null differ on the wire: absent writes
        // nothing, null writes a null value.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OpenStudentAiSearchInput) {
      OpenStudentAiSearchInput that = (OpenStudentAiSearchInput) o;
      return this.studentId.equals(that.studentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    private @NotNull String studentId;

    private @NotNull Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder studentId(@NotNull String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder clientMutationId(@Nullable String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Accepts a prepared Input, such as Input.absent() to clear a value set earlier; a null Input
     * is rejected immediately rather than at build().
     */
    public Builder clientMutationIdInput(@NotNull Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public OpenStudentAiSearchInput build() {
      // The student ID setter does no null check, so a missing or null ID is caught only here.
      Utils.checkNotNull(studentId, "studentId == null");
      return new OpenStudentAiSearchInput(studentId, clientMutationId);
    }
  }
}
