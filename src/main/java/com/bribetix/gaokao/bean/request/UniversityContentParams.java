/*
 * Holds request data with a JSON form: cipher and noAes ints wrap a ContentBean, extending
 * BaseParams, that carries a schoolId, a token, a userId and a withoutToken int. Callers fill the
 * bean, attach it with setContent and may call toString, which hands the whole object, nested bean
 * included, to GsonUtils.
 */
package com.bribetix.gaokao.bean.request;

import com.blankj.utilcode.util.GsonUtils;

public class UniversityContentParams {

    public int cipher;
    /**
     * Stored by reference in setContent, so edits made to the bean after it is attached still show
     * up in a later toString.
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

    /**
     * Unlike most envelopes here, this delegates to the static GsonUtils.toJson, not to a new Gson,
     * so its output is governed by GsonUtils.toJson alone.
     */
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

    public static class ContentBean extends BaseParams {
        /**
         * Primitive, so a schoolId that was never set reads as 0 rather than null.
         */
        public int schoolId;
        public String token;
        public int userId;
        public int withoutToken;

        public int getSchoolId() {
            return schoolId;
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

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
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
