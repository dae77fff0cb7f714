/*
 * Read-only list row of an article; fields left out of the response stay 0 or null, and createdAt
 * is kept as the text received, not parsed into a date.
 */
package com.bribetix.gaokao.bean.response;

/**
 * Article list entry.
 */
public class FuncTypeBean {

    public int id;
    public String title;
    public String createdAt;
    public String keywords;
    public String picUrl;
    public String description;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDescription() {
        return description;
    }
}
