/*
 * Keeps user data in the private SharedPreferences file "gaokao" through putPref and getPref. The
 * login record is stored under "login_info" as LoginBean.toString() text and parsed back with
 * Gson, so that text must be JSON that Gson can read, and each getter such as getUserId re-reads
 * and re-parses it. Every method except getPref and putPref uses the static
 * BaseApplication.context, which must be set first.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import apache.rio.kluas_base.bean.LoginBean;
import apache.rio.kluas_base.bean.VoluntSummaryBean;

import app.core.base.common.BaseApplication;
import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UserStorage {

    public static final String TAG = "e";

    /**
     * Overwrites the stored record with an empty LoginBean's text.
     */
    public static void initLoginInfo() {
        putPref(BaseApplication.context, "login_info", new LoginBean().toString());
    }

    /**
     * The default's runtime type picks the getter, so an Integer default calls getInt. Any other
     * default, null included, returns null, and a key saved with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static Object getPref(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("gaokao",
                Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        return null;
    }

    public static boolean getAppStatus() {
        // The Boolean default takes the getBoolean branch, so the unboxing never sees null, and an
        // unsaved status reads as true.
        boolean b = (boolean) getPref(BaseApplication.context, "app_status", true);
        return b;
    }

    public static String getToken2() {
        return getLoginBean().getToken();
    }

    public static LoginBean getLoginBean() {
        // With nothing stored, a fresh LoginBean's text is parsed instead, so a bean is still
        // returned.
        String loginBean = (String) getPref(BaseApplication.context, "login_info", new LoginBean().toString());
        LoginBean userInfo = new Gson().fromJson(loginBean, LoginBean.class);
        LogUtils.info("get LoginBean :" + userInfo.toString());
        return userInfo;
    }

    public static String getUserId() {
        // Appending "" turns the id into text, so 42 becomes "42".
        return getLoginBean().getId() + "";
    }

    public static boolean hasUserType() {
        int userType = getLoginBean().getUserType();
        LogUtils.info("--------" + userType);
        // Only a positive user type counts as set.
        return userType > 0;
    }

    public static boolean isVip() {
        return getLoginBean().getVip() == 1;
    }

    /**
     * Strings, Integers, Booleans, Floats and Longs keep their type. Any other object is saved as
     * its toString() text, and a null object throws NullPointerException there.
     */
    public static void putPref(Context context, String key,
                               Object object) {

        SharedPreferences sp = context.getSharedPreferences("gaokao",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        EditorCompat.applyEditor(editor);
    }

    /**
     * Stored as text only, and nothing in this class reads "summary_info" back.
     */
    public static void saveSummaryBean(VoluntSummaryBean summaryBean) {
        putPref(BaseApplication.context, "summary_info", summaryBean.toString());
        LogUtils.info("sav summaryBean : " + summaryBean.toString());
    }

    /**
     * Merges a fresh login bean into the saved one by copying fourteen fields over the re-read
     * record, so unlisted fields such as courseStr keep their stored values.
     */
    public static void updateLoginBean(LoginBean loginBean) {
        Log.d(TAG, "login info:" + loginBean.toString());
        String s_userInfo = (String) getPref(BaseApplication.context, "login_info", new LoginBean().toString());
        LoginBean loginBean_tt = new Gson().fromJson(s_userInfo, LoginBean.class);

        loginBean_tt.setDeviceType(loginBean.getDeviceType());
        loginBean_tt.setShareCode(loginBean.getShareCode());
        loginBean_tt.setOpenid(loginBean.getOpenid());
        loginBean_tt.setMobile(loginBean.getMobile());
        loginBean_tt.setAvatar(loginBean.getAvatar());
        loginBean_tt.setDeviceId(loginBean.getDeviceId());
        loginBean_tt.setToken(loginBean.getToken());
        loginBean_tt.setUserToken(loginBean.getUserToken());
        loginBean_tt.setVipExpireDate(loginBean.getVipExpireDate());
        loginBean_tt.setCreateTime(loginBean.getCreateTime());
        loginBean_tt.setNickname(loginBean.getNickname());
        loginBean_tt.setId(loginBean.getId());
        loginBean_tt.setUserType(loginBean.getUserType());
        loginBean_tt.setVip(loginBean.getVip());


        putPref(BaseApplication.context, "login_info", loginBean_tt.toString());
        LogUtils.printInfo(TAG, loginBean_tt.toString());
    }

    /**
     * Unlike updateLoginBean, this replaces the whole record, so a previously stored courseStr is
     * lost unless the new bean carries it.
     */
    public static void saveLoginBean(LoginBean loginBean) {
        Log.d(TAG, "login info:" + loginBean.toString());
        putPref(BaseApplication.context, "login_info", loginBean.toString());
    }

    public static void saveAppStatus(boolean appstatus) {
        putPref(BaseApplication.context, "app_status", appstatus);
    }

    public static void updateCourseStr(String courseStr) {
        LoginBean loginBean = getLoginBean();
        if (loginBean != null) {
            // Only courseStr changes, and everything else is written back as it was read.
            loginBean.setCourseStr(courseStr);
            putPref(BaseApplication.context, "login_info", loginBean.toString());

            LogUtils.info("update user : " + loginBean.toString());
        }

    }


    public static class EditorCompat {

        /**
         * Uses the cached apply() when it was found and then returns. If apply() is missing or the
         * reflective call throws, commit() saves the edit synchronously instead.
         */
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                // apply() 调用失败时改用 commit()
            }
            editor.commit();
        }

        /**
         * Looked up once during class initialisation, and null sends every save to commit().
         */
        public static final Method applyMethod = findApplyMethod();

        /**
         * Returns Editor's public apply(), or null when the lookup throws NoSuchMethodException.
         */
        public static Method findApplyMethod() {
            try {
                Class localClass = SharedPreferences.Editor.class;
                Method localMethod = localClass.getMethod("apply");
                return localMethod;
            } catch (NoSuchMethodException e) {
            }
            return null;
        }
    }

}
