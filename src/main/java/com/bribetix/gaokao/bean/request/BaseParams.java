/*
 * Base for request content that differs from Base2Params only in having no withoutToken field. Its
 * constructor calls init, which reads channel, package name, version name and Android id from the
 * helper utilities and sets deviceType to 2.
 */
package com.bribetix.gaokao.bean.request;

import app.util.AppInfoUtils;
import app.util.DeviceUtils;

import app.util2.AppContext;

public class BaseParams {

    public String channel;
    public String packageName;
    public String version;
    public int deviceType;
    public String deviceId;

    public BaseParams() {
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

    /**
     * Calling init after a setter replaces the set values with fresh ones from the utilities.
     * Because init runs inside the constructor, a subclass override would run before that
     * subclass's field initializers.
     */
    public void init() {
        channel = AppContext.getChannel();
        packageName = AppInfoUtils.getPackageName();
        version = AppInfoUtils.getVersionName();
        deviceType = 2;
        deviceId = DeviceUtils.getAndroidId();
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

}
