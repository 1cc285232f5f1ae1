package app.loyalty;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the status text composable with the captured arguments.
 */
public final class LoyaltyStatusBadgeInvoker implements Function2 {
    public final long padding;
    public final long elevation;
    public final String label;
    public final Modifier modifier;
    public final int flags;

    public LoyaltyStatusBadgeInvoker(
            long padding,
            long elevation,
            String label,
            Modifier modifier,
            int flags) {
        this.padding = padding;
        this.elevation = elevation;
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Forces the lowest bit on and keeps the other captured bits. The second invoke argument
        // is ignored.
        int changed = (this.flags | 1);
        // padding and elevation are passed on as the captured raw long values. The first invoke
        // argument must be an Composer.
        LoyaltyStatusesScreen.statusText(
                this.padding,
                this.elevation,
                this.label,
                this.modifier,
                (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
