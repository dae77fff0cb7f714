package com.bribetix.gaokao.bean.response;

/**
 * Link that is copied and opened in WeChat.
 */
public class WechatInfoBean {

    public String wechatLinkUrl;

    public String getWechatLinkUrl() {
        return wechatLinkUrl;
    }
}
