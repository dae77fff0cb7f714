/*
 * Generic request wrapper whose content type must extend the nested Content class. Both
 * constructors set cipher to 200 and noAes to 1, and the no-argument form leaves content null.
 * Content's constructor gathers channel, package name, version name and version code from the
 * AppBuildConfig singleton, plus a device id, the device brand and the stored token and user id.
 * Those sources must therefore be ready before a Content is built.
 */
package com.bribetix.gaokao.bean.request;

import android.os.Build;

import com.thl.thl_advertlibrary.config.AppBuildConfig;
import com.thl.thl_advertlibrary.utils.Fhad_DeviceUtil;

import app.util.UserStorage;

import com.blankj.utilcode.util.Utils;

public class BaseReq<T extends BaseReq.Content> {

    public int cipher;
    public T content;
    public int noAes;

    public int getCipher() {
        return cipher;
    }

    public T getContent() {
        return content;
    }

    public int getNoAes() {
        return noAes;
    }

    /**
     * Delegates with null content. Content can only be supplied later through the public field,
     * since there is no setter for it.
     */
    public BaseReq() {
        this(null);
    }

    public BaseReq(T content) {
        this.content = content;
        cipher = 200;
        noAes = 1;
    }

    public static class Content {

        public String channel;
        public String packageName;
        public String version;
        public int deviceType;
        public String deviceId;
        public int withoutToken;
        public String token;
        public long userId;
        public String brand;
        public int versionCode;

        public String getBrand() {
            return brand;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public Content() {
            channel = AppBuildConfig.getInstance().getChannel();
            packageName = AppBuildConfig.getInstance().getPackageName();
            version = AppBuildConfig.getInstance().getVersionName();
            deviceType = 2;
            deviceId = Fhad_DeviceUtil.getCustomDeviceID(Utils.getApp());
            withoutToken = 1;
            token = UserStorage.getToken2();
            // Long.parseLong throws NumberFormatException, which aborts construction, if the
            // stored id is null or not a decimal number; for example, "42" becomes 42L.
            userId = Long.parseLong(UserStorage.getUserId());
            brand = Build.BRAND;
            versionCode = AppBuildConfig.getInstance().getVersionCode();
        }

        public String getChannel() {
            return channel;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getVersion() {
            return version;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getWithoutToken() {
            return withoutToken;
        }

        public String getToken() {
            return token;
        }

        public long getUserId() {
            return userId;
        }
    }


}
