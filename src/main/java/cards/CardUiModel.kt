package cards

import androidx.annotation.DrawableRes

/**
 * What [CardContent] shows: an upper-cased [label] over a [title], an optional [illustration] at
 * the end of the row, and when a tap on the card counts ([clickBehavior]).
 */
data class CardUiModel(
    val label: String,
    val title: String,
    val illustration: Illustration?,
    val clickBehavior: ClickBehavior,
) {
    enum class ClickBehavior {
        /** The card is always clickable. */
        Always,

        /** The card is clickable only while its label or title is cut off. */
        WhenOverflowing,
    }

    sealed class Illustration {
        /** A drawable of the app. */
        data class Local(@DrawableRes val resId: Int) : Illustration()

        /** A picture loaded from [url]. */
        data class Remote(val url: String) : Illustration()
    }
}
