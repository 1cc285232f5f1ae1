/*
 * Wraps the booking and follow REST endpoints for one account. Each method encodes the user's
 * login and password through the BasicAuth helper and passes that credential, the app key and the
 * account id into an API call. It runs the call through the request executor and turns the raw
 * response into app models with BookingDetailMapper and TaxiMapper. Besides the injected
 * collaborators no state is kept between calls, so the methods can be called in any order. Updates
 * go through a separate BookingApi with an XML-serialized body, and API errors from that call are
 * translated by the error mapper.
 */
package app.account

import api.ApiRequestExecutor
import api.BasicAuth
import app.error.ApiErrors
import app.error.ApiException
import app.error.ApiFailure
import app.error.ErrorResult as UpdateBookingException
import app.data.api2.BookingApi
import app.data.api2.FollowApi
import app.data.mapper.AcsErrorMapper
import app.data.mapper.BookingDetailMapper
import app.data.mapper.TaxiMapper
import app.model.Booking
import app.model.BookingWithToken
import app.model.FollowDetails
import app.model.Option
import app.model.PreOrderInfo
import app.model.User
import app.model.Vehicle2
import app.model.Version
import app.model.BookingInfo as WaitingOption
import app.model.booking.isAbo
import app.model.booking.isGp
import app.xml.toXmlString
import fr.quarevan.app.data.net.entity.booking.RestBooking
import fr.quarevan.app.data.net.entity.booking.RestCourse
import fr.quarevan.app.data.net.entity.booking.RestUpdateBookingRequest
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Holds two BookingApi instances: bookingApi serves the read calls and bookingApiHighTimeout is
 * used only by updateBooking.
 */
