/*
 * Replays RecentAddressesKt.Text with a stored string and modifier for the Composer passed to
 * invoke.
 */
package ui.address.recent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextInvoker implements Function2 {

  public final int changedFlags;
  public final String text;
  public final Modifier modifier;

  public TextInvoker(
    final String text,
    final Modifier modifier,
    final int changed) {

    this.text = text;
    this.modifier = modifier;
    this.changedFlags = changed;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    final Composer composer = (Composer) p1;
    ((Integer) p2).getClass();
    // changedFlags | 1 sets bit 0, so 0 becomes 1; the cast just before this line fails if the
    // second argument is not an Integer.
    final int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    RecentAddressesKt.Text(this.text, this.modifier, composer, changed);
    return Unit.INSTANCE;
  }
}
