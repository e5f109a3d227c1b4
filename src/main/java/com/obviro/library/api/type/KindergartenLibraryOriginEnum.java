/*
 * Maps the library-origin strings ACTIVITY, TEACHER_TASK, NOTICE and SHARE to constants, keeping
 * each raw string so it can be sent back.
 */
package com.obviro.library.api.type;

public enum KindergartenLibraryOriginEnum {
  ACTIVITY("ACTIVITY"),
  
  TEACHER_TASK("TEACHER_TASK"),
  
  NOTICE("NOTICE"),
  
  SHARE("SHARE"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  KindergartenLibraryOriginEnum(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
  
  /**
   * Scans the constants in order for an exact raw-string match; null, a case mismatch or an
   * unlisted origin gives $UNKNOWN.
   */
  public static KindergartenLibraryOriginEnum safeValueOf(String rawValue) {
    KindergartenLibraryOriginEnum[] values = values();
    int count = values.length;
    byte index = 0;
    while (true) {
      if (index < count) {
        KindergartenLibraryOriginEnum value = values[index];
        if (value.rawValue.equals(rawValue))
          return value; 
        index++;
        continue;
      } 
      return $UNKNOWN;
    } 
  }
}
