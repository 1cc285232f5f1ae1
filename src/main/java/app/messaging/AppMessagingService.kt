package app.messaging

import app.ui.context.getComponent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** Firebase's push messages: each one goes to the app's [MessageDispatcher]. */
class AppMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        applicationContext.getComponent().messageDispatcher.deliverMessage(message)
    }

    override fun onNewToken(token: String) {
        applicationContext.getComponent().logger.debug("New push token")
    }
}
