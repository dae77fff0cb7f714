package com.bribetix.gaokao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.util.ClickThrottle;
import app.util.UserStorage;
import com.bribetix.gaokao.ui.homepage.MainActivity;
import com.bribetix.gaokao.ui.login.LoginActivity;
import com.sjhw.gaokao.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.GaokaoServer;

/** Test helpers: the replacement server, launching and following screens, a user's taps, SMS sign-in, visible texts, a PNG of a view. */
final class Screens {
    static GaokaoServer server;

    private Screens() {}

    /** Starts the replacement server (once per test class) and points the app's base URL setting at it. */
    static GaokaoServer startServer() throws IOException {
        closeAll();
        enableClicks();
        if (server == null) server = GaokaoServer.start();
        System.setProperty("gaokao.baseUrl", server.baseUrl());
        System.setProperty("gaokao.wxApiUrl", server.baseUrl());
        return server;
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        launched.add(controller);
        Activity activity = controller.setup().get();
        settle(500);
        return activity;
    }

    /** Screens launched here, destroyed before the next test starts, so none of them still listens to events. */
    static final List<org.robolectric.android.controller.ActivityController<? extends Activity>> launched = new ArrayList<>();

    static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : launched) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the test
            }
        }
        launched.clear();
        // FileProvider keeps the roots it resolved; each test has its own storage folders
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Butterknife's click listeners ignore clicks until a post to the main looper re-enables them; a test that
     * ended (or threw) before that post ran must not leave every later test's clicks ignored.
     */
    static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows each activity that a screen starts until one starts no other; returns the last. */
    static Activity follow(Activity activity) throws ClassNotFoundException {
        for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null; ) {
            activity = launch(next);
        }
        return activity;
    }

    /** The screen the activity started last, launched. */
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started by " + from.getClass().getSimpleName(), intent);
        return launch(intent);
    }

    /** Clicks the view as a user would, after the app's 800 ms double-tap guard has passed. */
    static void click(View v) {
        ClickThrottle.lastClickTime = 0;
        assertTrue(v.performClick());
        settle(300);
    }

    /** Taps the option in a picker's list. */
    static void pick(ListView list, String option) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (option.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                settle(300);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    static int phones;

    /** 我的 → the login screen → a phone number of its own and the SMS code; returns the MainActivity it opens. */
    static MainActivity signIn(MainActivity main) throws ClassNotFoundException {
        ((View) StartTest.findText(main.navigationBar, "我的").getParent()).performClick();
        settle(500);
        click(main.fragments.get(2).getView().findViewById(R.id.tv_name));
        LoginActivity login = (LoginActivity) next(main);
        String phone = String.format("137%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
        login.alEtPhone.setText(phone);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login.alBtnCode);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        String msg = logs.get(logs.size() - 1).msg;
        login.alEtPsw.setText(msg.substring(msg.length() - 4));
        click(login.alBtnLogin);
        assertTrue(waitFor(login::isFinishing, 5000));
        assertEquals(phone, UserStorage.getLoginBean().getMobile());
        return (MainActivity) next(login);
    }

    /** Runs the main looper for about the given time, so that network answers arrive. */
    static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    static boolean waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    static boolean clickDialogButton(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return false;
        if (d instanceof AlertDialog) ((AlertDialog) d).getButton(which).performClick();
        else if (d instanceof android.app.AlertDialog) ((android.app.AlertDialog) d).getButton(which).performClick();
        else return false;
        ShadowLooper.idleMainLooper();
        return true;
    }

    /** Text of the latest toast, also when it was shown with a custom view (as utilcode's ToastUtils does). */
    static String latestToast() {
        settle(100);
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            List<String> texts = new ArrayList<>();
            collectAll(toast.getView(), texts);
            text = texts.isEmpty() ? null : texts.get(0);
        }
        return text;
    }

    private static void collectAll(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectAll(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    static File png(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
