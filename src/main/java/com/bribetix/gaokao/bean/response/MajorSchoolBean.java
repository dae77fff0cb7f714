/*
 * Holds one record that combines int and String values, two lists and a nested UniversityBean, all
 * as public fields. Most getters and setters pass values straight through. The exceptions are
 * getBatch, getMajor_level_name and getSubject_name, which replace a null or empty string with "-"
 * and write that back into the field, so these getters never yield null or "". Reading the public
 * field directly skips that default, so what the field holds depends on whether the getter ran
 * first. UniversityBean is a large nested record of the same pass-through kind, held in the
 * university field.
 */
package com.bribetix.gaokao.bean.response;

import android.text.TextUtils;

import java.util.List;

public class MajorSchoolBean {


    public int id;
    public int year;
    /**
     * school and province are ints here, while university carries its own id and province, and
     * nothing in this class keeps the pairs equal.
     */
    public int school;
    /**
     * school_year is a String although year is an int; the two are stored apart and never
     * cross-checked.
     */
    public String school_year;
    public String school_code;
    public String major_tags;
    public int subject;
    public String subject_name;
    public String enrolment_name;
    public int major_level;
    public String major_level_name;
    public String batch;

    public UniversityBean university;
    public int province;
    /**
     * enrolment is a list of strings while enrolment_name is a single String; neither is derived
     * from the other.
     */
    public List<String> enrolment;
    public String comment;
    public int nums;
    public String major_alias;


    public String major_property;
    /**
     * Declared List<?>, so elements come back as Object and callers must cast. When Gson reads
     * into this field it builds elements from the JSON values, such as String, Double, or
     * LinkedTreeMap for objects.
     */
    public List<?> major_standard;

    /**
     * Leaves both lists and university null and every int at 0; nothing here substitutes empty
     * lists or a default university.
     */
    public MajorSchoolBean() {
    }

