/*
 * Holds the input object for a GraphQL mutation that takes a required feedId and an optional
 * clientMutationId. Callers fill a Builder, and build() throws if feedId was never set. The
 * resulting immutable value is serialized by marshaller(), which always writes feedId as an ID and
 * writes clientMutationId only when it was set. equals and hashCode cover both fields, and the
 * hash is computed once and then cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CreateLikeInput implements InputType {
  private final String feedId;

  /**
   * Input keeps "never set" apart from "set to null"; only a defined Input reaches the marshaller.
   */
  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateLikeInput(String feedId, Input<String> clientMutationId) {
    this.feedId = feedId;
    this.clientMutationId = clientMutationId;
  }

  public String feedId() {
    return this.feedId;
  }

  public String clientMutationId() {
    // Returns null both when the id was never set and when it was set to null; only marshal tells
    // the two apart.
    return this.clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("feedId", CustomType.ID, CreateLikeInput.this.feedId);
        if (CreateLikeInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String)CreateLikeInput.this.clientMutationId.value);
        }
      }
    };
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Example: with feedId "a" (hash 97), h becomes 1000003 ^ 97 = 999970 before the next
      // multiply, which may overflow and wrap silently.
      h ^= this.feedId.hashCode();
      h *= 1000003;
      h ^= this.clientMutationId.hashCode();
      // The value is stored before the volatile flag is raised, so a thread that sees the flag
      // also sees the finished hash.
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof CreateLikeInput) {
      CreateLikeInput that = (CreateLikeInput)o;
      return (this.feedId.equals(that.feedId) && this.clientMutationId.equals(that.clientMutationId));
    }
    return false;
  }

  public static final class Builder {
    private String feedId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder feedId(String feedId) {
      this.feedId = feedId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CreateLikeInput build() {
      // feedId is the one required field, and hashCode and equals later dereference it without a
      // null check.
      Utils.checkNotNull(this.feedId, "feedId == null");
      return new CreateLikeInput(this.feedId, this.clientMutationId);
    }
  }
}
