/*
 * Wraps a ContentBean holding a single int code with the cipher and noAes values, and renders
 * itself as JSON. ContentBean extends BaseParams, so the app and device fields are filled at
 * construction; it has no token, userId or withoutToken field.
 */
package com.bribetix.gaokao.bean.request;

import com.google.gson.Gson;

public class AppUpdateParams {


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

    @Override
    public String toString() {
        // Creates a fresh Gson on each call and passes it the whole wrapper, including content.
        return new Gson().toJson(this);
    }

    public static class ContentBean extends BaseParams {
        /**
         * code is 0 until setCode is called.
         */
        public int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