    /**
     * TextUtils.isEmpty is true only for null and for a zero-length string, so "" becomes "-" but
     * " " is returned as is. The replacement is stored, so a later setBatch(null) puts null back
     * and the next call writes "-" again.
     */
    public String getBatch() {
        if (TextUtils.isEmpty(batch)) {
            batch = "-";
        }
        return batch;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Returns the list or null with no empty-list default, unlike the three String getters that
     * default to "-".
     */
    public List<String> getEnrolment() {
        return enrolment;
    }

    public String getEnrolment_name() {
        return enrolment_name;
    }

    public int getId() {
        return id;
    }

    public String getMajor_alias() {
        return major_alias;
    }

    public int getMajor_level() {
        return major_level;
    }

    /**
     * Same null-or-empty rule as getBatch: a stored "" comes back as "-", and the field then holds
     * "-". The int major_level is not consulted, so a blank name yields "-" even when major_level
     * is set.
     */
    public String getMajor_level_name() {
        if (TextUtils.isEmpty(major_level_name)) {
            major_level_name = "-";
        }
        return major_level_name;
    }

    public String getMajor_property() {
        return major_property;
    }

    public List<?> getMajor_standard() {
        return major_standard;
    }

    public String getMajor_tags() {
        return major_tags;
    }

    public int getNums() {
        return nums;
    }

    public int getProvince() {
        return province;
    }

    public int getSchool() {
        return school;
    }

    public String getSchool_code() {
        return school_code;
    }

    public String getSchool_year() {
        return school_year;
    }

    public int getSubject() {
        return subject;
    }

    /**
     * Mirrors getBatch: null or "" turns into "-" and stays in the field. It does not look at the
     * int subject field, so subject=3 with subject_name=null still reads "-".
     */
    public String getSubject_name() {
        if (TextUtils.isEmpty(subject_name)) {
            subject_name = "-";
        }
        return subject_name;
    }

    /**
     * Returns the nested record itself, not a copy. It is null when none was set, so a chained
     * call like getUniversity().getName() needs a null check first.
     */
    public UniversityBean getUniversity() {
        return university;
    }

    public int getYear() {
        return year;
    }

    /**
     * Stores the value as given, "" included; the "-" default is applied by the getter, not the
     * setter.
     */
    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEnrolment(List<String> enrolment) {
        this.enrolment = enrolment;
    }

    public void setEnrolment_name(String enrolment_name) {
        this.enrolment_name = enrolment_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMajor_alias(String major_alias) {
        this.major_alias = major_alias;
    }

    public void setMajor_level(int major_level) {
        this.major_level = major_level;
    }

    public void setMajor_level_name(String major_level_name) {
        this.major_level_name = major_level_name;
    }

    public void setMajor_property(String major_property) {
        this.major_property = major_property;
    }

    public void setMajor_standard(List<?> major_standard) {
        this.major_standard = major_standard;
    }

    public void setMajor_tags(String major_tags) {
        this.major_tags = major_tags;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setSchool(int school) {
        this.school = school;
    }

    public void setSchool_code(String school_code) {
        this.school_code = school_code;
    }

    public void setSchool_year(String school_year) {
        this.school_year = school_year;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setUniversity(UniversityBean university) {
        this.university = university;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Pass-through record with no logic: every getter returns its field and every setter assigns
     * it, so unlike the outer class, blank strings here come back as null or "" unchanged.
     */
    public static class UniversityBean {
        public int id;
        public String name;
        public String code;
        public String logo;
        public String mail;
        public int property;
        public String property_name;
        public int level;
        public String level_name;
        public int province;
        public String english_name;
        public String address;
        /**
         * tags is one String, tags_name a List and tags_name_app another String; the three are
         * stored independently and none is built from another.
         */
        public String tags;
        public int city;
        public String city_name;
        public String tel;
        public String url;
        /**
         * student_num is a String while academician_num, master_num and doctor_num are ints, so it
         * needs parsing before any arithmetic with those counts.
         */
        public String student_num;
        public int academician_num;
        public int master_num;
        public int doctor_num;
        public String admiss_url;
        public int key_discipline;
        /**
         * The *_rate fields are ints, so any fractional part is lost when stored, and no range
         * such as 0 to 100 is enforced.
         */
        public int abroad_rate;
        public int graduation_rate;
        public int postgraduate_rate;
        public int graduation_inland_rate;
        public int bao_search_rate;
        public int study_abroad_rate;
        public String belong;
        public int create_year;
        public int school_type;
        /**
         * created_at and updated_at are plain Strings; no date parsing or format check happens
         * here.
         */
        public String created_at;
        public String updated_at;
        public String tags_name_app;
        public String from_name_app;
        /**
         * Typed Object, so it accepts any value. When Gson reads into it, a JSON null leaves it
         * null, and other JSON values become String, Double, Boolean, List or Map instances.
         */
        public Object deleted_at;
        public List<String> tags_name;

        public UniversityBean() {
        }

        public int getAbroad_rate() {
            return abroad_rate;
        }

        public int getAcademician_num() {
            return academician_num;
        }

        public String getAddress() {
            return address;
        }

        public String getAdmiss_url() {
            return admiss_url;
        }

        public int getBao_search_rate() {
            return bao_search_rate;
        }

        public String getBelong() {
            return belong;
        }

        public int getCity() {
            return city;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCode() {
            return code;
        }

        public int getCreate_year() {
            return create_year;
        }

        public String getCreated_at() {
            return created_at;
        }

        /**
         * Callers get Object back and must check the runtime type before casting, or a
         * ClassCastException follows.
         */
        public Object getDeleted_at() {
            return deleted_at;
        }

        public int getDoctor_num() {
            return doctor_num;
        }

        public String getEnglish_name() {
            return english_name;
        }

        public String getFrom_name_app() {
            return from_name_app;
        }

        public int getGraduation_inland_rate() {
            return graduation_inland_rate;
        }

        public int getGraduation_rate() {
            return graduation_rate;
        }

        public int getId() {
            return id;
        }

        public int getKey_discipline() {
            return key_discipline;
        }

        public int getLevel() {
            return level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getMail() {
            return mail;
        }

        public int getMaster_num() {
            return master_num;
        }

        public String getName() {
            return name;
        }

        public int getPostgraduate_rate() {
            return postgraduate_rate;
        }

        public int getProperty() {
            return property;
        }

        public String getProperty_name() {
            return property_name;
        }

        public int getProvince() {
            return province;
        }

        public int getSchool_type() {
            return school_type;
        }

        public String getStudent_num() {
            return student_num;
        }

        public int getStudy_abroad_rate() {
            return study_abroad_rate;
        }

        public String getTags() {
            return tags;
        }

        /**
         * Returns the live list, so changes a caller makes to it are visible through this bean.
         */
        public List<String> getTags_name() {
            return tags_name;
        }

        public String getTags_name_app() {
            return tags_name_app;
        }

        public String getTel() {
            return tel;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getUrl() {
            return url;
        }

        public void setAbroad_rate(int abroad_rate) {
            this.abroad_rate = abroad_rate;
        }

        public void setAcademician_num(int academician_num) {
            this.academician_num = academician_num;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAdmiss_url(String admiss_url) {
            this.admiss_url = admiss_url;
        }

        public void setBao_search_rate(int bao_search_rate) {
            this.bao_search_rate = bao_search_rate;
        }

        public void setBelong(String belong) {
            this.belong = belong;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreate_year(int create_year) {
            this.create_year = create_year;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setDoctor_num(int doctor_num) {
            this.doctor_num = doctor_num;
        }

        public void setEnglish_name(String english_name) {
            this.english_name = english_name;
        }

        public void setFrom_name_app(String from_name_app) {
            this.from_name_app = from_name_app;
        }

        public void setGraduation_inland_rate(int graduation_inland_rate) {
            this.graduation_inland_rate = graduation_inland_rate;
        }

        public void setGraduation_rate(int graduation_rate) {
            this.graduation_rate = graduation_rate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKey_discipline(int key_discipline) {
            this.key_discipline = key_discipline;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public void setMaster_num(int master_num) {
            this.master_num = master_num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPostgraduate_rate(int postgraduate_rate) {
            this.postgraduate_rate = postgraduate_rate;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public void setProperty_name(String property_name) {
            this.property_name = property_name;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public void setSchool_type(int school_type) {
            this.school_type = school_type;
        }

        public void setStudent_num(String student_num) {
            this.student_num = student_num;
        }

        public void setStudy_abroad_rate(int study_abroad_rate) {
            this.study_abroad_rate = study_abroad_rate;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTags_name(List<String> tags_name) {
            this.tags_name = tags_name;
        }

        public void setTags_name_app(String tags_name_app) {
            this.tags_name_app = tags_name_app;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
