package app.di.switching;

import dagger.internal.Factory;

import app.ui.sheet.ViewModelFragment;

public final class SwitchingProvider implements e_2 {
    public final int caseId;
    public final e_2 component;

    public SwitchingProvider(e_2 provider, int i) {
        this.caseId = i;
        this.component = provider;
    }

    @Override
    public final Object get() {
        // Case 0 builds PreOrderViewModelFragment and any other value builds ViewModelFragment.
        // Both throw if component isn't a PreOrderViewModelFactory.
        switch (this.caseId) {
            case 0:
                return new PreOrderViewModelFragment((PreOrderViewModelFactory) this.component);
            default:
                return new ViewModelFragment((PreOrderViewModelFactory) this.component);
        }
    }
}
