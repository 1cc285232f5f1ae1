/*
 * Holds one replaying flow of navigation directions under two property names.
 */
package app.account2

import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.MutableSharedFlow

class SharedFlowHolder {
    val sharedFlow: MutableSharedFlow<NavDirections> = MutableSharedFlow(replay = 1)
    /**
     * Same instance as sharedFlow.
     */
    val mutableSharedFlow: MutableSharedFlow<NavDirections> = sharedFlow
}
