/*
 * Wraps a ContentBean body in the same cipher, content and noAes shape used by the other request
 * classes in this package. The body carries only a token and a withoutToken flag on top of
 * BaseParams.
 */
package com.bribetix.gaokao.bean.request;

public class IconParams {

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
     * Static nested class, so callers create it with new IconParams.ContentBean() without needing
     * an outer IconParams instance.
     */
    public static class ContentBean extends BaseParams {

        public String token;
        public int withoutToken;

        /**
         * No other constructor exists, so the compiler would supply an identical one. Keeping it
         * explicit keeps no-argument construction available if another constructor is added later.
         */
        public ContentBean(){}

        public String getToken() {
            return token;
        }

        public int getWithoutToken() {
            return withoutToken;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setWithoutToken(int withoutToken) {
            this.withoutToken = withoutToken;
        }

    }
}
