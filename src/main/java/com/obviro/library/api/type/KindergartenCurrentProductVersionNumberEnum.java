/*
 * Maps product-version strings to constants whose raw strings differ from their names, so the raw
 * string and not the constant name is what the server sends and receives.
 */
package com.obviro.library.api.type;

public enum KindergartenCurrentProductVersionNumberEnum {
  VERSIONNUMBER_UNUSED("VersionNumber_Unused"),
  
  VERSIONNUMBER_EXPIRED("VersionNumber_Expired"),
  
  VERSIONNUMBER_PROBATION("VersionNumber_Probation"),
  
  VERSIONNUMBER_PAID("VersionNumber_Paid"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  KindergartenCurrentProductVersionNumberEnum(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
  
  /**
   * Matches on the raw string, not the constant name: "VersionNumber_Paid" gives
   * VERSIONNUMBER_PAID, while "VERSIONNUMBER_PAID", null or any unlisted string gives $UNKNOWN.
   */
  public static KindergartenCurrentProductVersionNumberEnum safeValueOf(String rawValue) {
    KindergartenCurrentProductVersionNumberEnum[] values = values();
    int count = values.length;
    byte index = 0;
    while (true) {
      if (index < count) {
        KindergartenCurrentProductVersionNumberEnum value = values[index];
        if (value.rawValue.equals(rawValue))
          return value; 
        index++;
        continue;
      } 
      return $UNKNOWN;
    } 
  }
}
