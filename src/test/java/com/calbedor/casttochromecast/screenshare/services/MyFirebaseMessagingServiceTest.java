/*
 * Tests that MyFirebaseMessagingService, given a RemoteMessage built from a data bundle with a
 * notification title and body, posts a notification with id 1234. The notification must be on
 * channel "1234" and carry that title and body as its title and text extras. The notification is
 * read back from Robolectric's NotificationManager shadow, which records posted notifications by
 * id.
 */
package com.calbedor.casttochromecast.screenshare.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aPushWithANotificationIsPostedWithItsTitleAndBody() {
        // A message as FCM delivers it: the notification part under the gcm.n.* keys.
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New features");
        data.putString("gcm.n.body", "Cast your photos as a slideshow");

        // setupService creates the service through its lifecycle, and the message is then handed
        // to onMessageReceived directly.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // getNotification gives null when nothing was posted under 1234, and the next line then
        // throws instead of failing an assertion.
        Notification notification = shadowOf(manager).getNotification(1234);
        assertEquals("New features", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Cast your photos as a slideshow", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("1234", notification.getChannelId());
    }
}
