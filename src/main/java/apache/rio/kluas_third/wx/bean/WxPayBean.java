/*
 * Holds the fields of a WeChat prepay order as public strings with getters. timeStamp is text
 * rather than a number, and any field missing from the input stays null.
 */
package apache.rio.kluas_third.wx.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay order for PayReq. "package" is a Java keyword, hence packageX.
 */
public class WxPayBean {

    public String appid;
    public String mch_id;
    public String prepay_id;
    @SerializedName("package")
    public String packageX;
    public String nonce_str;
    public String timeStamp;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
