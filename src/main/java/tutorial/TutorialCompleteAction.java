/*
 * Callback that tells the tutorial dialog's view model the user has started interacting;
 * TutorialOrTrackingAction with kind 0 sends the matching end action.
 */
package tutorial;

import fr.quarevan.app.ui.module.tutorial.TutorialAction;
import fr.quarevan.app.ui.module.tutorial.TutorialDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TutorialCompleteAction implements Function0 {
    public final TutorialDialogFragment fragment;

    public TutorialCompleteAction(TutorialDialogFragment tutorialDialogFragment) {
        this.fragment = tutorialDialogFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().onAction(TutorialAction.OnUserInteractionStarted.INSTANCE);
        return Unit.INSTANCE;
    }
}
