package app.push

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/** The device's Firebase push token, which the developer settings copy to the clipboard. */
class PushTokenProvider {
    suspend fun getToken(): String = FirebaseMessaging.getInstance().token.await()
}
