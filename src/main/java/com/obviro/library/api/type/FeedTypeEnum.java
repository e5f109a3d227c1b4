/*
 * Lists the feed kinds as constants, each carrying the exact string used on the wire, with
 * $UNKNOWN as a catch-all for any other string.
 */
package com.obviro.library.api.type;

public enum FeedTypeEnum {
  TEACHER_ACTIVITY("TEACHER_ACTIVITY"),
  GUARDIAN_ACTIVITY("GUARDIAN_ACTIVITY"),
  TEACHER_COLLECTION("TEACHER_COLLECTION"),
  GUARDIAN_COLLECTION("GUARDIAN_COLLECTION"),
  TEACHER_TASK("TEACHER_TASK"),
  GUARDIAN_TASK("GUARDIAN_TASK"),
  TEACHER_EVALUATION("TEACHER_EVALUATION"),
  GUARDIAN_EVALUATION("GUARDIAN_EVALUATION"),
  EVALUATION_REMARK("EVALUATION_REMARK"),
  ALBUM_SHARE("ALBUM_SHARE"),
  STUDENT_EXAMINATION("STUDENT_EXAMINATION"),
  COMPANION_FEED("COMPANION_FEED"),
  HABIT_CLOCK("HABIT_CLOCK"),
  GUARDIAN_HABIT_CLOCK("GUARDIAN_HABIT_CLOCK"),
  GUARDIAN_GRADUATION_CLASSMATE_MESSAGE("GUARDIAN_GRADUATION_CLASSMATE_MESSAGE"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  FeedTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans values() in declaration order and returns the constant whose raw string matches exactly
   * and case-sensitively; a null or unrecognised string such as "NEW_KIND" yields $UNKNOWN instead
   * of throwing as valueOf would.
   */
  public static FeedTypeEnum safeValueOf(String rawValue) {
    for (FeedTypeEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
