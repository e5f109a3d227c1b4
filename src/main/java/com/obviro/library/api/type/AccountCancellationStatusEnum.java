/*
 * Maps cancellation status strings to constants. safeValueOf compares each constant's raw string
 * in declaration order and returns $UNKNOWN for anything unmatched, including null, instead of
 * throwing like valueOf.
 */
package com.obviro.library.api.type;

public enum AccountCancellationStatusEnum {
  IN_PROGRESS("IN_PROGRESS"),

  SUCCESS("SUCCESS"),

  CANCELLED("CANCELLED"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AccountCancellationStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static AccountCancellationStatusEnum safeValueOf(String rawValue) {
    for (AccountCancellationStatusEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
