/*
 * Maps grade strings to constants through safeValueOf, a linear scan over values() that compares
 * raw strings case-sensitively, so "small" or null falls through to $UNKNOWN rather than SMALL.
 */
package com.obviro.library.api.type;

public enum ActivityDescriptionExampleGradeEnum {
  SMALL("SMALL"),

  MEDIUM("MEDIUM"),

  LARGE("LARGE"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ActivityDescriptionExampleGradeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ActivityDescriptionExampleGradeEnum safeValueOf(String rawValue) {
    for (ActivityDescriptionExampleGradeEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
