/*
 * Holds one record of ten values: String fields and int fields, each reachable both as a public
 * field and through a matching getter and setter. Implementing Serializable lets the whole object
 * go through Java serialization, since every field is a String or an int. No method here reads one
 * field to compute another, so each value stays exactly as last assigned.
 */
package com.bribetix.gaokao.bean.response;

import java.io.Serializable;

public class VoluntorBean implements Serializable {

    /**
     * The fields are public, so a write that bypasses the setters has the same effect, and the
     * getters add no checks or copies.
     */
    public String courseStr;
    public String createTimeStr;
    /**
     * Int fields start at 0 and String fields at null until set, so a 0 cannot be told apart from
     * a value that was never assigned.
     */
    public int id;
    public int majorCount;
    public String provinceStr;
    public int schoolCount;
    public String scienceStr;
    public int score;
    public String title;
    public int userId;

    public String getCourseStr() {
        return courseStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public int getId() {
        return id;
    }

    public int getMajorCount() {
        return majorCount;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public int getSchoolCount() {
        return schoolCount;
    }

    public String getScienceStr() {
        return scienceStr;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public void setCourseStr(String courseStr) {
        this.courseStr = courseStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMajorCount(int majorCount) {
        this.majorCount = majorCount;
    }

    public void setProvinceStr(String provinceStr) {
        this.provinceStr = provinceStr;
    }

    public void setSchoolCount(int schoolCount) {
        this.schoolCount = schoolCount;
    }

    public void setScienceStr(String scienceStr) {
        this.scienceStr = scienceStr;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
