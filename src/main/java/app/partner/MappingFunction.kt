package app.partner

import app.config.ConfigItem

class MappingFunction(private val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 requires a ConfigItem input; every other kind yields Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as ConfigItem).value
        else -> Unit
    }
}
