/*
 * Maps the label-action strings SELECT and UNSELECT to constants, keeping each raw string for
 * output.
 */
package com.obviro.library.api.type;

public enum LabelActionEnum {
  SELECT("SELECT"),
  
  UNSELECT("UNSELECT"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  LabelActionEnum(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
  
  /**
   * Looks the input up by exact raw-string match; null or any other string gives $UNKNOWN rather
   * than throwing.
   */
  public static LabelActionEnum safeValueOf(String rawValue) {
    LabelActionEnum[] values = values();
    int count = values.length;
    byte index = 0;
    while (true) {
      if (index < count) {
        LabelActionEnum value = values[index];
        if (value.rawValue.equals(rawValue))
          return value; 
        index++;
        continue;
      } 
      return $UNKNOWN;
    } 
  }
}
