/*
 * Dagger factory whose get assembles a new BookingTrackingMapper on every call. It uses Resources,
 * a TaxiUiMapper and a DeleteMessageMapper from three providers, a newly constructed
 * VehicleIconMapper, and a MainInfoMapper.MainInfoMapperFactory from an InstanceFactory. Nothing
 * is cached, so two get calls return two separate mappers.
 */
package ordertracking.ui;

import android.content.res.Resources;

import fr.quarevan.app.ui.module.ordertracking.BookingTrackingMapper;

import icon.VehicleIconMapper;

import mapper.DeleteMessageMapper;
import mapper.DeleteMessageMapperProvider;
import maininfo.MainInfoMapper;
import mapper.TaxiUiMapper;
import mapper.TaxiUiMapperProvider;

public final class OrderTrackingViewModelProvider implements dagger.internal.Factory {
    public final dagger.internal.Provider resourcesProvider;
    public final TaxiUiMapperProvider settingsProvider;
    public final DeleteMessageMapperProvider configProvider;
    public final dagger.internal.InstanceFactory argsProvider;

    public OrderTrackingViewModelProvider(dagger.internal.Provider contextProvider, TaxiUiMapperProvider taxiUiMapperProvider, DeleteMessageMapperProvider deleteMessageMapperProvider, dagger.internal.InstanceFactory instanceHolder) {
        this.resourcesProvider = contextProvider;
        this.settingsProvider = taxiUiMapperProvider;
        this.configProvider = deleteMessageMapperProvider;
        this.argsProvider = instanceHolder;
    }

    @Override
    public final Object get() {
        // The providers are queried in a fixed order: resources, taxi mapper, delete-message
        // mapper, then args. If one throws, or its cast fails, the providers after it are not
        // queried.
        Resources resources = (Resources) this.resourcesProvider.get();
        TaxiUiMapper taxiUiMapper = (TaxiUiMapper) this.settingsProvider.get();
        // Constructed here instead of taken from a provider, so each mapper built gets its own
        // VehicleIconMapper.
        VehicleIconMapper vehicleIconMapper = new VehicleIconMapper();
        DeleteMessageMapper deleteMessageMapper = (DeleteMessageMapper) this.configProvider.get();
        // The value argsProvider holds is cast to MainInfoMapper.MainInfoMapperFactory, so a value of any other
        // type throws ClassCastException here.
        Object obj = this.argsProvider.get();
        return new BookingTrackingMapper(resources, taxiUiMapper, vehicleIconMapper, deleteMessageMapper, (MainInfoMapper.MainInfoMapperFactory) obj);
    }
}
