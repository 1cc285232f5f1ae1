package app.ui.kiosk

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.download.Category

/**
 * Keys by id, so each distinct id gives its own key.
 */
public val category: (Category) -> Any? = { it.id }


// Sets nothing, so clearAndSetSemantics leaves no semantics.
public val designer: SemanticsPropertyReceiver.() -> Unit = {
}
