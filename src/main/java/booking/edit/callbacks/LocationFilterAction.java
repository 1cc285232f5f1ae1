package booking.edit.callbacks;

import app.model.Booking;
import app.model.Vehicle2;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Reducer that sets the vehicle in the edited properties and can replace the available vehicle
 * list.
 */
public final class LocationFilterAction implements Function1 {

    public final Vehicle2 vehicle;

    public final List vehicles;

    public LocationFilterAction(Vehicle2 vehicle, List list) {
        this.vehicle = vehicle;
        this.vehicles = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BrilaNoViewModel.BrilaNoState brilaNoState = (BrilaNoViewModel.BrilaNoState) obj;
        // The vehicle is applied only while the mask leaves this argument's bit clear.
        Booking.BookingEditedProperties editedProperties = Booking.BookingEditedProperties.copy$default(brilaNoState.editedProperties, null, this.vehicle, null, null, null, null, null, null, null, null, null, null, null,
                16381);
        // A null list keeps the current vehiclesAvailable. An empty list still replaces it.
        List list = this.vehicles;
        return BrilaNoViewModel.BrilaNoState.copy$default(brilaNoState, null, null, null, null, null, null, false, null,
                false, null, false, editedProperties, list == null ? brilaNoState.vehiclesAvailable : list, null, null, false, null, null, false, false, null, null,
                null, 33542143);
    }
}
