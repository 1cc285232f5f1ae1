/*
 * Turns a one-argument callback and a fixed SettingsItem.Item into a no-argument action that
 * always passes that same item.
 */
package app.profile;

import app.account2.SettingsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final  class SelectCallbackD implements Function0 {

  public final Function1 onSelect;
  public final SettingsItem.Item item;

  public SelectCallbackD(
    final Function1 onSelect,
    final SettingsItem.Item item) {

    this.onSelect = onSelect;
    this.item = item;
  }

  @Override
  public final Object invoke() {
    // The callback's return value is ignored.
    onSelect.invoke(item);
    return Unit.INSTANCE;
  }
}
