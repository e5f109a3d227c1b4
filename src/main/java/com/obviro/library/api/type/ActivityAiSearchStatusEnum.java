/*
 * Holds the AI search states as constants whose raw strings match their names. safeValueOf maps a
 * string back by a linear scan and yields $UNKNOWN for null or unlisted values.
 */
package com.obviro.library.api.type;

public enum ActivityAiSearchStatusEnum {
  PENDING("PENDING"),

  PROCESSING("PROCESSING"),

  FINISHED("FINISHED"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ActivityAiSearchStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ActivityAiSearchStatusEnum safeValueOf(String rawValue) {
    for (ActivityAiSearchStatusEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
