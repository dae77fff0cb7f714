/*
 * Carries cipher, noAes and a ContentBean of newsId, token, userId and withoutToken, each with a
 * getter and setter. ContentBean extends BaseParams, which fills the app and device fields at
 * construction but has no withoutToken, so the one declared here starts at 0 rather than 1.
 */
package com.bribetix.gaokao.bean.request;

public class FuncTypeDetailParams {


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



        /**
         * newsId is 0 until setNewsId is called; nothing here rejects 0 or negative ids.
         */
        public int newsId;
        public String token;
        public int userId;
        public int withoutToken;

        public int getNewsId() {
            return newsId;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public int getWithoutToken() {
            return withoutToken;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWithoutToken(int withoutToken) {
            this.withoutToken = withoutToken;
        }
    }
}
