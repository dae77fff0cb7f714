/*
 * Holds request data with a JSON form: cipher and noAes ints wrap a ContentBean, extending
 * Base2Params, that holds a formId, a title, a token and a userId. toString serializes the object
 * with a fresh Gson.
 */
package com.bribetix.gaokao.bean.request;

import com.google.gson.Gson;

public class UpdateVoluntorParams {

    public int cipher;
    /**
     * Stored by reference, so changing the bean after setContent also changes the next toString
     * output.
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
     * Builds a new Gson on each call and returns toJson(this).
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class ContentBean extends Base2Params {
        public int formId;
        /**
         * Gson's default settings leave a null title out of toString's JSON, while formId and
         * userId, being ints, always appear.
         */
        public String title;
        public String token;
        public int userId;

        public int getFormId() {
            return formId;
        }

        public String getTitle() {
            return title;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
