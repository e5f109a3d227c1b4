/*
 * Maps the health-code strings GREEN, YELLOW and RED to constants, and keeps each raw string for
 * sending back as received.
 */
package com.obviro.library.api.type;

public enum HabitClockHealthCodeStatusEnum {
  GREEN("GREEN"),
  
  YELLOW("YELLOW"),
  
  RED("RED"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  HabitClockHealthCodeStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
  
  /**
   * Returns the constant whose raw string equals the input exactly; null, "green" or an unlisted
   * colour gives $UNKNOWN rather than an exception.
   */
  public static HabitClockHealthCodeStatusEnum safeValueOf(String rawValue) {
    HabitClockHealthCodeStatusEnum[] values = values();
    int count = values.length;
    byte index = 0;
    while (true) {
      if (index < count) {
        HabitClockHealthCodeStatusEnum value = values[index];
        if (value.rawValue.equals(rawValue))
          return value; 
        index++;
        continue;
      } 
      return $UNKNOWN;
    } 
  }
}
