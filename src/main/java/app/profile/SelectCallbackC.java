/*
 * Wraps a one-argument callback and a PreOrderModel.Entry so that calling the wrapper with no
 * arguments passes the stored entry.
 */
package app.profile;

import app.account2.PreOrderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final  class SelectCallbackC implements Function0 {

  public final Function1 onSelect;
  public final PreOrderModel.Entry item;

  public SelectCallbackC(
    final Function1 onSelect,
    final PreOrderModel.Entry item) {

    this.onSelect = onSelect;
    this.item = item;
  }

  @Override
  public final Object invoke() {
    // Unit is returned regardless of the callback's result.
    onSelect.invoke(item);
    return Unit.INSTANCE;
  }
}
