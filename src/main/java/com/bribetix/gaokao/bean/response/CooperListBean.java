package com.bribetix.gaokao.bean.response;

/**
 * Row of the cooperation programme list.
 */
public class CooperListBean {

    public int id;
    public String organizationName;

    public int getId() {
        return id;
    }

    public String getOrganizationName() {
        return organizationName;
    }
}
