package app.login;

import monitoring.Monitor;
import app.analytics3.Tracker;
import app.log.Logger;
import app.logout.LogoutUseCase;
import app.logout.LogoutUseCaseFactory;
import app.network2.NetworkStateMonitor;
import app.sync.IsDataSynchronizedUseCase;
import app.sync.IsDataSynchronizedUseCaseFactory;
import app.sync.SynchronizeMinimalDataUseCase;
import app.sync.SynchronizeMinimalDataUseCaseFactory;

import fr.quarevan.app.ui.module.auth.abo.login.LoginViewModel;

public final class LoginViewModelProvider implements Vb.e_2 {
    public final fk.a_2<NetworkStateMonitor> authStore;
    public final fk.a_2<Tracker> analytics;
    public final LogoutUseCaseFactory config;
    public final fk.a_2<Monitor> tracker;
    public final fk.a_2<Logger> repository;
    public final ResourcesProvider resources;
    public final IsDataSynchronizedUseCaseFactory tokenStore;
    public final SynchronizeMinimalDataUseCaseFactory permissions;

    /**
     * Parameter names do not match what they supply. repository gives the Logger, authStore the
     * NetworkStateMonitor, analytics the Tracker and tracker the Monitor.
     */
    public LoginViewModelProvider(fk.a_2 repository, fk.a_2 authStore, fk.a_2 analytics, fk.a_2 tracker, LogoutUseCaseFactory config, IsDataSynchronizedUseCaseFactory tokenStore, SynchronizeMinimalDataUseCaseFactory permissions, ResourcesProvider resources) {
        this.repository = repository;
        this.authStore = authStore;
        this.analytics = analytics;
        this.tracker = tracker;
        this.config = config;
        this.tokenStore = tokenStore;
        this.permissions = permissions;
        this.resources = resources;
    }

    @Override
    public final Object get() {
        // All eight dependencies are resolved on every call, and each call builds a new
        // LoginViewModel.
        Logger logger = this.repository.get();
        NetworkStateMonitor networkStateMonitor = this.authStore.get();
        Tracker analyticsTracker = this.analytics.get();
        Monitor monitor = this.tracker.get();
        LogoutUseCase logoutUseCase = (LogoutUseCase) this.config.get();
        IsDataSynchronizedUseCase isDataSynchronizedUseCase = (IsDataSynchronizedUseCase) this.tokenStore.get();
        SynchronizeMinimalDataUseCase synchronizeMinimalDataUseCase = (SynchronizeMinimalDataUseCase) this.permissions.get();
        LoginResources loginResources = (LoginResources) this.resources.get();
        // Arguments follow LoginViewModel's constructor order, which differs from the constructor
        // order of this provider.
        return new LoginViewModel(logger, networkStateMonitor, analyticsTracker, monitor, logoutUseCase, isDataSynchronizedUseCase, synchronizeMinimalDataUseCase, loginResources);
    }
}
