/*
 * Converts between application-type constants and their raw strings, mapping anything unlisted to
 * $UNKNOWN.
 */
package com.obviro.library.api.type;

/**
 * 第三方应用类型
 */
public enum ThirdPartyApplicationTypeEnum {
  /**
   * 第三方h5应用
   */
  H5("H5"),
  /**
   * 第三方微信小程序应用
   */
  WEIXIN_MINIPROGRAM("WEIXIN_MINIPROGRAM"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ThirdPartyApplicationTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * The match is exact and case-sensitive: "h5" is not "H5" and so comes back as $UNKNOWN, as does
   * null.
   */
  public static ThirdPartyApplicationTypeEnum safeValueOf(String rawValue) {
    for (ThirdPartyApplicationTypeEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
