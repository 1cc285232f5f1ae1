package app.phone.form;

import R.M0_2;

import R.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceIconLambda implements Function2 {
    public final int resId;
    public final androidx.compose.ui.d_2 modifier;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags before modifier. FlagIcon takes the flags before the
     * composer and the modifier last. Keep both orders when editing.
     */
    public ResourceIconLambda(int resId, int changedFlags, androidx.compose.ui.d_2 modifier) {
        this.resId = resId;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2)composerArg;
        ((Integer)changedArg).intValue();
        PhoneFormFieldKt.FlagIcon(this.resId, M0_2.a(this.changedFlags | 1), composer, this.modifier);
        return Unit.INSTANCE;
    }
}
