/*
 * Wraps a body holding a single int code inside the cipher, content and noAes wrapper. toString
 * turns the whole wrapper, including the nested body, into Gson JSON, which is handy for logging
 * the request.
 */
package com.bribetix.gaokao.bean.request;

import com.google.gson.Gson;

public class PackageStatusParams {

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
     * Creates a new Gson on each call and returns its toJson result for this wrapper.
     */
    @Override
    public String toString() {
        Gson js = new Gson();
        return js.toJson(this);
    }

    /**
     * Extends BaseParams, so that class's fields sit alongside code, and Gson serializes those
     * inherited fields too.
     */
    public static class ContentBean extends BaseParams {

        public ContentBean(){}

        /**
         * As an int, code is 0 until setCode runs, and Gson always writes it because a primitive
         * is never null.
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
