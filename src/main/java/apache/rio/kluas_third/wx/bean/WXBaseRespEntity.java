package apache.rio.kluas_third.wx.bean;

/**
 * The code of a WeChat SendAuth response, read back from its JSON.
 */
public class WXBaseRespEntity {

    public String code;

    public String getCode() {
        return code;
    }
}
