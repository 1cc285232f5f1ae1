package tasks

/** Runs a callback on the thread it is started on. */
class CallbackRunnable(private val callback: () -> Unit) : Runnable {
    override fun run() = callback()
}
