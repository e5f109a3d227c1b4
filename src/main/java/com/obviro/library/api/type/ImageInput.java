/*
 * Builds and serializes an immutable GraphQL image input: a required ID plus optional lists of
 * child and student IDs, a URL, and integer rotation, width and height. Callers fill in the nested
 * Builder, whose build checks the ID and passes all seven values to the package-private
 * constructor. The marshaller writes the ID first and then each optional field in a fixed order.
 * It skips fields that were never set and writes an explicit null for fields set to null. The hash
 * is cached after first use and, like equals, covers all seven fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class ImageInput implements InputType {
  private final String id;
  
  /**
   * Each optional field is an Input: absent means leave it out of the request, defined with a null
   * value means send null, and defined with a value means send that value.
   */
  private final Input<List<String>> childIds;
  
  private final Input<List<String>> studentIds;
  
  private final Input<String> url;
  
  private final Input<Integer> rotation;
  
  private final Input<Integer> width;
  
  private final Input<Integer> height;
  
  private volatile transient int $hashCode;
  
  private volatile transient boolean $hashCodeMemoized;
  
  ImageInput(String id, Input<List<String>> childIds, Input<List<String>> studentIds, Input<String> url, Input<Integer> rotation, Input<Integer> width, Input<Integer> height) {
    this.id = id;
    this.childIds = childIds;
    this.studentIds = studentIds;
    this.url = url;
    this.rotation = rotation;
    this.width = width;
    this.height = height;
  }
  
  public String id() {
    return this.id;
  }
  
  /**
   * Unwraps the Input, so these getters return null both for an unset field and for one explicitly
   * set to null.
   */
  public List<String> childIds() {
    return (List<String>)this.childIds.value;
  }
  
  public List<String> studentIds() {
    return (List<String>)this.studentIds.value;
  }
  
  public String url() {
    return (String)this.url.value;
  }
  
  public Integer rotation() {
    return (Integer)this.rotation.value;
  }
  
  public Integer width() {
    return (Integer)this.width.value;
  }
  
  public Integer height() {
    return (Integer)this.height.value;
  }
  
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, ImageInput.this.id);
          // A list that was set to null is written as a null list rather than skipped, because the
          // list writer is replaced by null.
          if (ImageInput.this.childIds.defined)
            writer.writeList("childIds", (ImageInput.this.childIds.value != null) ? new InputFieldWriter.ListWriter() {
                  public void write(InputFieldWriter.ListItemWriter itemWriter) throws IOException {
                    // Each element goes out as an ID scalar, in list order; for ["a", "b"] the
                    // request gets two ID items, "a" then "b".
                    for (String childId : (List<String>)ImageInput.this.childIds.value)
                      itemWriter.writeCustom(CustomType.ID, childId); 
                  }
                } : null); 
          // Handled the same way as childIds: left out when absent, null when set to null, and
          // otherwise one ID per element.
          if (ImageInput.this.studentIds.defined)
            writer.writeList("studentIds", (ImageInput.this.studentIds.value != null) ? new InputFieldWriter.ListWriter() {
                  public void write(InputFieldWriter.ListItemWriter itemWriter) throws IOException {
                    for (String studentId : (List<String>)ImageInput.this.studentIds.value)
                      itemWriter.writeCustom(CustomType.ID, studentId); 
                  }
                } : null); 
          if (ImageInput.this.url.defined)
            writer.writeString("url", (String)ImageInput.this.url.value); 
          // Integers are passed through as given and no range is checked, so a rotation of 450 or
          // a negative width is sent as is.
          if (ImageInput.this.rotation.defined)
            writer.writeInt("rotation", (Integer)ImageInput.this.rotation.value); 
          if (ImageInput.this.width.defined)
            writer.writeInt("width", (Integer)ImageInput.this.width.value); 
          if (ImageInput.this.height.defined)
            writer.writeInt("height", (Integer)ImageInput.this.height.value); 
        }
      };
  }
  
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Folds the fields in declaration order. The seed is the ID's hash XOR 0xF4243, and each
      // later step multiplies the running value by 1000003 and XORs in the next field's hash. The
      // result is cached because every field is final.
      this.$hashCode = ((((((this.id.hashCode() ^ 0xF4243) * 1000003 ^ this.childIds.hashCode()) * 1000003 ^ this.studentIds.hashCode()) * 1000003 ^ this.url.hashCode()) * 1000003 ^ this.rotation.hashCode()) * 1000003 ^ this.width.hashCode()) * 1000003 ^ this.height.hashCode();
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }
  
  public boolean equals(Object object) {
    if (object == this)
      return true; 
    if (object instanceof ImageInput) {
      ImageInput other = (ImageInput)object;
      // Compares the required ID first and then each Input wrapper, relying on Input's own
      // equality for the optional fields.
      return (this.id.equals(other.id) && this.childIds.equals(other.childIds) && this.studentIds.equals(other.studentIds) && this.url.equals(other.url) && this.rotation.equals(other.rotation) && this.width.equals(other.width) && this.height.equals(other.height));
    } 
    return false;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static final class Builder {
    private String id;
    
    /**
     * Every optional field starts absent, so a builder that only sets the ID gives an input whose
     * marshaller writes just the ID.
     */
    private Input<List<String>> childIds = Input.absent();
    
    private Input<List<String>> studentIds = Input.absent();
    
    private Input<String> url = Input.absent();
    
    private Input<Integer> rotation = Input.absent();
    
    private Input<Integer> width = Input.absent();
    
    private Input<Integer> height = Input.absent();
    
    Builder() {}
    
    public Builder id(String id) {
      this.id = id;
      return this;
    }
    
    /**
     * Uses fromNullable, so null here means an explicit null in the request rather than leaving
     * the field out.
     */
    public Builder childIds(List<String> childIds) {
      this.childIds = Input.fromNullable(childIds);
      return this;
    }
    
    public Builder studentIds(List<String> studentIds) {
      this.studentIds = Input.fromNullable(studentIds);
      return this;
    }
    
    public Builder url(String url) {
      this.url = Input.fromNullable(url);
      return this;
    }
    
    public Builder rotation(Integer rotation) {
      this.rotation = Input.fromNullable(rotation);
      return this;
    }
    
    public Builder width(Integer width) {
      this.width = Input.fromNullable(width);
      return this;
    }
    
    public Builder height(Integer height) {
      this.height = Input.fromNullable(height);
      return this;
    }
    
    /**
     * The ...Input setters take a ready-made wrapper, which lets a caller pass Input.absent() to
     * reset a field; a null wrapper is rejected.
     */
    public Builder childIdsInput(Input<List<String>> input) {
      this.childIds = (Input<List<String>>)Utils.checkNotNull(input, "childIds == null");
      return this;
    }
    
    public Builder studentIdsInput(Input<List<String>> input) {
      this.studentIds = (Input<List<String>>)Utils.checkNotNull(input, "studentIds == null");
      return this;
    }
    
    public Builder urlInput(Input<String> input) {
      this.url = (Input<String>)Utils.checkNotNull(input, "url == null");
      return this;
    }
    
    public Builder rotationInput(Input<Integer> input) {
      this.rotation = (Input<Integer>)Utils.checkNotNull(input, "rotation == null");
      return this;
    }
    
    public Builder widthInput(Input<Integer> input) {
      this.width = (Input<Integer>)Utils.checkNotNull(input, "width == null");
      return this;
    }
    
    public Builder heightInput(Input<Integer> input) {
      this.height = (Input<Integer>)Utils.checkNotNull(input, "height == null");
      return this;
    }
    
    public ImageInput build() {
      // Only the ID is required; equals and hashCode dereference it without a guard, so this check
      // stops a null ID here instead of later.
      Utils.checkNotNull(this.id, "id == null");
      return new ImageInput(this.id, this.childIds, this.studentIds, this.url, this.rotation, this.width, this.height);
    }
  }
}
