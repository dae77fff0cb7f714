/*
 * Holds one record of nine public fields reached directly or through pass-through getters and
 * setters, with no logic beyond storing values.
 */
package com.bribetix.gaokao.bean.response;

public class MajorListBean {

    public int id;
    /**
     * parentCode is a String while parentId is an int, so leading zeros survive in the code but
     * not in the id, and this class does not keep the two in step.
     */
    public String parentCode;
    public int majorId;
    public String title;
    /**
     * title and realTitle are stored independently; neither getter falls back to the other when
     * one is null.
     */
    public String realTitle;
    public int status;
    public String majorCode;
    public int majorLevel;
    public int parentId;

    public MajorListBean() {
    }

    public int getId() {
        return id;
    }

    public String getMajorCode() {
        return majorCode;
    }

    public int getMajorId() {
        return majorId;
    }

    public int getMajorLevel() {
        return majorLevel;
    }

    public String getParentCode() {
        return parentCode;
    }

    public int getParentId() {
        return parentId;
    }

    public String getRealTitle() {
        return realTitle;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public void setMajorLevel(int majorLevel) {
        this.majorLevel = majorLevel;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setRealTitle(String realTitle) {
        this.realTitle = realTitle;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
