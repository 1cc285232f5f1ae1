/*
 * Replays a Content call inside a captured BoxScope with a title, URL, label, description,
 * modifier and flags whenever it is invoked with a composer; rawChanged is ignored.
 */
package app.rennenia;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.ui.Modifier;

import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinkComposable implements Function2 {

    /**
     * The BoxScope receiver of the original call, held so the replay runs in the same box; it is
     * passed first to Content.
     */
    public final BoxScope style;
    public final String title;
    public final URL url;
    public final String label;
    public final String description;
    public final Modifier modifier;
    public final int flags;

    public LinkComposable(BoxScope style, String title, URL url, String label, String description, Modifier modifier, int flags) {
        this.style = style;
        this.title = title;
        this.url = url;
        this.label = label;
        this.description = description;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Restarts the composable with the captured arguments.
        Composer composer = (Composer) rawComposer;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Composer and flags follow the modifier, and 0 is the last argument.
        BannerViewKt.Content(style, title, url, label, description, modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
