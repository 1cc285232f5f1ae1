package booking

import app.data.mapper.BookingMapper
import app.log.Logger
import dagger.internal.Factory
import javax.inject.Provider
import mapper.BookingMapperProvider

/** The ride options' mapper factory under the name InteractorFactory gives it: [BookingMapperProvider]. */
class BookingMapperFactory(
    loggerProvider: Provider<Logger>,
) : Factory<BookingMapper> by BookingMapperProvider(loggerProvider)
