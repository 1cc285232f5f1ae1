/*
 * Captures a PreOrderModel.Entry, the callback to run on selection, a modifier and change flags,
 * and replays ItemList with them each time it is invoked with a Composer.
 */
package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.account2.PreOrderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListInvoker implements Function2 {

  public final int changedFlags;
  public final PreOrderModel.Entry item;
  public final Function1 onSelect;
  public final Modifier modifier;

  public ItemListInvoker(
    final PreOrderModel.Entry item,
    final Function1 onSelect,
    final Modifier modifier,
    final int changed) {

    this.item = item;
    this.onSelect = onSelect;
    this.modifier = modifier;
    this.changedFlags = changed;

  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    final Composer composer = (Composer) p1;
    ((Integer) p2).getClass();
    // changedFlags | 1 ensures bit 0 is on before updateChangedFlags, so 0 becomes 1; the field is
    // final, so every invoke starts from the same value.
    final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    final Function1 onSelect = this.onSelect;
    final Modifier modifier = this.modifier;
    ItemListKt.ItemList(this.item, onSelect, modifier, composer, changed);
    return Unit.INSTANCE;
  }

}
