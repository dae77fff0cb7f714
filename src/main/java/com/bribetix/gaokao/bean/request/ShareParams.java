/*
 * Carries cipher and noAes ints around a ContentBean that extends BaseParams and holds only a
 * token and a withoutToken int, each with a plain getter and setter.
 */
package com.bribetix.gaokao.bean.request;

public class ShareParams {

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

    public static class ContentBean extends BaseParams {
        public String token;
        /**
         * Independent of token: setting one never changes the other, and as a primitive it reads 0
         * until set.
         */
        public int withoutToken;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getWithoutToken() {
            return withoutToken;
        }

        public void setWithoutToken(int withoutToken) {
            this.withoutToken = withoutToken;
        }
    }
}
