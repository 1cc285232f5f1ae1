/*
 * Builds a new LogcatHandler gated by LogLevelPredicate on each call.
 */
package app.logging

internal object DatadogHandlerFactory : () -> LogcatHandler {
    override fun invoke(): LogcatHandler {
        return LogcatHandler(predicate = LogLevelPredicate)
    }
}
