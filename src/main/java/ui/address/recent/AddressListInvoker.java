/*
 * Captures a list of addresses, a selection callback, a modifier and change flags, and replays
 * RecentAddressesKt.AddressList with them on each invoke.
 */
package ui.address.recent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressListInvoker implements Function2 {

  public final int changedFlags;
  /**
   * Declared as Object but only ever assigned the List from the constructor, so the cast back to
   * List at invoke time holds.
   */
  public final Object addresses;
  public final Function1 onSelect;
  public final Modifier modifier;

  public AddressListInvoker(
    final List addresses,
    final Function1 onSelect,
    final Modifier modifier,
    final int changed) {

    this.addresses = addresses;
    this.onSelect = onSelect;
    this.modifier = modifier;
    this.changedFlags = changed;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    final Composer composer = (Composer) p1;
    ((Integer) p2).getClass();
    // updateChangedFlags gets changedFlags with bit 0 set, so 8 is passed as 9.
    final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    RecentAddressesKt.AddressList((List) addresses, this.onSelect, this.modifier, composer, changed);
    return Unit.INSTANCE;
  }
}
