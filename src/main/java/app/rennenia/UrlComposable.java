/*
 * Replays a RemoteImage call with the captured URL, title, modifier and flags each time it is
 * invoked with a composer.
 */
package app.rennenia;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UrlComposable implements Function2 {

    public final URL url;
    public final String title;
    public final Modifier modifier;
    public final int flags;

    public UrlComposable(URL url, String title, Modifier modifier, int flags) {
        this.url = url;
        this.title = title;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Restarts the composable with the captured arguments.
        Composer composer = (Composer) rawComposer;
        // Bit 1 is ORed into the construction-time flags; rawChanged from invoke is not used.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Same order as the constructor, with composer and flags after the modifier and a trailing
        // 0.
        BannerViewKt.RemoteImage(url, title, modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
