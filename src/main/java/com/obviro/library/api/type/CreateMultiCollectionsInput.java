/*
 * Holds the input object for a GraphQL mutation with two required IDs, activityId and teacherId,
 * and four optional fields: imageId, videoId, a studentIds list and clientMutationId. The Builder
 * starts every optional field absent, and build() throws if either required ID is missing. The
 * marshaller writes fields in the order activityId, imageId, videoId, teacherId, studentIds,
 * clientMutationId, skipping any optional field that was never set. equals and hashCode use all
 * six fields, and the hash is cached after the first call.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class CreateMultiCollectionsInput implements InputType {
  private final String activityId;

  private final Input<String> imageId;

  private final Input<String> videoId;

  private final String teacherId;

  /**
   * When absent, the field is left out of the request; when defined with a null value, it is sent
   * as an explicit null list.
   */
  private final Input<List<String>> studentIds;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateMultiCollectionsInput(String activityId, Input<String> imageId, Input<String> videoId, String teacherId, Input<List<String>> studentIds, Input<String> clientMutationId) {
    this.activityId = activityId;
    this.imageId = imageId;
    this.videoId = videoId;
    this.teacherId = teacherId;
    this.studentIds = studentIds;
    this.clientMutationId = clientMutationId;
  }

  public String activityId() {
    return this.activityId;
  }

  public String imageId() {
    return this.imageId.value;
  }

  public String videoId() {
    return this.videoId.value;
  }

  public String teacherId() {
    return this.teacherId;
  }

  public List<String> studentIds() {
    // Gives null for an absent list and for an explicitly null one alike; callers cannot tell them
    // apart from this getter.
    return this.studentIds.value;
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
        writer.writeCustom("activityId", CustomType.ID, CreateMultiCollectionsInput.this.activityId);
        if (CreateMultiCollectionsInput.this.imageId.defined) {
          // Optional IDs are written with the same ID custom type as the required ones, but only
          // when defined.
          writer.writeCustom("imageId", CustomType.ID, CreateMultiCollectionsInput.this.imageId.value);
        }
        if (CreateMultiCollectionsInput.this.videoId.defined) {
          writer.writeCustom("videoId", CustomType.ID, CreateMultiCollectionsInput.this.videoId.value);
        }
        writer.writeCustom("teacherId", CustomType.ID, CreateMultiCollectionsInput.this.teacherId);
        if (CreateMultiCollectionsInput.this.studentIds.defined) {
          // A defined but null list passes a null ListWriter, so the field goes out as null.
          // Otherwise every string is written as an ID item in list order: ["s1","s2"] gives two
          // items, and an empty list gives an empty GraphQL list.
          writer.writeList("studentIds", (CreateMultiCollectionsInput.this.studentIds.value != null) ? new InputFieldWriter.ListWriter() {
                public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                  for (String $item : CreateMultiCollectionsInput.this.studentIds.value)
                    listItemWriter.writeCustom(CustomType.ID, $item); 
                }
              } : null);
        }
        if (CreateMultiCollectionsInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String)CreateMultiCollectionsInput.this.clientMutationId.value);
        }
      }
    };
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Each field is folded in by a multiply and then an XOR, in declared order, so swapping the
      // activityId and teacherId values changes the hash.
      h ^= this.activityId.hashCode();
      h *= 1000003;
      h ^= this.imageId.hashCode();
      h *= 1000003;
      h ^= this.videoId.hashCode();
      h *= 1000003;
      h ^= this.teacherId.hashCode();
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
    if (o instanceof CreateMultiCollectionsInput) {
      CreateMultiCollectionsInput that = (CreateMultiCollectionsInput)o;
      // Compares exactly the six fields that hashCode mixes, so equal objects always hash equally.
      return (this.activityId.equals(that.activityId) && this.imageId.equals(that.imageId) && this.videoId.equals(that.videoId) && this.teacherId.equals(that.teacherId) && this.studentIds.equals(that.studentIds) && this.clientMutationId.equals(that.clientMutationId));
    }
    return false;
  }

  public static final class Builder {
    private String activityId;

    private Input<String> imageId = Input.absent();

    private Input<String> videoId = Input.absent();

    private String teacherId;

    private Input<List<String>> studentIds = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder activityId(String activityId) {
      this.activityId = activityId;
      return this;
    }

    /**
     * Passing null here marks the field as set to null, which differs from never calling it;
     * imageIdInput(Input.absent()) returns it to unset.
     */
    public Builder imageId(String imageId) {
      this.imageId = Input.fromNullable(imageId);
      return this;
    }

    public Builder videoId(String videoId) {
      this.videoId = Input.fromNullable(videoId);
      return this;
    }

    public Builder teacherId(String teacherId) {
      this.teacherId = teacherId;
      return this;
    }

    public Builder studentIds(List<String> studentIds) {
      this.studentIds = Input.fromNullable(studentIds);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * The Input variants reject a null Input object but accept an Input whose value is null.
     */
    public Builder imageIdInput(Input<String> imageId) {
      this.imageId = Utils.<Input<String>>checkNotNull(imageId, "imageId == null");
      return this;
    }

    public Builder videoIdInput(Input<String> videoId) {
      this.videoId = Utils.<Input<String>>checkNotNull(videoId, "videoId == null");
      return this;
    }

    public Builder studentIdsInput(Input<List<String>> studentIds) {
      this.studentIds = Utils.<Input<List<String>>>checkNotNull(studentIds, "studentIds == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CreateMultiCollectionsInput build() {
      // activityId is checked first, so with both required IDs missing the exception message names
      // activityId.
      Utils.checkNotNull(this.activityId, "activityId == null");
      Utils.checkNotNull(this.teacherId, "teacherId == null");
      return new CreateMultiCollectionsInput(this.activityId, this.imageId, this.videoId, this.teacherId, this.studentIds, this.clientMutationId);
    }
  }
}
