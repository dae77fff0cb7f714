/*
 * Carries cipher and noAes ints around a ContentBean, extending BaseParams, with from,
 * is_new_college, province, token, userId, withoutToken and year fields. Unlike several envelopes
 * here it has no toString, so it prints as Object's default class name and hash rather than as
 * JSON.
 */
package com.bribetix.gaokao.bean.request;

public class UniversityTypeParams {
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
        public String from;
        /**
         * Declared as Object, so the setter accepts any value, whether a boxed number, a String or
         * null, and the getter returns it untyped. Callers must cast it back to whatever type they
         * stored.
         */
        public Object is_new_college;
        public int province;
        public String token;
        public int userId;
        public int withoutToken;
        /**
         * Primitive int like province, so both read 0 until set.
         */
        public int year;

        public String getFrom() {
            return from;
        }

        public Object getIs_new_college() {
            return is_new_college;
        }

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

        public int getYear() {
            return year;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setIs_new_college(Object is_new_college) {
            this.is_new_college = is_new_college;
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

        public void setYear(int year) {
            this.year = year;
        }
    }
}
