/*
 * Carries cipher, noAes and a ContentBean naming one cooperationId along with the token and
 * userId, each with a getter and setter. ContentBean extends Base2Params, so its app and device
 * fields and a withoutToken of 1 are set during construction.
 */
package com.bribetix.gaokao.bean.request;

public class CooperSingleParams {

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

    public static class ContentBean extends Base2Params{

        /**
         * cooperationId is 0 until setCooperationId is called, and nothing here rejects 0.
         */
        public int cooperationId;
        public String token;
        public int userId;

        public int getCooperationId() {
            return cooperationId;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public void setCooperationId(int cooperationId) {
            this.cooperationId = cooperationId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
