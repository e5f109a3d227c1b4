/*
 * Maps preview media kinds (image, text, audio, video) to constants, with $UNKNOWN as the
 * fallback.
 */
package com.obviro.library.api.type;

public enum PreviewEnum {
  IMAGE("IMAGE"),
  
  TEXT("TEXT"),
  
  AUDIO("AUDIO"),
  
  VIDEO("VIDEO"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PreviewEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * safeValueOf("AUDIO") returns AUDIO; any mismatch, including null, returns $UNKNOWN.
   */
  public static PreviewEnum safeValueOf(String rawValue) {
    for (PreviewEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
