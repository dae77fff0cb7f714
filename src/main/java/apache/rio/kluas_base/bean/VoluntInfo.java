/*
 * A data holder for one set of score, rank, province, year-range and count fields, with getters,
 * setters and a Gson toString.
 */
package apache.rio.kluas_base.bean;

import com.google.gson.Gson;

public class VoluntInfo {
    /**
     * science and province are strings here, while VoluntSummaryBean stores them as int codes plus
     * separate ...Str text fields.
     */
    public String course;
    public String science;
    public int fromYear;
    public int toYear;
    /**
     * totalNums and nums are plain ints that default to 0 when absent from parsed JSON.
     */
    public int totalNums;
    public int nums;
    /**
     * rank and score are stored unchanged, with no range check.
     */
    public int rank;
    public String province;
    public int score;

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getScience() {
        return science;
    }

    public void setScience(String science) {
        this.science = science;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Default Gson leaves out null fields, so a null course, science or province does not appear
     * in the output.
     */
    @Override
    public String toString() {
        // The output format is whatever Gson produces for this object.
        Gson converter = new Gson();
        return converter.toJson(this);
    }
}
