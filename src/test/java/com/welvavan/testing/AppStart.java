/*
 * Starts one activity the way a device would, lets it settle, then prints its visible texts and
 * renders its window to a PNG. The intent is the app's launch intent unless a class name is given,
 * and extras are parsed from a comma list into long, boolean or string values. The activity is set
 * up, then the test alternates main-looper time with real sleeps so background replies can arrive
 * and be handled. Visible text views are printed depth-first, and the decor view is drawn into a
 * bitmap, which native graphics mode turns into real pixels.
 */
package com.welvavan.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command, not a test: runs the app from its application class and launcher activity (or the
 * activity named by -Dstart.activity with -Dstart.extras=key:string|long|boolean=value,...) against the
 * replacement server, prints the texts on the screen and writes target/screenshot.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty value, the default, selects the package's launcher activity.
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            // Limit 3 keeps separators in the value: "id:long=5" gives id, long, 5 and
            // "t:string=a=b" gives t, string, a=b; entries with fewer than three parts, such as
            // the empty string from an unset property, are skipped.
            String[] parts = extra.split("[:=]", 3);
            if (parts.length < 3) {
                continue;
            }
            if ("long".equals(parts[1])) {
                intent.putExtra(parts[0], Long.parseLong(parts[2]));
            } else if ("boolean".equals(parts[1])) {
                intent.putExtra(parts[0], Boolean.parseBoolean(parts[2]));
            } else {
                intent.putExtra(parts[0], parts[2]);
            }
        }
        // Loads the class named by the intent's component; asSubclass throws when it is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs 100 rounds of 30 ms looper time plus 30 ms real sleep, so server replies on other
        // threads have time to arrive and then be dispatched.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            Thread.sleep(30);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName());
        print(root);
        // The bitmap takes the decor view's laid-out size, so setup must have measured the window
        // first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the stream is closed even when
        // writing fails.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screenshot.png");
    }

    private static void print(View view) {
        // Skips both invisible and gone views together with their whole subtrees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Prints only non-empty texts, one per line, in layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
