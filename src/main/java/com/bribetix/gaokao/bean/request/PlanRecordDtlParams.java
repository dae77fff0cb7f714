/*
 * Wraps a body that selects one record by filterId, along with userId and token, inside the
 * cipher, content and noAes wrapper.
 */
package com.bribetix.gaokao.bean.request;

public class PlanRecordDtlParams {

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
     * Static nested body extending Base2Params. Its setters store values without checks.
     */
    public static class ContentBean extends Base2Params{

        public int userId;
        public String token;
        /**
         * An int defaulting to 0, so a body built without setFilterId still carries filterId 0.
         */
        public int filterId;

        public int getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public int getFilterId() {
            return filterId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setFilterId(int filterId) {
            this.filterId = filterId;
        }
    }
}
