/*
 * Carries the arguments for uploading images to a recruitment activity: an optional list of
 * ImageInput, a required activityId and an optional clientMutationId. The Builder collects them,
 * build() checks only activityId, and marshaller() writes images, then activityId, then
 * clientMutationId, skipping each optional field whose Input is absent. Each image is serialized
 * by its own marshaller, so the nested objects are written inside the same request. equals and
 * hashCode combine all three fields, and the hash is cached after it is first computed.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

/**
 * 上传招聘图片
 */
public final class RecruitImageInput implements InputType {
  /**
   * The Input wrapper distinguishes three cases: not sent, sent as null, and sent as a list.
   */
  private final Input<List<ImageInput>> images;

  private final String activityId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  RecruitImageInput(Input<List<ImageInput>> images, String activityId,
      Input<String> clientMutationId) {
    this.images = images;
    this.activityId = activityId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 图片
   */
  public List<ImageInput> images() {
    // Returns null when images was never set or was set to null.
    return this.images.value;
  }

  /**
   * 招聘ID
   */
  public String activityId() {
    return this.activityId;
  }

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
        if (RecruitImageInput.this.images.defined) {
          // A defined Input that holds null writes images as null instead of a list; a non-null
          // list is written item by item.
          writer.writeList("images", RecruitImageInput.this.images.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ImageInput $item : RecruitImageInput.this.images.value) {
                // Null elements are kept as null entries, so the list's length and positions are
                // preserved.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        // activityId is always written, and it cannot be null after build().
        writer.writeCustom("activityId", CustomType.ID, RecruitImageInput.this.activityId);
        if (RecruitImageInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) RecruitImageInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
public int hashCode() {
    // Folds images, activityId and clientMutationId in that order: h starts at 1, and for each
    // field it is multiplied by 1000003 and then xored with that field's hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.images.hashCode();
      h *= 1000003;
      h ^= this.activityId.hashCode();
      h *= 1000003;
      h ^= this.clientMutationId.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecruitImageInput) {
      RecruitImageInput that = (RecruitImageInput) o;
      return this.images.equals(that.images)
           && this.activityId.equals(that.activityId)
           && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private Input<List<ImageInput>> images = Input.absent();

    private String activityId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 图片
     */
    public Builder images(List<ImageInput> images) {
      // A null list here still counts as defined, so the request carries images: null.
      this.images = Input.fromNullable(images);
      return this;
    }

    /**
     * 招聘ID
     */
    public Builder activityId(String activityId) {
      this.activityId = activityId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder imagesInput(Input<List<ImageInput>> images) {
      // Takes an Input directly; pass Input.absent() to drop images from the request.
      this.images = Utils.checkNotNull(images, "images == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public RecruitImageInput build() {
      // images and clientMutationId need no check because their defaults are absent Inputs.
      Utils.checkNotNull(activityId, "activityId == null");
      return new RecruitImageInput(images, activityId, clientMutationId);
    }
  }
}
