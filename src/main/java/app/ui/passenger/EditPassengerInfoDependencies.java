package app.ui.passenger;

import app.di.Provider;
import app.di.providers2.MultiProviderFactory;
import app.inject.TypedProvider;
import app.log.Logger;
import app.logout.UpdatePhoneNumberUseCaseProvider;
import app.monitor.Monitor;

/**
 * Plain holder for the providers that EditPassengerInfoFactory reads on each create.
 */
public final class EditPassengerInfoDependencies {
    public final UpdatePhoneNumberUseCaseProvider stateProvider;
    public final TypedProvider<Logger> sessionProvider;
    public final MultiProviderFactory validatorProvider;
    public final TypedProvider<Monitor> featureFlagProvider;
    public final Provider formFieldProvider;
    public final Provider formConfigProvider;
    public final Provider longValueProvider;

    /**
     * The last three Provider arguments are untyped. Their order must match the FormField,
     * FormConfig and Long casts in EditPassengerInfoFactory, or create throws ClassCastException.
     */
    public EditPassengerInfoDependencies(TypedProvider<Logger> provider, MultiProviderFactory multiProviderFactory, UpdatePhoneNumberUseCaseProvider updatePhoneNumberUseCaseProvider, TypedProvider<Monitor> provider2, Provider contextProvider, Provider contextProvider2, Provider contextProvider3) {
        this.sessionProvider = provider;
        this.validatorProvider = multiProviderFactory;
        this.stateProvider = updatePhoneNumberUseCaseProvider;
        this.featureFlagProvider = provider2;
        this.formFieldProvider = contextProvider;
        this.formConfigProvider = contextProvider2;
        this.longValueProvider = contextProvider3;
    }
}
