/*
 * Holds the input object for a GraphQL mutation that takes three required IDs, taskExampleId,
 * clazzId and gradeId, plus an optional clientMutationId. Values are set on a Builder, and build()
 * throws on the first missing required ID, checking them in that order. The marshaller writes the
 * three IDs as ID custom types, followed by clientMutationId only if it was defined. equals and
 * hashCode cover all four fields, and the hash is computed lazily once and then reused.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CreateTaskExampleSelectionInput implements InputType {
  private final String taskExampleId;

  private final String clazzId;

  private final String gradeId;

  /**
   * The only field wrapped in Input, so it is the only one that can be left out of the request.
   */
  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateTaskExampleSelectionInput(String taskExampleId, String clazzId, String gradeId, Input<String> clientMutationId) {
    this.taskExampleId = taskExampleId;
    this.clazzId = clazzId;
    this.gradeId = gradeId;
    this.clientMutationId = clientMutationId;
  }

  public String taskExampleId() {
    return this.taskExampleId;
  }

  public String clazzId() {
    return this.clazzId;
  }

  public String gradeId() {
    return this.gradeId;
  }

  public String clientMutationId() {
    // Returns null whether the id was never set or was explicitly set to null.
    return this.clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // The three IDs are always written, in declared order, since build() has rejected any null
        // among them.
        writer.writeCustom("taskExampleId", CustomType.ID, CreateTaskExampleSelectionInput.this.taskExampleId);
        writer.writeCustom("clazzId", CustomType.ID, CreateTaskExampleSelectionInput.this.clazzId);
        writer.writeCustom("gradeId", CustomType.ID, CreateTaskExampleSelectionInput.this.gradeId);
        if (CreateTaskExampleSelectionInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String)CreateTaskExampleSelectionInput.this.clientMutationId.value);
        }
      }
    };
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Example: h starts at 1 and becomes 1000003 after the first multiply, then the
      // taskExampleId hash is XORed in, and each later field repeats the multiply-then-XOR with
      // int wraparound.
      h ^= this.taskExampleId.hashCode();
      h *= 1000003;
      h ^= this.clazzId.hashCode();
      h *= 1000003;
      h ^= this.gradeId.hashCode();
      h *= 1000003;
      h ^= this.clientMutationId.hashCode();
      // The hash is written before the volatile flag, so a reader that sees the flag set also
      // reads the final value.
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof CreateTaskExampleSelectionInput) {
      CreateTaskExampleSelectionInput that = (CreateTaskExampleSelectionInput)o;
      // Compares the same four fields hashCode mixes, which keeps equal objects hashing equally.
      return (this.taskExampleId.equals(that.taskExampleId) && this.clazzId.equals(that.clazzId) && this.gradeId.equals(that.gradeId) && this.clientMutationId.equals(that.clientMutationId));
    }
    return false;
  }

  public static final class Builder {
    private String taskExampleId;

    private String clazzId;

    private String gradeId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder taskExampleId(String taskExampleId) {
      this.taskExampleId = taskExampleId;
      return this;
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder gradeId(String gradeId) {
      this.gradeId = gradeId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      // Rejects a null Input object; an Input carrying null is kept and sent as an explicit null.
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CreateTaskExampleSelectionInput build() {
      // With taskExampleId set but clazzId and gradeId missing, the exception message is "clazzId
      // == null".
      Utils.checkNotNull(this.taskExampleId, "taskExampleId == null");
      Utils.checkNotNull(this.clazzId, "clazzId == null");
      Utils.checkNotNull(this.gradeId, "gradeId == null");
      return new CreateTaskExampleSelectionInput(this.taskExampleId, this.clazzId, this.gradeId, this.clientMutationId);
    }
  }
}
