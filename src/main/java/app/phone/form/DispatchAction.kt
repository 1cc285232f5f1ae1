/*
 * Wraps one of four no-argument actions in a single function object, picked by type. Callback and
 * option are cast to whatever that branch needs.
 */
package app.phone.form

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.address2.AddressUiModel
import app.debug.DebugConfigurationFragment
import debugmenu.DebugMenuItem
import fr.quarevan.app.ui.module.kiosk.GuestActionModel

class DispatchAction(
    val type: Int,

    val callback: Any,

    val option: Any
) : Function0<Any> {

    /**
     * Builds the tab-switch variant: type 2, with the tab state as option.
     */
    constructor(currentTab: MutableIntState, callback: (GuestActionModel) -> Unit) : this(2, callback, currentTab) {
    }

    override fun invoke(): Any {
        // Any type other than 0, 1 or 2 takes the address branch. A callback or option of the
        // wrong class fails with ClassCastException.
        when (this.type) {
            // Clears the text state, then calls the callback with null.
            0 -> {
                (this.option as MutableState<String>).value = ""
                (this.callback as (Any?) -> Unit)(null)
                return Unit
            }
            1 -> {
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                val activity = (this.option as DebugConfigurationFragment).requireActivity()
                val publicTaxiApi = this.callback as DebugMenuItem.Action
                return publicTaxiApi.execute(activity)
            }
            // Sets the tab index to 1 before reporting TabSwitched.
            2 -> {
                (this.option as MutableIntState).intValue = 1
                val action = GuestActionModel.TabSwitched
                (this.callback as (Any?) -> Unit)(action)
                return Unit
            }
            else -> {
                val addressId = (this.option as AddressUiModel).addressId
                (this.callback as (Any?) -> Unit)(addressId)
                return Unit
            }
        }
    }
}
