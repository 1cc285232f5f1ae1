/*
 * Replays ButtonWithText with a stored text and modifier whenever it is invoked with a Composer.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokerWithText implements Function2 {
    public final String text;
    public final int flags;
    public final Modifier modifier;

    public ComposableInvokerWithText(
        final String text,
        final Modifier modifier,
        final int flags) {

        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }


    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // updateChangedFlags receives the stored flags with bit 0 set, so 2 becomes 3; the second
        // invoke argument is only cast to Integer, which fails if it is null or of another type.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ButtonKt.ButtonWithText(this.text, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }


}
