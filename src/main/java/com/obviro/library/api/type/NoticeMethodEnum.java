package com.obviro.library.api.type;

/**
 * The available notice methods: - SMS: The notice method of sms. - PUSH: The notice method of push.
 */
public enum NoticeMethodEnum {
  /**
   * The notice method of sms.
   */
  SMS("SMS"),
  /**
   * The notice method of push.
   */
  PUSH("PUSH"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  NoticeMethodEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matches the exact raw value. An unlisted or null value returns $UNKNOWN, so callers must
   * handle it rather than expect an exception.
   */
  public static NoticeMethodEnum safeValueOf(String rawValue) {
    for (NoticeMethodEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
