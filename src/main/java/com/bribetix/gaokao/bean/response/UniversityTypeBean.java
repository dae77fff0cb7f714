package com.bribetix.gaokao.bean.response;

/**
 * Subject track valid for a province and year, e.g. 0 文科, 1 理科.
 */
public class UniversityTypeBean {

    public int type;
    public String content;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
