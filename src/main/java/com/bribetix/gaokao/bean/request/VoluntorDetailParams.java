package com.bribetix.gaokao.bean.request;

/**
 * Envelope for one school of a volunteer form. content is null until setContent is called.
 */
public class VoluntorDetailParams {

    public int cipher;
    public ContentBean content;
    public int noAes;

    public ContentBean getContent() {
        return content;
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
     * Extends Base2Params with the same ids as DeleteMajorParams, without majorId.
     */
    public static class ContentBean extends Base2Params {
        public int formId;
        public int schoolId;
        public String token;

        public void setFormId(int formId) {
            this.formId = formId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
