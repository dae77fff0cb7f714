/*
 * Minimal holder: cipher and noAes ints wrap a ContentBean that adds only a token to Base2Params,
 * and toString turns the whole object into JSON with Gson.
 */
package com.bribetix.gaokao.bean.request;

import com.google.gson.Gson;

public class ServerParams {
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

    public static class ContentBean extends Base2Params {
        /**
         * The only field declared in this bean; when it is null, toString's default Gson omits it,
         * so content shows only the inherited fields that are not null.
         */
        public String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
