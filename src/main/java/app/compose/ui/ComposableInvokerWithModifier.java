/*
 * Stores the arguments of an animateStateContent call, including a ComposableLambda for the
 * content, and replays that call against the Composer passed to invoke.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableInvokerWithModifier implements Function2 {
    public final int flags;
    public final Alignment colors;
    public final Object value;
    /**
     * Kept as a ComposableLambda but cast to Function4 when passed on, so the call relies on the
     * runtime object also being a Function4.
     */
    public final ComposableLambda shape;
    public final Modifier modifier;
    public final Function1 onClick;

    public ComposableInvokerWithModifier(
        final Object value,
        final Modifier modifier,
        final Function1 onClick,
        final Alignment colors,
        final ComposableLambda shape,
        final int flags) {

        this.value = value;
        this.modifier = modifier;
        this.onClick = onClick;
        this.colors = colors;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The stored flags get bit 0 set before the runtime adjusts them, so a stored 0 becomes 1.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StateContentAnimatorKt.animateStateContent(this.value, this.modifier, this.onClick, this.colors, (kotlin.jvm.functions.Function4) this.shape, composer, changed, 0);
        return Unit.INSTANCE;
    }


}
