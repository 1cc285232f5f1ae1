/*
 * Click handler that sends the Actions singleton to the fragment's view model.
 */
package app.rennenia;

import fr.quarevan.app.ui.module.launch.interstitial.InterstitialActions;
import fr.quarevan.app.ui.module.launch.interstitial.InterstitialFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialCloseAction implements Function0 {

    public final InterstitialFragment fragment;

    public InterstitialCloseAction(InterstitialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The view model is fetched from the fragment on each call rather than stored, so the
        // action holds only the fragment.
        fragment.getViewModel().dispatch(InterstitialActions.Actions.INSTANCE);
        return Unit.INSTANCE;
    }
}
