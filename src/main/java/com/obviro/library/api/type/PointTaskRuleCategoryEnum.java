/*
 * Maps rule category strings to three categories plus $UNKNOWN, converting in both directions
 * through rawValue() and safeValueOf.
 */
package com.obviro.library.api.type;

public enum PointTaskRuleCategoryEnum {
    INTERACTION("INTERACTION"),

    CONTENT("CONTENT"),

    DEVELOPMENT("DEVELOPMENT"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    PointTaskRuleCategoryEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Returns $UNKNOWN instead of throwing for null, unlisted or differently cased input such as
     * "content".
     */
    public static PointTaskRuleCategoryEnum safeValueOf(String rawValue) {
        for (PointTaskRuleCategoryEnum enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
