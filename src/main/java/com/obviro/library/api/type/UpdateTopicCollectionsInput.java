/*
 * Holds the arguments of a topic-collections update as an immutable value and turns them into
 * GraphQL input fields. Callers fill a Builder, whose build checks the three required values and
 * passes them to the package-private constructor. The marshaller writes topicId as the ID custom
 * scalar, the title as a string, each weekly plan through that plan's own marshaller, and
 * clientMutationId only when it was set. Equality and the cached hash cover all four fields.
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
 * 主题周计划
 */

public final class UpdateTopicCollectionsInput implements InputType {
  private final String topicId;

  private final String topicTitle;

  private final List<WeeklyPlanInput> weeklyPlans;

  /**
   * Wrapped in Input so that "never set" can be told apart from a set value; the Builder starts it
   * absent.
   */
  private final Input<String> clientMutationId;

  /**
   * Hash cache filled on the first hashCode call; transient keeps it out of Java serialization,
   * and volatile lets other threads see the stored flag and value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UpdateTopicCollectionsInput(String topicId, String topicTitle, List<WeeklyPlanInput> weeklyPlans,
      Input<String> clientMutationId) {
    this.topicId = topicId;
    this.topicTitle = topicTitle;
    this.weeklyPlans = weeklyPlans;
    this.clientMutationId = clientMutationId;
  }

  public String topicId() {
    return this.topicId;
  }

  public String topicTitle() {
    return this.topicTitle;
  }

  public List<WeeklyPlanInput> weeklyPlans() {
    return this.weeklyPlans;
  }

  public String clientMutationId() {
    // Gives null both when the field was never set and when it was set to null.
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("topicId", CustomType.ID, topicId);
        writer.writeString("topicTitle", topicTitle);
        writer.writeList("weeklyPlans", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (WeeklyPlanInput $item : weeklyPlans) {
              // A null entry is written as a null object rather than skipped, so list positions
              // are kept.
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        // An undefined input leaves the field out of the request entirely, which differs from
        // sending null.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Concurrent first calls may each compute the hash, but they store the same result. The list
    // is held as passed in and the cache is never cleared, so the hash reflects the list contents
    // at the first call.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= topicId.hashCode();
      h *= 1000003;
      h ^= topicTitle.hashCode();
      h *= 1000003;
      h ^= weeklyPlans.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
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
    if (o instanceof UpdateTopicCollectionsInput) {
      UpdateTopicCollectionsInput that = (UpdateTopicCollectionsInput) o;
      return ((this.topicId.equals(that.topicId)) && (this.topicTitle.equals(that.topicTitle)) && (this.weeklyPlans.equals(that.weeklyPlans)) && (this.clientMutationId.equals(that.clientMutationId)));
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String topicId;

    private String topicTitle;

    private List<WeeklyPlanInput> weeklyPlans;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder topicId(String topicId) {
      this.topicId = topicId;
      return this;
    }

    public Builder topicTitle(String topicTitle) {
      this.topicTitle = topicTitle;
      return this;
    }

    public Builder weeklyPlans(List<WeeklyPlanInput> weeklyPlans) {
      this.weeklyPlans = weeklyPlans;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // fromNullable marks the field as set even for null, so a null here is sent as an explicit
      // null; clientMutationIdInput(Input.absent()) leaves it out instead.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateTopicCollectionsInput build() {
      // A missing required value throws before any instance exists, which is why hashCode and
      // equals dereference these fields without null checks.
      Utils.checkNotNull(topicId, "topicId == null");
      Utils.checkNotNull(topicTitle, "topicTitle == null");
      Utils.checkNotNull(weeklyPlans, "weeklyPlans == null");
      return new UpdateTopicCollectionsInput(topicId, topicTitle, weeklyPlans, clientMutationId);
    }
  }
}
