/*
 * Holds an immutable GraphQL input that names one teacher task by ID, with an optional client
 * mutation ID. Values come in through the nested Builder, whose build requires the task ID. The
 * marshaller always writes that ID as an ID scalar and writes the mutation ID only when it was
 * set. equals and the cached hash compare both fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class MarkGuardianTasksInput implements InputType {
  private final String teacherTaskId;
  
  /**
   * An Input rather than a plain String, so that leaving it unset omits it from the request while
   * setting it to null sends an explicit null.
   */
  private final Input<String> clientMutationId;
  
  private volatile transient int $hashCode;
  
  private volatile transient boolean $hashCodeMemoized;
  
  MarkGuardianTasksInput(String teacherTaskId, Input<String> clientMutationId) {
    this.teacherTaskId = teacherTaskId;
    this.clientMutationId = clientMutationId;
  }
  
  public String teacherTaskId() {
    return this.teacherTaskId;
  }
  
  /**
   * Unwraps the Input, so null comes back whether the field was never set or set to null.
   */
  public String clientMutationId() {
    return (String)this.clientMutationId.value;
  }
  
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written unconditionally as an ID scalar; the build check guarantees it is non-null by
          // the time a marshaller exists.
          writer.writeCustom("teacherTaskId", CustomType.ID, MarkGuardianTasksInput.this.teacherTaskId);
          if (MarkGuardianTasksInput.this.clientMutationId.defined)
            writer.writeString("clientMutationId", (String)MarkGuardianTasksInput.this.clientMutationId.value); 
        }
      };
  }
  
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Both fields are final, so the hash is computed on first use and reused; concurrent first
      // calls just compute the same value.
      this.$hashCode = (this.teacherTaskId.hashCode() ^ 0xF4243) * 1000003 ^ this.clientMutationId.hashCode();
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }
  
  public boolean equals(Object object) {
    if (object == this)
      return true; 
    if (object instanceof MarkGuardianTasksInput) {
      MarkGuardianTasksInput other = (MarkGuardianTasksInput)object;
      return (this.teacherTaskId.equals(other.teacherTaskId) && this.clientMutationId.equals(other.clientMutationId));
    } 
    return false;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static final class Builder {
    private String teacherTaskId;
    
    private Input<String> clientMutationId = Input.absent();
    
    Builder() {}
    
    public Builder teacherTaskId(String teacherTaskId) {
      this.teacherTaskId = teacherTaskId;
      return this;
    }
    
    /**
     * A null argument still counts as set, so the request carries an explicit null; to leave the
     * field out, don't call this method.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }
    
    /**
     * Accepts a prepared wrapper, such as Input.absent() to undo an earlier setter call; a null
     * wrapper is rejected.
     */
    public Builder clientMutationIdInput(Input<String> input) {
      this.clientMutationId = (Input<String>)Utils.checkNotNull(input, "clientMutationId == null");
      return this;
    }
    
    public MarkGuardianTasksInput build() {
      // equals and hashCode dereference teacherTaskId unguarded, so this check stops a null ID
      // here rather than later.
      Utils.checkNotNull(this.teacherTaskId, "teacherTaskId == null");
      return new MarkGuardianTasksInput(this.teacherTaskId, this.clientMutationId);
    }
  }
}
