/*
 * Carries cipher and noAes ints around a nested ContentBean that holds a token, a userId and a
 * schoolId over Base2Params. The getters and setters only read and write the public fields, so
 * direct field access and accessor calls see the same state.
 */
package com.bribetix.gaokao.bean.request;

public class SaveSchoolParams {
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
     * Static nested, so it is built on its own and then handed to setContent; changing it
     * afterwards also changes what the envelope holds.
     */
    public static class ContentBean extends Base2Params {
        public int schoolId;
        public String token;
        public int userId;

        public int getSchoolId() {
            return schoolId;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
