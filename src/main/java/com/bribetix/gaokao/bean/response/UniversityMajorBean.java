/*
 * Read-only score line of one major at a university. Only year is an int; plan count, scores and
 * rank stay strings, so blank or non-numeric values survive as received and must be parsed before
 * any comparison.
 */
package com.bribetix.gaokao.bean.response;

/**
 * Score line of one major at a university.
 */
public class UniversityMajorBean {

    public String major;
    public String enrolment;
    public String batch;
    /**
     * Reads 0 when the response leaves the year out.
     */
    public int year;
    public String plan_nums;
    public String max_score;
    public String min_score;
    public String avg_score;
    public String rank;

    public String getMajor() {
        return major;
    }

    public String getEnrolment() {
        return enrolment;
    }

    public String getBatch() {
        return batch;
    }

    public int getYear() {
        return year;
    }

    public String getPlan_nums() {
        return plan_nums;
    }

    public String getMax_score() {
        return max_score;
    }

    public String getMin_score() {
        return min_score;
    }

    public String getAvg_score() {
        return avg_score;
    }

    public String getRank() {
        return rank;
    }
}
