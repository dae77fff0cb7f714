/*
 * Holds request data with a JSON form: cipher and noAes ints wrap a ContentBean, extending
 * BaseParams, with province, schoolId, science, token, userId and withoutToken fields, and
 * toString serializes the whole object with Gson. province is the only boxed number, so it alone
 * can be absent from the output.
 */
package com.bribetix.gaokao.bean.request;

import com.google.gson.Gson;

public class UniversityScoreParams {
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
     * Creates a fresh Gson on each call and returns toJson(this).
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class ContentBean extends BaseParams {
        /**
         * Integer rather than int, so it can stay null, and default Gson then omits it from
         * toString. schoolId, science and the other ints always appear, as 0 if unset.
         */
        public Integer province;
        public int schoolId;
        public int science;
        public String token;
        public int userId;
        public int withoutToken;

        /**
         * May return null; assigning the result to an int unboxes it and throws
         * NullPointerException when province was never set.
         */
        public Integer getProvince() {
            return province;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public int getScience() {
            return science;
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

        public void setProvince(Integer province) {
            this.province = province;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setScience(int science) {
            this.science = science;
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
