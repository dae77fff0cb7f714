/*
 * Carries cipher and noAes ints around a ContentBean that holds a formId, a token and a userId on
 * top of Base2Params. The accessors only read and write the public fields and do no checking.
 */
package com.bribetix.gaokao.bean.request;

public class SingleVoluntorSchoolParams {

    public int cipher;
    /**
     * Null until setContent runs, so calling getContent().getFormId() on a fresh envelope throws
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
         * Primitive int, so a formId that was never set goes out as 0, and nothing here rejects
         * that.
         */
        public int formId;
        public String token;
        public int userId;

        public int getFormId() {
            return formId;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public void setFormId(int formId) {
            this.formId = formId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
