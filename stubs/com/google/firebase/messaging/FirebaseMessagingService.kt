// Stand-in for com.google.firebase:firebase-messaging's FirebaseMessagingService, which is not on
// this build's class path. It keeps only the callbacks utils/MyFirebaseMessagingService overrides;
// nothing here receives messages.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}
