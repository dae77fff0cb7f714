/*
 * Carries cipher and noAes ints around a ContentBean, extending BaseParams, that holds a province,
 * a token, a userId and a withoutToken int. It has no toString, so logging it prints the default
 * Object form rather than JSON.
 */
package com.bribetix.gaokao.bean.request;

public class VoluntCourseParams {

    public int cipher;
    /**
     * Null until setContent runs, which keeps the given reference.
     */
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
         * A primitive int, unlike the boxed province in UniversityScoreParams, so it cannot be
         * null and reads 0 until set.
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
