/*
 * Factory that picks what to build from caseId: 0 yields a PreOrderViewModelFragment, and any
 * other value yields a ViewModelFragment; both receive the held component.
 */
package app.di.switching;

import dagger.internal.Factory;

import app.ui.sheet.ViewModelFragment;

public final class SwitchingProvider implements Factory {
    public final int caseId;
    public final Factory component;

    public SwitchingProvider(Factory provider, int i) {
        this.caseId = i;
        this.component = provider;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0:
                // In every case the component must be a PreOrderViewModelFactory, or the cast
                // throws ClassCastException.
                return new PreOrderViewModelFragment((PreOrderViewModelFactory) this.component);
            default:
                return new ViewModelFragment((PreOrderViewModelFactory) this.component);
        }
    }
}
