/*
 * Drives the developer API screen against the replacement server. It launches TestActivity, clicks
 * the icon button, waits for the raw answer to appear in the text view, checks it for an expected
 * tile name, then saves a screenshot.
 */
package com.bribetix.gaokao;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The developer's API screen prints the server's raw answer. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreenTest {
    @Test
    public void iconButtonPrintsTheServersIcons() throws Exception {
        Screens.startServer();
        TestActivity activity = (TestActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class));
        activity.btnIcon.performClick();
        // The answer arrives asynchronously, so the text is polled for up to five seconds until it
        // holds the status 200 field.
        assertTrue(Screens.waitFor(() -> activity.tv.getText().toString().contains("\"status\":200"), 5000));
        assertTrue(activity.tv.getText().toString().contains("查大学"));
        Screens.png(activity.getWindow().getDecorView(), "debug-screen");
    }
}
