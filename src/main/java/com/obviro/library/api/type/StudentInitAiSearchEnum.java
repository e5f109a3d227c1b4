/*
 * Names the initialisation states of a student's AI search as wire strings. safeValueOf matches by
 * rawValue and returns $UNKNOWN for null or any state not listed, so such states reach callers as
 * a constant rather than an exception.
 */
package com.obviro.library.api.type;

public enum StudentInitAiSearchEnum {
  /**
   * 待初始化
   */
  PENDING("PENDING"),
  /**
   * 初始化中
   */
  PROCESSING("PROCESSING"),
  /**
   * 初始化完成
   */
  FINISHED("FINISHED"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  StudentInitAiSearchEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static StudentInitAiSearchEnum safeValueOf(String rawValue) {
    for (StudentInitAiSearchEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
