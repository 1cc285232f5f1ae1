/*
 * Thread factory that gives every thread it creates the same fixed name and the configured daemon
 * flag.
 */
package app.thread

import java.util.concurrent.ThreadFactory

internal class NamedThreadFactory(
    private val name: String,
    private val daemon: Boolean
) : ThreadFactory {
    override fun newThread(run: Runnable): Thread {
        val thread = Thread(run, name)
        thread.isDaemon = daemon
        return thread
    }
}
