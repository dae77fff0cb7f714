/*
 * Wraps a token and a list of integer ids in a ContentBean that extends Base2Params, inside the
 * usual wrapper with cipher and noAes ints.
 */
package com.bribetix.gaokao.bean.request;

import java.util.List;

public class LogoutParams {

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
     * Extends Base2Params, whereas the bodies in FuncTypeParams, IconParams and LoginParams extend
     * BaseParams.
     */
    public static class ContentBean extends Base2Params{

        public String token;
        /**
         * setIds stores the caller's list reference itself, so later changes to that list show
         * through getIds. A null list is accepted without a check.
         */
        public List<Integer> ids;

        public String getToken() {
            return token;
        }

        public List<Integer> getIds() {
            return ids;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setIds(List<Integer> ids) {
            this.ids = ids;
        }
    }
}
