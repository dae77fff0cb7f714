package app.tools.code.util;

import android.text.TextUtils;

public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * True for null or 0, the value of a number that was never filled in.
     */
    public static boolean isEmptyValue(Integer value) {
        return value == null || value == 0;
    }
}
