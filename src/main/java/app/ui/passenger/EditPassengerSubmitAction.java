/*
 * Handles a submit tap: performs view feedback of kind 3 on the Compose view, then sends Validate
 * to the fragment's view model.
 */
package app.ui.passenger;

import androidx.compose.ui.platform.ComposeView;

import app.view.ViewFeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditPassengerSubmitAction implements Function0<Unit> {
    public final EditPassengerInfoFragment fragment;
    public final ComposeView composeView;

    public EditPassengerSubmitAction(EditPassengerInfoFragment editPassengerInfoFragment, ComposeView composeView) {
        this.composeView = composeView;
        this.fragment = editPassengerInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ComposeView composeView = this.composeView;
        ViewFeedback.INSTANCE.perform(3, composeView);
        // The view model is looked up from the fragment at call time, not held by this action.
        this.fragment.getViewModel().onAction(EditPassengerAction.Validate.INSTANCE);
        return Unit.INSTANCE;
    }
}
