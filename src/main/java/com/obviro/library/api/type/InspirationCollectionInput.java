/*
 * Carries an immutable GraphQL input for an inspiration collection: an optional ID plus a required
 * title and type. The nested Builder collects the values, and its build checks both required
 * fields before calling the package-private constructor. The marshaller writes the ID only when it
 * was set, then always writes the title and the type's raw string. equals and a cached hash cover
 * all three fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class InspirationCollectionInput implements InputType {
  /**
   * Optional, unlike title and type; when absent, the ID is left out of the request entirely.
   */
  private final Input<String> id;
  
  private final String title;
  
  private final InspirationTypeEnum type;
  
  private volatile transient int $hashCode;
  
  private volatile transient boolean $hashCodeMemoized;
  
  InspirationCollectionInput(Input<String> id, String title, InspirationTypeEnum type) {
    this.id = id;
    this.title = title;
    this.type = type;
  }
  
  public String id() {
    return (String)this.id.value;
  }
  
  public String title() {
    return this.title;
  }
  
  public InspirationTypeEnum type() {
    return this.type;
  }
  
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          if (InspirationCollectionInput.this.id.defined)
            writer.writeCustom("id", CustomType.ID, (InspirationCollectionInput.this.id.value != null) ? InspirationCollectionInput.this.id.value : null); 
          writer.writeString("title", InspirationCollectionInput.this.title);
          // The enum is sent as its raw string, so TEACHER_TASK goes out as "TEACHER_TASK"; a
          // $UNKNOWN value would likewise be sent as "$UNKNOWN".
          writer.writeString("type", InspirationCollectionInput.this.type.rawValue());
        }
      };
  }
  
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Computed once from the ID wrapper, title and type, then cached; this is stable because all
      // three fields are final.
      this.$hashCode = ((this.id.hashCode() ^ 0xF4243) * 1000003 ^ this.title.hashCode()) * 1000003 ^ this.type.hashCode();
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }
  
  public boolean equals(Object object) {
    if (object == this)
      return true; 
    if (object instanceof InspirationCollectionInput) {
      InspirationCollectionInput other = (InspirationCollectionInput)object;
      return (this.id.equals(other.id) && this.title.equals(other.title) && this.type.equals(other.type));
    } 
    return false;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static final class Builder {
    private Input<String> id = Input.absent();
    
    private String title;
    
    private InspirationTypeEnum type;
    
    Builder() {}
    
    /**
     * null marks the ID as defined with a null value, which the marshaller writes as an explicit
     * null ID instead of leaving it out.
     */
    public Builder id(String id) {
      this.id = Input.fromNullable(id);
      return this;
    }
    
    public Builder title(String title) {
      this.title = title;
      return this;
    }
    
    public Builder type(InspirationTypeEnum type) {
      this.type = type;
      return this;
    }
    
    public Builder idInput(Input<String> input) {
      this.id = (Input<String>)Utils.checkNotNull(input, "id == null");
      return this;
    }
    
    public InspirationCollectionInput build() {
      // Both checks must pass before construction, because equals, hashCode and the marshaller all
      // dereference title and type without a null check.
      Utils.checkNotNull(this.title, "title == null");
      Utils.checkNotNull(this.type, "type == null");
      return new InspirationCollectionInput(this.id, this.title, this.type);
    }
  }
}
