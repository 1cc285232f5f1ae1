/*
 * Delivers a chosen passenger count back to the caller. It wraps the Integer in a Bundle, posts it
 * as a fragment result under the request key, then dismisses the bottom sheet.
 */
package app.ui.passengercount;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PassengerCountResultHandler implements Function1 {
    public final PassengerCountFragment fragment;

    public PassengerCountResultHandler(PassengerCountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair[] pairs = new Pair[1];
        Integer integer = (Integer) obj;
        // Unboxing here throws NullPointerException for a null count before any result is posted
        // or the sheet is dismissed.
        integer.intValue();
        pairs[0] = new Pair("SELECT_PASSENGER_COUNT_BUNDLE_KEY", integer);
        Bundle bundle = BundleKt.bundleOf(pairs);
        com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = this.fragment;
        FragmentKt.setFragmentResult(sheet, "SELECT_PASSENGER_COUNT_REQUEST_KEY", bundle);
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
