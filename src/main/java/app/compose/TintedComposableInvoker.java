/*
 * Holds the eight arguments of a ProgressTrackKt.progressTrack call and makes that call each time
 * invoke runs with a Composer and an Integer. The Integer is cast but never read, so null throws
 * NullPointerException and any other type throws ClassCastException. flags gets bit 0 set and goes
 * through RecomposeScopeImplKt.updateChangedFlags, while changedFlags is forwarded unchanged.
 */
package app.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TintedComposableInvoker implements Function2 {

    public final float alpha;
    public final Modifier modifier;
    public final RoundedCornerShape icon;
    public final float size;
    public final long tint;
    public final long contentColor;
    public final int flags;
    public final int changedFlags;

    public TintedComposableInvoker(float alpha, Modifier modifier, RoundedCornerShape icon,
            float size, long tint, long contentColor, int flags, int changedFlags) {
        this.alpha = alpha;
        this.modifier = modifier;
        this.icon = icon;
        this.size = size;
        this.tint = tint;
        this.contentColor = contentColor;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // composerObject must be an Composer, or this cast throws.
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        // Bit 0 is forced on whatever was stored, e.g. a stored 4 reaches updateChangedFlags as 5.
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        long contentColor = this.contentColor;
        int changedFlags = this.changedFlags;
        // The RoundedCornerShape kept in the icon field goes in third place, after alpha and
        // modifier.
        ProgressTrackKt.progressTrack(this.alpha, this.modifier, this.icon, this.size, this.tint,
            contentColor, composer, flags2, changedFlags);
        return Unit.INSTANCE;
    }
}
