/*
 * Maps popup location strings to HOME or BUBBLE, and any other string to $UNKNOWN.
 */
package com.obviro.library.api.type;

public enum PopupLocationEnum {
  HOME("HOME"),
  
  BUBBLE("BUBBLE"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PopupLocationEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive; null yields $UNKNOWN because equals(null) is false.
   */
  public static PopupLocationEnum safeValueOf(String rawValue) {
    for (PopupLocationEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
