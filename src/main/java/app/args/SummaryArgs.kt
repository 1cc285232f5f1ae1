package app.args

import android.os.Parcelable
import app.model.AddressDetails
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * What the ride summary dialog shows, under the "args" key: the cancellation information of a
 * count range ([Simple]), a ride with or without its figures ([Ride]), or an order's cancellation
 * ([Other]).
 */
sealed class SummaryArgs : Parcelable {

    @Parcelize
    data class Simple(val minValue: Int, val maxValue: Int) : SummaryArgs()

    sealed class Ride : SummaryArgs() {
        abstract val start: ZonedDateTime
        abstract val end: ZonedDateTime
        abstract val pickupAddress: Address?
        abstract val destinationAddress: Address?
        abstract val stopAddress: Address?

        @Parcelize
        data class Empty(
            override val start: ZonedDateTime,
            override val end: ZonedDateTime,
            override val pickupAddress: Address?,
            override val destinationAddress: Address?,
            override val stopAddress: Address?,
        ) : Ride()

        @Parcelize
        data class Detailed(
            override val start: ZonedDateTime,
            override val end: ZonedDateTime,
            override val pickupAddress: Address?,
            override val destinationAddress: Address?,
            override val stopAddress: Address?,
            val price: Double,
            val passengerCount: Int,
            val distance: Float?,
            val durationStart: ZonedDateTime,
            val durationEnd: ZonedDateTime,
        ) : Ride()
    }

    @Parcelize
    data object Other : SummaryArgs()

    /** An address of the ride. */
    @Parcelize
    data class Address(val data: AddressDetails) : Parcelable
}
