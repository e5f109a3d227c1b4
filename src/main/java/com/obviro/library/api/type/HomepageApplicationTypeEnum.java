/*
 * Maps the application-type strings KID17 and THIRD_PARTY to constants, keeping each constant's
 * raw string for output.
 */
package com.obviro.library.api.type;

public enum HomepageApplicationTypeEnum {
  KID17("KID17"),
  
  THIRD_PARTY("THIRD_PARTY"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  HomepageApplicationTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
  
  /**
   * Returns the constant whose raw string matches exactly; null or anything unlisted, such as
   * "kid17", gives $UNKNOWN.
   */
  public static HomepageApplicationTypeEnum safeValueOf(String rawValue) {
    HomepageApplicationTypeEnum[] values = values();
    int count = values.length;
    byte index = 0;
    while (true) {
      if (index < count) {
        HomepageApplicationTypeEnum value = values[index];
        if (value.rawValue.equals(rawValue))
          return value; 
        index++;
        continue;
      } 
      return $UNKNOWN;
    } 
  }
}
