/*
 * Maps the upgrade-type strings TERM and GRADE to constants, keeping each raw string so it can be
 * written back.
 */
package com.obviro.library.api.type;

public enum KindergartenUpgradeInfoTypeEnum {
  TERM("TERM"),
  
  GRADE("GRADE"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  KindergartenUpgradeInfoTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
  
  /**
   * Returns the constant with an exactly equal raw string; null, "term" or anything unlisted gives
   * $UNKNOWN.
   */
  public static KindergartenUpgradeInfoTypeEnum safeValueOf(String rawValue) {
    KindergartenUpgradeInfoTypeEnum[] values = values();
    int count = values.length;
    byte index = 0;
    while (true) {
      if (index < count) {
        KindergartenUpgradeInfoTypeEnum value = values[index];
        if (value.rawValue.equals(rawValue))
          return value; 
        index++;
        continue;
      } 
      return $UNKNOWN;
    } 
  }
}
