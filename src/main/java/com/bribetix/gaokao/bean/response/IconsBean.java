/*
 * Holds one entry of nine public fields, reached directly or through getters and setters, with
 * JSON text of the whole object produced by toString.
 */
package com.bribetix.gaokao.bean.response;

import com.google.gson.Gson;

/**
 * Icon entry. toString builds a new Gson on each call and returns toJson(this).
 */
public class IconsBean {

    public int id;
    public String name;
    public String link;
    public int linkType;
    public String icon;
    public int isUse;
    public int sort;
    public String createTime;
    public String updateTime;

    public IconsBean() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIsUse() {
        return isUse;
    }

    /**
     * Replaces a null link with the empty string and stores it, so after the first call the field
     * itself is "", and direct field reads and toString see "" rather than null. Gson with default
     * settings leaves null fields out, so calling getLink changes the JSON from having no link key
     * to "link":"".
     */
    public String getLink() {
        if (link == null) link = "";
        return link;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
