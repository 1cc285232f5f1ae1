/*
 * Adapts SupportScreenKt.SupportScreen to a two-argument function of a Composer and an Integer
 * change mask. It replays the content state, modifier, click and retry handlers, and flags
 * captured at construction.
 */
package app.ui.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.support.SupportContentState;
import supportui.SupportScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {

  /**
   * state
   */
  public final SupportContentState state;

  /**
   * modifier
   */
  public final Modifier modifier;

  /**
   * onClick
   */
  public final Function1 viewModel;

  /**
   * onRetry
   */
  public final Function0 onRetry;

  /**
   * flags
   */
  public final int flags;

  public ScreenComposable(
      SupportContentState state,
      Modifier modifier,
      Function1 onClick,
      Function0 onRetry,
      int flags) {
    this.state = state;
    this.modifier = modifier;
    this.viewModel = onClick;
    this.onRetry = onRetry;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // The Composer cast and the Integer cast below both throw ClassCastException on other types.
    Composer currentComposer = (Composer) composer;
    ((Integer) changed).intValue();

    // The passed-in mask is discarded after its cast. The stored flags, with bit 0 forced on, go
    // through updateChangedFlags instead, so stored flags 4 are sent as updateChangedFlags(5).
    int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
    Function1 onClick = this.viewModel;
    Function0 onRetry = this.onRetry;

    SupportScreenKt.SupportScreen(this.state, this.modifier, onClick, onRetry, currentComposer, changed1);

    return Unit.INSTANCE;
  }
}
