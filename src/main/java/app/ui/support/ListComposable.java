/*
 * Adapts SupportScreenKt.SupportItemList to a two-argument function of a Composer and an Integer
 * mask. It replays the captured item list, click handler and flags against whatever Composer it
 * receives.
 */
package app.ui.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import supportui.SupportScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposable implements Function2 {

  /**
   * items
   */
  public final ArrayList items;

  /**
   * onClick
   */
  public final Function1 onClick;

  /**
   * flags
   */
  public final int viewModel;

  /**
   * The flags come first in this constructor, unlike ContentComposable and ScreenComposable, where
   * they come last.
   */
  public ListComposable(int i, ArrayList items, Function1 function1) {
    this.items = items;
    this.onClick = function1;
    this.viewModel = i;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer currentComposer = (Composer) composer;
    ((Integer) changed).intValue();

    // The incoming mask is ignored; for example, stored flags 0 become 0 | 1 = 1 before
    // updateChangedFlags.
    int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.viewModel | 1);
    ArrayList items = this.items;
    Function1 onClick = this.onClick;

    SupportScreenKt.SupportItemList(items, onClick, currentComposer, changed1);

    return Unit.INSTANCE;
  }
}
