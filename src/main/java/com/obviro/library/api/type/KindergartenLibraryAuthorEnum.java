/*
 * Maps the library-author strings TEACHER and INSPIRATION to constants, keeping each raw string
 * for output.
 */
package com.obviro.library.api.type;

public enum KindergartenLibraryAuthorEnum {
  TEACHER("TEACHER"),
  
  INSPIRATION("INSPIRATION"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  KindergartenLibraryAuthorEnum(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
  
  /**
   * Returns the constant whose raw string equals the input exactly; null, "teacher" or any other
   * string gives $UNKNOWN instead of an exception.
   */
  public static KindergartenLibraryAuthorEnum safeValueOf(String rawValue) {
    KindergartenLibraryAuthorEnum[] values = values();
    int count = values.length;
    byte index = 0;
    while (true) {
      if (index < count) {
        KindergartenLibraryAuthorEnum value = values[index];
        if (value.rawValue.equals(rawValue))
          return value; 
        index++;
        continue;
      } 
      return $UNKNOWN;
    } 
  }
}
