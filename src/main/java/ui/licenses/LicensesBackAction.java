/*
 * Back callback that forwards to the hosting activity's back handling.
 */
package ui.licenses;

import fr.quarevan.app.ui.module.terms.licenses.LicensesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LicensesBackAction implements Function0 {

    public final LicensesFragment fragment;

    public LicensesBackAction(LicensesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when this runs.
        fragment.requireActivity().onBackPressed();
        return Unit.INSTANCE;
    }
}
