// Stand-in for com.google.firebase:firebase-messaging's RemoteMessage, which is not on this
// build's class path. It keeps the two getters utils/MyFirebaseMessagingService reads.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String> = emptyMap()) {

    /**
     * Always null in this stub, unlike Firebase, which fills it when the message carries a
     * notification payload.
     */
    val notification: Notification? = null

    class Notification
}
