/*
 * Base for request content that fills in app and device details at construction. The constructor
 * calls init, which reads the channel, package name, version name and Android id from helper
 * utilities and fixes deviceType at 2 and withoutToken at 1.
 */
package com.bribetix.gaokao.bean.request;

import app.util.AppInfoUtils;
import app.util.DeviceUtils;

import app.util2.AppContext;

public class Base2Params {

    public String channel;
    public String packageName;
    public String version;
    public int deviceType;
    public String deviceId;
    public int withoutToken;

    public Base2Params() {
        init();
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersion() {
        return version;
    }

    public int getWithoutToken() {
        return withoutToken;
    }

    /**
     * init is public and can be called again to reread the helper values, which overwrites any
     * changes made through setters. Because the constructor calls it, an override in a subclass
     * would run before that subclass's own field initializers.
     */
    public void init(){
        channel = AppContext.getChannel();
        packageName = AppInfoUtils.getPackageName();
        version = AppInfoUtils.getVersionName();
        deviceType = 2;
        deviceId = DeviceUtils.getAndroidId();
        withoutToken = 1;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWithoutToken(int withoutToken) {
        this.withoutToken = withoutToken;
    }
}
