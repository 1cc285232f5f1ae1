/*
 * A range callback that ignores every range passed to it.
 */
package app.ordertracking.ui

import kotlin.ranges.ClosedFloatingPointRange

internal class RangeCallbackIgnorer : (ClosedFloatingPointRange<*>) -> Unit {

    override fun invoke(range: ClosedFloatingPointRange<*>) {
        // no op
    }
}
