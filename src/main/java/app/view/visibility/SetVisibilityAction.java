/*
 * Deferred call that sets a stored View's visibility to a stored value when invoked.
 */
package app.view.visibility;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetVisibilityAction implements Function0<Object> {
    public final View view;
    public final int visibility;

    /**
     * Takes visibility first and the view second, the reverse of the field order; the value goes
     * straight to View.setVisibility.
     */
    public SetVisibilityAction(int visibility, View view) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public final Object invoke() {
        view.setVisibility(this.visibility);
        return Unit.INSTANCE;
    }
}
