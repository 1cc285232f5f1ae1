/*
 * Captures every argument of a PhoneFormField call, including both flag words, and replays it when
 * invoke is called with a composer. Only the changed-flags word is adjusted before the replay. The
 * default word goes through untouched, so it stays exactly as captured.
 */
package app.phone.form;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.text.KeyboardOptions;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.compose.form.SupportingText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableListItemLambda implements Function2 {
    public final PhoneNumber item;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final Modifier modifier;
    public final SupportingText state;
    public final String label;
    public final KeyboardOptions colors;
    public final int changedFlags;
    public final int defaultFlags;

    public SelectableListItemLambda(PhoneNumber item, Function1 onSelect, Function1 onLongPress, Modifier modifier, SupportingText state, String label, KeyboardOptions colors, int changedFlags, int defaultFlags) {
        this.item = item;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.modifier = modifier;
        this.state = state;
        this.label = label;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The captured word is ORed with 1 before updateChangedFlags; with changedFlags 0x10 the
        // input is 0x11.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        KeyboardOptions colors = this.colors;
        // Unlike changedFlags, defaultFlags is passed on exactly as captured and never goes
        // through RecomposeScopeImplKt.a.
        int defaultFlags = this.defaultFlags;
        // Arguments keep the capture order, and the composer sits between colors and the two flag
        // words, which must stay in this order.
        PhoneFormFieldKt.PhoneFormField(this.item, this.onSelect, this.onLongPress, this.modifier, this.state, this.label, colors, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
