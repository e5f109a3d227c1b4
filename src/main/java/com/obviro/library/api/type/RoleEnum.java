/*
 * Converts user-role strings to constants. safeValueOf compares each constant's rawValue with the
 * given string and returns $UNKNOWN when none match, including for null.
 */
package com.obviro.library.api.type;

/**
 * 用户角色
 */
public enum RoleEnum {
  /**
   * 普通用户
   */
  NORMAL("NORMAL"),
  /**
   * 管理员
   */
  ADMIN("ADMIN"),
  /**
   * 超级管理员
   */
  SUPER_ADMIN("SUPER_ADMIN"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  RoleEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static RoleEnum safeValueOf(String rawValue) {
    for (RoleEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
