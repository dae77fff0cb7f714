/*
 * Pairs two int fields, cipher and noAes, with a nested ContentBean that adds only a token and a
 * userId to what Base2Params declares. Every member is a public field with a matching getter and
 * setter, and none of them checks its input.
 */
package com.bribetix.gaokao.bean.request;

public class SaveParams {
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
        public String token;
        /**
         * Primitive, so an id that was never set reads as 0.
         */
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
