/*
 * Shorthand extensions that forward one message to the Logger's vararg methods with no format
 * arguments.
 */
package app.log

fun Logger.logInfo(message: String) = infoWithArgs(message)
fun Logger.logWarning(exception: Exception? = null,message: String) = warnWithArgs(exception,message)
fun Logger.logError(exception: Throwable? = null,message: String) = errorWithArgs(exception,message)
