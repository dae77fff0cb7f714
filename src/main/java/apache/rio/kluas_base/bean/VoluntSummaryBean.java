/*
 * Holds course and two chosen subjects with their levels, each as a code plus a text form, along
 * with year range, counts, rank, score, province and science. Fields are public with plain getters
 * and setters. toString serializes the object with Gson, whose keys are the field names.
 */
package apache.rio.kluas_base.bean;

import com.google.gson.Gson;

/**
 * 志愿总览
 */
public class VoluntSummaryBean {
    /**
     * course is a string code, with its display form in courseStr; setting one never updates the
     * other.
     */
    public String course;
    public String courseStr;
    /**
     * The subject and level codes are Integer, so they are null when absent from the JSON; callers
     * must null-check before unboxing.
     */
    public Integer firstSubject;
    public String firstSubjectStr;
    public Integer firstSubjectLevel;
    public String firstSubjectLevelStr;
    public Integer secondSubject;
    public String secondSubjectStr;
    public Integer secondSubjectLevel;
    public String secondSubjectLevelStr;
    /**
     * The int fields from here down default to 0 when missing from parsed JSON, so a real 0 cannot
     * be told apart from an absent value.
     */
    public int fromYear;
    public int toYear;
    public int totalNums;
    public int nums;
    public int rank;
    public int score;
    /**
     * province and science are int codes with matching provinceStr and scienceStr text, whereas
     * VoluntInfo stores province and science as strings.
     */
    public int province;
    public String provinceStr;
    public int science;
    public String scienceStr;

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getCourseStr() {
        return courseStr;
    }

    public void setCourseStr(String courseStr) {
        this.courseStr = courseStr;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * on null.
     */
    public Integer getFirstSubject() {
        return firstSubject;
    }

    public void setFirstSubject(Integer firstSubject) {
        this.firstSubject = firstSubject;
    }

    public String getFirstSubjectStr() {
        return firstSubjectStr;
    }

    public void setFirstSubjectStr(String firstSubjectStr) {
        this.firstSubjectStr = firstSubjectStr;
    }

    public Integer getFirstSubjectLevel() {
        return firstSubjectLevel;
    }

    public void setFirstSubjectLevel(Integer firstSubjectLevel) {
        this.firstSubjectLevel = firstSubjectLevel;
    }

    public String getFirstSubjectLevelStr() {
        return firstSubjectLevelStr;
    }

    public void setFirstSubjectLevelStr(String firstSubjectLevelStr) {
        this.firstSubjectLevelStr = firstSubjectLevelStr;
    }

    /**
     * Returns null when unset, like the other Integer getters.
     */
    public Integer getSecondSubject() {
        return secondSubject;
    }

    public void setSecondSubject(Integer secondSubject) {
        this.secondSubject = secondSubject;
    }

    public String getSecondSubjectStr() {
        return secondSubjectStr;
    }

    public void setSecondSubjectStr(String secondSubjectStr) {
        this.secondSubjectStr = secondSubjectStr;
    }

    public Integer getSecondSubjectLevel() {
        return secondSubjectLevel;
    }

    public void setSecondSubjectLevel(Integer secondSubjectLevel) {
        this.secondSubjectLevel = secondSubjectLevel;
    }

    public String getSecondSubjectLevelStr() {
        return secondSubjectLevelStr;
    }

    public void setSecondSubjectLevelStr(String secondSubjectLevelStr) {
        this.secondSubjectLevelStr = secondSubjectLevelStr;
    }

    public int getFromYear() {
        return fromYear;
    }

    public void setFromYear(int fromYear) {
        this.fromYear = fromYear;
    }

    public int getToYear() {
        return toYear;
    }

    public void setToYear(int toYear) {
        this.toYear = toYear;
    }

    public int getTotalNums() {
        return totalNums;
    }

    /**
     * Stored as given; nothing here relates totalNums to nums.
     */
    public void setTotalNums(int totalNums) {
        this.totalNums = totalNums;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getProvince() {
        return province;
    }

    /**
     * Only the code changes; provinceStr keeps its old text.
     */
    public void setProvince(int province) {
        this.province = province;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public void setProvinceStr(String provinceStr) {
        this.provinceStr = provinceStr;
    }

    public int getScience() {
        return science;
    }

    public void setScience(int science) {
        this.science = science;
    }

    public String getScienceStr() {
        return scienceStr;
    }

    public void setScienceStr(String scienceStr) {
        this.scienceStr = scienceStr;
    }

    /**
     * Default Gson omits null fields, so unset Integer subjects and null strings are missing from
     * the output, while int fields always appear, including when they are 0.
     */
    @Override
    public String toString() {
        // The output format is whatever Gson produces for this object.
        Gson converter = new Gson();
        return converter.toJson(this);
    }
}