class BookingRepository(
    val bookingApi: BookingApi,
    private val followApi: FollowApi,
    private val bookingApiHighTimeout: BookingApi,
    val requestExecutor: ApiRequestExecutor,
    private val authorizationHelper: BasicAuth,
    private val mapper: BookingDetailMapper,
    private val updateBookingRestErrorMapper: AcsErrorMapper,
) {
    /**
     * Returns a single booking's detail together with its token. It throws ApiException when the
     * response holds no booking and ApiFailure when the booking carries no token.
     */
    suspend fun fetchBooking(bookingId: String, vehicles: List<Vehicle2>, allOptions: List<Option>, allWaitingOptions: List<WaitingOption>, user: User): BookingWithToken {
        val encodedCredentials = authorizationHelper.encode(user.login, user.password)
        val response = requestExecutor.executeOnce(bookingApi.getBookingState(encodedCredentials, user.appKey, user.accountId, bookingId))
        val booking = response.booking ?: run {
            throw ApiException("cannot found booking with id $bookingId")
        }
        // The options field is a semicolon-separated string, so "a;b" becomes ["a", "b"]. A null
        // field passes null to the vehicle lookup.
        val vehicle = BookingDetailMapper.findVehicle(booking, vehicles, booking.options?.split(";"))
        // The detail is built before the token is checked, so the mapper still runs when the token
        // is missing and the call then throws.
        return BookingWithToken(
            mapper.buildBookingDetail(booking, user, vehicle, allOptions, allWaitingOptions),
            booking.token ?: throw ApiFailure("Missing bookingToken")
        )
    }

    /**
     * Holds one page of history plus the token returned by the server, to be passed back as
     * bookingToken for the next page; the token may be null.
     */
    data class BookingHistoryPage(val bookings: List<Booking>, val newToken: String?)

    /**
     * page and itemPerPage are forwarded unchanged, and the two null arguments leave those
     * parameters of getBookingHistory unset.
     */
    suspend fun fetchBookingHistoryPage(user: User, itemPerPage: Int, page: Int, bookingToken: String?, vehicles: List<Vehicle2>, allOptions: List<Option>, allWaitingOptions: List<WaitingOption>): BookingHistoryPage {
        val encodedCredentials = authorizationHelper.encode(user.login, user.password)
        val response = requestExecutor.executeOnce(bookingApi.getBookingHistory(encodedCredentials, user.appKey, user.accountId, null, null, itemPerPage, page, bookingToken))
        /**
         * A missing bookings list yields an empty page rather than an error.
         */
        val bookings = response.bookings?.map { course: RestCourse ->
            mapper.toBookingDetail(course, user, vehicles, allOptions, allWaitingOptions)
        } ?: listOf()
        return BookingHistoryPage(bookings, response.token)
    }

    suspend fun fetchBookings(criteria: String, vehicles: List<Vehicle2>, allOptions: List<Option>, allWaitingOptions: List<WaitingOption>, user: User): List<Booking> {
        val encodedCredentials = authorizationHelper.encode(user.login, user.password)
        val response = requestExecutor.executeOnce(bookingApi.listBookings(encodedCredentials, user.appKey, user.accountId, criteria))
        // Unlike the history call, bookings is read here with no fallback for a missing list.
        return response.bookings.map { booking: RestBooking -> mapper.toBookingDetail(booking, user, vehicles, allOptions, allWaitingOptions) }
    }

    /**
     * Builds follow details for a trip: status flags, an optional driver, an optional position,
     * and the paid and cancelled flags.
     */
    suspend fun fetchFollow(tripId: String, user: User): FollowDetails {
        val encodedCredentials = authorizationHelper.encode(user.login, user.password)
        val response = requestExecutor.executeOnce(followApi.getFollow(encodedCredentials, user.appKey, user.accountId, tripId))
        // Pickup and created times must be ISO zoned date-times when present; a value that does
        // not parse makes ZonedDateTime.parse throw.
        return FollowDetails(
            FollowDetails.FollowFlags(
                status = BookingDetailMapper.parseStatus(response.details.status),
                taxiStatus = TaxiMapper.toTaxiStatus(response.details.taxiStatus),
                pickupTime = response.details.pickupTime?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_ZONED_DATE_TIME) },
                // -1 when no ETA is known
                eta = response.details.eta?.toInt() ?: -1,
                createdTime = response.details.createdTime?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_ZONED_DATE_TIME) }
            ),
            response.driver.takeIf { it != null && it.id != 0 }?.let {
                // A driver with id 0 counts as no driver, so driver info is null then as well as
                // when the driver is absent.
                FollowDetails.DriverInfo(
                    it.id, it.name, it.phone, it.photo
                )
            },
            response.position?.let {
                // Coordinates are null when the response has no position.
                FollowDetails.Coordinates(
                    it.latitude, it.longitude
                )
            },
            FollowDetails.Schedule2(
                response.flags.paid, response.flags.cancelled
            )
        )
    }

    /**
     * The declared exception is ErrorResult under an import alias. On success the function returns
     * the bookingId from the update response.
     */
    @Throws(UpdateBookingException::class)
    suspend fun updateBooking(user: User, preOrderInfo: PreOrderInfo, booking: Booking, editedProperties: Booking.EditedProperties, authenticationMode: Version?) = try {
        // Each edited value wins over the booking's current one: passenger note, coffee flag and
        // passenger fall back to the booking only when the edit is null. The brand is the
        // formatted authenticationMode when given, otherwise the mapper's brand code.
        requestExecutor
            .executeOnce(
                bookingApiHighTimeout.updateBooking(
                    auth = authorizationHelper.encode(user.login, user.password),
                    appKey = user.appKey,
                    accountId = user.accountId,
                    bookingId = booking.id,
                    course = RestUpdateBookingRequest(
                        bookingToken = preOrderInfo.token,
                        tripId = booking.tripId,
                        brand = authenticationMode?.format() ?: mapper.appBrand.code,
                        comment = mapper.commentMapper.toComment(
                            editedProperties.passengerNote ?: booking.comment,
                            editedProperties.withCoffee ?: booking.isCoffee
                        ),
                        passenger = (editedProperties.passenger ?: booking.passenger).let {
                            // Only the chosen passenger's name and phone are sent.
                            RestUpdateBookingRequest.Passenger(it.name, it.phone)
                        },
                        if (mapper.appBrand.isAbo) RestUpdateBookingRequest.ClubDetailsAbo(
                            booking.clubg7NotifyBy?.id,
                            booking.clubG7MaxWait?.id,
                            train = BookingDetailMapper.mapTrainDetails(booking, editedProperties),
                            flight = BookingDetailMapper.mapFlightDetails(booking, editedProperties),
                            idReservation = RestUpdateBookingRequest.ClubDetailsAbo.Reference(
                                idReservation = editedProperties.reference?.code
                            ),
                            idRide = null
                        ) else null,
                        if (mapper.appBrand.isGp) {
                            // For the Abo brand the club block above is always built, with idRide
                            // null. For the Gp brand the block is sent only when train or flight
                            // details exist; with neither, null is sent.
                            val train = BookingDetailMapper.mapTrainDetails(booking, editedProperties)
                            val flight = BookingDetailMapper.mapFlightDetails(booking, editedProperties)
                            if (train != null || flight != null) RestUpdateBookingRequest.ClubDetailsGp(
                                train = train,
                                flight = flight
                            ) else null
                        } else null
                    )
                        .let { mapper.serializer.toXmlString(it) }
                )
            )
            .bookingId
    } catch (e: ApiErrors.ApiError) {
        // Only ApiErrors.ApiError is caught. It is mapped together with the pre-order token and
        // the result is thrown, while other exceptions propagate unchanged.
        throw updateBookingRestErrorMapper.mapError(e, preOrderInfo.token)
    }
}
