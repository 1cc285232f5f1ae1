package app.ui.kiosk

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.download.Category

/**
 * Keys by name (a category has no other id), so each distinct name gives its own key.
 */
public val category: (Category) -> Any? = { it.name }


// Sets nothing, so clearAndSetSemantics leaves no semantics.
public val designer: SemanticsPropertyReceiver.() -> Unit = {
}
