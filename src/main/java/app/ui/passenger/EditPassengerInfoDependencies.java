/*
 * Holds the seven providers that EditPassengerInfoFactory reads when it builds an
 * EditPassengerInfoViewModel; it has no behaviour of its own.
 */
package app.ui.passenger;

import javax.inject.Provider;
import app.di.providers2.MultiProviderFactory;
import app.log.Logger;
import app.logout.UpdatePhoneNumberUseCaseProvider;
import monitoring.Monitor;

public final class EditPassengerInfoDependencies {
    public final UpdatePhoneNumberUseCaseProvider stateProvider;
    /**
     * Supplies the Logger given to the view model; featureFlagProvider supplies its Monitor.
     */
    public final Provider<Logger> sessionProvider;
    public final MultiProviderFactory validatorProvider;
    public final Provider<Monitor> featureFlagProvider;
    /**
     * These three are untyped. The factory casts their results to FormField, FormConfig and Long
     * in field order, so the constructor must receive them in that order too.
     */
    public final Provider formFieldProvider;
    public final Provider formConfigProvider;
    public final Provider longValueProvider;

    public EditPassengerInfoDependencies(Provider<Logger> provider, MultiProviderFactory multiProviderFactory, UpdatePhoneNumberUseCaseProvider updatePhoneNumberUseCaseProvider, Provider<Monitor> provider2, Provider contextProvider, Provider contextProvider2, Provider contextProvider3) {
        this.sessionProvider = provider;
        this.validatorProvider = multiProviderFactory;
        this.stateProvider = updatePhoneNumberUseCaseProvider;
        this.featureFlagProvider = provider2;
        this.formFieldProvider = contextProvider;
        this.formConfigProvider = contextProvider2;
        this.longValueProvider = contextProvider3;
    }
}
