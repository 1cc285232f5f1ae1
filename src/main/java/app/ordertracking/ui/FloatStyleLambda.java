/*
 * Re-invokes SheetScaffold with a captured height, bottom sheet scaffold state, shape, modifier
 * and two composable content lambdas when called with a Composer. The content lambdas are stored
 * as ComposableLambda and cast at call time to the function types SheetScaffold takes.
 */
package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.BottomSheetScaffoldState;

public final class FloatStyleLambda implements Function2 {
    public final float height;
    /**
     * Holds the BottomSheetScaffoldState and is passed as SheetScaffold's second argument.
     */
    public final BottomSheetScaffoldState shape;
    public final Shape icon;
    public final Modifier modifier;
    public final ComposableLambda topContent;
    public final ComposableLambda bottomContent;
    public final int changed;


    public FloatStyleLambda(float height, BottomSheetScaffoldState shape, Shape icon, Modifier modifier, ComposableLambda topContent, ComposableLambda bottomContent, int changed) {
        this.height = height;
        this.shape = shape;
        this.icon = icon;
        this.modifier = modifier;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // topContent must also be a Function3 and bottomContent a Function2, or these casts throw
        // ClassCastException before SheetScaffold runs.
        OrderTrackingSheetKt.SheetScaffold(this.height, this.shape, this.icon, this.modifier, (kotlin.jvm.functions.Function3) this.topContent, (kotlin.jvm.functions.Function2) this.bottomContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
