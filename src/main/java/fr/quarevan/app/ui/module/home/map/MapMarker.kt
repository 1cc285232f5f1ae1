package fr.quarevan.app.ui.module.home.map

import androidx.annotation.DrawableRes
import app.model.Coordinates
import java.time.ZonedDateTime

/** One thing the home map draws at a [position]: a POI, a favourite, a taxi or an order address. */
sealed class MapMarker {
    abstract val id: String
    abstract val position: Coordinates

    sealed class Icon {
        data class Drawable(@DrawableRes val resId: Int) : Icon()
    }

    data class Poi(override val id: String, override val position: Coordinates, val icon: Icon) : MapMarker()

    /** A saved address of the user; [favoriteId] is the id of that address. */
    data class Favorite(
        override val id: String,
        override val position: Coordinates,
        val icon: Icon,
        val favoriteId: String,
    ) : MapMarker()

    /** A taxi around, turned by [rotation] degrees. */
    data class Taxi(override val id: String, override val position: Coordinates, val rotation: Float) : MapMarker()

    /** A marker that carries a label beside it, placed at [labelPosition]. */
    sealed class Pointer : MapMarker() {
        abstract val title: String
        abstract val contentDescription: String?
        abstract val labelPosition: LabelPosition

        enum class LabelPosition { LEFT, TOP_LEFT, BOTTOM_LEFT, TOP, BOTTOM, TOP_RIGHT, RIGHT, BOTTOM_RIGHT }

        interface Subtitled {
            val subtitle: String?
        }

        interface Described {
            val description: String?
        }
    }

    /** The pick-up or the drop-off of the order being put together. */
    sealed class OrderAddress : Pointer() {
        data class PickUp(
            override val id: String,
            override val position: Coordinates,
            override val title: String,
            override val subtitle: String?,
            override val contentDescription: String?,
            override val labelPosition: LabelPosition,
        ) : OrderAddress(), Pointer.Subtitled

        /** [arrival]: when the ride should reach it, if known. */
        data class DropOff(
            override val id: String,
            override val position: Coordinates,
            override val title: String,
            override val description: String?,
            override val contentDescription: String?,
            override val labelPosition: LabelPosition,
            val arrival: ZonedDateTime?,
        ) : OrderAddress(), Pointer.Described
    }
}
