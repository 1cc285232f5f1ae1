package app.phone.form;

import I.A0_2;

import phone.PhoneNumber;

import R.M0_2;

import R.l_2;

import app.compose.form.SupportingText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Repeats PhoneFormFieldKt.PhoneFormField for one phone number, with its select and long-press
 * callbacks.
 */
public final class SelectableListItemLambda implements Function2 {
    public final PhoneNumber item;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final androidx.compose.ui.d_2 modifier;
    public final SupportingText state;
    public final String label;
    public final A0_2 colors;
    public final int changedFlags;
    public final int defaultFlags;

    public SelectableListItemLambda(PhoneNumber item, Function1 onSelect, Function1 onLongPress, androidx.compose.ui.d_2 modifier, SupportingText state, String label, A0_2 colors, int changedFlags, int defaultFlags) {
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
        l_2 composer = (l_2)composerArg;
        ((Integer)changedArg).intValue();
        int changed = M0_2.a(this.changedFlags | 1);
        A0_2 colors = this.colors;
        // Unlike changedFlags, defaultFlags is passed on exactly as captured and never goes
        // through M0_2.a.
        int defaultFlags = this.defaultFlags;
        PhoneFormFieldKt.PhoneFormField(this.item, this.onSelect, this.onLongPress, this.modifier, this.state, this.label, colors, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
