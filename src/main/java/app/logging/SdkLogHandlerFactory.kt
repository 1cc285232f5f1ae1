package app.logging

internal object SdkLogHandlerFactory : () -> LogcatHandler? {
    /**
     * Callers treat a null handler as dropping every SDK-target message.
     */
    override fun invoke(): LogcatHandler? {
        // Logcat output is disabled, so no SDK log handler is created.
        return null
    }
}
