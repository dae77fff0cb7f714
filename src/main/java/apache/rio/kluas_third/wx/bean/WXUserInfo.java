/*
 * Keeps three profile values: openid, nickname and the head image URL, each as a public field with
 * a getter.
 */
package apache.rio.kluas_third.wx.bean;

/**
 * Answer of WeChat's sns/userinfo.
 */
public class WXUserInfo {

    public String openid;
    public String nickname;
    public String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
