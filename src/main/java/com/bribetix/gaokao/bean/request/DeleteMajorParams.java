/*
 * Carries cipher, noAes and a ContentBean of formId, majorId, schoolId and token, and renders the
 * whole wrapper as JSON in toString. ContentBean extends Base2Params, and Gson includes superclass
 * fields, so the JSON also holds the inherited channel, package, version, device and withoutToken
 * values. A null token is left out under Gson's default settings.
 */
package com.bribetix.gaokao.bean.request;

import com.google.gson.Gson;

public class DeleteMajorParams {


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

    @Override
    public String toString() {
        // Creates a fresh Gson on each call and gives it this whole wrapper.
        return new Gson().toJson(this);
    }

    /**
     * Unlike the add-form content beans, this one has no userId field.
     */
    public static class ContentBean extends Base2Params {


        public int formId;
        public int majorId;
        public int schoolId;
        public String token;

        public int getFormId() {
            return formId;
        }

        public int getMajorId() {
            return majorId;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getToken() {
            return token;
        }

        public void setFormId(int formId) {
            this.formId = formId;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
