/*
 * Holds the variables for a GraphQL input object that creates a topic collection and writes them
 * out for an Apollo request. Callers fill a Builder, whose build() rejects a missing
 * kindergartenId, topicTitle or weeklyPlans and passes every value to the package-private
 * constructor. marshaller() always writes the required fields but writes select, basicTopicId and
 * clientMutationId only when their Input is defined. As a result, an optional field that was never
 * set is left out, while one set to null is written as null.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * An input data by creating new topic for kindergarten
 */
public final class CreateTopicCollectionsInput implements InputType {
  /**
   * The Input wrappers on select, basicTopicId and clientMutationId keep "never set" (not defined,
   * omitted) apart from "set to null" (defined, written as null).
   */
  private final Input<Boolean> select;

  private final Input<String> basicTopicId;

  private final @NotNull String kindergartenId;

  private final @NotNull String topicTitle;

  /**
   * This value and gradeLevel have no unset state: a builder that never sets them passes 0, and 0
   * is written.
   */
  private final int semesterStatus;

  private final int gradeLevel;

  /**
   * Stored as the same list the builder received. Its elements feed marshal(), hashCode() and
   * equals().
   */
  private final @NotNull List<WeeklyPlanInput> weeklyPlans;

  private final Input<String> clientMutationId;

  /**
   * Cache for hashCode(). Both fields are volatile and the flag is written after the value, so a
   * thread that sees the flag true also sees the finished hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  CreateTopicCollectionsInput(Input<Boolean> select, Input<String> basicTopicId,
      @NotNull String kindergartenId, @NotNull String topicTitle, int semesterStatus,
      int gradeLevel, @NotNull List<WeeklyPlanInput> weeklyPlans, Input<String> clientMutationId) {
    this.select = select;
    this.basicTopicId = basicTopicId;
    this.kindergartenId = kindergartenId;
    this.topicTitle = topicTitle;
    this.semesterStatus = semesterStatus;
    this.gradeLevel = gradeLevel;
    this.weeklyPlans = weeklyPlans;
    this.clientMutationId = clientMutationId;
  }

  /**
   * if Topic is selected
   */
  public Boolean select() {
    // Returns null both when the field was never set and when it was set to null.
    return this.select.value;
  }

  /**
   * Id of basic topic
   */
  public String basicTopicId() {
    return this.basicTopicId.value;
  }

  public @NotNull String kindergartenId() {
    return this.kindergartenId;
  }

  /**
   * title of topic
   */
  public @NotNull String topicTitle() {
    return this.topicTitle;
  }

  /**
   * topic semester status
   */
  public int semesterStatus() {
    return this.semesterStatus;
  }

  public int gradeLevel() {
    return this.gradeLevel;
  }

