/*
 * Read-only row of a stored plan. filterId is the only number; the summary fields and createTime
 * are strings shown as received, null for any value the response left out.
 */
package com.bribetix.gaokao.bean.response;

/**
 * One stored plan record, with its summary texts.
 */
public class PlanRecordLitBean {

    public int filterId;
    public String baseInfo;
    public String area;
    public String schoolInfo;
    public String schoolTags;
    public String createTime;

    public int getFilterId() {
        return filterId;
    }

    public String getBaseInfo() {
        return baseInfo;
    }

    public String getArea() {
        return area;
    }

    public String getSchoolInfo() {
        return schoolInfo;
    }

    public String getSchoolTags() {
        return schoolTags;
    }

    public String getCreateTime() {
        return createTime;
    }
}
