package com.tencent.connect.auth;

/**
 * Stand-in for the QQ Connect SDK's QQToken (QQ sign-in/share stand-in; the SDK is not served on
 * Maven Central): the session of one app id.
 */
public class QQToken {
    public final String appId;
    public String openId;
    public String accessToken;
    /** Expiry time in ms since the epoch. */
    public long expireTime;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expireTime;
    }
}
