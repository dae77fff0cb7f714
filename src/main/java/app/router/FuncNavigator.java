/*
 * Maps a function-type string, through FuncType.fromType, to the screen it opens. Most types start
 * an activity by an explicit Intent, some with a Bundle carrying a title and others with no
 * extras. The two job-related types and any unmatched type show a coming-soon toast instead, and
 * the unmatched case also logs the raw string. startActivity does the Intent building and launch
 * for all screen cases.
 */
package app.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.common.Logger;
import app.util.ToastUtils2;
import app.util2.FuncType;

import com.bribetix.gaokao.ui.cooper.CooperActivity;
import com.bribetix.gaokao.ui.homepage.func.BeiKaoCelueActivity;
import com.bribetix.gaokao.ui.homepage.func.FuncExpActivity;
import com.bribetix.gaokao.ui.homepage.func.FuncPolicy3Activity;
import com.bribetix.gaokao.ui.homepage.func.FuncPolicyActivity;
import com.bribetix.gaokao.ui.homepage.func.FuncRankActivity;
import com.bribetix.gaokao.ui.homepage.func.FuncReportActivity;
import com.bribetix.gaokao.ui.homepage.func.FuncTestMajorActivity;
import com.bribetix.gaokao.ui.homepage.func.FuncVoluntaryActivity;
import com.bribetix.gaokao.ui.homepage.func.UserCaseActivity;
import com.bribetix.gaokao.ui.major.MajorActivity;
import com.bribetix.gaokao.ui.school.SearchSchoolActivity;
import com.bribetix.gaokao.ui.test.TestAdmitRateActivity;
import com.bribetix.gaokao.ui.test.TestRangActivity;

/**
 * 功能导航栏路由
 */
public class FuncNavigator {

    public static void navigate(Context context, String type) {
        FuncType typeEnum = FuncType.fromType(type);
        Bundle extras = new Bundle();
        // The bundle always holds the enum's display name under "title", though only some cases
        // pass it on; typeEnum must be non-null because getName is called before the switch.
        extras.putString("title", typeEnum.getName());
        switch (typeEnum) {
            case FUNC_SEARCH_SCHOOL:
                // Passing null skips putExtras, so these screens receive no title.
                startActivity(context, SearchSchoolActivity.class, null);
                break;
            case FUNC_USEFUL_RANK:
                startActivity(context, FuncRankActivity.class, extras);
                break;
            case FUNC_ADMIT_RATE_TEST:
                startActivity(context, TestAdmitRateActivity.class, null);
                break;
            case FUNC_SEARCH_MAJOR:
                startActivity(context, MajorActivity.class, null);
                break;
            case FUNC_MAJOR_TEST:
                startActivity(context, FuncTestMajorActivity.class, extras);
                break;
            case FUNC_BEIKAO_CELUE:
                startActivity(context, BeiKaoCelueActivity.class, extras);
                break;
            case FUNC_VOLUNTARY_HEADLINES:
                startActivity(context, FuncVoluntaryActivity.class, extras);
                break;
            case FUNC_SEARCH_COOPERATION:
                startActivity(context, CooperActivity.class, extras);
                break;
            case FUNC_DEPTH_REPORT:
                startActivity(context, FuncReportActivity.class, extras);
                break;
            case FUNC_SENIORS_EXPERIENCE:
                startActivity(context, FuncExpActivity.class, extras);
                break;
            case FUNC_POLICY_INFO:
                startActivity(context, FuncPolicyActivity.class, extras);
                break;
            case FUNC_POLICY_INFO_3:
                startActivity(context, FuncPolicy3Activity.class, extras);
                break;
            case FUNC_JOB_TEST:
                // Both job-related types stop at a toast and open no screen.
                ToastUtils2.showToast("新功能，敬请期待！");
                break;
            case FUNC_SEARCH_JOB:
                ToastUtils2.showToast("新功能，敬请期待！");
                break;
            case FUNC_RANK_TEST:
                startActivity(context, TestRangActivity.class, null);
                break;
            case FUNC_USER_CASE:
                startActivity(context, UserCaseActivity.class, null);
                break;
            // Unmatched types are logged with the raw string, then get the same coming-soon toast.
            default:
                Logger.error("新功能，待开发：" + type);
                ToastUtils2.showToast("新功能，敬请期待！");
                break;
        }
    }

    public static void startActivity(Context context, Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(context, clazz);
        // Without a bundle the intent carries no extras at all, so the target reads null extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The intent names the class directly, so no intent filter is involved; the given Context
        // launches it with no flags added.
        context.startActivity(intent);
    }

}
