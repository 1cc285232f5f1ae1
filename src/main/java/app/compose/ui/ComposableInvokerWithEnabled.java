/*
 * Holds the arguments of one PullToRefresh call and replays that call when invoked with a
 * Composer, passing the same onClick, modifier, enabled flag and content each time.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokerWithEnabled implements Function2 {
    public final Function2 content;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int flags;

    public ComposableInvokerWithEnabled(
        final Function0 onClick,
        final Modifier modifier,
        final boolean enabled,
        final Function2 content,
        final int flags) {

        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }


    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 of the stored flags is forced on before updateChangedFlags, so a stored 4 goes in
        // as 5; the field itself is never changed, so each replay starts from the same value.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        final boolean enabled = this.enabled;
        final Function2 content = this.content;
        PullToRefreshKt.PullToRefresh(this.onClick, this.modifier, enabled, content, composer, changed, 0);
        return Unit.INSTANCE;
    }


}
