/*
 * Turns the view model's internal content state into the BookingUiModel that the booking detail
 * screen draws. It reads the booking from state.bookingInfo and builds the main info and details
 * models through a MainInfoMapper created once at construction. It then picks the action buttons
 * from the booking state: ended rides, rides with a taxi assigned and all other rides each get
 * their own list. Every button is an ActionItemUiModel with text from resources, paired with the
 * BookingDetailEvent it sends, so a disabled button still carries its event.
 */
package fr.quarevan.app.ui.module.booking.detail

import action.ActionItemUiModel
import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.booking.detail.BookingDetailEvent.CallAction
import fr.quarevan.app.ui.module.booking.detail.BookingDetailEvent.DeclareLostProperty
import fr.quarevan.app.ui.module.booking.detail.BookingDetailEvent.Edit
import fr.quarevan.app.ui.module.booking.detail.BookingDetailEvent.RateTrip
import fr.quarevan.app.ui.module.booking.detail.BookingDetailEvent.Reclamation
import fr.quarevan.app.ui.module.booking.detail.BookingDetailEvent.SeeOnMap
import fr.quarevan.app.ui.module.booking.detail.BookingDetailState.BookingActionUiModel
import fr.quarevan.app.ui.module.booking.detail.BookingDetailState.BookingUiModel
import maininfo.MainInfoMapper
import maininfo.MainInfoMapper.MainInfoContext
import maininfo.isBooker
import app.model.Booking
import waitingoption.IsWaitingOptionEnabled

/**
 * reclamationEnabled is fixed for each instance and decides whether ended rides offer a
 * reclamation button at all, not only whether that button is enabled.
 */
