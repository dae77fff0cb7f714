package com.thl.thl_advertlibrary.config;

/**
 * Stand-in for thl_advertlibrary's AppBuildConfig (the maker's private ad SDK, not served on
 * Maven Central): the app's build facts, set once by init and read through getInstance().
 */
public class AppBuildConfig {

    private static AppBuildConfig instance = new AppBuildConfig();

    public String packageName;
    public String versionName;
    public int versionCode;
    public String channel;
    public boolean debug;

    public static void init(String packageName, String versionName, int versionCode, String channel, boolean debug) {
        AppBuildConfig config = new AppBuildConfig();
        config.packageName = packageName;
        config.versionName = versionName;
        config.versionCode = versionCode;
        config.channel = channel;
        config.debug = debug;
        instance = config;
    }

    public static AppBuildConfig getInstance() {
        return instance;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getChannel() {
        return channel;
    }
}
