/*
 * Pairs a PreOrderModel.Option with a selection callback, turning it into a no-argument action
 * that returns Unit.
 */
package app.profile;

import app.account2.PreOrderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final  class SelectCallbackB implements Function0 {

  public final Function1 onSelect;
  public final PreOrderModel.Option item;

  public SelectCallbackB(
    final Function1 onSelect,
    final PreOrderModel.Option item) {

    this.onSelect = onSelect;
    this.item = item;
  }

  @Override
  public final Object invoke() {
    // The callback's own result is discarded.
    onSelect.invoke(item);
    return Unit.INSTANCE;
  }
}
