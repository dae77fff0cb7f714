/*
 * Holds the inputs for a request built around a school, a province, a science value and a score,
 * wrapped with cipher and noAes. ContentBean extends BaseParams rather than Base2Params. Its
 * constructor therefore fills channel, package name, version, device type and device id, but not
 * withoutToken. That field is declared here instead and stays 0 until setWithoutToken is called.
 */
package com.bribetix.gaokao.bean.request;

public class AdmitRateParams {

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

        public int province;
        public int schoolId;
        public int science;
        /**
         * score is a plain int with no range check.
         */
        public int score;
        public String token;
        public int userId;
        /**
         * Nothing presets this to 1 as Base2Params does, so matching that default takes an
         * explicit setWithoutToken(1).
         */
        public int withoutToken;

        public int getProvince() {
            return province;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public int getScience() {
            return science;
        }

        public int getScore() {
            return score;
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

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setScience(int science) {
            this.science = science;
        }

        public void setScore(int score) {
            this.score = score;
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
