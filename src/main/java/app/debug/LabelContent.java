/*
 * Wraps DebugMenuScreen.TwsEnvironmentSection with its text, modifier and callback as a Compose
 * Function2. Each invoke passes the Composer it receives and rebuilt flags, and it only type- and
 * null-checks the Integer argument.
 */
package app.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Function1 onClick;
    /**
     * These are the stored changed flags, and they are the source of the flags this section sees.
     */
    public final int changedFlags;

    public LabelContent(String text, Modifier modifier, Function1 onClick, int changedFlags) {
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The text, modifier and callback lead the argument list, followed by the composer and
        // then flags whose bit 0 is set to force the re-run.
        DebugMenuScreen.TwsEnvironmentSection(this.text, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
