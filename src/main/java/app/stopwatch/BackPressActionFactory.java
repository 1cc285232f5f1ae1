/*
 * Dagger factory whose get builds a new ComposeFragment from the stored ViewModelFactory on every
 * call.
 */
package app.stopwatch;

public final class BackPressActionFactory implements dagger.internal.Factory {
    public final ViewModelFactory stateProvider;

    public BackPressActionFactory(ViewModelFactory stateProvider) {
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        return new ComposeFragment(this.stateProvider);
    }
}
