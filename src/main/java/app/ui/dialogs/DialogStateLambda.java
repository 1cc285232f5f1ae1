package app.ui.dialogs;

import R.M0_2;

import R.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Repeats DialogsKt.DialogState with the captured model and modifier. The flag word goes last in
 * that call, after the composer.
 */
public final class DialogStateLambda implements Function2 {
    public final CoffeePromptUiModel state;
    public final androidx.compose.ui.d_2 modifier;
    public final int changedFlags;

    public DialogStateLambda(CoffeePromptUiModel state, androidx.compose.ui.d_2 modifier, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2)composerArg;
        ((Integer)changedArg).intValue();
        DialogsKt.DialogState(this.state, this.modifier, composer, M0_2.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
