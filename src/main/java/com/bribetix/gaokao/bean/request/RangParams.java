/*
 * Wraps a body with userId, province, science, score, token and a withoutToken flag inside the
 * cipher, content and noAes wrapper. Callers fill the body through its setters and attach it with
 * setContent. All values except token are ints, so unset ones read 0.
 */
package com.bribetix.gaokao.bean.request;

public class RangParams {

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
     * Extends BaseParams, like the body in PlanAllListParams, with which it shares province,
     * science, score, userId, token and withoutToken.
     */
    public static class ContentBean extends BaseParams {

        public int userId;
        public int province;
        public int science;
        public int score;
        public String token;

        public int getUserId() {
            return userId;
        }

        public int getProvince() {
            return province;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getScience() {
            return science;
        }

        public int getScore() {
            return score;
        }

        /**
         * Reads withoutToken, which is declared just below. Java allows a member to be used before
         * its declaration in the class body, so moving the field changes nothing.
         */
        public int getWithoutToken() {
            return withoutToken;
        }

        /**
         * An int flag that stays 0 unless setWithoutToken runs.
         */
        public int withoutToken;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public void setScience(int science) {
            this.science = science;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setWithoutToken(int withoutToken) {
            this.withoutToken = withoutToken;
        }
    }
}
