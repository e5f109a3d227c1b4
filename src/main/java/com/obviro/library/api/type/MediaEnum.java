package com.obviro.library.api.type;

/**
 * The available media types: - IMAGE: Represents an image file. - VIDEO: Represents a video file.
 */
public enum MediaEnum {
  /**
   * Represents an image file.
   */
  IMAGE("IMAGE"),
  /**
   * Represents a video file.
   */
  VIDEO("VIDEO"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  MediaEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matches the exact raw value. An unlisted or null value returns $UNKNOWN instead of throwing.
   */
  public static MediaEnum safeValueOf(String rawValue) {
    for (MediaEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
