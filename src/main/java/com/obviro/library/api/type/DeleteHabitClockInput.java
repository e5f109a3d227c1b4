/*
 * Packages the arguments of a GraphQL mutation input: an id sent as an ID scalar and an optional
 * clientMutationId. The Builder gathers the values, build() insists on id and then constructs the
 * immutable object, and the InputFieldMarshaller from marshaller() writes the fields when the
 * request is serialized. clientMutationId is held in an Apollo Input, so leaving it unset omits it
 * while setting it to null sends a null. The hash is computed lazily and cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class DeleteHabitClockInput implements InputType {
  private final String id;

  private final Input<String> clientMutationId;

  /**
   * Holds the memoized hash; it is read only after $hashCodeMemoized has become true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteHabitClockInput(String id, Input<String> clientMutationId) {
    this.id = id;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
  }

  /**
   * A unique identifier for the client performing the mutation.
   */
  public String clientMutationId() {
    // Gives null both for an absent input and for an explicit null.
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
        // id is always written, using the ID custom scalar.
        writer.writeCustom("id", CustomType.ID, id);
        // The defined flag, not the value, decides whether the key is emitted, so an unset field
        // never reaches the server.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // For example, h goes from 1 to 1000003, is xored with id's hash, then multiplied again
      // (wrapping on overflow) before clientMutationId's hash is xored in.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= id.hashCode();
      h$ *= 1000003;
      h$ ^= clientMutationId.hashCode();
      $hashCode = h$;
      // Setting the flag after the value, with both fields volatile, makes the cached hash visible
      // to any thread that reads the flag as true. Duplicate first computations give equal
      // results.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteHabitClockInput) {
      DeleteHabitClockInput that = (DeleteHabitClockInput) o;
      // This throws if id is null; only build() prevents that case.
      return this.id.equals(that.id)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    /**
     * Absent by default, so the field is dropped unless one of the setters is called.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // A null argument still produces a defined Input, and marshal then writes an explicit null.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // Refuses a null wrapper because marshal and hashCode read it unguarded.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public DeleteHabitClockInput build() {
      // The required id is enforced here; the package-private constructor accepts whatever it is
      // given.
      Utils.checkNotNull(id, "id == null");
      return new DeleteHabitClockInput(id, clientMutationId);
    }
  }
}
