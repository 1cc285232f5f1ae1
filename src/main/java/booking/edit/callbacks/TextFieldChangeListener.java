package booking.edit.callbacks;

import androidx.compose.ui.platform.ComposeView;

import fr.quarevan.app.ui.module.booking.edit.BrilaNoAction;
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment;

import kotlin.reflect.KProperty;

import app.view.ViewFeedback;

/**
 * Validate (the cells' onValidate): forwards the reference typed together with whether the terms
 * box is ticked as one action, so the view model receives both at once.
 */
public final class TextFieldChangeListener implements ValueListener {
    public final ComposeView composeView;
    public final BookingEditionFragment fragment;

    public TextFieldChangeListener(ComposeView composeView, BookingEditionFragment fragment) {
        this.composeView = composeView;
        this.fragment = fragment;
    }

    @Override
    public final void onValue(String value, boolean focused) {
        ComposeView composeView = this.composeView;
        BookingEditionFragment fragment = this.fragment;
        KProperty<Object>[] properties = BookingEditionFragment.properties;
        // The confirm haptic feedback (16) is played before the action is dispatched.
        ViewFeedback.INSTANCE.perform(16, composeView);
        fragment.viewModel().handleAction(new BrilaNoAction.TextFieldChanged(value, focused));
    }
}
