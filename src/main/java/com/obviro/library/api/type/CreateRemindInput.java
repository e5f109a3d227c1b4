/*
 * Holds the input object for a GraphQL mutation with four required values and one optional one.
 * The required values are an id, a RemindObjectEnum type, a NoticeMethodEnum method and a
 * studentIds list, and clientMutationId is optional. build() checks the four required values in
 * that order. marshal writes id as an ID, both enums as their raw string values, the students as
 * an ID list, and clientMutationId only if it was set. hashCode, which is cached, and equals cover
 * all five fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class CreateRemindInput implements InputType {
  private final String id;

  private final RemindObjectEnum type;

  private final NoticeMethodEnum method;

  /**
   * A plain list rather than an Input, so it is always sent, and an empty list is written as an
   * empty GraphQL list.
   */
  private final List<String> studentIds;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateRemindInput(String id, RemindObjectEnum type, NoticeMethodEnum method, List<String> studentIds, Input<String> clientMutationId) {
    this.id = id;
    this.type = type;
    this.method = method;
    this.studentIds = studentIds;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
  }

  public RemindObjectEnum type() {
    return this.type;
  }

  public NoticeMethodEnum method() {
    return this.method;
  }

  public List<String> studentIds() {
    return this.studentIds;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, CreateRemindInput.this.id);
          // Enums go on the wire through rawValue() as plain strings, not as custom types.
          writer.writeString("type", CreateRemindInput.this.type.rawValue());
          writer.writeString("method", CreateRemindInput.this.method.rawValue());
          // No null branch is needed here, because build() has already rejected a null studentIds.
          writer.writeList("studentIds", new InputFieldWriter.ListWriter() {
                public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                  for (String $item : CreateRemindInput.this.studentIds)
                    listItemWriter.writeCustom(CustomType.ID, $item); 
                }
              });
          if (CreateRemindInput.this.clientMutationId.defined)
            writer.writeString("clientMutationId", (String)CreateRemindInput.this.clientMutationId.value); 
        }
      };
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      // Enum hashCode is identity-based, so this cached hash can differ between JVM runs and is
      // only meaningful within one process.
      h ^= this.type.hashCode();
      h *= 1000003;
      h ^= this.method.hashCode();
      h *= 1000003;
      h ^= this.studentIds.hashCode();
      h *= 1000003;
      h ^= this.clientMutationId.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof CreateRemindInput) {
      CreateRemindInput that = (CreateRemindInput)o;
      // Enum fields are compared by equals, which for enums is identity, alongside the list's
      // element-wise equals.
      return (this.id.equals(that.id) && this.type.equals(that.type) && this.method.equals(that.method) && this.studentIds.equals(that.studentIds) && this.clientMutationId.equals(that.clientMutationId));
    } 
    return false;
  }

  public static final class Builder {
    private String id;

    private RemindObjectEnum type;

    private NoticeMethodEnum method;

    private List<String> studentIds;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder type(RemindObjectEnum type) {
      this.type = type;
      return this;
    }

    public Builder method(NoticeMethodEnum method) {
      this.method = method;
      return this;
    }

    /**
     * The list is stored as given, and a null is only rejected later, when build() runs.
     */
    public Builder studentIds(List<String> studentIds) {
      this.studentIds = studentIds;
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

    public CreateRemindInput build() {
      // The first missing value throws a NullPointerException: with id set but type unset, the
      // message is "type == null".
      Utils.checkNotNull(this.id, "id == null");
      Utils.checkNotNull(this.type, "type == null");
      Utils.checkNotNull(this.method, "method == null");
      Utils.checkNotNull(this.studentIds, "studentIds == null");
      return new CreateRemindInput(this.id, this.type, this.method, this.studentIds, this.clientMutationId);
    }
  }
}
