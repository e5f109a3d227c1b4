/*
 * Two board kinds plus $UNKNOWN. safeValueOf matches raw strings exactly and returns $UNKNOWN for
 * null or any other value, so callers never get an exception.
 */
package com.obviro.library.api.type;

public enum BoardEnum {
  NOTICE("NOTICE"),

  SHARE("SHARE"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  BoardEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static BoardEnum safeValueOf(String rawValue) {
    for (BoardEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
