/*
 * Maps the string codes for the pages a point task can redirect to onto enum constants, each
 * constant's raw value being identical to its name. safeValueOf turns an incoming string into a
 * constant and rawValue gives the string back, so the two round-trip for every listed page.
 */
package com.obviro.library.api.type;

public enum PointTaskRedirectPageEnum {
    TEACHER_ACTIVITY("TEACHER_ACTIVITY"),

    TEACHER_ACTIVITY_LIST("TEACHER_ACTIVITY_LIST"),

    TEACHER_TASK("TEACHER_TASK"),

    TEACHER_TASK_LIST("TEACHER_TASK_LIST"),

    FINAL_EVALUATION("FINAL_EVALUATION"),

    EVALUATION_REMARK_SUBJECT("EVALUATION_REMARK_SUBJECT"),

    INSPIRATION("INSPIRATION"),

    ALBUM("ALBUM"),

    GUARDIAN_ACTIVITY("GUARDIAN_ACTIVITY"),

    PHYSICAL_EXAMINATION("PHYSICAL_EXAMINATION"),

    NOTICE("NOTICE"),

    SHARE("SHARE"),

    TEACHER_ACTIVITY_DETAIL("TEACHER_ACTIVITY_DETAIL"),

    NOTICE_DETAIL("NOTICE_DETAIL"),

    SHARE_DETAIL("SHARE_DETAIL"),

    TEACHER_TASK_DETAIL("TEACHER_TASK_DETAIL"),

    PUBLISH_TYPE_SELECTION("PUBLISH_TYPE_SELECTION"),

    H5("H5"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    /**
     * Kept separately from name() so that rawValue() and safeValueOf work directly with the wire
     * string.
     */
    private final String rawValue;

    PointTaskRedirectPageEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Linear scan over values() with an exact, case-sensitive match, so "notice" or null falls
     * through to $UNKNOWN instead of throwing as valueOf would.
     */
    public static PointTaskRedirectPageEnum safeValueOf(String rawValue) {
        for (PointTaskRedirectPageEnum enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
