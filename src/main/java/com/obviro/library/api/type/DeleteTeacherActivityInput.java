/*
 * Holds the arguments of a GraphQL mutation input: a required id sent as an ID scalar, plus two
 * optional fields, withCollections (a Boolean) and clientMutationId. The Builder collects the
 * values and build() rejects a missing id before constructing the immutable object. marshaller()
 * writes id, then each optional field whose Apollo Input is defined, so unset options are omitted
 * and explicit nulls are sent. The hash covers all three fields and is cached after the first
 * call.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class DeleteTeacherActivityInput implements InputType {
  private final String id;

  /**
   * Kept as an Input rather than a plain Boolean so that "not sent" and "sent as null" stay
   * distinct.
   */
  private final Input<Boolean> withCollections;

  private final Input<String> clientMutationId;

  /**
   * Memoized hash, valid only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteTeacherActivityInput(String id, Input<Boolean> withCollections,
      Input<String> clientMutationId) {
    this.id = id;
    this.withCollections = withCollections;
    this.clientMutationId = clientMutationId;
  }

  /**
   * Teacher activity id
   */
  public String id() {
    return this.id;
  }

  public Boolean withCollections() {
    // Unwraps to null when withCollections was never set and also when it was set to null, so
    // callers cannot tell true, false and unset apart by a null check alone.
    return this.withCollections.value;
  }

  /**
   * A unique identifier for the client performing the mutation.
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
        // id is always written, as the ID custom scalar.
        writer.writeCustom("id", CustomType.ID, id);
        // withCollections is written only when defined. A defined null goes through writeBoolean
        // as a null value, while an absent one adds no key.
        if (withCollections.defined) {
          writer.writeBoolean("withCollections", withCollections.value);
        }
        // clientMutationId follows the same rule: it is omitted unless defined.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Three rounds of h = (h * 1000003) ^ fieldHash, in the order id, withCollections,
      // clientMutationId. The first round yields 1000003 ^ id.hashCode(), and overflow simply
      // wraps.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= id.hashCode();
      h$ *= 1000003;
      h$ ^= withCollections.hashCode();
      h$ *= 1000003;
      h$ ^= clientMutationId.hashCode();
      $hashCode = h$;
      // The flag is published after the value through volatile writes, so readers that see it as
      // true get the stored hash. Concurrent first calls compute the same number.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteTeacherActivityInput) {
      DeleteTeacherActivityInput that = (DeleteTeacherActivityInput) o;
      // id is compared directly, and the two optionals are compared as wrappers; this relies on
      // build() having rejected a null id.
      return this.id.equals(that.id)
       && this.withCollections.equals(that.withCollections)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    /**
     * Both optionals start absent, so an untouched builder sends neither key.
     */
    private Input<Boolean> withCollections = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder withCollections(Boolean withCollections) {
      // fromNullable makes even a null Boolean a defined Input, which then leads to an explicit
      // null in the request.
      this.withCollections = Input.fromNullable(withCollections);
      return this;
    }

    /**
    * A unique identifier for the client performing the mutation.
    */
    public Builder clientMutationId(String clientMutationId) {
      // A null argument is still marked as defined and is sent as null.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder withCollectionsInput(Input<Boolean> withCollections) {
      // Rejects a null wrapper because marshal and hashCode read it without a guard;
      // Input.absent() clears the field instead.
      this.withCollections = Utils.checkNotNull(withCollections, "withCollections == null");
      return this;
    }

    /**
    * A unique identifier for the client performing the mutation.
    */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public DeleteTeacherActivityInput build() {
      // The only required-field check, since the package-private constructor validates nothing.
      Utils.checkNotNull(id, "id == null");
      return new DeleteTeacherActivityInput(id, withCollections, clientMutationId);
    }
  }
}
