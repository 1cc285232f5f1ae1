package app.messaging

import app.log.Logger
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/** Hands each push message to every registered [Actions], on the executor it was registered with. */
class AppMessageDispatcher(private val logger: Logger) : MessageDispatcher {

    private val listeners = CopyOnWriteArrayList<Pair<Executor, Actions>>()

    override fun deliverMessage(message: RemoteMessage) {
        logger.debug("Push message from ${message.from}: ${message.data.keys}")
        listeners.forEach { (executor, actions) -> executor.execute { actions.onMessage(message) } }
    }

    override fun registerListener(executor: Executor, actions: Actions) {
        listeners += executor to actions
    }
}
