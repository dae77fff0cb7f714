/*
 * Models a record with int ids, an untyped userSchoolId and two lists of nested rows,
 * ArchiveListBean and MajorDetailListBean, whose fields are all Strings. Only the outer class
 * overrides toString, which renders the whole tree as JSON through Gson. Gson walks fields by
 * reflection, so the nested rows still appear in that output even though they have no toString of
 * their own. A default Gson uses field names unchanged as JSON keys, so snake_case names such as
 * batch_score line up with snake_case keys.
 */
package com.bribetix.gaokao.bean.response;

import com.google.gson.Gson;

import java.util.List;

public class VoluntorMajorDetailBean {

    /**
     * formId, id and schoolId read as 0 when never set.
     */
    public int formId;
    public int id;
    public int schoolId;
    /**
     * Declared as Object, so it may hold any type. If a default Gson fills it from JSON, a number
     * arrives as a Double (12 becomes 12.0), text as a String and a JSON object as a map, so
     * callers must check the type before casting.
     */
    public Object userSchoolId;
    /**
     * Both lists stay null until something assigns them, and iterating one without a null check
     * then throws NullPointerException.
     */
    public List<ArchiveListBean> archiveList;
    public List<MajorDetailListBean> majorDetailList;

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<ArchiveListBean> getArchiveList() {
        return archiveList;
    }

    public int getFormId() {
        return formId;
    }

    public int getId() {
        return id;
    }

    public List<MajorDetailListBean> getMajorDetailList() {
        return majorDetailList;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public Object getUserSchoolId() {
        return userSchoolId;
    }

    public void setArchiveList(List<ArchiveListBean> archiveList) {
        this.archiveList = archiveList;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMajorDetailList(List<MajorDetailListBean> majorDetailList) {
        this.majorDetailList = majorDetailList;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setUserSchoolId(Object userSchoolId) {
        this.userSchoolId = userSchoolId;
    }

    /**
     * Each call creates a new Gson and passes this bean to its toJson method; nothing is cached between
     * calls.
     */
    @Override
    public String toString() {

        return new Gson().toJson(this);
    }

    /**
     * Every field is a String, even those that read as numbers, so comparing them as text gives
     * string order. For example, "100" sorts before "99" because '1' is less than '9'. Parse the
     * values before doing any arithmetic.
     */
    public static class ArchiveListBean {

        public String batch;
        public String batch_score;
        public String batch_score_diff;
        public String comment;
        public String id;
        public String min_score;
        public String nums;
        public String rank;
        public String score;
        public String subject;
        public String year;

        /**
         * Getters return the field as stored, null included, and substitute no default such as an
         * empty string.
         */
        public String getBatch() {
            return batch;
        }

        public String getBatch_score() {
            return batch_score;
        }

        public String getBatch_score_diff() {
            return batch_score_diff;
        }

        public String getComment() {
            return comment;
        }

        public String getId() {
            return id;
        }

        public String getMin_score() {
            return min_score;
        }

        public String getNums() {
            return nums;
        }

        public String getRank() {
            return rank;
        }

        public String getScore() {
            return score;
        }

        public String getSubject() {
            return subject;
        }

        public String getYear() {
            return year;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setBatch_score(String batch_score) {
            this.batch_score = batch_score;
        }

        public void setBatch_score_diff(String batch_score_diff) {
            this.batch_score_diff = batch_score_diff;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMin_score(String min_score) {
            this.min_score = min_score;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Uses the same String-only layout as ArchiveListBean with its own set of sixteen fields. It
     * has no toString override, so printing one directly gives Object's default class-and-hash
     * form, while printing the outer bean includes it as JSON.
     */
    public static class MajorDetailListBean {

        /**
         * avg_score, max_score and min_score are independent strings, and nothing here keeps min
         * at or below max.
         */
        public String avg_score;
        public String batch;
        public String comment;
        public String id;
        public String is_new_college;
        public String major_alias;
        public String major_tag;
        public String max_score;
        public String min_score;
        public String plan_nums;
        public String province;
        public String rank;
        public String reference_year;
        public String school;
        public String school_name;
        public String year;

        public String getAvg_score() {
            return avg_score;
        }

        public String getBatch() {
            return batch;
        }

        public String getComment() {
            return comment;
        }

        public String getId() {
            return id;
        }

        public String getIs_new_college() {
            return is_new_college;
        }

        public String getMajor_alias() {
            return major_alias;
        }

        public String getMajor_tag() {
            return major_tag;
        }

        public String getMax_score() {
            return max_score;
        }

        public String getMin_score() {
            return min_score;
        }

        public String getPlan_nums() {
            return plan_nums;
        }

        public String getProvince() {
            return province;
        }

        public String getRank() {
            return rank;
        }

        public String getReference_year() {
            return reference_year;
        }

        public String getSchool() {
            return school;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getYear() {
            return year;
        }

        /**
         * Setters store the given reference as is, including null, with no trimming or validation.
         */
        public void setAvg_score(String avg_score) {
            this.avg_score = avg_score;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_new_college(String is_new_college) {
            this.is_new_college = is_new_college;
        }

        public void setMajor_alias(String major_alias) {
            this.major_alias = major_alias;
        }

        public void setMajor_tag(String major_tag) {
            this.major_tag = major_tag;
        }

        public void setMax_score(String max_score) {
            this.max_score = max_score;
        }

        public void setMin_score(String min_score) {
            this.min_score = min_score;
        }

        public void setPlan_nums(String plan_nums) {
            this.plan_nums = plan_nums;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setReference_year(String reference_year) {
            this.reference_year = reference_year;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
