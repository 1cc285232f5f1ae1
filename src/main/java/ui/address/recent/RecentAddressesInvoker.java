/*
 * Holds a RecentAddressesState, a back callback, an address-selection callback, a modifier and
 * change flags, and replays RecentAddresses with them against the Composer it is invoked with.
 */
package ui.address.recent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.address.recent.RecentAddressesState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecentAddressesInvoker implements Function2 {

  public final int changedFlags;
  public final RecentAddressesState state;
  public final Function0 onBack;
  public final Function1 onSelect;
  public final Modifier modifier;

  public RecentAddressesInvoker(
    final RecentAddressesState state,
    final Function0 onBack,
    final Function1 onSelect,
    final Modifier modifier,
    final int changed) {

    this.state = state;
    this.onBack = onBack;
    this.onSelect = onSelect;
    this.modifier = modifier;
    this.changedFlags = changed;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    final Composer composer = (Composer) p1;
    ((Integer) p2).getClass();
    // The low bit is set before updateChangedFlags, so a stored 6 becomes 7; because the flags are
    // final, repeated invokes start from the same mask.
    final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    final Function1 onSelect = this.onSelect;
    final Modifier modifier = this.modifier;
    // Arguments go in constructor order: state, onBack, onSelect and modifier, then the Composer
    // and the mask.
    RecentAddressesKt.RecentAddresses(this.state, this.onBack, onSelect, modifier, composer, changed);
    return Unit.INSTANCE;
  }
}
