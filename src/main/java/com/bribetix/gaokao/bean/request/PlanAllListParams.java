/*
 * Carries the largest filter set in this package. The ContentBean has sixteen fields: score,
 * province, science, scoreType, withoutToken, userId and page are ints, token and most of the
 * filters are Strings, and key is an Object. It sits inside the cipher, content and noAes wrapper.
 * Callers set only the filters they need and attach the body with setContent. Unset ints read 0
 * and unset Strings read null.
 */
package com.bribetix.gaokao.bean.request;

public class PlanAllListParams {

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
     * Extends BaseParams, like the bodies in FuncTypeParams and RangParams, which share several
     * fields with it: province, science, score, withoutToken, token, userId and page.
     */
    public static class ContentBean extends BaseParams{

        /**
         * An int, so an unset score reads 0. Nothing here distinguishes that from a real score of
         * 0.
         */
        public int score;
        /**
         * state, area, course, level, majorLevel, tags and enrolment are all Strings. Each stays
         * null until set, so a caller can tell which of these filters were never given.
         */
        public String state;
        public int province;
        public int science;
        public String area;
        public String course;
        /**
         * level is a String here while MajorListParams declares level as an int, so the two bodies
         * cannot share a value without conversion.
         */
        public String level;
        public String majorLevel;
        /**
         * A single String rather than a list, so several tags, if needed, have to be packed into
         * one string by the caller.
         */
        public String tags;
        /**
         * An int like score, with the same default of 0 when setScoreType is not called.
         */
        public int scoreType;
        /**
         * Typed Object, so setKey stores a string, a number or null as given. Readers of getKey
         * must cast to whatever type was put in.
         */
        public Object key;
        public String enrolment;
        /**
         * The same int flag name appears in FuncTypeParams, IconParams and RangParams. Here, too,
         * it is 0 unless set.
         */
        public int withoutToken;
        public String token;
        public int userId;
        /**
         * Defaults to 0 when setPage is not called.
         */
        public int page;

        public int getScore() {
            return score;
        }

        public String getState() {
            return state;
        }

        public int getProvince() {
            return province;
        }

        public int getScience() {
            return science;
        }

        public String getArea() {
            return area;
        }

        public String getCourse() {
            return course;
        }

        public String getLevel() {
            return level;
        }

        public String getMajorLevel() {
            return majorLevel;
        }

        public String getTags() {
            return tags;
        }

        public int getScoreType() {
            return scoreType;
        }

        public Object getKey() {
            return key;
        }

        public String getEnrolment() {
            return enrolment;
        }

        public int getWithoutToken() {
            return withoutToken;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public int getPage() {
            return page;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public void setScience(int science) {
            this.science = science;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCourse(String course) {
            this.course = course;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMajorLevel(String majorLevel) {
            this.majorLevel = majorLevel;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setScoreType(int scoreType) {
            this.scoreType = scoreType;
        }

        public void setKey(Object key) {
            this.key = key;
        }

        public void setEnrolment(String enrolment) {
            this.enrolment = enrolment;
        }

        public void setWithoutToken(int withoutToken) {
            this.withoutToken = withoutToken;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }
}
