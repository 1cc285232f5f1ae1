/*
 * A text callback that stores each new value in a Compose state, so composables reading it
 * recompose.
 */
package booking.edit.callbacks

import androidx.compose.runtime.MutableState

class TextStateSetter(
    val state: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(newText: String) {
        state.value = newText
    }
}
