package app.messaging;

import com.google.firebase.messaging.C_2;

import java.util.concurrent.Executor;

/**
 * Two operations only: deliver one message, or register actions on an executor.
 */
public interface MessageDispatcher {
    void deliverMessage(C_2 message);

    void registerListener(Executor executor, Actions actions);
}
