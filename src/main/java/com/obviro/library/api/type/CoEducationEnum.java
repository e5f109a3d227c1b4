/*
 * Maps GraphQL enum strings to constants, with $UNKNOWN as the fallback.
 */
package com.obviro.library.api.type;

public enum CoEducationEnum {
  TASK("TASK"),
  HABIT_CLOCK("HABIT_CLOCK"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CoEducationEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Linear scan over values(); an unmatched or null raw value returns $UNKNOWN instead of
   * throwing.
   */
  public static CoEducationEnum safeValueOf(String rawValue) {
    for (CoEducationEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
