package app.service

import app.model.BookingInfo
import app.model.Option

/**
 * The ride options and the waiting options the bookings are read against.
 */
interface RouteSource {
    /**
     * The declared type is ArrayList, not List, so the returned value is mutable through this
     * interface.
     */
    fun routes(): ArrayList<Option>
    fun alternativeRoutes(): ArrayList<BookingInfo>

}
