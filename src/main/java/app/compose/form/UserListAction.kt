package app.compose.form

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** The accessibility description of a text field: its [placeholder], when it has one. */
class UserListAction(private val placeholder: String?) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (placeholder != null) {
            receiver.contentDescription = placeholder
        }
    }
}
