/*
 * Checks under Robolectric that when two push messages arrive in turn, the posted notification
 * shows the second message's text, and opening its intent loads the second click_url in
 * MainActivity.
 */
package com.pelvito.linereversals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LRAppTest {

    @Test
    public void notificationOpensLatestMessageUrl() {
        FirebaseApp.getInstance();
        LRGCMListener listener = Robolectric.setupService(LRGCMListener.class);
        for (String n : new String[] {"1", "2"}) {
            Bundle bundle = new Bundle();
            bundle.putString("message", "text " + n);
            bundle.putString("click_url", "http://a/" + n);
            listener.onMessageReceived(new RemoteMessage(bundle));
        }
        // Reads notification id 0, so the test expects the second message to replace the first
        // under that id.
        Notification notification =
                shadowOf(listener.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("text 2", shadowOf(notification).getContentText());
        // Builds MainActivity from the notification's saved intent and reads the WebView that
        // onCreate set as content.
        WebView webView = (WebView) shadowOf(Robolectric.buildActivity(MainActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get())
                .getContentView();
        assertEquals("http://a/2", shadowOf(webView).getLastLoadedUrl());
    }
}
