package ordertracking.ui;

import android.content.res.Resources;

import fr.quarevan.app.ui.module.ordertracking.BookingTrackingMapper;

import icon.VehicleIconMapper;

import mapper.DeleteMessageMapper;
import mapper.DeleteMessageMapperProvider;
import mapper.MainInfoMapper;
import mapper.TaxiUiMapper;
import mapper.TaxiUiMapperProvider;

/**
 * Each get builds a new BookingTrackingMapper. The VehicleIconMapper is created here, not
 * injected, and the argument order must match the mapper's constructor.
 */
public final class OrderTrackingViewModelProvider implements Vb.e_2 {
    public final Vb.i_2 resourcesProvider;
    public final TaxiUiMapperProvider settingsProvider;
    public final DeleteMessageMapperProvider configProvider;
    public final Vb.f_2 argsProvider;

    public OrderTrackingViewModelProvider(Vb.i_2 contextProvider, TaxiUiMapperProvider taxiUiMapperProvider, DeleteMessageMapperProvider deleteMessageMapperProvider, Vb.f_2 instanceHolder) {
        this.resourcesProvider = contextProvider;
        this.settingsProvider = taxiUiMapperProvider;
        this.configProvider = deleteMessageMapperProvider;
        this.argsProvider = instanceHolder;
    }

    @Override
    public final Object get() {
        Resources resources = (Resources) this.resourcesProvider.get();
        TaxiUiMapper taxiUiMapper = (TaxiUiMapper) this.settingsProvider.get();
        VehicleIconMapper vehicleIconMapper = new VehicleIconMapper();
        DeleteMessageMapper deleteMessageMapper = (DeleteMessageMapper) this.configProvider.get();
        // The value in argsProvider.b is cast to MainInfoMapper.Factory, so a value of any other
        // type throws ClassCastException here.
        Object obj = this.argsProvider.b;
        return new BookingTrackingMapper(resources, taxiUiMapper, vehicleIconMapper, deleteMessageMapper, (MainInfoMapper.Factory) obj);
    }
}
