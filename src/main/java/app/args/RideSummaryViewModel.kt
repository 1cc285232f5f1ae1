/*
 * Builds the Booking shown on a summary page from the SummaryArgs given to the assisted Factory,
 * and closes the page on its one action. uiState gets its value once, in the initializer, by
 * branching on the SummaryArgs subtype: Simple and Other use fixed texts, while Ride also fills a
 * date range, detail rows and an address body. In that body, each of the pickup, destination and
 * stop addresses falls back to an unspecified-address text when null. A price note follows only
 * for a Detailed price above zero, and a manual note only when Detailed has a distance.
 */
package app.args

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import event.AddressListEvent
import app.log.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import fr.quarevan.app.R
import kotlin.math.abs
import kotlin.math.roundToInt

class RideSummaryViewModel @AssistedInject constructor(
    @Assisted args: SummaryArgs,
    uiMapper: BookingsUiMapper,
    logger: Logger,
) : BaseViewModel<Unit, AddressListEvent>(logger) {
    /**
     * Callers pass only the SummaryArgs; the mapper and logger come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(args: SummaryArgs): RideSummaryViewModel
    }

    /**
     * The value is set once during construction and never updated by this class; with(uiMapper)
     * makes the mapper the receiver for unqualified calls inside the block.
     */
    val uiState = MutableLiveData<Booking>().apply { value = with(uiMapper) {
        val resources: Resources = uiMapper.resources
        // Ride covers both Empty and Detailed; Empty gets no item rows and never gets the price or
        // manual note.
        when (args) {
            is SummaryArgs.Simple -> Booking(
                title = resources.getString(R.string.booking_cancellation_reasons_title),
                header = Booking.AddressListItem(
                    title = resources.getString(R.string.common_from),
                    subtitle = when (args.minValue) {
                        // When minValue equals maxValue the one-value string is used, e.g. min 3
                        // and max 3; min 2 and max 5 give the two-value range string.
                        args.maxValue ->  resources.getString(R.string.booking_cancellation_reason_trip_subtitle, BookingsUiMapper.format(args.minValue))
                        else -> resources.getString(R.string.booking_cancellation_reason_trips_subtitle, BookingsUiMapper.format(args.minValue), BookingsUiMapper.format(args.maxValue))
                    }
                ),
                subtitle = resources.getString(R.string.booking_cancellation_subtitle),
                body = resources.getString(R.string.booking_cancellation_body)
            )

            is SummaryArgs.Ride -> Booking(
                title = resources.getString(R.string.common_trip),
                header = Booking.AddressListItem(
                    title = resources.getString(R.string.common_date),
                    subtitle = formatRange(args.start, args.end)
                ),
                subtitle = resources.getString(R.string.user_bookings_details_title),
                items = when(args) {
                    is SummaryArgs.Ride.Empty -> emptyList()
                    is SummaryArgs.Ride.Detailed -> buildList {
                        // The price line is only shown for a non-zero price
                        if (!(abs(0.0 - args.price) < 1e-7))
                            // Added only when the price differs from zero by at least 1e-7, so a
                            // negative price still gets this row but not the body's price note;
                            // the price is rounded to the nearest Int, so 12.6 shows as 13.
                            add(Booking.AddressListItem(
                                title = resources.getString(R.string.user_bookings_details_passenger_item_title, args.passengerCount),
                                subtitle = resources.getString(R.string.common_number_format, BookingsUiMapper.format(args.price.roundToInt())
                                )
                            ))
                        // A null distance adds no row; otherwise the value is truncated to an Int,
                        // so 4.9 shows as 4.
                        args.distance?.let {
                            add(Booking.AddressListItem(
                                title = resources.getString(R.string.common_distance),
                                subtitle = resources.getString(R.string.common_number_format, BookingsUiMapper.format(it.toDouble().toInt()))
                            ))
                        }
                        // Always added, so a Detailed list holds one to three rows.
                        add(Booking.AddressListItem(
                            title = resources.getString(R.string.common_duration),
                            subtitle = formatRange(args.durationStart, args.durationEnd)
                        ))
                    }
                },
                body = "${resources.getString(
                    R.string.booking_details_addresses_format,
                    args.pickupAddress?.let { addressFormatter.format(it.data) } ?: resources.getString(R.string.common_address_unspecified),
                    args.destinationAddress?.let { addressFormatter.format(it.data) } ?: resources.getString(R.string.common_address_unspecified),
                    args.stopAddress?.let { addressFormatter.format(it.data) } ?: resources.getString(R.string.common_address_unspecified)
                )}${if ((args as? SummaryArgs.Ride.Detailed)?.price?.let { it > 0.0 } == true) resources.getString(R.string.booking_details_price_note) else ""}${
                    if ((args as? SummaryArgs.Ride.Detailed)?.distance != null) "\n\n${resources.getString(R.string.booking_details_manual)}" else ""
                }"
            )
            is SummaryArgs.Other -> Booking(
                title = resources.getString(R.string.booking_order_cancellation_title),
                header = null,
                subtitle = null,
                body = resources.getString(R.string.booking_order_cancellation_body)
            )
        }
    } }

    /** The summary page's "go on": the page leaves. */
    fun onAction(action: app.summary.Action) {
        when (action) {
            app.summary.Action.Navigate -> navigateBack()
        }
    }
}
