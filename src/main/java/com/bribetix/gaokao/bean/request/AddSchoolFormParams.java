/*
 * Carries the fields for a request naming a form and a school. It has the same shape as the
 * major-form request but no majorId field: a wrapper with cipher, noAes and a nested ContentBean,
 * each a public field with a getter and setter. Creating a ContentBean runs Base2Params.init
 * first, so the app and device fields and a withoutToken of 1 are set before callers fill formId,
 * schoolId and the rest. cipher and noAes are never assigned here and stay 0 until set.
 */
package com.bribetix.gaokao.bean.request;

public class AddSchoolFormParams {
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
     * All fields are public, so a serializer or caller can read them directly as well as through
     * the accessors. None of the setters checks its argument.
     */
    public static class ContentBean extends Base2Params {


        public String archiveList;
        public int formId;
        public String majorInfo;
        public int schoolId;
        public String schoolInfo;
        public int scoreType;
        public String token;
        public int userId;

        public String getArchiveList() {
            return archiveList;
        }

        public int getFormId() {
            return formId;
        }

        public String getMajorInfo() {
            return majorInfo;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchoolInfo() {
            return schoolInfo;
        }

        public int getScoreType() {
            return scoreType;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public void setArchiveList(String archiveList) {
            this.archiveList = archiveList;
        }

        public void setFormId(int formId) {
            this.formId = formId;
        }

        public void setMajorInfo(String majorInfo) {
            this.majorInfo = majorInfo;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchoolInfo(String schoolInfo) {
            this.schoolInfo = schoolInfo;
        }

        public void setScoreType(int scoreType) {
            this.scoreType = scoreType;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
