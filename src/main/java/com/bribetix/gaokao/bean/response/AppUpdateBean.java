/*
 * Response model of the newest app release, read through getters only; nothing here sets or checks
 * a value, so any field the response lacks stays 0 or null.
 */
package com.bribetix.gaokao.bean.response;

import java.util.List;

/**
 * Latest release. description uses '|' as line break; updateMode 1 dialog then download, 2 straight
 * download, 3 dialog then app market.
 */
public class AppUpdateBean {

    public int isOut;
    /**
     * Null when the response carries no channel list.
     */
    public List<String> channels;
    public int versionSn;
    /**
     * Values other than 1, 2 or 3 have no meaning defined in this class.
     */
    public int updateMode;
    public String versionName;
    public String description;
    public String appUrl;
    public String updateTime;
    public String marketNames;
    /**
     * Kept as the text received; this class compares it with nothing.
     */
    public String md5;

    public int getIsOut() {
        return isOut;
    }

    public List<String> getChannels() {
        return channels;
    }

    public int getVersionSn() {
        return versionSn;
    }

    public int getUpdateMode() {
        return updateMode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getMarketNames() {
        return marketNames;
    }

    public String getMd5() {
        return md5;
    }
}
