/*
 * Read-only row of a saved major; year and degree are text, so a missing or non-numeric year is
 * kept as received and never parsed.
 */
package com.bribetix.gaokao.bean.response;

/**
 * A major the user saved.
 */
public class MajorSavedBean {

    public int majorId;
    public String majorName;
    public String degree;
    public String year;

    public int getMajorId() {
        return majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getDegree() {
        return degree;
    }

    public String getYear() {
        return year;
    }
}
