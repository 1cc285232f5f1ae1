package app.log

/** A Logger for tests that keeps the errors it is given. */
class RecordingLogger : Logger {
    val errors = mutableListOf<Throwable?>()

    override fun verbose(tag: String, message: String?) {}
    override fun trace(tag: String, message: String?) {}
    override fun notice(tag: String, message: String?) {}
    override fun info(tag: String, message: String?) {}
    override fun warn(tag: String, message: String?, exception: Throwable?) {}
    override fun error(tag: String, exception: Throwable?) { errors += exception }
    override fun debugTagged(tag: String, message: String?) {}
    override fun debug(message: String) {}
    override fun fatal(exception: Throwable?) { errors += exception }
    override fun logException(exception: Throwable?) { errors += exception }
    override fun flush() {}
    override fun infoWithArgs(message: String?, vararg args: Any?) {}
    override fun warnWithArgs(exception: Throwable?, message: String?, vararg args: Any?) {}
    override fun errorWithArgs(exception: Throwable?, message: String?, vararg args: Any?) { errors += exception }
}
