/*
 * Provider that builds a new LicensesFragment on every get(), all of them sharing the one
 * dependencies object passed at construction.
 */
package ui.licenses;

import javax.inject.Provider;

import fr.quarevan.app.ui.module.terms.licenses.LicensesFragment;

public final class LicensesFragmentFactory implements Provider {

    public final WarningAnalyticsProvider dependencies;

    public LicensesFragmentFactory(WarningAnalyticsProvider dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        return new LicensesFragment(dependencies);
    }
}
