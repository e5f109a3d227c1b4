/*
 * Carries the arguments of one GraphQL input object: two required ID strings, an int status, a
 * required action, and two optional strings wrapped in Apollo Input so that "not sent" differs
 * from "sent as null". A Builder collects the values, and build() rejects missing required
 * references before the package-private constructor makes an immutable value. The marshaller
 * writes the fields to an InputFieldWriter in a fixed order and skips optionals that were never
 * defined. equals and a memoized hashCode compare all six fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class SwitchGradeGroupTopicInput implements InputType {
  private final String topicId;

  private final String gradeId;

  /**
   * Optional field: absent unless the builder set it, and a defined wrapper may still hold null.
   */
  private final Input<String> textbookId;

  private final int semesterStatus;

  private final ActionEnum switchType;

  private final Input<String> clientMutationId;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeMemoized;

  SwitchGradeGroupTopicInput(String topicId, String gradeId, Input<String> textbookId, int semesterStatus, ActionEnum switchType, Input<String> clientMutationId) {
    this.topicId = topicId;
    this.gradeId = gradeId;
    this.textbookId = textbookId;
    this.semesterStatus = semesterStatus;
    this.switchType = switchType;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 议题id
   */
  public String topicId() {
    return topicId;
  }

  /**
   * 成长年级id
   */
  public String gradeId() {
    return gradeId;
  }

  /**
   * 成长教材id
   */
  public String textbookId() {
    // Returns null both when the field was never set and when it was set to null, so the two cases
    // can't be told apart through this accessor.
    return textbookId.value;
  }

  /**
   * 成长学期状态
   */
  public int semesterStatus() {
    return semesterStatus;
  }

  public ActionEnum switchType() {
    return switchType;
  }

  /**
   * 客户端操作id
   */
  public String clientMutationId() {
    return clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("topicId", CustomType.ID, topicId);
        writer.writeCustom("gradeId", CustomType.ID, gradeId);
        // Undefined optionals are left out of the written object entirely, whereas a defined null
        // is written as an explicit null.
        if (textbookId.defined) {
          writer.writeCustom("textbookId", CustomType.ID, textbookId.value != null ? textbookId.value : null);
        }
        writer.writeInt("semesterStatus", semesterStatus);
        writer.writeString("switchType", switchType.rawValue());
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed only once, because every field is final, so threads that race here store the same
    // value. Each step multiplies by 1000003, letting int overflow wrap, then XORs in the next
    // field: 1 → 1000003 → 1000003 ^ topicId.hashCode() → …, with semesterStatus XORed in as its
    // raw int.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= topicId.hashCode();
      h *= 1000003;
      h ^= gradeId.hashCode();
      h *= 1000003;
      h ^= textbookId.hashCode();
      h *= 1000003;
      h ^= semesterStatus;
      h *= 1000003;
      h ^= switchType.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      cachedHashCode = h;
      hashCodeMemoized = true;
    }
    return cachedHashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SwitchGradeGroupTopicInput) {
      SwitchGradeGroupTopicInput that = (SwitchGradeGroupTopicInput) o;
      // Fields are compared without null checks because build() guarantees the three required
      // references are non-null, and the Input wrappers start as absent rather than null.
      return this.topicId.equals(that.topicId)
       && this.gradeId.equals(that.gradeId)
       && this.textbookId.equals(that.textbookId)
       && this.semesterStatus == that.semesterStatus
       && this.switchType.equals(that.switchType)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String topicId;

    private String gradeId;

    private Input<String> textbookId = Input.absent();

    private int semesterStatus;

    private ActionEnum switchType;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 议题id
     */
    public Builder topicId(String topicId) {
      this.topicId = topicId;
      return this;
    }

    /**
     * 成长年级id
     */
    public Builder gradeId(String gradeId) {
      this.gradeId = gradeId;
      return this;
    }

    /**
     * 成长教材id
     */
    public Builder textbookId(String textbookId) {
      // Wraps the value as defined even when it is null, so passing null sends an explicit null
      // instead of omitting the field.
      this.textbookId = Input.fromNullable(textbookId);
      return this;
    }

    /**
     * 成长学期状态
     */
    public Builder semesterStatus(int semesterStatus) {
      this.semesterStatus = semesterStatus;
      return this;
    }

    public Builder switchType(ActionEnum switchType) {
      this.switchType = switchType;
      return this;
    }

    /**
     * 客户端操作id
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * 成长教材id
     */
    public Builder textbookIdInput(Input<String> textbookId) {
      // Takes a ready-made wrapper, so passing Input.absent() resets the field to omitted; a null
      // wrapper itself is rejected at once.
      this.textbookId = Utils.checkNotNull(textbookId, "textbookId == null");
      return this;
    }

    /**
     * 客户端操作id
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public SwitchGradeGroupTopicInput build() {
      Utils.checkNotNull(topicId, "topicId == null");
      Utils.checkNotNull(gradeId, "gradeId == null");
      // Required references are checked here rather than in the setters, so a missing one surfaces
      // at build time as a NullPointerException naming the field; semesterStatus is never checked
      // and stays 0 if unset.
      Utils.checkNotNull(switchType, "switchType == null");
      return new SwitchGradeGroupTopicInput(topicId, gradeId, textbookId, semesterStatus, switchType, clientMutationId);
    }
  }
}
