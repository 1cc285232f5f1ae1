package app.account;

/** Provides a new FareRepository on each get(). */
public final class FareRepositoryProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new FareRepository();
    }
}
