/*
 * No-op action, used as the cancellation work for the update flow.
 */
package app.review

internal object EmptyUnitAction : Function0<Unit> {
    override operator fun invoke() {}
}
