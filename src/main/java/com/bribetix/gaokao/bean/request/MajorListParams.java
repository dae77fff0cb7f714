/*
 * Carries a major-list query: a ContentBean with category, level, page, userId, token and a search
 * key, inside the cipher, content and noAes wrapper. Callers set the filters on the body and
 * attach it with setContent. Nothing here validates ranges or combinations.
 */
package com.bribetix.gaokao.bean.request;

public class MajorListParams {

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
     * Static nested body extending Base2Params, so it can be created and filled before being
     * handed to the wrapper.
     */
    public static class ContentBean extends Base2Params {

        /**
         * category and level are ints here, while PlanAllListParams keeps its level as a String.
         * Copying a value between the two needs a conversion.
         */
        public int category;
        public int level;
        /**
         * Defaults to 0 when setPage is not called.
         */
        public int page;
        public int userId;
        public String token;
        /** Search keyword; empty lists the catalogue. */
        public String key;

        public int getCategory() {
            return category;
        }

        public int getLevel() {
            return level;
        }

        public int getPage() {
            return page;
        }

        public int getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Stores the key reference as given. A null key is accepted, which is distinct from the
         * empty string described on the field.
         */
        public void setKey(String key) {
            this.key = key;
        }
    }
}
