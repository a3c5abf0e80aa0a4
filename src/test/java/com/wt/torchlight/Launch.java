/*
 * Resolves the app's MAIN/LAUNCHER intent through the package manager, builds the matching
 * activity with Robolectric, and prints its class name. It then walks the view tree down from the
 * content root and prints each button's text in depth-first order.
 */
package com.wt.torchlight;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start. Robolectric stands in for the device, and this class for its launcher: it opens the
 * manifest's MAIN/LAUNCHER activity and prints its class and the words on its buttons.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        // The intent is restricted to the app's own package, so only this manifest's launcher
        // entry can match. If none matches, resolveActivity returns null and the next step fails.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo;
        // The class is loaded by the resolved name, and asSubclass rejects anything that is not an
        // Activity. Passing main makes it the activity's getIntent(). setup() runs create, start,
        // resume and visible, so the views exist before they are read.
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), main)
                .setup().get();
        System.out.println(activity.getClass().getName());
        print(activity.findViewById(android.R.id.content));
    }

    /**
     * Buttons are printed and not searched further. Other groups are searched child by child in
     * index order, so texts come out in layout order. Any other view is ignored.
     */
    private void print(View view) {
        if (view instanceof Button) {
            System.out.println(((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
