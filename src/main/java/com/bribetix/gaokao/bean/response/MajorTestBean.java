/*
 * Holds five public fields, four Strings and an int, each with a pass-through getter and setter
 * and no logic.
 */
package com.bribetix.gaokao.bean.response;

public class MajorTestBean {

    public String courseMain;
    public String degree;
    /**
     * majorId defaults to 0 when never set, so 0 is the only way this class marks a missing id.
     */
    public int majorId;
    public String subject;
    public String title;

    public MajorTestBean() {
    }

    public String getCourseMain() {
        return courseMain;
    }

    public String getDegree() {
        return degree;
    }

    public int getMajorId() {
        return majorId;
    }

    public String getSubject() {
        return subject;
    }

    public String getTitle() {
        return title;
    }

    public void setCourseMain(String courseMain) {
        this.courseMain = courseMain;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
