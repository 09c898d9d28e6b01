/*
 * Runs as a JUnit test only to start the app. It finds the LAUNCHER activity through the package
 * manager, builds it with Robolectric and lets its network calls run for three seconds of real
 * time. It then prints the visible view tree and draws the decor view into a PNG; native graphics
 * mode is what makes that bitmap hold real pixels.
 */
package com.garsario.mainapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The README's start command, not a test (its name is outside surefire's includes):
 *   mvn -q test -Dtest=LaunchApp
 * starts the backend stand-in, launches the manifest's LAUNCHER activity under Robolectric, lets it load
 * its data, prints the texts its screen shows and saves a PNG of it (-Dlaunch.png, default target/launch.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StubServer.startOnce();
        Context context = RuntimeEnvironment.getApplication();
        // Restricting the package keeps the lookup to this app's own manifest.
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new AssertionError("no LAUNCHER activity in AndroidManifest.xml");
        }
        // asSubclass throws ClassCastException at once if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        intent.setClassName(context, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // A fixed wait is used instead of waitFor, since no single condition marks a loaded
        // screen.
        AppTests.idleFor(3000);

        View root = activity.getWindow().getDecorView();
        System.out.println("Launched " + cls.getName() + ", window " + root.getWidth() + "x" + root.getHeight());
        dump(root, "  ");

        // -Dlaunch.png overrides the output path; a relative path resolves against the working
        // directory.
        File png = new File(System.getProperty("launch.png", "target/launch.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        // The bitmap is sized from the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void dump(View view, String indent) {
        // Skips invisible and gone views together with their whole subtrees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // An id with no resource entry name throws, and the view is then listed without a
            // name.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        // Empty texts are left out; each child is indented two spaces more than its parent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
