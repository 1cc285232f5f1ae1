package mapper

import app.data.mapper.AvailabilityMapper
import app.data.mapper.BookingMapper
import app.data.mapper.PoiTypeMapper
import app.log.Logger
import dagger.internal.Factory
import data.db.mapper.AvailabilityDbMapper
import data.db.mapper.OptionDbMapper
import data.db.mapper.PoiTypeDbMapper
import javax.inject.Provider
import tws.StringDelimitedListMapper

/** Each get builds a new BookingMapper, its option and availability mappers sharing one list mapper. */
class BookingMapperProvider(private val loggerProvider: Provider<Logger>) : Factory<BookingMapper> {
    override fun get(): BookingMapper {
        val stringDelimitedListMapper = StringDelimitedListMapper()
        return BookingMapper(
            OptionDbMapper(PoiTypeDbMapper(), stringDelimitedListMapper),
            PoiTypeMapper(),
            stringDelimitedListMapper,
            AvailabilityDbMapper(loggerProvider.get()),
            AvailabilityMapper(),
        )
    }
}
