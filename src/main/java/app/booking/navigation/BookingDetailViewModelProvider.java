/*
 * Dagger factory that builds a new BookingDetailUiMapper on each get(). It combines the mapper
 * factory from argsProvider, Android Resources from resourcesProvider, and the current boolean
 * from BookingClaimFlagFactory.BookingClaimHolder.
 */
package app.booking.navigation;

import android.content.res.Resources;

import fr.quarevan.app.ui.module.booking.detail.BookingDetailUiMapper;

import app.injection3.BookingClaimFlagFactory;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class BookingDetailViewModelProvider implements Factory<Object> {
    public final InstanceFactory<?> argsProvider;
    public final Provider<?> resourcesProvider;


    public BookingDetailViewModelProvider(InstanceFactory<?> argsProvider, Provider<?> resourcesProvider) {
        this.argsProvider = argsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        // Both providers are wildcard-typed, so these casts are unchecked at compile time and
        // throw ClassCastException if a provider yields another type.
        maininfo.MainInfoMapper.MainInfoMapperFactory mapperFactory = (maininfo.MainInfoMapper.MainInfoMapperFactory) argsProvider.get();
        Resources resources = (Resources) resourcesProvider.get();
        // Read on every get(), so each mapper keeps the flag value seen when it was created.
        boolean isOnBusinessBooking = BookingClaimFlagFactory.BookingClaimHolder.getInstance().get();
        return new BookingDetailUiMapper(mapperFactory, resources, isOnBusinessBooking);
    }
}
