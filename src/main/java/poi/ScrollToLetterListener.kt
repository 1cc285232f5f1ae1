package poi

import header.PickCityCellUiModel

/** Scrolls the city list to the first city whose name starts with the tapped letter. */
class ScrollToLetterListener(private val fragment: PoiFragment) : (Char) -> Unit {
    override fun invoke(letter: Char) {
        // Matches the first character ignoring case, and skips cities with empty names.
        val index = fragment.adapter.getCurrentList()
            .indexOfFirst { item -> item is PickCityCellUiModel.City && item.city.name.isNotEmpty() && item.city.name[0].equals(letter, ignoreCase = true) }
        if (index >= 0) fragment.binding.cityList.scrollToPosition(index)
    }
}
