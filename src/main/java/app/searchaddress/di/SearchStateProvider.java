package app.searchaddress.di;

public final class SearchStateProvider implements Vb.e_2 {

    public final Vb.f_2 stateFactory;

    public SearchStateProvider(Vb.f_2 stateFactory) {
        this.stateFactory = stateFactory;
    }

    @Override
    public final Object get() {
        // A new fragment per call; this cast fails if stateFactory.b is another type.
        return new UserAddressFragment(
            (SearchAddressViewModel.SearchAddressFactoryApi) this.stateFactory.b);
    }
}