class BookingDetailUiMapper(
    mainInfoMapperFactory: MainInfoMapper.MainInfoMapperFactory,
    val resources: Resources,
    private val reclamationEnabled: Boolean,
) {
    /**
     * Created once with quote data and the booking details context, then reused by every call to
     * toBookingUiModel for both the main info and the details model.
     */
    private val mainInfoMapper: MainInfoMapper =
        mainInfoMapperFactory.create(
            withQuoteData = true,
            context = MainInfoContext.BOOKING_DETAILS,
        )

    /**
     * Only the text, enabled flag and icon vary. Both text colours are the same fixed values for
     * every button, and the text is resolved through resources each time a button is built.
     */
    private fun createActionItem(
        @DrawableRes iconRes: Int,
        @StringRes textRes: Int,
        enabled: Boolean,
    ): ActionItemUiModel = ActionItemUiModel(
        text = resources.getString(textRes),
        enabled = enabled,
        iconRes = iconRes,
        enabledTextColorRes = 2130968920,
        disabledTextColorRes = 2130968909,
    )

    /**
     * Returns null while the state holds no booking info. Otherwise it builds the whole model in
     * one pass with nothing cached, so it can run again on every state change.
     */
    fun toBookingUiModel(
        state: BookingDetailViewModel.InternalContentState,
    ): BookingUiModel? = state
        .bookingInfo
        ?.let { mainBooking ->
            val bookingDetail = mainBooking.bookingDetail
            val booking = bookingDetail.booking
            val user = state.user
            // A missing user counts as not a booker, so the main info mapper then receives true as
            // its second argument.
            val isBooker = user?.isBooker ?: false
            val title = resources.getString(R.string.main_header_title_booking_detail)
            // True only for the pending payment-info response. Any other response, or null, leaves
            // editing allowed only when the booking has no payment.
            val isPaymentPending =
                state.waitingOptionResponse is IsWaitingOptionEnabled.PaymentInfoState.PaymentInfoPending
            val bookingId = booking.id
            val departureWalkingGuide = state.departureWalkingGuideMeetingPointId
            val mainInfo = mainInfoMapper.toMainInfo(
                mainBooking,
                !isBooker,
                departureWalkingGuide,
            )
            val contactDriver = booking.driverPhone
            // Built before the branch because both the ended list and the taxi list use it. A null
            // driver phone disables the button, and orEmpty() still gives the event a non-null
            // string.
            val contactDriverAction = createActionItem(
                R.drawable.vector_ic_phone,
                R.string.calling_button_call_driver,
                contactDriver != null,
            ).let {
                BookingActionUiModel(
                    CallAction.Driver(contactDriver.orEmpty()),
                    it,
                )
            }
            // Used only by the taxi-assigned list, with the same null handling as the driver
            // button.
            val contactAssistance = booking.clientServicePhone

            val contactAssistanceAction = createActionItem(
                R.drawable.vector_ic_help,
                R.string.calling_button_call_assistance,
                contactAssistance != null,
            ).let {
                BookingActionUiModel(
                    CallAction.Assistance(contactAssistance.orEmpty()),
                    it,
                )
            }
            // Shared by the taxi-assigned list and the not-yet-assigned list, and enabled directly
            // from booking.isCancelable.
            val removeBookingAction = createActionItem(
                R.drawable.ic_bin,
                R.string.tour_label_delete_booking,
                booking.isCancelable,
            ).let {
                BookingActionUiModel(BookingDetailEvent.Remove, it)
            }
            // The ended states are tested before the taxi, so an ended ride gets this list even
            // with a taxi still attached.
            val actionItems = when (booking.state) {
                // the ended states, FINISHED among them
                Booking.BookingState.FINISHED, Booking.BookingState.CANCELLED, Booking.BookingState.NO_SHOW,
                Booking.BookingState.NO_TAXI, Booking.BookingState.ERROR, Booking.BookingState.UNKNOWN -> {
                    // Needs both a non-empty lost property email and isFinished. For example, a
                    // CANCELLED booking with an email set stays disabled unless isFinished is
                    // true.
                    val declareLostPropertyAction = createActionItem(
                        R.drawable.ic_lose_object,
                        R.string.calling_button_name_lodt_property,
                        bookingDetail.lostPropertyEmail.isNotEmpty() &&
                            booking.isFinished,
                    ).let {
                        BookingActionUiModel(DeclareLostProperty, it)
                    }
                    // When the flag is off this is null and listOfNotNull below drops it, so ended
                    // rides show three buttons instead of four.
                    val reclamationAction = if (reclamationEnabled) {
                        createActionItem(
                            R.drawable.ic_call_reclamation,
                            R.string.calling_button_name_reclamation,
                            bookingDetail.reclamationEmail.isNotEmpty(),
                        ).let {
                            BookingActionUiModel(Reclamation, it)
                        }
                    } else {
                        null
                    }
                    // Enabled only when driverRating is non-null.
                    val rateTheTripAction = createActionItem(
                        R.drawable.vector_ic_star_filled,
                        R.string.calling_button_name_tv_tooltip_rate_trip,
                        booking.driverRating != null,
                    ).let {
                        BookingActionUiModel(RateTrip, it)
                    }
                    // The list order is the display order: driver, lost property, reclamation,
                    // rate.
                    listOfNotNull(
                        contactDriverAction,
                        declareLostPropertyAction,
                        reclamationAction,
                        rateTheTripAction,
                    )
                }

                else -> when {
                    // Reached only for PENDING, BOOKED, UNASSIGNED, ASSIGNED and ABOARD, because
                    // the ended states are caught by the branch above.
                    booking.taxiAssigned -> {
                        // Enabled for completed bookings or non-active booking states; PENDING
                        // through ABOARD disable it unless the booking is completed.
                        val isSeeOnMapEnabled =
                            if (booking.isFinished) {
                                true
                            } else {
                                when (booking.state) {
                                    Booking.BookingState.FINISHED,
                                    Booking.BookingState.CANCELLED,
                                    Booking.BookingState.NO_TAXI,
                                    Booking.BookingState.NO_SHOW,
                                    Booking.BookingState.ERROR,
                                    Booking.BookingState.UNKNOWN,
                                    -> true

                                    else -> false
                                }
                            }
                        val seeAddressesAction = createActionItem(
                            R.drawable.ic_equalizer,
                            R.string.calling_button_name_see_on_map,
                            isSeeOnMapEnabled,
                        ).let {
                            BookingActionUiModel(SeeOnMap, it)
                        }
                        // Four buttons in this order: assistance, driver, see on map, remove. None
                        // of them is null here, so all four are kept.
                        listOfNotNull(
                            contactAssistanceAction,
                            contactDriverAction,
                            seeAddressesAction,
                            removeBookingAction,
                        )
                    }

                    else -> {
                        // For example, an editable booking with a payment set and a non-pending
                        // response gives false, while the same booking with no payment gives true.
                        val isEditEnabled =
                            booking.isEditable && (booking.payment == null || isPaymentPending)
                        val editBookingAction = createActionItem(
                            R.drawable.vector_ic_edit,
                            R.string.tour_label_edit_booking,
                            isEditEnabled,
                        ).let {
                            BookingActionUiModel(Edit, it)
                        }
                        // Bookings without a taxi show only edit and remove, with no call buttons.
                        listOf(
                            editBookingAction,
                            removeBookingAction,
                        )
                    }
                }
            }

            // Open states put the taxi section first. Because every constant is listed and there
            // is no else, the compiler rejects this `when` if a state is added to
            // Booking.BookingState.
            val isHeaderFirstAndOpen = when (booking.state) {
                Booking.BookingState.FINISHED,
                Booking.BookingState.CANCELLED,
                Booking.BookingState.NO_TAXI,
                Booking.BookingState.NO_SHOW,
                Booking.BookingState.ERROR,
                Booking.BookingState.UNKNOWN,
                -> false

                Booking.BookingState.PENDING,
                Booking.BookingState.BOOKED,
                Booking.BookingState.UNASSIGNED,
                Booking.BookingState.ASSIGNED,
                Booking.BookingState.ABOARD,
                -> true
            }
            // The details model is built from the raw booking and the vehicle price held in the
            // state, separately from mainInfo.
            BookingUiModel(
                bookingId = bookingId,
                title = title,
                mainInfo = mainInfo,
                actions = actionItems,
                isTaxiDisplayedFirst = isHeaderFirstAndOpen,
                bookingDetailsUiModel = mainInfoMapper.toBookingDetailsUiModel(booking, state.vehiclePrice),
            )
        }
}
