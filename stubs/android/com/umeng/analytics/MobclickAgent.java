package com.umeng.analytics;

/**
 * Stand-in for Umeng's MobclickAgent (analytics; the SDK is not served on Maven Central): records
 * nothing and sends nothing.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setSessionContinueMillis(long interval) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
