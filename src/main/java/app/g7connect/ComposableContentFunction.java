/*
 * Restart lambda for Compose that draws ComposeSheetContent.Content again with the modifier and
 * change flags it captured when it was built.
 */
package app.g7connect;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentFunction implements Function2 {
    public final Modifier modifier;
    public final int flags;

    public ComposableContentFunction(Modifier modifier, int i) {
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Setting the lowest bit marks the call as forced, and updateChangedFlags turns the
        // captured flags into values that suit the new composition pass.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        app.g7connect.ComposeSheetContent.Content(this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
