package com.bribetix.gaokao.bean.request;

/**
 * Envelope for the WeChat link request. content is null until setContent is called.
 */
public class WechatInfoParams {

    public int cipher;
    public ContentBean content;
    public int noAes;

    public ContentBean getContent() {
        return content;
    }

    public void setCipher(int cipher) {
        this.cipher = cipher;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setNoAes(int noAes) {
        this.noAes = noAes;
    }

    /**
     * Extends Base2Params with the same two fields as the UserParams content.
     */
    public static class ContentBean extends Base2Params {
        public String token;
        public int userId;

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
