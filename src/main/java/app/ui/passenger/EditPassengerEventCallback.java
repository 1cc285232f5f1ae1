/*
 * Adapts a one-argument phone number callback to a two-argument handler by pairing every number
 * with Region.DEFAULT.
 */
package app.ui.passenger;

import app.form.AddressField.FormField.PhoneField.Region;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditPassengerEventCallback implements Function1<PhoneNumber, Unit> {
    public final Function2<? super PhoneNumber, ? super Region, Unit> handler;

    public EditPassengerEventCallback(Function2<? super PhoneNumber, ? super Region, Unit> function2) {
        this.handler = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(PhoneNumber phoneNumber) {
        PhoneNumber number = phoneNumber;
        // The region never comes from the number itself, so a number from any region is still
        // reported with the default region.
        Region region = Region.DEFAULT;
        this.handler.invoke(number, region);
        return Unit.INSTANCE;
    }
}
