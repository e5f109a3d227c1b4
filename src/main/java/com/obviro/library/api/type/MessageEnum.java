package com.obviro.library.api.type;

/**
 * The available message types: 
 - LIKE: A like message.
 - COMMENT: A comment message.
 */
public enum MessageEnum {
  /**
   * A like message.
   */
  LIKE("LIKE"),
  /**
   * A comment message.
   */
  COMMENT("COMMENT"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  MessageEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matches the exact raw value. An unlisted or null value returns $UNKNOWN instead of throwing.
   */
  public static MessageEnum safeValueOf(String rawValue) {
    for (MessageEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
