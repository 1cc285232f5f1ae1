/*
 * Builds a HomeViewModel by combining nineteen collaborators pulled from one holder with four
 * values the caller passes in. The holder is a SettingsViewModel instance that create uses only
 * for its provider fields. Create reads each provider once per call and casts raw results to their
 * expected types. It then hands everything to the HomeViewModel constructor in a fixed order.
 */
package fr.quarevan.app.ui.module.home;

import account.AccountEventsUseCase;
import account.AccountStatusUseCase;
import address.AddressSuggestionsUseCase;
import app.routing.GetAddressDetailsUseCase;
import addresssearch.SearchAddressResultViewModel;
import androidx.lifecycle.d0_2;
import app.booking.update.BookingListUseCase;
import booking.BookingStatusUseCase;
import booking.BookingUpdatesUseCase;
import booking.ComposeSheetContent;
import booking.GetBookingUseCase;
import app.booking.update.RedirectResolver;
import fr.quarevan.app.ui.base.deeplink.DeepLink;
import homecontent.HomeContentState;
import homemodule.SettingsViewModel;
import location.GeoLocator;
import app.log.Logger;
import loyalty.HasSeenAnimationUseCase;
import loyalty.LoyaltyPromptUseCase;
import app.provider2.EmptyNavigationResult;
import offers.OfferBannerUseCase;
import offers.OffersUseCase;
import app.logout.FetchUserUseCase;

public final class HomePresenterFactory implements HomeViewModel.Factory {
    /**
     * Set once in the constructor. Create reads its provider fields on every call, so whether two
     * view models share a collaborator depends on how each provider is bound.
     */
    public final SettingsViewModel providers;

    public HomePresenterFactory(SettingsViewModel settingsViewModel) {
        this.providers = settingsViewModel;
    }

    /**
     * The caller's values are reordered on the way in. HomeViewModel receives
     * searchAddressResultViewModel first among them, then command, emptyNavigationResult and
     * addressResultData, although command is this method's first parameter.
     */
    @Override
    public final HomeViewModel create(DeepLink.Command command, EmptyNavigationResult emptyNavigationResult, SearchAddressResultViewModel searchAddressResultViewModel, d0_2 addressResultData) {
        SettingsViewModel settingsViewModel = this.providers;
        FetchUserUseCase fetchUserUseCase = (FetchUserUseCase)settingsViewModel.fetchUserUseCaseProvider.get();
        BookingListUseCase bookingListUseCase = (BookingListUseCase)settingsViewModel.bookingListUseCaseProvider.get();
        GetBookingUseCase getBookingUseCase = (GetBookingUseCase)settingsViewModel.getBookingUseCaseProvider.get();
        // Only loggerProvider and geoLocatorProvider are typed and need no cast. The other
        // seventeen reads cast raw results and throw ClassCastException if a provider yields
        // another type.
        Logger logger = settingsViewModel.loggerProvider.get();
        RedirectResolver redirectResolver = (RedirectResolver)settingsViewModel.redirectResolverProvider.get();
        BookingUpdatesUseCase bookingUpdatesUseCase = (BookingUpdatesUseCase)settingsViewModel.bookingUpdatesUseCaseProvider.get();
        OffersUseCase offersUseCase = (OffersUseCase)settingsViewModel.offersUseCaseProvider.get();
        BookingStatusUseCase bookingStatusUseCase = (BookingStatusUseCase)settingsViewModel.bookingStatusUseCaseProvider.get();
        OfferBannerUseCase offerBannerUseCase = (OfferBannerUseCase)settingsViewModel.offerBannerUseCaseProvider.get();
        HasSeenAnimationUseCase hasSeenAnimationUseCase = (HasSeenAnimationUseCase)settingsViewModel.hasSeenAnimationUseCaseProvider.get();
        ComposeSheetContent composeSheetContent = (ComposeSheetContent)settingsViewModel.composeSheetContentProvider.get();
        LoyaltyPromptUseCase loyaltyPromptUseCase = (LoyaltyPromptUseCase)settingsViewModel.loyaltyPromptUseCaseProvider.get();
        AccountStatusUseCase accountStatusUseCase = (AccountStatusUseCase)settingsViewModel.accountStatusUseCaseProvider.get();
        AddressSuggestionsUseCase addressSuggestionsUseCase = (AddressSuggestionsUseCase)settingsViewModel.addressSuggestionsUseCaseProvider.get();
        GetAddressDetailsUseCase getAddressDetailsUseCase = (GetAddressDetailsUseCase)settingsViewModel.getAddressDetailsUseCaseProvider.get();
        GeoLocator geoLocator = settingsViewModel.geoLocatorProvider.get();
        // An OrderTrackingViewModel and a HomeContentState come from providers like the use cases
        // do. Whether they are shared between HomeViewModels therefore depends on how those
        // providers are bound.
        OrderTrackingViewModel orderTrackingViewModel = (OrderTrackingViewModel)settingsViewModel.orderTrackingViewModelProvider.get();
        HomeContentState homeContentState = (HomeContentState)settingsViewModel.homeContentStateProvider.get();
        AccountEventsUseCase accountEventsUseCase = (AccountEventsUseCase)settingsViewModel.accountEventsUseCaseProvider.get();
        // No argument is checked here; a null from any provider or from the caller reaches the
        // HomeViewModel constructor as is.
        return new HomeViewModel(fetchUserUseCase, bookingListUseCase, getBookingUseCase, logger, redirectResolver, bookingUpdatesUseCase, offersUseCase, bookingStatusUseCase, offerBannerUseCase, hasSeenAnimationUseCase, composeSheetContent, loyaltyPromptUseCase, accountStatusUseCase, addressSuggestionsUseCase, getAddressDetailsUseCase, geoLocator, orderTrackingViewModel, homeContentState, accountEventsUseCase, searchAddressResultViewModel, command, emptyNavigationResult, addressResultData);
    }
}
