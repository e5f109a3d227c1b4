/*
 * Maps the server's reminder-target strings to constants. safeValueOf scans values() and falls
 * back to $UNKNOWN, so an unrecognised string never throws.
 */
package com.obviro.library.api.type;

/**
 * 提醒对象
 */
public enum RemindObjectEnum {
  /**
   * 教师动态
   */
  TEACHER_ACTIVITY("TEACHER_ACTIVITY"),
  /**
   * 教学任务
   */
  TEACHER_TASK("TEACHER_TASK"),
  /**
   * 通知
   */
  NOTICE("NOTICE"),
  /**
   * 分享
   */
  SHARE("SHARE"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  RemindObjectEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static RemindObjectEnum safeValueOf(String rawValue) {
    for (RemindObjectEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    // This is also reached for a null argument, because equals on a non-null rawValue returns
    // false.
    return $UNKNOWN;
  }
}
