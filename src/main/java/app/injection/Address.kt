package app.injection

import app.log.Logger
import app.service.BookingRepository
import app.service.PlacesService
import app.service.UserAuthRepository
import brand.AppBrand
import database.Dispatcher

/** The product of [ViewModelFactory]: the logger, brand, user and booking repositories, places service and notifications' dispatcher it was built with. Nothing reads it yet. */
class Address(
    val logger: Logger,
    val brand: AppBrand,
    val accountDataSource: UserAuthRepository,
    val bookingRepository: BookingRepository,
    val placesService: PlacesService,
    val dispatcher: Dispatcher,
)
