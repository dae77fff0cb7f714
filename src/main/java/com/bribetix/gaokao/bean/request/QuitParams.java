/*
 * Wraps a body that holds only a token inside the cipher, content and noAes wrapper. Callers set
 * the token on the body and attach it with setContent.
 */
package com.bribetix.gaokao.bean.request;

public class QuitParams {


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
     * Static nested body extending Base2Params. It adds the single token field to whatever it
     * inherits.
     */
    public static class ContentBean extends Base2Params {

        public String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

}
