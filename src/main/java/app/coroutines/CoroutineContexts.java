package app.coroutines;

import dagger.internal.Factory;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Supplies the coroutine context for blocking I/O work (disk, database, network): Dispatchers.IO.
 */
public final class CoroutineContexts implements Factory<CoroutineContext> {

    public static final class InstanceHolder {
        public static final CoroutineContexts INSTANCE = new CoroutineContexts();
    }

    @Override
    public CoroutineContext get() {
        return ioContext();
    }

    public static CoroutineContext ioContext() {
        return Dispatchers.getIO();
    }
}
