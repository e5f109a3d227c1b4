/*
 * Maps popup platform strings to the guardian-app or teacher-app constant, with $UNKNOWN for
 * everything else.
 */
package com.obviro.library.api.type;

public enum PopupPlatformEnum {
  GUARDIANAPP("GUARDIANAPP"),
  
  TEACHERAPP("TEACHERAPP"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PopupPlatformEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans values() in declaration order; the literal "$UNKNOWN" matches its own constant.
   */
  public static PopupPlatformEnum safeValueOf(String rawValue) {
    for (PopupPlatformEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
