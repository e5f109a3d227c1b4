/*
 * Lists visibility scopes, each carrying the exact string exchanged with the server, plus a
 * fallback constant for strings this code does not know.
 */
package com.obviro.library.api.type;

/**
 * 可见范围
 */

public enum VisibleTypeEnum {
    GUARDIANS_TEACHERS("GUARDIANS_TEACHERS"),
    /**
     * 自己可见
     */
    ONLY_SELF("ONLY_SELF"),
    /**
     * 仅关联的监护人可见
     */
    ONLY_GUARDIANS("ONLY_GUARDIANS"),
    /**
     * 可选择可见的集体中的特定幼儿
     */
    SELECTED_CHILDREN("SELECTED_CHILDREN"),
    /**
     * 该幼儿所在班集体的所有幼儿可见（包含本人）
     */
    ALL_CURRENT_CHILDREN("ALL_CURRENT_CHILDREN"),
    /**
     * 该幼儿所在亲子园下的所有幼儿可见（包含本人）
     */
    ALL_CHILDREN("ALL_CHILDREN"),
    /**
     * 登录教师所在亲子园下的所有幼儿可见（本人是否可见带定）
     */
    ALL_COLLECTED_CHILDREN("ALL_COLLECTED_CHILDREN"),
    /**
     * 不收集
     */
    NOT_INTO_ALBUM("NOT_INTO_ALBUM"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    VisibleTypeEnum(String rawValue) {
      this.rawValue = rawValue;
    }

    public String rawValue() {
      return this.rawValue;
    }

    /**
     * Scans every constant in order; null or any unmatched string returns $UNKNOWN instead of
     * throwing as valueOf would. The string "$UNKNOWN" itself also maps to $UNKNOWN.
     */
    public static VisibleTypeEnum safeValueOf(String rawValue) {
      for (VisibleTypeEnum enumValue : values()) {
        if (enumValue.rawValue.equals(rawValue)) {
          return enumValue;
        }
      }
      return $UNKNOWN;
    }
  }
