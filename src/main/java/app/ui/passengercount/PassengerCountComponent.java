/*
 * Holds the dependency source for the passenger count view model: a HashMap when built with no
 * arguments, or the given Provider.
 */
package app.ui.passengercount;

import java.util.HashMap;

import javax.inject.Provider;

public final class PassengerCountComponent {
    public final Object dependencies;

    public PassengerCountComponent() {
        this.dependencies = new HashMap();
        new HashMap();
    }

    public PassengerCountComponent(Provider dependencies) {
        this.dependencies = dependencies;
    }
}
