/*
 * Holds request data and renders it as JSON through toString. The outer cipher and noAes ints wrap
 * a ContentBean, extending BaseParams, that carries several int and String filter fields plus a
 * token, a userId and a withoutToken int. Callers set the fields and attach the bean with
 * setContent, and toString then gives the Gson form of the whole tree, nested bean included.
 */
package com.bribetix.gaokao.bean.request;

import com.google.gson.Gson;

public class SchoolParams {
    public int cipher;
    /**
     * Null until setContent runs; default Gson skips null fields, so toString then emits no
     * content key at all.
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

    /**
     * Builds a new Gson on every call and returns its toJson result for this object. The output
     * therefore comes from Gson, not from the fields listed here.
     */
    @Override
    public String toString() {
        // Worked case: on a fresh instance cipher and noAes are 0 and content is null, so the JSON
        // holds cipher and noAes as 0 and has no content key. After setContent, the bean's own
        // fields, including those it inherits, are nested under content.
        return new Gson().toJson(this);
    }

    public static class ContentBean extends BaseParams {
        public int category;
        /**
         * key and tag are Strings, so unset ones are null and drop out of the toString output,
         * unlike the int fields beside them.
         */
        public String key;
        public int level;
        /**
         * Primitive int: a page that was never set is serialized as 0, not left out.
         */
        public int page;
        public int province;
        public String tag;
        public String token;
        public int userId;
        public int withoutToken;

        public int getCategory() {
            return category;
        }

        public String getKey() {
            return key;
        }

        public int getLevel() {
            return level;
        }

        public int getPage() {
            return page;
        }

        public int getProvince() {
            return province;
        }

        public String getTag() {
            return tag;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public int getWithoutToken() {
            return withoutToken;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWithoutToken(int withoutToken) {
            this.withoutToken = withoutToken;
        }
    }
}
