/*
 * Selects one of two values by an index fixed at construction. Index 0 returns the address of a
 * User; any other index returns a copy of a UiState.Content.
 */
package app.partner;

import app.ui.UiState;
import app.model.User;
import kotlin.jvm.functions.Function1;

public final class FieldSelectorFunction implements Function1 {
    public final int indexOfField;

    public FieldSelectorFunction(int i) {
        indexOfField = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (indexOfField) {
            case 0:
                return ((User) obj).getAddress();
            default:
                // copy with every property left at its current value
                return UiState.Content.copy$default((UiState.Content) obj, null, null, null, null, null, 31);
        }
    }
}
