/*
 * Builds a HomeMapViewModel from twenty-two collaborators read from a TweenSpec holder, two
 * helpers created per call and three values the caller passes. The holder serves here only as a
 * set of provider fields. Create queries each provider once per call in a fixed order. It passes
 * the results, followed by the caller's arguments, positionally to the HomeMapViewModel
 * constructor.
 */
package fr.quarevan.app.ui.module.home.map;

import address.AddressHistoryUseCase;
import app.routing.AddressLookupUseCase;
import address.AppContainer;
import address.FavoriteAddressesUseCase;
import app.routing.GetUserAddressesUseCase;
import android.content.res.Resources;
import brand.AppBrand;
import dialog.DialogStateHolder;
import app.error.ErrorMessageMapper;
import estimate.EstimateUseCase;
import app.log.Logger;
import mapicons.MapIconProvider;
import mapmarker.MapMarkerRepository;
import mapmodule.TweenSpec;
import mappoi.DisplayingMapPoiHandler;
import mapstate.MapStateHolder;
import monitoring.Monitor;
import app.provider2.EmptyNavigationResult;
import app.di.poi.HomeParams;
import app.injection.TaxiSearchUseCase;
import app.logout.GetCurrentUserUseCase;
import vehicle.NearbyVehiclesUseCase;
import vehicle.VehicleRepository;
import vehicle.VehicleSelectionUseCase;
import vehicle.VehicleTypesUseCase;
import waitingoption.IsWaitingOptionEnabled;
import waitingoption.WaitingOptionUseCase;

public final class HomeMapModelFactory implements HomeMapViewModel.HomeMapViewModelFactory {
    /**
     * Set once in the constructor; create reads from it on every call and never replaces it.
     */
    public final TweenSpec providers;

    public HomeMapModelFactory(TweenSpec tweenSpec) {
        this.providers = tweenSpec;
    }

    @Override
    public final HomeMapViewModel create(HomeParams homeParams, EmptyNavigationResult emptyNavigationResult, MapStateHolder mapStateHolder) {
        TweenSpec tweenSpec = this.providers;
        // Built here rather than injected, so every view model gets its own MapIconProvider. The
        // DisplayingMapPoiHandler passed below is created the same way.
        MapIconProvider mapIconProvider = new MapIconProvider();
        AppBrand appBrand = (AppBrand) tweenSpec.appBrandProvider.get();
        GetCurrentUserUseCase getCurrentUserUseCase = (GetCurrentUserUseCase) tweenSpec.getCurrentUserUseCaseProvider.get();
        VehicleRepository vehicleRepository = (VehicleRepository) tweenSpec.vehicleRepositoryProvider.get();
        // Only loggerProvider and monitorProvider are typed and need no cast. The other twenty
        // reads cast raw results and throw ClassCastException if a provider yields another type.
        Logger logger = tweenSpec.loggerProvider.get();
        NearbyVehiclesUseCase nearbyVehiclesUseCase = (NearbyVehiclesUseCase) tweenSpec.nearbyVehiclesUseCaseProvider.get();
        EstimateUseCase estimateUseCase = (EstimateUseCase) tweenSpec.estimateUseCaseProvider.get();
        GetUserAddressesUseCase getUserAddressesUseCase = (GetUserAddressesUseCase) tweenSpec.getUserAddressesUseCaseProvider.get();
        TaxiSearchUseCase taxiSearchUseCase = (TaxiSearchUseCase) tweenSpec.taxiSearchUseCaseProvider.get();
        VehicleTypesUseCase vehicleTypesUseCase = (VehicleTypesUseCase) tweenSpec.vehicleTypesUseCaseProvider.get();
        VehicleSelectionUseCase vehicleSelectionUseCase = (VehicleSelectionUseCase) tweenSpec.vehicleSelectionUseCaseProvider.get();
        FavoriteAddressesUseCase favoriteAddressesUseCase = (FavoriteAddressesUseCase) tweenSpec.favoriteAddressesUseCaseProvider.get();
        IsWaitingOptionEnabled isWaitingOptionEnabled = (IsWaitingOptionEnabled) tweenSpec.isWaitingOptionEnabledProvider.get();
        WaitingOptionUseCase waitingOptionUseCase = (WaitingOptionUseCase) tweenSpec.waitingOptionUseCaseProvider.get();
        EtaUiMapper etaUiMapper = (EtaUiMapper) tweenSpec.etaUiMapperProvider.get();
        MapMarkerRepository mapMarkerRepository = (MapMarkerRepository) tweenSpec.mapMarkerRepositoryProvider.get();
        ErrorMessageMapper errorMessageMapper = (ErrorMessageMapper) tweenSpec.errorMessageMapperProvider.get();
        AddressLookupUseCase addressLookupUseCase = (AddressLookupUseCase) tweenSpec.addressLookupUseCaseProvider.get();
        Monitor monitor = tweenSpec.monitorProvider.get();
        // Android Resources come from a provider too, so the view model receives whatever instance
        // that provider returns at call time.
        Resources resources = (Resources) tweenSpec.resourcesProvider.get();
        DialogStateHolder dialogStateHolder = (DialogStateHolder) tweenSpec.dialogStateHolderProvider.get();
        AppContainer appContainer = (AppContainer) tweenSpec.appContainerProvider.get();
        AddressHistoryUseCase addressHistoryUseCase = (AddressHistoryUseCase) tweenSpec.addressHistoryUseCaseProvider.get();
        // Collaborators are passed in the order they were read. The MapIconProvider comes first,
        // and the poi handler is inserted just before the caller's three values.
        return new HomeMapViewModel(
                mapIconProvider,
                appBrand,
                getCurrentUserUseCase,
                vehicleRepository,
                logger,
                nearbyVehiclesUseCase,
                estimateUseCase,
                getUserAddressesUseCase,
                taxiSearchUseCase,
                vehicleTypesUseCase,
                vehicleSelectionUseCase,
                favoriteAddressesUseCase,
                isWaitingOptionEnabled,
                waitingOptionUseCase,
                etaUiMapper,
                mapMarkerRepository,
                errorMessageMapper,
                addressLookupUseCase,
                monitor,
                resources,
                dialogStateHolder,
                appContainer,
                addressHistoryUseCase,
                new DisplayingMapPoiHandler(),
                homeParams,
                emptyNavigationResult,
                mapStateHolder
        );
    }
}
