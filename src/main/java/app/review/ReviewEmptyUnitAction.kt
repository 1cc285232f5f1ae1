/*
 * No-op action, used as the review flow's cancellation work.
 */
package app.review

internal object ReviewEmptyUnitAction : Function0<Unit> {
    override operator fun invoke() {}
}
