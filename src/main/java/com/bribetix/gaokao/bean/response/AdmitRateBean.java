package com.bribetix.gaokao.bean.response;

/**
 * Admission chance at one university, and the goods to buy when the estimate is locked.
 */
public class AdmitRateBean {

    public double percent;
    public UniversityBean university;
    public PayParamsBean payParams;

    public double getPercent() {
        return percent;
    }

    public UniversityBean getUniversity() {
        return university;
    }

    public PayParamsBean getPayParams() {
        return payParams;
    }

    public static class UniversityBean {
        public String name;

        public String getName() {
            return name;
        }
    }

    public static class PayParamsBean extends FuncTypeDetailBean.PayParamsBean {
    }
}
