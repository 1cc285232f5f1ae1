/*
 * Packages a deferred call to Actions.render as a function of a Composer and an Integer, replaying
 * the captured content callback, modifier, long container color, changed bits and default bits on
 * every invocation.
 */
package app.ui.wrappers;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Function0 $content;
    /**
     * The color is kept as a raw long and is passed through to Actions.render without conversion.
     */
    public final long $containerColor;
    public final int $default;
    public final Modifier $modifier;
    public final int $changed;

    public ContentLambda(Function0 content, Modifier modifier, long containerColor, int changed, int defaults) {
        this.$content = content;
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer argument is unboxed and then discarded, so a null throws; changed has bit 1
        // ORed in before updateChangedFlags, so 6 becomes 7 while 7 stays 7.
        Actions.render(this.$content, this.$modifier, this.$containerColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
