package app.searchaddress.di;

public final class SearchStateProvider implements dagger.internal.Factory {

    public final dagger.internal.InstanceFactory stateFactory;

    public SearchStateProvider(dagger.internal.InstanceFactory stateFactory) {
        this.stateFactory = stateFactory;
    }

    @Override
    public final Object get() {
        // A new fragment per call; this cast fails if stateFactory holds another type.
        return new UserAddressFragment(
            (UserAddressViewModel.Factory) this.stateFactory.get());
    }
}
