package app.compose;

import H.f_2;

import R.M0_2;
import R.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Takes a composer and an Integer and re-calls progressTrack with the values captured at
 * construction.
 */
public final class TintedComposableInvoker implements Function2 {

    public final float alpha;
    public final androidx.compose.ui.d_2 modifier;
    public final f_2 icon;
    public final float size;
    public final long tint;
    public final long contentColor;
    public final int flags;
    public final int changedFlags;

    public TintedComposableInvoker(float alpha, androidx.compose.ui.d_2 modifier, f_2 icon,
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
        // composerObject must be an l_2, or this cast throws.
        l_2 composer = (l_2) composerObject;
        ((Integer) changed).getClass();
        // changed must be a non-null Integer or the cast above throws. Bit 0 is forced on, e.g.
        // flags 4 becomes 5.
        int flags2 = M0_2.a(this.flags | 1);
        long contentColor = this.contentColor;
        // Forwarded unmodified.
        int changedFlags = this.changedFlags;
        ProgressTrackKt.progressTrack(this.alpha, this.modifier, this.icon, this.size, this.tint,
            contentColor, composer, flags2, changedFlags);
        return Unit.INSTANCE;
    }
}
