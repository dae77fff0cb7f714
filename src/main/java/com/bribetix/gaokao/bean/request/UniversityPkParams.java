/*
 * Holds request data with a JSON form: cipher and noAes ints wrap a ContentBean, extending
 * BaseParams, that carries a schoolIdList String, a token, a userId and a withoutToken int.
 * toString serializes the whole tree with Gson.
 */
package com.bribetix.gaokao.bean.request;

import com.google.gson.Gson;

public class UniversityPkParams {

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

    /**
     * Builds a new Gson on each call and returns toJson(this).
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class ContentBean extends BaseParams{
        /**
         * Held as one String, not a collection, so any joining of several ids happens before
         * setSchoolIdList; nothing here splits, checks or counts them. A null value is left out of
         * toString's output.
         */
        public String schoolIdList;
        public String token;
        /**
         * Primitive, so it appears as 0 in the JSON when it was never set.
         */
        public int userId;
        public int withoutToken;

        public String getSchoolIdList() {
            return schoolIdList;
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

        public void setSchoolIdList(String schoolIdList) {
            this.schoolIdList = schoolIdList;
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
