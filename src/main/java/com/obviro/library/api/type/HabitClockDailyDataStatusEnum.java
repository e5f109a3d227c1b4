/*
 * Maps the daily-status strings NOT_BEGUN and HAS_BEGUN to constants, and keeps each raw string
 * for sending back as received.
 */
package com.obviro.library.api.type;

public enum HabitClockDailyDataStatusEnum {
  NOT_BEGUN("NOT_BEGUN"),
  
  HAS_BEGUN("HAS_BEGUN"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  HabitClockDailyDataStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
  
  /**
   * Returns the constant whose raw string equals the input exactly; null, a case mismatch or any
   * other string gives $UNKNOWN.
   */
  public static HabitClockDailyDataStatusEnum safeValueOf(String rawValue) {
    HabitClockDailyDataStatusEnum[] values = values();
    int count = values.length;
    byte index = 0;
    while (true) {
      if (index < count) {
        HabitClockDailyDataStatusEnum value = values[index];
        if (value.rawValue.equals(rawValue))
          return value; 
        index++;
        continue;
      } 
      return $UNKNOWN;
    } 
  }
}
