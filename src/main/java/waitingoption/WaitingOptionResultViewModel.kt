package waitingoption

import androidx.lifecycle.ViewModel
import app.model.BookingInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Shared between the waiting-option picker and the screens that open it: the picker [post]s the
 * option chosen (null: none), or [cancel]s.
 */
class WaitingOptionResultViewModel : ViewModel() {

    sealed class Result {
        data class Selected(val waitingOption: BookingInfo?) : Result()
        data object Cancelled : Result()
    }

    private val mutableResults = MutableSharedFlow<Result>(extraBufferCapacity = 1)
    val results: SharedFlow<Result> = mutableResults.asSharedFlow()

    fun post(waitingOption: BookingInfo?) {
        mutableResults.tryEmit(Result.Selected(waitingOption))
    }

    /** The picker's request: hand [option] back to the screen that opened it. */
    data class ReturnSelectedOption(val option: BookingInfo)

    fun execute(request: ReturnSelectedOption) = post(request.option)

    fun cancelSelection() = cancel()

    fun cancel() {
        mutableResults.tryEmit(Result.Cancelled)
    }
}
