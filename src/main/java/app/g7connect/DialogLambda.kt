/*
 * Dispatches by id between a dialog configurator, a predicate over indexed items and a view-model
 * provider.
 */
package app.g7connect

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.collections.IndexedValue as IndexedItem
import javax.inject.Provider
import app.loyalty.LoyaltyStatusesViewModel

// One class for several lambdas; `id` selects which one runs.
class DialogLambda(
    val target: Any?,
    val id: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                val builder = value as MaterialAlertDialogBuilder
                // Branch 0 uses target as the message text, which may be null, and adds a positive
                // button with no click listener.
                builder.setMessage(target as String?)
                builder.setPositiveButton(2132017998, null)
                return Unit
            }
            1 -> {
                val item = value as IndexedItem<*>
                val afterAny = target as BooleanArray
                // Branch 1 returns true when the flag at the item's index is false, so flags
                // [true, false] give false for index 0 and true for index 1; an index past the
                // array's end throws.
                return !afterAny[item.index]
            }
            else -> return (target as Provider<*>).get() as LoyaltyStatusesViewModel
        }
    }
}
