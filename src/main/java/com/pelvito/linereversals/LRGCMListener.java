/*
 * Turns incoming Firebase Cloud Messaging data messages into a system notification.
 * onMessageReceived reads the message text and a click URL from the data payload and hands them to
 * sendNotification. sendNotification builds a notification whose tap opens MainActivity with that
 * URL attached as an extra.
 */
package com.pelvito.linereversals;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class LRGCMListener extends FirebaseMessagingService {

    static final String TAG = "LineReversals FCM";

    @Override
    public void onNewToken(String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Map lookups return null when the sender omits a key, so a missing text or URL is passed
        // on as null.
        String message = remoteMessage.getData().get("message");
        String clickUrl = remoteMessage.getData().get("click_url");
        sendNotification(message, clickUrl);

    }

    /**
     * Create and show a simple notification containing the received message.
     *
     * @param message  message text received.
     * @param clickUrl URL handed to MainActivity when the notification is tapped.
     */
    private void sendNotification(String message, String clickUrl) {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are closed and it is
        // reused rather than stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        bundle.putString("URL_TO_OPEN", clickUrl);
        intent.putExtras(bundle);
        intent.putExtra("URL_TO_OPEN", clickUrl);
        // Request code 0 with FLAG_UPDATE_CURRENT makes an existing matching pending intent take
        // the newest URL extra, while FLAG_ONE_SHOT lets it fire only once.
        PendingIntent contentIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri notificationSound =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getApplication()
                        .getResources().getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(contentIntent);

        // A fixed id means each new notification replaces the previous one, so only the latest
        // message stays visible.
        int id = 0;
        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotifyMgr.notify(id, notification.build());
    }

}
