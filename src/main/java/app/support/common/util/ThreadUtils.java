package app.support.common.util;

public class ThreadUtils {

    /**
     * Name and id of the calling thread, for log lines.
     */
    public static String getThreadInfo() {
        Thread thread = Thread.currentThread();
        return thread.getName() + "(" + thread.getId() + ")";
    }
}
