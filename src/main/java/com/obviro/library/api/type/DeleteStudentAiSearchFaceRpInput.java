/*
 * Assembles a GraphQL mutation input from three required IDs (studentId, imageId, feedId) and an
 * optional clientMutationId, then writes them as input fields. A Builder collects the values;
 * build() checks the three IDs in declaration order and throws on the first one missing, then
 * constructs the immutable object. marshaller() writes each ID as the ID scalar and includes
 * clientMutationId only when its Apollo Input is defined. equals and hashCode cover all four
 * fields, and the hash is cached after its first computation.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class DeleteStudentAiSearchFaceRpInput implements InputType {
  private final String studentId;

  private final String imageId;

  private final String feedId;

  private final Input<String> clientMutationId;

  /**
   * Cached hash, trusted only after $hashCodeMemoized is set.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteStudentAiSearchFaceRpInput(String studentId, String imageId, String feedId,
      Input<String> clientMutationId) {
    this.studentId = studentId;
    this.imageId = imageId;
    this.feedId = feedId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * _id of the student
   */
  public String studentId() {
    return this.studentId;
  }

  public String imageId() {
    return this.imageId;
  }

  public String feedId() {
    return this.feedId;
  }

  /**
   * A unique identifier for the client performing the mutation.
   */
  public String clientMutationId() {
    // Returns null whether the input was never set or was set to null; only the wrapper's defined
    // flag separates those cases.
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
        // The three IDs are written unconditionally, in the same order as the fields, each through
        // writeCustom as the ID scalar.
        writer.writeCustom("studentId", CustomType.ID, studentId);
        writer.writeCustom("imageId", CustomType.ID, imageId);
        writer.writeCustom("feedId", CustomType.ID, feedId);
        // When the input is undefined, clientMutationId is left out of the request entirely.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each of the four fields is folded in as h = (h * 1000003) ^ hash, in declaration order.
      // The first round gives 1000003 ^ studentId.hashCode(), and later multiplications wrap on
      // int overflow.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= studentId.hashCode();
      h$ *= 1000003;
      h$ ^= imageId.hashCode();
      h$ *= 1000003;
      h$ ^= feedId.hashCode();
      h$ *= 1000003;
      h$ ^= clientMutationId.hashCode();
      $hashCode = h$;
      // The value is stored before the flag, and both are volatile, so a thread that reads true
      // also sees the hash. Two concurrent first calls may both run the loop and agree on the
      // result.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteStudentAiSearchFaceRpInput) {
      DeleteStudentAiSearchFaceRpInput that = (DeleteStudentAiSearchFaceRpInput) o;
      // All three IDs are dereferenced without null checks, which relies on build() having checked
      // each of them.
      return this.studentId.equals(that.studentId)
       && this.imageId.equals(that.imageId)
       && this.feedId.equals(that.feedId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String studentId;

    private String imageId;

    private String feedId;

    /**
     * Absent by default, so the builder omits clientMutationId unless it is set.
     */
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

    public Builder feedId(String feedId) {
      this.feedId = feedId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // Even null produces a defined Input, so the request carries an explicit null instead of
      // dropping the key.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // A null wrapper would break marshal and hashCode, so it is rejected; use Input.absent() to
      // unset the field.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public DeleteStudentAiSearchFaceRpInput build() {
      // The checks run in order, so when several IDs are missing the exception names studentId
      // first. The constructor repeats none of these checks.
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(imageId, "imageId == null");
      Utils.checkNotNull(feedId, "feedId == null");
      return new DeleteStudentAiSearchFaceRpInput(studentId, imageId, feedId, clientMutationId);
    }
  }
}
