/*
 * Read-only row of a stored test result; resultId is 0 and the strings are null when absent from
 * the response.
 */
package com.bribetix.gaokao.bean.response;

/**
 * One stored test result.
 */
public class ReportListBean {

    public int resultId;
    public String apiName;
    public String createTime;

    public int getResultId() {
        return resultId;
    }

    public String getApiName() {
        return apiName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
