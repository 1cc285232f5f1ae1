/*
 * Captures the arguments of one ProgressIndicatorKt.animatedProgressBar call so that the call can
 * be made again through invoke, which takes a Composer and an Integer. The constructor stores all
 * eight values. invoke reads them back unchanged, with one exception: flags has bit 0 set and is
 * passed through RecomposeScopeImplKt.updateChangedFlags, while changedFlags is forwarded exactly
 * as stored.
 */
package app.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedComposableInvoker implements Function2 {

    public final float radius;
    public final long startColor;
    public final long endColor;
    public final String label;
    public final Modifier modifier;
    public final long contentPadding;
    public final int flags;
    public final int changedFlags;

    public SizedComposableInvoker(float radius, long startColor, long endColor, String label,
            Modifier modifier, long contentPadding, int flags, int changedFlags) {
        this.radius = radius;
        this.startColor = startColor;
        this.endColor = endColor;
        this.label = label;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        // The cast above throws on a null or non-Integer changed; its value is never used. Bit 0
        // is always set before RecomposeScopeImplKt.a, e.g. flags 6 passes 7.
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        long contentPadding = this.contentPadding;
        int changedFlags = this.changedFlags;
        // Argument order follows animatedProgressBar's parameters: the six captured values come
        // first, then the Composer, then the updated flags and the untouched changedFlags.
        ProgressIndicatorKt.animatedProgressBar(this.radius, this.startColor, this.endColor, this.label,
            this.modifier, contentPadding, composer, flags2, changedFlags);
        return Unit.INSTANCE;
    }
}
