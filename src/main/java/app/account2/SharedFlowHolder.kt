package app.account2

import kotlinx.coroutines.flow.MutableSharedFlow

class SharedFlowHolder {
    /**
     * replay = 1 hands the latest effect to a collector that subscribes late.
     */
    val sharedFlow: MutableSharedFlow<MenuViewModel.Effect> = MutableSharedFlow(replay = 1)
    /**
     * Same instance, not a copy: emitting through either name reaches collectors of both.
     */
    val sharedFlowAlias: MutableSharedFlow<MenuViewModel.Effect> = sharedFlow
}
