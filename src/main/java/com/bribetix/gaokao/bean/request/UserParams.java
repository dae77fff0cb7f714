/*
 * Carries cipher and noAes ints around a ContentBean that adds a token and a userId to
 * Base2Params. It has the same fields as SaveParams and VipListParams but, unlike VipListParams,
 * no toString of its own.
 */
package com.bribetix.gaokao.bean.request;

public class UserParams {
    public int cipher;
    public ContentBean content;
    public int noAes;

    public int getCipher() {
        return cipher;
    }

    public ContentBean getContent() {
        return content;
    }

    public int getNoAes() {
        return noAes;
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

    public static class ContentBean extends Base2Params {
        /**
         * Null until set; setToken stores whatever reference it gets, null included.
         */
        public String token;
        public int userId;

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
