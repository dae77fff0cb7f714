/*
 * Checks the app's start under Robolectric: each test launches SplashActivity through
 * Screens.launch, with the local server started in setUp, and follows the started activities to
 * MainActivity. Whether the agreement was accepted decides whether the splash moves on at once or
 * waits on its dialog, so tests that want the main screen accept it first. The tab and exit tests
 * act directly on MainActivity's navigation bar and onBackPressed, and findText searches children
 * from last to first so that a tab label is found before the same text in the content.
 */
package com.bribetix.gaokao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.bribetix.gaokao.ui.SplashActivity;
import com.bribetix.gaokao.ui.beikao.BeiKaoFragment;
import com.bribetix.gaokao.ui.homepage.MainActivity;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: Splash → agreement → MainActivity with its three tabs, and the exit rule. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    Context ctx;

    @Before
    public void setUp() throws Exception {
        // This must run first: it destroys screens from earlier tests and points the app at the
        // server.
        Screens.startServer();
        ctx = RuntimeEnvironment.getApplication();
    }

    /**
     * Launching runs the full setup and a 500 ms settle, so the splash has already decided whether
     * to move on.
     */
    Activity start() throws Exception {
        return Screens.launch(new Intent(ctx, SplashActivity.class));
    }

    @Test
    public void acceptedAgreementGoesStraightToMainWithThreeTabs() throws Exception {
        UserAgreementHelper.acceptUserAgreement(ctx);
        Activity splash = start();
        // The splash is already finishing, so it moved on without showing the dialog.
        assertTrue(splash.isFinishing());
        Activity main = Screens.follow(splash);
        assertTrue(main instanceof MainActivity);
        List<String> texts = Screens.visibleTexts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("首页", "报考指南", "我的")));
    }

    @Test
    public void agreementDialogShowsBeforeMain() throws Exception {
        Activity splash = start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While the dialog shows, no screen has been started.
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity());
        // The positive button accepts the agreement and lets the splash continue.
        assertTrue(Screens.clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(UserAgreementHelper.isAcceptedUserAgreement(ctx));
        assertTrue(Screens.follow(splash) instanceof MainActivity);
    }

    @Test
    public void tappingATabShowsItsFragment() throws Exception {
        UserAgreementHelper.acceptUserAgreement(ctx);
        MainActivity main = (MainActivity) Screens.follow(start());
        // The second fragment is the guide tab, hidden until its tab is tapped.
        Fragment guide = main.fragments.get(1);
        assertTrue(guide instanceof BeiKaoFragment);
        assertFalse(guide.isVisible());
        ((View) findText(main.navigationBar, "报考指南").getParent()).performClick();
        Screens.settle(300);
        assertTrue(guide.isVisible());
        assertFalse(main.fragments.get(0).isVisible());
    }

    @Test
    public void twoBackPressesWithinTwoSecondsExit() throws Exception {
        UserAgreementHelper.acceptUserAgreement(ctx);
        MainActivity main = (MainActivity) Screens.follow(start());
        main.onBackPressed();
        Screens.settle(100);
        assertEquals("再点一次退出", Screens.latestToast());
        assertFalse(main.isFinishing());
        // The second press comes at once, well inside the two-second window, so the activity
        // finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The last view showing the text (the tab bar comes after the tab's content). */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            // Children are searched from last to first, so the tab bar, which comes after the
            // content, is found first.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
