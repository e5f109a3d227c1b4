// Stand-in for the NetEase IM UI kit (a forked source module, not served; the IM cloud is not rebuilt): text helpers.
package com.netease.nim.uikit.common.util.string;

public final class StringUtil {
    private StringUtil() {
    }

    /** The text without any blank (space, tab, line break); "" for null. */
    public static String removeBlanks(String content) {
        return content == null ? "" : content.replaceAll("\\s+", "");
    }
}
