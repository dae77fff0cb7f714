/*
 * Wraps a body naming one major by majorId, together with userId and token, inside the cipher,
 * content and noAes wrapper. The wrapper's fields are set first and the filled body is attached
 * with setContent.
 */
package com.bribetix.gaokao.bean.request;

public class MajorDetailParams {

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
     * Static nested body built on Base2Params. Its three fields are independent, and none is
     * required by any code here.
     */
    public static class ContentBean extends Base2Params {

        public int userId;
        /**
         * An int that defaults to 0 when setMajorId is never called, so a request built without it
         * carries 0 rather than no value.
         */
        public int majorId;
        public String token;

        public int getUserId() {
            return userId;
        }

        public int getMajorId() {
            return majorId;
        }

        public String getToken() {
            return token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
