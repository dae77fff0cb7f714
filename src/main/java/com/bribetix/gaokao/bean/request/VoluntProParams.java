/*
 * Carries cipher and noAes ints around a ContentBean, extending BaseParams, that mixes String
 * filters, boxed Integer subject fields and plain int fields alongside a token, a userId and
 * withoutToken. Callers set whichever fields apply and attach the bean with setContent. There is
 * no toString, so any JSON form must come from code outside this class.
 */
package com.bribetix.gaokao.bean.request;

public class VoluntProParams {

    public int cipher;
    /**
     * Stored by reference in setContent with no copy, so later edits to the bean are seen through
     * getContent.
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

    public static class ContentBean extends BaseParams {
        /**
         * These are free-form Strings with no format check, and each is null until set.
         */
        public String area;
        public String course;
        public String enrolment;
        /**
         * The four subject fields are Integer, so each can be left null; assigning a getter result
         * to an int throws NullPointerException when it is null.
         */
        public Integer firstSubject;
        public Integer firstSubjectLevel;
        public String key;
        /**
         * A String here, whereas SchoolParams.ContentBean declares level as an int, so values
         * moved between the two must be converted.
         */
        public String level;
        public String majorLevel;
        /**
         * province, science and score are primitive ints, so each reads 0 until set and cannot be
         * told apart from an explicit 0.
         */
        public int province;
        public int science;
        public int score;
        public Integer secondSubject;
        public Integer secondSubjectLevel;
        public String state;
        public String tags;
        public String token;
        public int userId;
        public int withoutToken;

        public String getArea() {
            return area;
        }

        public String getCourse() {
            return course;
        }

        public String getEnrolment() {
            return enrolment;
        }

        /**
         * Returns the boxed value as is. For example, if only setFirstSubject(2) was called, this
         * gives 2 while getFirstSubjectLevel still returns null.
         */
        public Integer getFirstSubject() {
            return firstSubject;
        }

        public Integer getFirstSubjectLevel() {
            return firstSubjectLevel;
        }

        public String getKey() {
            return key;
        }

        public String getLevel() {
            return level;
        }

        public String getMajorLevel() {
            return majorLevel;
        }

        public int getProvince() {
            return province;
        }

        public int getScience() {
            return science;
        }

        public int getScore() {
            return score;
        }

        public Integer getSecondSubject() {
            return secondSubject;
        }

        public Integer getSecondSubjectLevel() {
            return secondSubjectLevel;
        }

        public String getState() {
            return state;
        }

        public String getTags() {
            return tags;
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

        public void setArea(String area) {
            this.area = area;
        }

        public void setCourse(String course) {
            this.course = course;
        }

        public void setEnrolment(String enrolment) {
            this.enrolment = enrolment;
        }

        public void setFirstSubject(Integer firstSubject) {
            this.firstSubject = firstSubject;
        }

        public void setFirstSubjectLevel(Integer firstSubjectLevel) {
            this.firstSubjectLevel = firstSubjectLevel;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMajorLevel(String majorLevel) {
            this.majorLevel = majorLevel;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public void setScience(int science) {
            this.science = science;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSecondSubject(Integer secondSubject) {
            this.secondSubject = secondSubject;
        }

        public void setSecondSubjectLevel(Integer secondSubjectLevel) {
            this.secondSubjectLevel = secondSubjectLevel;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Like the other setters, this stores the value as given with no range check, so any int,
         * negative ones included, is accepted.
         */
        public void setWithoutToken(int withoutToken) {
            this.withoutToken = withoutToken;
        }
    }
}
