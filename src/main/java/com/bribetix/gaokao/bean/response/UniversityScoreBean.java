/*
 * Holds one year's score line of a university as public fields, each read back by a plain getter;
 * year is an int, while min_score and the other values stay strings.
 */
package com.bribetix.gaokao.bean.response;

/**
 * Score line of a university in one year.
 */
public class UniversityScoreBean {

    public int year;
    public String enrolment;
    public String min_score;
    public String batch;
    public String comment;

    public int getYear() {
        return year;
    }

    public String getEnrolment() {
        return enrolment;
    }

    public String getMin_score() {
        return min_score;
    }

    public String getBatch() {
        return batch;
    }

    public String getComment() {
        return comment;
    }
}
