/*
 * Translates the three status strings into constants and back, falling back to $UNKNOWN for any
 * string it does not list.
 */
package com.obviro.library.api.type;

/**
 * 教师活动AIInfo状态
 */
public enum TeacherActivityAiInfoStatusEnum {
  /**
   * 默认状态
   */
  DEFAULT("DEFAULT"),
  /**
   * 识别中
   */
  RECOGNITION("RECOGNITION"),
  /**
   * 已上传
   */
  UPLOAD("UPLOAD"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TeacherActivityAiInfoStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Compares against each raw value in turn, calling equals on the constant's own string, so a
   * null argument returns $UNKNOWN instead of throwing.
   */
  public static TeacherActivityAiInfoStatusEnum safeValueOf(String rawValue) {
    for (TeacherActivityAiInfoStatusEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
