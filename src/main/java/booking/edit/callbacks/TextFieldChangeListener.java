package booking.edit.callbacks;

import androidx.compose.ui.platform.ComposeView;

import fr.quarevan.app.ui.module.booking.edit.BrilaNoAction;
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment;

import kotlin.reflect.KProperty;

import views.ViewHelper;

/**
 * Forwards every text edit together with the focus state as one action, so the view model receives
 * both at once.
 */
public final class TextFieldChangeListener implements ValueListener {
    public final ComposeView composeView;
    public final BookingEditionFragment fragment;

    public TextFieldChangeListener(ComposeView composeView, BookingEditionFragment fragment) {
        this.composeView = composeView;
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(String value, boolean focused) {
        ComposeView composeView = this.composeView;
        BookingEditionFragment fragment = this.fragment;
        KProperty<Object>[] properties = BookingEditionFragment.properties;
        // The view flag is set before the action is dispatched, so it is already in place while
        // the change is handled.
        ViewHelper.setFlag(16, composeView);
        fragment.viewModel().handleAction(new BrilaNoAction.TextFieldChanged(value, focused));
    }
}
