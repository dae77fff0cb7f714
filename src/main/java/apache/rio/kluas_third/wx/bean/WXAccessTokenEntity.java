/*
 * Holds the access token and openid as public fields with getters; each stays null if it is never
 * filled.
 */
package apache.rio.kluas_third.wx.bean;

/**
 * Answer of WeChat's sns/oauth2/access_token.
 */
public class WXAccessTokenEntity {

    public String access_token;
    public String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
