/*
 * Plain data holder: an outer object with two int fields, cipher and noAes, wraps a nested
 * ContentBean that carries a token, a userId and a majorId alongside whatever Base2Params
 * declares. Callers fill the bean, attach it with setContent, then read everything back through
 * the getters or the public fields.
 */
package com.bribetix.gaokao.bean.request;

public class SaveMajorParams {
    public int cipher;
    /**
     * Stays null until setContent runs, which stores the given reference without copying it.
     */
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

    public static class ContentBean extends Base2Params {
        public int majorId;
        public String token;
        public int userId;

        public int getMajorId() {
            return majorId;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
