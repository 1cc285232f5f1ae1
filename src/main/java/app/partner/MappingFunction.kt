package app.partner

import app.config.AppConfig

class MappingFunction(private val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 requires an AppConfig input; every other kind yields Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as AppConfig).value
        else -> Unit
    }
}
