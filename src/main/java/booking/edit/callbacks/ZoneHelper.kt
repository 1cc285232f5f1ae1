package booking.edit.callbacks

import app.model.FavoriteKey
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The address search's pick-up, launched by BrilaNoResultHandler: it becomes the edition's pick-up. */
class ZoneHelper(
    private val viewModel: BrilaNoViewModel,
    private val favoriteKey: FavoriteKey,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { viewModel.onAddressSelected(favoriteKey, false) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** The address search's drop-off, launched by BrilaNoResultHandler: it becomes the edition's drop-off. */
class SettingsViewModel(
    private val viewModel: BrilaNoViewModel,
    private val favoriteKey: FavoriteKey,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { viewModel.onAddressSelected(favoriteKey, true) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
