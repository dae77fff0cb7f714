/*
 * Holds the detailed view of one case: person and exam values, scores, filters, a result and a
 * plan list, each field public with a plain getter and setter. Three nested static classes carry
 * the repeated parts: ScoreListBean pairs a name with an int score, ResultBean holds three
 * strings, and PlanListBean describes one entry of plan_list. Unlike UserCaseBean, nothing here
 * implements Serializable and there is no toString override, so instances print in Object's
 * default form.
 */
package com.bribetix.gaokao.bean.response;

import java.util.List;

/**
 * Lists are stored and returned as given, never copied, so a caller that edits getScore_list() or
 * getPlan_list() changes this bean; each list stays null until it is set.
 */
public class UserCaseDetialBean {
    public String major_filter;
    public String area_filter;
    /**
     * batch_value is a list of strings here, as in UserCaseBean.SummaryBean, while
     * VoluntSchoolsBean uses a single batch_name string.
     */
    public List<String> batch_value;
    public List<ScoreListBean> score_list;
    public String major_name;
    public String user_name;
    public String school_info;
    public ResultBean result;
    public String subject_exam;
    public String mode;
    public String subject_name;
    public String school_name;
    public String province_name;
    public String plan_explain;
    public String user_avatar;
    /**
     * These primitive ints default to 0, so an absent score cannot be told apart from a real score
     * of 0; the String fields instead default to null.
     */
    public int score_desc;
    public int score;
    public int subject;
    public int id;
    public String advice;

    public String getMajor_filter() {
        return major_filter;
    }

    public String getArea_filter() {
        return area_filter;
    }

    public List<String> getBatch_value() {
        return batch_value;
    }

    public List<ScoreListBean> getScore_list() {
        return score_list;
    }

    public String getMajor_name() {
        return major_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getSchool_info() {
        return school_info;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getSubject_exam() {
        return subject_exam;
    }

    public String getMode() {
        return mode;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getPlan_explain() {
        return plan_explain;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getScore_desc() {
        return score_desc;
    }

    public int getScore() {
        return score;
    }

    public int getSubject() {
        return subject;
    }

    public int getId() {
        return id;
    }

    public String getAdvice() {
        return advice;
    }

    public List<PlanListBean> getPlan_list() {
        return plan_list;
    }

    /**
     * Declared apart from the other fields but used like them; it stays null until setPlan_list
     * runs or the field is assigned.
     */
    public List<PlanListBean> plan_list;

    public void setMajor_filter(String major_filter) {
        this.major_filter = major_filter;
    }

    public void setArea_filter(String area_filter) {
        this.area_filter = area_filter;
    }

    public void setBatch_value(List<String> batch_value) {
        this.batch_value = batch_value;
    }

    public void setScore_list(List<ScoreListBean> score_list) {
        this.score_list = score_list;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setSchool_info(String school_info) {
        this.school_info = school_info;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSubject_exam(String subject_exam) {
        this.subject_exam = subject_exam;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setPlan_explain(String plan_explain) {
        this.plan_explain = plan_explain;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setScore_desc(int score_desc) {
        this.score_desc = score_desc;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setPlan_list(List<PlanListBean> plan_list) {
        this.plan_list = plan_list;
    }

    /**
     * One named score; score_list keeps these in whatever order the list was given.
     */
    public static class ScoreListBean {

        public String name;
        public int score;

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    /**
     * Holds school, major and status as free strings; nothing here restricts status to a fixed set
     * of values.
     */
    public static class ResultBean {

        public String school;
        public String major;
        public String status;

        public String getSchool() {
            return school;
        }

        public String getMajor() {
            return major;
        }

        public String getStatus() {
            return status;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * One entry of plan_list, with a text level beside an int level_value and an int no; these
     * fields are independent, and no code here keeps level and level_value in step or sorts
     * entries by no.
     */
    public static class PlanListBean {

        public String level;
        public String major;
        public int level_value;
        public int no;
        public String school;

        public String getLevel() {
            return level;
        }

        public String getMajor() {
            return major;
        }

        public int getLevel_value() {
            return level_value;
        }

        public int getNo() {
            return no;
        }

        public String getSchool() {
            return school;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public void setLevel_value(int level_value) {
            this.level_value = level_value;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public void setSchool(String school) {
            this.school = school;
        }
    }
}
