/*
 * Maps the two known task-type raw strings to constants, with $UNKNOWN catching any other string
 * so parsing never throws.
 */
package com.obviro.library.api.type;

/**
 * 任务类型
 */
public enum TaskTypeEnum {
  /**
   * 监护人任务
   */
  GUARDIAN_TASK("GUARDIAN_TASK"),
  /**
   * 成长方案任务
   */
  GROWTH_PLAN_TASK("GROWTH_PLAN_TASK"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TaskTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans values() in order: "GUARDIAN_TASK" yields GUARDIAN_TASK, while a null or unmatched
   * string such as "OTHER" yields $UNKNOWN.
   */
  public static TaskTypeEnum safeValueOf(String rawValue) {
    for (TaskTypeEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
