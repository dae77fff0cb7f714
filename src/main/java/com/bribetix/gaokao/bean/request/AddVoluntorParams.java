/*
 * Wraps a ContentBean of title, token and userId with the cipher and noAes ints, each reachable as
 * a public field or through a getter and setter. Because ContentBean extends Base2Params, its
 * construction fills the app and device fields and sets withoutToken to 1 before title is set.
 */
package com.bribetix.gaokao.bean.request;

public class AddVoluntorParams {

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
     * userId is an int here, while BaseReq.Content keeps it as a long.
     */
    public static class ContentBean extends Base2Params {

        public String title;
        public String token;
        public int userId;

        public String getTitle() {
            return title;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
