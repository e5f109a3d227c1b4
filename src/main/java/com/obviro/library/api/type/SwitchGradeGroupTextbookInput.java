/*
 * Carries the arguments for switching a grade group's textbook: two ID strings, three int status
 * or level values, an ActionEnum switch type and an optional clientMutationId. build() requires
 * the IDs and switchType, while the ints need no check because an unset int is 0 and is sent as 0.
 * The marshaller writes every field except an absent clientMutationId, sending the IDs through the
 * ID custom scalar and switchType as its raw string. Equality compares the ints by value and the
 * objects with equals, and the hash is cached after it is first computed.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 切换班级教材
 */
public final class SwitchGradeGroupTextbookInput implements InputType {
  private final String textbookId;

  private final String gradeId;

  /**
   * No range is checked here or in the builder. Whatever int is set is sent, including 0 when the
   * value was never set.
   */
  private final int semesterStatus;

  private final int basicSemesterStatus;

  private final int basicGradeLevel;

  private final ActionEnum switchType;

  private final Input<String> clientMutationId;

  /**
   * Hash cache. The boolean below records whether $hashCode holds a computed value, since 0 is
   * itself a valid hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  SwitchGradeGroupTextbookInput(String textbookId, String gradeId, int semesterStatus,
      int basicSemesterStatus, int basicGradeLevel, ActionEnum switchType,
      Input<String> clientMutationId) {
    this.textbookId = textbookId;
    this.gradeId = gradeId;
    this.semesterStatus = semesterStatus;
    this.basicSemesterStatus = basicSemesterStatus;
    this.basicGradeLevel = basicGradeLevel;
    this.switchType = switchType;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 教材Id
   */
  public String textbookId() {
    return this.textbookId;
  }

  /**
   * 年级id
   */
  public String gradeId() {
    return this.gradeId;
  }

  /**
   * 学期状态
   */
  public int semesterStatus() {
    return this.semesterStatus;
  }

  /**
   * 基础学期状态
   */
  public int basicSemesterStatus() {
    return this.basicSemesterStatus;
  }

  /**
   * 基础年级
   */
  public int basicGradeLevel() {
    return this.basicGradeLevel;
  }

  /**
   * 切换类型
   */
  public ActionEnum switchType() {
    return this.switchType;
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
        writer.writeCustom("textbookId", CustomType.ID, textbookId);
        writer.writeCustom("gradeId", CustomType.ID, gradeId);
        writer.writeInt("semesterStatus", semesterStatus);
        writer.writeInt("basicSemesterStatus", basicSemesterStatus);
        writer.writeInt("basicGradeLevel", basicGradeLevel);
        // Sent as the constant's raw string rather than its Java name.
        writer.writeString("switchType", switchType.rawValue());
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Starts at 1 and, for each of the seven fields in order, multiplies by 1000003 and then
      // XORs in the field's hash. The first step gives h = 1000003 before textbookId is folded in,
      // and later products wrap around on int overflow.
      h *= 1000003;
      h ^= textbookId.hashCode();
      h *= 1000003;
      h ^= gradeId.hashCode();
      h *= 1000003;
      // Primitive ints are XORed in as their own value. For example, a semesterStatus of 2 flips
      // only bit 1 of h.
      h ^= semesterStatus;
      h *= 1000003;
      h ^= basicSemesterStatus;
      h *= 1000003;
      h ^= basicGradeLevel;
      h *= 1000003;
      h ^= switchType.hashCode();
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
    if (o instanceof SwitchGradeGroupTextbookInput) {
      SwitchGradeGroupTextbookInput that = (SwitchGradeGroupTextbookInput) o;
      return this.textbookId.equals(that.textbookId)
       && this.gradeId.equals(that.gradeId)
       && this.semesterStatus == that.semesterStatus
       && this.basicSemesterStatus == that.basicSemesterStatus
       && this.basicGradeLevel == that.basicGradeLevel
       && this.switchType.equals(that.switchType)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String textbookId;

    private String gradeId;

    private int semesterStatus;

    private int basicSemesterStatus;

    private int basicGradeLevel;

    private ActionEnum switchType;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 教材Id
     */
    public Builder textbookId(String textbookId) {
      this.textbookId = textbookId;
      return this;
    }

    /**
     * 年级id
     */
    public Builder gradeId(String gradeId) {
      this.gradeId = gradeId;
      return this;
    }

    /**
     * 学期状态
     */
    public Builder semesterStatus(int semesterStatus) {
      this.semesterStatus = semesterStatus;
      return this;
    }

    /**
     * 基础学期状态
     */
    public Builder basicSemesterStatus(int basicSemesterStatus) {
      this.basicSemesterStatus = basicSemesterStatus;
      return this;
    }

    /**
     * 基础年级
     */
    public Builder basicGradeLevel(int basicGradeLevel) {
      this.basicGradeLevel = basicGradeLevel;
      return this;
    }

    /**
     * 切换类型
     */
    public Builder switchType(ActionEnum switchType) {
      // A null switchType is caught only when build() runs.
      this.switchType = switchType;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Sets the clientMutationId with Input for clientMutationId
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public SwitchGradeGroupTextbookInput build() {
      // These three reference fields are required. The int fields default to 0 and
      // clientMutationId defaults to absent, so those are never rejected.
      Utils.checkNotNull(textbookId, "textbookId == null");
      Utils.checkNotNull(gradeId, "gradeId == null");
      Utils.checkNotNull(switchType, "switchType == null");
      // The arguments must follow the constructor's parameter order. The three ints are adjacent
      // and share one type, so swapping them would still compile.
      return new SwitchGradeGroupTextbookInput(textbookId, gradeId, semesterStatus, basicSemesterStatus, basicGradeLevel, switchType, clientMutationId);
    }
  }
}
