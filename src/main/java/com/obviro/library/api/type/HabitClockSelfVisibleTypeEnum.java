/*
 * Maps the visibility strings GUARDIAN_ALL and GUARDIAN_SELF to constants, and keeps each raw
 * string so it can be written back.
 */
package com.obviro.library.api.type;

public enum HabitClockSelfVisibleTypeEnum {
  GUARDIAN_ALL("GUARDIAN_ALL"),
  
  GUARDIAN_SELF("GUARDIAN_SELF"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  HabitClockSelfVisibleTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
  
  /**
   * Looks the input up by exact raw-string match; null, a case mismatch or an unknown string gives
   * $UNKNOWN instead of throwing.
   */
  public static HabitClockSelfVisibleTypeEnum safeValueOf(String rawValue) {
    HabitClockSelfVisibleTypeEnum[] values = values();
    int count = values.length;
    byte index = 0;
    while (true) {
      if (index < count) {
        HabitClockSelfVisibleTypeEnum value = values[index];
        if (value.rawValue.equals(rawValue))
          return value; 
        index++;
        continue;
      } 
      return $UNKNOWN;
    } 
  }
}
