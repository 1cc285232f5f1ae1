/*
 * Function0 tied to one fragment that does one of two jobs, chosen by caseId. Case 0 reads the
 * DradaDexArgs parcelable stored under "args" in a DradaDexFragment's arguments. Any other value
 * sends BookingsAction.Load to a BookingsFragment's view model and returns Unit.
 */
package dradadex;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import fr.quarevan.app.ui.module.booking.bookings.BookingsAction;
import fr.quarevan.app.ui.module.booking.bookings.BookingsFragment;
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexArgs;
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment;

import base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ArgsSupplier implements Function0 {

    /**
     * invoke casts this to DradaDexFragment for case 0 and to BookingsFragment otherwise; a
     * mismatch throws ClassCastException.
     */
    public final BaseFragment fragment;
    public final int caseId;

    public ArgsSupplier(BaseFragment baseFragment, int i) {
        this.caseId = i;
        this.fragment = baseFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseFragment baseFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                Parcelable parcelableCompat;
                KProperty<Object>[] kPropertyArr = DradaDexFragment.delegatedProperties;
                DradaDexFragment dradaDexFragment = (DradaDexFragment) baseFragment;
                Bundle arguments = dradaDexFragment.getArguments();
                // A fragment with no arguments bundle yields null rather than an exception.
                if (arguments != null) {
                    // From API 33 on, the typed lookup in PreOrderArgsProvider is used; older
                    // versions use the untyped getParcelable.
                    if ((Build.VERSION.SDK_INT >= 33)) {
                        parcelableCompat = (Parcelable) PreOrderArgsProvider.getPreOrderArgs(arguments);
                    } else {
                        parcelableCompat = arguments.getParcelable("args");
                    }
                } else {
                    parcelableCompat = null;
                }
                // Below API 33, a value under "args" that is not a DradaDexArgs makes this cast
                // throw ClassCastException.
                DradaDexArgs dradaDexArgs = (DradaDexArgs) parcelableCompat;
                return dradaDexArgs;
            default:
                ((BookingsFragment) baseFragment).getViewModel().onAction(BookingsAction.Load.INSTANCE);
                // After dispatching Load, this branch returns Unit, so the caller gets no data
                // here.
                return Unit.INSTANCE;
        }
    }
}
