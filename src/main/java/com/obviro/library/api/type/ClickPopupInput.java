/*
 * Packs a required popup window id plus an optional student id and client mutation id into an
 * immutable GraphQL input, built only through Builder. Marshalling writes the window id and
 * student id as ID custom scalars and the mutation id as a string, skipping each optional field
 * whose Input is undefined; equals and the cached hash take all three fields in the same order.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ClickPopupInput implements InputType {
  private final String popupWindowId;

  /**
   * Input lets a caller tell omitting the student apart from explicitly sending null for it.
   */
  private final Input<String> studentId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ClickPopupInput(String popupWindowId, Input<String> studentId, Input<String> clientMutationId) {
    this.popupWindowId = popupWindowId;
    this.studentId = studentId;
    this.clientMutationId = clientMutationId;
  }

  public String popupWindowId() {
    return this.popupWindowId;
  }

  public String studentId() {
    return this.studentId.value;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("popupWindowId", CustomType.ID, popupWindowId);
        // Skipped when undefined; when defined with a null value an explicit null is written.
        if (studentId.defined) {
          writer.writeCustom("studentId", CustomType.ID, studentId.value != null ? studentId.value : null);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Folds the three field hashes in order, multiplying by 1000003 before each xor, so swapping
    // two field values generally changes the result; the flag is set after $hashCode so readers
    // that see it true get the stored value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= popupWindowId.hashCode();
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
    if (o instanceof ClickPopupInput) {
      ClickPopupInput that = (ClickPopupInput) o;
      return this.popupWindowId.equals(that.popupWindowId)
       && this.studentId.equals(that.studentId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String popupWindowId;

    private Input<String> studentId = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder popupWindowId(String popupWindowId) {
      this.popupWindowId = popupWindowId;
      return this;
    }

    /**
     * A null argument still marks the field as defined, so the marshaller sends studentId as null
     * rather than omitting it; use studentIdInput(Input.absent()) to omit it again.
     */
    public Builder studentId(String studentId) {
      this.studentId = Input.fromNullable(studentId);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder studentIdInput(Input<String> studentId) {
      this.studentId = Utils.<Input<String>>checkNotNull(studentId, "studentId == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public ClickPopupInput build() {
      Utils.checkNotNull(popupWindowId, "popupWindowId == null");
      return new ClickPopupInput(popupWindowId, studentId, clientMutationId);
    }
  }
}
