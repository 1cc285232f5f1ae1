/*
 * Function argument for routes without XML handling; invoking it always throws.
 */
package app.data.api

class FunctionOneDispatcher : (Unit) -> Nothing {
    override fun invoke(unit: Unit): Nothing {
        throw NotImplementedError("No XML implementation for this route")
    }
}
