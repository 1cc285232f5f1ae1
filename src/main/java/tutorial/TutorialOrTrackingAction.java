/*
 * One callback shared by two screens and chosen by an int kind: it sends either an
 * interaction-ended action to a tutorial view model or a walking guide action to an order tracking
 * view model.
 */
package tutorial;

import androidx.fragment.app.Fragment;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment;
import fr.quarevan.app.ui.module.ordertracking.TrackingAction;
import fr.quarevan.app.ui.module.tutorial.TutorialAction;
import fr.quarevan.app.ui.module.tutorial.TutorialDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TutorialOrTrackingAction implements Function0 {
    /**
     * Must match the fragment's type: kind 0 needs a TutorialDialogFragment and any other value an
     * OrderTrackingFragment, otherwise invoke throws ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        // kind 0 targets the tutorial, any other value opens the tracking walking guide
        switch (kind) {
            case 0:
                ((TutorialDialogFragment) fragment).getViewModel().onAction(TutorialAction.OnUserInteractionEnded.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((OrderTrackingFragment) fragment).getViewModel().onAction(TrackingAction.WalkingGuide.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * The arguments come fragment first, then kind; for example, new
     * TutorialOrTrackingAction(tutorialFragment, 0) reports that the interaction ended.
     */
    public TutorialOrTrackingAction(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
