/*
 * Cancellation handler for the review flow that runs its action and ignores the throwable.
 */
package app.review

internal class ReviewFailureCallback(
    private val callback: Function0<Unit>
) : Function1<Throwable?, Unit> {
    override
    operator fun invoke(
        throwable: Throwable?
    ) {
        callback()
    }
}
