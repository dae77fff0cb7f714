/*
 * Request body for the plan summary: an outer object with two int flags and a ContentBean holding
 * the exam profile and login details. A caller fills a ContentBean through its setters, attaches
 * it with setContent and sets the outer flags. Each setter only stores its argument, with no
 * checks.
 */
package com.bribetix.gaokao.bean.request;

/**
 * Envelope for the plan summary: the exam profile the user fills in.
 */
public class VoluntSummaryParams {

    /**
     * Both int flags stay 0 unless their setters are called.
     */
    public int cipher;
    /**
     * Null until setContent runs; there is no getter, so the field is read directly.
     */
    public ContentBean content;
    public int noAes;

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
     * Extends BaseParams like VoluntProParams. The subject ids stay null when those rows are not
     * in use.
     */
    public static class ContentBean extends BaseParams {
        public String course;
        /**
         * Boxed Integer so the subject rows can hold null, while int fields such as province,
         * score and userId read 0 when never set.
         */
        public Integer firstSubject;
        public Integer firstSubjectLevel;
        public int province;
        public int science;
        public int score;
        public Integer secondSubject;
        public Integer secondSubjectLevel;
        public String token;
        public int userId;
        /**
         * A plain int flag like the others, so it is 0 unless setWithoutToken is called.
         */
        public int withoutToken;

        public void setCourse(String course) {
            this.course = course;
        }

        public void setFirstSubject(Integer firstSubject) {
            this.firstSubject = firstSubject;
        }

        public void setFirstSubjectLevel(Integer firstSubjectLevel) {
            this.firstSubjectLevel = firstSubjectLevel;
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
