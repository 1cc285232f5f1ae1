/*
 * Builds a HomeMapController from the value passed to create and a stored loyalty component.
 */
package fr.quarevan.app.ui.module.home.map;

import androidx.fragment.app.y_2;
import loyaltymodule.LoyaltyModule;
import mapmodule.HomeMapControllerProviders;

public final class HomeMapPresenterFactory implements HomeMapController.Factory {
    public final HomeMapControllerProviders providers;

    public HomeMapPresenterFactory(HomeMapControllerProviders dependencies) {
        this.providers = dependencies;
    }

    @Override
    public final HomeMapController create(y_2 fragmentActivity) {
        // The holder's value field is read directly at call time and cast. A null passes through
        // to the controller, while another type throws ClassCastException.
        return new HomeMapController(fragmentActivity, (LoyaltyModule.LoyaltyComponent) this.providers.loyaltyComponentHolder.value);
    }
}
