/*
 * Carries cipher, noAes and a ContentBean of token, userId and withoutToken, each with a getter
 * and setter. ContentBean extends BaseParams, so its app and device fields are filled on
 * construction. withoutToken is its own field and starts at 0, since BaseParams has none.
 */
package com.bribetix.gaokao.bean.request;

public class CityParams {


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
         * userId is an int with no check and is 0 until set.
         */
        public int userId;
        public int withoutToken;

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public int getWithoutToken() {
            return withoutToken;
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
