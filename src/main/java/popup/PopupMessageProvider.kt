package popup

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Messages to show to the user as a pop-up over whatever screen is open. The activity collects
 * [messages] and shows each one in a dialog; the latest message replaces an undelivered one.
 */
class PopupMessageProvider {

    private val mutableMessages = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val messages: SharedFlow<String> = mutableMessages.asSharedFlow()

    fun show(message: String) {
        mutableMessages.tryEmit(message)
    }
}
