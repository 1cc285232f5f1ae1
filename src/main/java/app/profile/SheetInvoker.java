/*
 * Stores an AccountRepository, three no-argument callbacks, a modifier and change flags, and
 * re-runs AccountContent with them whenever it is invoked with a Composer.
 */
package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.account2.AccountRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetInvoker implements Function2 {

  public final int changedFlags;
  public final AccountRepository state;
  public final Function0 onDismiss;
  /**
   * onDismiss, onConfirm and onCancel reach AccountContent as its second, third and fourth
   * arguments, in that order.
   */
  public final Function0 onConfirm;
  public final Function0 onCancel;
  public final Modifier modifier;

  public SheetInvoker(
    final AccountRepository state,
    final Function0 onDismiss,
    final Function0 onConfirm,
    final Function0 onCancel,
    final Modifier modifier,
    final int changed) {

    this.state = state;
    this.onDismiss = onDismiss;
    this.onConfirm = onConfirm;
    this.onCancel = onCancel;
    this.modifier = modifier;
    this.changedFlags = changed;

  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    final Composer composer = (Composer) p1;
    ((Integer) p2).getClass();
    // The stored flags get bit 0 set, so 32 becomes 33, before updateChangedFlags turns them into
    // the changed mask.
    final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    final Function0 onCancel = this.onCancel;
    final Modifier modifier = this.modifier;
    // A constant 0 is passed after the changed mask.
    AccountMenuKt.AccountContent(this.state, this.onDismiss, this.onConfirm, onCancel, modifier, composer, changed, 0);
    return Unit.INSTANCE;
  }

}
