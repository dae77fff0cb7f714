/*
 * Province entry; only name has a setter, so a caller can relabel an entry while keeping its id.
 */
package com.bribetix.gaokao.bean.response;

/**
 * Province entry: id and name.
 */
public class CityBean {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
