/*
 * Holds an immutable GraphQL input with a required ID and an optional client mutation ID, built
 * through the nested Builder and written out by the marshaller it hands back. The builder checks
 * the required ID at build time. The marshaller always writes that ID as an ID scalar and writes
 * the optional field only when it was set. equals and the cached hash both cover the two fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class GrowthPlanSwitchInput implements InputType {
  private final String clazzId;
  
  /**
   * Wrapped in Input so that "never set" (absent, left out of the request) stays distinct from
   * "set to null" (sent as an explicit null).
   */
  private final Input<String> clientMutationId;
  
  private volatile transient int $hashCode;
  
  private volatile transient boolean $hashCodeMemoized;
  
  GrowthPlanSwitchInput(String clazzId, Input<String> clientMutationId) {
    this.clazzId = clazzId;
    this.clientMutationId = clientMutationId;
  }
  
  public String clazzId() {
    return this.clazzId;
  }
  
  /**
   * Gives null both when the field was never set and when it was set to null; only the Input's
   * defined flag tells the two apart.
   */
  public String clientMutationId() {
    return (String)this.clientMutationId.value;
  }
  
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("clazzId", CustomType.ID, GrowthPlanSwitchInput.this.clazzId);
          if (GrowthPlanSwitchInput.this.clientMutationId.defined)
            writer.writeString("clientMutationId", (String)GrowthPlanSwitchInput.this.clientMutationId.value); 
        }
      };
  }
  
  public int hashCode() {
    // Both fields are final, so the hash is computed once and cached; two threads racing here only
    // compute the same value twice.
    if (!this.$hashCodeMemoized) {
      this.$hashCode = (this.clazzId.hashCode() ^ 0xF4243) * 1000003 ^ this.clientMutationId.hashCode();
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }
  
  public boolean equals(Object object) {
    if (object == this)
      return true; 
    if (object instanceof GrowthPlanSwitchInput) {
      GrowthPlanSwitchInput other = (GrowthPlanSwitchInput)object;
      return (this.clazzId.equals(other.clazzId) && this.clientMutationId.equals(other.clientMutationId));
    } 
    return false;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static final class Builder {
    private String clazzId;
    
    private Input<String> clientMutationId = Input.absent();
    
    Builder() {}
    
    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }
    
    /**
     * Passing null still marks the field as defined, so the request carries an explicit null; to
     * leave the field out, don't call this method.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }
    
    public Builder clientMutationIdInput(Input<String> input) {
      this.clientMutationId = (Input<String>)Utils.checkNotNull(input, "clientMutationId == null");
      return this;
    }
    
    public GrowthPlanSwitchInput build() {
      // equals and hashCode dereference clazzId without a null check, so this guard stops a null
      // ID at build time rather than later.
      Utils.checkNotNull(this.clazzId, "clazzId == null");
      return new GrowthPlanSwitchInput(this.clazzId, this.clientMutationId);
    }
  }
}
