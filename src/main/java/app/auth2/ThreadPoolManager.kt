package app.auth2

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadPoolManager {

    class SingletonAccessor {
        fun getInstance(): ThreadPoolManager {
            // Double-check locking
            val firstCheck = instance
            // The fast path reads the instance without taking the lock.
            if(firstCheck != null) return firstCheck else {
                synchronized(this) {
                    // Re-reading under the lock stops two racing threads from both creating an
                    // instance.
                    val secondCheck = instance
                    return if (secondCheck != null) secondCheck else
                        ThreadPoolManager()
                        .also { instance = it }
                }
            }
        }
    }

    companion object {
        /**
         * Volatile so the lock-free read sees a fully constructed instance.
         */
        @Volatile var instance: ThreadPoolManager? = null

        @JvmStatic val instanceAccessor = SingletonAccessor()

        /** The press SDK's request executor under the name db.Connection calls it by. */
        @JvmName("requestExecutor")
        fun getInstance(): ThreadPoolManager = instanceAccessor.getInstance()
    }

    internal inner class IMThreadFactory : ThreadFactory {

        override fun newThread(runnable: Runnable): Thread {
            return Thread(runnable).also {
                it.name = "IMThread"
                it.priority = Thread.MAX_PRIORITY
                it.uncaughtExceptionHandler = ThreadExceptionHandler()
            }
        }
    }

    var executor: ThreadPoolExecutor? = null

    @Synchronized
    fun execute(runnable: Runnable) {
        if(executor == null) {
            // The pool is fixed at the processor count, e.g. 4 cores gives 4 threads; the
            // unbounded queue holds the rest.
            executor = ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(),
                    Runtime.getRuntime().availableProcessors(), 1, TimeUnit.SECONDS,
                    LinkedBlockingQueue(), IMThreadFactory())
        }
        // submit wraps the task in a Future, so its exceptions stay there instead of reaching the
        // uncaught handler.
        executor!!.submit(runnable)
    }

}
