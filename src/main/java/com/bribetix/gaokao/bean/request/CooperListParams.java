/*
 * Carries cipher, noAes and a ContentBean of organization, page, province, token and userId, each
 * a public field with a getter and setter. ContentBean extends Base2Params, so construction fills
 * the app and device fields and sets withoutToken to 1 before any of these setters run. cipher and
 * noAes stay 0 until set.
 */
package com.bribetix.gaokao.bean.request;

public class CooperListParams {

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

        public int organization;
        /**
         * page is passed through as given. Nothing here fixes whether counting starts at 0 or 1,
         * and the field is 0 until set.
         */
        public int page;
        public int province;
        public String token;
        public int userId;

        public int getOrganization() {
            return organization;
        }

        public int getPage() {
            return page;
        }

        public int getProvince() {
            return province;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public void setOrganization(int organization) {
            this.organization = organization;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
