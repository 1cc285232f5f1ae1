/*
 * Holds a PreOrderModel.Option together with its selection callback, modifier, elevation and
 * change flags, and on invoke passes them all to OptionCard along with the supplied Composer.
 */
package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.account2.PreOrderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemInvoker implements Function2 {

  public final int changedFlags;
  public final PreOrderModel.Option item;
  public final Function1 onSelect;
  public final Modifier modifier;
  /**
   * Passed through to OptionCard unchanged.
   */
  public final float elevation;

  public ItemInvoker(
    final PreOrderModel.Option item,
    final Function1 onSelect,
    final Modifier modifier,
    final float elevation,
    final int changed) {

    this.item = item;
    this.onSelect = onSelect;
    this.modifier = modifier;
    this.elevation = elevation;
    this.changedFlags = changed;

  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    final Composer composer = (Composer) p1;
    ((Integer) p2).getClass();
    // The low bit of changedFlags is set first, so 6 becomes 7, and the result of
    // updateChangedFlags is what OptionCard receives as its changed mask.
    final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    final Modifier modifier = this.modifier;
    final float elevation = this.elevation;
    OptionCardKt.OptionCard(this.item, this.onSelect, modifier, elevation, composer, changed);
    return Unit.INSTANCE;
  }

}
