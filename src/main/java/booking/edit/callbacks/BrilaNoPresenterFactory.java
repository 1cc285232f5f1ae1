/*
 * Supplies the edit screen's UI mapper through dependency injection. The constructor stores seven
 * providers. Each get() pulls one value from each provider, casts it to the type BrilaNoUiMapper's
 * constructor expects, and builds a new mapper from them. Nothing is cached here, so every get()
 * asks all seven providers again and returns a fresh BrilaNoUiMapper.
 */
package booking.edit.callbacks;

import brand.AppBrand;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoUiMapper;
import app.data.mapper.BookingMapper;
import mapper.BookingMapperProvider;
import app.partner.timezone.PartnerTimeZoneWarning;
import timezone.PartnerTimeZoneWarningProvider;
import app.zone.TimeZoneDisplayMapper;
import zone.TimeZoneDisplayMapperProvider;

import android.content.res.Resources;

import java.time.format.DateTimeFormatter;

public final class BrilaNoPresenterFactory implements dagger.internal.Factory {
    public final dagger.internal.Provider resourcesProvider;
    public final BookingMapperProvider bookingMapper;
    public final dagger.internal.Provider currencyProvider;
    public final PartnerTimeZoneWarningProvider priceMapper;
    public final TimeZoneDisplayMapperProvider dateFormatterProvider;
    public final dagger.internal.Provider dateFormatter;
    public final dagger.internal.Provider timeFormatter;

    public BrilaNoPresenterFactory(dagger.internal.Provider resourcesProvider, BookingMapperProvider bookingMapper, dagger.internal.Provider currencyProvider, PartnerTimeZoneWarningProvider priceMapper, TimeZoneDisplayMapperProvider dateFormatterProvider, dagger.internal.Provider dateFormatter, dagger.internal.Provider timeFormatter) {
        this.resourcesProvider = resourcesProvider;
        this.bookingMapper = bookingMapper;
        this.currencyProvider = currencyProvider;
        this.priceMapper = priceMapper;
        this.dateFormatterProvider = dateFormatterProvider;
        this.dateFormatter = dateFormatter;
        this.timeFormatter = timeFormatter;
    }

    @Override
    public final Object get() {
        // The providers are raw, so these casts are unchecked until run time; a provider bound to
        // another type fails right here with ClassCastException.
        Resources resources = (Resources) this.resourcesProvider.get();
        BookingMapper bookingMapper = (BookingMapper) this.bookingMapper.get();
        // Go by the casts when rewiring, not the field names: currencyProvider yields the
        // AppBrand, priceMapper the PartnerTimeZoneWarning and dateFormatterProvider the
        // TimeZoneDisplayMapper.
        AppBrand currency = (AppBrand) this.currencyProvider.get();
        PartnerTimeZoneWarning priceMapper = (PartnerTimeZoneWarning) this.priceMapper.get();
        TimeZoneDisplayMapper dateFormatterProvider = (TimeZoneDisplayMapper) this.dateFormatterProvider.get();
        // Both formatters have the same type, so swapping dateFormatter and timeFormatter would
        // still compile; only their order in the constructor call below keeps them apart.
        DateTimeFormatter dateFormatter = (DateTimeFormatter) this.dateFormatter.get();
        DateTimeFormatter timeFormatter = (DateTimeFormatter) this.timeFormatter.get();
        // The argument order must match BrilaNoUiMapper's constructor, and each value is the one
        // fetched just above in field order.
        return new BrilaNoUiMapper(resources, bookingMapper, currency, priceMapper, dateFormatterProvider, dateFormatter, timeFormatter);
    }
}
