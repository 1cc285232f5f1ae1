/*
 * Click handler that sends the Dismiss singleton to the fragment's view model.
 */
package app.rennenia;

import fr.quarevan.app.ui.module.launch.interstitial.InterstitialActions;
import fr.quarevan.app.ui.module.launch.interstitial.InterstitialFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialDismissAction implements Function0 {

    public final InterstitialFragment fragment;

    public InterstitialDismissAction(InterstitialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The view model is looked up through the fragment at call time; the same Dismiss instance
        // is dispatched on every click.
        fragment.getViewModel().dispatch(InterstitialActions.Dismiss.INSTANCE);
        return Unit.INSTANCE;
    }
}
