/*
 * On click, asks the rating fragment's host activity to handle back. It goes through the
 * activity's own back handling rather than navigating directly.
 */
package app.ui.rating;

import android.view.View;

import fr.quarevan.app.ui.module.booking.rating.RateBookingFragment;

import kotlin.reflect.KProperty;

public final class RateBookingBackClickListener implements View.OnClickListener {
    public final RateBookingFragment fragment;

    public RateBookingBackClickListener(RateBookingFragment rateBookingFragment) {
        this.fragment = rateBookingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = RateBookingFragment.delegatedProperties;
        RateBookingFragment rateBookingFragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity at click time.
        rateBookingFragment.requireActivity().onBackPressed();
    }
}
