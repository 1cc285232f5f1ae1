/*
 * Acts as a no-argument Kotlin function. When invoked, it reads the id of the stored
 * SupportItemUiModel, passes that id to the stored one-argument callback, and returns Unit.
 */
package app.ui.support;

import app.support.ActionValue;
import app.support.SupportItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClosureAction implements Function0 {

  /**
   * callback
   */
  public final Function1 callback;

  /**
   * state
   */
  public final SupportItemUiModel state;

  public ClosureAction(Function1 function1, SupportItemUiModel supportItemUiModel) {
    this.callback = function1;
    this.state = supportItemUiModel;
  }

  @Override
  public final Object invoke() {
    // The id is read when the action fires, not at construction, so each invoke queries the model
    // again.
    ActionValue actionValue = this.state.getId();
    this.callback.invoke(actionValue);
    return Unit.INSTANCE;
  }
}
