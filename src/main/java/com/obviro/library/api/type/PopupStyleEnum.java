/*
 * Maps popup style strings to ONLY_IMAGE or COMPOUND; rawValue() returns the same string that
 * safeValueOf accepts.
 */
package com.obviro.library.api.type;

public enum PopupStyleEnum {
  ONLY_IMAGE("ONLY_IMAGE"),
  
  COMPOUND("COMPOUND"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PopupStyleEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Never throws: null, or an unlisted string such as "only_image", returns $UNKNOWN.
   */
  public static PopupStyleEnum safeValueOf(String rawValue) {
    for (PopupStyleEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
