/*
 * Carries cipher and noAes ints around a ContentBean that holds a page int, a token and a userId
 * on top of Base2Params, all reachable through public fields or plain accessors.
 */
package com.bribetix.gaokao.bean.request;

public class UserCaseparams {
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
     * Static nested; the envelope keeps the very instance given to setContent, not a copy.
     */
    public static class ContentBean extends Base2Params {
        /**
         * Primitive, so a page that was never set reads as 0; nothing here checks for negative or
         * out-of-range values.
         */
        public int page;
        public String token;
        public int userId;

        public int getPage() {
            return page;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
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
    }
}