  public @NotNull List<WeeklyPlanInput> weeklyPlans() {
    return this.weeklyPlans;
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
        // An Input from Input.absent() is not defined, so nothing is written; one from
        // Input.fromNullable(null) is defined, so an explicit null is written.
        if (CreateTopicCollectionsInput.this.select.defined) {
          writer.writeBoolean("select", CreateTopicCollectionsInput.this.select.value);
        }
        if (CreateTopicCollectionsInput.this.basicTopicId.defined) {
          writer.writeCustom("basicTopicId", CustomType.ID, CreateTopicCollectionsInput.this.basicTopicId.value != null ? CreateTopicCollectionsInput.this.basicTopicId.value : null);
        }
        writer.writeCustom("kindergartenId", CustomType.ID, CreateTopicCollectionsInput.this.kindergartenId);
        writer.writeString("topicTitle", CreateTopicCollectionsInput.this.topicTitle);
        writer.writeInt("semesterStatus", CreateTopicCollectionsInput.this.semesterStatus);
        writer.writeInt("gradeLevel", CreateTopicCollectionsInput.this.gradeLevel);
        // Each element writes itself through its own marshaller. A null element becomes a null
        // list item, and an empty list is written as an empty list.
        writer.writeList("weeklyPlans", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (WeeklyPlanInput $item : CreateTopicCollectionsInput.this.weeklyPlans) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        if (CreateTopicCollectionsInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", CreateTopicCollectionsInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed on the first call and then reused. Each step multiplies by 1000003 and then XORs in
    // the next field, so the result depends on field order. The fields, including the list's
    // contents, must not change after the first call.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= select.hashCode();
      h *= 1000003;
      h ^= basicTopicId.hashCode();
      h *= 1000003;
      h ^= kindergartenId.hashCode();
      h *= 1000003;
      h ^= topicTitle.hashCode();
      h *= 1000003;
      h ^= semesterStatus;
      h *= 1000003;
      h ^= gradeLevel;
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
    if (o instanceof CreateTopicCollectionsInput) {
      CreateTopicCollectionsInput that = (CreateTopicCollectionsInput) o;
      // Compares the Input wrappers themselves, not their unwrapped values, along with the list's
      // own equals.
      return this.select.equals(that.select)
       && this.basicTopicId.equals(that.basicTopicId)
       && this.kindergartenId.equals(that.kindergartenId)
       && this.topicTitle.equals(that.topicTitle)
       && this.semesterStatus == that.semesterStatus
       && this.gradeLevel == that.gradeLevel
       && this.weeklyPlans.equals(that.weeklyPlans)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Optional fields start absent, so they stay out of the request unless a setter defines them.
     */
    private Input<Boolean> select = Input.absent();

    private Input<String> basicTopicId = Input.absent();

    private @NotNull String kindergartenId;

    private @NotNull String topicTitle;

    private int semesterStatus;

    private int gradeLevel;

    private @NotNull List<WeeklyPlanInput> weeklyPlans;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * if Topic is selected
     */
    public Builder select(Boolean select) {
      // Input.fromNullable marks the field defined even for null, so select(null) sends an
      // explicit null rather than omitting the field.
      this.select = Input.fromNullable(select);
      return this;
    }

    /**
     * Id of basic topic
     */
    public Builder basicTopicId(String basicTopicId) {
      this.basicTopicId = Input.fromNullable(basicTopicId);
      return this;
    }

    public Builder kindergartenId(@NotNull String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    /**
     * title of topic
     */
    public Builder topicTitle(@NotNull String topicTitle) {
      this.topicTitle = topicTitle;
      return this;
    }

    /**
     * topic semester status
     */
    public Builder semesterStatus(int semesterStatus) {
      this.semesterStatus = semesterStatus;
      return this;
    }

    public Builder gradeLevel(int gradeLevel) {
      this.gradeLevel = gradeLevel;
      return this;
    }

    public Builder weeklyPlans(@NotNull List<WeeklyPlanInput> weeklyPlans) {
      this.weeklyPlans = weeklyPlans;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * if Topic is selected
     */
    public Builder selectInput(@NotNull Input<Boolean> select) {
      // Accepts a ready-made Input, so passing Input.absent() undoes an earlier setter. A null
      // wrapper fails at once.
      this.select = Utils.checkNotNull(select, "select == null");
      return this;
    }

    /**
     * Id of basic topic
     */
    public Builder basicTopicIdInput(@NotNull Input<String> basicTopicId) {
      this.basicTopicId = Utils.checkNotNull(basicTopicId, "basicTopicId == null");
      return this;
    }

    public Builder clientMutationIdInput(@NotNull Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * The three checks run in order, so when several fields are missing, the kindergartenId
     * message is the one raised.
     */
    public CreateTopicCollectionsInput build() {
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      Utils.checkNotNull(topicTitle, "topicTitle == null");
      Utils.checkNotNull(weeklyPlans, "weeklyPlans == null");
      return new CreateTopicCollectionsInput(select, basicTopicId, kindergartenId, topicTitle, semesterStatus, gradeLevel, weeklyPlans, clientMutationId);
    }
  }
}
