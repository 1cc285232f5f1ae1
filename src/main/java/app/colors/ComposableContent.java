/*
 * Captures the arguments of a ThemeHost.ThemedContainer call so the Compose runtime can invoke it
 * again as a two-argument function of a composer and an integer. Each invoke replays the stored
 * values unchanged.
 */
package app.colors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
  public final boolean enabled;
  public final ThemeAccessor.ThemeVariant config;
  public final app.theme.AppTypography state;
  public final app.theme.AppDimensions defaults;
  public final ComposableLambda theme;
  public final int flags;
  public final int changed;

  public ComposableContent(boolean flag, ThemeAccessor.ThemeVariant config, app.theme.AppTypography typography, app.theme.AppDimensions defaults, ComposableLambda theme, int flags, int changed) {
    this.enabled = flag;
    this.config = config;
    this.state = typography;
    this.defaults = defaults;
    this.theme = theme;
    this.flags = flags;
    this.changed = changed;
  }

  /**
   * The second argument must be a non-null Integer, because the cast and the getClass call throw
   * otherwise. Its value is not used beyond that check. The stored content lambda is passed on as
   * the Function2 argument.
   */
  @Override
  public final Object invoke(Object composer, Object index) {
    Composer composer2 = (Composer) composer;
    ((Integer) index).getClass();
    // The low bit of flags is forced on before updateChangedFlags; changed is passed through as is.
    int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
    Function2 compose = this.theme;
    int j = this.changed;
    ThemeHost.ThemedContainer(this.enabled, this.config, this.state, this.defaults, compose, composer2, i, j);
    return Unit.INSTANCE;
  }
}
