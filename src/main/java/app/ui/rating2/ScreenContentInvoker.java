/*
 * Restart lambda shared by two composables. It picks RatingContent or BannerViewKt.Header by class
 * id and forwards the captured fields, the composer and recomputed flags.
 */
package app.ui.rating2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.rennenia.BannerViewKt;

import androidx.compose.foundation.layout.BoxScope;

import fr.quarevan.app.ui.module.booking.rating.RatingState;

import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two composables. With $r8$classId 0 the fields hold RatingState.Content, three
 * Function0 callbacks and a Function2 in text. With any other id they hold the BoxScope of BannerViewKt.Header,
 * Strings and a URL.
 */
public final class ScreenContentInvoker implements Function2 {
    public final int $r8$classId;
    public final Object model;
    public final Object title;
    public final Object url;
    public final Object subtitle;
    public final Object text;
    public final Modifier modifier;
    public final int $changed;

    /**
     * Callers must match field types to the class id, since the casts in invoke throw
     * ClassCastException when a field holds the wrong type for the chosen branch.
     */
    public ScreenContentInvoker(Object model, Object title, Object url, Object subtitle, Object text, Modifier modifier,
            int $changed, int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.model = model;
        this.title = title;
        this.url = url;
        this.subtitle = subtitle;
        this.text = text;
        this.modifier = modifier;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The class id selects which composable this shared lambda class restarts
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches set the lowest bit of $changed, so 2 becomes 3, before
                // updateChangedFlags.
                int updated = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                Function2 content = (Function2) this.text;
                Modifier modifier = this.modifier;
                // Model, title, url and subtitle feed RatingContent's state and three callbacks in
                // that order, and text supplies the content lambda.
                RatingScreenKt.RatingContent((RatingState.Content) model, (Function0) title, (Function0) url, (Function0) subtitle, content, modifier, composer, updated);
                return Unit.INSTANCE;
            // Every id other than 0, not just one value, lands in the Header branch.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updated2 = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                String text = (String) this.text;
                Modifier modifier2 = this.modifier;
                // The trailing 0 is a constant argument; only the flags vary from call to call.
                BannerViewKt.Header((BoxScope) model, (String) title, (URL) url, (String) subtitle, text, modifier2, composer2, updated2, 0);
                return Unit.INSTANCE;
        }
    }
}
