/*
 * Wraps a body of userId and token inside the cipher, content and noAes wrapper. The wrapper also
 * overrides toString to produce Gson JSON covering itself and the nested body.
 */
package com.bribetix.gaokao.bean.request;

import com.google.gson.Gson;

public class PlanRecordParams {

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
        // The nested ContentBean has no toString of its own, so logging the body alone shows
        // Object's default text. Only the wrapper gives JSON.
        return js.toJson(this);
    }

    /**
     * Static nested body extending Base2Params.
     */
    public static class ContentBean extends Base2Params{

        public int userId;
        public String token;

        public int getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
