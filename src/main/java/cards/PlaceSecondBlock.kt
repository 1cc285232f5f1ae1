package cards

import androidx.compose.ui.layout.Placeable

internal class PlaceSecondBlock(
    private val first: Placeable,
    private val second: Placeable,
    private val offset: Int
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Places second at x=16 over first, with its top offset px above the bottom of first.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            first.placeRelative(0, 0)
            // The action button is centred on the bottom edge of the card
            second.place(16, first.height - offset, 0f)
        }
    }
}
