/*
 * Holds one record of fifteen String fields and three int fields, each public and paired with a
 * getter and setter that pass values through unchanged. Implementing Serializable lets an instance
 * be written and read back with Java object serialization.
 */
package com.bribetix.gaokao.bean.response;

import java.io.Serializable;

/**
 * All fields are String or int, which are both serializable, so the default mechanism handles the
 * whole object without custom writeObject. No serialVersionUID is declared, so the JVM derives one
 * from the class's shape; adding, removing or retyping a field changes it, and bytes written with
 * the earlier shape then fail to deserialize with InvalidClassException.
 */
public class MajorDetailBean implements Serializable {

    public String ability;
    public String aim;
    public String certificate;
    public String courseCore;
    /**
     * courseList, courseCore and courseMain are three independent Strings; nothing here splits a
     * string into a list or keeps them consistent.
     */
    public String courseList;
    public String courseMain;
    public String degree;
    /**
     * id and majorId are separate ints with no link enforced between them, and both default to 0
     * when unset.
     */
    public int id;
    public String jobDirector;
    public String jobPrespects;
    public String majorCode;
    public int majorId;
    public String majorName;
    public String practice;
    public String require;
    public String subject;
    public String topMajorName;
    /**
     * year is a plain int with no range check, so 0 means it was either never set or set to 0.
     */
    public int year;

    public MajorDetailBean() {
    }

    public String getAbility() {
        return ability;
    }

    public String getAim() {
        return aim;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getCourseCore() {
        return courseCore;
    }

    public String getCourseList() {
        return courseList;
    }

    public String getCourseMain() {
        return courseMain;
    }

    public String getDegree() {
        return degree;
    }

    public int getId() {
        return id;
    }

    public String getJobDirector() {
        return jobDirector;
    }

    public String getJobPrespects() {
        return jobPrespects;
    }

    public String getMajorCode() {
        return majorCode;
    }

    public int getMajorId() {
        return majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getPractice() {
        return practice;
    }

    public String getRequire() {
        return require;
    }

    public String getSubject() {
        return subject;
    }

    public String getTopMajorName() {
        return topMajorName;
    }

    public int getYear() {
        return year;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public void setAim(String aim) {
        this.aim = aim;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setCourseCore(String courseCore) {
        this.courseCore = courseCore;
    }

    public void setCourseList(String courseList) {
        this.courseList = courseList;
    }

    public void setCourseMain(String courseMain) {
        this.courseMain = courseMain;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJobDirector(String jobDirector) {
        this.jobDirector = jobDirector;
    }

    public void setJobPrespects(String jobPrespects) {
        this.jobPrespects = jobPrespects;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTopMajorName(String topMajorName) {
        this.topMajorName = topMajorName;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
