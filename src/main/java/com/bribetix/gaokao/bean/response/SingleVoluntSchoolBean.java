/*
 * Read-only model of one school inside a volunteer form, with its chosen majors as a nested list.
 * Both classes implement Serializable, so serializing the school also serializes each
 * MajorListBean in majorList.
 */
package com.bribetix.gaokao.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * A school in a volunteer form with its majors. schoolLogo is protocol-relative ("//host/path").
 */
public class SingleVoluntSchoolBean implements Serializable {

    /**
     * Same formId and schoolId pair that VoluntorDetailParams sends to ask for one school of a
     * form.
     */
    public int formId;
    public int schoolId;
    public String schoolName;
    public String schoolLogo;
    public String fromNameApp;
    public String tagsNameApp;
    /**
     * Null when the response has no majors; each entry keeps only majorAlias.
     */
    public List<MajorListBean> majorList;

    public int getFormId() {
        return formId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public String getFromNameApp() {
        return fromNameApp;
    }

    public String getTagsNameApp() {
        return tagsNameApp;
    }

    public List<MajorListBean> getMajorList() {
        return majorList;
    }

    public static class MajorListBean implements Serializable {
        public String majorAlias;

        public String getMajorAlias() {
            return majorAlias;
        }
    }
}
