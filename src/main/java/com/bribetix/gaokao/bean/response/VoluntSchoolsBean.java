/*
 * Holds one school entry: identifiers, names, location and tag text, a list of yearly archive rows
 * and a list of majors, each field public with a plain getter and setter. SchoolArchiveBean
 * carries one year's batch, score and rank values, and MajorListBean carries one major's codes,
 * name and plan count. The shape mirrors VoluntSearchBean.DetailBean, but here archive_id,
 * subject, school_id and is_new_college_not_search are ints. The two types are therefore not
 * interchangeable, and values must be converted when moving between them.
 */
package com.bribetix.gaokao.bean.response;

import java.util.List;

public class VoluntSchoolsBean {

    public int archive_id;
    /**
     * Typed as Object, so callers must check the runtime type before use; when Gson fills an
     * Object field, a JSON number arrives as Double, a string as String, an array as a List and an
     * object as a map.
     */
    public Object subject_level;
    public String tags_name_app;
    public String logo;
    public String batch_name;
    public String property;
    public String level_name;
    public int subject;
    public String city;
    public String tags;
    public String enrolment;
    public String school_name;
    public String enrolment_name;
    public String from_name_app;
    /**
     * school_id is an int, so it defaults to 0 when unset, and a caller cannot tell a missing id
     * from an id of 0.
     */
    public int school_id;
    /**
     * Stored as a raw int; this class gives no meaning to its values and does not convert it to a
     * boolean.
     */
    public int is_new_college_not_search;
    public String subject_name;
    /**
     * Both lists are returned as the same objects that were set, not as copies, and they are null
     * until set.
     */
    public List<SchoolArchiveBean> school_archive;
    public List<MajorListBean> major_list;
    public String province;

    public int getArchive_id() {
        return archive_id;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public String getCity() {
        return city;
    }

    public String getEnrolment() {
        return enrolment;
    }

    public String getEnrolment_name() {
        return enrolment_name;
    }

    public String getFrom_name_app() {
        return from_name_app;
    }

    public int getIs_new_college_not_search() {
        return is_new_college_not_search;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getLogo() {
        return logo;
    }

    public List<MajorListBean> getMajor_list() {
        return major_list;
    }

    public String getProperty() {
        return property;
    }

    public String getProvince() {
        return province;
    }

    public List<SchoolArchiveBean> getSchool_archive() {
        return school_archive;
    }

    public int getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public int getSubject() {
        return subject;
    }

    public Object getSubject_level() {
        return subject_level;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getTags() {
        return tags;
    }

    public String getTags_name_app() {
        return tags_name_app;
    }

    public void setArchive_id(int archive_id) {
        this.archive_id = archive_id;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEnrolment(String enrolment) {
        this.enrolment = enrolment;
    }

    public void setEnrolment_name(String enrolment_name) {
        this.enrolment_name = enrolment_name;
    }

    public void setFrom_name_app(String from_name_app) {
        this.from_name_app = from_name_app;
    }

    public void setIs_new_college_not_search(int is_new_college_not_search) {
        this.is_new_college_not_search = is_new_college_not_search;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMajor_list(List<MajorListBean> major_list) {
        this.major_list = major_list;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSchool_archive(List<SchoolArchiveBean> school_archive) {
        this.school_archive = school_archive;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setSubject_level(Object subject_level) {
        this.subject_level = subject_level;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTags_name_app(String tags_name_app) {
        this.tags_name_app = tags_name_app;
    }


    /**
     * Per-year archive row in which year, score, rank and batch_score are strings while id and
     * batch_score_diff are ints. Comparing or sorting rows by score needs the strings parsed
     * first, because string order differs from numeric order: "95" sorts after "100".
     */
    public static class SchoolArchiveBean {

        public String year;
        public String batch;
        public String score;
        public String rank;
        public int id;
        public int batch_score_diff;
        public String batch_score;

        public String getYear() {
            return year;
        }

        public String getBatch() {
            return batch;
        }

        public String getScore() {
            return score;
        }

        public String getRank() {
            return rank;
        }

        public int getId() {
            return id;
        }

        public int getBatch_score_diff() {
            return batch_score_diff;
        }

        public String getComment() {
            return comment;
        }

        /**
         * Declared after the getters but handled like the other fields; it stays null until
         * setComment runs or the field is assigned.
         */
        public String comment;

        public void setYear(String year) {
            this.year = year;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setBatch_score_diff(int batch_score_diff) {
            this.batch_score_diff = batch_score_diff;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getBatch_score() {
            return batch_score;
        }

        public void setBatch_score(String batch_score) {
            this.batch_score = batch_score;
        }
    }

    /**
     * Every field is a String, including plan_nums and is_new_college, so a count or flag must be
     * parsed by the caller, and a missing value shows up as null rather than 0.
     */
    public static class MajorListBean {

        public String is_new_college;
        public String major;
        public String school_code;
        public String plan_nums;
        public String major_code;
        public String major_name;

        public String getIs_new_college() {
            return is_new_college;
        }

        public String getMajor() {
            return major;
        }

        public String getMajor_code() {
            return major_code;
        }

        public String getMajor_name() {
            return major_name;
        }

        public String getPlan_nums() {
            return plan_nums;
        }

        public String getSchool_code() {
            return school_code;
        }

        public void setIs_new_college(String is_new_college) {
            this.is_new_college = is_new_college;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public void setMajor_code(String major_code) {
            this.major_code = major_code;
        }

        public void setMajor_name(String major_name) {
            this.major_name = major_name;
        }

        public void setPlan_nums(String plan_nums) {
            this.plan_nums = plan_nums;
        }

        public void setSchool_code(String school_code) {
            this.school_code = school_code;
        }
    }
}
