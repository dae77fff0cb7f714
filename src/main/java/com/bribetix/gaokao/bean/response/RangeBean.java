package com.bribetix.gaokao.bean.response;

/**
 * Rank of a score in a province, and the goods to buy when the lookup is locked.
 */
public class RangeBean {

    public String rank;
    public String province;
    public String year_around;
    public PayParamsBean payParams;

    public String getRank() {
        return rank;
    }

    public String getProvince() {
        return province;
    }

    public String getYear_around() {
        return year_around;
    }

    public PayParamsBean getPayParams() {
        return payParams;
    }

    public static class PayParamsBean extends FuncTypeDetailBean.PayParamsBean {
    }
}
