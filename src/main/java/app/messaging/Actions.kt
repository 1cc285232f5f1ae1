package app.messaging

import com.google.firebase.messaging.RemoteMessage

/** What the app does with a push message that the dispatcher hands it. */
fun interface Actions {
    fun onMessage(message: RemoteMessage)
}
