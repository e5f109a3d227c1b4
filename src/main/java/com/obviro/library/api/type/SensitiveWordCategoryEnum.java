/*
 * Lists sensitive-word categories by their wire strings. safeValueOf does a linear scan over
 * values() and returns $UNKNOWN for null or for any string it does not know, so unlisted values
 * never throw.
 */
package com.obviro.library.api.type;

/**
 * 敏感词所属的类别
 */
public enum SensitiveWordCategoryEnum {
  /**
   * 其他
   */
  OTHERS("OTHERS"),
  /**
   * 安全问题
   */
  SECURITY("SECURITY"),
  /**
   * 卫生问题
   */
  HYGIENE("HYGIENE"),
  /**
   * 收费问题
   */
  CHARGE("CHARGE"),
  /**
   * 批评教育
   */
  CRITICISM("CRITICISM"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  SensitiveWordCategoryEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static SensitiveWordCategoryEnum safeValueOf(String rawValue) {
    for (SensitiveWordCategoryEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
