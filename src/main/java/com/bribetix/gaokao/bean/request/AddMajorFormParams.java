/*
 * Carries the fields for a request that names a form, a school and a major: a wrapper holding
 * cipher, noAes and a nested ContentBean, each a public field with a plain getter and setter.
 * ContentBean extends Base2Params, so building one first runs Base2Params.init, which fills the
 * app and device fields and withoutToken before any setter here is called. Nothing in this class
 * assigns cipher or noAes, so both stay 0 until a caller sets them.
 */
package com.bribetix.gaokao.bean.request;

public class AddMajorFormParams {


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
     * Constructing this runs Base2Params.init through the implicit super constructor, so channel,
     * package, version, device type and device id are filled before the setters below, and
     * withoutToken starts at 1.
     */
    public static class ContentBean extends Base2Params {


        public String archiveList;
        public int formId;
        public int majorId;
        /**
         * majorInfo and schoolInfo are plain strings whose format nothing here checks.
         */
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

        public int getMajorId() {
            return majorId;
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

        public void setMajorId(int majorId) {
            this.majorId = majorId;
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
