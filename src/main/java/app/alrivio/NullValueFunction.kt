/*
 * A function object that returns null for any argument. nullFunction is a single shared instance.
 */
package app.alrivio

class NullValueFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null

    companion object {
        val nullFunction = NullValueFunction()
    }
}
