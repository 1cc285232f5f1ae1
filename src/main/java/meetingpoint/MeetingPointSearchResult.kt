package meetingpoint

import android.os.Parcelable
import androidx.annotation.StringRes
import app.model.Destination
import kotlinx.parcelize.Parcelize

/**
 * A meeting point of a POI as the meeting-point picker shows it and gives it back: [Found] is one
 * of the POI's meeting points, with the transport-number fields when the ride needs them
 * ([Found.details]); [Transport] is one given back with the flight or train the user comes by.
 */
sealed class MeetingPointSearchResult : Parcelable {
    abstract val id: String

    abstract fun label(): String

    /** Whether the card shows the meeting point's pin. */
    abstract fun hasIcon(): Boolean

    /** Whether the transport-number fields show: the card is then the selected one. */
    abstract fun isDetailed(): Boolean

    @Parcelize
    data class Found(
        override val id: String,
        val name: String,
        val details: TransportDetails?,
        val isSelected: Boolean = false,
        val transportNumber: String? = null,
        val secondaryTransportNumber: String? = null,
    ) : MeetingPointSearchResult() {
        override fun label() = name
        override fun hasIcon() = true
        override fun isDetailed() = isSelected && details != null
    }

    @Parcelize
    data class Transport(
        override val id: String,
        val name: String,
        val information: Destination.OnPoi.TransportInformation,
    ) : MeetingPointSearchResult() {
        val number: String get() = information.number
        val origin: String? get() = information.origin
        override fun label() = name
        override fun hasIcon() = false
        override fun isDetailed() = false
    }

    /** The transport-number fields: the first one's title and the longest number each takes. */
    @Parcelize
    data class TransportDetails(
        @StringRes val title: Int,
        val primaryNumber: Int,
        val secondaryNumber: Int,
    ) : Parcelable
}
