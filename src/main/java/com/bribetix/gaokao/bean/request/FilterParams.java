/*
 * Carries cipher, noAes and a ContentBean of province, token, userId and withoutToken, each a
 * public field with a getter and setter. ContentBean extends BaseParams, so only the app and
 * device fields are filled at construction. withoutToken is declared here and stays 0 until set,
 * unlike the 1 that Base2Params assigns.
 */
package com.bribetix.gaokao.bean.request;

public class FilterParams {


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
         * province is an int with no range check and is 0 until set.
         */
        public int province;
        public String token;
        public int userId;
        public int withoutToken;

        public int getProvince() {
            return province;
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

        public void setProvince(int province) {
            this.province = province;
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
