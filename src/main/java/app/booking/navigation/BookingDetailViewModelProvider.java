package app.booking.navigation;

import android.content.res.Resources;

import fr.quarevan.app.ui.module.booking.detail.BookingDetailUiMapper;

import app.injection3.BookingClaimFlagFactory;

/**
 * Builds a new BookingDetailUiMapper on every get() call, from the args and resources providers.
 */
public final class BookingDetailViewModelProvider implements Vb.e_2 {
    public final Vb.f_2 argsProvider;
    public final Vb.i_2 resourcesProvider;


    public BookingDetailViewModelProvider(Vb.f_2 argsProvider, Vb.i_2 resourcesProvider) {
        this.argsProvider = argsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        // The cast fails with ClassCastException if field b holds another type.
        bookingui.MainInfoMapper.MainInfoMapperFactory mapperFactory = (bookingui.MainInfoMapper.MainInfoMapperFactory) argsProvider.b;
        Resources resources = (Resources) resourcesProvider.get();
        BookingClaimFlagFactory.InstanceHolder.INSTANCE.get();
        boolean isOnBusinessBooking = Boolean.TRUE;
        return new BookingDetailUiMapper(mapperFactory, resources, isOnBusinessBooking);
    }
}
