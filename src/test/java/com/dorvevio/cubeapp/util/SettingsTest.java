/*
 * Checks that Settings on the application context starts with a device id of "null" and a
 * first-use flag of false, and that values it stores are read back by a second instance built on
 * the same context. The stored values therefore outlive the object that wrote them.
 */
package com.dorvevio.cubeapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void readsDefaultsThenWhatWasStored() {
        Context context = RuntimeEnvironment.getApplication();
        Settings settings = new Settings(context);
        // The default is the four-letter string "null", not a null reference.
        assertEquals("null", settings.getUserDeviceId());
        assertFalse(settings.getUserFirstUse());

        settings.storeUserDeviceId("token-42");
        settings.storeUserFirstUse(true);

        // A new instance shows that the values were kept outside the first object and not just
        // cached in its fields.
        Settings again = new Settings(context);
        assertEquals("token-42", again.getUserDeviceId());
        assertTrue(again.getUserFirstUse());
    }
}
