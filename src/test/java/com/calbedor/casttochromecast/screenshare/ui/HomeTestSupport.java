package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Opens a screen the way the user does: from its tile on the home screen. */
final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /** Taps the home tile and returns the intent it started for the target screen. */
    static Intent openFromHome(int tileId, Class<? extends Activity> target) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(tileId).performClick();
        // Home also opens the device picker when it is created; skip the intents before the tile's.
        for (Intent intent = shadowOf(home).getNextStartedActivity(); intent != null; intent = shadowOf(home).getNextStartedActivity()) {
            if (intent.getComponent() != null && target.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        assertNotNull("home did not open " + target.getSimpleName(), null);
        return null;
    }
}
