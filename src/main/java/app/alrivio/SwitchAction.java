/*
 * A single Function0 type whose behaviour kind picks. kind 0 flips a checkbox selection and sends
 * it to a screen callback. Any other kind hides the keyboard and passes a fixed label category to
 * a callback. target and payload are untyped and cast according to kind, so the creator must pair
 * them correctly.
 */
package app.alrivio;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SwitchAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // kind selects which of the two bound actions runs
        switch (kind) {
            // kind 0 requires target to be a AlriVioScreenActions and payload a
            // UserAddressCheckboxUiModel. It sends the inverted selection to onToggleUseAsWork.
            case 0:
                AlriVioScreenActions actions = (AlriVioScreenActions) target;
                actions.onToggleUseAsWork.invoke(!((UserAddressCheckboxUiModel) payload).isSelected);
                break;
            // Any nonzero kind needs target to be a SoftwareKeyboardController or null, and
            // payload a Function1; a null controller just skips hiding.
            default:
                SoftwareKeyboardController focusHandle = (SoftwareKeyboardController) this.target;
                if (focusHandle != null) {
                    focusHandle.hide();
                }

                // The callback always receives SERVICE_LEVEL, after the keyboard has been asked to
                // hide.
                fr.quarevan.app.ui.module.user.profile.ProfileUiState.Content.LabelCategory category = fr.quarevan.app.ui.module.user.profile.ProfileUiState.Content.LabelCategory.SERVICE_LEVEL;
                ((Function1) payload).invoke(category);
        }
        return Unit.INSTANCE;
    }
}
