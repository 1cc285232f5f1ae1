/*
 * Adapts a call to SupportScreenKt.SupportCell into a two-argument function taking a Composer and
 * an Integer change mask. This lets the cell be re-invoked with the item model, modifier, click
 * handler and flags captured at construction.
 */
package app.ui.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.support.SupportItemUiModel;
import supportui.SupportScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {

  /**
   * state
   */
  public final SupportItemUiModel state;

  /**
   * modifier
   */
  public final Modifier modifier;

  /**
   * onClick
   */
  public final Function1 viewModel;

  /**
   * flags
   */
  public final int flags;

  public ContentComposable(
      SupportItemUiModel state,
      Modifier modifier,
      Function1 onClick,
      int flags) {
    this.state = state;
    this.modifier = modifier;
    this.viewModel = onClick;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // Both arguments are cast, so anything other than a Composer and an Integer throws
    // ClassCastException.
    Composer currentComposer = (Composer) composer;
    ((Integer) changed).intValue();

    // The incoming mask is ignored, and the stored flags with bit 0 forced on are used instead.
    // For example, flags 6 becomes 6 | 1 = 7, which updateChangedFlags then adjusts before
    // SupportCell receives it.
    int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
    Function1 onClick = this.viewModel;

    SupportScreenKt.SupportCell(this.state, this.modifier, onClick, currentComposer, changed1);

    return Unit.INSTANCE;
  }
}
