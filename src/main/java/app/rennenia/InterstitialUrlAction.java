/*
 * One-argument callback that wraps a link string in a Url action and dispatches it to the
 * fragment's view model.
 */
package app.rennenia;

import fr.quarevan.app.ui.module.launch.interstitial.InterstitialActions;
import fr.quarevan.app.ui.module.launch.interstitial.InterstitialFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialUrlAction implements Function1 {

    public final InterstitialFragment fragment;

    public InterstitialUrlAction(InterstitialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-String argument throws ClassCastException here; null passes the cast and reaches
        // the Url constructor.
        String url = (String) value;
        fragment.getViewModel().dispatch(new InterstitialActions.Url(url));
        return Unit.INSTANCE;
    }
}
