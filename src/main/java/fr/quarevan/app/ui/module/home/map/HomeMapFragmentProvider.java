/*
 * Supplies a new HomeMapFragment on each get call. It draws on a view model factory and a marker
 * factory held in InstanceFactory holders, four injected providers, two stored values and three
 * helpers created fresh per call. Nothing is resolved in the constructor, so each get reads
 * current provider values. Every fragment gets its own ClockHelper, CameraEventChannels and
 * StreetNumberDialogFactory.
 */
package fr.quarevan.app.ui.module.home.map;

import androidx.fragment.app.C_2;
import dagger.internal.InstanceFactory;
import binding.ContextProvider;
import javax.inject.Provider;
import app.camera.CameraEventChannels;
import clock.ClockHelper;
import app.ui.dialog.StreetNumberDialogFactory;
import location.GeoLocator;
import app.log.Logger;
import mapmarker.MapMarkerViewModel;
import mappointer.MapPointerIndicatorViewModelProvider;
import permission.PermissionHelper;
import app.di.poi.PoiProvider;

public final class HomeMapFragmentProvider implements Provider {
    public final InstanceFactory mapDependencies;
    /**
     * Handed to HomeMapFragment unchanged as its second argument; get never queries it.
     */
    public final PoiProvider homeRepository;
    /**
     * By the types they yield: mapFactoryProvider gives the Logger, countryFactoryProvider the
     * MapMarkerViewModel factory, bookingProvider the PermissionHelper and locationProvider the
     * GeoLocator.
     */
    public final Provider<Logger> mapFactoryProvider;
    public final InstanceFactory countryFactoryProvider;
    /**
     * Stored and passed through as the fifth fragment argument, right after the marker factory.
     */
    public final MapPointerIndicatorViewModelProvider mapState;
    public final Provider fragmentManagerProvider;
    public final ContextProvider bookingProvider;
    public final Provider<GeoLocator> locationProvider;

    /**
     * Raw Provider parameters are assigned to typed fields through an unchecked conversion. A
     * wrong element type only shows when get reads and uses the value.
     */
    public HomeMapFragmentProvider(InstanceFactory mapDependencies, PoiProvider homeRepository, Provider mapFactoryProvider, InstanceFactory countryFactoryProvider, MapPointerIndicatorViewModelProvider mapState, Provider fragmentManagerProvider, ContextProvider bookingProvider, Provider locationProvider) {
        this.mapDependencies = mapDependencies;
        this.homeRepository = homeRepository;
        this.mapFactoryProvider = mapFactoryProvider;
        this.countryFactoryProvider = countryFactoryProvider;
        this.mapState = mapState;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.bookingProvider = bookingProvider;
        this.locationProvider = locationProvider;
    }

    /**
     * Both InstanceFactory values are read now. They must be set before the first get() and must
     * hold the cast types, or a ClassCastException follows.
     */
    @Override
    public final Object get() {
        HomeMapViewModel.HomeMapViewModelFactory homeMapViewModelFactory = (HomeMapViewModel.HomeMapViewModelFactory)this.mapDependencies.get();
        Logger logger = this.mapFactoryProvider.get();
        MapMarkerViewModel.Factory mapMarkerFactory = (MapMarkerViewModel.Factory)this.countryFactoryProvider.get();
        C_2 fragmentFactory = (C_2)this.fragmentManagerProvider.get();
        ClockHelper clockHelper = new ClockHelper();
        // The ContextProvider result is cast to PermissionHelper, so a provider yielding another
        // type throws ClassCastException here.
        PermissionHelper permissionHelper = (PermissionHelper)this.bookingProvider.get();
        GeoLocator geoLocator = this.locationProvider.get();
        CameraEventChannels cameraEventChannels = new CameraEventChannels();
        StreetNumberDialogFactory streetNumberDialogFactory = new StreetNumberDialogFactory();
        // Reading the companion makes sure HomeMapFragment is initialized first.
        Object companionObject = HomeMapFragment.Companion;
        return new HomeMapFragment(homeMapViewModelFactory, this.homeRepository, logger, mapMarkerFactory, this.mapState, fragmentFactory, clockHelper, permissionHelper, geoLocator, cameraEventChannels, streetNumberDialogFactory);
    }
}
