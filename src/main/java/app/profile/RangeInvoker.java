/*
 * Keeps a SettingsItem.Item, two callbacks, a modifier, an elevation and change flags, and
 * forwards them all to ItemCard with the Composer supplied to invoke.
 */
package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.account2.SettingsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RangeInvoker implements Function2 {

  public final int changedFlags;
  public final SettingsItem.Item range;
  public final Function1 onStart;
  /**
   * onStart and onEnd reach ItemCard in that order, as its second and third arguments.
   */
  public final Function1 onEnd;
  public final Modifier modifier;
  public final float elevation;

  public RangeInvoker(
    final SettingsItem.Item range,
    final Function1 onStart,
    final Function1 onEnd,
    final Modifier modifier,
    final float elevation,
    final int changed) {

    this.range = range;
    this.onStart = onStart;
    this.onEnd = onEnd;
    this.modifier = modifier;
    this.elevation = elevation;
    this.changedFlags = changed;

  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    final Composer composer = (Composer) p1;
    ((Integer) p2).getClass();
    // Forcing bit 0 on means a stored 12 is passed to updateChangedFlags as 13.
    final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    final Modifier modifier = this.modifier;
    final float elevation = this.elevation;
    // A constant 0 follows the changed mask as the last argument.
    ItemCardKt.ItemCard(this.range, this.onStart, this.onEnd, modifier, elevation, composer, changed, 0);
    return Unit.INSTANCE;
  }

}
