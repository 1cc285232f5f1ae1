package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog

@Suppress("UNCHECKED_CAST")
private fun emit(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

/** A dialog that calls [onDismiss] when it is dismissed (restarted through DialogSwitchLambda's kind 0). */
fun DialogContent(changed: Int, composer: Composer, onDismiss: () -> Unit) =
    emit(composer, changed) { Dialog(onDismissRequest = onDismiss) {} }
