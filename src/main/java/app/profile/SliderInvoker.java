/*
 * Keeps a PreOrderModel.Plan with a value-change callback, a modifier, an elevation and change
 * flags, and replays PlanItem with them for the Composer passed to invoke.
 */
package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.account2.PreOrderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderInvoker implements Function2 {

  public final int changedFlags;
  public final PreOrderModel.Plan item;
  public final Function1 onValueChange;
  public final Modifier modifier;
  /**
   * Forwarded to PlanItem unchanged as its fourth argument.
   */
  public final float elevation;

  public SliderInvoker(
    final PreOrderModel.Plan item,
    final Function1 onValueChange,
    final Modifier modifier,
    final float elevation,
    final int changed) {

    this.item = item;
    this.onValueChange = onValueChange;
    this.modifier = modifier;
    this.elevation = elevation;
    this.changedFlags = changed;

  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    final Composer composer = (Composer) p1;
    ((Integer) p2).getClass();
    // Bit 0 is forced on, so a stored 4 reaches updateChangedFlags as 5; a second argument that is
    // not an Integer fails the cast just before this line.
    final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    final Modifier modifier = this.modifier;
    final float elevation = this.elevation;
    PlanCardKt.PlanItem(this.item, this.onValueChange, modifier, elevation, composer, changed);
    return Unit.INSTANCE;
  }

}
