/*
 * Builds a SearchAddressViewModel on demand. The mode and the two navigation contexts come from
 * the caller, and nine more dependencies are pulled from SearchModuleComponents on every create
 * call. Each holder field is matched to a dependency by the cast on its line, not by its name: for
 * example, locationProvider yields a GetCurrentUserUseCase and analytics yields GreenSkinTitles.
 */
package app.searchaddress.di;

import brand.AppBrand;
import app.feature.IsWaitingOptionEnabled;
import location.GeoLocator;
import app.log.Logger;
import app.routing.AddressSearchModels;
import app.routing.AddressSearchResponse;
import app.vehicle.greenskin.GreenSkinTitles;
import app.logout.GetCurrentUserUseCase;

import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs;

public final class SearchAddressFactory implements SearchAddressViewModel.SearchAddressFactoryApi {

    public final SearchModuleComponents components;

    public SearchAddressFactory(SearchModuleComponents components) {
        this.components = components;
    }

    @Override
    public final SearchAddressViewModel create(SearchMode mode,
            SearchAddressNavArgs.SelectionContext selectionContext,
            SearchAddressNavArgs.LocationContext locationContext) {
        SearchModuleComponents components = this.components;
        // Every get runs at create time, in this order. A provider that throws makes create fail
        // before the view model exists.
        Logger logger = components.searchProvider.get();
        AppBrand appBrand = (AppBrand) components.contextProvider.get();
        AddressSearchResponse response = (AddressSearchResponse) components.navigator.get();
        AddressSearchModels addressModels = (AddressSearchModels) components.addressRepository.get();
        GetCurrentUserUseCase getCurrentUserUseCase = (GetCurrentUserUseCase) components.locationProvider.get();
        GeoLocator geoLocator = components.historyProvider.get();
        IsWaitingOptionEnabled isWaitingOptionEnabled = (IsWaitingOptionEnabled) components.favoritesProvider.get();
        // modelProvider is a ModuleProvider, so this cast succeeds only if it was built with kind
        // 0, the branch that returns a UserAddressMapper.
        UserAddressMapper userAddressMapper = (UserAddressMapper) components.modelProvider.get();
        GreenSkinTitles greenSkinTitles = (GreenSkinTitles) components.analytics.get();
        // The caller's three arguments sit between appBrand and response in the constructor call.
        return new SearchAddressViewModel(logger, appBrand, mode, selectionContext, locationContext,
            response, addressModels, getCurrentUserUseCase, geoLocator, isWaitingOptionEnabled,
            userAddressMapper, greenSkinTitles);
    }
}
