/*
 * Gathers the arguments for a GraphQL mutation input: a required id, written as an ID scalar, and
 * an optional clientMutationId. A Builder collects the values, build() refuses a missing id, and
 * the immutable instance serializes itself through the InputFieldMarshaller from marshaller(). The
 * optional field lives in an Apollo Input, whose defined flag decides whether the key is written
 * at all. hashCode is computed once and reused.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class DeleteTeacherTaskInput implements InputType {
  private final String id;

  private final Input<String> clientMutationId;

  /**
   * The cached hash, read only after $hashCodeMemoized has become true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteTeacherTaskInput(String id, Input<String> clientMutationId) {
    this.id = id;
    this.clientMutationId = clientMutationId;
  }

  /**
   * Id of the teacher task
   */
  public String id() {
    return this.id;
  }

  /**
   * A unique identifier for the client performing the mutation.
   */
  public String clientMutationId() {
    // Returns null for both an unset input and one explicitly set to null.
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
        // id is emitted on every call, as the ID custom scalar.
        writer.writeCustom("id", CustomType.ID, id);
        // Undefined means the key is omitted; defined with a null value means an explicit null is
        // written.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // h starts at 1 and each field applies h = (h * 1000003) ^ hash, giving 1000003 ^
      // id.hashCode() after the first field. The second multiplication wraps on int overflow.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= id.hashCode();
      h$ *= 1000003;
      h$ ^= clientMutationId.hashCode();
      $hashCode = h$;
      // Writing the flag after the value, with both fields volatile, guarantees that a reader
      // seeing true also sees the hash. A race only recomputes the same value.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteTeacherTaskInput) {
      DeleteTeacherTaskInput that = (DeleteTeacherTaskInput) o;
      // id is dereferenced unguarded, which depends on build() having refused null.
      return this.id.equals(that.id)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    /**
     * Absent unless set, which keeps the key out of the request.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // Null still yields a defined Input, and marshal then writes an explicit null.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // A null wrapper is rejected because marshal and hashCode read its fields; use
      // Input.absent() to unset the field.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public DeleteTeacherTaskInput build() {
      // Enforces the required id here, since the constructor performs no check of its own.
      Utils.checkNotNull(id, "id == null");
      return new DeleteTeacherTaskInput(id, clientMutationId);
    }
  }
}
