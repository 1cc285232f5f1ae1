package app.phone.form;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceIconLambda implements Function2 {
    public final int resId;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags before modifier; FlagIcon takes the modifier, the
     * composer, then the flags (no default is left to it).
     */
    public ResourceIconLambda(int resId, int changedFlags, Modifier modifier) {
        this.resId = resId;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        PhoneFormFieldKt.FlagIcon(this.resId, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
