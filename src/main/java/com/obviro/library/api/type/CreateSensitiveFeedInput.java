/*
 * Holds the input object for a GraphQL mutation keyed by a single required feedId, with an
 * optional clientMutationId. The Builder holds the values until build() checks that feedId is
 * present and creates the immutable object. marshaller() writes feedId as an ID custom type and
 * adds clientMutationId only when it was defined. equals and hashCode use the same two fields, and
 * the hash is cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CreateSensitiveFeedInput
  implements InputType
{
  private final String feedId;
  private final Input<String> clientMutationId;
  /**
   * Together these two fields cache the hash; the flag is only set after the value is written.
   */
  private volatile transient int $hashCode;
  private volatile transient boolean $hashCodeMemoized;
  
  CreateSensitiveFeedInput(String feedId, Input<String> clientMutationId)
  {
    this.feedId = feedId;
    this.clientMutationId = clientMutationId;
  }
  
  public String feedId()
  {
    return this.feedId;
  }
  
  public String clientMutationId()
  {
    // Returns null both for an unset id and for one explicitly set to null.
    return this.clientMutationId.value;
  }
  
  public static Builder builder()
  {
    return new Builder();
  }
  
  public InputFieldMarshaller marshaller()
  {
    return new InputFieldMarshaller()
    {
      public void marshal(InputFieldWriter writer)
        throws IOException
      {
        writer.writeCustom("feedId", CustomType.ID, CreateSensitiveFeedInput.this.feedId);
        // An undefined Input leaves the field out of the request altogether, rather than sending
        // null.
        if (CreateSensitiveFeedInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String)CreateSensitiveFeedInput.this.clientMutationId.value);
        }
      }
    };
  }
  
  public int hashCode()
  {
    if (!this.$hashCodeMemoized)
    {
      int h = 1;
      h *= 1000003;
      // Example: a feedId with hash 0 leaves h at 1000003, which is then multiplied again with int
      // overflow wrapping.
      h ^= this.feedId.hashCode();
      h *= 1000003;
      h ^= this.clientMutationId.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }
  
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if ((o instanceof CreateSensitiveFeedInput))
    {
      CreateSensitiveFeedInput that = (CreateSensitiveFeedInput)o;
      return (this.feedId.equals(that.feedId)) && (this.clientMutationId.equals(that.clientMutationId));
    }
    return false;
  }
  
  public static final class Builder
  {
    private String feedId;
    private Input<String> clientMutationId = Input.absent();
    
    Builder()
    {
    }
    
    public Builder feedId(String feedId)
    {
      this.feedId = feedId;
      return this;
    }
    
    public Builder clientMutationId(String clientMutationId)
    {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }
    
    public Builder clientMutationIdInput(Input<String> clientMutationId)
    {
      // The Input itself must be non-null, but it may carry a null value, which is sent as an
      // explicit null.
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }
    
    public CreateSensitiveFeedInput build()
    {
      // This guarantees feedId is non-null for the unguarded dereferences in hashCode and equals.
      Utils.checkNotNull(this.feedId, "feedId == null");
      return new CreateSensitiveFeedInput(this.feedId, this.clientMutationId);
    }
  }
}
