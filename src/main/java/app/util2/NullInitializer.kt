package app.util2

import kotlin.jvm.functions.Function0

// Supplies null as the default value
object NullInitializer : Function0<Any?> {
    /**
     * Holds no state, so one instance serves everyone; always returns null.
     */
    override fun invoke(): Any? = null
}
