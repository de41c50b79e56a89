// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served here): the
// service an app extends to receive pushes. Push is not rebuilt, so nothing delivers messages or new
// tokens to it; it binds to nothing.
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
