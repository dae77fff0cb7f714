/*
 * A data holder for a logged-in user's account, VIP, province, score and subject-choice fields,
 * all public with plain getters and setters. isViP derives a boolean from vip, and toString
 * serializes every field with Gson, nulls included. Gson reads and writes the fields themselves,
 * so each field name is also its JSON key.
 */
package apache.rio.kluas_base.bean;

import com.google.gson.GsonBuilder;

public class LoginBean {
    /**
     * Primitive int fields read 0 when they are absent from parsed JSON; the Integer fields
     * further down stay null instead.
     */
    public int id;
    public String avatar;
    /**
     * token and userToken are separate fields, and no code here copies one into the other.
     */
    public String token;
    public String userToken;
    public String shareCode;
    public String mobile;
    public String openid;
    public String nickname;
    /**
     * createTime and vipExpireDate are kept as strings, not parsed dates.
     */
    public String createTime;
    public int userType;
    public int deviceType;
    public String deviceId;
    /**
     * Typed as Object, so Gson fills it with whatever general type matches the JSON value, such as
     * a map, list, string or number.
     */
    public Object role;
    /**
     * fromYear and toYear are independent values, and no code here orders them.
     */
    public int fromYear;
    public int toYear;
    /**
     * isViP treats only the value 1 as VIP.
     */
    public int vip;
    public String vipExpireDate;
    /**
     * Each code field (province, science, course and the subject fields) has a matching ...Str
     * text field. Nothing here keeps a pair in step, so setting one leaves the other unchanged.
     */
    public int province;
    public String provinceStr;
    public int score;
    public int science;
    public String scienceStr;
    public int rank;
    public String course;
    public String courseStr;
    /**
     * These are Integer rather than int, so null can mean the value was not set; unboxing a null
     * into an int throws NullPointerException.
     */
    public Integer firstSubject;
    public String firstSubjectStr;
    public Integer secondSubject;
    public String secondSubjectStr;
    public Integer firstSubjectLevel;
    public String firstSubjectLevelStr;
    public Integer secondSubjectLevel;
    public String secondSubjectLevelStr;
    /**
     * nums and totalNums are independent ints; no ratio or bound between them is computed here.
     */
    public int nums;
    public int totalNums;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Any vip value other than 1, including 0 and 2, returns false.
     */
    public boolean isViP() {

           return vip==1;

    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns the stored object as is, with no conversion.
     */
    public Object getRole() {
        return role;
    }

    public void setRole(Object role) {
        this.role = role;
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

    public int getVip() {
        return vip;
    }

    /**
     * Changing vip directly changes what isViP returns.
     */
    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getVipExpireDate() {
        return vipExpireDate;
    }

    public void setVipExpireDate(String vipExpireDate) {
        this.vipExpireDate = vipExpireDate;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public void setProvinceStr(String provinceStr) {
        this.provinceStr = provinceStr;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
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

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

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
     * Callers must check for null before unboxing the result.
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

    /**
     * Like the other Integer getters, this may return null.
     */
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

    public int getNums() {
        return nums;
    }

    /**
     * Setters store the value unchanged, with no range check.
     */
    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getTotalNums() {
        return totalNums;
    }

    public void setTotalNums(int totalNums) {
        this.totalNums = totalNums;
    }

    @Override
    public String toString() {
        // Unlike the other beans, this uses GsonBuilder. serializeNulls() is called on the builder before create(), and toJson on
        // the result produces the string.
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        // Because of serializeNulls, null fields such as avatar or firstSubject appear in the JSON
        // as null. The plain Gson used in the other beans leaves them out instead.
        return builder.create().toJson(this);
    }
}
