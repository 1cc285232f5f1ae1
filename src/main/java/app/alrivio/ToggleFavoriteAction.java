/*
 * Flips a checkbox selection for the home toggle: it reads isSelected from the stored model and
 * passes the opposite value to onToggleUseAsHome.
 */
package app.alrivio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleFavoriteAction implements Function0 {
    public final AlriVioScreenActions viewModel;
    public final UserAddressCheckboxUiModel favoriteState;

    public ToggleFavoriteAction(AlriVioScreenActions viewModel, UserAddressCheckboxUiModel favoriteState) {
        this.viewModel = viewModel;
        this.favoriteState = favoriteState;
    }

    @Override
    public final Object invoke() {
        AlriVioScreenActions actions = viewModel;
        // If favoriteState.isSelected is true the callback receives false, and the reverse.
        actions.onToggleUseAsHome.invoke(!favoriteState.isSelected);
        return Unit.INSTANCE;
    }
}
