/*
 * Wraps a body of userId and token inside the cipher, content and noAes wrapper, with the same
 * shape as PlanRecordParams but without a toString override.
 */
package com.bribetix.gaokao.bean.request;

public class PlanRecordLitParams {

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
     * Static nested body extending Base2Params. An unset token is null and an unset userId is 0.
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
