/*
 * Holds ten dependencies handed in at construction: a Logger provider, an
 * AddressDetailViewModelProvider, and repositories, providers and a factory from the app packages.
 * Every field is public and final and is set once by the constructor. Nothing in the class reads
 * or combines them, so callers take what they need straight from the fields.
 */
package app.alrivio;

import app.error.NavigationController;
import app.form.NavigatorProvider;
import app.form.StringProvider;
import loyalty.IdGenerator;
import app.log.Logger;
import app.routing.SettingsRepository;
import app.ui.dialog.ScreenFactory;

public final class AddressDetailComponent {
    /**
     * A javax.inject.Provider, so a Logger is obtained by calling get on it rather than being held
     * here directly.
     */
    public final javax.inject.Provider<Logger> sessionProvider;

    public final AddressDetailViewModelProvider viewModelProvider;
    public final NavigationController localeRepository;
    public final IdGenerator locationRepository;
    public final app.routing.PreferenceRepository addressRepository;
    public final app.routing.AddressRepository favoriteRepository;
    public final SettingsRepository settingsRepository;
    public final StringProvider stringProvider;
    public final NavigatorProvider navigatorProvider;

    public final ScreenFactory analyticsProvider;

    /**
     * Some parameter names differ from the fields they fill: smartApi goes to sessionProvider and
     * repositoryProvider to viewModelProvider. The other eight keep their names, and arguments
     * bind by position, so callers must keep this exact order.
     */
    public AddressDetailComponent(javax.inject.Provider<Logger> smartApi, AddressDetailViewModelProvider repositoryProvider, NavigationController localeRepository, IdGenerator locationRepository, app.routing.PreferenceRepository addressRepository, app.routing.AddressRepository favoriteRepository, SettingsRepository settingsRepository, StringProvider stringProvider, NavigatorProvider navigatorProvider, ScreenFactory analyticsProvider) {

        sessionProvider = smartApi;
        viewModelProvider = repositoryProvider;
        this.localeRepository = localeRepository;
        this.locationRepository = locationRepository;
        this.addressRepository = addressRepository;
        this.favoriteRepository = favoriteRepository;
        this.settingsRepository = settingsRepository;
        this.stringProvider = stringProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
    }
}
