/*
 * Wraps android.util.Log so that output depends on a global on/off switch and a minimum level.
 */
package app.common;

import android.util.Log;

public class Logger {
    /**
     * Defaults to false, so nothing is logged until it is set to true.
     */
    public static boolean enabled;

    /**
     * 最低输出级别：
     * Log.VERBOSE = 2;
     * Log.DEBUG = 3;
     * Log.INFO = 4;
     * Log.WARN = 5;
     * Log.ERROR = 6;
     * Log.ASSERT = 7;
     */
    public static int level = Log.VERBOSE;

    /**
     * Despite its name, this logs at debug priority under the tag "MLog". It is dropped when level
     * is INFO or higher.
     */
    public static void info(String msg) {
        if (enabled && level <= Log.DEBUG)
            Logger.debug("MLog", msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled && level <= Log.DEBUG)
            Log.d(tag, msg);
    }

    /**
     * Still logs when level is WARN or ERROR, while debug output is suppressed. Setting level to
     * ASSERT silences both methods.
     */
    public static void error(String msg) {
        if (enabled && level <= Log.ERROR)
            Logger.errorWithTag("MLog", msg);
    }

    public static void errorWithTag(String tag, String msg) {
        if (enabled && level <= Log.ERROR)
            Log.e(tag, msg);
    }

}
