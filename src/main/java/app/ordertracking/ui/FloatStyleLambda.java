package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import composelambda.ComposableContent;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import graphics.ComposeIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.Shape;

/**
 * Re-invokes SheetScaffold with the height, shape, icon, modifier and two content slots.
 * topContent comes before bottomContent in both the constructor and the call, so swapping them
 * swaps their slots.
 */
public final class FloatStyleLambda implements Function2 {
    public final float height;
    public final Shape shape;
    public final ComposeIcon icon;
    public final Modifier modifier;
    public final ComposableContent topContent;
    public final ComposableContent bottomContent;
    public final int changed;


    public FloatStyleLambda(float height, Shape shape, ComposeIcon icon, Modifier modifier, ComposableContent topContent, ComposableContent bottomContent, int changed) {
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
        // changed | 1 turns 0 into 1 before updateChangedFlags.
        OrderTrackingSheetKt.SheetScaffold(this.height, this.shape, this.icon, this.modifier, this.topContent, this.bottomContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
