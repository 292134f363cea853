/*
 * Checks that InstallationID.getInstallationID gives a canonical UUID string. Later calls return
 * the same value, also when passed the application context instead of the Application.
 */
package com.alvetor.health.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallationIDTest {

    @Test
    public void theIdIsCreatedOnceAndThenReadBackUnchanged() {
        Application app = RuntimeEnvironment.getApplication();
        String first = InstallationID.getInstallationID(app);
        // Round-tripping through UUID.fromString and back proves the value is a lowercase
        // canonical UUID.
        assertEquals(first, UUID.fromString(first).toString());
        assertEquals(first, InstallationID.getInstallationID(app));
        assertEquals(first, InstallationID.getInstallationID(app.getApplicationContext()));
    }
}
