package app.listing

import androidx.annotation.DrawableRes

/** The rows of the search's panels. */
sealed class Listing {
    /** A row of the POI panel: a POI's id and name (icon and subtitle optional). */
    data class PoiItem(
        val id: String,
        @DrawableRes val iconRes: Int?,
        val title: String,
        val subtitle: String?,
        val type: Type,
    ) : Listing() {
        enum class Type { POI }
    }
}
