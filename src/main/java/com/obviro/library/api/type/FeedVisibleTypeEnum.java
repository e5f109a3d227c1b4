/*
 * Lists the feed visibility settings, each mapped to its wire string, with $UNKNOWN standing in
 * for unrecognised values.
 */
package com.obviro.library.api.type;

public enum FeedVisibleTypeEnum {
  GUARDIANS_TEACHERS("GUARDIANS_TEACHERS"),
  ONLY_SELF("ONLY_SELF"),
  ONLY_GUARDIANS("ONLY_GUARDIANS"),
  SELECTED_CHILDREN("SELECTED_CHILDREN"),
  ALL_CURRENT_CHILDREN("ALL_CURRENT_CHILDREN"),
  ALL_CHILDREN("ALL_CHILDREN"),
  ALL_COLLECTED_CHILDREN("ALL_COLLECTED_CHILDREN"),
  NOT_INTO_ALBUM("NOT_INTO_ALBUM"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  FeedVisibleTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive, so both "only_self" and null fall through the linear
   * scan to $UNKNOWN.
   */
  public static FeedVisibleTypeEnum safeValueOf(String rawValue) {
    for (FeedVisibleTypeEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
