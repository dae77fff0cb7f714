/*
 * Wraps the detail of one cooperation programme: the type argument makes BaseModel's data a
 * DataBean, so a caller reads data and then the getters below. Every field is a String, the
 * enrolment year and count included, so no parsing or range check happens here and an absent value
 * reads as null.
 */
package com.bribetix.gaokao.bean.response;

import apache.rio.kluas_base.bean.BaseModel;

/**
 * Bare {status, msg, data} envelope of one Sino-foreign cooperation programme.
 */
public class CooperSingleBean extends BaseModel<CooperSingleBean.DataBean> {

    /**
     * Static nested class, so it can be created without an outer CooperSingleBean instance.
     */
    public static class DataBean {
        public String organizationName;
        public String province;
        public String organizationAddress;
        public String joinerChinese;
        public String joinerForeign;
        public String course;
        public String level;
        /**
         * enrolYear and enrolNum are kept as text; they must be converted before any arithmetic.
         */
        public String enrolYear;
        public String enrolNum;
        public String enrolType;
        public String certificateChinese;
        public String certificateForeign;

        public String getOrganizationName() {
            return organizationName;
        }

        public String getProvince() {
            return province;
        }

        public String getOrganizationAddress() {
            return organizationAddress;
        }

        public String getJoinerChinese() {
            return joinerChinese;
        }

        public String getJoinerForeign() {
            return joinerForeign;
        }

        public String getCourse() {
            return course;
        }

        public String getLevel() {
            return level;
        }

        public String getEnrolYear() {
            return enrolYear;
        }

        public String getEnrolNum() {
            return enrolNum;
        }

        public String getEnrolType() {
            return enrolType;
        }

        public String getCertificateChinese() {
            return certificateChinese;
        }

        public String getCertificateForeign() {
            return certificateForeign;
        }
    }
}
