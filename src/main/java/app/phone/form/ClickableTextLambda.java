/*
 * Holds the arguments of one CountryCodeButton call so the Compose runtime can call it again
 * through invoke with a composer and a flag word. The restart passes the captured resource id,
 * click callback, modifier, text and adjusted flags in their original order.
 */
package app.phone.form;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableTextLambda implements Function2 {
    public final int resId;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String text;
    public final int changedFlags;

    public ClickableTextLambda(int resId, Function0 onClick, Modifier modifier, String text, int changedFlags) {
        this.resId = resId;
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A null or non-Integer second argument throws at the cast and unboxing, before
        // CountryCodeButton is reached.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags rewrites them; for captured
        // flags 6 the input is 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PhoneFormFieldKt.CountryCodeButton(this.resId, this.onClick, this.modifier, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
