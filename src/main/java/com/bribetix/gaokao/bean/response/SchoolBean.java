/*
 * University model used in lists and passed between screens as a Serializable extra. transBean
 * copies the university nested in a MajorSchoolBean into a new SchoolBean field by field;
 * everything else in the class is a plain getter.
 */
package com.bribetix.gaokao.bean.response;

import java.io.Serializable;

/**
 * University. Serializable because screens pass it as the "schoolbean" extra.
 */
public class SchoolBean implements Serializable {

    /**
     * Stays 0 for a school built from a row without a university.
     */
    public int id;
    public String name;
    public String logo;
    public String from_name_app;
    public String tags_name_app;
    public String province;
    public String property;
    public String level;
    public String tel;
    public String admiss_url;
    public String url;

    /**
     * Builds a SchoolBean from the university of a major's school row. That university carries
     * only a city name, so it fills province.
     */
    public static Serializable transBean(MajorSchoolBean bean) {
        MajorSchoolBean.UniversityBean university = bean.university;
        SchoolBean school = new SchoolBean();
        // A row without a university still yields a SchoolBean, with id 0 and every string null,
        // so this method never returns null.
        if (university != null) {
            school.id = university.id;
            school.name = university.name;
            school.logo = university.logo;
            school.from_name_app = university.from_name_app;
            school.tags_name_app = university.tags_name_app;
            school.province = university.city_name;
            // The source's longer field names map to the shorter ones here: property_name to
            // property, level_name to level.
            school.property = university.property_name;
            school.level = university.level_name;
            school.tel = university.tel;
            school.admiss_url = university.admiss_url;
            school.url = university.url;
        }
        // Returned as Serializable so it can go straight into an extra; callers that need a
        // SchoolBean must cast.
        return school;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getFrom_name_app() {
        return from_name_app;
    }

    public String getTags_name_app() {
        return tags_name_app;
    }

    public String getProvince() {
        return province;
    }

    public String getProperty() {
        return property;
    }

    public String getLevel() {
        return level;
    }

    public String getTel() {
        return tel;
    }

    public String getAdmiss_url() {
        return admiss_url;
    }

    public String getUrl() {
        return url;
    }
}
