/*
 * Maps the release-grade strings SMALL, MEDIUM and LARGE to constants, and keeps each constant's
 * exact raw string so it can be sent back unchanged.
 */
package com.obviro.library.api.type;

public enum GrowthPlanReleaseGradeEnum {
  SMALL("SMALL"),
  
  MEDIUM("MEDIUM"),
  
  LARGE("LARGE"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  GrowthPlanReleaseGradeEnum(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
  
  /**
   * Checks the constants in declaration order and returns the first whose raw string matches
   * exactly; null, lowercase "small" or any unlisted string ends up as $UNKNOWN instead of
   * throwing.
   */
  public static GrowthPlanReleaseGradeEnum safeValueOf(String rawValue) {
    GrowthPlanReleaseGradeEnum[] values = values();
    int count = values.length;
    byte index = 0;
    while (true) {
      if (index < count) {
        GrowthPlanReleaseGradeEnum value = values[index];
        if (value.rawValue.equals(rawValue))
          return value; 
        index++;
        continue;
      } 
      return $UNKNOWN;
    } 
  }
}
