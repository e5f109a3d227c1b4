/*
 * GraphQL enum of point task cycles; each constant is paired with the raw string sent and received
 * on the wire.
 */
package com.obviro.library.api.type;

/**
 * The available point task cycles.
 */
public enum PointTaskCycleEnum {
  WEEK("WEEK"),
  MONTH("MONTH"),
  TERM("TERM"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PointTaskCycleEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Unmatched or null strings map to $UNKNOWN instead of throwing, as valueOf would.
   */
  public static PointTaskCycleEnum safeValueOf(String rawValue) {
    for (PointTaskCycleEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
