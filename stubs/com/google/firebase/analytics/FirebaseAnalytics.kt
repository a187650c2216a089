// Stand-in for com.google.firebase:firebase-analytics's FirebaseAnalytics, which is not on this
// build's class path. It keeps the two members utils/EventTracking.kt calls and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    /**
     * Accepts the event and drops it.
     */
    fun logEvent(name: String, params: Bundle?) {}

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
