package app.common.util.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens alive now, in the order they were created. The base activities add themselves in
 * onCreate and remove the same reference in onDestroy.
 */
public class ActivityStack {

    public static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void add(WeakReference<Activity> activityRef) {
        activities.add(activityRef);
    }

    public static void remove(WeakReference<Activity> activityRef) {
        activities.remove(activityRef);
    }
}
