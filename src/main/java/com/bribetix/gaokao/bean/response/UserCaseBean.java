/*
 * Holds one case record as a top-level id, caseId and scoreDesc plus a nested SummaryBean of
 * display fields, all public, with plain getters and setters that neither check nor copy their
 * arguments. Both classes implement Serializable, so the pair can be written with Java
 * serialization. toString renders the whole tree as JSON through Gson, so each field name becomes
 * a JSON key.
 */
package com.bribetix.gaokao.bean.response;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes summary, which is why SummaryBean implements
 * Serializable too; adding a field whose type is not serializable would make writeObject throw
 * NotSerializableException.
 */
public class UserCaseBean implements Serializable {

    public int caseId;
    /**
     * scoreDesc here and summary.score_desc are separate fields; setting one never updates the
     * other.
     */
    public int scoreDesc;
    public SummaryBean summary;

    public int getCaseId() {
        return caseId;
    }

    public int getId() {
        return id;
    }

    public int getScoreDesc() {
        return scoreDesc;
    }

    public SummaryBean getSummary() {
        return summary;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setScoreDesc(int scoreDesc) {
        this.scoreDesc = scoreDesc;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    /**
     * Declared after the accessors but handled like any other field: Gson and Java serialization
     * both include it, and a new bean has id 0 until setId is called or the field is assigned.
     */
    public int id;

    /**
     * Flat set of display values whose fields keep their snake_case names, so in the Gson output
     * of the outer toString the keys read as, for example, user_name and batch_value.
     */
    public static class SummaryBean implements Serializable {

        public int id;
        public String user_avatar;
        public String user_name;
        public String school_info;
        public int score;
        public int score_desc;
        public String subject_name;
        public int subject;
        public String subject_exam;
        public String mode;
        public String school_name;
        public String major_name;
        /**
         * The runtime list must itself be serializable for Java serialization of the bean to
         * succeed; getBatch_value returns this same list, so edits by a caller change the bean.
         */
        public List<String> batch_value;
        public String province_name;
        public int getId() {
            return id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getSchool_info() {
            return school_info;
        }

        public int getScore() {
            return score;
        }

        public int getScore_desc() {
            return score_desc;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public int getSubject() {
            return subject;
        }

        public String getSubject_exam() {
            return subject_exam;
        }

        public String getMode() {
            return mode;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getMajor_name() {
            return major_name;
        }

        public List<String> getBatch_value() {
            return batch_value;
        }


        public void setId(int id) {
            this.id = id;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setSchool_info(String school_info) {
            this.school_info = school_info;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setScore_desc(int score_desc) {
            this.score_desc = score_desc;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        public void setSubject_exam(String subject_exam) {
            this.subject_exam = subject_exam;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public void setMajor_name(String major_name) {
            this.major_name = major_name;
        }

        public void setBatch_value(List<String> batch_value) {
            this.batch_value = batch_value;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }
    }

    // Serializes this bean to JSON
    @Override
    public String toString(){
        // A new Gson instance is built on each call; with Gson defaults, null fields such as an
        // unset summary are left out, so a fresh bean prints only caseId, scoreDesc and id, each
        // as 0.
        return new Gson().toJson(this);
    }
}
