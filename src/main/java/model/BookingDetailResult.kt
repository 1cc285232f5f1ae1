package model

import app.model.BookingDetail

/** A booking's detail as loaded again after an order (app.g7connect.TrackBookingValidationLambda). */
data class BookingDetailResult(val bookingDetail: BookingDetail)
