/*
 * Turns raw action strings into constants without throwing. safeValueOf returns the first constant
 * whose raw string equals the input, so a null or unlisted value yields $UNKNOWN.
 */
package com.obviro.library.api.type;

public enum ActionEnum {
  PUBLISH("PUBLISH"),

  ACCOMPLISH("ACCOMPLISH"),

  CANCEL("CANCEL"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ActionEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ActionEnum safeValueOf(String rawValue) {
    for (ActionEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
