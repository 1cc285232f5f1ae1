/*
 * Injection factory that builds a new RatingInfoMapper on each get from four untyped providers. It
 * casts their results to a CurrencyFormatter, Resources and two DateTimeFormatters.
 */
package app.ui.rating;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.format.CurrencyFormatter;

import fr.quarevan.app.ui.module.booking.rating.RatingInfoMapper;

import java.time.format.DateTimeFormatter;

public final class RatingInfoProvider implements Factory {
    public final Provider currencyFormatterProvider;
    public final Provider dateFormatterProvider;
    public final Provider resourcesProvider;
    public final Provider timeFormatterProvider;

    public RatingInfoProvider(Provider contextProvider, Provider provider, Provider provider2, Provider provider3) {
        this.currencyFormatterProvider = contextProvider;
        this.resourcesProvider = provider;
        // The date and time formatter providers share a type, so only position tells them apart:
        // the third constructor argument feeds dates and the fourth feeds times.
        this.dateFormatterProvider = provider2;
        this.timeFormatterProvider = provider3;
    }

    @Override
    public final Object get() {
        return new RatingInfoMapper((CurrencyFormatter) this.currencyFormatterProvider.get(), (Resources) this.resourcesProvider.get(), (DateTimeFormatter) this.dateFormatterProvider.get(), (DateTimeFormatter) this.timeFormatterProvider.get());
    }
}
