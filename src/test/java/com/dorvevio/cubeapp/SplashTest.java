/*
 * Runs the launcher Splash for 4 s of simulated main-looper time and checks that the next activity
 * it started is MainActivity, whose short class name it prints. It then pauses and stops Splash
 * and expects it to be finishing. Splash may therefore call finish at any point up to onStop.
 */
package com.dorvevio.cubeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The app's start: the launcher Splash plays its animations, then opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void opensMainActivityWhenItsAnimationsEnd() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = controller.get();
        // The reveal, logo and title animations must all end within these 4 simulated seconds, or
        // no Intent is recorded and next is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        System.out.println("Splash opened " + next.getComponent().getShortClassName());

        // isFinishing is checked only after pause and stop, so Splash may finish when it starts
        // MainActivity or in either of those callbacks.
        controller.pause().stop();
        assertTrue(splash.isFinishing());
    }
}
