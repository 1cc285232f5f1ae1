/*
 * Assembles a PersonalDataViewModel from seven providers. Each provider is called once per get, so
 * every call yields a new view model. Provider results are cast to their expected types at the
 * point of use.
 */
package personaldata;

import android.content.Context;

import app.logout.GetCurrentUserUseCase;
import app.logout.SaveUserUseCase;
import account.SaveUserUseCaseProvider;

import app.error.ErrorMessageMapper;
import error.ErrorMessageMapperProvider;

import app.gdpr.ApplyGdprConsent;

import app.log.Logger;
import logging.LoggerProvider;

import app.logout.LogoutInteractor;

import usecases.GetCurrentUserUseCaseProvider;

public final class PersonalDataViewModelProvider implements dagger.internal.Factory {
    public final GetCurrentUserUseCaseProvider getCurrentUserUseCaseProvider;
    public final ErrorMessageMapperProvider errorMessageMapperProvider;
    public final SaveUserUseCaseProvider saveUserUseCaseProvider;
    /**
     * This is the only field with a generic type, so its get needs no cast.
     */
    public final javax.inject.Provider<ApplyGdprConsent> applyGdprConsentProvider;
    /**
     * Raw type, so the value must be a LogoutInteractor, and that is checked only by the cast in
     * get.
     */
    public final dagger.internal.Provider logoutInteractorProvider;
    public final LoggerProvider loggerProvider;
    /**
     * Raw type, so the value must be a Context, and that is checked only by the cast in get.
     */
    public final dagger.internal.Provider contextProvider;

    /**
     * logoutInteractorProvider and contextProvider share the type dagger.internal.Provider. Swapping them still
     * compiles, but the casts in get then fail.
     */
    public PersonalDataViewModelProvider(GetCurrentUserUseCaseProvider getCurrentUserUseCaseProvider, ErrorMessageMapperProvider errorMessageMapperProvider, SaveUserUseCaseProvider saveUserUseCaseProvider, javax.inject.Provider applyGdprConsentProvider, dagger.internal.Provider logoutInteractorProvider, LoggerProvider loggerProvider, dagger.internal.Provider contextProvider) {
        this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
        this.errorMessageMapperProvider = errorMessageMapperProvider;
        this.saveUserUseCaseProvider = saveUserUseCaseProvider;
        this.applyGdprConsentProvider = applyGdprConsentProvider;
        this.logoutInteractorProvider = logoutInteractorProvider;
        this.loggerProvider = loggerProvider;
        this.contextProvider = contextProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // Every provider is asked before the view model is built, so a failing provider or cast
        // stops construction before any view model exists.
        GetCurrentUserUseCase getCurrentUserUseCase = (GetCurrentUserUseCase) this.getCurrentUserUseCaseProvider.get();
        ErrorMessageMapper errorMessageMapper = (ErrorMessageMapper) this.errorMessageMapperProvider.get();
        SaveUserUseCase saveUserUseCase = (SaveUserUseCase) this.saveUserUseCaseProvider.get();
        ApplyGdprConsent applyGdprConsent = this.applyGdprConsentProvider.get();
        LogoutInteractor logoutInteractor = (LogoutInteractor) this.logoutInteractorProvider.get();
        Logger logger = (Logger) this.loggerProvider.get();
        Context context = (Context) this.contextProvider.get();
        // The constructor takes the values in a different order from the fields: save, mapper,
        // current user, logger, logout, consent, context. Keep that order when editing this call.
        return new PersonalDataViewModel(saveUserUseCase, errorMessageMapper, getCurrentUserUseCase, logger, logoutInteractor, applyGdprConsent, context);
    }
}
