/*
 * Wraps a body with userId, apiName and token inside the cipher, content and noAes wrapper. The
 * fields match ReportDetailParams except that resultId is absent.
 */
package com.bribetix.gaokao.bean.request;

public class ReportListParams {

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
     * Static nested body extending Base2Params. Values go in through the setters and are read back
     * through the getters unchanged.
     */
    public static class ContentBean extends Base2Params {

        public int userId;
        /**
         * A String that stays null until setApiName runs. It is carried as given.
         */
        public String apiName;
        public String token;

        public int getUserId() {
            return userId;
        }

        public String getApiName() {
            return apiName;
        }

        public String getToken() {
            return token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setApiName(String apiName) {
            this.apiName = apiName;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
