/*
 * Drives the app's launch with Robolectric against a local test server. Each test starts
 * SplashActivity, launches the MainActivity it asks for, and waits until the server log shows one
 * new answer for each of the four launch routes before checking anything. setUp keeps the server's
 * live release object plus a deep copy. Tests edit fields such as updateMode, channels and
 * versionSn on the live object to change what the next launch is offered, and tearDown writes the
 * copy's entries back.
 */
package com.bribetix.gaokao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;
import apache.rio.kluas_update.ui.DownloadActivity;
import app.util.UserStorage;
import com.bribetix.gaokao.ui.SplashActivity;
import com.bribetix.gaokao.ui.homepage.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sjhw.gaokao.R;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.GaokaoServer;

/** The launch-time jobs: sync (with share info and package status), update check and install, and the protocol. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Route names that start() counts in the server log; if the launch sends a different set,
     * start() waits its full ten seconds and fails.
     */
    static final String[] LAUNCH = {"appStart", "getShare", "packageStatus", "packageUpdateStatus"};
    GaokaoServer server;
    Context ctx;
    SharedPreferences prefs;
    /**
     * release is the server's live object, so an edit changes what the next launch is offered;
     * saved is the deep copy taken before any test edits it.
     */
    JsonObject release, saved;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        ctx = RuntimeEnvironment.getApplication();
        prefs = ctx.getSharedPreferences("gaokao", Context.MODE_PRIVATE);
        UserAgreementHelper.acceptUserAgreement(ctx);
        release = server.release();
        // A deep copy and not a reference, because tearDown needs the values as they were before
        // the test changed them.
        saved = release.deepCopy();
    }

    @After
    public void tearDown() {
        // add replaces the value of each key the copy holds, so those fields return to their saved
        // values; a key added only by the test stays.
        saved.entrySet().forEach(e -> release.add(e.getKey(), e.getValue()));
    }

    /** Starts the app from its launcher and waits until the four launch requests are answered and handled. */
    MainActivity start() throws Exception {
        // Counting from the current total lets one test call start() twice: the second launch
        // waits for four more answers, not four in all.
        int before = answered();
        Activity splash = Screens.launch(new Intent(ctx, SplashActivity.class));
        // The splash screen only requests MainActivity, so the test launches that started intent
        // itself.
        MainActivity main = (MainActivity) Screens.launch(shadowOf(splash).getNextStartedActivity());
        assertTrue(Screens.waitFor(() -> answered() == before + LAUNCH.length, 10000));
        Screens.settle(300);
        return main;
    }

    int answered() {
        int n = 0;
        for (String r : server.requests()) {
            // The trailing space in the prefix stops a route matching a longer one that begins
            // with it. For example, the packageStatus prefix does not count a packageUpdateStatus
            // line.
            for (String route : LAUNCH) n += r.startsWith("POST /examination/common/" + route + " ") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void firstLaunchCreatesAGuestAndTheNextLaunchReusesIt() throws Exception {
        start();
        // The guest identity the first launch stored on the device.
        String id = UserStorage.getUserId(), token = UserStorage.getToken2();
        JsonObject user = server.userData(Integer.parseInt(id));
        assertNotNull("no user " + id + " on the server", user);
        assertEquals(0, user.get("userType").getAsInt());
        // The server must hold a user under the stored id, with the same token the app kept.
        assertEquals(user.get("token").getAsString(), token);
        assertTrue(prefs.getString("share_info", "").contains("高考志愿填报助手"));
        assertTrue(prefs.getBoolean("app_status", false));

        // A second launch must reuse the stored guest: same id and same token, with no new user.
        start();
        assertEquals(id, UserStorage.getUserId());
        assertEquals(token, UserStorage.getToken2());
    }

    @Test
    public void updateOfferFollowsUpdateModeAndOnlyANewerReleaseForThisChannel() throws Exception {
        // With updateMode 1, the offer's OK button leads to DownloadActivity; with 3, further
        // down, it leads to a market view intent.
        release.addProperty("updateMode", 1);
        MainActivity main = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString().startsWith("版本号: 5.3.21\n"));
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(DownloadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        release.addProperty("updateMode", 3);
        main = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.sjhw.gaokao", market.getDataString());

        // Dialogs shown so far; the two launches below must add none and must start no activity.
        int shown = ShadowDialog.getShownDialogs().size();
        release.addProperty("updateMode", 1);
        // A release limited to the "official" channel list is not offered to this build.
        release.add("channels", JsonParser.parseString("[\"official\"]"));
        assertNull(shadowOf(start()).getNextStartedActivity());
        release.add("channels", saved.get("channels"));
        // With the channels restored, a release at versionSn 616 must not be offered either.
        release.addProperty("versionSn", 616);
        assertNull(shadowOf(start()).getNextStartedActivity());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void directUpdateDownloadsTheServedApkAndOpensTheInstaller() throws Exception {
        release.addProperty("updateMode", 2);
        // Storage permissions are granted so the download can write the APK under external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With updateMode 2, the launch itself starts DownloadActivity, with no click on a dialog.
        Intent next = shadowOf(start()).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        Activity download = Screens.launch(next);
        List<Intent> install = new ArrayList<>();
        // Polls until the download screen starts an activity; the lambda keeps the intent because
        // getNextStartedActivity removes it from the queue.
        assertTrue(Screens.waitFor(() -> {
            Intent i = shadowOf(download).getNextStartedActivity();
            return i != null && install.add(i);
        }, 10000));
        assertEquals("application/vnd.android.package-archive", install.get(0).getType());
        Uri uri = install.get(0).getData();
        assertEquals("com.sjhw.gaokao.fileprovider", uri.getAuthority());
        // file_paths.xml maps "external" to the external storage root.
        File file = new File(Environment.getExternalStorageDirectory(), uri.getPath().replaceFirst("^/external/", ""));
        // The AppUrl extra is the served APK's address; the installed file's bytes must equal what
        // that URL serves.
        try (InputStream served = new URL(next.getStringExtra("AppUrl")).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }
}
