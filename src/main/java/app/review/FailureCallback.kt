/*
 * Adapts a no-argument action into a cancellation handler that ignores the throwable.
 */
package app.review

internal class FailureCallback(
    private val callback: Function0<Unit>
) : Function1<Throwable?, Unit> {
    override
    operator fun invoke(
        throwable: Throwable?
    ) {
        callback()
    }
}
