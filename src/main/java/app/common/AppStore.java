/*
 * Keeps app-wide state in public static fields: one query-parameter object per list screen, plus a
 * map from numeric ids to display text. The getters create an object the first time they are
 * called, or again after a setter has stored null, so a getter never returns null. Later calls
 * return the same instance, so changes made by one screen are seen by the next. Setters and the
 * reset method swap in a new instance. Code that holds the old instance keeps its old values.
 */
package app.common;

import com.bribetix.gaokao.bean.request.CooperListParams;
import com.bribetix.gaokao.bean.request.MajorSchoolParams;
import com.bribetix.gaokao.bean.request.SchoolParams;
import com.bribetix.gaokao.bean.request.UniversityScoreParams;
import com.bribetix.gaokao.bean.request.VoluntProParams;

import app.event.IdTextPair;

import java.util.HashMap;

public class AppStore {
    public static SchoolParams schoolParams;//院校查询时的参数
    public static UniversityScoreParams universityScoreParams;// 院校分数线时的参数
    public static MajorSchoolParams majorSchoolParams;// 专业查院校页面 参数
    public static CooperListParams cooperListParams;// 中外合作办学列表页面 参数
    public static VoluntProParams voluntProParams;// 志愿专业库列表页面 参数
    /**
     * Keyed by IdTextPair.id. Putting a pair whose id is already present replaces the earlier
     * text.
     */
    public static HashMap<Integer,String> valueMap;

    /**
     * Creates the map on first use, so callers need not call getValueMap first.
     */
    public static void putEntry(IdTextPair entity){
        if(valueMap==null){
            valueMap = new HashMap<>();
        }
        valueMap.put(entity.id, entity.text);
    }

    /**
     * Returns the shared map itself, not a copy, so edits made by the caller change the stored
     * state.
     */
    public static HashMap<Integer,String> getValueMap(){
        if(valueMap!=null){
            return valueMap;
        }
        valueMap = new HashMap<>();
        return valueMap;
    }

    /**
     * Lazy creation: after setCooperListParams(null), this call builds a fresh default object.
     */
    public static CooperListParams getCooperListParams() {
        if (cooperListParams != null) return cooperListParams;
        cooperListParams = new CooperListParams();
        return cooperListParams;
    }

    public static VoluntProParams getVoluntProParams() {
        if (voluntProParams != null) return voluntProParams;
        voluntProParams = new VoluntProParams();
        return voluntProParams;
    }

    public static SchoolParams getSchoolParams() {
        if (schoolParams != null) return schoolParams;
        schoolParams = new SchoolParams();
        return schoolParams;
    }

    public static UniversityScoreParams getUniversityScoreParams() {
        if (universityScoreParams != null) return universityScoreParams;
        universityScoreParams = new UniversityScoreParams();
        return universityScoreParams;
    }

    public static MajorSchoolParams getMajorSchoolParams() {
        if (majorSchoolParams != null) return majorSchoolParams;
        majorSchoolParams = new MajorSchoolParams();
        return majorSchoolParams;
    }


    /**
     * Empties the map in place, so references taken from getValueMap see it empty. Does nothing if
     * the map was never created.
     */
    public static void clearValueMap() {
        if(valueMap!=null){
            valueMap.clear();
        }
    }

    /**
     * Replaces the object rather than clearing its fields, so references obtained earlier still
     * hold their old values.
     */
    public static void resetSchoolParams(){
        schoolParams = new SchoolParams();
    }

    public static void setCooperListParams(CooperListParams cooperListParams1) {
        cooperListParams = cooperListParams1;
    }

    public static void setMajorSchoolParams(MajorSchoolParams majorSchoolParams1) {
        majorSchoolParams = majorSchoolParams1;
    }

    public static void setUniversityScoreParams(UniversityScoreParams universityScoreParams1) {
        universityScoreParams = universityScoreParams1;
    }

    public static void setVoluntProParams(VoluntProParams voluntProParams1) {
        voluntProParams = voluntProParams1;
    }

    public static void setSchoolParams(SchoolParams schoolParams1) {
        schoolParams = schoolParams1;
    }
}
