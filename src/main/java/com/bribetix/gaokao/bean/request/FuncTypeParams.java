/*
 * Holds one request as a wrapper: two int fields, cipher and noAes, sit beside a ContentBean body
 * holding page, userId, token and withoutToken. A caller fills the body through its setters, then
 * attaches it to the wrapper with setContent. No method here checks or changes a value beyond
 * storing and returning it.
 */
package com.bribetix.gaokao.bean.request;

public class FuncTypeParams {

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
     * Declared static, so a body can be built on its own before any wrapper exists and then passed
     * to setContent. It inherits whatever BaseParams declares.
     */
    public static class ContentBean extends BaseParams{

        /**
         * An unset page stays at the int default of 0, so a caller that needs another page number
         * must call setPage.
         */
        public int page;
        public String token;
        public int userId;
        /**
         * Starts at 0 like every int field here; only a setWithoutToken call or a direct field
         * write changes it.
         */
        public int withoutToken;

        public int getPage() {
            return page;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public int getWithoutToken() {
            return withoutToken;
        }


        public void setPage(int page) {
            this.page = page;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWithoutToken(int withoutToken) {
            this.withoutToken = withoutToken;
        }

    }
}
