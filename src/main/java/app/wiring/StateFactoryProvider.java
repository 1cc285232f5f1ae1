/*
 * Builds a new app.di.providers2.PartnerPoiSearchUseCase on each get() from four injected values:
 * Logger, UserAuthRepository, CityRepository and ChatRepository. It caches nothing, so callers get
 * distinct instances unless a scope elsewhere wraps this factory. The four values are resolved in
 * one order but handed to the constructor in another, so edits must follow the constructor's
 * parameter order.
 */
package app.wiring;

import dagger.internal.Factory;

import app.log.Logger;
import app.service.ChatRepository;
import app.service.CityRepository;
import app.service.UserAuthRepository;

public final class StateFactoryProvider implements Factory {
    /**
     * This supplies the Logger, the next field the UserAuthRepository, and the last two the
     * CityRepository and the ChatRepository.
     */
    public final javax.inject.Provider<Logger> repositoryProvider;
    public final javax.inject.Provider<UserAuthRepository> settingsProvider;
    public final javax.inject.Provider<CityRepository> sessionProvider;
    public final javax.inject.Provider<ChatRepository> storeProvider;

    public StateFactoryProvider(javax.inject.Provider<Logger> repositoryProvider, javax.inject.Provider<UserAuthRepository> settingsProvider, javax.inject.Provider<CityRepository> sessionProvider, javax.inject.Provider<ChatRepository> storeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried in field order. A failure in any of them prevents the use case
        // from being built.
        Logger logger = this.repositoryProvider.get();
        UserAuthRepository notificationSettings = this.settingsProvider.get();
        CityRepository sessionProvider = this.sessionProvider.get();
        ChatRepository chatRepository = this.storeProvider.get();
        // The constructor order is city repository, chat repository, user auth repository, then
        // logger, not the order the providers were queried in. Because all four types differ, a
        // wrong order fails to compile rather than silently mixing them up.
        return new app.di.providers2.PartnerPoiSearchUseCase(sessionProvider, chatRepository, notificationSettings, logger);
    }
}
