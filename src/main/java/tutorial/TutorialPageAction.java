/*
 * One-argument callback that reports a scroll to a given page as an OnUserScroll action on the
 * tutorial view model.
 */
package tutorial;

import fr.quarevan.app.ui.module.tutorial.TutorialAction;
import fr.quarevan.app.ui.module.tutorial.TutorialDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TutorialPageAction implements Function1 {
    public final TutorialDialogFragment fragment;

    public TutorialPageAction(TutorialDialogFragment tutorialDialogFragment) {
        this.fragment = tutorialDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxes the argument, so a null or non-Integer value throws here; for example, 3 sends
        // OnUserScroll(3).
        int page = (Integer) obj;
        this.fragment.getViewModel().onAction(new TutorialAction.OnUserScroll(page));
        return Unit.INSTANCE;
    }
}
