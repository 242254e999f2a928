// Stand-in for Firebase Cloud Messaging's service (firebase-messaging is not served here): a plain
// Service that hands pushes and token refreshes to the app's subclass. No push server reaches it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
