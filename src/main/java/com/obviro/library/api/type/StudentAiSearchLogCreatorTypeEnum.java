/*
 * Maps the creator-type strings of student AI search logs to constants. safeValueOf returns the
 * constant whose rawValue equals the input, and returns $UNKNOWN for null or unrecognised strings.
 */
package com.obviro.library.api.type;

public enum StudentAiSearchLogCreatorTypeEnum {
  /**
   * 老师
   */
  TEACHER("TEACHER"),
  /**
   * 监护人
   */
  GUARDIAN("GUARDIAN"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  StudentAiSearchLogCreatorTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static StudentAiSearchLogCreatorTypeEnum safeValueOf(String rawValue) {
    for (StudentAiSearchLogCreatorTypeEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
