/*
 * Wraps a query keyed by majorId together with province, science and year, plus userId and token,
 * inside the cipher, content and noAes wrapper. Callers fill the body through setters and attach
 * it with setContent.
 */
package com.bribetix.gaokao.bean.request;

public class MajorSchoolParams {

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
     * Static nested body extending Base2Params. Every field except token is an int.
     */
    public static class ContentBean extends Base2Params {

        public int userId;
        public String token;
        public int majorId;
        /**
         * province, science and year are plain ints, so any of them left unset reads as 0, and 0
         * cannot be told apart from an explicit 0.
         */
        public int province;
        public int science;
        /**
         * No range is checked, so any int, including a negative one, is stored as given.
         */
        public int year;

        public int getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public int getMajorId() {
            return majorId;
        }

        public int getProvince() {
            return province;
        }

        public int getScience() {
            return science;
        }

        public int getYear() {
            return year;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public void setScience(int science) {
            this.science = science;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
