/*
 * Starts MainActivity the way the app does: Splash is run until its animations end, and the Intent
 * it starts is handed to MainActivity. The first test goes through every pager page and checks
 * that its continue button starts the matching screen. The second test stops frames from running
 * on their own, makes the current page replay its entrance, and then moves the clock in 10 ms
 * steps. It checks that the page's images become visible one after another.
 */
package com.dorvevio.cubeapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The six intro pages of MainActivity, opened as Splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs Splash through setup, then runs 4 s of simulated time on the main looper so its whole
     * animation chain can end. The Intent that Splash recorded is used to build MainActivity, so
     * any extras Splash put in it reach the activity.
     */
    private static ActivityController<MainActivity> openFromSplash() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void eachContinueButtonOpensItsScreen() {
        MainActivity main = openFromSplash().get();
        ViewPager pager = main.findViewById(R.id.main_pager);
        int[] buttons = {R.id.about_continue, R.id.portfolio_continue, R.id.product_continue,
                R.id.technologies_continue, R.id.certificates_continue, R.id.contact_continue};
        Class<?>[] screens = {AboutUs.class, Portofolio.class, Products.class,
                Technologies.class, Certificate.class, ContactUs.class};
        // Pins the page count to six, so a page added or removed without a button and screen here
        // fails at once instead of going unchecked.
        assertEquals(buttons.length, pager.getAdapter().getCount());
        for (int page = 0; page < buttons.length; page++) {
            pager.setCurrentItem(page);
            // Lets the work posted by the page change run before the page's button is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            main.findViewById(buttons[page]).performClick();
            // getNextStartedActivity takes the recorded Intent off the queue, so each pass sees
            // only the start caused by its own click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[page].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void aPageHidesItsImagesAndRevealsThemOneAfterAnother() {
        ActivityController<MainActivity> controller = openFromSplash();
        MainActivity main = controller.get();
        int[] images = {R.id.moon, R.id.stand, R.id.persons, R.id.table, R.id.animation_cube};

        // Frames now run only as the test moves the clock, so each step of the chain can be seen.
        ShadowChoreographer.setPaused(true);
        // Going through onResume again should hide every image but the first, and with frames
        // paused nothing moves until advance is called.
        controller.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(images[0]).getVisibility());
        for (int i = 1; i < images.length; i++) {
            assertEquals(View.GONE, main.findViewById(images[i]).getVisibility());
        }
        // At 900 ms the second image must be shown while the third is still hidden, so the chain's
        // first step has to end within that time and the second must still be running.
        advance(900);
        assertEquals(View.VISIBLE, main.findViewById(R.id.stand).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.persons).getVisibility());

        // By now 3900 ms have passed in all, which must cover every step of the chain.
        advance(3000);
        for (int image : images) {
            assertEquals(View.VISIBLE, main.findViewById(image).getVisibility());
        }
    }

    /** Moves the clock frame by frame. */
    private static void advance(int millis) {
        // Runs one 10 ms slice per pass so that each frame gets its turn, and a value that is not
        // a multiple of 10 is rounded up: advance(905) runs 91 slices, 910 ms.
        for (int t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
