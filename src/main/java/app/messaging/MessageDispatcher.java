/*
 * Contract for delivering Firebase messages and for registering an Actions object together with an
 * Executor.
 */
package app.messaging;

import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.Executor;

public interface MessageDispatcher {
    void deliverMessage(RemoteMessage message);

    void registerListener(Executor executor, Actions actions);
}
