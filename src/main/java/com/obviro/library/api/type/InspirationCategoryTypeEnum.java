/*
 * Maps the inspiration-category strings ACTIVITY, TEACHER_TASK, TOPIC, SHARE and NOTICE to
 * constants, keeping each raw string for output.
 */
package com.obviro.library.api.type;

public enum InspirationCategoryTypeEnum {
  ACTIVITY("ACTIVITY"),
  
  TEACHER_TASK("TEACHER_TASK"),
  
  TOPIC("TOPIC"),
  
  SHARE("SHARE"),
  
  NOTICE("NOTICE"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  InspirationCategoryTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
  
  /**
   * Finds the constant by exact raw-string match in declaration order; null, a case mismatch or
   * any unlisted category gives $UNKNOWN.
   */
  public static InspirationCategoryTypeEnum safeValueOf(String rawValue) {
    InspirationCategoryTypeEnum[] values = values();
    int count = values.length;
    byte index = 0;
    while (true) {
      if (index < count) {
        InspirationCategoryTypeEnum value = values[index];
        if (value.rawValue.equals(rawValue))
          return value; 
        index++;
        continue;
      } 
      return $UNKNOWN;
    } 
  }
}
