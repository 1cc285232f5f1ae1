/*
 * Replays AccountMenuKt.MenuItem with a stored label and click callback, using the Composer given
 * to invoke.
 */
package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledInvoker implements Function2 {

  public final int changedFlags;
  public final String label;
  public final Function0 onClick;

  public LabeledInvoker(
    final int changed,
    final String label,
    final Function0 onClick) {

    this.label = label;
    this.onClick = onClick;
    this.changedFlags = changed;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    final Composer composer = (Composer) p1;
    ((Integer) p2).intValue();
    // Bit 0 is set on the stored flags before updateChangedFlags, so 10 becomes 11; the unboxing
    // just before throws if the second argument is null.
    final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    AccountMenuKt.MenuItem(this.label, this.onClick, composer, changed);
    return Unit.INSTANCE;
  }

}
