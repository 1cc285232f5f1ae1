package app.routing;

import app.service.UserAuthRepository;

/** Hands the address view model ({@code app.injection2.ScreenFactory}) the graph's user repository. */
public final class AccountDataSource implements dagger.internal.Factory {
    public final dagger.internal.Provider userRepositoryProvider;

    public AccountDataSource(dagger.internal.Provider userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public final Object get() {
        return (UserAuthRepository) userRepositoryProvider.get();
    }
}
