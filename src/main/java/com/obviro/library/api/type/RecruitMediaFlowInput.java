/*
 * Carries the arguments for uploading media flows to a recruitment activity: a required list of
 * MediaFlowInput, a required activityId and an optional clientMutationId. mediaFlows is a plain
 * List rather than an Input, so it is always written, and build() refuses to leave it unset.
 * marshaller() writes mediaFlows, with each element written by its own marshaller, then
 * activityId, then clientMutationId only if it is defined. equals and hashCode cover all three
 * fields, and the hash is computed once and then cached.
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
 * 上传招聘多媒体流
 */
public final class RecruitMediaFlowInput implements InputType {
  /**
   * Holds the same list reference the builder received; build() guarantees the list is non-null,
   * but its elements may be null.
   */
  private final List<MediaFlowInput> mediaFlows;

  private final String activityId;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  RecruitMediaFlowInput(List<MediaFlowInput> mediaFlows, String activityId,
      Input<String> clientMutationId) {
    this.mediaFlows = mediaFlows;
    this.activityId = activityId;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 流
   */
  public List<MediaFlowInput> mediaFlows() {
    // Returns the stored list itself, not a copy.
    return this.mediaFlows;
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
        // Always called with a ListWriter, so an empty list writes an empty array.
        writer.writeList("mediaFlows", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (MediaFlowInput $item : RecruitMediaFlowInput.this.mediaFlows) {
              // Null elements become null entries instead of being dropped.
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        writer.writeCustom("activityId", CustomType.ID, RecruitMediaFlowInput.this.activityId);
        if (RecruitMediaFlowInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) RecruitMediaFlowInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // List.hashCode depends on the elements, so the cached hash reflects the list's contents as
      // of the first hashCode call.
      h ^= this.mediaFlows.hashCode();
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
    if (o instanceof RecruitMediaFlowInput) {
      RecruitMediaFlowInput that = (RecruitMediaFlowInput) o;
      return this.mediaFlows.equals(that.mediaFlows)
           && this.activityId.equals(that.activityId)
           && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private List<MediaFlowInput> mediaFlows;

    private String activityId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 流
     */
    public Builder mediaFlows(List<MediaFlowInput> mediaFlows) {
      // No Input wrapping here because mediaFlows is mandatory; passing null makes build() throw.
      this.mediaFlows = mediaFlows;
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

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public RecruitMediaFlowInput build() {
      // mediaFlows is checked before activityId, so when both are missing the message names
      // mediaFlows.
      Utils.checkNotNull(mediaFlows, "mediaFlows == null");
      Utils.checkNotNull(activityId, "activityId == null");
      return new RecruitMediaFlowInput(mediaFlows, activityId, clientMutationId);
    }
  }
}
