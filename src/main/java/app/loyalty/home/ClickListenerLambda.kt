/*
 * A single function object serves two callbacks, chosen by kind, and casts its target and argument
 * to the types that callback needs. A target or argument that doesn't match the kind fails with a
 * ClassCastException.
 */
package app.loyalty.home

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import addresslist.AddressListAdapter
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeProFragment
import fr.quarevan.app.ui.module.loyalty.home.UiEvent
import fr.quarevan.app.ui.module.user.addresses.list.AddressListItem

// kind 0: profile result listener of the loyalty home; otherwise: swipe callback of the address list
class ClickListenerLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The refresh is sent only when the result bundle sets PROFILE_UPDATED, and a
                // missing key reads as false.
                with(p1 as Bundle) {
                    if (getBoolean("PROFILE_UPDATED")) {
                        (target as LoyaltyHomeProFragment).viewModel.onAction(UiEvent.Refresh)
                    }
                }
            }
            else -> {
                with(p1 as RecyclerView.ViewHolder) {
                    // The position is read when the swipe happens, so the item is looked up as the
                    // adapter holds it now.
                    val item = (target as AddressListAdapter).getItem(adapterPosition)
                    when (item) {
                        is AddressListItem.AddressRow -> {
                            target.cellSwipeListener(item)
                        }
                        // Swiping a placeholder row does nothing.
                        AddressListItem.PlaceholderItem -> {
                        }
                    }
                }
            }
        }
    }
}
