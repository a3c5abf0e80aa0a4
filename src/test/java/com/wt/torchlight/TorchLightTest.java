/*
 * Robolectric tests covering the launcher menu, the torch screen and the two flashing screens.
 * Each flashing check moves the main looper's clock by hand and compares the bright layout's
 * background colour before and after every step. Each test reads the latest wake lock right after
 * building its activity, so it holds the lock that activity acquired. That lock must be held while
 * the screen shows and released on pause.
 */
package com.wt.torchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.PowerManager.WakeLock;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class TorchLightTest {
    /**
     * Each entry is how long one count lasts, and even indices are white. The length is even, so
     * the cycle starts again on white.
     */
    private static final int[] SOS_MS = {300, 300, 300, 300, 300, 900, 900, 300, 900, 300, 900, 900,
            300, 300, 300, 300, 300, 2100};

    @Test
    public void launcherOpensMenuWhoseButtonsStartTheirScreens() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent must resolve to the menu activity itself.
        assertEquals(TorchLightActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(main, 0).activityInfo.name);
        Activity menu = Robolectric.buildActivity(TorchLightActivity.class).setup().get();
        assertStarts(menu, R.id.torch_light, TorchActivity.class);
        assertStarts(menu, R.id.sos_light, SOSActivity.class);
        assertStarts(menu, R.id.twinkle_light, TwinkleActivity.class);
    }

    @Test
    public void torchShowsWhiteWithTheLockHeldUntilBackAndPause() {
        // getLatestWakeLock is read straight after setup, so it returns the lock this activity
        // took.
        ActivityController<TorchActivity> torch = Robolectric.buildActivity(TorchActivity.class).setup();
        WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertEquals(Color.WHITE, colourOf(torch.get().findViewById(R.id.brightLayout)));
        assertTrue(lock.isHeld());
        torch.get().findViewById(R.id.light_back_btn).performClick();
        // Back only finishes the activity. The lock is checked again only after pause, which is
        // when it must be released.
        assertTrue(torch.get().isFinishing());
        torch.pause();
        assertFalse(lock.isHeld());
    }

    @Test
    public void sosFollowsBgflashtimeAndStopsOnPause() {
        assertFlashes(SOSActivity.class, SOS_MS);
    }

    @Test
    public void twinkleFlipsEvery600msAndStopsOnPause() {
        assertFlashes(TwinkleActivity.class, new int[] {600, 600});
    }

    private static void assertStarts(Activity menu, int button, Class<?> screen) {
        menu.findViewById(button).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own start. If the click started nothing, this returns null and fails.
        assertEquals(screen.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /** Count n shows white when even and black when odd for ms[n % ms.length], then the pattern repeats. */
    private static void assertFlashes(Class<? extends Activity> screen, int[] ms) {
        // visible() would move the clock on past the first run, so the counts are timed from create.
        ActivityController<? extends Activity> light = Robolectric.buildActivity(screen).create().start().resume();
        View layout = light.get().findViewById(R.id.brightLayout);
        WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // n runs one past the array so that the first entry of the second cycle is checked too.
        // For {600, 600}, the layout is white from 0 to 599, black from 600 to 1199, and white
        // again at 1200.
        for (int n = 0; n <= ms.length; n++) {
            int colour = n % 2 == 0 ? Color.WHITE : Color.BLACK;
            assertEquals("count " + n, colour, colourOf(layout));
            // One millisecond before the count ends, the colour must be unchanged. The final
            // idle(1) must then be enough to flip it.
            idle(ms[n % ms.length] - 1);
            assertEquals("count " + n, colour, colourOf(layout));
            idle(1);
        }
        int last = colourOf(layout);
        light.pause();
        // This waits as long as the next count would last, which is 300 ms for SOS and 600 ms for
        // twinkle. Any flashing still scheduled after the pause would change the colour.
        idle(ms[(ms.length + 1) % ms.length]);
        assertEquals(last, colourOf(layout));
        assertFalse(lock.isHeld());
    }

    private static void idle(int ms) {
        // Runs every main-looper task that falls due within ms and moves the clock forward by that
        // much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int colourOf(View view) {
        // The background must be a ColorDrawable. Any other drawable throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
