package com.bribetix.gaokao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app": starts the replacement server, points the app at it, launches the manifest's LAUNCHER
 * activity, accepts the agreement dialog as a user would, follows each activity a screen starts until one
 * stays, prints the visible texts and saves a PNG.
 * Not matched by surefire's default includes, so only runs with: mvn -q test -Dtest=AppLauncher
 * [-Dactivity=FQCN] [-Dqualifiers=w360dp-h640dp-xhdpi]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        String qualifiers = System.getProperty("qualifiers"); // e.g. -Dqualifiers=w360dp-h640dp-xhdpi
        if (qualifiers != null) RuntimeEnvironment.setQualifiers(qualifiers);
        Screens.startServer();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        String name = System.getProperty("activity", // -Dactivity=com.bribetix.gaokao.Other to start another one
                found.isEmpty() ? null : found.get(0).activityInfo.name);
        if (name == null) throw new AssertionError("no LAUNCHER activity in the manifest");
        Activity activity = Screens.launch(new Intent().setClassName(ctx, name));
        if (Screens.clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE)) {
            System.out.println("=== accepted the dialog shown by " + name);
        }
        activity = Screens.follow(activity);
        Screens.settle(3000);
        View root = activity.getWindow().getDecorView();
        System.out.println("=== screen of " + activity.getClass().getName());
        for (String t : Screens.visibleTexts(root)) System.out.println("  " + t);
        for (String r : Screens.server.requests()) System.out.println("  server answered " + r);
        File png = Screens.png(root, "launch");
        System.out.println("=== screenshot: " + png.getAbsolutePath());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("=== dialog on top");
            for (String t : Screens.visibleTexts(dialogRoot)) System.out.println("  " + t);
            System.out.println("=== dialog screenshot: " + Screens.png(dialogRoot, "launch-dialog").getAbsolutePath());
        }
    }
}
