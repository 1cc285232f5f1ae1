/*
 * Binds a PreOrderModel.Plan to a one-argument callback so that it can run as a no-argument action
 * returning Unit.
 */
package app.profile;

import app.account2.PreOrderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final  class SelectCallback implements Function0 {

  public final Function1 onSelect;
  public final PreOrderModel.Plan item;

  public SelectCallback(
    final Function1 onSelect,
    final PreOrderModel.Plan item) {

    this.onSelect = onSelect;
    this.item = item;
  }

  @Override
  public final Object invoke() {
    // Whatever the callback returns is dropped.
    onSelect.invoke(item);
    return Unit.INSTANCE;
  }
}
