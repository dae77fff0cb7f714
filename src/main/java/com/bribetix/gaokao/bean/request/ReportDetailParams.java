/*
 * Wraps a body that names one result by resultId, plus userId, apiName and token, inside the
 * cipher, content and noAes wrapper. ReportListParams uses the same fields without resultId.
 */
package com.bribetix.gaokao.bean.request;

public class ReportDetailParams {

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
     * Static nested body extending Base2Params. Its setters store values unchecked.
     */
    public static class ContentBean extends Base2Params {

        public int userId;
        /**
         * An int defaulting to 0, so a body built without setResultId carries 0.
         */
        public int resultId;
        /**
         * A free-form String stored as given. No value is checked here, and it stays null if never
         * set.
         */
        public String apiName;
        public String token;

        public int getUserId() {
            return userId;
        }

        public int getResultId() {
            return resultId;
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

        public void setResultId(int resultId) {
            this.resultId = resultId;
        }

        public void setApiName(String apiName) {
            this.apiName = apiName;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
