/*
 * A JUnit rule: before() starts the local web service through up(), and after() stops it and uses
 * reflection to set two library singletons back to null. The first start lets the system choose a
 * free port, and that port is both written into the cubeapp.server property and reused by every
 * later serve. The app's address therefore stays valid while tests take the server down and bring
 * it back. The helpers below poll the main looper and read or tap the Snackbar by the design
 * library's ids.
 */
package com.dorvevio.cubeapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.R;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import webservice.WebServiceStub;

/**
 * Runs the web-service stand-in in-process on one free port, with the cubeapp.server setting
 * pointed at it before the app first reads Config, and waits for the app's answers. As a rule it
 * serves the stand-in's own data around each test.
 */
public final class StandIn extends ExternalResource {
    /**
     * Stays 0 until the first serve; from then on every serve binds this port again.
     */
    private static int port;
    /**
     * The running server, or null while it is down.
     */
    public static WebServiceStub stub;

    @Override
    protected void before() throws IOException {
        up();
    }

    @Override
    protected void after() {
        down();
        // The support library keeps the Snackbar on show in one static manager; one left there
        // by this test's activity would hold back the next test's Snackbar. Picasso's singleton
        // would carry this test's unfinished image loads into the next test's.
        clear("android.support.design.widget.SnackbarManager", "sSnackbarManager");
        clear("com.squareup.picasso.Picasso", "singleton");
    }

    private static void clear(String type, String field) {
        try {
            // An unknown class or field name ends in an AssertionError, so the test fails instead
            // of carrying state into the next one.
            Field manager = Class.forName(type).getDeclaredField(field);
            manager.setAccessible(true);
            // Both fields are static, so the target object passed is null.
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Serves the stand-in's own data. */
    public static WebServiceStub up() throws IOException {
        return serve(WebServiceStub.DEFAULT_DATA);
    }

    /** Serves the given data folder, on the port of the first start. */
    public static WebServiceStub serve(File data) throws IOException {
        // Stops any running server first, so at most one server exists and the port is free to
        // bind again.
        down();
        stub = new WebServiceStub(port, data);
        if (port == 0) {
            port = stub.port();
            System.setProperty("cubeapp.server", "http://127.0.0.1:" + port);
        }
        return stub;
    }

    /** Makes the server unreachable. */
    public static void down() {
        // Does nothing when the server is already down, so calling it twice is harmless.
        if (stub != null) {
            stub.stop();
            stub = null;
        }
    }

    /** Runs the main looper, and its delayed work, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each pass runs 100 ms of looper time and then sleeps 20 ms of real time so background
        // threads can answer. 500 passes × 20 ms gives the 10 s limit.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The condition is checked once more here, so a last-pass success passes and anything else
        // fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text of the Snackbar shown under root, or null. */
    public static String snackbarText(View root) {
        // R is imported from the design library, so these are the Snackbar's own view ids. When no
        // Snackbar is shown the lookup finds nothing.
        TextView text = root.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    public static void clickSnackbarAction(View root) {
        // Throws NullPointerException when no Snackbar with an action is shown under root.
        root.findViewById(R.id.snackbar_action).performClick();
    }
}
