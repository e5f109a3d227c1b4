/*
 * Maps the inspiration-type strings ACTIVITY, TEACHER_TASK, NOTICE and SHARE to constants, keeping
 * each raw string so it can be written back.
 */
package com.obviro.library.api.type;

public enum InspirationTypeEnum {
  ACTIVITY("ACTIVITY"),
  
  TEACHER_TASK("TEACHER_TASK"),
  
  NOTICE("NOTICE"),
  
  SHARE("SHARE"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  InspirationTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
  
  /**
   * Returns the constant with an exactly equal raw string; null or any other string, including
   * "TOPIC", gives $UNKNOWN.
   */
  public static InspirationTypeEnum safeValueOf(String rawValue) {
    InspirationTypeEnum[] values = values();
    int count = values.length;
    byte index = 0;
    while (true) {
      if (index < count) {
        InspirationTypeEnum value = values[index];
        if (value.rawValue.equals(rawValue))
          return value; 
        index++;
        continue;
      } 
      return $UNKNOWN;
    } 
  }
}
