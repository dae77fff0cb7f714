/*
 * Maps string keys to feature types, each with a key and a display name. fromType finds a constant
 * by its key and falls back to FUNC_UNKNOWN when nothing matches.
 */
package app.util2;

public enum FuncType {
    /**
     * Display names repeat, for example three constants show 政策资讯, so identify a type by its key,
     * never by its name.
     */
    FUNC_MAJOR_TEST("major_test", "学业测评"),
    FUNC_JOB_TEST("job_test", "职业测评"),
    FUNC_SEARCH_SCHOOL("search_school", "查大学"),
    FUNC_SEARCH_MAJOR("search_major", "查专业"),
    FUNC_SENIORS_EXPERIENCE("seniors_experience", "学长经验"),
    FUNC_USEFUL_RANK("useful_rank", "榜单排名"),
    FUNC_SEARCH_JOB("search_job", "查职业"),
    FUNC_SEARCH_COOPERATION("search_cooperation", "中外合作"),
    FUNC_VOLUNTARY_HEADLINES("voluntary_headlines", "志愿头条"),
    FUNC_DEPTH_REPORT("depth_report", "深度报告"),
    FUNC_POLICY_INFO("policy_info", "政策资讯"),
    FUNC_ADMIT_RATE_TEST("admit_rate_test", "测录取率"),
    FUNC_RANK_TEST("rank_test", "测省排名"),
    FUNC_USER_CASE("user_case", "用户案例"),
    FUNC_GAOKAO_BAIKE("gaokao_baike", "高考百科"),
    FUNC_STUDENT_READ("student_read", "考生必读"),
    FUNC_POLICY_INFO_2("policy_info_2", "政策资讯"),
    FUNC_USEFUL_RANK_2("useful_rank_2", "有用榜单"),
    FUNC_POLICY_INFO_3("policy_info_3", "政策资讯"),
    FUNC_BEIKAO_CELUE("beikao_celue", "报考指南"),
    FUNC_UNKNOWN("unknown", "未知类型");

    public String key;
    public String name;

    FuncType(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans every constant and compares keys exactly and case-sensitively. A null type or an
     * unmatched one such as "Major_Test" returns FUNC_UNKNOWN, and so does the key "unknown".
     */
    public static FuncType fromType(String type) {
        for (FuncType funcType : FuncType.values()) {
            if (funcType.getKey().equals(type)) {
                return funcType;
            }
        }
        return FUNC_UNKNOWN;
    }
}
