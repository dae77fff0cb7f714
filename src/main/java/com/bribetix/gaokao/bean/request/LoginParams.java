/*
 * Builds a login request: a wrapper with two int fields around a ContentBean body of six
 * Object-typed user fields. Both the wrapper and the body override toString to return Gson JSON.
 * Logging the wrapper therefore prints the nested body's fields as a JSON object, while logging
 * the body alone prints just those six fields plus any inherited ones.
 */
package com.bribetix.gaokao.bean.request;

import com.google.gson.Gson;

public class LoginParams {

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
     * Builds a new Gson on every call and returns what its toJson gives for this wrapper. No instance is
     * kept between calls.
     */
    @Override
    public String toString() {
        Gson js = new Gson();
        // Gson reads fields by reflection, not through the getters, so editing a getter does not
        // change this text. With a default Gson, a content left null is left out of the output.
        return js.toJson(this);
    }

    /**
     * Every field is typed Object, so a setter accepts a number, a string, a map or null and
     * stores it as given. When toString serializes it, Gson picks each value's runtime type. For
     * example, userId set to 5 comes out as 5, and set to "5" comes out as "5".
     */
    public static class ContentBean extends BaseParams {

        public Object userId;
        public Object openid;
        public Object userType;
        public Object nickname;
        public Object mobile;
        public Object avatar;

        public Object getUserId() {
            return userId;
        }

        public Object getOpenid() {
            return openid;
        }

        public Object getUserType() {
            return userType;
        }

        public Object getNickname() {
            return nickname;
        }

        public Object getMobile() {
            return mobile;
        }

        public Object getAvatar() {
            return avatar;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public void setOpenid(Object openid) {
            this.openid = openid;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        /**
         * Uses Gson per call in the same way as the outer toString, applied to the body alone.
         */
        @Override
        public String toString() {
            Gson js = new Gson();
            // The fields declared by BaseParams are written as well, because Gson includes
            // superclass fields. Fields left null are omitted under Gson's default settings.
            return js.toJson(this);
        }
    }
}
