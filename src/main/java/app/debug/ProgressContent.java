/*
 * A Compose Function2 with two modes chosen by constructor. The (flags, Modifier, Function0)
 * constructor sets kind 0, and invoke then calls DebugMenuScreen.CopyPushTokenButton with the
 * stored callback. The (StateModel.Item, Modifier, flags) constructor sets kind 1, and invoke then
 * calls StateContent with the stored item. In both modes the stored flags, with the force bit set,
 * replace the Integer argument.
 */
package app.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.state.StateModel;
import app.state.ui.StateContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {
    // 0: push token button, 1: state content
    public final int kind;
    public final Modifier modifier;
    /**
     * This holds a Function0 when kind is 0 and a StateModel.Item when kind is 1. Each invoke
     * branch casts it back to the type its constructor stored.
     */
    public final Object content;
    public final int changedFlags;

    public ProgressContent(int changedFlags, Modifier modifier, Function0 content) {
        // This overload fixes kind at 0. Because kind is final and only set here or to 1, the
        // switch sees just those two values.
        this.kind = 0;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // The button takes the flags and composer first, then the modifier and the
                // callback cast back from content.
                DebugMenuScreen.CopyPushTokenButton(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, (Function0) this.content);
                return Unit.INSTANCE;
            // This is reached only when kind is 1, which is set by the StateModel.Item
            // constructor.
            default: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StateContentKt.StateContent((StateModel.Item) this.content, this.modifier, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }

    public ProgressContent(StateModel.Item content, Modifier modifier, int changedFlags) {
        // The other overload, picked when the first argument is a StateModel.Item, selects the
        // StateContent branch.
        this.kind = 1;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
