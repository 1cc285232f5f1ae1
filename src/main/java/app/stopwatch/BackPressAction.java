/*
 * Kotlin no-argument callback that triggers a back press on the fragment's activity.
 * requireActivity throws if the fragment is not attached.
 */
package app.stopwatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressAction implements Function0 {
    public final ComposeFragment fragment;

    public BackPressAction(ComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.requireActivity().onBackPressed();
        return Unit.INSTANCE;
    }
}
