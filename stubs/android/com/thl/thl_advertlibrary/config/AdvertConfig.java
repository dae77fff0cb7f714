package com.thl.thl_advertlibrary.config;

import android.content.Context;

/**
 * Stand-in for thl_advertlibrary's AdvertConfig (the maker's private ad SDK, not served on
 * Maven Central): keeps the ad host and app name; no advert is ever configured, so initAdvert
 * loads nothing.
 */
public class AdvertConfig {

    public static String GENERAL_HOST_BUSS;
    public static String appName;

    public static void initAdvert(Context context, String channel) {
    }
}
