package app.consent

import app.util.coroutine.ConsentController
import io.didomi.sdk.Didomi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The user's consent as the consent SDK [sdk] holds it. */
class ConsentProvider(@JvmField val sdk: Didomi) {

    /** Once the SDK is ready: whether the user has chosen for every vendor. */
    suspend fun isUserStatusComplete(): Boolean {
        val controller = ConsentController()
        sdk.onReady(ConsentStatusCallback(controller, this))
        return controller.await()
    }

    /** Sends once the SDK is ready, then on each consent change, until the collector stops. */
    fun consentChanges(): Flow<Unit> = callbackFlow {
        val listener = ConsentEventListener { trySend(Unit) }
        sdk.addEventListener(listener)
        isUserStatusComplete()
        send(Unit)
        awaitClose { ListenerRemover(this@ConsentProvider, listener).invoke() }
    }
}
