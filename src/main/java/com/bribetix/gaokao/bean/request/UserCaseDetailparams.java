/*
 * Carries cipher and noAes ints around a ContentBean that holds a caseId, a token and a userId
 * over Base2Params. Every accessor just reads or writes its public field.
 */
package com.bribetix.gaokao.bean.request;

public class UserCaseDetailparams {

    public int cipher;
    /**
     * Null until setContent runs, so reading getContent().getCaseId() before then throws
     * NullPointerException.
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

    public static class ContentBean extends Base2Params {
        /**
         * Primitive int, so it reads as 0 until setCaseId runs and cannot signal an absent id.
         */
        public int caseId;
        public String token;
        public int userId;

        public int getCaseId() {
            return caseId;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public void setCaseId(int caseId) {
            this.caseId = caseId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
