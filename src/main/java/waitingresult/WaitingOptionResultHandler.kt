package waitingresult

import app.model.BookingInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import waitingoption.WaitingOptionResultViewModel

/** Hands the waiting-option picker's results to a view model while its [scope] lives. */
class WaitingOptionResultHandler {

    fun observe(
        scope: CoroutineScope,
        resultViewModel: WaitingOptionResultViewModel,
        onSelected: (BookingInfo) -> Unit,
        onCancelled: (() -> Unit)?,
    ) {
        scope.launch {
            resultViewModel.results.collect { result ->
                when (result) {
                    is WaitingOptionResultViewModel.Result.Selected -> result.waitingOption?.let(onSelected)
                    WaitingOptionResultViewModel.Result.Cancelled -> onCancelled?.invoke()
                }
            }
        }
    }
}
