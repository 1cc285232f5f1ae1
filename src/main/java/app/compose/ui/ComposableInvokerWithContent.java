package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for ButtonWithContent; the constructor takes flags first, before modifier and
 * content.
 */
public final class ComposableInvokerWithContent implements Function2 {
    public final int flags;
    public final Function0 content;
    public final Modifier modifier;


    public ComposableInvokerWithContent(
        final int flags,
        final Modifier modifier,
        final Function0 content) {

        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * ButtonWithContent takes modifier and content, then the composer and the changed flags. Bit 0 is
     * always set, e.g. 8 becomes 9. The Integer argument is unused.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        final int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        final Function0 content = this.content;
        ButtonKt.ButtonWithContent(this.modifier, content, composer, changed);
        return Unit.INSTANCE;
    }

}
