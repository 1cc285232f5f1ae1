/*
 * Wraps the VehicleApi from the stored provider in a new VehicleRepository on each get(). The
 * untyped result is cast, so another type throws ClassCastException.
 */
package app.partner;

import app.data.api2.VehicleApi;
import app.api.VehicleApiProvider;

public final class VehicleFactory implements dagger.internal.Factory {
    public final VehicleApiProvider vehicleProvider;

    public VehicleFactory(VehicleApiProvider vehicleApiProvider) {
        vehicleProvider = vehicleApiProvider;
    }

    @Override
    public final Object get() {
        VehicleApi vehicleApi = (VehicleApi) vehicleProvider.get();
        return new VehicleRepository(vehicleApi);
    }
}
