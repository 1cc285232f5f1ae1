/*
 * Replays AccountMenuKt.TextButton with a stored title and click callback for the Composer given
 * to invoke.
 */
package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledInvoker implements Function2 {

  public final int changedFlags;
  public final String title;
  public final Function0 onClick;

  public TitledInvoker(
    final int changed,
    final String title,
    final Function0 onClick) {

    this.title = title;
    this.onClick = onClick;
    this.changedFlags = changed;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    final Composer composer = (Composer) p1;
    ((Integer) p2).intValue();
    // Setting the low bit turns a stored 2 into 3 before updateChangedFlags; the unboxing just
    // before throws if the second argument is null.
    final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    AccountMenuKt.TextButton(this.title, this.onClick, composer, changed);
    return Unit.INSTANCE;
  }

}
