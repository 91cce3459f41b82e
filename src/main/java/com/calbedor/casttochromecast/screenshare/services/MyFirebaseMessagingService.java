/*
 * Turns incoming Firebase Cloud Messaging notification payloads into a local notification, filling
 * in default text when the title or body is missing. Messages without a notification part are not
 * shown. New registration tokens are only written to the debug log.
 */
package com.calbedor.casttochromecast.screenshare.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.calbedor.casttochromecast.screenshare.AppConstant;
import com.calbedor.casttochromecast.screenshare.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Data-only messages have no notification part and pass through with no visible effect.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            if (title == null) {
                title = "Notification";
            }

            String body = remoteMessage.getNotification().getBody();
            if (body == null) {
                body = "A new message";
            }

            sendNotification(title, body);
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Log.d(TAG, "onNewToken: " + token);
    }

    /**
     * Every call uses the same notification ID, so a newer message replaces the one already shown
     * instead of stacking.
     */
    private void sendNotification(String messageTitle, String messageBody) {
        String channelId = AppConstant.Notification.CHANNEL_ID;
        NotificationChannel notificationChannel =
                new NotificationChannel(channelId, "Information", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription("Update new information");

        Uri notifySound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);
        // Auto-cancel removes the notification when it is tapped, and the builder sound is the
        // default notification tone.
        mBuilder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(notifySound);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before notify on Android 8 and later; creating one that already
        // exists keeps the user's settings for it.
        notificationManager.createNotificationChannel(notificationChannel);
        notificationManager.notify(AppConstant.Notification.ID, mBuilder.build());
    }
}
