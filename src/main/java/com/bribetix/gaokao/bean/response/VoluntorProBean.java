/*
 * Groups nested school data into three lists, level_1 to level_3, each holding LevelBean entries.
 * A LevelBean pairs one SchoolInfoBean with lists of ArchiveListBean and MajorListBean rows, plus
 * year and error_message strings. Every class in the tree implements Serializable and overrides
 * toString to print itself as JSON with Gson. The nested types are distinct from the same-shaped
 * ones in VoluntorMajorDetailBean, so values cannot be assigned across without copying field by
 * field.
 */
package com.bribetix.gaokao.bean.response;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class VoluntorProBean implements Serializable {

    /**
     * The three lists are independent and each is null until set. Java serialization of this
     * object succeeds only if each stored List implementation is itself serializable, as ArrayList
     * is.
     */
    public List<LevelBean> level_1;
    public List<LevelBean> level_2;
    public List<LevelBean> level_3;

    /**
     * Getters hand back the live list, so edits made through them alter this bean.
     */
    public List<LevelBean> getLevel_1() {
        return level_1;
    }

    public List<LevelBean> getLevel_2() {
        return level_2;
    }

    public List<LevelBean> getLevel_3() {
        return level_3;
    }

    public void setLevel_1(List<LevelBean> level_1) {
        this.level_1 = level_1;
    }

    public void setLevel_2(List<LevelBean> level_2) {
        this.level_2 = level_2;
    }

    public void setLevel_3(List<LevelBean> level_3) {
        this.level_3 = level_3;
    }

    /**
     * Each call builds a new Gson and hands this object to toJson. The nested toString overrides do the
     * same for their own objects.
     */
    @Override
    public String toString() {

        // Gson walks the fields by reflection, so it does not call the nested toString overrides
        // while building this output. Those overrides matter only when a nested object is printed
        // on its own.
        return new Gson().toJson(this);
    }

    /**
     * The nested classes are static, so each can be created without an enclosing instance, for
     * example new VoluntorProBean.LevelBean.SchoolInfoBean().
     */
    public static class LevelBean implements Serializable {

        /**
         * year is kept as text, so equals comparisons are exact: "2020" and " 2020" are different
         * values.
         */
        public String error_message;
        public SchoolInfoBean schoolInfo;
        public String year;
        public List<ArchiveListBean> archiveList;
        public List<MajorListBean> majorList;

        /**
         * getArchiveList and getMajorList return the stored lists themselves, and a list that was
         * never set comes back as null, not as an empty list.
         */
        public List<ArchiveListBean> getArchiveList() {
            return archiveList;
        }

        public String getError_message() {
            return error_message;
        }

        public List<MajorListBean> getMajorList() {
            return majorList;
        }

        public SchoolInfoBean getSchoolInfo() {
            return schoolInfo;
        }

        public String getYear() {
            return year;
        }

        public void setArchiveList(List<ArchiveListBean> archiveList) {
            this.archiveList = archiveList;
        }

        public void setError_message(String error_message) {
            this.error_message = error_message;
        }

        public void setMajorList(List<MajorListBean> majorList) {
            this.majorList = majorList;
        }

        public void setSchoolInfo(SchoolInfoBean schoolInfo) {
            this.schoolInfo = schoolInfo;
        }

        public void setYear(String year) {
            this.year = year;
        }

        /**
         * tags is the only List<String> here and is null until set, so check it before iterating.
         * Java serialization of this object also needs the stored list to be serializable.
         */
        public static class SchoolInfoBean implements Serializable{

            public String archive_id;
            public String batch;
            public String batch_score;
            public String from_name_app;
            public String id;
            public String is_new_college_not_search;
            public String level;
            public String logo;
            public String name;
            public String property;
            public String province_name;
            /**
             * tags_name_app is a separate String from tags, and setting one does not update the
             * other, so the two can disagree.
             */
            public String tags_name_app;
            public List<String> tags;

            public String getArchive_id() {
                return archive_id;
            }

            public String getBatch() {
                return batch;
            }

            public String getBatch_score() {
                return batch_score;
            }

            public String getFrom_name_app() {
                return from_name_app;
            }

            public String getId() {
                return id;
            }

            public String getIs_new_college_not_search() {
                return is_new_college_not_search;
            }

            public String getLevel() {
                return level;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getProperty() {
                return property;
            }

            public String getProvince_name() {
                return province_name;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getTags_name_app() {
                return tags_name_app;
            }

            public void setArchive_id(String archive_id) {
                this.archive_id = archive_id;
            }

            public void setBatch(String batch) {
                this.batch = batch;
            }

            public void setBatch_score(String batch_score) {
                this.batch_score = batch_score;
            }

            public void setFrom_name_app(String from_name_app) {
                this.from_name_app = from_name_app;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_new_college_not_search(String is_new_college_not_search) {
                this.is_new_college_not_search = is_new_college_not_search;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setTags_name_app(String tags_name_app) {
                this.tags_name_app = tags_name_app;
            }

            /**
             * Prints only this school record as JSON, writing tags as a JSON array of strings. A
             * default Gson leaves out null fields, so a record with only name set yields a one-key
             * object.
             */
            @Override
            public String toString() {
                return new Gson().toJson(this);
            }
        }

        /**
         * Has the same field layout as VoluntorMajorDetailBean.ArchiveListBean but is a different
         * type. All values are Strings, including those that read as numbers, so text order
         * applies and "100" sorts before "99".
         */
        public static class ArchiveListBean implements Serializable {

            public String batch;
            public String batch_score;
            /**
             * batch_score_diff is stored as given and is not computed here from batch_score or
             * score, so changing one does not update the others.
             */
            public String batch_score_diff;
            public String comment;
            public String id;
            public String min_score;
            public String nums;
            public String rank;
            public String score;
            public String subject;
            public String year;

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

            /**
             * Unlike the ArchiveListBean in VoluntorMajorDetailBean, this one has its own
             * toString, so printing a single row gives JSON rather than the class name and hash.
             */
            @Override
            public String toString() {
                return new Gson().toJson(this);
            }
        }

        /**
         * Carries the same sixteen String fields as VoluntorMajorDetailBean.MajorDetailListBean.
         * Unlike that type, this one is Serializable and prints itself as JSON.
         */
        public static class MajorListBean implements Serializable{

            public String avg_score;
            public String batch;
            public String comment;
            public String id;
            public String is_new_college;
            public String major_alias;
            public String major_tag;
            /**
             * max_score and min_score are independent strings: nothing keeps min at or below max,
             * and they must be parsed before any numeric comparison.
             */
            public String max_score;
            public String min_score;
            public String plan_nums;
            public String province;
            public String rank;
            /**
             * reference_year and year are separate strings, and neither is derived from the other.
             */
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
             * Setters assign the reference as given, null included, with no trimming or checks.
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
            /**
             * Although it sits after the setters, this override behaves like the others: a fresh
             * Gson on each call, with output limited to this row's non-null fields.
             */
            @Override
            public String toString() {
                return new Gson().toJson(this);
            }
        }
    }
}
