/*
 * One school's column in the university comparison, read through getters. Every flag defaults to
 * false when its key is absent, so a missing answer reads the same as no.
 */
package com.bribetix.gaokao.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * One column of the university comparison. The JSON keys "985" and "211" are no Java names.
 */
public class UniversityPkBean {

    public String name;
    public String province;
    public String property;
    public String level;
    /**
     * The annotation ties the key to this field; renaming the Java field keeps the mapping, but
     * changing the annotation value breaks it.
     */
    @SerializedName("985")
    public boolean _$985;
    /**
     * Same mapping for the "211" key; the getter names keep the field's underscore and dollar
     * sign.
     */
    @SerializedName("211")
    public boolean _$211;
    public boolean doubleFirstClass;
    public boolean hasGraduateSchool;
    public boolean hasPostGraduate;
    public boolean firstClassSubject;

    public String getName() {
        return name;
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

    public boolean is_$985() {
        return _$985;
    }

    public boolean is_$211() {
        return _$211;
    }

    public boolean isDoubleFirstClass() {
        return doubleFirstClass;
    }

    public boolean isHasGraduateSchool() {
        return hasGraduateSchool;
    }

    public boolean isHasPostGraduate() {
        return hasPostGraduate;
    }

    public boolean isFirstClassSubject() {
        return firstClassSubject;
    }
}
