/*
 * Reports a click as rapid when it comes within 800 ms of the last accepted one, and only accepted
 * clicks reset the timer.
 */
package app.util;

public class ClickThrottle {
    public static long lastClickTime;


    public static synchronized boolean isRapidClick () {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < (800)) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
