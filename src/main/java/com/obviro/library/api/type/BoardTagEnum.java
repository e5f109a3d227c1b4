/*
 * Lists the board tag values, each with a raw string equal to its constant name. safeValueOf walks
 * all constants comparing raw strings exactly, so an unlisted or null tag maps to $UNKNOWN instead
 * of throwing.
 */
package com.obviro.library.api.type;

public enum BoardTagEnum {
  DEFAULT("DEFAULT"),

  DAILY_NOTICE("DAILY_NOTICE"),

  VACATION("VACATION"),

  GOODS("GOODS"),

  MEETING("MEETING"),

  ACTIVITY("ACTIVITY"),

  BILL("BILL"),

  DAILY_SHARE("DAILY_SHARE"),

  RECIPE("RECIPE"),

  PAINT("PAINT"),

  TIP("TIP"),

  WEEKPLAN("WEEKPLAN"),

  KINDERGARTEN_NEWS("KINDERGARTEN_NEWS"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  BoardTagEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static BoardTagEnum safeValueOf(String rawValue) {
    for (BoardTagEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
