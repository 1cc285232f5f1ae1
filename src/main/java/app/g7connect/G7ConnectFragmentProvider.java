/*
 * Provider that builds a new G7ConnectFragment on every get call. It takes a LoyaltyComponent and
 * a GeoLocator from its injected sources and passes the state holder and view model provider on as
 * they are. It also creates a new ViewStateFactory and PaymentHelper for each fragment.
 */
package app.g7connect;

import app.component.ComponentHolder;
import location.GeoLocator;
import app.payment.PaymentHelper;
import app.state.StateHolder;
import app.view.ViewStateFactory;

import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment;

public final class G7ConnectFragmentProvider implements javax.inject.Provider {
    public final dagger.internal.InstanceFactory factoryProvider;
    public final StateHolder stateProvider;
    public final G7ConnectViewModelProvider navigatorProvider;
    public final javax.inject.Provider<GeoLocator> userProvider;

    public G7ConnectFragmentProvider(dagger.internal.InstanceFactory contextHolder, StateHolder stateHolder, G7ConnectViewModelProvider g7ConnectViewModelProvider, javax.inject.Provider provider) {
        this.factoryProvider = contextHolder;
        this.stateProvider = stateHolder;
        this.navigatorProvider = g7ConnectViewModelProvider;
        this.userProvider = provider;
    }

    @Override
    public final Object get() {
        // The InstanceFactory result is cast to ComponentHolder.LoyaltyComponent, so that factory
        // must hold an object of that type or this line throws ClassCastException.
        return new G7ConnectFragment((ComponentHolder.LoyaltyComponent) this.factoryProvider.get(), this.stateProvider, this.navigatorProvider, (GeoLocator) this.userProvider.get(), new ViewStateFactory(), new PaymentHelper());
    }
}
